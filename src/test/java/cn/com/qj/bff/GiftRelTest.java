/*
 * Exercises the /web/gt/giftRel/ routes without signing in. The CRUD tests cover save, get,
 * update, state changes conditioned on an old state, delete, and the answers when no id is given.
 * The page tests seed skus, bundle relations and not-sale templates, then check that each relation
 * is filled from its sku and that a bundle takes the smallest stock of its related skus. They also
 * check that a relation is dropped when the not-sale template named in its goodsProperty5 covers
 * the city, whether the city is given as a code or found from an address through a Redis city
 * cache. Each test uses its own tenant, GR000001 to GR000008.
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

class GiftRelTest extends JobTest {

	private static final String ROUTE = "/web/gt/giftRel/";

	private int save(String tenant, String giftCode, String skuCode) throws Exception {
		JsonNode saved = call(ROUTE + "saveGiftRel.json", "tenantCode", tenant, "giftCode", giftCode, "skuCode", skuCode, "goodsName", "茶");
		assertTrue(saved.get("success").asBoolean());
		// The id is read back through queryGiftRelToC by gift code and taken from the first row,
		// so each test needs a distinct gift code.
		return call(ROUTE + "queryGiftRelToC.json", "giftCode", giftCode).get("list").get(0).get("giftRelId").asInt();
	}

	@Test
	void saveThenGet() throws Exception {
		int id = save("GR000001", "GRG1", "S1");
		JsonNode rel = call(ROUTE + "getGiftRel.json", "giftRelId", id);
		assertEquals("GR000001", rel.get("tenantCode").asText());
		assertEquals("S1", rel.get("skuCode").asText());
	}

	@Test
	void update() throws Exception {
		int id = save("GR000002", "GRG2", "S1");
		assertTrue(call(ROUTE + "updateGiftRel.json", "tenantCode", "GR000002", "giftRelId", id, "goodsName", "咖啡").get("success").asBoolean());
		assertEquals("咖啡", call(ROUTE + "getGiftRel.json", "giftRelId", id).get("goodsName").asText());
	}

	@Test
	void stateChangesOnlyFromTheGivenOldState() throws Exception {
		int id = save("GR000003", "GRG3", "S1");
		assertTrue(call(ROUTE + "updateGiftRelState.json", "giftRelId", id, "dataState", 1, "oldDataState", 0).get("success").asBoolean());
		// This fails because the state is already 1, not the given 0; the next call lacks
		// dataState and fails too.
		assertFalse(call(ROUTE + "updateGiftRelState.json", "giftRelId", id, "dataState", 2, "oldDataState", 0).get("success").asBoolean());
		assertFalse(call(ROUTE + "updateGiftRelState.json", "giftRelId", id, "oldDataState", 1).get("success").asBoolean());
		// The stored record, read directly through the esb call, has no oldDataState field, so
		// that value is not stored.
		assertFalse(esb("gt.giftRel.getGiftRel", "object", "giftRelId", id).has("oldDataState"));
	}

	@Test
	void delete() throws Exception {
		int id = save("GR000004", "GRG4", "S1");
		assertTrue(call(ROUTE + "deleteGiftRel.json", "giftRelId", id).get("success").asBoolean());
		assertNull(call(ROUTE + "getGiftRel.json", "giftRelId", id));
	}

	@Test
	void withoutIdGetAnswersEmptyAndTheOthersTheErrorBean() throws Exception {
		assertNull(call(ROUTE + "getGiftRel.json"));
		// Without an id, get answers null, while delete and state change answer a bean whose
		// sysRecode is error.
		assertEquals("error", call(ROUTE + "deleteGiftRel.json").get("sysRecode").asText());
		assertEquals("error", call(ROUTE + "updateGiftRelState.json", "dataState", 1).get("sysRecode").asText());
	}

	/**
	 * Seeds a sku with price 12.5, stock as goodsSupplynum and dataOpbillstate 1; the page test
	 * reads these back as pricesetBaseprice 12.5 and goodsDataState 1.
	 */
	private static void sku(String tenant, String skuCode, String goodsCode, String goodsPro, int stock) throws Exception {
		seed("rs.sku.saveSku", Map.of("skuCode", skuCode, "skuName", skuCode + "名", "goodsCode", goodsCode, "goodsName", goodsCode + "名",
				"goodsPro", goodsPro, "pricesetNprice", 12.5, "goodsSupplynum", stock, "dataOpbillstate", 1, "tenantCode", tenant));
	}

	/** a plain sku, a bundle whose related skus have less stock, a missing sku, and one relation whose goods a not-sale template covers */
	private String pageData(String tenant) throws Exception {
		sku(tenant, "P1", "G1", "0", 30);
		// B1's own stock, 20, is not what the page shows.
		sku(tenant, "B1", "GB", "5", 20);
		sku(tenant, "R1", "GR1", "0", 7);
		sku(tenant, "R2", "GR2", "0", 15);
		// With goodsPro 5 and type-3 relations to R1 (stock 7) and R2 (stock 15), B1 is shown with
		// the smaller stock, 7, while P1 with goodsPro 0 keeps its own 30.
		seed("rs.goodsRel.saveGoodsRel", Map.of("goodsCode", "GB", "skuCode", "R1", "goodsRelType", "3", "tenantCode", tenant));
		seed("rs.goodsRel.saveGoodsRel", Map.of("goodsCode", "GB", "skuCode", "R2", "goodsRelType", "3", "tenantCode", tenant));
		// This not-sale template covers areas 990100 and 990200; its returned code goes into B1's
		// goodsProperty5 below.
		String notSale = seed("wl.freightExp.saveFreightExp", Map.of("freightTemType", "3", "freightExpPayer", "NotSale", "tenantCode", tenant,
				"freightExpallList", List.of(Map.of("freightExpallArea", "990100,990200"))));
		// P1's goodsProperty5 is empty, so no city ever drops it.
		seed("gt.giftRel.saveGiftRel", Map.of("giftCode", "GP", "skuCode", "P1", "goodsProperty5", "", "tenantCode", tenant));
		seed("gt.giftRel.saveGiftRel", Map.of("giftCode", "GP", "skuCode", "B1", "goodsProperty5", notSale, "tenantCode", tenant));
		// X9 has no sku record, so the page still lists it, with stock 0.
		seed("gt.giftRel.saveGiftRel", Map.of("giftCode", "GP", "skuCode", "X9", "tenantCode", tenant));
		return tenant;
	}

	private String stocks(JsonNode page) {
		StringBuilder stocks = new StringBuilder();
		// Builds sku=stock pairs in list order, separated by spaces, so the trimmed result reads
		// like "P1=30 B1=7 X9=0".
		page.get("list").forEach(rel -> stocks.append(rel.get("skuCode").asText()).append('=').append(rel.get("goodsSupplynum").asText()).append(' '));
		return stocks.toString().trim();
	}

	@Test
	void pageIsFilledFromTheSkusWithTheBundlesSmallestStock() throws Exception {
		JsonNode page = call(ROUTE + "queryGiftRelPage.json", "tenantCode", pageData("GR000005"));
		assertEquals("P1=30 B1=7 X9=0", stocks(page));
		JsonNode plain = page.get("list").get(0);
		assertEquals("P1名", plain.get("skuName").asText());
		assertEquals("G1名", plain.get("goodsName").asText());
		assertEquals(12.5, plain.get("pricesetBaseprice").asDouble());
		assertEquals(1, plain.get("goodsDataState").asInt());
	}

	@Test
	void aCityLeavesOutTheGoodsOfItsNotSaleTemplate() throws Exception {
		// No relation names this extra not-sale template, so only B1's own template decides where
		// B1 is dropped.
		seed("wl.freightExp.saveFreightExp", Map.of("freightTemType", "3", "freightExpPayer", "NotSale", "tenantCode", "GR000006",
				"freightExpallList", List.of(Map.of("freightExpallArea", "990200"))));
		String tenant = pageData("GR000006");
		// 990200 is in B1's template, so B1 is left out; 990300 is in none, so all three stay.
		assertEquals("P1=30 X9=0", stocks(call(ROUTE + "queryGiftRelPage.json", "tenantCode", tenant, "cityCode", "990200")));
		assertEquals("P1=30 B1=7 X9=0", stocks(call(ROUTE + "queryGiftRelPage.json", "tenantCode", tenant, "cityCode", "990300")));
	}

	@Test
	void anAddressIsTurnedIntoItsCityThroughTheCache() throws Exception {
		String tenant = pageData("GR000007");
		try (redis.clients.jedis.Jedis jedis = new redis.clients.jedis.Jedis("127.0.0.1", 6379)) {
			// The entry is cleared and rewritten so that earlier data cannot change the lookup;
			// field Z lists area names with their codes, 中卫 as 990100 and 郑州 as 990300.
			jedis.del("cityCache_key");
			jedis.hset("cityCache_key", "Z", "[{\"areaName\":\"郑州\",\"areaCode\":\"990300\"},{\"areaName\":\"中卫\",\"areaCode\":\"990100\"}]");
		}
		// The address resolves through the cached name 中卫 to 990100, which B1's template covers,
		// so B1 is dropped; 郑州 gives 990300, so it stays.
		assertEquals("P1=30 X9=0", stocks(call(ROUTE + "queryGiftRelPage.json", "tenantCode", tenant, "addressName", "中卫市沙坡头区")));
		assertEquals("P1=30 B1=7 X9=0", stocks(call(ROUTE + "queryGiftRelPage.json", "tenantCode", tenant, "addressName", "郑州市")));
	}

	@Test
	void theGoodsOfAGiftForTheEmployee() throws Exception {
		save("GR000008", "GRG8", "S8");
		assertEquals(1, call(ROUTE + "queryGiftRelToC.json", "giftCode", "GRG8").get("total").asInt());
		// Without a giftCode, this route answers null.
		assertNull(call(ROUTE + "queryGiftRelToC.json"));
	}
}
