/*
 * Follows a withdrawal from the commission screen. It reads the withdrawable amount, opens the
 * form, binds an Alipay account when none exists, withdraws, and sees the money move into review.
 * A second test has another customer with nothing to withdraw bind a WeChat account. Each activity
 * is built from the intent the previous screen started, and the server started for the class holds
 * the commission, withdrawal and account rows that the assertions read.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.login.SuccessfulActivity;
import com.fenvavex.mall.mine.ui.activity.MyCommissionActivity;
import com.google.gson.JsonObject;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Withdrawing the commission: from the commission screen to the withdrawal form, binding an
 * Alipay account on the way, the request, and a WeChat binding when nothing is left to withdraw.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalJobTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    private static MyCommissionActivity commission() throws Exception {
        MyCommissionActivity activity = Robolectric.buildActivity(MyCommissionActivity.class).setup().get();
        // The amounts' layout texts read "¥0.00" too; the reply is in once canSettlementMoney is set.
        java.lang.reflect.Field money = MyCommissionActivity.class.getDeclaredField("canSettlementMoney");
        money.setAccessible(true);
        MallTestSupport.await(() -> {
            try {
                return money.get(activity) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return activity;
    }

    private static Intent started(android.app.Activity activity) throws InterruptedException {
        // Peeking leaves the intent queued, so the get below returns that same intent once it
        // exists.
        MallTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withdrawingAfterBindingAnAccount() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        MyCommissionActivity activity = commission();
        assertEquals("¥75.45", text(activity, R.id.tv_can_settlement));
        activity.findViewById(R.id.btn_wallet_turn_beans).performClick();
        // The intent is read without waiting, so the tap must start the form at once, before any
        // request.
        Intent form = shadowOf(activity).getNextStartedActivity();
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class, form).setup().get();
        assertEquals("¥75.45", text(deposit, R.id.deposit_money_tv));

        // Alipay, not bound yet: the binding form opens and checks its fields.
        deposit.findViewById(R.id.deposit_btn).performClick();
        Intent bind = started(deposit);
        assertEquals(SetDepositAccountActivity.class.getName(), bind.getComponent().getClassName());
        SetDepositAccountActivity account = Robolectric.buildActivity(SetDepositAccountActivity.class, bind).setup().get();
        ((EditText) account.findViewById(R.id.account_ed)).setText("zhangsan@alipay.example");
        account.findViewById(R.id.commit_btn).performClick();
        // The toast is checked right after the tap, so the missing-name check is made on the
        // screen before anything is sent.
        assertEquals("请输入支付宝认证的真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) account.findViewById(R.id.account_name_ed)).setText("张三");
        account.findViewById(R.id.commit_btn).performClick();
        // The binding screen finishes only after the binding reply, so that reply is what this
        // waits for.
        MallTestSupport.await(account::isFinishing);
        assertEquals("账号关联成功", ShadowToast.getTextOfLatestToast());

        deposit.findViewById(R.id.deposit_btn).performClick();
        Intent done = started(deposit);
        assertEquals(SuccessfulActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(deposit.isFinishing());
        // The commission row's extendState moved to "22", and a withdrawal row records the full
        // 75.45.
        assertEquals("22", server.store().find("commissions", "uuid", "cm-0008").get("extendState").getAsString());
        JsonObject withdrawal = server.store().find("withdrawals", "customerUuid", "cu-1001");
        assertEquals("75.45", withdrawal.get("money").getAsString());

        // The money is in review now; nothing is left to withdraw.
        MyCommissionActivity after = commission();
        assertEquals("¥75.45", text(after, R.id.tv_review));
        after.findViewById(R.id.btn_wallet_turn_beans).performClick();
        // This is again read straight after the tap and has no "(1)" suffix, so the screen refuses
        // on its own zero amount.
        assertEquals("可提现金额为0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatIsBoundThenTheEmptyWithdrawalRefused() throws Exception {
        MallTestSupport.logIn("13700000003", "wangwu888");
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class,
                new Intent().putExtra("money", "10.00")).setup().get();
        deposit.findViewById(R.id.deposit_type_weixin_layout).performClick();
        deposit.findViewById(R.id.deposit_btn).performClick();
        MallTestSupport.await(() -> "可提现金额为0(1)".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject account = server.store().find("withdrawAccounts", "customerUuid", "cu-1003");
        // The WeChat option stored an openId for this customer even though the withdrawal was
        // refused, and the form stays open.
        assertTrue(!account.get("openId").getAsString().isEmpty());
        assertTrue(!deposit.isFinishing());
    }
}
