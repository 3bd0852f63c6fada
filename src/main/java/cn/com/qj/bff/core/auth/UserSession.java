/*
 * Plain serializable bean of ten String fields describing a user: codes, names, quality, parent
 * code, proappCode, tenantCode and openId, each with a getter and setter and no checks.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

public class UserSession implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored copies readable after changes that Java serialization
	 * treats as compatible; changing the number makes existing copies unreadable.
	 */
	private static final long serialVersionUID = 4547246102387458736L;

	/**
	 * Every field may be null; nothing in this class requires any of them to be set.
	 */
	private String userCode;

	private String userName;

	private String userPcode;

	private String userOcode;

	private String userinfoQuality;

	private String userinfoParentCode;

	/**
	 * Spelled merberCompname in the field and in both accessors, so property-based mapping uses
	 * that exact name; renaming the accessors changes the mapped key.
	 */
	private String merberCompname;

	private String proappCode;

	private String tenantCode;

	private String openId;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getUserOcode() {
		return userOcode;
	}

	public void setUserOcode(String userOcode) {
		this.userOcode = userOcode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}
}
