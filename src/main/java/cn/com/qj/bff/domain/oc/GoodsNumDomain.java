/*
 * Serializable bean of four values for one shopping goods entry: the shoppingGoodsId, an amount, a
 * goodWeight and a goodsDay string.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsNumDomain implements Serializable {

	private static final long serialVersionUID = -651203574895259915L;

	/**
	 * Shares its name with the shoppingGoodsId field of OcShoppingGoodsDomain; nothing in this
	 * class links the two.
	 */
	private Integer shoppingGoodsId;

	/**
	 * BigDecimal keeps values such as 1.5 exact; compare with compareTo, since equals also checks
	 * scale (1.0 differs from 1.00).
	 */
	private BigDecimal amount;

	private BigDecimal goodWeight;

	/**
	 * Kept as a String, so no date parsing or format check happens here.
	 */
	private String goodsDay;

	public Integer getShoppingGoodsId() {
		return shoppingGoodsId;
	}

	public void setShoppingGoodsId(Integer shoppingGoodsId) {
		this.shoppingGoodsId = shoppingGoodsId;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getGoodWeight() {
		return goodWeight;
	}

	public void setGoodWeight(BigDecimal goodWeight) {
		this.goodWeight = goodWeight;
	}

	public String getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(String goodsDay) {
		this.goodsDay = goodsDay;
	}
}
