/*
 * Opens a page that shows a title bar above one HomeFragment_v2. Callers start it through
 * startActionActivity, which puts the title and page uuid into the intent. initData then reads the
 * title and wires the back button to finish(). It reuses a HomeFragment_v2 that the fragment
 * manager already holds in fl_diy_page (for example after recreation). Otherwise it adds a new one
 * whose arguments are all of the intent extras.
 */
package com.fenvavex.mall.homeV2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;

public class DiyPageActivity extends BaseMvpActivity {
    private TitleBar mTitleBar;

    private HomeFragment_v2 pageFragment;

    public static final String PAGE_TITLE = "page_title";

    public static final String PAGE_UUID = "page_uuid";

    private FragmentManager fMgr;

    /**
     * 标题
     */
    private String title = "";

    /**
     * Both values travel as intent extras under PAGE_TITLE and PAGE_UUID, which the fragment later
     * receives through its arguments.
     */
    public static void startActionActivity(Context context,
                                           String title,String pageUuid) {
        Intent intent = new Intent(context, DiyPageActivity.class);
        intent.putExtra(PAGE_TITLE, title);
        intent.putExtra(PAGE_UUID, pageUuid);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_diy_page;
    }

    @Override
    public void initData() {
        // The title must be read before setTitle below. initView must run before mTitleBar is
        // used, or mTitleBar is still null.
        getIntentData();
        initView();
        mTitleBar.setTitle(title);
        fMgr = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager restores the old fragment into
        // this container. Adding another one here would stack two pages.
        if (fMgr.findFragmentById(R.id.fl_diy_page) instanceof HomeFragment_v2) {
            pageFragment = (HomeFragment_v2) fMgr.findFragmentById(R.id.fl_diy_page);
            return;
        }
        pageFragment = new HomeFragment_v2("频道页");
        // The whole extras bundle is forwarded, so the fragment can read PAGE_UUID (and
        // PAGE_TITLE) from its arguments.
        pageFragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = fMgr.beginTransaction();
        transaction.add(R.id.fl_diy_page, pageFragment);
        // The add is committed even if the activity's state has already been saved. In that case
        // the transaction is not part of the saved state.
        transaction.commitAllowingStateLoss();
    }

    private void getIntentData() {
        // getStringExtra returns null when the extra is absent, so title may be null here.
        title = getIntent().getStringExtra(PAGE_TITLE);
    }

    private void initView() {
        mTitleBar = findViewById(R.id.tb_diy_page);
        mTitleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }
}
