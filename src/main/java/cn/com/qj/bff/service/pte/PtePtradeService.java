/*
 * Two pte.ptrade routes: getPtradeByCode sends a filter map and reads one PtePtradeReDomain, while
 * sendParticipantByPtradeBase sends a PtradeBean and reads a BankHtmlForm.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.pte.BankHtmlForm;
import cn.com.qj.bff.domain.pte.PtePtradeReDomain;
import cn.com.qj.bff.domain.pte.PtradeBean;
import cn.com.qj.bff.service.oc.OcService;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PtePtradeService extends OcService {

    public PtePtradeReDomain getPtradeByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptrade.getPtradeByCode");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.senReObject(pmap, PtePtradeReDomain.class);
    }

    /**
     * The PtradeBean goes in whole via putParamToJson; the single reply is read with senReObject
     * as a BankHtmlForm.
     */
    public BankHtmlForm sendParticipantByPtradeBase(PtradeBean ptradeBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptrade.sendParticipantByPtradeBase");
        pmap.putParamToJson("ptradeBean", ptradeBean);
        return this.htmlIBaseService.senReObject(pmap, BankHtmlForm.class);
    }
}
