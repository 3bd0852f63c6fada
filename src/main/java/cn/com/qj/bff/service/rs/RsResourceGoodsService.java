/*
 * Provides one paged query: it sends a caller's filter map to
 * rs.resourceGoods.queryResourceGoodsPage through the htmlIBaseService inherited from OcService,
 * and decodes the page into RsResourceGoodsReDomain rows.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.service.oc.OcService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsResourceGoodsService extends OcService {

    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryResourceGoodsPage");
        // The map is serialized whole into the single parameter map; callers must put the tenant
        // and any filters into it themselves.
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
    }
}
