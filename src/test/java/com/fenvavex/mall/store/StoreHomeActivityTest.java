/*
 * Tests the older store home screen against a mall test server shared by the class, opening it
 * with a store_id extra. Following and unfollowing go through the favorite button, and the count
 * beside it comes back from the server. Each check therefore waits on the button text, the count
 * or a toast. A second test shows that a follow made on a store info screen reaches an open home
 * only when it is for the same store. The last test seeds ten thousand follows straight into the
 * server's store and removes them in a finally block.
 */
package com.fenvavex.mall.store;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The old store home, started with a store_id as the new one is: its home tab, following
 * the store and taking the follow back.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeActivityTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    @Test
    public void homeTabThenFollowAndUnfollow() throws Exception {
        // Following needs a logged-in customer; before any action st-01 shows one follower, which
        // the wait below checks.
        MallTestSupport.logIn("13800000001", "abc123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity.class).putExtra("store_id", "st-01");
        StoreHomeActivity activity = Robolectric.buildActivity(StoreHomeActivity.class, intent).setup().get();
        GridView hot = activity.findViewById(R.id.gv_store_hot_product);
        // The wait covers both the hot products' adapter and the follow count, which arrive
        // separately.
        MallTestSupport.await(() -> hot.getAdapter() != null && "1".equals(text(activity, R.id.tv_store_favorite_count)));
        MallTestSupport.settle();
        assertEquals("商城自营旗舰店", text(activity, R.id.tv_store_name));
        assertEquals("+收藏", text(activity, R.id.tv_store_favorite));
        assertTrue(activity.findViewById(R.id.img_store_banner).isShown());
        assertTrue(activity.findViewById(R.id.img_store_home_ad).isShown());
        assertEquals(6, ((GridView) activity.findViewById(R.id.gv_store_home_product)).getAdapter().getCount());
        assertEquals(3, hot.getAdapter().getCount());
        assertEquals("¥3999.00", text(hot.getChildAt(0), R.id.tv_product_price));

        activity.findViewById(R.id.tv_store_favorite).performClick();
        // Following turns the button to 已收藏 and raises the count from 1 to 2; the second tap
        // unfollows and restores both.
        MallTestSupport.await(() -> "已收藏".equals(text(activity, R.id.tv_store_favorite)));
        assertEquals("2", text(activity, R.id.tv_store_favorite_count));
        activity.findViewById(R.id.tv_store_favorite).performClick();
        // The unfollow is awaited through its success toast before the button and count are read.
        MallTestSupport.await(() -> "取消店铺收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("+收藏", text(activity, R.id.tv_store_favorite));
        assertEquals("1", text(activity, R.id.tv_store_favorite_count));
    }

    @Test
    public void followingOnAStoreInfoPageShowsOnlyOnThatStoresHome() throws Exception {
        // This is a different customer, and st-02 starts at two followers.
        MallTestSupport.logIn("13700000003", "wangwu888");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity.class).putExtra("store_id", "st-02");
        StoreHomeActivity home = Robolectric.buildActivity(StoreHomeActivity.class, intent).setup().get();
        MallTestSupport.await(() -> "2".equals(text(home, R.id.tv_store_favorite_count)));

        // Following another store leaves this one as it is.
        StoreInfoActivity other = Robolectric.buildActivity(StoreInfoActivity.class,
                new Intent(home, StoreInfoActivity.class).putExtra("store_id", "st-03")).setup().get();
        MallTestSupport.await(() -> "清泉净水官方店".equals(text(other, R.id.tv_store_name)));
        other.findViewById(R.id.tv_store_favorite).performClick();
        MallTestSupport.await(() -> "店铺收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Settles so that any update reaching other screens has run before the home is checked.
        MallTestSupport.settle();
        assertEquals("+收藏", text(home, R.id.tv_store_favorite));
        assertEquals("2", text(home, R.id.tv_store_favorite_count));

        // Following this store on its info page shows on its home.
        StoreInfoActivity info = Robolectric.buildActivity(StoreInfoActivity.class,
                new Intent(home, StoreInfoActivity.class).putExtra("store_id", "st-02")).setup().get();
        MallTestSupport.await(() -> "海风电器专卖店".equals(text(info, R.id.tv_store_name)));
        info.findViewById(R.id.tv_store_favorite).performClick();
        // The home that is already open updates without being reopened, showing 已收藏 and a count of
        // 3.
        MallTestSupport.await(() -> "已收藏".equals(text(home, R.id.tv_store_favorite)));
        assertEquals("3", text(home, R.id.tv_store_favorite_count));
    }

    @Test
    public void followingAStoreWithTenThousandFollowersCountsOnFromTheRawNumber() throws Exception {
        // favorites is the server's live array, so entries appended here count as real follows of
        // st-01.
        JsonArray favorites = server.store().list("storeFavorites");
        // The store itself serves as the lock, the same one the finally block holds while
        // removing.
        synchronized (server.store()) {
            for (int i = 0; i < 10000; i++) {
                JsonObject favorite = new JsonObject();
                // The seeded entries have uuids sf-bulk-0 to sf-bulk-9999, all from the single
                // customer cu-bulk.
                favorite.addProperty("uuid", "sf-bulk-" + i);
                favorite.addProperty("customerUuid", "cu-bulk");
                favorite.addProperty("storeUuid", "st-01");
                favorites.add(favorite);
            }
        }
        try {
            MallTestSupport.logIn("13800000001", "abc123456");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity.class).putExtra("store_id", "st-01");
            StoreHomeActivity activity = Robolectric.buildActivity(StoreHomeActivity.class, intent).setup().get();
            MallTestSupport.await(() -> "商城自营旗舰店".equals(text(activity, R.id.tv_store_name)));
            activity.findViewById(R.id.tv_store_favorite).performClick();
            MallTestSupport.await(() -> "店铺收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            MallTestSupport.settle();
            assertEquals("已收藏", text(activity, R.id.tv_store_favorite));
            // 10000 seeded follows, plus the one already there, plus this follow make 10002, shown
            // in full digits.
            assertEquals("10002", text(activity, R.id.tv_store_favorite_count));
        } finally {
            // Removes every follow of st-01 except cu-1002's, which takes out both the seeded
            // follows and the one just made.
            synchronized (server.store()) {
                // An explicit iterator is used so that entries can be removed while the array is
                // being walked.
                for (java.util.Iterator<JsonElement> it = favorites.iterator(); it.hasNext(); ) {
                    JsonObject favorite = it.next().getAsJsonObject();
                    if ("st-01".equals(favorite.get("storeUuid").getAsString())
                            && !"cu-1002".equals(favorite.get("customerUuid").getAsString())) {
                        it.remove();
                    }
                }
            }
        }
    }
}
