/*
 * Drives the older log-in screen and the registration, password reset and account binding screens
 * it opens, each test against its own MallServer started before it and stopped after it. The
 * helpers fill forms as a user would. They type into fields and tap send-code, then read back
 * through issuedCode the code the server issued for that number, and finally accept the agreement
 * dialog. Each test follows the intent a tap started into the next screen with open and next. It
 * then checks what the app stored locally, what the server's store holds, or both.
 */
package com.fenvavex.mall.login;

import static com.fenvavex.mall.login.AccountScreens.click;
import static com.fenvavex.mall.login.AccountScreens.issuedCode;
import static com.fenvavex.mall.login.AccountScreens.next;
import static com.fenvavex.mall.login.AccountScreens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.login.fragment.RegisterRemakeDialogFragment;

import mallserver.MallServer;
import mallserver.Op;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older account screens, which nothing in the app starts: LoginActivity1 and the screens it
 * opens (RegisterActivity, UpdatePwdActivity, BindAccountActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountScreensTest {

    /**
     * A separate server for each test, set in startServer and stopped in stopServer.
     */
    private MallServer server;

    @Before
    public void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @After
    public void stopServer() {
        MallTestSupport.stopServer(server);
    }

    private static LoginActivity1 openLogin() throws InterruptedException {
        return open(LoginActivity1.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity1.class));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Agrees in the agreement's dialog. */
    private static void agree(FragmentActivity screen) {
        // The agreement dialog is found by the tag the screen shows it under; its positive button
        // is the one that agrees.
        click(screen.findViewById(R.id.register_rel_remake));
        RegisterRemakeDialogFragment agreement = (RegisterRemakeDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("RegisterRemakeDialogFragment");
        ((AlertDialog) agreement.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Fills a registration form (number, the code issued for it, password twice) and agrees. */
    private void fillRegistration(FragmentActivity screen, String mobile, String password) throws InterruptedException {
        type(screen, R.id.regist_tel_ed, mobile);
        // The send-code tap must come before issuedCode, which reads the code the server created
        // for this number in reply to that request.
        click(screen.findViewById(R.id.register_send_yzm_tv));
        type(screen, R.id.regist_yzm_ed, issuedCode(server, mobile));
        type(screen, R.id.regist_pwd_ed, password);
        type(screen, R.id.regist_againpwd_ed, password);
        // Agreeing is the last step, so callers tap the register button only after the whole form
        // is filled.
        agree(screen);
    }

    /** BindAccountActivity, as a WeChat log-in of an identity without an account opens it. */
    private static BindAccountActivity weChatBind() throws InterruptedException {
        LoginActivity1 login = openLogin();
        // Logging in with this button for an identity not tied to an account starts the bind
        // screen, whose intent next then reads.
        click(login.findViewById(R.id.login_wechat));
        return open(BindAccountActivity.class, next(login));
    }

    @Test
    public void registerThenLogIn() throws Exception {
        LoginActivity1 login = openLogin();
        click(login.findViewById(R.id.login_tv_regist));
        // getNextStartedActivity takes the intent the tap started, so it is read straight after
        // the click.
        RegisterActivity register = open(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        fillRegistration(register, "13600000011", "legacy123");
        click(register.findViewById(R.id.register_btn));
        // A successful registration ends on SuccessfulActivity and does not log in, so the test
        // logs in again from a new log-in screen.
        assertEquals(SuccessfulActivity.class.getName(), next(register).getComponent().getClassName());

        LoginActivity1 again = openLogin();
        type(again, R.id.login_et_phone, "13600000011");
        type(again, R.id.login_et_password, "legacy123");
        click(again.findViewById(R.id.login_tv_login));
        // The log-in reply comes asynchronously and the screen finishes once it is handled, so
        // waiting on isFinishing orders the stored-user check after it.
        MallTestSupport.await(again::isFinishing);
        assertEquals("13600000011", UserDataCenter.getUserModel(again).getMobile());
        // Kept for the silent re-login, which sends it unchanged: the form the log-in sent.
        assertEquals(com.fenvavex.dev_common.utils.HexUtil.getEncryptedPwd("legacy123"),
                com.fenvavex.dev_common.utils.QWStorage.getStringValue(again, "pwd", ""));
    }

    @Test
    public void resetAnEnterpriseAccountsForgottenPassword() throws Exception {
        LoginActivity1 login = openLogin();
        // The enterprise toggle is tapped before the retrieve link, so the reset runs for an
        // enterprise account; cu-1002 is the user whose stored password is checked below.
        click(login.findViewById(R.id.company_login_tv));
        click(login.findViewById(R.id.login_tv_retrieve));
        UpdatePwdActivity update = open(UpdatePwdActivity.class, shadowOf(login).getNextStartedActivity());
        type(update, R.id.update_tel_ed, "13900000002");
        click(update.findViewById(R.id.update_send_yzm_tv));
        type(update, R.id.update_yzm_ed, issuedCode(server, "13900000002"));
        click(update.findViewById(R.id.update_btn));

        UpdatePwdNextActivity reset = open(UpdatePwdNextActivity.class, shadowOf(update).getNextStartedActivity());
        type(reset, R.id.next_pwd_ed, "lisi2025");
        type(reset, R.id.next_againpwd_ed, "lisi2025");
        click(reset.findViewById(R.id.next_btn));
        assertEquals(SuccessfulActivity.class.getName(), next(reset).getComponent().getClassName());
        // The store is read while holding its monitor, so the read does not overlap other code
        // synchronized on the same object.
        synchronized (server.store()) {
            assertEquals("lisi2025", Op.str(server.store().find("users", "uuid", "cu-1002"), "password"));
        }
    }

    @Test
    public void bindWeChatToAnAccount() throws Exception {
        BindAccountActivity bind = weChatBind();
        type(bind, R.id.login_et_phone, "13800000001");
        type(bind, R.id.login_et_password, "abc123456");
        click(bind.findViewById(R.id.login_tv_login));
        MallTestSupport.await(bind::isFinishing);
        // Binding with an existing account's number and password ties the identity to cu-1001.
        assertEquals("cu-1001", UserDataCenter.getUserUuid(bind));

        // Local user data is cleared, so the second log-in through the same button cannot rely on
        // a stored session and must be answered by the server's binding.
        UserDataCenter.clearUserAllData(bind);
        LoginActivity1 again = openLogin();
        click(again.findViewById(R.id.login_wechat));
        MallTestSupport.await(again::isFinishing);
        assertEquals("cu-1001", UserDataCenter.getUserUuid(again));
    }

    @Test
    public void bindWeChatToANewAccount() throws Exception {
        BindAccountActivity bind = weChatBind();
        // tv_bind_new switches the bind screen to its registration form, whose fields carry the
        // ids fillRegistration types into.
        click(bind.findViewById(R.id.tv_bind_new));
        fillRegistration(bind, "13600000012", "bindnew123");
        click(bind.findViewById(R.id.register_btn));
        MallTestSupport.await(bind::isFinishing);
        assertEquals("13600000012", UserDataCenter.getUserModel(bind).getMobile());
        // The new number and password are then used for an ordinary log-in through the test
        // support.
        MallTestSupport.logIn("13600000012", "bindnew123");
    }
}
