/*
 * Spring MVC controller exposing JSON endpoints that create, update, read, delete, page through
 * and change the state of model tag value records by delegating to PfsModelTagvalueService. The
 * save and update "Domain" variants re-read the stored record after a successful write and return
 * it as JSON in the response's data object. getPfsModelTagValueForMenuOpcode works out a tginfo
 * code with getTginfoMenuCode, checks that tginfo record through CmsTginfoService, then loads a
 * record by id or by tenant and tginfo code. It reads and fills a remote cache through SupDisUtil,
 * and the two static key prefixes must match between those reads and writes.
 */
package cn.com.qj.bff.controller.pfs;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cms.CmsTginfoReDomain;
import cn.com.qj.bff.domain.pfs.PfsModelTagvalueDomain;
import cn.com.qj.bff.domain.pfs.PfsModelTagvalueReDomain;
import cn.com.qj.bff.service.cms.CmsTginfoService;
import cn.com.qj.bff.service.pfs.PfsModelTagvalueService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 模板标签数据集合 Controller
 *
 */
@Controller
@RequestMapping(value = "/web/pfs/pfsmodeltagvalue", name = "模板标签数据集合")
public class PfsModelTagValueCon extends SpringmvcController {
    /**
     * Prefix for every log message written by this controller.
     */
    private static String CODE = "pfs.pfsmodeltagvalue.con";

    /**
     * 模板标签数据集合-服务类
     */
    @Autowired
    private PfsModelTagvalueService pfsModelTagvalueService;
    
    /**
     * Looks up tginfo records, both to resolve a menu code and to check its state before serving a
     * record.
     */
    @Autowired
    private CmsTginfoService cmsTginfoService;

    @Override
    protected String getContext() {
        return "pfsmodeltagvalue";
    }

    @RequestMapping(value = "savePfsModelTagValue.json", name = "增加模板标签数据集合")
    @ResponseBody
    public HtmlJsonReBean savePfsModelTagValue(HttpServletRequest request, PfsModelTagvalueDomain pfsmodeltagvalueDomain) {
        // A missing body returns an error bean with ERRORCODE and the text "null" without calling
        // the service.
        if (null == pfsmodeltagvalueDomain) {
            this.logger.error(CODE + ".savePfsModelTagValue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request, overwriting any value bound from the
        // client.
        pfsmodeltagvalueDomain.setTenantCode(this.getTenantCode(request));
        return this.pfsModelTagvalueService.saveModelTagvalue(pfsmodeltagvalueDomain);
    }
    @RequestMapping(value = "savePfsModelTagValueDomain.json", name = "增加模板标签数据集合")
    @ResponseBody
    public HtmlJsonReBean savePfsModelTagValueDomain(HttpServletRequest request, PfsModelTagvalueDomain pfsmodeltagvalueDomain) {
        pfsmodeltagvalueDomain.setTenantCode(this.getTenantCode(request));
    	HtmlJsonReBean htmlJsonReBean = this.pfsModelTagvalueService.saveModelTagvalue(pfsmodeltagvalueDomain);
        // On success the save result's data object is used as the new record's code; together with
        // the tenant code it fetches the stored record.
        if(null != htmlJsonReBean && htmlJsonReBean.isSuccess()){
        	Map<String,Object> map = new HashMap<>();
        	map.put("tenantCode", pfsmodeltagvalueDomain.getTenantCode());
        	map.put("modelTagvalueCode", htmlJsonReBean.getDataObj());
        	PfsModelTagvalueReDomain modelTagvalue = pfsModelTagvalueService.getModelTagvalueByCode(map);
        	// The data object is replaced by the JSON of the fetched record, so the caller
        	// receives the full row instead of just the code.
        	htmlJsonReBean.setDataObj(JsonUtil.buildNormalBinder().toJson(modelTagvalue));
        }
        return htmlJsonReBean;
    }

    @RequestMapping(value = "updatePfsModelTagValueDomain.json", name = "更新模板标签数据集合")
    @ResponseBody
    public HtmlJsonReBean updatePfsModelTagValueDomain(HttpServletRequest request, PfsModelTagvalueDomain pfsmodeltagvalueDomain) {
    	// The id is required because it is used to re-read the record after the update.
    	if (null == pfsmodeltagvalueDomain || null == pfsmodeltagvalueDomain.getModelTagvalueId()) {
            this.logger.error(CODE + ".updatePfsModelTagValue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	HtmlJsonReBean htmlJsonReBean = this.pfsModelTagvalueService.updateModelTagvalue(pfsmodeltagvalueDomain);
    	if(null != htmlJsonReBean && htmlJsonReBean.isSuccess()){
    		// Fetched by id so the response reflects the stored state after the update.
    		PfsModelTagvalueReDomain modelTagvalue = pfsModelTagvalueService.getModelTagvalue(pfsmodeltagvalueDomain.getModelTagvalueId());
    		htmlJsonReBean.setDataObj(JsonUtil.buildNormalBinder().toJson(modelTagvalue));
    	}
    	return htmlJsonReBean;
    }

    @RequestMapping(value = "getPfsModelTagValue.json", name = "获取模板标签数据集合信息")
    @ResponseBody
    public PfsModelTagvalueReDomain getPfsModelTagValue(Integer modelTagvalueId) {
        // Without an id the method returns null and never reaches the service.
        if (StringUtils.isBlank(modelTagvalueId)) {
            this.logger.error(CODE + ".getPfsModelTagValue", "param is null");
            return null;
        }
        return this.pfsModelTagvalueService.getModelTagvalue(modelTagvalueId);
    }
    /**
     * Cache key prefix for records found by tenant and tginfo code: prefix + tenantCode + "-" +
     * tginfoCode, e.g. tenant T1 and code abc give "...modelTagvalueSvT1-abc".
     */
    private static String PFSMODELTAGVALUE = "PfsModelTagvalue-tenantCode-modelTagvalueSv";	
    /**
     * Cache key prefix for records found by id: prefix + id, e.g. id 42 gives
     * "...modelTagvalueSvId42".
     */
    private static String PFSMODELTAGVALUEID = "PfsModelTagvalue-tenantCode-modelTagvalueSvId";	
    @RequestMapping(value = "getPfsModelTagValueForMenuOpcode.json", name = "获取模板标签数据集合信息")
    @ResponseBody
    public PfsModelTagvalueReDomain getPfsModelTagValueForMenuOpcode(HttpServletRequest request,Integer modelTagvalueId) {
    	// Replaced by whichever lookup runs; if neither runs, the id check below decides whether
    	// null is returned.
    	PfsModelTagvalueReDomain pfsModelTagvalueReDomain = new PfsModelTagvalueReDomain(); 
    	String tenantCode = getTenantCode(request);
        String tginfoCode = getTginfoMenuCode(request,tenantCode);
        Map<String,Object> tgParam = new HashMap<>();
    	tgParam.put("tginfoCode", tginfoCode);
    	tgParam.put("tenantCode", tenantCode);
    	CmsTginfoReDomain tginfoByCode = cmsTginfoService.getTginfoByCode(tgParam);
    	// A tginfo record whose dataState equals 1 makes the call log its parameters and return
    	// null before any cache or service access.
    	if (tginfoByCode != null && tginfoByCode.getDataState() == 1) {
    		logger.error(CODE + ".getPfsModelTagValueForMenuOpcode.tgParam" , tgParam);
    		logger.error(CODE + ".getPfsModelTagValueForMenuOpcode.tginfoCode" , tginfoCode);
			return null;
		}
    	// With an id, the id-keyed cache is tried first; a hit is returned directly and skips the
    	// write-back below.
    	if(null != modelTagvalueId) {
    		String cachedJson = SupDisUtil.getRemot(PFSMODELTAGVALUEID + modelTagvalueId);
        	if(StringUtils.isNotBlank(cachedJson)) {
    			return JsonUtil.buildNormalBinder().getJsonToObject(cachedJson, PfsModelTagvalueReDomain.class);
    		}
            pfsModelTagvalueReDomain = pfsModelTagvalueService.getModelTagvalue(modelTagvalueId);
    	}else {
    		logger.error(CODE + ".getPfsModelTagValueForMenuOpcode.tginfoCode========>>>", tginfoCode);
    		// getTginfoMenuCode can return null, so a blank code skips the lookup entirely.
    		if(StringUtils.isNotBlank(tginfoCode)) {
    			String cachedJson = SupDisUtil.getRemot(PFSMODELTAGVALUE + tenantCode + "-"+ tginfoCode);
            	if(StringUtils.isNotBlank(cachedJson)) {
        			return JsonUtil.buildNormalBinder().getJsonToObject(cachedJson, PfsModelTagvalueReDomain.class);
        		}
            	// The query selects rows for this tenant whose modelTagvalueSv1 equals the tginfo
            	// code and whose modelTagvalueSv is "index1", ordered; only the first row of the
            	// page is used.
            	Map<String,Object> map = new HashMap<>();
            	map.put("tenantCode", tenantCode);
            	map.put("modelTagvalueSv1", tginfoCode);
            	map.put("modelTagvalueSv", "index1");
            	map.put("order", true);
                SupQueryResult<PfsModelTagvalueReDomain> supQueryResult = pfsModelTagvalueService.queryModelTagvaluePage(map);
                if(null!= supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
            		pfsModelTagvalueReDomain = supQueryResult.getList().get(0);
    			}
    		}
    	}
    	// Returns null when no lookup produced a record with an id.
    	if(null == pfsModelTagvalueReDomain || null == pfsModelTagvalueReDomain.getModelTagvalueId()) {
    		return null;
    	}
    	// The cache key depends on the record's own fields, not on the branch that loaded it. A
    	// record with modelTagvalueSv "index1", tenant T1 and Sv1 abc that was loaded by id 7 is
    	// stored under the T1-abc key, not under the id-7 key.
    	if(StringUtils.isNotBlank(pfsModelTagvalueReDomain.getModelTagvalueSv()) && "index1".equals(pfsModelTagvalueReDomain.getModelTagvalueSv())) {
    		SupDisUtil.set(PFSMODELTAGVALUE + pfsModelTagvalueReDomain.getTenantCode() + "-" + pfsModelTagvalueReDomain.getModelTagvalueSv1(), JsonUtil.buildNormalBinder().toJson(pfsModelTagvalueReDomain));	
    	}else {
    		SupDisUtil.set(PFSMODELTAGVALUEID + pfsModelTagvalueReDomain.getModelTagvalueId(), JsonUtil.buildNormalBinder().toJson(pfsModelTagvalueReDomain));	
    	}
    	return pfsModelTagvalueReDomain;
    }
    
    /**
     * Resolves the tginfo code used to pick the record, with a path specific to proapp code "097"
     * and a generic fallback.
     */
    private String getTginfoMenuCode(HttpServletRequest request,String tenantCode) {
        String tginfoCode = "";
        String proappCode = this.getProappCode(request);
        // For proapp code "097" the member code comes from the session user: "buy" users use their
        // parent code, "company" users their pcode.
        if ("097".equals(proappCode)) {
            UserSession userSession = this.getUserSession(request);
            String companyCode = "";
            if (null != userSession) {
                String userinfoQuality = userSession.getUserinfoQuality();
                if ("buy".equals(userinfoQuality)) {
                    companyCode = userSession.getUserinfoParentCode();
                }
                if ("company".equals(userinfoQuality)) {
                    companyCode = userSession.getUserPcode();
                }
                HashMap<String, Object> param = new HashMap<>();
                // Any other quality, or an empty code, falls back to the tenant's member code.
                if(StringUtils.isBlank(companyCode)){
                    companyCode = getTenantMemberCode(request);
                }
                param.put("memberCode", companyCode);
                param.put("tenantCode", tenantCode);
                param.put("proappCode", "097");
                // The first tginfo row for this member, tenant and proapp code supplies the code.
                SupQueryResult<CmsTginfoReDomain> cmsTginfoReDomainSupQueryResult = cmsTginfoService.queryTginfoPage(param);
                if (ListUtil.isNotEmpty(cmsTginfoReDomainSupQueryResult.getList())) {
                    tginfoCode = cmsTginfoReDomainSupQueryResult.getList().get(0).getTginfoCode();
                }
            }
            // Inside this branch a blank result, including a missing session, becomes "default",
            // so the request-based fallback below is only reached for other proapp codes.
            if (StringUtils.isBlank(tginfoCode)) {
                tginfoCode = "default";
            }

        }

        // For other proapp codes the tginfo code is read from the request; if that is blank too,
        // an error is logged and null is returned.
        if (StringUtils.isBlank(tginfoCode)) {
            tginfoCode = this.getTginfoCode(request);
            if (StringUtils.isBlank(tginfoCode)) {
                this.logger.error(CODE + "tginfoMenuCode!032 is null");
                return null;
            }
        }
        return tginfoCode;
    }

    @RequestMapping(value = "updatePfsModelTagValue.json", name = "更新模板标签数据集合")
    @ResponseBody
    public HtmlJsonReBean updatePfsModelTagValue(HttpServletRequest request, PfsModelTagvalueDomain pfsmodeltagvalueDomain) {
        if (null == pfsmodeltagvalueDomain) {
            this.logger.error(CODE + ".updatePfsModelTagValue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in save, the tenant code from the request overwrites the bound value before the
        // update.
        pfsmodeltagvalueDomain.setTenantCode(this.getTenantCode(request));
        return this.pfsModelTagvalueService.updateModelTagvalue(pfsmodeltagvalueDomain);
    }

    @RequestMapping(value = "deletePfsModelTagValue.json", name = "删除模板标签数据集合")
    @ResponseBody
    public HtmlJsonReBean deletePfsModelTagValue(Integer modelTagvalueId) {
        if (StringUtils.isBlank(modelTagvalueId)) {
            this.logger.error(CODE + ".deletePfsModelTagValue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.pfsModelTagvalueService.deleteModelTagvalue(modelTagvalueId);
    }

    @RequestMapping(value = "queryPfsModelTagValuePage.json", name = "查询模板标签数据集合分页列表")
    @ResponseBody
    public SupQueryResult<PfsModelTagvalueReDomain> queryPfsModelTagValuePage(HttpServletRequest request) {
        // Request parameters are gathered with assemMapParam, ordering is requested, and the
        // request's tginfo channel is added as channelCode.
        Map<String, Object> param = this.assemMapParam(request);

        if (null != param) {
            param.put("order", true);
        }
        String channelCode = this.getTginfoChannel(request);
        param.put("channelCode", channelCode);
        return this.pfsModelTagvalueService.queryModelTagvaluePage(param);
    }

    @RequestMapping(value = "queryPfsModelTagValueList.json", name = "查询模板列表")
    @ResponseBody
    public SupQueryResult<PfsModelTagvalueReDomain> queryPfsModelTagValueList(HttpServletRequest request) {
        // Built with makeMapParam instead, and adds fuzzy matching on top of ordering.
        Map<String, Object> param = this.makeMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.pfsModelTagvalueService.queryModelTagvaluePage(param);
    }

    @RequestMapping(value = "updatePfsModelTagValueState.json", name = "更新模板标签数据集合状态")
    @ResponseBody
    public HtmlJsonReBean updatePfsModelTagValueState(String modelTagvalueId, Integer dataState, Integer oldDataState) {
        // The id arrives as a string and is converted with Integer.valueOf, so a non-numeric value
        // throws NumberFormatException; both state values go to the service unchanged.
        if (StringUtils.isBlank(modelTagvalueId)) {
            this.logger.error(CODE + ".updatePfsModelTagValueState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.pfsModelTagvalueService.updateModelTagvalueState(Integer.valueOf(modelTagvalueId), dataState, oldDataState);
    }
}
