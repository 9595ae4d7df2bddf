/*
 * Checks the coupon centre's universal tab against the class's MallServer: which templates are
 * offered, the button text for coupons held and not held, a successful claim, and three refused
 * claims, one decided on the device and two by the server. universal builds a new activity on each
 * call and finds the tab's fragment by the tag in its arguments. That way a test that logs in
 * part-way through gets a list loaded for the new user. Rows are always fetched through row, which
 * scrolls to the position first.
 */
package com.fenvavex.mall.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The coupon centre: the platform coupons of a tab, claiming one, and the claims the server
 * or the screen refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponCenterActivityTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    /** The universal tab's list, once it holds rows. */
    private static RecyclerView universal() throws InterruptedException {
        // The fragment lookup is repeated on every poll because the fragment may not have a view
        // yet when the activity is first set up.
        CouponCenterActivity activity = Robolectric.buildActivity(CouponCenterActivity.class).setup().get();
        // One-element array so the lambda can hand the list it finds back to the method.
        RecyclerView[] rv = new RecyclerView[1];
        MallTestSupport.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && CouponCenterActivity.UNIVERSAL_FRAGMENT.equals(f.getArguments().getString("tag")) && f.getView() != null) {
                    rv[0] = f.getView().findViewById(R.id.coupon_rv);
                }
            }
            return rv[0] != null && rv[0].getAdapter().getItemCount() > 0;
        });
        MallTestSupport.settle();
        return rv[0];
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView rv, int position) throws InterruptedException {
        rv.scrollToPosition(position);
        MallTestSupport.settle();
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out;
        // the scroll and the settle above make sure it has been.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView use(RecyclerView rv, int position) throws InterruptedException {
        return row(rv, position).findViewById(R.id.coupon_use);
    }

    @Test
    public void claimingACouponMakesItUsable() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        RecyclerView rv = universal();

        // The ended universal template is not offered; the one the user holds is to be used.
        assertEquals(4, rv.getAdapter().getItemCount());
        // After the ended template is dropped, four offers remain. Row 1 is already held, so its
        // button says use; row 2 is the ¥50.00 coupon not yet claimed.
        assertEquals("去使用", use(rv, 1).getText().toString());
        assertEquals("¥50.00", ((TextView) row(rv, 2).findViewById(R.id.coupon_price)).getText().toString());
        assertEquals("立即领取", use(rv, 2).getText().toString());

        use(rv, 2).performClick();
        MallTestSupport.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, the settle lets row 2 be rebound in its held state, with its
        // button switched to use and its state icon visible.
        MallTestSupport.settle();
        assertEquals("去使用", use(rv, 2).getText().toString());
        assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.coupon_state_iv).getVisibility());
    }

    @Test
    public void refusedClaims() throws Exception {
        // Logged out: the screen asks for a log-in and sends nothing.
        RecyclerView rv = universal();
        use(rv, 2).performClick();
        // When logged out the refusal is immediate, so the toast is read without waiting.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        MallTestSupport.logIn("13800000001", "abc123456");
        // A new activity is built after logging in, because the first one loaded its list as a
        // logged-out user.
        rv = universal();
        // The user already holds (and used) the one coupon this template allows.
        use(rv, 0).performClick();
        // Server refusals arrive asynchronously, so each one is awaited as a toast.
        MallTestSupport.await(() -> "已达到领取上限(1)".equals(ShadowToast.getTextOfLatestToast()));
        // No stock left.
        use(rv, 3).performClick();
        MallTestSupport.await(() -> "优惠券已领完(1)".equals(ShadowToast.getTextOfLatestToast()));
    }
}
