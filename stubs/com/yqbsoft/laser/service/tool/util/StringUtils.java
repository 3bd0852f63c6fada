/*
 * Stand-in for the maker's StringUtils (com.yqbsoft.laser), written from its callers in this project,
 * which pass strings and numbers alike.
 */
package com.yqbsoft.laser.service.tool.util;

public class StringUtils {

	public static boolean isBlank(Object value) {
		return null == value || value.toString().trim().isEmpty();
	}

	public static boolean isNotBlank(Object value) {
		return !isBlank(value);
	}
}
