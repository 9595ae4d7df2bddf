/*
 * Shows the shopping cart as an expandable list of stores with their items, keeps check marks and
 * totals on screen, and mirrors each change to the server. getCart loads the cart, turns the flat
 * response into store models, then runs showProductCalculate, dealLayout and setRecyclerView. An
 * empty or failed load shows the empty layout with a grid of recommended products instead. Check
 * boxes update the local models first and then report through changeChoose, while quantity, date,
 * time and area changes reach the model only after the server accepts them. Delete and favourite
 * actions fill the two delete lists, then call removeCart, which reloads the whole cart on
 * success.
 */
package com.fenvavex.mall.cart2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.cart.ChangeChooseResponse;
import com.fenvavex.dev_business.model.cart.CouponDetailsModel;
import com.fenvavex.dev_business.model.cart.GetPageDataGuessLikeResponse;
import com.fenvavex.dev_business.model.cart.PromotionsModel;
import com.fenvavex.dev_business.model.cart.ShopCarModel;
import com.fenvavex.dev_business.model.cart.ShopCarResponse;
import com.fenvavex.dev_business.model.cart.ShopCarStoreModel;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.TimeUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.api.HttpManager;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.cart.DiscountsDialog;
import com.fenvavex.mall.cart.ui.activity.ConfirmOrderActivity1;
import com.fenvavex.mall.cart2.adapter.CartExpandAdapter;
import com.fenvavex.mall.cart2.callback.OnCartViewItemClickListener;
import com.fenvavex.mall.diaolog.CartDelDialog;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.homeV2.adapter.GuessLikeAdapter;
import com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew;
import com.fenvavex.mall.listener.CartHttpCallback;
import com.fenvavex.mall.mvp.base.BaseMvpFragment;
import com.fenvavex.mall.search.fragment.StoreCouponFragment;
import com.fenvavex.mall.utils.picker.city.CityPickerNew;
import com.fenvavex.mall.utils.picker.reasons.ReasonPicker;
import com.fenvavex.mall.utils.picker.time.TimePicker;
import com.fenvavex.mall.utils.view.ColumnGridLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 新版购物车界面
 */

public class CartFragmentNew extends BaseMvpFragment {

    /**
     * Public, mutable string holding the class's full name.
     */
    public static String TAG = "com.fenvavex.mall.cart2.ui.fragment.CartFragmentNew";

    @BindView(R.id.recycler_view_cart)
    ExpandableListView mExpandableListView;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_cart_total_price_title)
    TextView mTvTotalPriceTitle;
    //底部结算按钮
    @BindView(R.id.tv_go_to_pay)
    TextView mTvGoPay;
    //购物车数量
    @BindView(R.id.tv_cart_total_num)
    TextView mTvTotalNum;
    //编辑控件
    @BindView(R.id.ll_cart_edit)
    LinearLayout mLlCartEdit;
    //快捷收藏删除购物项
    @BindView(R.id.tv_cart_edit_favorite)
    TextView mTvCartEditFavorite;
    //删除购物项
    @BindView(R.id.tv_cart_edit_delete)
    TextView mTvCartEditDelete;
    //合计控件
    @BindView(R.id.ll_cart_total_price)
    LinearLayout mLlCartTotalPrice;
    //购物车底部部分
    @BindView(R.id.cl_cart_bottom)
    ConstraintLayout mClBotton;
    //购物车管理按钮
    @BindView(R.id.tv_manage)
    TextView mTvManage;
    //全选
    @BindView(R.id.cb_cart_all)
    CheckBox mCbAll;
    //下拉刷新头布局
    @BindView(R.id.smart_refresh_layout_cart)
    SmartRefreshLayout mSmartRefreshLayout;
    //我的购物车空数据
    @BindView(R.id.non_cart_layout)
    NestedScrollView mRlNonData;
    //标题栏
    @BindView(R.id.cl_title_bar_cart)
    ConstraintLayout mClTitleBar;
    //去逛逛按钮
    @BindView(R.id.tv_go_add_cart)
    TextView mTvGoAddCart;
    //为你推荐title
    @BindView(R.id.title_tv_guesslike)
    TextView mTvTitleGuesslike;
    //为你推荐recycleview
    @BindView(R.id.guesslike_rv)
    RecyclerView mRvGuesslike;
    /**
     * Set true only when getCart returns at least one store; changeStatus ignores the manage
     * buttons while it is false, and dealLayout picks the filled or the empty layout from it.
     */
    private boolean isHasData = false;

    /**
     * Stores currently in the cart, each holding its items. getCart clears and refills this same
     * list object, and the adapter, the check handlers, the totals and checkout all read it.
     */
    List<ShopCarStoreModel> shopCarStoreModels = new ArrayList<>();
    //编辑收藏和删除时保存的选中的商品和店铺数据
    private List<ShopCarModel> deleteShopCarModels = new ArrayList<>();
    /**
     * Kept parallel to deleteShopCarModels: entry i is the store model of item i, so a store
     * appears once per selected item. Both lists are passed together to API.removeCart.
     */
    private List<ShopCarStoreModel> deleteShopCarStoreModels = new ArrayList<>();
    /**
     * Created on the first non-empty load and reused afterwards; null until then.
     */
    private CartExpandAdapter mCartExpandAdapter;

    /**
     * true means edit mode with the favourite and delete bar shown, false means checkout mode;
     * only changeStatus flips it.
     */
    private boolean globalStatus = false;//默认结算状态
    //是否异步加载数据
    private boolean refre = true;

    /**
     * Manage label inside the list header view, created in setRecyclerView and kept in step with
     * mTvManage by changeStatus.
     */
    private TextView tvHeadManage;

    private String storeUuid;//订单的店铺

    /**
     * Blocking spinner shown around server calls; it needs a Context, so initData builds it.
     */
    private CircleLoadingDialog circleLoadingDialog;
    //默认不是加购会员
    private String isPay = "0";
    //选中的购物项个数
    private int itemCount;

    //猜你喜欢
    private GuessLikeAdapter mGuessLikeAdapter;

    //是否改完了数量
    public static boolean isChangeNumb = false;

    /**
     * Total quantity of every item in the cart, checked or not, recomputed in showProductCalculate
     * and passed to CartNumUtil.
     */
    private int allCount = 0;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_cart_new;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Places the title bar below the status bar, with dark status bar text and dark navigation
        // icons; keyboardEnable lets the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this).titleBar(R.id.cl_title_bar_cart).keyboardEnable(true).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    /**
     * Wires the controls once. The handlers read the shared check state and itemCount, which
     * showProductCalculate keeps current.
     */
    @Override
    public void initListener() {
        // This button and the header's tvHeadManage both toggle between checkout mode and edit
        // mode.
        mTvManage.setOnClickListener(v ->
                changeStatus()

        );
        // The handler deletes the checked items when globalStatus is set and checks out otherwise.
        // With nothing checked it only shows a toast.
        mTvGoPay.setOnClickListener(v -> {
            if (globalStatus) {//编辑状态
                if (itemCount == 0) {
                    ToastUtil.showShort(getContext(), "请选择需要删除的商品");
                    return;
                }
                setSelectData();
                removeCart();
            } else {//结算状态
                goToPay();
            }
        });
        // Collects the checked items into the delete lists and sends their product ids,
        // comma-joined, to the favourite API. For example, checked products P1 and P2 give
        // "P1,P2". removeCart then runs from that call's success callback.
        mTvCartEditFavorite.setOnClickListener(v -> {//移入收藏
            if (itemCount == 0) {
                ToastUtil.showShort(getContext(), "请选择需要收藏的商品");
                return;
            }
            setSelectData();
            //取得shopCarModels的productUuid
            List<String> productUuids = new ArrayList<>();
            for (ShopCarModel shopCarModel : deleteShopCarModels) {
                productUuids.add(shopCarModel.getProductId());
            }

            //收藏完成再删除
            collectAddProduct(TextUtils.join(",", productUuids));
        });
        mTvCartEditDelete.setOnClickListener(v -> {//删除
            if (itemCount == 0) {
                ToastUtil.showShort(getContext(), "请选择需要删除的商品");
                return;
            }
            setSelectData();
            removeCart();
        });
        //全选点击
        mCbAll.setOnClickListener(v -> {
            selectAll();

        });

        //下拉刷新
        mSmartRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads the cart only for a logged-in user.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (UserDataCenter.isLogin(getContext())) {
                getCart();
            }
        });
        mSmartRefreshLayout.setPrimaryColorsId(R.color.transparent, R.color.black);
        // Posts an EventBean carrying HomeFragmentNew.TAG on the default EventBus, for whichever
        // subscriber handles it.
        mTvGoAddCart.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventBean<>(HomeFragmentNew.TAG));
        });
    }

    /**
     * Checkout needs at least one checked item; getToPayProducts then validates the selection and
     * builds the order.
     */
    private void goToPay() {
        if (itemCount == 0) {
            ToastUtil.showShort(getContext(), "请选择需要结算的商品");
            return;
        }
        getToPayProducts();
    }

    /**
     * Applies the select-all box to every store and item locally and recomputes the totals. It
     * then sends a single changeChoose with the key "allRecords" and "1" or "0", instead of one
     * call per item.
     */
    private void selectAll() {
        boolean select = mCbAll.isChecked();
        showLoading(false);
        for (int i = 0; i < shopCarStoreModels.size(); i++) {
            ShopCarStoreModel carStoreModel = shopCarStoreModels.get(i);
            carStoreModel.setChecked(select);
            List<ShopCarModel> shopCarModels = carStoreModel.getShopCarModels();
            for (int j = 0; j < shopCarModels.size(); j++) {
                shopCarModels.get(j).setChecked(select);
            }
            mCartExpandAdapter.notifyDataSetChanged();
        }
        this.showProductCalculate();
        hideLoading();
        changeChoose("allRecords", select ? "1" : "0");
    }

    /**
     * isHasData is only set true in getCart's success path, in the same callback that calls
     * setRecyclerView, so tvHeadManage exists whenever this guard passes.
     */
    private void changeStatus() {
        if (!isHasData) {
            return;
        }
        // Both labels change together so the header and the title bar agree. setBottonBtn runs
        // afterwards because the bottom button texts depend on the new mode and the current
        // itemCount.
        if (globalStatus) {// 变为结算状态
            tvHeadManage.setText("编辑");
            mTvManage.setText("编辑");
            //底部布局转换成结算状态

            mLlCartTotalPrice.setVisibility(View.VISIBLE);
            mTvGoPay.setVisibility(View.VISIBLE);
            mLlCartEdit.setVisibility(View.GONE);
            globalStatus = false;
        } else {// 变为编辑状态
            tvHeadManage.setText("完成");
            mTvManage.setText("完成");
            mLlCartTotalPrice.setVisibility(View.GONE);
            mTvGoPay.setVisibility(View.GONE);
            mLlCartEdit.setVisibility(View.VISIBLE);
            globalStatus = true;
        }
        //设置底部按钮显示数量
        setBottonBtn();
    }

    @Override
    public void initData() {
        circleLoadingDialog = new CircleLoadingDialog(getContext());
    }

    /**
     * 适配器
     */
    private void setRecyclerView() {

        // On later loads the adapter already exists and getCart has refilled shopCarStoreModels in
        // place. Each group index from 0 to size-1 of the new list is refreshed instead of
        // building a new adapter.
        if (mCartExpandAdapter != null) {
            for (int i = 0; i < shopCarStoreModels.size(); i++) {
                mCartExpandAdapter.refresh(mExpandableListView, i);
            }
            return;
        }

        mExpandableListView.setGroupIndicator(null);
        mCartExpandAdapter = new CartExpandAdapter(getActivity(), mExpandableListView, shopCarStoreModels);
        mExpandableListView.setAdapter(mCartExpandAdapter);

        //默认展开所有
        int count = mExpandableListView.getCount();
        // Right after setAdapter every group is collapsed, so the row count equals the number of
        // stores, and each store is expanded once.
        for (int i = 0; i < count; i++) {
            mExpandableListView.expandGroup(i);
        }

        // The header is inflated only to reach its manage label and wire it to changeStatus.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_cart_head, null);
        tvHeadManage = headerView.findViewById(R.id.tv_manage);
        tvHeadManage.setOnClickListener(v -> changeStatus());

        mCartExpandAdapter.setOnItemClickListener(new OnCartViewItemClickListener() {


            @Override
            public void onGroupCheckBox(boolean select, View view, int groupPosition) {

                // A store check applies to all of its items. Each item is reported to the server
                // separately through setChangeChooseData, so a store with 3 items makes 3
                // changeChoose calls.
                ShopCarStoreModel shopCarStoreModel = shopCarStoreModels.get(groupPosition);
                shopCarStoreModel.setChecked(select);
                int size = shopCarStoreModel.getShopCarModels().size();
                for (int i = 0; i < size; i++) {
                    shopCarStoreModel.getShopCarModels().get(i).setChecked(select);
                    setChangeChooseData(shopCarStoreModel.getShopCarModels().get(i), select);
                }
                mCartExpandAdapter.notifyDataSetChanged();
                showProductCalculate();
            }

            @Override
            public void onChildCheckBox(boolean select, View view, int groupPosition, int childPosition) {
                //得到选中的商品，如果店铺下商品都选中了，那么店铺也就选中了
                ShopCarStoreModel parent = shopCarStoreModels.get(groupPosition);
                // With no store at this position, the totals are only recounted.
                if (parent == null) {
                    showProductCalculate();
                    return;
                }

                List<ShopCarModel> shopCarModels = parent.getShopCarModels();
                ShopCarModel shopCarModel = shopCarModels.get(childPosition);
                shopCarModel.setChecked(select);
                setChangeChooseData(shopCarModel, select);

                // Example: a store holds items A and B, and B is already checked. Checking A walks
                // both siblings without meeting an unchecked one, reaches i == 1 and checks the
                // store. Unchecking A stops at i == 0 and unchecks the store.
                int size = shopCarModels.size();
                //如果该商品是勾选状态，但同级下面有一个没有勾选，那么上级不变
                for (int i = 0; i < size; i++) {

                    if (!shopCarModels.get(i).isChecked()) {
                        //如果该商品没选中，那么上级设置为没选中，全选为false
                        if (!select) {
                            parent.setChecked(select);
                        }
                        mCartExpandAdapter.notifyDataSetChanged();
                        showProductCalculate();
                        return;
                    } else {
                        //如果是最后一项，证明上级需要选中
                        if (i == size - 1) {
                            parent.setChecked(select);
                            mCartExpandAdapter.notifyDataSetChanged();
                        }
                    }
                }

                showProductCalculate();
            }

            @Override
            public void onGetStoreCoupon(List<CouponDetailsModel> couponDetails) {
                // Opens the coupon sheet with the coupons of the clicked store.
                StoreCouponFragment storeCouponFragment = new StoreCouponFragment(couponDetails, "3");
                storeCouponFragment.show(getFragmentManager(), "storeCouponFragment");
            }

            @Override
            public void onPromotionsClick(PromotionsModel[] promotionsModels) {
                // The promotions screen is a separate activity, so this fragment resumes when it
                // closes. Clearing refre makes that one dataRefresh skip the reload, which keeps
                // the local check marks.
                refre = false;
                DiscountsDialog.startActionActivit(mActivity, promotionsModels, "1");
            }

            @Override
            public void onClickDateLayout(final ShopCarStoreModel carStoreModel) {
                // The picked date goes to changeDate, which stores it on the model only if the
                // server accepts it.
                TimePicker.getInstance().showTimeOfServe(getContext(), false, date -> changeDate(carStoreModel, date));
            }

            @Override
            public void onClickTimeLayout(final ShopCarStoreModel carStoreModel) {
                List<String> strings = new ArrayList<>();
                strings.add("上午");
                strings.add("下午");
                // The picker returns option indexes. options1 indexes strings, so 0 sends "上午" and
                // 1 sends "下午" to changeTime.
                OptionsPickerView<String> stringOptionsPickerView = ReasonPicker.getInstance().showReasonPicker(getContext(), "服务时间", (options1, options2, options3, v) -> changeTime(carStoreModel, strings.get(options1)));
                stringOptionsPickerView.setPicker(strings);
                stringOptionsPickerView.show();
            }

            @Override
            public void onClickAddressLayout(final ShopCarStoreModel carStoreModel) {
                // The city id is sent as the area id. The district id joined with the district
                // name is kept as the display name.
                CityPickerNew.showPickerView(getContext(), 2, (provId, proName, cityId, cityName, distId, distName, spanned) -> {
                    changeArea(carStoreModel, cityId, distId + distName);

                });
            }

            //长按提示是否加入收藏后删除该商品
            @Override
            public void onChildLongClick(ShopCarModel shopCarModel) {

                // Offers a plain delete or favourite-then-delete for the long-pressed item. Both
                // choices first replace the delete lists with this single item.
                CartDelDialog.getInstance(getActivity()).showDialog(new CartDelDialog.OnClickListener() {
                    @Override
                    public void onDel() {

                        //删除
                        setDeleteShopCar(shopCarModel);
                        removeCart();
                    }

                    @Override
                    public void onFavorites() {

                        // Analytics event. The product type fills two parameters, and
                        // Double.parseDouble throws on a null or non-numeric market price.
                        Analysys.favour(HttpManager.mContext, shopCarModel.getStoreUuid(), shopCarModel.getProductName(), shopCarModel.getProductType(),
                                shopCarModel.getProductType(), Double.parseDouble(shopCarModel.getMarketPrice()));
                        //收藏商品后删除
                        setDeleteShopCar(shopCarModel);
                        collectAddProduct(shopCarModel.getProductId());
                    }
                });
            }

            @Override
            public void onChildFavoriteClick(ShopCarModel shopCarModel) {
                // Records the favourite in analytics, then follows the same favourite-then-delete
                // path as the long-press dialog.
                Analysys.favour(HttpManager.mContext, shopCarModel.getStoreUuid(), shopCarModel.getProductName(), shopCarModel.getProductType(),
                        shopCarModel.getProductType(), Double.parseDouble(shopCarModel.getMarketPrice()));
                setDeleteShopCar(shopCarModel);
                collectAddProduct(shopCarModel.getProductId());
            }

            @Override
            public void onChildDeleteClick(ShopCarModel shopCarModel) {
                // Single-item delete: when removeCart sends the delete lists, they hold only this
                // item.
                setDeleteShopCar(shopCarModel);
                removeCart();
            }


            @Override
            public void setChangeCartNums(ShopCarModel carModel) {
                // Quantity edits from the adapter go straight to the server through
                // changeCartNums.
                changeCartNums(carModel);
            }
        });

        mExpandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // State 1 is SCROLL_STATE_TOUCH_SCROLL. When isChangeNumb is set after a quantity
                // edit, starting a drag redraws the rows.
                if (scrollState == 1 && isChangeNumb) {
                    mCartExpandAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (shopCarStoreModels == null || shopCarStoreModels.size() <= 0) {
                    return;
                }
                // The title bar is made visible when the first visible row is 0 or 1; other
                // positions leave it as it is.
                if (firstVisibleItem == 1) {
                    mClTitleBar.setVisibility(View.VISIBLE);
                } else if (firstVisibleItem == 0) {
                    mClTitleBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 记录选中的商品数据
     */
    private void setChangeChooseData(ShopCarModel shopCarModel, boolean select) {
        // Builds the per-item key for changeChoose. Example: a normal item from store S1, product
        // P9, area 110100 gives "records_S1_P9_110100_". A service item with date D and time AM
        // gives "records_S1_P9_110100_D_AM". The area, date and time come from the item's store
        // model.
        StringBuffer sb = new StringBuffer();
        String productId;
        productId = shopCarModel.getProductId();
        //格式：records_店铺_商品_地区[_日期_时间]
        sb.append("records" + "_" + shopCarModel.getStoreUuid() + "_" + productId);
        if (UserDataCenter.isServiceProduct(shopCarModel.getProductType())) {
            sb.append("_");
            String serviceDate = shopCarModel.getCarStoreModel().getServiceDate();
            String serviceTime = shopCarModel.getCarStoreModel().getServiceTime();
            sb.append(shopCarModel.getCarStoreModel().getServiceArea() + "_" + serviceDate + "_" + serviceTime);
        } else {
            sb.append("_");
            sb.append(shopCarModel.getCarStoreModel().getServiceArea());
            sb.append("_");
        }
        changeChoose(sb.toString(), select ? "1" : "0");
    }

    /**
     * 设置删除和收藏的数据
     */
    private void setDeleteShopCar(ShopCarModel shopCarModel) {
        // Replaces any earlier selection, so the next delete or favourite acts on this item alone.
        deleteShopCarModels.clear();
        deleteShopCarModels.add(shopCarModel);
        deleteShopCarStoreModels.clear();
        deleteShopCarStoreModels.add(shopCarModel.getCarStoreModel());
    }

    /**
     * 添加该商品收藏
     */
    private void collectAddProduct(String productUuids) {
        // productUuids may be one id or several comma-joined ids. On success removeCart deletes
        // whatever the delete lists hold, so callers must fill them first. On failure the items
        // stay in the cart.
        API.addProductFavorite(productUuids, new CommonCallback<MKBaseResponse>() {

            @Override
            public void onSuccess(MKBaseResponse data) {
                //加入收藏并删除购物车
                ToastUtil.showShort(getActivity(), "商品收藏成功");
                removeCart();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                ToastUtil.showShort(getActivity(), msg + "(" + errorCode + ")");
            }
        });
    }

    //修改购物车商品数量
    private void changeCartNums(ShopCarModel shopCarModel) {
        String productUuid = shopCarModel.getProductId();
        String attrIds = shopCarModel.getAttrIds();
        // parseInt normalises the quantity, so "02" is sent as "2". A non-numeric value throws
        // before the spinner shows.
        int buyNum2Int = Integer.parseInt(shopCarModel.getBuyNum());
        circleLoadingDialog.show();
        API.changeCartNums(productUuid, attrIds, String.valueOf(buyNum2Int), new CartHttpCallback() {

            @Override
            public void onSuccess(JSONObject data) {
                List<ShopCarStoreModel> newData = new ArrayList<>();
                // The reply holds the whole cart. It is parsed only to find this item's new
                // values, and shopCarStoreModels itself is not replaced.
                ShopCarResponse shopCarResponse = getShopCarResponse(data);
                if (shopCarResponse.getShopCarDatas().size() > 0) {
                    newData.addAll(getShopCarStoreModels(shopCarResponse));
                }
                //找到所有购物车的选中的更新数据
                for (int i = 0; i < newData.size(); i++) {
                    List<ShopCarModel> shopCarModels = newData.get(i).getShopCarModels();
                    for (int j = 0; j < shopCarModels.size(); j++) {
                        ShopCarModel newCarModel = shopCarModels.get(j);
                        // Items in the new data are matched by product id and attribute ids. Only
                        // buyNum and totalPrice are copied onto the local item, so its checked
                        // state and other fields stay as they were.
                        if (productUuid.equals(newCarModel.getProductId()) && TextUtils.equals(attrIds, newCarModel.getAttrIds())) {
                            shopCarModel.setBuyNum(newCarModel.getBuyNum());
                            shopCarModel.setTotalPrice(newCarModel.getTotalPrice());
                        }
                    }
                }
                // Recomputes the totals from the updated buyNum and totalPrice, then closes the
                // spinner.
                showProductCalculate();
                circleLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(getContext(), msg + "(" + errorCode + ")");
            }
        });
    }

    /**
     * 检查是否满足全选状态
     */
    private boolean isAllSelect() {
        // Both the store flag and every item flag must be set. With no stores the loop never runs
        // and the method returns true.
        for (int i = 0; i < shopCarStoreModels.size(); i++) {
            ShopCarStoreModel shopCarStoreModels = this.shopCarStoreModels.get(i);
            if (!shopCarStoreModels.isChecked()) {
                return false;
            }
            List<ShopCarModel> shopCarModels = shopCarStoreModels.getShopCarModels();
            for (int j = 0; j < shopCarModels.size(); j++) {
                ShopCarModel shopCarModel = shopCarModels.get(j);
                if (!shopCarModel.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 选中的数据
     */
    private void setSelectData() {
        // Rebuilds both delete lists from the current check marks. Example: store S1 with two
        // checked items gives two item entries and S1 twice in deleteShopCarStoreModels.
        deleteShopCarModels.clear();
        deleteShopCarStoreModels.clear();
        for (int i = 0; i < shopCarStoreModels.size(); i++) {
            List<ShopCarModel> shopCarModels = shopCarStoreModels.get(i).getShopCarModels();
            for (int j = 0; j < shopCarModels.size(); j++) {
                ShopCarModel shopCarModel = shopCarModels.get(j);
                if (shopCarModel.isChecked()) {
                    deleteShopCarModels.add(shopCarModel);
                    deleteShopCarStoreModels.add(shopCarModel.getCarStoreModel());
                }
            }
        }
    }

    /**
     * 移除购物车数据，重新刷新购物车。
     */
    private void removeCart() {
        // A successful delete reloads the whole cart through getCart instead of removing rows
        // locally, so counts and totals come from the server.
        circleLoadingDialog.show();
        API.removeCart(deleteShopCarModels, deleteShopCarStoreModels, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse data) {
                circleLoadingDialog.dismiss();
                getCart();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(getContext(), msg + "(" + errorCode + ")");
            }
        });


    }

    /**
     * 修改服务日期
     */
    private void changeDate(final ShopCarStoreModel carStoreModel, final String date) {

        circleLoadingDialog.show();
        // The date is changed for the store and product type. The model changes only in the
        // success callback, so a failed call leaves the old date on screen.
        API.changeDate(date, carStoreModel.getStoreUuid(), carStoreModel.getProductType(), new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse data) {
                circleLoadingDialog.dismiss();
                carStoreModel.setServiceDate(date);
                mCartExpandAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(getContext(), msg + "(" + errorCode + ")");
            }
        });

    }

    /**
     * 修改服务时间
     */
    private void changeTime(final ShopCarStoreModel carStoreModel, final String time) {
        circleLoadingDialog.show();
        API.changeTime(time, carStoreModel.getStoreUuid(), carStoreModel.getProductType(), new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse data) {
                circleLoadingDialog.dismiss();
                // The picker label is stored as "AM" for "上午" and "PM" for anything else.
                // setChangeChooseData puts this same value into the records key.
                if ("上午".equals(time)) {
                    carStoreModel.setServiceTime("AM");
                } else {
                    carStoreModel.setServiceTime("PM");
                }
                mCartExpandAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(getContext(), msg + "(" + errorCode + ")");
            }
        });

    }

    /**
     * 修改服务地区
     */
    private void changeArea(final ShopCarStoreModel carStoreModel, final String cityId, final String areaName) {
        circleLoadingDialog.show();
        API.changeArea(cityId, carStoreModel.getStoreUuid(), carStoreModel.getProductType(), new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse data) {
                circleLoadingDialog.dismiss();
                // Both the display name and the id are stored: setChangeChooseData uses the id and
                // getToPayProducts checks the name.
                carStoreModel.setServiceAreaName(areaName);
                carStoreModel.setServiceArea(cityId);
                mCartExpandAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(getContext(), msg + "(" + errorCode + ")");
            }
        });

    }

    /**
     * 商品计算本地，设置购物车数据量，底部合计金额
     */
    private void showProductCalculate() {
        // The check-all box first follows the local flags; a later changeChoose reply may
        // overwrite it from the server.
        mCbAll.setChecked(isAllSelect());
        itemCount = 0;
        allCount = 0;

        double totalPrice = 0;
        for (int i = 0; i < shopCarStoreModels.size(); i++) {
            ShopCarStoreModel shopCarStoreModels = this.shopCarStoreModels.get(i);
            List<ShopCarModel> shopCarModels = shopCarStoreModels.getShopCarModels();

            // Every item adds its quantity to allCount; only checked items add to itemCount and to
            // the price.
            for (int j = 0; j < shopCarModels.size(); j++) {
                ShopCarModel shopCarModel = shopCarModels.get(j);
                //加购会员按照会员价计算
                allCount += Integer.parseInt(shopCarModel.getBuyNum());
                if (shopCarModel.isChecked()) {
                    // For a paid member (isPay "1") and an item with isPlus "1", the price is
                    // buyNum × plusPrice, for example 3 × 9.90 = 29.70 via BigDecimalUtils.mul.
                    // Otherwise the item's totalPrice, such as 59.80, is added as it is.
                    totalPrice += "1".equals(isPay) && "1".equals(shopCarModel.getIsPlus()) ? BigDecimalUtils.mul(Double.parseDouble(shopCarModel.getBuyNum()), Double.parseDouble(shopCarModel.getPlusPrice())) : Double.parseDouble(shopCarModel.getTotalPrice());
                    itemCount += 1;
                }
            }
        }
        //设置购物车数量
        CartNumUtil.setCartNum(getContext(), allCount);
        // The "cart_null" event is posted after every recount, not only when the cart is empty.
        EventBus.getDefault().post(new EventBean<>("cart_null"));

        // "#0.00" keeps at least one integer digit and always two decimals: 0 shows "0.00" and
        // 29.7 shows "29.70".
        DecimalFormat df = new DecimalFormat("#0.00");
        String priceText = df.format(totalPrice);
        mTvTotalPrice.setText(priceText);
        setBottonBtn();
    }

    /**
     * 设置底部编辑和非编辑数量状态
     */
    private void setBottonBtn() {
        // In edit mode the bottom button reads delete, and the two edit buttons show the count,
        // such as "删除(2)" for two checked items. Checkout mode shows "结算(2)". The count is left
        // out when it is zero.
        if (globalStatus) {
            mTvGoPay.setText("删除");
            if (itemCount == 0) {
                mTvCartEditFavorite.setText("移入收藏");
                mTvCartEditDelete.setText("删除");
            } else {
                mTvCartEditFavorite.setText("移入收藏(" + itemCount + ")");
                mTvCartEditDelete.setText("删除(" + itemCount + ")");
            }
        } else {
            if (itemCount == 0) {
                mTvGoPay.setText("结算");
            } else {
                mTvGoPay.setText("结算(" + itemCount + ")");
            }
        }
    }

    /**
     * 获取购物车数据
     */
    private void getCart() {
        // Used for the first load, pull-to-refresh, resume, and after each delete.
        API.getCart(new CartHttpCallback() {

            @Override
            public void onSuccess(JSONObject data) {
                // The list is cleared before parsing, so an empty response leaves no old stores
                // behind.
                shopCarStoreModels.clear();
                ShopCarResponse shopCarResponse = getShopCarResponse(data);
                //装换成ShopCarStoreModel
                if (shopCarResponse.getShopCarDatas().size() > 0) {
                    isHasData = true;
                    shopCarStoreModels.addAll(getShopCarStoreModels(shopCarResponse));
                    // isPay keeps its previous value when the response has no cart info.
                    if (shopCarResponse.getCartInfo() != null) {
                        //是不是加购会员
                        isPay = shopCarResponse.getCartInfo().getIsPay();
                    }
                    // Totals come first, then dealLayout shows the list, then setRecyclerView
                    // builds or refreshes the adapter over the refilled list.
                    showProductCalculate();
                    dealLayout();
                    setRecyclerView();
                    setCurCartNum();
                } else {
                    isHasData = false;
                    // The empty path builds the recommendation grid before dealLayout asks for its
                    // data, because getGuesslikeData writes into mGuessLikeAdapter.
                    initGuesslike();
                    CartNumUtil.setCartNum(mActivity, 0);
                    EventBus.getDefault().post(new EventBean<>("cart_null"));
                    dealLayout();
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // A failed load is shown like an empty cart, with recommendations and the error as
                // a toast.
                initGuesslike();
                isHasData = false;
                dealLayout();
                ToastUtil.showShort(mActivity, msg + "(" + errorCode + ")");
            }
        });
    }

    private ShopCarResponse getShopCarResponse(JSONObject jsonObject) {
        ShopCarResponse shopCarResponse = new ShopCarResponse();
        // dealShopCarDatas returns a flat list that getShopCarStoreModels reads back as store,
        // item list, store, item list.
        shopCarResponse.setShopCarDatas(UserDataCenter.dealShopCarDatas(getActivity(), shopCarResponse, jsonObject));
        return shopCarResponse;
    }

    /**
     * 转换成ShopCarStoreModel
     */
    private List<ShopCarStoreModel> getShopCarStoreModels(ShopCarResponse shopCarResponse) {
        // Each store model is followed by an ArrayList of its items, and that list closes the
        // current store. Example: [S1, [a, b], S2, [c]] gives S1 with a and b, and S2 with c. A
        // store with no list after it is dropped.
        List<ShopCarStoreModel> shopCarStoreModels = new ArrayList<>();
        ShopCarStoreModel shopCarStoreModel = new ShopCarStoreModel();
        for (int i = 0; i < shopCarResponse.getShopCarDatas().size(); i++) {///0是店铺
            Object shopCarData = shopCarResponse.getShopCarDatas().get(i);
            if (shopCarData instanceof ShopCarStoreModel) {
                shopCarStoreModel = (ShopCarStoreModel) shopCarData;
            } else if (shopCarData instanceof ArrayList) {///1是商品数组
                shopCarStoreModel.setShopCarModels((ArrayList) shopCarData);
                shopCarStoreModels.add(shopCarStoreModel);
                shopCarStoreModel = new ShopCarStoreModel();
            }
        }
        return shopCarStoreModels;
    }

    /**
     * 处理布局
     */
    private void dealLayout() {
        // Stops the pull-to-refresh indicator on both paths.
        mSmartRefreshLayout.finishRefresh();
        if (isHasData) {
            mClBotton.setVisibility(View.VISIBLE);
            mRlNonData.setVisibility(View.GONE);
            mExpandableListView.setVisibility(View.VISIBLE);
            mClTitleBar.setVisibility(View.VISIBLE);
            mTvManage.setVisibility(View.VISIBLE);
        } else {
            mClBotton.setVisibility(View.GONE);
            mRlNonData.setVisibility(View.VISIBLE);
            mExpandableListView.setVisibility(View.GONE);
            mClTitleBar.setVisibility(View.VISIBLE);
            mTvManage.setVisibility(View.GONE);
            // The empty layout shows the store count, blank at zero, and requests recommendations.
            setCurCartNum();
            getGuesslikeData();
        }
    }

    /**
     * 设置购物车商品数量
     */
    private void setCurCartNum() {
        //有哪些店铺，而不是有多少商品
        if (shopCarStoreModels.size() > 0) {
            // Example: two stores holding five items show "(2)".
            mTvTotalNum.setText("(" + shopCarStoreModels.size() + ")");
        } else {
            mTvTotalNum.setText("");
        }
    }

    /**
     * 结算
     */
    private void getToPayProducts() {
        // Walks the checked items in list order. The first service item missing a valid date, a
        // time or an area stops checkout with a toast, and no screen opens.
        StringBuffer sb = new StringBuffer();
        ArrayList<String> productTypeList = new ArrayList<>();
        for (int i = 0; i < shopCarStoreModels.size(); i++) {
            ShopCarStoreModel shopCarStoreModels = this.shopCarStoreModels.get(i);
            List<ShopCarModel> shopCarModels = shopCarStoreModels.getShopCarModels();
            for (int j = 0; j < shopCarModels.size(); j++) {
                ShopCarModel shopCarModel = shopCarModels.get(j);
                if (shopCarModel.isChecked()) {

                    productTypeList.add(shopCarModel.getProductType());
                    //如果订单中有服务产品判断日期、时间、地区
                    if (UserDataCenter.isServiceProduct(shopCarModel.getProductType())) {
                        // The date is rejected when it is empty or when TimeUtils.isNowTime
                        // reports true for it.
                        if (StringUtils.isEmpty(shopCarModel.getCarStoreModel().getServiceDate()) || TimeUtils.isNowTime(shopCarModel.getCarStoreModel().getServiceDate())) {
                            ToastUtil.showShort(getContext(), "请选择正确的服务日期");
                            return;
                        }
                        if (StringUtils.isEmpty(shopCarModel.getCarStoreModel().getServiceTime())) {
                            ToastUtil.showShort(getContext(), "请选择服务时间");
                            return;
                        }
                        // An area name of ">" counts as not chosen, the same as an empty one.
                        if (StringUtils.isEmpty(shopCarModel.getCarStoreModel().getServiceAreaName()) || ">".equals(shopCarModel.getCarStoreModel().getServiceAreaName())) {
                            ToastUtil.showShort(getContext(), "请选择服务地区");
                            return;
                        }
                    }
                    // A store uuid with exactly one underscore is cut to the part before it:
                    // "S1_2" becomes "S1", while "S1" and "a_b_c" stay whole. Each entry has the
                    // form store_product_attrIds, for example "S1_P9_A3".
                    String storeUuid = shopCarModel.getStoreUuid();
                    String[] split = storeUuid.split("_");
                    if (split.length == 2) {
                        storeUuid = split[0];
                    }
                    sb.append(storeUuid + "_" + shopCarModel.getProductId() + "_" + shopCarModel.getAttrIds());
                    sb.append(",");
                    // The field receives the full, uncut store uuid of the last checked item. The
                    // local storeUuid exists only inside this loop body, so "store_id" below reads
                    // this field.
                    this.storeUuid = shopCarModel.getStoreUuid();
                }
            }

        }
        // The trailing comma is removed: "S1_P9_A3,S2_P4_A7," becomes "S1_P9_A3,S2_P4_A7". The
        // other branch sends an empty item string with the same extras.
        if (sb.length() > 0) {
            Intent intent = new Intent(getActivity(), ConfirmOrderActivity1.class);
            intent.putExtra("item_uid", sb.substring(0, sb.length() - 1));
            intent.putExtra("store_id", storeUuid);
            intent.putStringArrayListExtra("productTypeList", productTypeList);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ConfirmOrderActivity1.class);
            intent.putExtra("item_uid", sb.toString());
            intent.putExtra("store_id", storeUuid);
            intent.putStringArrayListExtra("productTypeList", productTypeList);
            startActivity(intent);
        }
    }

    /**
     * 同步选中状态
     */
    private void changeChoose(String format, String tag) {
        // Reports one check change: the key is "allRecords" or a records key, and the tag is "1"
        // or "0". On success the spinner is dismissed and the check-all box follows the server's
        // cart info when present. A failure only shows a toast and keeps the local check marks.
        API.changeChoose(format, tag, new CommonCallback<ChangeChooseResponse>() {
            @Override
            public void onSuccess(ChangeChooseResponse data) {
                circleLoadingDialog.dismiss();
                if (data.getCartInfo() != null) {
                    mCbAll.setChecked(data.getCartInfo().isChecked());
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                ToastUtil.showShort(getActivity(), msg + "(" + errorCode + ")");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen may reload the cart through dataRefresh.
        dataRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after it was hidden reloads just like onResume.
        if (!hidden) {
            dataRefresh();
        }
    }

    private void dataRefresh() {
        // Clears the stored add-buy component code each time the cart is shown.
        UserDataCenter.setAddBuyPointsComponentCode(getActivity(), "");
        // When refre is false, exactly one reload is skipped and the flag is re-armed (see
        // onPromotionsClick). A reload also needs a logged-in user and a visible refresh layout.
        // itemCount is reset whenever refre is set, whether or not a load starts.
        if (refre) {
            if (UserDataCenter.isLogin(getActivity())) {
                if (mSmartRefreshLayout.getVisibility() == View.VISIBLE) {
                    getCart();
                }
            }
            itemCount = 0;
        } else {
            refre = true;
        }

    }

    /**
     * Empties the shown cart without a server call, refreshing only group 0. mCartExpandAdapter
     * must already exist.
     */
    public void clearCartData() {
        shopCarStoreModels.clear();
        mCartExpandAdapter.refresh(mExpandableListView, 0);
    }


    //获取猜你喜欢数据
    private void getGuesslikeData() {
        API.getPageDataGuessLike(new CommonCallback<GetPageDataGuessLikeResponse>() {
            @Override
            public void onSuccess(GetPageDataGuessLikeResponse data) {
                // Replaces the grid's items with the server list. mGuessLikeAdapter comes from
                // initGuesslike, which getCart runs before dealLayout on the empty and failure
                // paths.
                mGuessLikeAdapter.replaceData(data.getData());
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                ToastUtil.showShort(getActivity(), msg + "(" + errorCode + ")");
            }
        });

    }

    /**
     * 初始化猜你喜欢
     */
    private void initGuesslike() {
        mTvTitleGuesslike.setText("精选商品");
        mTvTitleGuesslike.setVisibility(View.VISIBLE);
        // Each call creates a new empty adapter and replaces the previous one; its data arrives
        // later through getGuesslikeData.
        mGuessLikeAdapter = new GuessLikeAdapter(null);
        ColumnGridLayoutManager layoutManager = new ColumnGridLayoutManager(HttpManager.mContext, 2);
        mRvGuesslike.setLayoutManager(layoutManager);
        mRvGuesslike.setAdapter(mGuessLikeAdapter);
        mGuessLikeAdapter.setOnItemClickListener((adapter, view, position) -> {

            // A click outside the current data range is only logged. A valid click opens product
            // details with the item's skuNo as "item_uid".
            if (position >= 0 && position < mGuessLikeAdapter.getData().size()) {
                Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
                intent.putExtra("item_uid", mGuessLikeAdapter.getData().get(position).getSkuNo());
                mActivity.startActivity(intent);
            } else {
                Log.e("Error", "Invalid item position: " + position);
            }

        });

    }

}
