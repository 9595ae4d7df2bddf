/*
 * Drives an in-app upgrade for one Activity. update compares a server version against the
 * installed versionCode, shows a forced or optional dialog, and on OK starts a download on a new
 * thread. That thread shows a horizontal progress dialog and builds a DownloadManager from the
 * model. The download listener writes percent progress into the shared bar and dismisses the
 * dialog when done. The bar and dialog are created lazily and reused by later downloads.
 */
package com.fenvavex.mall.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ProgressBar;

import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.fenvavex.dev_business.model.UpdateVersionModel;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.mall.R;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.io.File;
import java.text.DecimalFormat;

public class UpdateVersion {
    private Activity mActivity;
    /**
     * Shared between showProgressBar and the download listener; both stay null until the first
     * download starts.
     */
    private MessageDialog mProgressBarDialog;
    private ProgressBar mProgressBar;


    public UpdateVersion(Activity activity) {
        mActivity = activity;
    }

    /**
     * Single-button dialog: returning true from OK keeps it open, so a forced update cannot be
     * dismissed. Literal backslash-n sequences in the description become line breaks.
     */
    protected void forceUpdateDialog(UpdateVersionModel model) {
        MessageDialog.show("检测到新版本v" + model.getVersionNo(),
                model.getDesc().replace("\\n", "\n"), "确定")
                .setCancelable(false)
                .setOkButton((dialog, v) -> {
                    updateClick(dialog, model);
                    return true;
                });
    }

    /**
     * Same as the forced dialog but with a cancel button that closes it without downloading; OK
     * still keeps the dialog showing.
     */
    protected void updateDialog(UpdateVersionModel model) {
        MessageDialog.show("检测到新版本v" + model.getVersionNo(),
                        model.getDesc().replace("\\n", "\n"), "确定", "取消")
                .setCancelable(false)
                .setOkButton((dialog, v) -> {
                    updateClick(dialog, model);
                    return true;
                });
    }

    private void updateClick(MessageDialog dialog, UpdateVersionModel model) {
        Thread thread = new Thread(() -> {
            showProgressBar();
            DownloadManager manager = null;
            DownloadManager.Builder builder = new DownloadManager.Builder(mActivity);
            // The APK is named after the version, as in 2.3.15.apk, and forced mode follows the
            // same "1" flag that chose the dialog.
            builder.apkUrl(model.getApp_url())
                    .apkName(model.getVersionNo() + ".apk")
                    .smallIcon(R.mipmap.app_icon_1)
                    .forcedUpgrade("1".equals(model.getIs_force_update()))
                    .apkVersionName("v" + model.getVersionNo())
                    .apkSize("")
                    .apkDescription(model.getDesc())
                    .showNotification(true)
                    .showBgdToast(true)
                    .onDownloadListener(new OnDownloadListenerAdapter() {
                        @Override
                        public void downloading(int max, int progress) {
                            // Progress is scaled to the bar's 0..100 range in double arithmetic;
                            // 512 of 2048 bytes gives 25.
                            int curr = (int) ((double) progress / max * 100);
                            if (mProgressBar != null) {
                                mProgressBar.setProgress(curr);
                            }
                        }

                        @Override
                        public void done(File apk) {
                            if (mProgressBarDialog != null) {
                                mProgressBarDialog.dismiss();
                            }
                        }
                    });
            manager = builder.build();
            manager.download();
        });
        thread.start();
    }

    public void update(UpdateVersionModel model) {
        if (model == null) {
            return;
        }

        // Nothing is shown when the version is not newer or cannot be parsed.
        if (checkUpdata(model.getVersionNo())) {
            if (model.getIs_force_update().equals("1")) {
                //不忽略此版本，强制更新
                forceUpdateDialog(model);
            } else {
                updateDialog(model);
            }
        }

    }


    /**
     * Returns true only if the server version is newer; a missing part or a non-numeric segment is
     * caught and yields false.
     */
    public boolean checkUpdata(String versionNo) {
        boolean f = false;
        int code = getVersionCode();
        String[] newVersionNo = versionNo.split("\\.");
        try {
            // "x.y.z" 转为 x + 两位 y + 两位 z 后与 versionCode 比较
            DecimalFormat df = new DecimalFormat("00");
            String newVersionSon = df.format(Integer.parseInt(newVersionNo[1]));
            String newVersionGrandSon = df.format(Integer.parseInt(newVersionNo[2]));

            // "2.3.15" becomes "2" + "03" + "15" = 20315, which must exceed the installed
            // versionCode; a part over 99 keeps all its digits, so "1.100.0" gives 110000.
            if (Integer.parseInt(newVersionNo[0] + newVersionSon + newVersionGrandSon) > code) {
                f = true;
            }
        } catch (Exception e) {
        }
        return f;
    }


    /**
     * Returns the installed versionName, or null if the package lookup fails.
     */
    public String getVersionName() {
        String version = null;
        try {
            PackageManager packageManager = mActivity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    mActivity.getPackageName(), 0);
            version = packageInfo.versionName;

        } catch (Exception e) {

        }
        return version;
    }

    /**
     * Returns the installed versionCode, or 0 if the lookup fails, in which case any server
     * version above 0.0.0 counts as newer.
     */
    public int getVersionCode() {
        int versionCode = 0;
        try {
            PackageManager packageManager = mActivity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    mActivity.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {

        }
        return versionCode;
    }

    public void showProgressBar() {
        // Both are rebuilt together if either is missing, so the listener never sees a bar without
        // its dialog; otherwise the existing pair is reset to 0 and shown again.
        if (mProgressBar == null || mProgressBarDialog == null) {
            mProgressBar = null;
            mProgressBarDialog = null;
            mProgressBar = new ProgressBar(mActivity, null,
                    android.R.attr.progressBarStyleHorizontal);
            mProgressBar.setMax(100);
            mProgressBarDialog = MessageDialog.build(new OnBindView<MessageDialog>(mProgressBar) {
                @Override
                public void onBind(MessageDialog dialog, View v) {
                    dialog.getDialogImpl().boxCustom.setPadding(
                            AppUtils.dpToPx(20, mActivity),
                            AppUtils.dpToPx(10, mActivity),
                            AppUtils.dpToPx(20, mActivity),
                            AppUtils.dpToPx(10, mActivity));
                }
            })
                    .setTitle("玩命下载中……")
                    .setCancelable(false);
        }
        mProgressBar.setProgress(0);
        mProgressBarDialog.show();
    }
}
