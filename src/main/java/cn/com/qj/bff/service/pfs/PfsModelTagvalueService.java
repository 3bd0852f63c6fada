/*
 * Exposes seven pfs.modelTagvalue routes, one method each: save, get by id, get by code, update,
 * state change, delete and paged query. Each method builds a fresh PostParamMap named after its
 * route, adds its arguments, and returns the inherited htmlIBaseService reply; writes return an
 * HtmlJsonReBean from sendMesReBean, single reads use senReObject and the paged query uses
 * sendReSupObject.
 */
package cn.com.qj.bff.service.pfs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pfs.PfsModelTagvalueDomain;
import cn.com.qj.bff.domain.pfs.PfsModelTagvalueReDomain;
import cn.com.qj.bff.service.oc.OcService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PfsModelTagvalueService extends OcService {

    /**
     * The domain goes in whole under the key pfsModelTagvalueDomain; updateModelTagvalue sends it
     * the same way to its own route.
     */
    public HtmlJsonReBean saveModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pfs.modelTagvalue.saveModelTagvalue");
        pmap.putParamToJson("pfsModelTagvalueDomain", pfsModelTagvalueDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public PfsModelTagvalueReDomain getModelTagvalue(Integer modelTagvalueId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pfs.modelTagvalue.getModelTagvalue");
        pmap.putParam("modelTagvalueId", modelTagvalueId);
        return this.htmlIBaseService.senReObject(pmap, PfsModelTagvalueReDomain.class);
    }

    /**
     * Unlike getModelTagvalue, which sends one id, this sends a caller-built map under the key
     * map; which entries it needs is decided by the caller, not checked here.
     */
    public PfsModelTagvalueReDomain getModelTagvalueByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pfs.modelTagvalue.getModelTagvalueByCode");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.senReObject(pmap, PfsModelTagvalueReDomain.class);
    }

    public HtmlJsonReBean updateModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pfs.modelTagvalue.updateModelTagvalue");
        pmap.putParamToJson("pfsModelTagvalueDomain", pfsModelTagvalueDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Target and prior dataState go as separate plain parameters; nothing is compared locally.
     */
    public HtmlJsonReBean updateModelTagvalueState(Integer modelTagvalueId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pfs.modelTagvalue.updateModelTagvalueState");
        pmap.putParam("modelTagvalueId", modelTagvalueId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Only the id is sent, and the outcome comes back in an HtmlJsonReBean.
     */
    public HtmlJsonReBean deleteModelTagvalue(Integer modelTagvalueId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pfs.modelTagvalue.deleteModelTagvalue");
        pmap.putParam("modelTagvalueId", modelTagvalueId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Returns a SupQueryResult of PfsModelTagvalueReDomain built from the filter map.
     */
    public SupQueryResult<PfsModelTagvalueReDomain> queryModelTagvaluePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pfs.modelTagvalue.queryModelTagvaluePage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, PfsModelTagvalueReDomain.class);
    }
}
