/*
 * Spring MVC controller that serves JSON endpoints for promotion-in records, stamping the tenant
 * or channel taken from the request onto each call. Create, read, update, delete and state changes
 * go straight through to PmPromotionInService. The paged queries add fixed filter flags before
 * calling the service. queryEditorPromotionPage picks one of three paths from the pbCode and
 * "more" parameters, and the "more" path uses queryCouponListBySkuCode and makeSkuBean to match
 * page rows against promotions found for a SKU. checkPmFrequencyByUser reads a cached promotion
 * and adds up the user's earlier contract quantities to enforce a per-person purchase limit.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInTemplateDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistTemplateDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.SkuBean;
import cn.com.qj.bff.domain.pm.UserBean;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.pm.PmCouponBatchService;
import cn.com.qj.bff.service.pm.PmPromotionInService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmUserCouponlistService;
import cn.com.qj.bff.service.pm.PmUserUsecouponService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.suppercore.core.JsonReBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 营销优惠券批次服务接口
 *
 */
@Controller
@RequestMapping(value = "/web/pm/promotionIn", name = "营销优惠券批次服务")
public class PromotionInCon extends SpringmvcController {

    /**
     * Prefix for every log key written by this controller, followed by the method name and
     * sometimes a detail suffix.
     */
    private static String CODE = "pm.promotionIn.con";

    @Override
    protected String getContext() {
        // Context name handed to the SpringmvcController base class.
        return "promotionIn";
    }

    /**
     * Backing service for every promotion-in read and write in this controller.
     */
    @Autowired
    private PmPromotionInService pmPromotionInService;

    @Autowired
    private PmUserCouponlistService pmUserCouponlistService;

    @Autowired
    private PmPromotionService pmPromotionService;

    @Autowired
    private PmUserUsecouponService pmUserUsecouponService;

    @Autowired
    private PmCouponBatchService pmCouponBatchService;

    /**
     * Used only by checkPmFrequencyByUser, to list the user's earlier contracts for a promotion.
     */
    @Autowired
    private OcContractService ocContractService;

    @RequestMapping(value = "savePromotionIn.json", name = "增加营销优惠券批次服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionIn(HttpServletRequest request, PmPromotionInDomain pmPromotionInDomain) {
        if (null == pmPromotionInDomain) {
            this.logger.error(CODE + ".savePromotionIn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request, replacing any tenantCode bound from the
        // submitted form fields.
        pmPromotionInDomain.setTenantCode(getTenantCode(request));
        return pmPromotionInService.savePromotionIn(pmPromotionInDomain);
    }

    @RequestMapping(value = "getPromotionIn.json", name = "获取营销优惠券批次服务信息")
    @ResponseBody
    public PmPromotionInReDomain getPromotionIn(Integer promotionInId) {
        // On a blank id the response body is null, not an error bean, unlike the save, update and
        // delete endpoints.
        if (StringUtils.isBlank(promotionInId)) {
            logger.error(CODE + ".getPromotionIn", "param is null");
            return null;
        }
        return pmPromotionInService.getPromotionIn(promotionInId);
    }

    @RequestMapping(value = "updatePromotionIn.json", name = "更新营销优惠券批次服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionIn(HttpServletRequest request, PmPromotionInDomain pmPromotionInDomain) {
        if (null == pmPromotionInDomain) {
            this.logger.error(CODE + ".updatePromotionIn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant overwrite as in save, so an update runs under the caller's tenant.
        pmPromotionInDomain.setTenantCode(getTenantCode(request));
        return pmPromotionInService.updatePromotionIn(pmPromotionInDomain);
    }

	@RequestMapping(value = "deletePromotionIn.json", name = "删除营销优惠券批次服务")
	@ResponseBody
	public HtmlJsonReBean deletePromotionIn(Integer promotionInId) {
		// The service is not called unless an id is given.
		if (StringUtils.isBlank(promotionInId)) {
			logger.error(CODE + ".deletePromotionIn", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return pmPromotionInService.deletePromotionIn(promotionInId);
	}

    @RequestMapping(value = "queryPromotionInPage.json", name = "查询营销优惠券批次服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionInReDomain> queryPromotionInPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // order and fuzzy are flags handed to the service query to switch on sorting and fuzzy
            // matching.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // activationMode 1 and the request's channel are set after the request parameters, so they
        // override any values the caller sent.
        param.put("activationMode", 1);
        param.put("channelCode", getPmChannel(request));
        return pmPromotionInService.queryPromotionInPage(param);
    }

    @RequestMapping(value = "updatePromotionInState.json", name = "更新营销优惠券批次服务状态")
    @ResponseBody
    public HtmlJsonReBean updatePromotionInState(String promotionInId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(promotionInId)) {
            logger.error(CODE + ".updatePromotionInState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a String and is parsed here; a non-numeric value throws
        // NumberFormatException. The fourth service argument is always null from this endpoint.
        return pmPromotionInService.updatePromotionInState(Integer.valueOf(promotionInId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "queryOrderCourtesyByDataState.json", name = "查询在生效的下单有礼")
    @ResponseBody
    public SupQueryResult<PmPromotionInReDomain> queryOrderCourtesyByDataState(HttpServletRequest request) {
        Map<String, Object> resultMap = assemMapParam(request);
        // Reuses the general page query, forced to dataState 1 and pbCode "0017" no matter what
        // the request holds.
        resultMap.put("dataState", 1);
        resultMap.put("pbCode", "0017");
        return pmPromotionInService.queryPromotionInPage(resultMap);
    }

    @RequestMapping(value = "queryEditorPromotionInPage.json", name = "查询营销优惠券批次服务分页列表(编辑器)")
    @ResponseBody
    public SupQueryResult<PmPromotionInTemplateDomain> queryEditorPromotionInPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<PmPromotionInTemplateDomain> pmPromotionInTemplateDomainSupQueryResult = pmPromotionInService.queryPromotionInTemplatePage(param);
        if(null !=pmPromotionInTemplateDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionInTemplateDomainSupQueryResult.getList())){
            for (PmPromotionInTemplateDomain pmPromotionInTemplateDomain : pmPromotionInTemplateDomainSupQueryResult.getList()){
                // The editor reads "title", so each row's promotionName is copied into it.
                pmPromotionInTemplateDomain.setTitle(pmPromotionInTemplateDomain.getPromotionName());
            }
        }
        return pmPromotionInTemplateDomainSupQueryResult;
    }

    @RequestMapping(value = "queryEditorPromotionPage.json", name = "查询营销优惠券批次服务分页列表(编辑器)")
    @ResponseBody
    public Map<String,Object> queryEditorPromotionPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        Map<String,Object> returnSup = new HashMap<String,Object>();
        // A missing "more" becomes "", and Boolean.valueOf gives true only for "true" in any case,
        // so every other value takes the non-more path.
        String flagStr = null==param.get("more")?"":(String)param.get("more");
        boolean flag = Boolean.valueOf(flagStr);
        // pbCode "0007" branch: each relation row from queryRelationPromotionPage is expanded into
        // one editor entry with its promotion details and goods.
        if(null!=param.get("pbCode") && "0007".equals(String.valueOf(param.get("pbCode")))){
            List<PmPromotionInTemplateDomain> pmPromotionInTemplateDomains = new ArrayList<PmPromotionInTemplateDomain>();
            logger.info(CODE+"====================查询参数===================", JsonUtil.buildNormalBinder().toJson(param));
            SupQueryResult<PmPromotionReDomain> result = pmPromotionService.queryRelationPromotionPage(param);
            logger.info(CODE+"====================result===================", JsonUtil.buildNormalBinder().toJson(result.getList()));
            if(ListUtil.isNotEmpty(result.getList())){
                for (PmPromotionReDomain pmCouponBatchReDomain : result.getList()){
                    // The same param map is reused for every row, so these three keys are
                    // overwritten on each pass and stay in the map for the next query.
                    param.put("couponBatchCode",pmCouponBatchReDomain.getCouponBatchCode());
                    param.put("list",pmCouponBatchReDomain.getCouponBatchCode());
                    param.put("dataStateStr","1,4");
                    SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);
                    // The template is added even when the promotion query finds nothing, so the
                    // output has one entry, possibly empty, for every relation row.
                    PmPromotionInTemplateDomain pmPromotionInTemplateDomain = new PmPromotionInTemplateDomain();
                    logger.info(CODE+"====================查询SupQueryResult===================", JsonUtil.buildNormalBinder().toJson(pmPromotionReDomainSupQueryResult.getList()));
                    if(null != pmPromotionReDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())){
                       PmPromotionReDomain pmPromotionReDomain = pmPromotionReDomainSupQueryResult.getList().get(0);
                        try {
                            // If the copy fails, the stack trace is printed and the entry keeps
                            // whatever fields were set before the failure.
                            BeanUtils.copyAllPropertys(pmPromotionInTemplateDomain, pmPromotionReDomain);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // promotionCode is set to the batch code from the relation row after the
                        // copy, replacing any promotionCode copied from the promotion.
                        pmPromotionInTemplateDomain.setPromotionCode(pmCouponBatchReDomain.getCouponBatchCode());
                        pmPromotionInTemplateDomain.setTitle(pmPromotionReDomain.getPromotionName());
                        List<PmPromotionRangelistTemplateDomain> pmPromotionRangelistTemplateDomains = new ArrayList<>();
                        for (PmPromotionReDomain promotionReDomain : pmPromotionReDomainSupQueryResult.getList()) {
                            PmPromotionRangelistTemplateDomain pmPromotionRangelistTemplateDomain = new PmPromotionRangelistTemplateDomain();
                            try {
                                // Only the first range entry of each matched promotion becomes a
                                // goods item; if that copy fails, the promotion is skipped.
                                BeanUtils.copyAllPropertys(pmPromotionRangelistTemplateDomain, promotionReDomain.getPmPromotionRangeList().get(0));
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }
                            pmPromotionRangelistTemplateDomains.add(pmPromotionRangelistTemplateDomain);
                        }
                        pmPromotionInTemplateDomain.setGoods(pmPromotionRangelistTemplateDomains);
                    }
                    pmPromotionInTemplateDomains.add(pmPromotionInTemplateDomain);
                }
            }
            // Total and paging come from the relation query, not from the per-row promotion
            // queries.
            returnSup.put("total", result.getTotal());
            returnSup.put("pageTools", result.getPageTools());
            returnSup.put("list",pmPromotionInTemplateDomains);
            return returnSup;
        }
        if(!flag){
            // Non-more path: template rows, each given a title and a discount amount.
            SupQueryResult<PmPromotionInTemplateDomain> pmPromotionInTemplateDomainSupQueryResult = pmPromotionInService.queryPromotionInTemplatePage(param);
            logger.error(CODE + ".queryEditorPromotionPage.pmPromotionInTemplateDomainSupQueryResult", JsonUtil.buildNonNullBinder().toJson(pmPromotionInTemplateDomainSupQueryResult));
            if(null !=pmPromotionInTemplateDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionInTemplateDomainSupQueryResult.getList())){
                for (PmPromotionInTemplateDomain pmPromotionInTemplateDomain : pmPromotionInTemplateDomainSupQueryResult.getList()){
                    pmPromotionInTemplateDomain.setTitle(pmPromotionInTemplateDomain.getPromotionName());
                    PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(getTenantCode(request), pmPromotionInTemplateDomain.getPromotionCode());
                    if(null != promotionByCode && ListUtil.isNotEmpty(promotionByCode.getPmPromotionDiscountList())){
                        // Only the first discount entry's amount is used, looked up by promotion
                        // code under the request's tenant; rows with no discount keep discAmount
                        // unset.
                        pmPromotionInTemplateDomain.setDiscAmount(promotionByCode.getPmPromotionDiscountList().get(0).getDiscAmount());
                    }
                }
            }
            returnSup.put("total", pmPromotionInTemplateDomainSupQueryResult.getTotal());
            returnSup.put("pageTools", pmPromotionInTemplateDomainSupQueryResult.getPageTools());
            returnSup.put("list",pmPromotionInTemplateDomainSupQueryResult.getList());
            return returnSup;
        }else{
            // More path: an ordinary promotion-in page, narrowed to the promotions that the SKU
            // lookup also returns.
            SupQueryResult<PmPromotionInReDomain> pmPromotionInReDomainSupQueryResult = pmPromotionInService.queryPromotionInPage(param);
            returnSup.put("total", pmPromotionInReDomainSupQueryResult.getTotal());
            returnSup.put("pageTools", pmPromotionInReDomainSupQueryResult.getPageTools());
            // An empty page is returned as it is, and the SKU lookup is skipped.
            if(null !=pmPromotionInReDomainSupQueryResult && ListUtil.isEmpty(pmPromotionInReDomainSupQueryResult.getList())){
                returnSup.put("list", pmPromotionInReDomainSupQueryResult.getList());
                return returnSup;
            }
            // The type from the first row alone decides which SKU lookup runs for the whole page.
            String promotionInType =pmPromotionInReDomainSupQueryResult.getList().get(0).getPromotionInType();
            SkuBean skuBean = new SkuBean();
            // Only the tenant is set here; makeSkuBean adds member, channel, app and user data.
            skuBean.setTenantCode(getTenantCode(request));
            List<PmPromotionInDomain> pmPromotionInDomains = queryCouponListBySkuCode(request, skuBean, promotionInType);
            if(ListUtil.isEmpty(pmPromotionInDomains)){
                logger.error(CODE + ".queryEditorPromotionPage.pmPromotionInDomains.null", promotionInType);
                returnSup.put("list", pmPromotionInDomains);
                return returnSup;
            }
            // Intersection by promotionCode, with the order following the page rows. Example: page
            // codes [A, B] and SKU results [B, C, A] give [A, B]. A code repeated in the page is
            // added again for each repeat.
            List<PmPromotionInDomain> newPmPromotionInDomains = new ArrayList<>();
            for (PmPromotionInReDomain pmPromotionInReDomain : pmPromotionInReDomainSupQueryResult.getList()){
                for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomains){
                    if(pmPromotionInReDomain.getPromotionCode().equals(pmPromotionInDomain.getPromotionCode())){
                        newPmPromotionInDomains.add(pmPromotionInDomain);
                    }
                }
            }
            returnSup.put("list", newPmPromotionInDomains);
            return returnSup;
        }
    }

    /**
     * 按sku查询绑定优惠券
     * @param skuBean
     * @return
     */
    public List<PmPromotionInDomain>  queryCouponListBySkuCode(HttpServletRequest request, SkuBean skuBean, String promotionInType) {
        // Returns null when skuBean is null, because makeSkuBean reports a null input that way.
        skuBean = makeSkuBean(request, skuBean);
        if (null == skuBean) {
            return null;
        }
        List<PmPromotionInDomain> oldPmPromotionInDomains;
        // Type "0" uses the Pm lookup and returns its list unfiltered. Any other value, null
        // included, uses the Con lookup.
        if("0".equals(promotionInType)){
            oldPmPromotionInDomains = pmPromotionService.queryPromotionPmBySku(skuBean);
        }else{
            oldPmPromotionInDomains = pmPromotionService.queryPromotionConBySku(skuBean);
        }
        if("0".equals(promotionInType)) {
            return oldPmPromotionInDomains;
        }
        List<PmPromotionInDomain> pmPromotionInDomains= new ArrayList<>();
        if (ListUtil.isNotEmpty(oldPmPromotionInDomains)) {
            for (PmPromotionInDomain pmPromotionInDomain:oldPmPromotionInDomains){
                // Only entries with activationMode 1 are kept. Example: three results with modes
                // 1, 0 and 1 give two entries. If the lookup returns null or empty, the result is
                // an empty list, not null.
                if (1 == pmPromotionInDomain.getActivationMode().intValue()) {
                    pmPromotionInDomains.add(pmPromotionInDomain);
                }
            }
        }
        return pmPromotionInDomains;
    }

    /**
     * 封装skuBean和用户信息至promoiton
     *
     * @param request
     * @param skuBean
     * @return
     */
    private SkuBean makeSkuBean(HttpServletRequest request, SkuBean skuBean) {
        // Fills the given bean in place and returns it, or returns null if it is null.
        if (null == skuBean) {
            this.logger.error(CODE + ".queryPromotionListByGoodsCode.param", "param is null");
            return null;
        }
        // Tenant and member codes come from the request; PmCheckBean takes channel, app and tenant
        // from the same request.
        skuBean.setTenantCode(getTenantCode(request));
        skuBean.setMemberCcode(getMemberCcode(request));
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCheckBean.setChannelCode(getPmChannel(request));
        pmCheckBean.setProappCode(getProappCode(request));
        pmCheckBean.setTenantCode(skuBean.getTenantCode());

        UserSession userSession = this.getUserSession(request);
        // A user bean is attached only when a session exists, so anonymous calls send a
        // PmCheckBean with no user.
        if (null != userSession) {
            UserBean userBean = new UserBean();
            userBean.setMemberCode(userSession.getUserPcode());
            userBean.setMemberName(userSession.getMerberCompname());
            userBean.setProappCode(userSession.getProappCode());
            userBean.setTenantCode(userSession.getTenantCode());
            userBean.setUserCode(userSession.getUserCode());
            userBean.setUserName(userSession.getUserName());
            // The whole session is turned into JSON and then into a map, so the user map carries
            // session fields beyond the six copied above.
            String jsonUserSession = JsonUtil.buildNonDefaultBinder().toJson(userSession);
            Map<String, Object> userMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonUserSession, String.class, Object.class);

            userBean.setUserMap(userMap);
            pmCheckBean.setUserBean(userBean);
        }
        skuBean.setPmCheckBean(pmCheckBean);
        return skuBean;
    }

    @RequestMapping(value = "checkPmFrequencyByUser.json", name = "校验用户秒杀下单限制")
    @ResponseBody
    public HtmlJsonReBean checkPmFrequencyByUser(HttpServletRequest request, String ginfoCode, String num) {
        // Checks run in order: logged in, goods code present, quantity present. The first one that
        // fails decides the error message.
        UserSession userSession = getUserSession(request);
        if (userSession == null) return new HtmlJsonReBean(JsonReBean.ERRORCODE, "未登录");
        if (StringUtils.isBlank(ginfoCode)) return new HtmlJsonReBean(JsonReBean.ERRORCODE, "参数为空");
        if (StringUtils.isBlank(num)) return new HtmlJsonReBean(JsonReBean.ERRORCODE, "数量为空");
        String tenantCode = getTenantCode(request);

        // The promotion is read from the distributed cache. Example: ginfoCode "G1" and tenant
        // "T1" give the key "pm-promotion-G1-T1". A cache miss ends the request with an error.
        String cacheKey = ginfoCode + "-" + tenantCode;
        String promotionStr = DisUtil.getRemot("pm-promotion-" + cacheKey);
        if (StringUtils.isBlank(promotionStr)) {
            logger.error(CODE + ".checkPmFrequencyByUser.cacheKey", cacheKey);
            return new HtmlJsonReBean(JsonReBean.ERRORCODE, "找不到营销信息");
        }

        PmPromotionDomain promotionDomain = JsonUtil.buildNormalBinder().getJsonToObject(promotionStr, PmPromotionDomain.class);
        if (null == promotionDomain) {
            logger.error(CODE + ".checkPmFrequencyByUser.promotionStr", promotionStr);
            return new HtmlJsonReBean(JsonReBean.ERRORCODE, "获取营销信息失败");
        }
        // A promotion whose end time has already passed is rejected before the quantity check.
        if (System.currentTimeMillis() > promotionDomain.getPromotionEndtime().getTime()) {
            logger.error(CODE + ".checkPmFrequencyByUser.promotionDomain", promotionStr);
            return new HtmlJsonReBean(JsonReBean.ERRORCODE, "秒杀已结束");
        }

        Integer promotionFrequency = promotionDomain.getPromotionFrequency();// 频次限制
        // A null or zero frequency means no per-person limit, so the method goes straight to the
        // success bean.
        if (promotionFrequency != null && promotionFrequency != 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            map.put("goodsPmbillno", ginfoCode);//营销单号
            map.put("memberBcode", userSession.getUserPcode());
            // pbCode "0008" counts contract type 24, including data state 30. Other promotions
            // count type 26 in states 0–5 only.
            if ("0008".equals(promotionDomain.getPbCode())) {
                map.put("contractType", "24");
                map.put("dataStateStr", "0,1,2,3,4,5,30");
            } else {
                map.put("contractType", "26");
                map.put("dataStateStr", "0,1,2,3,4,5");
            }

            BigDecimal orderNumSum = BigDecimal.ZERO;
            BigDecimal frequency = new BigDecimal(promotionFrequency.toString());

            // Quantities are added up across the contracts returned by this one page query.
            SupQueryResult<OcContractReDomain> contractPage = ocContractService.queryContractPage(map);
            if (contractPage != null && ListUtil.isNotEmpty(contractPage.getList())){
                for (OcContractReDomain contractReDomain : contractPage.getList()) {
                    orderNumSum = orderNumSum.add(contractReDomain.getGoodsNum());
                }
            }
            // The limit is reached when earlier plus requested is greater than frequency. Example:
            // frequency 5 and earlier contracts of 2 and 2 give a sum of 4; num 2 makes 6, which
            // is rejected, while num 1 makes 5, which is allowed. A non-numeric num throws
            // NumberFormatException.
            if (orderNumSum.add(new BigDecimal(num)).compareTo(frequency) > 0) {
                logger.error(CODE + ".checkPmFrequencyByUser.Frequency", orderNumSum + "-" + frequency);
                // intValue drops any fractional part from the numbers in the message.
                return new HtmlJsonReBean(JsonReBean.ERRORCODE, "该秒杀活动限制每人可购买" + frequency.intValue() + "件，你已购买" + orderNumSum.intValue() + "件");
            }
        }

        // A default bean means the purchase passes the limit check.
        return new HtmlJsonReBean();
    }

}
