/*
 * Collects a complaint about an order and submits it, with up to a few optional pictures. Launch
 * data fills a shared ComplaintModel, and form validation on the commit button adds the name,
 * phone and reason. If pictures are chosen, a background thread uploads them and the upload
 * callback posts a Message to the handler. The handler copies the returned image names into the
 * model and then calls saveComplaintIfo. Without pictures, saveComplaintIfo is called directly.
 * The commit button stays unclickable and loading shows from submission until a success, failure
 * or early exit re-enables it.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.fenvavex.dev_business.model.UploadImageResponse;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.ComplaintModel;
import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.dev_business.model.mine.OrderDetailResponse;
import com.fenvavex.dev_business.model.mine.OrderMainModel;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_common.utils.VerifyUtils;
import com.fenvavex.dev_net.callback.FileResponseResult;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.base.BaseApplication;
import com.fenvavex.mall.constants.Constants;
import com.fenvavex.mall.login.SuccessfulActivity;
import com.fenvavex.mall.utils.view.IncludeAfterChooseView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请投诉
 */
public class ApplyForComplaintActivity extends BaseActivity {

    private TitleBar title_bar_deliver_goods;
    private EditText edtName;
    private EditText edtPhone;
    private EditText edtReason;
    private Button btnCommit;
    private RelativeLayout rLayPic;
    private IncludeAfterChooseView asrs_choose_picture;

    /**
     * Static, so it is shared by every instance of this screen; getIntentData overwrites the
     * default "1" with the launch extra.
     */
    private static String complainType = "1";

    private OrderMainModel orderMainModel;
    private OrderDetailModel orderDetailModel;

    private static final String STRING_COMPLAIN_TYPE = "COMPLAIN_TYPE";
    private static final int INTENT_TYPE = -1;
    /**
     * Accumulates the request body step by step: order fields from the launch intent, then form
     * fields on commit, then image names after upload.
     */
    private ComplaintModel complaintModel = new ComplaintModel();

    /**
     * Precondition: orderDetailResponse must be non-null, because getOrderMain() is called on it
     * unconditionally. Both models travel as serializable extras and are read back in
     * getIntentData.
     */
    public static void startActionActivity(Context context, String complainType, OrderDetailModel orderModel, OrderDetailResponse orderDetailResponse) {
        Intent intent = new Intent(context, ApplyForComplaintActivity.class);
        intent.putExtra(STRING_COMPLAIN_TYPE, complainType);
        intent.putExtra("orderModel", orderModel);
        intent.putExtra("orderMainModel", orderDetailResponse.getOrderMain());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_complaint);
        // The order matters: initListener attaches to btnCommit and asrs_choose_picture, which
        // only initView assigns.
        initView();
        getIntentData();
        initListener();
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    private void initView() {
        title_bar_deliver_goods = findViewById(R.id.title_bar_deliver_goods);
        title_bar_deliver_goods.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        edtName = findViewById(R.id.edt_complaint_name);
        edtPhone = findViewById(R.id.edt_complaint_phone);
        edtReason = findViewById(R.id.edt_complaint_reason);
        asrs_choose_picture = findViewById(R.id.complaint_custom_choose_picture);
        btnCommit = findViewById(R.id.btn_complaint_commit);
        // ImagePicker is a singleton, so this resets the limit to the full maximum each time the
        // screen opens; onItemClick later narrows it.
        ImagePicker.getInstance().setSelectLimit(BaseApplication.maxImgComplain);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        complainType = intent.getStringExtra(STRING_COMPLAIN_TYPE);
        orderMainModel = (OrderMainModel) intent.getSerializableExtra("orderMainModel");
        orderDetailModel = (OrderDetailModel) intent.getSerializableExtra("orderModel");

        // Only non-empty values are copied, so model fields keep their defaults when the order
        // lacks them; the order detail is read only when the order main model is present.
        if (orderMainModel != null) {
            String customerUuid = orderMainModel.getCustomerUuid();
            String orderId = orderMainModel.getOrderId();
            String storeName = orderMainModel.getStoreName();
            if (!TextUtils.isEmpty(customerUuid)) {
                complaintModel.setComplainPerson(customerUuid);
            }
            if (!TextUtils.isEmpty(orderId)) {
                complaintModel.setOrderId(orderId);
            }
            if (!TextUtils.isEmpty(storeName)) {
                complaintModel.setStoreName(storeName);
            }

            if (orderDetailModel != null) {
                String uuid = orderDetailModel.getUuid();
                String productUuid = orderDetailModel.getProductUuid();
                String productNo = orderDetailModel.getProductNo();

                if (!TextUtils.isEmpty(uuid)) {
                    complaintModel.setOrderUuid(uuid);
                }
                if (!TextUtils.isEmpty(productUuid)) {
                    complaintModel.setProductUuid(productUuid);
                }
                if (!TextUtils.isEmpty(productNo)) {
                    complaintModel.setProductNo(productNo);
                }
            }
        }


    }

    private void initListener() {
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Only plain space characters are removed, including ones inside the text, before
                // the emptiness checks.
                String name = edtName.getText().toString().replaceAll(" ", "");
                String phone = edtPhone.getText().toString().replaceAll(" ", "");
                String complainReason = edtReason.getText().toString().replaceAll(" ", "");

                // Checks run in order: name, phone present, phone format, reason. The first
                // failure focuses its field, shows a toast and returns before the button is
                // disabled. Fields that passed are already stored in the model.
                if (TextUtils.isEmpty(name)) {
                    edtName.requestFocus();
                    ToastUtil.showShort(ApplyForComplaintActivity.this, "请填写名称");
                    return;
                }
                complaintModel.setPersonName(name);

                if (TextUtils.isEmpty(phone)) {
                    edtPhone.requestFocus();
                    ToastUtil.showShort(ApplyForComplaintActivity.this, "请填写手机号码");
                    return;
                }

                if (!VerifyUtils.isMobile(phone)) {
                    edtPhone.requestFocus();
                    ToastUtil.showShort(ApplyForComplaintActivity.this, "请填写正确的手机号码");
                    return;
                }
                complaintModel.setMobile(phone);

                if (TextUtils.isEmpty(complainReason)) {
                    edtReason.requestFocus();
                    ToastUtil.showShort(ApplyForComplaintActivity.this, "请填写投诉原因");
                    return;
                }
                complaintModel.setComplainReason(complainReason);

                ArrayList<ImageItem> selImageList = asrs_choose_picture.getSelImageList();

                // Blocks double submission; each success, failure and early-exit path below
                // re-enables it.
                btnCommit.setClickable(false);
                showLoading(false);
                // With pictures, upload happens off the main thread first and the handler
                // continues to saveComplaintIfo; otherwise the complaint is sent at once.
                if (selImageList != null && selImageList.size() > 0) {
                    new Thread(networkTask).start();
                } else {
                    saveComplaintIfo();
                }
            }
        });
        asrs_choose_picture.setRightText("上传图片格式为jpg、png格式");
        asrs_choose_picture.setOnItemClickListener(new IncludeAfterChooseView.OnItemClickListener() {
            @Override
            public void onItemClick() {
                //打开选择,本次允许选择的数量
                ImagePicker.getInstance().setSelectLimit(BaseApplication.maxImgComplain - asrs_choose_picture.getSelImageList().size());
                Intent intent = new Intent(ApplyForComplaintActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, Constants.REQUEST_CODE_SELECT);
            }

            @Override
            public void onPictureLeftClick() {
                // Pictures are drawn right-aligned by showPicture, so a slot maps to a list index
                // by count. The left slot holds a picture only when there are three, at index 0.
                if (asrs_choose_picture.getSelImageList().size() == 3)
                    showDeleteDialog(0);
            }

            @Override
            public void onPictureCenterClick() {
                // The centre slot is index 1 when there are three pictures and index 0 when there
                // are two. The list changes only after the dialog is confirmed, so at most one of
                // these checks fires per click.
                if (asrs_choose_picture.getSelImageList().size() == 3)
                    showDeleteDialog(1);
                if (asrs_choose_picture.getSelImageList().size() == 2)
                    showDeleteDialog(0);
            }

            @Override
            public void onPictureRightClick() {
                // The right slot always holds the last picture: index 2, 1 or 0 for three, two or
                // one pictures.
                if (asrs_choose_picture.getSelImageList().size() == 3)
                    showDeleteDialog(2);
                if (asrs_choose_picture.getSelImageList().size() == 2)
                    showDeleteDialog(1);
                if (asrs_choose_picture.getSelImageList().size() == 1)
                    showDeleteDialog(0);
            }
        });
    }

    /**
     * Runs on a plain thread started by the commit click. It builds one File per selected picture
     * path, in list order, and hands them to uploadFile. Any exception re-enables the button and
     * hides loading.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {

            try {
                List<File> files = new ArrayList<>();
                ArrayList<ImageItem> images = asrs_choose_picture.getSelImageList();
                for (int j = 0; j < images.size(); j++) {
                    files.add(new File(asrs_choose_picture.getSelImageList().get(j).path));
                }
                uploadFile(files);
            } catch (Exception ex) {
                btnCommit.setClickable(true);
                hideLoading();
                ex.printStackTrace();

            }
        }
    };

    /**
     * On success, one slot is kept per returned picture; a slot stays null when its image name is
     * null or empty. The names go to the handler under "imgNames", with "error" set to "0". On
     * failure, "error" is "1". A null parse result or an empty pics array ends the flow here, with
     * the button re-enabled.
     */
    private void uploadFile(List<File> files) throws Exception {
        API.upload(files, new FileResponseResult() {
            @Override
            public void onSuccess(String response) {
                UploadImageResponse uploadImageResponse = JSONUtil.parse(response, UploadImageResponse.class);
                if (uploadImageResponse == null) {
                    btnCommit.setClickable(true);
                    hideLoading();
                    return;
                }

                KLog.i("uploadFile======>", uploadImageResponse.toString());

                if (uploadImageResponse.toString() != null && uploadImageResponse.toString().length() > 0) {
                    if (uploadImageResponse.getPics() != null && uploadImageResponse.getPics().length > 0) {
                        String[] imgNames = new String[uploadImageResponse.getPics().length];
                        Bundle data = new Bundle();
                        for (int s = 0; s < uploadImageResponse.getPics().length; s++) {
                            if (uploadImageResponse.getPics()[s].getImgName() != null && uploadImageResponse.getPics()[s].getImgName().length() > 0) {
                                imgNames[s] = uploadImageResponse.getPics()[s].getImgName();
                            }
                        }
                        data.putStringArray("imgNames", imgNames);

                        Message msg = new Message();
                        data.putString("error", "0");
                        msg.setData(data);
                        handler.sendMessage(msg);
                    } else {
                        btnCommit.setClickable(true);
                        hideLoading();
                    }

                } else {
                    btnCommit.setClickable(true);
                    hideLoading();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showShort(ApplyForComplaintActivity.this, errMsg);
                KLog.i("publish response failed =", "失败");
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putString("error", "1");
                msg.setData(data);
                handler.sendMessage(msg);
            }
        });


    }

    /**
     * Built at field initialization, so it is tied to the looper of the thread that creates the
     * activity. Upload results posted as Messages are processed there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle b = msg.getData();
            if (b != null && "0".equals(b.getString("error"))) {
                String[] imgNames = b.getStringArray("imgNames");
                // Image names fill image1..image3 by array length. The complaint is only submitted
                // when the server returned at least as many names as pictures are still selected;
                // otherwise the flow stops quietly with the button re-enabled.
                if (imgNames != null && imgNames.length > 0) {
                    if (imgNames.length == 1) {
                        complaintModel.setImage1(imgNames[0]);
                    }
                    if (imgNames.length == 2) {
                        complaintModel.setImage1(imgNames[0]);
                        complaintModel.setImage2(imgNames[1]);
                    }
                    if (imgNames.length == 3) {
                        complaintModel.setImage1(imgNames[0]);
                        complaintModel.setImage2(imgNames[1]);
                        complaintModel.setImage3(imgNames[2]);
                    }
                    if (imgNames.length >= asrs_choose_picture.getSelImageList().size()) {
                        saveComplaintIfo();
                    } else {
                        btnCommit.setClickable(true);
                        hideLoading();
                    }

                } else {
                    btnCommit.setClickable(true);
                    hideLoading();
                }

            } else {
                // Reached when the upload failed ("error" is "1") or the message carries no data.
                ToastUtil.showShort(ApplyForComplaintActivity.this, "上传失败");
                btnCommit.setClickable(true);
                hideLoading();
            }
            return false;
        }
    });

    /**
     * 删除提示
     */

    private void showDeleteDialog(final int position) {
        // Cancel does nothing. Confirm removes the picture at the given list index and redraws the
        // slots.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                asrs_choose_picture.getSelImageList().remove(position);
                showPicture();
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results for REQUEST_CODE_SELECT are handled. New items are appended to the
        // current selection rather than replacing it.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // 添加图片返回
            if (data != null && requestCode == Constants.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                asrs_choose_picture.getSelImageList().addAll(images);
                showPicture();
            }
        }
    }

    /**
     * 显示图片
     */
    private void showPicture() {
        // Slots fill from the right. One picture goes to slot 3; two go to slots 2 and 3; three or
        // more show the first three in slots 1 to 3. With none, only the placeholder text shows.
        // These mappings match the indexes used by the picture click handlers.
        if (asrs_choose_picture.getSelImageList() == null || asrs_choose_picture.getSelImageList().size() <= 0) {
            asrs_choose_picture.getTv_after_choose().setVisibility(View.VISIBLE);
            asrs_choose_picture.getAfter_fl1().setVisibility(View.GONE);
            asrs_choose_picture.getAfter_fl2().setVisibility(View.GONE);
            asrs_choose_picture.getAfter_fl3().setVisibility(View.GONE);
        } else if (asrs_choose_picture.getSelImageList().size() >= 3) {
            asrs_choose_picture.getTv_after_choose().setVisibility(View.GONE);
            asrs_choose_picture.getAfter_fl1().setVisibility(View.VISIBLE);
            asrs_choose_picture.getAfter_fl2().setVisibility(View.VISIBLE);
            asrs_choose_picture.getAfter_fl3().setVisibility(View.VISIBLE);
            //展示图片
            ImagePicker.getInstance().getImageLoader().displayImage(this, asrs_choose_picture.getSelImageList().get(0).path, asrs_choose_picture.getAfter_iv1(), 0, 0);
            ImagePicker.getInstance().getImageLoader().displayImage(this, asrs_choose_picture.getSelImageList().get(1).path, asrs_choose_picture.getAfter_iv2(), 0, 0);
            ImagePicker.getInstance().getImageLoader().displayImage(this, asrs_choose_picture.getSelImageList().get(2).path, asrs_choose_picture.getAfter_iv3(), 0, 0);
        } else if (asrs_choose_picture.getSelImageList().size() == 2) {
            asrs_choose_picture.getTv_after_choose().setVisibility(View.GONE);
            asrs_choose_picture.getAfter_fl1().setVisibility(View.GONE);
            asrs_choose_picture.getAfter_fl2().setVisibility(View.VISIBLE);
            asrs_choose_picture.getAfter_fl3().setVisibility(View.VISIBLE);
            //展示图片
            ImagePicker.getInstance().getImageLoader().displayImage(this, asrs_choose_picture.getSelImageList().get(0).path, asrs_choose_picture.getAfter_iv2(), 0, 0);
            ImagePicker.getInstance().getImageLoader().displayImage(this, asrs_choose_picture.getSelImageList().get(1).path, asrs_choose_picture.getAfter_iv3(), 0, 0);
        } else if (asrs_choose_picture.getSelImageList().size() == 1) {
            asrs_choose_picture.getTv_after_choose().setVisibility(View.GONE);
            asrs_choose_picture.getAfter_fl1().setVisibility(View.GONE);
            asrs_choose_picture.getAfter_fl2().setVisibility(View.GONE);
            asrs_choose_picture.getAfter_fl3().setVisibility(View.VISIBLE);
            //展示图片
            ImagePicker.getInstance().getImageLoader().displayImage(this, asrs_choose_picture.getSelImageList().get(0).path, asrs_choose_picture.getAfter_iv3(), 0, 0);
        }
    }


    private void saveComplaintIfo() {

        // Sends complainType with the filled model. On success, it opens the success screen and
        // finishes this one. On failure, it shows the server message followed by its code in
        // parentheses, and the user can retry.
        API.addOrderComplaint(complainType, complaintModel, new CommonCallback<MKBaseResponse>() {

            @Override
            public void onSuccess(MKBaseResponse response) {
                btnCommit.setClickable(true);
                hideLoading();
                ToastUtil.showShort(ApplyForComplaintActivity.this, "投诉成功");
                SuccessfulActivity.startActionActivit(ApplyForComplaintActivity.this, "投诉成功", "返回我的订单", "投诉成功!", "");
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                btnCommit.setClickable(true);
                hideLoading();
                ToastUtil.showShort(ApplyForComplaintActivity.this, msg + "(" + code + ")");
            }
        });
    }

}
