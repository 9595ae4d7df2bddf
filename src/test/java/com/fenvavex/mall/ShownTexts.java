/*
 * Reads a screen by walking its view tree. texts and find descend depth-first through ViewGroups,
 * and text looks up a TextView by id. click finds a shown text and climbs to the nearest view that
 * has a click listener. closeWindow removes an activity's decor view from its window manager.
 */
package com.fenvavex.mall;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tests read off a screen: the texts of its TextViews, and a tap on the view holding a
 * text; and taking a screen's window down at the end.
 */
public final class ShownTexts {

    private ShownTexts() {
    }

    /** The text of the TextView with the id under the view. */
    public static String text(View root, int id) {
        // The view with the id must be a TextView: another type fails the cast, and a missing id
        // gives null and then a NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with the id on the screen. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Depth-first, parent before children: a row holding a name label and then a price label
        // yields [name, price]. A TextView's own children are not visited, and views of other
        // types add nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first TextView under the view showing the text, or null. */
    public static View find(View view, String text) {
        // Matches the whole shown text exactly, so "x2" does not match "x20"; the first match in
        // depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest view with a click listener that holds the text. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text + " in " + texts(root));
        }
        // The matched TextView counts itself when it has a listener; otherwise its parents are
        // tried in turn, so a tap on a row's label reaches the row's listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Takes the activity's window down, as its destruction would. Countdown views
     * (SnapUpCountDownTimerView) tick on from their own timer threads, which nothing stops; a tick
     * must not lay out an old window while the next test sets up (it fails there).
     */
    public static void closeWindow(Activity activity) {
        // Immediate removal detaches the decor view now rather than posting the removal to the
        // looper.
        activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
    }
}
