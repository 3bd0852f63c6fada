/*
 * Serializable bean pairing an areaName with an areaCode, with getters and setters only.
 */
package cn.com.qj.bff.domain.bs;

import java.io.Serializable;

public class BsAreaReDomain implements Serializable {

	private static final long serialVersionUID = 2671521945691753783L;

	private String areaName;

	/**
	 * No check ties the name to the code; either may be null.
	 */
	private String areaCode;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
}
