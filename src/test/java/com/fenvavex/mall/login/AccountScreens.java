/*
 * Helpers the account screens' tests share. open builds and resumes a screen and then settles
 * queued work, without keeping the controller. click and next drive the looper and poll for the
 * next started screen, and toast and awaitToast read Robolectric's toast record. issuedCode first
 * waits for the sent-code toast, then reads the code stored for the number from the server's
 * store.
 */
package com.fenvavex.mall.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;

import java.util.concurrent.TimeUnit;

import mallserver.MallServer;
import mallserver.Op;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What the account screens' tests share: opening a screen with its starter's intent, clicking as a
 * user does, the next screen started, toasts, and the SMS code the stand-in issued.
 */
final class AccountScreens {

    private AccountScreens() {
    }

    /** Opens the screen with the intent its starter built and lets its first requests answer. */
    static <A extends Activity> A open(Class<A> type, Intent intent) throws InterruptedException {
        // No controller is kept, so the screen is not torn down afterwards by these helpers.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        MallTestSupport.settle();
        return activity;
    }

    /** Clicks a second after the last click, as the screens drop faster repeats. */
    static void click(View view) {
        // Advancing one second first keeps this click from landing within a second of the previous
        // one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen the activity starts next, once the reply that starts it has come. */
    static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Each hit is taken off Robolectric's queue, so consecutive calls see consecutive screens.
        MallTestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String text) throws InterruptedException {
        // Polls until the latest toast equals the text; a null toast simply keeps polling.
        MallTestSupport.await(() -> text.equals(toast()));
    }

    /**
     * The code the stand-in issued for the number (it sends no SMS), once the screen has been told
     * that it was sent.
     */
    static String issuedCode(MallServer server, String mobile) throws InterruptedException {
        // Waiting for this toast first means the send reply has come back, so the code should
        // already be in the store.
        awaitToast(RuntimeEnvironment.getApplication().getString(R.string.toast_send_yzm));
        // Read while holding the store's monitor, so other code that locks the same object cannot
        // change it mid-read.
        synchronized (server.store()) {
            return Op.str(server.store().object("smsCodes"), mobile);
        }
    }
}
