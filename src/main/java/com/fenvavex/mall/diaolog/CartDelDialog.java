/*
 * Shows a full-screen dimmed dialog for a cart item and routes a tap on its favorites or delete
 * view to the caller's listener, then closes. getInstance stores the activity in a static field
 * shared by every caller, so showDialog uses the activity passed most recently and must follow a
 * getInstance call.
 */
package com.fenvavex.mall.diaolog;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.fenvavex.mall.R;
import com.timmy.tdialog.TDialog;

//删除购物车弹窗
public class CartDelDialog {

    private static FragmentActivity mContext;
    private static CartDelDialog mInstance = new CartDelDialog();

    private CartDelDialog() {

    }

    public static CartDelDialog getInstance(FragmentActivity context) {
        mContext = context;
        return mInstance;
    }

    /***
     * 展示对话框
     */
    public void showDialog(OnClickListener listener) {

        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_cart_del)
                .setScreenWidthAspect(mContext, 1.0f)
                .setScreenHeightAspect(mContext, 1.0f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.tv_move_favorites, R.id.tv_del, R.id.cl_layout)
                .setOnViewClickListener((holder, view, tDialog) -> {
                    switch (view.getId()) {
                        case R.id.tv_move_favorites:
                            listener.onFavorites();
                            break;
                        case R.id.tv_del:
                            listener.onDel();
                            break;

                    }
                    // This runs after a tap on any of the three registered views. A tap on
                    // cl_layout, which has no case, therefore only closes the dialog, while
                    // favorites and delete run their callback before closing.
                    tDialog.dismiss();
                })
                .create()
                .show();

    }

    public interface OnClickListener {
        void onFavorites();

        void onDel();
    }

}
