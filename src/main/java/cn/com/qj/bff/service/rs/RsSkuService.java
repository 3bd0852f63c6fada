/*
 * Fetches one SKU from the rs.sku.getSkuByCode route: the caller's map goes in under the key map
 * and the reply is read as an RsSkuReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.oc.OcService;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsSkuService extends OcService {

    public RsSkuReDomain getSkuByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.getSkuByCode");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
    }
}
