/*
 * Drives SettingActivity and FeedbackActivity against a MallServer started once for the class,
 * with each settings test logging in as the user it needs. Agreement and account-closing prompts
 * are TDialog fragments found by their tag, and the logout prompt is the latest platform dialog.
 * The update offer is a MessageDialog taken from BaseDialog's running list. Results are checked on
 * the screen and through UserDataCenter's login state. For a closed account they are also checked
 * by a fresh login request sent through API.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.mine.Screens.pause;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.fenvavex.dev_business.model.UserResponse;
import com.fenvavex.dev_common.utils.HexUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.HttpManagerTest;
import com.fenvavex.mall.base.API;
import com.google.gson.JsonObject;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.timmy.tdialog.TDialog;

import java.io.File;
import java.nio.file.Files;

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
 * Settings: agreements from the platform configuration, clearing the cache, the update check, logging out,
 * closing the account, feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Shared by all tests. The version record added by the update test remains in its store for
     * the rest of the class.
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

    private static View dialog(SettingActivity activity) {
        // Both the agreement prompt and the account-closing prompt use the tag "DialogTest". The
        // window's decor view lets the tests find the dialog's views by id.
        TDialog dialog = (TDialog) activity.getSupportFragmentManager().findFragmentByTag("DialogTest");
        return dialog.getDialog().getWindow().getDecorView();
    }

    @Test
    public void agreementsCacheAndLogout() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        // Puts 1536 bytes into the cache directory before the screen measures it. At 1024 bytes a
        // kilobyte that is 1536 / 1024 = 1.5, shown as "1.50KB".
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures.tmp").toPath(), new byte[1536]);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MallTestSupport.settle();

        activity.findViewById(R.id.tv_privacy_policy).performClick();
        MallTestSupport.settle();
        assertEquals("隐私政策", text(dialog(activity), R.id.tv_agreement_title));
        WebView html = dialog(activity).findViewById(R.id.register_html_tv);
        // The policy is loaded into a WebView as HTML data, so the shadow's last
        // loadDataWithBaseURL call is searched for one of its sentences.
        assertTrue(shadowOf(html).getLastLoadDataWithBaseURL().data.contains("我们只收集为您提供服务所必需的信息"));

        assertEquals("1.50KB", text(activity, R.id.tv_setting_clear));
        // A pause comes before each tap that follows another one, so no tap is dropped as too
        // quick.
        pause();
        activity.findViewById(R.id.ll_setting_clear).performClick();
        // After clearing, the cache size label reads "0K" rather than "0.00KB".
        assertEquals("0K", text(activity, R.id.tv_setting_clear));

        pause();
        activity.findViewById(R.id.tv_setting_extend_bt).performClick();
        pause();
        // method_two in the logout prompt confirms. The session is cleared and the settings screen
        // finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.method_two).performClick();
        assertFalse(UserDataCenter.isLogin(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingTheAccountLogsOutAndTheAccountIsGone() throws Exception {
        MallTestSupport.logIn("13700000003", "wangwu888");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.tv_unregister).performClick();
        MallTestSupport.settle();
        // tv_btn_right confirms closing the account. The screen finishes once the server has
        // accepted the request.
        dialog(activity).findViewById(R.id.tv_btn_right).performClick();
        MallTestSupport.await(activity::isFinishing);
        assertEquals("注销账户成功，退出登录。", ShadowToast.getTextOfLatestToast());
        assertFalse(UserDataCenter.isLogin(activity));

        HttpManagerTest.Result<UserResponse> again = new HttpManagerTest.Result<UserResponse>() {
        };
        // Sends the same credentials again, with the password passed through
        // HexUtil.getEncryptedPwd. The request must now come back with code "1" instead of a user.
        API.customerToLoginNew("13700000003", HexUtil.getEncryptedPwd("wangwu888"), again);
        MallTestSupport.await(again::done);
        assertEquals("1", again.code);
    }

    @Test
    public void checkForUpdatesOffersANewerVersion() throws Exception {
        // Clears dialogs left by earlier tests, so the emptiness check below concerns only this
        // screen.
        BaseDialog.cleanAll();
        MallTestSupport.logIn("13900000002", "lisi2024");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.ll_setting_about).performClick();
        MallTestSupport.settle();
        // While the store has no newer version, the about tap opens no dialog.
        assertTrue(BaseDialog.getRunningDialogList().isEmpty());

        JsonObject version = new JsonObject();
        version.addProperty("type", "android");
        version.addProperty("versionNo", "2.7.00");
        version.addProperty("desc", "新版个人中心");
        version.addProperty("app_url", "https://mall.example/app/download/mall-2.7.00.apk");
        version.addProperty("is_force_update", "0");
        // The store is locked while its list changes, because the server works on this same store.
        synchronized (server.store()) {
            server.store().list("appVersions").add(version);
        }
        pause();
        activity.findViewById(R.id.ll_setting_about).performClick();
        MallTestSupport.await(() -> !BaseDialog.getRunningDialogList().isEmpty());
        MessageDialog offer = (MessageDialog) BaseDialog.getRunningDialogList().get(0);
        // The title joins a fixed prefix with "v" and versionNo, and the message is the desc
        // field.
        assertEquals("检测到新版本v2.7.00", offer.getTitle().toString());
        assertEquals("新版个人中心", offer.getMessage().toString());
    }

    @Test
    public void feedbackNeedsTextThenThanks() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText text = activity.findViewById(R.id.et_feedback_text);
        // Text made only of spaces is refused like empty text, and the thank-you part stays
        // hidden.
        text.setText("   ");
        activity.findViewById(R.id.tv_feedback_bt).performClick();
        assertEquals("请输入反馈信息！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_feedback_after).getVisibility());

        text.setText("希望增加夜间模式");
        // The counter shows the typed length against 200. The text typed is eight characters long,
        // hence "8/200字".
        assertEquals("8/200字", text(activity, R.id.tv_feedback_num));
        activity.findViewById(R.id.tv_feedback_bt).performClick();
        // Accepted feedback swaps the form part for the thank-you part.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_feedback_after).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_feedback_before).getVisibility());
    }
}
