/*
 * Lets a user rate an order and attach photos to each of its line items, then sends every review
 * in one request. getIntentData builds one PublishCommentModel per line item and a single
 * StoreAppParamModel whose scores default to 5, and hands the item list to the adapter. The commit
 * button reads five ratings from the adapter's view holder and then runs networkTask on a new
 * thread. For each item with photos, networkTask compresses them with Luban and uploads them. Each
 * result reaches handler, which records the uploaded names per order detail uuid and calls
 * addStoreAndProductApp once every item has an entry. choosePicture and onActivityResult share
 * itemSelect to route picked or previewed images back to the right item.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.UploadImageResponse;
import com.fenvavex.dev_business.model.UserModel;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.dev_business.model.mine.OrderModel;
import com.fenvavex.dev_business.model.mine.PublishCommentModel;
import com.fenvavex.dev_business.model.mine.StoreAppParamModel;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.callback.FileResponseResult;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.base.BaseApplication;
import com.fenvavex.mall.constants.Constants;
import com.fenvavex.mall.mine.adapter.PublishCommentAdapter;
import com.fenvavex.mall.takePhotoView.ImagePreviewDelActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发表评论
 */

public class PublishCommentActivity extends BaseActivity {

    /**
     * Request code used when opening the picker grid and checked again in onActivityResult; the
     * preview path uses Constants.REQUEST_CODE_PREVIEW, not the field below.
     */
    public static final int REQUEST_CODE_SELECT = 110;
    public static final int REQUEST_CODE_PREVIEW = 111;

    private Context context;
    private RecyclerView rcv_publish_comment;
    private PublishCommentAdapter publishCommentAdapter;
    private Button btn_commit;
    private Activity mActivity;
    /**
     * First line item of the order model, kept only for the analytics event; it stays null when
     * the activity is opened with an order id.
     */
    private OrderModel.OrderList.DetailListBean detailListBean;

    /**
     * Filled from the rating views on commit; goodScore only takes part in the nonzero check,
     * while the other four are copied into the store entry.
     */
    private int goodScore = 0;// 商品评分
    private int shopScore = 5;// 店铺评分
    private int shipmentsScore = 5; // 发货速度
    private int describeScore = 5;  //商品描述
    private int serverScore = 5;    //服务态度
    private String orderTitle;
    private int tabSelect;

    private String orderMainUuid = "";//订单Id
    private UserModel userInfoModel;
    /**
     * Index of the comment item whose images are being picked or previewed. The adapter listener
     * sets it before the picker opens, and onActivityResult reads it, so it must still point at
     * the same item when the result arrives.
     */
    private int itemSelect = 0;
    /**
     * One entry per order line item; the adapter receives this list, and later methods read it
     * back from the adapter.
     */
    private List<PublishCommentModel> publishCommentModels = new ArrayList<>();
    /**
     * Holds exactly one store rating entry once getIntentData has found line items; commit writes
     * its scores into element 0.
     */
    private List<StoreAppParamModel> storeAppParamModels = new ArrayList<>();
    /**
     * Maps an order detail uuid to the comma-joined uploaded names, or to "" for an item without
     * images. Submission fires when its size equals the item count, so it relies on each item
     * having a distinct uuid.
     */
    private Map<String, String> uploadAppImageData = new HashMap<>();// 商品评论图片上传

    public final static String INTENT_KEY_ORDER_MODEL = "order_model";
    public final static String INTENT_KEY_ORDER_MODEL_LIST = "order_model_list";


    /**
     * The order model and the detail list travel as Serializable extras and are read back with
     * getSerializableExtra. A non-empty orderId selects the list path in getIntentData; otherwise
     * the order model extra must be present.
     */
    public static void startActionActivity(Context context, String orderType, int tabSelect,
                                           OrderModel.OrderList mOrderModel, String orderId,
                                           ArrayList<OrderDetailModel> orderModelList) {
        Intent intent = new Intent(context, PublishCommentActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("tabSelect", tabSelect);
        intent.putExtra(INTENT_KEY_ORDER_MODEL, mOrderModel);
        intent.putExtra("order_id", orderId);
        intent.putExtra(INTENT_KEY_ORDER_MODEL_LIST, orderModelList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_comment);
        mActivity = this;
        // initView must come first, because initListener attaches to the adapter and commit
        // button, and getIntentData fills the adapter.
        initView();
        initListener();
        getIntentData();
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        orderTitle = getIntent().getStringExtra("orderType");//订单类型
        tabSelect = getIntent().getIntExtra("tabSelect", 0);
        userInfoModel = UserDataCenter.getUserModel(mActivity);
        List<OrderModel.OrderList.DetailListBean> detailListBeans = new ArrayList<>();
        orderMainUuid = intent.getStringExtra("order_id");//订单Id
        // With an order id, items come from the detail list. These entries carry no product name,
        // and detailListBean stays null, so no analytics event is sent.
        if (!TextUtils.isEmpty(orderMainUuid)) {
            List<OrderDetailModel> orderDetailModels = (ArrayList<OrderDetailModel>) intent.getSerializableExtra("order_model_list");
            if (orderDetailModels != null && orderDetailModels.size() > 0) {
                for (int i = 0; i < orderDetailModels.size(); i++) {
                    PublishCommentModel publishCommentModel = new PublishCommentModel();
                    publishCommentModel.setProductImageUrl(orderDetailModels.get(i).getProductMainImageUrl());
                    publishCommentModel.setOrderDetailUuid(orderDetailModels.get(i).getUuid());
                    publishCommentModel.setCustomerName(userInfoModel.getCustomerName());
                    publishCommentModel.setCustomerUuid(userInfoModel.getUuid());
                    publishCommentModels.add(publishCommentModel);
                }
                // All four store scores start at "5" until commit overwrites them with the rating
                // values.
                StoreAppParamModel storeAppModel = new StoreAppParamModel();
                storeAppModel.setCustomerUuid(userInfoModel.getUuid());
                storeAppModel.setOrderMainUuid(orderMainUuid);
                storeAppModel.setServiceScore("5");
                storeAppModel.setSpeedScore("5");
                storeAppModel.setDescScore("5");
                storeAppModel.setStoreScore("5");
                storeAppParamModels.add(storeAppModel);
            }

        } else {
            // Without an id, the order model extra is read; its first line item feeds analytics,
            // and its own uuid replaces orderMainUuid.
            OrderModel.OrderList orderModel = (OrderModel.OrderList) intent.getSerializableExtra(INTENT_KEY_ORDER_MODEL);
            if (orderModel.getDetailList() != null && orderModel.getDetailList().size() > 0) {
                detailListBean = orderModel.getDetailList().get(0);
                for (int i = 0; i < orderModel.getDetailList().size(); i++) {
                    PublishCommentModel publishCommentModel = new PublishCommentModel();
                    publishCommentModel.setProductImageUrl(orderModel.getDetailList().get(i).getProductMainImageUrl());
                    publishCommentModel.setOrderDetailUuid(orderModel.getDetailList().get(i).getUuid());
                    publishCommentModel.setCustomerName(userInfoModel.getCustomerName());
                    publishCommentModel.setCustomerUuid(userInfoModel.getUuid());
                    publishCommentModel.setProductName(orderModel.getDetailList().get(i).getProductName());
                    publishCommentModels.add(publishCommentModel);
                }
                orderMainUuid = orderModel.getUuid();
                StoreAppParamModel storeAppModel = new StoreAppParamModel();
                storeAppModel.setCustomerUuid(userInfoModel.getUuid());
                storeAppModel.setOrderMainUuid(orderModel.getUuid());
                storeAppModel.setServiceScore("5");
                storeAppModel.setSpeedScore("5");
                storeAppModel.setDescScore("5");
                storeAppModel.setStoreScore("5");
                storeAppParamModels.add(storeAppModel);
            }
        }
        // The adapter gets this same list instance; if no line items were found, it is empty and
        // storeAppParamModels stays empty too.
        publishCommentAdapter.setCommentModelArrayList(publishCommentModels);
        publishCommentAdapter.notifyDataSetChanged();

    }

    // 发表订单评论
    private void analysysCommentItem() {
        // Only the first line item is reported, and its basePrice string is parsed as a double for
        // the price argument.
        if (detailListBean == null) {
            return;
        }
        Analysys.commentItem(this, detailListBean.getSkuNo(), detailListBean.getProductName(), "", "", Double.parseDouble(detailListBean.getBasePrice()));
    }

    private void initView() {
        context = this;
        rcv_publish_comment = findViewById(R.id.rcv_publish_comment);
        rcv_publish_comment.setLayoutManager(new LinearLayoutManager(this));
        publishCommentAdapter = new PublishCommentAdapter(context);
        rcv_publish_comment.setAdapter(publishCommentAdapter);
        btn_commit = findViewById(R.id.btn_commit);
        // Initial limit; choosePicture later lowers it for each item by the number of images
        // already chosen.
        ImagePicker.getInstance().setSelectLimit(BaseApplication.maxImgCount);//设置选择上限
    }

    // 上传口碑图片
    private void uploadFile(List<File> files, final int position) throws Exception {
        final List<File> fileList = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            Luban.with(mActivity).load(files.get(i)).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    fileList.add(file);
                    // Upload starts only once this item's list of finished compressions is as
                    // long as its list of files. For example, with 3 images the third onSuccess triggers it.
                    // fileList is in completion order, not input order.
                    if (files.size() == fileList.size()) {
                        try {
                            toUpLoadImg(fileList, position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("error", "1");
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            }).launch();
        }
    }

    /**
     * Runs on a plain thread started by commit. Example: items A (2 images), B (none) and C (1
     * image): B gets a "" entry at once, and the handler submits after the uploads for A and C
     * bring the map to 3 entries. If no item has images, it submits directly from here.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            // 在这里进行 http request.网络请求相关操作
            try {
                if (publishCommentAdapter.getCommentModelArrayList().size() > 0) {
                    Boolean isNoImage = true;
                    for (int i = 0; i < publishCommentAdapter.getCommentModelArrayList().size(); i++) {
                        PublishCommentModel model = publishCommentAdapter.getCommentModelArrayList().get(i);
                        List<File> mFiles = new ArrayList<>();
                        ArrayList<ImageItem> chooseImages = publishCommentAdapter.getCommentModelArrayList().get(i).getChooseImages();
                        if (chooseImages.size() > 0) {
                            isNoImage = false;
                            for (int j = 0; j < chooseImages.size(); j++) {
                                ArrayList<ImageItem> chooseImages1 = publishCommentAdapter.getCommentModelArrayList().get(i).getChooseImages();
                                mFiles.add(new File(chooseImages1.get(j).path));
                            }
                            uploadFile(mFiles, i);
                        } else {
                            uploadAppImageData.put(model.getOrderDetailUuid(), "");
                        }
                    }
                    // Still true only when every item's image list was empty, so no upload will
                    // ever trigger submission.
                    if (isNoImage) {
                        addStoreAndProductApp();
                    }
                } else {
                    hideLoading();
                    btn_commit.setClickable(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Wraps API.upload in an Observable subscribed on the io scheduler, so the upload call starts
     * off the calling thread. Results reach the screen only through handler messages; the
     * subscriber itself receives nothing.
     */
    private void toUpLoadImg(final List<File> files, final int position) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                API.upload(files, new FileResponseResult() {
                    @Override
                    public void onSuccess(String response) {
                        UploadImageResponse imageResponse = JSONUtil.parse(response, UploadImageResponse.class);
                        // For an unparseable response, loading is hidden and the button is reset,
                        // but no message is sent, so the handler never hears of this item.
                        if (imageResponse == null) {
                            hideLoading();
                            btn_commit.setClickable(true);
                            return;
                        }
                        String imageNames = "";
                        String imageUrls = "";
                        // Names and paths are joined with commas in matching order; for example,
                        // two pics give "n1,n2" and "p1,p2", and the handler splits them back by
                        // index.
                        UploadImageResponse.UpLoadImageModel[] images = imageResponse.getPics();
                        if (images != null && imageResponse.getPics().length > 0) {
                            StringBuffer imageName = new StringBuffer("");
                            StringBuffer imageUrl = new StringBuffer("");
                            for (int i = 0; i < imageResponse.getPics().length; i++) {
                                String image_name = imageResponse.getPics()[i].getImgName();
                                String imageUrl_name = imageResponse.getPics()[i].getImgPath();
                                if (i == 0) {
                                    imageName.append(image_name);
                                    imageUrl.append(imageUrl_name);
                                } else {
                                    imageName.append(",");
                                    imageName.append(image_name);
                                    imageUrl.append(",");
                                    imageUrl.append(imageUrl_name);
                                }
                            }
                            imageNames = imageName.toString();
                            imageUrls = imageUrl.toString();
                        }
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("names", imageNames);
                        bundle.putString("paths", imageUrls);
                        // "0" marks success; the handler treats any other value as a failure.
                        bundle.putString("error", "0");
                        bundle.putInt("position", position);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(String msg) {
                        KLog.i("publish response failed =", "失败");
                        ToastUtil.showShort(mActivity, msg);
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("error", "1");//上传错误
                        message.setData(bundle);
                        handler.sendMessage(message);

                    }

                });
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Created in a field initializer, so it is bound to the thread that constructs the activity,
     * and compression and upload callbacks have their results processed there. Success messages
     * carry the names, the paths and the item position.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            if (bundle != null && bundle.getString("error").equals("0")) {
                int positions = bundle.getInt("position");
                String names = bundle.getString("names");
                String paths = bundle.getString("paths");
                // Splitting reverses the join in toUpLoadImg, and each name becomes a key with its
                // path as value: "n1,n2" and "p1,p2" give {"n1":"p1","n2":"p2"}. A repeated name
                // keeps only its last path.
                String[] nameList = names.split(",");
                String[] pathList = paths.split(",");
                JSONObject jsonObject = new JSONObject();
                if (nameList != null && nameList.length > 0) {
                    for (int i = 0; i < nameList.length; i++) {
                        String name = nameList[i];
                        String path = pathList[i];
                        try {
                            jsonObject.put(name, path);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Stores the JSON on the item at the carried position and records the raw names
                // string under that item's order detail uuid.
                PublishCommentModel model = publishCommentAdapter.getCommentModelArrayList().get(positions);
                model.setJsonObjectImage(jsonObject);
                publishCommentAdapter.getCommentModelArrayList().set(positions, model);
                uploadAppImageData.put(model.getOrderDetailUuid(), names);
                // Submission waits until every item has an entry, either uploaded names or "" for
                // no images.
                if (uploadAppImageData.size() == publishCommentAdapter.getCommentModelArrayList().size()) {
                    addStoreAndProductApp();
                }
            } else {
                // After any failure, the failed item never gets a map entry, so later successes
                // for other items cannot reach the size check and trigger submission.
                hideLoading();
                btn_commit.setClickable(true);
                ToastUtil.showShort(mActivity, "上传失败");
            }
            return false;
        }
    });

    /**
     * Sends the order uuid, every comment item with its image JSON, and the store rating entry in
     * one request. Both outcomes hide loading and re-enable the button; success also opens
     * MyOrderActivity on tab 4 and then MyEvaluationActivity.
     */
    private void addStoreAndProductApp() {
        try {
            API.addStoreAndProductApp(orderMainUuid, publishCommentAdapter.getCommentModelArrayList(), storeAppParamModels, new CommonCallback<MKBaseResponse>() {
                @Override
                public void onSuccess(MKBaseResponse response) {
                    hideLoading();
                    btn_commit.setClickable(true);
                    ToastUtil.showShort(context, "评论成功!");
                    MyOrderActivity.startActionActivit(mActivity, orderTitle, 4);
                    Intent intent = new Intent(mActivity, MyEvaluationActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    hideLoading();
                    btn_commit.setClickable(true);
                    ToastUtil.showShort(mActivity, errorMsg + "(" + code + ")");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initListener() {
        // position is the tapped image slot or Constants.IMAGE_ITEM_ADD; positionItem is the index
        // of the comment item.
        publishCommentAdapter.setOnPulishCommentListener(new PublishCommentAdapter.OnPulishCommentListener() {
            @Override
            public void onImageChooseClickListener(View view, int position, int positionItem) {
                itemSelect = positionItem;
                choosePicture(position);
            }

        });
        btn_commit.setOnClickListener(new View.OnClickListener() {//提交
            @Override
            public void onClick(View v) {
                analysysCommentItem();

                // All five ratings come from the one view holder the adapter exposes. The cast to
                // int truncates, so 4.5 becomes 4 and 0.5 becomes 0, which fails the check below.
                goodScore = (int) publishCommentAdapter.getPublishCommentViewHolder().getRsv_item_publish_comment_0().getRating();
                shopScore = (int) publishCommentAdapter.getPublishCommentViewHolder().getRsv_item_publish_comment_1().getRating();
                shipmentsScore = (int) publishCommentAdapter.getPublishCommentViewHolder().getRsv_item_publish_comment_2().getRating();
                describeScore = (int) publishCommentAdapter.getPublishCommentViewHolder().getRsv_item_publish_comment_3().getRating();
                serverScore = (int) publishCommentAdapter.getPublishCommentViewHolder().getRsv_item_publish_comment_4().getRating();
                if (goodScore != 0 && shopScore != 0 && shipmentsScore != 0 && describeScore != 0 && serverScore != 0) {
                    storeAppParamModels.get(0).setStoreScore(String.valueOf(shopScore));//店铺评分
                    storeAppParamModels.get(0).setSpeedScore(String.valueOf(shipmentsScore));//发货速度评分
                    storeAppParamModels.get(0).setDescScore(String.valueOf(describeScore));//描述评分
                    storeAppParamModels.get(0).setServiceScore(String.valueOf(serverScore));//服务评分
                    publishCommentModels = publishCommentAdapter.commentModelArrayList;
                    if (publishCommentModels != null && publishCommentModels.size() > 0) {
                        showLoading(false);
                        // The button stays unclickable until a success or failure path sets it
                        // clickable again.
                        btn_commit.setClickable(false);
                        // Clearing drops entries left by an earlier attempt, which would otherwise
                        // count toward the handler's completion size check.
                        uploadAppImageData.clear();
                        new Thread(networkTask).start();
                    }
                } else {
                    ToastUtil.showShort(mActivity, "评分不小于1");
                }

            }
        });
    }

    private void choosePicture(int position) {
        publishCommentModels = publishCommentAdapter.getCommentModelArrayList();
        // The add tile opens the picker grid; any other position opens a preview of that image
        // within the item's current images.
        if (position == Constants.IMAGE_ITEM_ADD) {
            // Add item
            ImagePicker.getInstance().setSelectLimit(BaseApplication.maxImgCount - publishCommentModels.get(itemSelect).getChooseImages().size());// 可以选择的图片张数
            Intent intent = new Intent(context, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            Intent intent = new Intent(context, ImagePreviewDelActivity.class);
            if (itemSelect >= 0 && itemSelect < publishCommentModels.size()) {
                // An out-of-range itemSelect sends no image list; the tapped position is passed
                // either way.
                intent.putExtra("extra_image_items", publishCommentModels.get(itemSelect).getChooseImages());
            }
            intent.putExtra("selected_image_position", position);
            startActivityForResult(intent, Constants.REQUEST_CODE_PREVIEW);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        publishCommentModels = publishCommentAdapter.getCommentModelArrayList();
        // The picker grid returns RESULT_CODE_ITEMS, and the new selection is appended to the
        // item's images. The preview returns RESULT_CODE_BACK with the remaining list, which
        // replaces the item's images, so deletions made in the preview take effect.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                publishCommentModels.get(itemSelect).getChooseImages().addAll(selectedImages);
                publishCommentAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == Constants.REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                publishCommentModels.get(itemSelect).getChooseImages().clear();
                publishCommentModels.get(itemSelect).setChooseImages(images);
                publishCommentAdapter.notifyDataSetChanged();
            }
        }
    }
}
