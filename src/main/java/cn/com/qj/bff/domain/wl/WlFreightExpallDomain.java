/*
 * Holds one entry of a WlFreightExpDomain's freightExpallList: an id, a freightExpCode like the
 * parent's, an area string and a tenant code.
 */
package cn.com.qj.bff.domain.wl;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class WlFreightExpallDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 4495342338498493816L;

	/**
	 * Boxed Integer with no initializer, so null until set; unboxing it before then throws
	 * NullPointerException.
	 */
	private Integer freightExpallId;

	private String freightExpCode;

	/**
	 * The area is kept as one free string; nothing here parses or validates it.
	 */
	private String freightExpallArea;

	private String tenantCode;

	public Integer getFreightExpallId() {
		return freightExpallId;
	}

	public void setFreightExpallId(Integer freightExpallId) {
		this.freightExpallId = freightExpallId;
	}

	public String getFreightExpCode() {
		return freightExpCode;
	}

	public void setFreightExpCode(String freightExpCode) {
		this.freightExpCode = freightExpCode;
	}

	public String getFreightExpallArea() {
		return freightExpallArea;
	}

	public void setFreightExpallArea(String freightExpallArea) {
		this.freightExpallArea = freightExpallArea;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
