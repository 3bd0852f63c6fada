/*
 * A plain serializable pair of fchannelCode and fchannelName. Unlike the Domain types it does not
 * extend BaseDomain. PtePtfchannelReDomain repeats these two properties and adds five more.
 */
package cn.com.qj.bff.domain.pay;

import java.io.Serializable;

public class PayChannel implements Serializable {

	private static final long serialVersionUID = 4545545051961931231L;

	private String fchannelCode;

	private String fchannelName;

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
}
