/*
 * Opens the order list as one user against one MallServer shared by the class. The title picks the
 * kind of orders and tabSelect picks the tab. The screen holds one page fragment per tab, so list
 * finds the page on screen and row finds an order's card by its number text. This way the tests
 * never depend on row positions after a reload. Each test taps a card's buttons, answers any
 * dialog, then waits for the list, the latest toast or the stored order to change. The last test
 * changes orders in the store behind the screen to see the refusals a stale card gets.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.mine.Screens.rows;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.search.ShareDataModel;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.ShareQRActivity;
import com.timmy.tdialog.TDialog;

import mallserver.MallServer;
import mallserver.OrderOps;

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
 * My orders from the order list: tabs, search, the row actions and
 * what a stale row gets from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    /**
     * Shared by the class: orders cancelled, deleted or renewed in one test stay so for later
     * ones, which is why rows are found by order number.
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

    /** Opens the list as MyOrderActivity.startActionActivit does, as zhangsan. */
    private static MyOrderActivity open(String title, int tabSelect) throws Exception {
        // Logging in before the screen is built makes its first page request carry the user; open
        // returns only once that page has rows.
        MallTestSupport.logIn("13800000001", "abc123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)
                .putExtra("title", title).putExtra("tabSelect", tabSelect);
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        MallTestSupport.await(() -> rows(list(activity)) > 0);
        return activity;
    }

    /** The list of the page on screen. */
    private static RecyclerView list(MyOrderActivity activity) {
        // Several page fragments may exist at once; the one with a visible menu is taken as the
        // page on screen, and one with no view yet is skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyOrderListFragment && fragment.isMenuVisible() && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.fragment_my_order_list_rv);
            }
        }
        // Finding no page on screen fails the test here instead of returning null.
        throw new AssertionError("no order page on screen");
    }

    /** The row of the order with this number, or null. */
    private static View row(MyOrderActivity activity, String orderId) {
        RecyclerView list = list(activity);
        for (int i = 0; i < rows(list); i++) {
            View row = Screens.row(list, i);
            // The number text on a card has a prefix, so the whole shown string is compared.
            if (text(row, R.id.order_no_tv).equals("订单编号:" + orderId)) {
                return row;
            }
        }
        // null means no card shows the order, and the waits below use that to see a row leave the
        // list.
        return null;
    }

    /** A field of the stored order. */
    private static String stored(String uuid, String key) {
        // Reads one field of the stored order as a string, so state and remindCount are compared
        // as strings.
        return server.store().find("orders", "uuid", uuid).get(key).getAsString();
    }

    @Test
    public void listsOrdersOfATabAndSearchesThem() throws Exception {
        MyOrderActivity activity = open("我的订单", 2);
        RecyclerView list = list(activity);
        // Tab 2 lists two of this user's orders, the newest first.
        assertEquals(2, rows(list));
        View newest = Screens.row(list, 0);
        assertEquals("订单编号:202505291000000011", text(newest, R.id.order_no_tv));
        assertEquals("商城自营旗舰店", text(newest, R.id.order_store_name));
        assertEquals("待发货", text(newest, R.id.order_store_status));
        assertEquals("¥1999.00", text(newest, R.id.order_total_price));
        assertEquals("共1件", text(newest, R.id.order_total_num));
        // Bound again to an order without lines, the card drops the lines it showed.
        com.fenvavex.mall.mine.viewholder.OrderGroupViewHolder card =
                (com.fenvavex.mall.mine.viewholder.OrderGroupViewHolder) list.getChildViewHolder(newest);
        // An empty line list is bound to the card directly, and its inner adapter must then report
        // no lines.
        card.setDetailList(new java.util.ArrayList<>());
        assertEquals(0, card.getChildAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.et_order_search)).setText("520升");
        activity.findViewById(R.id.btn_search_order).performClick();
        // The search reloads the page, so the list is looked up again on each poll.
        MallTestSupport.await(() -> rows(list(activity)) == 1);
        assertEquals("海风电器专卖店", text(Screens.row(list(activity), 0), R.id.order_store_name));
    }

    @Test
    public void cancelsAnUnpaidOrderWithAReason() throws Exception {
        MyOrderActivity activity = open("我的订单", 1);
        View row = row(activity, "202505300900000002");
        assertEquals("取消订单", text(row, R.id.btn_left));
        // The reasons come with a request of their own; until they are in, the tap does nothing.
        MallTestSupport.await(() -> {
            row.findViewById(R.id.btn_left).performClick();
            // The tap is repeated on every poll until a dialog exists, because a tap made before
            // the reasons arrive opens nothing.
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("选择取消原因", ((TextView) picker.findViewById(R.id.picker_title)).getText().toString());
        // Submitting without scrolling takes the picker's first reason, the one the stored
        // cancelReason is checked against below.
        picker.findViewById(R.id.picker_submit).performClick();
        // A cancelled order leaves the unpaid tab, so its card turning null marks the reload.
        MallTestSupport.await(() -> row(activity, "202505300900000002") == null);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("交易关闭", stored("ord-1001-02", "orderStatusName"));
        assertEquals("我不想买了", stored("ord-1001-02", "cancelReason"));
    }

    @Test
    public void deletesAClosedOrder() throws Exception {
        MyOrderActivity activity = open("我的订单", 0);
        View row = row(activity, "202504021200000008");
        assertEquals("交易关闭", text(row, R.id.order_store_status));
        assertEquals("删除订单", text(row, R.id.btn_right));
        row.findViewById(R.id.btn_right).performClick();
        // method_two is the confirming choice in the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.method_two).performClick();
        MallTestSupport.await(() -> row(activity, "202504021200000008") == null);
        assertEquals("删除订单成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmsReceiptOfAShippedOrder() throws Exception {
        MyOrderActivity activity = open("我的订单", 3);
        View row = row(activity, "202505252000000004");
        assertEquals("确认收货", text(row, R.id.btn_right));
        row.findViewById(R.id.btn_right).performClick();
        // The tab reloads: without its order, or empty (an empty reply only shows the empty view).
        MallTestSupport.await(() -> row(activity, "202505252000000004") == null || !list(activity).isShown());
        assertEquals("收货成功！", ShadowToast.getTextOfLatestToast());
        // The stored state after receipt is the same value staleRowsAreRefused writes to make a
        // later confirm be refused.
        assertEquals("7", stored("ord-1001-04", "state"));
    }

    @Test
    public void remindsTheStoreToShip() throws Exception {
        MyOrderActivity activity = open("我的订单", 2);
        View row = row(activity, "202505281420000003");
        assertEquals("提醒发货", text(row, R.id.btn_right));
        row.findViewById(R.id.btn_right).performClick();
        MallTestSupport.await(() -> "已提醒店家发货".equals(ShadowToast.getTextOfLatestToast()));
        // One reminder leaves the stored count at 1.
        assertEquals("1", stored("ord-1001-03", "remindCount"));
    }

    @Test
    public void sharesAGroupBuyWaitingForFriends() throws Exception {
        MyOrderActivity activity = open("我的拼团", 2);
        // With the group-buy title the same tab index lists a different set of orders, here one.
        assertEquals(1, rows(list(activity)));
        View row = row(activity, "202506020800000009");
        assertEquals("待分享", text(row, R.id.order_store_status));
        assertEquals("邀请好友", text(row, R.id.btn_right));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_remain_time).getVisibility());
        row.findViewById(R.id.btn_right).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Copying the QR code starts ShareQRActivity with a ShareDataModel whose link carries the
        // order number and the user's name.
        share.findViewById(R.id.share_copy_qrcode).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareQRActivity.class.getName(), next.getComponent().getClassName());
        ShareDataModel data = (ShareDataModel) next.getSerializableExtra("shareData");
        assertEquals("https://m.mall.example/topt?orderId=202506020800000009&customerName=zhangsan", data.getUrl());
        assertEquals("星辰 Lite 智能手机", data.getTitle());
    }

    @Test
    public void renewsACompletedLease() throws Exception {
        MyOrderActivity activity = open("租赁订单", 0);
        // The count is kept because renewing adds a new unpaid order at the top of the list; the
        // renewed order also stays.
        int before = rows(list(activity));
        View row = row(activity, "202501051000000012");
        assertEquals("续租", text(row, R.id.btn_center));
        row.findViewById(R.id.btn_center).performClick();
        // settle lets the confirm dialog show before it is fetched as the latest dialog.
        MallTestSupport.settle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MallTestSupport.await(() -> rows(list(activity)) == before + 1);
        assertEquals("续租成功", ShadowToast.getTextOfLatestToast());
        View renewal = Screens.row(list(activity), 0);
        assertEquals("待付款", text(renewal, R.id.order_store_status));
        assertEquals("清泉净水官方店", text(renewal, R.id.order_store_name));
        assertEquals("¥3798.00", text(renewal, R.id.order_total_price));
    }

    @Test
    public void downloadsTheInvoiceAttachmentByQrOrLink() throws Exception {
        MyOrderActivity activity = open("我的订单", 4);
        View row = row(activity, "202505100930000006");
        View download = row.findViewById(R.id.btn_download_attachment);
        assertEquals(View.VISIBLE, download.getVisibility());
        // The download button shows only on the card whose order has an attachment; on the other
        // card it is gone.
        assertEquals(View.GONE, row(activity, "202504181600000007").findViewById(R.id.btn_download_attachment).getVisibility());
        download.performClick();
        MallTestSupport.settle();
        TDialog dialog = (TDialog) activity.getSupportFragmentManager().findFragmentByTag("DialogTest");
        // A drawable in the QR view shows the dialog drew a code for the attachment's link.
        assertTrue(((ImageView) dialog.getView().findViewById(R.id.iv_download_code)).getDrawable() != null);
        // The right-hand button opens the same link through ACTION_VIEW.
        dialog.getView().findViewById(R.id.tv_common_right).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://m.mall.example/app/upload/invoice/202505100930000006.pdf", view.getDataString());
    }

    /** A row shown before the order changed elsewhere: the server refuses, the toast says why. */
    @Test
    public void staleRowsAreRefused() throws Exception {
        MyOrderActivity unpaid = open("我的订单", 1);
        View row = row(unpaid, "202506011015000001");
        // The order is changed in the store after its card was shown, so the card still offers
        // cancelling, which the server now refuses.
        OrderOps.setState(server.store().find("orders", "uuid", "ord-1001-01"), "12");
        row.findViewById(R.id.btn_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        // The refusal reaches a toast as the server's message followed by a code in parentheses.
        MallTestSupport.await(() -> "只有待付款的订单可以取消(1)".equals(ShadowToast.getTextOfLatestToast()));

        MyOrderActivity shipped = open("我的订单", 3);
        View parcel = row(shipped, "202505201100000005");
        // Here the shipped card's order is given the state a received order has, so confirming
        // receipt again is refused.
        OrderOps.setState(server.store().find("orders", "uuid", "ord-1001-05"), "7");
        parcel.findViewById(R.id.btn_right).performClick();
        MallTestSupport.await(() -> "订单未发货，不能确认收货(1)".equals(ShadowToast.getTextOfLatestToast()));
    }
}
