/*
 * Result screen built entirely from intent extras set by startActionActivit: title, button label,
 * remark text and an activityType that decides where leaving leads. The button and the back key
 * both call goback. For the two listed types it posts a home-tag PublicEvent and reopens
 * MainActivity on the mine tab; for any other type it just finishes. The title bar's left icon
 * always only finishes.
 */
package com.fenvavex.mall.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew;
import com.fenvavex.mall.mine.MineFragment;

import org.greenrobot.eventbus.EventBus;

public class SuccessfulActivity extends BaseActivity {

    private TitleBar successful_titlebar;
    private TextView successful_tv;
    private Button successful_btn;
    private String titlebar_str;
    private String btn_str;
    private String remake_str;
    private String activityType;

    /**
     * The extra keys written here must match the ones initView reads back.
     */
    public static void startActionActivit(Context context, String titlebar, String btn, String remake, String activityType) {
        Intent intent = new Intent(context, SuccessfulActivity.class);
        intent.putExtra("titlebar", titlebar);
        intent.putExtra("btn_str", btn);
        intent.putExtra("remake_str", remake);
        intent.putExtra("activityType", activityType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful);
        initView();
    }

    private void initView() {
        // A missing extra reads as null and is passed on to setText and setTitle as is.
        titlebar_str = getIntent().getStringExtra("titlebar");
        btn_str = getIntent().getStringExtra("btn_str");
        remake_str = getIntent().getStringExtra("remake_str");
        activityType = getIntent().getStringExtra("activityType");
        successful_titlebar = findViewById(R.id.successful_titlebar);
        successful_tv = findViewById(R.id.successful_tv);
        successful_btn = findViewById(R.id.successful_btn);
        successful_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goback();
            }
        });
        successful_tv.setText(remake_str);
        successful_btn.setText(btn_str);
        successful_titlebar.setTitle(titlebar_str);
        successful_titlebar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes the activity. goback still runs afterwards, so the listed
        // types still post the event and start MainActivity.
        super.onBackPressed();
        goback();
    }

    private void goback() {
        // String equality on the constant side means a null activityType falls to the plain
        // finish.
        if ("MovingServiceActivity_A".equals(activityType) || "DepositActivity".equals(activityType)) {
            EventBus.getDefault().post(new PublicEvent(com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew.TAG));
            Intent intent = new Intent(SuccessfulActivity.this, MainActivity.class);
            intent.putExtra("tag", MineFragment.TAG);
            // CLEAR_TOP removes the activities above an existing MainActivity in the task instead
            // of stacking another copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }
}
