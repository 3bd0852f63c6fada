/*
 * Runs the payment routes over MockMvc as a signed-in buyer and checks what they leave with the
 * ESB: the trade record, the order's contractInvstate and the settlement rows. For each tenant,
 * data seeds two orders of one batch (60 and 40), a part of 20 on the first, a balance channel BAL
 * and a bank channel MOCK, a user with pay password 123456, and a cache session for member M1. A
 * test opens a trade through one of the saveOrder routes, takes its ptradeSeqno, then pays it
 * through commit. Settlement rows arrive in the background, so settled polls for them; the example
 * page and its notify routes close the trade.
 */
package cn.com.qj.bff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.mock.http.MockHttpOutputMessage;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.controller.pay.PayCon;
import redis.clients.jedis.Jedis;

class PayTest extends JobTest {

	/**
	 * Every payment route sits under this prefix.
	 */
	private static final String ROUTE = "/web/pte/pay/";

	/**
	 * Commit parts filled in with an amount; a BAL part needs the faccountId A1, as the errors
	 * test shows.
	 */
	private static final String BALANCE = "{\"fchannelCode\":\"BAL\",\"orderAmount\":%s,\"faccountId\":\"A1\"}";

	/**
	 * A MOCK part is what leads to the example payment page.
	 */
	private static final String BANK = "{\"fchannelCode\":\"MOCK\",\"fchannelName\":\"示例支付\",\"orderAmount\":%s}";

	/** two orders of one batch, a part of the first, a balance and a bank channel, a user with a pay password, signed in */
	private static void data(String tenant) throws Exception {
		// O1 and O2 share the batch code tenant-B, which the batch route sums to 60 + 40 = 100.
		seed("oc.contract.saveContract", Map.of("contractBillcode", tenant + "-O1", "contractBbillcode", tenant + "-B", "dataBmoney", 60,
				"memberCode", "SELLER", "tenantCode", tenant));
		seed("oc.contract.saveContract", Map.of("contractBillcode", tenant + "-O2", "contractBbillcode", tenant + "-B", "dataBmoney", 40,
				"memberCode", "SELLER", "tenantCode", tenant));
		seed("oc.contractSub.saveContractSub", Map.of("contractSubCode", tenant + "-S", "contractBillcode", tenant + "-O1", "dataBmoney", 20,
				"memberCode", "M1", "tenantCode", tenant));
		seed("pte.ptfchannel.savePtfchannel", Map.of("fchannelCode", "BAL", "fchannelName", "余额", "dicActorCode", "BUY_B", "tenantCode", tenant));
		seed("pte.ptfchannel.savePtfchannel", Map.of("fchannelCode", "MOCK", "fchannelName", "示例支付", "dicActorCode", "BANK",
				"ptfchannelAmt", "0", "tenantCode", tenant));
		// The pay password and openid here are what the commit and the trade's envmap are checked
		// against.
		seed("um.user.saveUser", Map.of("userCode", "U-" + tenant, "userPaywd", "123456", "userOpenid", "OPEN-" + tenant, "tenantCode", tenant));
		// The session's userPcode M1 matches the part's member and is expected as the trade's
		// opuserCode.
		signIn("PAY-" + tenant, "{\"userCode\":\"U-" + tenant + "\",\"userPcode\":\"M1\",\"tenantCode\":\"" + tenant + "\"}");
	}

	private JsonNode pay(String tenant, String route, Object... params) throws Exception {
		// Adds tenant, oauthEnvCode wechat and proappCode P1 after the given pairs and sends the
		// session ticket, so each route sees that tenant's signed-in user.
		return callAs("PAY-" + tenant, ROUTE + route, with(params, "tenantCode", tenant, "oauthEnvCode", "wechat", "proappCode", "P1"));
	}

	private static JsonNode trade(String tenant, String seqno) throws Exception {
		return esb("pte.ptrade.getPtradeByCode", "object", "tenantCode", tenant, "ptradeSeqno", seqno);
	}

	private JsonNode commit(String tenant, String seqno, String paywd, String contractBlance, String... parts) throws Exception {
		// Sends the parts as one JSON array in payCommitStr; a null paywd goes as the text null,
		// since request turns every value into a string.
		return pay(tenant, "paymentCommit.json", "ptradeSeqno", seqno, "paywd", paywd, "contractBlance", contractBlance,
				"payCommitStr", "[" + String.join(",", parts) + "]");
	}

	/** the settlement rows that the commit saves in the background */
	private static JsonNode settled(String api, String tenant, int count) throws Exception {
		JsonNode rows = null;
		// Polls every 100 ms for at most 50 rounds, about five seconds, until count rows show;
		// after that it answers whatever the last read gave, so a short list fails in the caller's
		// checks.
		for (int i = 0; i < 50 && (null == rows || rows.size() < count); i++) {
			Thread.sleep(100);
			rows = esb(api, "list", "tenantCode", tenant);
		}
		return rows;
	}

	@Test
	void payAnOrder() throws Exception {
		data("PY000001");
		try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
			// Stores the app environment under the hash field tenant-proappCode, from which the
			// trade's wap_url and wap_name are expected to come.
			jedis.hset("TmProappEnv-tenant-ProappCode", "PY000001-P1", "{\"proappEnvDomain\":\"https://wap.example\",\"proappEnvDes\":\"商城\"}");
		}
		JsonNode payInfo = pay("PY000001", "saveOrderToPay.json", "contractBillcode", "PY000001-O1");
		assertEquals(60, payInfo.get("orderAmount").asInt());
		// Index 1 holding MOCK puts BAL first in the channel list.
		assertEquals("MOCK", payInfo.get("payChannelList").get(1).get("fchannelCode").asText());
		JsonNode trade = trade("PY000001", payInfo.get("ptradeSeqno").asText());
		assertEquals("PY000001-O1", trade.get("businessOrder").asText());
		assertEquals("M1", trade.get("opuserCode").asText());
		// The envmap gathers the user's openid, the app settings from Redis, wap_type from
		// oauthEnvCode and client_ip from the request, which MockMvc sends from 127.0.0.1.
		JsonNode env = trade.get("envmap");
		assertEquals("OPEN-PY000001", env.get("openId").asText());
		assertEquals("https://wap.example", env.get("wap_url").asText());
		assertEquals("商城", env.get("wap_name").asText());
		assertEquals("wechat", env.get("wap_type").asText());
		assertEquals("127.0.0.1", env.get("client_ip").asText());
		// An unknown order code gives an empty body, which read turns into null.
		assertNull(pay("PY000001", "saveOrderToPay.json", "contractBillcode", "PY000001-NONE"));
	}

	@Test
	void payAPartOfAnOrder() throws Exception {
		data("PY000002");
		JsonNode payInfo = pay("PY000002", "saveOrderSubToPay.json", "contractBillcode", "PY000002-O1", "contractSubCode", "PY000002-S");
		// The part's own 20 is charged, not the order's 60, with both seeded channels offered.
		assertEquals(20, payInfo.get("orderAmount").asInt());
		assertEquals(2, payInfo.get("payChannelList").size());
		// Built by hand so a User-Agent containing qj-ios can go with oauthEnvCode app; the
		// trade's wap_type then comes out as ios.
		JsonNode app = read(mvc.perform(request(ROUTE + "saveOrderToPay.json", "contractBillcode", "PY000002-O1", "tenantCode", "PY000002",
				"oauthEnvCode", "app").header("ticket", "PAY-PY000002").header("User-Agent", "Mozilla qj-ios")).andReturn().getResponse().getContentAsString());
		assertEquals("ios", trade("PY000002", app.get("ptradeSeqno").asText()).get("envmap").get("wap_type").asText());
	}

	@Test
	void payABatch() throws Exception {
		data("PY000003");
		JsonNode payInfo = pay("PY000003", "saveOrderToBatchPay.json", "contractBbillcode", "PY000003-B");
		// The batch amount is 60 + 40, and the trade keeps the batch code as businessOrderno.
		assertEquals(100, payInfo.get("orderAmount").asInt());
		assertEquals("PY000003-B", trade("PY000003", payInfo.get("ptradeSeqno").asText()).get("businessOrderno").asText());
	}

	@Test
	void commitErrors() throws Exception {
		data("PY000004");
		String seqno = pay("PY000004", "saveOrderToPay.json", "contractBillcode", "PY000004-O1").get("ptradeSeqno").asText();
		// Swaps the session for member M2, who does not match the trade's M1, to get the signed-in
		// user mismatch message.
		signIn("PAY-PY000004", "{\"userCode\":\"U-PY000004\",\"userPcode\":\"M2\"}");
		assertEquals("不是当前登录用户", commit("PY000004", seqno, "123456", "0", String.format(BALANCE, 60)).get("msg").asText());
		// Each later commit breaks one rule in turn: an unknown channel, a BAL part without
		// faccountId, a wrong pay password, and 50 against the trade's 60.
		signIn("PAY-PY000004", "{\"userCode\":\"U-PY000004\",\"userPcode\":\"M1\"}");
		assertEquals("数据为空", commit("PY000004", seqno, "123456", "0", "{\"fchannelCode\":\"NONE\",\"orderAmount\":60}").get("msg").asText());
		assertEquals("账户信息为空", commit("PY000004", seqno, "123456", "0", "{\"fchannelCode\":\"BAL\",\"orderAmount\":60}").get("msg").asText());
		assertEquals("支付密码错误", commit("PY000004", seqno, "654321", "0", String.format(BALANCE, 60)).get("msg").asText());
		assertEquals("金额不一致", commit("PY000004", seqno, "123456", "0", String.format(BALANCE, 50)).get("msg").asText());
		// None of the failed commits may set the order's contractInvstate.
		assertFalse(esb("oc.contract.getContractByCode", "object", "contractBillcode", "PY000004-O1").has("contractInvstate"));
	}

	@Test
	void commitAnOrderSettlesItAndLeadsToThePaymentPage() throws Exception {
		data("PY000005");
		String seqno = pay("PY000005", "saveOrderToPay.json", "contractBillcode", "PY000005-O1").get("ptradeSeqno").asText();
		// 60 from the balance covers the whole order.
		JsonNode answer = commit("PY000005", seqno, "123456", "0", String.format(BALANCE, 60));
		assertTrue(answer.get("success").asBoolean());
		assertEquals("PY000005-O1", answer.get("dataObj").get("businessOrder").asText());
		// The answer carries a page linking to the example payment route with the trade number and
		// a total of 60.
		assertTrue(answer.get("dataObj").get("htmlStr").asText().contains("mockQj.json?out_trade_no=" + seqno + "&total_fee=60"));
		// The commit sets contractInvstate 3 on the order, and one VD settlement of 60 for the
		// seller follows in the background.
		assertEquals(3, esb("oc.contract.getContractByCode", "object", "contractBillcode", "PY000005-O1").get("contractInvstate").asInt());
		JsonNode settl = settled("oc.contractSettl.queryContractSettlPage", "PY000005", 1).get(0);
		assertEquals("VD", settl.get("contractSettlBlance").asText());
		assertEquals(60, settl.get("contractSettlPmoney").asInt());
		assertEquals("SELLER", settl.get("memberCode").asText());
		assertEquals(1, trade("PY000005", seqno).get("ptradeParticipantList").size());
	}

	@Test
	void commitABatchSplitsTheSettlementVdFirst() throws Exception {
		data("PY000006");
		String seqno = pay("PY000006", "saveOrderToBatchPay.json", "contractBbillcode", "PY000006-B").get("ptradeSeqno").asText();
		// Pays the 100 batch with 70 from the balance and 30 from the bank.
		assertTrue(commit("PY000006", seqno, "123456", "0", String.format(BALANCE, 70), String.format(BANK, 30)).get("success").asBoolean());
		StringBuilder split = new StringBuilder();
		settled("oc.contractSettl.queryContractSettlPage", "PY000006", 3).forEach(row -> split.append(row.get("contractBillcode").asText())
				.append(' ').append(row.get("contractSettlBlance").asText()).append(' ').append(row.get("contractSettlPmoney").asInt()).append(';'));
		// Balance is spent on the orders in turn: O1 takes 60 of the 70, O2 the remaining 10 as
		// VD, and the bank's 30 becomes O2's CAS row.
		assertEquals("PY000006-O1 VD 60;PY000006-O2 VD 10;PY000006-O2 CAS 30;", split.toString());
	}

	@Test
	void commitAPartSavesSubListRows() throws Exception {
		data("PY000007");
		String seqno = pay("PY000007", "saveOrderSubToPay.json", "contractBillcode", "PY000007-O1", "contractSubCode", "PY000007-S")
				.get("ptradeSeqno").asText();
		// Pays the 20 part by bank alone with contractBlance 2 and no pay password; a sublist row
		// for the part code is expected.
		assertTrue(commit("PY000007", seqno, null, "2", String.format(BANK, 20)).get("success").asBoolean());
		JsonNode row = settled("oc.contractSublist.queryContractSublistPage", "PY000007", 1).get(0);
		assertEquals("PY000007-S", row.get("contractSubCode").asText());
		assertEquals(20, row.get("contractSublistPmoney").asInt());
	}

	@Test
	void examplePageAndItsNotifyMarkTheTradePaid() throws Exception {
		data("PY000008");
		String seqno = pay("PY000008", "saveOrderToPay.json", "contractBillcode", "PY000008-O1").get("ptradeSeqno").asText();
		String htmlStr = commit("PY000008", seqno, "123456", "0", String.format(BALANCE, 60)).get("dataObj").get("htmlStr").asText();
		// Takes the query string of the example link, up to the single quote that closes it in the
		// script.
		Matcher link = Pattern.compile("mockQj.json\\?([^']+)'").matcher(htmlStr);
		assertTrue(link.find());
		String page = mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get(java.net.URI.create(ROUTE + "mockQj.json?" + link.group(1))))
				.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		// The page shows the MOCK channel's name as title, the amount 60 and a subject built from
		// the order code.
		assertTrue(page.contains("<title>示例支付</title>") && page.contains("value=\"60\"") && page.contains("value=\"订单PY000008-O1\""));
		Matcher notify = Pattern.compile("formData.append\\('notify_url', '([^']+)'\\)").matcher(page);
		assertTrue(notify.find() && page.contains("formData.append('tenantCode', 'PY000008')"));
		// The address is written inside a script with escaped slashes, so they are undone before
		// it is used.
		String notifyUrl = notify.group(1).replace("\\/", "/");
		assertTrue(notifyUrl.endsWith("/PY000008/"));

		// Builds the notify form by hand as multipart so it can go over real HTTP to the notify
		// address, which MockMvc does not serve.
		MultiValueMap<String, Object> fields = new LinkedMultiValueMap<>();
		fields.setAll(Map.of("out_trade_no", seqno, "notify_url", notifyUrl, "tenantCode", "PY000008", "exterface", "trade_status_sync",
				"trade_status", "TRADE_FAULURE", "trade_no", "T0"));
		MockHttpOutputMessage form = new MockHttpOutputMessage();
		new FormHttpMessageConverter().write(fields, MediaType.MULTIPART_FORM_DATA, form);
		// The Content-Type copied from the written form carries its multipart boundary, without
		// which the body could not be split into fields.
		HttpResponse<String> posted = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(notifyUrl))
				.header("Content-Type", String.valueOf(form.getHeaders().getContentType())).header("Origin", "http://localhost:8080")
				.POST(BodyPublishers.ofByteArray(form.getBodyAsBytes())).build(), BodyHandlers.ofString());
		// The notify endpoint answers the text null and echoes the request's Origin with
		// credentials allowed.
		assertEquals("null", posted.body());
		assertEquals("http://localhost:8080", posted.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
		assertEquals("true", posted.headers().firstValue("Access-Control-Allow-Credentials").orElse(null));
		JsonNode marked = trade("PY000008", seqno);
		// A TRADE_FAULURE status marks the trade with dataState 2 and stores the trade_no T0.
		assertEquals(2, marked.get("dataState").asInt());
		assertEquals("T0", marked.get("tradeNo").asText());

		// The program's own notify route, given TRADE_SUCCESS, answers ok and turns the trade to
		// dataState 1.
		String ok = mvc.perform(request(ROUTE + "mockQjNotify.json", "out_trade_no", seqno, "trade_status", "TRADE_SUCCESS", "trade_no", "T1",
				"tenantCode", "PY000008", "notify_url", notifyUrl)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		assertEquals("ok", ok);
		assertEquals(1, trade("PY000008", seqno).get("dataState").asInt());
		// A notify_url on another host and port is refused with the message checked below.
		String failed = mvc.perform(request(ROUTE + "mockQjNotify.json", "out_trade_no", seqno, "trade_status", "TRADE_SUCCESS", "trade_no", "T1",
				"tenantCode", "PY000008", "notify_url", "http://127.0.0.1:1/notify/PY000008/")).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8);
		assertEquals("通知地址不正确", failed);
	}

	@Test
	void examplePageWritesItsValuesEscapedAndWithoutThem() throws Exception {
		// Sends markup, a quote-breaking script value and a javascript: return address to the
		// example page.
		String page = mvc.perform(request(ROUTE + "mockQj.json", "seller_email", "\"><script>alert(1)</script>", "out_trade_no", "X');alert(2);//",
				"return_url", "javascript:alert(3)")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		// Expects HTML escaping in the attribute, backslash escapes for the quote and slashes in
		// the script string, and an empty address in place of the javascript: one.
		assertTrue(page.contains("value=\"&quot;&gt;&lt;script&gt;alert(1)&lt;/script&gt;\""));
		assertTrue(page.contains("formData.append('out_trade_no', 'X\\');alert(2);\\/\\/');"));
		assertTrue(page.contains("location.href = '';"));
		// With no parameters the fields are written as empty values.
		assertTrue(mvc.perform(request(ROUTE + "mockQj.json")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8).contains("value=\"\""));
	}

	@Test
	void mainPrintsTheTenantCodeOfItsSampleAddress() {
		// Captures standard output around PayCon.main and puts it back in finally, so later tests
		// print normally even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			PayCon.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Compares the trimmed output with the tenant code that the test name says main's sample
		// address holds.
		assertEquals("00000025", printed.toString().trim());
	}
}
