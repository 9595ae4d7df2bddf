/*
 * Checks the states of StatusLayout. The content child and the loading, empty and error views
 * found by id must be visible one at a time. The error text must appear, and the retry views must
 * call the retry listener unless hidden. A view counts as shown only if it and every parent up to
 * the layout are visible.
 */
package com.fenvavex.dev_uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fenvavex.dev_uikit.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusLayoutTest {

    /**
     * Whether view and every parent up to root are visible.
     */
    private static boolean shown(View view, View root) {
        // view must lie inside root, since the walk stops only on reaching root.
        for (View v = view; v != root; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        // root is checked last, because the loop stops before it.
        return root.getVisibility() == View.VISIBLE;
    }

    /**
     * Lists every state that counts as shown, comma-joined, so matching one name also proves the
     * other states are hidden.
     */
    private static String visibleStates(StatusLayout layout, View content) {
        List<String> states = new ArrayList<>();
        if (shown(content, layout)) states.add("content");
        if (shown(layout.findViewById(R.id.status_loading), layout)) states.add("loading");
        if (shown(layout.findViewById(R.id.status_empty), layout)) states.add("empty");
        if (shown(layout.findViewById(R.id.status_error), layout)) states.add("error");
        return String.join(",", states);
    }

    @Test
    public void showsExactlyOneStateAtATime() {
        StatusLayout layout = new StatusLayout(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        layout.addView(content);

        layout.showLoading();
        assertEquals("loading", visibleStates(layout, content));
        layout.showEmpty();
        assertEquals("empty", visibleStates(layout, content));
        // Text set before showError must appear in the error view.
        layout.setErrorText("失败(500)");
        layout.showError();
        assertEquals("error", visibleStates(layout, content));
        assertEquals("失败(500)", ((TextView) layout.findViewById(R.id.status_error_text)).getText().toString());
        layout.showContent();
        assertEquals("content", visibleStates(layout, content));
    }

    @Test
    public void retryTextCallsTheListenerUnlessHidden() {
        StatusLayout layout = new StatusLayout(RuntimeEnvironment.getApplication());
        View emptyRetry = layout.findViewById(R.id.status_empty_retry);
        View errorRetry = layout.findViewById(R.id.status_error_retry);
        int[] retries = {0};
        layout.setRetryListener(v -> retries[0]++);

        // Retry is reached from the error state and the empty state through the same listener, so
        // the two clicks give 2.
        layout.showError();
        assertTrue(shown(errorRetry, layout));
        errorRetry.performClick();
        layout.showEmpty();
        emptyRetry.performClick();
        assertEquals(2, retries[0]);

        // Hidden on the state on screen and on later ones.
        layout.isShowRetryText(false);
        assertFalse(shown(emptyRetry, layout));
        layout.showError();
        assertFalse(shown(errorRetry, layout));
    }
}
