/*
 * Asks the user for a quantity in an edit box prefilled with the current number and returns the
 * trimmed text to the host activity through Callback. The host must implement Callback or onAttach
 * throws, and the reference is dropped in onDestroy. The text is returned as typed, so the
 * receiver must handle empty or non-numeric input.
 */
package com.fenvavex.mall.search.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenvavex.mall.R;

public class NumDialogFragment extends DialogFragment {

    private Callback callback;
    private int stock;
    private int initNum;

    /**
     * show commits its transaction asynchronously, so onCreateDialog runs after initNum and stock
     * are set here.
     */
    public void show(FragmentManager manager, int num, int stock) {
        show(manager, "NumDialogFragment");
        this.initNum = num;
        this.stock = stock;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_large_num, null);
        EditText num_ed = (EditText) view.findViewById(R.id.dialog_large_num_ed);
        num_ed.setText(initNum + "");
        // Only the confirm button reaches the callback; cancel just dismisses the dialog.
        builder.setView(view)
                .setTitle("数量编辑")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null)
                            callback.onNumReturn(num_ed.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        return builder.create();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            callback = (Callback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public interface Callback {
        void onNumReturn(String num);
    }
}
