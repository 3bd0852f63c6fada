/*
 * A HashMap that also carries an ESB interface code; HtmlBaseServiceImpl posts the code as the api
 * field and each entry as a further form field.
 */
package cn.com.qj.bff.common.send;

import java.util.HashMap;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

/**
 * 发往ESB的一次调用：接口代码（系统.资源.方法）与参数
 */
public class PostParamMap<K, V> extends HashMap<K, V> {

	private static final long serialVersionUID = 1L;

	/**
	 * Set only in the constructor and never changed, so one instance always addresses one
	 * interface.
	 */
	private final String apiCode;

	public PostParamMap(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiCode() {
		return apiCode;
	}

	public void putParam(K key, V value) {
		put(key, value);
	}

	@SuppressWarnings("unchecked")
	public void putParamToJson(K key, Object value) {
		// Stores the JSON text of the value, not the object, so send later posts that string; the
		// unchecked cast puts a String into the map whatever V is.
		put(key, (V) JsonUtil.buildNormalBinder().toJson(value));
	}
}
