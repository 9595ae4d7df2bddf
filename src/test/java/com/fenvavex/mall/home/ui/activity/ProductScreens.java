/*
 * Helpers the product screens' tests share, built on Robolectric. open drives an activity through
 * setup and records its controller in a static list before letting queued work settle. closeAll
 * later walks that list to pause, stop and destroy each screen and then empties it, so it belongs
 * after every test that called open. click, row, sheet and withText act on a shown screen by
 * advancing the main looper, forcing layout at a fixed 1080-pixel width or walking the view tree.
 * toast, awaitToast and next poll through MallTestSupport.await until a reply's effect has
 * appeared.
 */
package com.fenvavex.mall.home.ui.activity;

import static com.fenvavex.mall.ShownTexts.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What the product screens' tests share: opening a screen and destroying it afterwards (so that
 * no screen of an earlier test still gets the log-in events), clicking as a user does, reading
 * texts, rows and sheets.
 */
public final class ProductScreens {

    /**
     * Controllers from every open call, in call order; being static, the list outlives a single
     * test, and only closeAll empties it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private ProductScreens() {
    }

    /** Opens the screen with the intent its starter builds and lets its first requests run. */
    public static <A extends Activity> A open(Class<A> type, Intent intent) throws InterruptedException {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // first requests have been issued before settle runs.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded before settling, so closeAll still reaches this screen if settle is
        // interrupted.
        opened.add(controller);
        MallTestSupport.settle();
        return controller.get();
    }

    /** A product's detail page as ProductDetailsActivity.startActionActivity opens it, loaded. */
    public static ProductDetailsActivity detail(String itemUid) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        // The same extra key that DiyPageActivityTest reads back from the intent a product click
        // starts.
        intent.putExtra("item_uid", itemUid);
        return loaded(open(ProductDetailsActivity.class, intent));
    }

    /** Waits until the detail's bottom bar shows, i.e. its product has been shown. */
    public static ProductDetailsActivity loaded(ProductDetailsActivity activity) throws InterruptedException {
        // Looked up once; if the layout lacked this id, the await lambda below would throw a
        // NullPointerException on every poll.
        View bottom = activity.findViewById(R.id.ll_bottom);
        MallTestSupport.await(() -> bottom.getVisibility() == View.VISIBLE);
        // Lets work queued by the load run before the caller inspects the page.
        MallTestSupport.settle();
        return activity;
    }

    /** Destroys the screens the test opened. */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            // Each screen is torn down on its own, so one failing teardown does not stop the rest.
            try {
                // Lifecycle order matters here; a screen that already finished itself can make
                // these steps throw, and that RuntimeException is swallowed.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by its own code
            }
        }
        // Emptied so the next test's closeAll does not drive these controllers a second time.
        opened.clear();
    }

    /** Clicks a second after the last click, as the screens drop faster repeats. */
    public static void click(View view) {
        // Moving the looper clock one second ahead puts this click at least a second after the
        // previous one, and also runs any tasks that fall due in that second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        // Runs whatever the click posted to the main thread.
        ShadowLooper.idleMainLooper();
    }


    /** The row at the adapter position, laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        // Exact width with a 40000-pixel height cap lets the list bind as many rows as fit; with
        // 400-pixel rows that is up to 100. A position past what fits has no view holder, so
        // itemView then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first shown view under root whose text is the given one, or null. */
    public static TextView withText(View root, String text) {
        // Depth-first in child order, matching the whole text exactly; a text that begins with an
        // image span character does not match its plain name.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the bottom sheet the screen shows under the tag, laid out. */
    public static View sheet(FragmentActivity activity, String tag) throws InterruptedException {
        MallTestSupport.settle();
        // The tag must name a DialogFragment; a missing tag gives null and the getView call
        // throws.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        View content = sheet.getView();
        // Same fixed width as row, but with a 4000-pixel cap, since a sheet is laid out as one
        // block.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        return content;
    }

    public static String toast() {
        // Text of the latest toast Robolectric recorded, or null when there is none.
        return ShadowToast.getTextOfLatestToast();
    }

    public static void awaitToast(String text) throws InterruptedException {
        // text.equals tolerates a null toast, so polling may begin before any toast appears.
        MallTestSupport.await(() -> text.equals(toast()));
    }

    /** The screen the activity starts next, once the reply that starts it has come. */
    public static Intent next(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it found, because captured locals
        // must stay effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue, so a later call returns
        // the screen started after this one.
        MallTestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
