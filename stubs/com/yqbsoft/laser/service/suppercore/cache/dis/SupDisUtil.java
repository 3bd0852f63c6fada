/*
 * Stand-in for the maker's cache client SupDisUtil (com.yqbsoft.laser), written from its callers in this project:
 * the same Redis as DisUtil; getMapJson reads a hash field as JSON.
 */
package com.yqbsoft.laser.service.suppercore.cache.dis;

import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

public class SupDisUtil {

	public static String getRemot(String key) {
		return DisUtil.getRemot(key);
	}

	public static void set(String key, String value) {
		DisUtil.set(key, value);
	}

	public static <T> T getMapJson(String key, String field, Class<T> clazz) {
		return JsonUtil.buildNormalBinder().getJsonToObject(DisUtil.getMap(key, field), clazz);
	}
}
