/*
 * Drives the commission screen against an in-process mall server that is started once for the
 * class, logged in as the second seeded user. The first test waits for the four amounts by state.
 * It then clicks the withdrawable block and rebuilds the started intent, which carries type "21",
 * into the order list of that state. The second test writes a gold-bean balance and one gold-bean
 * record straight into the server's store before opening the screen, so the balance and this
 * month's moves come only from that seed. Both tests share one store, so what one writes stays
 * visible to the other.
 */
package com.fenvavex.mall.mine.ui.activity;

import static com.fenvavex.mall.mine.Screens.rows;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.Screens;
import com.fenvavex.mall.mine.StaySettlementMoneyActivity;

import java.math.BigDecimal;

import mallserver.MallServer;
import mallserver.MoneyOps;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Commission and gold beans: the promoter's commission by state, the orders of one state,
 * and the gold-bean balance with this month's moves.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionJobTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    @Test
    public void commissionByStateAndItsOrders() throws Exception {
        MallTestSupport.logIn("13900000002", "lisi2024");
        MyCommissionActivity activity = Robolectric.buildActivity(MyCommissionActivity.class).setup().get();
        // Only this amount is polled; the next three asserts read at once, so they rely on being
        // filled in by the time this one is.
        MallTestSupport.await(() -> "¥220.64".equals(text(activity, R.id.tv_can_settlement)));
        assertEquals("¥409.12", text(activity, R.id.tv_stay_settlement));
        assertEquals("¥0", text(activity, R.id.tv_review));
        assertEquals("¥358.30", text(activity, R.id.tv_has_settlement));

        activity.findViewById(R.id.cl_can_settlement).performClick();
        // getNextStartedActivity takes the intent the click started, so it can be fed into a real
        // StaySettlementMoneyActivity below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("21", next.getStringExtra("type"));
        StaySettlementMoneyActivity withdrawable = Robolectric.buildActivity(StaySettlementMoneyActivity.class, next).setup().get();
        RecyclerView list = withdrawable.findViewById(R.id.fragment_my_order_list_rv);
        // The list loads asynchronously; waiting for exactly two rows fixes the count before rows
        // 0 and 1 are read.
        MallTestSupport.await(() -> rows(list) == 2);
        View row = Screens.row(list, 0);
        assertEquals("订单编号：202505100930000006", text(row, R.id.tv_extend_order_id));
        assertEquals("购买人：zhangsan", text(row, R.id.tv_extend_order_customer_name));
        assertEquals("交易成功", text(row, R.id.tv_extend_order_state));
        assertEquals("佣金金额：¥164.09", text(row, R.id.tv_extend_order_commission));
        assertEquals("订单编号：202504181600000007", text(Screens.row(list, 1), R.id.tv_extend_order_id));
    }

    @Test
    public void goldBeansOfThisMonth() throws Exception {
        MallTestSupport.logIn("13900000002", "lisi2024");
        // Sets the balance on the user record itself, so the screen's first load reads 86.00
        // without any app call.
        server.store().find("users", "uuid", "cu-1002").addProperty("goldBean", "86.00");
        // Adds the matching record for the same user and amount; it is meant to be the only
        // gold-bean move of the current month.
        MoneyOps.addGoldBeanRecord(server.store(), "cu-1002", 1, "转豆单", 1, new BigDecimal("86.00"));
        MyCommissionActivity activity = Robolectric.buildActivity(MyCommissionActivity.class).setup().get();
        // Waiting on the balance makes sure the first load has finished before the title bar's
        // right button is clicked.
        MallTestSupport.await(() -> "¥86.00".equals(text(activity, R.id.tv_balance_v)));

        ((TitleBar) activity.findViewById(R.id.toolbar)).getDefaultRight().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The same flag value is what WalletJobTest passes to PeasActivity.startActionActivit to
        // open the gold-bean records.
        assertEquals("flag_peas_gold", next.getStringExtra("flag_peas"));
        PeasActivity peas = Robolectric.buildActivity(PeasActivity.class, next).setup().get();
        RecyclerView list = peas.findViewById(R.id.recycler_view_peas);
        MallTestSupport.await(() -> rows(list) > 0);
        // The seeded moves of May 2025 are not this month's.
        assertEquals(1, rows(list));
        assertEquals("余额 86.00 个", text(peas, R.id.tv_peas_balance));
        // With only the seeded income of 86.00 in the month, the expense side stays at zero.
        assertEquals("支出 ¥0  收入 ¥86.00", text(peas, R.id.tv_cost_select));
        View row = Screens.row(list, 0);
        assertEquals("转豆单", text(row, R.id.tv_item_wallet_detail_type));
        assertEquals("+ 86.00", text(row, R.id.tv_item_wallet_detail_change_money));
    }
}
