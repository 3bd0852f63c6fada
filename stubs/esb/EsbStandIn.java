/*
 * Stand-in for the platform's backend services (the ESB: oc, gt, wl, rs, pfs, cms, pm, pte, um, es), which can't
 * be had here. It holds one table of JSON rows in memory per resource and answers each api code from its rows by
 * the method's name (verb, resource, ending), as ../shared/DESIGN.md sets out; the payment engine (pte), a billing
 * service, is a plain stand-in inside it. Settings (system properties): esb.port (8091), bff.url (the program's
 * address, http://127.0.0.1:8080).
 */
package esb;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class EsbStandIn {

	private static final JsonNodeFactory NODES = JsonNodeFactory.withExactBigDecimals(true);

	private static final ObjectMapper MAPPER = new ObjectMapper().setNodeFactory(NODES);

	/** the field that keys a map answer */
	private static final Map<String, String> MAP_KEYS = Map.of("queryChannel", "fchannelCode", "queryContractSettl", "contractSettlBlance");

	/** methods whose resource is not in their name */
	private static final Map<String, String> TABLES = Map.of("getPayChannel", "ptfchannel", "queryChannel", "ptfchannel",
			"queryCheckPaywd", "user", "queryRelationPromotionPage", "promotion");

	private final Map<String, Map<Integer, ObjectNode>> tables = new HashMap<>();

	private final String bffUrl;

	private final Map<String, Integer> lastIds = new HashMap<>();

	private int port;

	public EsbStandIn(String bffUrl) {
		this.bffUrl = bffUrl;
	}

	public static void main(String[] args) throws IOException {
		int port = new EsbStandIn(System.getProperty("bff.url", "http://127.0.0.1:8080")).start(Integer.getInteger("esb.port", 8091));
		System.out.println("ESB stand-in listening on http://127.0.0.1:" + port + "/");
	}

	public int start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		this.port = server.getAddress().getPort();
		return this.port;
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new LinkedHashMap<>();
		String query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/form-data")) {
			Matcher field = Pattern.compile("name=\"([^\"]*)\".*?\r\n\r\n(.*?)\r\n--" + Pattern.quote(type.replaceAll(".*boundary=", "")),
					Pattern.DOTALL).matcher(query);
			while (field.find()) {
				params.put(field.group(1), field.group(2));
			}
		} else {
			for (String pair : query.split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2) {
					params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
				}
			}
		}
		boolean notify = exchange.getRequestURI().getPath().startsWith("/notify/");
		String origin = exchange.getRequestHeaders().getFirst("Origin");
		if (notify && null != origin) {
			exchange.getResponseHeaders().set("Access-Control-Allow-Origin", origin);
			exchange.getResponseHeaders().set("Access-Control-Allow-Credentials", "true");
		}
		String answer;
		try {
			answer = notify ? notifyTrade(params)
					: MAPPER.writeValueAsString(call(params.remove("api"), params.remove("answer"), params));
		} catch (Exception e) {
			answer = MAPPER.writeValueAsString(fail(String.valueOf(e)));
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private synchronized JsonNode call(String api, String answer, Map<String, String> params) throws IOException {
		String method = api.substring(api.lastIndexOf('.') + 1);
		String verb = method.replaceAll("^([a-z]+).*$", "$1");
		String rest = method.substring(verb.length());
		String table = TABLES.getOrDefault(method, lower(rest.replaceAll("^(Batch|Re(?=[A-Z]))", "")
				.replaceAll("(By[A-Z]\\w*|Page|Batch|List|Template)+$", "")));
		Map<String, String> filter = new HashMap<>(params);
		if (params.containsKey("map")) {
			filter.remove("map");
			MAPPER.readTree(params.get("map")).fields().forEachRemaining(e -> {
				if (!e.getValue().isNull()) {
					filter.put(e.getKey(), e.getValue().asText());
				}
			});
		}
		switch (method) {
		case "savePay":
		case "saveSubPay":
		case "saveBatchPay":
			return savePay(params);
		case "queryCheckPaywd":
			ObjectNode user = first(rows(table, filter)), check = NODES.objectNode();
			boolean flag = null != user && params.get("paywd").equals(user.path("userPaywd").asText(null));
			check.put("flag", flag);
			return flag ? check : check.put("message", null == user ? "用户不存在" : "支付密码错误");
		case "sendParticipantByPtradeBase":
			return sendParticipant((ObjectNode) MAPPER.readTree(params.get("ptradeBean")));
		case "queryRelationPromotionPage":
			List<ObjectNode> related = rows(table, filter);
			Set<String> batches = new HashSet<>();
			related.removeIf(row -> row.path("couponBatchCode").isMissingNode() || row.get("couponBatchCode").isNull()
					|| !batches.add(row.get("couponBatchCode").asText()));
			return shape(related, answer, filter, method);
		case "queryPromotionPmBySku":
		case "queryPromotionConBySku":
			Map<String, String> tenant = Map.of("tenantCode", MAPPER.readTree(params.get("skuBean")).path("tenantCode").asText());
			List<ObjectNode> found = rows("promotionIn", tenant);
			found.removeIf(row -> "0".equals(row.path("promotionInType").asText()) != method.contains("Pm"));
			return shape(found, answer, filter, method);
		case "updateShoppingGoodsNum":
			return setNum(params) ? ok(null) : fail("no such goods");
		case "updateShoppingGoodsNumBatch":
			for (JsonNode item : MAPPER.readTree(params.get("goodsList"))) {
				setNum(MAPPER.convertValue(item, Map.class));
			}
			return ok(null);
		case "saveShoppingCartOrder":
		case "saveContractByOcShopping":
			ObjectNode cart = (ObjectNode) MAPPER.readTree(params.get("ocShoppingDomain"));
			Map<String, String> ofCart = Map.of("shoppingCode", cart.path("shoppingCode").asText(), "tenantCode", cart.path("tenantCode").asText());
			List<ObjectNode> carried = new ArrayList<>();
			cart.path("shoppingpackageList").forEach(pack -> pack.path("shoppingGoodsList").forEach(item -> carried.add((ObjectNode) item)));
			return order(cart.deepCopy().put("contractTypepro", params.get("contractTypepro")), carried.isEmpty() ? rows("shoppingGoods", ofCart) : carried);
		case "saveContractByDel":
			List<ObjectNode> chosen = new ArrayList<>();
			for (JsonNode id : MAPPER.readTree(params.get("shoppingGoodsIdList"))) {
				ObjectNode goods = table("shoppingGoods").remove(id.asInt());
				if (null != goods) {
					chosen.add(goods);
				}
			}
			return order((ObjectNode) MAPPER.readTree(params.get("ocContractDomain")), chosen);
		default:
		}
		switch (verb) {
		case "save":
		case "insert":
			List<String> codes = new ArrayList<>();
			for (String value : params.values()) {
				if (value.startsWith("{") || value.startsWith("[")) {
					JsonNode node = MAPPER.readTree(value);
					for (JsonNode item : node.isArray() ? node : List.of(node)) {
						codes.add(insert(table, (ObjectNode) item));
					}
				}
			}
			return codes.isEmpty() ? fail("no row given") : ok(codes.size() == 1 ? codes.get(0) : codes);
		case "get":
		case "query":
		case "find":
			return shape(rows(table, filter), answer, filter, method);
		case "update":
			return update(rest, params);
		case "delete":
		case "del":
			List<ObjectNode> gone = new ArrayList<>();
			if (rest.endsWith("Batch")) {
				for (JsonNode id : MAPPER.readTree(params.values().iterator().next())) {
					gone.add(table(table).get(id.asInt()));
				}
			} else if (!filter.isEmpty()) {
				gone.addAll(rows(table, filter));
			}
			gone.removeIf(row -> null == row);
			gone.forEach(row -> table(table).remove(row.get(table + "Id").asInt()));
			return gone.isEmpty() ? fail("no such " + table) : ok(gone.size());
		default:
			return "mes".equals(answer) ? fail("unknown api " + api) : NODES.nullNode();
		}
	}

	private JsonNode update(String rest, Map<String, String> params) throws IOException {
		String table = lower(rest.replaceAll("State$", ""));
		if (tables.containsKey(table) && rest.endsWith("State")) {
			if (!params.containsKey("dataState")) {
				return fail("no dataState given");
			}
			ObjectNode row = table(table).get(Integer.valueOf(params.get(table + "Id")));
			if (null == row || !row.path("dataState").asText().equals(params.get("oldDataState"))) {
				return fail(null == row ? "no such " + table : "dataState is not " + params.get("oldDataState"));
			}
			row.set("dataState", value(params.get("dataState")));
			return ok(null);
		}
		if (tables.containsKey(lower(rest))) {
			table = lower(rest);
			ObjectNode given = (ObjectNode) MAPPER.readTree(params.values().iterator().next());
			ObjectNode row = table(table).get(given.path(table + "Id").asInt());
			if (null == row) {
				return fail("no such " + table);
			}
			given.remove("freightExpallList");
			given.fields().forEachRemaining(e -> {
				if (!e.getValue().isNull()) {
					row.set(e.getKey(), e.getValue());
				}
			});
			return ok(null);
		}
		table = null;
		for (String name : tables.keySet()) {
			if (lower(rest).startsWith(name) && (null == table || name.length() > table.length())) {
				table = name;
			}
		}
		boolean byId = params.keySet().stream().anyMatch(key -> key.endsWith("Id") || key.endsWith("IdStr"));
		Map<String, String> filter = new HashMap<>(), values = new HashMap<>();
		params.forEach((key, value) -> {
			boolean isFilter = byId ? key.endsWith("Id") || key.endsWith("IdStr") : key.toLowerCase().endsWith("code");
			(isFilter ? filter : values).put(key, value);
		});
		if (rest.endsWith("CheckState")) {
			values.keySet().retainAll(Set.of("checkState"));
		}
		List<ObjectNode> found = null == table ? List.of() : rows(table, filter);
		found.forEach(row -> values.forEach((key, value) -> row.set(key, value(value))));
		return found.isEmpty() ? fail("no such row") : ok(found.size());
	}

	private Map<Integer, ObjectNode> table(String name) {
		return tables.computeIfAbsent(name, key -> new LinkedHashMap<>());
	}

	private String insert(String table, ObjectNode row) {
		JsonNode id = row.path(table + "Id");
		if (id.isInt() && table(table).containsKey(id.asInt())) {
			table(table).put(id.asInt(), row);
			return row.path(table + "Code").asText();
		}
		int newId = lastIds.merge(table, 1, Integer::sum);
		row.put(table + "Id", newId);
		if (row.path(table + "Code").asText("").isEmpty()) {
			row.put(table + "Code", String.valueOf(100000 + newId));
		}
		if (row.path("dataState").isMissingNode() || row.get("dataState").isNull()) {
			row.put("dataState", 0);
		}
		JsonNode details = row.remove("freightExpallList");
		if ("freightExp".equals(table) && null != details) {
			for (JsonNode detail : details) {
				ObjectNode expall = (ObjectNode) detail;
				expall.put("freightExpCode", row.get("freightExpCode").asText());
				if (expall.path("tenantCode").isMissingNode() || expall.get("tenantCode").isNull()) {
					expall.set("tenantCode", row.get("tenantCode"));
				}
				insert("freightExpall", expall);
			}
		}
		table(table).put(newId, row);
		return row.get(table + "Code").asText();
	}

	private List<ObjectNode> rows(String table, Map<String, String> filter) {
		List<ObjectNode> found = new ArrayList<>();
		Set<String> fields = new HashSet<>();
		table(table).values().forEach(row -> row.fieldNames().forEachRemaining(fields::add));
		for (ObjectNode row : table(table).values()) {
			if (matches(row, filter, fields)) {
				found.add(row);
			}
		}
		return found;
	}

	/** keys that no row of the table has are passed over (order, fuzzy, paging keys, ...) */
	private static boolean matches(ObjectNode row, Map<String, String> filter, Set<String> fields) {
		for (Map.Entry<String, String> entry : filter.entrySet()) {
			String key = entry.getKey(), value = entry.getValue();
			boolean not = key.endsWith("NotStr"), list = key.endsWith("Str");
			String field = not ? key.substring(0, key.length() - 6) : list ? key.substring(0, key.length() - 3) : key;
			JsonNode cell = row.path(field);
			if (null == value || value.trim().isEmpty() || !fields.contains(field) || cell.isContainerNode()) {
				continue;
			}
			boolean in = !cell.isMissingNode() && (list ? Arrays.asList(value.split(",")).contains(cell.asText()) : cell.asText().equals(value));
			if (in == not) {
				return false;
			}
		}
		return true;
	}

	/** the rows as the caller wants them: one row, a list, a page ({list, total}) or a map */
	private JsonNode shape(List<ObjectNode> found, String answer, Map<String, String> filter, String method) {
		List<ObjectNode> out = new ArrayList<>();
		for (ObjectNode row : found) {
			ObjectNode copy = row.deepCopy();
			if (copy.has("freightExpId") && !copy.has("freightExpallId")) {
				ArrayNode details = copy.putArray("freightExpallList");
				rows("freightExpall", Map.of("freightExpCode", copy.path("freightExpCode").asText())).forEach(details::add);
			}
			out.add(copy);
		}
		if ("object".equals(answer)) {
			return out.isEmpty() ? NODES.nullNode() : out.get(0);
		}
		if ("map".equals(answer)) {
			ObjectNode map = NODES.objectNode();
			out.forEach(row -> map.set(row.path(MAP_KEYS.get(method)).asText(), row));
			return map;
		}
		if ("page".equals(answer) && filter.containsKey("rows")) {
			int start = Integer.parseInt(filter.getOrDefault("startRow", "0"));
			out = out.subList(Math.min(start, out.size()), Math.min(start + Integer.parseInt(filter.get("rows")), out.size()));
		}
		ArrayNode list = NODES.arrayNode().addAll(out);
		return "page".equals(answer) ? NODES.objectNode().put("total", found.size()).set("list", list) : list;
	}

	private boolean setNum(Map<String, ?> params) {
		ObjectNode goods = table("shoppingGoods").get(Integer.valueOf(String.valueOf(params.get("shoppingGoodsId"))));
		if (null != goods) {
			goods.set("goodsCamount", value(String.valueOf(params.get("amount"))));
			goods.set("goodsCweight", value(String.valueOf(params.get("goodWeight"))));
			goods.set("goodsDay", value(String.valueOf(params.get("goodsDay"))));
		}
		return null != goods;
	}

	/** an order (contract row) made from a cart or an order domain and its goods */
	private JsonNode order(ObjectNode contract, List<ObjectNode> goods) {
		if (goods.isEmpty()) {
			return fail("no goods for an order");
		}
		BigDecimal num = BigDecimal.ZERO, money = BigDecimal.ZERO;
		for (ObjectNode item : goods) {
			BigDecimal amount = item.path("goodsCamount").decimalValue();
			num = num.add(amount);
			money = money.add(amount.multiply(item.path("pricesetNprice").decimalValue()));
		}
		contract.remove(Arrays.asList("shoppingId", "shoppingCode", "shoppingGoodsId", "shoppingpackageList"));
		contract.putArray("goodsList").addAll(goods);
		if (!contract.hasNonNull("goodsNum")) {
			contract.put("goodsNum", num);
		}
		if (!contract.hasNonNull("dataBmoney")) {
			contract.put("dataBmoney", money);
		}
		String code = insert("contract", contract);
		if (!contract.hasNonNull("contractBillcode")) {
			contract.put("contractBillcode", code);
		}
		return ok(contract.get("contractBillcode").asText());
	}

	/** a payment trade for an order, a part of an order or a batch of orders; answers the PayInfo */
	private JsonNode savePay(Map<String, String> params) throws IOException {
		String tenantCode = params.get("tenantCode"), batch = params.get("contractBbillcode");
		Map<String, String> filter = new HashMap<>(Map.of("tenantCode", tenantCode));
		filter.put(null == batch ? "contractBillcode" : "contractBbillcode", null == batch ? params.get("contractBillcode") : batch);
		List<ObjectNode> orders = rows("contract", filter), charged = orders;
		if (params.containsKey("contractSubCode") && !orders.isEmpty()) {
			filter.put("contractSubCode", params.get("contractSubCode"));
			charged = rows("contractSub", filter);
		}
		if (charged.isEmpty()) {
			return NODES.nullNode();
		}
		BigDecimal amount = BigDecimal.ZERO;
		for (ObjectNode order : charged) {
			amount = amount.add(order.path("dataBmoney").decimalValue());
		}
		String billcode = null == batch ? params.get("contractBillcode") : batch;
		ObjectNode trade = NODES.objectNode().put("tenantCode", tenantCode).put("businessOrder", billcode).put("businessOrderno", billcode)
				.put("orderOamount", amount).put("opuserCode", params.get("userPcode"))
				.put("merchantCode", orders.get(0).path("memberCode").asText());
		trade.set("envmap", MAPPER.readTree(params.get("envmap")));
		trade.put("ptradeSeqno", "PT" + insert("ptrade", trade));
		return NODES.objectNode().put("ptradeSeqno", trade.get("ptradeSeqno").asText()).put("orderAmount", amount);
	}

	/** keeps the participants on the trade; answers the bank form that leads to the program's example payment page */
	private JsonNode sendParticipant(ObjectNode ptradeBean) {
		ObjectNode trade = first(rows("ptrade", Map.of("ptradeSeqno", ptradeBean.path("ptradeSeqno").asText(),
				"tenantCode", ptradeBean.path("tenantCode").asText())));
		if (null == trade) {
			return NODES.nullNode();
		}
		trade.set("ptradeParticipantList", ptradeBean.path("partList"));
		BigDecimal total = BigDecimal.ZERO;
		for (JsonNode part : ptradeBean.path("partList")) {
			total = total.add(part.path("orderAmount").decimalValue());
		}
		String tenantCode = trade.get("tenantCode").asText(), merchant = trade.path("merchantCode").asText();
		Map<String, String> fields = new LinkedHashMap<>();
		fields.put("out_trade_no", trade.get("ptradeSeqno").asText());
		fields.put("total_fee", total.toPlainString());
		fields.put("subject", "订单" + trade.path("businessOrder").asText());
		fields.put("seller_account_name", merchant);
		fields.put("seller_id", merchant);
		fields.put("partner", tenantCode);
		fields.put("seller_email", merchant + "@mock.pay");
		fields.put("return_url", trade.path("envmap").path("return_url").asText(bffUrl));
		fields.put("notify_url", "http://127.0.0.1:" + port + "/notify/" + tenantCode + "/");
		StringBuilder url = new StringBuilder(bffUrl + "/web/pte/pay/mockQj.json");
		fields.forEach((key, value) -> url.append(url.indexOf("?") < 0 ? '?' : '&').append(key).append('=')
				.append(URLEncoder.encode(value, StandardCharsets.UTF_8)));
		return NODES.objectNode().put("htmlStr", "<script>location.href='" + url + "';</script>");
	}

	/** the trade status sent by the example payment page; answers null as a paid notify does */
	private synchronized String notifyTrade(Map<String, String> params) {
		ObjectNode trade = first(rows("ptrade", Map.of("ptradeSeqno", String.valueOf(params.get("out_trade_no")))));
		if (null == trade) {
			return "no such trade";
		}
		trade.put("tradeNo", params.get("trade_no")).put("dataState", "TRADE_SUCCESS".equals(params.get("trade_status")) ? 1 : 2);
		return "null";
	}

	private static ObjectNode first(List<ObjectNode> found) {
		return found.isEmpty() ? null : found.get(0);
	}

	private static JsonNode value(String text) {
		if (null == text || "null".equals(text)) {
			return NODES.nullNode();
		}
		return text.matches("-?(0|[1-9]\\d{0,8})") ? NODES.numberNode(Integer.parseInt(text))
				: text.matches("-?(0|[1-9]\\d*)\\.\\d+") ? NODES.numberNode(new BigDecimal(text)) : NODES.textNode(text);
	}

	private static String lower(String name) {
		return name.isEmpty() ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
	}

	private static ObjectNode ok(Object dataObj) {
		ObjectNode bean = NODES.objectNode().put("sysRecode", "success");
		bean.set("dataObj", MAPPER.valueToTree(dataObj));
		return bean;
	}

	private static ObjectNode fail(String msg) {
		return NODES.objectNode().put("sysRecode", "error").put("msg", msg);
	}
}
