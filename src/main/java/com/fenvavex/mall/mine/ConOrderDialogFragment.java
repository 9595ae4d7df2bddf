/*
 * Shows a confirm/cancel alert for a renewal request, with its body inflated from
 * dialog_con_order. The owner creates the fragment, sets the listener, then calls
 * show(FragmentManager). Confirming notifies the listener and then dismisses; cancelling only
 * dismisses.
 */
package com.fenvavex.mall.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenvavex.mall.R;

/**
 *
 * 申请续租弹框
 *
 */
public class ConOrderDialogFragment extends DialogFragment {

    /**
     * Held only in this field, so it is null until the setter is called, including after the
     * fragment is recreated.
     */
    private OnConOrderFinshListener onConOrderFinshListener;

    /**
     * Always uses the same tag, so findFragmentByTag("ConOrderDialogFragment") on the same manager
     * finds the shown dialog.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "ConOrderDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity() is used for both the builder and the inflater, so this relies on the
        // fragment being attached when the dialog is built.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The parent is null because the AlertDialog supplies the container that the view is
        // placed in.
        View view = inflater.inflate(R.layout.dialog_con_order, null);
        builder.setView(view)
                .setTitle("提示")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The renewal itself is left to the caller, which asks the server.
                        if (onConOrderFinshListener != null) {
                            onConOrderFinshListener.onConOrderFinshListener();
                        }
                        // The listener runs before the dismiss, while the dialog is still showing.
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Cancelling never reaches the listener, so the caller only hears of a
                // confirmation.
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    /**
     * 申请续租 确认后回调方法
     */
    public void setOnConOrderFinshListener(OnConOrderFinshListener onConOrderFinshListener) {
        this.onConOrderFinshListener = onConOrderFinshListener;
    }

    /**
     * 申请续租 确认后回调方法
     */
    public interface OnConOrderFinshListener {

        /**
         * 申请续租 确认后回调方法
         */
        void onConOrderFinshListener();
    }
}
