/*
 * Holds one child order: its identifier in oId and its item list in sList, each stored and
 * returned exactly as passed, with no copying, checks or defaults.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.util.List;

/**
 * 京东子订单
 */
public class ChildJdOrder implements Serializable{

    private static final long serialVersionUID = -1127663149865274238L;

    /**订单商品集合*/
    private List<SkuInfo> sList;
    
    /**
     *  子订单号
     */
    private String oId;

    public List<SkuInfo> getsList() {
        return sList;
    }

    public void setsList(List<SkuInfo> sList) {
        this.sList = sList;
    }

    public String getoId() {
        return oId;
    }

    public void setoId(String oId) {
        this.oId = oId;
    }
}
