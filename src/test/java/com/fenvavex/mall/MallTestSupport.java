package com.fenvavex.mall;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvavex.dev_business.model.UserResponse;
import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.dev_common.utils.HexUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.api.HttpManager;
import com.fenvavex.mall.api.HttpManagerTest;
import com.fenvavex.mall.base.API;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import mallserver.MallServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the tests share: the server stand-in, logging in as the app does, hosting a tab
 * fragment (MainActivity's tamper check ends the app under Robolectric) and waiting for replies.
 */
public final class MallTestSupport {

    private MallTestSupport() {
    }

    /** Starts a stand-in with a fresh copy of the seed data and points the app's addresses at it. */
    public static MallServer startServer() throws Exception {
        // ButterKnife ignores clicks until a message it posts has run; a test class that ended
        // before it ran would leave every later class's clicks ignored. (Before any test has run
        // there is no main looper yet, and nothing to undo.)
        if (Looper.getMainLooper() != null) {
            // The field is static, so it is written with a null receiver; setAccessible lets
            // reflection write it whatever its declared access.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        }
        MallServer server = new MallServer();
        System.setProperty(HttpManager.SERVER_PROPERTY, server.start());
        return server;
    }

    public static void stopServer(MallServer server) {
        server.stop();
        // Clearing the property sends later requests back to the hosts in the app's own URLs, as
        // addressReplacesOnlyTheHost shows.
        System.clearProperty(HttpManager.SERVER_PROPERTY);
    }

    /** Logs in through API.customerToLoginNew and keeps the session as LoginActivity does. */
    public static UserResponse logIn(String account, String password) throws InterruptedException {
        HttpManagerTest.Result<UserResponse> result = new HttpManagerTest.Result<UserResponse>() {
        };
        // The password goes through HexUtil.getEncryptedPwd first, so the request carries the same
        // form as the app's own log-in.
        API.customerToLoginNew(account, HexUtil.getEncryptedPwd(password), result);
        HttpManagerTest.await(result::done);
        if (result.success == null) {
            throw new AssertionError("log-in refused: " + result.code + " " + result.message);
        }
        UserResponse user = result.success;
        // Storing mobile, password, token, session id, customer and the cart count lets later
        // requests and the badge behave as after a real log-in. LoginInterceptorTest relies on
        // this stored password for the silent renewal.
        UserDataCenter.setUserData(RuntimeEnvironment.getApplication(), user.getCustomer().getMobile(),
                user.getCustomer().getPassword(), user.getToken(), user.getSessionId(), user.getCustomer());
        CartNumUtil.setCartNum(RuntimeEnvironment.getApplication(), user.getCartCount());
        return user;
    }

    /** Hosts the fragment in a plain FragmentActivity, resumed, and lets its first requests run. */
    public static <F extends Fragment> F host(F fragment) throws InterruptedException {
        // setup() resumes the activity, and commitNow adds the fragment into android.R.id.content
        // at once. Its view therefore exists before settle runs the requests it starts.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    /** Runs the main looper until done() holds (replies arrive from other threads); fails after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        HttpManagerTest.await(done);
    }

    /** Runs the main looper in real time for half a second, so that replies in flight arrive. */
    public static void settle() throws InterruptedException {
        // Idles the looper for about 500 ms of real time, sleeping 10 ms between passes. The final
        // idle runs whatever the last pass let in, so a reply that arrived during the last sleep
        // is still handled.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
