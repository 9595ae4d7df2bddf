/*
 * Exercises the after-sales screens as the logged-in user against one MallServer per class. Each
 * tab of AfterSaleAndRefundListFragment is hosted alone, its rows are driven by tapping captions,
 * and the outcome is read both on screen and straight from the server's store by record uuid.
 * Detail, edit, send-back and arbitration screens are built from the exact intent the list starts,
 * or from one made by hand with the same extras. The store is shared by all tests and never reset,
 * so each test changes only records that no other test asserts on.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.mine.Screens.row;
import static com.fenvavex.mall.mine.Screens.rows;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.ShownTexts;
import com.fenvavex.mall.mine.ui.activity.AfterApplyActivity;
import com.fenvavex.mall.mine.ui.activity.AfterDetailsActivity;
import com.fenvavex.mall.mine.ui.activity.AfterRecordActivity;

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
 * My after-sales and complaints: the tabs' lists and their actions; an application's and a
 * complaint's detail; sending goods back; asking the platform to step in.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesJobTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    /** One tab of AfterSaleAndRefundActivity, as zhangsan, once its list has arrived. */
    private static RecyclerView tab(String title, int count) throws Exception {
        // Logs in before hosting, so the fragment's first list request goes out as this user.
        MallTestSupport.logIn("13800000001", "abc123456");
        AfterSaleAndRefundListFragment fragment = MallTestSupport.host(AfterSaleAndRefundListFragment.getInstance(title));
        RecyclerView list = fragment.getView().findViewById(R.id.fragment_my_order_list_rv);
        // The exact row count is awaited, so a tab showing more or fewer rows fails here rather
        // than at a later row lookup.
        MallTestSupport.await(() -> rows(list) == count);
        return list;
    }

    private static String state(String entity, String uuid) {
        // Reads the record's state field from the server's store as a string, e.g. "11" for
        // as-2001 once it has been cancelled.
        return server.store().find(entity, "uuid", uuid).get("state").getAsString();
    }

    private static void tapAndConfirm(View row, String caption, String toast) throws Exception {
        // Cleared first so a toast left from an earlier step cannot satisfy the wait below.
        ShadowToast.reset();
        ShownTexts.click(row, caption);
        // method_two in the confirmation dialog goes on with the action; the wait then ends only
        // once the expected toast text appears.
        ShadowDialog.getLatestDialog().findViewById(R.id.method_two).performClick();
        MallTestSupport.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listsRefundsCancelsOneAndSeesItsDetail() throws Exception {
        RecyclerView list = tab("退款", 2);
        assertEquals("待审核", text(row(list, 0), R.id.refund_store_status));
        assertEquals("海风 260升三门冰箱 节能静音", text(row(list, 0), R.id.refund_item_name));
        assertEquals("审核未通过", text(row(list, 1), R.id.refund_store_status));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btn_right).getVisibility());

        // Cancelling the pending refund sets its stored state to "11", and the first row is then
        // expected to show the revoked status.
        tapAndConfirm(row(list, 0), "取消售后", "取消售后成功");
        assertEquals("11", state("afterSales", "as-2001"));
        MallTestSupport.await(() -> "已撤销".equals(text(row(list, 0), R.id.refund_store_status)));

        // its detail, opened as the list opens it, with the log
        Screens.pause();
        row(list, 0).findViewById(R.id.btn_look).performClick();
        // The list's context is the hosting activity, so its shadow holds the intent btn_look
        // started; building the detail from that intent gives it exactly the extras the list
        // sends.
        Intent look = shadowOf((FragmentActivity) list.getContext()).getNextStartedActivity();
        AfterDetailsActivity detail = Robolectric.buildActivity(AfterDetailsActivity.class, look).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recycler_view_after_detail);
        // The detail list is awaited both visible and showing the revoked status in its first row,
        // so it reflects the cancellation just made.
        MallTestSupport.await(() -> rows.getVisibility() == View.VISIBLE && ShownTexts.find(row(rows, 0), "已撤销") != null);
        // Row 3 carries the service number among its texts; row 1 opens the after-sales record
        // screen.
        assertTrue(ShownTexts.texts(row(rows, 3)).toString().contains("AS20250530100001"));
        row(rows, 1).findViewById(R.id.cl_after_record).performClick();
        assertEquals(AfterRecordActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void seesARefundsReturnDetailBeforeAnythingIsSentBack() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        // Only serviceUuid is passed; the page is expected to load its receiver and count from the
        // server with no error toast.
        Intent look = new Intent(RuntimeEnvironment.getApplication(), SalesReturnDetailActivity.class).putExtra("serviceUuid", "as-2001");
        // Reset before the activity is built, so a toast raised while it loads would be caught by
        // the null check.
        ShadowToast.reset();
        SalesReturnDetailActivity detail = Robolectric.buildActivity(SalesReturnDetailActivity.class, look).setup().get();
        MallTestSupport.await(() -> "商城售后部".equals(text(detail, R.id.asrd_tv_reName)));
        assertEquals("1", text(detail, R.id.asrd_tv_afterServiceNum));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmsAnExchangeAndEditsAnother() throws Exception {
        RecyclerView list = tab("换货", 2);
        assertEquals("商家已发货", text(row(list, 0), R.id.refund_store_status));
        // Confirming receipt has no dialog, hence tapAndConfirmless; the stored state of as-3001
        // becomes "10".
        tapAndConfirmless(row(list, 0).findViewById(R.id.btn_confirm), "收货成功");
        assertEquals("10", state("afterSales", "as-3001"));

        // the pending one is edited: the form comes filled with what was sent
        ShownTexts.click(row(list, 1), "修改申请");
        Intent edit = shadowOf((FragmentActivity) list.getContext()).getNextStartedActivity();
        assertEquals(AfterApplyActivity.class.getName(), edit.getComponent().getClassName());
        AfterApplyActivity activity = Robolectric.buildActivity(AfterApplyActivity.class, edit).setup().get();
        MallTestSupport.settle();
        // Row 2 of the apply list holds the reason and instructions fields.
        View form = row(activity.findViewById(R.id.recycler_view_after_apply), 2);
        assertEquals("颜色不符", text(form, R.id.tv_refund_reason));
        ((EditText) form.findViewById(R.id.et_refund_instructions)).setText("收到的是白色，下单的是黑色");
        Screens.pause();
        ShadowToast.reset();
        // Submitting the edited form stores the new description on as-3002, which is read back
        // below.
        activity.findViewById(R.id.btn_after_apply).performClick();
        MallTestSupport.await(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收到的是白色，下单的是黑色",
                server.store().find("afterSales", "uuid", "as-3002").get("description").getAsString());
    }

    /**
     * Like tapAndConfirm, but for buttons that act on the tap with no confirmation dialog.
     */
    private static void tapAndConfirmless(View button, String toast) throws Exception {
        ShadowToast.reset();
        button.performClick();
        MallTestSupport.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void undoesAndDeletesComplaintsAndSeesOne() throws Exception {
        RecyclerView list = tab("投诉", 2);
        assertEquals("待处理", text(row(list, 0), R.id.refund_store_status));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.btn_undo).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btn_delete).getVisibility());

        // the handled one's detail
        Screens.pause();
        // The handled complaint's detail is opened before it is deleted, while it is still row 1.
        row(list, 1).findViewById(R.id.btn_look).performClick();
        Intent look = shadowOf((FragmentActivity) list.getContext()).getNextStartedActivity();
        AfterDetailsActivity detail = Robolectric.buildActivity(AfterDetailsActivity.class, look).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recycler_view_after_detail);
        MallTestSupport.await(() -> rows.getVisibility() == View.VISIBLE && ShownTexts.find(row(rows, 0), "已处理") != null);
        // The complaint list's intent makes the shared detail screen show the complaint title.
        assertEquals("投诉详情", ((TextView) detail.findViewById(R.id.toolbar_view)).getText().toString());

        tapAndConfirm(row(list, 1), "删除", "删除成功");
        // After the delete the remaining complaint becomes row 0, so the undo below targets index
        // 0.
        MallTestSupport.await(() -> rows(list) == 1);
        tapAndConfirm(row(list, 0), "撤销申请", "撤销投诉成功");
        assertEquals("0", state("complaints", "cp-01"));
        // Deleting marks cp-02 with delFlag "1" instead of removing the record, so find still
        // returns it.
        assertEquals("1", server.store().find("complaints", "uuid", "cp-02").get("delFlag").getAsString());
        MallTestSupport.await(() -> rows(list) == 1 && "已撤销".equals(text(row(list, 0), R.id.refund_store_status)));
    }

    @Test
    public void sendsReturnedGoodsBack() throws Exception {
        RecyclerView list = tab("退货", 2);
        ShownTexts.click(row(list, 0), "寄回商品");
        Intent deliver = shadowOf((FragmentActivity) list.getContext()).getNextStartedActivity();
        assertEquals(DeliverGoodsActivity.class.getName(), deliver.getComponent().getClassName());
        DeliverGoodsActivity activity = Robolectric.buildActivity(DeliverGoodsActivity.class, deliver).setup().get();
        // Receiver and address come from the server, so their arrival marks the page as loaded.
        MallTestSupport.await(() -> "商城售后部".equals(text(activity, R.id.tv_deliver_receiver)));
        assertEquals("广东省东莞市松山湖工业南路6号售后仓", text(activity, R.id.tv_deliver_address));

        ShadowToast.reset();
        activity.findViewById(R.id.btn_deliver_commit).performClick();
        // Validation runs within the click, so the toast is checked without waiting.
        assertEquals("请填写物流公司", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_deliver_logistics)).setText("顺丰速运");
        ((EditText) activity.findViewById(R.id.edt_deliver_waybill)).setText("SF 1234567890");
        // The waybill was typed with a space; the stored nu below has none, so the space is
        // removed before it reaches the server's store.
        activity.findViewById(R.id.btn_deliver_commit).performClick();
        MallTestSupport.await(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
        // The send-back writes both state "6" on as-1001 and a logistics record keyed by its
        // service number.
        assertEquals("6", state("afterSales", "as-1001"));
        assertEquals("SF1234567890", server.store().find("logistics", "afterServiceNo", "AS20250515110003").get("nu").getAsString());

        // the application's detail shows the parcel
        Intent look = new Intent(activity, AfterDetailsActivity.class).putExtra("after_type", 1)
                .putExtra("serviceUuid", "as-1001").putExtra("afterServiceNo", "AS20250515110003");
        // Built by hand with the extras an application's detail is given: after_type 1, the
        // service uuid and its number.
        AfterDetailsActivity detail = Robolectric.buildActivity(AfterDetailsActivity.class, look).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recycler_view_after_detail);
        // Row 0 must show the goods-returned status and row 1 tracking content holding the new
        // waybill, so the detail reflects the send-back just made.
        MallTestSupport.await(() -> rows.getVisibility() == View.VISIBLE && ShownTexts.find(row(rows, 0), "商品已寄回") != null
                && text(row(rows, 1), R.id.tv_new_express_content).contains("SF1234567890"));
    }

    @Test
    public void asksThePlatformToStepInOnARefusal() throws Exception {
        RecyclerView list = tab("退款", 2);
        // Row 1 is the refund whose review failed; its arbitration action starts
        // InitiatArbitrationActivity.
        ShownTexts.click(row(list, 1), "发起仲裁");
        Intent arbitrate = shadowOf((FragmentActivity) list.getContext()).getNextStartedActivity();
        assertEquals(InitiatArbitrationActivity.class.getName(), arbitrate.getComponent().getClassName());
        InitiatArbitrationActivity activity = Robolectric.buildActivity(InitiatArbitrationActivity.class, arbitrate).setup().get();

        ShadowToast.reset();
        activity.findViewById(R.id.commit_tv).performClick();
        // Submitting with no reason picked is rejected within the click, so the toast is read at
        // once.
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_reason).performClick();
        // The picker is submitted without moving it, so the reason stored below is the one it
        // offers by default.
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        ((EditText) activity.findViewById(R.id.et_desc)).setText("商家拒绝退款没有理由");
        activity.findViewById(R.id.commit_tv).performClick();
        MallTestSupport.await(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // Arbitration sets as-2002's state to "4" and keeps the chosen reason under its
        // arbitration object.
        assertEquals("4", state("afterSales", "as-2002"));
        assertEquals("产品瑕疵", server.store().find("afterSales", "uuid", "as-2002")
                .getAsJsonObject("arbitration").get("applyReason").getAsString());
    }
}
