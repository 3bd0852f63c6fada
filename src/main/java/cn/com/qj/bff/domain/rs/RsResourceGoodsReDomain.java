/*
 * Adds no fields of its own, so instances carry only what BaseDomain provides.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsResourceGoodsReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -3412648029771669222L;
}
