/*
 * Checks a set of runtime permissions through XXPermissions and, when any is missing, first shows
 * a non-cancelable explanation dialog before requesting them. The caller's callback runs only when
 * every permission ends up granted, either at once or after the request. Partial grants, denials
 * and a cancelled dialog end with at most a toast and no callback.
 */
package com.fenvavex.mall.utils;

import android.content.Context;

import com.fenvavex.dev_common.utils.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.MessageDialog;

import java.util.List;

/**
 * @Description: 权限申请封装
 */

public class PermissionsUtils {

    public static void with(Context context, OnPermissionUtilCallback callback, String... permissions) {
        if (!XXPermissions.isGranted(context, permissions)) {
            MessageDialog
                    .show("权限申请", "星禾优选需申请相机和访问外部存储权限，以便于您上传照片，评价晒图，售后等服务，拒绝或取消授权不影响使用其他服务", "确定", "取消")
                    .setCancelable(false)
                    .setOkButton((dialog, v) -> {
                        // Returning false from the OK handler lets DialogX close the explanation
                        // dialog once the system request starts.
                        XXPermissions.with(context)
                                .permission(permissions)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // A partial grant only shows a toast and never calls the
                                        // caller, so it is handled like a failure.
                                        if (all) {
                                            callback.onGrantedAll();
                                        } else {
                                            ToastUtil.showShort(context, "获取部分权限成功，但部分权限未正常授予");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            ToastUtil.showShort(context, "被永久拒绝授权，请手动授予权限");
                                            // Permissions denied with "don't ask again" can no
                                            // longer be requested in-app, so the settings page for
                                            // them is opened.
                                            XXPermissions.startPermissionActivity(context, permissions);
                                        } else {
                                            ToastUtil.showShort(context, "获取相关权限失败");
                                        }
                                    }
                                });
                        return false;
                    });
        } else {
            callback.onGrantedAll();
        }
    }

    public interface OnPermissionUtilCallback {
        void onGrantedAll();
    }

}
