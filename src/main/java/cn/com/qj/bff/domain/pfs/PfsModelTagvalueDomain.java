/*
 * BaseDomain subclass with an Integer modelTagvalueId, a modelTagvalueCode, two String values
 * modelTagvalueSv and modelTagvalueSv1, and a channelCode and tenantCode. It only stores these
 * values, with plain accessors.
 */
package cn.com.qj.bff.domain.pfs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PfsModelTagvalueDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -29024395561433171L;

	/**
	 * Integer id, null until set.
	 */
	private Integer modelTagvalueId;

	private String modelTagvalueCode;

	/**
	 * modelTagvalueSv and modelTagvalueSv1 are independent Strings; neither is parsed or checked.
	 */
	private String modelTagvalueSv;

	private String modelTagvalueSv1;

	/**
	 * channelCode and tenantCode are plain codes, and this bean enforces no pairing between them.
	 */
	private String channelCode;

	private String tenantCode;

	public Integer getModelTagvalueId() {
		return modelTagvalueId;
	}

	public void setModelTagvalueId(Integer modelTagvalueId) {
		this.modelTagvalueId = modelTagvalueId;
	}

	public String getModelTagvalueCode() {
		return modelTagvalueCode;
	}

	public void setModelTagvalueCode(String modelTagvalueCode) {
		this.modelTagvalueCode = modelTagvalueCode;
	}

	public String getModelTagvalueSv() {
		return modelTagvalueSv;
	}

	public void setModelTagvalueSv(String modelTagvalueSv) {
		this.modelTagvalueSv = modelTagvalueSv;
	}

	public String getModelTagvalueSv1() {
		return modelTagvalueSv1;
	}

	public void setModelTagvalueSv1(String modelTagvalueSv1) {
		this.modelTagvalueSv1 = modelTagvalueSv1;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
