/*
 * Extends PmPromotionDomain with two lists: discount entries, and range entries of goodsCode and
 * skuCode.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import java.util.List;

public class PmPromotionReDomain extends PmPromotionDomain implements Serializable {

	private static final long serialVersionUID = -3261368302312833736L;

	/**
	 * Both lists are stored by reference, so changing a list after passing it in changes this
	 * bean's contents.
	 */
	private List<PmPromotionDiscountDomain> pmPromotionDiscountList;

	/**
	 * Elements reuse PmPromotionRangelistTemplateDomain, the same type as the goods list in
	 * PmPromotionInTemplateDomain.
	 */
	private List<PmPromotionRangelistTemplateDomain> pmPromotionRangeList;

	public List<PmPromotionDiscountDomain> getPmPromotionDiscountList() {
		return pmPromotionDiscountList;
	}

	public void setPmPromotionDiscountList(List<PmPromotionDiscountDomain> pmPromotionDiscountList) {
		this.pmPromotionDiscountList = pmPromotionDiscountList;
	}

	public List<PmPromotionRangelistTemplateDomain> getPmPromotionRangeList() {
		return pmPromotionRangeList;
	}

	public void setPmPromotionRangeList(List<PmPromotionRangelistTemplateDomain> pmPromotionRangeList) {
		this.pmPromotionRangeList = pmPromotionRangeList;
	}
}
