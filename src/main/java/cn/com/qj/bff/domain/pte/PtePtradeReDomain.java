/*
 * Carries one record returned by PtePtradeService.getPtradeByCode: seven plain properties with
 * getters and setters on top of BaseDomain, none initialized, so each reads null until set.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PtePtradeReDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed serialVersionUID lets serialized instances be read back by later builds; changing it
	 * makes Java reject previously serialized data.
	 */
	private static final long serialVersionUID = -3343233529436053654L;

	private String ptradeSeqno;

	private String businessOrder;

	private String businessOrderno;

	/**
	 * Held as BigDecimal so amounts keep exact decimals; compare with compareTo, because equals
	 * also checks scale and treats 5.0 and 5.00 as different.
	 */
	private BigDecimal orderOamount;

	private String opuserCode;

	private String opuserName;

	private String merchantCode;

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getBusinessOrder() {
		return businessOrder;
	}

	public void setBusinessOrder(String businessOrder) {
		this.businessOrder = businessOrder;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public BigDecimal getOrderOamount() {
		return orderOamount;
	}

	public void setOrderOamount(BigDecimal orderOamount) {
		this.orderOamount = orderOamount;
	}

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}

	public String getOpuserName() {
		return opuserName;
	}

	public void setOpuserName(String opuserName) {
		this.opuserName = opuserName;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}
}
