/*
 * Tests the VAT invoice qualification screens against a local mall server and reads the stored
 * qualification back after each step. The list screen opens the edit screen only after the
 * agreement dialog is accepted; the agree helper taps it and builds the edit screen from the
 * intent it starts. Pictures for the licence and the payment order come in as image-picker results
 * through pick. A successful save finishes the edit screen, and the list refreshes to show the
 * record's audit state. The tests cover deleting and adding for the first user. They also cover
 * the second user's tab restriction, a local name check, and the server refusing an edit to a
 * qualification that has been removed.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.mine.Screens.rows;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.timmy.tdialog.TDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The VAT invoice qualification: the list of a tab, deleting, adding with the two
 * certificate pictures uploaded, editing, and what the screens or the server refuse.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInvoiceJobTest {

    /**
     * The class shares one server, but the two tests act on the qualifications of different
     * customers, so neither depends on what the other has changed.
     */
    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    /**
     * Logs in and builds the list screen, then settles so that the first tab's load has had its
     * turn.
     */
    private static MyInvoiceActivity open(String mobile, String password) throws Exception {
        MallTestSupport.logIn(mobile, password);
        MyInvoiceActivity activity = Robolectric.buildActivity(MyInvoiceActivity.class).setup().get();
        MallTestSupport.settle();
        return activity;
    }

    private static RecyclerView list(MyInvoiceActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** Taps "agree" in the agreement dialog and opens the edit screen it starts. */
    private static InvoiceEditActivity agree(MyInvoiceActivity activity) throws Exception {
        // Settling first lets the dialog fragment attach before it is looked up by the tag
        // "DialogTest".
        MallTestSupport.settle();
        TDialog dialog = (TDialog) activity.getSupportFragmentManager().findFragmentByTag("DialogTest");
        dialog.getView().findViewById(R.id.tv_agreement_yes).performClick();
        // Accepting the agreement starts the edit screen, which is built from that same intent. An
        // edit therefore opens with the chosen qualification already filled in, as the second test
        // checks.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvoiceEditActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(InvoiceEditActivity.class, next).setup().get();
    }

    private static void type(InvoiceEditActivity edit, int id, String value) {
        ((EditText) edit.findViewById(id)).setText(value);
    }

    /** Picks a picture for the image view through the image picker. */
    private static void pick(InvoiceEditActivity edit, int imageId) throws Exception {
        // The tap on an image view starts the picker for a result, and the pause comes before the
        // start is read off the queue.
        edit.findViewById(imageId).performClick();
        Screens.pause();
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        // A small temporary .png file is enough, since the picture only has to be uploaded.
        File file = File.createTempFile("certificate", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // receiveResult finds the request code from the picker's own intent, so the one-item list
        // reaches the handler for that request.
        shadowOf(edit).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    private static JsonObject qualification(String customerUuid) {
        // Returns null once the customer's record has been removed, which the delete check relies
        // on.
        return server.store().find("invoiceQualifications", "customerUuid", customerUuid);
    }

    @Test
    public void deletingThenAddingWithUploadedCertificates() throws Exception {
        MyInvoiceActivity activity = open("13800000001", "abc123456");
        // The first user starts with one approved qualification on the first tab.
        MallTestSupport.await(() -> rows(list(activity)) == 1);
        View row = Screens.row(list(activity), 0);
        assertEquals("深圳市张三贸易有限公司", text(row, R.id.tv_company_name));
        assertEquals("审核通过", text(row, R.id.tv_invoice_state));

        row.findViewById(R.id.tv_btn_del).performClick();
        MallTestSupport.settle();
        ((TDialog) activity.getSupportFragmentManager().findFragmentByTag("DialogTest")).getView()
                .findViewById(R.id.tv_common_right).performClick();
        // The add button only becomes visible once the list is empty, so its appearance marks the
        // delete as done before the toast and the store are checked.
        MallTestSupport.await(() -> activity.findViewById(R.id.tv_invoice_bt).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(qualification("cu-1001"));

        activity.findViewById(R.id.tv_invoice_bt).performClick();
        InvoiceEditActivity edit = agree(activity);
        type(edit, R.id.invoice_edit_company_ed, "深圳市张三科技有限公司");
        type(edit, R.id.invoice_edit_identification_ed, "91440300MA5F000009");
        type(edit, R.id.invoice_edit_register_address_ed, "深圳市南山区科技园1号");
        type(edit, R.id.invoice_edit_register_phone_ed, "0755-88880009");
        type(edit, R.id.invoice_edit_bank_ed, "建设银行深圳南山支行");
        type(edit, R.id.invoice_edit_bankaccount_ed, "44250100000000009");
        type(edit, R.id.invoice_edit_linker_ed, "张三");
        type(edit, R.id.invoice_edit_linkerphone_ed, "13800000001");
        type(edit, R.id.invoice_edit_mail_ed, "zhangsan@mall.example");
        type(edit, R.id.invoice_edit_detailaddress_ed, "科技园1号");
        edit.findViewById(R.id.invoice_edit_endaddress_tv).performClick();
        // Confirming the region picker without touching it takes the first region, and the field
        // shows province, city and district joined together.
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        assertEquals("北京市北京市东城区", text(edit, R.id.invoice_edit_endaddress_tv));
        Screens.pause();

        // Without the business licence the form is not sent.
        edit.findViewById(R.id.invoice_edit_save_btn).performClick();
        assertEquals("请选择营业执照", ShadowToast.getTextOfLatestToast());
        Screens.pause();
        pick(edit, R.id.invoice_edit_businessLicense_iv);
        Screens.pause();
        pick(edit, R.id.invoice_edit_paymentOrder_iv);
        Screens.pause();

        // The save uploads both pictures and then posts the form; the screen finishes only when
        // this succeeds, so isFinishing is the signal to wait for.
        edit.findViewById(R.id.invoice_edit_save_btn).performClick();
        MallTestSupport.await(edit::isFinishing);
        assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
        JsonObject saved = qualification("cu-1001");
        assertEquals("深圳市张三科技有限公司", saved.get("companyName").getAsString());
        // A newly added qualification is stored with auditState "0", which the list shows as
        // waiting for audit.
        assertEquals("0", saved.get("auditState").getAsString());
        assertEquals("北京市", saved.get("provinceName").getAsString());
        // The record keeps bare picture names, so "upload/" has to be put in front to find the
        // files in the store.
        assertTrue(server.store().upload("upload/" + saved.get("businessLicense").getAsString()) != null);
        assertTrue(server.store().upload("upload/" + saved.get("paymentOrder").getAsString()) != null);

        // The list, told by the edit screen, shows the new one waiting for audit.
        MallTestSupport.await(() -> rows(list(activity)) == 1);
        assertEquals("待审核", text(Screens.row(list(activity), 0), R.id.tv_invoice_state));
    }

    @Test
    public void editingAndItsRefusals() throws Exception {
        MyInvoiceActivity activity = open("13900000002", "lisi2024");
        MallTestSupport.await(() -> rows(list(activity)) == 1);

        // Only service providers may add on the second tab.
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        MallTestSupport.await(() -> activity.findViewById(R.id.tv_invoice_bt).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.tv_invoice_bt).performClick();
        assertEquals("您还不是服务商，不可以添加代客增票哦", ShadowToast.getTextOfLatestToast());
        // The refusal comes before the agreement dialog, so no "DialogTest" fragment is ever
        // added.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DialogTest"));

        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).select();
        MallTestSupport.await(() -> rows(list(activity)) == 1);
        Screens.row(list(activity), 0).findViewById(R.id.tv_btn_edit).performClick();
        InvoiceEditActivity edit = agree(activity);
        assertEquals("广州李四家电经营部", text(edit, R.id.invoice_edit_company_ed));
        assertEquals("广东省广州市天河区", text(edit, R.id.invoice_edit_endaddress_tv));

        // The space is caught on the screen with a toast, before any request is made.
        type(edit, R.id.invoice_edit_company_ed, "广州 李四");
        edit.findViewById(R.id.invoice_edit_save_btn).performClick();
        assertEquals("公司名称不允许有空格", ShadowToast.getTextOfLatestToast());
        Screens.pause();

        // Removed meanwhile: the server refuses and the form stays.
        type(edit, R.id.invoice_edit_company_ed, "广州李四家电有限公司");
        JsonObject stored = qualification("cu-1002");
        // Removing the record from the store's list has the same effect as deleting it elsewhere,
        // so the save reaches a server that no longer has it. The server then refuses with a
        // message ending in "(1)".
        server.store().list("invoiceQualifications").remove(stored);
        edit.findViewById(R.id.invoice_edit_save_btn).performClick();
        MallTestSupport.await(() -> "发票资质不存在(1)".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the edit screen stays open with the typed values still in place.
        assertFalse(edit.isFinishing());
        Screens.pause();

        // Adding the same object back restores the record, so the next save finds it again.
        server.store().list("invoiceQualifications").add(stored);
        edit.findViewById(R.id.invoice_edit_save_btn).performClick();
        MallTestSupport.await(edit::isFinishing);
        assertEquals("广州李四家电有限公司", qualification("cu-1002").get("companyName").getAsString());
        // The saved edit also sets auditState back to "0", so the record has to be audited again.
        assertEquals("0", qualification("cu-1002").get("auditState").getAsString());
    }
}
