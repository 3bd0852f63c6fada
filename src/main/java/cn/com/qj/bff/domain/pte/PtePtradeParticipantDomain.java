/*
 * BaseDomain subclass with fchannelCode, fchannelName and fchannelClassifyCode, a ptePtradeType, a
 * fundType, an opuserCode, a BigDecimal orderAmount and a faccountId. It has the four properties
 * of PayCommit plus the classify code, the two types and opuserCode, with accessors only.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PtePtradeParticipantDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 4550346788412366797L;

	private String fchannelCode;

	private String fchannelName;

	/**
	 * Stored beside fchannelCode with no check that the two belong together.
	 */
	private String fchannelClassifyCode;

	/**
	 * ptePtradeType and fundType are free Strings; no allowed values are enforced.
	 */
	private String ptePtradeType;

	private String fundType;

	private String opuserCode;

	/**
	 * BigDecimal keeps the amount exact; compare with compareTo, because equals also compares
	 * scale.
	 */
	private BigDecimal orderAmount;

	/**
	 * A String, as in PayCommit, so the value can be copied between the two classes without
	 * conversion.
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

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getPtePtradeType() {
		return ptePtradeType;
	}

	public void setPtePtradeType(String ptePtradeType) {
		this.ptePtradeType = ptePtradeType;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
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
