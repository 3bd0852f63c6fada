/*
 * Wraps two user lookups as outbound requests. Each method puts its arguments into a PostParamMap
 * named by an operation string and sends it through the htmlIBaseService inherited from OcService.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.service.oc.OcService;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class UserService extends OcService {

    /**
     * Returns the result as a typed UmUserReDomainBean, read with senReObject.
     */
    public UmUserReDomainBean getUserByUserCode(String userCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getUserByUserCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }

    /**
     * All four values, including the pay password, are sent as plain parameters. The reply is an
     * untyped map, so callers read its fields by key.
     */
    public Map<String, Object> queryCheckPaywd(String userCode, String tenantCode, String paywd, String proappCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryCheckPaywd");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("paywd", paywd);
        pmap.putParam("proappCode", proappCode);
        return this.htmlIBaseService.sendReMap(pmap, Object.class);
    }
}
