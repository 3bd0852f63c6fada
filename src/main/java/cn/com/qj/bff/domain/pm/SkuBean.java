/*
 * Serializable bean combining a tenantCode, a memberCcode and a nested PmCheckBean, with plain
 * accessors.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

public class SkuBean implements Serializable {

	private static final long serialVersionUID = 4521598660742694689L;

	private String tenantCode;

	private String memberCcode;

	/**
	 * Held by reference: the getter returns the same object the setter received, and it may be
	 * null.
	 */
	private PmCheckBean pmCheckBean;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public PmCheckBean getPmCheckBean() {
		return pmCheckBean;
	}

	public void setPmCheckBean(PmCheckBean pmCheckBean) {
		this.pmCheckBean = pmCheckBean;
	}
}
