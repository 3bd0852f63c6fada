/*
 * Holds a user's member code and name, proapp and tenant codes, and user code and name, plus an
 * open String-to-Object map, all as plain serializable properties. Setters store values as given
 * with no checks, so any field may be null. A PmCheckBean carries one of these next to its own
 * proapp and tenant codes.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import java.util.Map;

public class UserBean implements Serializable {

	private static final long serialVersionUID = 926932650219630255L;

	private String memberCode;

	private String memberName;

	private String proappCode;

	private String tenantCode;

	private String userCode;

	private String userName;

	/**
	 * setUserMap keeps the caller's map itself, so later changes to it show through getUserMap.
	 * Java serialization of this bean succeeds only if the map and each value in it are
	 * Serializable too.
	 */
	private Map<String, Object> userMap;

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

	public Map<String, Object> getUserMap() {
		return userMap;
	}

	public void setUserMap(Map<String, Object> userMap) {
		this.userMap = userMap;
	}
}
