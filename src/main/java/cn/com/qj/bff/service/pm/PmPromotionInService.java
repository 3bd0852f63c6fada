/*
 * Exposes seven pm.promotionIn routes: save, get, update, state change, delete and two paged
 * queries. Each method builds a fresh PostParamMap named after its route, adds its arguments and
 * returns the inherited htmlIBaseService reply: writes give an HtmlJsonReBean through
 * sendMesReBean, getPromotionIn uses senReObject, and both pages use sendReSupObject.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInTemplateDomain;
import cn.com.qj.bff.service.oc.OcService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PmPromotionInService extends OcService {

    /**
     * The domain goes in whole under the key pmPromotionInDomain, the same key updatePromotionIn
     * uses.
     */
    public HtmlJsonReBean savePromotionIn(PmPromotionInDomain pmPromotionInDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionIn.savePromotionIn");
        pmap.putParamToJson("pmPromotionInDomain", pmPromotionInDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public PmPromotionInReDomain getPromotionIn(Integer promotionInId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionIn.getPromotionIn");
        pmap.putParam("promotionInId", promotionInId);
        return this.htmlIBaseService.senReObject(pmap, PmPromotionInReDomain.class);
    }

    public HtmlJsonReBean updatePromotionIn(PmPromotionInDomain pmPromotionInDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionIn.updatePromotionIn");
        pmap.putParamToJson("pmPromotionInDomain", pmPromotionInDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Besides the id and the new and prior dataState, this state change also sends a caller map
     * through putParamToJson under the key map; GtGiftRelService and PfsModelTagvalueService send
     * no such map.
     */
    public HtmlJsonReBean updatePromotionInState(Integer promotionInId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionIn.updatePromotionInState");
        pmap.putParam("promotionInId", promotionInId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Only the id is sent; the outcome comes back as an HtmlJsonReBean.
     */
    public HtmlJsonReBean deletePromotionIn(Integer promotionInId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionIn.deletePromotionIn");
        pmap.putParam("promotionInId", promotionInId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Pages PmPromotionInReDomain records from the filter map.
     */
    public SupQueryResult<PmPromotionInReDomain> queryPromotionInPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionIn.queryPromotionInPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, PmPromotionInReDomain.class);
    }

    /**
     * Same route prefix and map key as queryPromotionInPage, but the items are read as
     * PmPromotionInTemplateDomain, a different type.
     */
    public SupQueryResult<PmPromotionInTemplateDomain> queryPromotionInTemplatePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionIn.queryPromotionInTemplatePage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, PmPromotionInTemplateDomain.class);
    }
}
