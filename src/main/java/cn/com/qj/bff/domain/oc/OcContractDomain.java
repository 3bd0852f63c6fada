/*
 * BaseDomain subclass carrying a contractBillcode, two BigDecimal values (dataBmoney and goodsNum)
 * and a tenantCode, with accessors only.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcContractDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -3026239342489546536L;

	private String contractBillcode;

	/**
	 * BigDecimal keeps money exact; equals treats 10.0 and 10.00 as different, so compare amounts
	 * with compareTo.
	 */
	private BigDecimal dataBmoney;

	/**
	 * Also BigDecimal, so fractional counts can be stored exactly.
	 */
	private BigDecimal goodsNum;

	/**
	 * Nullable String; nothing here requires a tenant to be set.
	 */
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
