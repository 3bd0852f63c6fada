/*
 * Serializable bean carrying an htmlStr, a businessOrder string and a requestData map of String to
 * Object.
 */
package cn.com.qj.bff.domain.pte;

import java.io.Serializable;
import java.util.Map;

public class BankHtmlForm implements Serializable {

	private static final long serialVersionUID = 1662464065035944396L;

	/**
	 * Raw HTML text stored as given; nothing here escapes or validates it.
	 */
	private String htmlStr;

	private String businessOrder;

	/**
	 * Kept by reference; for Java serialization of this bean to succeed, the map implementation
	 * and every value in it must themselves be serializable.
	 */
	private Map<String, Object> requestData;

	public String getHtmlStr() {
		return htmlStr;
	}

	public void setHtmlStr(String htmlStr) {
		this.htmlStr = htmlStr;
	}

	public String getBusinessOrder() {
		return businessOrder;
	}

	public void setBusinessOrder(String businessOrder) {
		this.businessOrder = businessOrder;
	}

	public Map<String, Object> getRequestData() {
		return requestData;
	}

	public void setRequestData(Map<String, Object> requestData) {
		this.requestData = requestData;
	}
}
