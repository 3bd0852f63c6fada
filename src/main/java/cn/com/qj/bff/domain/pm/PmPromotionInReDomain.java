/*
 * A serializable subtype of PmPromotionInDomain that adds nothing beyond its serialization id.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

public class PmPromotionInReDomain extends PmPromotionInDomain implements Serializable {

	private static final long serialVersionUID = 1698129939222756607L;
}
