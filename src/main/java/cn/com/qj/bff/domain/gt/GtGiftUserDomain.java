/*
 * Carries one gift user record as a mutable bean: codes and names for the gift, several members,
 * an employee, a department and a company, quantities and amounts as BigDecimal, a validity window
 * as two Dates, and Integer counters and states. Most fields carry an @ColumnName label, while
 * giftUserId, reminder, the three claim counters, sendState, userRelNum, grantNum, giftRedeem and
 * giftUserOcode1 carry none. Each getter and setter reads or writes one field directly with no
 * validation or copy, so nulls, negative amounts and an end date before the start date are all
 * accepted.
 */
package cn.com.qj.bff.domain.gt;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 卡券用户
 * 
 */

public class GtGiftUserDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed UID keeps older serialized data readable after fields are added, with new fields
	 * coming back as null; changing an existing field's type is an incompatible change.
	 */
	private static final long serialVersionUID = -2311439830817328860L;

	/** ID */
	private Integer giftUserId;

	/** 代码 */
	@ColumnName("代码")
	private String giftUserCode;

	/** 代码 */
	@ColumnName("代码")
	private String giftCode;

	/** 名称 */
	@ColumnName("名称")
	private String giftName;

	/** 类型2企业1员工 */
	@ColumnName("类型2企业1员工")
	private String giftUserType;

	/** 兑换类型0一次1多次 */
	@ColumnName("兑换类型0一次1多次")
	private String giftCtype;

	/** 兑换方式0按金额1按数量 */
	@ColumnName("兑换方式0按金额1按数量")
	private String giftChange;

	/** 数量/金额 */
	@ColumnName("数量/金额")
	private BigDecimal giftCnum;

	/** 兑换数量 */
	@ColumnName("兑换数量")
	private BigDecimal giftUserCnum;

	/** 兑换金额 */
	@ColumnName("兑换金额")
	private BigDecimal giftUserCamt;
	
	/** 创建用户代码 */
	@ColumnName("创建用户代码")
	private String memberCode;

	/** 创建用户名称 */
	@ColumnName("创建用户名称")
	private String memberName;

	/** 供应商代码 */
	@ColumnName("供应商代码")
	private String memberCcode;

	/** 供应商名称 */
	@ColumnName("供应商名称")
	private String memberCname;
	/** 单重 */
	@ColumnName("单重")
	private BigDecimal goodsOneweight;

	/** 发放重量 */
	@ColumnName("发放重量")
	private BigDecimal giftUserWeight;

	/** 发放数量 */
	@ColumnName("发放数量")
	private BigDecimal giftUserNum;

	/** 礼品开始时间 */
	@ColumnName("礼品开始时间")
	private Date giftUserStart;

	/** 礼品结束时间 */
	@ColumnName("礼品结束时间")
	private Date giftUserEnd;

	/** 所属用户代码 */
	@ColumnName("所属用户代码")
	private String memberBcode;

	/** 所属用户名称 */
	@ColumnName("所属用户名称")
	private String memberBname;

	/** 员工名称 */
	@ColumnName("员工名称")
	private String employeeName;

	/** 部门代码 */
	@ColumnName("部门代码")
	private String departCode;

	/** 员工代码 */
	@ColumnName("员工代码")
	private String employeeCode;

	/** 公司代码 */
	@ColumnName("公司代码")
	private String companyCode;

	/** 公司简称 */
	@ColumnName("公司简称")
	private String companyShortname;

	/** appcode */
	@ColumnName("appcode")
	private String appmanageIcode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 发送代码 */
	@ColumnName("发送代码")
	private String giftSendCode;

	/** 发送名目 */
	@ColumnName("发送名目")
	private String giftSendName;

	/** 手机号 */
	@ColumnName("手机号")
	private String giftUserPhone;
	
	/**
	 * This is a boxed Integer like the counters and states below it, so it stays null until set,
	 * and auto-unboxing a null into int throws NullPointerException.
	 */
	@ColumnName("有效状态")
	private Integer validState;
	
	private String reminder;
	
	/**
	 * The three claim counters are independent fields, and nothing here keeps claimedNum +
	 * unclaimedNum + someClaimedNum equal to any total, so callers must keep them consistent
	 * themselves.
	 */
	private Integer claimedNum;
	
	private Integer unclaimedNum;
	
	private Integer someClaimedNum;
	
	private Integer sendState;
	
	/**
	 * userRelNum and grantNum are BigDecimal, so equality checks should use compareTo, because
	 * equals treats 5 and 5.0 as different when their scales differ.
	 */
	private BigDecimal  userRelNum;
	
	private BigDecimal  grantNum;

	/**
	 * This is a single Date with no paired end time, unlike giftUserStart and giftUserEnd.
	 */
	private  Date   giftRedeem;
	
	/**
	 * Returns the stored Date object itself rather than a copy, so calling setTime on the result
	 * changes this record; the same holds for the setter and for the start and end dates.
	 */
	public Date getGiftRedeem() {
		return giftRedeem;
	}

	public void setGiftRedeem(Date giftRedeem) {
		this.giftRedeem = giftRedeem;
	}

	public BigDecimal getGrantNum() {
		return grantNum;
	}

	public void setGrantNum(BigDecimal grantNum) {
		this.grantNum = grantNum;
	}

	/**
	 * These four fields are declared here, between accessors, but behave like the rest;
	 * giftUserOcode1 is the only one of them without a label.
	 */
	@ColumnName("卡券明细Code")
	private  String  giftUserOcode2;

	@ColumnName("用户外系统代码")
	private  String  giftUserOcode;
	
	private  String  giftUserOcode1;
	
	@ColumnName("图片")
	private  String  giftUrl;
	public String getGiftUserOcode2() {
		return giftUserOcode2;
	}

	public void setGiftUserOcode2(String giftUserOcode2) {
		this.giftUserOcode2 = giftUserOcode2;
	}

	public String getGiftUserOcode() {
		return giftUserOcode;
	}

	public void setGiftUserOcode(String giftUserOcode) {
		this.giftUserOcode = giftUserOcode;
	}

	public String getGiftUserOcode1() {
		return giftUserOcode1;
	}

	public void setGiftUserOcode1(String giftUserOcode1) {
		this.giftUserOcode1 = giftUserOcode1;
	}

	public String getGiftUrl() {
		return giftUrl;
	}

	public void setGiftUrl(String giftUrl) {
		this.giftUrl = giftUrl;
	}

	public BigDecimal getUserRelNum() {
		return userRelNum;
	}

	public void setUserRelNum(BigDecimal userRelNum) {
		this.userRelNum = userRelNum;
	}

	public Integer getValidState() {
		return validState;
	}

	public void setValidState(Integer validState) {
		this.validState = validState;
	}

	public Integer getSendState() {
		return sendState;
	}

	public void setSendState(Integer sendState) {
		this.sendState = sendState;
	}

	public Integer getClaimedNum() {
		return claimedNum;
	}

	public void setClaimedNum(Integer claimedNum) {
		this.claimedNum = claimedNum;
	}

	public Integer getUnclaimedNum() {
		return unclaimedNum;
	}

	public void setUnclaimedNum(Integer unclaimedNum) {
		this.unclaimedNum = unclaimedNum;
	}

	public Integer getSomeClaimedNum() {
		return someClaimedNum;
	}

	public void setSomeClaimedNum(Integer someClaimedNum) {
		this.someClaimedNum = someClaimedNum;
	}

	public String getReminder() {
		return reminder;
	}

	public void setReminder(String reminder) {
		this.reminder = reminder;
	}

	public Integer getGiftUserId() {
		return giftUserId;
	}

	public void setGiftUserId(Integer giftUserId) {
		this.giftUserId = giftUserId;
	}

	public String getGiftUserCode() {
		return giftUserCode;
	}

	public void setGiftUserCode(String giftUserCode) {
		this.giftUserCode = giftUserCode;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	/**
	 * The type and mode codes here are Strings, so comparisons need text equality, as in
	 * "1".equals(type), not numeric comparison.
	 */
	public String getGiftUserType() {
		return giftUserType;
	}

	public void setGiftUserType(String giftUserType) {
		this.giftUserType = giftUserType;
	}

	public String getGiftCtype() {
		return giftCtype;
	}

	public void setGiftCtype(String giftCtype) {
		this.giftCtype = giftCtype;
	}

	public String getGiftChange() {
		return giftChange;
	}

	public void setGiftChange(String giftChange) {
		this.giftChange = giftChange;
	}

	/**
	 * A single BigDecimal stored as given, zero or negative included; this class attaches no unit
	 * to it, so whether it is read as a count or an amount is decided in callers.
	 */
	public BigDecimal getGiftCnum() {
		return giftCnum;
	}

	public void setGiftCnum(BigDecimal giftCnum) {
		this.giftCnum = giftCnum;
	}

	/**
	 * giftUserCnum and giftUserCamt are separate totals with no check against giftCnum, so a
	 * redeemed figure larger than the issued one is accepted.
	 */
	public BigDecimal getGiftUserCnum() {
		return giftUserCnum;
	}

	public void setGiftUserCnum(BigDecimal giftUserCnum) {
		this.giftUserCnum = giftUserCnum;
	}

	public BigDecimal getGiftUserCamt() {
		return giftUserCamt;
	}

	public void setGiftUserCamt(BigDecimal giftUserCamt) {
		this.giftUserCamt = giftUserCamt;
	}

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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	/**
	 * goodsOneweight, giftUserWeight and giftUserNum are stored independently, and the class never
	 * derives weight as count times unit weight; setting 3 units at 0.5 leaves giftUserWeight at
	 * whatever was last set, or null.
	 */
	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public BigDecimal getGiftUserWeight() {
		return giftUserWeight;
	}

	public void setGiftUserWeight(BigDecimal giftUserWeight) {
		this.giftUserWeight = giftUserWeight;
	}

	public BigDecimal getGiftUserNum() {
		return giftUserNum;
	}

	public void setGiftUserNum(BigDecimal giftUserNum) {
		this.giftUserNum = giftUserNum;
	}

	/**
	 * Start and end have unrelated setters, no ordering between them is enforced, and the Date
	 * reference is kept rather than copied.
	 */
	public Date getGiftUserStart() {
		return giftUserStart;
	}

	public void setGiftUserStart(Date giftUserStart) {
		this.giftUserStart = giftUserStart;
	}

	public Date getGiftUserEnd() {
		return giftUserEnd;
	}

	public void setGiftUserEnd(Date giftUserEnd) {
		this.giftUserEnd = giftUserEnd;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGiftSendCode() {
		return giftSendCode;
	}

	public void setGiftSendCode(String giftSendCode) {
		this.giftSendCode = giftSendCode;
	}

	public String getGiftSendName() {
		return giftSendName;
	}

	public void setGiftSendName(String giftSendName) {
		this.giftSendName = giftSendName;
	}

	public String getGiftUserPhone() {
		return giftUserPhone;
	}

	/**
	 * The phone number is kept verbatim, with no format or length check here.
	 */
	public void setGiftUserPhone(String giftUserPhone) {
		this.giftUserPhone = giftUserPhone;
	}



}
