/*
 * Adds goodsDataState and goodsSupplynum to the fields inherited from GtGiftRelDomain; accessors
 * only.
 */
package cn.com.qj.bff.domain.gt;

import java.io.Serializable;
import java.math.BigDecimal;

public class GtGiftRelReDomain extends GtGiftRelDomain implements Serializable {

	private static final long serialVersionUID = -2875293200062377941L;

	private Integer goodsDataState;

	/**
	 * BigDecimal holds the supply number exactly, fractional values included, where a double would
	 * round.
	 */
	private BigDecimal goodsSupplynum;

	public Integer getGoodsDataState() {
		return goodsDataState;
	}

	public void setGoodsDataState(Integer goodsDataState) {
		this.goodsDataState = goodsDataState;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}
}
