/*
 * Spring MVC controller that exposes JSON endpoints for freight expense templates (header records)
 * and their detail rows, plus a "not sale" variant of the template. Each write endpoint turns the
 * posted paramStr JSON or bound request fields into a domain object. It then stamps the member and
 * tenant taken from the session and request, and hands the object to WlFreightTemService. Deletes
 * first ask RsResourceGoodsService whether any goods still reference the template's code, and
 * refuse if so. Updates with detail rows change the rows first and the header last. The many list
 * endpoints differ only in path and all funnel into queryFreightExpMain.
 */
package cn.com.qj.bff.controller.express;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpallDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpallReDomain;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/wl/freightExp", name = "物流费用模板服务")
public class FreightExpCon extends SpringmvcController {
    /**
     * Prefix for every log message written here, combined with the method name, e.g.
     * "wl.freightExp.con.saveFreightExp".
     */
    private static String CODE = "wl.freightExp.con";

    @Autowired
    private WlFreightTemService wlFreightTemService;

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    @Override
    protected String getContext() {
        return "freightExp";
    }

    @RequestMapping(value = "saveFreightExp.json", name = "增加物流费用模板服务")
    @ResponseBody
    public HtmlJsonReBean saveFreightExp(HttpServletRequest request, String paramStr) {
        // If the JSON binds to no object, the call ends with an error bean and nothing is saved.
        WlFreightExpDomain wlFreightExpDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, WlFreightExpDomain.class);
        if (null == wlFreightExpDomain) {
            this.logger.error(CODE + ".saveFreightExp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Member code and name come from the logged-in session and are set after parsing, so any
        // member values in the posted JSON are overwritten; the tenant code is overwritten the
        // same way.
        String memberCode = this.getUserSession(request).getUserPcode();
        String memberName = this.getUserSession(request).getUserName();
        wlFreightExpDomain.setMemberCode(memberCode);
        wlFreightExpDomain.setMemberName(memberName);
        wlFreightExpDomain.setTenantCode(this.getTenantCode(request));
        return wlFreightTemService.saveFreightExp(wlFreightExpDomain);
    }

    @RequestMapping(value = "getFreightExp.json", name = "获取物流费用模板服务信息")
    @ResponseBody
    public WlFreightExpReDomain getFreightExp(String freightExpId) {
        // A blank id yields a null response body rather than an error bean; a non-blank,
        // non-numeric id makes Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(freightExpId)) {
            this.logger.error(CODE + ".getFreightExp", "param is null");
            return null;
        }
        return wlFreightTemService.getFreightExp(Integer.valueOf(freightExpId));
    }

    @RequestMapping(value = "updateFreightExp.json", name = "更新物流费用模板服务")
    @ResponseBody
    public HtmlJsonReBean updateFreightExp(HttpServletRequest request, String paramStr) {
        // Blank input is rejected before parsing, so the error text here differs from the one
        // returned when parsing yields null.
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error(CODE + ".updateFreightExp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        WlFreightExpDomain wlFreightExpDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, WlFreightExpDomain.class);
        if (null == wlFreightExpDomain) {
            this.logger.error(CODE + ".updateFreightExp.paramStr", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // 先删除原有明细
        List<WlFreightExpallDomain> freightExpallList = wlFreightExpDomain.getFreightExpallList();
        // Detail rows are replaced only when the request carries a non-empty list; with a missing
        // or empty list the stored rows stay as they are and only the header is updated.
        if (ListUtil.isNotEmpty(freightExpallList)) {
            String tenantCode = this.getTenantCode(request);
            String freightExpCode = wlFreightExpDomain.getFreightExpCode();

            // Existing rows are found by tenant and the template code from the posted header, so
            // the header JSON must include freightExpCode for the right rows to be matched.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", tenantCode);
            map.put("freightExpCode", freightExpCode);
            SupQueryResult<WlFreightExpallReDomain> expallPage = wlFreightTemService.queryFreightExpallPage(map);
            if (expallPage != null && ListUtil.isNotEmpty(expallPage.getList())) {
                // Every existing detail row is deleted by id before the new ones are saved, so
                // rows the client left out disappear.
                for (WlFreightExpallReDomain wlFreightExpallReDomain : expallPage.getList()) {
                    wlFreightTemService.deleteFreightExpall(wlFreightExpallReDomain.getFreightExpallId());
                }
            }

            //重新保存明细数据
            for (WlFreightExpallDomain wlFreightExpallDomain : freightExpallList) {
                // Each new row is linked to the header through its code and given the request
                // tenant, whatever the client sent for those fields.
                wlFreightExpallDomain.setFreightExpCode(freightExpCode);
                wlFreightExpallDomain.setTenantCode(tenantCode);
                HtmlJsonReBean htmlJsonReBean = wlFreightTemService.saveFreightExpall(wlFreightExpallDomain);
                // The first failed save stops the loop and its bean is returned. The header is
                // then not updated, while the rows already deleted and any rows saved earlier in
                // the loop stay as they are.
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    this.logger.error(CODE + ".updateFreightExp.wlFreightExpallDomain", JsonUtil.buildNormalBinder().toJson(wlFreightExpallDomain));
                    return htmlJsonReBean;
                }
            }
        }
        // The header is updated only after all detail rows were saved, or directly when no rows
        // were sent.
        return wlFreightTemService.updateFreightExp(wlFreightExpDomain);
    }

    @RequestMapping(value = "deleteFreightExp.json", name = "删除物流费用模板服务")
    @ResponseBody
    public HtmlJsonReBean deleteFreightExp(HttpServletRequest request, String freightExpId) {
        if (StringUtils.isBlank(freightExpId)) {
            this.logger.error(CODE + ".deleteFreightExp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //物流模板删除校验
        WlFreightExpReDomain wl = wlFreightTemService.getFreightExp(Integer.valueOf(freightExpId));
        if (null != wl) {
            Map<String, Object> map = new HashMap<>();
            // One row from offset 0 is enough to tell whether any goods use the template.
            map.put("startRow", 0);
            map.put("rows", 1);
            // Goods reference a freight template through freightTemCode, matched here against the
            // template's freightExpCode.
            map.put("freightTemCode", wl.getFreightExpCode());
            map.put("tenantCode", this.getTenantCode(request));
            SupQueryResult<RsResourceGoodsReDomain> sup = rsResourceGoodsService.queryResourceGoodsPage(map);
            if (null != sup && ListUtil.isNotEmpty(sup.getList())) {
                // Refusal leaves the template untouched and returns an error bean with a message
                // saying it is in use.
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "物流模板正在使用中");
            }
        }
        // Deletion is a state change, passing new data state 1 and expected old state 0, rather
        // than a row removal.
        return wlFreightTemService.updateFreightExpState(Integer.valueOf(freightExpId), 1, 0);
    }

    @RequestMapping(value = "queryFreExpNotSale.json", name = "查询不可售列表")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpNotSale(HttpServletRequest request) {
        // A null parameter map from the base helper ends the call with a null response.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null == param) {
            return null;
        }
        // Type "3" together with payer "NotSale" selects the not-sale configurations, the same two
        // values saveFreightExpNotSale writes.
        param.put("freightTemType", "3");//3不可售
        param.put("freightExpPayer", "NotSale");//增加不可售标识
        param.put("order", true);
        param.put("fuzzy", true);
        return wlFreightTemService.queryFreightExpPage(param);
    }

    @RequestMapping(value = "queryFreightExpPage.json", name = "查询物流费用模板服务分页列表")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpPage(HttpServletRequest request) {
        // This and every list endpoint after it down to queryFreExpFroRepRelEditNoDis build the
        // member-scoped map and share queryFreightExpMain, so a change there affects all of them.
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreExpFromFdRel.json", name = "查询物流费用模板服务分页列表-福点发布")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromFdRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreExpFromFdEdit.json", name = "查询物流费用模板服务分页列表-福点编辑")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromFdEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreExpFromXnRel.json", name = "查询物流费用模板服务分页列表-虚拟发布")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromXnRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreExpFromXnEdit.json", name = "查询物流费用模板服务分页列表-虚拟编辑")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromXnEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreightExpFromTc.json", name = "查询物流费用模板服务-套餐商品")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpFromTc(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreightExpFromMz.json", name = "查询物流费用模板服务-母子商品")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpFromMz(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreightExpFromTcEdit.json", name = "查询物流费用模板服务分页列表-套餐编辑")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpFromTcEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreExpFromGysEdit.json", name = "查询物流费用模板服务分页列表-供应商编辑")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromGysEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreExpFromRepRel.json", name = "查询物流费用模板服务分页列表-平台代发")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFromRepRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreExpFroRepRelNoDis.json", name = "查询物流费用模板服务分页列表-平台代发（无渠道）")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFroRepRelNoDis(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    @RequestMapping(value = "queryFreExpFroRepRelEditNoDis.json", name = "查询物流费用模板服务分页列表-平台代发编辑页（无渠道）")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreExpFroRepRelEditNoDis(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        return queryFreightExpMain(param);
    }

    /**
     * Common list query: null parameters give a null result. Otherwise the results are sorted by
     * the default-flag column descending, and the order and fuzzy flags are passed on to the
     * service.
     */
    private SupQueryResult<WlFreightExpReDomain> queryFreightExpMain(Map<String, Object> param) {
        if (null == param) {
            return null;
        }
        param.put("orderStr", "FREIGHT_EXP_DEFAULT desc");
        param.put("order", true);
        param.put("fuzzy", true);
        return wlFreightTemService.queryFreightExpPage(param);
    }

    @RequestMapping(value = "updateFreightExpState.json", name = "更新物流费用模板服务状态")
    @ResponseBody
    public HtmlJsonReBean updateFreightExpState(String freightExpId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(freightExpId)) {
            this.logger.error(CODE + ".updateFreightExpState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return wlFreightTemService.updateFreightExpState(Integer.valueOf(freightExpId), dataState, oldDataState);
    }

    @RequestMapping(value = "saveFreightExpall.json", name = "增加物流费用模板服务")
    @ResponseBody
    public HtmlJsonReBean saveFreightExpall(HttpServletRequest request, WlFreightExpallDomain wlFreightExpallDomain) {
        if (null == wlFreightExpallDomain) {
            this.logger.error(CODE + ".saveFreightExpall", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        wlFreightExpallDomain.setTenantCode(this.getTenantCode(request));
        return wlFreightTemService.saveFreightExpall(wlFreightExpallDomain);
    }

    @RequestMapping(value = "getFreightExpall.json", name = "获取物流费用模板服务信息")
    @ResponseBody
    public WlFreightExpallReDomain getFreightExpall(String freightExpallId) {
        if (StringUtils.isBlank(freightExpallId)) {
            this.logger.error(CODE + ".getFreightExpall", "param is null");
            return null;
        }
        // Same id handling as getFreightExp: blank returns null, non-numeric throws.
        return wlFreightTemService.getFreightExpall(Integer.valueOf(freightExpallId));
    }

    @RequestMapping(value = "updateFreightExpall.json", name = "更新物流费用模板服务")
    @ResponseBody
    public HtmlJsonReBean updateFreightExpall(HttpServletRequest request, WlFreightExpallDomain wlFreightExpallDomain) {
        if (null == wlFreightExpallDomain) {
            this.logger.error(CODE + ".updateFreightExpall", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        wlFreightExpallDomain.setTenantCode(this.getTenantCode(request));
        return wlFreightTemService.updateFreightExpall(wlFreightExpallDomain);
    }

    @RequestMapping(value = "deleteFreightExpall.json", name = "删除物流费用模板服务")
    @ResponseBody
    public HtmlJsonReBean deleteFreightExpall(String freightExpallId) {
        if (StringUtils.isBlank(freightExpallId)) {
            this.logger.error(CODE + ".deleteFreightExpall", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return wlFreightTemService.deleteFreightExpall(Integer.valueOf(freightExpallId));
    }

    @RequestMapping(value = "queryFreightExpallPage.json", name = "查询物流费用模板服务分页列表")
    @ResponseBody
    public SupQueryResult<WlFreightExpallReDomain> queryFreightExpallPage(HttpServletRequest request) {
        // Unlike the template lists, this map is built straight from the raw request parameters,
        // with no member scoping added here. A null map is passed on to the service unchanged.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return wlFreightTemService.queryFreightExpallPage(param);
    }

    @RequestMapping(value = "updateFreightExpallState.json", name = "更新物流费用模板服务状态")
    @ResponseBody
    public HtmlJsonReBean updateFreightExpallState(String freightExpallId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(freightExpallId)) {
            this.logger.error(CODE + ".updateFreightExpallState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return wlFreightTemService.updateFreightExpallState(Integer.valueOf(freightExpallId), dataState, oldDataState);
    }

    @RequestMapping(value = "getFreightExpByMemberCode.json", name = "根据商家获取物流模板")
    @ResponseBody
    public List<WlFreightExpReDomain> getFreightExpByMemberCode(HttpServletRequest request) {
        // The member is taken from the session, not from request parameters, so a caller only gets
        // templates of its own member within the request tenant.
        String memberCode = this.getUserSession(request).getUserPcode();
        if (StringUtils.isBlank(memberCode)) {
            this.logger.error(CODE + ".getFreightExpByMemberCode", "param is null");
            return null;
        }
        String tenantCode = this.getTenantCode(request);
        return wlFreightTemService.getFreightExpByMemberCode(memberCode, tenantCode);
    }

    @RequestMapping(value = "setDefault.json", name = "设置默认")
    @ResponseBody
    public HtmlJsonReBean setDefault(HttpServletRequest request, String paramStr) {
        // Makes the posted template the only default. Every currently default template found by
        // the query is switched off and updated one by one, and then the posted one is updated
        // with the flag on.
        WlFreightExpDomain wlFreightExpDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, WlFreightExpDomain.class);
        if (null == wlFreightExpDomain) {
            this.logger.error(CODE + ".setDefault", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // Clearing the detail list means the update carries only header fields; the same is done
        // for each template switched off below.
        wlFreightExpDomain.setFreightExpallList(null);
        Map<String, Object> param = assemMapParam(request);
        // The set of templates cleared is whatever assemMapParam's parameters select; defaults
        // outside that result keep their flag.
        SupQueryResult<WlFreightExpReDomain> wlFreightExpReDomainSupQueryResult = wlFreightTemService.queryFreightExpPage(param);
        List<WlFreightExpReDomain> list = wlFreightExpReDomainSupQueryResult.getList();
        for (WlFreightExpReDomain wlFreightExpReDomain : list) {
            // Example: templates A (default) and B, request for B. A is updated with default
            // false, then B is updated with default true, leaving B the only default among the
            // queried templates.
            if (wlFreightExpReDomain.getFreightExpDefault()) {
                wlFreightExpReDomain.setFreightExpDefault(false);
                wlFreightExpReDomain.setFreightExpallList(null);
                wlFreightTemService.updateFreightExp(wlFreightExpReDomain);
            }
        }
        // The flag is forced on last, so the posted template ends up default even if it was among
        // those just switched off.
        wlFreightExpDomain.setFreightExpDefault(true);
        return wlFreightTemService.updateFreightExp(wlFreightExpDomain);
    }

    @RequestMapping(value = "saveFreightExpNotSale.json", name = "增加不可售配置")
    @ResponseBody
    public HtmlJsonReBean saveFreightExpNotSale(HttpServletRequest request, String paramStr) {
        // Same flow as saveFreightExp, with the not-sale type and payer forced on top of the
        // posted data.
        WlFreightExpDomain wlFreightExpDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, WlFreightExpDomain.class);
        if (null == wlFreightExpDomain) {
            this.logger.error(CODE + ".saveFreightExp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        wlFreightExpDomain.setMemberCode(this.getUserSession(request).getUserPcode());
        wlFreightExpDomain.setMemberName(this.getUserSession(request).getUserName());
        // These two values are what queryFreExpNotSale filters on; changing either here hides new
        // records from that list.
        wlFreightExpDomain.setFreightTemType("3");//3不可售
        wlFreightExpDomain.setFreightExpPayer("NotSale");
        wlFreightExpDomain.setTenantCode(this.getTenantCode(request));
        return wlFreightTemService.saveFreightExp(wlFreightExpDomain);
    }

    @RequestMapping(value = "deleteFreightExpNotSale.json", name = "删除不可售配置")
    @ResponseBody
    public HtmlJsonReBean deleteFreightExpNotSale(HttpServletRequest request, String freightExpId) {
        if (StringUtils.isBlank(freightExpId)) {
            this.logger.error(CODE + ".deleteFreightExp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        //不可售删除校验
        WlFreightExpReDomain wl = wlFreightTemService.getFreightExp(Integer.valueOf(freightExpId));
        if (null != wl) {
            Map<String, Object> map = new HashMap<>();
            map.put("startRow", 0);
            map.put("rows", 1);
            map.put("ginfoCode", wl.getFreightExpCode());
            map.put("tenantCode", this.getTenantCode(request));
            SupQueryResult<RsResourceGoodsReDomain> sup = rsResourceGoodsService.queryResourceGoodsPage(map);
            if (null != sup && ListUtil.isNotEmpty(sup.getList())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "不可售模板正在使用中");
            }
        }
        // Not-sale records move to data state -1 from expected state 0, unlike the 1 used for
        // ordinary templates.
        return wlFreightTemService.updateFreightExpState(Integer.valueOf(freightExpId), -1, 0);
    }

    @RequestMapping(value = "updateFreightExpNotSale.json", name = "更新不可售配置")
    @ResponseBody
    public HtmlJsonReBean updateFreightExpNotSale(HttpServletRequest request, String paramStr) {
        // Unlike updateFreightExp, detail rows are updated in place rather than deleted and
        // resaved. Rows missing from the list are left as stored, and tenant and header code are
        // not stamped onto the rows.
        WlFreightExpDomain wlFreightExpDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, WlFreightExpDomain.class);
        if (null == wlFreightExpDomain) {
            this.logger.error(CODE + ".updateFreightExp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        if (ListUtil.isNotEmpty(wlFreightExpDomain.getFreightExpallList())) {
            for (WlFreightExpallDomain wlFreightExpallDomain : wlFreightExpDomain.getFreightExpallList()) {
                HtmlJsonReBean htmlJsonReBean = wlFreightTemService.updateFreightExpall(wlFreightExpallDomain);
                // The first failed row update returns its bean before the header is touched, while
                // rows already updated keep their changes.
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    this.logger.error(CODE + ".updateFreightExp.wlFreightExpallDomain", JsonUtil.buildNormalBinder().toJson(wlFreightExpallDomain));
                    return htmlJsonReBean;
                }
            }
        }
        // The header update runs last, or directly when no detail rows were sent.
        return wlFreightTemService.updateFreightExp(wlFreightExpDomain);
    }
}
