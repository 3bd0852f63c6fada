/*
 * Describes a freight record and nests its WlFreightExpallDomain entries in freightExpallList;
 * each entry also has a freightExpCode field, but nothing here copies the parent's code into
 * entries or checks that they match.
 */
package cn.com.qj.bff.domain.wl;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class WlFreightExpDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1789431249814475550L;

	private Integer freightExpId;

	private String freightExpCode;

	private String freightTemType;

	private String freightExpPayer;

	/**
	 * Starts as false rather than null, so a fresh instance reports false; the setter still
	 * accepts null, and unboxing that into a boolean throws NullPointerException.
	 */
	private Boolean freightExpDefault = false;

	private String memberCode;

	private String memberName;

	private String tenantCode;

	/**
	 * No initializer, so it is null until set; the setter keeps the caller's list reference, so
	 * later changes to that list show through the getter.
	 */
	private List<WlFreightExpallDomain> freightExpallList;

	public Integer getFreightExpId() {
		return freightExpId;
	}

	public void setFreightExpId(Integer freightExpId) {
		this.freightExpId = freightExpId;
	}

	public String getFreightExpCode() {
		return freightExpCode;
	}

	public void setFreightExpCode(String freightExpCode) {
		this.freightExpCode = freightExpCode;
	}

	public String getFreightTemType() {
		return freightTemType;
	}

	public void setFreightTemType(String freightTemType) {
		this.freightTemType = freightTemType;
	}

	public String getFreightExpPayer() {
		return freightExpPayer;
	}

	public void setFreightExpPayer(String freightExpPayer) {
		this.freightExpPayer = freightExpPayer;
	}

	public Boolean getFreightExpDefault() {
		return freightExpDefault;
	}

	public void setFreightExpDefault(Boolean freightExpDefault) {
		this.freightExpDefault = freightExpDefault;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<WlFreightExpallDomain> getFreightExpallList() {
		return freightExpallList;
	}

	public void setFreightExpallList(List<WlFreightExpallDomain> freightExpallList) {
		this.freightExpallList = freightExpallList;
	}
}
