/*
 * Shows a dialog asking for the reason to cancel an order and passes the trimmed reason to a
 * registered listener. A caller creates the fragment, sets the listener with
 * setOnCancelFinshListener, then calls show with a FragmentManager. The dialog is built from the
 * dialog_cancel layout in onCreateDialog, and its confirm handler reads the text field there.
 */
package com.fenvavex.mall.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.mall.R;

/**
 *
 * 申请取消订单弹框
 *
 */
public class CancelDialogFragment extends DialogFragment {

    private OnCancelFinshListener onCancelFinshListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Uses a fixed tag, so callers need only the FragmentManager.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "CancelDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs an attached activity, since both the builder and the inflater come from
        // getActivity().
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_cancel, null);
        EditText editText = (EditText) view.findViewById(R.id.dialog_cancel_ed);
        builder.setView(view)
                .setTitle("提示")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Leading and trailing whitespace is trimmed before the emptiness check,
                        // and the same trimmed text is passed on. A reason of only spaces counts
                        // as empty.
                        if (StringUtils.isEmpty(editText.getText().toString().trim())) {
                            ToastUtil.showShort(getDialog().getContext(), "请输入取消订单原因");
                            return;
                        }

                        // Without a registered listener, the reason is dropped and this handler
                        // does not call dismiss itself.
                        if (onCancelFinshListener != null) {
                            onCancelFinshListener.onCancelFinshListener(editText.getText().toString().trim());
                            dialog.dismiss();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * 申请取消 保存订单原因,弹框关闭后回调方法
     */
    public void setOnCancelFinshListener(OnCancelFinshListener onCancelFinshListener) {
        this.onCancelFinshListener = onCancelFinshListener;
    }

    /**
     * 申请取消 保存订单原因,弹框关闭后回调方法
     */
    public interface OnCancelFinshListener {

        /**
         * 申请取消 保存订单原因,弹框关闭后回调方法
         *
         * @param cancelReason 取消订单原因
         */
        void onCancelFinshListener(String cancelReason);
    }
}
