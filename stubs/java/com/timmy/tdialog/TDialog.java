/*
 * Builder writes straight into the one TDialog it makes up front, so create() returns that same
 * instance and a setter called afterwards still changes it. Once shown, onCreate drops the title,
 * onCreateView inflates mLayoutRes, onViewCreated wires the click ids before the bind listener
 * runs, and onStart puts the stored size, gravity, dim, outside-touch rule and key listener on the
 * window each time the dialog starts.
 */
package com.timmy.tdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

/**
 * Stand-in for TDialog (com.timmy.tdialog): a DialogFragment built by {@link Builder}. It shows
 * the given layout with the builder's width, height, gravity and dim on a transparent window,
 * calls the bind listener with the inflated views, and sends clicks on the ids given to
 * {@link Builder#addOnClickListener} to the view-click listener. A size that is not set wraps
 * the content.
 */
public class TDialog extends DialogFragment {

    private FragmentManager mFragmentManager;
    private int mLayoutRes;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mGravity = Gravity.CENTER;
    private float mDimAmount = 0.2f;
    private boolean mCancelableOutside = true;
    private String mTag = "TDialog";
    private int[] mClickIds = new int[0];
    private OnBindViewListener mOnBindViewListener;
    private OnViewClickListener mOnViewClickListener;
    private DialogInterface.OnKeyListener mOnKeyListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(mLayoutRes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final BindViewHolder viewHolder = new BindViewHolder(view);
        for (int id : mClickIds) {
            View clickView = viewHolder.getView(id);
            if (clickView == null) {
                continue;
            }
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnViewClickListener != null) {
                        mOnViewClickListener.onViewClick(viewHolder, v, TDialog.this);
                    }
                }
            });
        }
        if (mOnBindViewListener != null) {
            mOnBindViewListener.bindView(viewHolder);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(mCancelableOutside);
        getDialog().setOnKeyListener(mOnKeyListener);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            params.gravity = mGravity;
            params.dimAmount = mDimAmount;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /** Adds the dialog to the builder's fragment manager under its tag. */
    public TDialog show() {
        mFragmentManager.beginTransaction().add(this, mTag).commitAllowingStateLoss();
        return this;
    }

    public static class Builder {

        private final TDialog mDialog = new TDialog();

        public Builder(FragmentManager fragmentManager) {
            mDialog.mFragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            mDialog.mLayoutRes = layoutRes;
            return this;
        }

        /** Width as a part of the screen's width. */
        public Builder setScreenWidthAspect(Context context, float widthAspect) {
            mDialog.mWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * widthAspect);
            return this;
        }

        /** Height as a part of the screen's height. */
        public Builder setScreenHeightAspect(Context context, float heightAspect) {
            mDialog.mHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * heightAspect);
            return this;
        }

        /** Height in pixels. */
        public Builder setHeight(int heightPx) {
            mDialog.mHeight = heightPx;
            return this;
        }

        public Builder setGravity(int gravity) {
            mDialog.mGravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            mDialog.mDimAmount = dimAmount;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            mDialog.mCancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setTag(String tag) {
            mDialog.mTag = tag;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            mDialog.mClickIds = ids;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            mDialog.mOnBindViewListener = listener;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            mDialog.mOnViewClickListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener keyListener) {
            mDialog.mOnKeyListener = keyListener;
            return this;
        }

        public TDialog create() {
            return mDialog;
        }
    }
}
