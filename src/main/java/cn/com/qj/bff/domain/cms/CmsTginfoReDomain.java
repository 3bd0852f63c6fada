/*
 * Extends the library BaseDomain with a tginfoCode and an Integer dataState, with plain accessors
 * and no logic.
 */
package cn.com.qj.bff.domain.cms;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CmsTginfoReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -3720958657989204912L;

	private String tginfoCode;

	/**
	 * Integer rather than int, so an absent state stays null instead of reading as 0.
	 */
	private Integer dataState;

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
