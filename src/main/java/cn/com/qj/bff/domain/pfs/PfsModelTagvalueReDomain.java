/*
 * A serializable subtype of PfsModelTagvalueDomain that adds nothing beyond its serialization id.
 */
package cn.com.qj.bff.domain.pfs;

import java.io.Serializable;

public class PfsModelTagvalueReDomain extends PfsModelTagvalueDomain implements Serializable {

	private static final long serialVersionUID = -1295574776892591065L;
}
