/*
 * Drives the store info screen and the in-store search screen under Robolectric, against a mall
 * server that the class starts once and stops after every test has run. Each test builds its
 * activity with a store id extra and then polls with MallTestSupport.await until server data
 * reaches the views, because loading finishes after setup returns. The server is shared, so a
 * follow or unfollow made in one test is still on it for the tests after it.
 */
package com.fenvavex.mall.store;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;

import mallserver.MallServer;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A store's info card with its follow button, and searching within a store.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreInfoActivityTest {

    /**
     * One server serves every test in this class, so follow counts changed by one test carry over
     * to the next.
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



    @Test
    public void storeInfoAndUnfollowFollow() throws Exception {
        // The follow state read below belongs to this user, who is expected to follow st-02
        // already.
        MallTestSupport.logIn("13800000001", "abc123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreInfoActivity.class).putExtra("store_id", "st-02");
        StoreInfoActivity activity = Robolectric.buildActivity(StoreInfoActivity.class, intent).setup().get();
        // The store name is the signal that the info load finished; the fields after it are read
        // without waiting, so they rely on being set in the same pass.
        MallTestSupport.await(() -> "海风电器专卖店".equals(text(activity, R.id.tv_store_name)));
        // The count starts at 2 with this user's follow included, and each tap below moves it by
        // one while the button label toggles.
        assertEquals("2人已收藏", text(activity, R.id.tv_store_favorite_count));
        assertEquals("店铺评分: 94.00%", text(activity, R.id.tv_store_score));
        assertEquals("3", text(activity, R.id.tv_info_all_value));
        assertEquals("5210", text(activity, R.id.tv_info_new_value));
        assertEquals("已收藏", text(activity, R.id.tv_store_favorite));

        // Each tap changes the follow on the server, and waiting for the toast makes sure the
        // reply was handled before the label and count are checked.
        activity.findViewById(R.id.tv_store_favorite).performClick();
        MallTestSupport.await(() -> "取消店铺收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏", text(activity, R.id.tv_store_favorite));
        assertEquals("1人已收藏", text(activity, R.id.tv_store_favorite_count));
        activity.findViewById(R.id.tv_store_favorite).performClick();
        MallTestSupport.await(() -> "店铺收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏", text(activity, R.id.tv_store_favorite));
        assertEquals("2人已收藏", text(activity, R.id.tv_store_favorite_count));
        // The follow just made is the one the next tap takes back.
        activity.findViewById(R.id.tv_store_favorite).performClick();
        MallTestSupport.await(() -> "取消店铺收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1人已收藏", text(activity, R.id.tv_store_favorite_count));
    }

    @Test
    public void searchWithinAStore() throws Exception {
        // The screen opens with a search key already set, so the first list loads without any
        // typing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreSearchActivity.class)
                .putExtra("store_id", "st-01").putExtra("search_key", "星辰");
        StoreSearchActivity activity = Robolectric.buildActivity(StoreSearchActivity.class, intent).setup().get();
        RecyclerView products = activity.findViewById(R.id.rv_store_search);
        // Two products of st-01 match the opening key.
        MallTestSupport.await(() -> products.getAdapter().getItemCount() == 2);

        // Price: dearest first.
        activity.findViewById(R.id.tv_store_search_price).performClick();
        // Checking the count as well keeps the test from reading a row while the re-sorted list is
        // still being swapped in.
        MallTestSupport.await(() -> products.getAdapter().getItemCount() == 2 && "¥3999.00".equals(text(products.getChildAt(0), R.id.tv_product_price)));

        EditText key = activity.findViewById(R.id.edt_store_search_key);
        // The screen hides the keyboard of the focused view; Robolectric's activity reports only
        // the focus it is told of.
        shadowOf(activity).setCurrentFocus(key);
        key.setText("耳机");
        // The search action on the field runs the new search, just as the keyboard's search key
        // would.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MallTestSupport.await(() -> products.getAdapter().getItemCount() == 1);
        // The list lays out its new rows on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // With the frame idled, row 0 is the single product matching the new key.
        assertEquals("¥499.00", text(products.getChildAt(0), R.id.tv_product_price));

        // A blank key is refused on the screen.
        key.setText(" ");
        // This is asserted without waiting, so the refusal toast must be raised at once, before
        // any request is made.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeInfoWithoutAStoreShowsTheError() throws Exception {
        // With no store id extra at all, the error view is checked right after setup, with no
        // wait.
        StoreInfoActivity activity = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.status_error_text).isShown());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreInfoActivity.class).putExtra("store_id", "st-none");
        // An unknown id does reach the server, and the server's error text, with its code in
        // parentheses, comes back as a toast.
        Robolectric.buildActivity(StoreInfoActivity.class, intent).setup();
        MallTestSupport.await(() -> "店铺不存在(1)".equals(ShadowToast.getTextOfLatestToast()));
    }
}
