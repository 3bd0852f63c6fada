/*
 * Controllers extend this class for shared helpers that read request values, resolve the session
 * from a ticket, and build parameter maps. makeMapParam calls assemMapParam, which starts from all
 * request parameters through getQueryMapParams and then sets tenantCode. assemMapMemberParam also
 * requires a session and overwrites memberCode from it. Subclasses must implement getContext.
 */
package cn.com.qj.bff.springmvc;

import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.util.HtmlUtil;

import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

/**
 * 控制器基类：请求上下文（租户、应用、渠道、会员等取请求参数，没有则取同名请求头）与登录会话
 */
public abstract class SpringmvcController {

	/** 登录票据：Cookie 或请求头，缓存中以票据为键存放 UserSession 的 JSON */
	public static final String TICKET = "ticket";

	/**
	 * Uses getClass(), so log lines carry the runtime subclass name, not this base class.
	 */
	protected final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Each concrete subclass must supply this; nothing in this class calls it.
	 */
	protected abstract String getContext();

	/**
	 * A blank parameter falls back to the header of the same name, so ?tenantCode= with header
	 * tenantCode T1 gives T1; with neither present the result is null.
	 */
	protected String getRequestValue(HttpServletRequest request, String name) {
		String value = request.getParameter(name);
		return StringUtils.isBlank(value) ? request.getHeader(name) : value;
	}

	protected String getTenantCode(HttpServletRequest request) {
		return getRequestValue(request, "tenantCode");
	}

	protected String getProappCode(HttpServletRequest request) {
		return getRequestValue(request, "proappCode");
	}

	protected String getOauthEnvCode(HttpServletRequest request) {
		return getRequestValue(request, "oauthEnvCode");
	}

	protected String getTginfoCode(HttpServletRequest request) {
		return getRequestValue(request, "tginfoCode");
	}

	/**
	 * getTginfoChannel, getPmChannel and getNowChannel all read channelCode, so for one request
	 * they always return the same value.
	 */
	protected String getTginfoChannel(HttpServletRequest request) {
		return getRequestValue(request, "channelCode");
	}

	protected String getPmChannel(HttpServletRequest request) {
		return getRequestValue(request, "channelCode");
	}

	protected String getNowChannel(HttpServletRequest request) {
		return getRequestValue(request, "channelCode");
	}

	protected String getMemberCcode(HttpServletRequest request) {
		return getRequestValue(request, "memberCcode");
	}

	protected String getTenantMemberCode(HttpServletRequest request) {
		return getRequestValue(request, "memberCode");
	}

	/**
	 * X-Forwarded-For may list several comma-separated hops; only the first is taken and trimmed,
	 * so "A, B" gives A. Without the header, the connection's remote address is used.
	 */
	protected String getClientIp(HttpServletRequest request) {
		String forwarded = request.getHeader("X-Forwarded-For");
		return StringUtils.isBlank(forwarded) ? request.getRemoteAddr() : forwarded.split(",")[0].trim();
	}

	protected UserSession getUserSession(HttpServletRequest request) {
		// The header gives the first candidate; any cookie named ticket then replaces it, and when
		// there are several such cookies the last one read wins.
		String ticket = request.getHeader(TICKET);
		if (null != request.getCookies()) {
			for (Cookie cookie : request.getCookies()) {
				if (TICKET.equals(cookie.getName())) {
					ticket = cookie.getValue();
				}
			}
		}
		// Without a ticket there is no session, and null is returned before the cache is touched.
		if (StringUtils.isBlank(ticket)) {
			return null;
		}
		// The ticket is the cache key; the JSON stored under it is bound to a UserSession.
		return JsonUtil.buildNormalBinder().getJsonToObject(DisUtil.getRemot(ticket), UserSession.class);
	}

	protected Map<String, Object> getQueryMapParams(HttpServletRequest request) {
		// HtmlUtil.tranMap turns the String-to-String[] parameter map into the map that the
		// builders below add entries to, so it must come back mutable.
		return HtmlUtil.tranMap(request.getParameterMap());
	}

	protected Map<String, Object> assemMapParam(HttpServletRequest request) {
		Map<String, Object> map = getQueryMapParams(request);
		// tenantCode is always overwritten with getTenantCode's result, so a header value beats a
		// blank parameter, and the key is present even when its value is null.
		map.put("tenantCode", getTenantCode(request));
		return map;
	}

	/**
	 * Gives the same result as assemMapParam; subclasses can override either one.
	 */
	protected Map<String, Object> makeMapParam(HttpServletRequest request) {
		return assemMapParam(request);
	}

	protected Map<String, Object> assemMapMemberParam(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		// Without a session, the whole result is null rather than a map lacking memberCode, so
		// callers must check for null before using it.
		if (null == userSession) {
			return null;
		}
		Map<String, Object> map = assemMapParam(request);
		// memberCode comes from the session's userPcode and replaces any memberCode the request
		// sent, so a caller cannot pick another member.
		map.put("memberCode", userSession.getUserPcode());
		return map;
	}
}
