/*
 * Lets the user rate and review each line of one order, attach photos to each line, and submit
 * everything in one request. initData turns the intent's order lines into PublishCommentModel
 * items, which the adapter shows and edits along with the scores. On submit, a background thread
 * passes each item's photos to Luban for compression and uploads them. Results are posted to a
 * Handler, which records them per order detail UUID. Once every item has an entry in
 * uploadAppImageData, addStoreAndProductApp sends the review, with the store-level scores carried
 * in storeAppParamModels.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseApplication;
import com.fenvavex.mall.constants.Constants;
import com.fenvavex.mall.mine.MyEvaluationActivity;
import com.fenvavex.mall.mine.MyOrderActivity;
import com.fenvavex.mall.mine.adapter.PublishEvaluationAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.search.multipitem.DetailMultipleData;
import com.fenvavex.mall.search.multipitem.DetailMultipleItem;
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
 * mDatas and uploadAppImageData are written by the upload callbacks and the Handler, so both must
 * stay in step with the list the adapter edits.
 */
public class PublishCommentActivity extends BaseMvpActivity {

    @BindView(R.id.recycler_view_push_evalua)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_issue)
    TextView mTvIssue;

    @BindView(R.id.toolbar)
    TitleBar mToolbar;

    private PublishEvaluationAdapter mAdapter;
    /**
     * Holds one item per order line, in the order the lines arrive. A position in this list is
     * what uploadFile receives and what the Handler message carries back. The adapter listener may
     * replace this list with the adapter's own.
     */
    private List<PublishCommentModel> mDatas = new ArrayList<>();

    /**
     * Set only when the activity is opened with an order_id; analysysCommentItem falls back to its
     * first entry.
     */
    private ArrayList<OrderDetailModel> orderDetailModels;

    public static final String INTENT_KEY_ORDER_MODEL = "order_model";
    public static final String INTENT_KEY_ORDER_MODEL_LIST = "order_model_list";
    public static final String INTENT_FLAG = "intent_flag";

    /**
     * Callers supply either order_id together with the detail list, or the order model. initData
     * takes the detail-list path whenever order_id is non-empty and reads the order model
     * otherwise. isReview only changes the toolbar title and the issue button text.
     */
    public static void startActionActivity(Context context, boolean isReview, String orderType, OrderModel.OrderList mOrder, String order_id, ArrayList<OrderDetailModel> mOrderDetailList) {
        Intent intent = new Intent(context, PublishCommentActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra(INTENT_KEY_ORDER_MODEL, mOrder);
        intent.putExtra("order_id", order_id);
        intent.putExtra(INTENT_KEY_ORDER_MODEL_LIST, mOrderDetailList);
        intent.putExtra(INTENT_FLAG, isReview);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_publish_evaluation;
    }

    @Override
    public void initListener() {
        mToolbar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private OrderModel.OrderList order;
    private OrderModel.OrderList.DetailListBean detailListBean;
    private String orderTitle;

    /**
     * Taken from the order_id extra; on the order-model path it is overwritten with the order's
     * own UUID. It is the order key sent on submit.
     */
    private String orderMainUuid = "";
    /**
     * Holds a single entry carrying the customer, the order and the four store-level scores. The
     * entry is added only when the order has at least one line, which is also the only case in
     * which issue reads it.
     */
    private List<StoreAppParamModel> storeAppParamModels = new ArrayList<>();

    @Override
    public void initData() {
        // Read first because every item built below is stamped with the customer's name and UUID.
        userInfoModel = UserDataCenter.getUserModel(mContext);
        Intent intent = getIntent();
        orderTitle = intent.getStringExtra("orderType");
        orderMainUuid = intent.getStringExtra("order_id");
        boolean isreview = intent.getBooleanExtra(INTENT_FLAG, false);
        if (isreview)
        {
            mToolbar.setTitle("发表追评");
            mTvIssue.setText("发表追评");
        }
        if (!TextUtils.isEmpty(orderMainUuid)) {
            orderDetailModels = (ArrayList<OrderDetailModel>) intent.getSerializableExtra(INTENT_KEY_ORDER_MODEL_LIST);
            // Detail-list path: each item gets image URL, detail UUID and customer fields, but no
            // product name.
            if (orderDetailModels != null && orderDetailModels.size() > 0) {
                for (int i = 0; i < orderDetailModels.size(); i++) {
                    PublishCommentModel model = new PublishCommentModel();
                    model.setProductImageUrl(orderDetailModels.get(i).getProductMainImageUrl());
                    model.setOrderDetailUuid(orderDetailModels.get(i).getUuid());
                    model.setCustomerName(userInfoModel.getCustomerName());
                    model.setCustomerUuid(userInfoModel.getUuid());
                    mDatas.add(model);

                }

                // The one store-level entry, whose scores are filled in by issue.
                StoreAppParamModel p=new StoreAppParamModel();
                p.setCustomerUuid(userInfoModel.getUuid());
                p.setOrderMainUuid(orderMainUuid);
                storeAppParamModels.add(p);
            }
        } else {
            order = (OrderModel.OrderList) intent.getSerializableExtra(INTENT_KEY_ORDER_MODEL);

            if (order.getDetailList() != null && order.getDetailList().size() > 0) {
                // The first line is kept only for analytics, which reports its SKU number and
                // name.
                this.detailListBean = order.getDetailList().get(0);

                for (int i = 0; i < order.getDetailList().size(); i++) {
                    PublishCommentModel model = new PublishCommentModel();
                    model.setProductImageUrl(order.getDetailList().get(i).getProductMainImageUrl());
                    model.setOrderDetailUuid(order.getDetailList().get(i).getUuid());
                    model.setCustomerName(userInfoModel.getCustomerName());
                    model.setCustomerUuid(userInfoModel.getUuid());
                    // Only this path sets the product name on each item.
                    model.setProductName(order.getDetailList().get(i).getProductName());
                    mDatas.add(model);
                }

                // The order's UUID replaces the empty order_id, so the submit request carries the
                // right key.
                orderMainUuid = order.getUuid();

                StoreAppParamModel p=new StoreAppParamModel();
                p.setCustomerUuid(userInfoModel.getUuid());
                p.setOrderMainUuid(order.getUuid());
                storeAppParamModels.add(p);
            }
        }
        // Built after mDatas is filled, so the adapter starts with every item.
        initRecyclerView();
    }

    @OnClick({R.id.tv_issue})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_issue:
                issue();
                break;
        }
    }

    private UserModel userInfoModel;//用户信息

    /**
     * Runs analytics on every tap, then, if there is at least one item, copies the adapter's
     * scores into the store entry and starts the upload thread. The score map is keyed by row: 4
     * goes to store, 2 to speed, 1 to description and 3 to service, while 0 feeds analytics only.
     * A missing key becomes the string "null" through String.valueOf(Object).
     */
    private void issue() {
        analysysCommentItem();

        Map<Integer, Integer> tvScore = mAdapter.getTvScore();
        if (mDatas != null && mDatas.size() > 0) {
            showLoading(false);
            // The button stays disabled until a failure path or the submit callback re-enables it,
            // so a repeat tap cannot start a second upload run.
            mTvIssue.setClickable(false);

            storeAppParamModels.get(0).setStoreScore(String.valueOf(tvScore.get(4)));
            storeAppParamModels.get(0).setSpeedScore(String.valueOf(tvScore.get(2)));

            storeAppParamModels.get(0).setDescScore(String.valueOf(tvScore.get(1)));
            storeAppParamModels.get(0).setServiceScore(String.valueOf(tvScore.get(3)));
            // Cleared so that a retry after a failed attempt counts completions from zero.
            uploadAppImageData.clear();
            (new Thread(networkTask)).start();
        }
    }

    /**
     * Runs off the main thread. Items without photos get an empty-string entry at once; items with
     * photos go to uploadFile, and their entry arrives later through the Handler. Example: with
     * three items where only item 1 has photos, items 0 and 2 are recorded here, and item 1's
     * message brings the map to three, which triggers submit. If no item has photos, submission
     * starts directly from this thread.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run(){

            try {
                if(mDatas.size()>0){
                    Boolean allEmpty = true;
                    for(int i = 0;i<mDatas.size();i++){
                        PublishCommentModel photoModel = mDatas.get(i);
                        List<File> upLoadFiles = new ArrayList<>();
                        ArrayList<ImageItem> chooseImages = mDatas.get(i).getChooseImages();
                        if (chooseImages.size() > 0){
                            allEmpty = false;
                            for (int j = 0; j < chooseImages.size(); j++) {
                                chooseImages = mDatas.get(i).getChooseImages();
                                upLoadFiles.add(new File(chooseImages.get(j).path));
                            }
                            uploadFile(upLoadFiles,i);

                        }else{
                            uploadAppImageData.put(photoModel.getOrderDetailUuid(),"");
                        }
                    }
                    if(allEmpty){
                        addStoreAndProductApp();
                    }
                }else {
                    // With no items nothing is uploaded, and the loading view and button are
                    // restored.
                    hideLoading();
                    mTvIssue.setClickable(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Compresses each file with Luban asynchronously. The results go up in one request once
     * fileList reaches files.size(), e.g. on the third onSuccess for three images. fileList fills in
     * completion order, not input order.
     */
    private void uploadFile(final List<File> files, final int position) throws Exception {
        // Shared by all of this item's compression callbacks; once its size reaches files.size(),
        // every file of the item is ready.
        final List<File> fileList = new ArrayList<>();

        for (int j = 0; j < files.size(); j++) {
            Luban.with(mContext)
                    .load(files.get(j))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            fileList.add(file);
                            if(files.size() == fileList.size()){
                                try {
                                    toUpLoadImg(fileList,position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression failure posts an error message, which makes the
                            // Handler end the attempt and show a toast.
                            Message msg = new Message();
                            Bundle data = new Bundle();
                            data.putString("error", "1");
                            msg.setData(data);
                            handler.sendMessage(msg);
                        }
                    }).launch();
        }
    }

    /**
     * Uploads one item's compressed files in a single call and reports back through the Handler
     * with the item's position. The Observable only serves to start API.upload on the io scheduler
     * and never signals its subscriber.
     */
    private void toUpLoadImg(final List<File> files, final int position) {
        Observable.create(subscriber -> {
                    API.upload(files, new FileResponseResult() {
                        @Override
                        public void onSuccess(String json) {
                            String imgName = "";
                            String imgPath = "";
                            final UploadImageResponse response = JSONUtil.parse(json, UploadImageResponse.class);

                            // A response that cannot be parsed ends the attempt without posting
                            // any message.
                            if (response == null) {
                                hideLoading();
                                mTvIssue.setClickable(true);
                                return;
                            }

                            UploadImageResponse.UpLoadImageModel[] upLoadImageModels = response.getPics();

                            // Names and paths are joined with commas in the same order, so index i
                            // in both strings belongs to one picture. For example, pics (a.jpg,
                            // /x/a) and (b.jpg, /x/b) give "a.jpg,b.jpg" and "/x/a,/x/b". With no
                            // pics, both strings stay empty.
                            if (upLoadImageModels != null && response.getPics().length > 0) {
                                StringBuffer nameFile = new StringBuffer("");
                                StringBuffer pathFile = new StringBuffer("");
                                for (int i = 0; i < response.getPics().length; i++) {
                                    String name = response.getPics()[i].getImgName();
                                    String path = response.getPics()[i].getImgPath();
                                    if (i == 0) {
                                        nameFile.append(name);
                                        pathFile.append(path);
                                    } else {
                                        nameFile.append(",");
                                        nameFile.append(name);
                                        pathFile.append(",");
                                        pathFile.append(path);
                                    }
                                }
                                imgName = nameFile.toString();
                                imgPath = pathFile.toString();

                            }

                            // error "0" marks success, and position tells the Handler which item
                            // the names belong to.
                            Message msg = new Message();
                            Bundle data = new Bundle();
                            data.putString("names", imgName);
                            data.putString("paths", imgPath);
                            data.putString("error", "0");
                            data.putInt("position", position);
                            msg.setData(data);
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            // Shows the server's message, then posts an error message so the
                            // Handler restores the button.
                            KLog.i("publish response failed =", "失败");
                            ToastUtil.showShort(mContext, errorMsg);
                            Message msg = new Message();
                            Bundle data = new Bundle();
                            data.putString("error", "1");
                            msg.setData(data);
                            handler.sendMessage(msg);
                        }
                    });
                }
        ).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Created along with the activity without a Looper argument, so it uses the creating thread's
     * Looper; upload results from worker threads are merged here. Any message whose error is not
     * "0" ends the attempt with a toast.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle data = msg.getData();

            if (data != null && data.getString("error").equals("0")) {
                int position = data.getInt("position");
                String imgNameStr = data.getString("names");
                String imgPathStr = data.getString("paths");
                // Splitting both strings by comma pairs each name with the path at the same index.
                // For example, "a.jpg,b.jpg" and "/x/a,/x/b" give {"a.jpg":"/x/a","b.jpg":"/x/b"},
                // which is stored on the item.
                String[] imgname = imgNameStr.split(",");
                String[] imgpath = imgPathStr.split(",");
                JSONObject object = new JSONObject();
                if (imgname != null && imgname.length > 0) {
                    for (int i = 0; i < imgname.length; i++) {
                        String name = imgname[i];
                        String path = imgpath[i];
                        try {
                            object.put(name, path);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                PublishCommentModel photoModel = mDatas.get(position);
                photoModel.setJsonObjectImage(object);
                mDatas.set(position, photoModel);
                // The comma-joined names, not the JSON object, are what gets recorded under the
                // order detail UUID.
                uploadAppImageData.put(photoModel.getOrderDetailUuid(), imgNameStr);
                // Submit fires only when every item has an entry; items without photos were
                // entered by networkTask with an empty string.
                if (uploadAppImageData.size() == mDatas.size()) {
                    addStoreAndProductApp();
                }
            } else {
                hideLoading();
                mTvIssue.setClickable(true);
                ToastUtil.showShort(mContext, "上传失败");
            }
            // Returning false lets Handler's own handleMessage run after this callback.
            return false;
        }
    });


    /**
     * Keyed by order detail UUID, and its size compared with mDatas.size() serves as the
     * completion count. Two items with the same UUID share one entry, so the size would stay below
     * mDatas.size().
     */
    private Map<String, String> uploadAppImageData = new HashMap<>();

    /**
     * Sends the order UUID, every item with whatever the adapter and Handler stored on it, and the
     * store entry. On success it re-enables the button and opens MyOrderActivity with orderTitle
     * and 4, then MyEvaluationActivity, without finishing this activity. On failure it shows the
     * message followed by the code in parentheses.
     */
    private void addStoreAndProductApp() {
        try {
            API.addStoreAndProductApp(orderMainUuid, mDatas, storeAppParamModels, new CommonCallback<MKBaseResponse>() {
                @Override
                public void onSuccess(MKBaseResponse response) {
                    hideLoading();
                    mTvIssue.setClickable(true);
                    ToastUtil.showShort(mContext, "评论成功!");
                    MyOrderActivity.startActionActivit(mContext, orderTitle, 4);
                    Intent pushIntent = new Intent(mContext, MyEvaluationActivity.class);
                    startActivity(pushIntent);
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    hideLoading();
                    mTvIssue.setClickable(true);
                    ToastUtil.showShort(mContext, errorMsg + "(" + errorCode + ")");
                }
            });
        } catch (JSONException e) {
            // API.addStoreAndProductApp declares JSONException; it is caught here and only logged.
            e.printStackTrace();
        }
    }

    /**
     * Reports the first order line and the adapter's score under key 0. The order-model path sends
     * the SKU number in the id slot, while the detail-list path sends the product UUID. Nothing is
     * sent when neither source has a line.
     */
    private void analysysCommentItem() {
        if (detailListBean != null) {
            Analysys.commentItem(this, detailListBean.getSkuNo(), detailListBean.getProductName(), "", "", mAdapter.getTvScore().get(0));
        } else if (orderDetailModels != null && orderDetailModels.size() > 0) {
            OrderDetailModel model = orderDetailModels.get(0);
            Analysys.commentItem(this, model.getProductUuid(), model.getProductName(), "", "", mAdapter.getTvScore().get(0));
        }
    }


    private void initRecyclerView() {
        // The layout's rows come from getEvaluateData, and the review items are handed to the
        // adapter after it is attached.
        List<DetailMultipleItem> list = DetailMultipleData.getEvaluateData();
        mAdapter = new PublishEvaluationAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEvaluationData(mDatas);

        // The adapter passes back its own list, which becomes mDatas, along with the tapped grid
        // position and the item index.
        mAdapter.setOnPulishEvaluationListener(new PublishEvaluationAdapter.OnPulishEvaluationListener() {
            @Override
            public void onImageChooseClickListener(View item, List<PublishCommentModel> mDatas, int position, int listItem) {
                PublishCommentActivity.this.mDatas = mDatas;
                itemSelect = listItem;
                choosePicture(position);
            }
        });
    }

    /**
     * Index into mDatas of the item whose photo grid was last tapped; onActivityResult applies the
     * returned images to that item.
     */
    private int itemSelect;

    private void choosePicture(int position) {
        //选择图片
        if (position == Constants.IMAGE_ITEM_ADD) {
            // The limit is the room left on that item: if maxImgCount is 9 and 3 images are
            // already chosen, 6 more are allowed.
            ImagePicker.getInstance().setSelectLimit(BaseApplication.maxImgCount - mDatas.get(itemSelect).getChooseImages().size());
            Intent intent2 = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent2, Constants.REQUEST_CODE_SELECT);
        } else {
            //查看大图
            Intent intent1 = new Intent(mContext, ImagePreviewDelActivity.class);
            // If the index is out of range, the preview opens without an image list.
            if (itemSelect >= 0 && itemSelect < mDatas.size()) {
                ArrayList<ImageItem> selectedImageItems = mDatas.get(itemSelect).getChooseImages();
                intent1.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, selectedImageItems);
            }
            intent1.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            startActivityForResult(intent1, Constants.REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result appends the chosen images to the item; a preview result returning
        // RESULT_CODE_BACK replaces the item's images with the list the preview hands back.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // 添加图片返回
            if (data != null && requestCode == Constants.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                mDatas.get(itemSelect).getChooseImages().addAll(images);
                mAdapter.notifyDataSetChanged();

            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == Constants.REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                mDatas.get(itemSelect).getChooseImages().clear();
                mDatas.get(itemSelect).setChooseImages(images);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
