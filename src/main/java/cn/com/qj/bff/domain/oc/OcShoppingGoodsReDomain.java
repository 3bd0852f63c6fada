/*
 * Extends OcShoppingGoodsDomain with a dataState, a goodsSupplynum and a shoppingGoodsPm string;
 * it inherits every field of the goods line and adds no logic.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcShoppingGoodsReDomain extends OcShoppingGoodsDomain implements Serializable {

	private static final long serialVersionUID = 3120064639642359190L;

	/**
	 * Integer state code; null when unset, and no range is checked.
	 */
	private Integer dataState;

	/**
	 * BigDecimal like the inherited goodsCamount, so the two can be compared with compareTo
	 * without loss of precision.
	 */
	private BigDecimal goodsSupplynum;

	private String shoppingGoodsPm;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public String getShoppingGoodsPm() {
		return shoppingGoodsPm;
	}

	public void setShoppingGoodsPm(String shoppingGoodsPm) {
		this.shoppingGoodsPm = shoppingGoodsPm;
	}
}
