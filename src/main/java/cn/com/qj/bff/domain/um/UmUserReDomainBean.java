/*
 * Holds a single userOpenid string on top of the BaseDomain fields, with a getter and setter that
 * do no checking.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserReDomainBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 3608935196997036453L;

	private String userOpenid;

	public String getUserOpenid() {
		return userOpenid;
	}

	public void setUserOpenid(String userOpenid) {
		this.userOpenid = userOpenid;
	}
}
