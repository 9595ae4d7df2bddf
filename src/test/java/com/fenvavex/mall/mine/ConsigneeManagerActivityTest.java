/*
 * Drives the address manager and address editor under Robolectric against one MallServer started
 * for the whole class. Each test logs in, builds the activities and waits for the server's replies
 * before it checks rows, toasts or stored records. The manager is always opened through open, so
 * every test starts from a list that has already loaded. Editor results are carried back by hand:
 * the test takes the intent the manager started, builds the editor from it, then passes the
 * editor's result code and intent to the manager through receiveResult. The test that deletes all
 * of an account's addresses puts them back in the store before it ends.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.mine.Screens.row;
import static com.fenvavex.mall.mine.Screens.rows;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.ConsigneeModel;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.google.gson.JsonObject;

import java.util.List;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Delivery addresses: list, edit, set default, delete, add through the editor, pick one for an
 * order; the editor's checks and a refused change.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsigneeManagerActivityTest {

    /**
     * Shared by every test in the class, so changes one test makes to its store can be seen by the
     * others; tests also read the store directly to check what the screens sent.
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
     * Logs in before building the activity, because the list loads as soon as setup() drives it to
     * resumed. enterType is passed as the extra that chooses between plain management and picking
     * an address for an order. The await blocks until at least one row is bound, so this helper
     * cannot open a list that is empty.
     */
    private static ConsigneeManagerActivity open(String mobile, String password, int enterType) throws Exception {
        MallTestSupport.logIn(mobile, password);
        Intent intent = new Intent().putExtra(ConsigneeManagerActivity.ENTER_TYPE_KEY, enterType);
        ConsigneeManagerActivity activity = Robolectric.buildActivity(ConsigneeManagerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.consignee_rv);
        MallTestSupport.await(() -> rows(list) > 0);
        return activity;
    }

    @Test
    public void listSetDefaultAndDelete() throws Exception {
        ConsigneeManagerActivity activity = open("13800000001", "abc123456", ConsigneeManagerActivity.ENTER_TYPE_FOR_NORMAL);
        RecyclerView list = activity.findViewById(R.id.consignee_rv);
        // The account the test logs in with starts with three addresses. The address text on a row
        // is the region names followed by the street line.
        assertEquals(3, rows(list));
        assertEquals("张三", text(row(list, 0), R.id.address_manage_name));
        assertEquals("广东省深圳市福田区南园街道滨河大道88号海风大厦12楼", text(row(list, 0), R.id.address_manage_address));

        row(list, 0).findViewById(R.id.address_manager_edit).performClick();
        // Robolectric does not launch started activities, so the intent is read back and the
        // editor is built from it; the editor then sees exactly the extras the manager put in.
        Intent editIntent = shadowOf(activity).getNextStartedActivity();
        ConsigneeEditActivity editor = Robolectric.buildActivity(ConsigneeEditActivity.class, editIntent).setup().get();
        ((EditText) editor.findViewById(R.id.address_manage_address)).setText("滨河大道99号");
        ((TitleBar) editor.findViewById(R.id.title_address_edit)).getDefaultRight().performClick();
        // Saving is asynchronous. The editor finishing is the sign that the server accepted the
        // change.
        MallTestSupport.await(editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not deliver activity results by itself, so the editor's result is
        // handed to the manager here. The await below depends on the manager acting on this
        // result.
        shadowOf(activity).receiveResult(editIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        MallTestSupport.await(() -> text(row(list, 0), R.id.address_manage_address).endsWith("滨河大道99号"));
        // Only the street line was edited, so the row keeps its region prefix and only the ending
        // changes, from 88号 to 99号.
        assertEquals("广东省深圳市福田区南园街道滨河大道99号", text(row(list, 0), R.id.address_manage_address));

        // The new default is checked by colour: after the click, row 1's default marker is drawn
        // in color_basic and row 0's marker is not.
        row(list, 1).findViewById(R.id.address_manager_default).performClick();
        // No text changes here that could be awaited, so settle lets the request and the redraw
        // finish.
        MallTestSupport.settle();
        int basic = ContextCompat.getColor(activity, R.color.color_basic);
        assertEquals(basic, ((TextView) row(list, 1).findViewById(R.id.address_manager_default)).getCurrentTextColor());
        assertFalse(basic == ((TextView) row(list, 0).findViewById(R.id.address_manager_default)).getCurrentTextColor());

        row(list, 2).findViewById(R.id.address_manager_delete).performClick();
        // The click alone takes the list from three rows to two, so no confirmation step comes
        // between them.
        MallTestSupport.await(() -> rows(list) == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addThroughTheEditorShowsInTheList() throws Exception {
        // This uses a different account from the first test, so the edits and deletions made there
        // do not change the counts here.
        ConsigneeManagerActivity manager = open("13900000002", "lisi2024", ConsigneeManagerActivity.ENTER_TYPE_FOR_NORMAL);
        manager.findViewById(R.id.add_address_btn).performClick();
        Intent editIntent = shadowOf(manager).getNextStartedActivity();
        ConsigneeEditActivity editor = Robolectric.buildActivity(ConsigneeEditActivity.class, editIntent).setup().get();

        ((EditText) editor.findViewById(R.id.address_manage_people_text)).setText("王小二");
        ((EditText) editor.findViewById(R.id.address_manage_phone_text)).setText("13512345678");
        // Tapping the region field opens a picker dialog. Idling the main looper lets the dialog
        // show; submitting it without scrolling accepts its default selection, which supplies the
        // region names seen in the last assertion.
        editor.findViewById(R.id.address_manage_province_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.fenvavex.dev_uikit.R.id.picker_submit).performClick();
        ((EditText) editor.findViewById(R.id.address_manage_address)).setText("东长安街1号");
        ((TitleBar) editor.findViewById(R.id.title_address_edit)).getDefaultRight().performClick();
        MallTestSupport.await(editor::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        shadowOf(manager).receiveResult(editIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        RecyclerView list = manager.findViewById(R.id.consignee_rv);
        MallTestSupport.await(() -> rows(list) == 3);
        // The new address is added after the account's two existing ones, so it becomes row 2.
        assertEquals("王小二", text(row(list, 2), R.id.address_manage_name));
        assertEquals("北京市北京市东城区东华门街道东长安街1号", text(row(list, 2), R.id.address_manage_address));
    }

    @Test
    public void pickingForAnOrderReturnsTheAddressAndMakesItDefault() throws Exception {
        // ENTER_TYPE_FOR_ORDER makes the screen act as a picker: tapping a row's goto_detail area
        // returns that address instead of editing it.
        ConsigneeManagerActivity activity = open("13700000003", "wangwu888", ConsigneeManagerActivity.ENTER_TYPE_FOR_ORDER);
        RecyclerView list = activity.findViewById(R.id.consignee_rv);
        assertEquals("广东省深圳市罗湖区黄贝街道黄贝路66号", text(row(list, 1), R.id.address_manage_address));
        row(list, 1).findViewById(R.id.goto_detail).performClick();

        // The pick finishes the activity straight away, so the result intent can be read without
        // waiting.
        assertTrue(activity.isFinishing());
        ConsigneeModel picked = (ConsigneeModel) shadowOf(activity).getResultIntent()
                .getSerializableExtra(ConsigneeManagerActivity.ORDER_GET_CONSIGNEE);
        assertEquals("黄贝路66号", picked.getAddress());
        // Making the picked address the default reaches the server only after the activity has
        // returned its result, so the store is polled until that record's isDefault reads "1".
        MallTestSupport.await(() -> "1".equals(server.store().find("addresses", "uuid", picked.getUuid()).get("isDefault").getAsString()));
    }

    @Test
    public void editorRefusesIncompleteFormsAndUnknownAddresses() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        // Built with no extras, the editor is in add mode. Each save click reports only the first
        // check that fails, in order: consignee, then phone, then region.
        ConsigneeEditActivity editor = Robolectric.buildActivity(ConsigneeEditActivity.class).setup().get();
        TextView save = ((TitleBar) editor.findViewById(R.id.title_address_edit)).getDefaultRight();
        save.performClick();
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.address_manage_people_text)).setText("王小二");
        ((EditText) editor.findViewById(R.id.address_manage_phone_text)).setText("1351234");
        save.performClick();
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.address_manage_phone_text)).setText("13512345678");
        save.performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        // An address that is no longer there (deleted elsewhere) is refused by the server.
        ConsigneeModel gone = new ConsigneeModel();
        // The store holds no record with this uuid. Passing a fully filled record as
        // EDIT_GET_CONSIGNEE opens the editor in edit mode with every field set, so the local
        // checks pass and the only refusal left can come from the server.
        gone.setUuid("addr-gone");
        gone.setConsignee("张三");
        gone.setMobile("13800000001");
        gone.setProvince("440000");
        gone.setCity("440300");
        gone.setRegion("440304");
        gone.setAddress("滨河大道1号");
        gone.setIsDefault("0");
        Intent intent = new Intent().putExtra(ConsigneeManagerActivity.EDIT_GET_CONSIGNEE, gone);
        ConsigneeEditActivity edit = Robolectric.buildActivity(ConsigneeEditActivity.class, intent).setup().get();
        ((TitleBar) edit.findViewById(R.id.title_address_edit)).getDefaultRight().performClick();
        // The refusal arrives asynchronously as a toast carrying the server's message, so the test
        // polls for it.
        MallTestSupport.await(() -> "收货地址不存在(1)".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save leaves the editor open.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void backAfterDeletingEveryAddressReturnsNoneToTheOrder() throws Exception {
        // Snapshot of the account's stored addresses, taken before they are all deleted; the
        // finally block uses it to put them back for later tests.
        List<JsonObject> kept = server.store().findAll("addresses", "customerUuid", "cu-1002");
        try {
            ConsigneeManagerActivity activity = open("13900000002", "lisi2024", ConsigneeManagerActivity.ENTER_TYPE_FOR_ORDER);
            RecyclerView list = activity.findViewById(R.id.consignee_rv);
            row(list, 1).findViewById(R.id.address_manager_delete).performClick();
            // Waiting for a single row means row 0 below is the last address left.
            MallTestSupport.await(() -> rows(list) == 1);
            row(list, 0).findViewById(R.id.address_manager_delete).performClick();
            // With no rows left there is nothing in the list to await, so the store itself is
            // polled until it is empty.
            MallTestSupport.await(() -> server.store().findAll("addresses", "customerUuid", "cu-1002").isEmpty());
            MallTestSupport.settle();
            // Back is sent as a key event so the screen decides what to return. With no address
            // left, it finishes without any result intent.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(activity.isFinishing());
            assertNull(shadowOf(activity).getResultIntent());
        } finally {
            // The restore runs under the store's monitor and skips records that are already
            // present. Gson's JsonObject compares by content, so a deletion that never went
            // through does not produce a duplicate.
            synchronized (server.store()) {
                for (JsonObject address : kept) {
                    if (!server.store().list("addresses").contains(address)) {
                        server.store().list("addresses").add(address);
                    }
                }
            }
        }
    }
}
