/*
 * Shows the detail of a single complaint, identified by the "serviceUuid" intent extra. onCreate
 * binds the views, sets up the image click handlers, and then requests the detail. The success
 * callback fills in the text fields, shows the complaint log list if there are chat entries, and
 * shows up to three proof images. It also records each shown image's URL in picLists, in slot
 * order. Tapping an image passes picLists and that slot's index to the full-screen picture viewer.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvavex.dev_business.model.mine.ComplaintDetailResponse;
import com.fenvavex.dev_business.model.mine.ComplaintModel;
import com.fenvavex.dev_business.model.mine.EvaluationPictureModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.ScrollForRecyclerView;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.mine.adapter.LogListAdapter;
import com.fenvavex.mall.takePhotoView.ShowBigPictureActivity;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ComplaintActivity extends BaseActivity {

    /**
     * Kept as this activity and used as the Context for toasts and the picture-viewer intent.
     */
    private Activity mActivity;
    private static final String STATE_ZERO = "0";
    private static final String STATE_ONE = "1";
    private static final String STATE_TWO = "2";
    private TextView txtProgress;
    private TextView txtName;
    private TextView txtPhone;
    private TextView txtTime;
    private TextView txtReason;
    private TextView txtSuggestion;
    private TextView txtHandleTime;
    private TextView txtOrderNum;
    private ImageView imgOne;
    private ImageView imgSecond;
    private ImageView imgThird;
    private LinearLayout lLaySuggestion;

    /**
     * URLs of the proof images actually shown, in the same order as imgOne, imgSecond and
     * imgThird, so a slot index matches a list position.
     */
    private ArrayList<EvaluationPictureModel> picLists = new ArrayList<>();

    private TitleBar titleBar;

    private ScrollForRecyclerView complaint_log_rv;
    private RelativeLayout complaint_log_rel;
    private String complaintsUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);

        mActivity = this;

        // getComplaintsDetail comes last because its callback writes into the views that initView
        // looks up.
        complaintsUuid = getIntent().getStringExtra("serviceUuid");
        initView();
        initListener();
        getComplaintsDetail(complaintsUuid);
    }

    @Override
    protected void initImmersionBar() {
        // Uses the base class's alternate immersion-bar setup in place of the default.
        initImmersionBarOther();
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar_deliver_goods);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ComplaintActivity.this.finish();
            }
        });

        complaint_log_rv = findViewById(R.id.complaint_log_rv);
        complaint_log_rel = findViewById(R.id.complaint_log_rel);
        txtProgress = findViewById(R.id.txt_complaint_progress);
        txtName = findViewById(R.id.txt_complaint_name);
        txtPhone = findViewById(R.id.txt_complaint_phone);
        txtTime = findViewById(R.id.txt_complaint_time);
        txtReason = findViewById(R.id.txt_complaint_reason);
        txtSuggestion = findViewById(R.id.txt_complaint_handling_suggestion);
        txtHandleTime = findViewById(R.id.txt_complaint_handling_time);
        txtOrderNum = findViewById(R.id.txt_complaint_order_number);
        imgOne = findViewById(R.id.include_ap_iv1);
        imgSecond = findViewById(R.id.include_ap_iv2);
        imgThird = findViewById(R.id.include_ap_iv3);
        lLaySuggestion = findViewById(R.id.lLay_complaint_handling_suggestion);
    }

    private void initListener() {
        // Each image passes a fixed index, which showBigPicture uses to choose the picture to open
        // first.
        imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigPicture(0);
            }
        });
        imgSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigPicture(1);
            }
        });
        imgThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigPicture(2);
            }
        });
    }

    /**
     * 获取投诉详情
     */
    private void getComplaintsDetail(String complaintsUuid) {
        // A loading indicator is shown here and hidden in both the success and failure callbacks.
        showLoading(false);
        API.getComplaintsDetail(complaintsUuid, new CommonCallback<ComplaintDetailResponse>() {
            @Override
            public void onSuccess(ComplaintDetailResponse complaintDetailResponse) {
                hideLoading();

                if (complaintDetailResponse != null) {
                    ComplaintModel complaint = complaintDetailResponse.getComplaint();

                    //投诉日志
                    if (complaintDetailResponse.getChatsList() != null && complaintDetailResponse.getChatsList().length != 0) {
                        // The log list is built only when the chats array is non-null and
                        // non-empty; otherwise the whole log section is hidden.
                        complaint_log_rel.setVisibility(View.VISIBLE);

                        LogListAdapter commonAdapter = new LogListAdapter(ComplaintActivity.this,"1");
                        complaint_log_rv.setLayoutManager(new LinearLayoutManager(ComplaintActivity.this));
                        complaint_log_rv.setAdapter(commonAdapter);
                        commonAdapter.setChatsListModels(complaintDetailResponse.getChatsList());
                    } else {
                        complaint_log_rel.setVisibility(View.GONE);
                    }

                    // If the response has no complaint model, only the log section is updated and
                    // every other view keeps its layout state.
                    if (complaint != null) {
                        complaint.getState();
                        String name = complaint.getPersonName();
                        String phone = complaint.getMobile();
                        String time = complaint.getComplainTime();
                        String reason = complaint.getComplainReason();
                        String imageOne = complaint.getImage1Url();
                        String imageTwo = complaint.getImage2Url();
                        String imageThree = complaint.getImage3Url();
                        String suggestion = complaint.getHandleDesc();
                        String handleTime = complaint.getHandleTime();
                        String orderNum = complaint.getOrderId();

                        txtProgress.setText(complaint.getComplainStateName());

                        // Each text view is set only for a non-empty value, so a missing field
                        // keeps the text from the layout.
                        if (!TextUtils.isEmpty(name)) {
                            txtName.setText(name);
                        }
                        if (!TextUtils.isEmpty(phone)) {
                            txtPhone.setText(phone);
                        }
                        if (!TextUtils.isEmpty(time)) {
                            txtTime.setText(time);
                        }
                        if (!TextUtils.isEmpty(reason)) {
                            txtReason.setText(reason);
                        }
                        // The suggestion block is made visible only when a handling description
                        // exists; it is never hidden here.
                        if (!TextUtils.isEmpty(suggestion)) {
                            lLaySuggestion.setVisibility(View.VISIBLE);
                            txtSuggestion.setText(suggestion);
                        }
                        if (!TextUtils.isEmpty(handleTime)) {
                            txtHandleTime.setText(handleTime);
                        }
                        if (!TextUtils.isEmpty(orderNum)) {
                            txtOrderNum.setText(orderNum);
                        }

                        EvaluationPictureModel pictureModel = new EvaluationPictureModel();
                        // Images are checked in a chain: the second slot is used only if the first
                        // URL is present, and the third only if the second is. For example, if
                        // image 1 and image 3 are present but image 2 is empty, only imgOne shows
                        // and picLists holds one entry.
                        if (!TextUtils.isEmpty(imageOne)) {
                            findViewById(R.id.item_show_proof).setVisibility(View.VISIBLE);
                            imgOne.setVisibility(View.VISIBLE);
                            QWImageLoader.getInstance().displayPlaceImage(imageOne, R.mipmap.def_palceholder, ComplaintActivity.this.imgOne);
                            pictureModel.setPicUrl(imageOne);
                            picLists.add(pictureModel);

                            if (!TextUtils.isEmpty(imageTwo)) {
                                imgSecond.setVisibility(View.VISIBLE);
                                QWImageLoader.getInstance().displayPlaceImage(imageTwo, R.mipmap.def_palceholder, ComplaintActivity.this.imgSecond);
                                EvaluationPictureModel pictureModelTwo = new EvaluationPictureModel();
                                pictureModelTwo.setPicUrl(imageTwo);
                                picLists.add(pictureModelTwo);

                                if (!TextUtils.isEmpty(imageThree)) {
                                    imgThird.setVisibility(View.VISIBLE);
                                    QWImageLoader.getInstance().displayPlaceImage(imageThree, R.mipmap.def_palceholder, ComplaintActivity.this.imgThird);
                                    EvaluationPictureModel pictureModelThree = new EvaluationPictureModel();
                                    pictureModelThree.setPicUrl(imageThree);
                                    picLists.add(pictureModelThree);
                                } else {
                                    imgThird.setVisibility(View.GONE);
                                }

                            } else {
                                imgSecond.setVisibility(View.GONE);
                                imgThird.setVisibility(View.GONE);
                            }

                        } else {
                            // Without a first image, the proof section and all three slots are
                            // hidden, and picLists stays empty.
                            findViewById(R.id.item_show_proof).setVisibility(View.GONE);
                            imgOne.setVisibility(View.GONE);
                            imgSecond.setVisibility(View.GONE);
                            imgThird.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure, all views keep their layout state, and only a "msg(code)" toast is
                // shown.
                hideLoading();
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });

    }

    /**
     * 查看大图
     */
    private void showBigPicture(int index) {
        // Turns picLists into picker ImageItems with only the path set, capped at 9 entries. With
        // three slots here, the cap never takes effect.
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        for (int i = 0; i < picLists.size() && i < 9; i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = picLists.get(i).getPicUrl();
            imageItems.add(imageItem);
        }
        Intent intent = new Intent(mActivity, ShowBigPictureActivity.class);
        // The image list and the start index go to ShowBigPictureActivity under the extra keys it
        // reads.
        intent.putExtra("extra_image_items", imageItems);
        intent.putExtra("selected_image_position", index);
        startActivity(intent);
    }
}
