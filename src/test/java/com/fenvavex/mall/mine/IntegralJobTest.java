/*
 * Checks the points screens as different users against one MallServer shared by the class. It
 * first checks the main screen's balances and its link to the records screen, then the records
 * list and its spending filter. The gift form is driven through its input checks, its confirm
 * dialog and the server's reply. points reads balances straight from the server's store to see
 * what a gift moved. The last test recreates the form with its dialog open, then dismisses the
 * dialog before the reply comes.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;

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
 * Points: the balances, the records with their filter, and giving points to another user.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralJobTest {

    /**
     * Balances changed by one test, such as a gift between cu-1002 and cu-1003, stay on the server
     * for the rest of the class.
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



    /** The intent IntegralGivingActivity.startActionActivit builds. */
    private static Intent givingIntent(String canGivingNum) {
        // canGivingNum is the giftable balance as a string, and the form checks amounts against
        // it: 500 passed here is why 501 is refused below.
        return new Intent(RuntimeEnvironment.getApplication(), IntegralGivingActivity.class).putExtra("canGivingNum", canGivingNum);
    }

    private static String points(String customerUuid, String field) {
        // Finds the customer's points record in the server's store and returns one field as a
        // string, so balances are compared as strings such as "70".
        return server.store().find("points", "customerUuid", customerUuid).get(field).getAsString();
    }

    @Test
    public void balancesShowAndTheRecordsFilterBySpending() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        IntegralMainActivity main = Robolectric.buildActivity(IntegralMainActivity.class).setup().get();
        // Waiting on the total shows the reply has been bound before the giftable balance is read.
        MallTestSupport.await(() -> "1280".equals(text(main, R.id.integral_main_num_tv)));
        assertEquals("500", text(main, R.id.integral_main_giving_num_tv));
        main.findViewById(R.id.integral_main_details_tv).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(IntegralActivity.class.getName(), details.getComponent().getClassName());

        IntegralActivity activity = Robolectric.buildActivity(IntegralActivity.class, details).setup().get();
        RecyclerView list = activity.findViewById(R.id.integral_rv);
        // The row count is awaited, then settle lets the rows lay out, so getChildAt returns real
        // rows.
        MallTestSupport.await(() -> list.getAdapter().getItemCount() == 5);
        MallTestSupport.settle();
        // Newest first.
        assertEquals("分享", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("+5", text(list.getChildAt(0), R.id.tv_integral));

        // Tapping the spending filter alone only picks it; the confirm tap applies it and reloads
        // with the one outgoing record.
        activity.findViewById(R.id.integral_screen_expenditure_tv).performClick();
        activity.findViewById(R.id.integral_screen_confirm_tv).performClick();
        MallTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        MallTestSupport.settle();
        assertEquals("转赠", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("-50", text(list.getChildAt(0), R.id.tv_integral));
    }

    @Test
    public void givingPointsMovesThemToTheReceiver() throws Exception {
        MallTestSupport.logIn("13900000002", "lisi2024");
        // cu-1002's giftable balance of 100 is passed in the intent, as the main screen would pass
        // it.
        IntegralGivingActivity activity = Robolectric.buildActivity(IntegralGivingActivity.class, givingIntent("100")).setup().get();
        ((EditText) activity.findViewById(R.id.integral_giving_people_ed)).setText("13700000003");
        ((EditText) activity.findViewById(R.id.integral_giving_num_ed)).setText("30");
        activity.findViewById(R.id.integral_giving_confirm_tv).performClick();
        // settle lets the confirm tap show the dialog fragment before it is looked up by tag.
        MallTestSupport.settle();

        IntegralGivingDialog dialog = (IntegralGivingDialog) activity.getSupportFragmentManager().findFragmentByTag("IntegralGivingDialog");
        View dialogView = dialog.getDialog().getWindow().getDecorView();
        assertEquals("确认赠送30积分", text(dialogView, R.id.dialog_give_num_tv));
        assertEquals("给用户13700000003", text(dialogView, R.id.dialog_give_people_tv));
        dialogView.findViewById(R.id.dialog_give_y_tv).performClick();
        // The form finishes only after the gift is accepted, so the checks below run after the
        // server has moved the points.
        MallTestSupport.await(activity::isFinishing);

        assertEquals("转赠成功", ShadowToast.getTextOfLatestToast());
        // Giftable balance: 100 passed in, minus the 30 sent, leaves 70.
        assertEquals("70", points("cu-1002", "canGiving"));
        assertEquals("330", points("cu-1002", "usbIntegral"));
        assertEquals("30", points("cu-1003", "usbIntegral"));
    }

    @Test
    public void giftFormChecksAndRefusals() throws Exception {
        // Without giftable points the gift form does not open.
        MallTestSupport.logIn("13700000003", "wangwu888");
        IntegralMainActivity main = Robolectric.buildActivity(IntegralMainActivity.class).setup().get();
        // With a giftable balance of 0 the gift tap shows a toast instead of opening the form.
        MallTestSupport.await(() -> "0".equals(text(main, R.id.integral_main_giving_num_tv)));
        main.findViewById(R.id.integral_main_giving_num_confirm_tv).performClick();
        assertEquals("当前没有可转赠的积分", ShadowToast.getTextOfLatestToast());

        MallTestSupport.logIn("13800000001", "abc123456");
        IntegralGivingActivity activity = Robolectric.buildActivity(IntegralGivingActivity.class, givingIntent("500")).setup().get();
        EditText people = activity.findViewById(R.id.integral_giving_people_ed);
        EditText num = activity.findViewById(R.id.integral_giving_num_ed);
        View confirm = activity.findViewById(R.id.integral_giving_confirm_tv);
        // The cases are an empty receiver, an amount of 0, and 501, one more than the giftable
        // 500; the form refuses each before any dialog opens.
        String[][] cases = {
                {"", "30", "请输入手机号/工程师输入工号"},
                {"13900000002", "0", "请输入赠送积分的数量"},
                {"13900000002", "501", "当前可赠送积分数量是500"},
        };
        for (String[] c : cases) {
            people.setText(c[0]);
            num.setText(c[1]);
            confirm.performClick();
            // Each case is checked on the latest toast, so a second of looper time lets the new
            // toast show before it is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused inputs reached the confirm dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("IntegralGivingDialog"));

        // The server refuses a receiver it does not know; the form stays open.
        people.setText("13000000000");
        num.setText("10");
        // The form passes an unknown number through to the dialog; only the server's reply refuses
        // it.
        confirm.performClick();
        MallTestSupport.settle();
        IntegralGivingDialog dialog = (IntegralGivingDialog) activity.getSupportFragmentManager().findFragmentByTag("IntegralGivingDialog");
        dialog.getDialog().getWindow().getDecorView().findViewById(R.id.dialog_give_y_tv).performClick();
        // The toast shows the server's message followed by a code in parentheses.
        MallTestSupport.await(() -> "接收用户不存在(1)".equals(ShadowToast.getTextOfLatestToast()));
        // The sender's usable balance is unchanged after the refusal.
        assertEquals("1280", points("cu-1001", "usbIntegral"));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theConfirmDialogKeepsItsGiftOnRotationAndMayCloseBeforeTheReply() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        org.robolectric.android.controller.ActivityController<IntegralGivingActivity> controller =
                Robolectric.buildActivity(IntegralGivingActivity.class, givingIntent("500")).setup();
        ((EditText) controller.get().findViewById(R.id.integral_giving_people_ed)).setText("13000000000");
        ((EditText) controller.get().findViewById(R.id.integral_giving_num_ed)).setText("10");
        controller.get().findViewById(R.id.integral_giving_confirm_tv).performClick();
        MallTestSupport.settle();

        // recreate destroys and rebuilds the activity as a rotation would; the restored dialog
        // must show the same amount and receiver again.
        controller.recreate();
        MallTestSupport.settle();
        // The dialog is looked up in the new activity's fragment manager, as the old activity is
        // gone.
        IntegralGivingDialog dialog = (IntegralGivingDialog) controller.get().getSupportFragmentManager().findFragmentByTag("IntegralGivingDialog");
        View dialogView = dialog.getDialog().getWindow().getDecorView();
        assertEquals("确认赠送10积分", text(dialogView, R.id.dialog_give_num_tv));
        assertEquals("给用户13000000000", text(dialogView, R.id.dialog_give_people_tv));

        // The user closes the dialog before the reply comes; the reply is still shown.
        dialogView.findViewById(R.id.dialog_give_y_tv).performClick();
        // dismissNow removes the dialog at once, before settle or await let the reply in, so the
        // toast must come from code that outlives the dialog.
        dialog.dismissNow();
        MallTestSupport.await(() -> "接收用户不存在(1)".equals(ShadowToast.getTextOfLatestToast()));
    }
}
