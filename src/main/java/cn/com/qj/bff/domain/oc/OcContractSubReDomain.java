/*
 * A serializable BaseDomain subtype with four String properties: contractSubCode, memberCode,
 * memberName and appmanageIcode. Each getter and setter returns or stores the value unchanged, so
 * all four stay null until set. Unlike OcContractSublistDomain, it has no money fields and no
 * tenantCode.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OcContractSubReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -3521289658049934810L;

	private String contractSubCode;

	private String memberCode;

	private String memberName;

	private String appmanageIcode;

	public String getContractSubCode() {
		return contractSubCode;
	}

	public void setContractSubCode(String contractSubCode) {
		this.contractSubCode = contractSubCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
