/*
 * Connects SignDetailsActivity's view fields to views found by id under a root view. Taps on the
 * month title and on the sign button go to the activity's onClick through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears every field and
 * detaches both listeners, and it may run only once per binding.
 */
package com.fenvavex.mall.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.RoundImageView;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.henry.fscalendar.CalendarView;

public class SignDetailsActivity_ViewBinding implements Unbinder {
    private SignDetailsActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View view7f090a81;
    private View view7f090a87;

    public SignDetailsActivity_ViewBinding(SignDetailsActivity target) {
        // With no root given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SignDetailsActivity_ViewBinding(final SignDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
        // description string names the field in that error.
        target.mSignTopUserImg = Utils.findRequiredViewAsType(source, R.id.sign_top_userimg, "field 'mSignTopUserImg'", RoundImageView.class);
        target.mSignCalendar = Utils.findRequiredViewAsType(source, R.id.sign_signview, "field 'mSignCalendar'", CalendarView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.sign_rule_hint_tv, "field 'tvHint'", TextView.class);
        target.tvBelowHint = Utils.findRequiredViewAsType(source, R.id.sign_rule_below_hint_tv, "field 'tvBelowHint'", TextView.class);
        // One view serves both as the tvTextMonth field and as a click source, so it is looked up
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.sign_month_hint_tv, "field 'tvTextMonth' and method 'onClick'");
        target.tvTextMonth = Utils.castView(view, R.id.sign_month_hint_tv, "field 'tvTextMonth'", TextView.class);
        view7f090a81 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_tv, "field 'tvSign' and method 'onClick'");
        target.tvSign = Utils.castView(view, R.id.sign_tv, "field 'tvSign'", TextView.class);
        view7f090a87 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSignRule = Utils.findRequiredViewAsType(source, R.id.sign_rule_tv, "field 'tvSignRule'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        SignDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSignTopUserImg = null;
        target.mSignCalendar = null;
        target.tvHint = null;
        target.tvBelowHint = null;
        target.tvTextMonth = null;
        target.tvSign = null;
        target.tvSignRule = null;
        target.titleBar = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        view7f090a81.setOnClickListener(null);
        view7f090a81 = null;
        view7f090a87.setOnClickListener(null);
        view7f090a87 = null;
    }
}
