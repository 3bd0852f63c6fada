/*
 * A serializable BaseDomain subtype holding two BigDecimal amounts, two String op fields, and
 * String codes for the contract bill, sub-code, member, appmanage and tenant. Getters and setters
 * only store and return references, with no checks or defaults. It shares contractSubCode,
 * memberCode, memberName and appmanageIcode with OcContractSubReDomain. Its amount and op fields
 * mirror those of OcContractSettlDomain, with a Sublist prefix.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcContractSublistDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -3470532647126757975L;

	/**
	 * BigDecimal keeps the amount exact; null means it was never set, which is not the same as
	 * zero, so sums need a null check.
	 */
	private BigDecimal contractSublistGmoney;

	private BigDecimal contractSublistPmoney;

	private String contractSublistOpemo;

	private String contractSublistOpno;

	/**
	 * Same name and type as contractBillcode in OcContractSettlDomain.
	 */
	private String contractBillcode;

	/**
	 * Same name and type as contractSubCode in OcContractSubReDomain.
	 */
	private String contractSubCode;

	private String memberCode;

	private String memberName;

	private String appmanageIcode;

	/**
	 * Of the two OcContractSub types, only this one carries a tenantCode.
	 */
	private String tenantCode;

	public BigDecimal getContractSublistGmoney() {
		return contractSublistGmoney;
	}

	public void setContractSublistGmoney(BigDecimal contractSublistGmoney) {
		this.contractSublistGmoney = contractSublistGmoney;
	}

	public BigDecimal getContractSublistPmoney() {
		return contractSublistPmoney;
	}

	public void setContractSublistPmoney(BigDecimal contractSublistPmoney) {
		this.contractSublistPmoney = contractSublistPmoney;
	}

	public String getContractSublistOpemo() {
		return contractSublistOpemo;
	}

	public void setContractSublistOpemo(String contractSublistOpemo) {
		this.contractSublistOpemo = contractSublistOpemo;
	}

	public String getContractSublistOpno() {
		return contractSublistOpno;
	}

	public void setContractSublistOpno(String contractSublistOpno) {
		this.contractSublistOpno = contractSublistOpno;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
