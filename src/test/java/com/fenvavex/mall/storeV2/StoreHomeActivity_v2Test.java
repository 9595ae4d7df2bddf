/*
 * Exercises the v2 store home screen against a mall server started once for the class: its header,
 * the four ViewPager tabs whose fragments are held in activity.fragments, following, and store
 * coupons. open builds the screen and waits for its header, and tab switches the pager and then
 * waits until that tab's list holds an exact row count. Both settle the main looper so rows are
 * laid out before getChildAt reads them. Each test sets its own login state, and the guest half of
 * refusedFollowsAndClaims runs before its logIn call.
 */
package com.fenvavex.mall.storeV2;

import static com.fenvavex.mall.ShownTexts.text;
import static com.fenvavex.mall.mine.Screens.pause;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.login.LoginActivity;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;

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
 * A store's home: its header and page, all products, categories, coupons, and following it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeActivity_v2Test {

    /**
     * Shared by every test here, so follows and coupon claims persist across tests.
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



    /** Opens the store's home and waits for its header. */
    private static StoreHomeActivity_v2 open(String storeUuid, String storeName) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity_v2.class).putExtra("store_id", storeUuid);
        StoreHomeActivity_v2 activity = Robolectric.buildActivity(StoreHomeActivity_v2.class, intent).setup().get();
        // The header name is the readiness signal, and settling afterwards runs pending
        // main-thread work so the pager's pages are attached.
        MallTestSupport.await(() -> storeName.equals(text(activity, R.id.tv_store_name)));
        MallTestSupport.settle();
        return activity;
    }

    /** The list of a tab's fragment, once it holds the count of rows. */
    private static RecyclerView tab(StoreHomeActivity_v2 activity, int position, int listId, int count) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(position);
        // Settling lets the pager create and attach the selected fragment, whose view is read on
        // the next line.
        MallTestSupport.settle();
        // The position doubles as the index into activity.fragments, so the test expects that list
        // to follow the pager's order.
        RecyclerView list = activity.fragments.get(position).getView().findViewById(listId);
        // The adapter may not be set when the fragment first appears, hence the null check; the
        // count must match exactly, so an unexpected row total never satisfies the wait.
        MallTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // A second settle lays the rows out so that callers can reach them with getChildAt.
        MallTestSupport.settle();
        return list;
    }

    @Test
    public void visitAStoreAndFollowIt() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        // st-01 starts with one follower and is not yet followed by this user.
        StoreHomeActivity_v2 activity = open("st-01", "商城自营旗舰店");
        assertEquals("销量:22110", text(activity, R.id.tv_store_sale_count));
        assertEquals("1人关注", text(activity, R.id.tv_store_favorite_count));
        assertEquals("加入关注", text(activity, R.id.tv_store_favorite));

        // Home: banner, title and the hot products of the page.
        RecyclerView home = tab(activity, 0, R.id.rv_store_v2, 3);
        // The hot products are a list nested inside a row of the home list, found through the
        // outer list's view tree.
        RecyclerView hot = home.findViewById(R.id.hot_new_product_recycler);
        assertEquals(3, hot.getAdapter().getItemCount());
        assertEquals("星辰 X10 智能手机 5G", text(hot.getChildAt(0), R.id.tv_hot_new_product_name));
        // All products, and the products of the first store category.
        RecyclerView all = tab(activity, 1, R.id.rv_store_all_product, 6);
        // Row 1 is the second product of the all-products tab.
        assertEquals("销量:2310", text(all.getChildAt(1), R.id.tv_product_buy_count));
        RecyclerView categoryProducts = tab(activity, 2, R.id.rv_store_category_product_show, 3);
        // The category list sits in the same fragment as the category products, so the wait inside
        // tab already covers it.
        RecyclerView categories = activity.fragments.get(2).getView().findViewById(R.id.rv_store_category_show);
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("¥1999.00", text(categoryProducts.getChildAt(0), R.id.tv_product_price));

        activity.findViewById(R.id.tv_store_favorite).performClick();
        // Following is shown by the label change, and the count then rises from 1 to 2.
        MallTestSupport.await(() -> "已关注".equals(text(activity, R.id.tv_store_favorite)));
        assertEquals("2人关注", text(activity, R.id.tv_store_favorite_count));
        pause();
        activity.findViewById(R.id.tv_store_favorite).performClick();
        // Unfollowing is detected by its toast, after which the count is back to 1.
        MallTestSupport.await(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1人关注", text(activity, R.id.tv_store_favorite_count));
    }

    @Test
    public void claimAStoreCouponThenUseIt() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        StoreHomeActivity_v2 activity = open("st-02", "海风电器专卖店");
        // st-02 lists two coupons for this user: the first is already held, the second can still
        // be claimed.
        RecyclerView coupons = tab(activity, 3, R.id.rv_store_coupons, 2);
        assertEquals("去使用", text(coupons.getChildAt(0), R.id.coupon_receive_tv));
        assertEquals("立即领取", text(coupons.getChildAt(1), R.id.coupon_receive_tv));

        coupons.getChildAt(1).findViewById(R.id.coupon_receive_tv).performClick();
        MallTestSupport.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once claimed, the row's label changes, so the next tap on it opens the product list for
        // that coupon instead of claiming it again.
        MallTestSupport.await(() -> "去使用".equals(text(coupons.getChildAt(1), R.id.coupon_receive_tv)));
        coupons.getChildAt(1).findViewById(R.id.coupon_receive_tv).performClick();
        // The coupon is passed on by its uuid, as read on the next lines.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListActivity_v2.class.getName(), next.getComponent().getClassName());
        assertEquals("ct-s-002", next.getStringExtra("coupon_uuid"));
    }

    @Test
    public void refusedFollowsAndClaims() throws Exception {
        // A guest is sent to log in, and sees no coupons.
        StoreHomeActivity_v2 activity = open("st-03", "清泉净水官方店");
        // A guest's follow tap starts the login screen rather than sending a follow.
        activity.findViewById(R.id.tv_store_favorite).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3);
        MallTestSupport.settle();
        // The list is read without waiting, since a guest's coupon tab is expected to stay empty
        // and no row count would ever be reached.
        RecyclerView none = activity.fragments.get(3).getView().findViewById(R.id.rv_store_coupons);
        assertEquals(0, none.getAdapter().getItemCount());

        // The one coupon a user may hold, already used, cannot be claimed again.
        MallTestSupport.logIn("13800000001", "abc123456");
        // For this user, st-01 shows exactly one coupon row.
        RecyclerView coupons = tab(open("st-01", "商城自营旗舰店"), 3, R.id.rv_store_coupons, 1);
        coupons.getChildAt(0).findViewById(R.id.coupon_receive_tv).performClick();
        // The server refuses the claim, and its message with the code in parentheses is shown as a
        // toast.
        MallTestSupport.await(() -> "已达到领取上限(1)".equals(ShadowToast.getTextOfLatestToast()));

        // An unknown store.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity_v2.class).putExtra("store_id", "st-none");
        // The activity itself is not kept, because only the toast it raises is checked.
        Robolectric.buildActivity(StoreHomeActivity_v2.class, intent).setup();
        MallTestSupport.await(() -> "店铺不存在(1)".equals(ShadowToast.getTextOfLatestToast()));
    }
}
