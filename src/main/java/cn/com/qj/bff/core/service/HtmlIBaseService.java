/*
 * Contract for calling ESB interfaces described by a PostParamMap; each method fixes the shape the
 * reply is read into: result bean, single object, paged result, list or string-keyed map.
 */
package cn.com.qj.bff.core.service;

import java.util.List;
import java.util.Map;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/**
 * 调用ESB服务
 */
public interface HtmlIBaseService {

	/**
	 * Of these methods, this is the one whose implementation in HtmlBaseServiceImpl never returns
	 * null.
	 */
	HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap);

	<T> T senReObject(PostParamMap<String, Object> pmap, Class<T> clazz);

	<T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz);

	<T> List<T> sendReList(PostParamMap<String, Object> pmap, Class<T> clazz);

	<T> Map<String, T> sendReMap(PostParamMap<String, Object> pmap, Class<T> clazz);
}
