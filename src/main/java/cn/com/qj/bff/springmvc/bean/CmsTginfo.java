/*
 * Serializable holder for one string, tginfoCompanyurl, exposed through a plain getter and setter.
 */
package cn.com.qj.bff.springmvc.bean;

import java.io.Serializable;

public class CmsTginfo implements Serializable {

	private static final long serialVersionUID = 690497261207743169L;

	private String tginfoCompanyurl;

	public String getTginfoCompanyurl() {
		return tginfoCompanyurl;
	}

	public void setTginfoCompanyurl(String tginfoCompanyurl) {
		this.tginfoCompanyurl = tginfoCompanyurl;
	}
}
