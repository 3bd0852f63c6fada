/*
 * A serializable BaseDomain subtype that describes one fchannel with seven String properties:
 * code, name, type, model, dicActorCode, fundIntype and ptfchannelAmt. It has the two properties
 * of PayChannel and five more, but it is not a subtype of PayChannel, so one cannot be passed
 * where the other is expected. Every setter stores its value as given, and each field stays null
 * until set.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PtePtfchannelReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1847965117233160335L;

	private String fchannelCode;

	private String fchannelName;

	private String fchannelType;

	private String fchannelModel;

	private String dicActorCode;

	private String fundIntype;

	/**
	 * Held as a String, so numeric use needs parsing first, and a blank value is not rejected
	 * here.
	 */
	private String ptfchannelAmt;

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

	public String getFchannelType() {
		return fchannelType;
	}

	public void setFchannelType(String fchannelType) {
		this.fchannelType = fchannelType;
	}

	public String getFchannelModel() {
		return fchannelModel;
	}

	public void setFchannelModel(String fchannelModel) {
		this.fchannelModel = fchannelModel;
	}

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}

	public String getFundIntype() {
		return fundIntype;
	}

	public void setFundIntype(String fundIntype) {
		this.fundIntype = fundIntype;
	}

	public String getPtfchannelAmt() {
		return ptfchannelAmt;
	}

	public void setPtfchannelAmt(String ptfchannelAmt) {
		this.ptfchannelAmt = ptfchannelAmt;
	}
}
