/*
 * Modal alert that offers to go to the login screen or cancel. "Go to login" restarts the app at
 * LoginActivity in a fresh task. "Cancel" only closes the dialog. Neither an outside touch nor the
 * back key can close it, so one of the two buttons must be chosen.
 */
package com.fenvavex.mall.login.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenvavex.mall.R;
import com.fenvavex.mall.login.LoginActivity;

public class InvalidDialogFragment extends DialogFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Shows the dialog under the fixed tag "InvalidDialogFragment".
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "InvalidDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setView(getActivity().getLayoutInflater().inflate(R.layout.dialog_invalid, null))
                .setTitle("提示")
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // NEW_TASK together with CLEAR_TASK clears the existing task, so back from
                        // LoginActivity does not return to earlier screens.
                        Intent intent = new Intent(getDialog().getContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = alertBuilder.create();
        // Outside touches are ignored, and the key listener consumes KEYCODE_BACK by returning
        // true, so back cannot close the dialog. Other keys return false and are handled normally.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return alertDialog;
    }

}
