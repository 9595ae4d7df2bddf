/*
 * Drives ConfirmOrderActivity1, InvoiceInfoActivity and CashierDeskActivity under Robolectric
 * against one MallServer that is started once for the whole class. Each test asserts both the
 * screens' texts and the orders, coupons, users and groups left in the server's store. A test logs
 * in, then opens the confirmation through confirm with the extras a real starter passes. It
 * follows each started intent by taking it from the activity's shadow and building the next screen
 * by hand. The server and its store are shared, so tests compare against counts taken at their
 * start, restore any operation handler they replace in a finally block, and change the store only
 * while holding its monitor.
 */
package com.fenvavex.mall.cart;

import static com.fenvavex.mall.ShownTexts.find;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.cart.InvoiceModel;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.HttpManager;
import com.fenvavex.mall.cart.ui.activity.ConfirmOrderActivity1;
import com.fenvavex.mall.home.ui.activity.GrouponResultActivity;
import com.fenvavex.mall.mine.MyOrderActivity;
import com.fenvavex.mall.mine.PaySuccessActivity;
import com.fenvavex.mall.mine.Screens;
import com.fenvavex.mall.mine.ui.activity.CashierDeskActivity;
import com.fenvavex.mall.mine.ui.activity.PeasActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import mallserver.MallServer;
import mallserver.Op;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Checkout from the cart, from buy-now and from a group buy, with the platform coupon, the
 * invoice and the extended-warranty serial check, then the cashier: the pay
 * stand-ins answer unpaid, so the order stays unpaid and the app goes to the order list; an order
 * with nothing left to pay goes to PaySuccessActivity. The rules: a refused invoice title, a full
 * group (at confirmation and at the cashier), a too old purchase date, a frozen account.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivity1Test {

    /**
     * Shared by every test in the class, so orders, coupons and bean balances one test changes are
     * still there for the tests that run after it.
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


    /** Lays the list out tall enough for every row (a list lays out only the rows that fit). */
    private static void tall(View list) {
        // A fixed width of 1080 and a height of 6000 are forced with EXACTLY specs. The
        // RecyclerView then binds far more rows than a real screen would, so findViewById and
        // getChildAt can reach rows below the fold.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    /** Opens the confirmation with the extras its starter passes and waits for the total. */
    private static ConfirmOrderActivity1 confirm(Intent intent) throws Exception {
        // The caller's intent carries only extras. Setting the class here lets one helper serve
        // the cart, buy-now and group-buy starts.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ConfirmOrderActivity1.class);
        ConfirmOrderActivity1 activity = Robolectric.buildActivity(ConfirmOrderActivity1.class, intent).setup().get();
        // The total is filled in only after the server's order preview comes back. A text starting
        // with "¥" marks the point where the screen is usable.
        MallTestSupport.await(() -> text(activity, R.id.tv_total_money).startsWith("¥"));
        return activity;
    }

    /** The extras ProductDetailsActivity's SKU sheet (SkuFragment.buy) passes for buy-now / a group buy. */
    private static Intent buyNow(String productUuid, String skuNo, String storeUuid) {
        // Every value is a String extra, including the quantity "1" and the product type "01". A
        // caller can still overwrite any of them afterwards; putExtra replaces an existing key.
        return new Intent().putExtra("skuNo", skuNo).putExtra("buyNumber", "1").putExtra("item_uid", productUuid)
                .putExtra("productType", "01").putExtra("specialType", "00").putExtra("store_id", storeUuid)
                .putExtra("productPromotion", "");
    }

    /** Waits until the cashier has handed the payment to the pay plugin. */
    private static void awaitHandedOver(CashierDeskActivity desk) throws Exception {
        // The cashier has no public signal for the hand-off, so its private isBack flag is read
        // reflectively and polled until it turns true.
        java.lang.reflect.Field handedOver = CashierDeskActivity.class.getDeclaredField("isBack");
        handedOver.setAccessible(true);
        MallTestSupport.await(() -> {
            try {
                return handedOver.getBoolean(desk);
            } catch (IllegalAccessException e) {
                // Reflection failures are rethrown as an AssertionError, so a renamed or
                // inaccessible field fails the test instead of hanging the wait.
                throw new AssertionError(e);
            }
        });
    }

    /** Opens the invoice screen (on the VAT form) and waits until the qualification allows confirming. */
    private static ActivityController<InvoiceInfoActivity> vatInvoice(Intent invoice) throws Exception {
        ActivityController<InvoiceInfoActivity> controller = Robolectric.buildActivity(InvoiceInfoActivity.class, invoice).setup();
        InvoiceInfoActivity screen = controller.get();
        // The save button belongs to a form that is attached later, so findViewById can return
        // null at first. The wait also requires the label "确认", which the button shows only once
        // the qualification reply allows confirming.
        MallTestSupport.await(() -> screen.findViewById(R.id.special_save_btn) != null && "确认".equals(text(screen, R.id.special_save_btn)));
        return controller;
    }

    /** The stand-in's own handler of an operation, to hand back to after a test's replacement. */
    private static Op registeredOp(String name) throws ReflectiveOperationException {
        // Reads the server's private ops map. A test that installs its own handler with userOp can
        // then put the registered one back, and later tests in the class see the normal behaviour.
        java.lang.reflect.Field opsField = MallServer.class.getDeclaredField("ops");
        opsField.setAccessible(true);
        return ((java.util.Map<String, Op>) opsField.get(server)).get(name);
    }

    private static List<JsonObject> orders(String customerUuid) {
        // Reads under the store's monitor, the same lock the tests hold when they change the
        // store.
        synchronized (server.store()) {
            return server.store().findAll("orders", "customerUuid", customerUuid);
        }
    }

    @Test
    public void cartCheckoutPlacesUnpaidOrdersAndTheCashierTakesTheUnpaidPath() throws Exception {
        // Logging in is per test because tests switch between accounts. One test ends logged in as
        // another customer.
        MallTestSupport.logIn("13800000001", "abc123456");
        // The count before checkout is taken so the assertion below holds no matter how many
        // orders earlier tests left for this customer.
        int before = orders("cu-1001").size();
        // The two cart lines are joined by a comma in one item_uid extra. productTypeList gives
        // one type per line, in the same order.
        Intent fromCart = new Intent().putExtra("item_uid", "st-01_pr-2003_S2003-1,st-01_pr-2008_S2008-1")
                .putExtra("store_id", "st-01_01").putStringArrayListExtra("productTypeList", new ArrayList<>(Arrays.asList("01", "01")));
        ConfirmOrderActivity1 activity = confirm(fromCart);
        // Expected values: ¥5697.00 before any coupon, across 3 pieces.
        assertEquals("¥5697.00", text(activity, R.id.tv_total_money));
        assertEquals("共3件", text(activity, R.id.tv_total_number));
        MallTestSupport.await(() -> activity.findViewById(R.id.tv_order_shipping_people) != null);
        assertEquals("张三", text(activity, R.id.tv_order_shipping_people));

        // The platform coupon the user holds (5 yuan off): the total follows.
        tall(activity.findViewById(R.id.recycler_view_confirm_order));
        // The coupon dialog is a fragment. It is found by its tag, "storeCouponFragment", after
        // settle lets the transaction run.
        activity.findViewById(R.id.cl_plat_coupons).performClick();
        MallTestSupport.settle();
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("storeCouponFragment").getView();
        RecyclerView coupons = dialog.findViewById(R.id.dialog_promotion_rv);
        tall(coupons);
        // The first row's image toggles that coupon. The dialog's button then applies the choice.
        coupons.getChildAt(0).findViewById(R.id.dialog_coupon_img).performClick();
        dialog.findViewById(R.id.dialog_promotion_btn).performClick();
        // 5697.00 minus the 5-yuan coupon gives 5692.00. The wait covers the reload of the order
        // preview that the choice triggers.
        MallTestSupport.await(() -> text(activity, R.id.tv_total_money).equals("¥5692.00"));

        // The invoice: a company title the stand-in refuses, then a personal e-invoice.
        activity.findViewById(R.id.tv_invoice_info).performClick();
        // getNextStartedActivity consumes the recorded intent, so it is fetched once and reused
        // for both invoice screens built below.
        Intent invoice = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvoiceInfoActivity.class.getName(), invoice.getComponent().getClassName());
        InvoiceModel company = new InvoiceModel();
        company.setInvoiceCate("公司");
        // Copying the invoice intent and adding a model whose category is "公司" opens the screen on
        // the company form, not the personal one.
        Intent asCompany = new Intent(invoice).putExtra(InvoiceInfoActivity.INTENT_KEY_MODEL, company);
        InvoiceInfoActivity refused = Robolectric.buildActivity(InvoiceInfoActivity.class, asCompany).setup().get();
        // The form is a fragment added when the screen's invoice reply arrives.
        MallTestSupport.await(() -> refused.findViewById(R.id.plain_company_ed) != null);
        ((EditText) refused.findViewById(R.id.plain_company_ed)).setText("1234");
        ((EditText) refused.findViewById(R.id.plain_identification_ed)).setText("91440300MA5FXXXX1X");
        ((EditText) refused.findViewById(R.id.plain_email_ed)).setText("zhangsan@mall.example");
        refused.findViewById(R.id.plain_save_btn).performClick();
        // The refusal comes back asynchronously as a toast, so the test waits for the exact
        // message instead of asserting right away.
        MallTestSupport.await(() -> "请填写正确的单位名称".equals(ShadowToast.getTextOfLatestToast()));
        // The untouched intent opens the personal e-invoice form.
        InvoiceInfoActivity personal = Robolectric.buildActivity(InvoiceInfoActivity.class, invoice).setup().get();
        MallTestSupport.await(() -> personal.findViewById(R.id.plain_username_ed) != null);
        ((EditText) personal.findViewById(R.id.plain_username_ed)).setText("张三");
        ((EditText) personal.findViewById(R.id.plain_email_ed)).setText("zhangsan@mall.example");
        personal.findViewById(R.id.plain_save_btn).performClick();
        // The screen finishes only after a successful save. Waiting on isFinishing confirms that
        // the invoice was accepted.
        MallTestSupport.await(personal::isFinishing);

        activity.findViewById(R.id.tv_btn_confirm_order).performClick();
        // Order creation runs on the server. Polling the store until one more order appears avoids
        // racing the request.
        MallTestSupport.await(() -> orders("cu-1001").size() == before + 1);
        // The new order is read at index before, the first position past the count taken at the
        // start of the test.
        JsonObject order = orders("cu-1001").get(before);
        assertEquals("1", Op.str(order, "state"));
        assertEquals("5692.00", Op.str(order, "payMoney"));
        // The coupon's stored state must change once the order uses it.
        assertEquals("2", Op.str(server.store().find("coupons", "uuid", "coupon-0001"), "state"));
        assertEquals("张三", Op.str(order, "invoiceTitlec"));
        assertEquals("商品明细", Op.str(order, "invoiceContentc"));
        // After checkout, exactly one cart entry is left for this customer.
        assertEquals(1, server.store().findAll("carts", "customerUuid", "cu-1001").size());
        // The cashier starts only after the order reply arrives. peekNextStartedActivity waits
        // without consuming the intent, and getNextStartedActivity then takes it.
        MallTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(activity).getNextStartedActivity();
        assertEquals(CashierDeskActivity.class.getName(), cashier.getComponent().getClassName());
        // INTENT_PAY_TOTAL carries the order's payMainNo, not an amount. The cashier uses it to
        // look up what to pay.
        assertEquals(Op.str(order, "payMainNo"), cashier.getStringExtra(CashierDeskActivity.INTENT_PAY_TOTAL));

        // Pay by WeChat (the default): the pay plugin answers unpaid; back on the cashier the
        // check finds the order unpaid and opens the order list.
        ActivityController<CashierDeskActivity> controller = Robolectric.buildActivity(CashierDeskActivity.class, cashier).setup();
        CashierDeskActivity desk = controller.get();
        // The cashier shows the same 5692.00 that the confirmation computed.
        assertEquals("¥5692.00", text(desk, R.id.tv_order_count));
        desk.findViewById(R.id.tv_btn_pay).performClick();
        awaitHandedOver(desk);
        // Pausing and resuming mimics the user coming back from the pay app. As the assertions
        // show, this is when the cashier checks the order and, finding it unpaid, finishes and
        // opens the order list.
        controller.pause().resume();
        MallTestSupport.await(desk::isFinishing);
        Intent list = shadowOf(desk).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("我的订单", list.getStringExtra("title"));
        // The order's state is still "1" after the round trip.
        assertEquals("1", Op.str(order, "state"));
    }

    @Test
    public void theVatInvoiceOutlivesARotationAndLeavingAndCarriesItsReceiver() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        ConfirmOrderActivity1 activity = confirm(buyNow("pr-2009", "S2009-1", "st-01"));
        RecyclerView rows = activity.findViewById(R.id.recycler_view_confirm_order);
        tall(rows);
        rows.findViewById(R.id.tv_invoice_info).performClick();
        Intent invoice = shadowOf(activity).getNextStartedActivity();
        // A store that offers only the VAT invoice; the user's qualification is audited.
        com.fenvavex.dev_business.model.cart.CartManagerModel vatOnly = (com.fenvavex.dev_business.model.cart.CartManagerModel) invoice.getSerializableExtra(InvoiceInfoActivity.INTENT_KEY);
        vatOnly.setInvoiceType(new String[]{"增值税专票"});
        invoice.putExtra(InvoiceInfoActivity.INTENT_KEY, vatOnly);

        // The screen turns while the VAT form is shown.
        vatInvoice(invoice).recreate();
        MallTestSupport.settle();

        // Confirmed, then left before the check's reply (held until then): the order still takes the invoice.
        Op real = registeredOp("checkInvoice");
        // A one-count latch holds the checkInvoice reply until the screen has been destroyed. This
        // simulates the user leaving before the server answers.
        java.util.concurrent.CountDownLatch gone = new java.util.concurrent.CountDownLatch(1);
        server.userOp("checkInvoice", (store, session, params) -> {
            try {
                // Blocks the server's handler thread, not the test thread. The test releases it
                // with countDown after destroying the screen.
                gone.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Once released, the handler delegates to the registered one, so the reply content is
            // unchanged.
            return real.handle(store, session, params);
        });
        // The adapter's invoice map is captured now. Entries are keyed by store uuid, and the map
        // is checked after the invoice screen is gone.
        java.util.Map<String, Object> invoices = ((com.fenvavex.mall.cart.adapter.ConfrimOrderAdapter1) rows.getAdapter()).getInvoiceHashMapInfo();
        try {
            ActivityController<InvoiceInfoActivity> left = vatInvoice(invoice);
            left.get().findViewById(R.id.special_save_btn).performClick();
            // Destroying the screen before releasing the latch makes the reply arrive after the
            // screen is gone. The map entry must still be filled.
            left.pause().stop().destroy();
            gone.countDown();
            MallTestSupport.await(() -> invoices.get("st-01") != null && "增值税专票".equals(((InvoiceModel) invoices.get("st-01")).getInvoiceType()));
            // No toast may appear for a reply that lands after the screen is destroyed.
            assertEquals(0, ShadowToast.shownToastCount());
        } finally {
            // A second countDown is a no-op if the latch is already at zero. It keeps the server
            // thread from staying blocked when the try fails early.
            gone.countDown();
            server.userOp("checkInvoice", real);
        }
        // The saved VAT invoice carries the receiver's phone and address along with its type.
        assertEquals("13800000001", ((InvoiceModel) invoices.get("st-01")).getInvoiceLinkerPhone());
        assertEquals("广东省深圳市福田区", ((InvoiceModel) invoices.get("st-01")).getInvoiceLinkerAddress());
    }

    @Test
    public void buyNowWithNothingLeftToPayGoesToPaySuccess() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        synchronized (server.store()) {
            // 5000 beans cover the whole 499.00 price, so nothing is left to pay.
            server.store().find("users", "uuid", "cu-1001").addProperty("goldBean", "5000.00");
        }
        ConfirmOrderActivity1 activity = confirm(buyNow("pr-2009", "S2009-1", "st-01"));
        // With the beans covering the full price, the total shows "¥0" with no decimals, unlike
        // the other totals.
        assertEquals("¥0", text(activity, R.id.tv_total_money));
        assertEquals("小哥金豆抵扣499.00元", text(activity, R.id.tv_gold_deduction));

        activity.findViewById(R.id.tv_btn_confirm_order).performClick();
        // With nothing to pay, confirming skips the cashier and starts PaySuccessActivity
        // directly.
        MallTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // The order is found by the orderId that the success screen is given.
        JsonObject order = server.store().find("orders", "orderId", next.getStringExtra(PaySuccessActivity.INTENT_PAY_ORDER_NO));
        assertEquals("4", Op.str(order, "state"));
        // 5000.00 minus the 499.00 deducted leaves 4501.00.
        assertEquals("4501.00", Op.str(server.store().find("users", "uuid", "cu-1001"), "goldBean"));
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        assertEquals("订单下单成功(派单中)", text(success, R.id.successful_note_tv));
        assertEquals(Op.str(order, "orderId"), text(success, R.id.successful_orderNo_tv));

        // The beans spent show in the gold beans' records.
        PeasActivity.startActionActivit(success, "flag_peas_gold");
        PeasActivity peas = Robolectric.buildActivity(PeasActivity.class, shadowOf(success).getNextStartedActivity()).setup().get();
        RecyclerView beans = peas.findViewById(R.id.recycler_view_peas);
        MallTestSupport.await(() -> Screens.rows(beans) > 0);
        View row = Screens.row(beans, 0);
        assertEquals("抵扣订单", text(row, R.id.tv_item_wallet_detail_type));
        // The expected amount starts with a space, as the row formats it.
        assertEquals(" 499.00", text(row, R.id.tv_item_wallet_detail_change_money));
    }

    @Test
    public void anItemWithAnOrdinarySpecOpensTheConfirmation() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        Op real = registeredOp("fastbuy");
        // The line carries its spec ("颜色", "白色") as a real server sends it: no price range.
        server.userOp("fastbuy", (store, session, params) -> {
            JsonObject reply = real.handle(store, session, params);
            JsonObject spec = new JsonObject();
            spec.addProperty("name", "颜色");
            spec.addProperty("value", "白色");
            com.google.gson.JsonArray specs = new com.google.gson.JsonArray();
            specs.add(spec);
            reply.getAsJsonArray("cartManagerList").get(0).getAsJsonObject().getAsJsonArray("cartManagerDetailList")
                    .get(0).getAsJsonObject().add("attrValues", specs);
            return reply;
        });
        try {
            ConfirmOrderActivity1 activity = confirm(buyNow("pr-2002", "S2002-1", "st-01"));
            View rows = activity.findViewById(R.id.recycler_view_confirm_order);
            // The list must be shown, not replaced by an error page, when a line carries a spec.
            assertTrue(rows.isShown());
            tall(rows);
            // The expected text ends with a space after the single "颜色:白色" pair.
            assertEquals("颜色:白色 ", text(rows, R.id.tv_product_size));
        } finally {
            server.userOp("fastbuy", real);
        }
    }

    @Test
    public void aFailedReloadAfterTheGoldBeanChoiceCanBeRetried() throws Exception {
        MallTestSupport.logIn("13900000002", "lisi2024");
        synchronized (server.store()) {
            // With only 100 beans, the bean option is present but does not cover the price, so
            // toggling it changes the order and forces a reload.
            server.store().find("users", "uuid", "cu-1002").addProperty("goldBean", "100.00");
        }
        ConfirmOrderActivity1 activity = confirm(buyNow("pr-2002", "S2002-1", "st-01"));
        View rows = activity.findViewById(R.id.recycler_view_confirm_order);
        tall(rows);

        // Turning the gold beans off reloads the order; the server cannot be reached.
        String address = System.getProperty(HttpManager.SERVER_PROPERTY);
        MallServer down = new MallServer();
        // A second server is started only to obtain an address and stopped at once. Requests to
        // that address then fail to connect, which is the unreachable-server case.
        System.setProperty(HttpManager.SERVER_PROPERTY, down.start());
        down.stop();
        try {
            // Tapping the bean switch reloads the order. The failed reload shows the error page's
            // retry button.
            rows.findViewById(R.id.iv_select_gold_bean).performClick();
            MallTestSupport.await(() -> activity.findViewById(R.id.status_error_retry).isShown());
        } finally {
            // The address is restored before retrying, so the retry reaches the shared server.
            System.setProperty(HttpManager.SERVER_PROPERTY, address);
        }

        // The retry brings the order back.
        activity.findViewById(R.id.status_error_retry).performClick();
        // The retry succeeds when the order list is shown again.
        MallTestSupport.await(rows::isShown);
    }

    @Test
    public void groupBuyJoinsAGroupAndTheRulesRefuse() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        // assemble_custype "2" with a group uuid and an activity uuid makes this a join of an
        // existing group.
        Intent join = buyNow("pr-2004", "S2004-1", "st-02").putExtra("assemble_custype", "2")
                .putExtra("orderAssembleUuid", "asm-12").putExtra("activityUuid", "act-groupon-1");
        ConfirmOrderActivity1 activity = confirm(join);
        assertEquals("¥999.00", text(activity, R.id.tv_total_money));
        activity.findViewById(R.id.tv_btn_confirm_order).performClick();
        MallTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(activity).getNextStartedActivity();
        assertEquals(CashierDeskActivity.class.getName(), cashier.getComponent().getClassName());
        // The group-buy type travels on to the cashier.
        assertEquals("2", cashier.getStringExtra("assemble_custype"));
        JsonObject order = server.store().find("orders", "payMainNo", cashier.getStringExtra(CashierDeskActivity.INTENT_PAY_TOTAL));
        // The created order records the group it joins.
        assertEquals("asm-12", Op.str(order, "orderAssUuid"));
        // The group filled up meanwhile: the cashier offers to change group or refund instead of paying.
        synchronized (server.store()) {
            // One more member fills the group after the order is placed, so the cashier's own
            // check must catch it.
            server.store().find("assembleGroups", "uuid", "asm-12").getAsJsonArray("members").add("cu-1002");
        }
        CashierDeskActivity desk = Robolectric.buildActivity(CashierDeskActivity.class, cashier).setup().get();
        desk.findViewById(R.id.tv_btn_pay).performClick();
        // The cashier refuses to pay into the full group and shows the fragment tagged
        // "DialogTest".
        MallTestSupport.await(() -> desk.getSupportFragmentManager().findFragmentByTag("DialogTest") != null);

        // A group with room: the wallet pays (billing: the test marks the order paid as its notice
        // would); back on the cashier the check finds it paid and opens the order's group result.
        ConfirmOrderActivity1 joining = confirm(buyNow("pr-2012", "S2012-1", "st-03").putExtra("assemble_custype", "2")
                .putExtra("orderAssembleUuid", "asm-13").putExtra("activityUuid", "act-groupon-1"));
        joining.findViewById(R.id.tv_btn_confirm_order).performClick();
        MallTestSupport.await(() -> shadowOf(joining).peekNextStartedActivity() != null);
        Intent pay = shadowOf(joining).getNextStartedActivity();
        ActivityController<CashierDeskActivity> paying = Robolectric.buildActivity(CashierDeskActivity.class, pay).setup();
        paying.get().findViewById(R.id.tv_btn_pay).performClick();
        // The test waits for the hand-off before marking the order paid, so the later check reads
        // the paid state.
        awaitHandedOver(paying.get());
        JsonObject paid = server.store().find("orders", "payMainNo", pay.getStringExtra(CashierDeskActivity.INTENT_PAY_TOTAL));
        synchronized (server.store()) {
            // Setting payTime stands for the payment notice. The cashier's check then treats the
            // order as paid.
            paid.addProperty("payTime", Op.now());
        }
        // Resuming after the hand-off runs the cashier's check, which opens the group result for a
        // paid group order.
        paying.pause().resume();
        MallTestSupport.await(paying.get()::isFinishing);
        Intent groupResult = shadowOf(paying.get()).getNextStartedActivity();
        assertEquals(GrouponResultActivity.class.getName(), groupResult.getComponent().getClassName());
        assertEquals(Op.str(paid, "orderId"), groupResult.getStringExtra("orderId"));
        RecyclerView rows = Robolectric.buildActivity(GrouponResultActivity.class, groupResult).setup().get().findViewById(R.id.recycler_view);
        // Laying out inside the wait re-lays the list on each poll, because the rows arrive only
        // with the reply.
        MallTestSupport.await(() -> {
            tall(rows);
            return find(rows, "美越 16升燃气热水器 零冷水") != null;
        });

        // A group that is already full refuses: the error page and the stand-in's message.
        Intent full = buyNow("pr-2002", "S2002-1", "st-01").putExtra("assemble_custype", "2")
                .putExtra("orderAssembleUuid", "asm-03").putExtra("activityUuid", "act-groupon-1");
        // This start does not use confirm, because with the group full the total never appears;
        // the test waits for the refusal toast instead.
        full.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ConfirmOrderActivity1.class);
        Robolectric.buildActivity(ConfirmOrderActivity1.class, full).setup();
        // The message is the server's own.
        MallTestSupport.await(() -> "该团已满员或已结束(1)".equals(ShadowToast.getTextOfLatestToast()));

        // Extended warranty: the scanned serial's purchase date is too old to insure.
        ConfirmOrderActivity1 warranty = confirm(buyNow("pr-2001", "S2001-1", "st-02"));
        // onActivityResult is protected, so it is called reflectively with the scanner's result,
        // as if the scan screen had returned.
        java.lang.reflect.Method result = ConfirmOrderActivity1.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        ZxingScanActivity scanner = Robolectric.buildActivity(ZxingScanActivity.class).setup().get();
        scanner.onScanQRCodeSuccess("BX20190101000000001"); // what the camera's scanner reports
        // The request code 200 is the one the confirmation handles for a scanned serial.
        result.invoke(warranty, 200, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        MallTestSupport.settle();
        warranty.findViewById(R.id.tv_btn_confirm_order).performClick();
        // The refusal is asserted without waiting, so the date check happens on the click itself
        // before any request.
        assertEquals("购机日期2019-01-01不满足，无法下单", ShadowToast.getTextOfLatestToast());

        // A frozen account may not order.
        MallTestSupport.logIn("13700000003", "wangwu888");
        int before = orders("cu-1003").size();
        ConfirmOrderActivity1 frozen = confirm(buyNow("pr-2013", "S2013-1", "st-03"));
        frozen.findViewById(R.id.tv_btn_confirm_order).performClick();
        assertEquals("账户冻结，不允许下单", ShadowToast.getTextOfLatestToast());
        MallTestSupport.settle();
        // Settling first lets any request finish. The unchanged count shows that no order was
        // created for the frozen account.
        assertEquals(before, orders("cu-1003").size());
    }

    @Test
    public void warrantyFormTakesTheScannedSerialAndItsBuyDate() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        // The purchase date is 30 days ago. The L keeps 30*24*3600*1000 = 2,592,000,000 ms from
        // overflowing an int, whose maximum is 2,147,483,647.
        String bought = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000));
        synchronized (server.store()) {
            JsonObject card = new JsonObject();
            card.addProperty("snCode", "RS20260101000000001");
            card.addProperty("productName", "清泉 60升电热水器 速热");
            card.addProperty("startTime", bought + " 00:00:00");
            server.store().list("warrantyCards").add(card);
            // An extended warranty (type 03) of its own: a seeded one would change others' counts.
            JsonObject product = server.store().find("products", "uuid", "pr-2013").deepCopy();
            product.addProperty("uuid", "pr-2015");
            product.addProperty("name", "清泉 热水器延保服务 2年");
            product.addProperty("productType", "03");
            product.getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("skuNo", "S2015-1");
            server.store().list("products").add(product);
        }
        // putExtra replaces the "01" that buyNow set, so the confirmation treats the item as
        // product type "03".
        ConfirmOrderActivity1 activity = confirm(buyNow("pr-2015", "S2015-1", "st-03").putExtra("productType", "03"));
        View rows = activity.findViewById(R.id.recycler_view_confirm_order);
        tall(rows);
        assertEquals(View.VISIBLE, rows.findViewById(R.id.cl_extended_warranty).getVisibility());

        // The scanned serial fills the form and its warranty record gives the buy date, locked.
        java.lang.reflect.Method result = ConfirmOrderActivity1.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        ZxingScanActivity scanner = Robolectric.buildActivity(ZxingScanActivity.class).setup().get();
        scanner.onScanQRCodeSuccess("RS20260101000000001");
        // Passes the scanned serial in as the scan screen's result, with the same request code
        // 200.
        result.invoke(activity, 200, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        MallTestSupport.settle();
        // The list is laid out again, because the form rows are rebound after the scan.
        tall(rows);
        assertEquals("RS20260101000000001", ((TextView) rows.findViewById(R.id.et_machine_model)).getText().toString());
        TextView buyDate = rows.findViewById(R.id.tv_buy_machine_date);
        assertEquals(bought, buyDate.getText().toString());
        // Tapping the locked date only shows a toast and does not open a picker.
        buyDate.performClick();
        assertEquals("购机日期不可修改", ShadowToast.getTextOfLatestToast());

        // The machine's type and brand are picked from the confirmation's lists.
        for (int id : new int[] {R.id.tv_machine_type, R.id.tv_brand}) {
            rows.findViewById(id).performClick();
            MallTestSupport.settle();
            // Submits each picker with whatever it shows. The next assertions give the values that
            // result.
            ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        }
        assertEquals("彩电", ((TextView) rows.findViewById(R.id.tv_machine_type)).getText().toString());
        assertEquals("海风", ((TextView) rows.findViewById(R.id.tv_brand)).getText().toString());

        // The date passes, so the order goes on to the form's own checks: the area comes first.
        activity.findViewById(R.id.tv_btn_confirm_order).performClick();
        // Ordering is refused at the first empty field the form checks, the area.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        MallTestSupport.settle(); // lets the click guard re-enable clicks for the next test
    }

    @Test
    public void alipayWithoutAPayRequestIsRefusedOnTheCashier() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        Op real = registeredOp("dahuaAppPay");
        // The replacement answers success with no payment data, which the cashier must refuse.
        server.userOp("dahuaAppPay", (store, session, params) -> mallserver.Reply.ok("成功"));
        try {
            // The cashier is opened directly with a payMainNo, a price and a state, with no order
            // behind it. The pay request is answered by the replaced handler.
            Intent cashier = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CashierDeskActivity.class)
                    .putExtra(CashierDeskActivity.INTENT_PAY_TOTAL, "pm-none").putExtra(CashierDeskActivity.INTENT_PAY_PRICE, "10.00")
                    .putExtra(CashierDeskActivity.INTENT_PAY_STATE, "1");
            CashierDeskActivity desk = Robolectric.buildActivity(CashierDeskActivity.class, cashier).setup().get();
            // Selecting the alipay radio button sends the payment through dahuaAppPay, the handler
            // replaced above.
            desk.findViewById(R.id.rb_pay_method_alipay).performClick();
            desk.findViewById(R.id.tv_btn_pay).performClick();
            MallTestSupport.await(() -> "获取支付签名参数失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.userOp("dahuaAppPay", real);
        }
    }
}
