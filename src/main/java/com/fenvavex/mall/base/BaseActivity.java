/*
 * Common setup that every screen inherits. onCreate records the screen in ActManager, and
 * onDestroy removes it and closes any loading dialog. setContentView fixes the order of three
 * steps: inflate the layout, bind the views, then style the status bar. ClickAction finds views
 * through the Activity's own findViewById, and clicks arrive at the overridable onClick. The
 * EventBus helpers are static so BaseFragment can share them.
 */
package com.fenvavex.mall.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.action.ClickAction;
import com.fenvavex.mall.base.action.KeyboardAction;
import com.fenvavex.mall.base.action.ResourcesAction;
import com.fenvavex.mall.utils.ActManager;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of every screen: keeps the screen in ActManager, sets up the status bar once the layout is
 * set (initImmersionBar, which screens override), and offers the loading dialog, EventBus
 * registration, click listeners by view id (setOnClickListener(ids) with onClick, which screens
 * override) and starting other screens.
 */
public class BaseActivity extends AppCompatActivity implements ResourcesAction, KeyboardAction, ClickAction {

    /** This screen, as a context. */
    protected Context mContext;
    /** This screen. */
    protected Activity mActivity;
    /** This screen, for what needs its fragment manager. */
    protected FragmentActivity mFragmentActivity;

    /**
     * Created on the first showLoading and reused after that, so each screen has at most one
     * loading dialog.
     */
    private CircleLoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        mFragmentActivity = this;
        // Stays in ActManager until onDestroy removes it.
        ActManager.Instance().addActivity(this);
    }

    /**
     * Sets the layout, binds the screen's @BindView fields, then the status bar
     * (initImmersionBar), which may refer to views of the layout.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Must come after super.setContentView, since the views to bind exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
        // Runs last, so an override can refer to bound views, e.g. a header to keep clear of the
        // status bar.
        initImmersionBar();
    }

    /**
     * The status bar of this screen, set up when the layout is set. By default the screen is drawn
     * under a transparent status bar with dark icons; screens with their own header override this.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * The other common status bar: white, with dark icons, the layout kept below it.
     */
    protected void initImmersionBarOther() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Clicks on the views given to setOnClickListener(ids); screens that use it override this.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Returns this screen for interfaces that ask their implementer for a context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Shows the loading dialog of this screen.
     *
     * @param cancelable whether the back key may close it
     */
    public void showLoading(boolean cancelable) {
        // A closing screen gets no dialog, since there would be no live window to attach it to.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new CircleLoadingDialog(this);
        }
        // Set on every call because the dialog is reused: a later showLoading(false) makes an
        // earlier cancelable dialog uncancelable.
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Registers the subscriber (a screen, a fragment, or another object) with the default EventBus
     * once. An object without @Subscribe methods has nothing to receive and is left out.
     * BaseFragment hands its calls on to this and destroyEventBus.
     */
    public static void initEventBus(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        // The isRegistered check makes a second call do nothing. EventBus throws EventBusException
        // for an object with no @Subscribe methods; that exception is printed and ignored.
        if (!bus.isRegistered(subscriber)) {
            try {
                bus.register(subscriber);
            } catch (EventBusException e) {
                e.printStackTrace();
            }
        }
    }

    public static void destroyEventBus(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        // The check makes the call do nothing for an object that was never registered or is
        // already unregistered.
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    /**
     * Opens the screen of the given class.
     *
     * @param isFinish whether this screen closes behind it
     */
    public void mkStartActivity(Class<?> cls, boolean isFinish) {
        mkStartActivity(cls, isFinish, null);
    }

    /**
     * Opens the screen of the given class with the bundle as its extras.
     *
     * @param isFinish whether this screen closes behind it
     */
    public void mkStartActivity(Class<?> cls, boolean isFinish, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // The new screen is started before this one finishes, so there is never a moment with
        // neither on the stack.
        if (isFinish) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the window goes away, then takes the screen out of ActManager
        // before the framework tears it down.
        hideLoading();
        ActManager.Instance().removeActivity(this);
        super.onDestroy();
    }
}
