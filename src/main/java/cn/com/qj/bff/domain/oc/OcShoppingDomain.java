/*
 * BaseDomain subclass with the identifying fields of a shopping record: an Integer shoppingId, a
 * shoppingCode, memberBcode, memberCcode, channelCode and tenantCode. OcShoppingReDomain extends
 * it with totals and the package list.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OcShoppingDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -3696924657747961324L;

	/**
	 * Integer, so an unset id is null rather than 0.
	 */
	private Integer shoppingId;

	/**
	 * OcShoppingpackgeDomain and OcShoppingGoodsDomain carry the same value in their own
	 * shoppingCode fields; nothing here checks that they match.
	 */
	private String shoppingCode;

	/**
	 * memberBcode and memberCcode are separate codes, and this class sets no rule between them.
	 */
	private String memberBcode;

	private String memberCcode;

	private String channelCode;

	private String tenantCode;

	public Integer getShoppingId() {
		return shoppingId;
	}

	public void setShoppingId(Integer shoppingId) {
		this.shoppingId = shoppingId;
	}

	public String getShoppingCode() {
		return shoppingCode;
	}

	public void setShoppingCode(String shoppingCode) {
		this.shoppingCode = shoppingCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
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
