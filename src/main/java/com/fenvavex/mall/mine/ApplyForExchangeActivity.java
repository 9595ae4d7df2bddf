/*
 * Lets the user file a new exchange request for one order line, or edit an existing one.
 * startActionActivit packs the order, line and existing request into the intent. onCreate must run
 * initView before getIntentData, because getIntentData writes into the views that initView looks
 * up; getIntentData then fills saveOrderAfterModel with ids and prefills the form. The user sets a
 * quantity, description and consignee, and adds pictures through the picture widget. Commit either
 * uploads newly picked images on a worker thread (networkTask → uploadFile → handler) or goes
 * straight to saveExchangeIfo, which checks the form and calls the create or update API depending
 * on editMethod. btnCommit's clickability and the loading dialog are switched off together at
 * commit and back on along each path shown here.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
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

import com.fenvavex.dev_business.model.UploadImageResponse;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.ConsigneeModel;
import com.fenvavex.dev_business.model.mine.OrderAfterSaleServiceMainModel;
import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.dev_business.model.mine.OrderMainModel;
import com.fenvavex.dev_business.model.mine.SaveOrderAfterModel;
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
import com.fenvavex.mall.utils.view.IncludeAfterChooseView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the form's shared state: saveOrderAfterModel gathers ids, image names and form values
 * across the whole flow, and asrs_choose_picture holds both the pictures already stored on the
 * request and the ones newly picked.
 */
public class ApplyForExchangeActivity extends BaseActivity implements View.OnClickListener{
    private TitleBar title_bar_exchange_goods;
    private Activity mActivity;

    private OrderMainModel orderMainModel;
    private OrderDetailModel orderDetailModel;

    /**
     * Upper bound for the quantity stepper, shown in txtMaxNumber. getIntentData replaces it with
     * bought minus returned, for example buyNum "5" and returnNum "2" give "3".
     */
    private String maxNum = "1";

    private ImageView imgSubtract, imgAdd;

    private TextView txtMaxNumber, txtNumber;

    private EditText edtDescription;

    private TextView edtName, edtPhone, edtAddress;

    private Button btnCommit;

    /**
     * Used as the request code for the consignee picker, and also passed as the first argument to
     * both API.saveOrderAfter and API.updateAfterServiceApply.
     */
    private static final int INTENT_TYPE = 3;;

    /**
     * Created once and reused for every commit attempt, so fields set by getIntentData,
     * onActivityResult or an earlier commit stay set unless overwritten.
     */
    private SaveOrderAfterModel saveOrderAfterModel = new SaveOrderAfterModel();

    private OrderAfterSaleServiceMainModel afterSaleService;

    /**
     * Keeps two image sets: a count and names of pictures already stored on the request
     * (getImageCount, getImgNames) and a list of newly picked local images (getSelImageList). Most
     * counts below add the two together.
     */
    private IncludeAfterChooseView asrs_choose_picture;

    private int tabSelect;
    private int editMethod = 0;  // 编辑方式  0、新增 ； 1、编辑
    private String orderTitle;

    /**
     * The extra keys written here must match those read in getIntentData; note that orderTitle
     * travels under "orderType" and the detail model under "orderModel". The three models are read
     * back with getSerializableExtra.
     */
    public static void startActionActivit(Context context, int editMethod, String orderTitle, int tab,
                                          OrderMainModel orderMainModel,
                                          OrderDetailModel orderDetailModel,
                                          OrderAfterSaleServiceMainModel afterSaleService) {
        Intent intent = new Intent(context, ApplyForExchangeActivity.class);
        intent.putExtra("edit_method", editMethod);
        intent.putExtra("orderType", orderTitle);
        intent.putExtra("tabSelect", tab);
        intent.putExtra("orderMainModel", orderMainModel);
        intent.putExtra("orderModel", orderDetailModel);
        intent.putExtra("orderAfterSaleServiceMainModel", afterSaleService);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_exchange);
        mActivity = this;

        // Must stay after initView, because getIntentData calls setText on views that initView
        // looks up; swapping them would dereference null fields.
        initView();
        getIntentData();
        initListener();
    }

    private void initView() {
        title_bar_exchange_goods = (TitleBar) findViewById(R.id.title_bar_exchange_goods);
        title_bar_exchange_goods.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        imgSubtract = (ImageView) findViewById(R.id.item_return_minus);
        imgSubtract.setOnClickListener(this);
        imgAdd = (ImageView) findViewById(R.id.item_return_plus);
        imgAdd.setOnClickListener(this);

        txtMaxNumber = (TextView) findViewById(R.id.item_return_max_num);
        txtNumber = (TextView) findViewById(R.id.item_return_number);

        edtDescription = (EditText) findViewById(R.id.edt_apply_exchange_pb_desp);

        edtName = (TextView) findViewById(R.id.edt_apply_exchange_name);
        edtPhone = (TextView) findViewById(R.id.edt_apply_exchange_phone);
        edtAddress = (TextView) findViewById(R.id.edt_apply_exchange_address);

        btnCommit = (Button) findViewById(R.id.btn_apply_exchange_commit);
        btnCommit.setOnClickListener(this);

        asrs_choose_picture = (IncludeAfterChooseView) findViewById(R.id.custom_choose_picture);
    }

    /**
     * Reads two possible sources. An order plus detail line means a new request, and an existing
     * after-sale record means an edit. If both are present, the second block runs last and
     * overwrites the ids and maxNum set by the first.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) return;

        orderTitle = intent.getStringExtra("orderType");
        tabSelect = intent.getIntExtra("tabSelect", 0);

        orderMainModel = (OrderMainModel) intent.getSerializableExtra("orderMainModel");
        orderDetailModel = (OrderDetailModel) intent.getSerializableExtra("orderModel");
        afterSaleService = (OrderAfterSaleServiceMainModel) intent.getSerializableExtra("orderAfterSaleServiceMainModel");

        if(orderMainModel != null && orderDetailModel != null) {

            String buyNum = orderDetailModel.getBuyNum();
            String returnNum = orderDetailModel.getReturnNum();
            // Integer.parseInt throws NumberFormatException when either count is null or not
            // numeric, and nothing here catches it, so onCreate would fail.
            this.maxNum = String.valueOf(Integer.parseInt(buyNum) - Integer.parseInt(returnNum));
            String orderUuid = orderMainModel.getUuid();
            String detailUuid = orderDetailModel.getUuid();
            String customerUuid = orderMainModel.getCustomerUuid();

            if (!TextUtils.isEmpty(maxNum)) {
                txtMaxNumber.setText(maxNum);
            }
            if (!TextUtils.isEmpty(orderUuid)) {
                saveOrderAfterModel.setOrderUuid(orderUuid);
            }
            if (!TextUtils.isEmpty(detailUuid)) {
                saveOrderAfterModel.setDetailUuid(detailUuid);
            }
            if (!TextUtils.isEmpty(customerUuid)) {
                saveOrderAfterModel.setCustomerUuid(customerUuid);
            }
        }

        if (afterSaleService != null) {
            // editMethod is only read when an existing record was passed. Without one it stays 0
            // and the commit creates a new request, whatever the extra says.
            editMethod = intent.getIntExtra("edit_method", 0);
            String orderUuid = afterSaleService.getOrderUuid();
            // Only the first entry of the detail list is used, here and for the counts below. An
            // empty array throws ArrayIndexOutOfBoundsException.
            String detailUuid = afterSaleService.getDetailModelList()[0].getDetailUuid();
            String customerUuid = afterSaleService.getCustomerUuid();
            String afterSaleUuid = afterSaleService.getUuid();
            String afterServiceNo = afterSaleService.getAfterServiceNo();


            String buyNum = afterSaleService.getDetailModelList()[0].getOd().getBuyNum();
            String returnNum = afterSaleService.getDetailModelList()[0].getOd().getReturnNum();
            this.maxNum = String.valueOf(Integer.parseInt(buyNum) - Integer.parseInt(returnNum));

            String afterServiceNum = afterSaleService.getDetailModelList()[0].getAfterServiceNum();

            String description = afterSaleService.getDescription();
            String customerName = afterSaleService.getCustomerName();
            String customerTel = afterSaleService.getCustomerTel();
            String customerAddress = afterSaleService.getCustomerAddress();

            if (!TextUtils.isEmpty(orderUuid)) {
                saveOrderAfterModel.setOrderUuid(orderUuid);
            }
            if (!TextUtils.isEmpty(detailUuid)) {
                saveOrderAfterModel.setDetailUuid(detailUuid);
            }
            if (!TextUtils.isEmpty(customerUuid)) {
                saveOrderAfterModel.setCustomerUuid(customerUuid);
            }
            if (!TextUtils.isEmpty(afterSaleUuid)) {
                saveOrderAfterModel.setUuid(afterSaleUuid);
            }
            if (!TextUtils.isEmpty(afterServiceNo)) {
                saveOrderAfterModel.setAfterServiceNo(afterServiceNo);
            }

            if (!TextUtils.isEmpty(maxNum)) {
                txtMaxNumber.setText(maxNum);
            }
            // Restores the quantity asked for earlier; otherwise txtNumber keeps whatever text the
            // layout gives it, which the stepper and the commit then parse.
            if (!TextUtils.isEmpty(afterServiceNum)) {
                txtNumber.setText(afterServiceNum);
            }
            if (!TextUtils.isEmpty(description)) {
                edtDescription.setText(description);
            }
            if (!TextUtils.isEmpty(customerName)) {
                edtName.setText(customerName);
            }
            if (!TextUtils.isEmpty(customerTel)) {
                edtPhone.setText(customerTel);
            }
            if (!TextUtils.isEmpty(customerAddress)) {
                edtAddress.setText(customerAddress);
            }

            // Stored evidence is read in order and nested, so the second slot is looked at only
            // when the first has a URL, and the third only when the second does. A gap stops the
            // chain.
            if (afterSaleService.getImageCount() != null && afterSaleService.getImageCount().length() > 0) {
                asrs_choose_picture.setImageCount(Integer.parseInt(afterSaleService.getImageCount()));
            }
            if (afterSaleService.getEvidence1Url() != null && afterSaleService.getEvidence1Url().length() > 0) {
                asrs_choose_picture.setImageUrl1(afterSaleService.getEvidence1Url());
                asrs_choose_picture.setImageName1(afterSaleService.getEvidence1());
                if (afterSaleService.getEvidence2Url() != null && afterSaleService.getEvidence2Url().length() > 0) {
                    asrs_choose_picture.setImageUrl2(afterSaleService.getEvidence2Url());
                    asrs_choose_picture.setImageName2(afterSaleService.getEvidence2());
                    if (afterSaleService.getEvidence3Url() != null && afterSaleService.getEvidence3Url().length() > 0) {
                        asrs_choose_picture.setImageUrl3(afterSaleService.getEvidence3Url());
                        asrs_choose_picture.setImageName3(afterSaleService.getEvidence3());
                    }
                }
            }

            // Renders the stored pictures into the widget; without this call the prefilled
            // evidence would not appear.
            asrs_choose_picture.showPicture();
        }
    }

    /**
     * The name, phone and address fields are plain TextViews. Tapping any of the three opens
     * ConsigneeManagerActivity with enter_type 1, and onActivityResult handles the result under
     * INTENT_TYPE. The picture widget's callbacks open the image picker or ask to delete a shown
     * picture.
     */
    private void initListener() {
        edtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ConsigneeManagerActivity.class);
                intent.putExtra("enter_type", 1);
                startActivityForResult(intent, INTENT_TYPE);
            }
        });

        edtPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ConsigneeManagerActivity.class);
                intent.putExtra("enter_type", 1);
                startActivityForResult(intent, INTENT_TYPE);
            }
        });

        edtAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ConsigneeManagerActivity.class);
                intent.putExtra("enter_type", 1);
                startActivityForResult(intent, INTENT_TYPE);
            }
        });

        asrs_choose_picture.setRightText("上传图片格式为jpg、png格式");

        asrs_choose_picture.setOnItemClickListener(new IncludeAfterChooseView.OnItemClickListener() {
            @Override
            public void onItemClick() {
                //打开选择,本次允许选择的数量
                ImagePicker.getInstance().setSelectLimit(BaseApplication.maxImgComplain - asrs_choose_picture.getSelImageList().size() - asrs_choose_picture.getImageCount());
                Intent intent = new Intent(mActivity, ImageGridActivity.class);
                startActivityForResult(intent, Constants.REQUEST_CODE_SELECT);
            }

            // Acts only when stored plus picked totals 3. The call passes 0 and 0 with the stored
            // count as the third argument; each inner branch just forwards getImageCount
            // unchanged.
            @Override
            public void onPictureLeftClick() {
                if (asrs_choose_picture.getSelImageList().size() + asrs_choose_picture.getImageCount() == 3) {
                    if (asrs_choose_picture.getImageCount() == 0) {
                        asrs_choose_picture.showDeleteDialog(0, 0, 0);
                    } else if (asrs_choose_picture.getImageCount() == 1) {
                        asrs_choose_picture.showDeleteDialog(0, 0, 1);
                    } else if (asrs_choose_picture.getImageCount() == 2) {
                        asrs_choose_picture.showDeleteDialog(0, 0, 2);
                    } else if (asrs_choose_picture.getImageCount() == 3) {
                        asrs_choose_picture.showDeleteDialog(0, 0, 3);
                    }
                }
            }

            @Override
            public void onPictureCenterClick() {
                if (asrs_choose_picture.getSelImageList().size() + asrs_choose_picture.getImageCount() == 3) {
                    if (asrs_choose_picture.getImageCount() == 0) {
                        asrs_choose_picture.showDeleteDialog(1, 1, 0);
                    } else if (asrs_choose_picture.getImageCount() == 1) {
                        asrs_choose_picture.showDeleteDialog(1, 1, 1);
                    } else if (asrs_choose_picture.getImageCount() == 2) {
                        asrs_choose_picture.showDeleteDialog(1, 1, 2);
                    } else if (asrs_choose_picture.getImageCount() == 3) {
                        asrs_choose_picture.showDeleteDialog(1, 1, 3);
                    }
                }

                if (asrs_choose_picture.getSelImageList().size() + asrs_choose_picture.getImageCount() == 2) {
                    if (asrs_choose_picture.getImageCount() == 0) {
                        asrs_choose_picture.showDeleteDialog(0, 1, 0);
                    } else if (asrs_choose_picture.getImageCount() == 1) {
                        asrs_choose_picture.showDeleteDialog(0, 1, 1);
                    } else if (asrs_choose_picture.getImageCount() == 2) {
                        asrs_choose_picture.showDeleteDialog(0, 1, 2);
                    }
                }

            }

            @Override
            public void onPictureRightClick() {
                if (asrs_choose_picture.getSelImageList().size() + asrs_choose_picture.getImageCount() == 3) {
                    if (asrs_choose_picture.getImageCount() == 0) {
                        asrs_choose_picture.showDeleteDialog(2, 2, 0);
                    } else if (asrs_choose_picture.getImageCount() == 1) {
                        asrs_choose_picture.showDeleteDialog(2, 2, 1);
                    } else if (asrs_choose_picture.getImageCount() == 2) {
                        asrs_choose_picture.showDeleteDialog(2, 2, 2);
                    } else if (asrs_choose_picture.getImageCount() == 3) {
                        asrs_choose_picture.showDeleteDialog(2, 2, 3);
                    }
                }

                if (asrs_choose_picture.getSelImageList().size() + asrs_choose_picture.getImageCount() == 2) {
                    if (asrs_choose_picture.getImageCount() == 0) {
                        asrs_choose_picture.showDeleteDialog(1, 2, 0);
                    } else if (asrs_choose_picture.getImageCount() == 1) {
                        asrs_choose_picture.showDeleteDialog(1, 2, 1);
                    } else if (asrs_choose_picture.getImageCount() == 2) {
                        asrs_choose_picture.showDeleteDialog(1, 2, 2);
                    }
                }

                if (asrs_choose_picture.getSelImageList().size() + asrs_choose_picture.getImageCount() == 1) {
                    if (asrs_choose_picture.getImageCount() == 0) {
                        asrs_choose_picture.showDeleteDialog(0, 2, 0);
                    } else if (asrs_choose_picture.getImageCount() == 1) {
                        asrs_choose_picture.showDeleteDialog(0, 2, 1);
                    }
                }

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_return_minus:
                int number = Integer.parseInt(txtNumber.getText().toString());
                // The lower bound is 1: with "1" shown, pressing minus only shows a toast; with
                // "3" shown it becomes "2".
                if (number == 1) {
                    ToastUtil.showShort(mActivity, "已经是最小的数量,不能减少!");
                } else {
                    number = number - 1;
                    txtNumber.setText(number + "");
                }
                break;
            case R.id.item_return_plus:
                number = Integer.parseInt(txtNumber.getText().toString());
                // The upper bound is read from txtMaxNumber's text, not from maxNum. With max "3"
                // and number "3" the plus button only shows a toast; with number "2" it becomes
                // "3".
                if (number < Integer.parseInt(txtMaxNumber.getText().toString())) {
                    number = number + 1;
                    txtNumber.setText(number + "");
                } else {
                    ToastUtil.showShort(mActivity, "已经是最大的数量,不能增加!");
                }
                break;
            case R.id.btn_apply_exchange_commit:
                ArrayList<ImageItem> selList = asrs_choose_picture.getSelImageList();
                // The three name slots are cleared first so a slot from an earlier attempt is not
                // resent. Then the first stored names are copied in; stored indexes past 2 have no
                // case and are dropped.
                saveOrderAfterModel.setImgName1("");
                saveOrderAfterModel.setImgName2("");
                saveOrderAfterModel.setImgName3("");
                for (int i = 0; i < asrs_choose_picture.getImageCount(); i++) {
                    switch (i) {
                        case 0:
                            saveOrderAfterModel.setImgName1(asrs_choose_picture.getImgNames()[i]);
                            break;
                        case 1:
                            saveOrderAfterModel.setImgName2(asrs_choose_picture.getImgNames()[i]);
                            break;
                        case 2:
                            saveOrderAfterModel.setImgName3(asrs_choose_picture.getImgNames()[i]);
                            break;
                    }
                }

                // The loading dialog and the disabled button together block a second submission.
                // Every failure branch below undoes both, and the save callbacks undo them on
                // success too.
                showLoading(false);
                btnCommit.setClickable(false);
                // Newly picked images must be uploaded before saving, so they go through
                // networkTask on a new thread. With none picked, saving starts at once with the
                // stored names set just above.
                if (selList != null && selList.size() > 0) {
                    new Thread(networkTask).start();
                } else {
                    saveExchangeIfo();
                }

        }
    }

    /**
     * Built in a field initializer while the activity is constructed on the main thread, so
     * messages sent from the upload callback are handled on the main thread, where the views can
     * be touched.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            Bundle b = msg.getData();
            // uploadFile marks success with error "0" and onFailure sends "1". Anything other than
            // "0" shows the upload-failed toast and re-enables the button.
            if (b != null && "0".equals(b.getString("error"))) {
                String[] imgNames = b.getStringArray("imgNames");
                int tag = b.getInt("tag");
                if (imgNames != null && imgNames.length > 0) {
                    // imgNames holds the stored names first and the names just returned by the
                    // upload after them.
                    saveOrderAfterModel.setImgName(imgNames);
                    // tag is the count of accepted upload names. Saving goes ahead only if it
                    // reaches the number of picked images. For example, 2 picked but only 1 name
                    // accepted gives 1 < 2, and the flow stops quietly with the button enabled
                    // again.
                    if (tag >= asrs_choose_picture.getSelImageList().size()) {
                        saveExchangeIfo();
                    } else {
                        hideLoading();
                        btnCommit.setClickable(true);
                    }
                } else {
                    hideLoading();
                    btnCommit.setClickable(true);
                }

            } else {
                ToastUtil.showShort(mActivity, "上传失败");
                hideLoading();
                btnCommit.setClickable(true);
            }
            return false;
        }
    });

    /**
     * Runs on the thread started from onClick. It turns each picked ImageItem path into a File and
     * hands the whole list to uploadFile. Any exception thrown along the way is caught and printed
     * here.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            try {
                List<File> files = new ArrayList<>();
                ArrayList<ImageItem> imageItems = asrs_choose_picture.getSelImageList();

                if (imageItems != null && imageItems.size() > 0) {

                    for (int i = 0; i < imageItems.size(); i++) {
                        imageItems = asrs_choose_picture.getSelImageList();
                        File file = new File(imageItems.get(i).path);
                        files.add(file);
                    }

                    uploadFile(files);

                } else {
                    hideLoading();
                    btnCommit.setClickable(true);
                }

            } catch (Exception e) {
                hideLoading();
                btnCommit.setClickable(true);
                e.printStackTrace();
            }
        }
    };

    /**
     * Uploads all files in one call. On success the returned names are merged after the stored
     * ones and posted to handler; on failure an error message is posted. Either way the handler
     * continues the flow.
     */
    private void uploadFile(List<File> files) throws Exception {
        API.upload(files, new FileResponseResult() {
            @Override
            public void onSuccess(String result) {
                UploadImageResponse response = JSONUtil.parse(result, UploadImageResponse.class);
                if (response == null) {
                    hideLoading();
                    btnCommit.setClickable(true);
                    return;
                }
                KLog.i("uploadFile======>", response.toString());
                // If parsing gives null, or the response has no pictures, the dialog closes and
                // the button is re-enabled without any message being sent to handler.
                if (response.toString() != null && response.toString().length() > 0) {
                    if (response.getPics() != null && response.getPics().length > 0) {
                        // The array length is returned pictures plus stored ones. With 1 stored
                        // and 2 returned the length is 3: index 0 keeps the stored name and
                        // indexes 1 and 2 take the new ones.
                        String[] imgNames = new String[response.getPics().length + asrs_choose_picture.getImageCount()];
                        Bundle b = new Bundle();
                        int imgCount = 0;
                        for (int i = 0; i < asrs_choose_picture.getImageCount(); i++) {
                            imgNames[i] = asrs_choose_picture.getImgNames()[i];
                        }
                        // imgCount moves forward only on a non-empty name, so it ends up counting
                        // the names accepted before the first empty one. That count becomes the
                        // tag the handler compares with the picked count.
                        for (int i = asrs_choose_picture.getImageCount(); i < response.getPics().length + asrs_choose_picture.getImageCount(); i++) {
                            if (response.getPics()[imgCount].getImgName() != null && response.getPics()[imgCount].getImgName().length() > 0) {
                                imgNames[i] = response.getPics()[imgCount].getImgName();
                                imgCount++;
                            }
                        }
                        b.putInt("tag", imgCount);
                        b.putStringArray("imgNames", imgNames);
                        Message msg = new Message();
                        b.putString("error", "0");//成功
                        msg.setData(b);
                        // Sending the message hands the merged names over to handler's main-thread
                        // callback instead of touching the form from this callback.
                        handler.sendMessage(msg);
                    } else {
                        hideLoading();
                        btnCommit.setClickable(true);
                    }
                } else {
                    hideLoading();
                    btnCommit.setClickable(true);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showShort(mActivity, msg);
                KLog.i("publish response failed =", "失败");
                Message ms = new Message();
                Bundle b = new Bundle();
                b.putString("error", "1");
                ms.setData(b);
                handler.sendMessage(ms);
            }
        });
    }

    /**
     * Runs either straight from onClick or from handler after an upload. The text fields have all
     * space characters removed, so "a b" is saved as "ab". Checks run in this order: quantity,
     * description, name, phone, address. The first failure shows a toast, re-enables the button
     * and returns without calling the API.
     */
    private void saveExchangeIfo() {
        String numberStr = txtNumber.getText().toString();
        String descriptionStr = edtDescription.getText().toString().replaceAll(" ", "");
        String nameStr = edtName.getText().toString().replaceAll(" ", "");

        String phoneStr = edtPhone.getText().toString().replaceAll(" ", "");

        String addressStr = edtAddress.getText().toString().replaceAll(" ", "");

        if (!TextUtils.isEmpty(numberStr)) {
            saveOrderAfterModel.setAfterServiceNum(numberStr);
        } else {
            ToastUtil.showShort(mActivity, "请输入商品数量");
            hideLoading();
            btnCommit.setClickable(true);
            return;
        }

        if (!TextUtils.isEmpty(descriptionStr)) {
            saveOrderAfterModel.setDescription(descriptionStr);
        } else {
            ToastUtil.showShort(mActivity, "请输入问题描述信息");
            hideLoading();
            btnCommit.setClickable(true);
            return;
        }

        if (!TextUtils.isEmpty(nameStr)) {
            saveOrderAfterModel.setCustomerName(nameStr);
        } else {
            ToastUtil.showShort(mActivity, "请输入售后人姓名");
            hideLoading();
            btnCommit.setClickable(true);
            return;
        }

        if (!TextUtils.isEmpty(phoneStr)) {
            // A non-empty phone number must also pass VerifyUtils.isMobile. The two toasts tell an
            // empty number apart from a malformed one.
            if (VerifyUtils.isMobile(phoneStr)) {
                saveOrderAfterModel.setCustomerTel(phoneStr);
            } else {
                ToastUtil.showShort(mActivity, "请输入正确的电话号码");
                hideLoading();
                btnCommit.setClickable(true);
                return;
            }
        } else {
            ToastUtil.showShort(mActivity, "请输入电话号码");
            hideLoading();
            btnCommit.setClickable(true);
            return;
        }
        if (!TextUtils.isEmpty(addressStr)) {
            saveOrderAfterModel.setCustomerAddress(addressStr);
        } else {
            ToastUtil.showShort(mActivity, "请输入收获地址");
            hideLoading();
            btnCommit.setClickable(true);
            return;
        }
        // Only 1 leads to an update of the existing request; any other value creates a new one.
        if (editMethod == 1) {
            updateAfterServiceApply(saveOrderAfterModel, numberStr);
        } else {
            saveOrderAfter(saveOrderAfterModel, numberStr);
        }
    }

    /**
     * The quantity is sent both inside the model, set by setAfterServiceNum, and as a separate
     * argument. On success the button is re-enabled and toActivity navigates away.
     */
    private void saveOrderAfter(SaveOrderAfterModel saveOrderAfterModel, String afterServiceNum) {
        API.saveOrderAfter(INTENT_TYPE, saveOrderAfterModel, afterServiceNum, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                btnCommit.setClickable(true);
                hideLoading();
                ToastUtil.showShort(mActivity, "申请成功");
                toActivity();

            }

            @Override
            public void onFailure(String code, String message) {
                btnCommit.setClickable(true);
                hideLoading();
                ToastUtil.showShort(mActivity, message + "(" + code + ")");
            }
        });
    }

    /**
     * Same flow as saveOrderAfter. This is only reached when editMethod is 1, so the model already
     * carries the request uuid and number set in getIntentData. The success toast shows the
     * server's own message.
     */
    private void updateAfterServiceApply(SaveOrderAfterModel saveOrderAfterModel, String afterServiceNum) {
        API.updateAfterServiceApply(INTENT_TYPE, saveOrderAfterModel, afterServiceNum, new CommonCallback<MKBaseResponse>() {

            @Override
            public void onSuccess(MKBaseResponse response) {
                btnCommit.setClickable(true);
                hideLoading();
                ToastUtil.showShort(mActivity, response.getMessage());
                toActivity();
            }

            @Override
            public void onFailure(String code, String message) {
                btnCommit.setClickable(true);
                hideLoading();
                ToastUtil.showShort(mActivity, message + "(" + code + ")");
            }
        });
    }

    /**
     * After a new request, opens the order list on the caller's tab and then the after-sale list
     * at the position getTitlePosition gives for the exchange title. After an edit, opens the
     * after-sale list at tabSelect. This screen does not finish itself here.
     */
    private void toActivity(){
        if(editMethod == 0) {
            MyOrderActivity.startActionActivit(mActivity,orderTitle,tabSelect);
            AfterSaleAndRefundActivity.startActionActivit(mActivity,AfterSaleAndRefundActivity.getTitlePosition("换货"));
        }else{
            AfterSaleAndRefundActivity.startActionActivit(mActivity,tabSelect);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == Constants.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Picked images are appended, never replaced. The select limit set before opening
                // the picker is what keeps the total within the cap.
                asrs_choose_picture.getSelImageList().addAll(images);
                asrs_choose_picture.showPicture();
            }
        } else if (requestCode == INTENT_TYPE && resultCode == 0) {
            if (data == null) return;

            ConsigneeModel model = (ConsigneeModel) data.getSerializableExtra("consignee");

            if(model != null){
                edtName.setText(model.getConsignee());

                edtPhone.setText(model.getMobile());

                // Province, city, region and street are joined with no separators. Only the
                // address uuid is stored on the model here; the name, phone and address text is
                // validated and copied into the model at commit.
                String addressStr = model.getProvinceName() + model.getCityName() +
                        model.getRegionName() + model.getAddress();
                edtAddress.setText(addressStr);

                saveOrderAfterModel.setCustomerAddressUuid(model.getUuid());
            }
        }
    }
}
