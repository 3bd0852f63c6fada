/*
 * Extends OcShoppingDomain with BigDecimal totals and a list of OcShoppingpackgeDomain, so one
 * object holds a shopping, its packages and, through each package, its goods lines.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OcShoppingReDomain extends OcShoppingDomain implements Serializable {

	private static final long serialVersionUID = -533446135244924212L;

	/**
	 * The totals are stored, not computed: nothing here sums the package or goods figures, so they
	 * can disagree with the list when set separately.
	 */
	private BigDecimal shoppingCamount;

	private BigDecimal shoppingCweight;

	private BigDecimal goodsMoney;

	private BigDecimal pricesetRefrice;

	/**
	 * The property is named shoppingpackageList, with an a, while the element type is spelled
	 * OcShoppingpackgeDomain; the accessor names fix the mapped property name.
	 */
	private List<OcShoppingpackgeDomain> shoppingpackageList;

	public BigDecimal getShoppingCamount() {
		return shoppingCamount;
	}

	public void setShoppingCamount(BigDecimal shoppingCamount) {
		this.shoppingCamount = shoppingCamount;
	}

	public BigDecimal getShoppingCweight() {
		return shoppingCweight;
	}

	public void setShoppingCweight(BigDecimal shoppingCweight) {
		this.shoppingCweight = shoppingCweight;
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

	public List<OcShoppingpackgeDomain> getShoppingpackageList() {
		return shoppingpackageList;
	}

	/**
	 * Stores the given list reference as is; null or an empty list is accepted.
	 */
	public void setShoppingpackageList(List<OcShoppingpackgeDomain> shoppingpackageList) {
		this.shoppingpackageList = shoppingpackageList;
	}
}
