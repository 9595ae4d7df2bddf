/*
 * Shows a non-cancelable permission explanation dialog; pressing OK calls onSuccess with an empty
 * string and lets the dialog close, while cancelling calls nothing.
 */
package com.fenvavex.mall.utils;

import com.fenvavex.mall.listener.BaseCallBackInterface;
import com.kongzue.dialogx.dialogs.MessageDialog;

/**
 * @Description: 提示弹框
 */

public class ToastUtils {
    public static void showCamera(BaseCallBackInterface<String> baseCallBackInterface) {
        MessageDialog.show("权限申请",
                "星禾优选需申请相机和访问外部存储权限，以便于您上传照片，评价晒图，售后等服务，拒绝或取消授权不影响使用其他服务",
                "确定", "取消")
                .setCancelable(false)
                .setOkButton((dialog, view) -> {
                    //处理业务逻辑
                    baseCallBackInterface.onSuccess("");
                    return false;
                });
    }
}
