/*
 * Opens the favourites screen on a chosen tab as one user and checks its product and store lists
 * against one MallServer shared by the class. The product test opens a detail screen from a row.
 * It then ticks rows in edit mode, unfollows them, and checks both the list and the server's
 * store. The store test unfollows and follows again from a store screen and watches the list
 * follow, then unfollows all. Each deletion ends by waiting for the reload to empty the list and
 * for the refresh layout to go back to idle.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.mine.Screens.pause;
import static com.fenvavex.mall.mine.Screens.row;
import static com.fenvavex.mall.mine.Screens.rows;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.storeV2.StoreHomeActivity_v2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Favourites: the products tab (open one, unfollow selected ones) and the stores tab
 * (unfollow all); deleting needs a selection.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionShopActivityTest {

    /**
     * Shared by both tests, so favourites removed in one stay removed; each test touches only its
     * own tab's kind of favourite.
     */
    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    private static CollectionShopActivity open(int tab) throws Exception {
        // Logging in first makes the screen's first request carry the user, and settle lets that
        // reply fill the list before rows are read.
        MallTestSupport.logIn("13800000001", "abc123456");
        CollectionShopActivity activity = Robolectric.buildActivity(CollectionShopActivity.class,
                new Intent().putExtra("tabSelect", tab)).setup().get();
        MallTestSupport.settle();
        return activity;
    }

    @Test
    public void productsOpenAndUnfollowSelected() throws Exception {
        CollectionShopActivity activity = open(0);
        RecyclerView list = activity.findViewById(R.id.fragment_collection_product_rv);
        assertEquals(3, rows(list));
        assertEquals("清泉 RO反渗透净水器 600G", text(row(list, 0), R.id.item_cpl_detail_name));
        assertEquals("海风 520升对开门冰箱 风冷无霜", text(row(list, 2), R.id.item_cpl_detail_name));

        row(list, 1).findViewById(R.id.item_cpl_rl).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The second row is tapped, so the id in the intent shows the row's own product is opened,
        // not the first one.
        assertEquals("pr-2007", detail.getStringExtra("item_uid"));

        activity.findViewById(R.id.csp_rl_edit).performClick();
        // Deleting with nothing ticked only shows a toast and leaves the list as it was.
        activity.findViewById(R.id.item_cp_delete).performClick();
        assertEquals("请选中要删除商品", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.item_cpl_detail_ckb).performClick();
        row(list, 2).findViewById(R.id.item_cpl_detail_ckb).performClick();
        // The delete label counts the ticked rows: rows 0 and 2 give 2.
        assertEquals("取消收藏 (2)", text(activity, R.id.item_cp_delete));
        pause();
        activity.findViewById(R.id.item_cp_delete).performClick();
        MallTestSupport.await(() -> rows(list) == 1);
        assertEquals("星辰 X10 智能手机 5G", text(row(list, 0), R.id.item_cpl_detail_name));
        // Of three favourites two were removed, so one stays in the store for this customer.
        assertEquals(1, server.store().findAll("productFavorites", "customerUuid", "cu-1001").size());

        // Unfollowing the last one: the reload comes back empty, ends, and nothing deleted stays.
        row(list, 0).findViewById(R.id.item_cpl_detail_ckb).performClick();
        pause();
        activity.findViewById(R.id.item_cp_delete).performClick();
        SmartRefreshLayout refresh = activity.findViewById(R.id.fragment_collection_product_ptr);
        // Waiting on both the empty list and state None shows the empty reload still ends the
        // refresh.
        MallTestSupport.await(() -> rows(list) == 0 && refresh.getState() == RefreshState.None);
        // Select-all on an empty list leaves the count at 0.
        activity.findViewById(R.id.item_cp_ckb).performClick();
        assertEquals("取消收藏 (0)", text(activity, R.id.item_cp_delete));
    }

    @Test
    public void storesUnfollowAll() throws Exception {
        CollectionShopActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.fragment_collection_shop_rv);
        assertEquals(2, rows(list));
        assertEquals("清泉净水官方店", text(row(list, 0), R.id.item_csl_detail_name));
        assertEquals("海风电器专卖店", text(row(list, 1), R.id.item_csl_detail_name));
        // In a store row this view shows the follower count.
        assertEquals("2人关注", text(row(list, 1), R.id.item_cpl_detail_price));

        // A store opened from the list, unfollowed and followed again there: the list follows.
        row(list, 1).findViewById(R.id.item_csl_rl).performClick();
        // The started intent is built into a real store screen, so its follow button talks to the
        // same server while the favourites screen stays alive.
        StoreHomeActivity_v2 store = Robolectric.buildActivity(StoreHomeActivity_v2.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        MallTestSupport.await(() -> "已关注".equals(text(store, R.id.tv_store_favorite)));
        store.findViewById(R.id.tv_store_favorite).performClick();
        // The list drops the store with no tap on the list itself, so the change made on the store
        // screen reaches it.
        MallTestSupport.await(() -> rows(list) == 1);
        pause();
        store.findViewById(R.id.tv_store_favorite).performClick();
        MallTestSupport.await(() -> rows(list) == 2);

        activity.findViewById(R.id.csp_rl_edit).performClick();
        // item_cl_ckb ticks every store row, so the label counts both.
        activity.findViewById(R.id.item_cl_ckb).performClick();
        assertEquals("取消关注 (2)", text(activity, R.id.item_cl_delete));
        activity.findViewById(R.id.item_cl_delete).performClick();
        MallTestSupport.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server holds no store favourites for this customer, not just an empty list on
        // screen.
        assertFalse(server.store().findAll("storeFavorites", "customerUuid", "cu-1001").size() > 0);
        // The reload comes back empty: it ends, and the unfollowed stores are gone from the list.
        SmartRefreshLayout refresh = activity.findViewById(R.id.fragment_collection_shop_ptr);
        MallTestSupport.await(() -> rows(list) == 0 && refresh.getState() == RefreshState.None);
        activity.findViewById(R.id.item_cl_ckb).performClick();
        assertEquals("取消关注 (0)", text(activity, R.id.item_cl_delete));
    }
}
