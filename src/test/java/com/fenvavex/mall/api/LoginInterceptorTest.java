package com.fenvavex.mall.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.fenvavex.dev_business.model.UserResponse;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.utils.HexUtil;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.base.API;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An expired session (return_code "51") makes LoginInterceptor log in again with the stored
 * account. Needs LoginInterceptor in the build (it imports LoginActivity and MineFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginInterceptorTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MallServer();
        System.setProperty(HttpManager.SERVER_PROPERTY, server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(HttpManager.SERVER_PROPERTY);
    }

    @Test
    public void expiredSessionLogsInAgainWithTheStoredAccount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HttpManagerTest.Result<UserResponse> login = new HttpManagerTest.Result<UserResponse>() {
        };
        API.customerToLoginNew("13900000002", HexUtil.getEncryptedPwd("lisi2024"), login);
        HttpManagerTest.await(login::done);
        // Kept as LoginActivity keeps it.
        UserResponse user = login.success;
        UserDataCenter.setUserData(context, user.getCustomer().getMobile(), user.getCustomer().getPassword(),
                user.getToken(), user.getSessionId(), user.getCustomer());

        server.store().expireSessions();
        HttpManagerTest.Result<MKBaseResponse> bind = new HttpManagerTest.Result<MKBaseResponse>() {
        };
        API.bindJiGuang("reg-1", bind);
        HttpManagerTest.await(() -> bind.done()
                && !user.getSessionId().equals(QWStorage.getStringValue(context, "sessionId", "")));

        assertEquals("51", bind.code);
        String sessionId = QWStorage.getStringValue(context, "sessionId", "");
        assertNotEquals(user.getSessionId(), sessionId);
        assertNotNull(server.store().session(sessionId));
    }
}
