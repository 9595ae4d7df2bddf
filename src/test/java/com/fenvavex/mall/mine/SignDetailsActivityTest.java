/*
 * Drives the daily sign-in screen against a local mall server that is started once for the class,
 * so the sign-ins it stores last across both tests. Each test logs in a different account, which
 * keeps the two independent of the order JUnit runs them in. One test reads the screen, taps the
 * sign button, then reads it again. The other signs today through the API first, then taps the
 * button on a screen that was loaded before that sign-in.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenvavex.dev_business.model.sign.SignModel;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.HttpManagerTest;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.utils.GetDate;
import com.timmy.tdialog.TDialog;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Daily sign-in: the month's state and rules, signing today and its reward; a second
 * sign-in the same day is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SignDetailsActivityTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    /**
     * Logs in before building the activity, so the screen's first requests already carry that
     * account. The settle after setup lets the assertions read the state from the replies rather
     * than the layout defaults.
     */
    private static SignDetailsActivity open(String mobile, String password) throws Exception {
        MallTestSupport.logIn(mobile, password);
        SignDetailsActivity activity = Robolectric.buildActivity(SignDetailsActivity.class).setup().get();
        MallTestSupport.settle();
        return activity;
    }

    @Test
    public void signTodayGivesTheFirstRewardAndMarksTheDay() throws Exception {
        SignDetailsActivity activity = open("13800000001", "abc123456");
        assertEquals("已经连续签到0天", text(activity, R.id.sign_rule_hint_tv));
        // With a streak of 0 and the first tier at 1 day, the hint asks for 1 − 0 = 1 more day to
        // earn 5 points.
        assertEquals("再签到1天可获得奖励5积分", text(activity, R.id.sign_rule_below_hint_tv));
        assertTrue(text(activity, R.id.sign_rule_tv).startsWith("本月累计签到1天，奖励5积分\n本月累计签到3天，奖励20积分"));
        View sign = activity.findViewById(R.id.sign_tv);
        assertTrue(sign.isEnabled());

        // The button must still be enabled here because the tap below is what signs today.
        sign.performClick();
        MallTestSupport.settle();
        TDialog dialog = (TDialog) activity.getSupportFragmentManager().findFragmentByTag("signSuccess");
        assertEquals("奖励5积分", text(dialog.getDialog().getWindow().getDecorView(), R.id.tv_sign_note));
        assertEquals("已经连续签到1天", text(activity, R.id.sign_rule_hint_tv));
        assertEquals("已签到", text(activity, R.id.sign_tv));
        assertFalse(sign.isEnabled());
        // After signing, the streak is 1 and the next tier is the 3-day one, so the hint asks for
        // 3 − 1 = 2 more days to earn 20 points.
        assertEquals("再签到2天可获得奖励20积分", text(activity, R.id.sign_rule_below_hint_tv));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() throws Exception {
        SignDetailsActivity activity = open("13900000002", "lisi2024");
        // Signed meanwhile on another device.
        HttpManagerTest.Result<SignModel> elsewhere = new HttpManagerTest.Result<SignModel>() {
        };
        // The same date string is used for this sign-in and in the final filter, so both sides
        // compare in one format.
        API.sign(GetDate.getCurrentDate(GetDate.dateFormatYMD), elsewhere);
        MallTestSupport.await(elsewhere::done);

        // This screen was built before the API sign-in, so its button was enabled on load and the
        // refusal can only come from the server.
        activity.findViewById(R.id.sign_tv).performClick();
        MallTestSupport.await(() -> "今天已经签到过了(1)".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one row for today shows that the refused tap stored nothing more.
        assertEquals(1, server.store().findAll("signIns", "customerUuid", "cu-1002").stream()
                .filter(s -> s.get("date").getAsString().equals(GetDate.getCurrentDate(GetDate.dateFormatYMD))).count());
    }
}
