/*
 * Spring service that turns a PostParamMap into a form POST to the configured ESB URL and reads
 * the JSON reply with Jackson. Each public method picks an answer label and a Jackson JavaType,
 * then delegates to the private send, which flattens the map to strings, posts it and parses the
 * body. Any transport or parsing exception is logged and turned into null; only sendMesReBean
 * replaces that null with an error result.
 */
package cn.com.qj.bff.core.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.WebUtils;

/**
 * 以表单 POST 调用ESB（api 为接口代码，其余为参数），读取返回的JSON
 */
@Service
public class HtmlBaseServiceImpl implements HtmlIBaseService {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * One mapper from JsonUtil's normal binder serves every call; a configured Jackson
	 * ObjectMapper can be shared across threads for reading, which suits this singleton service.
	 */
	private final ObjectMapper mapper = JsonUtil.buildNormalBinder().getMapper();

	@Value("${esb.url}")
	private String esbUrl;

	private Object send(PostParamMap<String, Object> pmap, String answer, JavaType type) {
		// Built fresh for each call; api and answer go in first, so an entry in pmap with the key
		// api or answer overwrites them.
		Map<String, String> params = new HashMap<String, String>();
		params.put("api", pmap.getApiCode());
		params.put("answer", answer);
		for (Map.Entry<String, Object> entry : pmap.entrySet()) {
			// String.valueOf turns any non-String into its text, e.g. Integer 5 becomes "5"; a
			// null value stays null instead of becoming the text "null".
			params.put(entry.getKey(), null == entry.getValue() ? null : String.valueOf(entry.getValue()));
		}
		try {
			String json = WebUtils.doPost(esbUrl, params, 10000, 60000);
			return mapper.readValue(json, type);
		} catch (Exception e) {
			logger.error("esb." + pmap.getApiCode(), e);
			return null;
		}
	}

	@Override
	public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
		// readValue with this JavaType yields an HtmlJsonReBean, null, or an exception, so the
		// cast only sees that type or null.
		HtmlJsonReBean reBean = (HtmlJsonReBean) send(pmap, "mes", mapper.constructType(HtmlJsonReBean.class));
		// A failed call becomes an ERRORCODE result whose msg is the api code plus " failed", so
		// this method never returns null.
		return null == reBean ? new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, pmap.getApiCode() + " failed") : reBean;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T senReObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
		// No fallback: null comes back on any failure and also when the reply body is the JSON
		// literal null.
		return (T) send(pmap, "object", mapper.constructType(clazz));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
		// A parametric type lets Jackson read the generic contents as clazz instead of leaving
		// them as generic maps.
		return (SupQueryResult<T>) send(pmap, "page", mapper.getTypeFactory().constructParametricType(SupQueryResult.class, clazz));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> List<T> sendReList(PostParamMap<String, Object> pmap, Class<T> clazz) {
		// Collection type so each element is read as clazz; null on failure, as with the other
		// readers.
		return (List<T>) send(pmap, "list", mapper.getTypeFactory().constructCollectionType(List.class, clazz));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> Map<String, T> sendReMap(PostParamMap<String, Object> pmap, Class<T> clazz) {
		// Keys are read as String and values as clazz; null on failure.
		return (Map<String, T>) send(pmap, "map", mapper.getTypeFactory().constructMapType(Map.class, String.class, clazz));
	}
}
