/*
 * Two oc.contract routes: a paged query driven by a caller-built filter map, and an update of
 * contractInvstate for one contractBillcode within one tenant.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OcContractService extends OcService {

    public SupQueryResult<OcContractReDomain> queryContractPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryContractPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    /**
     * Sends the new and the old contractInvstate side by side as plain parameters; nothing is
     * compared or checked locally, and the outcome comes back as an HtmlJsonReBean from
     * sendMesReBean.
     */
    public HtmlJsonReBean updateContractInvstate(String contractBillcode, String tenantCode, Integer contractInvstate, Integer oldContractInvstate) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractInvstate");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractInvstate", contractInvstate);
        pmap.putParam("oldContractInvstate", oldContractInvstate);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }
}
