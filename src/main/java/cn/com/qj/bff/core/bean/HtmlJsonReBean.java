/*
 * Result object handed back to pages; HtmlBaseServiceImpl reads ESB replies into it and builds an
 * error instance of it when a call fails.
 */
package cn.com.qj.bff.core.bean;

import com.yqbsoft.laser.service.suppercore.core.JsonReBean;

/**
 * 页面调用的返回结果：sysRecode 为 success 时成功，否则为错误代码，msg 为说明，dataObj 为数据
 */
public class HtmlJsonReBean extends JsonReBean {

	/**
	 * Starts as SUCCESS, so the no-arg and data-only constructors both give a successful result;
	 * deserialization replaces it only when the reply carries sysRecode.
	 */
	private String sysRecode = SUCCESS;

	private String msg;

	private Object dataObj;

	public HtmlJsonReBean() {
	}

	public HtmlJsonReBean(Object dataObj) {
		this.dataObj = dataObj;
	}

	public HtmlJsonReBean(String sysRecode, String msg) {
		this.sysRecode = sysRecode;
		this.msg = msg;
	}

	/**
	 * Compares constant first, so a null sysRecode counts as failure instead of throwing.
	 */
	public boolean isSuccess() {
		return SUCCESS.equals(sysRecode);
	}

	public String getSysRecode() {
		return sysRecode;
	}

	public void setSysRecode(String sysRecode) {
		this.sysRecode = sysRecode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getDataObj() {
		return dataObj;
	}

	public void setDataObj(Object dataObj) {
		this.dataObj = dataObj;
	}
}
