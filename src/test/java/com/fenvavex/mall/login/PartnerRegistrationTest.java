/*
 * Tests the partner application tabs of RegisterActivity1 against one MallServer shared by the
 * class, giving each test different mobile numbers so applications in the shared store never mix.
 * openTab opens the screen in new_user_register mode, clicks a tab and returns its fragment, whose
 * view is then filled field by field: the code is sent by a click and read back with issuedCode,
 * and regions come from the picker dialog's initial entry. The enterprise form also looks up a
 * bank branch and uploads a licence image, which Images serves from a temporary file. After
 * submitting, a test waits for the screen to finish and checks the application the server stored,
 * read with application(mobile).
 */
package com.fenvavex.mall.login;

import static com.fenvavex.mall.login.AccountScreens.awaitToast;
import static com.fenvavex.mall.login.AccountScreens.click;
import static com.fenvavex.mall.login.AccountScreens.issuedCode;
import static com.fenvavex.mall.login.AccountScreens.open;
import static com.fenvavex.mall.login.AccountScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.login.fragment.RegEnterpriseFragment;
import com.fenvavex.mall.login.fragment.RegPersonageFragment;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mallserver.MallServer;
import mallserver.Op;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Applying as an enterprise or an individual partner on RegisterActivity1's other two tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerRegistrationTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    /** The device's image store, holding the one picture the user picks. */
    public static class Images extends ContentProvider {
        /**
         * Must be set before any query, which dereferences it; static so the test can set it while
         * Robolectric creates the provider instance itself.
         */
        static File picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picked.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** RegisterActivity1 as LoginActivity opens it for registering, on the tab clicked. */
    private static Fragment openTab(int tab, String tag) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity1.class);
        intent.putExtra("activity_flag", "new_user_register");
        RegisterActivity1 screen = open(RegisterActivity1.class, intent);
        click(screen.findViewById(tab));
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag(tag);
        // The clicked tab's fragment must be the visible one; a wrong tag would give null and fail
        // here with a NullPointerException.
        assertFalse(fragment.isHidden());
        return fragment;
    }

    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** Opens the region picker and takes its first region (北京市 北京市 东城区). */
    private static void pickRegion(View form, int id) {
        click(form.findViewById(id));
        // The latest dialog is the picker just opened; submitting without scrolling keeps its
        // initial selection, the first region.
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
    }

    private static JsonObject application(String mobile) {
        // Returns the first application stored for the number, or null when there is none, read
        // under the store's monitor.
        synchronized (server.store()) {
            List<JsonObject> found = server.store().findAll("partnerApplications", "mobile", mobile);
            return found.isEmpty() ? null : found.get(0);
        }
    }

    @Test
    public void applyAsAnEnterprise() throws Exception {
        Fragment tab = openTab(R.id.tv_enterprise_reg, RegEnterpriseFragment.TAG);
        Activity screen = tab.requireActivity();
        View form = tab.getView();
        type(form, R.id.et_mobile_reg_enterprise, "13500000008");
        click(form.findViewById(R.id.tv_mobile_time_reg_enterprise));
        // The code can be read only after the send click above.
        type(form, R.id.et_auth_code_reg_enterprise, issuedCode(server, "13500000008"));
        type(form, R.id.et_tax_code_reg_enterprise, "91110101MA01ABCD2X");
        type(form, R.id.et_company_name_reg_enterprise, "北京东城家电服务有限公司");
        pickRegion(form, R.id.tv_reg_address_reg_enterprise);
        // The three picked names are shown joined with no spaces.
        assertEquals("北京市北京市东城区", ((TextView) form.findViewById(R.id.tv_reg_address_reg_enterprise)).getText().toString());

        // The branch: its city, then a part of its name, then one of the branches listed.
        pickRegion(form, R.id.tv_bank_address_reg_enterprise);
        // Dragged up so that the field, and the list that opens below it, are on the screen.
        form.scrollTo(0, form.findViewById(R.id.tv_bank_address_reg_enterprise).getTop());
        // Focusing the bank name field and typing part of a name starts the branch lookup; its
        // results appear in a list added to the window's decor view, not to the form.
        form.findViewById(R.id.et_bank_name_reg_enterprise).requestFocus();
        type(form, R.id.et_bank_name_reg_enterprise, "工商");
        View decor = screen.getWindow().getDecorView();
        // The list is filled asynchronously, so the test waits until it exists and holds the two
        // matching branches.
        MallTestSupport.await(() -> decor.findViewById(R.id.rv) != null
                && ((RecyclerView) decor.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        // Runs pending main-thread work for 100 ms so the RecyclerView lays out its rows;
        // findViewHolderForAdapterPosition returns null for a row not yet laid out.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView branches = decor.findViewById(R.id.rv);
        // Position 1 is the second match; picking it fills the inter-bank number field with
        // 102100000102.
        branches.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("102100000102", ((TextView) form.findViewById(R.id.et_inter_bank_card_no_reg_enterprise)).getText().toString());

        type(form, R.id.et_account_name_reg_enterprise, "北京东城家电服务有限公司");
        type(form, R.id.et_bank_no_reg_enterprise, "6222020200112233445");
        type(form, R.id.et_password_reg_enterprise, "partner01");
        type(form, R.id.et_repet_password_reg_enterprise, "partner01");

        // The licence: picked from the device's images and uploaded.
        Images.picked = File.createTempFile("licence", ".jpg");
        Files.write(Images.picked.toPath(), "licence".getBytes(StandardCharsets.UTF_8));
        // Registers Images under the authority "media", the one MediaStore content uris use, so
        // the uri handed back below resolves to it.
        Robolectric.buildContentProvider(Images.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form.findViewById(R.id.iv_business_license_reg_enterprise));
        // The licence click starts an ACTION_PICK activity for result; receiveResult answers it
        // with a uri below the external images uri, as if an image had been chosen.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        // The latest dialog after the result is the upload progress; once it stops showing, the
        // upload has finished.
        Dialog uploading = ShadowDialog.getLatestDialog();
        MallTestSupport.await(() -> !uploading.isShowing());

        ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        click(form.findViewById(R.id.tv_commit_reg_enterprise));
        MallTestSupport.await(screen::isFinishing);

        assertEquals("申请提交成功", toast());
        JsonObject application = application("13500000008");
        // Enterprise applications carry serviceType "1", while the individual test below expects
        // "0".
        assertEquals("1", Op.str(application, "serviceType"));
        assertEquals("110101", Op.str(application, "registerRegion"));
        assertEquals("102100000102", Op.str(application, "interBankCardNo"));
        // The stored businessLicense value is the key server.store().upload takes to return the
        // received bytes, which must decode back to "licence".
        assertEquals("licence", new String(server.store().upload(Op.str(application, "businessLicense")), StandardCharsets.UTF_8));
    }

    @Test
    public void applyAsAnIndividual() throws Exception {
        Fragment tab = openTab(R.id.tv_personage_reg, RegPersonageFragment.TAG);
        Activity screen = tab.requireActivity();
        View form = tab.getView();
        type(form, R.id.et_mobile_reg_personage, "13500000005");
        click(form.findViewById(R.id.tv_mobile_time_reg_personage));
        type(form, R.id.et_auth_code_reg_personage, issuedCode(server, "13500000005"));
        pickRegion(form, R.id.tv_reg_address_reg_personage);
        type(form, R.id.et_password_reg_personage, "partner01");
        type(form, R.id.et_repet_password_reg_personage, "partner01");
        ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        click(form.findViewById(R.id.tv_commit_reg_personage));
        MallTestSupport.await(screen::isFinishing);

        assertEquals("申请提交成功", toast());
        JsonObject application = application("13500000005");
        assertEquals("0", Op.str(application, "serviceType"));
        // The individual application records the picked region's city, 110100, where the
        // enterprise one recorded 110101 as registerRegion.
        assertEquals("110100", Op.str(application, "registerCity"));
    }

    @Test
    public void applicationsNeedASentCodeWellFormedFieldsAndNoPendingApplication() throws Exception {
        View enterprise = openTab(R.id.tv_enterprise_reg, RegEnterpriseFragment.TAG).getView();
        // Submitting an untouched form is refused on the device because no code has been sent.
        click(enterprise.findViewById(R.id.tv_commit_reg_enterprise));
        assertEquals(enterprise.getContext().getString(R.string.toast_update_yzm_str), toast());
        type(enterprise, R.id.et_mobile_reg_enterprise, "13500000009");
        click(enterprise.findViewById(R.id.tv_mobile_time_reg_enterprise));
        type(enterprise, R.id.et_auth_code_reg_enterprise, issuedCode(server, "13500000009"));
        // The hyphens make the tax code invalid, so this submit is refused on the device with the
        // format toast.
        type(enterprise, R.id.et_tax_code_reg_enterprise, "9111-0101");
        click(enterprise.findViewById(R.id.tv_commit_reg_enterprise));
        assertEquals("增值税登记号应为大小写字母加数字", toast());

        // An individual whose number has an application waiting for review.
        synchronized (server.store()) {
            // Seeds an application for the number straight into the store with state "0", an
            // application still waiting for review.
            JsonObject pending = new JsonObject();
            pending.addProperty("mobile", "13500000004");
            pending.addProperty("state", "0");
            server.store().list("partnerApplications").add(pending);
        }
        Fragment tab = openTab(R.id.tv_personage_reg, RegPersonageFragment.TAG);
        Activity screen = tab.requireActivity();
        View individual = tab.getView();
        type(individual, R.id.et_mobile_reg_personage, "13500000004");
        click(individual.findViewById(R.id.tv_mobile_time_reg_personage));
        type(individual, R.id.et_auth_code_reg_personage, issuedCode(server, "13500000004"));
        pickRegion(individual, R.id.tv_reg_address_reg_personage);
        type(individual, R.id.et_password_reg_personage, "partner01");
        type(individual, R.id.et_repet_password_reg_personage, "partner02");
        ((CheckBox) individual.findViewById(R.id.cb_agreement)).setChecked(true);
        click(individual.findViewById(R.id.tv_commit_reg_personage));
        // Mismatched passwords are refused on the device, before the server can see the waiting
        // application.
        assertEquals("密码与确认密码不一致", toast());

        type(individual, R.id.et_repet_password_reg_personage, "partner01");
        click(individual.findViewById(R.id.tv_commit_reg_personage));
        // With matching passwords the request reaches the server, which refuses it because of the
        // seeded application; the toast arrives asynchronously and the screen stays open.
        awaitToast("该手机号已有待审核的申请(1)");
        assertFalse(screen.isFinishing());
        synchronized (server.store()) {
            // Still exactly one application for the number, the seeded one: the refused submit
            // stored nothing.
            assertEquals(1, server.store().findAll("partnerApplications", "mobile", "13500000004").size());
        }
    }
}
