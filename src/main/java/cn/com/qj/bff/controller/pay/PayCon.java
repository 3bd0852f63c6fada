/*
 * Handles user payments: placing single, instalment and batch payment orders, confirming a
 * payment, recording settlement rows, and rendering a sample payment page. The three order
 * endpoints validate the request, build an environment map with getEnvMap, ask PayService to
 * create the order, and attach the user's PAY channels to the returned PayInfo. paymentCommit
 * checks the trade's owner, each channel, the password and the total amount, in that order, before
 * it touches any data. Only after those checks does it update the contract invoice state, queue
 * settlement rows through saveSettlList on a shared thread pool, and send the participants to the
 * trade service. mockQj renders a page whose success or failure buttons post the trade status to
 * notify_url, and mockQjNotify forwards such a status from the server, but only to addresses under
 * payNotifyUrl.
 */
package cn.com.qj.bff.controller.pay;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcContractSubReDomain;
import cn.com.qj.bff.domain.oc.OcContractSublistDomain;
import cn.com.qj.bff.domain.pay.PayChannel;
import cn.com.qj.bff.domain.pay.PayCommit;
import cn.com.qj.bff.domain.pay.PayInfo;
import cn.com.qj.bff.domain.pte.BankHtmlForm;
import cn.com.qj.bff.domain.pte.PtePtfchannelReDomain;
import cn.com.qj.bff.domain.pte.PtePtradeParticipantDomain;
import cn.com.qj.bff.domain.pte.PtePtradeReDomain;
import cn.com.qj.bff.domain.pte.PtradeBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.pay.PayService;
import cn.com.qj.bff.service.pte.PtePtradeService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.com.qj.bff.springmvc.bean.CmsTginfo;
import cn.com.qj.bff.springmvc.bean.TmProappEnv;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import com.yqbsoft.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.util.HtmlUtils;
import org.springframework.web.util.JavaScriptUtils;

@Controller
@RequestMapping(value = "/web/pte/pay", name = "用户支付服务")
public class PayCon extends SpringmvcController {
	/**
	 * Prefix for every log key and error code in this controller, such as
	 * "pte.pay.con.paymentCommit.paywd".
	 */
	private static String CODE = "pte.pay.con";
	@Autowired
	private PtePtradeService ptePtradeService;
	@Autowired
	OcContractService ocContractService;
	@Autowired
	PayService payService;
	@Autowired
    UserService userService;
	/** 支付引擎的异步通知地址：示例支付的通知只发往此处 */
	@Value("${pay.notifyUrl}")
	private String payNotifyUrl;
	@Override
    protected String getContext() { return "pay";}

	/**
	 * Places an instalment order for one sub-contract of a contract and returns the order's
	 * PayInfo with the user's PAY channels attached. It returns null when either code is blank,
	 * the env code is blank, there is no session, or saveSubPay returns null. Unlike
	 * saveOrderToPay, it logs nothing in that last case.
	 */
	@RequestMapping(value = "saveOrderSubToPay.json", name = "分次支付下单")
	@ResponseBody
	public PayInfo saveOrderSubToPay(HttpServletRequest request, String contractBillcode, String contractSubCode) {
		// Both codes are required, because the instalment order is keyed by the contract and by
		// the sub-contract within it.
		if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractSubCode)){
			logger.error(CODE + ".saveOrderSubToPay.contractBillcode", "contractBillcode contractSubCode is null");
			return null;
		}
		// The env code is needed twice: it goes to the order itself, and it selects which pay
		// channels are offered.
		String oauthEnvCode = getOauthEnvCode(request);
		if(StringUtils.isBlank(oauthEnvCode)){
			logger.error(CODE + ".saveOrderSubToPay.oauthEnvCode", "oauthEnvCode is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		if(null == userSession){
			logger.error(CODE + ".saveOrderSubToPay.userSession", "userSession is null");
			return null;
		}
		Map<String,Object> envmap=getEnvMap(request);
		// The order belongs to the session's userPcode, not to any user code taken from the
		// request.
		PayInfo payInfo = payService.saveSubPay(envmap,userSession.getUserPcode(),contractBillcode,contractSubCode,oauthEnvCode,getTenantCode(request));
		if(null == payInfo){
			return null;
		}
		// Channels are loaded only after the order exists, so a failed order never triggers a
		// channel lookup.
		List<PayChannel> payChannelList = payService.getPayChannel(userSession,oauthEnvCode,getTenantCode(request),"PAY",getTginfoCode(request),getNowChannel(request),getProappCode(request),userSession.getUserOcode());
		payInfo.setPayChannelList(payChannelList);
		return payInfo;
	}

	/**
	 * 支付下单
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping(value = { "saveOrderToPay.json" }, name = "支付下单")
	@ResponseBody
	public PayInfo saveOrderToPay(HttpServletRequest request, String contractBillcode) {
		// Checks follow the same order as in the instalment endpoint: bill code, then env code,
		// then session, and each failure returns null.
		if(StringUtils.isBlank(contractBillcode)){
			logger.error(CODE + ".saveOrderToPay.contractBillcode", "contractBillcode is null");
			return null;
		}
		String oauthEnvCode = getOauthEnvCode(request);
		if(StringUtils.isBlank(oauthEnvCode)){
			logger.error(CODE + ".saveOrderToPay.oauthEnvCode", "oauthEnvCode is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		if(null == userSession){
			logger.error(CODE + ".saveOrderToPay.userSession", "userSession is null");
			return null;
		}
		Map<String,Object> envmap=getEnvMap(request);
		// Unlike the instalment variant, a null result here is logged before the method returns
		// null.
		PayInfo payInfo = payService.savePay(envmap,userSession.getUserPcode(),contractBillcode,oauthEnvCode,getTenantCode(request));
		if(null == payInfo){
			logger.error(CODE + ".saveOrderToPay.payInfo", "payInfo is null");
			return null;
		}
		List<PayChannel> payChannelList = payService.getPayChannel(userSession,oauthEnvCode,getTenantCode(request),"PAY",getTginfoCode(request),getNowChannel(request),getProappCode(request),userSession.getUserOcode());
		payInfo.setPayChannelList(payChannelList);
		return payInfo;
	}

	/**
	 * Builds the map that PayService receives, with keys client_ip, wap_type, wap_name, wap_url,
	 * return_url, userOcode and openId. Later sources overwrite earlier ones. wap_url first comes
	 * from the app's environment entry and is then replaced by the company URL whenever the tginfo
	 * cache entry exists.
	 */
	private Map<String, Object> getEnvMap(HttpServletRequest request) {
		Map<String,Object> envmap=new HashMap<>();
		String proappCode = this.getProappCode(request);
		String oauthEnvCode = getOauthEnvCode(request);
		// A generic "app" env is narrowed to ios or android by the User-Agent markers. If the
		// header is blank or has neither marker, wap_type stays "app".
		if ("app".equals(oauthEnvCode)) {
			String userAgent = request.getHeader("User-Agent");
			if (StringUtils.isNotBlank(userAgent)) {
				if (userAgent.contains("qj-ios")) {
					oauthEnvCode = "ios";
				} else if (userAgent.contains("qj-android")) {
					oauthEnvCode = "android";
				}
			}
		}
		envmap.put("client_ip",getClientIp(request));
		envmap.put("wap_type",oauthEnvCode);
		envmap.put("wap_name",proappCode);
		// The cache key puts the tenant first, so tenant "T1" and app "P1" give "T1-P1". The
		// tginfo key below puts the tenant last.
		TmProappEnv tmProappEnv = SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", getTenantCode(request) + "-" + proappCode, TmProappEnv.class);
		if(null!=tmProappEnv){
			envmap.put("wap_url",tmProappEnv.getProappEnvDomain());
			// The description replaces the app code as wap_name only when it is non-blank.
			// Otherwise wap_name stays the proapp code.
			if(StringUtils.isNotBlank(tmProappEnv.getProappEnvDes())){
				envmap.put("wap_name",tmProappEnv.getProappEnvDes());
			}
		}
		// For tginfo "G1" and tenant "T1" the key is "G1-T1". When this entry is found, its
		// company URL serves as both return_url and wap_url.
		CmsTginfo cmsTginfo = SupDisUtil.getMapJson("cms_tginfo_cache", getTginfoCode(request)+ "-" + getTenantCode(request), CmsTginfo.class);
		if(null!=cmsTginfo){
			envmap.put("return_url",cmsTginfo.getTginfoCompanyurl());
			envmap.put("wap_url",cmsTginfo.getTginfoCompanyurl());
		}
		UserSession userSession = getUserSession(request);
		if(null!=userSession){
			envmap.put("userOcode",userSession.getUserOcode());
			envmap.put("openId",userSession.getOpenId());
			// Reads the env code again instead of using the local, because the local may already
			// have been rewritten to ios or android.
			String oauthEncCode = this.getOauthEnvCode(request);
			// A wechat user whose session has no openId gets the openid stored on the user record.
			// If that record is not found, the session's blank value stays in the map.
			if("wechat".equals(oauthEncCode)&&StringUtils.isBlank(userSession.getOpenId())){
				UmUserReDomainBean umUserReDomainBean = userService.getUserByUserCode(userSession.getUserCode(), userSession.getTenantCode());
				if(null!=umUserReDomainBean){
					envmap.put("openId",umUserReDomainBean.getUserOpenid());
				}
			}
		}

		return envmap;
	}

	/**
	 * 批量支付下单
	 * @param request
	 * @param contractBbillcode
	 * @return
	 */
	@RequestMapping(value = { "saveOrderToBatchPay.json" }, name = "批量支付下单")
	@ResponseBody
	public PayInfo saveOrderToBatchPay(HttpServletRequest request, String contractBbillcode) {
		// The parameter is a batch bill code that groups several contracts, rather than a single
		// contract's bill code.
		if(StringUtils.isBlank(contractBbillcode)){
			logger.error(CODE + ".saveOrderToBatchPay.contractBbillcode", "contractBbillcode is null");
			return null;
		}
		String oauthEnvCode = getOauthEnvCode(request);
		if(StringUtils.isBlank(oauthEnvCode)){
			logger.error(CODE + ".saveOrderToBatchPay.oauthEnvCode", "oauthEnvCode is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		if(null == userSession){
			logger.error(CODE + ".saveOrderToBatchPay.userSession", "userSession is null");
			return null;
		}
		Map<String,Object> envmap=getEnvMap(request);
		// Same flow as saveOrderToPay, but the order covers the whole batch. A null result returns
		// null without logging.
		PayInfo payInfo = payService.saveBatchPay(envmap,userSession.getUserPcode(),contractBbillcode,oauthEnvCode,getTenantCode(request));
		if(null == payInfo){
			return null;
		}
		List<PayChannel> payChannelList = payService.getPayChannel(userSession,oauthEnvCode,getTenantCode(request),"PAY",getTginfoCode(request),getNowChannel(request),getProappCode(request),userSession.getUserOcode());
		payInfo.setPayChannelList(payChannelList);
		return payInfo;
	}
	/**
	 * Shows the tenant-code extraction used by mockQj. The sample string is 22 characters long, so
	 * substring(13, 21) prints "00000025", the eight characters before the trailing slash.
	 */
	public static void main(String[] args) {
		String notify_urlStr="http://wewer/00000025/";
		String tenantCode=notify_urlStr.substring(notify_urlStr.length() - 9,notify_urlStr.length() - 1);
		System.out.println(tenantCode);
	}

	
	/**
	 * Writes a complete HTML page straight to the response, with no view involved. Order fields
	 * are read-only, and the fund serial number can be edited. Clicking success or failure sends
	 * TRADE_SUCCESS or TRADE_FAULURE from the browser to notify_url, then navigates to return_url
	 * when that request returns 200.
	 */
	@RequestMapping(value = { "mockQj.json" }, name = "支付mock（示例支付）")
	public void mockQj(HttpServletRequest request,HttpServletResponse response){
		Map<String,Object> map = this.getQueryMapParams(request);
		Object out_trade_no = map.get("out_trade_no");
		Object tenantCode = map.get("tenantCode");
		Object notify_url = map.get("notify_url");
		Object return_url = map.get("return_url");
		// When notify_url is present, it overrides any tenantCode parameter with the eight
		// characters just before its last character. This assumes a URL shaped like the one in
		// main.
		if(null!=notify_url){
			String notify_urlStr=String.valueOf(notify_url);
			 tenantCode=notify_urlStr.substring(notify_urlStr.length() - 9,notify_urlStr.length() - 1);
		}
		
		// A HashMap gives no fixed order, so the read-only rows may appear in any order.
		Map<String,Object> mapRead = new HashMap<>();
		mapRead.put("商户账户", map.get("seller_account_name"));
		mapRead.put("费用", map.get("total_fee"));
		mapRead.put("描述", map.get("subject"));
		mapRead.put("商户ID", map.get("seller_id"));
		mapRead.put("合作ID", map.get("partner"));
		mapRead.put("E-mail", map.get("seller_email"));
		mapRead.put("流水号", out_trade_no);
		StringBuffer html = new StringBuffer();
		html.append("<!DOCTYPE html>\n");
		html.append("<html>");
		html.append("<head>\n");
		html.append("<meta charset=\"utf-8\">\n");
		html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, minimum-scale=1, user-scalable=no\">\n");
		html.append("<title>示例支付</title>\n");
		html.append("</head>\n");
		html.append("<style type=\"text/css\">                \n");
		html.append("*{                                       \n");
		html.append("	padding:0;                             \n");
		html.append("	margin:0;                              \n");
		html.append("	font-family: '微软雅黑';               \n");
		html.append("	font-size:13px;                        \n");
		html.append("}	                                       \n");
		html.append("ul li{                                   \n");
		html.append("	list-style: none;                      \n");
		html.append("}                                        \n");
		html.append(".t-box{                                  \n");
		html.append("      display: -moz-box;                 \n");
		html.append("      display:-webkit-box;               \n");
		html.append("      display: box;                      \n");
		html.append("  }                                      \n");
		html.append("  .t-box-flex1{                          \n");
		html.append("      -moz-box-flex:1;                   \n");
		html.append("      -webkit-box-flex:1;                \n");
		html.append("      box-flex:1;                        \n");
		html.append("      width:0%                           \n");
		html.append("   }                                     \n");
		html.append(".auto{                                   \n");
		html.append("	width:90%;                             \n");
		html.append("	margin:0 5%;                           \n");
		html.append("}                                        \n");
		html.append(".pay-ul {                                \n");
		html.append("	margin-top:30px;                       \n");
		html.append("}                                        \n");
		html.append(".pay-ul li{                              \n");
		html.append("	margin:12px 0;                         \n");
		html.append("}                                        \n");
		html.append(".pay-ul label{                           \n");
		html.append("	width:6rem;                            \n");
		html.append("	display:block;                         \n");
		html.append("	line-height:35px;                      \n");
		html.append("	text-align: right;                     \n");
		html.append("}                                        \n");
		html.append(".pay-ul input{                           \n");
		html.append("	padding:8px 3px;                       \n");
		html.append("	width:100%;                            \n");
		html.append("	border:1px solid #e0e0e0;              \n");
		html.append("	border-radius:2px;                     \n");
		html.append("}                                        \n");
		html.append(".pay-ul .pay-btn {                       \n");
		html.append("	margin-top:20px;                       \n");
		html.append("}                                        \n");
		html.append(".pay-btn input{                          \n");
		html.append("	width:80%;                             \n");
		html.append("	cursor: pointer;                       \n");
		html.append("	border:0;                              \n");
		html.append("	border-radius:3px;                     \n");
		html.append("	outline: none                          \n");
		html.append("}                                        \n");
		html.append(".pay-btn input[type=\"submit\"]{         \n");
		html.append("	color:#fff;                            \n");
		html.append("	background:#e52222;                    \n");
		html.append("	margin:0 5% 0 15%;                     \n");
		html.append("}                                        \n");
		html.append(".pay-btn input[type=\"button\"]{         \n");
		html.append("	color:#fff;                            \n");
		html.append("	background:#999;                       \n");
		html.append("	margin:0 15% 0 5%;                     \n");
		html.append("}                                        \n");
		html.append("</style>                                 \n");
		html.append("<body>\n");
		html.append("<ul class=\"auto pay-ul\">\n");
		String htmlStr = null;
		for (Entry<String,Object> entry : mapRead.entrySet()) {
			htmlStr = "<li class=\"t-box\">";
			// Each value is HTML-escaped, and a missing value is shown as an empty field rather
			// than the text "null".
			htmlStr += "<label>"+entry.getKey()+"：</label><div class=\"t-box-flex1\"><input type=\"text\" value=\""+HtmlUtils.htmlEscape(Objects.toString(entry.getValue(), ""))+"\" readonly=\"true\"/></div><br/>\n";
			htmlStr += "</li>";
			html.append(htmlStr);
		}
		Map<String,Object> mapModify = new HashMap<>();
		// The current time in milliseconds is only a default trade number, which the user may edit
		// before clicking.
		mapModify.put("资金流水号", System.currentTimeMillis());
		for (Entry<String,Object> entry : mapModify.entrySet()) {
			htmlStr = "<li class=\"t-box\">";
			// This map has a single entry, so the id trade_no appears once, and the script reads
			// the trade number from it.
			htmlStr += "<label>"+entry.getKey()+"：</label><div class=\"t-box-flex1\"><input id=\"trade_no\" type=\"text\" value=\""+entry.getValue().toString()+"\"/></div><br/>\n";
			htmlStr += "</li>";
			html.append(htmlStr);
		}
		html.append("<li class=\"t-box pay-btn\" >\n");
		html.append("<div class=\"t-box-flex1\"><input type=\"submit\" value=\"成功\" onclick=\"ajax('TRADE_SUCCESS');\"></div>\n");
		html.append("<div class=\"t-box-flex1\"><input type=\"button\" value=\"失败\" onclick=\"ajax('TRADE_FAULURE');\"></div>\n");
		html.append("</li>\n");
		html.append("</ul>\n");
		html.append("</body>\n");
		html.append("<script>\n");
		html.append("var xhr = new XMLHttpRequest();\n");
		html.append("var formData = new FormData();\n");
		// Request values are embedded inside single-quoted script strings, so each one passes
		// through toScriptText first.
		html.append("formData.append('out_trade_no', '#{out_trade_no}');\n".replace("#{out_trade_no}", toScriptText(out_trade_no)));
		html.append("formData.append('notify_url', '#{notify_url}');\n".replace("#{notify_url}", toScriptText(notify_url)));
		html.append("formData.append('tenantCode', '#{tenantCode}');\n".replace("#{tenantCode}", toScriptText(tenantCode)));
		html.append("formData.append('exterface', 'trade_status_sync');\n");
		html.append("xhr.withCredentials = true;\n");
		html.append("function ajax(trade_status) {\n");
		html.append("formData.append('trade_status', trade_status);\n");
		html.append("formData.append('trade_no', document.getElementById('trade_no').value);\n");
		// The browser posts to notify_url itself. This path does not apply the payNotifyUrl prefix
		// check that mockQjNotify uses.
		html.append("xhr.open('POST', '#{commitUrl}');\n".replace("#{commitUrl}", toScriptText(notify_url)));
		html.append("xhr.send(formData);\n");
		html.append("xhr.onreadystatechange = function () {\n");
		html.append("if (xhr.readyState==4 && xhr.status==200) {\n");
		html.append("location.href = '#{return_url}';\n".replace("#{return_url}", toScriptText(String.valueOf(return_url).matches("(?i)https?://.*") ? return_url : null)));
		html.append("} else {console.log(xhr.readyState + '--' + xhr.status); }\n");
		html.append("}\n");
		html.append("}\n");
		html.append("</script>\n");
		html.append("</html>");
		// A write failure is only logged, and the client gets whatever part of the page was
		// already sent.
		try {
			response.getWriter().print(html.toString());
		} catch (IOException e) {
			logger.error(CODE + ".mockQj.print.ex", e);
		}
	}

	/** a request value as the text of a quoted string in the page's script: escaped, empty when absent */
	private static String toScriptText(Object value) {
		return JavaScriptUtils.javaScriptEscape(Objects.toString(value, ""));
	}
	
	/**
	 * Confirms a payment split across channels. payCommitStr is a JSON list of per-channel amounts
	 * for the trade ptradeSeqno. It returns an HtmlJsonReBean holding either an error code and
	 * message or the bank form from the trade service. It returns null when the commit list or the
	 * channel map is empty.
	 */
	@RequestMapping(value = { "paymentCommit.json" }, name = "支付确认")
	@ResponseBody
	public HtmlJsonReBean paymentCommit(HttpServletRequest request, String payCommitStr, String ptradeSeqno, String paywd, String contractBlance) {
		// paywd and contractBlance are optional at this point. paywd is checked later only when a
		// password is required, and contractBlance only selects how settlement rows are saved.
		if(StringUtils.isBlank(ptradeSeqno) || StringUtils.isBlank(payCommitStr)){
			logger.error(CODE + ".paymentCommit.param", "param is null");
			return new HtmlJsonReBean(CODE + ".paymentCommit.null", "数据为空");
		}
		String oauthEnvCode = getOauthEnvCode(request);
		if(StringUtils.isBlank(oauthEnvCode)){
			logger.error(CODE + ".paymentCommit.oauthEnvCode", "oauthEnvCode is null");
			return new HtmlJsonReBean(CODE + ".paymentCommit.oauthEnvCode", "数据为空");
		}
		UserSession userSession = getUserSession(request);
		if(null == userSession){
			logger.error(CODE + ".paymentCommit.userSession", "userSession is null");
			return new HtmlJsonReBean(CODE + ".paymentCommit.userSession", "数据为空");
		}
		List<PayCommit> payCommitList = JsonUtil.buildNormalBinder().getJsonToList(payCommitStr, PayCommit.class);
		String tenantCode = getTenantCode(request);
		// An empty or unparsable list returns null rather than an error bean, so the caller
		// receives an empty body.
		if(null==payCommitList || payCommitList.isEmpty()){
			return null;
		}
		Map<String,Object> ptemap = new HashMap<>();
		ptemap.put("ptradeSeqno", ptradeSeqno);
		ptemap.put("tenantCode", tenantCode);
		PtePtradeReDomain ptePtradeReDomain = ptePtradeService.getPtradeByCode(ptemap);
		if(null == ptePtradeReDomain){
			logger.error(CODE + ".paymentCommit.ptePtradeReDomain", ptemap.toString());
			return new HtmlJsonReBean(CODE + ".paymentCommit.ptePtradeReDomain","支付流水一次");
		}else {
			String userPcode = userSession.getUserPcode();
			// Only the user who opened the trade can confirm it. A mismatch returns an error
			// before any channel or amount is looked at.
			if (!userPcode.equals(ptePtradeReDomain.getOpuserCode())) {
				logger.error(CODE + ".paymentCommit.ptePtradeReDomain.userPcode", ptemap.toString());
				return new HtmlJsonReBean(CODE + ".paymentCommit.ptePtradeReDomain","不是当前登录用户");
			}
		}
		// The map is keyed by channel code, and each commit's fchannelCode must match a key in it.
		Map<String, PtePtfchannelReDomain> channelMap =payService.queryChannel(oauthEnvCode,tenantCode,"PAY",userSession,getTginfoCode(request),getNowChannel(request),getProappCode(request));
		if(null==channelMap ||channelMap.isEmpty()){
			return null;
		}
		List<PtePtradeParticipantDomain> ptradeParticipantList = new ArrayList<>();
		// Each participant overwrites this value, so the trade is sent with the model of the last
		// non-zero commit's channel.
		String fchannelMode = "0";
		// Starts true, meaning a password is required. It becomes false once any BANK channel
		// carries a positive amount while its ptfchannelAmt is "0". For example, a 100 commit on a
		// BANK channel with a blank ptfchannelAmt, normalised to "0", skips the password.
		boolean flag = true;
		BigDecimal orderAmount = BigDecimal.ZERO;//金额
		List<OcContractSettlDomain> settllist =new ArrayList<>();
		String contractBillcode=ptePtradeReDomain.getBusinessOrder();
		Integer contractInvstate = null;//发票状态：密码与金额校验通过后再更新
		if(StringUtils.isBlank(contractBillcode)){
			contractBillcode= ptePtradeReDomain.getBusinessOrder();
		}
		for (PayCommit payCommit : payCommitList) {
			// A missing amount counts as zero, and zero-amount commits are skipped entirely: they
			// are not summed, not checked against a channel, and get no settlement row.
			if(null==payCommit.getOrderAmount()){
				payCommit.setOrderAmount(BigDecimal.ZERO);
			}
			if(BigDecimal.ZERO.compareTo(payCommit.getOrderAmount()) == 0){
				continue;
			}
			orderAmount = orderAmount.add(payCommit.getOrderAmount());

			// An unknown channel code aborts the whole confirmation. Nothing has been saved yet,
			// so earlier commits leave no trace.
			PtePtfchannelReDomain ptePtfchannelReDomain = channelMap.get(payCommit.getFchannelCode());
			if(null==ptePtfchannelReDomain){
				return new HtmlJsonReBean(CODE + ".paymentCommit.ptePtfchannelReDomain", "数据为空");
			}
			PtePtradeParticipantDomain ptePtradeParticipantDomain =new PtePtradeParticipantDomain();
			try {
				// Properties are copied from the channel first and then from the commit, so any
				// same-named value from the commit wins.
				BeanUtils.copyAllPropertys(ptePtradeParticipantDomain, ptePtfchannelReDomain);
				BeanUtils.copyAllPropertys(ptePtradeParticipantDomain, payCommit);
				ptePtradeParticipantDomain.setFchannelClassifyCode(ptePtfchannelReDomain.getFchannelType());
				ptePtradeParticipantDomain.setPtePtradeType("0");
				fchannelMode=ptePtfchannelReDomain.getFchannelModel();
				String balance="";
				// Account channels (BUY_B) need an account id, take the fund type from the
				// channel's fundIntype when it is set, and settle against balance VD with invoice
				// state 3. Every other channel settles against CAS with invoice state 0, and the
				// last commit's value is the one used.
				if ("BUY_B".equals(ptePtfchannelReDomain.getDicActorCode())) {
					if(StringUtils.isBlank(payCommit.getFaccountId())){
						return new HtmlJsonReBean(CODE + ".paymentCommit.getFaccountId", "账户信息为空");
					}
					if(StringUtils.isNotBlank(ptePtfchannelReDomain.getFundIntype())){
						ptePtradeParticipantDomain.setFundType(ptePtfchannelReDomain.getFundIntype());
					}
					ptePtradeParticipantDomain.setOpuserCode(userSession.getUserPcode());
					balance="VD";
					contractInvstate = 3;
				}else{
					balance="CAS";
					contractInvstate = 0;
				}
				// Each non-zero commit adds exactly one settlement row, tagged with its balance
				// type and this trade's sequence number.
				settllist.add(make(payCommit, balance, ptradeSeqno));
			} catch (Exception e) {
				logger.error(CODE + ".paymentCommit.e", e);
				return new HtmlJsonReBean(CODE + ".paymentCommit.e", "数据为空");
			}
			// A blank limit is set to "0" so that the BANK test below can compare strings. This
			// also changes the channel object held in channelMap.
			if(StringUtils.isBlank(ptePtfchannelReDomain.getPtfchannelAmt())){
				ptePtfchannelReDomain.setPtfchannelAmt("0");
			}
			// compareTo returning -1 means the commit's amount is above zero.
			if("BANK".equals(ptePtfchannelReDomain.getDicActorCode())&&BigDecimal.ZERO.compareTo(payCommit.getOrderAmount())==-1 && "0".equals(ptePtfchannelReDomain.getPtfchannelAmt())){
				flag = false;
			}
			ptradeParticipantList.add(ptePtradeParticipantDomain);
		}
		// Reached when every commit had a zero amount, so there is nothing to pay.
		if(ListUtil.isEmpty(ptradeParticipantList)){
			return new HtmlJsonReBean(CODE + ".paymentCommit.ptradeParticipantList", "数据为空");
		}
		if(flag){
			if(StringUtils.isBlank(paywd)){
				return new HtmlJsonReBean(CODE + ".paymentCommit.paywd", "密码为空");
			}
			Map<String,Object> map = userService.queryCheckPaywd(userSession.getUserCode(),tenantCode,paywd,getProappCode(request));
			// The service answers with a map whose flag entry tells pass or fail, and its message
			// is returned on failure. A null map is reported as a wrong password.
			if(null==map||!(Boolean)map.get("flag")){
				String msg=null==map?"密码不正确":(String)map.get("message");
				 return new HtmlJsonReBean(CODE + ".paymentCommit.paywd", msg);
			}
		}
		// The check runs only when the trade records an original amount. For a trade of 100,
		// commits of 60 and 40 pass, while 60 and 30 are rejected. No data has been changed before
		// this point.
		if(null!=ptePtradeReDomain&&null!=ptePtradeReDomain.getOrderOamount() && ptePtradeReDomain.getOrderOamount().compareTo(orderAmount)!=0){
			return new HtmlJsonReBean(CODE + ".paymentCommit.mount", "金额不一致");
		}
		if(null!=contractInvstate){
			ocContractService.updateContractInvstate(contractBillcode, tenantCode, contractInvstate, null);
		}
		// The settlement task is queued before the trade is sent, so it runs even if sending
		// fails. It receives the trade's businessOrderno, whereas the invoice update above uses
		// businessOrder.
		saveSettlList(settllist,ptePtradeReDomain.getBusinessOrderno(),tenantCode,ptePtradeReDomain,contractBlance);
		PtradeBean ptradeBean =new PtradeBean();
		ptradeBean.setPtradeSeqno(ptradeSeqno);
		ptradeBean.setPartList(ptradeParticipantList);
		ptradeBean.setTenantCode(tenantCode);
		ptradeBean.setFchannelMode(fchannelMode);
		BankHtmlForm bankHtmlForm = ptePtradeService.sendParticipantByPtradeBase(ptradeBean);
		if(null!=bankHtmlForm){
			bankHtmlForm.setBusinessOrder(ptePtradeReDomain.getBusinessOrder());
			// When the request data holds a non-blank channelSubStr JSON, the htmlStr parsed from
			// it replaces the form's own htmlStr.
			if(MapUtils.isNotEmpty(bankHtmlForm.getRequestData())&&StringUtils.isNotBlank((String)bankHtmlForm.getRequestData().get("channelSubStr"))){
				BankHtmlForm channelSubStr = JsonUtil.buildNormalBinder().getJsonToObject((String)bankHtmlForm.getRequestData().get("channelSubStr"), BankHtmlForm.class);
				bankHtmlForm.setHtmlStr(channelSubStr.getHtmlStr());
			}
		}
		// The bean is built even when the trade service returns no form.
		return new HtmlJsonReBean(bankHtmlForm);
	}

	/**
	 * One static pool with 100 threads, shared by every request to this controller. Tasks run
	 * after the response is returned, so their outcome never reaches the caller.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(100);
	/**
	 * Saves settlement data in the background. When contractBlance is "2" or "3", it writes
	 * sublist rows for the contract's sub-contract. Otherwise it writes settlement rows, either
	 * for one contract found by code or split across the contracts of a batch found by that code.
	 */
	private void saveSettlList(final List<OcContractSettlDomain> settllist, final String contractBillcode,final String tenantCode, final PtePtradeReDomain ptePtradeReDomain,final String contractBlance) {
		pool.execute(new Runnable() {

			@Override
			public void run() {
				if("2".equals(contractBlance) || "3".equals(contractBlance)){
					List<OcContractSublistDomain> ocContractSublistDomainList =new ArrayList<>();
					// Without a sub-contract nothing is saved, and the task ends quietly.
					OcContractSubReDomain ocContractSubReDomain = payService.getContractSub(tenantCode, contractBillcode);
					if(null ==ocContractSubReDomain){
						return;
					}

					for (OcContractSettlDomain ocContractSettlDomain : settllist) {
						OcContractSublistDomain ocContractSublistDomain=new OcContractSublistDomain();
						// Money, memo and operation number come from each settlement row. Member,
						// app and sub-contract codes come from the sub-contract record.
						ocContractSublistDomain.setContractSublistGmoney(ocContractSettlDomain.getContractSettlGmoney());
						ocContractSublistDomain.setContractSublistPmoney(ocContractSettlDomain.getContractSettlPmoney());
						ocContractSublistDomain.setContractSublistOpemo(ocContractSettlDomain.getContractSettlOpemo());
						ocContractSublistDomain.setContractSublistOpno(ocContractSettlDomain.getContractSettlOpno());
						ocContractSublistDomain.setTenantCode(tenantCode);
						ocContractSublistDomain.setContractBillcode(contractBillcode);
						ocContractSublistDomain.setMemberName(ocContractSubReDomain.getMemberName());
						ocContractSublistDomain.setMemberCode(ocContractSubReDomain.getMemberCode());
						ocContractSublistDomain.setAppmanageIcode(ocContractSubReDomain.getAppmanageIcode());
						ocContractSublistDomain.setContractSubCode(ocContractSubReDomain.getContractSubCode());
						ocContractSublistDomainList.add(ocContractSublistDomain);
					}

					payService.saveContractSublistBatch(ocContractSublistDomainList);
				}else{
					// The new list holds the same row objects, so the setters below also change
					// the entries in settllist.
					List<OcContractSettlDomain> newSettllist =new ArrayList<>();
					if(ListUtil.isNotEmpty(settllist)){
						newSettllist.addAll(settllist);
					}
					OcContractReDomain contractByCode = payService.getContractByCode(tenantCode, contractBillcode);
					if(null!=contractByCode){
						// Existing settlement rows are keyed by balance type. A new row of the
						// same type, CAS or VD, takes over the existing row's id, app code and
						// settlement bill code.
						Map<String,OcContractSettlDomain> settlmap = payService.queryContractSettl(contractBillcode,tenantCode);
						for (OcContractSettlDomain ocContractSettlDomain : newSettllist) {
							ocContractSettlDomain.setTenantCode(tenantCode);
							ocContractSettlDomain.setContractBillcode(contractBillcode);
							ocContractSettlDomain.setMemberBcode(ptePtradeReDomain.getOpuserCode());
							ocContractSettlDomain.setMemberBname(ptePtradeReDomain.getOpuserName());
							ocContractSettlDomain.setMemberCode(ptePtradeReDomain.getMerchantCode());
							if(null!=settlmap && !settlmap.isEmpty()){
								OcContractSettlDomain oldOcContractSettlDomain = settlmap.get(ocContractSettlDomain.getContractSettlBlance());
								if(null!=oldOcContractSettlDomain){
									  ocContractSettlDomain.setContractSettlId(oldOcContractSettlDomain.getContractSettlId());
									  ocContractSettlDomain.setAppmanageIcode(oldOcContractSettlDomain.getAppmanageIcode());
									  ocContractSettlDomain.setContractSettlBillcode(oldOcContractSettlDomain.getContractSettlBillcode());
								}
							}
						}
					}else{
						// The code did not match a single contract, so it is treated as a batch
						// code, and the paid amounts are shared out across the batch's contracts.
						newSettllist = new ArrayList<>();
						List<OcContractSettlDomain> oneNewSettllist=null;
						//按批量合同拆分结算金额
						OcContractSettlDomain casOc = new OcContractSettlDomain();
						OcContractSettlDomain vdOc = new OcContractSettlDomain();
						OcContractSettlDomain casOc1 = null;
						OcContractSettlDomain vdOc1 = null;
						OcContractSettlDomain oldOcContractSettlDomain=null;
						SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = payService.queryContractByContractBbillcode(tenantCode, contractBillcode);
						BigDecimal wx =BigDecimal.ZERO;
						BigDecimal vd =BigDecimal.ZERO;
						//查询现在分次订单所需要支付的BC余额
						for (OcContractSettlDomain ocContractSettlDomain : settllist) {
							if("CAS".equals(ocContractSettlDomain.getContractSettlBlance())){
								wx=ocContractSettlDomain.getContractSettlPmoney();
								casOc=ocContractSettlDomain;
							}
							if("VD".equals(ocContractSettlDomain.getContractSettlBlance())){
								vd=ocContractSettlDomain.getContractSettlPmoney();
								vdOc=ocContractSettlDomain;
							}
						}
						if(ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())){
							for (OcContractReDomain ocContractReDomain : ocContractReDomainSupQueryResult.getList()) {
								oneNewSettllist=new ArrayList<>();
								Map<String,OcContractSettlDomain> settlmap = payService.queryContractSettl(ocContractReDomain.getContractBillcode(),tenantCode);
								// Each contract's dataBmoney is covered from VD first and then
								// from CAS. With vd 50 and contracts of 30 and 40: the first gets
								// VD 30, leaving vd 20. The second gets VD 20, then CAS 20 for the
								// rest.
								BigDecimal dataBmoney = ocContractReDomain.getDataBmoney();
								// A contract whose amount fits in the remaining VD is covered by
								// VD alone. Its dataBmoney drops to zero, so the branch below is
								// skipped. A contract of 0 still gets a VD row of 0.
								if(dataBmoney.compareTo(vd)<=0){
									vdOc1=new OcContractSettlDomain();
									try {
										// Copying the template keeps the balance type, operation
										// number and memo, and the fields set below then
										// specialise the row to this contract.
										BeanUtils.copyAllPropertys(vdOc1, vdOc);
									} catch (Exception e) {
										e.printStackTrace();
									}
									vdOc1.setContractBillcode(ocContractReDomain.getContractBillcode());
									vdOc1.setContractSettlPmoney(dataBmoney);
									vdOc1.setTenantCode(tenantCode);
									vd=vd.subtract(dataBmoney);
									dataBmoney=dataBmoney.subtract(dataBmoney);
									oneNewSettllist.add(vdOc1);
								}
								// Reached when the amount exceeds the remaining VD. Whatever VD is
								// left goes first, and the rest is charged to CAS.
								if(dataBmoney.compareTo(vd)>0){
									if(vd.compareTo(BigDecimal.ZERO)>0){
										vdOc1=new OcContractSettlDomain();
										try {
											BeanUtils.copyAllPropertys(vdOc1, vdOc);
										} catch (Exception e) {
											e.printStackTrace();
										}
										vdOc1.setContractBillcode(ocContractReDomain.getContractBillcode());
										vdOc1.setTenantCode(tenantCode);
										vdOc1.setContractSettlPmoney(vd);
										dataBmoney=dataBmoney.subtract(vd);
										vd=vd.subtract(vd);
										oneNewSettllist.add(vdOc1);
									}
									if(dataBmoney.compareTo(BigDecimal.ZERO)>0){
										casOc1=new OcContractSettlDomain();
										try {
											BeanUtils.copyAllPropertys(casOc1, casOc);
										} catch (Exception e) {
											e.printStackTrace();
										}
										casOc1.setContractBillcode(ocContractReDomain.getContractBillcode());
										casOc1.setContractSettlPmoney(dataBmoney);
										casOc1.setTenantCode(tenantCode);
										wx=wx.subtract(dataBmoney);
										oneNewSettllist.add(casOc1);
									}
								}
								// A contract that received no row is skipped, so it neither
								// queries nor overwrites anything.
								if(ListUtil.isEmpty(oneNewSettllist)){
									continue;
								}
								for (OcContractSettlDomain ocContractSettlDomain : oneNewSettllist) {
									ocContractSettlDomain.setTenantCode(tenantCode);
									// The id copied from the template is cleared, then replaced by
									// the id of this contract's existing row of the same balance
									// type, if one exists.
									ocContractSettlDomain.setContractSettlId(null);
									ocContractSettlDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
									ocContractSettlDomain.setMemberBcode(ptePtradeReDomain.getOpuserCode());
									ocContractSettlDomain.setMemberBname(ptePtradeReDomain.getOpuserName());
									ocContractSettlDomain.setMemberCode(ptePtradeReDomain.getMerchantCode());
									if(null!=settlmap && !settlmap.isEmpty()){
										oldOcContractSettlDomain = settlmap.get(ocContractSettlDomain.getContractSettlBlance());
										if(null!=oldOcContractSettlDomain){
											  ocContractSettlDomain.setContractSettlId(oldOcContractSettlDomain.getContractSettlId());
											  ocContractSettlDomain.setAppmanageIcode(oldOcContractSettlDomain.getAppmanageIcode());
											  ocContractSettlDomain.setContractSettlBillcode(oldOcContractSettlDomain.getContractSettlBillcode());
										}
									}
								}
								newSettllist.addAll(oneNewSettllist);
							}
						}
					}
					// In the batch path the list is empty when the batch query returns no
					// contracts.
					payService.saveContractSettlBatch(newSettllist);
				}
            }
		});
	}
	/**
	 * Builds one settlement row from a commit. Both money fields equal the commit amount, the
	 * operation number is the trade sequence number, and the memo is the channel code followed by
	 * the name in brackets. Code "C1" with name "Card" gives "C1(Card)", and a blank name gives
	 * just "C1". A null commit yields null.
	 */
	private OcContractSettlDomain make(PayCommit payCommit, String balance, String ptradeSeqno) {
		if(null==payCommit){
			return null;
		}
		OcContractSettlDomain ocContractSettlDomain =new OcContractSettlDomain();
		ocContractSettlDomain.setContractSettlBlance(balance);
		ocContractSettlDomain.setContractSettlType("0");
		ocContractSettlDomain.setContractPmode("0");
		ocContractSettlDomain.setContractSettlGmoney(payCommit.getOrderAmount());
		ocContractSettlDomain.setContractSettlPmoney(payCommit.getOrderAmount());
		ocContractSettlDomain.setContractSettlOpno(ptradeSeqno);
		ocContractSettlDomain.setContractSettlOpemo(payCommit.getFchannelCode() + (StringUtils.isNotBlank(payCommit.getFchannelName())?"("+payCommit.getFchannelName()+")":""));
		return ocContractSettlDomain;
	}
	
	/**
	 * Sends the sample payment result from the server instead of the browser. It builds the status
	 * parameters from the request and posts them to notify_url. It returns "ok" when the reply is
	 * the text "null", and otherwise returns the reply or an error text.
	 */
	@ResponseBody
	@RequestMapping(value = { "mockQjNotify.json" }, name = "支付mock（示例支付）异步通知支付结果")
	public String mockQjNotify(HttpServletRequest request){
		Map<String,Object> map = this.getQueryMapParams(request);
		Map<String,String> params = new HashMap<>();
		// All four of trade_status, trade_no, out_trade_no and tenantCode must be present, because
		// each is converted with toString.
		params.put("trade_status", map.get("trade_status").toString());
		params.put("trade_no", map.get("trade_no").toString());
		params.put("out_trade_no", map.get("out_trade_no").toString());
		params.put("tenantCode", map.get("tenantCode").toString());
		params.put("exterface", "trade_status_sync");
		String notifyUrl = (String) map.get("notify_url");
		// The target must start with the configured payNotifyUrl. Any other address, or a missing
		// one, is refused before anything is sent.
		if(null==notifyUrl || !notifyUrl.startsWith(payNotifyUrl)){
			logger.error(CODE + ".mockQjNotify.notify_url", notifyUrl);
			return "通知地址不正确";
		}
		String result = "";
		try {
			result = WebUtils.doPost(notifyUrl, params, 100000,
					100000);
		} catch (IOException e) {
			logger.error(CODE + ".mockQjNotify.ex", e);
			return "发送失败";
		}
		// Only the literal reply "null" counts as success. Any other reply is logged and passed
		// back to the caller unchanged.
		if("null".equals(result)){
			return "ok";
		}else{
			logger.info(CODE + ".mockQjNotify.post.failure", result);
			return result;
		}
	}
}
