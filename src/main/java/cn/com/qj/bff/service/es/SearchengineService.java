/*
 * Fetches SKU records from the es.searchengine route: both arguments go in as plain parameters and
 * sendReList reads the reply as a list of RsSkuReDomain.
 */
package cn.com.qj.bff.service.es;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.oc.OcService;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SearchengineService extends OcService {

    public List<RsSkuReDomain> findReSkuListBySkuCode(String skuCodeStr, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("es.searchengine.findReSkuListBySkuCode");
        // The codes travel as one string; nothing here splits or checks it.
        pmap.putParam("skuCodeStr", skuCodeStr);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.sendReList(pmap, RsSkuReDomain.class);
    }
}
