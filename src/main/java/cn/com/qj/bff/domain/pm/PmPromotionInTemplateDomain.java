/*
 * Serializable bean, not a BaseDomain, combining a promotion's code and name, a title, one
 * discAmount and a goods list of PmPromotionRangelistTemplateDomain entries. Where
 * PmPromotionReDomain keeps a list of PmPromotionDiscountDomain, this class holds a single
 * discAmount.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PmPromotionInTemplateDomain implements Serializable {

	private static final long serialVersionUID = 3167275638275747714L;

	private String promotionCode;

	private String promotionName;

	private String title;

	/**
	 * One BigDecimal with no sign or scale check.
	 */
	private BigDecimal discAmount;

	/**
	 * Exposed as the property goods; the list is stored by reference and may be null or empty.
	 */
	private List<PmPromotionRangelistTemplateDomain> goods;

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public BigDecimal getDiscAmount() {
		return discAmount;
	}

	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}

	public List<PmPromotionRangelistTemplateDomain> getGoods() {
		return goods;
	}

	public void setGoods(List<PmPromotionRangelistTemplateDomain> goods) {
		this.goods = goods;
	}
}
