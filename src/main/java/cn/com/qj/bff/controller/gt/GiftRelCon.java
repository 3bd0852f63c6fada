/*
 * Spring MVC controller that serves JSON endpoints for gift-to-goods relation records and hands
 * create, read, update, delete and state changes to GtGiftRelService. The paged query first may
 * turn a recipient address or city code into a comma-joined list of freight expense codes from
 * "NotSale" templates that cover that city, and passes them to the service under
 * goodsProperty5NotStr. It then fills each returned row with SKU data from RsSkuService. For SKUs
 * whose goodsPro is "5", the stock it shows is the smallest supply among the SKU and its SKUs
 * related with type "3".
 */
package cn.com.qj.bff.controller.gt;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.bs.BsAreaReDomain;
import cn.com.qj.bff.domain.gt.GtGiftRelDomain;
import cn.com.qj.bff.domain.gt.GtGiftRelReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpallDomain;
import cn.com.qj.bff.service.gt.GtGiftRelService;
import cn.com.qj.bff.service.rs.RsGoodsOtherService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.com.qj.bff.util.FirstLetterUtils;

import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 礼品关联商品信息Controller,gt.giftRel.con
 */
@Controller
@RequestMapping(value = "/web/gt/giftRel", name = "礼品关联商品信息")
public class GiftRelCon extends SpringmvcController {
    /**
     * Prefix for every log key written by this controller.
     */
    private static String CODE = "gt.giftRel.con";

    @Override
    protected String getContext() {
        return "giftRel";
    }

    @Autowired
    private GtGiftRelService gtGiftRelService;

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    @Autowired
    private RsSkuService rsSkuService;

    @Autowired
    private WlFreightTemService wlFreightTemService;

    @Autowired
    private RsGoodsOtherService rsGoodsOtherService;


    /**
     * 增加礼品关联商品信息
     *
     * @param gtGiftRelDomain 实体参数
     */
    @RequestMapping(value = "saveGiftRel.json", name = "增加礼品关联商品信息")
    @ResponseBody
    public HtmlJsonReBean saveGiftRel(HttpServletRequest request, GtGiftRelDomain gtGiftRelDomain) {
        // A missing domain gets an error bean with message "null"; otherwise the tenant code from
        // the request replaces whatever tenant code was bound from the client's parameters.
        if (null == gtGiftRelDomain) {
            logger.error(CODE + ".saveGiftRel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            gtGiftRelDomain.setTenantCode(getTenantCode(request));
        }
        return gtGiftRelService.saveGiftRel(gtGiftRelDomain);
    }


    /**
     * 获取礼品关联商品信息信息
     *
     * @param giftRelId
     */
    @RequestMapping(value = "getGiftRel.json", name = "获取礼品关联商品信息信息")
    @ResponseBody
    public GtGiftRelReDomain getGiftRel(Integer giftRelId) {
        // A blank id returns null rather than an error bean, so callers see an empty response
        // body.
        if (StringUtils.isBlank(giftRelId)) {
            logger.error(CODE + ".getGiftRel", "param is null");
            return null;
        }
        return gtGiftRelService.getGiftRel(giftRelId);
    }

    /**
     * 更新礼品关联商品信息
     *
     * @param gtGiftRelDomain
     */
    @RequestMapping(value = "updateGiftRel.json", name = "更新礼品关联商品信息")
    @ResponseBody
    public HtmlJsonReBean updateGiftRel(HttpServletRequest request, GtGiftRelDomain gtGiftRelDomain) {

        if (null == gtGiftRelDomain) {
            logger.error(CODE + ".updateGiftRel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        } else {
            // Same tenant overwrite as in save, so an update always carries the requesting tenant.
            gtGiftRelDomain.setTenantCode(getTenantCode(request));
        }
        return gtGiftRelService.updateGiftRel(gtGiftRelDomain);
    }


    /**
     * 删除礼品关联商品信息
     *
     * @param giftRelId
     */
    @RequestMapping(value = "deleteGiftRel.json", name = "删除礼品关联商品信息")
    @ResponseBody
    public HtmlJsonReBean deleteGiftRel(Integer giftRelId) {
        // A missing id gets an error bean and the service is never called.
        if (StringUtils.isBlank(giftRelId)) {
            logger.error(CODE + ".deleteGiftRel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return gtGiftRelService.deleteGiftRel(giftRelId);
    }

    /**
     * 查询礼品关联商品信息分页列表
     *
     * @param request
     */
    @RequestMapping(value = "queryGiftRelPage.json", name = "查询礼品关联商品信息分页列表")
    @ResponseBody
    public SupQueryResult<GtGiftRelReDomain> queryGiftRelPage(HttpServletRequest request) throws Exception {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Both flags go to the service with the request parameters: ordering on, fuzzy
            // matching on.
            param.put("order", true);
            param.put("fuzzy", true);
        }

        // 过滤商品
        String ginfoCodes = filterGoodsParam(param);
        // ginfoCodes is null when no address or city resolves to a matching freight template, and
        // then no extra filter is added.
        if (StringUtils.isNotBlank(ginfoCodes)) {
            logger.error(CODE + ".queryGiftRelPage.ginfoCodes", ginfoCodes);
            param.put("goodsProperty5NotStr", ginfoCodes);
        }
        SupQueryResult<GtGiftRelReDomain> giftRelPage = gtGiftRelService.queryGiftRelPage(param);
        // One map is reused for every row: tenantCode stays fixed and skuCode is overwritten on
        // each pass.
        Map<String, Object> skuParam = new HashMap<>();
        skuParam.put("tenantCode", getTenantCode(request));
        for (GtGiftRelReDomain giftRelReDomain : giftRelPage.getList()) {
            skuParam.put("skuCode", giftRelReDomain.getSkuCode());
            // One SKU lookup per row on the page, so a page of 20 rows makes 20 service calls.
            RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(skuParam);
            if (null != skuByCode) {
                giftRelReDomain.setGoodsDataState(skuByCode.getDataOpbillstate());
                giftRelReDomain.setSkuName(skuByCode.getSkuName());
                giftRelReDomain.setGoodsName(skuByCode.getGoodsName());
                giftRelReDomain.setPricesetBaseprice(skuByCode.getPricesetNprice());
                giftRelReDomain.setDataPic(skuByCode.getDataPic());
                // Goods property "5" takes its stock from makersSkuReDomain, the minimum across
                // related SKUs; any other value copies the SKU's own supply.
                if (StringUtils.isNotBlank(skuByCode.getGoodsPro()) && skuByCode.getGoodsPro().equals("5")) {
                    BigDecimal bigDecimal = makersSkuReDomain(skuByCode);
                    giftRelReDomain.setGoodsSupplynum(bigDecimal);
                } else {
                    giftRelReDomain.setGoodsSupplynum(skuByCode.getGoodsSupplynum());
                }
            } else {
                // When the SKU is not found, stock is shown as zero and the other SKU fields keep
                // the values the service returned.
                giftRelReDomain.setGoodsSupplynum(BigDecimal.ZERO);
            }
        }
        // Writes the whole enriched page to the log at error level.
        logger.error(CODE + ".queryGiftRelPage.giftRelPage222222", JsonUtil.buildNormalBinder().toJson(giftRelPage));
        return giftRelPage;
    }


    /**
     * Returns the smallest supply among the SKU and its related SKUs. It looks up relations of
     * type "3" for the SKU's goodsCode and fetches each related SKU by code under the same tenant.
     * Related SKUs that are not found are skipped. Example: own supply 10, related supplies 4 and
     * 7, result 4.
     */
    public BigDecimal makersSkuReDomain(RsSkuReDomain rsSkuReDomain) {
        if (null == rsSkuReDomain) {
            logger.error(CODE + ".makersSkuReDomain", "is null");
            return BigDecimal.ZERO;
        }
        // 取自身及其关联SKU库存中的最小值
        List<BigDecimal> list = new LinkedList<BigDecimal>();
        list.add(rsSkuReDomain.getGoodsSupplynum());
        Map<String, Object> rsGoodsRelMap = new HashMap<>();
        Map<String, Object> rsSkuMap = new HashMap<>();
        rsSkuMap.put("tenantCode", rsSkuReDomain.getTenantCode());
        // The goodsPro check is repeated here, so a direct call for any other goodsPro returns
        // just the SKU's own supply.
        if (StringUtils.isNotBlank(rsSkuReDomain.getGoodsPro()) && rsSkuReDomain.getGoodsPro().equals("5")) {
            rsGoodsRelMap.put("tenantCode", rsSkuReDomain.getTenantCode());
            rsGoodsRelMap.put("goodsCode", rsSkuReDomain.getGoodsCode());
            rsGoodsRelMap.put("goodsRelType", "3");
            SupQueryResult<RsGoodsRelReDomain> queryResult = rsGoodsOtherService.queryGoodsRelPage(rsGoodsRelMap);
            if (ListUtil.isNotEmpty(queryResult.getList())) {
                for (RsGoodsRelReDomain rsGoodsRel : queryResult.getList()) {
                    rsSkuMap.put("skuCode", rsGoodsRel.getSkuCode());
                    RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(rsSkuMap);
                    if (null != skuByCode) {
                        list.add(skuByCode.getGoodsSupplynum());
                    }
                }
            }
        }
        // Collections.min compares the BigDecimal values with compareTo, so 4.0 and 4.00 count as
        // equal.
        return Collections.min(list);
    }

    /**
     * 根据收件人过滤商品
     *
     * @throws Exception
     */
    private String filterGoodsParam(Map<String, Object> param) throws Exception {
        // Collects matching freight expense codes, each followed by a comma.
        StringBuffer ginfoCodeBuffer = new StringBuffer(); // 存运费模板code
        String cityCode = (String) param.get("cityCode");
        String addressName = (String) param.get("addressName");

        // An address name, when given, can replace the cityCode parameter with an area code found
        // in the cached area lists.
        if (StringUtils.isNotBlank(addressName)) {
            logger.error(CODE + ".filterGoodsParam.addressName", addressName);
            Map<String, String> all = DisUtil.getMapAll(cityCache_key);
            if (MapUtil.isNotEmpty(all)) {
                FirstLetterUtils firstLetterUtils = new FirstLetterUtils();
                String firstLetter = firstLetterUtils.getFirstLetter(addressName.substring(0, 1));
                // If no first letter can be worked out, the method returns null at once and skips
                // the filter entirely, even when a cityCode parameter was sent.
                if (StringUtils.isBlank(firstLetter)) {
                    logger.error(CODE + ".firstLetter.addressName", addressName);
                    return null;
                }
                // Only the bucket whose key equals the upper-case first letter is parsed. Its
                // value is a JSON list of areas.
                for (String key : all.keySet()) {
                    if (key.equals(firstLetter.toUpperCase())) {
                        String value = all.get(key);
                        List<BsAreaReDomain> bsAreaReDomainList = JsonUtil.buildNormalBinder().getJsonToList(value, BsAreaReDomain.class);
                        for (BsAreaReDomain bsArea : bsAreaReDomainList) {
                            // Each area whose name appears in the address overwrites cityCode, so
                            // the last match in list order wins.
                            if (addressName.contains(bsArea.getAreaName())) {
                                logger.error(CODE + ".filterGoods.areaNme = " , bsArea.getAreaName());
                                cityCode = bsArea.getAreaCode();
                            }
                        }
                    }
                }
            }
        }

        if (StringUtils.isNotBlank(cityCode)) {
            logger.error(CODE + ".queryGiftRelPage.filterGoods" , cityCode);
            Map<String, Object> paramWl = new HashMap<String, Object>();
            // Only templates of type "3" in data state "0" with payer "NotSale" are fetched, and
            // every one is tested against the city.
            paramWl.put("freightTemType", "3");
            paramWl.put("dataState", "0");
            paramWl.put("freightExpPayer", "NotSale"); // 不可售卖
            SupQueryResult<WlFreightExpReDomain> freightExpSup = wlFreightTemService.queryFreightExpPage(paramWl);
            if (ListUtil.isNotEmpty(freightExpSup.getList())) {
                for (WlFreightExpReDomain freightExp : freightExpSup.getList()) {
                    // Only the first area entry of each template is checked.
                    WlFreightExpallDomain freightExpallDomain = freightExp.getFreightExpallList().get(0);
                    // A comma-separated area list needs an exact code match. The break keeps one
                    // code per template. Example: area "110100,120100" with city "120100" appends
                    // the code once.
                    if (freightExpallDomain.getFreightExpallArea().contains(",")) {
                        String[] split = freightExpallDomain.getFreightExpallArea().split(",");
                        for (String str : split) {
                            if (str.equals(cityCode)) {
                                ginfoCodeBuffer.append(freightExpallDomain.getFreightExpCode() + ",");
                                break;
                            }
                        }
                    } else {
                        // A single-code area must equal the city code exactly.
                        if (freightExpallDomain.getFreightExpallArea().equals(cityCode)) {
                            ginfoCodeBuffer.append(freightExpallDomain.getFreightExpCode() + ",");
                        }
                    }
                }
            }
            if (StringUtils.isNotBlank(ginfoCodeBuffer.toString())) {
                // Drops the trailing comma, so "A,B," becomes "A,B".
                String substring = ginfoCodeBuffer.substring(0, ginfoCodeBuffer.length() - 1);
                if (StringUtils.isNotBlank(substring)) {
                    return substring;
                }
            }
        }
        // Null tells the caller to add no goods filter.
        return null;
    }


    final String provinceAndAreaCache_key = "provinceAndAreaCache_key";
    /**
     * Key of the map read through DisUtil.getMapAll in filterGoodsParam, which maps first letters
     * to JSON lists of areas.
     */
    final String cityCache_key = "cityCache_key";

    /**
     * 查询礼品关联商品信息分页列表()
     *
     * @param giftCode
     */
    @RequestMapping(value = "queryGiftRelToC.json", name = "wap端 员工查看礼包里的商品")
    @ResponseBody
    public SupQueryResult<GtGiftRelReDomain> queryGiftRelToC(String giftCode) {
        Map<String, Object> param = new HashMap<>();
        // Only null is rejected, so an empty giftCode still reaches the service. Matching is exact
        // (fuzzy false) and no tenant code is added.
        if (null == giftCode) {
            logger.error(CODE + ".queryGiftRelToC", "giftCode is null");
            return null;
        } else {
            param.put("order", true);
            param.put("fuzzy", false);
            param.put("giftCode", giftCode);
        }
        return gtGiftRelService.queryGiftRelPage(param);
    }


    /**
     * 更新礼品关联商品信息状态
     */
    @RequestMapping(value = "updateGiftRelState.json", name = "更新礼品关联商品信息状态")
    @ResponseBody
    public HtmlJsonReBean updateGiftRelState(String giftRelId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String and is parsed with Integer.valueOf, so a non-numeric id
        // throws NumberFormatException. dataState and oldDataState go to the service unchanged.
        if (StringUtils.isBlank(giftRelId)) {
            logger.error(CODE + ".updateGiftRelState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return gtGiftRelService.updateGiftRelState(Integer.valueOf(giftRelId), dataState, oldDataState);
    }

}
