package com.fenvavex.mall.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.MaintenancePlanActivity;
import com.fenvavex.mall.mine.MyOrderActivity;
import com.fenvavex.mall.search.WebViewActivity;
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
 * An order's detail (J2) with its agreement page, and the actions it offers: cancel (J3),
 * extend and confirm receipt (J5); an order the server does not know.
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
        MallTestSupport.logIn("13800000001", "abc123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity1.class)
                .putExtra("orderType", orderTitle).putExtra("tabSelect", 0).putExtra("order_id", orderUuid);
        OrderDetailActivity1 activity = Robolectric.buildActivity(OrderDetailActivity1.class, intent).setup().get();
        MallTestSupport.settle();
        return activity;
    }

    /** The text of a view of the detail's rows, laid out on a phone-sized screen. */
    private static String text(OrderDetailActivity1 activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static View view(OrderDetailActivity1 activity, int id) {
        RecyclerView rows = activity.findViewById(R.id.recycler_view_order_detail);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        View view = rows.findViewById(id);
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
        assertEquals("评价订单", text(activity, R.id.btn_right_detail));

        view(activity, R.id.tv_agreement_btn).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://m.shop.example/pages/protocolWater.html?orderId=202501051000000012", agreement.getStringExtra("url"));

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
        activity.findViewById(R.id.btn_center_detail).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        MallTestSupport.await(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("12", server.store().find("orders", "uuid", "ord-1001-10").get("state").getAsString());
    }

    @Test
    public void extendsReceiptOnceThenConfirmsIt() throws Exception {
        OrderDetailActivity1 activity = open("我的订单", "ord-1001-04");
        assertEquals("待收货", text(activity, R.id.order_status));
        TextView extend = activity.findViewById(R.id.btn_wxjh_detail);
        assertEquals("延长收货", extend.getText().toString());
        extend.performClick();
        MallTestSupport.settle();
        MessageDialog dialog = null;
        for (BaseDialog shown : BaseDialog.getRunningDialogList()) {
            if (shown instanceof MessageDialog) {
                dialog = (MessageDialog) shown;
            }
        }
        dialog.getDialogImpl().btnSelectPositive.performClick();
        MallTestSupport.await(() -> "延长收货成功！".equals(ShadowToast.getTextOfLatestToast()));
        MallTestSupport.await(() -> extend.getVisibility() == View.GONE);

        activity.findViewById(R.id.btn_right_detail).performClick();
        MallTestSupport.await(() -> "收货成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MyOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOrderOfAnotherUserIsNotShown() throws Exception {
        OrderDetailActivity1 activity = open("我的订单", "ord-1002-01");
        assertEquals("订单不存在(1)", ((TextView) activity.findViewById(R.id.status_error_text)).getText().toString());
        assertTrue(activity.findViewById(R.id.status_error_text).isShown());
    }
}
