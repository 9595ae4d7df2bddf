/*
 * Exercises the order detail screen and the screens it leads to, against an in-process mall server
 * shared by every test of the class. Each detail test goes through open, which logs in as the
 * first seeded user, builds the activity from an intent carrying the order title, a tab and the
 * order uuid, and lets pending work settle. Texts are read through view, which lays out the
 * detail's rows first. A click is followed by taking the next started intent from the activity's
 * shadow and, where needed, building that activity from it. Tests change order, plan and user
 * records in the shared store, and the last test restores the customer type it changed.
 */
package com.fenvavex.mall.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.ShownTexts;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.ExpressActivity;
import com.fenvavex.mall.mine.MaintenancePlanActivity;
import com.fenvavex.mall.mine.MyOrderActivity;
import com.fenvavex.mall.mine.Screens;
import com.fenvavex.mall.mine.ValetOrdersActivity;
import com.fenvavex.mall.search.WebViewActivity;
import com.google.gson.JsonObject;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An order's detail with its agreement page, and the actions it offers: cancel,
 * extend and confirm receipt, track the parcel, a lease's maintenance plan and
 * valet order; an order the server does not know.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivity1Test {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    /** Opens the detail as OrderDetailActivity1.startActionActivity does, as zhangsan. */
    private static OrderDetailActivity1 open(String orderTitle, String orderUuid) throws Exception {
        // Logging in on every open gives each detail test the same session, whatever ran before
        // it.
        MallTestSupport.logIn("13800000001", "abc123456");
        // The extras are the order title, tab index 0 and the order's uuid; the displayed order
        // number differs from the uuid and is never passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity1.class)
                .putExtra("orderType", orderTitle).putExtra("tabSelect", 0).putExtra("order_id", orderUuid);
        OrderDetailActivity1 activity = Robolectric.buildActivity(OrderDetailActivity1.class, intent).setup().get();
        // settle lets the detail's load reply be applied before the caller reads any view.
        MallTestSupport.settle();
        return activity;
    }

    /** The text of a view of the detail's rows, laid out on a phone-sized screen. */
    private static String text(OrderDetailActivity1 activity, int id) {
        // The cast throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static View view(OrderDetailActivity1 activity, int id) {
        // A RecyclerView that has never been measured binds no rows, so the rows would hold no
        // views to find.
        RecyclerView rows = activity.findViewById(R.id.recycler_view_order_detail);
        // Exactly 1080 wide with up to 20000 high lets the list grow to its content, so rows below
        // a phone screen's height are bound too.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        View view = rows.findViewById(id);
        // Ids found in no row fall back to a lookup on the whole activity.
        return view != null ? view : activity.findViewById(id);
    }

    @Test
    public void showsALeaseOrderAndItsAgreement() throws Exception {
        OrderDetailActivity1 activity = open("租赁订单", "ord-1001-12");
        assertEquals("交易成功", text(activity, R.id.order_status));
        assertEquals("订单编号：202501051000000012", text(activity, R.id.tv_order_num));
        assertEquals("清泉 RO反渗透净水器 600G", text(activity, R.id.name));
        assertEquals("x  2", text(activity, R.id.num));
        assertEquals("张三", text(activity, R.id.tv_logistics_user));
        assertEquals("清泉净水官方店", text(activity, R.id.tv_store_name));
        assertEquals("发票种类:  公司", text(activity, R.id.tv_invoice_species));
        assertEquals("发票抬头:  清泉净水科技有限公司", text(activity, R.id.tv_invoice_head));
        assertEquals("发票状态:  已开票", text(activity, R.id.tv_invoice_state));
        assertEquals("发票内容:  商品明细", text(activity, R.id.tv_invoice_content));
        // The platform DownloadManager queues a request, and Robolectric's shadow records it, so
        // request 0 is the one from this click.
        view(activity, R.id.tv_download_invoice).performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("https://files.example/invoice/202501051000000012.pdf",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals("评价订单", text(activity, R.id.btn_right_detail));

        // The agreement page opens in WebViewActivity with the order number, not the uuid, as its
        // query parameter.
        view(activity, R.id.tv_agreement_btn).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://m.shop.example/pages/protocolWater.html?orderId=202501051000000012", agreement.getStringExtra("url"));

        // On this lease order btn_wxjh_detail opens the maintenance plan with the order uuid; on
        // an order awaiting receipt the same id carries the extend action.
        activity.findViewById(R.id.btn_wxjh_detail).performClick();
        Intent plan = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaintenancePlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("ord-1001-12", plan.getStringExtra("order_id"));
    }

    @Test
    public void cancelsAnUnpaidOrder() throws Exception {
        OrderDetailActivity1 activity = open("我的订单", "ord-1001-10");
        assertEquals("待付款", text(activity, R.id.order_status));
        assertEquals("取消订单", text(activity, R.id.btn_center_detail));
        // The cancel click opens a picker dialog, and its picker_submit confirms the cancellation.
        activity.findViewById(R.id.btn_center_detail).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        MallTestSupport.await(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), list.getComponent().getClassName());
        // The store is checked as well as the toast: the cancelled order's state is stored as
        // "12".
        assertEquals("12", server.store().find("orders", "uuid", "ord-1001-10").get("state").getAsString());
    }

    @Test
    public void extendsReceiptOnceThenConfirmsIt() throws Exception {
        OrderDetailActivity1 activity = open("我的订单", "ord-1001-04");
        assertEquals("待收货", text(activity, R.id.order_status));
        // The same view that opens the maintenance plan on a lease order reads as the extend
        // action here.
        TextView extend = activity.findViewById(R.id.btn_wxjh_detail);
        assertEquals("延长收货", extend.getText().toString());
        // The extend confirmation is a DialogX MessageDialog, not a platform dialog, so it cannot
        // be fetched through ShadowDialog.
        extend.performClick();
        MallTestSupport.settle();
        MessageDialog dialog = null;
        // Walks DialogX's running dialogs; if several MessageDialogs are shown, the last one in
        // the list is used.
        for (BaseDialog shown : BaseDialog.getRunningDialogList()) {
            if (shown instanceof MessageDialog) {
                dialog = (MessageDialog) shown;
            }
        }
        dialog.getDialogImpl().btnSelectPositive.performClick();
        MallTestSupport.await(() -> "延长收货成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Receipt can be extended only once: after success the button is hidden.
        MallTestSupport.await(() -> extend.getVisibility() == View.GONE);

        // btn_right_detail confirms receipt, and success sends the user back to MyOrderActivity.
        activity.findViewById(R.id.btn_right_detail).performClick();
        MallTestSupport.await(() -> "收货成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MyOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOrderOfAnotherUserIsNotShown() throws Exception {
        // ord-1002-01 belongs to the second user, so the server refuses it; the screen shows the
        // error text, suffixed "(1)", in its status view instead of a detail.
        OrderDetailActivity1 activity = open("我的订单", "ord-1002-01");
        assertEquals("订单不存在(1)", ((TextView) activity.findViewById(R.id.status_error_text)).getText().toString());
        assertTrue(activity.findViewById(R.id.status_error_text).isShown());
    }

    @Test
    public void tracksTheParcelOfAnOrderOrAnAfterSale() throws Exception {
        // A shipped order whose center button is the parcel-tracking action.
        OrderDetailActivity1 detail = open("我的订单", "ord-1001-05");
        TextView track = detail.findViewById(R.id.btn_center_detail);
        assertEquals("查看物流", track.getText().toString());
        track.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExpressActivity.class.getName(), next.getComponent().getClassName());
        ExpressActivity express = Robolectric.buildActivity(ExpressActivity.class, next).setup().get();
        RecyclerView steps = express.findViewById(R.id.recycler_view_express);
        // The parcel of this order has two tracking steps.
        MallTestSupport.await(() -> Screens.rows(steps) == 2);
        assertEquals("快递单号：ZT7800000000105", ShownTexts.text(express, R.id.ship_num_content));
        assertEquals("快递公司：中通快递", ShownTexts.text(express, R.id.ship_resource_content));
        assertEquals("物流状态：运输中", ShownTexts.text(express, R.id.iv_new_express_state));

        // The after-sales list opens it with the after-sale's number.
        Intent afterSale = new Intent(RuntimeEnvironment.getApplication(), ExpressActivity.class)
                .putExtra("order_id", "AS20250420150005").putExtra("isAfter", true);
        // With isAfter true the screen looks up the parcel by the after-sale number, and no
        // login-specific order uuid is needed.
        ExpressActivity returned = Robolectric.buildActivity(ExpressActivity.class, afterSale).setup().get();
        // endsWith skips the label prefix and keeps polling until the reply has replaced the
        // initial text.
        MallTestSupport.await(() -> ShownTexts.text(returned, R.id.ship_num_content).endsWith("SF1400000003001"));
        assertEquals("快递公司：顺丰速运", ShownTexts.text(returned, R.id.ship_resource_content));

        // An order not shipped yet has no parcel.
        Intent unshipped = new Intent(RuntimeEnvironment.getApplication(), ExpressActivity.class)
                .putExtra("order_id", "202505281420000003");
        ExpressActivity none = Robolectric.buildActivity(ExpressActivity.class, unshipped).setup().get();
        // The order number of an order that has not shipped gets no parcel, and the no-data view
        // is shown instead of steps.
        MallTestSupport.await(() -> none.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void asksForALeaseMaintenanceEarly() throws Exception {
        // The plan screen is opened directly with the lease order's uuid, the same extra the
        // detail's button passes.
        MallTestSupport.logIn("13800000001", "abc123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintenancePlanActivity.class)
                .putExtra("order_id", "ord-1001-12");
        MaintenancePlanActivity plans = Robolectric.buildActivity(MaintenancePlanActivity.class, intent).setup().get();
        RecyclerView list = plans.findViewById(R.id.plan_rv);
        // Three plan rows: row 0 is done and hides its action area, while row 1 is still open and
        // offers it.
        MallTestSupport.await(() -> Screens.rows(list) == 3);
        View done = Screens.row(list, 0);
        assertEquals("状态:已完成", ShownTexts.text(done, R.id.item_plan_state_tv));
        assertEquals(View.GONE, done.findViewById(R.id.item_plan_linear).getVisibility());
        View next = Screens.row(list, 1);
        assertEquals("状态:未完成", ShownTexts.text(next, R.id.item_plan_state_tv));
        assertEquals("2025-07-05", ShownTexts.text(next, R.id.item_plan_time_tv));
        next.findViewById(R.id.item_plan_tv).performClick();
        // method_two is the dialog's second option; picking it files the early maintenance, after
        // which row 1 hides its action area and plan lp-1001-12-2 is stored with bxState "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.method_two).performClick();
        MallTestSupport.await(() -> Screens.row(list, 1).findViewById(R.id.item_plan_linear).getVisibility() == View.GONE);
        assertEquals("1", server.store().find("leasePlans", "uuid", "lp-1001-12-2").get("bxState").getAsString());
    }

    /** A partner (customer type 3) orders a lease order's units for a customer, at most the units bought. */
    @Test
    public void ordersLeaseUnitsForACustomer() throws Exception {
        // Customer type "3" turns the first user into a partner on the shared record, which is
        // what makes the valet button appear.
        JsonObject user = server.store().find("users", "uuid", "cu-1001");
        user.addProperty("customerType", "3");
        try {
            // The line of ord-1001-13 has one unit that can still be ordered for a customer.
            OrderDetailActivity1 detail = open("租赁订单", "ord-1001-13");
            TextView valet = detail.findViewById(R.id.btn_dkxd_detail);
            assertEquals(View.VISIBLE, valet.getVisibility());
            assertEquals("代客下单", valet.getText().toString());
            valet.performClick();
            ValetOrdersActivity form = Robolectric.buildActivity(ValetOrdersActivity.class,
                    shadowOf(detail).getNextStartedActivity()).setup().get();
            ((TextView) form.findViewById(R.id.valet_num_ed)).setText("2");
            ((TextView) form.findViewById(R.id.valet_link_ed)).setText("王先生");
            ((TextView) form.findViewById(R.id.valet_linktel_ed)).setText("13912345678");
            ((TextView) form.findViewById(R.id.valet_details_address_ed)).setText("滨河大道88号海风大厦");
            // Each of these rows opens a picker, and submitting its default choice fills the
            // address, service date and service time.
            for (int row : new int[]{R.id.valet_address_rel, R.id.valet_service_data_rel, R.id.valet_service_time_rel}) {
                form.findViewById(row).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
            }
            form.findViewById(R.id.valet_save_tv).performClick();
            // Asked for 2 with only 1 unit left, the form refuses at once; the toast is asserted
            // with no wait, so this check runs before any request.
            assertEquals("请输入正确的数量,最多1件", ShadowToast.getTextOfLatestToast());

            ((TextView) form.findViewById(R.id.valet_num_ed)).setText("1");
            form.findViewById(R.id.valet_save_tv).performClick();
            MallTestSupport.await(() -> "代客下单成功".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(form.isFinishing());
            // dkedNum counts the units of the line already ordered for customers; after this order
            // it is 1.
            JsonObject line = server.store().find("orders", "uuid", "ord-1001-13")
                    .getAsJsonArray("detailList").get(0).getAsJsonObject();
            assertEquals(1, line.get("dkedNum").getAsInt());
            // Every unit is ordered now: the detail no longer offers it.
            assertEquals(View.GONE, open("租赁订单", "ord-1001-13").findViewById(R.id.btn_dkxd_detail).getVisibility());
        } finally {
            // In finally, so a failed assert cannot leave the shared user as a partner for later
            // tests.
            user.addProperty("customerType", "0");
        }
    }
}
