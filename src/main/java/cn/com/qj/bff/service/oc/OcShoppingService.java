/*
 * Connects the shopping-cart screens to remote oc.shopping routes and reshapes cart rows into
 * grouped totals. Most methods put their arguments into a PostParamMap named after a route, hand
 * it to the inherited htmlIBaseService, and return its reply bean, domain object or query result.
 * Two methods work locally. queryShoppingPage fetches a page of cart goods, runs it through
 * makeEsByGoods to merge search-engine sku data and set each row's dataState, then folds the rows
 * into cart and package totals. queryShoppingToContract loads each listed cart item one call at a
 * time and folds the items the same way, without the search step. Each call builds its own maps,
 * so nothing is shared between calls apart from the injected services.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.GoodsNumDomain;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.es.SearchengineService;

import com.alibaba.fastjson.JSON;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Spring-managed bean whose remote calls go through the htmlIBaseService inherited from OcService;
 * the logger used for copy and search failures is inherited as well.
 */
@Repository
public class OcShoppingService extends OcService {

    /**
     * Search engine client, used only by makeEsByGoods to look up sku details by a comma-joined
     * string of sku codes.
     */
    @Autowired
	private SearchengineService searchengineService;
    
    /**
     * Sends the whole cart domain through putParamToJson under the name ocShoppingDomain and
     * returns the reply bean unchanged.
     */
    public HtmlJsonReBean saveShopping(OcShoppingDomain ocShoppingDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.saveShopping");
        pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Fetches one cart by id and maps the reply onto OcShoppingReDomain.
     */
    public OcShoppingReDomain getShopping(Integer shoppingId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.getShopping");
        pmap.putParam("shoppingId", shoppingId);
        return this.htmlIBaseService.senReObject(pmap, OcShoppingReDomain.class);
    }

    /**
     * Fetches a single cart item by id; queryShoppingToContract calls this once per id, so a list
     * of n ids costs n remote calls.
     */
    public OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.getShoppingGoods");
        pmap.putParam("shoppingGoodsId", shoppingGoodsId);
        return this.htmlIBaseService.senReObject(pmap, OcShoppingGoodsReDomain.class);
    }

    /**
     * Sends the new dataState and oldDataState together with the id, all through putParam rather
     * than putParamToJson.
     */
    public HtmlJsonReBean updateShoppingState(Integer shoppingId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.updateShoppingState");
        pmap.putParam("shoppingId", shoppingId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateShopping(OcShoppingDomain ocShoppingDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.updateShopping");
        pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteShopping(Integer shoppingId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.deleteShopping");
        pmap.putParam("shoppingId", shoppingId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Returns carts as the remote route pages them; the two-argument overload below builds carts
     * locally from cart goods instead.
     */
    public SupQueryResult<OcShoppingReDomain> queryShoppingPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.queryShoppingPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, OcShoppingReDomain.class);
    }
    
	/**
	 * Enriches cart goods in place with sku data and sets each row's dataState, returning the same
	 * list, or null for a null or empty list. State rules: a row at 3 stays 3 and any other row is
	 * first reset to 2; a row with no matching sku, or with goodsSupplynum at or below zero,
	 * becomes 3; a row still at 2 whose sku has dataOpbillstate 1 becomes 0. Each row needs a
	 * non-null dataState, and each matched row needs a non-null goodsSupplynum after the copy.
	 */
	public List<OcShoppingGoodsReDomain> makeEsByGoods(List<OcShoppingGoodsReDomain> goodsList,Map<String,String> fcode) {
		if (ListUtil.isEmpty(goodsList)) {
			return null;
		}
		// 拼接商品skuCode串
		String skuCodeStr = "";
		// 获取商品渠道、租户
		String channelCode = "", tenantCode = "";
		// Holds only the non-blank sku codes; it goes into the context map for the error log,
		// while the search itself uses skuCodeStr.
		List<String> goodsCodeList = new ArrayList<>();
		Map<String, OcShoppingGoodsReDomain> shoppingGoodsMap = new HashMap<>();
		for (OcShoppingGoodsReDomain ocShoppingGoodsReDomain : goodsList) {
			// tenantCode and channelCode are overwritten on every pass, so the search below uses
			// the tenant of the last row.
			tenantCode = ocShoppingGoodsReDomain.getTenantCode();
			channelCode = ocShoppingGoodsReDomain.getChannelCode();
			// 商品code拼接，以逗号分割
			if (StringUtils.isNotBlank(skuCodeStr)) {
				skuCodeStr += ",";
			}
			skuCodeStr += ocShoppingGoodsReDomain.getSkuCode();
			shoppingGoodsMap.put(ocShoppingGoodsReDomain.getSkuCode(), ocShoppingGoodsReDomain);
			// First pass: any row not already at 3 is reset to 2, so the checks after the lookup
			// start from a known state.
			if(3 != ocShoppingGoodsReDomain.getDataState().intValue()) {
				ocShoppingGoodsReDomain.setDataState(2);
			}
			if(StringUtils.isNotBlank(ocShoppingGoodsReDomain.getSkuCode())) {
				goodsCodeList.add(ocShoppingGoodsReDomain.getSkuCode());
			}
		}
		Map<String, RsSkuReDomain> goodsMap = new HashMap<>();
		
		List<RsSkuReDomain> skuReDomains = null;
		// 调用方法取商品详情
		Map<String, Object> map = new HashMap<>();
		try {
	        // This map only records channel, tenant and sku list, for the error log written when
	        // the search returns nothing.
	        map.put("channelCode", channelCode);
	        map.put("tenantCode", tenantCode);
	        map.put("skuCodeList", goodsCodeList);
	        // A failing search is logged and leaves skuReDomains null; goodsMap then stays empty
	        // and every row ends at state 3 below.
	        skuReDomains = searchengineService.findReSkuListBySkuCode(skuCodeStr, tenantCode);
        } catch (Exception e) {
        	logger.error("queryShoppingPage makeEsByGoods is null", e);
        }
		
		if (ListUtil.isNotEmpty(skuReDomains)) {
			for (RsSkuReDomain rsSkuReDomain : skuReDomains) {
				// Keyed as skuCode-tenantCode, for example A1-T1, the same form the matching loop
				// builds from each cart row, so a sku from another tenant does not match.
				goodsMap.put(rsSkuReDomain.getSkuCode() + "-" + rsSkuReDomain.getTenantCode(), rsSkuReDomain);
			}
		} else {
			logger.error("makeEsByGoods skuReDomains is null" , JSON.toJSONString(map));
		}

		if (ListUtil.isNotEmpty(goodsList)) {
			RsSkuReDomain skuReDomain = null;
			for (OcShoppingGoodsReDomain shoppingGoodsReDomain : goodsList) {
				skuReDomain = goodsMap.get(shoppingGoodsReDomain.getSkuCode() + "-" + shoppingGoodsReDomain.getTenantCode());
				// No sku for this row: it is marked 3 and skips the copy and the later checks.
				if (null == skuReDomain) {
					shoppingGoodsReDomain.setDataState(3);
					continue;
				}
				try {
					// Copies the sku's non-null properties onto the cart row; a failed copy is
					// logged, and the row still goes through the state checks.
					BeanUtils.copyAllPropertysNotNull(shoppingGoodsReDomain, skuReDomain);
				} catch (Exception e) {
					logger.error("makeEsByGoods.copy skuReDomain ", e);
				}
	            // Worked case: a row at 2 whose sku has dataOpbillstate 1 becomes 0, and with
	            // dataOpbillstate 0 the next check keeps it at 2. A row at 2 needs a non-null
	            // dataOpbillstate on its sku.
	            if (2 == shoppingGoodsReDomain.getDataState().intValue() && 1 == skuReDomain.getDataOpbillstate().intValue()) {
	                shoppingGoodsReDomain.setDataState(0);
	            }
	            if (2 == shoppingGoodsReDomain.getDataState().intValue() && 0 == skuReDomain.getDataOpbillstate().intValue()) {
	                shoppingGoodsReDomain.setDataState(2);
	            }
	            // This check runs last, so a row with goodsSupplynum 0 ends at 3 even when its sku
	            // has dataOpbillstate 1 and the step above set it to 0.
	            if (shoppingGoodsReDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <= 0) {
	                shoppingGoodsReDomain.setDataState(3);
	            }
			}
		}
		// This is the same list object the caller passed in, now changed in place.
		return goodsList;
	}
	
	/**
	 * 购物车列表分页
	 */
    public SupQueryResult<OcShoppingReDomain> queryShoppingPage(Map<String, Object> map, Map<String,String> fcode) {
    	// Returns null when the goods page is null or empty. Otherwise it groups the enriched rows
    	// into carts, each cart holding packages and each package holding goods, with amount,
    	// weight and both price products summed at both levels.
    	SupQueryResult<OcShoppingGoodsReDomain> qlist = this.queryShoppingGoodsPage(map);
    	if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
    		return null;
		}
    	// makeEsByGoods sets dataState before grouping; rows at 3 are not filtered out, so they
    	// still count in the totals.
    	List<OcShoppingGoodsReDomain> goodsList = this.makeEsByGoods(qlist.getList(), fcode);
    	if (ListUtil.isEmpty(goodsList)) {
    		return null;
		}
    	List<OcShoppingReDomain> ocShoppingReDomainList = new ArrayList<OcShoppingReDomain>();		//所有购物车对象
    	Map<String,OcShoppingReDomain> shoppingMap = new HashMap<String,OcShoppingReDomain>();	//购物车对象的map
    	Map<String,OcShoppingpackgeDomain> shoppingpackageMap = new HashMap<String,OcShoppingpackgeDomain>();	//购物车子包对象map
    	String key = "";//组合主键
    	String packKey = "";//组合主键
    	for(OcShoppingGoodsReDomain ocShoppingGoodsReDomain:goodsList){
    		// A blank promotion field becomes an empty string, and null weight and prices become
    		// zero, so the sums and products below never meet null; goodsCamount gets no default
    		// and must be present.
    		if(StringUtils.isBlank(ocShoppingGoodsReDomain.getShoppingGoodsPm())){
    			ocShoppingGoodsReDomain.setShoppingGoodsPm("");
    		}
    		if(null == ocShoppingGoodsReDomain.getGoodsCweight()) {
    			ocShoppingGoodsReDomain.setGoodsCweight(BigDecimal.ZERO);
    		}
    		if(null==ocShoppingGoodsReDomain.getPricesetNprice()){
    			ocShoppingGoodsReDomain.setPricesetNprice(BigDecimal.ZERO);
    		}
    		if(null==ocShoppingGoodsReDomain.getPricesetRefrice()){
    			ocShoppingGoodsReDomain.setPricesetRefrice(BigDecimal.ZERO);
    		}
    		// The cart key joins five fields with hyphens: goods type 1, member M9, channel C1,
    		// member B2 and tenant T1 give 1-M9-C1-B2-T1, and a null field appears as the text
    		// null. packKey uses the same fields in the same order, so each cart ends up with
    		// exactly one package that holds all its rows.
    		key = ocShoppingGoodsReDomain.getGoodsType()+"-"+ocShoppingGoodsReDomain.getMemberCcode()+"-"+ocShoppingGoodsReDomain.getChannelCode()+"-"+ocShoppingGoodsReDomain.getMemberBcode()+"-"+ocShoppingGoodsReDomain.getTenantCode();
    		packKey = ocShoppingGoodsReDomain.getGoodsType()+"-"+ocShoppingGoodsReDomain.getMemberCcode()+"-"+ocShoppingGoodsReDomain.getChannelCode()+"-"+ocShoppingGoodsReDomain.getMemberBcode()+"-"+ocShoppingGoodsReDomain.getTenantCode();
    		ocShoppingGoodsReDomain.setShoppingCode(key);
    		ocShoppingGoodsReDomain.setShoppingpackgeCode(packKey);
    		OcShoppingReDomain ocShoppingReDomain = shoppingMap.get(key);
    		if(null==ocShoppingReDomain){
    			ocShoppingReDomain = new OcShoppingReDomain();
    			try {
					// The first row of a cart supplies its other fields, and later rows only add
					// to its totals; a failed copy is logged, and the cart still gets its key and
					// totals.
					BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShoppingGoodsReDomain);
				} catch (Exception e) {
					logger.error("queryShoppingPage.copy ocShoppingReDomain ",e);
				}
    			ocShoppingReDomain.setShoppingCamount(ocShoppingGoodsReDomain.getGoodsCamount());
    			ocShoppingReDomain.setShoppingCweight(ocShoppingGoodsReDomain.getGoodsCweight());
    			// goodsMoney is goodsCamount times pricesetNprice, for example 3 × 12.50 gives
    			// 37.50; the pricesetRefrice total is built the same way from pricesetRefrice.
    			ocShoppingReDomain.setGoodsMoney(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetNprice()));
    			ocShoppingReDomain.setPricesetRefrice(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetRefrice()));
    			ocShoppingReDomainList.add(ocShoppingReDomain);
    			ocShoppingReDomain.setShoppingCode(key);
    			shoppingMap.put(key, ocShoppingReDomain);
    		}else{
    			// Later rows of the same cart add their amount, weight and both price products, so
    			// a second row of 2 × 10.00 takes goodsMoney from 37.50 to 57.50.
    			ocShoppingReDomain.setShoppingCamount(ocShoppingReDomain.getShoppingCamount().add(ocShoppingGoodsReDomain.getGoodsCamount()));
    			ocShoppingReDomain.setShoppingCweight(ocShoppingReDomain.getShoppingCweight().add(ocShoppingGoodsReDomain.getGoodsCweight()));
    			ocShoppingReDomain.setGoodsMoney(ocShoppingReDomain.getGoodsMoney().add(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetNprice())));
    			ocShoppingReDomain.setPricesetRefrice(ocShoppingReDomain.getPricesetRefrice().add(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetRefrice())));
    		}
    		OcShoppingpackgeDomain ocShoppingpackgeDomain = shoppingpackageMap.get(packKey);
    		// The cart's package list is created lazily, before the package lookup decides whether
    		// a new package is added to it.
    		List<OcShoppingpackgeDomain> shoppingpackageList = ocShoppingReDomain.getShoppingpackageList();
    		if(null == shoppingpackageList){
    			shoppingpackageList = new ArrayList<OcShoppingpackgeDomain>();
    			ocShoppingReDomain.setShoppingpackageList(shoppingpackageList);
    		}
    		// First row for this packKey: a new package copies the row's fields, takes its totals
    		// from that row alone, and is registered in the list and the map.
    		if(null==ocShoppingpackgeDomain){
    			ocShoppingpackgeDomain = new OcShoppingpackgeDomain();
    			ocShoppingpackgeDomain.setShoppingpackgeCode(packKey);
    			try {
					BeanUtils.copyAllPropertys(ocShoppingpackgeDomain, ocShoppingGoodsReDomain);
				} catch (Exception e) {
					logger.error("queryShoppingPage.copy ocShoppingpackgeDomain ",e);
				}
    			ocShoppingpackgeDomain.setShoppingpackgeCode(packKey);
    			ocShoppingpackgeDomain.setGoodsNum(ocShoppingGoodsReDomain.getGoodsCamount());
    			ocShoppingpackgeDomain.setGoodsWeight(ocShoppingGoodsReDomain.getGoodsCweight());
    			ocShoppingpackgeDomain.setGoodsMoney(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetNprice()));
    			ocShoppingpackgeDomain.setPricesetRefrice(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetRefrice()));
    			shoppingpackageList.add(ocShoppingpackgeDomain);
    			// The goods list starts with this row only when the copy left the package without
    			// a non-empty list.
    			if(ListUtil.isEmpty(ocShoppingpackgeDomain.getShoppingGoodsList())){
    				List<OcShoppingGoodsDomain> shoppingGoodsList = new ArrayList<OcShoppingGoodsDomain>();
    				shoppingGoodsList.add(ocShoppingGoodsReDomain);
    				ocShoppingpackgeDomain.setShoppingGoodsList(shoppingGoodsList);
    			}
    			shoppingpackageMap.put(packKey, ocShoppingpackgeDomain);
    		}else{
    			// Later rows add the same four totals to the package as to the cart and are
    			// appended to its goods list.
    			ocShoppingpackgeDomain.setGoodsNum(ocShoppingpackgeDomain.getGoodsNum().add(ocShoppingGoodsReDomain.getGoodsCamount()));
    			ocShoppingpackgeDomain.setGoodsWeight(ocShoppingpackgeDomain.getGoodsWeight().add(ocShoppingGoodsReDomain.getGoodsCweight()));
    			ocShoppingpackgeDomain.setGoodsMoney(ocShoppingpackgeDomain.getGoodsMoney().add(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetNprice())));
    			ocShoppingpackgeDomain.setPricesetRefrice(ocShoppingpackgeDomain.getPricesetRefrice().add(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetRefrice())));
    			if(ListUtil.isEmpty(ocShoppingpackgeDomain.getShoppingGoodsList())){
    				List<OcShoppingGoodsDomain> shoppingGoodsList = new ArrayList<OcShoppingGoodsDomain>();
    				shoppingGoodsList.add(ocShoppingGoodsReDomain);
    				ocShoppingpackgeDomain.setShoppingGoodsList(shoppingGoodsList);
    			}else{
    				List<OcShoppingGoodsDomain> shoppingGoodsList = ocShoppingpackgeDomain.getShoppingGoodsList();
    				shoppingGoodsList.add(ocShoppingGoodsReDomain);
    			}
    		}
    	}
    	
		// Only the list is filled, so paging totals from qlist are not carried onto the result.
		SupQueryResult<OcShoppingReDomain> rqlist = new SupQueryResult<>();
		rqlist.setList(ocShoppingReDomainList);
		return rqlist;
    }

    /**
     * Looks up a cart by whatever fields the caller put in map, sent through putParamToJson under
     * the name map.
     */
    public OcShoppingReDomain getShoppingByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.getShoppingByCode");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.senReObject(pmap, OcShoppingReDomain.class);
    }

    public HtmlJsonReBean delShoppingByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.delShoppingByCode");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same request shape as saveShopping, but on the saveShoppingCartOrder route.
     */
    public HtmlJsonReBean saveShoppingCartOrder(OcShoppingDomain ocShoppingDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.saveShoppingCartOrder");
        pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean insertShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.insertShoppingGoods");
        pmap.putParamToJson("ocShoppingGoodsDomain", ocShoppingGoodsDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * Sends the whole list in one request instead of one insertShoppingGoods call per item.
     */
    public HtmlJsonReBean insertBatchShoppingGoods(List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.insertBatchShoppingGoods");
        pmap.putParamToJson("ocShoppingGoodsDomainList", ocShoppingGoodsDomainList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.saveShoppingGoods");
        pmap.putParamToJson("ocShoppingGoodsDomain", ocShoppingGoodsDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateShoppingGoodsState(Integer shoppingGoodsId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsState");
        pmap.putParam("shoppingGoodsId", shoppingGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.updateShoppingGoods");
        pmap.putParamToJson("ocShoppingGoodsDomain", ocShoppingGoodsDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteShoppingGoods(Integer shoppingGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.deleteShoppingGoods");
        pmap.putParam("shoppingGoodsId", shoppingGoodsId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends all ids in one request as the idList parameter.
     */
    public HtmlJsonReBean deleteShoppingGoodsBatch(List<Integer> idList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.deleteShoppingGoodsBatch");
        pmap.putParamToJson("idList", idList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The id and goodsDay go through putParam, while amount and goodWeight go through
     * putParamToJson.
     */
    public HtmlJsonReBean updateShoppingGoodsNum(Integer shoppingGoodsId, BigDecimal amount, BigDecimal goodWeight,
            String goodsDay) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsNum");
        pmap.putParam("shoppingGoodsId", shoppingGoodsId);
        pmap.putParamToJson("amount", amount);
        pmap.putParamToJson("goodWeight", goodWeight);
        pmap.putParam("goodsDay", goodsDay);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Batch form of updateShoppingGoodsNum that sends every GoodsNumDomain in one request.
     */
    public HtmlJsonReBean updateShoppingGoodsNumBatch(List<GoodsNumDomain> goodsList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsNumBatch");
        pmap.putParamToJson("goodsList", goodsList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Supplies the raw rows that the two-argument queryShoppingPage enriches and groups.
     */
    public SupQueryResult<OcShoppingGoodsReDomain> queryShoppingGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.queryShoppingGoodsPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, OcShoppingGoodsReDomain.class);
    }

    public OcShoppingGoodsReDomain getShoppingGoodsByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.getShoppingGoodsByCode");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.senReObject(pmap, OcShoppingGoodsReDomain.class);
    }

    public HtmlJsonReBean delShoppingGoodsByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.delShoppingGoodsByCode");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }
	
	/**
	 * Sends the cart together with contractTypepro in a single request.
	 */
	public HtmlJsonReBean saveContractByOcShopping(OcShoppingDomain ocShoppingDomain,String  contractTypepro) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.saveContractByOcShopping");
        pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
        pmap.putParam("contractTypepro", contractTypepro);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Rebuilds carts, packages and totals from the listed cart-item ids, using the same five-field
     * key as queryShoppingPage but without search-engine enrichment. It returns null for a null or
     * empty id list, and an empty list when no id resolves to a usable item.
     */
    public List<OcShoppingReDomain> queryShoppingToContract(List<Integer> shoppingGoodsIdList,String terminalType) {
    	if(null == shoppingGoodsIdList || shoppingGoodsIdList.isEmpty()){
    		return null;
    	}
    	OcShoppingGoodsDomain ocShoppingGoodsDomain = null;
    	Map<String,OcShoppingReDomain> shoppingmap = new HashMap<String,OcShoppingReDomain>();	//购物车对象的map
    	Map<String,OcShoppingpackgeDomain> shoppingpackgemap = new HashMap<String,OcShoppingpackgeDomain>();	//购物车子包对象map
    	String key = "";//组合主键
    	String packKey = "";//组合主键
    	OcShoppingReDomain ocShoppingReDomain = null;
    	List<OcShoppingReDomain> reList = new ArrayList<OcShoppingReDomain>();
    	
    	// One remote lookup per id, so a repeated id is fetched and counted again.
    	for(Integer shoppingGoodsId :shoppingGoodsIdList){
			ocShoppingGoodsDomain = this.getShoppingGoods(shoppingGoodsId);
    		// Items that fail to load or have a blank shoppingCode are skipped; for the rest, the
    		// stored shoppingCode is then overwritten with the composite key.
    		if(null == ocShoppingGoodsDomain || StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingCode())){
    			continue;
    		}
    		if(null==ocShoppingGoodsDomain.getPricesetNprice()){
    			ocShoppingGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
    		}
    		if(null==ocShoppingGoodsDomain.getPricesetRefrice()){
    			ocShoppingGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
    		}
    		
    		// Here goodsCamount is also defaulted to zero, so a row without it adds nothing to the
    		// totals.
    		if(null==ocShoppingGoodsDomain.getGoodsCamount()){
    			ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
    		}
    		if(null==ocShoppingGoodsDomain.getGoodsCweight()){
    			ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
    		}
    		packKey = ocShoppingGoodsDomain.getGoodsType()+"-"+ocShoppingGoodsDomain.getMemberCcode()+"-"+ocShoppingGoodsDomain.getChannelCode()+"-"+ocShoppingGoodsDomain.getMemberBcode()+"-"+ocShoppingGoodsDomain.getTenantCode();
    		// As in queryShoppingPage, key equals packKey, so each cart gets exactly one package.
    		key = ocShoppingGoodsDomain.getGoodsType()+"-"+ocShoppingGoodsDomain.getMemberCcode()+"-"+ocShoppingGoodsDomain.getChannelCode()+"-"+ocShoppingGoodsDomain.getMemberBcode()+"-"+ocShoppingGoodsDomain.getTenantCode();
    		ocShoppingGoodsDomain.setShoppingCode(key);
    		ocShoppingGoodsDomain.setShoppingpackgeCode(packKey);
    		ocShoppingReDomain = shoppingmap.get(key);
    		if(null==ocShoppingReDomain){
    			ocShoppingReDomain = new OcShoppingReDomain();
    			try {
    				BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShoppingGoodsDomain);
				} catch (Exception e) {
					logger.error("queryShoppingPage.copyAllPropertys ",e);
				}
    			ocShoppingReDomain.setShoppingCode(key);
    			reList.add(ocShoppingReDomain);
    			ocShoppingReDomain.setShoppingCamount(ocShoppingGoodsDomain.getGoodsCamount());
    			ocShoppingReDomain.setShoppingCweight(ocShoppingGoodsDomain.getGoodsCweight());
    			// shoppingCamount was just set from this row, so this equals the row's
    			// goodsCamount times pricesetNprice.
    			ocShoppingReDomain.setGoodsMoney(ocShoppingReDomain.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
    			ocShoppingReDomain.setPricesetRefrice(ocShoppingReDomain.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
    			shoppingmap.put(key, ocShoppingReDomain);
    		}else{
    			ocShoppingReDomain.setShoppingCamount(ocShoppingReDomain.getShoppingCamount().add(ocShoppingGoodsDomain.getGoodsCamount()));
    			ocShoppingReDomain.setShoppingCweight(ocShoppingReDomain.getShoppingCweight().add(ocShoppingGoodsDomain.getGoodsCweight()));
    			ocShoppingReDomain.setGoodsMoney(ocShoppingReDomain.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
    			ocShoppingReDomain.setPricesetRefrice(ocShoppingReDomain.getPricesetRefrice().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));
    		}
    		OcShoppingpackgeDomain ocShoppingpackgeDomain = shoppingpackgemap.get(packKey);
    		if(null==ocShoppingpackgeDomain){
    			ocShoppingpackgeDomain = new OcShoppingpackgeDomain();
    			try {
					BeanUtils.copyAllPropertys(ocShoppingpackgeDomain, ocShoppingGoodsDomain);
				} catch (Exception e) {
					logger.error("queryShoppingPage.copyAllPropertys ",e);
				}
    			ocShoppingpackgeDomain.setShoppingpackgeCode(packKey);
    			// Unlike queryShoppingPage, each package here also records the cart key as its
    			// shoppingCode.
    			ocShoppingpackgeDomain.setShoppingCode(key);
    			// The cart's package list is touched only when a new package is made, since an
    			// existing package is already in it.
    			List<OcShoppingpackgeDomain> shoppingpackageList = ocShoppingReDomain.getShoppingpackageList();
    			if(null==shoppingpackageList){
    				shoppingpackageList = new ArrayList<OcShoppingpackgeDomain>();
    				ocShoppingReDomain.setShoppingpackageList(shoppingpackageList);
    			}
    			shoppingpackageList.add(ocShoppingpackgeDomain);
    			ocShoppingpackgeDomain.setGoodsNum(ocShoppingGoodsDomain.getGoodsCamount());
    			ocShoppingpackgeDomain.setGoodsWeight(ocShoppingGoodsDomain.getGoodsCweight());
    			ocShoppingpackgeDomain.setGoodsMoney(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
    			ocShoppingpackgeDomain.setPricesetRefrice(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
    			shoppingpackgemap.put(packKey, ocShoppingpackgeDomain);
    		}else{
    			ocShoppingpackgeDomain.setGoodsNum(ocShoppingpackgeDomain.getGoodsNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
    			ocShoppingpackgeDomain.setGoodsWeight(ocShoppingpackgeDomain.getGoodsWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
    			ocShoppingpackgeDomain.setGoodsMoney(ocShoppingpackgeDomain.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
    			ocShoppingpackgeDomain.setPricesetRefrice(ocShoppingpackgeDomain.getPricesetRefrice().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));
    		}
    		// Every loaded row is appended to its package here, whether the package is new or
    		// already existed.
    		List<OcShoppingGoodsDomain> shoppingGoodsList = ocShoppingpackgeDomain.getShoppingGoodsList();
    		if(null==shoppingGoodsList){
    			shoppingGoodsList = new ArrayList<OcShoppingGoodsDomain>();
    			ocShoppingpackgeDomain.setShoppingGoodsList(shoppingGoodsList);
    		}
    		shoppingGoodsList.add(ocShoppingGoodsDomain);
    	}
    	// Carts come out in the order in which their first item appeared in the id list.
    	return reList;
    }

	/**
	 * Sends the contract and the cart-item ids together in one request.
	 */
	public HtmlJsonReBean saveContractByDel(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.saveContractByDel");
		pmap.putParamToJson("ocContractDomain", ocContractDomain);
		pmap.putParamToJson("shoppingGoodsIdList", shoppingGoodsIdList);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateShoppingGoodsPmInfo(Integer shoppingGoodsId, String promotionCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsPmInfo");
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		pmap.putParam("promotionCode", promotionCode);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Sends member code, cart code, item id and checkState as four separate putParam values.
	 */
	public HtmlJsonReBean updateShoppingGoodsCheckState(String memberCode, String shoppingCode, Integer shoppingGoodsId, Integer checkState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsCheckState");
		pmap.putParam("memberCode", memberCode);
		pmap.putParam("shoppingCode", shoppingCode);
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		pmap.putParam("checkState", checkState);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * Same as the single-item version, but the item ids go as one string, shoppingGoodsIdStr,
	 * passed through exactly as given.
	 */
	public HtmlJsonReBean updateShoppingGoodsListCheckState(String memberCode, String shoppingCode, String shoppingGoodsIdStr, Integer checkState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.updateShoppingGoodsListCheckState");
		pmap.putParam("memberCode", memberCode);
		pmap.putParam("shoppingCode", shoppingCode);
		pmap.putParam("shoppingGoodsIdStr", shoppingGoodsIdStr);
		pmap.putParam("checkState", checkState);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

}
