package com.fenvavex.mall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.homeV2.DiyPageActivity;
import com.fenvavex.mall.home.SeckillGrouponActivity;
import com.fenvavex.mall.home.WaterLeaseActivity;
import com.fenvavex.mall.login.LoginActivity;
import com.fenvavex.mall.search.WebViewActivity;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;
import com.fenvavex.mall.storeV2.StoreHomeActivity_v2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Which screen a CMS action opens, with which extras: action JSON, qw:// codes and http links.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionClickUtilTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own freshly set-up
     * activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /** Follows the action; the screen it started, or null. */
    private Intent follow(String action) {
        // The third argument is the source label that the P_0 case forwards as module_source.
        ActionClickUtil.onClickActionTyleComp(activity, action, "banner");
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String json(String code, String id, String title) {
        // The JSON is built by concatenation with no escaping, so arguments must not contain
        // quotes or backslashes.
        return "{\"actionCode\":\"" + code + "\",\"actionId\":\"" + id + "\",\"actionTitle\":\"" + title + "\"}";
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void actionJsonCodesOpenTheirScreens() {
        // For S_0 the actionId is taken as the store id as it stands.
        Intent intent = follow(json("S_0", "st-01", ""));
        assertOpens(StoreHomeActivity_v2.class, intent);
        assertEquals("st-01", intent.getStringExtra("store_id"));

        // P_0: "product&promotion"; the source label goes along.
        intent = follow(json("P_0", "pr-2005&act-seckill-1", ""));
        assertOpens(ProductDetailsActivity.class, intent);
        assertEquals("pr-2005", intent.getStringExtra("item_uid"));
        assertEquals("act-seckill-1", intent.getStringExtra("promotion_item_uid"));
        assertEquals("banner", intent.getStringExtra("module_source"));

        // P_L_C_0_1: key=value pairs, the category only from a third pair.
        intent = follow(json("P_L_C_0_1", "k=red%20shoe&a=1&c=cat-1003", ""));
        assertOpens(ProductListActivity_v2.class, intent);
        // The pair value is URL-decoded, so %20 arrives as a space.
        assertEquals("red shoe", intent.getStringExtra("search_key"));
        assertEquals("cat-1003", intent.getStringExtra("category_id"));

        intent = follow(json("J_S_Z_L", "apollo01", "净水租赁"));
        assertOpens(WaterLeaseActivity.class, intent);
        // This case passes the action code itself on as "key", alongside the id.
        assertEquals("J_S_Z_L", intent.getStringExtra("key"));
        assertEquals("apollo01", intent.getStringExtra("actionId"));
        // With an empty actionId the extra is left out entirely rather than set to an empty
        // string.
        assertFalse(follow(json("Q_X_F_W", "", "")).hasExtra("actionId"));

        intent = follow(json("A_C_T_I_O_N", "page-spring", "春季家电节"));
        assertOpens(DiyPageActivity.class, intent);
        assertEquals("page-spring", intent.getStringExtra(DiyPageActivity.PAGE_UUID));
        assertEquals("春季家电节", intent.getStringExtra(DiyPageActivity.PAGE_TITLE));

        // Claiming a coupon needs a log-in; "img_nodata" and unknown codes open nothing.
        assertOpens(LoginActivity.class, follow(json("L_Q_C_G", "uid=cd-1", "")));
        // The redirect to login comes with a toast, read here without waiting.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // An actionId of img_nodata opens nothing even under a known code such as P_0.
        assertNull(follow(json("P_0", "img_nodata", "")));
        assertNull(follow(json("X_Y_Z", "1", "")));
    }

    @Test
    public void qwCodesAndLinksOpenTheirScreens() {
        // qw://CODE?actionId=…&huodongId=… joins the two ids as P_0 reads them.
        Intent intent = follow("qw://P_0?actionId=pr-2010&huodongId=act-groupon-1");
        assertOpens(ProductDetailsActivity.class, intent);
        assertEquals("pr-2010", intent.getStringExtra("item_uid"));
        assertEquals("act-groupon-1", intent.getStringExtra("promotion_item_uid"));
        intent = follow("qw://T_G_H_D");
        assertOpens(SeckillGrouponActivity.class, intent);
        assertEquals("group", intent.getStringExtra("activity_flag"));

        // Links: categoryUuid, then keyword, then shop and product paths, else a web page.
        intent = follow("https://m.mall.example/list?categoryUuid=cat-1001&keyword=冰箱");
        // Both parameters are present here, and categoryUuid is taken, so the screen gets
        // category_id.
        assertOpens(ProductListActivity_v2.class, intent);
        assertEquals("cat-1001", intent.getStringExtra("category_id"));
        intent = follow("https://m.mall.example/list?keyword=冰箱");
        // Without categoryUuid, the keyword becomes the search key.
        assertEquals("冰箱", intent.getStringExtra("search_key"));
        // The path segment after toShopPage is read as the store id.
        intent = follow("https://m.mall.example/app/toShopPage/st-02");
        assertOpens(StoreHomeActivity_v2.class, intent);
        assertEquals("st-02", intent.getStringExtra("store_id"));
        intent = follow("https://m.mall.example/app/mall/toProduct/pr-2011");
        assertOpens(ProductDetailsActivity.class, intent);
        assertEquals("pr-2011", intent.getStringExtra("item_uid"));
        // A link that matches none of the patterns opens in the web view, with the whole link
        // passed on as "url".
        intent = follow("https://m.mall.example/service/guide");
        assertOpens(WebViewActivity.class, intent);
        assertEquals("https://m.mall.example/service/guide", intent.getStringExtra("url"));

        // A scheme other than http or https starts nothing.
        assertNull(follow("ftp://m.mall.example/file"));
    }
}
