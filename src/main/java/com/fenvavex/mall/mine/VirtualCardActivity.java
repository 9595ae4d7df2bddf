/*
 * Shows the user's virtual cards on two tabs, "可用" and "不可用", each backed by a VirtualCardFragment
 * created for state "1" or "2". initData builds the static stateList and creates one fragment and
 * one tab entity per entry, in the same order. It then links the tab layout and the ViewPager with
 * listeners, so selecting either one moves the other. The starting tab comes from the "tabSelect"
 * intent extra that startActionActivit sets. Other code can map a state string to a tab index with
 * getStatePosition and ask a tab's fragment to reload through refreFragment.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvavex.dev_business.model.mine.OrderListState;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.utils.model.TabEntityModel;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Attribute 我的虚拟卡界面
 */
public class VirtualCardActivity extends BaseActivity {

    private Activity mActivity;

    /**
     * logic data
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<VirtualCardFragment> mFragments = new ArrayList<>();

    /**
     * Index of the tab to open; it is 0 when the extra is absent.
     */
    private int tabSelect;

    /**
     * data
     */
    public static List<OrderListState> stateList;

    /**
     * 控件
     */
    private LinearLayout ll_virtual_card;
    private CommonTabLayout ct_virtual_card;
    private ViewPager vp_virtual_card;


    /**
     * Callers pass an index into stateList, for example 1 to open the second tab.
     */
    public static void startActionActivit(Context context,int tabSelect){
        Intent intent = new Intent(context,VirtualCardActivity.class);
        intent.putExtra("tabSelect",tabSelect);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_card);

        mActivity = this;

        initView();
        initListener();
        initData();

    }

    private void initView() {

        ll_virtual_card = findViewById(R.id.ll_virtual_card);
        ct_virtual_card = findViewById(R.id.ct_virtual_card);
        vp_virtual_card = findViewById(R.id.vp_virtual_card);
    }

    private void initListener() {
        // Tapping this layout closes the screen.
        ll_virtual_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {

        tabSelect = getIntent().getIntExtra("tabSelect", 0);

        // stateList is static and replaced on every onCreate, so getStatePosition and the adapter
        // titles read whichever list was built last.
        stateList = new ArrayList<>();
        stateList.add(new OrderListState("可用", "1"));
        stateList.add(new OrderListState("不可用", "2"));

        // mFragments and mTabEntities are filled in stateList order, so index i means the same
        // state in the list, the tab layout and the pager.
        for (int i = 0; i < stateList.size(); i++) {
            mFragments.add(VirtualCardFragment.getInstance(stateList.get(i).getState()));
            mTabEntities.add(new TabEntityModel(stateList.get(i).getTitle(), 0, 0));
        }

        /**
         * 生成ViewPager
         */
        vp_virtual_card.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        /**
         * 生成Tab
         */
        ct_virtual_card.setTabData(mTabEntities);
        ct_virtual_card.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_virtual_card.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vp_virtual_card.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ct_virtual_card.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Set after both listeners are attached, so onPageSelected moves the tab indicator to the
        // same index whenever it differs from the current page.
        vp_virtual_card.setCurrentItem(tabSelect);
    }

    /**
     * Serves pages from mFragments by index; titles come from stateList, which is in the same
     * order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter{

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
            mFragments.set(position, (VirtualCardFragment) fragment);
            return fragment;
        }
    }


    /*********************************************************数据刷新********************************************************************/

    /**
     * 刷新数据
     */
    public void refreFragment(int position) {
        // Reaches the fragment the pager actually holds, because instantiateItem replaces entries
        // in mFragments; position must be 0 or 1.
        mFragments.get(position).refreFragment();
    }


    /**
     * 获得状态的位置
     */
    public static int getStatePosition(String state) {
        // Returns the index of the first entry whose state equals the argument, so "2" gives 1; an
        // unknown state gives 0, the first tab.
        for (int i = 0; i < stateList.size(); i++) {
            if (state.equals(stateList.get(i).getState())) {
                return i;
            }
        }
        return 0;
    }
}
