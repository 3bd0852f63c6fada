/*
 * Every service shown extends this class; getClass() gives each logger its subclass's name.
 */
package cn.com.qj.bff.service.oc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import cn.com.qj.bff.core.service.HtmlIBaseService;

/**
 * 服务基类：经 htmlIBaseService 调用ESB
 */
public abstract class OcService {

	protected final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Injected by Spring; an instance made with new leaves it null.
	 */
	@Autowired
	protected HtmlIBaseService htmlIBaseService;
}
