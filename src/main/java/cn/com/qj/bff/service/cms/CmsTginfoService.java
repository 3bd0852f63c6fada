/*
 * Wraps two cms.tginfo routes: each method names its route in a fresh PostParamMap, stores the
 * caller's map under the key map via putParamToJson, and sends it through the inherited
 * htmlIBaseService.
 */
package cn.com.qj.bff.service.cms;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.cms.CmsTginfoReDomain;
import cn.com.qj.bff.service.oc.OcService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CmsTginfoService extends OcService {

    public CmsTginfoReDomain getTginfoByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.tginfo.getTginfoByCode");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.senReObject(pmap, CmsTginfoReDomain.class);
    }

    /**
     * Same request shape as getTginfoByCode, but read through sendReSupObject into a
     * SupQueryResult instead of one CmsTginfoReDomain.
     */
    public SupQueryResult<CmsTginfoReDomain> queryTginfoPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.tginfo.queryTginfoPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, CmsTginfoReDomain.class);
    }
}
