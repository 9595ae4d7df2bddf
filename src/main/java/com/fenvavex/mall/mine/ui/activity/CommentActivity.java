/*
 * Collects a star rating, text and optional photos for each product line of one order, plus
 * store-wide delivery-speed and service scores, and submits them in one request. initData builds
 * mDatas with one PublishCommentModel per order line, taken from either the detail-model list or
 * the OrderModel extra. initRecyclerView wires the adapter callbacks and footer stars that write
 * into those models. Pressing the issue button runs networkTask on a worker thread: rows with
 * photos are compressed by Luban and uploaded, each result returns through handler, and
 * uploadAppImageData counts finished rows until addStoreAndProductApp posts everything.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.fenvavex.dev_uikit.widget.RatingStar.RatingStarView;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseApplication;
import com.fenvavex.mall.constants.Constants;
import com.fenvavex.mall.mine.MyEvaluationActivity;
import com.fenvavex.mall.mine.MyOrderActivity;
import com.fenvavex.mall.mine.adapter.CommentAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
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
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * description: 发表评价实现类.
 */
public class CommentActivity extends BaseMvpActivity {
    /**
     * Extra key for the serializable OrderModel.OrderList, read in initData only when no order id
     * is passed.
     */
    public static final String INTENT_KEY_ORDER_MODEL = "order_model";
    /**
     * Extra key for the ArrayList of OrderDetailModel, read only when an order id is passed.
     */
    public static final String INTENT_KEY_ORDER_MODEL_LIST = "order_model_list";
    private CommentAdapter mAdapter;
    @BindView(R.id.recycler_view_push_evalua)
    RecyclerView mRecyclerView;
    /**
     * One entry per order line. Adapter callbacks, picker results and the upload handler all write
     * into these same objects, and the whole list is sent as the comment payload.
     */
    private List<PublishCommentModel> mDatas = new ArrayList<>();
    /**
     * Row index of the last image strip tapped; onActivityResult uses it to decide which row
     * receives picked or previewed images.
     */
    private int itemSelect;
    @BindView(R.id.tv_issue)
    TextView mTvIssue;

    private OrderModel.OrderList order;
    private String orderMainUuid = "";
    private String orderTitle;
    @BindView(R.id.toolbar)
    TitleBar mToolbar;
    /**
     * 用来区分,是点击评价进入此页面的,还是点击追评进入此页面
     */
    private boolean isReview;
    /**
     * Set only on the order-id path; analysysCommentItem falls back to its first element.
     */
    private ArrayList<OrderDetailModel> orderDetailModels;
    /**
     * First detail line of order, set only on the OrderModel path and preferred by
     * analysysCommentItem.
     */
    private OrderModel.OrderList.DetailListBean detailListBean;
    private UserModel userInfoModel;
    public static final String INTENT_FLAG = "intent_flag";
    /**
     * Holds the single entry built in initData; issue writes the footer scores into element 0
     * before submission, so that entry must exist.
     */
    private List<StoreAppParamModel> storeAppParamModels = new ArrayList<>();

    /**
     * Both order sources go into the intent. initData uses the detail list when orderMainUuid is
     * non-empty and the OrderModel otherwise, and intentFlag true switches the screen to follow-up
     * wording.
     */
    public static void startActionActivity(Context context, boolean intentFlag , String orderTitle,
                                           OrderModel.OrderList order, String orderMainUuid,
                                           ArrayList<OrderDetailModel> orderDetailModels) {

        Intent i = new Intent(context, CommentActivity.class);
        i.putExtra("orderType", orderTitle);
        i.putExtra(INTENT_KEY_ORDER_MODEL, order);
        i.putExtra("order_id", orderMainUuid);
        i.putExtra(INTENT_KEY_ORDER_MODEL_LIST, orderDetailModels);
        i.putExtra(INTENT_FLAG, intentFlag);
        context.startActivity(i);
    }

    @Override
    public void initListener() {
        // The toolbar back arrow only finishes this screen; typed text and chosen images are not
        // kept.
        mToolbar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentActivity.this.finish();
            }
        });
    }

    /**
     * Maps each row's order detail UUID to its uploaded image names, or "" for a row without
     * photos. Submission starts when its size equals mDatas.size(), so it is cleared before each
     * attempt, and a row is only counted separately if its UUID is distinct.
     */
    private Map<String, String> uploadAppImageData = new HashMap<>();

    @Override
    public void initData() {
        // Customer name and UUID for every row and for the store entry come from the signed-in
        // user, not from the order.
        userInfoModel = UserDataCenter.getUserModel(mContext);
        Intent intent = getIntent();
        orderTitle = intent.getStringExtra("orderType");
        orderMainUuid = intent.getStringExtra("order_id");

        // Follow-up mode only changes the title and button text here; the same rows and the same
        // request are used.
        isReview = intent.getBooleanExtra(INTENT_FLAG,false);
        if (isReview) {
            mToolbar.setTitle("发表追评");
            mTvIssue.setText("发表追评");
        }

        // A non-empty order id selects the detail-model path; otherwise the OrderModel extra is
        // required, since its detail list is read directly.
        if (!TextUtils.isEmpty(orderMainUuid)) {
            orderDetailModels = (ArrayList<OrderDetailModel>) intent.getSerializableExtra(INTENT_KEY_ORDER_MODEL_LIST);
            // With an empty or missing list no rows and no store entry are added.
            if (orderDetailModels != null && orderDetailModels.size() > 0) {
                for (int i = 0, len = orderDetailModels.size(); i < len; i++) {
                    PublishCommentModel model = new PublishCommentModel();
                    model.setProductImageUrl(orderDetailModels.get(i).getProductMainImageUrl());
                    model.setOrderDetailUuid(orderDetailModels.get(i).getUuid());
                    model.setCustomerName(userInfoModel.getCustomerName());
                    model.setCustomerUuid(userInfoModel.getUuid());
                    mDatas.add(model);
                }
                StoreAppParamModel storeAppParamModel = new StoreAppParamModel();
                storeAppParamModel.setCustomerUuid(userInfoModel.getUuid());
                storeAppParamModel.setOrderMainUuid(orderMainUuid);
                storeAppParamModels.add(storeAppParamModel);
            }
        } else {
            order = (OrderModel.OrderList) intent.getSerializableExtra(INTENT_KEY_ORDER_MODEL);
            // Product name is copied only on this path; the detail-model path leaves it unset.
            if (order.getDetailList() != null && order.getDetailList().size() > 0) {
                detailListBean = order.getDetailList().get(0);
                for (int i = 0, len = order.getDetailList().size(); i < len; i++) {
                    PublishCommentModel model = new PublishCommentModel();
                    model.setProductImageUrl(order.getDetailList().get(i).getProductMainImageUrl());
                    model.setOrderDetailUuid(order.getDetailList().get(i).getUuid());
                    model.setCustomerName(userInfoModel.getCustomerName());
                    model.setCustomerUuid(userInfoModel.getUuid());
                    model.setProductName(order.getDetailList().get(i).getProductName());
                    mDatas.add(model);
                }
                // Replaces the empty id so the submission and the store entry both use the order's
                // own UUID.
                orderMainUuid = order.getUuid();
                StoreAppParamModel storeAppParamModel = new StoreAppParamModel();
                storeAppParamModel.setCustomerUuid(userInfoModel.getUuid());
                storeAppParamModel.setOrderMainUuid(order.getUuid());
                storeAppParamModels.add(storeAppParamModel);
            }
        }
        initRecyclerView();
    }

    /**
     * Labels are indexed by star count minus one: 1 star gives index 0, 5 stars index 4. scoreDesc
     * labels service and scoreLogistics labels delivery speed.
     */
    private String[] scoreDesc = new String[]{"差", "较差", "一般", "好", "非常好"};
    private String[] scoreLogistics = new String[]{"慢", "较慢", "一般", "快", "非常快"};

    @Override
    @OnClick(R.id.tv_issue)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_issue) {
            issue();
        }
    }

    /**
     * Scores stay at 5 until a footer star is tapped, so an untouched footer submits "5" for both.
     * The button stays disabled until a success, a failure or the handler's error branch
     * re-enables it, and clearing uploadAppImageData first keeps entries from an earlier attempt
     * from triggering an early submit.
     */
    private void issue() {
        storeAppParamModels.get(0).setSpeedScore(speedScore + "");
        storeAppParamModels.get(0).setServiceScore(serviceScore + "");

        analysysCommentItem();

        if (mDatas != null && mDatas.size() > 0) {
            showLoading(false);
            mTvIssue.setClickable(false);

            uploadAppImageData.clear();
            new Thread(networkTask).start();
        }
    }

    /**
     * Example: three rows where only row 0 has two photos. Rows 1 and 2 are recorded as "" here,
     * row 0 starts uploadFile, and isUploadAppComment becomes false, so submission waits until the
     * handler records row 0 and the map reaches 3 entries. If no row has photos, every row is
     * recorded here and the request is sent directly.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            try {
                if (mDatas.size() > 0) {
                    Boolean isUploadAppComment = true;
                    for (int i = 0, len = mDatas.size(); i < len; i++) {
                        PublishCommentModel model = mDatas.get(i);
                        List<File> chooseFiles = new ArrayList<>();
                        ArrayList<ImageItem> chooseImages = mDatas.get(i).getChooseImages();
                        if (chooseImages.size() > 0) {

                            isUploadAppComment = false;
                            for (int j = 0; j < chooseImages.size(); j++) {
                                chooseImages = mDatas.get(i).getChooseImages();
                                chooseFiles.add(new File(chooseImages.get(j).path));
                            }
                            // Passes the row index so the upload result can be attached back to
                            // this row.
                            uploadFile(chooseFiles, i);
                        } else {
                            uploadAppImageData.put(model.getOrderDetailUuid(), "");
                        }
                    }
                    if (isUploadAppComment) {
                        addStoreAndProductApp();
                    }
                } else {
                    hideLoading();
                    mTvIssue.setClickable(true);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Compresses each file with Luban. When this row's compressed list reaches chooseFiles.size(),
     * it uploads the compressed set for row j. For example, with 3 images the upload starts after
     * the third onSuccess.
     */
    private void uploadFile(final List<File> chooseFiles, final int j) throws Exception {
        // Shared by every compression callback for this row; files are added in the order the
        // callbacks arrive.
        final List<File> returnFileList = new ArrayList<>();
        for (int i = 0; i < chooseFiles.size(); i++) {
            Luban.with(mContext)
                    .load(chooseFiles.get(i))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            returnFileList.add(file);
                            if (chooseFiles.size() == returnFileList.size()) {
                                try {
                                    toUpLoadImg(returnFileList, j);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            Message msg = new Message();
                            Bundle data = new Bundle();
                            data.putString("error", "1");
                            msg.setData(data);
                            handler.sendMessage(msg);
                        }
                    }).launch();
        }
    }

    private void toUpLoadImg(final List<File> chooseFiles, final int position) {
        // The Observable emits nothing; it only moves the API.upload call onto Schedulers.io().
        Observable.create(subscriber -> API.upload(chooseFiles, new FileResponseResult() {
            @Override
            public void onSuccess(String response) {
                UploadImageResponse imageResponse = JSONUtil.parse(response, UploadImageResponse.class);
                // An unparseable response re-enables the button and returns without a message, so
                // this row is never recorded and this attempt is not submitted.
                if (imageResponse == null) {
                    hideLoading();
                    mTvIssue.setClickable(true);
                    return;
                }
                String paths = "";
                String names = "";
                // Names and paths are joined in the same order with commas: pics {a, p1} and {b,
                // p2} give names "a,b" and paths "p1,p2". With no pics both stay "".
                if (imageResponse.getPics() != null && imageResponse.getPics().length > 0) {
                    StringBuffer sbNames = new StringBuffer("");
                    StringBuffer sbPaths = new StringBuffer("");
                    for (int i = 0; i < imageResponse.getPics().length; i++) {

                        String imageName = imageResponse.getPics()[i].getImgName();
                        String imagePath = imageResponse.getPics()[i].getImgPath();
                        if (i == 0) {
                            sbNames.append(imageName);
                            sbPaths.append(imagePath);
                        } else {
                            sbNames.append(",").append(imageName);
                            sbPaths.append(",").append(imagePath);
                        }
                    }
                    names = sbNames.toString();
                    paths = sbPaths.toString();
                }

                // Error "0" plus the row position lets the handler attach the result to the right
                // row.
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putString("names", names);
                data.putString("paths", paths);
                data.putString("error", "0");
                data.putInt("position", position);
                msg.setData(data);
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(String error) {
                KLog.i("publish response failed =", "失败");
                ToastUtil.showShort(mContext,error);
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putString("error", "1");
                msg.setData(data);
                handler.sendMessage(msg);
            }
        }))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }


    /**
     * Built while the activity is constructed on the main thread, so upload results from the
     * callbacks are handled one at a time on its looper, where rows are updated and completion is
     * checked.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle data = msg.getData();
            if (data != null && data.getString("error").equals("0")) {
                int position = data.getInt("position");
                String names = data.getString("names");
                String paths = data.getString("paths");
                // Names and paths are split on the same separator and read with the same index k,
                // so both must hold equal counts as built in toUpLoadImg; "a,b" with "p1,p2" gives
                // {"a":"p1","b":"p2"}.
                String[] split = names.split(",");
                String[] split1 = paths.split(",");

                JSONObject jsonObject = new JSONObject();
                if (split != null && split.length > 0) {
                    for (int k = 0, len = split.length; k < len; k++) {
                        String key = split[k];
                        String value = split1[k];
                        try {
                            jsonObject.put(key, value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                PublishCommentModel model = mDatas.get(position);
                model.setJsonObjectImage(jsonObject);
                mDatas.set(position, model);
                // Marks the row as done; rows with and without photos count the same toward
                // completion.
                uploadAppImageData.put(model.getOrderDetailUuid(), names);

                // Only the message that completes the last row triggers submission, for example
                // the third entry when there are three rows.
                if (uploadAppImageData.size() == mDatas.size()) {
                    addStoreAndProductApp();
                }
            } else {
                hideLoading();
                mTvIssue.setClickable(true);
                ToastUtil.showShort(mContext, "上传失败");
            }
            return false;
        }
    });

    /**
     * Sends the order id, every row and the store scores in one call and re-enables the button on
     * either outcome. On success it opens the order list with orderTitle, then the evaluation
     * list, without finishing this screen.
     */
    private void addStoreAndProductApp() {
        try {
            API.addStoreAndProductApp(orderMainUuid, mDatas, storeAppParamModels, new CommonCallback<MKBaseResponse>() {
                @Override
                public void onSuccess(MKBaseResponse result) {
                    hideLoading();
                    mTvIssue.setClickable(true);

                    ToastUtil.showShort(mContext, "评论成功!");
                    MyOrderActivity.startActionActivit(mContext, orderTitle, 4);
                    Intent intent = new Intent(mContext, MyEvaluationActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onFailure(String errorCode, String msg) {
                    hideLoading();
                    mTvIssue.setClickable(true);
                    ToastUtil.showShort(mContext, msg + "(" + errorCode + ")");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports only the first order line with the adapter's score, using the SKU number on the
     * OrderModel path and the product UUID on the detail path.
     */
    private void analysysCommentItem() {
        if (detailListBean != null) {
            Analysys.commentItem(this, detailListBean.getSkuNo(),
                    detailListBean.getProductName(), "", "", mAdapter.getTvScore());
        } else if (orderDetailModels != null && orderDetailModels.size() > 0) {
            OrderDetailModel model = orderDetailModels.get(0);
            Analysys.commentItem(this, model.getProductUuid(),
                    model.getProductName(), "", "", mAdapter.getTvScore());
        }
    }


    /**
     * Delivery-speed and service scores, changed only by the footer star clicks and copied into
     * the store entry by issue.
     */
    private int speedScore = 5;
    private int serviceScore = 5;

    private void initRecyclerView() {
        mAdapter = new CommentAdapter(mDatas);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Adapter callbacks identify the row as parentPosition and write the score and text
        // straight into mDatas.
        mAdapter.setOnPulishEvaluationListener(new CommentAdapter.OnPulishEvaluationListener() {
            @Override
            public void onImageChooseClickListener(View view, int position, int parentPosition) {
                itemSelect = parentPosition;
                choosePicture(position);
            }

            @Override
            public void setAppScore(int parentPosition, String appScore) {
                PublishCommentModel model = mDatas.get(parentPosition);
                model.setAppScore(appScore);
                mDatas.set(parentPosition, model);
            }

            @Override
            public void setContent(int parentPosition, String content) {
                PublishCommentModel model = mDatas.get(parentPosition);
                model.setContent(content);
                mDatas.set(parentPosition, model);
            }

        });

        // The footer holds the two store-wide star bars and their labels.
        View footViews = LayoutInflater.from(mContext).inflate(R.layout.layout_footer_comment, mRecyclerView, false);
        mAdapter.addFooterView(footViews);
        RatingStarView rsv_comment_1 = (RatingStarView) footViews.findViewById(R.id.rsv_comment_1);
        RatingStarView rsv_comment_2 = (RatingStarView) footViews.findViewById(R.id.rsv_comment_2);
        TextView tv_score_1 = (TextView) footViews.findViewById(R.id.tv_score_1);
        TextView tv_score_2 = (TextView) footViews.findViewById(R.id.tv_score_2);

        // The rating is read 20 ms after the click rather than inside it, truncated to int and
        // mapped to a label: 4 stars gives scoreLogistics[3].
        rsv_comment_1.setOnClickListener(view -> view.postDelayed(() -> {
            speedScore = (int) ((RatingStarView) view).getRating();
            tv_score_1.setText(scoreLogistics[speedScore - 1]);
        }, 20));

        rsv_comment_2.setOnClickListener(view -> view.postDelayed(() -> {
            serviceScore = (int) ((RatingStarView) view).getRating();
            tv_score_2.setText(scoreDesc[serviceScore - 1]);
        }, 20));
    }

    // 选择图片
    private void choosePicture(int position) {
        // Tapping an existing thumbnail opens the preview with the row's images. Tapping the add
        // tile opens the grid picker limited to the remaining slots, e.g. maxImgCount 9 with 4
        // chosen allows 5 more.
        if (position != Constants.IMAGE_ITEM_ADD) {
            Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
            if (itemSelect >= 0 && itemSelect < mDatas.size()) {
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mDatas.get(itemSelect).getChooseImages());
            }
            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            startActivityForResult(intentPreview, Constants.REQUEST_CODE_PREVIEW);
        } else {
            ImagePicker.getInstance().setSelectLimit(BaseApplication.maxImgCount - mDatas.get(itemSelect).getChooseImages().size());
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent, Constants.REQUEST_CODE_SELECT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == Constants.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                mDatas.get(itemSelect).getChooseImages().addAll(images);
                mAdapter.notifyDataSetChanged();
            }
        }
        //预览图片返回
        else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == Constants.REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                mDatas.get(itemSelect).getChooseImages().clear();
                mDatas.get(itemSelect).setChooseImages(images);

                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_publish_evaluation;
    }
}
