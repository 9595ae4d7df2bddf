package com.chinaums.pppay.d;

/**
 * Stand-in for the pay SDK's state class {@code com.chinaums.pppay.d.a} (obfuscated name), written
 * from StateTracker's calls: a state that answers its id through {@link #a()}. The nested
 * {@link a_2} is the event StateTracker sends when it moves from one state to another.
 */
public class a {

    private final int id;

    public a(int id) {
        this.id = id;
    }

    /** The state's id; StateTracker compares states by it. */
    public final int a() {
        return id;
    }

    /** A move from the state with id {@code from} to the one with id {@code to}, with its data. */
    public static final class a_2 {
        public final int from;
        public final int to;
        public final Object data;

        public a_2(int from, int to, Object data) {
            this.from = from;
            this.to = to;
            this.data = data;
        }
    }
}
