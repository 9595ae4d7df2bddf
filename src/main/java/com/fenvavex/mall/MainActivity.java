/*
 * Hosts the app's main screen: a pager holds the home, category, message, cart and mine fragments
 * at indices 0 to 4, and five bottom tab layouts are kept highlighted in step with it.
 * initListener binds the views and click handlers, and initData runs two integrity checks, builds
 * the pager, routes the launching intent and starts a version check. Launch links, "tag" extras,
 * EventBus events and back presses all change pages through setSelected or setSelectedByTag. The
 * message and cart tabs need a login, otherwise LoginActivity opens and the pager falls back to
 * category or home. Cart and message badge counts are drawn by setCartCustome, and the message
 * count is also shared through the static msgCount.
 */
package com.fenvavex.mall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.fenvavex.dev_business.model.UpdateVersionModel;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.CustomViewPager;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseApplication;
import com.fenvavex.mall.cart2.ui.fragment.CartFragmentNew;
import com.fenvavex.mall.category.CategoryFragment;
import com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew;
import com.fenvavex.mall.login.LoginActivity;
import com.fenvavex.mall.message.ui.fragment.MessageFragment;
import com.fenvavex.mall.mine.MineFragment;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.utils.ActManager;
import com.fenvavex.mall.utils.UpdateService;
import com.fenvavex.mall.utils.UpdateVersion;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.MessageDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseMvpActivity {

    private CustomViewPager viewPager;
    private RelativeLayout llHome;
    private RelativeLayout llCategory;
    private RelativeLayout llMessage;
    private RelativeLayout llCard;
    private RelativeLayout llMine;

    private CartFragmentNew cartFragmentNew;
    private HomeFragmentNew homeFragmentNew;
    private CategoryFragment categoryFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;

    private ArrayList<Fragment> mFragments;
    private Activity mActivity;
    private TextView cart_top_num;
    private TextView msg_top_num;
    /**
     * Last tab the user opened directly by a click (home, category or mine); checkLogin falls back
     * to it when a login is required. Only the click listener writes it, so links, events and back
     * presses leave it as it was.
     */
    private String curCheckedTag = HomeFragmentNew.TAG;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    public void initListener() {
        initView();
        llHome.setOnClickListener(mOnClickListener);
        llCategory.setOnClickListener(mOnClickListener);
        llMessage.setOnClickListener(mOnClickListener);
        llCard.setOnClickListener(mOnClickListener);
        llMine.setOnClickListener(mOnClickListener);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public void initData() {
        // If the Application class check or the package manager proxy check fails, the app is
        // asked to exit with code 1.
        if (!checkApplication() || !checkPMProxy()) {
            ActManager.Instance().exitApp(1);
        }
        if (BaseApplication.isAppInForeground()) {
            UserDataCenter.setFloatIconCloseFlag(this, "");
        }
        closeAndroidPDialog();

        mActivity = this;
        initEventBus(this);
        initViewPager();
        // Routes the launching intent to a tab; onNewIntent reuses the same routing for intents
        // delivered to an existing instance.
        initData(getIntent());
        initUpdate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData(intent);
    }

    /**
     * 初始化 viewPage 及 各个 Fragment
     */
    private void initViewPager() {
        // The order of insertion fixes the page indices used throughout this class: 0 home, 1
        // category, 2 message, 3 cart, 4 mine.
        mFragments = new ArrayList<>();
        homeFragmentNew = new HomeFragmentNew("首页");
        categoryFragment = new CategoryFragment();
        messageFragment = new MessageFragment();
        cartFragmentNew = new CartFragmentNew();
        mineFragment = new MineFragment();
        mFragments.add(homeFragmentNew);
        mFragments.add(categoryFragment);
        mFragments.add(messageFragment);
        mFragments.add(cartFragmentNew);
        mFragments.add(mineFragment);
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With a limit of 3 on each side, all five pages stay attached once the current item is 1
        // or higher; from index 0, only indices 1 to 3 are kept.
        viewPager.setOffscreenPageLimit(3);
    }


    /**
     * 通过反射关闭 Android P 的隐藏 API 警告弹窗
     */
    private void closeAndroidPDialog() {
        try {
            // This block only looks up the constructor and makes it accessible without invoking
            // it; any failure is printed and ignored.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Sets the mHiddenApiWarningShown field of the current ActivityThread to true; any
            // reflection failure is printed and the activity carries on.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据链接或 tag，跳转到应用内的相对应界面
     */
    private void initData(Intent intent) {
        if (intent != null) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                if (uri != null) {
                    String path = uri.getPath();
                    // Matches substrings of the URI path in this order; a path that names none of
                    // the five pages leaves the current tab unchanged.
                    if (path.contains("index.html")) {
                        setSelected(llHome, 0);
                    } else if (path.contains("categories.html")) {
                        setSelected(llCategory, 1);
                    } else if (path.contains("message.html")) {
                        setSelected(llMessage, 2);
                    } else if (path.contains("cart.html")) {
                        setSelected(llCard, 3);
                    } else if (path.contains("mine.html")) {
                        setSelected(llMine, 4);
                    }
                }
            } else {
                // Non-VIEW intents carry the target page as a "tag" extra; for example,
                // MessageFragment.TAG selects index 2.
                String tag = intent.getStringExtra("tag");
                setSelectedByTag(tag);
            }
        }
    }

    /**
     * 根据 tag 选中对应的页面及选项
     */
    private void setSelectedByTag(String tag) {
        // A null, empty or unknown tag does nothing.
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals(HomeFragmentNew.TAG)) {
                setSelected(llHome, 0);
                return;
            } else if (tag.equals(CategoryFragment.TAG)) {
                setSelected(llCategory, 1);
                return;
            } else if (tag.equals(MessageFragment.TAG)) {
                setSelected(llMessage, 2);
                return;
            } else if (tag.equals(CartFragmentNew.TAG)) {
                setSelected(llCard, 3);
                return;
            } else if (tag.equals(MineFragment.TAG)) {
                setSelected(llMine, 4);
                return;
            }
        }
    }

    /**
     * Moves the pager to index i and highlights the given layout; despite its name, the parameter
     * llHome may be any of the five tabs.
     */
    private void setSelected(RelativeLayout llHome, int i) {
        viewPager.setCurrentItem(i);
        tabSelected(llHome);
        llHome.setSelected(true);
    }

    private void initView() {
        llHome = (RelativeLayout) findViewById(R.id.ll_home);
        llCategory = (RelativeLayout) findViewById(R.id.ll_category);
        llMessage = (RelativeLayout) findViewById(R.id.ll_message);
        llCard = (RelativeLayout) findViewById(R.id.ll_card);
        llMine = (RelativeLayout) findViewById(R.id.ll_mine);
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        cart_top_num = findViewById(R.id.cart_top_num);
        msg_top_num = findViewById(R.id.msg_top_num);
        viewPager.setScroll(false);
    }

    /**
     * 已登录则切换到对应页面，未登录则跳转到登录界面
     */
    public void checkLogin(int id, RelativeLayout rl) {
        // When logged in, only the page and highlight change; curCheckedTag is not updated for
        // message or cart.
        if (UserDataCenter.isLogin(mActivity)) {
            viewPager.setCurrentItem(id);
            tabSelected(rl);
        } else {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            // Tells LoginActivity which page started the login: index 2 maps to the message tag, 3
            // to the cart tag, and any other index to the mine tag.
            String loginContext;
            if (id == 2) {
                // 消息界面
                loginContext = MessageFragment.TAG;
            } else if (id == 3) {
                // 购物车界面
                loginContext = CartFragmentNew.TAG;
            } else {
                // "我的"界面
                loginContext = MineFragment.TAG;
            }
            intent.putExtra("loginContext", loginContext);
            startActivity(intent);

            // The highlight cannot rest on the locked tab, so the pager returns to category if
            // that was the last directly chosen tab, and to home otherwise.
            if (TextUtils.equals(curCheckedTag, CategoryFragment.TAG)) {
                // 进入分类界面
                viewPager.setCurrentItem(1);
                tabSelected(llCategory);
            } else {
                // 进入首页
                viewPager.setCurrentItem(0);
                tabSelected(llHome);
            }
        }
    }

    /**
     * Clears the selected state of all five layouts before marking rl, so only rl ends up
     * highlighted.
     */
    private void tabSelected(RelativeLayout rl) {
        llHome.setSelected(false);
        llCategory.setSelected(false);
        llMessage.setSelected(false);
        llCard.setSelected(false);
        llMine.setSelected(false);
        rl.setSelected(true);
    }

    public void setCartNumBadge() {
        setCartCustome(cart_top_num, CartNumUtil.getCartNum(this));
    }

    public void setMsgNumBadge(int num) {
        // Runs on the UI thread because it touches views; it updates the message badge, then the
        // stored count and the fragments' badges.
        MainActivity.this.runOnUiThread(() -> {
            setCartCustome(msg_top_num, num);
            setMsgNum(num);
        });
    }

    /**
     * Message count shared as a static; setMsgNum writes it alongside the fragment badges.
     */
    public static int msgCount = 0;

    public void setMsgNum(int num) {
        MainActivity.msgCount = num;
        // The null checks cover calls that arrive before initViewPager has created the fragments.
        if (homeFragmentNew != null) {
            homeFragmentNew.setMsgNumBadge(num);
        }
        if (mineFragment != null) {
            mineFragment.setMsgNumBadge(num);
        }
    }

    public void refCustomerCenter() {
        // The callback's string is parsed with Integer.valueOf and shown on the cart badge; a
        // non-numeric string throws NumberFormatException.
        mineFragment.customerCenter(json -> setCartCustome(cart_top_num, Integer.valueOf(json)));
    }

    /**
     * A count of zero or less hides the badge, 1 to 99 shows the number, and anything higher shows
     * "99+"; for example, 150 displays "99+".
     */
    private void setCartCustome(TextView tv, int cartNum) {
        if (cartNum > 0) {
            tv.setVisibility(View.VISIBLE);
            if (cartNum > 99) {
                tv.setText("99+");
            } else {
                tv.setText(cartNum + "");
            }
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 re-runs the version check when the first requested permission was
        // granted; other codes are ignored.
        switch (requestCode) {
            case 0: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initUpdate();
                }
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back with request code 1025 re-runs the version check only if the camera
        // permission is now granted.
        if (requestCode == 1025
                && XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            initUpdate();
        }
    }

    /**
     * Time of the last first back press on the home page; starting at 0 means the first press
     * always shows the toast.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // On any page other than home, back first returns to home instead of leaving.
            if (viewPager.getCurrentItem() != 0) {
                setSelected(llHome, 0);
                return true;
            } else {
                // For example, a first press at 10000 ms shows the toast and records the time; a
                // second press at 11500 ms finishes the activity, while one at 12500 ms shows the
                // toast again.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ToastUtil.showShort(mActivity, "再按一次返回键退出");
                    exitTime = System.currentTimeMillis();
                    return false;
                } else {
                    finish();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onEventMainThread(EventBean event) {
        // Tab tags select that page directly and refresh the cart badge only when the user is
        // logged in.
        if (HomeFragmentNew.TAG.equals(event.tag) || CartFragmentNew.TAG.equals(event.tag) ||
                MessageFragment.TAG.equals(event.tag) || CategoryFragment.TAG.equals(event.tag) ||
                MineFragment.TAG.equals(event.tag)) {
            setSelectedByTag(event.tag);
            if(UserDataCenter.isLogin(mActivity)){
                setCartNumBadge();
            }
        } else if (event.tag.equals("cart_null")) {
            setCartNumBadge();
        } else if (event.tag.equals("mine_msg_null")) {
            // Expects an Integer payload, and updates the stored count and the fragment badges but
            // not this activity's message badge view.
            setMsgNum((Integer) event.getData());
        } else if (event.tag.equals("refresh_mine_center")||event.tag.equals("after_sales_success")) {
            if (UserDataCenter.isLogin(mActivity)) {
                refCustomerCenter();
            }
        } else if ("add_product".equals(event.tag) || "delete_product".equals(event.tag) ||
                "add_store".equals(event.tag) || "delete_store".equals(event.tag)) {
            if (UserDataCenter.isLogin(mActivity)) {
                refCustomerCenter();
            }
        } else if (event.tag.equals("logout")) {
            // Logout returns to home and clears the cart and mine data; the cart badge is reset to
            // "0" and hidden directly, not through setCartCustome.
            setSelectedByTag(HomeFragmentNew.TAG);
            cartFragmentNew.clearCartData();
            cart_top_num.setText("0");
            cart_top_num.setVisibility(View.GONE);
            mineFragment.clearMineData();
        }
    }


    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Message and cart go through checkLogin; home, category and mine switch at once and
            // record curCheckedTag.
            switch (v.getId()) {
                case R.id.ll_home:
                    viewPager.setCurrentItem(0);
                    tabSelected(llHome);
                    curCheckedTag = HomeFragmentNew.TAG;
                    break;
                case R.id.ll_category:
                    viewPager.setCurrentItem(1);
                    tabSelected(llCategory);
                    curCheckedTag = CategoryFragment.TAG;
                    break;
                case R.id.ll_message:
                    checkLogin(2, llMessage);
                    break;
                case R.id.ll_card:
                    checkLogin(3, llCard);
                    break;
                case R.id.ll_mine:
                    viewPager.setCurrentItem(4);
                    tabSelected(llMine);
                    curCheckedTag = MineFragment.TAG;
                    break;
            }
        }
    };

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the highlight in step whenever the pager's page changes, including through
            // setCurrentItem calls.
            switch (position) {
                case 0:
                    tabSelected(llHome);
                    break;
                case 1:
                    tabSelected(llCategory);
                    break;
                case 2:
                    tabSelected(llMessage);
                    break;
                case 3:
                    tabSelected(llCard);
                    break;
                case 4:
                    tabSelected(llMine);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    private void initUpdate() {
        // Sends the installed version name to UpdateService and passes its result to
        // UpdateVersion.update on the UI thread; exceptions are only printed.
        final UpdateVersion updateVersion = new UpdateVersion(mActivity);
        try {
            UpdateService.updateVersion(updateVersion.getVersionName(), new UpdateService.VersionListener() {
                @Override
                public void getVersion(final UpdateVersionModel version) {
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateVersion.update(version);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPlatConfig() {
        // Stores the header background and title colours from the platform config under fixed keys
        // when present; failures are ignored.
        API.getPlatConfig(new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                if (!StringUtils.isEmpty(response.getPlatConfig())) {
                    QWStorage.setStringValue(mActivity, "BackgroundHeadColor", response.getPlatConfig().getBackgroundHeadColor());
                    QWStorage.setStringValue(mActivity, "TitleWordColor", response.getPlatConfig().getTitleWordColor());
                }
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }


    private class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come straight from mFragments, so the count and order follow initViewPager.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the notification badge count on every resume.
        JPushInterface.setBadgeNumber(this, 0);
        // The notification prompt appears at most once, because the flag defaults to true and is
        // set to false before the dialog opens, whether the user confirms or cancels; any result
        // other than 1 counts as notifications off.
        if (QWStorage.getBooleanValue(mContext, "storageKeyNotification", true)) {
            if (1 != JPushInterface.isNotificationEnabled(mContext)) {
                QWStorage.setBooleanValue(mContext, "storageKeyNotification", false);
                MessageDialog.show("通知权限申请", "创维商城需申请通知权限，以便于您实时关注订单状态变化", "确定", "取消")
                        .setCancelable(false)
                        .setOkButton((dialog, v) -> {
                            JPushInterface.goToAppNotificationSettings(mContext);
                            return false;
                        });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the initEventBus call in initData.
        destroyEventBus(this);
    }


    /**
     * 检测当前应用的Application是否是BaseApplication
     */
    private boolean checkApplication() {
        // Only the simple class name is compared, so an Application subclass named BaseApplication
        // in any package passes.
        String applicationName = this.getApplication().getClass().getSimpleName();
        return "BaseApplication".equals(applicationName);
    }


    /**
     * 反射法检测包管理类是否被代理
     */
    private boolean checkPMProxy() {
        String mProxy = "";
        try {
            PackageManager packageManager = getPackageManager();
            // Reads the class name of the package manager's private mPM object; the check passes
            // only for the IPackageManager stub proxy, and any reflection failure makes it return
            // false.
            Field mPM = packageManager.getClass().getDeclaredField("mPM");
            mPM.setAccessible(true);
            mProxy = mPM.get(packageManager).getClass().getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "android.content.pm.IPackageManager$Stub$Proxy".equals(mProxy);
    }
}
