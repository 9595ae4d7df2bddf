/*
 * Loads one content item by the uuid passed in the intent and fills the title, date, HTML body and
 * image views. onCreate runs initView, initData and getData in that order, so the views and the
 * uuid exist before the request. A file name that starts with "http:" is loaded as given, and any
 * other non-null name is appended to the file-server image path. A failed request leaves the views
 * with their layout defaults.
 */
package com.fenvavex.mall.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvavex.dev_business.model.home.GetCompanyContentRespon;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;

/**
 * 公司新闻详情
 */
public class NewDetailActivity extends BaseActivity {

    /**
     * Kept for reference but not read again in this class.
     */
    private Activity mActivity;
    /**公司流水号**/
    private String companyContentUuid;
    /**标题**/
    private TextView title;
    /**日期**/
    private TextView date;
    /**内容**/
    private TextView content;
    /**
     * Filled only when the content has a non-null file name.
     */
    private ImageView icon;

    /**
     * Intent extra key, shared by startActionActivit and initData.
     */
    public static final String COMPANY_CONTENT_UUID= "companyContentUuid";

    private TitleBar titleBar;

    /**
     * The uuid is the only input; all other content is fetched.
     */
    public static void startActionActivit(Context activity, String companyContentUuid){
        Intent intent = new Intent(activity, NewDetailActivity.class);
        intent.putExtra(COMPANY_CONTENT_UUID,companyContentUuid);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_detail);

        mActivity = this;

        // getData reads companyContentUuid, so initData must run before it, and initView must run
        // first so the callback has views to fill.
        initView();
        initData();
        getData();
    }

    private void getData() {
        API.getCompanyContent(companyContentUuid, new CommonCallback<GetCompanyContentRespon>() {
            @Override
            public void onSuccess(GetCompanyContentRespon result) {
                if(result != null && result.getAppContent() != null){
                    // Each text field goes through StringUtils.stringIsNullto before display, so
                    // the TextViews are never given the raw nullable value.
                    title.setText(StringUtils.stringIsNullto(result.getAppContent().getContentTitle()));
                    date.setText(StringUtils.stringIsNullto(result.getAppContent().getCreateTime()));
                    // Html.fromHtml renders the introduction's markup as styled text instead of
                    // showing the tags.
                    content.setText(Html.fromHtml(StringUtils.stringIsNullto(result.getAppContent().getIntroduction())));

                    // The check is the exact prefix "http:", so a name that begins "https:" does
                    // not match and goes to the prefix branch.
                    if(result.getAppContent().getFileName() != null && result.getAppContent().getFileName().startsWith("http:")){
                        QWImageLoader.getInstance().displayPlaceImage(result.getAppContent().getFileName(), R.mipmap.def_palceholder, icon);
                    } else if(result.getAppContent().getFileName() != null){
                        // A bare file name is appended to the file-server image path, e.g. "a.png"
                        // becomes that path plus "a.png".
                        String fileName = "https://mall.example/app/fileserver/image/"+result.getAppContent().getFileName();
                        QWImageLoader.getInstance().displayPlaceImage(fileName, R.mipmap.def_palceholder, icon);
                    }
                }
            }
            // Failures are ignored: no error view or toast, and the placeholders stay as laid out.
            @Override
            public void onFailure(String errCode, String errMessage) {
            }
        });
    }

    private void initData() {
        // If the extra is absent, companyContentUuid stays null and is still passed to getData.
        if(getIntent() != null){
            companyContentUuid = getIntent().getStringExtra(COMPANY_CONTENT_UUID);
        }

    }

    private void initView() {
        title = findViewById(R.id.tv_new_detail_title);
        date = findViewById(R.id.tv_new_detail_date);
        content = findViewById(R.id.tv_new_detail_content);
        icon = findViewById(R.id.iv_new_detail_icon);
        titleBar = findViewById(R.id.titleBar);
        // The no-double-click listener stops repeated taps from calling finish() more than once.
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }


}
