/*
 * Stand-in for the maker's MapUtil (com.yqbsoft.laser), written from its callers in this project.
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.Map;

public class MapUtil {

	public static boolean isNotEmpty(Map<?, ?> map) {
		return null != map && !map.isEmpty();
	}
}
