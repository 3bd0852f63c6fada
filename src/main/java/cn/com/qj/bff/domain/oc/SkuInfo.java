/*
 * Declares only a serialVersionUID, so an instance carries no data of its own.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

public class SkuInfo implements Serializable {

	private static final long serialVersionUID = -1146077295382899385L;
}
