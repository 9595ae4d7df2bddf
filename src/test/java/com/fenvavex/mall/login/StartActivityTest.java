/*
 * Launches the launcher screen with Robolectric against one MallServer shared by the class. The
 * server's address is given to the app through the system property named by
 * HttpManager.SERVER_PROPERTY. Each launch waits out the splash delay, then finds the agreement
 * dialog by its fragment tag and taps accept or refuse. Accepting must store the app version and
 * start MainActivity on the home tab, and a later launch must then skip the dialog. Refusing must
 * finish the screen with nothing started and no version kept.
 */
package com.fenvavex.mall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.HttpManager;
import com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew;
import com.timmy.tdialog.TDialog;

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

/**
 * The launcher screen: the first-run privacy agreement, then the screen its code picks.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MallServer();
        // The property is set before any activity is built and cleared after the class, so later
        // test classes do not see this server's address.
        System.setProperty(HttpManager.SERVER_PROPERTY, server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(HttpManager.SERVER_PROPERTY);
    }

    /** Launches the manifest's launcher activity and lets the splash delay pass. */
    private static StartActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent from the package manager carries the launcher action and category, as
        // a tap on the home screen icon would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // Two seconds of looper time let the splash's delayed work run before the dialog is looked
        // up.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return activity;
    }

    private static View agreementDialogView(StartActivity activity) {
        TDialog dialog = (TDialog) activity.getSupportFragmentManager().findFragmentByTag("DialogTest");
        // The dialog's views sit in the dialog's own window, so they are searched from its decor
        // view and not from the activity.
        return dialog.getDialog().getWindow().getDecorView();
    }

    @Test
    public void acceptingTheAgreementOpensTheHomeTab() throws InterruptedException {
        StartActivity activity = launch();
        // The platform's configuration has come: its header colours are kept for the screens.
        MallTestSupport.await(() -> "#333333".equals(QWStorage.getStringValue(activity, "TitleWordColor", "")));
        View dialog = agreementDialogView(activity);
        String text = ((TextView) dialog.findViewById(R.id.tv_agreement_content)).getText().toString();
        assertTrue(text.contains(activity.getString(R.string.privacy_tips_key1)));
        assertTrue(text.contains(activity.getString(R.string.privacy_tips_key2)));

        dialog.findViewById(R.id.tv_agreement_yes).performClick();
        // Idling runs the work the tap posted, so the stored version and the started activity are
        // in place before the checks.
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(HomeFragmentNew.TAG, next.getStringExtra("tag"));
        assertEquals(AppUtils.getVersionName(activity), QWStorage.getStringValue(activity, "version", ""));
        assertTrue(activity.isFinishing());

        // Once accepted for this version, a later launch opens the home tab without asking.
        StartActivity again = launch();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("DialogTest"));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingTheAgreementClosesTheAppAndAsksAgainNextTime() {
        StartActivity activity = launch();
        agreementDialogView(activity).findViewById(R.id.tv_agreement_no).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        // Refusing stores no version, and that is why the next launch asks again.
        assertEquals("", QWStorage.getStringValue(activity, "version", ""));
    }

    @Test
    public void anOrderEntryWithCredentialsButNoStoredUserStillAsksForTheAgreement() {
        // Credentials in an order-entry intent do not skip the agreement: with no stored user the
        // dialog still appears, and refusing still finishes the screen.
        Intent order = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)
                .putExtra("isOrderEnter", true).putExtra("username", "13800000001").putExtra("password", "abc123456");
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, order).setup().get();
        // The same two seconds of looper time as launch, so the dialog exists when it is looked
        // up.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        agreementDialogView(activity).findViewById(R.id.tv_agreement_no).performClick();
        assertTrue(activity.isFinishing());
    }
}
