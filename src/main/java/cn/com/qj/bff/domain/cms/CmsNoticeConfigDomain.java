/*
 * Holds one notice configuration record as a mutable bean: an Integer id, two code strings and a
 * name, a display flag, a key with its type, four value slots and a tenant code. Each field is
 * reached only through its own getter and setter, which store and return the reference unchanged
 * with no validation, so null, empty or out-of-range values pass straight through. The @ColumnName
 * annotations attach a label to each field, and nothing in this class reads them.
 */
package cn.com.qj.bff.domain.cms;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 配置表 DOMAIN
 * 
 */

public class CmsNoticeConfigDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed UID keeps serialized forms readable when fields are added, since new fields come
	 * back as null from older data; changing an existing field's type is an incompatible change
	 * under Java serialization.
	 */
	private static final long serialVersionUID = 7746339122681273777L;

	/** ID */
	@ColumnName("ID")
	private Integer noticeConfigId;

	/** 编码 */
	@ColumnName("编码")
	private String noticeCode;

	/** 编码 */
	@ColumnName("编码")
	private String noticeConfigCode;

	/** 配置名称 */
	@ColumnName("配置名称")
	private String noticeConfigName;

	/** 针对用户显示0显示1不显示 */
	@ColumnName("针对用户显示0显示1不显示")
	private String noticeConfigShow;

	/** 配置KEY */
	@ColumnName("配置KEY")
	private String noticeConfigKey;

	/** KEY类型：值、文件 */
	@ColumnName("KEY类型：值、文件")
	private String noticeConfigType;

	/** 值 */
	@ColumnName("值")
	private String noticeConfigValue;

	/** 值 */
	@ColumnName("值")
	private String noticeConfigValue1;

	/** 值 */
	@ColumnName("值")
	private String noticeConfigValue2;

	/** 值 */
	@ColumnName("值")
	private String noticeConfigValue3;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Boxed Integer that is null until set, so unboxing it to int in a caller throws
	 * NullPointerException for a record whose id was never assigned.
	 */
	public Integer getNoticeConfigId() {
		return noticeConfigId;
	}

	public void setNoticeConfigId(Integer noticeConfigId) {
		this.noticeConfigId = noticeConfigId;
	}

	public String getNoticeCode() {
		return noticeCode;
	}

	public void setNoticeCode(String noticeCode) {
		this.noticeCode = noticeCode;
	}

	public String getNoticeConfigCode() {
		return noticeConfigCode;
	}

	public void setNoticeConfigCode(String noticeConfigCode) {
		this.noticeConfigCode = noticeConfigCode;
	}

	public String getNoticeConfigName() {
		return noticeConfigName;
	}

	public void setNoticeConfigName(String noticeConfigName) {
		this.noticeConfigName = noticeConfigName;
	}

	/**
	 * The flag is a String, so callers must compare it as text, as in "0".equals(flag), not as a
	 * number; it returns null when it was never set.
	 */
	public String getNoticeConfigShow() {
		return noticeConfigShow;
	}

	public void setNoticeConfigShow(String noticeConfigShow) {
		this.noticeConfigShow = noticeConfigShow;
	}

	public String getNoticeConfigKey() {
		return noticeConfigKey;
	}

	public void setNoticeConfigKey(String noticeConfigKey) {
		this.noticeConfigKey = noticeConfigKey;
	}

	public String getNoticeConfigType() {
		return noticeConfigType;
	}

	public void setNoticeConfigType(String noticeConfigType) {
		this.noticeConfigType = noticeConfigType;
	}

	/**
	 * The four value strings sit side by side with no rule in this class tying them to
	 * noticeConfigType, and nothing checks which of them are filled.
	 */
	public String getNoticeConfigValue() {
		return noticeConfigValue;
	}

	public void setNoticeConfigValue(String noticeConfigValue) {
		this.noticeConfigValue = noticeConfigValue;
	}

	public String getNoticeConfigValue1() {
		return noticeConfigValue1;
	}

	public void setNoticeConfigValue1(String noticeConfigValue1) {
		this.noticeConfigValue1 = noticeConfigValue1;
	}

	public String getNoticeConfigValue2() {
		return noticeConfigValue2;
	}

	public void setNoticeConfigValue2(String noticeConfigValue2) {
		this.noticeConfigValue2 = noticeConfigValue2;
	}

	public String getNoticeConfigValue3() {
		return noticeConfigValue3;
	}

	public void setNoticeConfigValue3(String noticeConfigValue3) {
		this.noticeConfigValue3 = noticeConfigValue3;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
