/*
 * Serializable pair of goodsCode and skuCode. It is the element type of the goods list in
 * PmPromotionInTemplateDomain and of pmPromotionRangeList in PmPromotionReDomain.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

public class PmPromotionRangelistTemplateDomain implements Serializable {

	private static final long serialVersionUID = -3179840925202370096L;

	private String goodsCode;

	/**
	 * Either code may be null; nothing requires both to be set.
	 */
	private String skuCode;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
}
