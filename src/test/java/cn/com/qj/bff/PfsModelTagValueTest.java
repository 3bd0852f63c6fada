package cn.com.qj.bff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import redis.clients.jedis.Jedis;

class PfsModelTagValueTest extends JobTest {

	private static final String ROUTE = "/web/pfs/pfsmodeltagvalue/";

	/**
	 * Cache key prefixes. BY_TGINFO is followed by tenant, a dash and the tginfo code
	 * (PF000007-TG1), and BY_ID by the row id.
	 */
	private static final String BY_TGINFO = "PfsModelTagvalue-tenantCode-modelTagvalueSv", BY_ID = "PfsModelTagvalue-tenantCode-modelTagvalueSvId";

	/** saves a tag value through the controller; answers the stored row */
	private JsonNode save(String tenant, String sv, String sv1, String channel) throws Exception {
		JsonNode saved = call(ROUTE + "savePfsModelTagValueDomain.json", "tenantCode", tenant, "modelTagvalueSv", sv, "modelTagvalueSv1", sv1,
				"channelCode", channel);
		assertTrue(saved.get("success").asBoolean());
		// dataObj holds the saved row as a JSON string rather than a nested object, so it is
		// parsed a second time.
		return JSON.readTree(saved.get("dataObj").asText());
	}

	/**
	 * Removes the keys so the next menu lookup has to miss the cache. Each call opens and closes
	 * its own connection.
	 */
	private static void forget(String... keys) {
		try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
			jedis.del(keys);
		}
	}

	/**
	 * Gives the raw cached string, or null when the key does not exist, as Jedis get does.
	 */
	private static String cached(String key) {
		try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
			return jedis.get(key);
		}
	}

	@Test
	void saveTakesTheRequestsTenantAndGetReadsItBack() throws Exception {
		// The tenant goes in as a request parameter here. saveDomainAnswersTheStoredRow also sends
		// it as a header.
		assertTrue(call(ROUTE + "savePfsModelTagValue.json", "tenantCode", "PF000001", "modelTagvalueSv", "menu").get("success").asBoolean());
		// Takes the first listed row of the tenant, which is the one just saved because nothing
		// else is saved under PF000001.
		JsonNode row = call(ROUTE + "queryPfsModelTagValueList.json", "tenantCode", "PF000001").get("list").get(0);
		assertEquals("menu", call(ROUTE + "getPfsModelTagValue.json", "modelTagvalueId", row.get("modelTagvalueId").asInt()).get("modelTagvalueSv").asText());
	}

	@Test
	void saveDomainAnswersTheStoredRow() throws Exception {
		JsonNode row = save("PF000002", "menu", "TG1", "C1");
		assertEquals("PF000002", row.get("tenantCode").asText());
		assertEquals("TG1", row.get("modelTagvalueSv1").asText());
		assertEquals(row.get("modelTagvalueCode").asText(),
				call(ROUTE + "getPfsModelTagValue.json", "modelTagvalueId", row.get("modelTagvalueId").asInt()).get("modelTagvalueCode").asText());
		// Built with mvc.perform directly so a tenantCode header can be set with no tenantCode
		// parameter. The stored row must still carry PF000002.
		JsonNode byHeader = read(mvc.perform(request(ROUTE + "savePfsModelTagValueDomain.json", "modelTagvalueSv", "menu").header("tenantCode", "PF000002"))
				.andReturn().getResponse().getContentAsString());
		assertEquals("PF000002", JSON.readTree(byHeader.get("dataObj").asText()).get("tenantCode").asText());
	}

	@Test
	void update() throws Exception {
		int id = save("PF000003", "menu", "TG1", "C1").get("modelTagvalueId").asInt();
		assertTrue(call(ROUTE + "updatePfsModelTagValue.json", "tenantCode", "PF000003", "modelTagvalueId", id, "modelTagvalueSv1", "TG2")
				.get("success").asBoolean());
		assertEquals("TG2", call(ROUTE + "getPfsModelTagValue.json", "modelTagvalueId", id).get("modelTagvalueSv1").asText());
	}

	@Test
	void updateDomainAnswersTheUpdatedRowAndIsRefusedWithoutId() throws Exception {
		int id = save("PF000004", "menu", "TG1", "C1").get("modelTagvalueId").asInt();
		// No tenantCode is sent. The id alone selects the row, and the answer's dataObj is the row
		// after the change.
		JsonNode updated = call(ROUTE + "updatePfsModelTagValueDomain.json", "modelTagvalueId", id, "modelTagvalueSv1", "TG3");
		assertEquals("TG3", JSON.readTree(updated.get("dataObj").asText()).get("modelTagvalueSv1").asText());
		// Without modelTagvalueId the domain update must answer success false.
		assertFalse(call(ROUTE + "updatePfsModelTagValueDomain.json", "modelTagvalueSv1", "TG4").get("success").asBoolean());
	}

	@Test
	void deleteAndState() throws Exception {
		int id = save("PF000005", "menu", "TG1", "C1").get("modelTagvalueId").asInt();
		// The first change from 0 to 1 succeeds. The identical second one must fail because the
		// row is no longer in oldDataState 0, so the state change behaves as a compare-and-set.
		assertTrue(call(ROUTE + "updatePfsModelTagValueState.json", "modelTagvalueId", id, "dataState", 1, "oldDataState", 0).get("success").asBoolean());
		assertFalse(call(ROUTE + "updatePfsModelTagValueState.json", "modelTagvalueId", id, "dataState", 1, "oldDataState", 0).get("success").asBoolean());
		assertTrue(call(ROUTE + "deletePfsModelTagValue.json", "modelTagvalueId", id).get("success").asBoolean());
		// The get for a deleted id is expected to give null.
		assertNull(call(ROUTE + "getPfsModelTagValue.json", "modelTagvalueId", id));
	}

	@Test
	void menuValueByIdIsCachedAndAnsweredFromTheCache() throws Exception {
		int id = save("PF000006", "menu", "TG1", "C1").get("modelTagvalueId").asInt();
		forget(BY_ID + id);
		assertEquals("TG1", call(ROUTE + "getPfsModelTagValueForMenuOpcode.json", "tenantCode", "PF000006", "tginfoCode", "TG1",
				"modelTagvalueId", id).get("modelTagvalueSv1").asText());
		// The first lookup must have written the row under BY_ID + id.
		assertEquals("TG1", JSON.readTree(cached(BY_ID + id)).get("modelTagvalueSv1").asText());
		// Changes the stored row to TG2. The next assertion still expects TG1, which can only come
		// from the cached entry.
		call(ROUTE + "updatePfsModelTagValue.json", "tenantCode", "PF000006", "modelTagvalueId", id, "modelTagvalueSv1", "TG2");
		assertEquals("TG1", call(ROUTE + "getPfsModelTagValueForMenuOpcode.json", "tenantCode", "PF000006", "tginfoCode", "TG1",
				"modelTagvalueId", id).get("modelTagvalueSv1").asText());
	}

	@Test
	void menuValueOfATginfoIsCachedAndAClosedTginfoAnswersEmpty() throws Exception {
		// Two rows for tginfo TG1 in PF000007: a menu row and an index1 row. The lookup by tginfo
		// is expected to give the index1 row's id.
		save("PF000007", "menu", "TG1", "C1");
		int id = save("PF000007", "index1", "TG1", "C1").get("modelTagvalueId").asInt();
		seed("cms.tginfo.saveTginfo", Map.of("tginfoCode", "TG1", "tenantCode", "PF000007"));
		// TG9 is saved with dataState 1, and the last assertion expects its lookup to answer null.
		seed("cms.tginfo.saveTginfo", Map.of("tginfoCode", "TG9", "tenantCode", "PF000007", "dataState", 1));
		forget(BY_TGINFO + "PF000007-TG1");
		assertEquals(id, call(ROUTE + "getPfsModelTagValueForMenuOpcode.json", "tenantCode", "PF000007", "tginfoCode", "TG1")
				.get("modelTagvalueId").asInt());
		assertEquals(id, JSON.readTree(cached(BY_TGINFO + "PF000007-TG1")).get("modelTagvalueId").asInt());
		// After the row is deleted, the second lookup still answers its id, which only the
		// BY_TGINFO entry written by the first lookup can supply.
		call(ROUTE + "deletePfsModelTagValue.json", "modelTagvalueId", id);
		assertEquals(id, call(ROUTE + "getPfsModelTagValueForMenuOpcode.json", "tenantCode", "PF000007", "tginfoCode", "TG1")
				.get("modelTagvalueId").asInt());
		assertNull(call(ROUTE + "getPfsModelTagValueForMenuOpcode.json", "tenantCode", "PF000007", "tginfoCode", "TG9"));
	}

	@Test
	void forProapp097TheTginfoIsTheCompanysOrDefault() throws Exception {
		// Two index1 rows in one tenant: one for tginfo TGC and one for the tginfo code default.
		int company = save("PF000008", "index1", "TGC", "C1").get("modelTagvalueId").asInt();
		int fallback = save("PF000008", "index1", "default", "C1").get("modelTagvalueId").asInt();
		// Only TGC is saved as a tginfo, bound to member COMP1 and proapp 097.
		seed("cms.tginfo.saveTginfo", Map.of("tginfoCode", "TGC", "memberCode", "COMP1", "proappCode", "097", "tenantCode", "PF000008"));
		forget(BY_TGINFO + "PF000008-TGC", BY_TGINFO + "PF000008-default");
		// Three tickets: a buyer whose parent is COMP1, a company user whose code is COMP1, and a
		// company user of COMP2.
		signIn("PF-buyer", "{\"userinfoQuality\":\"buy\",\"userinfoParentCode\":\"COMP1\"}");
		signIn("PF-company", "{\"userinfoQuality\":\"company\",\"userPcode\":\"COMP1\"}");
		signIn("PF-other", "{\"userinfoQuality\":\"company\",\"userPcode\":\"COMP2\"}");
		// Each pair is a ticket and its expected row id. Both COMP1 users expect the TGC row, and
		// the COMP2 user, for whom no tginfo is saved, expects the default row.
		for (Object[] expected : new Object[][] { { "PF-buyer", company }, { "PF-company", company }, { "PF-other", fallback } }) {
			JsonNode menu = callAs((String) expected[0], ROUTE + "getPfsModelTagValueForMenuOpcode.json", "tenantCode", "PF000008", "proappCode", "097");
			// The ticket is the failure message, so a mismatch names the user it came from.
			assertEquals(expected[1], menu.get("modelTagvalueId").asInt(), (String) expected[0]);
		}
	}

	@Test
	void pageWithTheRequestsChannelAndList() throws Exception {
		save("PF000009", "menu", "TG1", "C1");
		save("PF000009", "menu", "TG2", "C2");
		// The C1 and C2 rows share the tenant. Filtering the page by C2 must leave only the TG2
		// row, while the list without a channel counts both.
		JsonNode page = call(ROUTE + "queryPfsModelTagValuePage.json", "tenantCode", "PF000009", "channelCode", "C2");
		assertEquals(1, page.get("total").asInt());
		assertEquals("TG2", page.get("list").get(0).get("modelTagvalueSv1").asText());
		assertEquals(2, call(ROUTE + "queryPfsModelTagValueList.json", "tenantCode", "PF000009").get("total").asInt());
	}

	@Test
	void blankIdAnswersAsTheCodeSays() throws Exception {
		// With no id at all, the get answers null.
		assertNull(call(ROUTE + "getPfsModelTagValue.json"));
		// An id that matches no row must give null from the menu lookup as well.
		assertNull(call(ROUTE + "getPfsModelTagValueForMenuOpcode.json", "tenantCode", "PF000010", "tginfoCode", "TG1", "modelTagvalueId", 999999));
		// A delete or a state change without an id must answer success false.
		assertFalse(call(ROUTE + "deletePfsModelTagValue.json").get("success").asBoolean());
		assertFalse(call(ROUTE + "updatePfsModelTagValueState.json", "dataState", 1).get("success").asBoolean());
	}
}
