/*
 * Runs the app's update check against a mall server that is restarted for every test, so a version
 * released in one test is gone in the next. release writes a version record straight into the
 * server's store. checkForUpdate builds an activity, asks UpdateService about the app's version
 * name and hands any newer version to UpdateVersion on the UI thread. shown then finds the
 * MessageDialog among DialogX's running dialogs. BaseDialog.cleanAll at setup drops dialogs left
 * by an earlier test, so shown cannot return one of those.
 */
package com.fenvavex.mall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;

import com.fenvavex.mall.MallTestSupport;
import com.google.gson.JsonObject;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

import mallserver.MallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The update check MainActivity.initUpdate runs: UpdateService asks the server for a newer version
 * and UpdateVersion offers it and downloads it. (The app is 2.6.03, code 20603.)
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionTest {

    private static MallServer server;

    /** A fresh stand-in each test: a version published by one test is not there for the next. */
    @Before
    public void startServer() throws Exception {
        server = MallTestSupport.startServer();
        BaseDialog.cleanAll();
    }

    @After
    public void stopServer() {
        MallTestSupport.stopServer(server);
    }

    /** Publishes a version on the server. */
    private static void release(String versionNo, String force) {
        JsonObject version = new JsonObject();
        version.addProperty("type", "android");
        version.addProperty("versionNo", versionNo);
        // The Java literal holds a backslash followed by n, yet the dialog shows a real line
        // break, so the conversion happens somewhere between the server and the dialog.
        version.addProperty("desc", "1.新版首页\\n2.修复问题");
        version.addProperty("app_url", "https://mall.example/app/download/mall-" + versionNo + ".apk");
        version.addProperty("is_force_update", force);
        // The list is changed while holding the store's monitor, so a request handled on a server
        // thread does not see it half-updated.
        synchronized (server.store()) {
            server.store().list("appVersions").add(version);
        }
    }

    /** Checks as MainActivity.initUpdate does, on a shown activity. */
    private static FragmentActivity checkForUpdate() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpdateVersion updateVersion = new UpdateVersion(activity);
        // The callback may run off the main thread, so showing the offer is posted to the
        // activity's UI thread.
        UpdateService.updateVersion(updateVersion.getVersionName(),
                version -> activity.runOnUiThread(() -> updateVersion.update(version)));
        // Settling lets the server reply and the posted dialog work finish before the dialog is
        // looked for.
        MallTestSupport.settle();
        return activity;
    }

    private static MessageDialog shown() {
        // The first MessageDialog found is returned, or null when none is running.
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            if (dialog instanceof MessageDialog) {
                return (MessageDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        release("2.6.10", "0");
        FragmentActivity activity = checkForUpdate();
        MessageDialog dialog = shown();
        assertEquals("检测到新版本v2.6.10", dialog.getTitle().toString());
        assertEquals("1.新版首页\n2.修复问题", dialog.getMessage().toString());
        assertEquals("取消", dialog.getCancelButton().toString());

        // The positive button enqueues the download through DownloadManager, which happens after
        // the click, hence the wait on the request count.
        dialog.getDialogImpl().btnSelectPositive.performClick();
        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        MallTestSupport.await(() -> shadowOf(downloads).getRequestCount() == 1);
        // An empty Query matches every enqueued request, and moveToFirst selects the only one.
        Cursor download = downloads.query(new DownloadManager.Query());
        download.moveToFirst();
        assertEquals("https://mall.example/app/download/mall-2.6.10.apk",
                download.getString(download.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void theCurrentVersionIsNotOfferedAndAForcedOneCannotBeDeclined() throws Exception {
        checkForUpdate();
        // With nothing released, the server has no version newer than the app, so no dialog
        // appears.
        assertNull(shown());

        release("2.6.11", "1");
        checkForUpdate();
        assertEquals("检测到新版本v2.6.11", shown().getTitle().toString());
        // A version marked "1" for is_force_update is offered with no cancel button, so the user
        // cannot decline it.
        assertNull(shown().getCancelButton());
    }
}
