/*
 * Lets the customer of an after-sale service record that goods are being sent back. It shows the
 * service details and evidence photos passed in by the calling screen, loads the store's return
 * address and logistics companies, and submits the carrier, waybill number, remarks and optional
 * photos. The service model from the intent feeds both the display and the uuids sent on submit.
 * With photos chosen, submission has two stages: networkTask uploads the files on a worker thread,
 * the upload callback posts the returned image names to handler, and handler calls saveBackgoods.
 * Without photos, the commit click calls saveBackgoods directly, and imgNames carries the upload
 * result between the stages.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvavex.dev_business.model.UploadImageResponse;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.DeliverGoodsResponse;
import com.fenvavex.dev_business.model.mine.EvaluationPictureModel;
import com.fenvavex.dev_business.model.mine.LogisticsCompanyModel;
import com.fenvavex.dev_business.model.mine.OrderAfterSaleServiceMainModel;
import com.fenvavex.dev_business.model.mine.StoreAddressModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.callback.FileResponseResult;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.base.BaseApplication;
import com.fenvavex.mall.constants.Constants;
import com.fenvavex.mall.takePhotoView.ShowBigPictureActivity;
import com.fenvavex.mall.utils.view.IncludeAfterChooseView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliverGoodsActivity extends BaseActivity {

    /**
     * Picture picker strip. Its getSelImageList() is the live list of chosen photos: the picker
     * result appends to it, the delete dialog removes from it, and the upload reads it.
     */
    private IncludeAfterChooseView asrs_choose_picture;
    private Button btnCommit;
    private TitleBar title_bar_deliver_goods;
    private CircleLoadingDialog circleLoadingDialog;
    private EditText edtLogistics;
    private EditText edtWaybill;
    private EditText edtRemarks;
    /**
     * Image names returned by the upload, in response order. It stays null when no upload has
     * happened and is passed as-is to saveBackgoods.
     */
    private String[] imgNames;
    /**
     * Both uuids come from the intent's service model. They identify the service and the customer
     * in toBackGoods and saveBackgoods.
     */
    private String afterServiceUuid;
    private String personUuid;

    /**
     * Commit inputs with every space removed. They are captured at click time so saveBackgoods can
     * run later from handler with the same values.
     */
    private String logisCompany;
    private String shipmentNote;
    private String backGoodReason;
    private OrderAfterSaleServiceMainModel serviceMainModel;
    private TextView tvStroeName;
    private TextView tvType;
    private TextView tvMoney;
    private TextView tvRefundType;
    private TextView tvReason;
    private TextView tvServiceId;
    private TextView tvApplyTime;
    private ImageView imgOne;
    private ImageView imgSecond;
    private ImageView imgThird;
    private TextView tvAddress;
    private TextView tvReceiver;
    private TextView tvPhone;
    private Context context;
    /** 物流公司列表 */
    private List<String> logisticsList = new ArrayList<>();
    /**
     * Evidence picture URLs in display order, so showBigPicture can map imgOne, imgSecond and
     * imgThird to positions 0, 1 and 2.
     */
    private ArrayList<EvaluationPictureModel> picLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_goods);
        circleLoadingDialog = new CircleLoadingDialog(this);
        initEventBus(this);
        // initView must run before getIntentData, which writes into the views it looks up;
        // listeners are attached last.
        initView();
        getIntentData();
        initListener();
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    /**
     * 初始化View
     */
    private void initView() {
        context = this;
        title_bar_deliver_goods = (TitleBar) findViewById(R.id.title_bar_deliver_goods);
        // The title bar's back button only closes the screen; nothing entered is kept.
        title_bar_deliver_goods.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edtLogistics = (EditText) findViewById(R.id.edt_deliver_logistics);
        edtWaybill = (EditText) findViewById(R.id.edt_deliver_waybill);
        edtRemarks = (EditText) findViewById(R.id.edt_deliver_remarks);
        tvStroeName = (TextView) findViewById(R.id.tv_deliver_store_name);
        tvType = (TextView) findViewById(R.id.tv_deliver_after_sales_type);
        tvMoney = (TextView) findViewById(R.id.tv_deliver_money);
        tvRefundType = (TextView) findViewById(R.id.tv_deliver_refund_type);
        tvReason = (TextView) findViewById(R.id.tv_deliver_reason);
        tvServiceId = (TextView) findViewById(R.id.tv_deliver_service_id);
        tvApplyTime = (TextView) findViewById(R.id.tv_deliver_apply_time);
        asrs_choose_picture = (IncludeAfterChooseView) findViewById(R.id.deliver_custom_choose_picture);
        btnCommit = (Button) findViewById(R.id.btn_deliver_commit);

        imgOne = (ImageView) findViewById(R.id.include_ap_iv1);
        imgSecond = (ImageView) findViewById(R.id.include_ap_iv2);
        imgThird = (ImageView) findViewById(R.id.include_ap_iv3);
        tvAddress = (TextView) findViewById(R.id.tv_deliver_address);
        tvReceiver = (TextView) findViewById(R.id.tv_deliver_receiver);
        tvPhone = (TextView) findViewById(R.id.tv_deliver_phone);
    }

    /**
     * 初始化数据监听
     */
    private void initListener() {
        // 提交发货
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replaceAll strips every space, not just the ends. So "SF 123 456" becomes
                // "SF123456", and a field holding only spaces counts as empty below.
                logisCompany = edtLogistics.getText().toString().replaceAll(" ", "");
                shipmentNote = edtWaybill.getText().toString().replaceAll(" ", "");
                backGoodReason = edtRemarks.getText().toString().replaceAll(" ", "");

                // The carrier is checked before the waybill, so only the first missing field gets
                // focus and a toast.
                if (TextUtils.isEmpty(logisCompany)) {
                    edtLogistics.requestFocus();
                    ToastUtil.showShort(DeliverGoodsActivity.this, "请填写物流公司");
                    return;
                }

                if (TextUtils.isEmpty(shipmentNote)) {
                    edtWaybill.requestFocus();
                    ToastUtil.showShort(DeliverGoodsActivity.this, "请填写运单号码");
                    return;
                }

                final ArrayList<ImageItem> imageItemList = asrs_choose_picture.getSelImageList();
                // With photos, the loading indicator is shown and the upload runs off the main
                // thread; saveBackgoods is reached later through handler. Without photos, imgNames
                // is not touched before the save.
                if (null != imageItemList && imageItemList.size() > 0) {
                    showLoading(false);
                    new Thread(networkTask).start();
                } else {
                    saveBackgoods();
                }
            }
        });
        // 上传图片
        asrs_choose_picture.setRightText("上传图片格式为jpg、png格式");
        asrs_choose_picture.setOnItemClickListener(new IncludeAfterChooseView.OnItemClickListener() {

            @Override
            public void onItemClick() {
                // The picker cap is the app-wide limit minus the photos already chosen. For
                // example, a cap of 3 with one photo chosen allows two more.
                ImagePicker.getInstance().setSelectLimit(BaseApplication.maxImgComplain -
                    asrs_choose_picture.getSelImageList().size());// 设置选择图片数量上限
                Intent intent = new Intent(DeliverGoodsActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, Constants.REQUEST_CODE_SELECT);
            }

            @Override
            public void onPictureLeftClick() {// 删除图片
                // The strip fills from the right, so which index a slot shows depends on the
                // count. The left slot holds a photo only when three are chosen, and then it is
                // index 0.
                if (asrs_choose_picture.getSelImageList().size() == 3) {
                    showDeleteDialog(0);
                }
            }

            @Override
            public void onPictureCenterClick() {
                // With three photos the center slot is index 1; with two it is the first photo,
                // index 0. The dialog removes the photo only later, so just one check matches per
                // click.
                if (asrs_choose_picture.getSelImageList().size() == 3) {
                    showDeleteDialog(1);
                }
                if (asrs_choose_picture.getSelImageList().size() == 2) {
                    showDeleteDialog(0);
                }
            }

            @Override
            public void onPictureRightClick() {
                // The right slot always holds the last photo: index 2, 1 or 0 for three, two or
                // one chosen.
                if (asrs_choose_picture.getSelImageList().size() == 3) {
                    showDeleteDialog(2);
                }
                if (asrs_choose_picture.getSelImageList().size() == 2) {
                    showDeleteDialog(1);
                }
                if (asrs_choose_picture.getSelImageList().size() == 1) {
                    showDeleteDialog(0);
                }
            }
        });

        // The three evidence views open the viewer at fixed positions. A view is made visible only
        // when its URL was added to picLists, so that position exists in the list.
        imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigPicture(0);
            }
        });
        imgSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigPicture(1);
            }
        });
        imgThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigPicture(2);
            }
        });
    }

    /**
     * 获取上一个页面传递的数据
     */
    private void getIntentData() {
        // A missing model leaves every field, uuid and evidence view in its layout state and skips
        // the address request.
        serviceMainModel = (OrderAfterSaleServiceMainModel) getIntent().getSerializableExtra("orderAfterSaleServiceMainModel");
        if (null != serviceMainModel) {
            afterServiceUuid = serviceMainModel.getUuid();
            personUuid = serviceMainModel.getCustomerUuid();
            // Loads the return address and carrier names asynchronously while the rest of this
            // method fills in the service details.
            toBackGoods(afterServiceUuid);
            String storeName = serviceMainModel.getStoreName();
            String applyType = serviceMainModel.getApplyType();
            String money = serviceMainModel.getMoney();
            String refundType = serviceMainModel.getReturnType();
            String reason = serviceMainModel.getReason();
            serviceMainModel.getDescription();
            String serviceNo = serviceMainModel.getAfterServiceNo();
            String applyTime = serviceMainModel.getApplyTime();
            String eviUrl1 = serviceMainModel.getEvidence1Url();
            String eviUrl2 = serviceMainModel.getEvidence2Url();
            String eviUrl3 = serviceMainModel.getEvidence3Url();
            // Each field is set only when its value is non-empty, so an empty value keeps the
            // layout's default text.
            if (!TextUtils.isEmpty(storeName))
                tvStroeName.setText(storeName);
            if (!TextUtils.isEmpty(applyType))
                tvType.setText(AfterSaleAndRefundActivity.getAfterSalesType(applyType));
            // The money is formatted by BigDecimalUtils to two decimal places and prefixed with
            // the yuan sign.
            if (!TextUtils.isEmpty(money))
                tvMoney.setText("¥" + BigDecimalUtils.getMoneyValue(money, 2));
            if (!TextUtils.isEmpty(refundType))
                tvRefundType.setText(AfterSaleAndRefundActivity.getReturnType(refundType));
            if (!TextUtils.isEmpty(reason))
                tvReason.setText(reason);
            if (!TextUtils.isEmpty(serviceNo))
                tvServiceId.setText(serviceNo);
            if (!TextUtils.isEmpty(applyTime))
                tvApplyTime.setText(applyTime);

            // Evidence URLs are chained: the second shows only if the first exists, and the third
            // only if the second exists. With URLs 1 and 3 but no 2, only the first picture shows
            // and picLists holds one entry.
            EvaluationPictureModel pictureModel = new EvaluationPictureModel();
            if (!TextUtils.isEmpty(eviUrl1)) {
                findViewById(R.id.item_show_proof).setVisibility(View.VISIBLE);
                imgOne.setVisibility(View.VISIBLE);
                QWImageLoader.getInstance().displayPlaceImage(eviUrl1, R.mipmap.def_palceholder, imgOne);
                pictureModel.setPicUrl(eviUrl1);
                picLists.add(pictureModel);

                if (!TextUtils.isEmpty(eviUrl2)) {
                    imgSecond.setVisibility(View.VISIBLE);
                    QWImageLoader.getInstance().displayPlaceImage(eviUrl2, R.mipmap.def_palceholder, imgSecond);
                    EvaluationPictureModel pictureModel1 = new EvaluationPictureModel();
                    pictureModel1.setPicUrl(eviUrl2);
                    picLists.add(pictureModel1);
                    if (!TextUtils.isEmpty(eviUrl3)) {
                        imgThird.setVisibility(View.VISIBLE);
                        QWImageLoader.getInstance().displayPlaceImage(eviUrl3, R.mipmap.def_palceholder, imgThird);
                        EvaluationPictureModel pictureModel2 = new EvaluationPictureModel();
                        pictureModel2.setPicUrl(eviUrl3);
                        picLists.add(pictureModel2);
                    } else {
                        imgThird.setVisibility(View.GONE);
                    }
                } else {
                    imgSecond.setVisibility(View.GONE);
                    imgThird.setVisibility(View.GONE);
                }
            }else {
                findViewById(R.id.item_show_proof).setVisibility(View.GONE);
                imgOne.setVisibility(View.GONE);
                imgSecond.setVisibility(View.GONE);
                imgThird.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the worker thread started by the commit click. It builds one File per chosen
     * ImageItem path, in selection order, and passes them to uploadFile.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            try {
                List<File> files = new ArrayList<File>();
                ArrayList<ImageItem> selImageList = asrs_choose_picture.getSelImageList();
                for (int i = 0; i < selImageList.size(); i++) {
                    selImageList = asrs_choose_picture.getSelImageList();
                    files.add(new File(selImageList.get(i).path));
                }
                uploadFile(files);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sends the files through API.upload; the outcome arrives on the callback, not as a return
     * value.
     */
    private void uploadFile(List<File> files) {
        List<Map<String, File>> list = new ArrayList<Map<String, File>>();
        for (int i = 0; i < files.size(); i++) {
            Map<String, File> map = new HashMap<String, File>();
            map.put("imageFile", files.get(i));
            list.add(map);
        }
        // The upload callback does not touch views. It packs its outcome into a Message for
        // handler, with "error" set to "0" on success and "1" on failure.
        API.upload(files, new FileResponseResult() {
            @Override
            public void onSuccess(String result) {
                UploadImageResponse uploadImageResponse = JSONUtil.parse(result, UploadImageResponse.class);
                if (uploadImageResponse.toString() != null && uploadImageResponse.toString().length() > 0) {
                    if (uploadImageResponse.getPics() != null && uploadImageResponse.getPics().length > 0) {
                        String[] names = new String[uploadImageResponse.getPics().length];
                        Bundle bundle = new Bundle();
                        // names keeps the response's order and length; a picture with a null or
                        // empty name leaves a null entry at its index.
                        for (int i = 0; i < uploadImageResponse.getPics().length; i++) {
                            if (uploadImageResponse.getPics()[i].getImgName() != null && uploadImageResponse.getPics()[i].getImgName().length() > 0) {
                                names[i] = uploadImageResponse.getPics()[i].getImgName();
                            }
                        }
                        bundle.putStringArray("imgNames", names);
                        Message msg = new Message();
                        bundle.putString("error", "0");
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("error", "1");
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Created during field initialisation on the main thread, so its messages run on the main
     * looper, where touching views and calling saveBackgoods is allowed.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Bundle data = message.getData();
            // Anything but "0" counts as failure: a toast is shown and the loading indicator is
            // hidden so the user can commit again.
            if (data == null || !data.getString("error").equals("0")) {
                ToastUtil.showShort(DeliverGoodsActivity.this, "上传失败");
                hideLoading();
            } else {
                String[] urls = data.getStringArray("imgNames");
                if (urls != null && urls.length > 0) {
                    imgNames = urls;
                    // The save proceeds only when the server returned at least as many names as
                    // photos are chosen. For example, two names for three photos ends here with no
                    // save.
                    if (imgNames.length >= asrs_choose_picture.getSelImageList().size()) {
                        /** 保存发货申请 */
                        saveBackgoods();
                    }
                }
            }
            // Returning false lets the Handler also run its own handleMessage, which adds nothing
            // here.
            return false;
        }
    });

    /**
     * 删除图片弹窗
     */
    private void showDeleteDialog(final int mCurrentPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes by index from the live list, then redraws the strip so the remaining
                // photos shift into the right-aligned slots.
                asrs_choose_picture.getSelImageList().remove(mCurrentPosition);
                asrs_choose_picture.showPicture();
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's item result for this screen's request code is handled. The picked
        // items are appended to the existing selection, not swapped in.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {// 添加图片
            if (requestCode == Constants.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(
                    "extra_result_items");
                asrs_choose_picture.getSelImageList().addAll(images);
                asrs_choose_picture.showPicture();
            }
        }
    }

    /** 保存发货申请 */
    private void saveBackgoods() {
        // Disabling the button blocks a second submit while the request is in flight; both
        // callbacks make it clickable again.
        btnCommit.setClickable(false);
        circleLoadingDialog.show();
        API.saveBackgoods(imgNames, afterServiceUuid, personUuid,
            logisCompany, shipmentNote, backGoodReason, new CommonCallback<MKBaseResponse>() {
                @Override
                public void onSuccess(MKBaseResponse response) {
                    btnCommit.setClickable(true);
                    circleLoadingDialog.dismiss();
                    ToastUtil.showShort(DeliverGoodsActivity.this, "发货成功");
                    // On success the screen closes and control returns to the caller.
                    finish();
                }

                @Override
                public void onFailure(String errorNo, String errorMsg) {
                    circleLoadingDialog.dismiss();
                    // Both indicators are dismissed because the photo path shows showLoading
                    // before this method adds the circle dialog.
                    hideLoading();
                    btnCommit.setClickable(true);
                    // The server message is shown with its code in brackets, for example
                    // "message(code)".
                    ToastUtil.showShort(DeliverGoodsActivity.this, errorMsg + "(" + errorNo + ")");
                }
            });
    }

    /** 发货页面数据 */
    private void toBackGoods(String afterServiceUuid) {
        API.toBackGoods(afterServiceUuid, new CommonCallback<DeliverGoodsResponse>() {
            @Override
            public void onSuccess(DeliverGoodsResponse response) {
                StoreAddressModel storeAddressModel = response.getStoreAddress();
                LogisticsCompanyModel[] logisticsCompanyModels = response.getLogisticsCompanyModels();
                if (null != storeAddressModel) {
                    String area = storeAddressModel.getArea();
                    String address = storeAddressModel.getAddress();
                    String mobile = storeAddressModel.getMobile();
                    String receiver = storeAddressModel.getConsignee();

                    // The address line needs both area and address, and joins them with no
                    // separator between.
                    if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(address))
                        tvAddress.setText(area + address);
                    if (!TextUtils.isEmpty(mobile))
                        tvPhone.setText(mobile);
                    if (!TextUtils.isEmpty(receiver))
                        tvReceiver.setText(receiver);
                }

                // Collects the non-empty carrier names from the response into logisticsList, in
                // response order.
                if (logisticsCompanyModels != null && logisticsCompanyModels.length > 0) {
                    for (int i = 0; i < logisticsCompanyModels.length; i++) {
                        String companyName = logisticsCompanyModels[i].getCompanyName();
                        if (!TextUtils.isEmpty(companyName))
                            logisticsList.add(companyName);
                    }
                }
            }

            @Override
            public void onFailure(String errorNo, String errorMsg) {
                ToastUtil.showShort(DeliverGoodsActivity.this, errorMsg + "(" + errorNo + ")");
            }
        });
    }

    /**
     * 查看大图
     */
    private void showBigPicture(int position) {
        ArrayList<ImageItem> images = new ArrayList<>();
        // Copies at most nine evidence URLs into ImageItems for the viewer, which opens at the
        // given position.
        for (int j = 0; j < picLists.size(); j++) {
            if (j >= 9) break;
            ImageItem imageItem = new ImageItem();
            imageItem.path = picLists.get(j).getPicUrl();
            images.add(imageItem);
        }
        Intent intent = new Intent(context, ShowBigPictureActivity.class);
        intent.putExtra("extra_image_items", images);
        intent.putExtra("selected_image_position", position);
        startActivity(intent);
    }
}
