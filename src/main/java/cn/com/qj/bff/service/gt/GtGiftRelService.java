/*
 * Exposes six gt.giftRel routes, one method each. Every method builds a fresh PostParamMap named
 * after its route, adds its arguments, and returns what the inherited htmlIBaseService gives back:
 * writes use sendMesReBean and return an HtmlJsonReBean, getGiftRel uses senReObject, and the
 * paged query uses sendReSupObject. No state is kept between calls.
 */
package cn.com.qj.bff.service.gt;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.gt.GtGiftRelDomain;
import cn.com.qj.bff.domain.gt.GtGiftRelReDomain;
import cn.com.qj.bff.service.oc.OcService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class GtGiftRelService extends OcService {

    /**
     * The domain object goes in whole through putParamToJson under the key gtGiftRelDomain;
     * updateGiftRel sends it the same way on its own route.
     */
    public HtmlJsonReBean saveGiftRel(GtGiftRelDomain gtGiftRelDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("gt.giftRel.saveGiftRel");
        pmap.putParamToJson("gtGiftRelDomain", gtGiftRelDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public GtGiftRelReDomain getGiftRel(Integer giftRelId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("gt.giftRel.getGiftRel");
        pmap.putParam("giftRelId", giftRelId);
        return this.htmlIBaseService.senReObject(pmap, GtGiftRelReDomain.class);
    }

    public HtmlJsonReBean updateGiftRel(GtGiftRelDomain gtGiftRelDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("gt.giftRel.updateGiftRel");
        pmap.putParamToJson("gtGiftRelDomain", gtGiftRelDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Target and prior state are sent as separate parameters; this method neither compares them
     * nor checks them for null.
     */
    public HtmlJsonReBean updateGiftRelState(Integer giftRelId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("gt.giftRel.updateGiftRelState");
        pmap.putParam("giftRelId", giftRelId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteGiftRel(Integer giftRelId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("gt.giftRel.deleteGiftRel");
        pmap.putParam("giftRelId", giftRelId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The filter map is sent whole under the key map, as in the other paged queries here.
     */
    public SupQueryResult<GtGiftRelReDomain> queryGiftRelPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("gt.giftRel.queryGiftRelPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, GtGiftRelReDomain.class);
    }
}
