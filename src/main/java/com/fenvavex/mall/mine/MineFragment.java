/*
 * Shows the user's personal-center page as one refreshable list whose rows come from
 * MineAdapterNew. The rows are built from three network loads (customer-center data, rotating
 * notice strings and the latest logistics entries), or from locally cached customer info when
 * there is no network. onActivityCreated sets up the bars and views. onResume and pull-to-refresh
 * both re-run the loads. The customer-center and logistics callbacks each rebuild the list through
 * setModelData from the shared fields customerCenterResponse, customerIndexInfo, customerExpand
 * and mExpressModels, so whichever returns later renders both results. Taps on list items reach
 * one adapter listener that opens other screens, many of them gated by isToLogin.
 */
package com.fenvavex.mall.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.CustomerCenterResponse;
import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_business.model.UserModel;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.CustomerExpand;
import com.fenvavex.dev_business.model.mine.CustomerIndexInfo;
import com.fenvavex.dev_business.model.mine.ExpressModel;
import com.fenvavex.dev_business.model.mine.LogisticsModel;
import com.fenvavex.dev_business.model.mine.RotationInfoModel;
import com.fenvavex.dev_business.model.mine.SignRuleModel;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.diaolog.LogisticsDetailsDialog;
import com.fenvavex.mall.login.LoginActivity;
import com.fenvavex.mall.mine.adapter.MineAdapterNew;
import com.fenvavex.mall.mine.ui.activity.MyCommissionActivity;
import com.fenvavex.mall.mine.ui.activity.SpecialTicketOrderActivity;
import com.fenvavex.mall.mine.ui.activity.WalletActivity;
import com.fenvavex.mall.mine.ui.activity.WarrantyCardActivity;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;
import com.fenvavex.mall.utils.MineDataCenter;
import com.fenvavex.mall.utils.ZCSobotUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.socks.library.KLog;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseFragment {

    /**
     * Used both as the payload of the PublicEvent posted on retry and as the origin tag handed to
     * the login screen.
     */
    public static String TAG = "com.fenvavex.mall.mine.MineFragment";

    private RecyclerView mine_rv;
    private StatusLayout mine_statuslayout;
    private SmartRefreshLayout mine_ptr;
    /**
     * 客户个人信息等
     */
    private CustomerIndexInfo customerIndexInfo;
    /**
     * 客户额外个人信息等
     */
    private CustomerExpand customerExpand = new CustomerExpand();
    private MineAdapterNew adapter;
    /**
     * Latest logistics entries from getNewExpressInfo. When null or empty, setModelData passes
     * null to the adapter in their place.
     */
    private List<ExpressModel> mExpressModels;

    /**
     * 签到成功的积分
     */
    private String signIntegral = "0";

    /**
     * Sign rules copied from the last customer-center response that carried customer info.
     */
    private List<SignRuleModel> signRuleModelList;

    /**
     * Created in onActivityCreated with the hosting activity, so it exists before any request can
     * finish.
     */
    private CircleLoadingDialog circleLoadingDialog;

    /**
     * Last accepted customer-center response, handed to the adapter on every rebuild. It is null
     * until the first success and again after clearMineData.
     */
    private CustomerCenterResponse customerCenterResponse;

    private String invoiceAttachUrl = "https://shop.example/orderpic/AoYXlzDqWm.pdf";

    private TextView tvConsignee, tvConsigneePhone, tvConsigneeAddress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets the title container sit under the status bar and switches status-bar text and
        // navigation icons to dark. keyboardEnable adjusts the layout when the soft keyboard
        // opens.
        ImmersionBar.with(this)
                .titleBar(R.id.cl_title_content)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        circleLoadingDialog = new CircleLoadingDialog(getActivity());
        // Must run here, after the view exists, because it uses getView(). It must also run before
        // onResume, which dereferences mine_ptr and adapter without null checks; the lifecycle
        // order guarantees this.
        initView();
        initEventBus(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        //清空买会员时选择的门店
        UserDataCenter.setAddBuyPointsComponentCode(getActivity(), "");
        // Checked on every resume because the login state can change while this fragment is in the
        // background; signed-out users cannot pull to refresh.
        mine_ptr.setEnableRefresh(UserDataCenter.isLogin(getContext()));
        if (UserDataCenter.isLogin(getActivity())) {
            // The loading state stays until customerCenter shows content, or until setNoNetUserVar
            // shows content or an error.
            mine_statuslayout.showLoading();
            if (!NetworkUtils.isNetworkConnected(getActivity())) {
                // With no network, only the cached customer info is shown and no request is sent.
                setNoNetUserVar();
            } else {

                // A null listener means no cart count is reported back. Each request uses its own
                // callback: rotation text goes straight to the adapter, while customer data and
                // logistics both rebuild the list through setModelData.
                customerCenter(null);
                getRotationInfo();
                getNewExpressInfo();
            }
        } else {
            // Signed-out users get the default rows built from null customer info, with no loading
            // state and no requests.
            adapter.setModelList(MineDataCenter.getMineViewHolderDate(getContext(), null));
            mine_statuslayout.showContent();
        }
    }

    /**
     * 获取新的物流路径
     */
    private void getNewExpressInfo() {
        API.getNewLogisticsInfo(new CommonCallback<LogisticsModel>() {
            @Override
            public void onSuccess(LogisticsModel data) {
                // Drops the previous entries before taking the new ones. data.getData() may itself
                // be null or empty, and setModelData then passes null logistics.
                if (mExpressModels != null && mExpressModels.size() > 0) {
                    mExpressModels.clear();
                    mExpressModels = null;
                }

                mExpressModels = data.getData();
                setModelData();
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // A failure is only logged. The previous mExpressModels stays in place and the
                // list is not rebuilt.
                KLog.v("HttpCallback", "onFailure  error_code：" + error_code
                        + "  error_message：" + error_message);
            }
        });
    }

    /**
     * Rebuilds every row from the current fields, so it can be called by either callback at any
     * time. For example, if logistics arrive before the first customer-center response, the list
     * renders with a null response and null customer info, then renders again when that response
     * lands.
     */
    private void setModelData() {
        if (mExpressModels != null && mExpressModels.size() > 0) {
            adapter.setModelList(customerCenterResponse,
                    MineDataCenter.getMineViewHolderDate(getContext(), customerIndexInfo), customerIndexInfo, customerExpand, mExpressModels);
        } else {
            adapter.setModelList(customerCenterResponse,
                    MineDataCenter.getMineViewHolderDate(getContext(), customerIndexInfo), customerIndexInfo, customerExpand, null);
        }
    }

    /**
     * 没有网络 使用缓存数据
     */
    private void setNoNetUserVar() {

        // Ends any pull-to-refresh animation, since this path is also reached from onRefresh and
        // from request failures.
        if (mine_ptr != null && !mine_ptr.isActivated()) {
            mine_ptr.finishRefresh();
        }
        // Replaces the in-memory customer info with the locally stored copy, so a missing cache
        // also clears the field before the error state is shown.
        CustomerIndexInfo customerIndexInfo = UserDataCenter.getCustomerIndexInfo(getContext());
        this.customerIndexInfo = customerIndexInfo;
        if (customerIndexInfo != null) {
            mine_statuslayout.showContent();
            // Offline rendering never includes logistics; null is passed in their place.
            adapter.setModelList(customerCenterResponse,
                    MineDataCenter.getMineViewHolderDate(getContext(), customerIndexInfo), customerIndexInfo, customerExpand, null);
        } else {
            // With no cached info the page shows an error. Its retry action, set in initView,
            // sends the user back to the login screen.
            mine_statuslayout.showError();
            mine_statuslayout.setErrorText("登录状态过期,重新登录");
        }
    }

    /**
     * 获取个人中心信息，并回调购物车数量
     *
     * @param listener
     */
    public void customerCenter(UpdateShoppingCarNumLinstener listener) {
        // The success callback shows content, stops the refresh and pushes sign counts to the
        // adapter, then either stores and renders the new data or falls back to the cache.
        API.customerCenter(new CommonCallback<CustomerCenterResponse>() {
            @Override
            public void onSuccess(CustomerCenterResponse response) {
                mine_statuslayout.showContent();
                if (!mine_ptr.isActivated()) {
                    mine_ptr.finishRefresh();
                }
                // Sign count and total are pushed to the adapter before the response is checked,
                // so they update even when the cached path is taken below.
                adapter.setSignCount(response.getSignCount());
                adapter.setSignTotal(response.getSignTotal());
                // Only a response carrying customer info is accepted. It is saved as the stored
                // user model, fills all four customer fields plus the sign rules, and triggers a
                // rebuild; anything else falls back to setNoNetUserVar.
                if (response != null && !StringUtils.isEmpty(response.getCustomerIndexInfo())) {
                    UserDataCenter.setUserModel(response.getCustomerIndexInfo(), getContext());
                    customerIndexInfo = response.getCustomerIndexInfo();
                    customerExpand = response.getCustomerExpand();
                    signRuleModelList = response.getSignRule();
                    customerCenterResponse = response;
                    // Reads the user model stored under the key "userModel". When present, its
                    // uuid is registered as the analytics alias for this user.
                    UserModel userModel = (UserModel) QWStorage.getObjectValue(getActivity(), "userModel");
                    if (userModel != null) {
                        Analysys.alias(getActivity(), userModel.getUuid());
                    }
                    setModelData();
                } else {
                    setNoNetUserVar();
                }
                // The cart count is read from the response's customer info and passed on as a
                // string. onResume, refresh and the sign dialog all pass null and get no callback.
                if (listener != null) {
                    listener.updateShoppingCarNumListener(response.getCustomerIndexInfo().getCartCount());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                if (mine_ptr != null && !mine_ptr.isActivated()) {
                    mine_ptr.finishRefresh();
                }
                // Shows the server message followed by the code in parentheses, for example a
                // message "busy" with code "500" shows "busy(500)". The page then falls back to
                // cached data.
                ToastUtil.showShort(getActivity(), error_message + "(" + error_code + ")");
                setNoNetUserVar();
            }
        });
    }

    /**
     * 设置消息数量角标，超过99显示99+
     *
     * @param msgCount
     */
    public void setMsgNumBadge(int msgCount) {
        // Counts above 99 are capped as text, for example 150 gives "99+" and 7 gives "7".
        String msgCountStr = (msgCount > 99 ? "99+" : msgCount + "") + "";

        // The adapter is null until initView creates it. initView calls this method itself right
        // after creating the adapter, so a count set earlier is applied then.
        if (adapter != null) {
            adapter.setMsgBadgeCount(msgCountStr);
        }

    }

    private void initView() {
        mine_statuslayout = getView().findViewById(R.id.mine_statuslayout);
        // Retry from the error state posts a PublicEvent with TAG, opens login and finishes the
        // hosting activity.
        mine_statuslayout.setRetryListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                EventBus.getDefault().post(new PublicEvent(TAG));
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.putExtra("tag", TAG);
                // If a login activity is already in the task, the activities above it are closed
                // and it is brought to the front instead of a new one being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });

        mine_ptr = getView().findViewById(R.id.mine_ptr);
        // The page is a single screen of rows, so only pull-to-refresh is enabled.
        mine_ptr.setEnableLoadMore(false);
        mine_ptr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh is normally disabled while signed out. This check still makes a pull do
                // nothing if the login state changed after onResume.
                if (UserDataCenter.isLogin(getActivity())) {
                    if (!NetworkUtils.isNetworkConnected(getActivity())) {
                        setNoNetUserVar();
                    } else {

                        getRotationInfo();
                        customerCenter(null);
                        getNewExpressInfo();
                    }
                }
            }
        });

        mine_rv = getView().findViewById(R.id.mine_rv);
        adapter = new MineAdapterNew(getActivity());
        // Applies the message count held in MainActivity's static field as soon as the adapter
        // exists.
        setMsgNumBadge(MainActivity.msgCount);
        mine_rv.setAdapter(adapter);
        mine_rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // One listener handles every tap coming from the adapter's rows. Handlers that call
        // isToLogin stop at once when the user is signed out, after the login screen has been
        // opened.
        adapter.setOnMineAdapterListener(new MineAdapterNew.OnMineAdapterListener() {
            @Override
            public void onOrderTopSettingClickListener(View v) {
                //设置：
                if (isToLogin()) return;
                SettingActivity.startActionActivit(getContext());
            }

            @Override
            public void onMsgClickListener(View v) {
                //点击消息 ：跳转到消息页面
                if (isToLogin()) return;
                MessageActivity.startActionActivit(getContext());
            }

            @Override
            public void onTopSignClickListener(View v, String integralCount, String signText) {
                //签到 跳转到签到详情页
                if (isToLogin()) return;
                SignDetailsActivity.startActionActivit(getActivity());
            }

            @Override
            public void onRlTopCollectClickListener(View v, int position) {
                //收藏跳转到收藏页面
                if (isToLogin()) return;
                CollectionShopActivity.startActionActivit(getContext(), position);
            }

            @Override
            public void onRlTopHistoryClickListener(View v) {
                //浏览历史 跳转到浏览历史页面
                if (isToLogin()) return;
                mkStartActivity(HistoryActivity.class, false);
            }

            @Override
            public void onRlCouponClickListener(View v) {
                //优惠券 跳转到优惠券列表
                mkStartActivity(CouponManagerActivity.class, false);
            }

            @Override
            public void onOrderTopUserRlClickListener(View v) {
                //个人信息
                if (isToLogin()) return;
                MineInfoActivity.startActionActivit(getContext());
            }

            @Override
            public void onOrderTitleTypeClickListener(View v, String type, int position) {
                //订单总布局点击处理
                switch (type) {
                    // Type codes come from the adapter as strings. "0" opens the order list at
                    // index 0, and "1" only runs the login check.
                    case "0":
                        //跳转到全部订单
                        if (isToLogin()) return;
                        MyOrderActivity.startActionActivit(getContext(), "我的订单", 0);
                        break;
                    case "1":
                        if (isToLogin()) return;
                        break;
                }
            }

            @Override
            public void onOrderOrderType0ClickListener(View v, String type, int position) {
                //订单状态布局type0点击处理
                switch (type) {
                    // The status codes "0" to "3" open the order list at indexes 1 to 4, for
                    // example "2" opens index 3. Code "4" opens the after-sale screen with 0.
                    case "0":
                        //跳转到我的订单---待付款
                        if (isToLogin()) return;
                        MyOrderActivity.startActionActivit(getContext(), "我的订单", 1);
                        break;
                    case "1":
                        //跳转到我的订单---待收货
                        if (isToLogin()) return;
                        MyOrderActivity.startActionActivit(getContext(), "我的订单", 2);
                        break;
                    case "2":
                        //跳转到我的订单---待评价
                        if (isToLogin()) return;
                        MyOrderActivity.startActionActivit(getContext(), "我的订单", 3);
                        break;
                    case "3":
                        //跳转到我的订单---已完成
                        if (isToLogin()) return;
                        MyOrderActivity.startActionActivit(getContext(), "我的订单", 4);
                        break;
                    case "4":
                        //跳转到我的订单---售后列表
                        if (isToLogin()) return;
                        AfterSaleAndRefundActivity.startActionActivit(getContext(), 0);
                        break;
                }
            }

            @Override
            public void onOrderOrderType1ClickListener(View v, String type, int position) {
                // Blank codes are dropped before the login check, so they never trigger a login
                // prompt. Every other code in this handler requires login.
                if (TextUtils.isEmpty(type)) return;
                //订单状态布局type1点击处理
                if (isToLogin()) return;
                // Unknown codes fall through to the default branch and open nothing.
                switch (type) {
                    case "18":
                        //我的拼团
                        MyOrderActivity.startActionActivit(mActivity, "我的拼团", 0);
                        break;
                    case "12":
                        //我的街店
                        Intent intent = new Intent(getActivity(), ProductListActivity_v2.class);
                        intent.putExtra("click_my_store", "1");
                        startActivity(intent);
                        break;
                    case "15":
                        //查看推广的订单
                        ExtendOrderActivity.startActionActivit(getContext(), 0, "");
                        break;
                    case "14":
                        // 查看推广的客户
                        DistributionListActivity.startActionActivit(getContext());
                        break;
                    case "11":
                        //查看申请审核结果状态界面
                        ApplyExtendResultActivity.startActionActivit(getContext());
                        break;
                    case "10":
                        //保存推广新人信息
                        SaveExtendActivity.startActionActivit(getContext());
                        break;
                    case "16":
                        //推广人
                        ExtendpartnerActivity.startActionActivit(getContext());
                        break;
                    case "8":
                        //虚拟卡
                        VirtualCardActivity.startActionActivit(getContext(), 0);
                        break;
                    case "9":
                        //收货地址
                        Intent consigneeIntent = new Intent(getActivity(), ConsigneeManagerActivity.class);
                        // Opens the address manager with enter_type 0.
                        consigneeIntent.putExtra("enter_type", 0);
                        startActivity(consigneeIntent);
                        break;
                    case "4":
                        //我的评价
                        //跳转到我的评价页面
                        mkStartActivity(MyEvaluationActivity.class, false);
                        break;
                    case "3":
                        //跳转到我的订单---虚拟订单
                        MyOrderActivity.startActionActivit(getContext(), "虚拟订单", 0);
                        break;
                    case "2":
                        //跳转到我的订单---延保订单
                        MyOrderActivity.startActionActivit(getContext(), "延保订单", 0);
                        break;
                    case "1":
                        //跳转到我的订单---租赁订单
                        MyOrderActivity.startActionActivit(getContext(), "租赁订单", 0);
                        break;
                    case "0":
                        //跳转到我的订单---服务单
                        ServiceOrderListByCustomerUuidActivity.startActionActivit(getContext(), false);
                        break;
                    case "5":
                        //跳转到我的积分
                        IntegralMainActivity.startActionActivit(getContext());
                        break;
                    case "13":
                        //跳转到我的佣金列表
                        mkStartActivity(MyCommissionActivity.class, false);
                        break;
                    case "6":
                        //跳转到优惠券列表
                        mkStartActivity(CouponManagerActivity.class, false);
                        break;
                    case "17":
                        //跳转到我的订单---售后列表
                        AfterSaleAndRefundActivity.startActionActivit(getContext(), 4);
                        break;
                    case "7":
                        //跳转到我的发票列表
                        MyInvoiceActivity.startActionActivit(getContext());
                        break;
                    case "19":
                        //我的维修卡
                        startActivity(new Intent(getContext(), WarrantyCardActivity.class));
                        break;
                    case "20":
                        //我的包送
                        ServiceOrderListByCustomerUuidActivity.startActionActivit(getContext(), true);
                        break;
                    case "21":
                        //领券中心
                        CouponCenterActivity.startActionActivity(mActivity);
                        break;
                    case "22":
                        //我的礼券
                        SpecialTicketOrderActivity.startActionActivity(getContext());
                        break;
                    case "23":
                        //在线客服
                        startCustomerService();
                        break;
                    default:
                        break;
                }


            }

            @Override
            public void onOrderNewExpressClickListener(ExpressModel mExpressModel) {
                //物流详情
                LogisticsDetailsDialog.getInstance(getActivity()).showDialog(mExpressModel);

            }

            @Override
            public void onClickWallet(String type) {
                //豆荚钱包/全民佣金
                if ("flag_peas_wallet".equals(type)) {
                    WalletActivity.startActionActivit(mActivity);
                } else {
                    //我的佣金
                    mkStartActivity(MyCommissionActivity.class, false);
                }

            }

            @Override
            public void onRlPayMemberClickListener(View view) {
                //付费会员
                if (isToLogin()) return;
                PayMemberProductListActivity.startActionActivit(mActivity);
            }
        });
    }

    private void startCustomerService() {
        // Builds the chat settings from ZCSobotUtil with two empty strings, turns off their
        // artificial-intelligence flag, then opens the chat screen.
        Information information = ZCSobotUtil.getInformation(getActivity(), "", "");
        information.setArtificialIntelligence(false);
        ZCSobotApi.openZCChat(getActivity(), information);
    }

    private void getRotationInfo() {
        API.getRotationInfo(new CommonCallback<RotationInfoModel>() {
            @Override
            public void onSuccess(RotationInfoModel rotationInfoModel) {
                // The empty list is used when the response has no data, so the adapter's rotation
                // text is cleared rather than left stale.
                List<String> rotationInfo = new ArrayList<>();
                if (!StringUtils.isEmpty(rotationInfoModel.getData())) {
                    String respData = rotationInfoModel.getData();
                    // The data is a semicolon-separated string, for example "A;B" becomes ["A",
                    // "B"]. Arrays.asList returns a fixed-size view of that array.
                    String[] split = respData.split(";");
                    List<String> list = Arrays.asList(split);
                    adapter.setRotationInfo(list);
                } else {
                    adapter.setRotationInfo(rotationInfo);
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
            }
        });
    }

    private void updateSign() {
        API.updateSign(new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse mkBaseResponse) {
                circleLoadingDialog.dismiss();
                if (signRuleModelList != null) {
                    for (int i = 0; i < signRuleModelList.size(); i++) {
                        if (mkBaseResponse.getSignCount().equals(signRuleModelList.get(i).getKey())) {
                            //获取积分
                            signIntegral = signRuleModelList.get(i).getVar().getIntegralCount();
                        }
                    }
                }

                showSignSuccessfulDialog(mkBaseResponse.getSignCount(), signIntegral);
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(getActivity(), error_message + "(" + error_code + ")");

            }
        });
    }

    /**
     * 打开文件
     */
    private void openFile() {
        if (TextUtils.isEmpty(invoiceAttachUrl)) {
            return;
        }
        Uri uri = Uri.parse(invoiceAttachUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void showSignSuccessfulDialog(final String signCount, final String signIntegral) {
        new TDialog.Builder(getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_mine_sign)
                .setScreenWidthAspect(getActivity(), 1.0f)
                .setScreenHeightAspect(getActivity(), 1.0f)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.iv_back_dialog_sign)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        //积分数量
                        TextView scoreTv = viewHolder.getView(R.id.dialog_sign_num_tv);
                        TextView day = viewHolder.getView(R.id.dialog_sign_day_tv);
                        day.setText(String.format("已连续签到%s天", StringUtils.isEmpty(signCount) ? "0" : signCount));
                        scoreTv.setText(String.format("恭喜您签到成功积分+%s", (!StringUtils.isEmpty(signIntegral) ? signIntegral : "0")));
                        //刷新此界面信息
                        customerCenter(null);
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (view.getId() == R.id.iv_back_dialog_sign) {
                            tDialog.dismiss();
                        }

                    }
                })
                .create()
                .show();
    }

    /**
     * 是否跳转登录界面，（没登录）
     *
     * @return
     */
    private boolean isToLogin() {
        // Starts out true and is cleared only when the user is logged in.
        boolean flag = true;
        // When signed out, a hint toast is shown and login opens with TAG as its origin. The
        // method returns true so callers return before opening the target screen.
        if (!UserDataCenter.isLogin(getContext())) {
            ToastUtil.showShort(getContext(), R.string.hint_login_str);
            //登录
            LoginActivity.startActionActivity(mActivity, TAG);
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Lets a caller of customerCenter receive the cart count after a successful load, passed as a
     * string.
     */
    public interface UpdateShoppingCarNumLinstener {
        void updateShoppingCarNumListener(String shopping_car_num);
    }

    /**
     * 清空个人中心数据
     */
    public void clearMineData() {
        // Resets all shared page data and gives the adapter nulls for every argument. It
        // dereferences adapter, so it must be called only after initView. customerExpand becomes
        // null here, not a fresh object, until the next accepted customer-center response sets it
        // again.
        customerCenterResponse = null;
        customerIndexInfo = null;
        customerExpand = null;
        mExpressModels = null;
        adapter.setModelList(null, null, null, null, null);
    }

}
