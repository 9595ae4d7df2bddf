package com.fenvavex.mall.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.fenvavex.dev_business.model.UserResponse;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.jpush.JPushUtils;
import com.fenvavex.mall.login.LoginActivity;
import com.fenvavex.mall.login.StartActivity;
import com.fenvavex.mall.mine.MineFragment;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import mallserver.MallServer;
import mallserver.Op;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * An expired session (return_code "51") makes LoginInterceptor log in again with the stored
 * account (customerToLogin); when that is refused, the log-in screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginInterceptorTest {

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
    public void anExpiredSessionIsRenewedSilentlyAndThePushIdBoundWithTheNewOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An enterprise customer (type "1"), logged in earlier, the agreement accepted.
        UserResponse user = MallTestSupport.logIn("13900000002", "lisi2024");
        QWStorage.setStringValue(app, "version", AppUtils.getVersionName(app));
        server.store().expireSessions();

        // The launch binds the push id; refused for the expired session, the app logs in again,
        // and the log-in binds it.
        Robolectric.buildActivity(StartActivity.class).setup();
        // Two seconds of looper time, more than the start screen's 1.5 s wait.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        String registrationId = JPushInterface.getRegistrationID(app);
        JsonObject record;
        synchronized (server.store()) {
            record = server.store().find("users", "uuid", "cu-1002");
        }
        MallTestSupport.await(() -> {
            synchronized (server.store()) {
                return registrationId.equals(Op.str(record, "registrationId"));
            }
        });

        String sessionId = QWStorage.getStringValue(app, "sessionId", "");
        assertNotEquals(user.getSessionId(), sessionId);
        assertNotNull(server.store().session(sessionId));
        assertTrue(UserDataCenter.isLogin(app));
    }

    @Test
    public void aRefusedRenewalOpensTheLogInScreenForTheMineTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserDataCenter.setLoginListener(null);
        MallTestSupport.logIn("13800000001", "abc123456");
        // After an SMS or WeChat log-in the app keeps no password to log in again with.
        QWStorage.setStringValue(app, "pwd", "");
        server.store().expireSessions();

        // The push id is bound directly rather than through the start screen. With the session
        // expired and no password stored, the renewal is refused.
        JPushInterface.init(app);
        JPushUtils.bindJiGuang(app);
        // A one-element array lets the lambda hand out the started intent, since a lambda cannot
        // assign a local variable. Each check also consumes one started intent.
        Intent[] next = new Intent[1];
        MallTestSupport.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The loginContext extra tells the log-in screen it was opened for the mine tab, and the
        // stored login is gone.
        assertEquals(MineFragment.TAG, next[0].getStringExtra("loginContext"));
        assertFalse(UserDataCenter.isLogin(app));
    }
}
