/*
 * A bottom-anchored dialog that lets the user share a product page to QQ, QZone, WeChat Moments or
 * WeChat, copy its link, or open the QR screen. showWithShare stores the ShareDataModel and builds
 * the UMWeb payload (fixed title, thumbnail, description, URL) before showing the dialog. Each
 * platform button first checks that the client app is installed, then calls share(), which tells
 * the optional OnShapeListener and sends mUmWeb through Umeng's ShareAction; results come back as
 * toasts through umShareListener. Because the share buttons send mUmWeb and copy-link reads
 * mShareDataModel, and only showWithShare sets these, it must be called before those buttons are
 * used; showWithoutShare only hides the share row.
 */
package com.fenvavex.mall.search.Share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvavex.dev_business.model.search.ShareDataModel;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.ShareQRActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享弹窗
 */
public class ShareDialog extends Dialog {

    /**
     * Host activity, used as the dialog context and for the install checks, clipboard access,
     * toasts and starting the QR screen.
     */
    private Activity activity;
    private UMWeb mUmWeb;
    private OnShapeListener mListener;
    private ShareDataModel mShareDataModel;
    private View mShareLayout;
    /**
     * Only the two-argument constructor sets this. A value of 1 makes the QR button INVISIBLE, so
     * it keeps its space in the layout; any other value shows it.
     */
    private int type = 0;

    public ShareDialog(Activity activity) {
        super(activity, R.style.DialogStyleBottom);
        this.activity = activity;
        this.mShareLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        initPop();
        initListener();
    }

    /**
     * type is assigned before initListener runs, because initListener reads it to decide whether
     * the QR button is visible.
     */
    public ShareDialog(Activity activity,int type) {
        super(activity, R.style.DialogStyleBottom);
        this.activity = activity;
        this.type = type;
        this.mShareLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        initPop();
        initListener();
    }

    /**
     * Installs the inflated layout, anchors the window to the bottom with the slide animation, and
     * stops taps outside the dialog from closing it.
     */
    private void initPop() {
        setContentView(mShareLayout);
        getWindow().setWindowAnimations(R.style.AnimBottom);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Wires every button once, at construction. Each platform button shares and then dismisses
     * when its app is installed; otherwise it shows a toast and the dialog stays open.
     */
    private void initListener() {
        if(type == 1){
            mShareLayout.findViewById(R.id.share_copy_qrcode).setVisibility(View.INVISIBLE);
        }else{
            mShareLayout.findViewById(R.id.share_copy_qrcode).setVisibility(View.VISIBLE);
        }
        //QQ
        mShareLayout.findViewById(R.id.share_qq_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                    share(SHARE_MEDIA.QQ);
                    dismiss();
                } else {
                    ToastUtil.showShort(activity, "请安装QQ客户端");
                }
            }
        });
        //QZone
        mShareLayout.findViewById(R.id.share_qq_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QZONE)) {
                    share(SHARE_MEDIA.QZONE);
                    dismiss();
                } else {
                    ToastUtil.showShort(activity, "请安装QQ客户端");
                }
            }
        });
        //微信朋友圈
        mShareLayout.findViewById(R.id.share_friend_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    dismiss();
                } else {
                    ToastUtil.showShort(activity, "请安装微信客户端");
                }
            }
        });
        //微信
        mShareLayout.findViewById(R.id.share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    share(SHARE_MEDIA.WEIXIN);
                    dismiss();
                } else {
                    ToastUtil.showShort(activity, "请安装微信客户端");
                }
            }
        });
        //复制链接
        mShareLayout.findViewById(R.id.share_copy_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying does nothing until showWithShare has set the model. This button also
                // leaves the dialog open, unlike the share buttons.
                if (mShareDataModel == null) {
                    return;
                }
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Places the model's URL on the clipboard as plain text.
                cm.setText(mShareDataModel.getUrl());
                ToastUtil.showShort(activity, "链接已复制成功");
            }
        });
        //复制二维码
        mShareLayout.findViewById(R.id.share_copy_qrcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current model under the extra key "shareData". It is null if
                // showWithShare was never called, and putExtra requires the model to be
                // Serializable or Parcelable.
                Intent intent = new Intent(activity, ShareQRActivity.class);
                intent.putExtra("shareData", mShareDataModel);
                activity.startActivity(intent);
                dismiss();
            }
        });
        //取消
        mShareLayout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * The listener is told the platform name (media.toString()) before sharing starts, so it is
     * notified even if the share later fails or is cancelled.
     */
    private void share(SHARE_MEDIA media) {
        if (mListener != null) {
            mListener.shape(media.toString());
        }
        new ShareAction(activity).setPlatform(media).setCallback(umShareListener).withMedia(mUmWeb).share();
    }

    /**
     * Receives Umeng's outcome for each share and reports it as a toast: success, cancel, or
     * failure with the exception message appended. Start is ignored.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showShort(activity, "分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showShort(activity, "分享失败" + "   " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showShort(activity, "取消分享");
        }
    };

    /**
     * 无分享
     */
    public void showWithoutShare() {
        // The share row is set to GONE and nothing in this class makes it visible again, so a
        // later showWithShare on the same instance still has no share buttons.
        mShareLayout.findViewById(R.id.share_layout).setVisibility(View.GONE);
        if (!isShowing()) {
            try {
                show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 自己组织分享图标的模式
     */
    public void showWithShare(ShareDataModel shareDataModel) {

        // Kept for the copy-link and QR buttons, which read it when tapped.
        this.mShareDataModel = shareDataModel;

        UMImage umImage;
        // Thumbnail priority: a nonzero drawable resource id, then a non-empty image URL, then the
        // app icon. For example, with imageIntUrl 0 and imageUrl "" the app icon is used.
        if(shareDataModel.getImageIntUrl() != 0){
            umImage = new UMImage(activity, shareDataModel.getImageIntUrl());
        }else if(!StringUtils.isEmpty(shareDataModel.getImageUrl())){
            umImage = new UMImage(activity, shareDataModel.getImageUrl());
        }else{
            umImage = new UMImage(activity, R.mipmap.app_icon);
        }
        // The page URL and description come from the model; the title is the same fixed sentence
        // for every product.
        mUmWeb = new UMWeb(shareDataModel.getUrl());
        mUmWeb.setTitle("我在示例官方商城发现一个不错的商品，快来看看吧!");//标题
        mUmWeb.setThumb(umImage);  //缩略图
        mUmWeb.setDescription(shareDataModel.getDesc());//描述
        // The payload is rebuilt even when the dialog is already showing; show() is only called
        // when it is not.
        if (!isShowing()) {
            try {
                show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Callback that receives the platform name just before a share is sent.
     */
    public interface OnShapeListener {
        void shape(String shareMedia);
    }

    public void setOnShapeListener(OnShapeListener onShapeListener) {
        this.mListener = onShapeListener;
    }
}
