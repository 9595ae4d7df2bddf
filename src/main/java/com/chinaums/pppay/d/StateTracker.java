/*
 * Holds one current value and moves it along from-to pairs when dispatchers fire. connect records
 * each pair once and adds a listener to the given dispatcher. When current matches from and is not
 * already to, that listener sets current to to and posts an a.a_2 with from, to and the payload on
 * this tracker's own dispatcher field. initialize or setCurrent must set current before any
 * listener runs, because the listener calls current.a().
 */
package com.chinaums.pppay.d;

import java.util.ArrayList;
import java.util.ListIterator;

public final class StateTracker {
    
    public c dispatcher = new c();
    private a current = null;
    private boolean initialized = false;
    private ArrayList<a> registered = new ArrayList<a>();
    private ArrayList<Link> links = new ArrayList<Link>();
    
    private final class Link {
        public a from;
        public a to;
        public Link(a from, a to) {
            this.from = from;
            this.to = to;
        }
    }
    
    
    public final a getCurrent() {
        return current;
    }
    
    public final void initialize(a state) {
        // Only the first call has an effect; setCurrent can still replace current at any time.
        if(!initialized) {
            current = state;
            initialized = true;
        }
    }
    
    private boolean isLinked(a from, a to) {
        ListIterator<Link> it = links.listIterator();
        while(it.hasNext()) {
            Link link = it.next();
            // Ends match by comparing their a() results with ==, not by comparing the objects
            // themselves.
            if(link.from.a() == from.a() && link.to.a() == to.a()) {
                return true;
            }
        }
        return false;
    }
    
    // 注册一条状态转换；触发时若当前处于起始状态，则切换到目标状态并派发事件
    public final void connect(c dispatcher, final a from, final a to) {
        if(!isLinked(from, to)) {
            links.add(new Link(from, to));
            dispatcher.a(new c.a() {
                @Override
                public void a(Object data) {
                    if(current.a() != to.a()) {
                        if(current.a() == from.a()) {
                            if(isLinked(from, to)) {
                                current = to;
                                a.a_2 evt = new a.a_2(from.a(), to.a(), data);
                                // StateTracker.this is needed because the dispatcher parameter
                                // shadows the field.
                                StateTracker.this.dispatcher.a(evt);
                            }
                        }
                    }
                }
            });
        }
    }
    
    public final void register(a state) {
        if(registered.indexOf(state) < 0) {
            registered.add(state);
        }
    }
    
    public final void setCurrent(a state) {
        current = state;    
    }
    
}
