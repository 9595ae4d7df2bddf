/*
 * Robolectric tests that drive the after-sales application screen against a mall server started
 * once for the class. tapOnDetail logs in, opens an order's detail screen, taps one of its buttons
 * and lets pending work settle. applyFrom takes the intent that tap started, checks that it
 * targets the application screen, and builds that screen. form returns the list row that holds the
 * input fields. toastAfterSubmit presses submit and returns the toast it produces. Each test fills
 * the form one field at a time, checks which validation toast appears in turn, and finally reads
 * the records the server stored.
 */
package com.fenvavex.mall.mine.ui.activity;

import com.fenvavex.mall.ShownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.dev_business.model.mine.OrderDetailResponse;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.HttpManagerTest;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.login.SuccessfulActivity;
import com.fenvavex.mall.mine.AfterSaleAndRefundActivity;
import com.fenvavex.mall.mine.AftersaleRefundActivity;
import com.fenvavex.mall.mine.Screens;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Applying for after-sales from an order's detail and filing a complaint with a photo,
 * with the checks the form makes before sending.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterApplyActivityTest {

    /**
     * Shared by every test in the class and not reset between them, so an application stored by
     * one test is still in the store for later ones.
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

    /** The order's detail as zhangsan sees it, after a tap on one of its buttons. */
    private static OrderDetailActivity1 tapOnDetail(String orderUuid, int button) throws Exception {
        // Logging in first makes the detail screen load the order as that customer, whose orders
        // the uuids below refer to.
        MallTestSupport.logIn("13800000001", "abc123456");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity1.class)
                .putExtra("orderType", "我的订单").putExtra("tabSelect", 0).putExtra("order_id", orderUuid);
        OrderDetailActivity1 order = Robolectric.buildActivity(OrderDetailActivity1.class, detail).setup().get();
        // Settling after setup lets the detail request finish, so the buttons act on a loaded
        // order; the second settle lets the click's intent or toast be recorded.
        MallTestSupport.settle();
        order.findViewById(button).performClick();
        MallTestSupport.settle();
        return order;
    }

    /** The application screen the button of the order's detail opens, started with its intent. */
    private static AfterApplyActivity applyFrom(String orderUuid, int button) throws Exception {
        // getNextStartedActivity is null when the button started nothing, so the class-name
        // assertion below would fail with a NullPointerException rather than a mismatch.
        Intent apply = shadowOf(tapOnDetail(orderUuid, button)).getNextStartedActivity();
        assertEquals(AfterApplyActivity.class.getName(), apply.getComponent().getClassName());
        AfterApplyActivity activity = Robolectric.buildActivity(AfterApplyActivity.class, apply).setup().get();
        MallTestSupport.settle();
        return activity;
    }

    private static View form(AfterApplyActivity activity) {
        // Row index 2 of the application list holds the reason, description, complaint and photo
        // fields that every test fills.
        return Screens.row(activity.findViewById(R.id.recycler_view_after_apply), 2);
    }

    private static String toastAfterSubmit(AfterApplyActivity activity) throws Exception {
        Screens.pause();
        // Clearing toasts makes the await below wait for this submit's toast, not return at once
        // on one left over from an earlier step.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_after_apply).performClick();
        MallTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void refundsAWholeOrderAwaitingShipment() throws Exception {
        AfterApplyActivity activity = applyFrom("ord-1001-03", R.id.btn_center_detail);
        // Nothing is filled yet, so the first check to fail is the refund reason; the description
        // is checked only after a reason is picked.
        assertEquals("请选择退款原因", toastAfterSubmit(activity));

        form(activity).findViewById(R.id.tv_refund_reason).performClick();
        // Confirming the picker without moving it accepts its current selection as the reason.
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        assertEquals("请输入问题描述", toastAfterSubmit(activity));

        ((EditText) form(activity).findViewById(R.id.et_refund_instructions)).setText("买重了");
        assertEquals("申请成功", toastAfterSubmit(activity));
        // A successful application opens the after-sale list, here on tab 0; the return test below
        // expects tab 1.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(AfterSaleAndRefundActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(0, list.getIntExtra("tabSelect", -1));

        // get(0) throws if no application was stored for the order, so this also proves the server
        // kept it.
        JsonObject applied = server.store().findAll("afterSales", "orderUuid", "ord-1001-03").get(0);
        // The centre detail button leads to applyType 2 with the whole order amount, 3299.00, as
        // money.
        assertEquals("2", applied.get("applyType").getAsString());
        assertEquals("3299.00", applied.get("money").getAsString());
        assertEquals("买重了", applied.get("description").getAsString());

        // the same line cannot be applied for twice while the first application is open
        activity = applyFrom("ord-1001-03", R.id.btn_center_detail);
        form(activity).findViewById(R.id.tv_refund_reason).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        ((EditText) form(activity).findViewById(R.id.et_refund_instructions)).setText("再申请一次");
        // The server refuses the second application, and its message is shown as the toast.
        assertEquals("订单商品已全部退回(1)", toastAfterSubmit(activity));
    }

    @Test
    public void returnsALinePricedByTheServer() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        // Holds the order detail response; the await below blocks until its callback has run.
        HttpManagerTest.Result<OrderDetailResponse> order = new HttpManagerTest.Result<OrderDetailResponse>() {
        };
        API.getOrderDetail("ord-1001-05", order);
        MallTestSupport.await(order::done);
        // A bare host activity, needed only so startActionActivit has something to start the
        // chooser from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AftersaleRefundActivity.startActionActivit(from, "我的订单", 0, order.success, 0);
        AftersaleRefundActivity chooser = Robolectric.buildActivity(AftersaleRefundActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // This row of the chooser takes the return-and-refund path, which is the one that sends
        // applyType 1.
        chooser.findViewById(R.id.rl_tuihuotuikuan).performClick();
        AfterApplyActivity activity = Robolectric.buildActivity(AfterApplyActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view_after_apply);
        // Waits until row 1 shows the server's price, 1899, so the form is submitted with the
        // loaded amount.
        MallTestSupport.await(() -> ShownTexts.text(Screens.row(rows, 1), R.id.tv_refund_amount).contains("1899"));

        form(activity).findViewById(R.id.tv_refund_reason).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        // On the return path the packaging choice is checked after the reason, so a missing
        // packaging pick is the next toast.
        assertEquals("请选择外观包装", toastAfterSubmit(activity));
        form(activity).findViewById(R.id.tv_trade_dresse).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        ((EditText) form(activity).findViewById(R.id.et_refund_instructions)).setText("滤芯漏水");
        assertEquals("申请成功", toastAfterSubmit(activity));
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("tabSelect", -1));
        JsonObject applied = server.store().findAll("afterSales", "orderUuid", "ord-1001-05").get(0);
        // applyType 1, money 1899.00 from the server price, and packageGoodOrNot 1 from the
        // picker's default choice.
        assertEquals("1", applied.get("applyType").getAsString());
        assertEquals("1899.00", applied.get("money").getAsString());
        assertEquals("1", applied.get("packageGoodOrNot").getAsString());
    }

    @Test
    public void filesAComplaintWithAPhotoOnce() throws Exception {
        // cp-01 is an open complaint on ord-1001-06: the form is not opened
        ShadowToast.reset();
        OrderDetailActivity1 complained = tapOnDetail("ord-1001-06", R.id.btn_left_detail);
        assertEquals("您已提交过投诉申请", ShadowToast.getTextOfLatestToast());
        // No started activity means the complaint form was never opened.
        assertEquals(null, shadowOf(complained).getNextStartedActivity());

        AfterApplyActivity activity = applyFrom("ord-1001-04", R.id.btn_left_detail);
        // The complaint form checks the complainant's name first.
        assertEquals("请输入投诉人名称", toastAfterSubmit(activity));
        ((EditText) form(activity).findViewById(R.id.et_complaint_name)).setText("张三");
        ((EditText) form(activity).findViewById(R.id.et_complaint_phone)).setText("12345");
        ((EditText) form(activity).findViewById(R.id.et_refund_instructions)).setText("快递员态度差");
        // A five-digit number fails the phone check even though every other field is filled.
        assertEquals("请填写正确的手机号码", toastAfterSubmit(activity));
        ((EditText) form(activity).findViewById(R.id.et_complaint_phone)).setText("13800000001");

        // a photo picked through the picker
        RecyclerView photos = form(activity).findViewById(R.id.recycler_view_photo_proof);
        // The photo row's first cell opens the image picker; its intent is needed below to deliver
        // the result.
        Screens.row(photos, 0).findViewById(R.id.iv_img).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        File photo = File.createTempFile("proof", ".jpg");
        // Real files on disk give the picked items paths that the screen can upload.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        ImageItem second = new ImageItem();
        second.path = Files.write(File.createTempFile("proof", ".jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 4}).toString();
        picked.add(second);
        // Delivers two picked items as the picker's result, as onActivityResult would receive
        // them.
        shadowOf(activity).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));

        // the second photo is deleted in the preview, which hands back (as a copy) what is left
        Screens.row(photos, 1).findViewById(R.id.iv_img).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        ArrayList<ImageItem> left = new ArrayList<>();
        left.add(item);
        // Alongside the remaining photo, the list carries a blank ImageItem with no path; the
        // final assertion expects image2Url to stay empty, so this blank entry is not sent as a
        // photo.
        left.add(new ImageItem());
        shadowOf(activity).receiveResult(preview, ImagePicker.RESULT_CODE_BACK,
                new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, left));

        assertEquals("投诉成功", toastAfterSubmit(activity));
        assertEquals(SuccessfulActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Complaints are stored under the order number, not the order uuid used to open the
        // screen.
        JsonObject complaint = server.store().findAll("complaints", "orderId", "202505252000000004").get(0);
        assertEquals("13800000001", complaint.get("mobile").getAsString());
        assertEquals("1", complaint.get("state").getAsString());
        // A non-null upload for image1Url shows that the kept photo reached the server.
        assertNotNull(server.store().upload(complaint.get("image1Url").getAsString()));
        assertEquals("", complaint.get("image2Url").getAsString());
    }
}
