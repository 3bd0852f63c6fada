/*
 * BaseDomain subclass with one BigDecimal discAmount; PmPromotionReDomain holds a list of these.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmPromotionDiscountDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1724322089114600135L;

	/**
	 * No sign or range check; compare with compareTo, since equals also weighs scale.
	 */
	private BigDecimal discAmount;

	public BigDecimal getDiscAmount() {
		return discAmount;
	}

	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}
}
