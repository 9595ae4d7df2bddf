/*
 * Answers the mall's catalogue and store operations from the seed records in Store, with each
 * handler registered by name in register, and myShop, receiveCoupon and the follow operations
 * registered as user operations. Every handler reads its parameters from the JSON params and
 * builds a Gson reply from Reply.ok or Reply.fail. Search, couponSearch, myShop and storeSearch
 * differ only in which products they start from; they share list, which filters, sorts and gathers
 * the brand, category and spec choices of the whole result. Every paged reply is sliced by page.
 * Following and unfollowing a store add records to, or remove them from, the shared
 * "storeFavorites" list in place.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the mall's own server (not available here): the operations of categories, product
 * search and lists, stores and their pages.
 * Seed data: "categories", "brands", "stores" (with their categories, page and ads), "products"
 * (with their SKUs); store coupons are MoneyOps' "couponTypes", follows are "storeFavorites" (shapes
 * in SERVER_NOTES.md). getHotKey and getPageData are HomeOps'.
 */
public final class CatalogOps {

    private CatalogOps() {
    }

    public static void register(MallServer server) {
        server.op("getFrontCategorys", CatalogOps::getFrontCategorys);
        server.op("getPNames", CatalogOps::getPNames);
        server.op("getAzwxCategorys", CatalogOps::getAzwxCategorys);
        server.op("getLikeKey", CatalogOps::getLikeKey);
        server.op("getProductHotSearch", CatalogOps::getProductHotSearch);
        server.op("searchStore", CatalogOps::searchStore);
        server.op("search", CatalogOps::search);
        server.op("couponSearch", CatalogOps::couponSearch);
        server.userOp("myShop", CatalogOps::myShop);
        server.op("storeSearch", CatalogOps::storeSearch);
        server.op("getStoreCategory", CatalogOps::getStoreCategory);
        server.op("getStoreCoupons", CatalogOps::getStoreCoupons);
        server.userOp("receiveCoupon", CatalogOps::receiveCoupon);
        server.userOp("addStoreFavorite", CatalogOps::addStoreFavorite);
        server.userOp("deleteStoreFavorite", CatalogOps::deleteStoreFavorite);
        server.op("getStoreIndex", CatalogOps::getStoreIndex);
    }

    // ---------------------------------------------------------------- categories and brands

    /** The front categories (CateResponse): the top level in sortNo order, each with its sub-categories. */
    static JsonObject getFrontCategorys(Store store, Session session, JsonObject params) {
        JsonArray list = new JsonArray();
        for (JsonObject top : sortedChildren(store, "")) {
            JsonObject cate = new JsonObject();
            cate.addProperty("uuid", Op.str(top, "uuid"));
            cate.addProperty("categoryName", Op.str(top, "categoryName"));
            cate.addProperty("icon", Op.str(top, "icon"));
            cate.addProperty("actionType", Op.str(top, "actionType"));
            JsonArray subs = new JsonArray();
            for (JsonObject child : sortedChildren(store, Op.str(top, "uuid"))) {
                JsonObject sub = new JsonObject();
                sub.addProperty("uuid", Op.str(child, "uuid"));
                sub.addProperty("categoryName", Op.str(child, "categoryName"));
                sub.addProperty("icon", Op.str(child, "icon"));
                subs.add(sub);
            }
            cate.add("subCategoryList", subs);
            list.add(cate);
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("categoryList", list);
        return reply;
    }

    /** One page of the brands (BrandResponse: pNames). */
    static JsonObject getPNames(Store store, Session session, JsonObject params) {
        List<JsonObject> brands = records(store.list("brands"));
        return page(Reply.ok("成功"), "pNames", brands, params);
    }

    /**
     * The sub-categories (AzwxCategoryRespone: categoryList) of parentFrontCategory, else of
     * subFrontCategory, else the top level, in sortNo order; none answers the message "暂无分类".
     */
    static JsonObject getAzwxCategorys(Store store, Session session, JsonObject params) {
        String parent = Op.str(params, "parentFrontCategory").isEmpty() ? Op.str(params, "subFrontCategory") : Op.str(params, "parentFrontCategory");
        JsonArray list = new JsonArray();
        for (JsonObject child : sortedChildren(store, parent)) {
            JsonObject cate = new JsonObject();
            cate.addProperty("uuid", Op.str(child, "uuid"));
            cate.addProperty("categoryName", Op.str(child, "categoryName"));
            cate.addProperty("parentUuid", Op.str(child, "parentUuid"));
            cate.addProperty("iconPath", Op.str(child, "icon"));
            cate.addProperty("position", Op.str(child, "sortNo"));
            list.add(cate);
        }
        JsonObject reply = Reply.ok(list.size() == 0 ? "暂无分类" : "成功");
        reply.add("categoryList", list);
        return reply;
    }

    // ---------------------------------------------------------------- search words

    /**
     * Suggestions for a typed key (LikeKeyResponse): the category, brand and product names on sale
     * that contain it, each once; a product name carries its brand.
     */
    static JsonObject getLikeKey(Store store, Session session, JsonObject params) {
        String key = Op.str(params, "key").trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        if (!key.isEmpty()) {
            Set<String> seen = new HashSet<>();
            for (JsonObject cate : records(store.list("categories"))) {
                addLikeKey(list, seen, key, Op.str(cate, "categoryName"), null);
            }
            for (JsonObject brand : records(store.list("brands"))) {
                addLikeKey(list, seen, key, Op.str(brand, "brandName"), null);
            }
            for (JsonObject product : onSale(store)) {
                addLikeKey(list, seen, key, Op.str(product, "name"), store.find("brands", "uuid", Op.str(product, "brandUuid")));
            }
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("likeKeyList", list);
        return reply;
    }

    private static void addLikeKey(JsonArray list, Set<String> seen, String key, String word, JsonObject brand) {
        if (word.toLowerCase(Locale.ROOT).contains(key) && seen.add(word)) {
            JsonObject like = new JsonObject();
            like.addProperty("keyword", word);
            if (brand != null) {
                like.addProperty("productBrandName", Op.str(brand, "brandName"));
                like.addProperty("productBrandValue", Op.str(brand, "uuid"));
            }
            list.add(like);
        }
    }

    /** The best-selling products on sale, one page (ProductHotSearchResponse: pager.results). */
    static JsonObject getProductHotSearch(Store store, Session session, JsonObject params) {
        List<JsonObject> products = onSale(store);
        products.sort(Comparator.comparingLong((JsonObject p) -> number(Op.str(p, "sales")).longValue()).reversed());
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject product : products) {
            JsonObject sku = product.getAsJsonArray("skus").get(0).getAsJsonObject();
            JsonObject result = new JsonObject();
            result.addProperty("uuid", Op.str(product, "uuid"));
            result.addProperty("skuUuid", Op.str(sku, "skuUuid"));
            result.addProperty("skuNo", Op.str(sku, "skuNo"));
            result.addProperty("picUrl", Op.str(product, "pic"));
            result.addProperty("description", Op.str(product, "name"));
            result.addProperty("showNo", String.valueOf(results.size() + 1));
            results.add(result);
        }
        JsonObject holder = page(new JsonObject(), "results", results, params);
        JsonObject pager = holder.getAsJsonObject("wm").getAsJsonObject("pager");
        pager.add("results", holder.get("results"));
        JsonObject reply = Reply.ok("成功");
        reply.add("pager", pager);
        return reply;
    }

    // ---------------------------------------------------------------- product lists

    /** The product list (ProductsResponse) of the sent conditions: see list. */
    static JsonObject search(Store store, Session session, JsonObject params) {
        return list(store, params, onSale(store));
    }

    /**
     * The products a coupon template (couponUuid) can be used on: a universal store coupon covers
     * its store, a universal platform one everything; brand, category and product coupons their
     * useRange. Then the conditions of search.
     */
    static JsonObject couponSearch(Store store, Session session, JsonObject params) {
        JsonObject template = store.find("couponTypes", "uuid", Op.str(params, "couponUuid"));
        if (template == null) {
            return Reply.fail("1", "优惠券不存在");
        }
        List<JsonObject> usable = new ArrayList<>();
        for (JsonObject product : onSale(store)) {
            if (couponCovers(store, template, product)) {
                usable.add(product);
            }
        }
        return list(store, params, usable);
    }

    /** The logged-in promoter's shop: every product on sale with its rebate (secRate, secRateMoney). */
    static JsonObject myShop(Store store, Session session, JsonObject params) {
        return list(store, params, onSale(store));
    }

    /** One store's products (StoreAllProductsResponse) under the conditions of search. */
    static JsonObject storeSearch(Store store, Session session, JsonObject params) {
        String storeUuid = Op.str(params, "storeUuid");
        if (store.find("stores", "uuid", storeUuid) == null) {
            return Reply.fail("1", "店铺不存在");
        }
        return list(store, params, store.findAll("products", "storeUuid", storeUuid));
    }

    /**
     * Filters the products by the sent searchKey (every word in the name, description, brand or
     * category), categoryUuid (the front category, its parent, or the store category), brand
     * ("attributeBrand=NAME"), startPrice / endPrice, attrValue ("颜色=白色、黑色&内存=128G": a SKU
     * spec of each name among the values) and productType; sorts by sortBy (mount = sales, price,
     * shelveTime = listing time, secRate, secRateMoney; anything else keeps the catalogue order),
     * sortType "1" descending, "2" ascending; answers one page with the drawer's choices of the
     * whole result (brands, subCate, attributeList).
     */
    private static JsonObject list(Store store, JsonObject params, List<JsonObject> candidates) {
        BigDecimal startPrice;
        BigDecimal endPrice;
        try {
            startPrice = Op.str(params, "startPrice").isEmpty() ? null : new BigDecimal(Op.str(params, "startPrice").trim());
            endPrice = Op.str(params, "endPrice").isEmpty() ? null : new BigDecimal(Op.str(params, "endPrice").trim());
        } catch (NumberFormatException e) {
            return Reply.fail("1", "价格格式不正确");
        }
        String[] words = Op.str(params, "searchKey").trim().toLowerCase(Locale.ROOT).split("\\s+");
        String categoryUuid = Op.str(params, "categoryUuid");
        String productType = Op.str(params, "productType");
        Set<String> brandNames = new HashSet<>(pairs(Op.str(params, "brand"), "、").getOrDefault("attributeBrand", new ArrayList<>()));
        Map<String, List<String>> attrs = pairs(Op.str(params, "attrValue"), "、");

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : candidates) {
            if (!"1".equals(Op.str(product, "state"))) {
                continue;
            }
            JsonObject category = store.find("categories", "uuid", Op.str(product, "categoryUuid"));
            JsonObject brand = store.find("brands", "uuid", Op.str(product, "brandUuid"));
            BigDecimal price = number(Op.str(product, "price"));
            if (!categoryUuid.isEmpty() && !categoryUuid.equals(Op.str(product, "categoryUuid"))
                    && !categoryUuid.equals(Op.str(product, "storeCategoryUuid"))
                    && !(category != null && categoryUuid.equals(Op.str(category, "parentUuid")))) {
                continue;
            }
            if (!brandNames.isEmpty() && !(brand != null && brandNames.contains(Op.str(brand, "brandName")))) {
                continue;
            }
            if (!productType.isEmpty() && !productType.equals(Op.str(product, "productType"))) {
                continue;
            }
            if (startPrice != null && price.compareTo(startPrice) < 0 || endPrice != null && price.compareTo(endPrice) > 0) {
                continue;
            }
            String text = (Op.str(product, "name") + " " + Op.str(product, "desc") + " "
                    + (brand == null ? "" : Op.str(brand, "brandName")) + " " + categoryNames(store, category)).toLowerCase(Locale.ROOT);
            boolean matches = true;
            for (String word : words) {
                matches &= text.contains(word);
            }
            for (Map.Entry<String, List<String>> attr : attrs.entrySet()) {
                matches &= specValues(product, attr.getKey()).stream().anyMatch(attr.getValue()::contains);
            }
            if (matches) {
                found.add(product);
            }
        }

        Comparator<JsonObject> order = null;
        switch (Op.str(params, "sortBy")) {
            case "mount":
                order = Comparator.comparing(p -> number(Op.str(p, "sales")));
                break;
            case "price":
                order = Comparator.comparing(p -> number(Op.str(p, "price")));
                break;
            case "shelveTime":
                order = Comparator.comparing(p -> Op.str(p, "createTime"));
                break;
            case "secRate":
                order = Comparator.comparing(p -> number(Op.str(p, "secRate")));
                break;
            case "secRateMoney":
                order = Comparator.comparing(p -> new BigDecimal(rebate(p)));
                break;
            default:
                break;
        }
        if (order != null) {
            found.sort("2".equals(Op.str(params, "sortType")) ? order : order.reversed());
        }

        Map<String, JsonObject> brands = new LinkedHashMap<>();
        Map<String, JsonObject> subCates = new LinkedHashMap<>();
        Map<String, Set<String>> specs = new LinkedHashMap<>();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject product : found) {
            JsonObject brand = store.find("brands", "uuid", Op.str(product, "brandUuid"));
            if (brand != null) {
                brands.putIfAbsent(Op.str(brand, "uuid"), brand.deepCopy());
            }
            JsonObject category = store.find("categories", "uuid", Op.str(product, "categoryUuid"));
            if (category != null) {
                JsonObject sub = new JsonObject();
                sub.addProperty("uuid", Op.str(category, "uuid"));
                sub.addProperty("categoryName", Op.str(category, "categoryName"));
                subCates.putIfAbsent(Op.str(category, "uuid"), sub);
            }
            for (JsonElement sku : product.getAsJsonArray("skus")) {
                for (JsonElement spec : sku.getAsJsonObject().getAsJsonArray("specs")) {
                    specs.computeIfAbsent(Op.str(spec.getAsJsonObject(), "name"), name -> new LinkedHashSet<>())
                            .add(Op.str(spec.getAsJsonObject(), "value"));
                }
            }
            items.add(productItem(store, product));
        }
        JsonObject reply = page(Reply.ok("成功"), "products", items, params);
        reply.add("brands", array(brands.values()));
        reply.add("subCate", array(subCates.values()));
        JsonArray attributeList = new JsonArray();
        for (Map.Entry<String, Set<String>> spec : specs.entrySet()) {
            JsonObject attribute = new JsonObject();
            attribute.addProperty("attributeName", spec.getKey());
            JsonArray values = new JsonArray();
            spec.getValue().forEach(values::add);
            attribute.add("selectValue", values);
            attributeList.add(attribute);
        }
        reply.add("attributeList", attributeList);
        return reply;
    }

    /** Whether the coupon template applies to the product (by its couponType and useRange). */
    static boolean couponCovers(Store store, JsonObject template, JsonObject product) {
        if ("2".equals(Op.str(template, "couponCategory")) && !Op.str(template, "storeUuid").equals(Op.str(product, "storeUuid"))) {
            return false;
        }
        List<String> range = List.of(Op.str(template, "useRange").split(","));
        switch (Op.str(template, "couponType")) {
            case "1":
                return true;
            case "2":
                return range.contains(Op.str(product, "brandUuid"));
            case "3":
                JsonObject category = store.find("categories", "uuid", Op.str(product, "categoryUuid"));
                return range.contains(Op.str(product, "categoryUuid")) || category != null && range.contains(Op.str(category, "parentUuid"));
            case "4":
                return range.contains(Op.str(product, "uuid"));
            default:
                return false;
        }
    }

    // ---------------------------------------------------------------- stores

    /** Stores whose name contains the key, one page (SearchStoreModelResponse: storeList). */
    static JsonObject searchStore(Store store, Session session, JsonObject params) {
        String key = Op.str(params, "key").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shop : records(store.list("stores"))) {
            if (Op.str(shop, "storeName").toLowerCase(Locale.ROOT).contains(key)) {
                JsonObject item = new JsonObject();
                item.addProperty("uuid", Op.str(shop, "uuid"));
                item.addProperty("storeName", Op.str(shop, "storeName"));
                item.addProperty("storeLogo", Op.str(shop, "logo"));
                item.addProperty("favoriteCount", String.valueOf(store.findAll("storeFavorites", "storeUuid", Op.str(shop, "uuid")).size()));
                item.addProperty("saleCount", String.valueOf(storeSales(store, Op.str(shop, "uuid"))));
                found.add(item);
            }
        }
        return page(Reply.ok("成功"), "storeList", found, params);
    }

    /** A store's own categories (StoreCategroyResponse: categorys). */
    static JsonObject getStoreCategory(Store store, Session session, JsonObject params) {
        JsonObject shop = store.find("stores", "uuid", Op.str(params, "storeUuid"));
        if (shop == null) {
            return Reply.fail("1", "店铺不存在");
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("categorys", shop.has("categories") ? shop.get("categories").deepCopy() : new JsonArray());
        return reply;
    }

    /**
     * The store's coupon templates that are not deleted and have not ended (StoreCouponResponse:
     * coupons, paged, with isGet "1" when the caller holds a usable one); with a productUuid, only
     * those for that product, and the platform ones for it as platCoupons.
     */
    static JsonObject getStoreCoupons(Store store, Session session, JsonObject params) {
        String storeUuid = Op.str(params, "storeUuid");
        JsonObject product = Op.str(params, "productUuid").isEmpty() ? null : findProduct(store, Op.str(params, "productUuid"));
        String now = new SimpleDateFormat(MoneyOps.TIME).format(new Date());
        List<JsonObject> coupons = new ArrayList<>();
        List<JsonObject> platCoupons = new ArrayList<>();
        for (JsonObject template : records(store.list("couponTypes"))) {
            if (!"0".equals(Op.str(template, "delFlag")) || Op.str(template, "endTime").compareTo(now) < 0
                    || product != null && !couponCovers(store, template, product)) {
                continue;
            }
            JsonObject view = template.deepCopy();
            view.addProperty("isGet", session != null && MoneyOps.holdsUsable(store, session.userUuid(), Op.str(template, "uuid")) ? "1" : "0");
            if ("2".equals(Op.str(template, "couponCategory")) && storeUuid.equals(Op.str(template, "storeUuid"))) {
                coupons.add(view);
            } else if (product != null && "1".equals(Op.str(template, "couponCategory"))) {
                platCoupons.add(view);
            }
        }
        JsonObject reply = page(Reply.ok("成功"), "coupons", coupons, params);
        if (product != null) {
            reply.add("platCoupons", array(platCoupons));
        }
        return reply;
    }

    /** Claims a coupon of the template couponDetailUuid for the user (MoneyOps.claimCoupon). */
    static JsonObject receiveCoupon(Store store, Session session, JsonObject params) {
        JsonObject template = store.find("couponTypes", "uuid", Op.str(params, "couponDetailUuid"));
        if (template == null) {
            return Reply.fail("1", "优惠券不存在");
        }
        return MoneyOps.claimCoupon(store, session, template);
    }

    /** Follows the store: a "storeFavorites" record; refused for an unknown or already followed store. */
    static JsonObject addStoreFavorite(Store store, Session session, JsonObject params) {
        String storeUuid = Op.str(params, "storeUuid");
        if (store.find("stores", "uuid", storeUuid) == null) {
            return Reply.fail("1", "店铺不存在");
        }
        if (favoriteOf(store, session, storeUuid) != null) {
            return Reply.fail("1", "您已关注该店铺");
        }
        JsonObject favorite = new JsonObject();
        favorite.addProperty("uuid", store.newId("sf"));
        favorite.addProperty("customerUuid", session.userUuid());
        favorite.addProperty("storeUuid", storeUuid);
        favorite.addProperty("createTime", new SimpleDateFormat(MoneyOps.TIME).format(new Date()));
        store.list("storeFavorites").add(favorite);
        JsonObject reply = Reply.ok("关注成功");
        reply.addProperty("storeFavoriteUuid", Op.str(favorite, "uuid"));
        return reply;
    }

    /**
     * Unfollows: storeFavoriteUuid is one or more (comma separated) of the user's "storeFavorites"
     * uuids or followed stores' uuids (ProductDetailsActivity sends the store's); refused when none
     * is found.
     */
    static JsonObject deleteStoreFavorite(Store store, Session session, JsonObject params) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : Op.str(params, "storeFavoriteUuid").split(",")) {
            JsonObject favorite = store.find("storeFavorites", "uuid", id.trim());
            if (favorite == null || !session.userUuid().equals(Op.str(favorite, "customerUuid"))) {
                favorite = favoriteOf(store, session, id.trim());
            }
            if (favorite != null) {
                found.add(favorite);
            }
        }
        if (found.isEmpty()) {
            return Reply.fail("1", "收藏记录不存在");
        }
        found.forEach(store.list("storeFavorites")::remove);
        return Reply.ok("取消成功");
    }

    /**
     * A store's card (GetStroeInfoResponse: storeInfo), with favoriteState "1" when the caller
     * follows it; and its old home (StoreHomeInfoResponse): store_banner from its page's banner,
     * store_ad its "ads", store_hotProductWindow its page's hotNewProduct products on sale and
     * store_productWindow all its products on sale.
     */
    static JsonObject getStoreIndex(Store store, Session session, JsonObject params) {
        JsonObject shop = store.find("stores", "uuid", Op.str(params, "storeUuid"));
        if (shop == null) {
            return Reply.fail("1", "店铺不存在");
        }
        String storeUuid = Op.str(shop, "uuid");
        JsonObject favorite = favoriteOf(store, session, storeUuid);
        JsonObject info = new JsonObject();
        info.addProperty("storeUuid", storeUuid);
        info.addProperty("storeName", Op.str(shop, "storeName"));
        info.addProperty("logo", Op.str(shop, "logo"));
        info.addProperty("storeScore", Op.str(shop, "storeScore"));
        info.addProperty("openTime", Op.str(shop, "openTime"));
        info.addProperty("customerService", Op.str(shop, "customerService"));
        info.addProperty("companyIntroduct", Op.str(shop, "companyIntroduct"));
        info.addProperty("productCount", String.valueOf(storeProducts(store, storeUuid).size()));
        info.addProperty("saleCount", String.valueOf(storeSales(store, storeUuid)));
        info.addProperty("favoriteCount", String.valueOf(store.findAll("storeFavorites", "storeUuid", storeUuid).size()));
        info.addProperty("favoriteState", favorite == null ? "0" : "1");
        info.addProperty("storeFavoriteUuid", favorite == null ? "" : Op.str(favorite, "uuid"));
        JsonObject reply = Reply.ok("成功");
        reply.add("storeInfo", info);
        JsonArray banners = new JsonArray();
        JsonArray hot = new JsonArray();
        JsonArray window = new JsonArray();
        for (JsonElement entry : floorList(shop, "banner")) {
            JsonObject banner = new JsonObject();
            banner.addProperty("imageUrl", Op.str(entry.getAsJsonObject(), "imgUrl"));
            banner.addProperty("actionType", Op.str(entry.getAsJsonObject(), "actionType"));
            banners.add(banner);
        }
        for (JsonElement entry : floorList(shop, "hotNewProduct")) {
            JsonObject product = store.find("products", "uuid", Op.str(entry.getAsJsonObject(), "productUuid"));
            if (product != null && "1".equals(Op.str(product, "state"))) {
                hot.add(storeProductItem(product));
            }
        }
        storeProducts(store, storeUuid).forEach(product -> window.add(storeProductItem(product)));
        reply.add("store_banner", banners);
        reply.add("store_ad", shop.has("ads") ? shop.get("ads").deepCopy() : new JsonArray());
        reply.add("store_hotProductWindow", hot);
        reply.add("store_productWindow", window);
        return reply;
    }

    /** The config list of the store page's floor of that name (empty when there is none). */
    private static JsonArray floorList(JsonObject shop, String name) {
        JsonObject data = shop.has("page") ? shop.getAsJsonObject("page").getAsJsonObject("data") : new JsonObject();
        for (JsonElement floor : data.has("floor") ? data.getAsJsonArray("floor") : new JsonArray()) {
            JsonObject config = floor.getAsJsonObject().getAsJsonObject("config");
            if (name.equals(Op.str(floor.getAsJsonObject(), "name")) && config != null && config.has("list")) {
                return config.getAsJsonArray("list");
            }
        }
        return new JsonArray();
    }

    /** The product in the StoreProductModel shape of the old store home. */
    private static JsonObject storeProductItem(JsonObject product) {
        JsonObject item = new JsonObject();
        item.addProperty("uuid", Op.str(product, "uuid"));
        item.addProperty("name", Op.str(product, "name"));
        item.addProperty("imageUrl", Op.str(product, "pic"));
        item.addProperty("price", Op.str(product, "price"));
        item.addProperty("saleCount", Op.str(product, "sales"));
        item.add("privilegeTypes", product.has("promotionTypes") ? product.get("promotionTypes").deepCopy() : new JsonArray());
        return item;
    }

    /**
     * The store's page data for getPageData "store" (StoreDataResponse.data), or null for an
     * unknown store: a copy of its page's data with the shopInfo config filled (storeName,
     * shopLogo, isCollect / storeFavoriteUuid for the caller, collectNum, orderTotalNum) and each
     * product list of {productUuid} turned into StoreProductModel_v2 items of products on sale.
     */
    public static JsonObject storePageData(Store store, Session session, String storeUuid) {
        JsonObject shop = store.find("stores", "uuid", storeUuid);
        if (shop == null) {
            return null;
        }
        JsonObject page = shop.has("page") ? shop.getAsJsonObject("page") : new JsonObject();
        JsonObject data = page.has("data") ? page.getAsJsonObject("data").deepCopy() : new JsonObject();
        JsonObject favorite = favoriteOf(store, session, storeUuid);
        for (String part : new String[]{"common", "floor"}) {
            if (!data.has(part)) {
                continue;
            }
            for (JsonElement element : data.getAsJsonArray(part)) {
                JsonObject component = element.getAsJsonObject();
                if (!component.has("config")) {
                    component.add("config", new JsonObject());
                }
                JsonObject config = component.getAsJsonObject("config");
                if ("shopInfo".equals(Op.str(component, "name"))) {
                    config.addProperty("storeName", Op.str(shop, "storeName"));
                    config.addProperty("shopLogo", Op.str(shop, "logo"));
                    config.addProperty("isCollect", favorite != null);
                    config.addProperty("storeFavoriteUuid", favorite == null ? "" : Op.str(favorite, "uuid"));
                    config.addProperty("collectNum", String.valueOf(store.findAll("storeFavorites", "storeUuid", storeUuid).size()));
                    config.addProperty("orderTotalNum", String.valueOf(storeSales(store, storeUuid)));
                } else if (config.has("list")) {
                    JsonArray list = new JsonArray();
                    for (JsonElement entry : config.getAsJsonArray("list")) {
                        String productUuid = entry.isJsonObject() ? Op.str(entry.getAsJsonObject(), "productUuid") : "";
                        if (productUuid.isEmpty()) {
                            list.add(entry);
                            continue;
                        }
                        JsonObject product = store.find("products", "uuid", productUuid);
                        if (product != null && "1".equals(Op.str(product, "state"))) {
                            list.add(windowItem(store, product));
                        }
                    }
                    config.add("list", list);
                }
            }
        }
        return data;
    }

    private static JsonObject windowItem(Store store, JsonObject product) {
        JsonObject sku = product.getAsJsonArray("skus").get(0).getAsJsonObject();
        JsonObject shop = store.find("stores", "uuid", Op.str(product, "storeUuid"));
        JsonObject item = new JsonObject();
        item.addProperty("productUuid", Op.str(product, "uuid"));
        item.addProperty("skuNo", Op.str(sku, "skuNo"));
        item.addProperty("productName", Op.str(product, "name"));
        item.addProperty("imageUrl", Op.str(product, "pic"));
        item.addProperty("lowestPrice", Op.str(product, "price"));
        item.addProperty("sales", Op.str(product, "sales"));
        item.addProperty("isPlus", Op.str(product, "isPlus"));
        item.addProperty("plusPrice", Op.str(product, "plusPrice"));
        item.addProperty("storeName", shop == null ? "" : Op.str(shop, "storeName"));
        item.addProperty("storeType", shop == null ? "" : Op.str(shop, "storeType"));
        item.addProperty("upTime", Op.str(product, "createTime"));
        return item;
    }

    // ---------------------------------------------------------------- shared helpers

    /** A product by uuid, productNo or one of its SKUs' skuNo, or null. */
    public static JsonObject findProduct(Store store, String id) {
        for (JsonObject product : records(store.list("products"))) {
            if (id.equals(Op.str(product, "uuid")) || id.equals(Op.str(product, "productNo")) || findSku(product, id) != null) {
                return product;
            }
        }
        return null;
    }

    /** The product's SKU with this skuUuid or skuNo, or null. */
    public static JsonObject findSku(JsonObject product, String id) {
        for (JsonElement element : product.getAsJsonArray("skus")) {
            JsonObject sku = element.getAsJsonObject();
            if (id.equals(Op.str(sku, "skuUuid")) || id.equals(Op.str(sku, "skuNo"))) {
                return sku;
            }
        }
        return null;
    }

    /** The product in the ProductsModel shape of the lists. */
    public static JsonObject productItem(Store store, JsonObject product) {
        JsonObject shop = store.find("stores", "uuid", Op.str(product, "storeUuid"));
        JsonObject item = new JsonObject();
        for (String key : new String[]{"uuid", "name", "desc", "pic", "price", "plusPrice", "isPlus", "productType", "secRate"}) {
            item.addProperty(key, Op.str(product, key));
        }
        item.addProperty("mount", Op.str(product, "sales"));
        item.addProperty("orderSkuPayTotalNum", Op.str(product, "sales"));
        item.addProperty("secRateMoney", rebate(product));
        item.addProperty("storeName", shop == null ? "" : Op.str(shop, "storeName"));
        item.addProperty("storeType", shop == null ? "" : Op.str(shop, "storeType"));
        item.addProperty("selfSupportFlag", shop == null ? "" : Op.str(shop, "selfSupportFlag"));
        item.add("promotionTypes", product.has("promotionTypes") ? product.get("promotionTypes").deepCopy() : new JsonArray());
        return item;
    }

    /** The promoter's rebate on one sale: price × secRate %, two decimals. */
    private static String rebate(JsonObject product) {
        return number(Op.str(product, "price")).multiply(number(Op.str(product, "secRate")))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    private static List<JsonObject> onSale(Store store) {
        return store.findAll("products", "state", "1");
    }

    private static List<JsonObject> storeProducts(Store store, String storeUuid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : store.findAll("products", "storeUuid", storeUuid)) {
            if ("1".equals(Op.str(product, "state"))) {
                found.add(product);
            }
        }
        return found;
    }

    private static long storeSales(Store store, String storeUuid) {
        long sales = 0;
        for (JsonObject product : store.findAll("products", "storeUuid", storeUuid)) {
            sales += number(Op.str(product, "sales")).longValue();
        }
        return sales;
    }

    /** The caller's follow of the store, or null (also when nobody is logged in). */
    private static JsonObject favoriteOf(Store store, Session session, String storeUuid) {
        if (session == null) {
            return null;
        }
        for (JsonObject favorite : store.findAll("storeFavorites", "customerUuid", session.userUuid())) {
            if (storeUuid.equals(Op.str(favorite, "storeUuid"))) {
                return favorite;
            }
        }
        return null;
    }

    private static List<JsonObject> sortedChildren(Store store, String parentUuid) {
        List<JsonObject> children = store.findAll("categories", "parentUuid", parentUuid);
        children.sort(Comparator.comparing(c -> number(Op.str(c, "sortNo"))));
        return children;
    }

    private static String categoryNames(Store store, JsonObject category) {
        if (category == null) {
            return "";
        }
        JsonObject parent = store.find("categories", "uuid", Op.str(category, "parentUuid"));
        return Op.str(category, "categoryName") + " " + (parent == null ? "" : Op.str(parent, "categoryName"));
    }

    private static Set<String> specValues(JsonObject product, String name) {
        Set<String> values = new HashSet<>();
        for (JsonElement sku : product.getAsJsonArray("skus")) {
            for (JsonElement spec : sku.getAsJsonObject().getAsJsonArray("specs")) {
                if (name.equals(Op.str(spec.getAsJsonObject(), "name"))) {
                    values.add(Op.str(spec.getAsJsonObject(), "value"));
                }
            }
        }
        return values;
    }

    /** "a=x、y&b=z" as {a: [x, y], b: [z]}; "" gives an empty map. */
    private static Map<String, List<String>> pairs(String text, String separator) {
        Map<String, List<String>> pairs = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                pairs.put(pair.substring(0, eq).trim(), List.of(pair.substring(eq + 1).trim().split(separator)));
            }
        }
        return pairs;
    }

    private static List<JsonObject> records(JsonArray array) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : array) {
            records.add(element.getAsJsonObject());
        }
        return records;
    }

    private static JsonArray array(Iterable<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }

    private static BigDecimal number(String value) {
        return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    /**
     * Adds one page of the records (nowPage from 1, pageShow per page; all when pageShow is missing)
     * under the key, with the paging as the lists read it: totalPage, and wm with its totals and
     * the same in wm.pager.
     */
    private static JsonObject page(JsonObject reply, String key, List<JsonObject> records, JsonObject params) {
        int pageShow = Op.str(params, "pageShow").isEmpty() ? Math.max(records.size(), 1) : Integer.parseInt(Op.str(params, "pageShow"));
        int nowPage = Op.str(params, "nowPage").isEmpty() ? 1 : Integer.parseInt(Op.str(params, "nowPage"));
        JsonArray items = new JsonArray();
        for (int i = (nowPage - 1) * pageShow; i < Math.min(records.size(), nowPage * pageShow); i++) {
            items.add(records.get(i));
        }
        int totalPage = (records.size() + pageShow - 1) / pageShow;
        JsonObject pager = new JsonObject();
        pager.addProperty("nowPage", nowPage);
        pager.addProperty("pageShow", pageShow);
        pager.addProperty("fromNum", (nowPage - 1) * pageShow);
        pager.addProperty("totalNum", records.size());
        pager.addProperty("totalPage", totalPage);
        JsonObject wm = pager.deepCopy();
        wm.add("pager", pager);
        reply.add(key, items);
        reply.addProperty("totalPage", totalPage);
        reply.add("wm", wm);
        return reply;
    }
}
