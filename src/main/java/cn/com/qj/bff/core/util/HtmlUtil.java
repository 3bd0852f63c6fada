/*
 * Static helper that flattens multi-valued request parameters into a single-valued map.
 */
package cn.com.qj.bff.core.util;

import java.util.HashMap;
import java.util.Map;

public class HtmlUtil {

	/**
	 * 请求参数转为查询条件：一个值的参数取其值，多个值的以逗号连接
	 */
	public static Map<String, Object> tranMap(Map<String, String[]> parameterMap) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
			// String.join leaves one value unchanged, so {a=[x]} gives a=x and {a=[x,y]} gives
			// a=x,y; an empty array gives an empty string.
			map.put(entry.getKey(), String.join(",", entry.getValue()));
		}
		return map;
	}
}
