/*
 * Holds one gift-to-goods relation record: the relation and gift codes, the linked goods and SKU,
 * supplier and seller, three prices, weight, quantity, picture locations and app and tenant codes.
 * Every instance field except giftRelId carries a @ColumnName label in Chinese. Each field has a
 * plain getter and setter with no checks or defaults, so any field may be null until set. It
 * extends BaseDomain and implements Serializable.
 */
package cn.com.qj.bff.domain.gt;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 卡券商品关系
 * 
 */

public class GtGiftRelDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serial version: if this number changes, objects serialized with the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -3932144552147795643L;

	/** ID */
	private Integer giftRelId;

	/** 代码 */
	@ColumnName("代码")
	private String giftRelCode;

	/** 代码 */
	@ColumnName("代码")
	private String giftCode;

	/** 关联商品代码 */
	@ColumnName("关联商品代码")
	private String goodsCode;

	/** 商品名称 */
	@ColumnName("商品名称")
	private String goodsName;

	/** SKU代码 */
	@ColumnName("SKU代码")
	private String skuCode;

	/** SKU名称 */
	@ColumnName("SKU名称")
	private String skuName;

	/** 供应商代码 */
	@ColumnName("供应商代码")
	private String memberCcode;

	/** 供应商名称 */
	@ColumnName("供应商名称")
	private String memberCname;

	/** 货号 */
	@ColumnName("货号")
	private String skuNo;

	/** 显示货号 */
	@ColumnName("显示货号")
	private String skuShowno;

	/** 销售价 */
	@ColumnName("销售价")
	private BigDecimal pricesetNprice;

	/** 市场价 */
	@ColumnName("市场价")
	private BigDecimal pricesetMakeprice;

	/** 销售底价 */
	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;

	/** 重量 */
	@ColumnName("重量")
	private BigDecimal goodsWeight;

	/** 数量 */
	@ColumnName("数量")
	private BigDecimal goodsNum;

	/** 图片地址URL */
	@ColumnName("图片地址URL")
	private String dataPic;

	/** 图片物理地址 */
	@ColumnName("图片物理地址")
	private String dataPicpath;

	/** 卖家代码 */
	@ColumnName("卖家代码")
	private String memberCode;

	/** 卖家名称 */
	@ColumnName("卖家名称")
	private String memberName;

	/** appcode */
	@ColumnName("appcode")
	private String appmanageIcode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Sort value, boxed, so it is null when unset and any code that unboxes it must check first.
	 */
	@ColumnName("排序")
	private Integer dataSort;

	/**
	 * Free-text description of the linked goods, labelled 资源描述.
	 */
	@ColumnName("资源描述")
	private String goodsWebremark;
	
	/**
	 * Goods property value, stored as given with no check against a fixed set of values.
	 */
	@ColumnName("物资属性")
	private String goodsProperty;

	/**
	 * The accessors from here to the end only read or write their field, so they accept null and
	 * repeated calls simply overwrite.
	 */
	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}

	public String getGoodsWebremark() {
		return goodsWebremark;
	}

	public void setGoodsWebremark(String goodsWebremark) {
		this.goodsWebremark = goodsWebremark;
	}

	public Integer getDataSort() {
		return dataSort;
	}

	public void setDataSort(Integer dataSort) {
		this.dataSort = dataSort;
	}

	public Integer getGiftRelId() {
		return giftRelId;
	}

	public void setGiftRelId(Integer giftRelId) {
		this.giftRelId = giftRelId;
	}

	public String getGiftRelCode() {
		return giftRelCode;
	}

	public void setGiftRelCode(String giftRelCode) {
		this.giftRelCode = giftRelCode;
	}

	/**
	 * giftRelCode and giftCode carry the same 代码 label, so only the field names tell them apart.
	 */
	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	/**
	 * The three prices are independent BigDecimal values and no ordering between them is enforced.
	 * Because BigDecimal is immutable, sharing the stored reference cannot change the price.
	 */
	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	/**
	 * Weight is a BigDecimal with no unit or scale fixed here.
	 */
	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	/**
	 * Quantity is a BigDecimal, so it can hold a fractional value such as 1.5 as well as whole
	 * counts.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	/**
	 * dataPic holds the picture URL and dataPicpath the physical path, and neither is derived from
	 * the other.
	 */
	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getDataPicpath() {
		return dataPicpath;
	}

	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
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

	/**
	 * appmanageIcode and tenantCode are carried through unchanged.
	 */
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

	/**
	 * memberCcode and memberCname hold the supplier, separate from the seller in memberCode and
	 * memberName, and nothing keeps the two pairs in step.
	 */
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
}
