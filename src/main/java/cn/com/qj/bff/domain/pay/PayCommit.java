/*
 * Serializable bean for one payment part: fchannelCode, fchannelName, a BigDecimal orderAmount and
 * a faccountId. These are the same four properties PtePtradeParticipantDomain has, and there are
 * accessors only.
 */
package cn.com.qj.bff.domain.pay;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayCommit implements Serializable {

	private static final long serialVersionUID = 3977152430548447983L;

	private String fchannelCode;

	private String fchannelName;

	/**
	 * BigDecimal keeps the amount exact; no sign or scale check is made here.
	 */
	private BigDecimal orderAmount;

	/**
	 * Held as a String, so no numeric parsing happens when it is set.
	 */
	private String faccountId;

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFchannelName() {
		return fchannelName;
	}

	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}
}
