/*
 * Shows a centred agreement dialog at 85% of screen width and 70% of screen height, with the given
 * text in an HTMLView and a hint line whose title part is coloured. Back presses and taps outside
 * do not close it, so the two buttons are the only way out: "no" closes it and calls the
 * listener's onCancel, while "yes" only closes it. As in the other dialogs here, getInstance
 * stores the activity in a static field that showDialog reads, so it must be called first.
 */
package com.fenvavex.mall.diaolog;

import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenvavex.dev_uikit.widget.HTMLView;
import com.fenvavex.mall.R;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

//登录协议
public class ShowAgreementDialog {


    private static FragmentActivity mContext;
    private static ShowAgreementDialog mInstance = new ShowAgreementDialog();

    private ShowAgreementDialog() {

    }

    public static ShowAgreementDialog getInstance(FragmentActivity context) {
        mContext = context;
        return mInstance;
    }

    /***
     * 展示对话框
     */
    public void showDialog(String customerReg, OnClickListener listener) {

        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_show_agreement)
                .setScreenWidthAspect(mContext, 0.85f)
                .setScreenHeightAspect(mContext, 0.7f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvBecomeOfficialAngelSub = viewHolder.getView(R.id.tv_agreement_hint);
                        HTMLView htmlView = viewHolder.getView(R.id.register_html_tv);
                        // A null text is shown as empty instead of being passed to the view.
                        htmlView.setText(customerReg == null ? "" : customerReg);
                        // Builds HTML by appending the title resource, wrapped in a font tag with
                        // color #057dff, to the hint resource, so only the title part is coloured.
                        tvBecomeOfficialAngelSub.setText(Html.fromHtml(mContext.getResources().getString(R.string.anshida_agree_hint)
                                + "<font color=#057dff>"
                                + mContext.getResources().getString(R.string.anshida_agree_title) + "</font>"));
                    }
                })
                .addOnClickListener(R.id.tv_agreement_no, R.id.tv_agreement_yes)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_agreement_no:
                                // The dialog is closed before the listener is notified, so
                                // onCancel runs with the dialog already gone.
                                tDialog.dismiss();
                                listener.onCancel();
                                break;
                            case R.id.tv_agreement_yes:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Consumes every back key event, both press and release, so back never
                        // closes the dialog, while other keys pass through.
                        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .create()
                .show();

    }


}
