/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday and customer name.
 * On create it reads the stored UserModel, binds views and listeners, fetches the profile from the
 * server and configures the shared ImagePicker. Nickname and sex are edited in separate screens
 * whose results come back through onActivityResult. Birthday is picked in place and sent straight
 * to the server. A new avatar goes from the picker to an upload on a worker thread, then to the
 * main-thread handler, and then to the head-image update call. Server values are mirrored into the
 * UserModel saved under "userModel" in QWStorage.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavex.dev_business.model.UploadImageResponse;
import com.fenvavex.dev_business.model.UserInfoResponse;
import com.fenvavex.dev_business.model.UserModel;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.callback.FileResponseResult;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.RoundImageView;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.utils.picker.time.TimePicker;
import com.fenvavex.mall.utils.view.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息
 */
public class MineInfoActivity extends BaseActivity {

    /**
     * Request code for the image preview screen; it is only checked together with
     * ImagePicker.RESULT_CODE_BACK.
     */
    public static final int REQUEST_CODE_PREVIEW = 111;
    /**
     * Request code choosePicture uses to open ImageGridActivity; a RESULT_CODE_ITEMS result under
     * this code starts the avatar upload.
     */
    public static final int REQUEST_CODE_SELECT = 110;
    /**
     * Kept so anonymous callbacks and the handler can pass the activity as a Context.
     */
    private Activity mActivity;
    private LinearLayout linear_avatar,linear_nickname,linear_sex,linear_birth,linear_address,linear_safe;
    private TextView tv_nickname,tv_sex,tv_birth,userNameTv;
    private TitleBar titleBar;
    private RoundImageView avatarImageView;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Images returned by the picker; filled on the main thread in onActivityResult and read by
     * networkTask on a worker thread.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<ImageItem>();
    /**
     * Profile snapshot read at creation; the nickname and birthday editors take their starting
     * values from it, and edits from this screen update it in memory.
     */
    private UserModel userinfoModel;

    /**
     * Plain launcher with no extras; the screen gets everything it shows from UserDataCenter and
     * the server.
     */
    public static void startActionActivit(Context context){
        Intent intent = new Intent(context,MineInfoActivity.class);
        context.startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);

        mActivity = this;
        // Read before initView so the cached avatar can be shown before the server reply arrives.
        userinfoModel = UserDataCenter.getUserModel(this);

        // Order matters: views must be bound before listeners are attached and before
        // getUserInfoData's callbacks write into them.
        initView();
        initListener();
        getUserInfoData();
        initImagePicker();


    }
    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }
    /**
     * ImagePicker is a singleton, so these settings apply to every later use of it, not just this
     * screen; one image is cropped in an 800x800 rectangle frame and saved at 200x200.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // 图片加载器
        imagePicker.setImageLoader(new GlideImageLoader());
        // 显示相机
        imagePicker.setShowCamera(true);
        // 裁剪
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(false);
        // 最多选择图片数
        imagePicker.setSelectLimit(1);
        // 设置用户裁剪框样式
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // 裁剪框的宽高
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        // 保存图片的宽高
        imagePicker.setOutPutX(200);
        imagePicker.setOutPutY(200);


    }

    /**
     * Shows a loading indicator, fetches the profile, then both displays and persists it; on
     * failure the stored UserModel is displayed instead, so the screen still shows the last known
     * profile.
     */
    private void getUserInfoData() {
        showLoading(false);
        API.getCustomerInfo(new CommonCallback<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse data) {
                hideLoading();
                // A null response leaves the views as initView set them, with only the cached
                // avatar shown.
                if(data==null)return;
                setShowData(data.getCustomerInfo().getImage(),data.getCustomerInfo().getNickName(), data.getCustomerInfo().getSex(), data.getCustomerInfo().getBirthday(), data.getCustomerInfo().getCustomerName());
                setUserData(data.getCustomerInfo().getImage(),data.getCustomerInfo().getNickName(), data.getCustomerInfo().getSex(), data.getCustomerInfo().getBirthday(), data.getCustomerInfo().getCustomerName());

            }

            @Override
            public void onFailure(String errorCode, String msg) {
                hideLoading();
                ToastUtil.showShort(mActivity, msg + "(" + errorCode + ")");
                UserModel userModel = UserDataCenter.getUserModel(mActivity);
                setShowData(userModel.getHeadImg(),userModel.getNickName(), userModel.getSex(), userModel.getBirthday(), userModel.getCustomerName());
            }
        });
    }

    /**
     * Merges server values into the stored UserModel and saves it under the "userModel" key.
     * Image, nickname and birthday overwrite only when non-empty, so a blank server field keeps
     * the cached value; sex and customer name are always overwritten, even with null or empty
     * values.
     */
    private void setUserData(String headImage,String nickName,String sex,String birthday,String customerName){
        UserModel userModel = UserDataCenter.getUserModel(mActivity);
                if(!TextUtils.isEmpty(headImage)) {
                    userModel.setHeadImg(headImage);
                }
                if(!TextUtils.isEmpty(nickName)) {
                    userModel.setNickName(nickName);
                }
                userModel.setSex(sex);
                if(!TextUtils.isEmpty(birthday)) {
                    userModel.setBirthday(birthday);
                }
                userModel.setCustomerName(customerName);
            QWStorage.setObjectValue(mActivity,"userModel", userModel);




    }
    /**
     * Writes one profile to the views. An empty nickname or birthday clears the field instead of
     * keeping old text, sex is turned into display text by BigDecimalUtils.getSex, and the avatar
     * falls back to def_palceholder.
     */
    private void setShowData(String headImage,String nickName,String sex,String birthday,String customerName){

        QWImageLoader.getInstance().displayPlaceImage(headImage, R.mipmap.def_palceholder, avatarImageView);
        if(!TextUtils.isEmpty(nickName))  tv_nickname.setText(nickName);
        else tv_nickname.setText("");

        tv_sex.setText(BigDecimalUtils.getSex(sex));

        if(!TextUtils.isEmpty(birthday)) tv_birth.setText(birthday);
        else tv_birth.setText("");

        userNameTv.setText(customerName);


    }
    private void initListener() {
        linear_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePicture();
            }
        });
        linear_nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current nickname, or an empty string when there is none, so the edit
                // screen always gets a non-null starting value.
                if(userinfoModel!=null && !TextUtils.isEmpty(userinfoModel.getNickName())) {
                    ChangeNicknameActivity.startActionActivit(mActivity,userinfoModel.getNickName(),REQUEST_CODE_NICK_NAME);
                }else{
                    ChangeNicknameActivity.startActionActivit(mActivity,"",REQUEST_CODE_NICK_NAME);
                }
            }
        });
        linear_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sex screen receives the displayed text, not the stored code.
                ChangeGanderActivity.startActionActivit(mActivity,tv_sex.getText().toString(),REQUEST_CODE_SEX);
            }
        });
        linear_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at the cached birthday; the chosen value is toasted and sent
                // with null nickname and gender, which birthDate leaves unchanged locally.
                TimePicker.getInstance().showTime(mActivity, false, null, null, userinfoModel.getBirthday(), new TimePicker.OnTimePickerListener() {
                    @Override
                    public void onSuccess(String time) {
                        ToastUtil.showShort(mActivity, time);
                        birthDate(null,null,time);
                    }
                });
            }
        });
        linear_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity,ConsigneeManagerActivity.class);
                intent.putExtra("enter_type", 0);
               startActivity(intent);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is the storage permission request; an empty grantResults array, as
        // Android returns when the request is interrupted, is treated as a denial.
        switch (requestCode) {
            //存储权限回调
            case 0:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    ToastUtil.showShort(mActivity, getResources().getString(R.string.address_is_not_grant));
                }
                break;
        }

    }
    private void initView() {
        linear_avatar = findViewById(R.id.linear_avatar);
        linear_nickname=findViewById(R.id.linear_nickname);
        linear_sex=findViewById(R.id.linear_sex);
        linear_birth=findViewById(R.id.linear_birth);
        linear_address=findViewById(R.id.linear_address);
        linear_safe = findViewById(R.id.linear_safe);

        avatarImageView = findViewById(R.id.img_avatar);
        // Shows the cached avatar at once so the header is filled while getUserInfoData is in
        // flight.
        if(userinfoModel!=null){
            QWImageLoader.getInstance().displayPlaceImage(userinfoModel.getHeadImg(), R.mipmap.def_palceholder, avatarImageView);
        }
        tv_nickname= findViewById(R.id.tv_nickname);
        tv_sex = findViewById(R.id.tv_sex);
        tv_birth = findViewById(R.id.tv_birth);
        userNameTv = findViewById(R.id.tv_user_name);
        titleBar = findViewById(R.id.titleBar);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }
    /**
     * Request codes passed to ChangeNicknameActivity and ChangeGanderActivity and matched in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_NICK_NAME = 100;
    public static final int REQUEST_CODE_SEX = 101;
    public static final int REQUEST_CODE_BIRTH = 102;
    public static final int SELECT_PICTURE = 0;
    public static final int SELECT_CAMER = 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored, so an editor or picker that returns no data
        // changes nothing.
        if(data ==null) return;
        // The edit screens are matched by request code first; image picker results are matched by
        // their ImagePicker result code after that.
        if (requestCode == REQUEST_CODE_NICK_NAME) {
            if(Activity.RESULT_OK==resultCode){
                tv_nickname.setText(data.getStringExtra("nickname"));
                // Only the in-memory snapshot changes here; the QWStorage copy is not written.
                userinfoModel.setNickName(data.getStringExtra("nickname"));
            }
        } else if (requestCode == REQUEST_CODE_SEX) {
            if(Activity.RESULT_OK==resultCode){
                tv_sex.setText(data.getStringExtra("sex"));
                // Maps the chosen label to the stored code: 男 becomes "1", 女 becomes "2", anything
                // else becomes an empty string.
                if(data.getStringExtra("sex").equals("男")) {
                    userinfoModel.setSex("1");
                }else if(data.getStringExtra("sex").equals("女")){
                    userinfoModel.setSex("2");
                }else {
                    userinfoModel.setSex("");
                }

            }

        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                selImageList.clear();
                selImageList.addAll(images);
                // Shows the local file right away as a preview, then uploads it off the main
                // thread; the loading indicator stays up until a later callback in the upload
                // chain hides it.
                QWImageLoader.getInstance().displayPlaceImage(selImageList.get(0).path, R.mipmap.def_palceholder, avatarImageView);
                showLoading(false);
                new Thread(networkTask).start();
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview screen returns its list, which replaces the selection without
                // starting an upload.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                selImageList.clear();
                selImageList.addAll(images);

            }
        }


    }

    private void choosePicture() {
        // Re-applies the one-image limit on the shared singleton just before opening the grid.
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent = new Intent(MineInfoActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * 调接口出生日期
     */

    public void birthDate(String nickname,String gender,String birth) {
        // Sends the profile update; null arguments are skipped in the local update too, so only
        // the fields that were given change in the stored model and on screen.
        showLoading(false);
        API.updateCustomerInfo(nickname, gender, birth, new CommonCallback() {

            @Override
            public void onSuccess(Object data) {
                hideLoading();
                UserModel userModel = UserDataCenter.getUserModel(mActivity);
                if(gender!=null)
                userModel.setSex(gender);
                if(nickname!=null)
                userModel.setNickName(nickname);
                if(birth!=null)
                userModel.setBirthday(birth);
                if (userModel != null) {

                     QWStorage.setObjectValue(mActivity, "userModel", userModel);
                }
                // Only a non-null birthday reaches the in-memory snapshot; with
                // birth(null,null,value) from the picker, birthday is the sole field updated in
                // storage and in userinfoModel.
                if(birth !=null) {
                    userinfoModel.setBirthday(birth);
                }
                tv_birth.setText(birth);
                ToastUtil.showShort(mActivity, "修改成功");
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                hideLoading();
                ToastUtil.showShort(mActivity, msg + "(" + errorCode + ")");

            }
        });
    }



    /**
     * Runs on a worker thread: turns each selected image path into a File and starts the upload;
     * with nothing selected it only hides the loading indicator.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            // 在这里进行 http request.网络请求相关操作
            try {
                List<File> fileList = new ArrayList<>();

                if (selImageList.size() > 0) {
                    for (int i = 0; i < selImageList.size(); i++) {
                        File file = new File(selImageList.get(i).path);
                        fileList.add(file);
                    }
                    uploadFile(fileList);
                } else {
                    hideLoading();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 上传图片
     */
    private void uploadFile(List<File> fileList) throws Exception {


        // Uses only the first returned picture, matching the one-image selection. The outcome
        // reaches the main thread through handler as a Bundle whose "error" key is "0" on success
        // and "1" on failure.
        API.upload(fileList, new FileResponseResult() {
            @Override
            public void onSuccess(String data) {


                // An unparseable response ends the chain here with the indicator hidden and no
                // message sent to the handler.
                UploadImageResponse detailResponse = JSONUtil.parse(data, UploadImageResponse.class);

                if (detailResponse == null) {
                    hideLoading();
                    return;
                }
                KLog.i("uploadFile======>", detailResponse.toString());
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("image_name", detailResponse.getPics()[0].getImgName());
                bundle.putString("image_path", detailResponse.getPics()[0].getImgPath());
                bundle.putString("error", "0");
                msg.setData(bundle);
                handler.sendMessage(msg);

            }

            @Override
            public void onFailure(String msg) {

                Message msgfai = new Message();
                Bundle bundlefail = new Bundle();
                bundlefail.putString("error", "1");
                msgfai.setData(bundlefail);
                handler.sendMessage(msgfai);
            }
        });
    }

    /**
     * Handler(Callback) binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage runs there and can update views.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Bundle data = message.getData();
            if (data != null
                    && "0".equals(data.getString("error"))) {
                // On success the returned path is shown and saved as headImg in the stored
                // UserModel, then the image name is sent to the server; loading stays shown until
                // UploadHeadImage's callback.
                String imagename = data.getString("image_name");
                String imagepath = data.getString("image_path");
                QWImageLoader.getInstance().displayPlaceImage(imagepath, R.mipmap.def_palceholder, avatarImageView);
                UserModel userModel = UserDataCenter.getUserModel(mActivity);
                userModel.setHeadImg(imagepath);
                QWStorage.setObjectValue(mActivity, "userModel", userModel);
                UploadHeadImage(imagename);


            } else {
                ToastUtil.showShort(mActivity, "头像上传失败");
                hideLoading();
            }
            // Returning false lets Handler.handleMessage run as well; this plain Handler does not
            // override it, so nothing more happens.
            return false;
        }
    });

    /**
     * 上传头像
     */
    private void UploadHeadImage(String imgaeName) {


        // Last step of the avatar chain; on success a "refresh_mine_center" event is posted on
        // EventBus so subscribed screens can react to the new avatar.
        API.uploadHeadImage(imgaeName, new CommonCallback() {

            @Override
            public void onSuccess(Object data) {
                hideLoading();
                ToastUtil.showShort(mActivity, "头像更新成功");
                EventBus.getDefault().post(new EventBean<>("refresh_mine_center"));
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                hideLoading();
                ToastUtil.showShort(mActivity, "头像更新失败" + "\n" + msg + "(" + errorCode + ")");

            }
        });
    }

}
