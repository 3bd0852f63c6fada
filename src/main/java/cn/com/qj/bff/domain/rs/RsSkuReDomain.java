/*
 * Carries one SKU record, the type RsSkuService.getSkuByCode returns and
 * SearchengineService.findReSkuListBySkuCode lists; all ten fields are plain properties with no
 * defaults or checks, so each is null until set.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RsSkuReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1099561980690496310L;

	private String skuCode;

	private String skuName;

	private String goodsCode;

	private String goodsName;

	private String goodsPro;

	private String dataPic;

	/**
	 * BigDecimal keeps the price exact; compare values with compareTo, since equals also weighs
	 * scale, so 10.0 and 10.00 are unequal.
	 */
	private BigDecimal pricesetNprice;

	/**
	 * The supply number is a BigDecimal too, so fractional quantities such as 1.5 survive without
	 * rounding.
	 */
	private BigDecimal goodsSupplynum;

	/**
	 * Boxed Integer: reading a null value into an int unboxes it and throws NullPointerException.
	 */
	private Integer dataOpbillstate;

	private String tenantCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
