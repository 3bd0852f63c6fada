/*
 * Drives the /web/wl/freightExp/ routes end to end as a signed-in member and checks the JSON
 * answers. The tests cover saving templates with detail rows, replacing rows on update, refusing
 * deletes while goods reference a template, state changes conditioned on an old state, member
 * scoping of every page route, not-sale configs, detail-row CRUD, default selection and
 * blank-input answers. Each test uses its own tenant code, FE000001 to FE000010, to keep its rows
 * apart. The helpers chain: save posts a paramStr and returns the new code, and template looks
 * that code up through the page route and then fetches the full record by id.
 */
package cn.com.qj.bff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class FreightExpTest extends JobTest {

	private static final String ROUTE = "/web/wl/freightExp/";

	/** calls a route signed in as member M-tenant of the tenant */
	private JsonNode as(String tenant, String route, Object... params) throws Exception {
		// The session JSON sets userPcode to M-tenant, which is why memberCode assertions expect
		// M-FE000001 and so on; its userName is what saved templates later report as memberName.
		String ticket = signIn("FE-" + tenant, "{\"userCode\":\"U1\",\"userName\":\"李四\",\"userPcode\":\"M-" + tenant + "\"}");
		// tenantCode is added to the given parameters, so every call also names the tenant.
		return callAs(ticket, ROUTE + route, with(params, "tenantCode", tenant));
	}

	/**
	 * With no areas given, the template is saved with an empty freightExpallList.
	 */
	private String save(String tenant, String route, String... areas) throws Exception {
		List<Map<String, String>> details = new ArrayList<>();
		for (String area : areas) {
			details.add(Map.of("freightExpallArea", area));
		}
		// The whole template goes as one JSON string in paramStr, with freightTemType 1 and one
		// detail row per area.
		JsonNode saved = as(tenant, route, "paramStr", JSON.writeValueAsString(Map.of("freightTemType", "1", "freightExpallList", details)));
		assertTrue(saved.get("success").asBoolean());
		// dataObj of the save answer is read as the new template's code, which template() then
		// searches for.
		return saved.get("dataObj").asText();
	}

	private JsonNode template(String tenant, String code) throws Exception {
		// Only the first row is used because the loop returns on its first pass; an empty list
		// falls through to null.
		for (JsonNode row : as(tenant, "queryFreightExpPage.json", "freightExpCode", code).get("list")) {
			// The full record, including its detail list, comes from getFreightExp by id, not from
			// the page row.
			return as(tenant, "getFreightExp.json", "freightExpId", row.get("freightExpId").asInt());
		}
		return null;
	}

	private boolean success(JsonNode answer) {
		return answer.get("success").asBoolean();
	}

	@Test
	void saveStoresTheTemplateOfTheMemberWithItsDetailRows() throws Exception {
		// save never sends memberCode or memberName; the assertions show both are filled from the
		// signed-in session.
		JsonNode template = template("FE000001", save("FE000001", "saveFreightExp.json", "110100", "310100"));
		assertEquals("M-FE000001", template.get("memberCode").asText());
		assertEquals("李四", template.get("memberName").asText());
		assertEquals("310100", template.get("freightExpallList").get(1).get("freightExpallArea").asText());
	}

	@Test
	void updateReplacesTheDetailRows() throws Exception {
		// The fetched template is edited in place: the payer is set, and freightExpallList is
		// replaced by a one-row array; then the whole node is sent back as paramStr.
		JsonNode template = template("FE000002", save("FE000002", "saveFreightExp.json", "110100", "310100"));
		((com.fasterxml.jackson.databind.node.ObjectNode) template).put("freightExpPayer", "Seller")
				.putArray("freightExpallList").addObject().put("freightExpallArea", "440100");
		assertTrue(success(as("FE000002", "updateFreightExp.json", "paramStr", template.toString())));
		JsonNode updated = template("FE000002", template.get("freightExpCode").asText());
		assertEquals("Seller", updated.get("freightExpPayer").asText());
		// One row after the update, where two were saved, shows the old rows were replaced rather
		// than appended to.
		assertEquals(1, updated.get("freightExpallList").size());
		assertEquals("440100", updated.get("freightExpallList").get(0).get("freightExpallArea").asText());
	}

	@Test
	void deleteIsRefusedWhileGoodsUseTheTemplate() throws Exception {
		// Two identical templates are saved; only the first gets a goods reference, so the two
		// deletes differ only by that reference.
		String used = save("FE000003", "saveFreightExp.json", "110100"), free = save("FE000003", "saveFreightExp.json", "110100");
		// A goods record in the same tenant whose freightTemCode is the used template's code is
		// what makes its delete refuse.
		seed("rs.resourceGoods.saveResourceGoods", Map.of("goodsCode", "G1", "freightTemCode", used, "ginfoCode", "-", "tenantCode", "FE000003"));
		int usedId = template("FE000003", used).get("freightExpId").asInt(), freeId = template("FE000003", free).get("freightExpId").asInt();
		assertEquals("物流模板正在使用中", as("FE000003", "deleteFreightExp.json", "freightExpId", usedId).get("msg").asText());
		assertTrue(success(as("FE000003", "deleteFreightExp.json", "freightExpId", freeId)));
		// The move from state 1 to 0 succeeds, which shows that deleteFreightExp leaves the row in
		// dataState 1 rather than removing it.
		assertTrue(success(as("FE000003", "updateFreightExpState.json", "freightExpId", freeId, "dataState", 0, "oldDataState", 1)));
	}

	@Test
	void stateChangesOnlyFromTheGivenOldState() throws Exception {
		int id = template("FE000004", save("FE000004", "saveFreightExp.json", "110100")).get("freightExpId").asInt();
		assertTrue(success(as("FE000004", "updateFreightExpState.json", "freightExpId", id, "dataState", 1, "oldDataState", 0)));
		// The repeat fails because the first call already moved the state to 1, so the given old
		// state 0 no longer matches.
		assertFalse(success(as("FE000004", "updateFreightExpState.json", "freightExpId", id, "dataState", 1, "oldDataState", 0)));
	}

	@Test
	void everyPageRouteAnswersTheMembersTemplates() throws Exception {
		save("FE000005", "saveFreightExp.json", "110100");
		// FE-other has only a userPcode, M-other, and calls with the same tenant, so an empty page
		// shows scoping by member, not only by tenant.
		signIn("FE-other", "{\"userPcode\":\"M-other\"}");
		for (String route : List.of("queryFreightExpPage", "queryFreExpFromFdRel", "queryFreExpFromFdEdit", "queryFreExpFromXnRel",
				"queryFreExpFromXnEdit", "queryFreightExpFromTc", "queryFreightExpFromMz", "queryFreightExpFromTcEdit",
				"queryFreExpFromGysEdit", "queryFreExpFromRepRel", "queryFreExpFroRepRelNoDis", "queryFreExpFroRepRelEditNoDis")) {
			JsonNode page = as("FE000005", route + ".json");
			// One template was saved for this tenant, so each route must report total 1.
			assertEquals(1, page.get("total").asInt(), route);
			assertEquals("M-FE000005", page.get("list").get(0).get("memberCode").asText(), route);
			JsonNode other = callAs("FE-other", ROUTE + route + ".json", "tenantCode", "FE000005");
			assertEquals(0, other.get("total").asInt(), route);
			// Without any ticket, each route answers null even when memberCode is passed as a
			// parameter, so the member comes only from the session.
			assertNull(call(ROUTE + route + ".json", "tenantCode", "FE000005", "memberCode", "M-FE000005"), route);
		}
	}

	@Test
	void notSaleConfigs() throws Exception {
		// A normal template is saved first, so that total 1 below shows queryFreExpNotSale lists
		// only not-sale configs.
		save("FE000006", "saveFreightExp.json", "110100");
		String code = save("FE000006", "saveFreightExpNotSale.json", "110100,120100");
		JsonNode notSale = as("FE000006", "queryFreExpNotSale.json");
		assertEquals(1, notSale.get("total").asInt());
		JsonNode config = notSale.get("list").get(0);
		// The not-sale save route stores type 3 and payer NotSale even though save() sends
		// freightTemType 1.
		assertEquals("3", config.get("freightTemType").asText());
		assertEquals("NotSale", config.get("freightExpPayer").asText());
		int id = config.get("freightExpId").asInt(), detailId = config.get("freightExpallList").get(0).get("freightExpallId").asInt();

		// The second row carries id -1, which makes the update fail; the payer read back still as
		// NotSale shows the failed update left no change.
		String failing = "{\"freightExpId\":" + id + ",\"freightExpPayer\":\"changed\",\"freightExpallList\":[{\"freightExpallId\":" + detailId
				+ ",\"freightExpallArea\":\"130100\"},{\"freightExpallId\":-1}]}";
		assertFalse(success(as("FE000006", "updateFreightExpNotSale.json", "paramStr", failing)));
		assertEquals("NotSale", template("FE000006", code).get("freightExpPayer").asText());
		// This update sends no payer; only the listed detail row's area changes.
		String good = "{\"freightExpId\":" + id + ",\"freightExpallList\":[{\"freightExpallId\":" + detailId + ",\"freightExpallArea\":\"140100\"}]}";
		assertTrue(success(as("FE000006", "updateFreightExpNotSale.json", "paramStr", good)));
		assertEquals("140100", template("FE000006", code).get("freightExpallList").get(0).get("freightExpallArea").asText());

		// Not-sale configs are checked for use through ginfoCode, not freightTemCode, which is set
		// to "-" here.
		seed("rs.resourceGoods.saveResourceGoods", Map.of("goodsCode", "G1", "freightTemCode", "-", "ginfoCode", code, "tenantCode", "FE000006"));
		assertEquals("不可售模板正在使用中", as("FE000006", "deleteFreightExpNotSale.json", "freightExpId", id).get("msg").asText());
		int plain = template("FE000006", save("FE000006", "saveFreightExpNotSale.json", "150100")).get("freightExpId").asInt();
		assertTrue(success(as("FE000006", "deleteFreightExpNotSale.json", "freightExpId", plain)));
		// After deleteFreightExpNotSale the state is -1, whereas deleteFreightExp leaves 1 (see
		// deleteIsRefusedWhileGoodsUseTheTemplate).
		assertTrue(success(as("FE000006", "updateFreightExpState.json", "freightExpId", plain, "dataState", 0, "oldDataState", -1)));
	}

	@Test
	void detailRows() throws Exception {
		// Saved with no areas, so the single row counted below is the one added through
		// saveFreightExpall.
		String code = save("FE000007", "saveFreightExp.json");
		assertTrue(success(as("FE000007", "saveFreightExpall.json", "freightExpCode", code, "freightExpallArea", "110100")));
		JsonNode page = as("FE000007", "queryFreightExpallPage.json", "freightExpCode", code);
		assertEquals(1, page.get("total").asInt());
		int id = page.get("list").get(0).get("freightExpallId").asInt();
		assertTrue(success(as("FE000007", "updateFreightExpall.json", "freightExpallId", id, "freightExpallArea", "120100")));
		assertEquals("120100", as("FE000007", "getFreightExpall.json", "freightExpallId", id).get("freightExpallArea").asText());
		assertTrue(success(as("FE000007", "updateFreightExpallState.json", "freightExpallId", id, "dataState", 1, "oldDataState", 0)));
		assertTrue(success(as("FE000007", "deleteFreightExpall.json", "freightExpallId", id)));
		// After the state change and delete, get answers null for the row's id.
		assertNull(as("FE000007", "getFreightExpall.json", "freightExpallId", id));
	}

	@Test
	void templatesOfTheSignedInMember() throws Exception {
		save("FE000008", "saveFreightExp.json", "110100");
		save("FE000008", "saveFreightExp.json", "120100");
		// This route answers a plain array, not a page, and index 1 holds the second template
		// saved, with area 120100.
		JsonNode list = as("FE000008", "getFreightExpByMemberCode.json");
		assertEquals(2, list.size());
		assertEquals("120100", list.get(1).get("freightExpallList").get(0).get("freightExpallArea").asText());
	}

	@Test
	void setDefaultMovesTheDefaultToTheGivenTemplate() throws Exception {
		// Both are saved without detail rows, since only their ids matter here.
		int first = template("FE000009", save("FE000009", "saveFreightExp.json")).get("freightExpId").asInt();
		int second = template("FE000009", save("FE000009", "saveFreightExp.json")).get("freightExpId").asInt();
		assertTrue(success(as("FE000009", "setDefault.json", "paramStr", "{\"freightExpId\":" + first + "}")));
		assertTrue(success(as("FE000009", "setDefault.json", "paramStr", "{\"freightExpId\":" + second + "}")));
		// Making the second template the default cleared the flag on the first.
		assertFalse(as("FE000009", "getFreightExp.json", "freightExpId", first).get("freightExpDefault").asBoolean());
		assertTrue(as("FE000009", "getFreightExp.json", "freightExpId", second).get("freightExpDefault").asBoolean());
	}

	@Test
	void blankIdsAndParamStrAnswerAsTheCodeSays() throws Exception {
		assertNull(as("FE000010", "getFreightExp.json"));
		assertNull(as("FE000010", "getFreightExpall.json"));
		// These three routes check for a blank paramStr or id themselves and answer with that
		// fixed message.
		assertEquals("参数为空", as("FE000010", "updateFreightExp.json").get("msg").asText());
		assertEquals("参数为空", as("FE000010", "saveFreightExpNotSale.json").get("msg").asText());
		assertEquals("参数为空", as("FE000010", "deleteFreightExpNotSale.json").get("msg").asText());
		// These five routes have no blank check of their own, and the msg of their answer reads as
		// the text null.
		for (String route : List.of("saveFreightExp", "deleteFreightExp", "updateFreightExpState", "deleteFreightExpall", "updateFreightExpallState")) {
			assertEquals("null", as("FE000010", route + ".json").get("msg").asText(), route);
		}
	}
}
