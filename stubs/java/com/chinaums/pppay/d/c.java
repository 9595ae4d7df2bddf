package com.chinaums.pppay.d;

import java.util.ArrayList;

/**
 * Stand-in for the pay SDK's dispatcher {@code com.chinaums.pppay.d.c} (obfuscated name), written
 * from StateTracker's calls: {@code a(listener)} registers a listener and {@code a(event)} hands
 * the event to every registered listener, in the order they were added.
 */
public class c {

    /** A listener for the events sent through a dispatcher. */
    public interface a {
        void a(Object data);
    }

    private final ArrayList<a> listeners = new ArrayList<a>();

    public final void a(a listener) {
        listeners.add(listener);
    }

    public final void a(Object event) {
        // A copy, so a listener may register another one while the event is handed out.
        for (a listener : new ArrayList<a>(listeners)) {
            listener.a(event);
        }
    }
}
