/*
 * Holds one SKU code on top of the BaseDomain fields, through a plain getter and setter that do no
 * checking.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsGoodsRelReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 367814685389922006L;

	private String skuCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
}
