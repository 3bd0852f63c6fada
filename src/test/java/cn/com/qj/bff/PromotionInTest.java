/*
 * Drives the promotionIn controller under ROUTE and checks its JSON answers. It covers save, get,
 * update, state change and delete, the page filtered by channel and activation mode, the
 * order-courtesy query, and the editor pages built from promotionIn rows or from seeded
 * promotions. It also covers the seckill purchase-limit check. Rows are saved through the
 * controller or put straight into backend services with seed, and the promotions the seckill check
 * reads are written into the cache with DisUtil.set. Each test uses its own tenant except the two
 * seckill tests, which share PM000010 and the ticket PM-user.
 */
package cn.com.qj.bff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;

class PromotionInTest extends JobTest {

	private static final String ROUTE = "/web/pm/promotionIn/";

	/**
	 * Saves through the controller with the name set to the code plus 名 (A gives A名), which later
	 * tests expect back as the title.
	 */
	private void save(String tenant, String code, String type, String pbCode, int activationMode, String channel) throws Exception {
		assertTrue(call(ROUTE + "savePromotionIn.json", "tenantCode", tenant, "promotionCode", code, "promotionName", code + "名",
				"promotionInType", type, "pbCode", pbCode, "activationMode", activationMode, "channelCode", channel).get("success").asBoolean());
	}

	/** saves a promotionIn of activation mode 1 in channel C1; answers its id from the page */
	private int save(String tenant, String code, String pbCode) throws Exception {
		save(tenant, code, "0", pbCode, 1, "C1");
		// The save answers only success, so the id is found through the page filtered by code and
		// channel C1. It takes the first row, so codes must not repeat within the tenant.
		return call(ROUTE + "queryPromotionInPage.json", "tenantCode", tenant, "promotionCode", code, "channelCode", "C1").get("list").get(0)
				.get("promotionInId").asInt();
	}

	/**
	 * Joins each row's promotionCode with single spaces: rows A and B give "A B", and an empty
	 * list gives "".
	 */
	private static String codes(JsonNode list) {
		StringBuilder codes = new StringBuilder();
		list.forEach(row -> codes.append(row.get("promotionCode").asText()).append(' '));
		return codes.toString().trim();
	}

	/**
	 * Seeds one promotion with a single discount amount and a single range row whose skuCode is
	 * the goods code plus -1 (G1 gives G1-1).
	 */
	private static void promotion(String tenant, String code, String pbCode, String batch, int dataState, int disc, String goods) throws Exception {
		seed("pm.promotion.savePromotion", Map.of("promotionCode", code, "promotionName", code + "名", "pbCode", pbCode, "couponBatchCode", batch,
				"dataState", dataState, "tenantCode", tenant, "pmPromotionDiscountList", List.of(Map.of("discAmount", disc)),
				"pmPromotionRangeList", List.of(Map.of("goodsCode", goods, "skuCode", goods + "-1"))));
	}

	@Test
	void saveTakesTheRequestsTenantAndGetReadsItBack() throws Exception {
		int id = save("PM000001", "A", "0017");
		JsonNode row = call(ROUTE + "getPromotionIn.json", "promotionInId", id);
		assertEquals("PM000001", row.get("tenantCode").asText());
		assertEquals("A名", row.get("promotionName").asText());
	}

	@Test
	void update() throws Exception {
		int id = save("PM000002", "A", "0017");
		assertTrue(call(ROUTE + "updatePromotionIn.json", "tenantCode", "PM000002", "promotionInId", id, "promotionName", "新名").get("success").asBoolean());
		assertEquals("新名", call(ROUTE + "getPromotionIn.json", "promotionInId", id).get("promotionName").asText());
	}

	@Test
	void deleteAndState() throws Exception {
		int id = save("PM000003", "A", "0017");
		// The repeat must fail because the row is no longer in oldDataState 0.
		assertTrue(call(ROUTE + "updatePromotionInState.json", "promotionInId", id, "dataState", 1, "oldDataState", 0).get("success").asBoolean());
		assertFalse(call(ROUTE + "updatePromotionInState.json", "promotionInId", id, "dataState", 1, "oldDataState", 0).get("success").asBoolean());
		assertTrue(call(ROUTE + "deletePromotionIn.json", "promotionInId", id).get("success").asBoolean());
		assertNull(call(ROUTE + "getPromotionIn.json", "promotionInId", id));
	}

	@Test
	void pageKeepsActivationMode1OfTheRequestsChannel() throws Exception {
		save("PM000004", "A", "0", "0017", 1, "C1");
		save("PM000004", "B", "0", "0017", 2, "C1");
		save("PM000004", "C", "0", "0017", 1, "C2");
		// Only A qualifies: B has activationMode 2 and C is in channel C2.
		assertEquals("A", codes(call(ROUTE + "queryPromotionInPage.json", "tenantCode", "PM000004", "channelCode", "C1").get("list")));
	}

	@Test
	void orderCourtesyIsTheActive0017() throws Exception {
		int active = save("PM000005", "A", "0017");
		save("PM000005", "B", "0", "0017", 1, "C1");
		int other = save("PM000005", "C", "0008");
		// A and C move to dataState 1 while B stays in 0. C's pbCode is 0008, so only A, the 0017
		// row in state 1, is expected.
		call(ROUTE + "updatePromotionInState.json", "promotionInId", active, "dataState", 1, "oldDataState", 0);
		call(ROUTE + "updatePromotionInState.json", "promotionInId", other, "dataState", 1, "oldDataState", 0);
		assertEquals("A", codes(call(ROUTE + "queryOrderCourtesyByDataState.json", "tenantCode", "PM000005").get("list")));
	}

	@Test
	void editorInPageTitlesAreThePromotionNames() throws Exception {
		save("PM000006", "A", "0", "0017", 1, "C1");
		assertEquals("A名", call(ROUTE + "queryEditorPromotionInPage.json", "tenantCode", "PM000006").get("list").get(0).get("title").asText());
	}

	@Test
	void editorPageOfCouponBatches0007() throws Exception {
		// P1 and P2 are in batch CB1 with states 1 and 4, P3 is in CB1 with state 0, and P4 is in
		// CB2 with state 1.
		promotion("PM000007", "P1", "0007", "CB1", 1, 5, "G1");
		promotion("PM000007", "P2", "0007", "CB1", 4, 6, "G2");
		promotion("PM000007", "P3", "0007", "CB1", 0, 7, "G3");
		promotion("PM000007", "P4", "0007", "CB2", 1, 8, "G4");
		JsonNode page = call(ROUTE + "queryEditorPromotionPage.json", "tenantCode", "PM000007", "pbCode", "0007");
		// A total of 2 with codes "CB1 CB2" means one entry per coupon batch, in which
		// promotionCode holds the batch code.
		assertEquals(2, page.get("total").asInt());
		assertEquals("CB1 CB2", codes(page.get("list")));
		JsonNode entry = page.get("list").get(0);
		// The CB1 entry takes P1's name as its title and gathers the goods of P1 and P2 (G1 then
		// G2), while P3 in state 0 adds none.
		assertEquals("P1名", entry.get("title").asText());
		assertEquals(2, entry.get("goods").size());
		assertEquals("G2", entry.get("goods").get(1).get("goodsCode").asText());
	}

	@Test
	void editorPageOfTemplatesWithTheFirstDiscount() throws Exception {
		save("PM000008", "A", "0", "0017", 1, "C1");
		save("PM000008", "B", "0", "0017", 1, "C1");
		// Only A gets a seeded promotion, with discAmount 8. So A's entry must carry 8 and B's a
		// JSON null.
		promotion("PM000008", "A", "0017", "", 1, 8, "G1");
		JsonNode list = call(ROUTE + "queryEditorPromotionPage.json", "tenantCode", "PM000008").get("list");
		assertEquals("A名", list.get(0).get("title").asText());
		assertEquals(8, list.get(0).get("discAmount").asInt());
		assertTrue(list.get(1).get("discAmount").isNull());
	}

	@Test
	void editorPageOfMoreKeepsTheCouponsOfTheSku() throws Exception {
		save("PM000009", "A", "0", "0017", 2, "C1");
		save("PM000009", "B", "1", "0017", 1, "C1");
		save("PM000009", "C", "1", "0017", 2, "C1");
		// With more=true the type filter applies. Type 0 keeps A even with activationMode 2, while
		// type 1 keeps B (mode 1) and drops C (mode 2).
		assertEquals("A", codes(call(ROUTE + "queryEditorPromotionPage.json", "tenantCode", "PM000009", "more", "true", "promotionInType", "0").get("list")));
		assertEquals("B", codes(call(ROUTE + "queryEditorPromotionPage.json", "tenantCode", "PM000009", "more", "true", "promotionInType", "1").get("list")));
	}

	private JsonNode check(String ticket, Object... params) throws Exception {
		// Sends the given name-value pairs as the ticket's user, together with tenantCode
		// PM000010.
		return callAs(ticket, ROUTE + "checkPmFrequencyByUser.json", with(params, "tenantCode", "PM000010"));
	}

	@Test
	void seckillFrequencyCountsTheUsersOrders() throws Exception {
		signIn("PM-user", "{\"userPcode\":\"MB1\"}");
		// Cached promotions for SK8 (pbCode 0008) and SK6 (pbCode 0006), each with a
		// promotionFrequency of 5, keyed by code and tenant.
		DisUtil.set("pm-promotion-SK8-PM000010", "{\"pbCode\":\"0008\",\"promotionEndtime\":4102444800000,\"promotionFrequency\":5}");
		DisUtil.set("pm-promotion-SK6-PM000010", "{\"pbCode\":\"0006\",\"promotionEndtime\":4102444800000,\"promotionFrequency\":5}");
		// Each order is ginfo code, contractType, dataState and goodsNum, all for member MB1.
		for (Object[] order : new Object[][] { { "SK8", "24", 1, 2 }, { "SK8", "24", 30, 1 }, { "SK8", "24", 6, 9 }, { "SK8", "26", 1, 9 },
				{ "SK6", "26", 1, 4 }, { "SK6", "26", 30, 9 } }) {
			seed("oc.contract.saveContract", Map.of("goodsPmbillno", order[0], "contractType", order[1], "dataState", order[2], "goodsNum", order[3],
					"memberBcode", "MB1", "tenantCode", "PM000010"));
		}
		assertTrue(check("PM-user", "ginfoCode", "SK8", "num", 2).get("success").asBoolean());
		// The expected count of 3 matches only the two contractType 24 rows in states 1 and 30 (2
		// + 1). With a limit of 5, num 2 reaches exactly 5 and passes, while num 3 would make 6
		// and is refused.
		assertEquals("该秒杀活动限制每人可购买5件，你已购买3件", check("PM-user", "ginfoCode", "SK8", "num", 3).get("msg").asText());
		// For SK6, num 1 passes and num 2 fails. With a limit of 5, that holds only if 4 is
		// counted, which is the type 26 row in state 1, while the state 30 row with 9 is left out.
		assertTrue(check("PM-user", "ginfoCode", "SK6", "num", 1).get("success").asBoolean());
		assertFalse(check("PM-user", "ginfoCode", "SK6", "num", 2).get("success").asBoolean());
	}

	@Test
	void seckillCheckErrors() throws Exception {
		signIn("PM-user", "{\"userPcode\":\"MB1\"}");
		// SKEND's cached promotion has promotionEndtime 1000, which the last assertion expects to
		// be reported as ended.
		DisUtil.set("pm-promotion-SKEND-PM000010", "{\"pbCode\":\"0008\",\"promotionEndtime\":1000,\"promotionFrequency\":5}");
		// Each call lacks one precondition: a ticket that was never signed in, no ginfoCode, no
		// num, a code with no cached promotion, and the ended SKEND. Each expects its own message.
		assertEquals("未登录", check("PM-nobody", "ginfoCode", "SK8", "num", 1).get("msg").asText());
		assertEquals("参数为空", check("PM-user", "num", 1).get("msg").asText());
		assertEquals("数量为空", check("PM-user", "ginfoCode", "SK8").get("msg").asText());
		assertEquals("找不到营销信息", check("PM-user", "ginfoCode", "SK-NONE", "num", 1).get("msg").asText());
		assertEquals("秒杀已结束", check("PM-user", "ginfoCode", "SKEND", "num", 1).get("msg").asText());
	}
}
