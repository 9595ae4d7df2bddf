package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the mall's own server (not available here): the operations of the CMS home tab, DIY
 * and channel pages, flash sales and group buys, company profile.
 * Seed data: "pages" (CMS page configs), "hotKeys", "activities" (flash sales and group buys with
 * their products), "channelPages", "company" and "companyContents"; product lists read "products".
 */
public final class HomeOps {

    /** Promotion types of "activities": the values the app sends and reads back (pro_detail_type). */
    static final String GROUP_BUY = "1";
    static final String SECKILL = "2";

    private HomeOps() {
    }

    public static void register(MallServer server) {
        server.op("getPageData", HomeOps::getPageData);
        server.op("getHotKey", HomeOps::getHotKey);
        server.op("getProductByCateUuid", HomeOps::getProductByCateUuid);
        server.op("getSeckillAndGroupBuyPage", HomeOps::getSeckillAndGroupBuyPage);
        server.op("getAssembleProduct", HomeOps::getAssembleProduct);
        server.op("getChannelPageNew", HomeOps::getChannelPageNew);
        server.op("getCompanyPage", HomeOps::getCompanyPage);
        server.op("getCompanyProfile", HomeOps::getCompanyProfile);
        server.op("getCompanyContentList", HomeOps::getCompanyContentList);
        server.op("getCompanyContent", HomeOps::getCompanyContent);
    }

    // ------------------------------------------------------------------ pages

    /**
     * A decorated page (StoreDataResponse): appType "customer" gives the "pages" record with the
     * sent pageUuid, or the default one (isDefault "1") when none is sent; appType "store" gives the
     * page of the store with the sent storeUuid (CatalogOps.storePageData). Each tab of a typeTab floor gets the first page of
     * its category's products, and a specialActive floor the running flash sale.
     */
    static JsonObject getPageData(Store store, Session session, JsonObject params) {
        String appType = Op.str(params, "appType");
        String pageUuid = Op.str(params, "pageUuid");
        JsonObject page = null;
        JsonObject data;
        if ("store".equals(appType)) {
            String storeUuid = Op.str(params, "storeUuid");
            data = CatalogOps.storePageData(store, session, storeUuid);
            if (data == null) {
                return Reply.fail("1", "店铺不存在");
            }
            page = store.find("stores", "uuid", storeUuid).getAsJsonObject("page");
        } else {
            for (JsonObject candidate : store.findAll("pages", "appType", appType)) {
                if (pageUuid.isEmpty() ? "1".equals(Op.str(candidate, "isDefault")) : pageUuid.equals(Op.str(candidate, "uuid"))) {
                    page = candidate;
                }
            }
            if (page == null) {
                return Reply.fail("1", "页面不存在");
            }
            data = page.has("data") ? page.getAsJsonObject("data").deepCopy() : new JsonObject();
        }
        for (JsonElement element : data.has("floor") ? data.getAsJsonArray("floor") : new JsonArray()) {
            JsonObject floor = element.getAsJsonObject();
            JsonObject config = floor.has("config") ? floor.getAsJsonObject("config") : new JsonObject();
            if ("typeTab".equals(Op.str(floor, "name")) && config.has("list")) {
                for (JsonElement tab : config.getAsJsonArray("list")) {
                    JsonObject tabObject = tab.getAsJsonObject();
                    tabObject.add("product", productPage(store, Op.str(tabObject, "queryCateUuid"), 1, 20));
                }
            }
            if ("specialActive".equals(Op.str(floor, "name"))) {
                config.add("seckill", seckillBlock(store));
            }
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("data", data);
        if (page != null && page.has("advertising")) {
            reply.addProperty("advertising", Op.str(page, "advertising"));
        }
        return reply;
    }

    /** The hot search words, comma separated, in their "sort" order. */
    static JsonObject getHotKey(Store store, Session session, JsonObject params) {
        List<JsonObject> keys = records(store.list("hotKeys"));
        keys.sort(Comparator.comparingInt(key -> number(Op.str(key, "sort"), 0)));
        StringBuilder hotkey = new StringBuilder();
        for (JsonObject key : keys) {
            if (hotkey.length() > 0) {
                hotkey.append(',');
            }
            hotkey.append(Op.str(key, "keyword"));
        }
        JsonObject reply = Reply.ok("成功");
        if (hotkey.length() > 0) {
            reply.addProperty("hotkey", hotkey.toString());
        }
        return reply;
    }

    /** One page of the products on sale in a category (ProductByCateUuidRespone). */
    static JsonObject getProductByCateUuid(Store store, Session session, JsonObject params) {
        String cateUuid = Op.str(params, "cateUuid");
        if (cateUuid.isEmpty()) {
            return Reply.fail("1", "分类不能为空");
        }
        JsonObject page = productPage(store, cateUuid, number(Op.str(params, "nowPage"), 1),
                number(Op.str(params, "pageShow"), 20));
        JsonObject reply = Reply.ok("成功");
        reply.add("productList", page.get("productList"));
        reply.add("totalPage", page.get("totalPage"));
        return reply;
    }

    /**
     * {totalPage, productList} of the products on sale in a category or its sub-categories, best
     * sellers first, as product cards.
     */
    private static JsonObject productPage(Store store, String cateUuid, int nowPage, int pageShow) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject product : records(store.list("products"))) {
            if ("1".equals(Op.str(product, "state")) && inCategory(store, product, cateUuid)) {
                products.add(product);
            }
        }
        products.sort(Comparator.comparingInt((JsonObject product) -> number(Op.str(product, "sales"), 0)).reversed());
        JsonArray cards = new JsonArray();
        for (JsonObject product : page(products, nowPage, pageShow)) {
            cards.add(productCard(store, product));
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalPage", totalPage(products.size(), pageShow));
        page.add("productList", cards);
        return page;
    }

    /** Whether the product's category is the given one or a sub-category of it. */
    private static boolean inCategory(Store store, JsonObject product, String cateUuid) {
        String categoryUuid = Op.str(product, "categoryUuid");
        if (cateUuid.isEmpty() || categoryUuid.isEmpty()) {
            return false;
        }
        JsonObject category = store.find("categories", "uuid", categoryUuid);
        return cateUuid.equals(categoryUuid) || category != null && cateUuid.equals(Op.str(category, "parentUuid"));
    }

    /** A product as the home lists show it (StoreProductModel_v2); skuNo is its first SKU's. */
    private static JsonObject productCard(Store store, JsonObject product) {
        JsonObject card = new JsonObject();
        card.addProperty("productUuid", Op.str(product, "uuid"));
        JsonObject sku = firstSku(product);
        card.addProperty("skuNo", sku == null ? Op.str(product, "productNo") : Op.str(sku, "skuNo"));
        card.addProperty("productName", Op.str(product, "name"));
        card.addProperty("imageUrl", Op.str(product, "pic"));
        card.addProperty("lowestPrice", Op.str(product, "price"));
        card.addProperty("sales", Op.str(product, "sales"));
        card.addProperty("isPlus", Op.str(product, "isPlus"));
        card.addProperty("plusPrice", Op.str(product, "plusPrice"));
        JsonObject shop = store.find("stores", "uuid", Op.str(product, "storeUuid"));
        card.addProperty("storeName", shop == null ? "" : Op.str(shop, "storeName"));
        card.addProperty("storeType", shop == null ? "" : Op.str(shop, "storeType"));
        return card;
    }

    private static JsonObject firstSku(JsonObject product) {
        JsonArray skus = product.has("skus") ? product.getAsJsonArray("skus") : new JsonArray();
        return skus.size() == 0 ? null : skus.get(0).getAsJsonObject();
    }

    // ------------------------------------------------------------------ flash sales and group buys

    /**
     * One page of the products of the flash sales (promotionType "2") or group buys ("1") that are
     * on now (type "0") or still to come (type "1"), as ProductListRespone's productList; day,
     * hours, min and second are the time left until the end (on now) or the start (to come).
     */
    static JsonObject getSeckillAndGroupBuyPage(Store store, Session session, JsonObject params) {
        String type = Op.str(params, "type");
        if (!"0".equals(type) && !"1".equals(type)) {
            return Reply.fail("1", "场次类型错误");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject activity : activities(store, Op.str(params, "promotionType"), "0".equals(type))) {
            String until = "0".equals(type) ? Op.str(activity, "endTime") : Op.str(activity, "beginTime");
            for (JsonObject product : activityProducts(store, activity)) {
                JsonObject item = activityItem(activity, product);
                item.addProperty("productDesc", Op.str(product, "productDesc"));
                timeLeft(item, until);
                item.addProperty("productPercent", soldShare(product));
                items.add(item);
            }
        }
        return pagedReply(items, params, "productList");
    }

    /**
     * One page of the group-buy products on now (assembleType "1") or to come ("2"), as
     * GrouponRespone's data; saleProportion is the whole percent sold.
     */
    static JsonObject getAssembleProduct(Store store, Session session, JsonObject params) {
        String assembleType = Op.str(params, "assembleType");
        if (!"1".equals(assembleType) && !"2".equals(assembleType)) {
            return Reply.fail("1", "拼团类型错误");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject activity : activities(store, GROUP_BUY, "1".equals(assembleType))) {
            String until = "1".equals(assembleType) ? Op.str(activity, "endTime") : Op.str(activity, "beginTime");
            for (JsonObject product : activityProducts(store, activity)) {
                JsonObject item = new JsonObject();
                item.addProperty("activityUuid", Op.str(activity, "activityUuid"));
                item.addProperty("productUuid", Op.str(product, "productUuid"));
                item.addProperty("skuNo", Op.str(product, "skuNo"));
                item.addProperty("productName", Op.str(product, "productName"));
                item.addProperty("productImage", Op.str(product, "productImg"));
                item.addProperty("assemblePrice", Op.str(product, "activityPrice"));
                item.addProperty("basePrice", Op.str(product, "basePrice"));
                timeLeft(item, until);
                item.addProperty("saleProportion", (int) (soldShare(product) * 100));
                items.add(item);
            }
        }
        return pagedReply(items, params, "data");
    }

    /** The running flash sale for a page's specialActive floor: {beginTime, endTime, pList}. */
    private static JsonObject seckillBlock(Store store) {
        JsonObject block = new JsonObject();
        JsonArray pList = new JsonArray();
        List<JsonObject> running = activities(store, SECKILL, true);
        if (!running.isEmpty()) {
            JsonObject activity = running.get(0);
            block.addProperty("beginTime", Op.str(activity, "beginTime"));
            block.addProperty("endTime", Op.str(activity, "endTime"));
            for (JsonObject product : activityProducts(store, activity)) {
                pList.add(activityItem(activity, product));
            }
        }
        block.add("pList", pList);
        return block;
    }

    /** An activity product as ProductListModel reads it, less desc, time left and share sold. */
    private static JsonObject activityItem(JsonObject activity, JsonObject product) {
        JsonObject item = new JsonObject();
        item.addProperty("activityUuid", Op.str(activity, "activityUuid"));
        item.addProperty("activityType", Op.str(activity, "promotionType"));
        item.addProperty("productNo", Op.str(product, "skuNo"));
        item.addProperty("productName", Op.str(product, "productName"));
        item.addProperty("productImg", Op.str(product, "productImg"));
        item.addProperty("activityPrice", Op.str(product, "activityPrice"));
        item.addProperty("basePrice", Op.str(product, "basePrice"));
        return item;
    }

    /**
     * The activity's products on sale, each its entry ({productUuid, skuNo, activityPrice, stock,
     * sold}) joined with the product: productName, productDesc, productImg and basePrice (the
     * SKU's price).
     */
    private static List<JsonObject> activityProducts(Store store, JsonObject activity) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : activity.getAsJsonArray("products")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject product = store.find("products", "uuid", Op.str(entry, "productUuid"));
            if (product == null || !"1".equals(Op.str(product, "state"))) {
                continue;
            }
            JsonObject sku = null;
            for (JsonElement s : product.has("skus") ? product.getAsJsonArray("skus") : new JsonArray()) {
                if (Op.str(entry, "skuNo").equals(Op.str(s.getAsJsonObject(), "skuNo"))) {
                    sku = s.getAsJsonObject();
                }
            }
            JsonObject joined = entry.deepCopy();
            joined.addProperty("skuNo", sku == null ? Op.str(product, "productNo") : Op.str(sku, "skuNo"));
            joined.addProperty("productName", Op.str(product, "name"));
            joined.addProperty("productDesc", Op.str(product, "desc"));
            joined.addProperty("productImg", Op.str(product, "pic"));
            joined.addProperty("basePrice", sku == null ? Op.str(product, "price") : Op.str(sku, "price"));
            found.add(joined);
        }
        return found;
    }

    /** The activities of the promotion type on now (begun, not ended) or to come, by start. */
    private static List<JsonObject> activities(Store store, String promotionType, boolean onNow) {
        Date now = new Date();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : store.findAll("activities", "promotionType", promotionType)) {
            Date begin = time(Op.str(activity, "beginTime"));
            Date end = time(Op.str(activity, "endTime"));
            if (begin == null || end == null || !end.after(now)) {
                continue;
            }
            if (onNow != begin.after(now)) {
                found.add(activity);
            }
        }
        found.sort(Comparator.comparing(activity -> Op.str(activity, "beginTime")));
        return found;
    }

    /** Sets day, hours, min and second: the time from now until the given time. */
    private static void timeLeft(JsonObject item, String until) {
        Date end = time(until);
        long seconds = end == null ? 0 : Math.max(0, (end.getTime() - System.currentTimeMillis()) / 1000);
        item.addProperty("day", String.valueOf(seconds / 86400));
        item.addProperty("hours", String.valueOf(seconds % 86400 / 3600));
        item.addProperty("min", String.valueOf(seconds % 3600 / 60));
        item.addProperty("second", String.valueOf(seconds % 60));
    }

    /** Share sold of an activity product: sold / (sold + stock left), 0 to 1. */
    private static double soldShare(JsonObject product) {
        int sold = number(Op.str(product, "sold"), 0);
        int total = sold + number(Op.str(product, "stock"), 0);
        return total == 0 ? 1 : (double) sold / total;
    }

    // ------------------------------------------------------------------ channel pages

    /**
     * A channel page (HomeDataNewResponse): the "channelPages" record of the channel (typNo) and
     * the sent actionId ("" when none is sent).
     */
    static JsonObject getChannelPageNew(Store store, Session session, JsonObject params) {
        String typNo = Op.str(params, "typNo");
        String actionId = Op.str(params, "actionId");
        for (JsonObject page : store.findAll("channelPages", "typNo", typNo)) {
            if (actionId.equals(Op.str(page, "actionId"))) {
                JsonObject data = new JsonObject();
                data.addProperty("pageTitle", Op.str(page, "pageTitle"));
                data.add("dynamicData", page.getAsJsonArray("dynamicData").deepCopy());
                JsonObject reply = Reply.ok("成功");
                reply.add("data", data);
                return reply;
            }
        }
        return Reply.fail("1", "频道页不存在");
    }

    // ------------------------------------------------------------------ company

    /** The company page (CompanyPageDataResponse): the "company" record with its news, newest first. */
    static JsonObject getCompanyPage(Store store, Session session, JsonObject params) {
        JsonObject company = store.object("company").deepCopy();
        JsonArray news = new JsonArray();
        for (JsonObject content : contents(store, "3")) {
            news.add(content.deepCopy());
        }
        company.add("companyNewList", news);
        JsonObject reply = Reply.ok("成功");
        reply.add("appCompanyDTO", company);
        return reply;
    }

    /** The company profile with the sent companyContentUuid (CompanyProfileDataResponse). */
    static JsonObject getCompanyProfile(Store store, Session session, JsonObject params) {
        JsonObject company = store.object("company");
        if (!Op.str(company, "companyContentUuid").equals(Op.str(params, "companyContentUuid"))) {
            return Reply.fail("1", "公司简介不存在");
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("companyContentImage", Op.str(company, "companyContentImage"));
        profile.addProperty("introduction", Op.str(company, "introduction"));
        JsonObject reply = Reply.ok("成功");
        reply.add("appCompanyDTO", profile);
        return reply;
    }

    /** One page of the company contents of a type, newest first (CompanyNewRespon's appContentList). */
    static JsonObject getCompanyContentList(Store store, Session session, JsonObject params) {
        String contentType = Op.str(params, "contentType");
        if (contentType.isEmpty()) {
            return Reply.fail("1", "内容类型不能为空");
        }
        return pagedReply(contents(store, contentType), params, "appContentList");
    }

    /** One company content by its uuid (GetCompanyContentRespon's appContent). */
    static JsonObject getCompanyContent(Store store, Session session, JsonObject params) {
        JsonObject content = store.find("companyContents", "contentUuid", Op.str(params, "companyContentUuid"));
        if (content == null) {
            return Reply.fail("1", "内容不存在");
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("appContent", content.deepCopy());
        return reply;
    }

    /** The company contents of a type, newest first. */
    private static List<JsonObject> contents(Store store, String contentType) {
        List<JsonObject> found = store.findAll("companyContents", "contentType", contentType);
        found.sort(Comparator.comparing((JsonObject content) -> Op.str(content, "createTime")).reversed());
        return found;
    }

    // ------------------------------------------------------------------ helpers

    /** The page (nowPage, pageShow of the params) of the items under the key, with totalPage. */
    private static JsonObject pagedReply(List<JsonObject> items, JsonObject params, String key) {
        int pageShow = number(Op.str(params, "pageShow"), 20);
        JsonArray list = new JsonArray();
        for (JsonObject item : page(items, number(Op.str(params, "nowPage"), 1), pageShow)) {
            list.add(item);
        }
        JsonObject reply = Reply.ok("成功");
        reply.add(key, list);
        reply.addProperty("totalPage", totalPage(items.size(), pageShow));
        return reply;
    }

    private static List<JsonObject> page(List<JsonObject> items, int nowPage, int pageShow) {
        int from = Math.max(0, (nowPage - 1) * pageShow);
        return from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + pageShow));
    }

    private static int totalPage(int count, int pageShow) {
        return pageShow <= 0 ? 1 : (count + pageShow - 1) / pageShow;
    }

    private static List<JsonObject> records(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static int number(String value, int otherwise) {
        try {
            return value.isEmpty() ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Date time(String value) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
