/*
 * BaseDomain subclass with an Integer promotionInId, the promotionCode and promotionName it refers
 * to, a promotionInType, a pbCode, an Integer activationMode, and channel and tenant codes. It has
 * plain accessors and no logic.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PmPromotionInDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -1568672327019128600L;

	private Integer promotionInId;

	/**
	 * promotionCode, promotionName and pbCode repeat values also held on PmPromotionDomain;
	 * nothing here keeps the copies in step.
	 */
	private String promotionCode;

	private String promotionName;

	/**
	 * A free String; no allowed set of types is enforced.
	 */
	private String promotionInType;

	private String pbCode;

	/**
	 * Integer rather than int, so null stays distinct from 0, and no range is checked.
	 */
	private Integer activationMode;

	private String channelCode;

	private String tenantCode;

	public Integer getPromotionInId() {
		return promotionInId;
	}

	public void setPromotionInId(Integer promotionInId) {
		this.promotionInId = promotionInId;
	}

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

	public String getPromotionInType() {
		return promotionInType;
	}

	public void setPromotionInType(String promotionInType) {
		this.promotionInType = promotionInType;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	public Integer getActivationMode() {
		return activationMode;
	}

	public void setActivationMode(Integer activationMode) {
		this.activationMode = activationMode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
