/*
 * BaseDomain subclass for one goods line of a shopping: codes tying it to a shopping and a
 * package, the skuCode and goodsType, member, channel and tenant codes, BigDecimal quantities and
 * prices, a goodsDay, a checkState and a promotionCode. OcShoppingpackgeDomain holds a list of
 * these, and OcShoppingGoodsReDomain extends it. There is no logic: every field is a nullable
 * wrapper or String with plain accessors.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcShoppingGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -2155044242747779381L;

	/**
	 * Integer id; GoodsNumDomain carries a field of the same name.
	 */
	private Integer shoppingGoodsId;

	/**
	 * shoppingCode and shoppingpackgeCode repeat the codes on OcShoppingDomain and
	 * OcShoppingpackgeDomain; nothing here checks that they agree with those objects.
	 */
	private String shoppingCode;

	/**
	 * Spelled shoppingpackge in the field and both accessors, matching OcShoppingpackgeDomain;
	 * this is the property name any bean-based mapping sees.
	 */
	private String shoppingpackgeCode;

	private String skuCode;

	private String goodsType;

	private String memberCcode;

	private String channelCode;

	private String memberBcode;

	private String tenantCode;

	/**
	 * goodsCamount and goodsCweight are BigDecimal, so fractional quantities and weights are held
	 * exactly.
	 */
	private BigDecimal goodsCamount;

	private BigDecimal goodsCweight;

	/**
	 * pricesetNprice and pricesetRefrice are stored side by side; no rule between the two prices
	 * is enforced here.
	 */
	private BigDecimal pricesetNprice;

	/**
	 * Spelled Refrice; OcShoppingReDomain and OcShoppingpackgeDomain use the same property name.
	 */
	private BigDecimal pricesetRefrice;

	/**
	 * A plain String, not a date type, so nothing parses or checks its format.
	 */
	private String goodsDay;

	/**
	 * Integer code with no range check; null means unset.
	 */
	private Integer checkState;

	/**
	 * String code; PmPromotionDomain and PmPromotionInDomain carry fields of the same name.
	 */
	private String promotionCode;

	public Integer getShoppingGoodsId() {
		return shoppingGoodsId;
	}

	public void setShoppingGoodsId(Integer shoppingGoodsId) {
		this.shoppingGoodsId = shoppingGoodsId;
	}

	public String getShoppingCode() {
		return shoppingCode;
	}

	public void setShoppingCode(String shoppingCode) {
		this.shoppingCode = shoppingCode;
	}

	public String getShoppingpackgeCode() {
		return shoppingpackgeCode;
	}

	public void setShoppingpackgeCode(String shoppingpackgeCode) {
		this.shoppingpackgeCode = shoppingpackgeCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public String getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(String goodsDay) {
		this.goodsDay = goodsDay;
	}

	public Integer getCheckState() {
		return checkState;
	}

	public void setCheckState(Integer checkState) {
		this.checkState = checkState;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
}
