/*
 * BaseDomain subclass for one package in a shopping: its own shoppingpackgeCode, the parent
 * shoppingCode, BigDecimal totals and a list of OcShoppingGoodsDomain lines. It sits between
 * OcShoppingReDomain and the goods lines and has no logic.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OcShoppingpackgeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -2710643736215022197L;

	private String shoppingpackgeCode;

	/**
	 * Refers to the parent shopping by code only; no OcShoppingDomain object is held.
	 */
	private String shoppingCode;

	/**
	 * Stored, not derived from shoppingGoodsList: two lines with goodsCamount 1 and 2 do not set
	 * goodsNum to 3 here.
	 */
	private BigDecimal goodsNum;

	private BigDecimal goodsWeight;

	private BigDecimal goodsMoney;

	private BigDecimal pricesetRefrice;

	/**
	 * Declared as OcShoppingGoodsDomain, so a Jackson read fills only that class's fields;
	 * dataState and the other fields of OcShoppingGoodsReDomain are not populated.
	 */
	private List<OcShoppingGoodsDomain> shoppingGoodsList;

	public String getShoppingpackgeCode() {
		return shoppingpackgeCode;
	}

	public void setShoppingpackgeCode(String shoppingpackgeCode) {
		this.shoppingpackgeCode = shoppingpackgeCode;
	}

	public String getShoppingCode() {
		return shoppingCode;
	}

	public void setShoppingCode(String shoppingCode) {
		this.shoppingCode = shoppingCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public List<OcShoppingGoodsDomain> getShoppingGoodsList() {
		return shoppingGoodsList;
	}

	public void setShoppingGoodsList(List<OcShoppingGoodsDomain> shoppingGoodsList) {
		this.shoppingGoodsList = shoppingGoodsList;
	}
}
