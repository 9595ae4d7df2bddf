/*
 * Lets the user pick one of three gender options and saves the choice to the server at once. The
 * launcher passes the current gender as display text, and initView highlights the option whose
 * label matches it. Each option has two listeners, one on its row and one on its check icon; both
 * redraw the three icons and call updateMineInfo with a code of "1", "2" or "3". On success, the
 * cached user model is updated and stored, and a result intent is sent back before the screen
 * closes. On failure, a toast shows the server message and the screen stays open.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavex.dev_business.model.UserModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;

/**
 * description:修改性别
 */


public class ChangeGanderActivity extends BaseActivity {

    /**
     * Intent extra key for the starting gender. Its value is compared with the option labels'
     * text, not with the numeric codes sent to the server.
     */
    public static final String INTENT_SEX_KEY = "sex";

    private TitleBar title_address_manage;
    private ImageView check_man, check_woman,check_secrecy;
    private TextView tv_man, tv_woman,tv_secrecy;
    private LinearLayout linear_man, linear_woman,linear_secrecy;
    /**
     * Gender text from the launching intent; it is only used to choose the first highlighted
     * option.
     */
    private String sex;
    private Activity mActivity;

    /**
     * Starts the screen for a result; the caller gets back the request code passed as one. Closing
     * through the title bar's back button sets no result, so the caller sees RESULT_CANCELED.
     */
    public static void startActionActivit(Activity activity, String sex, int one) {
        Intent intent = new Intent(activity, ChangeGanderActivity.class);
        intent.putExtra(INTENT_SEX_KEY,sex);
        activity.startActivityForResult(intent,one);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gander);
        mActivity = this;
        // Must run before initView, because initView reads sex to set the first highlight.
        getIntentData();
        initView();
        initListener();
    }


    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    private void getIntentData() {
        if (getIntent() == null) {
            return;
        }
        sex = getIntent().getStringExtra(INTENT_SEX_KEY);
    }

    private void initView() {
        check_man = findViewById(R.id.check_man);

        check_woman = findViewById(R.id.check_woman);

        check_secrecy = findViewById(R.id.check_secrey);

        tv_man = findViewById(R.id.tv_man);

        tv_woman = findViewById(R.id.tv_woman);

        tv_secrecy=findViewById(R.id.tv_secrey);

        linear_man = findViewById(R.id.line_man);

        linear_woman = findViewById(R.id.line_woman);

        linear_secrecy = findViewById(R.id.line_secrey);

        title_address_manage = findViewById(R.id.title_address_manage);

        // OnNoDoubleClickListener is used so that repeated taps do not call finish more than once.
        title_address_manage.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // Only the matching indicator is set to selected; the others keep their layout default. If
        // sex is null or matches no label, for example a code like "1", nothing is highlighted.
        if(tv_man.getText().toString().equals(sex)){
            check_man.setBackground(getResources().getDrawable(R.mipmap.selected));
        }else if(tv_woman.getText().toString().equals(sex)){
            check_woman.setBackground(getResources().getDrawable(R.mipmap.selected));
        }else if(tv_secrecy.getText().toString().equals(sex)){
            check_secrecy.setBackground(getResources().getDrawable(R.mipmap.selected));
        }
    }

    private void initListener() {

        // Each row and its check icon do the same thing: mark one icon selected, mark the other
        // two unselected, and send the update at once, with no confirm step. The man option sends
        // "1", woman "2" and secrecy "3".
        linear_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_man.setBackground(getResources().getDrawable(R.mipmap.selected));
                check_woman.setBackground(getResources().getDrawable(R.mipmap.unselect));
                check_secrecy.setBackground(getResources().getDrawable(R.mipmap.unselect));
                updateMineInfo("1");
            }
        });


        // This duplicates the row listener so that a tap on the icon alone also counts.
        check_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_man.setBackground(getResources().getDrawable(R.mipmap.selected));
                check_woman.setBackground(getResources().getDrawable(R.mipmap.unselect));
                check_secrecy.setBackground(getResources().getDrawable(R.mipmap.unselect));
                updateMineInfo("1");
            }
        });

        check_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_man.setBackground(getResources().getDrawable(R.mipmap.unselect));
                check_woman.setBackground(getResources().getDrawable(R.mipmap.selected));
                check_secrecy.setBackground(getResources().getDrawable(R.mipmap.unselect));

                updateMineInfo("2");
            }
        });

        linear_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_man.setBackground(getResources().getDrawable(R.mipmap.unselect));
                check_woman.setBackground(getResources().getDrawable(R.mipmap.selected));
                check_secrecy.setBackground(getResources().getDrawable(R.mipmap.unselect));

                updateMineInfo("2");
            }
        });
        check_secrecy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_man.setBackground(getResources().getDrawable(R.mipmap.unselect));
                check_woman.setBackground(getResources().getDrawable(R.mipmap.unselect));
                check_secrecy.setBackground(getResources().getDrawable(R.mipmap.selected));

                updateMineInfo("3");
            }
        });
        linear_secrecy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_man.setBackground(getResources().getDrawable(R.mipmap.unselect));
                check_woman.setBackground(getResources().getDrawable(R.mipmap.unselect));
                check_secrecy.setBackground(getResources().getDrawable(R.mipmap.selected));

                updateMineInfo("3");

            }
        });
    }

    /**
     * 上传修改结果到服务器
     */
    private void updateMineInfo(final String sex) {
        // The loading view stays up until one of the callback branches calls hideLoading.
        showLoading(false);
        // Only the gender argument is non-null, so only gender is submitted in this call.
        API.updateCustomerInfo(null, sex, null, new CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                // The locally cached model is patched rather than reloaded from the server, so the
                // rest of the app sees the new gender without another request.
                UserModel userModel = UserDataCenter.getUserModel(mActivity);
                if (sex != null && userModel != null) {
                    userModel.setSex(sex);
                }
                if (userModel != null) {
                    // The model is written back under the "userModel" key, so the change persists
                    // after this screen closes.
                    QWStorage.setObjectValue(mActivity,"userModel",userModel);
                }

                ToastUtil.showShort(mActivity, "修改成功");
              Intent intent = new Intent(ChangeGanderActivity.this, MineInfoActivity.class);
              // The code sent to the server, such as "2", goes through BigDecimalUtils.getSex
              // before it is returned under the same "sex" key the launcher uses.
              intent.putExtra("sex", BigDecimalUtils.getSex(sex));
              // Only the extras matter to the caller's onActivityResult; the MineInfoActivity
              // component on the intent is not used to start anything.
              ChangeGanderActivity.this.setResult(RESULT_OK, intent);
              ChangeGanderActivity.this.finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                // Nothing is rolled back here, so the icon the user tapped stays highlighted even
                // though the server rejected it.
                hideLoading();
                ToastUtil.showShort(mActivity, msg+"("+code+")");
            }
        });
    }

}
