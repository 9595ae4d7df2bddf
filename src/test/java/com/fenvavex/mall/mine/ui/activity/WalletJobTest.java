/*
 * Tests the wallet screens against the in-process server with three seeded users. WalletActivity
 * shows the total and its split and hands only the available balance to the withdrawal screen.
 * That screen is also built straight from withdrawalIntent, whose flag picks withdrawing or
 * turning the balance into gold beans. detailList opens the records of one type for the current
 * month, and wallet reads a field from the store so that what moved can be checked. The tests
 * change the wallets of the first two users; the third user's account is frozen.
 */
package com.fenvavex.mall.mine.ui.activity;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.Screens;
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
 * The wallet: balances, withdrawing, turning the balance into gold beans, the records of the
 * month and a withdrawal's progress.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }



    /** The intent WalletWithdrawalActivity.startActionActivit builds. */
    private static Intent withdrawalIntent(String flag, String balance) {
        // freezeMoney and instruction are fixed; balanceMoney is the only limit the screen checks
        // against, which amountChecksAndRefusals uses with an outdated value.
        return new Intent(RuntimeEnvironment.getApplication(), WalletWithdrawalActivity.class)
                .putExtra("flag_wallet", flag).putExtra("balanceMoney", balance)
                .putExtra("freezeMoney", "0.00").putExtra("instruction", "<p>说明</p>");
    }

    /** WalletDetailActivity of the type flag, once its list of the current month holds rows. */
    private static RecyclerView detailList(String flag) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletDetailActivity.class).putExtra("flag_wallet", flag);
        WalletDetailActivity activity = Robolectric.buildActivity(WalletDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_wallet_detail);
        // Waits on the adapter's count rather than on child views; settle then lets the list lay
        // out, so getChildAt(0) returns a row.
        MallTestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        MallTestSupport.settle();
        return list;
    }

    private static String wallet(String customerUuid, String field) {
        // Compared as strings, so a value such as "1500.50" must match the stored scale exactly.
        return server.store().find("wallets", "customerUuid", customerUuid).get(field).getAsString();
    }

    @Test
    public void withdrawingShowsInTheRecordsWithItsProgress() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The total 1780.50 is 1580.50 available plus 200.00 in withdrawal, and only the 1580.50
        // is passed on.
        MallTestSupport.await(() -> "¥1780.50".equals(text(wallet, R.id.tv_wallet_total_amount)));
        assertEquals("提现中：200.00     可用余额：1580.50", text(wallet, R.id.tv_wallet_hint));
        wallet.findViewById(R.id.btn_wallet_withdrawal).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WalletWithdrawalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1580.50", next.getStringExtra("balanceMoney"));

        WalletWithdrawalActivity withdrawal = Robolectric.buildActivity(WalletWithdrawalActivity.class, next).setup().get();
        // mToolbar is read directly because the test lives in the activity's package.
        assertEquals("提现", withdrawal.mToolbar.getTitle());
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_amount)).setText("80");
        withdrawal.findViewById(R.id.tv_btn_withdrawal).performClick();
        MallTestSupport.await(withdrawal::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // 80 moves from available to frozen: 1580.50 − 80 = 1500.50 and 200.00 + 80 = 280.00.
        assertEquals("1500.50", wallet("cu-1001", "balance"));
        assertEquals("280.00", wallet("cu-1001", "freeze"));

        // The withdrawal records of this month: the new one, waiting for review.
        RecyclerView list = detailList("wallet_withdraw_deposit");
        // The 200.00 already in withdrawal is not listed, so only the new record falls in the
        // current month.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("提现", text(row, R.id.tv_item_wallet_detail_type));
        assertEquals(" 80.00", text(row, R.id.tv_item_wallet_detail_change_money));
        assertEquals("待审核", text(row, R.id.tv_item_wallet_detail_state));
        row.findViewById(R.id.cl_wallet_item).performClick();
        // The row starts its activity from the application context, so the intent is taken from
        // the application's shadow.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WithdrawalDetailsActivity.class.getName(), detail.getComponent().getClassName());

        WithdrawalDetailsActivity details = Robolectric.buildActivity(WithdrawalDetailsActivity.class, detail).setup().get();
        MallTestSupport.await(() -> "80.00".equals(text(details, R.id.tv_withdraw_detail_money)));
        // The bill number is made by the server, so the record is found by the uuid the row
        // passed.
        JsonObject record = server.store().find("walletRecords", "uuid", detail.getStringExtra("uuid"));
        assertEquals(record.get("billNo").getAsString(), text(details, R.id.tv_withdraw_detail_order_no_content));
        RecyclerView steps = details.findViewById(R.id.recycler_view_withdrawal_detail);
        // The withdrawal's progress is shown in three steps.
        assertEquals(3, steps.getAdapter().getItemCount());
    }

    @Test
    public void turningTheBalanceIntoGoldBeans() throws Exception {
        MallTestSupport.logIn("13900000002", "lisi2024");
        // The turn-beans flag reuses the withdrawal screen, with its button relabelled.
        WalletWithdrawalActivity turn = Robolectric.buildActivity(WalletWithdrawalActivity.class,
                withdrawalIntent("flag_wallet_turn_beans", "86.00")).setup().get();
        assertEquals("确认转金豆", text(turn, R.id.tv_btn_withdrawal));
        // The withdraw-all link copies the whole 86.00 balance into the amount.
        turn.findViewById(R.id.tv_withdrawal_all).performClick();
        // ButterKnife's click listeners take one click per main-loop pass.
        ShadowLooper.idleMainLooper();
        assertEquals("86.00", ((EditText) turn.findViewById(R.id.et_withdrawal_amount)).getText().toString());
        turn.findViewById(R.id.tv_btn_withdrawal).performClick();
        // Waiting for any toast and then comparing its text shows a refusal as a mismatch rather
        // than a timeout.
        MallTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("转金豆成功", ShadowToast.getTextOfLatestToast());
        assertTrue(turn.isFinishing());
        // The full 86.00 leaves the wallet and becomes the user's gold-bean balance.
        assertEquals("0.00", wallet("cu-1002", "balance"));
        assertEquals("86.00", server.store().find("users", "uuid", "cu-1002").get("goldBean").getAsString());

        RecyclerView list = detailList("flag_wallet_turn_beans");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("转豆成功", text(list.getChildAt(0), R.id.tv_item_wallet_detail_state));

        // The gold beans' own records (PeasActivity) hold the move too.
        PeasActivity.startActionActivit(turn, "flag_peas_gold");
        PeasActivity peas = Robolectric.buildActivity(PeasActivity.class, shadowOf(turn).getNextStartedActivity()).setup().get();
        RecyclerView beans = peas.findViewById(R.id.recycler_view_peas);
        MallTestSupport.await(() -> beans.getAdapter().getItemCount() > 0);
        assertEquals("+ 86.00", text(Screens.row(beans, 0), R.id.tv_item_wallet_detail_change_money));
    }

    @Test
    public void amountChecksAndRefusals() throws Exception {
        // A frozen account may neither withdraw nor turn beans.
        MallTestSupport.logIn("13700000003", "wangwu888");
        WalletActivity frozen = Robolectric.buildActivity(WalletActivity.class).setup().get();
        frozen.findViewById(R.id.btn_wallet_withdrawal).performClick();
        assertEquals("账户冻结，不允许提现", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(frozen).getNextStartedActivity() == null);

        // Switches the session to the first user within the same test.
        MallTestSupport.logIn("13800000001", "abc123456");
        String before = wallet("cu-1001", "balance");
        WalletWithdrawalActivity activity = Robolectric.buildActivity(WalletWithdrawalActivity.class,
                withdrawalIntent("wallet_withdraw_deposit", before)).setup().get();
        EditText amount = activity.findViewById(R.id.et_withdrawal_amount);
        // Empty, zero and an amount above the balance are each refused on the client with their
        // own toast.
        String[][] cases = {{"", "请输入金额"}, {"0", "请输入正确的金额"}, {"99999", "超出可用余额"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            activity.findViewById(R.id.tv_btn_withdrawal).performClick();
            // Idling between clicks lets the button's listener take the next case's click.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }

        // The screen's balance is out of date: the server refuses and nothing moves.
        WalletWithdrawalActivity stale = Robolectric.buildActivity(WalletWithdrawalActivity.class,
                withdrawalIntent("wallet_withdraw_deposit", "99999.00")).setup().get();
        ((EditText) stale.findViewById(R.id.et_withdrawal_amount)).setText("5000");
        // With 99999.00 as the screen's balance, 5000 passes the client check, so the request
        // reaches the server, which refuses it against the real balance.
        stale.findViewById(R.id.tv_btn_withdrawal).performClick();
        MallTestSupport.await(() -> "超出可用余额(1)".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
        // The refused request leaves the stored balance as it was before the test.
        assertEquals(before, wallet("cu-1001", "balance"));
    }
}
