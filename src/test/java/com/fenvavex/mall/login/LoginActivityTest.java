/*
 * Tests LoginActivity against one MallServer shared by the whole class: started once before the
 * first test and stopped after the last, so each test uses seeded accounts and writes nothing
 * another test reads. A test opens LoginActivity with an optional loginContext extra, fills the
 * account, password and agreement box, clicks the main button, and then either checks a toast at
 * once for refusals made on the device or waits for the screen to finish on success. Events,
 * registered on the default EventBus only for the length of a test, records what the screen posts
 * after a log-in so the tests can check where the app goes next. The SMS and WeChat paths continue
 * into SecurityCodeActivity, whose activity_flag extra selects fast log-in or phone binding.
 */
package com.fenvavex.mall.login;

import static com.fenvavex.mall.login.AccountScreens.awaitToast;
import static com.fenvavex.mall.login.AccountScreens.click;
import static com.fenvavex.mall.login.AccountScreens.issuedCode;
import static com.fenvavex.mall.login.AccountScreens.next;
import static com.fenvavex.mall.login.AccountScreens.open;
import static com.fenvavex.mall.login.AccountScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.HttpManager;
import com.fenvavex.mall.cart2.ui.fragment.CartFragmentNew;
import com.fenvavex.mall.login.view.EditTextPsw;
import com.timmy.tdialog.TDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mallserver.MallServer;
import mallserver.Op;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Logging in from LoginActivity: with a password, with an SMS code, with WeChat (binding a phone
 * the first time), and the agreements it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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
     * Collects the tags of the EventBeans posted (the tab MainActivity is to show, …) and the
     * contexts of the PublicEvents (the product page goes on with add to cart or buy now).
     */
    public static class Events {
        /**
         * Tags of every EventBean in the order posted; a password log-in opened for the cart tab
         * yields CartFragmentNew.TAG followed by "showCoupon".
         */
        final List<String> tags = new ArrayList<>();
        /**
         * The loginContext of each PublicEvent, one entry each time the product page's action is
         * resumed.
         */
        final List<String> resumed = new ArrayList<>();

        @Subscribe
        public void on(EventBean event) {
            tags.add(event.tag);
        }

        @Subscribe
        public void on(PublicEvent event) {
            resumed.add(event.loginCotext);
        }
    }

    /** As MainActivity.checkLogin opens it for a tab that needs a login. */
    private static LoginActivity openLogin(String loginContext) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // A null context is put as a null extra, which the tests use for a plain log-in with
        // nothing to resume.
        intent.putExtra("loginContext", loginContext);
        return open(LoginActivity.class, intent);
    }

    /**
     * The password view is an EditTextPsw whose inner EditText holds the text. Every call
     * overwrites all three fields, so one screen can be refilled between attempts.
     */
    private static void fill(LoginActivity activity, String account, String password, boolean agreed) {
        ((EditText) activity.findViewById(R.id.et_username)).setText(account);
        ((EditTextPsw) activity.findViewById(R.id.et_password)).getEditText().setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(agreed);
    }

    @Test
    public void passwordLogInKeepsTheSessionAndReturnsToTheTabThatAsked() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        // try/finally so a failing assertion still unregisters, leaving no stale subscriber on the
        // default bus for later tests.
        try {
            LoginActivity activity = openLogin(CartFragmentNew.TAG);
            fill(activity, "zhangsan", "abc123456", true);
            click(activity.findViewById(R.id.tv_btn));
            // Log-in is asynchronous; the screen finishing is the sign that the reply arrived and
            // the session was saved.
            MallTestSupport.await(activity::isFinishing);

            assertEquals(activity.getString(R.string.login_success), toast());
            assertEquals("cu-1001", UserDataCenter.getUserUuid(activity));
            assertEquals(Arrays.asList(CartFragmentNew.TAG, "showCoupon"), events.tags);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void passwordLogInNeedsBothFieldsAWellFormedPasswordTheAgreementAndTheRightPassword() throws Exception {
        LoginActivity activity = openLogin(null);
        View login = activity.findViewById(R.id.tv_btn);
        fill(activity, "zhangsan", "", true);
        // The button stays disabled while the password is empty.
        assertFalse(login.isEnabled());

        fill(activity, "zhangsan", "abc", true);
        // A three-character password enables the button but is refused on the device with
        // toast_pwd before any request, while a nine-character one such as abc123456 passes this
        // check.
        assertTrue(login.isEnabled());
        click(login);
        assertEquals(activity.getString(R.string.toast_pwd), toast());

        fill(activity, "zhangsan", "abc123456", false);
        // A well-formed password with the box unticked is refused with the agreement toast, also
        // before any request.
        click(login);
        assertEquals("请勾选同意《注册协议》和《隐私政策》", toast());

        fill(activity, "zhangsan", "abc1234567", true);
        click(login);
        // Only a wrong password gets as far as the server; its error comes back asynchronously,
        // hence awaitToast, and the screen stays open with no session.
        awaitToast("账号或密码错误(1)");
        assertFalse(activity.isFinishing());
        assertFalse(UserDataCenter.isLogin(activity));
    }

    @Test
    public void smsCodeLogIn() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // As the product page's buy now opens it.
            LoginActivity login = openLogin("detail-buy");
            // Switches the screen to SMS mode; the password is left empty because this mode takes
            // only the number.
            click(login.findViewById(R.id.tv_sms_login));
            fill(login, "13700000003", "", true);
            click(login.findViewById(R.id.tv_btn));
            Intent intent = shadowOf(login).getNextStartedActivity();
            // fast_login tells SecurityCodeActivity to log in with the code rather than register
            // or bind a phone.
            assertEquals("fast_login", intent.getStringExtra("activity_flag"));

            SecurityCodeActivity screen = open(SecurityCodeActivity.class, intent);
            // The number is shown masked: 13700000003 keeps its first three and last four digits,
            // giving 137****0003.
            assertEquals("137****0003", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
            ((EditText) screen.findViewById(R.id.et_validation_code)).setText(issuedCode(server, "13700000003"));
            click(screen.findViewById(R.id.tv_btn));
            MallTestSupport.await(screen::isFinishing);

            assertEquals(screen.getString(R.string.login_success), toast());
            assertEquals("cu-1003", UserDataCenter.getUserUuid(screen));
            // The buy now context comes back as exactly one PublicEvent, so that action resumes
            // after the log-in.
            assertEquals(Arrays.asList("detail-buy"), events.resumed);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void smsCodeLogInNeedsASentCodeAndTheRightOne() throws Exception {
        // The stand-in refuses to send to a malformed number, so there is no code to enter yet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecurityCodeActivity.class);
        // Seven digits, too short to pass as a mobile number.
        intent.putExtra("mobile_phone_no", "1370000");
        intent.putExtra("activity_flag", "fast_login");
        SecurityCodeActivity refused = open(SecurityCodeActivity.class, intent);
        // Opening the screen requests a code at once; the server's refusal of the malformed number
        // arrives as this toast.
        awaitToast("手机号格式不正确(1)");
        click(refused.findViewById(R.id.tv_btn));
        // With no code sent, the button is refused on the device with toast_update_yzm_str.
        assertEquals(refused.getString(R.string.toast_update_yzm_str), toast());

        // The same intent is reused with a well-formed number, so this second screen does get a
        // code.
        intent.putExtra("mobile_phone_no", "13800000001");
        SecurityCodeActivity screen = open(SecurityCodeActivity.class, intent);
        String code = issuedCode(server, "13800000001");
        ((EditText) screen.findViewById(R.id.et_validation_code)).setText(code + "0");
        click(screen.findViewById(R.id.tv_btn));
        awaitToast("验证码错误(1)");
        assertFalse(screen.isFinishing());
        assertFalse(UserDataCenter.isLogin(screen));
    }

    @Test
    public void weChatLogInBindsAPhoneTheFirstTimeAndLogsInAtOnceLater() throws Exception {
        // The storage and phone-state permissions are granted before the WeChat click, so the test
        // path runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = openLogin(null);
        click(login.findViewById(R.id.iv_wx_login));
        Intent intent = next(login);
        // An identity with no account yet opens SecurityCodeActivity in bind_phone_no mode, where
        // the user types a number and requests the code.
        assertEquals("bind_phone_no", intent.getStringExtra("activity_flag"));

        SecurityCodeActivity screen = open(SecurityCodeActivity.class, intent);
        ((EditText) screen.findViewById(R.id.et_phone_no)).setText("13900000002");
        click(screen.findViewById(R.id.tv_send_code));
        ((EditText) screen.findViewById(R.id.et_validation_code)).setText(issuedCode(server, "13900000002"));
        click(screen.findViewById(R.id.tv_btn));
        MallTestSupport.await(screen::isFinishing);
        assertEquals(screen.getString(R.string.login_success), toast());
        assertEquals("cu-1002", UserDataCenter.getUserUuid(screen));

        // With the local session cleared, a second WeChat tap must log straight in as the bound
        // account and start no further screen, which the null next-activity check confirms.
        UserDataCenter.clearUserAllData(screen);
        LoginActivity again = openLogin(null);
        click(again.findViewById(R.id.iv_wx_login));
        MallTestSupport.await(again::isFinishing);
        assertEquals("cu-1002", UserDataCenter.getUserUuid(again));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void agreementsShowThePlatformsTextsOnceTheyHaveCome() throws Exception {
        LoginActivity activity = openLogin(null);
        click(activity.findViewById(R.id.tv_agreement2));
        // The agreement dialog is a TDialog added under the tag "DialogTest"; its views live in
        // the dialog window's decor view, not the activity's.
        TDialog dialog = (TDialog) activity.getSupportFragmentManager().findFragmentByTag("DialogTest");
        View view = dialog.getDialog().getWindow().getDecorView();
        assertEquals("隐私政策", ((TextView) view.findViewById(R.id.tv_agreement_title)).getText().toString());
        // The WebView must show exactly the customerPrivacy HTML stored in platConfig, compared
        // with the data last passed to loadDataWithBaseURL.
        String html;
        synchronized (server.store()) {
            html = Op.str(server.store().object("platConfig"), "customerPrivacy");
        }
        assertEquals(html, shadowOf((WebView) view.findViewById(R.id.register_html_tv)).getLastLoadDataWithBaseURL().data);

        // Without the server there is nothing to show.
        String running = System.getProperty(HttpManager.SERVER_PROPERTY);
        // Starting and at once stopping a second server yields an address where nothing listens
        // any more.
        MallServer stopped = new MallServer();
        System.setProperty(HttpManager.SERVER_PROPERTY, stopped.start());
        stopped.stop();
        try {
            LoginActivity offline = openLogin(null);
            // The agreement texts are fetched as the screen opens; with nothing listening, that
            // fetch ends in the timeout toast.
            awaitToast("请求服务器超时请重试");
            click(offline.findViewById(R.id.tv_agreement1));
            // Clicking an agreement then finds no text and gives the data-error toast instead of a
            // dialog.
            assertEquals("数据异常,请稍后重试", toast());
        } finally {
            // Puts back the shared server's address so later tests in this class reach it again.
            System.setProperty(HttpManager.SERVER_PROPERTY, running);
        }
    }
}
