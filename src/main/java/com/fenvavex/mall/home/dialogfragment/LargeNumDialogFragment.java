/*
 * Lets the user type a quantity for one sub-entry of a list of MoveLargeModel items and hands the
 * edited list back to the hosting activity. A caller passes the list and two positions through
 * show(). onCreateDialog builds an AlertDialog whose confirm button writes into that list and then
 * calls the Callback. The callback comes from the host context in onAttach and is dropped in
 * onDestroy, so it is set only while the fragment is attached.
 */
package com.fenvavex.mall.home.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenvavex.dev_business.model.home.MoveLargeModel;
import com.fenvavex.mall.R;

import java.util.List;

public class LargeNumDialogFragment extends DialogFragment {
    /**
     * Caller-owned list; the confirm button changes this same list object, not a copy.
     */
    private List<MoveLargeModel> moveLargeModelList;

    public interface Callback {
        void onLargeNumReturn(List<MoveLargeModel> moveLargeModel, int selected);
    }

    /**
     * index selects the MoveLargeModel and pos the entry inside its getSubMoveLargeList(); neither
     * is range-checked here, so a value outside either list throws from List.get when the user
     * confirms.
     */
    private int index;
    private int pos;
    private Callback callback;

    /**
     * The fields are assigned after show() commits the fragment transaction; that transaction runs
     * later, so the dialog is built after these values are in place.
     */
    public void show(FragmentManager fragmentManager, int index, int pos, List<MoveLargeModel> moveLargeModelList) {
        this.show(fragmentManager, "LargeNumDialogFragment");
        this.moveLargeModelList = moveLargeModelList;
        this.pos = pos;
        this.index = index;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_large_num, null);
        EditText num_ed = view.findViewById(R.id.dialog_large_num_ed);

        builder.setView(view)
                .setTitle("数量编辑")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null && moveLargeModelList != null) {
                            // The trimmed text is written into the caller's list in place. index
                            // picks the model and pos picks its sub-entry. Empty input stores an
                            // empty string, and nothing is written while no callback or list is attached.
                            moveLargeModelList.get(index).getSubMoveLargeList().get(pos).setNum(num_ed.getText().toString().trim());
                            // The second argument repeats index, which tells the host which model
                            // in the returned list was edited.
                            callback.onLargeNumReturn(moveLargeModelList, index);
                        }

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel only closes the dialog; the list and the callback are left
                        // untouched.
                        dialog.dismiss();
                    }
                });
        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching this fragment to a context that doesn't implement Callback fails immediately
        // with a RuntimeException naming that context.
        if (context instanceof Callback)
            callback = (Callback) context;
        else
            throw new RuntimeException(context.toString() + " must implement Callback");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With callback null, the confirm handler's null check skips both the write and the
        // callback.
        callback = null;
    }
}
