package cn.com.qj.bff.domain.wl;

import java.io.Serializable;

/**
 * Adds nothing to WlFreightExpallDomain beyond its own serialVersionUID.
 */
public class WlFreightExpallReDomain extends WlFreightExpallDomain implements Serializable {

	private static final long serialVersionUID = -586463030802930944L;
}
