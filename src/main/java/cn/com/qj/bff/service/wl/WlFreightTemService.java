/*
 * Forwards create, read, update, state-change and paging calls for two record kinds, freightExp
 * and freightExpall, to a remote service. Every method follows one pattern: build a PostParamMap
 * named by an operation string, add the arguments, and send it through the htmlIBaseService
 * inherited from OcService. The reply shape decides which send method is used. Writes return a
 * HtmlJsonReBean, single reads a typed domain object, pages a SupQueryResult, and the member
 * lookup a List. The class keeps no state of its own between calls.
 */
package cn.com.qj.bff.service.wl;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.wl.WlFreightExpDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpallDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpallReDomain;
import cn.com.qj.bff.service.oc.OcService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class WlFreightTemService extends OcService {

    /**
     * The whole domain object is added under the single key wlFreightExpDomain with putParamToJson
     * instead of field by field; updateFreightExp sends the same shape.
     */
    public HtmlJsonReBean saveFreightExp(WlFreightExpDomain wlFreightExpDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExp.saveFreightExp");
        pmap.putParamToJson("wlFreightExpDomain", wlFreightExpDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public WlFreightExpReDomain getFreightExp(Integer freightExpId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExp.getFreightExp");
        pmap.putParam("freightExpId", freightExpId);
        return this.htmlIBaseService.senReObject(pmap, WlFreightExpReDomain.class);
    }

    public HtmlJsonReBean updateFreightExp(WlFreightExpDomain wlFreightExpDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExp.updateFreightExp");
        pmap.putParamToJson("wlFreightExpDomain", wlFreightExpDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Both the new dataState and the expected oldDataState are sent. This method does not compare
     * them itself.
     */
    public HtmlJsonReBean updateFreightExpState(Integer freightExpId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExp.updateFreightExpState");
        pmap.putParam("freightExpId", freightExpId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The filter map is added whole with putParamToJson under the key map. Paging and filter keys
     * are whatever the caller put in it; nothing is added here.
     */
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExp.queryFreightExpPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, WlFreightExpReDomain.class);
    }

    /**
     * Unlike the id-based read, this lookup is scoped by memberCode and tenantCode and expects a
     * list, read with sendReList.
     */
    public List<WlFreightExpReDomain> getFreightExpByMemberCode(String memberCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExp.getFreightExpByMemberCode");
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.sendReList(pmap, WlFreightExpReDomain.class);
    }

    /**
     * The freightExpall methods mirror the freightExp ones with their own operation names and
     * keys. They also include a delete by id, which the freightExp group in this class does not
     * have.
     */
    public HtmlJsonReBean saveFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExpall.saveFreightExpall");
        pmap.putParamToJson("wlFreightExpallDomain", wlFreightExpallDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public WlFreightExpallReDomain getFreightExpall(Integer freightExpallId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExpall.getFreightExpall");
        pmap.putParam("freightExpallId", freightExpallId);
        return this.htmlIBaseService.senReObject(pmap, WlFreightExpallReDomain.class);
    }

    public HtmlJsonReBean updateFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExpall.updateFreightExpall");
        pmap.putParamToJson("wlFreightExpallDomain", wlFreightExpallDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateFreightExpallState(Integer freightExpallId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExpall.updateFreightExpallState");
        pmap.putParam("freightExpallId", freightExpallId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes by id alone, with no state arguments, unlike updateFreightExpallState.
     */
    public HtmlJsonReBean deleteFreightExpall(Integer freightExpallId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExpall.deleteFreightExpall");
        pmap.putParam("freightExpallId", freightExpallId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same paging call as queryFreightExpPage, but the rows are read as WlFreightExpallReDomain.
     */
    public SupQueryResult<WlFreightExpallReDomain> queryFreightExpallPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wl.freightExpall.queryFreightExpallPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, WlFreightExpallReDomain.class);
    }
}
