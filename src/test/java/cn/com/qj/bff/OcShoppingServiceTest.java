/*
 * Drives the cart service bean of the started context through record upkeep, quantity and
 * check-state changes, the grouped cart page and orders built from the cart. Results are checked
 * through the same service or through the ESB's contract lookup. Each test uses its own tenant
 * code, so rows left by one test never show in another test's totals. Tests that need sku data
 * seed it through the ESB first, insert cart lines built by goods, and find their ids by tenant
 * and sku code through goodsId; cart bundles these steps into one four-line fixture.
 */
package cn.com.qj.bff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.domain.oc.GoodsNumDomain;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import cn.com.qj.bff.service.oc.OcShoppingService;

/** The cart service's public calls, made on the bean of the started context. */
class OcShoppingServiceTest extends JobTest {

	/**
	 * Injected from the running context, so every call here goes through the program's own wiring
	 * and storage.
	 */
	@Autowired
	private OcShoppingService ocShoppingService;

	/**
	 * Builds the loose query maps the service takes from alternating key, value arguments; an odd
	 * count fails on the missing value, and a repeated key keeps its last value.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}

	/**
	 * Builds one unsaved cart line with buyer BUYER, goods type 0, weight 0.5, price 10 and
	 * reference price 11 fixed, so the sums the tests expect follow from the amount alone; two
	 * lines of amount 2 and 1 give a reference total of 11 × 3 = 33.
	 */
	private static OcShoppingGoodsDomain goods(String tenant, String shoppingCode, String skuCode, String seller, String channel, int amount) {
		OcShoppingGoodsDomain goods = new OcShoppingGoodsDomain();
		goods.setTenantCode(tenant);
		goods.setShoppingCode(shoppingCode);
		goods.setSkuCode(skuCode);
		goods.setGoodsType("0");
		goods.setMemberCcode(seller);
		goods.setChannelCode(channel);
		goods.setMemberBcode("BUYER");
		goods.setGoodsCamount(new BigDecimal(amount));
		goods.setGoodsCweight(new BigDecimal("0.5"));
		goods.setPricesetNprice(new BigDecimal("10"));
		goods.setPricesetRefrice(new BigDecimal("11"));
		return goods;
	}

	/**
	 * Reads the id straight from the line found by tenant and sku code, so it relies on the tenant
	 * holding that sku in exactly one line.
	 */
	private int goodsId(String tenant, String skuCode) {
		return ocShoppingService.getShoppingGoodsByCode(map("tenantCode", tenant, "skuCode", skuCode)).getShoppingGoodsId();
	}

	/** goods of two sellers in two channels: S1 and S2 (seller A, channel C1), S3 out of stock (seller B, C2), S4 without a sku (B, C2) */
	private List<Integer> cart(String tenant) throws Exception {
		// Seeds S1 at 12.5 with 30 in supply, S2 at 20 with 5, and S3 at 8 with none; S4 is never
		// seeded, which is what leaves its line without a sku.
		for (String[] sku : new String[][] { { "S1", "12.5", "30" }, { "S2", "20", "5" }, { "S3", "8", "0" } }) {
			seed("rs.sku.saveSku", map("skuCode", sku[0], "tenantCode", tenant, "pricesetNprice", new BigDecimal(sku[1]), "goodsSupplynum",
					Integer.valueOf(sku[2]), "dataOpbillstate", 1));
		}
		// Inserts the four lines in one batch with amounts 2, 1, 3 and 1, so seller A's lines hold
		// 3 units and the whole cart 7.
		ocShoppingService.insertBatchShoppingGoods(Arrays.asList(goods(tenant, "SC", "S1", "A", "C1", 2), goods(tenant, "SC", "S2", "A", "C1", 1),
				goods(tenant, "SC", "S3", "B", "C2", 3), goods(tenant, "SC", "S4", "B", "C2", 1)));
		// Ids come back in the fixed order S1, S2, S3, S4, which the tests index into.
		List<Integer> ids = new ArrayList<>();
		for (String sku : List.of("S1", "S2", "S3", "S4")) {
			ids.add(goodsId(tenant, sku));
		}
		return ids;
	}

	@Test
	void cartRecords() {
		OcShoppingDomain cart = new OcShoppingDomain();
		cart.setTenantCode("OC000001");
		cart.setShoppingCode("SC1");
		cart.setMemberBcode("BUYER");
		// Tenant OC000001 is used only here, so the page totals below count this cart alone.
		assertTrue(ocShoppingService.saveShopping(cart).isSuccess());
		OcShoppingReDomain stored = ocShoppingService.getShoppingByCode(map("tenantCode", "OC000001", "shoppingCode", "SC1"));
		Integer id = stored.getShoppingId();
		stored.setMemberCcode("SELLER");
		assertTrue(ocShoppingService.updateShopping(stored).isSuccess());
		assertEquals("SELLER", ocShoppingService.getShopping(id).getMemberCcode());
		// The identical state call is expected to fail the second time, after the first one has
		// changed the record.
		assertTrue(ocShoppingService.updateShoppingState(id, 1, 0).isSuccess());
		assertFalse(ocShoppingService.updateShoppingState(id, 1, 0).isSuccess());
		assertEquals(1, ocShoppingService.queryShoppingPage(map("tenantCode", "OC000001")).getTotal());
		assertTrue(ocShoppingService.deleteShopping(id).isSuccess());
		assertNull(ocShoppingService.getShopping(id));
		// Saves the same cart again so delShoppingByCode has a row to remove by tenant and code; a
		// total of 0 afterwards shows both removals took effect.
		ocShoppingService.saveShopping(cart);
		assertTrue(ocShoppingService.delShoppingByCode(map("tenantCode", "OC000001", "shoppingCode", "SC1")).isSuccess());
		assertEquals(0, ocShoppingService.queryShoppingPage(map("tenantCode", "OC000001")).getTotal());
	}

	@Test
	void cartGoodsRecords() {
		// saveShoppingGoods and insertShoppingGoods are both expected to store a row; the two
		// lines are told apart afterwards only by sku.
		assertTrue(ocShoppingService.saveShoppingGoods(goods("OC000002", "SC", "S1", "A", "C1", 1)).isSuccess());
		assertTrue(ocShoppingService.insertShoppingGoods(goods("OC000002", "SC", "S2", "A", "C1", 1)).isSuccess());
		int first = goodsId("OC000002", "S1"), second = goodsId("OC000002", "S2");
		OcShoppingGoodsReDomain stored = ocShoppingService.getShoppingGoods(first);
		stored.setGoodsCamount(new BigDecimal(4));
		assertTrue(ocShoppingService.updateShoppingGoods(stored).isSuccess());
		assertEquals(4, ocShoppingService.getShoppingGoods(first).getGoodsCamount().intValue());
		assertTrue(ocShoppingService.updateShoppingGoodsState(first, 1, 0).isSuccess());
		assertEquals(1, ocShoppingService.getShoppingGoods(first).getDataState());
		assertEquals(2, ocShoppingService.queryShoppingGoodsPage(map("tenantCode", "OC000002")).getTotal());
		assertTrue(ocShoppingService.deleteShoppingGoods(first).isSuccess());
		// Removes the second line through the batch call with a one-item list; getShoppingGoods
		// then answers null for it.
		assertTrue(ocShoppingService.deleteShoppingGoodsBatch(List.of(second)).isSuccess());
		assertNull(ocShoppingService.getShoppingGoods(second));
		// A third line is stored only to be removed by tenant and sku code, leaving the tenant
		// with no lines.
		ocShoppingService.saveShoppingGoods(goods("OC000002", "SC", "S3", "A", "C1", 1));
		assertTrue(ocShoppingService.delShoppingGoodsByCode(map("tenantCode", "OC000002", "skuCode", "S3")).isSuccess());
		assertEquals(0, ocShoppingService.queryShoppingGoodsPage(map("tenantCode", "OC000002")).getTotal());
	}

	@Test
	void numberPromotionAndCheckStateUpdatesShowInTheGoods() throws Exception {
		List<Integer> ids = cart("OC000003");
		// Sets amount 5, weight 2.5 and goodsDay 3 on the S1 line in one call; the checks below
		// read each field back.
		assertTrue(ocShoppingService.updateShoppingGoodsNum(ids.get(0), new BigDecimal(5), new BigDecimal("2.5"), "3").isSuccess());
		OcShoppingGoodsReDomain goods = ocShoppingService.getShoppingGoods(ids.get(0));
		assertEquals(5, goods.getGoodsCamount().intValue());
		assertEquals(new BigDecimal("2.5"), goods.getGoodsCweight());
		assertEquals("3", goods.getGoodsDay());
		// The batch form takes GoodsNumDomain items keyed by line id, here changing the S2 line's
		// amount to 7.
		GoodsNumDomain num = new GoodsNumDomain();
		num.setShoppingGoodsId(ids.get(1));
		num.setAmount(new BigDecimal(7));
		num.setGoodWeight(BigDecimal.ONE);
		assertTrue(ocShoppingService.updateShoppingGoodsNumBatch(List.of(num)).isSuccess());
		assertEquals(7, ocShoppingService.getShoppingGoods(ids.get(1)).getGoodsCamount().intValue());
		assertTrue(ocShoppingService.updateShoppingGoodsPmInfo(ids.get(0), "PM1").isSuccess());
		assertEquals("PM1", ocShoppingService.getShoppingGoods(ids.get(0)).getPromotionCode());
		// Checks the S3 line by id together with the cart code built from goods type, seller,
		// channel, buyer and tenant; the line's own shopping code is expected to stay SC.
		assertTrue(ocShoppingService.updateShoppingGoodsCheckState("BUYER", "0-B-C2-BUYER-OC000003", ids.get(2), 1).isSuccess());
		assertEquals(1, ocShoppingService.getShoppingGoods(ids.get(2)).getCheckState());
		assertEquals("SC", ocShoppingService.getShoppingGoods(ids.get(2)).getShoppingCode());
		// Ids go as one comma-separated string; only the listed S1 and S4 lines get state 0, and
		// S3 keeps the 1 set above.
		assertTrue(ocShoppingService.updateShoppingGoodsListCheckState("BUYER", "SC", ids.get(0) + "," + ids.get(3), 0).isSuccess());
		assertEquals(0, ocShoppingService.getShoppingGoods(ids.get(3)).getCheckState());
		assertEquals(1, ocShoppingService.getShoppingGoods(ids.get(2)).getCheckState());
	}

	@Test
	void cartPageIsGroupedIntoCartsAndPackagesWithSumsAndStates() throws Exception {
		cart("OC000004");
		// The two-argument page call groups the tenant's lines into one cart per seller and
		// channel, with seller A first in these results.
		List<OcShoppingReDomain> carts = ocShoppingService.queryShoppingPage(map("tenantCode", "OC000004"), new HashMap<>()).getList();
		assertEquals(2, carts.size());
		OcShoppingReDomain sellerA = carts.get(0), sellerB = carts.get(1);
		// The expected code joins goods type 0, seller A, channel C1, buyer and tenant with
		// dashes.
		assertEquals("0-A-C1-BUYER-OC000004", sellerA.getShoppingCode());
		// Seller A holds S1 and S2: amount 2 + 1 = 3, weight 0.5 + 0.5 = 1.0 (one weight per line,
		// not times its amount), money 12.5 × 2 + 20 × 1 = 45 from the seeded sku prices rather
		// than the lines' price 10, and reference price 11 × 3 = 33.
		assertEquals(3, sellerA.getShoppingCamount().intValue());
		assertEquals(new BigDecimal("1.0"), sellerA.getShoppingCweight());
		assertEquals(0, new BigDecimal("45").compareTo(sellerA.getGoodsMoney()));
		assertEquals(0, new BigDecimal("33").compareTo(sellerA.getPricesetRefrice()));
		OcShoppingpackgeDomain pack = sellerA.getShoppingpackageList().get(0);
		assertEquals(2, pack.getShoppingGoodsList().size());
		assertEquals(0, new BigDecimal("45").compareTo(pack.getGoodsMoney()));
		// S1 is seeded with supply, so its line keeps data state 0.
		assertEquals(0, ((OcShoppingGoodsReDomain) pack.getShoppingGoodsList().get(0)).getDataState());
		List<OcShoppingGoodsDomain> bGoods = sellerB.getShoppingpackageList().get(0).getShoppingGoodsList();
		// Seller B's S3 (supply 0) and S4 (no sku) are both expected back with data state 3.
		assertEquals(3, ((OcShoppingGoodsReDomain) bGoods.get(0)).getDataState());
		assertEquals(3, ((OcShoppingGoodsReDomain) bGoods.get(1)).getDataState());
		// A tenant with no lines gives null rather than an empty page.
		assertNull(ocShoppingService.queryShoppingPage(map("tenantCode", "OC-EMPTY"), new HashMap<>()));
	}

	@Test
	void goodsWithoutAReferencePriceCountAsZeroInTheirCart() throws Exception {
		// Only one sku is seeded and both lines point to it: one with reference price 11 and
		// amount 2, one whose reference price is cleared.
		seed("rs.sku.saveSku", map("skuCode", "S1", "tenantCode", "OC000007", "pricesetNprice", new BigDecimal("12.5"), "goodsSupplynum", 30, "dataOpbillstate", 1));
		OcShoppingGoodsDomain second = goods("OC000007", "SC", "S1", "A", "C1", 1);
		second.setPricesetRefrice(null);
		ocShoppingService.insertBatchShoppingGoods(Arrays.asList(goods("OC000007", "SC", "S1", "A", "C1", 2), second));
		OcShoppingReDomain cart = ocShoppingService.queryShoppingPage(map("tenantCode", "OC000007"), new HashMap<>()).getList().get(0);
		// The line without a reference price adds nothing: 11 × 2 + 0 = 22.
		assertEquals(0, new BigDecimal("22").compareTo(cart.getPricesetRefrice()));
	}

	@Test
	void cartForAnOrderGroupsTheChosenGoods() throws Exception {
		List<Integer> ids = cart("OC000005");
		// Takes S1, S2 and S3 plus the id -1, which matches no line; the result still holds just
		// two carts.
		List<OcShoppingReDomain> carts = ocShoppingService.queryShoppingToContract(List.of(ids.get(0), ids.get(1), ids.get(2), -1), "wap");
		assertEquals(2, carts.size());
		assertEquals(3, carts.get(0).getShoppingCamount().intValue());
		// Money here is 10 × 2 + 10 × 1 = 30, from the lines' own price 10, unlike the 45 the page
		// call takes from the sku prices.
		assertEquals(0, new BigDecimal("30").compareTo(carts.get(0).getGoodsMoney()));
		assertEquals(2, carts.get(0).getShoppingpackageList().get(0).getShoppingGoodsList().size());
		// Seller B's cart carries only S3, whose amount 3 is its package's goods count.
		assertEquals(3, carts.get(1).getShoppingpackageList().get(0).getGoodsNum().intValue());
		// Saves an order from seller A's grouped cart and answers its code, which the ESB lookup
		// then shows with two goods, 3 units and 30 as money.
		String code = (String) ocShoppingService.saveContractByOcShopping(carts.get(0), "wap").getDataObj();
		JsonNode order = esb("oc.contract.getContractByCode", "object", "contractBillcode", code);
		assertEquals(2, order.get("goodsList").size());
		assertEquals(3, order.get("goodsNum").asInt());
		assertEquals(0, new BigDecimal("30").compareTo(order.get("dataBmoney").decimalValue()));
		// An empty id list gives null.
		assertNull(ocShoppingService.queryShoppingToContract(new ArrayList<>(), "wap"));
	}

	@Test
	void ordersFromTheCart() throws Exception {
		List<Integer> ids = cart("OC000006");
		OcShoppingDomain cart = new OcShoppingDomain();
		cart.setTenantCode("OC000006");
		cart.setShoppingCode("SC");
		// Orders the tenant's whole SC cart: goodsNum 7 is 2 + 1 + 3 + 1 from all four lines, the
		// out-of-stock and sku-less ones included.
		String first = (String) ocShoppingService.saveShoppingCartOrder(cart).getDataObj();
		assertEquals(7, esb("oc.contract.getContractByCode", "object", "contractBillcode", first).get("goodsNum").asInt());
		String second = (String) ocShoppingService.saveContractByOcShopping(cart, "wap").getDataObj();
		// A cart code with no lines makes the save fail.
		cart.setShoppingCode("SC-NONE");
		assertFalse(ocShoppingService.saveContractByOcShopping(cart, "wap").isSuccess());
		// The channel argument wap is stored as the order's contractTypepro.
		assertEquals("wap", esb("oc.contract.getContractByCode", "object", "contractBillcode", second).get("contractTypepro").asText());
		OcContractDomain order = new OcContractDomain();
		order.setTenantCode("OC000006");
		// Orders the S1 and S2 lines by id; afterwards the S1 line is gone and two of the four
		// remain, so the ordered lines leave the cart.
		String third = (String) ocShoppingService.saveContractByDel(order, ids.subList(0, 2)).getDataObj();
		assertEquals(2, esb("oc.contract.getContractByCode", "object", "contractBillcode", third).get("goodsList").size());
		assertNull(ocShoppingService.getShoppingGoods(ids.get(0)));
		assertEquals(2, ocShoppingService.queryShoppingGoodsPage(map("tenantCode", "OC000006")).getTotal());
	}
}
