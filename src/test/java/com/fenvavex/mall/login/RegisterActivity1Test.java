/*
 * Tests customer registration and password reset through RegisterActivity1's user tab,
 * SecurityCodeActivity and SetFinishActivity against one MallServer shared by the class, using a
 * different number for each registration so tests do not disturb each other's accounts. Each
 * screen is opened from the intent the previous one started, and activity_flag (new_user_register
 * or forget_psw) travels along in those intents with the number. Results are checked in
 * UserDataCenter's session and in the stored password read with password(mobile) under the store's
 * monitor.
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

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.login.fragment.RegUserFragment;
import com.fenvavex.mall.login.view.EditTextPsw;

import mallserver.MallServer;
import mallserver.Op;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Registering a customer and resetting a forgotten password: LoginActivity → RegisterActivity1
 * (RegUserFragment) → SecurityCodeActivity → SetFinishActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivity1Test {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    private static LoginActivity openLogin() throws InterruptedException {
        return open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Types the number on the user tab and goes on; the agreement box is ticked when shown. */
    private static void enterNumber(RegisterActivity1 screen, String mobile) {
        // The fragment is looked up by tag on every call, so after a recreate the new instance's
        // view is used rather than the destroyed one's.
        View form = screen.getSupportFragmentManager().findFragmentByTag(RegUserFragment.TAG).getView();
        ((EditText) form.findViewById(R.id.et_phone_reg_user)).setText(mobile);
        ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        click(form.findViewById(R.id.tv_next_reg_user));
    }

    /**
     * The password view is an EditTextPsw; the text goes into its inner EditText before the button
     * is clicked.
     */
    private static void setPassword(SetFinishActivity screen, String password) {
        ((EditTextPsw) screen.findViewById(R.id.et_set_password)).getEditText().setText(password);
        click(screen.findViewById(R.id.tv_btn));
    }

    /**
     * Reads the password stored for the user with this number.
     */
    private static String password(String mobile) {
        synchronized (server.store()) {
            return Op.str(server.store().find("users", "mobile", mobile), "password");
        }
    }

    @Test
    public void registerACustomer() throws Exception {
        // Reuses LoginActivityTest.Events to collect the PublicEvent contexts posted after
        // registration.
        LoginActivityTest.Events events = new LoginActivityTest.Events();
        EventBus.getDefault().register(events);
        try {
            // As the product page's add to cart opens it.
            LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                    .putExtra("loginContext", "detail-addcart"));
            click(login.findViewById(R.id.tv_registered));
            RegisterActivity1 register = open(RegisterActivity1.class, shadowOf(login).getNextStartedActivity());
            // A number without an account goes on to SecurityCodeActivity.
            enterNumber(register, "13600000006");

            SecurityCodeActivity code = open(SecurityCodeActivity.class, next(register));
            ((EditText) code.findViewById(R.id.et_validation_code)).setText(issuedCode(server, "13600000006"));
            click(code.findViewById(R.id.tv_btn));

            // The right code leads to SetFinishActivity, where setting the password completes the
            // registration.
            SetFinishActivity finish = open(SetFinishActivity.class, next(code));
            setPassword(finish, "newuser123");
            MallTestSupport.await(finish::isFinishing);

            assertEquals(finish.getString(R.string.register_success), toast());
            // Registration also logs the new user in and stores the password, and the add-to-cart
            // context is resumed exactly once.
            assertTrue(UserDataCenter.isLogin(finish));
            assertEquals("13600000006", UserDataCenter.getUserModel(finish).getMobile());
            assertEquals("newuser123", password("13600000006"));
            assertEquals(Arrays.asList("detail-addcart"), events.resumed);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void aRebuiltRegistrationScreenStillTakesANumber() throws Exception {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_registered));
        // setup() takes the activity through create, start and resume, and recreate() then
        // destroys and rebuilds it as on a configuration change; the rebuilt user tab must still
        // lead to SecurityCodeActivity.
        RegisterActivity1 register = Robolectric.buildActivity(RegisterActivity1.class, shadowOf(login).getNextStartedActivity())
                .setup().recreate().get();
        enterNumber(register, "13600000008");
        assertEquals(SecurityCodeActivity.class.getName(), next(register).getComponent().getClassName());
    }

    @Test
    public void registrationTurnsAKnownNumberToLogInAndRefusesAWrongCodeAndAWeakPassword() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity1.class);
        intent.putExtra("activity_flag", "new_user_register");
        RegisterActivity1 register = open(RegisterActivity1.class, intent);
        enterNumber(register, "1380000");
        // A seven-digit number is refused on the device with toast_tel.
        assertEquals(register.getString(R.string.toast_tel), toast());
        enterNumber(register, "13800000001");
        // A number that already has an account leads to AccountRegisteredActivity instead of the
        // code screen, showing the number, and its log-in link starts LoginActivity.
        AccountRegisteredActivity known = open(AccountRegisteredActivity.class, next(register));
        assertEquals("13800000001", ((TextView) known.findViewById(R.id.tv_phone_account_registered)).getText().toString());
        click(known.findViewById(R.id.tv_login_account_registered));
        assertEquals(LoginActivity.class.getName(), shadowOf(known).getNextStartedActivity().getComponent().getClassName());

        // The same register screen, still open, takes a new number and goes to the code screen.
        enterNumber(register, "13600000007");
        SecurityCodeActivity code = open(SecurityCodeActivity.class, next(register));
        ((EditText) code.findViewById(R.id.et_validation_code)).setText(issuedCode(server, "13600000007") + "0");
        click(code.findViewById(R.id.tv_btn));
        awaitToast("验证码错误(1)");
        assertNull(shadowOf(code).getNextStartedActivity());

        // SetFinishActivity is opened directly with its extras to test the password rule on its
        // own; "abc" fails the check on the device and the screen stays open.
        Intent set = new Intent(RuntimeEnvironment.getApplication(), SetFinishActivity.class);
        set.putExtra("activity_flag", "new_user_register");
        set.putExtra("mobile_phone_no", "13600000007");
        SetFinishActivity finish = open(SetFinishActivity.class, set);
        setPassword(finish, "abc");
        assertEquals(finish.getString(R.string.toast_pwd), toast());
        assertFalse(finish.isFinishing());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
        click(login.findViewById(R.id.tv_forget_psw));
        RegisterActivity1 register = open(RegisterActivity1.class, shadowOf(login).getNextStartedActivity());
        // In reset mode the row ll_reg is hidden.
        assertEquals(View.GONE, register.findViewById(R.id.ll_reg).getVisibility());
        View form = register.getSupportFragmentManager().findFragmentByTag(RegUserFragment.TAG).getView();
        assertEquals("13800000001", ((EditText) form.findViewById(R.id.et_phone_reg_user)).getText().toString());
        click(form.findViewById(R.id.tv_next_reg_user));

        SecurityCodeActivity code = open(SecurityCodeActivity.class, shadowOf(register).getNextStartedActivity());
        ((EditText) code.findViewById(R.id.et_validation_code)).setText(issuedCode(server, "13800000001"));
        click(code.findViewById(R.id.tv_btn));
        SetFinishActivity finish = open(SetFinishActivity.class, shadowOf(code).getNextStartedActivity());
        setPassword(finish, "newpass88");
        MallTestSupport.await(finish::isFinishing);

        assertEquals(finish.getString(R.string.pwd_reset_successful), toast());
        // The reset leaves the session on the account that owns the number, cu-1001.
        assertEquals("cu-1001", UserDataCenter.getUserUuid(finish));
        assertEquals("newpass88", password("13800000001"));
    }

    @Test
    public void passwordResetRefusesAWrongCode() throws Exception {
        Intent set = new Intent(RuntimeEnvironment.getApplication(), SetFinishActivity.class);
        set.putExtra("activity_flag", "forget_psw");
        set.putExtra("mobile_phone_no", "13700000003");
        // The code comes in through the extra rather than from the server; it is refused when the
        // password is submitted, and the stored password stays the seeded one.
        set.putExtra("mobile_phone_yzm", "1234567");
        SetFinishActivity finish = open(SetFinishActivity.class, set);
        setPassword(finish, "newpass99");
        awaitToast("验证码错误(1)");
        assertFalse(finish.isFinishing());
        assertEquals("wangwu888", password("13700000003"));
    }
}
