/*
 * BaseDomain subclass with a promotion's codes (promotionCode, pbCode, couponBatchCode), its name,
 * an end time and an Integer promotionFrequency. PmPromotionReDomain extends it with discount and
 * range lists.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class PmPromotionDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 3667843499152960800L;

	private String promotionCode;

	private String promotionName;

	private String pbCode;

	private String couponBatchCode;

	/**
	 * java.util.Date is mutable, and the getter and setter pass the same instance, so changing a
	 * returned Date changes this bean.
	 */
	private Date promotionEndtime;

	/**
	 * Integer, so null means unset; no range is enforced.
	 */
	private Integer promotionFrequency;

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

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	public String getCouponBatchCode() {
		return couponBatchCode;
	}

	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}

	public Date getPromotionEndtime() {
		return promotionEndtime;
	}

	public void setPromotionEndtime(Date promotionEndtime) {
		this.promotionEndtime = promotionEndtime;
	}

	public Integer getPromotionFrequency() {
		return promotionFrequency;
	}

	public void setPromotionFrequency(Integer promotionFrequency) {
		this.promotionFrequency = promotionFrequency;
	}
}
