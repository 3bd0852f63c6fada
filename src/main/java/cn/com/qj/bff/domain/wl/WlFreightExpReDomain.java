package cn.com.qj.bff.domain.wl;

import java.io.Serializable;

/**
 * Adds nothing to WlFreightExpDomain beyond its own serialVersionUID.
 */
public class WlFreightExpReDomain extends WlFreightExpDomain implements Serializable {

	private static final long serialVersionUID = 1945469455193713042L;
}
