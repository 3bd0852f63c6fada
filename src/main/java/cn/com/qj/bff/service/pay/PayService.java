/*
 * Groups pte and oc calls: three pte.pay save routes that return PayInfo, two pte.ptfchannel
 * channel lookups, reads of contracts, sub-contracts and settlements, and batch saves of sub-list
 * and settlement rows. Each method is a single stateless call that names its route in a fresh
 * PostParamMap, fills it, and returns the typed reply from htmlIBaseService. The class enforces no
 * order between calls; any sequencing is left to callers.
 */
package cn.com.qj.bff.service.pay;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcContractSubReDomain;
import cn.com.qj.bff.domain.oc.OcContractSublistDomain;
import cn.com.qj.bff.domain.pay.PayChannel;
import cn.com.qj.bff.domain.pay.PayInfo;
import cn.com.qj.bff.domain.pte.PtePtfchannelReDomain;
import cn.com.qj.bff.service.oc.OcService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PayService extends OcService {

    /**
     * envmap is added with putParamToJson and the four codes with putParam; no argument is checked
     * here.
     */
    public PayInfo savePay(Map<String, Object> envmap, String userPcode, String contractBillcode, String oauthEnvCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.pay.savePay");
        pmap.putParamToJson("envmap", envmap);
        pmap.putParam("userPcode", userPcode);
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("oauthEnvCode", oauthEnvCode);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.senReObject(pmap, PayInfo.class);
    }

    /**
     * Same parameters as savePay plus contractSubCode, sent to pte.pay.saveSubPay instead.
     */
    public PayInfo saveSubPay(Map<String, Object> envmap, String userPcode, String contractBillcode, String contractSubCode, String oauthEnvCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.pay.saveSubPay");
        pmap.putParamToJson("envmap", envmap);
        pmap.putParam("userPcode", userPcode);
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("contractSubCode", contractSubCode);
        pmap.putParam("oauthEnvCode", oauthEnvCode);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.senReObject(pmap, PayInfo.class);
    }

    /**
     * The key is contractBbillcode, the spelling queryContractByContractBbillcode also uses, not
     * the contractBillcode key of savePay and saveSubPay.
     */
    public PayInfo saveBatchPay(Map<String, Object> envmap, String userPcode, String contractBbillcode, String oauthEnvCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.pay.saveBatchPay");
        pmap.putParamToJson("envmap", envmap);
        pmap.putParam("userPcode", userPcode);
        pmap.putParam("contractBbillcode", contractBbillcode);
        pmap.putParam("oauthEnvCode", oauthEnvCode);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.senReObject(pmap, PayInfo.class);
    }

    /**
     * userSession is sent whole via putParamToJson; unlike queryChannel this call also sends
     * userOcode and reads the reply with sendReList as a List of PayChannel.
     */
    public List<PayChannel> getPayChannel(UserSession userSession, String oauthEnvCode, String tenantCode, String payType, String tginfoCode, String channelCode, String proappCode, String userOcode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptfchannel.getPayChannel");
        pmap.putParamToJson("userSession", userSession);
        pmap.putParam("oauthEnvCode", oauthEnvCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("payType", payType);
        pmap.putParam("tginfoCode", tginfoCode);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("proappCode", proappCode);
        pmap.putParam("userOcode", userOcode);
        return this.htmlIBaseService.sendReList(pmap, PayChannel.class);
    }

    /**
     * Takes userSession fourth rather than first as in getPayChannel, and returns a Map of
     * PtePtfchannelReDomain via sendReMap; what the keys mean is set by the reply, not here.
     */
    public Map<String, PtePtfchannelReDomain> queryChannel(String oauthEnvCode, String tenantCode, String payType, UserSession userSession, String tginfoCode, String channelCode, String proappCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptfchannel.queryChannel");
        pmap.putParam("oauthEnvCode", oauthEnvCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("payType", payType);
        pmap.putParamToJson("userSession", userSession);
        pmap.putParam("tginfoCode", tginfoCode);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("proappCode", proappCode);
        return this.htmlIBaseService.sendReMap(pmap, PtePtfchannelReDomain.class);
    }

    /**
     * tenantCode comes first here but second in queryContractSettl; both are Strings, so swapping
     * them compiles and silently sends the wrong values.
     */
    public OcContractReDomain getContractByCode(String tenantCode, String contractBillcode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getContractByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractBillcode", contractBillcode);
        return this.htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
    }

    /**
     * Unlike getContractByCode, the reply is read with sendReSupObject into a SupQueryResult of
     * OcContractReDomain, looked up by contractBbillcode rather than one contractBillcode.
     */
    public SupQueryResult<OcContractReDomain> queryContractByContractBbillcode(String tenantCode, String contractBbillcode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryContractByContractBbillcode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractBbillcode", contractBbillcode);
        return this.htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    /**
     * Looked up by tenantCode and contractBillcode, not by a sub code; the single reply is read as
     * OcContractSubReDomain.
     */
    public OcContractSubReDomain getContractSub(String tenantCode, String contractBillcode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contractSub.getContractSub");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractBillcode", contractBillcode);
        return this.htmlIBaseService.senReObject(pmap, OcContractSubReDomain.class);
    }

    /**
     * The whole list goes in one call as a single putParamToJson parameter; an empty or null list
     * is not rejected here.
     */
    public HtmlJsonReBean saveContractSublistBatch(List<OcContractSublistDomain> ocContractSublistDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contractSublist.saveContractSublistBatch");
        pmap.putParamToJson("ocContractSublistDomainList", ocContractSublistDomainList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Note the order contractBillcode, tenantCode; the reply comes back through sendReMap as a Map
     * of OcContractSettlDomain.
     */
    public Map<String, OcContractSettlDomain> queryContractSettl(String contractBillcode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contractSettl.queryContractSettl");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.sendReMap(pmap, OcContractSettlDomain.class);
    }

    /**
     * Sends every settlement row in one call, as saveContractSublistBatch does for sub-list rows;
     * no row is checked here.
     */
    public HtmlJsonReBean saveContractSettlBatch(List<OcContractSettlDomain> ocContractSettlDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contractSettl.saveContractSettlBatch");
        pmap.putParamToJson("ocContractSettlDomainList", ocContractSettlDomainList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }
}
