/*
 * Drives ServiceOrderListByCustomerUuidActivity in both of its modes against a MallServer started
 * once for the class. The is_service_work extra chooses between cleaning orders and work orders.
 * Rows are read through Screens.row. Cancelling goes through an AlertDialog with a reason field,
 * and rating goes through WorkOrderEvaluationActivity. Each action is checked both by the toast
 * shown and by what the server's store then holds.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.mine.Screens.row;
import static com.fenvavex.mall.mine.Screens.rows;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_uikit.widget.RatingStar.RatingStarView;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.ShownTexts;
import com.fenvavex.mall.mine.ui.activity.OrderDetailActivity1;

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

/** Service orders: my cleaning orders and cancelling one; my work orders and rating one. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderJobTest {

    /**
     * Shared by both tests. The cancelled order and the stored comment remain in its store for the
     * rest of the class.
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

    /** The list as ServiceOrderListByCustomerUuidActivity.startActionActivit starts it, as zhangsan. */
    private static ServiceOrderListByCustomerUuidActivity open(boolean workOrders, int count) throws Exception {
        // Logs in before the screen is built, so the list loads this customer's orders. The wait
        // ends only when exactly count rows are there.
        MallTestSupport.logIn("13800000001", "abc123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceOrderListByCustomerUuidActivity.class)
                .putExtra("is_service_work", workOrders);
        ServiceOrderListByCustomerUuidActivity activity = Robolectric.buildActivity(ServiceOrderListByCustomerUuidActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.service_order_rv);
        MallTestSupport.await(() -> rows(list) == count);
        return activity;
    }

    @Test
    public void listsCleaningOrdersAndCancelsAnUnpaidOne() throws Exception {
        ServiceOrderListByCustomerUuidActivity activity = open(false, 3);
        RecyclerView list = activity.findViewById(R.id.service_order_rv);
        assertEquals("服务单号:202506031000000031", text(row(list, 0), R.id.tv_item_service_order_title));
        assertEquals("等待买家付款", text(row(list, 0), R.id.tv_item_service_order_state));
        assertEquals("派单中", text(row(list, 1), R.id.tv_item_service_order_state));
        // The second cleaning order is still being dispatched, and its r4 action is hidden.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_item_service_order_r4).getVisibility());

        // The first row's detail action starts OrderDetailActivity1 with the order's uuid as
        // order_id.
        ShownTexts.click(row(list, 0), "查看详情");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity1.class.getName(), detail.getComponent().getClassName());
        assertEquals("ord-svc-01", detail.getStringExtra("order_id"));

        ShownTexts.click(row(list, 0), "取消订单");
        MallTestSupport.settle();
        // The cancel tap opens an AlertDialog holding a reason field. settle lets it show before
        // it is taken as the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_cancel_ed)).setText("时间不方便");
        // Cleared so the wait below cannot be met by an earlier toast with the same text.
        ShadowToast.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MallTestSupport.await(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The store records the cancelled order with state "12". The await below then waits for
        // the list to show the order as closed.
        assertEquals("12", server.store().find("orders", "uuid", "ord-svc-01").get("state").getAsString());
        MallTestSupport.await(() -> "交易关闭".equals(text(row(list, 0), R.id.tv_item_service_order_state)));
    }

    @Test
    public void ratesAFinishedWorkOrderOnce() throws Exception {
        ServiceOrderListByCustomerUuidActivity activity = open(true, 3);
        RecyclerView list = activity.findViewById(R.id.service_order_rv);
        assertEquals("工单号:WO202505280002", text(row(list, 0), R.id.tv_item_service_order_title));
        // The first work order is already rated and the second is not. The second one is rated
        // below.
        assertEquals("已评价", text(row(list, 0), R.id.tv_item_service_order_r0));
        assertEquals("评价", text(row(list, 1), R.id.tv_item_service_order_r0));
        // a work order has no payment or cancelling
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_item_service_order_r2).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_item_service_order_r4).getVisibility());

        // On an unrated row, r0 starts the evaluation screen with the work order number as
        // orderNo.
        row(list, 1).findViewById(R.id.tv_item_service_order_r0).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("WO202505200001", rate.getStringExtra("orderNo"));
        WorkOrderEvaluationActivity evaluation = Robolectric.buildActivity(WorkOrderEvaluationActivity.class, rate).setup().get();
        ((EditText) evaluation.findViewById(R.id.et_goods_evaluate)).setText("师傅很专业");
        // The service-attitude rating bar is the second child of its label's parent. Setting it to
        // 2 is what the store must then hold as attitude.
        View attitude = ShownTexts.find(evaluation.getWindow().getDecorView(), "服务态度");
        ((RatingStarView) ((ViewGroup) attitude.getParent()).getChildAt(1)).setRating(2);
        ShadowToast.reset();
        evaluation.findViewById(R.id.btn_commit).performClick();
        MallTestSupport.await(() -> "评论成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The record with uuid wo-01 is the work order rated here, and its isComment becomes "1".
        assertEquals("1", server.store().find("workOrders", "uuid", "wo-01").get("isComment").getAsString());
        assertEquals("师傅很专业", server.store().find("workOrders", "uuid", "wo-01").getAsJsonObject("comment").get("content").getAsString());
        assertEquals("2", server.store().find("workOrders", "uuid", "wo-01").getAsJsonObject("comment").get("attitude").getAsString());

        // a rated work order is not rated twice
        WorkOrderEvaluationActivity again = Robolectric.buildActivity(WorkOrderEvaluationActivity.class, rate).setup().get();
        // Opening the evaluation again for the same, now rated, work order must be refused by the
        // server. The pause keeps this submit from being dropped as a quick repeat of the first
        // one.
        Screens.pause();
        ShadowToast.reset();
        again.findViewById(R.id.btn_commit).performClick();
        MallTestSupport.await(() -> "该工单不能评价(1)".equals(ShadowToast.getTextOfLatestToast()));
    }
}
