/*
 * Bundles channelCode, proappCode and tenantCode with a UserBean in one serializable object.
 * getUserBean returns the held reference itself, so changes made through it are seen by every
 * holder. UserBean also has its own proappCode and tenantCode, and nothing here keeps those in
 * step with these.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

public class PmCheckBean implements Serializable {

	private static final long serialVersionUID = -3101727527882908677L;

	private String channelCode;

	private String proappCode;

	private String tenantCode;

	private UserBean userBean;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	public UserBean getUserBean() {
		return userBean;
	}

	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}
}
