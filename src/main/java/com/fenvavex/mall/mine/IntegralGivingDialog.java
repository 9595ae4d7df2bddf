/*
 * Confirmation dialog for giving points, sized in onStart to the screen width less 60 dp and
 * centered. Its yes button shows a loading spinner and sends the gift request with the current
 * user's id, the target and the amount. On success it toasts the server message, dismisses itself
 * and calls dialogCallBack; on failure it toasts the error and stays open. The arguments must be
 * set through the custom show overload, since initView reads them unchecked.
 */
package com.fenvavex.mall.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;

/**
 * Confirmation dialog for a points gift. show(manager, mobile, num) keeps the target and the
 * amount in the arguments, which the view displays and the request sends.
 */
public class IntegralGivingDialog extends DialogFragment {
    /**
     * Created in onCreateView on the dialog's context; shown while the request runs and dismissed
     * in both callbacks.
     */
    private CircleLoadingDialog circleLoadingDialog;
    private String mobile; //转赠的手机号/工号
    private String canGivingNum; //可转赠的积分数量
    /**
     * Set by the host screen; may be null, which the success path checks.
     */
    private DialogCallBack dialogCallBack;

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes(); //获取对话框当前的参数值
        //前面的一个表示左边距，一个表示右边距
        params.width =  AppUtils.getScreenWidth(getContext()) - AppUtils.dpToPx(60.0, getContext());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested here, before the inflated view is attached to the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_integral_giving, container, false);
        initView(view);
        circleLoadingDialog = new CircleLoadingDialog(getDialog().getContext());
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout's own background and corners show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }


    private void initView(View view){
        // getArguments is only non-null when the show(manager, mobile, num) overload was used.
        mobile = getArguments().getString("mobile");
        canGivingNum = getArguments().getString("canGivingNum");
        TextView tvNum = view.findViewById(R.id.dialog_give_num_tv);
        tvNum.setText("确认赠送"+canGivingNum+"积分");
        TextView tvPeople = view.findViewById(R.id.dialog_give_people_tv);
        tvPeople.setText("给用户"+mobile);
        view.findViewById(R.id.dialog_give_y_tv).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The spinner is shown before the request; both callbacks dismiss it.
                circleLoadingDialog.show();
                updateGivingAndReceive();
            }
        });

        view.findViewById(R.id.dialog_give_n_tv).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // 关闭当前弹窗
                getDialog().dismiss();
            }
        });
    }

    private void updateGivingAndReceive() {
        // Sends the logged-in user's id, the target mobile or staff number and the amount as
        // entered.
        API.updateGivingAndReceive(UserDataCenter.getUserUuid(getDialog().getContext()), mobile, canGivingNum, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse model) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(circleLoadingDialog.getContext(), model.getMessage());
                // 关闭当前弹窗
                dismissAllowingStateLoss();
                if (dialogCallBack!=null){
                    dialogCallBack.onDialogListener();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // On failure the dialog stays open, so the user can press confirm again or cancel.
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(circleLoadingDialog.getContext(), errorMsg + "(" + errorCode + ")");
            }
        });
    }


    /**
     * The target and the amount go into the arguments, so a dialog that the system recreates,
     * as on rotation, still shows and sends them.
     */
    public void show(FragmentManager manager, String mobile, String num) {
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        args.putString("canGivingNum", num);
        setArguments(args);
        // The fixed tag names this dialog in the FragmentManager.
        show(manager, "IntegralGivingDialog");
    }

    /**
     * Called once after a successful gift, once the dialog has been dismissed.
     */
    public interface DialogCallBack{
        void onDialogListener();
    }

    public void setDialogCallBack(DialogCallBack dialogCallBack){
        this.dialogCallBack =dialogCallBack;
    }
}
