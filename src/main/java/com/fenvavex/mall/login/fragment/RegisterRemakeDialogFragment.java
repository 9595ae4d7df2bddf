/*
 * Shows the text passed in as regConfig in an HTMLView inside an AlertDialog that has an agree
 * button and a disagree button. Each button reports true or false through
 * OnRegisterRemakeFinshListener, but only when a listener has been set. Touches outside the dialog
 * and the back key do not close it, so the user has to pick a button.
 */
package com.fenvavex.mall.login.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.HTMLView;
import com.fenvavex.mall.R;

/**
 * @description: 展示备注的弹窗
 */
public class RegisterRemakeDialogFragment extends DialogFragment {
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null, which
     * the dialog shows as empty text.
     */
    private String regConfig;

    public RegisterRemakeDialogFragment(String regConfig) {
        this.regConfig = regConfig;
    }

    public RegisterRemakeDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * Always uses the same tag, so one FragmentManager can find this dialog by that name.
     */
    public void show(FragmentManager fm) {
        show(fm, "RegisterRemakeDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The parent is null because the AlertDialog supplies the container when setView is called
        // below.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_register_remake, null);
        HTMLView htmlView = view.findViewById(R.id.register_html_tv);
        // Whenever StringUtils.isEmpty judges regConfig empty, the view gets "" instead of
        // regConfig.
        htmlView.setText(StringUtils.isEmpty(regConfig) ? "" : regConfig);
        builder.setView(view)
                .setTitle("协议申明")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        if (onRegisterRemakeFinshListener != null) {
                            onRegisterRemakeFinshListener.onRegisterRemakeFinshListener(true);
                            di.dismiss();
                        }
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (onRegisterRemakeFinshListener != null) {
                            onRegisterRemakeFinshListener.onRegisterRemakeFinshListener(false);
                            dialogInterface.dismiss();
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes both the key down and the key up, so back never
        // cancels the dialog; any other key returns false and is handled as usual.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    /**
     * The field is public, so it can be assigned directly as well as through the setter below.
     */
    public RegisterRemakeDialogFragment.OnRegisterRemakeFinshListener onRegisterRemakeFinshListener;

    public void setOnRegisterRemakeFinshListener(RegisterRemakeDialogFragment.OnRegisterRemakeFinshListener onRegisterRemakeFinshListener) {
        this.onRegisterRemakeFinshListener = onRegisterRemakeFinshListener;
    }

    public interface OnRegisterRemakeFinshListener {
        void onRegisterRemakeFinshListener(boolean isAgree);
    }
}
