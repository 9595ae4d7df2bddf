/*
 * Drives the PLUS membership screens against a MallServer started once for the class. The product
 * list opens the detail screen through an Intent carrying skuNo. The detail screen's buy button
 * creates an order and opens the cashier, but only after the agreement dialog has been confirmed.
 * The tests check what the screens show and what the server's store then holds. The second test
 * edits the store between loading a product and buying it, so the page's price no longer matches
 * the server's.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.login.fragment.RegisterRemakeDialogFragment;
import com.fenvavex.mall.mine.ui.activity.CashierDeskActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying a PLUS membership: the products, one product, the agreement, the order and the
 * cashier it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PayMemberJobTest {

    /**
     * Shared by both tests, and started only once, so changes made to its store, such as the new
     * price for PLUS-Q-01, last for the rest of the class.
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



    /** The product screen as the product list starts it, once its product has loaded. */
    private static PayMemberProductDetailsActivity details(Intent intent) throws InterruptedException {
        PayMemberProductDetailsActivity activity = Robolectric.buildActivity(PayMemberProductDetailsActivity.class, intent).setup().get();
        // The visible bottom bar shows that the product has loaded. For an unknown skuNo the bar
        // stays GONE, so that case is built without this helper, whose wait would not be met.
        MallTestSupport.await(() -> activity.findViewById(R.id.pay_member_details_bottom_rel).getVisibility() == View.VISIBLE);
        MallTestSupport.settle();
        return activity;
    }

    @Test
    public void buyingAMembershipOpensTheCashierForItsOrder() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        PayMemberProductListActivity products = Robolectric.buildActivity(PayMemberProductListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayMemberProductListActivity.class)).setup().get();
        RecyclerView list = products.findViewById(R.id.paymember_rv);
        // Three products are expected. settle lets the rows be laid out, so getChildAt(0) returns
        // the first row rather than null.
        MallTestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        MallTestSupport.settle();
        View first = list.getChildAt(0);
        assertEquals("PLUS会员月卡", text(first, R.id.item_pay_product_name_tv));
        assertEquals("首月0元使用", text(first, R.id.item_pay_product_note_tv));
        first.performClick();
        // getNextStartedActivity removes the intent it returns, so each started screen is taken
        // and checked once.
        Intent next = shadowOf(products).getNextStartedActivity();
        assertEquals("PLUS-M-01", next.getStringExtra("skuNo"));

        PayMemberProductDetailsActivity activity = details(next);
        assertEquals("PLUS会员月卡", text(activity, R.id.pay_member_details_product_name_tv));
        assertEquals("¥19.90", text(activity, R.id.pay_member_details_allprice_tv));
        View buy = activity.findViewById(R.id.pay_member_details_fastbuy_tv);
        buy.performClick();
        // Without the agreement the tap is refused on the screen itself: the toast is read with no
        // wait, and no screen is started.
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.pay_member_details_remake).performClick();
        // Runs the click's posted work so the agreement dialog fragment has been added and can be
        // found by its tag.
        ShadowLooper.idleMainLooper();
        RegisterRemakeDialogFragment agreement = (RegisterRemakeDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("RegisterRemakeDialogFragment");
        ((AlertDialog) agreement.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Moves the clock on a second, as between two taps of a user, so the next buy tap is not
        // dropped as a quick repeat.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        buy.performClick();
        // peek leaves the intent in place, so the getNextStartedActivity below still returns the
        // cashier's intent.
        MallTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent cashier = shadowOf(activity).getNextStartedActivity();
        assertEquals(CashierDeskActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier's INTENT_PAY_TOTAL extra carries the order's payMainNo, which is how the
        // stored order is found.
        JsonObject order = server.store().find("orders", "payMainNo", cashier.getStringExtra(CashierDeskActivity.INTENT_PAY_TOTAL));
        assertEquals("cu-1001", order.get("customerUuid").getAsString());
        assertEquals("PLUS-M-01", order.getAsJsonArray("detailList").get(0).getAsJsonObject().get("skuNo").getAsString());
        // The price passed on is the plain amount 19.90, without the currency sign the detail
        // screen shows.
        assertEquals("19.90", cashier.getStringExtra(CashierDeskActivity.INTENT_PAY_PRICE));
        assertEquals("1", cashier.getStringExtra(CashierDeskActivity.INTENT_PAY_STATE));
        assertEquals(order.get("orderId").getAsString(), cashier.getStringExtra("orderId"));
        assertEquals("1", order.get("state").getAsString());
    }

    @Test
    public void offSaleUnknownAndRepricedProductsCannotBeBought() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        Intent offSale = new Intent(RuntimeEnvironment.getApplication(), PayMemberProductDetailsActivity.class).putExtra("skuNo", "PLUS-Y-00");
        PayMemberProductDetailsActivity activity = details(offSale);
        // An off-sale product still loads, so details() returns, but its buy button cannot be
        // clicked.
        assertFalse(activity.findViewById(R.id.pay_member_details_fastbuy_tv).isClickable());

        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), PayMemberProductDetailsActivity.class).putExtra("skuNo", "PLUS-X");
        // Built directly rather than through details(), because its bottom bar never becomes
        // visible.
        PayMemberProductDetailsActivity missing = Robolectric.buildActivity(PayMemberProductDetailsActivity.class, unknown).setup().get();
        MallTestSupport.await(() -> "商品不存在(1)".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, missing.findViewById(R.id.pay_member_details_bottom_rel).getVisibility());

        // The price changed after the page loaded: the order is refused.
        PayMemberProductDetailsActivity stale = details(new Intent(RuntimeEnvironment.getApplication(),
                PayMemberProductDetailsActivity.class).putExtra("skuNo", "PLUS-Q-01"));
        // find returns the stored object itself, so changing it in place is enough for the next
        // order request to meet 59.00.
        server.store().find("plusProducts", "skuNo", "PLUS-Q-01").addProperty("salePrice", "59.00");
        stale.findViewById(R.id.pay_member_details_remake).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ((RegisterRemakeDialogFragment) stale.getSupportFragmentManager().findFragmentByTag("RegisterRemakeDialogFragment"))
                .getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        stale.findViewById(R.id.pay_member_details_fastbuy_tv).performClick();
        // The agreement is confirmed first, so this refusal comes from the price check and not
        // from the local agreement check.
        MallTestSupport.await(() -> "商品价格已变动，请重新下单(1)".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(stale).getNextStartedActivity());
    }
}
