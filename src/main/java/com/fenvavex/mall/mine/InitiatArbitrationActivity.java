/*
 * Shows an existing after-sales record and lets the user file an arbitration against it with a
 * picked reason, a typed description and optional new pictures. onCreate binds the views, wires
 * the listeners, builds the reason picker and then fills the screen from the intent extras. On
 * commit, a request with no pictures calls arbitrateSave directly. With pictures, a background
 * thread collects the chosen files and uploads them; the upload callback builds the image-name
 * array and posts it to the handler, which then calls arbitrateSave. The loading dialog is shown
 * at commit and dismissed by the result paths of the upload and save callbacks.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvavex.dev_business.model.UploadImageResponse;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.EvaluationPictureModel;
import com.fenvavex.dev_business.model.mine.OrderAfterSaleServiceMainModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.callback.FileResponseResult;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.base.BaseApplication;
import com.fenvavex.mall.constants.Constants;
import com.fenvavex.mall.takePhotoView.ShowBigPictureActivity;
import com.fenvavex.mall.utils.picker.reasons.ReasonPicker;
import com.fenvavex.mall.utils.view.IncludeAfterChooseView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen state lives in these fields: views bound in initView, the record from the intent, the
 * reason list and the existing evidence URLs.
 */
public class InitiatArbitrationActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private ImageView evidenceIv1, evidenceIv2, evidenceIv3;
    private Context context;
    private TextView cancelTv, commitTv, reasonTv;
    private IncludeAfterChooseView asrs_choose_picture;
    private OptionsPickerView pvOptions;
    private TextView returnPrice;
    private TextView returnMethod;
    private TextView afterSalesNum;
    private TextView applyTime;
    private EditText descEt;
    private TitleBar title_bar_deliver_goods;
    private TextView tv_tip_detail, tv_tip_reason;
    private TextView afterSalesReason;

    /**
     * Set from the "orderAfterSaleServiceMainModel" intent extra in getIntentData; updateData and
     * arbitrateSave both read it.
     */
    private OrderAfterSaleServiceMainModel serviceMainModel;

    /**
     * Taken from the "refundType" extra. It only chooses the two header labels: -1, 1, 2 and 3
     * each have their own labels, and 0 or any other value uses the default pair.
     */
    private int type = 0;

    /**
     * The fixed set of choices that getIntentData copies into reasons for the picker.
     */
    private String[] string_reasons = {"产品瑕疵", "多买了,错买了", "质量问题", "配送慢", "客服态度不好"};

    /**
     * Starts empty and is filled only in getIntentData. If the activity has no intent it stays
     * empty, and the reason click handler then never opens the picker.
     */
    private List<String> reasons = new ArrayList<>();
    /**
     * Holds the URLs of the record's existing evidence pictures in slot order, so index i matches
     * evidence view i+1; showBigPicture relies on this.
     */
    private ArrayList<EvaluationPictureModel> picLists = new ArrayList<>();
    private CircleLoadingDialog circleLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, and initView must run before initListener and
        // getIntentData, because both use the view fields it assigns.
        setContentView(R.layout.activity_initiat_arbitration);
        circleLoadingDialog = new CircleLoadingDialog(this);
        initView();
        initListener();
        // Builds the picker before any click can reach it; its callback reads reasons only when an
        // option is picked, so filling reasons later in getIntentData is enough.
        initReasonView();
        getIntentData();
    }

    private void getIntentData() {
        if (getIntent() == null) {
            return;
        }
        // Arrays.asList gives a fixed-size list backed by the array, which the picker only reads.
        reasons = Arrays.asList(string_reasons);
        serviceMainModel = (OrderAfterSaleServiceMainModel) getIntent().getSerializableExtra("orderAfterSaleServiceMainModel");
        type = getIntent().getIntExtra("refundType", 0);
        if (serviceMainModel != null) {
            updateData();
        }
        // The default label sits between cases, but Java still jumps to the matching case first;
        // default applies only when no case value matches.
        switch (type) {
            case -1:
                tv_tip_detail.setText("投诉服务明细");
                tv_tip_reason.setText("投诉原因");
                break;
            default:
                tv_tip_detail.setText("退换货服务明细");
                tv_tip_reason.setText("退换货原因");
                break;
            case 1:
                tv_tip_detail.setText("退货服务明细");
                tv_tip_reason.setText("退货原因");
                break;
            case 2:
                tv_tip_detail.setText("退款服务明细");
                tv_tip_reason.setText("退款货原因");
                break;
            case 3:
                tv_tip_detail.setText("换货服务明细");
                tv_tip_reason.setText("换货原因");
                break;
        }
    }

    /**
     * Copies the record's text fields into the views and shows up to three evidence pictures. Each
     * slot is checked only when the slot before it was present. For example, an empty first URL
     * with a set second URL hides the whole proof area, and nothing is added to picLists.
     */
    private void updateData() {
        returnPrice.setText(serviceMainModel.getMoney());
        returnMethod.setText(serviceMainModel.getBackTypeName());
        afterSalesNum.setText(serviceMainModel.getAfterServiceNo());
        afterSalesReason.setText(serviceMainModel.getReason());
        applyTime.setText(serviceMainModel.getApplyTime());
        // Created before the check, but it is added to picLists only when the first evidence URL
        // is non-empty.
        EvaluationPictureModel model = new EvaluationPictureModel();
        if (serviceMainModel.getEvidence1Url() != null && serviceMainModel.getEvidence1Url().length() > 0) {
            findViewById(R.id.apply_include_proof).setVisibility(View.VISIBLE);
            evidenceIv1.setVisibility(View.VISIBLE);
            QWImageLoader.getInstance().displayPlaceImage(serviceMainModel.getEvidence1Url(), R.mipmap.def_palceholder, evidenceIv1);
            model.setPicUrl(serviceMainModel.getEvidence1Url());
            picLists.add(model);
            if (serviceMainModel.getEvidence2Url() != null && serviceMainModel.getEvidence2Url().length() > 0) {
                evidenceIv2.setVisibility(View.VISIBLE);
                QWImageLoader.getInstance().displayPlaceImage(serviceMainModel.getEvidence2Url(), R.mipmap.def_palceholder, evidenceIv2);
                EvaluationPictureModel model1 = new EvaluationPictureModel();
                model1.setPicUrl(serviceMainModel.getEvidence2Url());
                picLists.add(model1);
                if (serviceMainModel.getEvidence3Url() != null && serviceMainModel.getEvidence3Url().length() > 0) {
                    evidenceIv3.setVisibility(View.VISIBLE);
                    QWImageLoader.getInstance().displayPlaceImage(serviceMainModel.getEvidence3Url(), R.mipmap.def_palceholder, evidenceIv3);
                    EvaluationPictureModel model2 = new EvaluationPictureModel();
                    model2.setPicUrl(serviceMainModel.getEvidence3Url());
                    picLists.add(model2);
                } else {
                    evidenceIv3.setVisibility(View.GONE);
                }
            } else {
                evidenceIv2.setVisibility(View.GONE);
                evidenceIv3.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.apply_include_proof).setVisibility(View.GONE);
            evidenceIv3.setVisibility(View.GONE);
            evidenceIv2.setVisibility(View.GONE);
            evidenceIv1.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the back arrow and the cancel button to finish(), the commit and reason buttons, the
     * picture chooser and the three evidence thumbnails.
     */
    private void initListener() {
        title_bar_deliver_goods = findViewById(R.id.title_bar_deliver_goods);
        title_bar_deliver_goods.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                InitiatArbitrationActivity.this.finish();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InitiatArbitrationActivity.this.finish();
            }
        });

        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitData();
            }
        });

        reasonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only if reasons has entries and initReasonView has built it;
                // otherwise the tap does nothing.
                if (StringUtils.isNotEmptyCollection(reasons)) {
                    if (pvOptions != null) {
                        pvOptions.setPicker(reasons);
                        pvOptions.show();
                    }
                }
            }
        });
        descEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sets the chooser's hint text and routes its callbacks: add opens the image grid, and
        // each slot tap asks whether to delete that picture.
        asrs_choose_picture.setRightText("上传图片格式为jpg、png格式");
        asrs_choose_picture.setOnItemClickListener(new IncludeAfterChooseView.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // Limits the grid to the slots still free. For example, if maxImgComplain were 3
                // and one picture were already chosen, the grid would allow 2 more.
                ImagePicker.getInstance().setSelectLimit(BaseApplication.maxImgComplain - asrs_choose_picture.getSelImageList().size());
                Intent intent = new Intent(InitiatArbitrationActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, Constants.REQUEST_CODE_SELECT);
            }

            @Override
            public void onPictureLeftClick() {
                // The slots act as if the chosen pictures are aligned to the right: with n
                // pictures the rightmost n slots hold list indexes 0 to n-1. The left slot
                // therefore holds a picture only when all three are chosen.
                int size = asrs_choose_picture.getSelImageList().size();
                if (size == 3) {
                    showDeleteDialog(0);
                }
            }

            @Override
            public void onPictureCenterClick() {
                // The center slot holds index 1 with three pictures and index 0 with two. With one
                // picture it is empty, so nothing happens.
                int size = asrs_choose_picture.getSelImageList().size();
                if (size == 3) {
                    showDeleteDialog(1);
                }
                if (size == 2) {
                    showDeleteDialog(0);
                }
            }

            @Override
            public void onPictureRightClick() {
                // The right slot is filled whenever at least one picture exists, and its index is
                // size minus 1. For example, two pictures give index 1.
                int size = asrs_choose_picture.getSelImageList().size();

                if (size == 3) {
                    showDeleteDialog(2);
                }
                if (size == 2) {
                    showDeleteDialog(1);
                }

                if (size == 1) {
                    showDeleteDialog(0);
                }
            }

        });
        evidenceIv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigPicture(0);
            }
        });
        evidenceIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigPicture(1);
            }
        });
        evidenceIv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigPicture(2);
            }
        });

    }

    /**
     * Looks up every view this screen uses and keeps the activity as context for starting the
     * picture viewer.
     */
    private void initView() {
        context = this;
        mTitleBar = findViewById(R.id.title_bar_deliver_goods);
        cancelTv = findViewById(R.id.cancel_tv);
        commitTv = findViewById(R.id.commit_tv);
        reasonTv = findViewById(R.id.tv_reason);
        descEt = findViewById(R.id.et_desc);
        returnPrice = findViewById(R.id.return_price_value);
        returnMethod = findViewById(R.id.return_method_value);
        afterSalesReason = findViewById(R.id.after_sales_reason);
        afterSalesNum = findViewById(R.id.after_sales_num);
        applyTime = findViewById(R.id.apply_time);
        evidenceIv1 = findViewById(R.id.include_ap_iv1);
        evidenceIv2 = findViewById(R.id.include_ap_iv2);
        evidenceIv3 = findViewById(R.id.include_ap_iv3);
        tv_tip_detail = findViewById(R.id.tv_tip_detail);
        tv_tip_reason = findViewById(R.id.tv_tip_reason);
        asrs_choose_picture = findViewById(R.id.asrs_choose_picture);
    }

    /**
     * Builds the picker only once. The chosen option index is mapped back through reasons to fill
     * the reason field, which commitData checks for emptiness.
     */
    private void initReasonView() {
        if (null == pvOptions) {
            pvOptions = ReasonPicker.getInstance().showReasonPicker(this, "选择取消原因", new ReasonPicker.OnReasonPickerListener() {
                @Override
                public void onSuccess(int option1, int option2, int option3, View v) {
                    reasonTv.setText(reasons.get(option1));
                }
            });
        }

    }

    /**
     * Asks for confirmation and then removes the picture at mCurrentPosition from the chooser's
     * own list and redraws it. The position must be a valid index in that list, as the slot
     * handlers work out. Cancel leaves the list unchanged.
     */
    private void showDeleteDialog(final int mCurrentPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                asrs_choose_picture.getSelImageList().remove(mCurrentPosition);
                asrs_choose_picture.showPicture();
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the image picker's result code together with this screen's select
        // request. The returned items are appended after the pictures already chosen, and the
        // chooser is redrawn.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == Constants.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                asrs_choose_picture.getSelImageList().addAll(images);
                asrs_choose_picture.showPicture();
            }
        }
    }

    /**
     * Requires a reason and a non-empty description before showing the loading dialog. A toast
     * explains which one is missing, and nothing is sent until both are present.
     */
    private void commitData() {
        if (reasonTv.getText().toString().length() == 0) {
            ToastUtil.showShort(this, "请选择原因");
            return;
        }
        if (descEt.getText().toString().length() == 0) {
            ToastUtil.showShort(this, "请输入维权描述");
            return;
        }
        if (asrs_choose_picture.getSelImageList().size() > 0) {
            circleLoadingDialog.show();
            // The upload is started from a new thread instead of the main thread; its result comes
            // back to the main thread through the handler.
            new Thread(networkTask).start();
        } else {
            circleLoadingDialog.show();
            arbitrateSave(null);
        }

    }

    /**
     * Sends the arbitration for the record's first detail entry, the record itself and its
     * customer, with the reason and description texts. imgNames is null when no pictures were
     * chosen. Both outcomes dismiss the dialog; success shows a toast and closes the screen, and
     * failure shows the error with its code.
     */
    private void arbitrateSave(String[] imgNames) {
        API.arbitrateSave(serviceMainModel.getDetailModelList()[0].getDetailUuid(), imgNames, serviceMainModel.getUuid(), serviceMainModel.getCustomerUuid(), reasonTv.getText().toString(), descEt.getText().toString(), new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(InitiatArbitrationActivity.this, "申请成功");
                finish();
            }

            @Override
            public void onFailure(String errorCode, String error) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(InitiatArbitrationActivity.this, error + "(" + errorCode + ")");

            }
        });

    }

    /**
     * Runs on the background thread started by commitData. It turns each chosen picture's path
     * into a File, in list order, and passes the list to uploadFile.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            try {
                List<File> file = new ArrayList<>();
                ArrayList<ImageItem> list = asrs_choose_picture.getSelImageList();
                for (int i = 0; i < list.size(); i++) {
                    list = asrs_choose_picture.getSelImageList();
                    String path = list.get(i).path;
                    file.add(new File(path));
                }
                uploadFile(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Uploads the files and parses the reply into UploadImageResponse. If the reply cannot be
     * parsed or contains no pictures, the dialog is dismissed and nothing is saved. Otherwise the
     * name array is posted to the handler.
     */
    private void uploadFile(final List<File> file) {
        API.upload(file, new FileResponseResult() {
            @Override
            public void onSuccess(String response) {
                UploadImageResponse uploadImageResponse = JSONUtil.parse(response, UploadImageResponse.class);
                if (uploadImageResponse == null) {
                    circleLoadingDialog.dismiss();
                    return;
                }
                KLog.i("uploadFile======>", uploadImageResponse.toString());
                if (uploadImageResponse.toString() != null && uploadImageResponse.toString().length() > 0) {
                    if (uploadImageResponse.getPics() != null && uploadImageResponse.getPics().length > 0) {
                        // Already known image names come first, the newly uploaded ones follow
                        String[] imgNames = new String[uploadImageResponse.getPics().length + asrs_choose_picture.getImageCount()];
                        Bundle b = new Bundle();
                        // tag steps through the reply's pictures and counts the names accepted; it
                        // is also stored in the bundle.
                        int tag = 0;
                        for (int i = 0; i < asrs_choose_picture.getImageCount(); i++) {
                            imgNames[i] = asrs_choose_picture.getImgNames()[i];
                        }
                        for (int i = asrs_choose_picture.getImageCount(); i < uploadImageResponse.getPics().length + asrs_choose_picture.getImageCount(); i++) {
                            // A name is copied only when it is non-null and non-empty; only then
                            // does tag move on to the next reply picture.
                            if (uploadImageResponse.getPics()[tag].getImgName() != null && uploadImageResponse.getPics()[tag].getImgName().length() > 0) {
                                imgNames[i] = uploadImageResponse.getPics()[tag].getImgName();
                                tag++;
                            }
                        }

                        b.putInt("tag", tag);
                        b.putStringArray("imgNames", imgNames);
                        Message msg = new Message();
                        // "0" in "error" marks success for the handler; the failure callback sends
                        // "1" instead.
                        b.putString("error", "0");
                        msg.setData(b);
                        // Posting through the handler makes the save request run on the thread the
                        // handler was created on, the main thread that builds the activity.
                        handler.sendMessage(msg);
                    } else {
                        circleLoadingDialog.dismiss();
                    }
                } else {
                    circleLoadingDialog.dismiss();
                }

            }

            @Override
            public void onFailure(String error) {
                KLog.i("publish response failed =", "失败");
                Message msg = new Message();
                Bundle b = new Bundle();
                b.putString("error", "1");
                msg.setData(b);
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Created as a field while the activity is constructed, so it uses that thread's looper. It
     * receives the upload outcome from uploadFile.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle b = msg.getData();
            if (b != null && "0".equals(b.getString("error"))) {
                String[] imgNames = b.getStringArray("imgNames");
                // An empty or missing name array makes no save call, and this branch does not
                // dismiss the dialog either.
                if (imgNames != null && imgNames.length > 0) {
                    arbitrateSave(imgNames);
                }
            } else {
                // Any message without "0" in "error", or with no data at all, is treated as an
                // upload failure.
                ToastUtil.showShort(InitiatArbitrationActivity.this, "上传失败");
                circleLoadingDialog.dismiss();
            }
            // Returning false also passes the message on to the Handler's own handleMessage.
            return false;
        }
    });

    /**
     * Opens the full-screen viewer on the record's existing evidence pictures, copying at most the
     * first 9 URLs from picLists. position is the index of the tapped thumbnail: 0, 1 or 2 from
     * the three evidence views.
     */
    private void showBigPicture(int position) {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        for (int i = 0; i < picLists.size() && i < 9; i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = picLists.get(i).getPicUrl();
            imageItems.add(imageItem);
        }

        Intent intent = new Intent(context, ShowBigPictureActivity.class);
        intent.putExtra("extra_image_items", imageItems);
        intent.putExtra("selected_image_position", position);
        startActivity(intent);
    }
}
