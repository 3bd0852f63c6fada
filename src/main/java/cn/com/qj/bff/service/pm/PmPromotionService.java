/*
 * Reads promotions through five pm.promotion routes: one by tenant and promotion code, two paged
 * queries from a filter map, and two lookups by SkuBean. Each method fills a fresh PostParamMap
 * and returns the typed htmlIBaseService reply.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.SkuBean;
import cn.com.qj.bff.service.oc.OcService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PmPromotionService extends OcService {

    /**
     * tenantCode is first and promotionCode second; both are Strings, so swapped arguments still
     * compile.
     */
    public PmPromotionReDomain getPromotionByCode(String tenantCode, String promotionCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotion.getPromotionByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("promotionCode", promotionCode);
        return this.htmlIBaseService.senReObject(pmap, PmPromotionReDomain.class);
    }

    public SupQueryResult<PmPromotionReDomain> queryPromotionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotion.queryPromotionPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);
    }

    /**
     * Same map-in, page-out shape as queryPromotionPage; only the route name differs.
     */
    public SupQueryResult<PmPromotionReDomain> queryRelationPromotionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotion.queryRelationPromotionPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);
    }

    /**
     * Returns PmPromotionInDomain items rather than PmPromotionReDomain, via sendReList, with the
     * SkuBean sent whole through putParamToJson.
     */
    public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotion.queryPromotionPmBySku");
        pmap.putParamToJson("skuBean", skuBean);
        return this.htmlIBaseService.sendReList(pmap, PmPromotionInDomain.class);
    }

    /**
     * Identical to queryPromotionPmBySku except for the route, queryPromotionConBySku; the reply
     * type is the same list of PmPromotionInDomain.
     */
    public List<PmPromotionInDomain> queryPromotionConBySku(SkuBean skuBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotion.queryPromotionConBySku");
        pmap.putParamToJson("skuBean", skuBean);
        return this.htmlIBaseService.sendReList(pmap, PmPromotionInDomain.class);
    }
}
