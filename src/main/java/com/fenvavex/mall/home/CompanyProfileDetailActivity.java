/*
 * Shows the detailed company introduction for one content id: a header image and an HTML body.
 * startActionActivit puts the id into the intent under COMPANYCONTENTUUID, and initData reads it
 * back and requests the profile. The callback switches the status layout between content, empty
 * and error.
 */
package com.fenvavex.mall.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fenvavex.dev_business.model.home.CompanyProfileDataResponse;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.HTMLView;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;

public class CompanyProfileDetailActivity extends BaseActivity {

    private StatusLayout statuslayout;
    private ImageView headImage;
    private HTMLView content;
    private TitleBar titleBar;
    private Activity mActivity;
    public static final String COMPANYCONTENTUUID="companyContentUuid";
    private String companyContentUuid;
    /**
     * Every caller should launch this screen through this method, so that the id is stored under
     * the key initData reads.
     */
    public static void startActionActivit(Context context, String companyContentUuid){
        Intent intent=new Intent(context,CompanyProfileDetailActivity.class);
        intent.putExtra(COMPANYCONTENTUUID,companyContentUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_profile_detail);
        mActivity=this;
        initView();
        initData();
    }
    private void initData() {
        // With no intent, the screen shows a fixed error text and sends no request.
        if (getIntent()!=null){
            companyContentUuid = getIntent().getStringExtra(COMPANYCONTENTUUID);
            statuslayout.showLoading();
            getCompanyProfile(companyContentUuid);
        }else{
            statuslayout.setErrorText("数据异常");
            statuslayout.showError();
        }
    }
    private void initView() {
        headImage = findViewById(R.id.iv_activity_company_profile_detail_headImage);
        content = findViewById(R.id.tv_activity_company_profile_detail_content);
        statuslayout=findViewById(R.id.statuslayout_activity_company_profile_detail);
        titleBar=findViewById(R.id.titleBar);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // The retry text is hidden and no retry listener is set, so an error here stays on screen.
        statuslayout.isShowRetryText(false);
    }
    private void getCompanyProfile(String companyContentUuid) {
        API.getCompanyProfile(companyContentUuid, new CommonCallback<CompanyProfileDataResponse>() {
            @Override
            public void onSuccess(CompanyProfileDataResponse companyProfileDataResponse) {
                // A missing company object shows the empty state and leaves the image and text
                // unset.
                if (!StringUtils.isEmpty(companyProfileDataResponse.getAppCompanyDTO())) {
                    statuslayout.showContent();
                    // The bundled top drawable is passed as the placeholder image for the header.
                    QWImageLoader.getInstance().displayPlaceImage(companyProfileDataResponse.getAppCompanyDTO().getCompanyContentImage(), R.drawable.icon_company_profile_top, headImage);
                    content.setText(companyProfileDataResponse.getAppCompanyDTO().getIntroduction());
                }else{
                    statuslayout.showEmpty();
                }
            }
            @Override
            public void onFailure(String code, String msg) {
                // The error shows the message followed by the code in brackets, for example "not
                // found(404)".
                statuslayout.setErrorText(msg + "(" + code + ")");
                statuslayout.showError();
            }
        });
    }
}
