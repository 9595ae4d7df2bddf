package mallserver;

import static mallserver.Op.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the mall's own server (not available here): the operations of product detail, SKUs,
 * reviews, combos, group buys, a campaign coupon's goods, adding to the cart.
 * Seed data: "comments" (product reviews), "productDetails" (detail HTML, lease terms),
 * "productGroups" (combos), "assembleGroups" (group buys being formed); products, stores and
 * activities are read from CatalogOps' and HomeOps' entities, cart lines are written to "carts"
 * (shapes in SERVER_NOTES.md). getStoreCoupons / receiveCoupon are CatalogOps', addPlatCoupon
 * MoneyOps', add/deleteProductFavorite MineOps'.
 */
public final class ProductOps {

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private ProductOps() {
    }

    public static void register(MallServer server) {
        server.op("getProductDetailPage", ProductOps::getProductDetailPage);
        server.op("getProProductDetailPage", ProductOps::getProProductDetailPage);
        server.op("getComments", ProductOps::getComments);
        server.op("getProductRecommend", ProductOps::getProductRecommend);
        server.op("getProductGroup", ProductOps::getProductGroup);
        server.op("getRelatedGoodies", ProductOps::getRelatedGoodies);
        server.op("getMoreAssemble", ProductOps::getMoreAssemble);
        server.op("selectSpec", ProductOps::selectSpec);
        server.userOp("addCart", ProductOps::addCart);
        server.userOp("addGroupProductTocart", ProductOps::addGroupProductTocart);
        server.userOp("getAssemblePaySuccPage", ProductOps::getAssemblePaySuccPage);
        server.op("getCoupon", ProductOps::getCoupon);
        server.op("getProductByCoupon", ProductOps::getProductByCoupon);
    }

    // ---------------------------------------------------------------- product detail

    /**
     * A product's detail (ProductDetailRespone: productDetailInfo) for the sent productUuid (a
     * product uuid, productNo or skuNo: a skuNo shows that SKU, otherwise the first one in stock).
     * assembleType "1" adds the group buy of the product (assembleProductDTO; promotionUuid when
     * it names one, else the running group buy holding the product; stopTime "1" when none runs).
     */
    static JsonObject getProductDetailPage(Store store, Session session, JsonObject params) {
        String id = Op.str(params, "productUuid");
        JsonObject product = CatalogOps.findProduct(store, id);
        if (product == null) {
            return Reply.fail("1", "商品不存在");
        }
        JsonObject sku = skuOf(product, id);
        JsonObject reply = Reply.ok("成功");
        reply.add("productDetailInfo", detailInfo(store, session, product, sku));
        if ("1".equals(Op.str(params, "assembleType"))) {
            reply.add("assembleProductDTO", assembleProduct(store, product, sku, Op.str(params, "promotionUuid"), null));
        }
        return reply;
    }

    /**
     * A product in a flash sale (skuNo: the product's uuid, productNo or skuNo; promotionUuid: the
     * activity): productDetailShowDTO, activityInfo, activityProduct, and the time to its start
     * (isBegin false) or to its end (isBegin true) as secondCount, day, hours, min, second.
     * Refused when the activity does not hold the product.
     */
    static JsonObject getProProductDetailPage(Store store, Session session, JsonObject params) {
        JsonObject product = CatalogOps.findProduct(store, Op.str(params, "skuNo"));
        JsonObject activity = store.find("activities", "activityUuid", Op.str(params, "promotionUuid"));
        JsonObject entry = product == null || activity == null ? null : activityEntry(activity, product);
        if (entry == null) {
            return Reply.fail("1", "活动商品不存在");
        }
        JsonObject sku = CatalogOps.findSku(product, Op.str(entry, "skuNo"));
        if (sku == null) {
            sku = skuOf(product, "");
        }
        JsonObject info = detailInfo(store, session, product, sku);
        JsonObject dto = new JsonObject();
        for (String key : new String[]{"productUuid", "skuNo", "productName", "adviceNote", "desc", "marketPrice", "productType",
                "specialType", "state", "storeName", "storeUuid", "storeType", "storeScore", "appAvgScore", "speedAvgScore",
                "serviceAvgScore", "storeFavoriteCount", "storeFavoriteUuid", "hasStoreFavorite", "hasFavorite", "saleAreaState",
                "jsState", "suitType", "productPromotionUuid"}) {
            dto.add(key, info.get(key));
        }
        dto.add("attrStock", info.get("attrStock"));
        dto.add("selectAttrValues", info.get("selectAttrValues"));
        dto.addProperty("skuUuid", Op.str(sku, "skuUuid"));
        dto.addProperty("attrName", specText(sku, " "));
        dto.addProperty("bigImageKey", Op.str(product, "pic"));
        dto.addProperty("centerImageKey", Op.str(product, "pic"));
        dto.addProperty("smallImageKey", Op.str(product, "pic"));
        dto.addProperty("shopLogo", Op.str(info, "logUrl"));
        dto.addProperty("salePrice", Op.str(sku, "price"));
        dto.addProperty("promotionUuid", Op.str(activity, "activityUuid"));
        dto.addProperty("stock", Op.str(entry, "stock"));
        dto.addProperty("issuit", "0");
        dto.addProperty("salesVolume", (int) MoneyOps.number(Op.str(entry, "sold")).longValue());
        dto.addProperty("appCount", Op.str(info, "appCount"));

        JsonObject activityInfo = new JsonObject();
        activityInfo.addProperty("activtyPrice", Op.str(entry, "activityPrice"));
        activityInfo.addProperty("limitNum", Op.str(entry, "limitNum"));
        JsonObject activityProduct = new JsonObject();
        activityProduct.addProperty("activityUuid", Op.str(activity, "activityUuid"));
        activityProduct.addProperty("productName", Op.str(product, "name"));
        activityProduct.addProperty("activityImg", "");
        activityProduct.addProperty("activityPrice", Op.str(entry, "activityPrice"));
        activityProduct.addProperty("basePrice", Op.str(sku, "price"));

        JsonObject reply = Reply.ok("成功");
        reply.add("productDetailShowDTO", dto);
        reply.add("activityInfo", activityInfo);
        reply.add("activityProduct", activityProduct);
        boolean begun = !time(Op.str(activity, "beginTime")).after(new Date());
        reply.addProperty("isBegin", begun);
        long left = secondsUntil(begun ? Op.str(activity, "endTime") : Op.str(activity, "beginTime"));
        reply.addProperty("secondCount", String.valueOf(left));
        reply.addProperty("day", String.valueOf(left / 86400));
        reply.addProperty("hours", String.valueOf(left % 86400 / 3600));
        reply.addProperty("min", String.valueOf(left % 3600 / 60));
        reply.addProperty("second", String.valueOf(left % 60));
        return reply;
    }

    /** The product's detail (ProductDetailInfoModel) showing the SKU, with the caller's favourites. */
    private static JsonObject detailInfo(Store store, Session session, JsonObject product, JsonObject sku) {
        String productUuid = Op.str(product, "uuid");
        String storeUuid = Op.str(product, "storeUuid");
        JsonObject shop = store.find("stores", "uuid", storeUuid);
        JsonObject extras = store.find("productDetails", "productUuid", productUuid);
        JsonObject info = new JsonObject();
        info.addProperty("productUuid", productUuid);
        info.addProperty("skuNo", Op.str(sku, "skuNo"));
        info.addProperty("productName", Op.str(product, "name"));
        info.addProperty("adviceNote", Op.str(product, "desc"));
        info.addProperty("desc", extras != null && !Op.str(extras, "detail").isEmpty() ? Op.str(extras, "detail") : detailHtml(product));
        info.addProperty("productType", Op.str(product, "productType"));
        // The detail screen's codes: "1" on sale, "2" taken off the shelf.
        info.addProperty("state", "1".equals(Op.str(product, "state")) ? "1" : "2");
        info.addProperty("delFlag", "0");
        info.addProperty("shopPrice", Op.str(sku, "price"));
        info.addProperty("marketPrice", Op.str(product, "marketPrice"));
        info.addProperty("isPlus", Op.str(product, "isPlus"));
        info.addProperty("plusPrice", Op.str(product, "plusPrice"));
        info.addProperty("stock", Op.str(sku, "stock"));
        long stockAll = 0;
        for (JsonObject each : skus(product)) {
            stockAll += MoneyOps.number(Op.str(each, "stock")).longValue();
        }
        info.addProperty("stockAll", String.valueOf(stockAll));
        info.addProperty("saleAreaState", "1");
        info.addProperty("jsState", "1");
        info.addProperty("saleCount", Op.str(product, "sales"));
        info.addProperty("bigImageUrl", Op.str(product, "pic"));
        info.addProperty("centerImageUrl", Op.str(product, "pic"));
        info.addProperty("smallImageUrl", Op.str(product, "pic"));
        info.add("productImages", product.has("images") ? product.get("images").deepCopy() : new JsonArray());
        info.addProperty("mainVideoKey", "");
        info.addProperty("storeUuid", storeUuid);
        info.addProperty("storeName", shop == null ? "" : Op.str(shop, "storeName"));
        info.addProperty("storeType", shop == null ? "" : Op.str(shop, "storeType"));
        info.addProperty("logUrl", shop == null ? "" : Op.str(shop, "logo"));
        String storeScore = shop == null || Op.str(shop, "storeScore").isEmpty() ? "5.0" : Op.str(shop, "storeScore");
        info.addProperty("storeScore", storeScore);
        String[] scores = storeScores(store, storeUuid, storeScore);
        info.addProperty("appAvgScore", scores[0]);
        info.addProperty("speedAvgScore", scores[1]);
        info.addProperty("serviceAvgScore", scores[2]);
        info.addProperty("storeFavoriteCount", String.valueOf(store.findAll("storeFavorites", "storeUuid", storeUuid).size()));
        JsonObject storeFavorite = session == null ? null : storeFavoriteOf(store, session.userUuid(), storeUuid);
        info.addProperty("hasStoreFavorite", storeFavorite == null ? "0" : "1");
        info.addProperty("storeFavoriteUuid", storeFavorite == null ? "" : Op.str(storeFavorite, "uuid"));
        JsonObject favorite = session == null ? null : MineOps.productFavoriteOf(store, session.userUuid(), productUuid);
        info.addProperty("hasFavorite", favorite == null ? "0" : "1");
        info.addProperty("productFavoriteUuid", favorite == null ? "" : Op.str(favorite, "uuid"));

        info.add("attrStock", attrStock(sku));
        info.add("selectAttrValues", selectAttrValues(product));

        JsonArray promotions = new JsonArray();
        JsonArray privilegeTypes = new JsonArray();
        for (JsonElement tag : product.has("promotionTypes") ? product.getAsJsonArray("promotionTypes") : new JsonArray()) {
            JsonObject promotion = new JsonObject();
            promotion.addProperty("name", tag.getAsString());
            promotion.addProperty("promotionName", tag.getAsString());
            promotions.add(promotion);
            privilegeTypes.add(tag.getAsString());
        }
        info.add("productPromotions", promotions);
        info.add("privilegeTypes", privilegeTypes);
        info.addProperty("productPromotionUuid", "");
        List<JsonObject> comments = store.findAll("comments", "productUuid", productUuid);
        info.addProperty("appCount", comments.size());
        int good = 0;
        for (JsonObject comment : comments) {
            good += score(comment) >= 4 ? 1 : 0;
        }
        info.addProperty("goodRate", comments.isEmpty() ? 1f : good / (float) comments.size());
        info.addProperty("initCount", "1");
        info.addProperty("baseCount", "1");
        info.addProperty("work2Flag", "0");
        info.addProperty("specialType", "00");
        info.addProperty("donationFlag", "0");
        info.addProperty("isSuit", "0");
        info.addProperty("suitType", "");
        info.addProperty("zlAgreement", extras == null ? "" : Op.str(extras, "zlAgreement"));
        info.addProperty("appKey", "");
        return info;
    }

    /** The product's description and pictures as the detail's HTML, for products without a detail of their own. */
    private static String detailHtml(JsonObject product) {
        StringBuilder html = new StringBuilder("<p>").append(Op.str(product, "desc")).append("</p>");
        for (JsonElement image : product.has("images") ? product.getAsJsonArray("images") : new JsonArray()) {
            html.append("<img src=\"").append(image.getAsString()).append("\"/>");
        }
        return html.toString();
    }

    /**
     * The average review scores of the store's products (product, delivery speed, service), one
     * decimal; the store's own score for each when nobody has reviewed them.
     */
    private static String[] storeScores(Store store, String storeUuid, String storeScore) {
        double[] sums = new double[3];
        int count = 0;
        for (JsonObject product : store.findAll("products", "storeUuid", storeUuid)) {
            for (JsonObject comment : store.findAll("comments", "productUuid", Op.str(product, "uuid"))) {
                sums[0] += score(comment);
                sums[1] += MoneyOps.number(Op.str(comment, "speedScore")).doubleValue();
                sums[2] += MoneyOps.number(Op.str(comment, "serviceScore")).doubleValue();
                count++;
            }
        }
        String[] scores = new String[3];
        for (int i = 0; i < 3; i++) {
            scores[i] = count == 0 ? storeScore : BigDecimal.valueOf(sums[i] / count).setScale(1, RoundingMode.HALF_UP).toPlainString();
        }
        return scores;
    }

    private static JsonObject storeFavoriteOf(Store store, String customerUuid, String storeUuid) {
        for (JsonObject favorite : store.findAll("storeFavorites", "customerUuid", customerUuid)) {
            if (storeUuid.equals(Op.str(favorite, "storeUuid"))) {
                return favorite;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- SKUs

    /**
     * The SKU of the chosen spec values (SpceResponse: selecSpceData): productUuid is the product
     * (uuid, productNo or skuNo), selectUuids the chosen valueUuids joined by "_" (one per spec
     * name). A combination no SKU has answers stock "0" and no skuNo.
     */
    static JsonObject selectSpec(Store store, Session session, JsonObject params) {
        JsonObject product = CatalogOps.findProduct(store, Op.str(params, "productUuid"));
        if (product == null) {
            return Reply.fail("1", "商品不存在");
        }
        Set<String> chosen = new HashSet<>();
        for (String valueUuid : Op.str(params, "selectUuids").split("_")) {
            if (!valueUuid.trim().isEmpty()) {
                chosen.add(valueUuid.trim());
            }
        }
        JsonObject sku = null;
        for (JsonObject each : skus(product)) {
            Set<String> values = new HashSet<>();
            for (JsonElement spec : specModels(each)) {
                values.add(Op.str(spec.getAsJsonObject(), "valueUuid"));
            }
            if (values.equals(chosen)) {
                sku = each;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("selectUuids", Op.str(params, "selectUuids"));
        data.addProperty("skuNo", sku == null ? "" : Op.str(sku, "skuNo"));
        data.addProperty("price", sku == null ? Op.str(product, "price") : Op.str(sku, "price"));
        data.addProperty("marketPrice", Op.str(product, "marketPrice"));
        data.addProperty("stock", sku == null ? "0" : Op.str(sku, "stock"));
        data.addProperty("saleAreaState", "1");
        data.addProperty("jsState", "1");
        data.addProperty("samllPictureUrl", Op.str(product, "pic"));
        data.addProperty("centerPictureUrl", Op.str(product, "pic"));
        data.addProperty("bigPictureUrl", Op.str(product, "pic"));
        JsonObject reply = Reply.ok("成功");
        reply.add("selecSpceData", data);
        return reply;
    }

    /** A spec value's id: "name:value" (the app joins ids with "_" and values with " "). */
    private static String valueUuid(JsonObject spec) {
        return Op.str(spec, "name") + ":" + Op.str(spec, "value");
    }

    /** The SKU's specs as SpecModel: name, value, valueUuid. */
    private static JsonArray specModels(JsonObject sku) {
        JsonArray models = new JsonArray();
        for (JsonElement element : sku.has("specs") ? sku.getAsJsonArray("specs") : new JsonArray()) {
            JsonObject spec = element.getAsJsonObject();
            JsonObject model = new JsonObject();
            model.addProperty("name", Op.str(spec, "name"));
            model.addProperty("value", Op.str(spec, "value"));
            model.addProperty("valueUuid", valueUuid(spec));
            models.add(model);
        }
        return models;
    }

    /** Every spec name of the product's SKUs with its values (SelectAttrValuesModel), in SKU order. */
    private static JsonArray selectAttrValues(JsonObject product) {
        Map<String, JsonArray> byName = new LinkedHashMap<>();
        Map<String, Set<String>> seen = new LinkedHashMap<>();
        for (JsonObject sku : skus(product)) {
            for (JsonElement element : specModels(sku)) {
                JsonObject model = element.getAsJsonObject();
                String name = Op.str(model, "name");
                if (seen.computeIfAbsent(name, n -> new HashSet<>()).add(Op.str(model, "value"))) {
                    byName.computeIfAbsent(name, n -> new JsonArray()).add(model);
                }
            }
        }
        JsonArray attributes = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : byName.entrySet()) {
            JsonObject attribute = new JsonObject();
            attribute.addProperty("attributeName", entry.getKey());
            attribute.add("values", entry.getValue());
            attributes.add(attribute);
        }
        return attributes;
    }

    /** The SKU the id names (a skuNo or skuUuid), else the first in stock, else the first. */
    private static JsonObject skuOf(JsonObject product, String id) {
        JsonObject sku = CatalogOps.findSku(product, id);
        if (sku != null) {
            return sku;
        }
        for (JsonObject each : skus(product)) {
            if (MoneyOps.number(Op.str(each, "stock")).signum() > 0) {
                return each;
            }
        }
        return skus(product).isEmpty() ? new JsonObject() : skus(product).get(0);
    }

    private static List<JsonObject> skus(JsonObject product) {
        List<JsonObject> skus = new ArrayList<>();
        for (JsonElement element : product.has("skus") ? product.getAsJsonArray("skus") : new JsonArray()) {
            skus.add(element.getAsJsonObject());
        }
        return skus;
    }

    private static String specText(JsonObject sku, String separator) {
        List<String> values = new ArrayList<>();
        for (JsonElement spec : specModels(sku)) {
            values.add(Op.str(spec.getAsJsonObject(), "value"));
        }
        return String.join(separator, values);
    }

    // ---------------------------------------------------------------- reviews

    /**
     * One page of a product's reviews, newest first (EvaluateRespone: list, with the counts of
     * each kind): type "0" all, "1" good (score 4-5), "2" middle (3), "3" poor (1-2), "4" with
     * pictures. productUuid may be the product's uuid, productNo or a skuNo.
     */
    static JsonObject getComments(Store store, Session session, JsonObject params) {
        JsonObject product = CatalogOps.findProduct(store, Op.str(params, "productUuid"));
        if (product == null) {
            return Reply.fail("1", "商品不存在");
        }
        List<JsonObject> comments = store.findAll("comments", "productUuid", Op.str(product, "uuid"));
        comments.sort(Comparator.comparing((JsonObject c) -> Op.str(c, "createOpeTime")).reversed());
        String type = Op.str(params, "type");
        int good = 0, middle = 0, bad = 0, pic = 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : comments) {
            int score = score(comment);
            boolean hasPics = comment.has("pics") && comment.getAsJsonArray("pics").size() > 0;
            good += score >= 4 ? 1 : 0;
            middle += score == 3 ? 1 : 0;
            bad += score <= 2 ? 1 : 0;
            pic += hasPics ? 1 : 0;
            boolean matches;
            switch (type) {
                case "1":
                    matches = score >= 4;
                    break;
                case "2":
                    matches = score == 3;
                    break;
                case "3":
                    matches = score <= 2;
                    break;
                case "4":
                    matches = hasPics;
                    break;
                default:
                    matches = true;
                    break;
            }
            if (matches) {
                found.add(evaluateModel(comment));
            }
        }
        JsonObject reply = page(Reply.ok("成功"), "list", found, params);
        reply.addProperty("allCount", comments.size());
        reply.addProperty("goodCount", good);
        reply.addProperty("middleCount", middle);
        reply.addProperty("badCount", bad);
        reply.addProperty("picCount", pic);
        return reply;
    }

    /** A review as EvaluateModel: the reviewer, the pictures, productAppraise. */
    private static JsonObject evaluateModel(JsonObject comment) {
        JsonObject model = new JsonObject();
        model.addProperty("customerName", Op.str(comment, "customerName"));
        model.addProperty("customerImage", Op.str(comment, "customerImage"));
        JsonArray picList = new JsonArray();
        for (JsonElement path : comment.has("pics") ? comment.getAsJsonArray("pics") : new JsonArray()) {
            JsonObject pic = new JsonObject();
            pic.addProperty("picUrl", path.getAsString());
            picList.add(pic);
        }
        model.add("picList", picList);
        model.addProperty("picListSize", picList.size());
        JsonObject appraise = new JsonObject();
        appraise.addProperty("appContent", Op.str(comment, "appContent"));
        appraise.addProperty("appScore", Op.str(comment, "appScore"));
        appraise.addProperty("createOpeTime", Op.str(comment, "createOpeTime"));
        model.add("productAppraise", appraise);
        return model;
    }

    private static int score(JsonObject comment) {
        return MoneyOps.number(Op.str(comment, "appScore")).intValue();
    }

    // ---------------------------------------------------------------- recommendations and combos

    /**
     * Products like the SKU's (GetProductRecommendResponse: data): the others on sale in its
     * category, then in its parent category, best sellers first.
     */
    static JsonObject getProductRecommend(Store store, Session session, JsonObject params) {
        JsonObject product = CatalogOps.findProduct(store, Op.str(params, "skuNo"));
        if (product == null) {
            return Reply.fail("1", "商品不存在");
        }
        JsonObject category = store.find("categories", "uuid", Op.str(product, "categoryUuid"));
        String parent = category == null ? "" : Op.str(category, "parentUuid");
        List<JsonObject> same = new ArrayList<>();
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject other : bestSellers(store)) {
            if (Op.str(other, "uuid").equals(Op.str(product, "uuid"))) {
                continue;
            }
            JsonObject otherCategory = store.find("categories", "uuid", Op.str(other, "categoryUuid"));
            if (Op.str(other, "categoryUuid").equals(Op.str(product, "categoryUuid"))) {
                same.add(other);
            } else if (!parent.isEmpty() && otherCategory != null && parent.equals(Op.str(otherCategory, "parentUuid"))) {
                near.add(other);
            }
        }
        same.addAll(near);
        JsonArray data = new JsonArray();
        for (JsonObject other : same) {
            JsonObject sku = skuOf(other, "");
            JsonObject item = new JsonObject();
            item.addProperty("productMainPicUrl", Op.str(other, "pic"));
            item.addProperty("soldNum", Op.str(other, "sales"));
            item.addProperty("showNo", String.valueOf(data.size() + 1));
            item.addProperty("skuNo", Op.str(sku, "skuNo"));
            item.addProperty("discountPrice", Op.str(sku, "price"));
            item.addProperty("attr", specText(sku, " "));
            item.addProperty("productName", Op.str(other, "name"));
            data.add(item);
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("data", data);
        return reply;
    }

    /** The best-selling products on sale, one page (ProductsResponse: products), for "精选推荐". */
    static JsonObject getRelatedGoodies(Store store, Session session, JsonObject params) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject product : bestSellers(store)) {
            items.add(CatalogOps.productItem(store, product));
        }
        return page(Reply.ok("成功"), "products", items, params);
    }

    private static List<JsonObject> bestSellers(Store store) {
        List<JsonObject> products = store.findAll("products", "state", "1");
        products.sort(Comparator.comparing((JsonObject p) -> MoneyOps.number(Op.str(p, "sales"))).reversed());
        return products;
    }

    /**
     * The combos of the product of the SKU mainProductUuid (ProductGroupResponse: productGroups):
     * each "productGroups" record whose main product it is, with subProducts = that SKU
     * (canMain "1") and the records' collocation SKUs on sale (canMain "0"); allMoney is their
     * total price, saveMoney what they save on the market prices.
     */
    static JsonObject getProductGroup(Store store, Session session, JsonObject params) {
        String id = Op.str(params, "mainProductUuid");
        JsonObject main = CatalogOps.findProduct(store, id);
        if (main == null) {
            return Reply.fail("1", "商品不存在");
        }
        JsonObject mainSku = skuOf(main, id);
        JsonArray groups = new JsonArray();
        for (JsonObject group : store.findAll("productGroups", "mainProductUuid", Op.str(main, "uuid"))) {
            JsonArray subProducts = new JsonArray();
            subProducts.add(combinationItem(main, mainSku, "1"));
            BigDecimal all = MoneyOps.number(Op.str(mainSku, "price"));
            BigDecimal market = MoneyOps.number(Op.str(main, "marketPrice"));
            for (JsonElement element : group.getAsJsonArray("subProducts")) {
                JsonObject sub = store.find("products", "uuid", Op.str(element.getAsJsonObject(), "productUuid"));
                JsonObject subSku = sub == null ? null : CatalogOps.findSku(sub, Op.str(element.getAsJsonObject(), "skuNo"));
                if (subSku == null || !"1".equals(Op.str(sub, "state"))) {
                    continue;
                }
                subProducts.add(combinationItem(sub, subSku, "0"));
                all = all.add(MoneyOps.number(Op.str(subSku, "price")));
                market = market.add(MoneyOps.number(Op.str(sub, "marketPrice")));
            }
            JsonObject model = new JsonObject();
            model.addProperty("groupUuid", Op.str(group, "groupUuid"));
            model.addProperty("groupName", Op.str(group, "groupName"));
            model.addProperty("allMoney", all.setScale(2, RoundingMode.HALF_UP).toPlainString());
            model.addProperty("saveMoney", market.subtract(all).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString());
            model.addProperty("count", String.valueOf(subProducts.size()));
            model.add("subProducts", subProducts);
            groups.add(model);
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("productGroups", groups);
        return reply;
    }

    /** A SKU as a combo item (CombinationItemModel). */
    private static JsonObject combinationItem(JsonObject product, JsonObject sku, String canMain) {
        JsonObject item = new JsonObject();
        item.addProperty("productUuid", Op.str(product, "uuid"));
        item.addProperty("skuNo", Op.str(sku, "skuNo"));
        item.addProperty("shopPrice", Op.str(sku, "price"));
        item.addProperty("marketPrice", Op.str(product, "marketPrice"));
        item.addProperty("stock", Op.str(sku, "stock"));
        item.addProperty("productName", Op.str(product, "name"));
        item.addProperty("canMain", canMain);
        item.addProperty("centerImage", Op.str(product, "pic"));
        item.add("productAttrValue", specModels(sku));
        item.add("selectAttrValues", selectAttrValues(product));
        item.add("productAttrStock", attrStock(sku));
        return item;
    }

    /** A SKU's number, price, stock and spec, as the chosen SKU (attrStock, productAttrStock). */
    private static JsonObject attrStock(JsonObject sku) {
        JsonObject attrStock = new JsonObject();
        attrStock.addProperty("skuNo", Op.str(sku, "skuNo"));
        attrStock.addProperty("skuUuid", Op.str(sku, "skuUuid"));
        attrStock.addProperty("price", Op.str(sku, "price"));
        attrStock.addProperty("stock", Op.str(sku, "stock"));
        attrStock.add("specModel", specModels(sku));
        return attrStock;
    }

    // ---------------------------------------------------------------- the cart

    /**
     * Adds buyNum of a SKU to the user's cart: productUuid is the product (uuid, productNo or
     * skuNo), attrIds the SKU (skuNo or skuUuid; may be left out for a product with one SKU).
     * The same SKU's single line grows; refused for a product not on sale, a quantity that is not
     * a positive whole number, or more than the SKU's stock in the cart.
     */
    static JsonObject addCart(Store store, Session session, JsonObject params) {
        JsonObject product = CatalogOps.findProduct(store, Op.str(params, "productUuid"));
        if (product == null) {
            return Reply.fail("1", "商品不存在");
        }
        JsonObject sku = CatalogOps.findSku(product, Op.str(params, "attrIds"));
        if (sku == null && Op.str(params, "attrIds").isEmpty() && skus(product).size() == 1) {
            sku = skus(product).get(0);
        }
        if (sku == null) {
            return Reply.fail("1", "请选择商品规格");
        }
        int buyNum = positive(Op.str(params, "buyNum"));
        if (buyNum <= 0) {
            return Reply.fail("1", "购买数量不正确");
        }
        JsonObject line = null;
        for (JsonObject each : store.findAll("carts", "customerUuid", session.userUuid())) {
            if (Op.str(sku, "skuNo").equals(Op.str(each, "skuNo")) && Op.str(each, "groupUuid").isEmpty()) {
                line = each;
            }
        }
        int inCart = line == null ? 0 : (int) MoneyOps.number(Op.str(line, "num")).longValue();
        JsonObject refused = refusal(product, sku, inCart + buyNum);
        if (refused != null) {
            return refused;
        }
        if (line == null) {
            line = cartLine(store, session, product, sku, buyNum, "", Op.str(params, "area"));
            store.list("carts").add(line);
        } else {
            line.addProperty("num", inCart + buyNum);
            line.addProperty("choose", "1");
            line.addProperty("createTime", now());
        }
        JsonObject reply = Reply.ok("加入购物车成功");
        reply.addProperty("cartCount", store.findAll("carts", "customerUuid", session.userUuid()).size());
        return reply;
    }

    /**
     * Adds a combo to the cart: productUuidAndSkuNoIdArr is "productUuid_skuNo|productUuid_skuNo"
     * (the main SKU, then the chosen collocation), buyNum of each. The lines share a new
     * groupUuid. Refused without a collocation, for a SKU that is not found or not on sale, or
     * beyond stock.
     */
    static JsonObject addGroupProductTocart(Store store, Session session, JsonObject params) {
        List<JsonObject[]> items = new ArrayList<>();
        for (String part : Op.str(params, "productUuidAndSkuNoIdArr").split("\\|")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            int cut = part.indexOf('_');
            JsonObject product = cut < 0 ? null : store.find("products", "uuid", part.substring(0, cut).trim());
            JsonObject sku = product == null ? null : CatalogOps.findSku(product, part.substring(cut + 1).trim());
            if (sku == null) {
                return Reply.fail("1", "商品不存在");
            }
            items.add(new JsonObject[]{product, sku});
        }
        if (items.size() < 2) {
            return Reply.fail("1", "请选择搭配商品");
        }
        int buyNum = positive(Op.str(params, "buyNum"));
        if (buyNum <= 0) {
            return Reply.fail("1", "购买数量不正确");
        }
        for (JsonObject[] item : items) {
            JsonObject refused = refusal(item[0], item[1], buyNum);
            if (refused != null) {
                return refused;
            }
        }
        String groupUuid = store.newId("cg");
        for (JsonObject[] item : items) {
            store.list("carts").add(cartLine(store, session, item[0], item[1], buyNum, groupUuid, Op.str(params, "area")));
        }
        JsonObject reply = Reply.ok("加入购物车成功");
        reply.addProperty("cartCount", store.findAll("carts", "customerUuid", session.userUuid()).size());
        return reply;
    }

    /** Why num of the SKU may not go into the cart, or null when it may. */
    private static JsonObject refusal(JsonObject product, JsonObject sku, int num) {
        if (!"1".equals(Op.str(product, "state"))) {
            return Reply.fail("1", "商品已下架");
        }
        if (num > MoneyOps.number(Op.str(sku, "stock")).intValue()) {
            return Reply.fail("1", "库存不足");
        }
        return null;
    }

    /** A new "carts" line (shape in SERVER_NOTES.md), chosen. */
    private static JsonObject cartLine(Store store, Session session, JsonObject product, JsonObject sku, int num, String groupUuid, String area) {
        JsonObject line = new JsonObject();
        line.addProperty("uuid", store.newId("cart"));
        line.addProperty("customerUuid", session.userUuid());
        line.addProperty("productUuid", Op.str(product, "uuid"));
        line.addProperty("skuNo", Op.str(sku, "skuNo"));
        line.addProperty("skuUuid", Op.str(sku, "skuUuid"));
        line.addProperty("storeUuid", Op.str(product, "storeUuid"));
        line.addProperty("num", num);
        line.addProperty("choose", "1");
        line.addProperty("groupUuid", groupUuid);
        line.addProperty("area", area);
        line.addProperty("createTime", now());
        return line;
    }

    /** The whole number the text holds when it is above zero, else 0. */
    private static int positive(String text) {
        try {
            return Math.max(0, Integer.parseInt(text.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- group buys

    /**
     * The group buy of the product of the SKU productUuid (GrouponDataRespone:
     * assembleProductDTO) with one page of the groups being formed (assembleDetailDTOList).
     */
    static JsonObject getMoreAssemble(Store store, Session session, JsonObject params) {
        String id = Op.str(params, "productUuid");
        JsonObject product = CatalogOps.findProduct(store, id);
        if (product == null) {
            return Reply.fail("1", "商品不存在");
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("assembleProductDTO", assembleProduct(store, product, skuOf(product, id), "", params));
        return reply;
    }

    /**
     * AssembleProductDTO of the product's group buy: promotionUuid when it is a group-buy activity
     * holding the product, else the running one that holds it. stopTime "0" while it runs ("1"
     * when none does, with the SKU's price for both prices); the time to its end; the groups of
     * the product being formed (all, or one page when paging is given) and the people in them
     * (assembleNum).
     */
    private static JsonObject assembleProduct(Store store, JsonObject product, JsonObject sku, String promotionUuid, JsonObject paging) {
        JsonObject activity = null;
        JsonObject entry = null;
        Date now = new Date();
        for (JsonObject each : store.findAll("activities", "promotionType", "1")) {
            JsonObject held = activityEntry(each, product);
            boolean running = !time(Op.str(each, "beginTime")).after(now) && time(Op.str(each, "endTime")).after(now);
            if (held != null && running && (activity == null || promotionUuid.equals(Op.str(each, "activityUuid")))) {
                activity = each;
                entry = held;
            }
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("productUuid", Op.str(product, "uuid"));
        dto.addProperty("productName", Op.str(product, "name"));
        dto.addProperty("productImage", Op.str(product, "pic"));
        dto.addProperty("skuNo", entry == null ? Op.str(sku, "skuNo") : Op.str(entry, "skuNo"));
        dto.addProperty("basePrice", MoneyOps.number(Op.str(sku, "price")).doubleValue());
        if (activity == null) {
            dto.addProperty("assemblePrice", MoneyOps.number(Op.str(sku, "price")).doubleValue());
            dto.addProperty("stopTime", "1");
            dto.add("assembleDetailDTOList", new JsonArray());
            return dto;
        }
        dto.addProperty("activityUuid", Op.str(activity, "activityUuid"));
        dto.addProperty("activityNo", Op.str(activity, "activityUuid"));
        dto.addProperty("activityDesc", Op.str(activity, "title"));
        dto.addProperty("assemblePrice", MoneyOps.number(Op.str(entry, "activityPrice")).doubleValue());
        dto.addProperty("beginTime", Op.str(activity, "beginTime"));
        dto.addProperty("endTime", Op.str(activity, "endTime"));
        dto.addProperty("assembleBeginTime", Op.str(activity, "beginTime"));
        dto.addProperty("assembleEndTime", Op.str(activity, "endTime"));
        dto.addProperty("personNum", personNum(entry));
        dto.addProperty("stopTime", "0");
        long sold = MoneyOps.number(Op.str(entry, "sold")).longValue();
        long stock = MoneyOps.number(Op.str(entry, "stock")).longValue();
        dto.addProperty("saleProportion", sold + stock == 0 ? 0 : (int) (sold * 100 / (sold + stock)));
        long left = secondsUntil(Op.str(activity, "endTime"));
        dto.addProperty("secondCount", left);
        dto.addProperty("day", left / 86400);
        dto.addProperty("hours", left % 86400 / 3600);
        dto.addProperty("min", left % 3600 / 60);
        dto.addProperty("second", (int) (left % 60));
        List<JsonObject> forming = new ArrayList<>();
        int people = 0;
        for (JsonObject group : store.findAll("assembleGroups", "productUuid", Op.str(product, "uuid"))) {
            if ("1".equals(Op.str(group, "state")) && time(Op.str(group, "endTime")).after(now)) {
                forming.add(assembleDetail(store, group));
                people += group.getAsJsonArray("members").size();
            }
        }
        forming.sort(Comparator.comparing((JsonObject g) -> g.get("surplusNum").getAsInt()));
        dto.addProperty("assembleNum", people);
        if (paging == null) {
            JsonArray all = new JsonArray();
            forming.forEach(all::add);
            dto.add("assembleDetailDTOList", all);
        } else {
            JsonObject paged = page(new JsonObject(), "list", forming, paging);
            dto.add("assembleDetailDTOList", paged.get("list"));
        }
        return dto;
    }

    /** A group being formed as AssembleDetailDTO: its leader, the places left, the other members. */
    private static JsonObject assembleDetail(Store store, JsonObject group) {
        JsonArray members = group.getAsJsonArray("members");
        JsonObject leader = store.find("users", "uuid", members.size() == 0 ? "" : members.get(0).getAsString());
        JsonObject detail = new JsonObject();
        detail.addProperty("orderAssUuid", Op.str(group, "uuid"));
        detail.addProperty("activityUuid", Op.str(group, "activityUuid"));
        detail.addProperty("activityNo", Op.str(group, "activityUuid"));
        detail.addProperty("skuNo", Op.str(group, "skuNo"));
        detail.addProperty("customerUuid", leader == null ? "" : Op.str(leader, "uuid"));
        detail.addProperty("customerName", displayName(leader));
        detail.addProperty("customerLogo", leader == null ? "" : Op.str(leader, "headImg"));
        detail.addProperty("surplusNum", Math.max(0, group.get("personNum").getAsInt() - members.size()));
        detail.add("customerList", otherMembers(store, members));
        return detail;
    }

    /**
     * The group-buy result of a paid order of the user (orderId: the order's uuid, number or
     * payMainNo): data.assPaySuccDate (the order's group: state "1" forming, "2" formed, "3"
     * failed, its leader, the others, the places and time left) and data.dynamicData, "大家都在拼":
     * the other products of the group buys running now.
     */
    static JsonObject getAssemblePaySuccPage(Store store, Session session, JsonObject params) {
        String id = Op.str(params, "orderId");
        JsonObject order = null;
        for (JsonObject each : store.findAll("orders", "customerUuid", session.userUuid())) {
            if (!id.isEmpty() && (id.equals(Op.str(each, "uuid")) || id.equals(Op.str(each, "orderId")) || id.equals(Op.str(each, "payMainNo")))) {
                order = each;
            }
        }
        JsonObject group = order == null ? null : store.find("assembleGroups", "uuid", Op.str(order, "orderAssUuid"));
        if (group == null) {
            return Reply.fail("1", "拼团订单不存在");
        }
        JsonObject product = store.find("products", "uuid", Op.str(group, "productUuid"));
        JsonArray members = group.getAsJsonArray("members");
        JsonObject leader = store.find("users", "uuid", members.size() == 0 ? "" : members.get(0).getAsString());
        int surplus = Math.max(0, group.get("personNum").getAsInt() - members.size());
        JsonObject date = new JsonObject();
        date.addProperty("orderAssUuid", Op.str(group, "uuid"));
        date.addProperty("orderMainUuid", Op.str(order, "uuid"));
        date.addProperty("activityUuid", Op.str(group, "activityUuid"));
        date.addProperty("assembleState", Op.str(group, "state"));
        date.addProperty("assembleDesc", product == null ? "" : Op.str(product, "name"));
        date.addProperty("productName", product == null ? "" : Op.str(product, "name"));
        date.addProperty("productImage", product == null ? "" : Op.str(product, "pic"));
        date.addProperty("skuNo", Op.str(group, "skuNo"));
        date.addProperty("beginTime", Op.str(group, "beginTime"));
        date.addProperty("endTime", Op.str(group, "endTime"));
        date.addProperty("assembleBeginTime", Op.str(group, "beginTime"));
        date.addProperty("assembleEndTime", Op.str(group, "endTime"));
        date.addProperty("personNum", group.get("personNum").getAsInt());
        date.addProperty("surplusNum", surplus);
        date.addProperty("mainCustomerName", displayName(leader));
        date.addProperty("mainCustomerImage", leader == null ? "" : Op.str(leader, "headImg"));
        date.add("customerList", otherMembers(store, members));
        long left = "1".equals(Op.str(group, "state")) ? secondsUntil(Op.str(group, "endTime")) : 0;
        date.addProperty("secondCount", left);
        date.addProperty("day", (int) (left / 86400));
        date.addProperty("hours", (int) (left % 86400 / 3600));
        date.addProperty("min", (int) (left % 3600 / 60));
        date.addProperty("second", (int) (left % 60));

        JsonArray list = new JsonArray();
        Date now = new Date();
        for (JsonObject activity : store.findAll("activities", "promotionType", "1")) {
            if (time(Op.str(activity, "beginTime")).after(now) || !time(Op.str(activity, "endTime")).after(now)) {
                continue;
            }
            for (JsonElement element : activity.getAsJsonArray("products")) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject other = store.find("products", "uuid", Op.str(entry, "productUuid"));
                if (other == null || Op.str(other, "uuid").equals(Op.str(group, "productUuid"))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("uuid", Op.str(other, "uuid"));
                item.addProperty("name", Op.str(other, "name"));
                item.addProperty("imageUrl", Op.str(other, "pic"));
                item.addProperty("price", Op.str(entry, "activityPrice"));
                item.addProperty("saleCount", Op.str(entry, "sold"));
                item.addProperty("actionType", "");
                list.add(item);
            }
        }
        JsonObject recommend = new JsonObject();
        recommend.addProperty("no", "recommend");
        recommend.add("list", list);
        JsonArray dynamicData = new JsonArray();
        dynamicData.add(recommend);
        JsonObject data = new JsonObject();
        data.add("assPaySuccDate", date);
        data.add("dynamicData", dynamicData);
        JsonObject reply = Reply.ok("成功");
        reply.add("data", data);
        return reply;
    }

    /** The members after the leader as CustomerList: customerLogo. */
    private static JsonArray otherMembers(Store store, JsonArray members) {
        JsonArray list = new JsonArray();
        for (int i = 1; i < members.size(); i++) {
            JsonObject user = store.find("users", "uuid", members.get(i).getAsString());
            JsonObject customer = new JsonObject();
            customer.addProperty("customerLogo", user == null ? "" : Op.str(user, "headImg"));
            list.add(customer);
        }
        return list;
    }

    private static String displayName(JsonObject user) {
        if (user == null) {
            return "";
        }
        return Op.str(user, "nickName").isEmpty() ? Op.str(user, "customerName") : Op.str(user, "nickName");
    }

    /** The activity's entry of the product, or null. */
    private static JsonObject activityEntry(JsonObject activity, JsonObject product) {
        for (JsonElement element : activity.has("products") ? activity.getAsJsonArray("products") : new JsonArray()) {
            if (Op.str(product, "uuid").equals(Op.str(element.getAsJsonObject(), "productUuid"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The size of a group of the activity entry: its personNum, 2 when it has none. */
    static int personNum(JsonObject entry) {
        int num = positive(Op.str(entry, "personNum"));
        return num == 0 ? 2 : num;
    }

    // ---------------------------------------------------------------- a campaign coupon

    /** A coupon template (GetCouponResponse: products); refused for an unknown or deleted one. */
    static JsonObject getCoupon(Store store, Session session, JsonObject params) {
        JsonObject template = store.find("couponTypes", "uuid", Op.str(params, "couponTypeUuid"));
        if (template == null || !"0".equals(Op.str(template, "delFlag"))) {
            return Reply.fail("1", "优惠券不存在");
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("products", template.deepCopy());
        return reply;
    }

    /**
     * One page of the products on sale a coupon template can be used on, best sellers first
     * (CouponShopResponse: products of uuid, name, pic, price).
     */
    static JsonObject getProductByCoupon(Store store, Session session, JsonObject params) {
        JsonObject template = store.find("couponTypes", "uuid", Op.str(params, "couponTypeUuid"));
        if (template == null) {
            return Reply.fail("1", "优惠券不存在");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject product : bestSellers(store)) {
            if (CatalogOps.couponCovers(store, template, product)) {
                JsonObject item = new JsonObject();
                item.addProperty("uuid", Op.str(product, "uuid"));
                item.addProperty("name", Op.str(product, "name"));
                item.addProperty("pic", Op.str(product, "pic"));
                item.addProperty("price", Op.str(product, "price"));
                items.add(item);
            }
        }
        return page(Reply.ok("成功"), "products", items, params);
    }

    // ---------------------------------------------------------------- helpers


    private static Date time(String text) {
        try {
            return new SimpleDateFormat(TIME).parse(text);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    private static long secondsUntil(String text) {
        return Math.max(0, (time(text).getTime() - System.currentTimeMillis()) / 1000);
    }

    /**
     * Adds one page of the records (nowPage from 1, pageShow per page; all when pageShow is
     * missing) under the key, with totalPage and wm.pager (as the lists read it).
     */
    private static JsonObject page(JsonObject reply, String key, List<JsonObject> records, JsonObject params) {
        int pageShow = Math.max(1, Op.str(params, "pageShow").isEmpty() ? records.size() : positive(Op.str(params, "pageShow")));
        int nowPage = Math.max(1, positive(Op.str(params, "nowPage")));
        JsonArray items = new JsonArray();
        for (int i = (nowPage - 1) * pageShow; i < Math.min(records.size(), nowPage * pageShow); i++) {
            items.add(records.get(i));
        }
        int totalPage = (records.size() + pageShow - 1) / pageShow;
        JsonObject pager = new JsonObject();
        pager.addProperty("nowPage", nowPage);
        pager.addProperty("pageShow", pageShow);
        pager.addProperty("totalNum", records.size());
        pager.addProperty("totalPage", totalPage);
        JsonObject wm = new JsonObject();
        wm.add("pager", pager);
        reply.add(key, items);
        reply.addProperty("totalPage", totalPage);
        reply.add("wm", wm);
        return reply;
    }
}
