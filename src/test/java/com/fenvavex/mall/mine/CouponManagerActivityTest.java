/*
 * Checks the my-coupons screen: the unused, used and expired tabs, each a fragment whose list is
 * found by the tag in its arguments, and the use button opening the product list for a coupon. The
 * data comes from the class's MallServer for the logged-in account, and each test builds its own
 * activity after logging in. The expired tab is selected before its list is read, because list
 * waits until the matching fragment has a view and rows.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;
import com.google.android.material.tabs.TabLayout;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My coupons: the user's coupons by state, and "use" opening the coupon's product list.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponManagerActivityTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    /** The list of the tab whose CouponFragment has the tag, once it holds rows. */
    private static RecyclerView list(CouponManagerActivity activity, String tag) throws InterruptedException {
        // Every fragment is scanned on each poll; if more than one fragment carries the tag, the
        // last match wins.
        RecyclerView[] rv = new RecyclerView[1];
        MallTestSupport.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && tag.equals(f.getArguments().getString("tag")) && f.getView() != null) {
                    rv[0] = f.getView().findViewById(R.id.coupon_rv);
                }
            }
            return rv[0] != null && rv[0].getAdapter().getItemCount() > 0;
        });
        // Lets the rows lay out so that getChildAt returns them.
        MallTestSupport.settle();
        return rv[0];
    }


    @Test
    public void unusedCouponsShowAndUseOpensTheirProducts() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        CouponManagerActivity activity = Robolectric.buildActivity(CouponManagerActivity.class).setup().get();
        RecyclerView unused = list(activity, CouponManagerActivity.UNUSED_FRAGMENT);

        // Newest claimed first: the store coupon, then the platform one.
        assertEquals(2, unused.getAdapter().getItemCount());
        // getChildAt indexes children that are laid out. It matches adapter positions here only
        // because the list has not been scrolled.
        View first = unused.getChildAt(0);
        assertEquals("¥50.00", text(first, R.id.coupon_price));
        assertEquals("【店铺】", text(first, R.id.coupon_type));
        assertEquals("满1000可用", text(first, R.id.coupon_desc));
        assertEquals("¥5.00", text(unused.getChildAt(1), R.id.coupon_price));
        assertEquals("【平台】", text(unused.getChildAt(1), R.id.coupon_type));

        first.findViewById(R.id.coupon_use).performClick();
        // Use starts ProductListActivity_v2 with the flag that marks a coupon listing, plus the
        // uuid and category of the first row's coupon template.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListActivity_v2.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("coupon_product", false));
        assertEquals("ct-s-001", next.getStringExtra("coupon_uuid"));
        assertEquals("2", next.getStringExtra("coupon_category"));
    }

    @Test
    public void usedAndExpiredTabsHoldTheirStatesWithoutUse() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        CouponManagerActivity activity = Robolectric.buildActivity(CouponManagerActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.coupon_tab_layout);

        // The used list is read without selecting its tab; list simply waits until that page has a
        // view and rows.
        RecyclerView used = list(activity, CouponManagerActivity.USED_FRAGMENT);
        assertEquals(2, used.getAdapter().getItemCount());

        // An unused coupon whose template has ended is listed as expired, beside the stored one.
        tabs.getTabAt(2).select();
        // Tab index 2 is the page whose fragment carries the EXPRISE_FRAGMENT tag.
        RecyclerView expired = list(activity, CouponManagerActivity.EXPRISE_FRAGMENT);
        assertEquals(2, expired.getAdapter().getItemCount());
        assertEquals("¥30.00", text(expired.getChildAt(0), R.id.coupon_price));
        // On expired rows the use button is hidden with GONE, not just disabled.
        assertEquals(View.GONE, expired.getChildAt(0).findViewById(R.id.coupon_use).getVisibility());
    }
}
