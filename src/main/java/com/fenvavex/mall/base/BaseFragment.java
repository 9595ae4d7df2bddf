/*
 * Common setup for the fragments. The host activity is captured in onAttach and used both for the
 * loading dialog and as the start point of screen changes. The EventBus calls go to BaseActivity's
 * static helpers, so fragments and screens share one registration rule. The loading dialog is
 * closed in onDestroy.
 */
package com.fenvavex.mall.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.lzy.widget.HeaderScrollHelper;


/**
 * Base of the app's fragments: keeps the host activity, and offers the loading dialog, EventBus
 * registration and starting screens.
 */
public class BaseFragment extends Fragment implements HeaderScrollHelper.ScrollableContainer {

    /** The activity this fragment is attached to, set in onAttach. */
    protected Activity mActivity;

    /**
     * Built on the host activity the first time showLoading runs, then reused.
     */
    private CircleLoadingDialog mLoadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mActivity stays null until the fragment is attached to an Activity context, which is why
        // showLoading checks it.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /**
     * The view that scrolls when this fragment is a page of a HeaderViewPager (the store screens
     * give their fragments to it); null for fragments that are not such a page.
     */
    @Override
    public View getScrollableView() {
        return null;
    }

    /**
     * Shows the loading dialog of this fragment.
     *
     * @param cancelable whether the back key may close it
     */
    public void showLoading(boolean cancelable) {
        // Before attach, or while the host is closing, no dialog is shown.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new CircleLoadingDialog(mActivity);
        }
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading never built a dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /** Registers the subscriber (this fragment, or another object) with the default EventBus once. */
    public void initEventBus(Object subscriber) {
        BaseActivity.initEventBus(subscriber);
    }

    public void destroyEventBus(Object subscriber) {
        BaseActivity.destroyEventBus(subscriber);
    }

    /**
     * Opens the screen of the given class.
     *
     * @param isFinish whether the host activity closes behind it
     */
    public void mkStartActivity(Class<?> cls, boolean isFinish) {
        mkStartActivity(cls, isFinish, null);
    }

    /**
     * Opens the screen of the given class with the bundle as its extras.
     *
     * @param isFinish whether the host activity closes behind it
     */
    public void mkStartActivity(Class<?> cls, boolean isFinish, Bundle bundle) {
        // Needs an attached fragment: mActivity is the Intent's context, and the fragment's own
        // startActivity needs a host.
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isFinish) {
            // Closes the host activity, not just this fragment.
            mActivity.finish();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the dialog before the fragment goes, so it does not stay on the host's window.
        hideLoading();
        super.onDestroy();
    }
}
