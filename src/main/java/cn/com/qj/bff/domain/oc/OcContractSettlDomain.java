/*
 * Holds one record as plain properties: an Integer id, String codes and op fields, two BigDecimal
 * amounts, and member, appmanage and tenant codes. Each setter stores the value as given and each
 * getter returns it, with no validation, copying or defaults, so every field stays null until set.
 * The type extends BaseDomain and implements Serializable, so it can go through Java
 * serialization, with serialVersionUID fixing the stream version. Its Gmoney, Pmoney, Opno and
 * Opemo fields have counterparts with a Sublist prefix in OcContractSublistDomain.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcContractSettlDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -172237242060633201L;

	/**
	 * Integer rather than int, so an id that was never set reads as null, not as zero.
	 */
	private Integer contractSettlId;

	private String contractSettlBillcode;

	/**
	 * Held as a String, not a number, so any arithmetic needs the caller to parse it first.
	 */
	private String contractSettlBlance;

	private String contractSettlType;

	private String contractPmode;

	/**
	 * BigDecimal keeps decimal amounts exact; compare two of them with compareTo, since equals
	 * also weighs scale and treats 2.0 and 2.00 as different.
	 */
	private BigDecimal contractSettlGmoney;

	private BigDecimal contractSettlPmoney;

	private String contractSettlOpno;

	private String contractSettlOpemo;

	/**
	 * Same name and type as the contractBillcode field of OcContractSublistDomain.
	 */
	private String contractBillcode;

	private String memberBcode;

	private String memberBname;

	private String memberCode;

	private String appmanageIcode;

	/**
	 * Same property name as the tenantCode key that SpringmvcController.assemMapParam puts into
	 * request maps.
	 */
	private String tenantCode;

	public Integer getContractSettlId() {
		return contractSettlId;
	}

	public void setContractSettlId(Integer contractSettlId) {
		this.contractSettlId = contractSettlId;
	}

	public String getContractSettlBillcode() {
		return contractSettlBillcode;
	}

	public void setContractSettlBillcode(String contractSettlBillcode) {
		this.contractSettlBillcode = contractSettlBillcode;
	}

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	public String getContractSettlType() {
		return contractSettlType;
	}

	public void setContractSettlType(String contractSettlType) {
		this.contractSettlType = contractSettlType;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}

	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		this.contractSettlGmoney = contractSettlGmoney;
	}

	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}

	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		this.contractSettlPmoney = contractSettlPmoney;
	}

	public String getContractSettlOpno() {
		return contractSettlOpno;
	}

	public void setContractSettlOpno(String contractSettlOpno) {
		this.contractSettlOpno = contractSettlOpno;
	}

	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}

	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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
