/*
 * Drives silver-bean giving against the in-process server. The giver types the receiver's mobile,
 * asks for a code, types the code the server keeps for that mobile and then an amount, and
 * submits. Codes are read back from the store's smsCodes object and balances from the points
 * records, so each test checks the store after the screen finishes or refuses. The first test
 * moves 20 beans from the first user to the second. The second test runs the client checks and the
 * server's refusals as the second user and ends with that user's giftable count still at 100.
 */
package com.fenvavex.mall.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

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
 * Giving silver beans: a code sent for the receiver's mobile, checked, then the beans move.
 */
@RunWith(RobolectricTestRunner.class)
public class SilverBeanGivingActivityTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    /** The screen as PeasActivity starts it, with the giftable count. */
    private static SilverBeanGivingActivity open(String canGivingNum) {
        // canGivingNum is the limit the screen checks amounts against; it comes from this extra,
        // not from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SilverBeanGivingActivity.class)
                .putExtra("canGivingNum", canGivingNum);
        return Robolectric.buildActivity(SilverBeanGivingActivity.class, intent).setup().get();
    }

    private static void type(SilverBeanGivingActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The code the stand-in sent to the mobile. */
    private static String sentCode(String mobile) {
        // Precondition: a code must already have been sent for the mobile, or the lookup finds no
        // entry.
        return server.store().object("smsCodes").get(mobile).getAsString();
    }

    private static String points(String customerUuid, String field) {
        // Reads the first points record of the customer in the store, so the asserts see the
        // server's state, not the screen's.
        return server.store().find("points", "customerUuid", customerUuid).get(field).getAsString();
    }

    @Test
    public void givingWithTheSentCodeMovesTheBeans() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        SilverBeanGivingActivity activity = open("500");
        type(activity, R.id.et_giving_object, "13900000002");
        activity.findViewById(R.id.tv_send_code).performClick();
        MallTestSupport.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.et_code, sentCode("13900000002"));
        type(activity, R.id.et_giving_num, "20");
        // One second of main-looper time lets the listener that just took the send-code click take
        // the giving click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_btn_giving).performClick();
        MallTestSupport.await(activity::isFinishing);
        assertEquals("转赠成功", ShadowToast.getTextOfLatestToast());
        // 500 giftable minus 20 leaves 480 for the giver; the receiver's usable beans reach 380,
        // so 360 before the gift.
        assertEquals("480", points("cu-1001", "canGiving"));
        assertEquals("380", points("cu-1002", "usbIntegral"));
    }

    @Test
    public void checksAndRefusalsKeepTheBeans() throws Exception {
        MallTestSupport.logIn("13900000002", "lisi2024");
        SilverBeanGivingActivity activity = open("100");
        type(activity, R.id.et_giving_object, "13700000003");
        type(activity, R.id.et_code, "123456");
        type(activity, R.id.et_giving_num, "10");
        activity.findViewById(R.id.tv_btn_giving).performClick();
        // Giving before any code was requested is refused on the client; the toast is read right
        // after the click.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        // Both buttons share one listener that lets one click a second through.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // A code is only sent for a registered mobile.
        type(activity, R.id.et_giving_object, "13000000000");
        activity.findViewById(R.id.tv_send_code).performClick();
        // A number with no account gets no code, and the server's refusal is shown as the toast.
        MallTestSupport.await(() -> "该手机号未注册(1)".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.et_giving_object, "13700000003");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_send_code).performClick();
        MallTestSupport.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        // 100.5 is more than the 100 passed to open, so the screen refuses without asking the
        // server.
        type(activity, R.id.et_giving_num, "100.5");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_btn_giving).performClick();
        assertEquals("赠送银豆不可大于可赠送银豆", ShadowToast.getTextOfLatestToast());

        // A wrong code is refused by the check, and nothing moves.
        String wrong = sentCode("13700000003").equals("000000") ? "111111" : "000000";
        type(activity, R.id.et_code, wrong);
        type(activity, R.id.et_giving_num, "10");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_btn_giving).performClick();
        MallTestSupport.await(() -> "验证码错误(1)".equals(ShadowToast.getTextOfLatestToast()));
        // settle after the refusal lets any later reply arrive before the screen is checked to
        // still be open.
        MallTestSupport.settle();
        assertFalse(activity.isFinishing());
        // The second user's giftable beans are still the 100 passed to open, so no refusal moved
        // anything.
        assertEquals("100", points("cu-1002", "canGiving"));
    }
}
