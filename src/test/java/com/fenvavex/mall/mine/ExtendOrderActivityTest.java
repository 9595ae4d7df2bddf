/*
 * Checks the promotion-order screen for a logged-in promoter: all orders with their number, total
 * and commission, a later tab that holds a single order, the orders of one referred customer
 * selected by uuid, and an account with no promoted orders. open always starts on tab 0 and passes
 * the customer uuid as order_uuid; an empty string lists every customer. list finds the page on
 * screen by asking which ExtendOrderListFragment has its menu visible.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.mine.Screens.rows;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Promotion orders: a promoter's orders by tab with their commission, the orders of one
 * referred customer, and a user who promoted nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtendOrderActivityTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    private static ExtendOrderActivity open(String popularizeUuid) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtendOrderActivity.class)
                .putExtra("tabSelect", 0).putExtra("order_uuid", popularizeUuid);
        ExtendOrderActivity activity = Robolectric.buildActivity(ExtendOrderActivity.class, intent).setup().get();
        // Lets the first page attach before the caller starts polling its list.
        MallTestSupport.settle();
        return activity;
    }

    /** The list of the page on screen. */
    private static RecyclerView list(ExtendOrderActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // ViewPager marks only the current page's fragment as menu-visible, so this finds the
            // page on screen and not a neighbour kept in memory.
            if (fragment instanceof ExtendOrderListFragment && fragment.isMenuVisible() && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.fragment_my_order_list_rv);
            }
        }
        // Fails with a message instead of returning null when no page has a view.
        throw new AssertionError("no order page on screen");
    }

    @Test
    public void promotedOrdersByTabAndBuyer() throws Exception {
        MallTestSupport.logIn("13900000002", "lisi2024");
        ExtendOrderActivity all = open("");
        // list is looked up again inside the poll because the page's fragment may not exist yet.
        MallTestSupport.await(() -> rows(list(all)) == 7);
        View first = Screens.row(list(all), 0);
        assertEquals("订单编号：202506011015000001", text(first, R.id.tv_extend_order_id));
        assertEquals("订单总金额：¥5497.00", text(first, R.id.tv_extend_order_pay_price));
        assertEquals("佣金金额：¥160.21", text(first, R.id.tv_extend_order_commission));

        ((ViewPager) all.findViewById(R.id.vp_extend_order_activity)).setCurrentItem(2);
        // Page 2 holds a single order. list is called again, so the wait follows the newly shown
        // page.
        MallTestSupport.await(() -> rows(list(all)) == 1);
        assertEquals("订单编号：202505281420000003", text(Screens.row(list(all), 0), R.id.tv_extend_order_id));

        ExtendOrderActivity oneBuyer = open("cu-1003");
        // Passing one customer's uuid narrows the list to that buyer's single order.
        MallTestSupport.await(() -> rows(list(oneBuyer)) == 1);
        assertEquals("购买人：wangwu", text(Screens.row(list(oneBuyer), 0), R.id.tv_extend_order_customer_name));
    }

    @Test
    public void noPromotedOrders() throws Exception {
        MallTestSupport.logIn("13700000003", "wangwu888");
        ExtendOrderActivity activity = open("");
        MallTestSupport.settle();
        // The list stays empty even after a second settle.
        assertEquals(0, rows(list(activity)));
    }
}
