/*
 * Lets the user pick up to three certificate photos for an order, uploads them and then submits
 * their server-side names as an invoice audit record. Each photo button starts the image picker
 * with its own request code, and onActivityResult stores the chosen path in the matching slot of
 * selImageList. The confirm button shows a loading dialog and runs networkTask on a new thread,
 * which collects the filled slots and calls uploadFile. The upload callbacks copy the returned
 * image names into invoiceAuditStr and post a result to handler, which on the activity's thread
 * dismisses the dialog and calls uploadInvoiceAttach.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.UploadImageResponse;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.callback.FileResponseResult;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mine.model.InvoiceAuditStrModel;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoUploadActivity extends BaseMvpActivity {

    @BindView(R.id.iv_upload_photo1)
    ImageView ivUploadPhoto1;
    @BindView(R.id.iv_upload_photo2)
    ImageView ivUploadPhoto2;
    @BindView(R.id.iv_upload_photo3)
    ImageView ivUploadPhoto3;

    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.title_bar_uhoto_upload)
    TitleBar titleBar;
    @BindView(R.id.rl_upload_photo1)
    RelativeLayout mRlUploadPhoto1;
    /**
     * Set in initData when productType is "03" or "04"; it then hides the layout rl_upload_photo1.
     */
    private boolean isvirtual = false;

    private ImageView imageView;
    /**
     * Each request code names one photo slot: 101, 102 and 103 map to indices 0, 1 and 2 of
     * selImageList in setImage.
     */
    public static final int REQUEST_CODE_UPLOAD1 = 101;
    public static final int REQUEST_CODE_UPLOAD2 = 102;
    public static final int REQUEST_CODE_UPLOAD3 = 103;
    /**
     * Holds exactly three items created in initData, one per slot; a slot counts as chosen only
     * when its path is non-empty.
     */
    private ArrayList<ImageItem> selImageList;//当前选择的所有图片
    private CircleLoadingDialog circleLoadingDialog;
    /**
     * Rebuilt on every submit with the slot indices whose files were sent, in upload order, so the
     * k-th returned picture can be matched back to its slot.
     */
    List<Integer> selInteger;
    private String orderMainUuid;
    private String productType;
    /**
     * Audit record sent by uploadInvoiceAttach; created with audit state 0 and the order id, and
     * filled with image names after upload.
     */
    private InvoiceAuditStrModel invoiceAuditStr;

    /**
     * The extra keys "order_uuid" and "productType" must match the ones read back in initData.
     */
    public static void startActionActivity(Context context, String orderMainUuid, String productType) {
        Intent intent = new Intent(context, PhotoUploadActivity.class);
        intent.putExtra("order_uuid", orderMainUuid);
        intent.putExtra("productType", productType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_photo_upload;
    }

    @Override
    public void initListener() {
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        ivUploadPhoto1.setOnClickListener(view -> choosePicture(REQUEST_CODE_UPLOAD1));
        ivUploadPhoto2.setOnClickListener(view -> choosePicture(REQUEST_CODE_UPLOAD2));
        ivUploadPhoto3.setOnClickListener(view -> choosePicture(REQUEST_CODE_UPLOAD3));
        btnConfirm.setOnClickListener(view -> submit());
    }

    @Override
    public void initData() {
        orderMainUuid = getIntent().getStringExtra("order_uuid");
        productType = getIntent().getStringExtra("productType");
        invoiceAuditStr = new InvoiceAuditStrModel();
        invoiceAuditStr.setAuditState(0);
        invoiceAuditStr.setOrderMainUuid(orderMainUuid);
        circleLoadingDialog = new CircleLoadingDialog(this);
        selImageList = new ArrayList<>();
        // Pre-filling three empty items lets setImage write into any slot with get(selWhat)
        // without first growing the list.
        selImageList.add(new ImageItem());
        selImageList.add(new ImageItem());
        selImageList.add(new ImageItem());
        if ("03".equals(productType) || "04".equals(productType)) {
            isvirtual = true;
        } else {
            isvirtual = false;
        }
        mRlUploadPhoto1.setVisibility(isvirtual ? View.GONE : View.VISIBLE);
    }

    private void choosePicture(int requestCode) {
        // Only one image is allowed per pick, so setImage reads just images.get(0).
        ImagePicker.getInstance().setSelectLimit(1);

        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, requestCode);
    }

    private void submit() {
        circleLoadingDialog.show();
        // The upload runs off the UI thread; its outcome comes back through handler.
        new Thread(networkTask).start();
    }

    Runnable networkTask = new Runnable() {
        @Override
        public void run() {

            try {
                List<File> files = new ArrayList<>();
                selInteger = new ArrayList<>();
                // Example: with paths only in slots 0 and 2, selInteger becomes [0, 2] and files
                // holds those two files in the same order.
                for (int i = 0; i < selImageList.size(); i++) {
                    if (!TextUtils.isEmpty(selImageList.get(i).path)) {
                        selInteger.add(i);
                        files.add(new File(selImageList.get(i).path));
                    }
                }
                uploadFile(files);
            } catch (Exception e) {
                // Any exception while building or starting the upload is reported as error "1",
                // which the handler shows as a failed upload.
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("error", "1");
                message.setData(bundle);
                handler.sendMessage(message);
                e.printStackTrace();
            }
        }
    };

    /**
     * Created with the activity, so handleMessage runs on the thread that built the activity and
     * can touch views and start the next request.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Bundle data = message.getData();
            // "0" means the image upload succeeded; any other value, or a missing key, takes the
            // failure branch.
            if (data != null && "0".equals(data.getString("error"))) {
                hideLoading();
                circleLoadingDialog.dismiss();
                if (NetworkUtils.isNetworkConnected(mContext)) {
                    // The audit record is sent only after a successful upload and only when a
                    // network connection is present.
                    uploadInvoiceAttach();
                } else {
                    ToastUtil.showShort(mContext, getString(R.string.network_error));
                }
            } else {
                ToastUtil.showShort(mContext, "图片上传失败");
                hideLoading();
                circleLoadingDialog.dismiss();
            }
            return false;
        }
    });

    /**
     * Sends all collected files in one request; the callbacks never touch views directly but
     * report through handler.
     */
    private void uploadFile(List<File> files) throws Exception {

        API.upload(files, new FileResponseResult() {
            @Override
            public void onSuccess(String rawResult) {
                final UploadImageResponse uploadImageResponse = JSONUtil.parse(rawResult, UploadImageResponse.class);
                if (uploadImageResponse == null) {
                    PhotoUploadActivity.this.hideLoading();
                    return;
                }

                Message message = new Message();
                Bundle bundle = new Bundle();
                //虚拟产品只需上传两张照片
                for (int k = 0; k < uploadImageResponse.getPics().length && k < selInteger.size(); k++) {
                    String imgName = uploadImageResponse.getPics()[k].getImgName();
                    switch (selInteger.get(k)) {
                        case 0:
                            invoiceAuditStr.setReceiptCertificate(imgName);
                            break;
                        case 1:
                            invoiceAuditStr.setEscrowCertificate(imgName);
                            break;
                        case 2:
                            invoiceAuditStr.setSalesCertificate(imgName);
                            break;
                    }
                }
                // Signals success so the handler goes on to submit invoiceAuditStr.
                bundle.putString("error", "0");
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showShort(mContext, msg);
                KLog.i("publish response failed =", "失败");
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("error", "1");
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });

    }

    /**
     * Submits the filled audit record; on success it posts an "upload_success" event and closes
     * the screen, and on failure it shows the message with its code and stays open so the user can
     * retry.
     */
    private void uploadInvoiceAttach() {
        API.uploadInvoiceAttach(invoiceAuditStr, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                ToastUtil.showShort(mContext, "上传成功");
                EventBus.getDefault().post(new EventBean<>("upload_success"));
                finish();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtil.showShort(mContext, errorMsg + "(" + errorCode + ")");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no intent, so nothing is stored.
        if (data == null) {
            return;
        }
        // Only picker results carrying selected items update a slot.
        if (ImagePicker.RESULT_CODE_ITEMS == resultCode) {
            setImage(requestCode, data);
        }
    }

    /**
     * Maps the request code to its slot index and image view, stores the picked path in that slot
     * and shows a preview. A later pick for the same slot replaces the earlier path.
     */
    private void setImage(int requestCode, Intent data) {
        //添加图片返回
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (StringUtils.isNotEmptyCollection(images)) {
            int selWhat = 0;
            switch (requestCode) {
                case REQUEST_CODE_UPLOAD1:
                    imageView = ivUploadPhoto1;
                    selWhat = 0;
                    break;
                case REQUEST_CODE_UPLOAD2:
                    imageView = ivUploadPhoto2;
                    selWhat = 1;
                    break;
                case REQUEST_CODE_UPLOAD3:
                    imageView = ivUploadPhoto3;
                    selWhat = 2;
            }
            // Writing the path into the pre-filled item is what marks the slot as chosen for the
            // next submit.
            selImageList.get(selWhat).path = images.get(0).path;
            if (imageView != null) {
                //显示图片的设置
                QWImageLoader.getInstance().displayPlaceImage(selImageList.get(selWhat).path, R.mipmap.def_palceholder, imageView);
            }
        }
    }
}
