/*
 * Shows the user's orders as a tab strip over a ViewPager, with one list fragment per order state
 * and a search box that filters the list on the current tab. onCreate reads an optional
 * "orderState" extra first, then initView wires the search box, dimmed background and title bar,
 * and initData picks a state list from the "title" extra, builds one fragment and one tab per
 * state and keeps tab strip, pager and curPosition in step. The static stateList is replaced by
 * each instance's initData, and the pager adapter and getStatePosition both read it. When the
 * public payTypeFragment is non-null and visible, hideFragment removes it on a background tap, on
 * onStop or on the Back key.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.fenvavex.dev_business.model.mine.OrderListState;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.utils.OrderListDataCenter;
import com.fenvavex.mall.utils.model.TabEntityModel;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    private TitleBar tb_my_order_activity;
    private CommonTabLayout ct_my_order_activity;
    private ViewPager vp_my_order_activity;
    /**
     * Static, so it holds the list chosen by the most recently created instance; indexes into it
     * match indexes into mFragments and mTabEntities.
     */
    public static List<OrderListState> stateList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<MyOrderListFragment> mFragments = new ArrayList<>();
    private String orderTitle;
    private int tabSelect;
    public FrameLayout backLayout;
    public PayTypeFragment payTypeFragment;
    private String orderState;

    private ImageView mIvDel;
    private FrameLayout mFlOrderSearch;
    private EditText mEtOrderSearch;
    private Button mBtnSearch;
    /**
     * Index of the page on screen, written by both the tab and the page listeners and read by
     * searchOrserData; it stays 0 until a selection changes.
     */
    private int curPosition;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; the "title" and
     * "tabSelect" extras are read by initData.
     */
    public static void startActionActivit(Context context, String title, int tabSelect) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("tabSelect", tabSelect);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEventBus(this);
        setContentView(R.layout.activity_my_order);
        mActivity = this;
        // Must run before initData, which checks orderState to decide the starting tab.
        pushTrack(getIntent());
        initView();
        initData();
    }

    // 读取启动参数中的订单状态
    private void pushTrack(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            orderState = extras.getString("orderState");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Refreshes the chosen page and its neighbours. Examples with five states: tab 0 refreshes
        // 0 and 1, tab 4 refreshes 4 and 3, tab 2 refreshes 1, 2 and 3. tabSelect must lie in
        // 0..size-1 and at least two states must exist, or get throws IndexOutOfBoundsException.
        tabSelect = intent.getIntExtra("tabSelect", 0);
        vp_my_order_activity.setCurrentItem(tabSelect);
        mFragments.get(tabSelect).refreFragment();
        if (tabSelect == 0) {
            mFragments.get(1).refreFragment();
        } else if (tabSelect == stateList.size() - 1) {
            mFragments.get(stateList.size() - 2).refreFragment();
        } else {
            mFragments.get(tabSelect - 1).refreFragment();
            mFragments.get(tabSelect + 1).refreFragment();
        }
    }

    private void initView() {
        tb_my_order_activity = findViewById(R.id.tb_my_order_activity);
        ct_my_order_activity = findViewById(R.id.ct_my_order_activity);
        vp_my_order_activity = findViewById(R.id.vp_my_order_activity);
        backLayout = findViewById(R.id.black_background);
        mIvDel = findViewById(R.id.iv_del);
        mFlOrderSearch = findViewById(R.id.fl_order_search);
        mEtOrderSearch = findViewById(R.id.et_order_search);
        mBtnSearch = findViewById(R.id.btn_search_order);

        mBtnSearch.setOnClickListener(v -> {
            searchOrserData();
        });

        // Enter runs the search and consumes the key so the EditText does not handle it.
        mEtOrderSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                searchOrserData();
                return true;
            }
            return false;
        });

        mEtOrderSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();

                // The delete icon is visible only while the box holds text.
                if (!TextUtils.isEmpty(content) && content.length() > 0) {
                    mIvDel.setVisibility(View.VISIBLE);
                } else {
                    mIvDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mIvDel.setOnClickListener(v -> {
            // Setting empty text fires onTextChanged, which hides the icon; it does not rerun the
            // search.
            mEtOrderSearch.setText("");
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the dimmed background closes the payment fragment only when it is
                // showing.
                if (payTypeFragment != null) {
                    if (payTypeFragment.isVisible()) {
                        hideFragment();
                    }
                }
            }
        });

        tb_my_order_activity.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    /**
     * The text, which may be empty, becomes the current fragment's criterion; that fragment is
     * refreshed and tab and pager are re-pointed at curPosition.
     */
    private void searchOrserData() {
        String search_order_str = mEtOrderSearch.getText().toString();

        mFragments.get(curPosition).setSearchCriteria(search_order_str);
        refreFragment(curPosition);
        ct_my_order_activity.setCurrentTab(curPosition);
        vp_my_order_activity.setCurrentItem(curPosition);
    }

    public EditText getmEtOrderSearch(){
        return  mEtOrderSearch;
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderTitle = intent.getStringExtra("title");
            // A non-empty orderState forces tab 4, so the chosen list needs at least five states
            // for the pager to land there.
            if (!TextUtils.isEmpty(orderState)) {
                tabSelect = 4;
            } else {
                tabSelect = intent.getIntExtra("tabSelect", 0);
            }
            if ("我的订单".equals(orderTitle)) {
                stateList = OrderListDataCenter.getMyOrderList();
            } else if ("租赁订单".equals(orderTitle)) {
                stateList = OrderListDataCenter.getMyOrderList();
            } else if ("延保订单".equals(orderTitle)) {
                stateList = OrderListDataCenter.getVirtualList();
            } else if ("虚拟订单".equals(orderTitle)) {
                stateList = OrderListDataCenter.getVirtualList();
            } else if ("我的拼团".equals(orderTitle)) {
                stateList = OrderListDataCenter.getGrouponList();
            } else {
                orderTitle = "我的订单";
                stateList = OrderListDataCenter.getMyOrderList();
            }

            // Fragment i, tab i and state i stay aligned; every later index lookup depends on
            // this.
            for (int i = 0; i < stateList.size(); i++) {
                mFragments.add(MyOrderListFragment.getInstance(orderTitle, stateList.get(i).getState()));
                mTabEntities.add(new TabEntityModel(stateList.get(i).getTitle(), 0, 0));
            }

            vp_my_order_activity.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
            ct_my_order_activity.setTabData(mTabEntities);
            ct_my_order_activity.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Switching tabs clears the search text; the fragment's stored criterion is
                    // left as it is.
                    mEtOrderSearch.setText("");
                    curPosition = position;

                    // Moving the pager here fires onPageSelected, which sets the same tab again.
                    vp_my_order_activity.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            vp_my_order_activity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    mEtOrderSearch.setText("");
                    // Swiping keeps curPosition and the tab strip in step with the pager.
                    curPosition = position;
                    ct_my_order_activity.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The page listener is attached before this call, so a tabSelect other than 0 goes
            // through onPageSelected and updates curPosition.
            vp_my_order_activity.setCurrentItem(tabSelect);
        } else {
            // Runs only when the activity has no Intent: it shows a toast and closes.
            ToastUtil.showShort(mActivity, "数据异常，已回至本页");
            finish();
        }
    }

    public void refreFragment(int position) {
        mFragments.get(position).refreFragment();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stateList.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The manager may hand back an existing instance, so keep mFragments pointing at it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The cast requires every page in the adapter to be a MyOrderListFragment.
            mFragments.set(position, (MyOrderListFragment) fragment);
            return fragment;
        }

    }

    /**
     * Linear search of the shared list; an unmatched state returns 0, and a null state throws
     * NullPointerException. Example: states a, b, c and "c" gives 2.
     */
    public static int getStatePosition(String state) {
        for (int i = 0; i < stateList.size(); i++) {
            if (state.equals(stateList.get(i).getState())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes a visible payment fragment when the activity leaves the screen, so it is gone on
        // return.
        if (payTypeFragment != null) {
            if (payTypeFragment.isVisible()) {
                hideFragment();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes a visible payment fragment and consumes the key; otherwise it opens
        // MainActivity with the MineFragment tag and finishes this activity before falling through
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (payTypeFragment != null) {
                if (payTypeFragment.isVisible()) {
                    hideFragment();
                    return true;
                }
            }
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tag", MineFragment.TAG);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void hideFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        // commitAllowingStateLoss lets this run from onStop, after state may already be saved.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).remove(payTypeFragment).commitAllowingStateLoss();
        backLayout.setVisibility(View.GONE);
        // Nulling the field makes later visibility checks skip hideFragment; callers must ensure
        // it is non-null before calling.
        payTypeFragment = null;
    }
}
