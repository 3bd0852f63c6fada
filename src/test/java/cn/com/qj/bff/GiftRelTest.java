package cn.com.qj.bff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class GiftRelTest extends JobTest {

	private static final String ROUTE = "/web/gt/giftRel/";

	private int save(String tenant, String giftCode, String skuCode) throws Exception {
		JsonNode saved = call(ROUTE + "saveGiftRel.json", "tenantCode", tenant, "giftCode", giftCode, "skuCode", skuCode, "goodsName", "茶");
		assertTrue(saved.get("success").asBoolean());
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
		assertFalse(call(ROUTE + "updateGiftRelState.json", "giftRelId", id, "dataState", 2, "oldDataState", 0).get("success").asBoolean());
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
		assertEquals("error", call(ROUTE + "deleteGiftRel.json").get("sysRecode").asText());
		assertEquals("error", call(ROUTE + "updateGiftRelState.json", "dataState", 1).get("sysRecode").asText());
	}
}
