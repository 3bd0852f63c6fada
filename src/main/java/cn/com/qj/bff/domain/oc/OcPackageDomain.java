/*
 * A serializable data holder for one package: member, buyer, supplier and owner codes and names,
 * receipt details, carrier, money, weight and quantity figures, warehouse, area, tenant, two
 * dates, type fields and a list of order lines. Every instance field declared here is private and
 * reached only through a getter and setter pair that stores or returns the value unchanged, with
 * no validation, defaults or derived values. Most fields carry a ColumnName annotation holding a
 * label; contractGoodsList, goodsPacgemoney and goodsInmoney carry none. Code and name pairs are
 * separate fields, so keeping them consistent is up to the caller.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OcPackageDomain extends BaseDomain implements Serializable {

	/**
	 * Serialized instances can only be read back by a class with this same value, so changing it
	 * makes previously serialized packages unreadable.
	 */
	private static final long serialVersionUID = 3792127340974703994L;
	
	/***自增列*/
	@ColumnName("自增列")
	private Integer packageId;
	
	/**会员代码*/
	@ColumnName("会员代码")
	private String memberCode;
	
	/**会员名称*/
	@ColumnName("会员名称")
	private String memberName;
	
	/***买家代码*/
	@ColumnName("买家代码")
	private String memberBcode;
	
	/**买家名称*/
	@ColumnName("买家名称")
	private String memberBname;
	
	/***供应商代码*/
	@ColumnName("供应商代码")
	private String memberCcode;
	
	/**供应商名称*/
	@ColumnName("供应商名称")
	private String memberCname;
	
	/***提货方式*/
	@ColumnName("提货方式")
	private String contractPumode;
	
	/***渠道代码*/
	@ColumnName("渠道代码")
	private String channelCode;
	
	/***渠道名称*/
	@ColumnName("渠道名称")
	private String channelName;
	
	/***收货联系方式*/
	@ColumnName("收货联系方式")
	private String goodsReceiptPhone;
	
	/***收货地址*/
	@ColumnName("收货地址")
	private String goodsReceiptArrdess;
	
	/***收货人*/
	@ColumnName("收货人")
	private String goodsReceiptMem;
	
	/***订单单据号*/
	@ColumnName("订单单据号")
	private String contractBillcode;
	
	/***包裹代码*/
	@ColumnName("包裹代码")
	private String packageCode;
	
	/***包裹名称*/
	@ColumnName("包裹名称")
	private String packageName;
	
	/***包裹类型*/
	@ColumnName("包裹类型")
	private String packageType;
	/***包裹运单号*/
	@ColumnName("包裹运单号")
	private String packageBillno;
	
	/***配送方式*/
	@ColumnName("配送方式")
	private String packageMode;
	/***快递代码*/
	@ColumnName("快递代码")
	private String expressCode;
	
	/***快递名称*/
	@ColumnName("快递名称")
	private String expressName;
	
	/***运费*/
	@ColumnName("运费")
	private String packageFare;
	
	/**退款辅助单位金额*/
	@ColumnName("退款辅助单位金额")
	private BigDecimal  pricesetRefrice;
	
	/**总价格*/
	@ColumnName("总价格")
	private BigDecimal goodsMoney;
	
	/***总额优惠额*/
	@ColumnName("总额优惠额")
	private BigDecimal goodsPmoney;
	
	/***总额优惠说明*/
	@ColumnName("总额优惠说明")
	private String goodsPmbillno;
	/***重量*/
	@ColumnName("重量")
	private BigDecimal goodsWeight;
	
	/***数量*/
	@ColumnName("数量")
	private BigDecimal goodsNum;
	
	/***数量单位*/
	@ColumnName("数量单位")
	private String partsnameNumunit;
	
	/***重量单位*/
	@ColumnName("重量单位")
	private String partsnameWeightunit;
	
	/***仓库代码*/
	@ColumnName("仓库代码")
	private String warehouseCode;
	
	/***仓库名称*/
	@ColumnName("仓库名称")
	private String warehouseName;
	
	/** 地区名称 */
	@ColumnName("地区名称")
	private String areaName;
	/***地区代码*/
	@ColumnName("地区代码")
	private String areaCode;
	
	/**备注说明*/
	@ColumnName("备注说明")
	private String packageRemark;
	
	/***appcode*/
	@ColumnName("appcode")
	private String appmanageIcode;
	
	/***租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;
	
	/***使用时间*/
	@ColumnName("使用时间")
	private Date gmtUse;
	
	/***有效时间*/
	@ColumnName("有效时间")
	private Date gmtVaild;
	
	/**订单商品明细*/
	private List<OcContractGoodsDomain> contractGoodsList;
	
	
	/**类型*/
	@ColumnName("类型")
	private String contractType;

	
	/**类型属性*/
	@ColumnName("类型属性")
	private String contractTypepro;
	
	/**包裹打包的金额*/
	private BigDecimal goodsPacgemoney;
	
	/**包裹预计运费*/
	private BigDecimal goodsInmoney;
	
	/**物权用户代码*/
	@ColumnName("物权用户代码")
	private String memberMcode;
	
	/***物权用户名称*/
	@ColumnName("物权用户名称")
	private String memberMname;
	
	/**京东子订单号*/
	@ColumnName("京东子订单号")
	private String jdOderId;
	
	
	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}
	
	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	/**
	 * Returns the stored list itself, so adding or removing elements through the result changes
	 * this package's contents; it is null until set, so check before iterating.
	 */
	public List<OcContractGoodsDomain> getContractGoodsList() {
		return contractGoodsList;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
	 * that list show up here; passing null clears it.
	 */
	public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}

	/**
	 * Integer rather than int, so null can mean unset; unboxing a null result into an int throws
	 * NullPointerException.
	 */
	public Integer getPackageId() {
		return packageId;
	}

	public void setPackageId(Integer packageId) {
		this.packageId = packageId;
	}
	

	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * Only memberCode changes here; memberName keeps its old value, so set both together when
	 * switching members.
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	/**
	 * Buyer code and name, like the other code and name pairs, are independent fields with no link
	 * between them.
	 */
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	/**
	 * Setting memberCcode leaves memberCname untouched; nothing here derives one from the other.
	 */
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}


	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	/**
	 * Unlike the other amounts, packageFare is a String, so a caller needing arithmetic must parse
	 * it, for example new BigDecimal("12.50"), which throws NumberFormatException on non-numeric
	 * text.
	 */
	public String getPackageFare() {
		return packageFare;
	}

	public void setPackageFare(String packageFare) {
		this.packageFare = packageFare;
	}

	/**
	 * BigDecimal equals compares scale as well as value: 1.0 and 1.00 differ under equals but
	 * compare as 0 under compareTo, so use compareTo when checking amounts.
	 */
	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	/**
	 * goodsMoney and goodsPmoney are stored independently; setting one never recomputes or checks
	 * the other.
	 */
	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}

	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	/**
	 * Weight is held without its unit; partsnameWeightunit is a separate string, and no conversion
	 * happens when either changes.
	 */
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	/**
	 * A BigDecimal allows fractional quantities such as 2.5; the unit lives separately in
	 * partsnameNumunit.
	 */
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getPackageRemark() {
		return packageRemark;
	}

	public void setPackageRemark(String packageRemark) {
		this.packageRemark = packageRemark;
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

	/**
	 * Stored as given with no check, so null or an empty string is accepted.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored Date instance itself, so calling setTime on the result changes this
	 * package's gmtUse.
	 */
	public Date getGmtUse() {
		return gmtUse;
	}

	/**
	 * Keeps the caller's Date object; mutating it afterwards changes the stored value too.
	 */
	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
	}

	public Date getGmtVaild() {
		return gmtVaild;
	}

	/**
	 * Same sharing as setGmtUse: the passed Date is kept by reference, and nothing checks it
	 * against gmtUse.
	 */
	public void setGmtVaild(Date gmtVaild) {
		this.gmtVaild = gmtVaild;
	}

	public String getPackageType() {
		return packageType;
	}

	public void setPackageType(String packageType) {
		this.packageType = packageType;
	}

	/**
	 * goodsPacgemoney has no ColumnName annotation, unlike most fields here.
	 */
	public BigDecimal getGoodsPacgemoney() {
		return goodsPacgemoney;
	}

	public void setGoodsPacgemoney(BigDecimal goodsPacgemoney) {
		this.goodsPacgemoney = goodsPacgemoney;
	}

	/**
	 * goodsInmoney has no ColumnName annotation and is not tied to packageFare; the two are set
	 * separately.
	 */
	public BigDecimal getGoodsInmoney() {
		return goodsInmoney;
	}

	public void setGoodsInmoney(BigDecimal goodsInmoney) {
		this.goodsInmoney = goodsInmoney;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	/**
	 * memberMcode and memberMname form another independent code and name pair.
	 */
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	/**
	 * The JavaBeans property name follows the getter, so anything mapping by property name must
	 * use the spelling jdOderId.
	 */
	public String getJdOderId() {
		return jdOderId;
	}

	/**
	 * Stored as given; nothing checks it against the package's other identifiers.
	 */
	public void setJdOderId(String jdOderId) {
		this.jdOderId = jdOderId;
	}

}
