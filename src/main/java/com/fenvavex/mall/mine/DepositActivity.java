/*
 * Submits a withdrawal ("提现") request for the amount passed in the "money" extra. Customers whose
 * type is "0" pick a channel with the two rows, and the button then checks through verifyAccount
 * whether that channel's account is bound. An unbound WEIXIN account goes through Umeng
 * authorisation and updateCustomerAccount before applyWithdrawal. An unbound Alipay account opens
 * SetDepositAccountActivity instead. Other customer types skip the check and call applyWithdrawal
 * with an empty type. One CircleLoadingDialog is shared by every request: it is shown before each
 * call and dismissed in the callbacks, and success opens SuccessfulActivity and closes this
 * screen.
 */
package com.fenvavex.mall.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.login.SuccessfulActivity;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class DepositActivity extends BaseActivity implements View.OnClickListener{

    private TitleBar titleBar;
    private CircleLoadingDialog circleLoadingDialog;

    private LinearLayout ype_linear;
    private RelativeLayout alipay_layout,weixin_layout;
    private ImageView alipaySelect,weixinSelect;
    /**
     * The default equals ALIPAY, so pressing the button without touching either row takes the
     * Alipay branch. The UI codes "1"/"2" are not the codes sent to the server (see onClick).
     */
    private String payType="1";//1支付宝 2微信
    private static final String ALIPAY="1";
    private static final String WEIXIN="2";
    private TextView deposit_money_tv;
    private Button deposit_btn;
    /**
     * Read once from the intent and reused both for the label and for every withdrawal request.
     */
    private String money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        circleLoadingDialog=new CircleLoadingDialog(this);
        initView();
    }

    private void initView(){
        money = getIntent().getStringExtra("money");
        deposit_money_tv = findViewById(R.id.deposit_money_tv);
        deposit_btn = findViewById(R.id.deposit_btn);
        titleBar = findViewById(R.id.titleBar);
        ype_linear=findViewById(R.id.deposit_type_linear);
        alipay_layout=(RelativeLayout) findViewById(R.id.deposit_type_alipay_layout);
        weixin_layout=(RelativeLayout) findViewById(R.id.deposit_type_weixin_layout);
        alipaySelect=(ImageView)findViewById(R.id.deposit_type_alipay_select);
        weixinSelect=(ImageView)findViewById(R.id.deposit_type_weixin_select);

        alipay_layout.setOnClickListener(this);
        weixin_layout.setOnClickListener(this);
        deposit_btn.setOnClickListener(this);

        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        deposit_money_tv.setText("¥"+money);
        // Only customer type "0" sees the channel chooser. onClick repeats the same test, so for
        // other types the rows stay hidden and no account check is made.
        if("0".equals(UserDataCenter.getCustomerType(this))) {
            ype_linear.setVisibility(View.VISIBLE);
        }else{
            ype_linear.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Selecting a row only records payType and swaps the two check images. Nothing is sent
            // until the button is pressed.
            case R.id.deposit_type_alipay_layout:
                payType=ALIPAY;
                alipaySelect.setImageResource(R.mipmap.selected);
                weixinSelect.setImageResource(R.mipmap.unselect);
                break;
            case R.id.deposit_type_weixin_layout:
                payType=WEIXIN;
                alipaySelect.setImageResource(R.mipmap.unselect);
                weixinSelect.setImageResource(R.mipmap.selected);
                break;
            case R.id.deposit_btn:
                // The UI code is translated for the server: payType "2" (WEIXIN) becomes verify
                // type "0", and anything else becomes "1" (Alipay).
                if("0".equals(UserDataCenter.getCustomerType(this))){
                    //先校验账户是否完成添加
                    if(payType=="2"){
                        verifyAccount("0");
                    }else {
                        verifyAccount("1");
                    }
                }else{
                    // The empty withdrawType marks a request with no channel, used for every
                    // customer type other than "0".
                    applyWithdrawal("",money);
                }
                break;
        }
    }

    /**
     * 检查账户是否绑定
     */
    private void verifyAccount(String type){
        // The dialog is dismissed in both callbacks before any follow-up step, and each follow-up
        // shows it again if it makes a request.
        circleLoadingDialog.show();
        API.verifyAccount(type, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                circleLoadingDialog.dismiss();
                // The switch uses the captured type argument, not payType. onClick only ever
                // passes "0" or "1", so both cases are covered.
                switch (type){
                    case "0":
                        if(!response.isWeixinAccountBind()){
                            // An unbound WEIXIN account is authorised first; the withdrawal is
                            // submitted later from updateCustomerAccount's success callback.
                            sdkWxAuth();//微信
                        }else{
                            applyWithdrawal("0", money);
                        }
                        break;
                    case "1":
                        if(!response.isAlipayAccountBind()){
                            // An unbound Alipay account leaves this screen to set one up, and no
                            // withdrawal is submitted on this path.
                            startActivity(new Intent(DepositActivity.this,SetDepositAccountActivity.class));
                        }else{
                            applyWithdrawal("1", money);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String code, String message) {
                circleLoadingDialog.dismiss();
                // Errors appear as "message(code)"; for example, message "timeout" with code "408"
                // shows "timeout(408)".
                ToastUtil.showShort(DepositActivity.this, message+"("+code+")");
            }
        });
    }

    /**
     * 微信授权
     */
    private void sdkWxAuth() {
        // getPlatformInfo returns the authorised user's fields as a map. Only "unionid" and
        // "openid" are used, and a missing key gives null, which is passed on unchanged.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
                KLog.v("sdkWxAuth",""+data);
                if(data!=null){
                    String unionId = data.get("unionid");
                    String openId = data.get("openid");
                    //获取到unionid和openid就可以请求接口保存关联账户了
                    updateCustomerAccount(openId,unionId);
                }else{
                    // A completed authorisation that returned no data is reported with a toast,
                    // and nothing is sent.
                    ToastUtil.showShort(DepositActivity.this,"授权异常");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtil.showShort(DepositActivity.this,"授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.showShort(DepositActivity.this,"授权取消");
            }
        });
    }

    /**
     * 保存账户数据
     */
    private void updateCustomerAccount(String openId,String unionId){
        circleLoadingDialog.show();
        // The account type "0" matches the code verifyAccount uses for WEIXIN.
        API.updateCustomerAccount("0", openId, unionId, "", "", new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                //关联成功后提交提现申请
                applyWithdrawal("0",money);
                // The loading dialog is not dismissed on success, because applyWithdrawal shows it
                // again and dismisses it when its own request finishes. The toast appears while
                // that request is still pending.
                ToastUtil.showShort(DepositActivity.this,"账号关联成功");
            }

            @Override
            public void onFailure(String code, String message) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(DepositActivity.this, message+"("+code+")");
            }
        });
    }

    /**
     * 提现申请
     */
    private void applyWithdrawal(String withdrawType,String money) {
        circleLoadingDialog.show();
        // withdrawType is "0" or "1" after an account check, or "" for customers that skip it.
        API.applyWithdrawal(withdrawType, money,new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                circleLoadingDialog.dismiss();
                // SuccessfulActivity is given its title, button text, message and the tag
                // "DepositActivity" naming the source screen. This screen then finishes so Back
                // does not return to a form already submitted.
                SuccessfulActivity.startActionActivit(DepositActivity.this, "提现申请", "返回首页", "您的提现申请已提交,工作人员将在3个工作日内处理!", "DepositActivity");
                finish();
            }

            @Override
            public void onFailure(String code, String message) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(DepositActivity.this, message+"("+code+")");
            }
        });
    }
}
