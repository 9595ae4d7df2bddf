/*
 * Checks that JPushUtils.bindJiGuang stores the push registration id for the logged-in user on the
 * server. A MallServer is started and its address is published through a system property before
 * any request. The test logs in through API, saves the returned user into UserDataCenter, calls
 * bindJiGuang, then polls the user record cu-1003 until its registrationId equals the id
 * JPushInterface reports.
 */
package com.fenvavex.mall.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.fenvavex.dev_business.model.UserResponse;
import com.fenvavex.dev_common.utils.HexUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.api.HttpManager;
import com.fenvavex.mall.api.HttpManagerTest;
import com.fenvavex.mall.base.API;

import mallserver.MallServer;
import mallserver.Op;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JPushUtilsTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MallServer();
        // The address that start returns is set as the property before any request in this class
        // runs.
        System.setProperty(HttpManager.SERVER_PROPERTY, server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared after stopping so later classes do not reach a stopped server.
        System.clearProperty(HttpManager.SERVER_PROPERTY);
    }

    @Test
    public void bindsThePushIdToTheLoggedInUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JPushInterface.init(context);
        String registrationId = JPushInterface.getRegistrationID(context);
        HttpManagerTest.Result<UserResponse> login = new HttpManagerTest.Result<UserResponse>() {
        };
        API.customerToLoginNew("wangwu", HexUtil.getEncryptedPwd("wangwu888"), login);
        HttpManagerTest.await(login::done);
        UserResponse user = login.success;
        // The user data is stored before bindJiGuang is called, which is the order the test relies
        // on.
        UserDataCenter.setUserData(context, user.getCustomer().getMobile(), user.getCustomer().getPassword(),
                user.getToken(), user.getSessionId(), user.getCustomer());

        JPushUtils.bindJiGuang(context);

        // The binding is asynchronous, so the record is polled instead of read once.
        HttpManagerTest.await(() -> registrationId.equals(
                Op.str(server.store().find("users", "uuid", "cu-1003"), "registrationId")));
    }
}
