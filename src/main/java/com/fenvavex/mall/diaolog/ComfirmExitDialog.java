/*
 * Shows a full-screen confirmation dialog whose title, description and two button texts can be
 * replaced before it appears. One shared instance carries the texts: getInstance records the
 * activity, the chained setters store strings on that instance, and showDialog reads them when the
 * layout is bound. Because the instance persists, a text set for one dialog stays for later ones
 * until it is set again, and a null or empty text keeps whatever the layout already shows. Tapping
 * outside does not close it, and the listener alone decides what a button tap does.
 */
package com.fenvavex.mall.diaolog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenvavex.mall.R;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

//确认退出弹窗
public class ComfirmExitDialog {

    private static ComfirmExitDialog mInstance = new ComfirmExitDialog();
    private static FragmentActivity mContext;
    private String mTitle, mDesc, mLeft, mRight;

    public static ComfirmExitDialog getInstance(FragmentActivity context) {
        mContext = context;
        return mInstance;
    }

    /**
     * Despite its name, this stores the title text and returns the shared instance so calls can be
     * chained, as in getInstance(a).setTitleListener(t).setDescListener(d).showDialog(l). The
     * three setters below work the same way for their own texts.
     */
    public ComfirmExitDialog setTitleListener(String title) {
        this.mTitle = title;
        return mInstance;
    }

    public ComfirmExitDialog setDescListener(String desc) {
        this.mDesc = desc;
        return mInstance;
    }

    public ComfirmExitDialog setLeftListener(String left) {
        this.mLeft = left;
        return mInstance;
    }

    public ComfirmExitDialog setRightListener(String right) {
        this.mRight = right;
        return mInstance;
    }


    /***
     * 展示对话框
     */
    public void showDialog(OnClickListener mListener) {
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_comfirm_exit)
                .setScreenWidthAspect(mContext, 1.0f)
                .setScreenHeightAspect(mContext, 1.0f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvTitle = viewHolder.getView(R.id.tv_common_title);
                        TextView tvBtnLeft = viewHolder.getView(R.id.tv_btn_left);
                        TextView tvBtnRight = viewHolder.getView(R.id.tv_btn_right);
                        TextView descView = viewHolder.getView(R.id.tv_common_desc);
                        if (!TextUtils.isEmpty(mTitle)) {
                            tvTitle.setText(mTitle);
                        }
                        if (!TextUtils.isEmpty(mDesc)) {
                            descView.setText(mDesc);
                        }
                        if (!TextUtils.isEmpty(mLeft)) {
                            tvBtnLeft.setText(mLeft);
                        }
                        if (!TextUtils.isEmpty(mRight)) {
                            tvBtnRight.setText(mRight);
                        }

                    }
                })
                .addOnClickListener(R.id.tv_btn_left, R.id.tv_btn_right)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        int id = view.getId();
                        switch (id) {
                            // The left button passes the dialog to the listener, which has to
                            // dismiss it itself; nothing here closes it.
                            case R.id.tv_btn_left: {
                                if (mListener != null)
                                    mListener.onLeft(tDialog);
                                break;
                            }
                            // The right button gets no dialog reference. With a null listener,
                            // neither button does anything and the dialog stays open.
                            case R.id.tv_btn_right: {
                                if (mListener != null)
                                    mListener.onRight();
                                break;
                            }
                        }
                    }
                })
                .create()
                .show();

    }

    public interface OnClickListener {
        void onLeft(TDialog tDialog);

        void onRight();
    }

}
