/*
 * A serializable BaseDomain subtype with no fields of its own; only a serialization id is
 * declared.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OcContractGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -2814409114471009789L;
}
