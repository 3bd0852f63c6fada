/*
 * A serializable subtype of OcContractDomain that adds nothing beyond its serialization id.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

public class OcContractReDomain extends OcContractDomain implements Serializable {

	private static final long serialVersionUID = 3102228744887297882L;
}
