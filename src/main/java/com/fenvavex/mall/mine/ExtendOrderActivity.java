/*
 * Hosts a pager of order-list fragments, one per title in mTitles, for the order set named by the
 * "order_uuid" extra. initData builds the fragments and the tab entries from the same array, so
 * tab i, page i and fragment i match. Tab clicks move the pager and page swipes move the tab bar,
 * and the "tabSelect" extra picks the starting page. Fragments ask the activity to refresh other
 * pages by position through refreFragment, which reaches the live instance kept in mFragments.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.utils.model.TabEntityModel;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class ExtendOrderActivity extends BaseActivity {

    private TitleBar tb_extend_order_activity;

    private CommonTabLayout ct_extend_order_activity;

    private ViewPager vp_extend_order_activity;

    private int tabSelect;
    private String mPopularizeUuid;


    /**
     * Tab labels that also serve as keys: each fragment maps its title to a request type code, so
     * these strings must match the cases in ExtendOrderListFragment.initData.
     */
    public static final String STRING_ALLORDER = "全部";
    public static final String STRING_UNPAY = "待付款";
    public static final String STRING_UNSENED = "待发货";
    public static final String STRING_UNRECEIVE = "待收货";
    public static final String STRING_SUCCEED = "交易成功";
    public static final String STRING_REFUNDED = "已退款";


    /**
     * Five tabs in this order. STRING_SUCCEED is not in this array, so it gets no tab and
     * getTitlePosition returns -1 for it.
     */
    public static final String[] mTitles = {
            STRING_ALLORDER, STRING_UNPAY,
            STRING_UNSENED, STRING_UNRECEIVE, STRING_REFUNDED
    };


    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Indexed by tab position; instantiateItem overwrites entries with the instances the pager
     * actually uses.
     */
    private ArrayList<ExtendOrderListFragment> mFragments = new ArrayList<>();

    /**
     * tabSelect is the starting page index; ViewPager.setCurrentItem clamps values outside 0..4 to
     * the nearest page.
     */
    public static void startActionActivit(Context context, int tabSelect, String popularizeUuid) {
        Intent mIntent = new Intent(context, ExtendOrderActivity.class);
        mIntent.putExtra("tabSelect", tabSelect);
        mIntent.putExtra("order_uuid", popularizeUuid);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extend_order);
        initView();
        initData();
    }

    private void initView() {
        tb_extend_order_activity = (TitleBar) findViewById(R.id.tb_extend_order_activity);
        tb_extend_order_activity.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        ct_extend_order_activity = (CommonTabLayout) findViewById(R.id.ct_extend_order_activity);
        vp_extend_order_activity = (ViewPager) findViewById(R.id.vp_extend_order_activity);
    }

    private void initData() {

        Intent intent = getIntent();
        if (intent != null) {

            // 获取订单tab位置
            tabSelect = intent.getIntExtra("tabSelect", 0);
            // An absent extra leaves mPopularizeUuid null, and every fragment then receives null.
            mPopularizeUuid = getIntent().getStringExtra("order_uuid");

            for (String mTitle : mTitles) {
                mFragments.add(ExtendOrderListFragment.getInstance(mTitle, mPopularizeUuid));
            }

            for (int i = 0; i < mTitles.length; i++) {

                mTabEntities.add(new TabEntityModel(mTitles[i], 0, 0));

            }

            MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());

            vp_extend_order_activity.setAdapter(mAdapter);
            // The page listener is added before the setCurrentItem call at the end, so a start
            // position other than 0 reaches the tab bar through onPageSelected.
            ct_extend_order_activity.setTabData(mTabEntities);
            ct_extend_order_activity.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    vp_extend_order_activity.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            vp_extend_order_activity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    ct_extend_order_activity.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


            vp_extend_order_activity.setCurrentItem(tabSelect);

        } else {
            // With no intent, nothing is built and the screen closes.
            finish();
        }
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter can return a fragment restored by the FragmentManager without
            // calling getItem. Storing it back keeps mFragments pointing at the fragment on
            // screen, which refreFragment relies on.
            ExtendOrderListFragment fragment = (ExtendOrderListFragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }
    }


    /**
     * 刷新fragment
     */
    public void refreFragment(int position) {
        // position must be a valid index in mFragments; the target fragment then runs its
        // pull-to-refresh flow.
        mFragments.get(position).refreFragment();
    }


    /**
     * 根据订单类型，获取tab位置
     *
     * @param status
     * @return 返回tab位置
     */
    public static int getTitlePosition(String status) {
        // Returns the index of the tab whose title equals status, or -1 when none does; for
        // example "待发货" returns 2. A null status throws NullPointerException from equals.
        for (int i = 0; i < mTitles.length; i++) {
            if (status.equals(mTitles[i])) {
                return i;
            }
        }
        return -1;
    }

}
