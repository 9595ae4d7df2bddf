/*
 * Shows the signed-in user's shopping cart as a two-column grid of store headers, cart items and
 * recommended products, and keeps selection, quantities and service options in step with the
 * server. loadData fetches the cart and flattens each store header and its item list into
 * cartLinkedList, which is handed to CartAdapter. refreshView then chooses between the list and
 * the empty layout, and calculateTotalPrice recomputes the checked count, the total and the cart
 * badge. Check-box, quantity, delete and service date, time and area handlers update the models
 * and call calculateTotalPrice. The flags isChangingNum, isRunningCheckAllBox and refre block
 * overlapping quantity requests, ignore store check taps for a moment, and skip one reload.
 */
package com.fenvavex.mall.cart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.cart.ChangeChooseResponse;
import com.fenvavex.dev_business.model.cart.PromotionsModel;
import com.fenvavex.dev_business.model.cart.ShopCarModel;
import com.fenvavex.dev_business.model.cart.ShopCarResponse;
import com.fenvavex.dev_business.model.cart.ShopCarStoreModel;
import com.fenvavex.dev_business.model.home.ItemWindowInfo;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.TimeUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.cart.adapter.CartAdapter;
import com.fenvavex.mall.cart.ui.activity.ConfirmOrderActivity1;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew;
import com.fenvavex.mall.listener.CartHttpCallback;
import com.fenvavex.mall.search.fragment.StoreCouponFragment;
import com.fenvavex.mall.storeV2.StoreHomeActivity_v2;
import com.fenvavex.mall.utils.ActionClickUtil;
import com.fenvavex.mall.utils.picker.city.CityPickerNew;
import com.fenvavex.mall.utils.picker.reasons.ReasonPicker;
import com.fenvavex.mall.utils.picker.time.TimePicker;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CartFragment extends BaseFragment implements View.OnClickListener {

    public static String TAG = "com.fenvavex.mall.cart.CartFragment";

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    /**
     * Flat list of rows in server order: each ShopCarStoreModel header is followed by its
     * ShopCarModel items. It is passed to CartAdapter in its constructor and again through
     * setObjectLinkedList after each reload, and loadData clears and refills it on every
     * successful fetch.
     */
    private LinkedList<Object> cartLinkedList = new LinkedList<Object>();
    private CartAdapter cartAdapter;
    private TextView tv_total_price;
    private TextView tv_go_to_pay;
    private CheckBox allCheckBox;
    private TextView tvManage;
    private TextView goShopping;
    /**
     * Number of checked item rows, not units, as counted by the last calculateTotalPrice run. Zero
     * makes the pay button show a toast instead of going to checkout.
     */
    private int itemCount = 0;
    /**
     * Sum of buyNum over every cart item, checked or not. calculateTotalPrice saves it as the cart
     * badge number.
     */
    private int allCount = 0;
    /**
     * True while the manage label has put the whole cart into edit mode. Its click handler reads
     * it to decide which way to toggle.
     */
    private boolean globalStatus = false;
    /**
     * Set to true when changeCartNums sends a request, and back to false in either callback. While
     * it is true, plus and minus taps only show a toast.
     */
    private boolean isChangingNum = false;
    private Dialog deleteDialog;
    /**
     * Cart-level flag taken from the cart info on each load. When it is "1", a checked item whose
     * isPlus is "1" is priced at buyNum times plusPrice instead of its totalPrice.
     */
    private String isPay = "0";
    /**
     * When false, the next dataRefresh skips the reload and sets it back to true. It is cleared
     * just before the discounts screen opens, so coming back from that screen does not reload the
     * cart.
     */
    private boolean refre = true;
    private RelativeLayout non_cart_layout;
    private ConstraintLayout shopCarBottom;
    private View shop_car_bottom_line;
    /**
     * Full store uuid of the last checked item met while checkout rows are collected; it is sent
     * as the store_id extra.
     */
    private String storeUuid;
    private CircleLoadingDialog circleLoadingDialog;
    private OptionsPickerView optionsPickerView_time;
    private SmartRefreshLayout ptr_frame_layout;
    private SmartRefreshLayout ptr_non_cart_layout;
    /**
     * Set to true when a store check box is handled, and cleared by a background thread about one
     * second later.
     */
    boolean isRunningCheckGroupBox = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImmersionBar.with(this).titleBar(R.id.cl_title_bar_cart).keyboardEnable(true).statusBarDarkFont(true)
                .init();
        // Must exist before any request runs, because the changeChoose, changeArea, changeTime and
        // changeDate callbacks dismiss it.
        circleLoadingDialog = new CircleLoadingDialog(getContext());
        // initView must run before initListener, which attaches listeners to the views and to the
        // cartAdapter that initView creates.
        initView();
        initListener();
    }

    @Override
    public void onClick(View view) {
        // Handles the pay button and the delete dialog's confirm button; the fragment is
        // registered as the click listener for both.
        switch (view.getId()) {
            case R.id.tv_go_to_pay:
                setTv_go_to_pay();
                break;
            case R.id.method_two: {
                deleteDialog.dismiss();
                showLoading(false);
                // Deletes the item and store lists that initDeleteDialog stored for the most
                // recent delete tap. Loading stays visible until the deleteItem callback calls
                // hideLoading.
                deleteItem(deleteShopCarModels, deleteShopCarStoreModels);
                break;
            }
        }
    }

    /**
     * Binds the views and sets up two refresh layouts: one wraps the cart list and one wraps the
     * empty-cart layout. refreshView makes one of them visible at a time.
     */
    private void initView() {
        shop_car_bottom_line = getView().findViewById(R.id.shop_car_bottom_line);
        ptr_non_cart_layout = getView().findViewById(R.id.ptr_non_cart_layout);
        ptr_non_cart_layout.setEnableLoadMore(false);
        ptr_non_cart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh on the empty layout reloads only for a logged-in user.
                if (UserDataCenter.isLogin(getContext())){
                    loadData();
                }
            }
        });
        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        // Two spans per row. Full-width rows take 2 spans, and recommended products take 1 each,
        // so they sit two to a row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // With no cart rows but adapter items present, only positions 0 and 1 are full
                // width. Otherwise every position up to and including cartLinkedList.size() is
                // full width. For example, one store header with two items gives three rows:
                // positions 0 to 3 take 2 spans, and positions from 4 onward take 1.
                if (!(cartLinkedList.size() > 0) && !(cartAdapter.getItemCount() <= 0)) {
                    if (i == 0 || i == 1) {
                        return 2;
                    }
                } else if (!(i > cartLinkedList.size())) {
                    return 2;
                }

                return 1;
            }
        };
        layoutManager.setSpanSizeLookup(mSpanSizeLookup);
        cartAdapter = new CartAdapter(getContext(), cartLinkedList);
        recyclerView.setAdapter(cartAdapter);
        recyclerView.setLayoutManager(layoutManager);

        ptr_frame_layout = getView().findViewById(R.id.ptr_frame_layout);
        ptr_frame_layout.setEnableLoadMore(false);
        ptr_frame_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (UserDataCenter.isLogin(getContext())){
                    // Resets every record to unchecked on the server with the allRecords key, then
                    // fetches the cart. This matches loadData, which clears itemCount and the
                    // select-all box.
                    changeChoose("allRecords", "0");
                    loadData();
                }

            }
        });
        ptr_frame_layout.setPrimaryColorsId(R.color.transparent, R.color.black);
        // Sets the window's status bar colour to black, which affects the whole host activity.
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.black));
        tv_total_price = (TextView) getView().findViewById(R.id.tv_total_price);
        non_cart_layout = (RelativeLayout) getView().findViewById(R.id.non_cart_layout);
        shopCarBottom = (ConstraintLayout) getView().findViewById(R.id.shop_car_bottom);
        allCheckBox = (CheckBox) getView().findViewById(R.id.all_chekbox);
        tv_go_to_pay = (TextView) getView().findViewById(R.id.tv_go_to_pay);
        tvManage = (TextView) getView().findViewById(R.id.tv_manage);
        goShopping = getView().findViewById(R.id.add_cart);

        // At this point the pay button is the only view using the fragment as its click listener.
        // The delete dialog's confirm button is added later, in initDeleteDialog.
        tv_go_to_pay.setOnClickListener(this);
    }

    private void initListener() {
        tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text flips between its edit and done captions, and globalStatus is
                // flipped by gotoEditMode or finishEditMode.
                if (globalStatus) {
                    tvManage.setText("编辑");
                    finishEditMode();
                } else {
                    tvManage.setText("完成");
                    gotoEditMode();
                }
            }
        });
        goShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts an EventBean carrying HomeFragmentNew.TAG on the default EventBus instead
                // of starting an activity directly.
                EventBus.getDefault().post(new EventBean<String>(HomeFragmentNew.TAG));
            }
        });

        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time this click listener runs, isChecked already reflects the new state,
                // so it is passed on as the target state for every row.
                checkAll(allCheckBox.isChecked());
            }
        });

        cartAdapter.setShopCarClickListener(new CartAdapter.OnShopCarClickListener() {
            @Override
            public void onGroupEditClickListener(View view, ShopCarStoreModel group) {
                // Toggles edit mode for one store group. The key passed to the adapter joins store
                // uuid and product type with an underscore: store "s1" with type "2" gives "s1_2".
                if (null != group) {
                    if (group.isAllEditMode()) {
                        //当前为编辑状态，转成非编辑
                        group.setIsAllEditMode(false);
                        cartAdapter.setIsItemEditModeByStoreUuid(group.getStoreUuid() + "_" + group.getProductType(), false); //item全部非编辑传过去
                    } else {
                        group.setIsAllEditMode(true);
                        cartAdapter.setIsItemEditModeByStoreUuid(group.getStoreUuid() + "_" + group.getProductType(), true); //Item全部编辑传过去
                    }
                }

                cartAdapter.notifyDataSetChanged();
                calculateTotalPrice();
            }

            @Override
            public void onGroupCheckBoxClickListener(View view, ShopCarStoreModel item, boolean isCheck) {
                int scrollState = recyclerView.getScrollState();
                // Taps are ignored while the list is scrolling or during the second after
                // checkAll. Unlike item taps, no changeChoose request is sent for a store header.
                if (!isRunningCheckAllBox && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    isRunningCheckGroupBox = true;
                    item.setIsAllCheckBox(isCheck);
                    cartAdapter.checkStoreAllItemsByStoreUuid(item.getStoreUuid() + "_" + item.getProductType(), isCheck);//保证唯一
                    cartAdapter.notifyDataSetChanged();

                    // A plain background thread sleeps one second and then clears the flag,
                    // without blocking the main thread.
                    new Thread(() -> {
                        try {
                            Thread.sleep(1000); // 延迟1秒
                            isRunningCheckGroupBox = false; // 重置状态
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }).start();
                    // The select-all box is recomputed from the adapter after the group change,
                    // and totals are redone.
                    allCheckBox.setChecked(cartAdapter.allIsChecked());
                    calculateTotalPrice();
                }

            }

            @Override
            public void onGroupStoreClickLitener(View view, ShopCarStoreModel group) {
                Intent intent = new Intent(getActivity(), StoreHomeActivity_v2.class);
                intent.putExtra("store_id", group.getStoreUuid());
                startActivity(intent);
            }

            @Override
            public void onItemChckBoxClickListener(View view, ShopCarModel shopCarModel, boolean selected) {
                if (null != shopCarModel) {
                    shopCarModel.setIsItemCheckBox(selected);
                    // After the item's own check changes, the adapter is asked to update the store
                    // header's check for that store uuid.
                    cartAdapter.storeNeedCheckedByUUID(shopCarModel.getStoreUuid());
                    cartAdapter.notifyDataSetChanged();
                    StringBuffer stringBuffer = new StringBuffer();
                    String productId = shopCarModel.getProductId();
                    // Builds the server key for one record. A non-service item in store s1,
                    // product p9, area A gives "records_s1_p9_A_". A service item adds the date
                    // and time instead of the trailing underscore, as in
                    // "records_s1_p9_A_<date>_<time>".
                    stringBuffer.append("records_" + shopCarModel.getStoreUuid() + "_" + productId);

                    if (UserDataCenter.isServiceProduct(shopCarModel.getProductType())) {
                        stringBuffer.append("_");
                        String serviceDate = shopCarModel.getCarStoreModel().getServiceDate();
                        String serviceTime = shopCarModel.getCarStoreModel().getServiceTime();

                        stringBuffer.append(shopCarModel.getCarStoreModel().getServiceArea() + "_" + serviceDate + "_" + serviceTime);

                    } else {
                        stringBuffer.append("_");
                        stringBuffer.append(shopCarModel.getCarStoreModel().getServiceArea());
                        stringBuffer.append("_");
                    }

                    if (selected) {
                        changeChoose(stringBuffer.toString(), "1");
                    } else {
                        changeChoose(stringBuffer.toString(), "0");
                    }
                }
                // Runs even when the model is null, so the totals are always redrawn.
                calculateTotalPrice();
            }

            @Override
            public void onItemClickListener(View view, ShopCarModel shopCarModel) {
                // Tapping an item in edit mode does nothing, so edit controls are not covered by
                // navigating to the detail screen.
                if (shopCarModel.isItemEditMode()) {
                    return;
                }
                Intent photoPickerIntent = new Intent(getActivity(), ProductDetailsActivity.class);
                photoPickerIntent.putExtra("item_uid", shopCarModel.getProductId());
                photoPickerIntent.putExtra("productType", shopCarModel.getProductType());
                // Tags the detail screen's source as the cart.
                photoPickerIntent.putExtra("module_source", "购物车");
                startActivity(photoPickerIntent);
            }

            @Override
            public void onSkuClickListener(View view, ShopCarModel shopCarModel) {
                ToastUtil.showShort(getActivity(), "onSkuClickListener " + shopCarModel);
            }

            @Override
            public void onDeleteGoodsListener(View view, ShopCarModel shopCarModel, ShopCarStoreModel carStoreModel) {
                // The dialog is built once and reused; initDeleteDialog replaces the delete
                // targets on every tap before the dialog is shown.
                initDeleteDialog(shopCarModel, carStoreModel);
                deleteDialog.show();
            }

            @Override
            public void onNumPlusClickListener(View view, ShopCarModel shopCarModel, int index) {
                // Refused while an earlier quantity request is still in flight.
                if (isChangingNum) {
                    ToastUtil.showShort(getContext(), "你操作太快了!");
                    return;
                }
                if (null != shopCarModel) {
                    //Stock是库存
                    int num = Integer.parseInt(shopCarModel.getBuyNum()); //Num为item中购买的数量
                    try {
                        // The step is baseCount when it is present, otherwise 1. For example,
                        // buyNum 4 with baseCount 3 gives 7; with stock 6 the add is refused, and
                        // with stock 8 it goes through.
                        if (!TextUtils.isEmpty(shopCarModel.getBaseCount())) {
                            num += Integer.parseInt(shopCarModel.getBaseCount());
                        } else {
                            num += 1;
                        }
                    } catch (Exception e) {
                        num += 1;
                    }

                    int stock = Integer.parseInt(shopCarModel.getStock());
                    // The add is refused when the stepped count exceeds stock. The
                    // count is stored on the model before the server call.
                    if (num > stock) {
                        ToastUtil.showShort(getContext(), "库存不足,不能再加了");
                    } else {
                        shopCarModel.setBuyNum("" + num);
                        changeCartNums(shopCarModel, shopCarModel.getProductId(), shopCarModel.getAttrIds(), Integer.parseInt(shopCarModel.getBuyNum()), false, index);
                    }

                }
                // Redraws even when the add is refused or the model is null.
                cartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNumSubtractClickListener(View view, ShopCarModel shopCarModel, int index) {
                if (isChangingNum) {
                    ToastUtil.showShort(getContext(), "你操作太快了!");
                    return;
                }
                // The step is baseCount, falling back to 1 as for plus. For example, buyNum 6,
                // baseCount 3 and initCount 3 gives 3, which is accepted; from 3 the next step
                // gives 0, which is refused.
                int num = Integer.parseInt(shopCarModel.getBuyNum());
                int initCount = Integer.parseInt(shopCarModel.getInitCount());
                try {
                    if (!TextUtils.isEmpty(shopCarModel.getBaseCount())) {
                        num -= Integer.parseInt(shopCarModel.getBaseCount());
                    } else {
                        num -= 1;
                    }
                } catch (Exception e) {
                    num -= 1;
                }
                // The new count must stay above zero and at or above initCount. The local model is
                // updated before the server call.
                if (num > 0 && num >= initCount) {
                    shopCarModel.setBuyNum("" + num);
                    changeCartNums(shopCarModel, shopCarModel.getProductId(), shopCarModel.getAttrIds(), Integer.parseInt(shopCarModel.getBuyNum()), false, index);
                } else {
                    ToastUtil.showShort(getContext(), "不能再减了");
                }

                cartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickBuyCountListener(View v, ShopCarModel shopCarModel, int index) {

            }

            @Override
            public void onClickGetCouponListener(View v, ShopCarStoreModel carStoreModel) {
                // Opens the store coupon sheet as a dialog fragment with this group's coupon list.
                StoreCouponFragment fragment = new StoreCouponFragment(carStoreModel.getCouponList(), "3");
                fragment.show(getFragmentManager(), "storeCouponFragment");
            }

            @Override
            public void onClickProductItemListener(View view, ItemWindowInfo info) {
                if (info != null) {
                    // An action type, when present, is dispatched through ActionClickUtil with the
                    // cart as source. Otherwise the product detail screen opens by the window
                    // item's uuid.
                    if (!TextUtils.isEmpty(info.getActionType())) {
                        ActionClickUtil.onClickActionTyleComp(getActivity(), info.getActionType(), "购物车");
                    } else {
                        Intent photoPickerIntent = new Intent(getActivity(), ProductDetailsActivity.class);
                        photoPickerIntent.putExtra("item_uid", info.getUuid());
                        startActivity(photoPickerIntent);
                    }

                }
            }

            @Override
            public void OnDiscountsDialogClickListener(PromotionsModel[] mPlus) {
                // Stops the next onResume or show from reloading the cart when the user returns
                // from the discounts screen.
                refre = false;
                DiscountsDialog.startActionActivit(mActivity, mPlus, "1");
            }
        });
        cartAdapter.setOnServiceLayoutClickListener(new CartAdapter.OnServiceLayoutClickListener() {
            @Override
            public void OnServiceDateLayoutClickListener(int position, ShopCarStoreModel carStoreModel) {
                // The chosen date string goes to changeDate, which writes it into the model only
                // after the server accepts it.
                TimePicker.getInstance().showTimeOfServe(getContext(), false, new TimePicker.OnTimePickerListener() {
                    @Override
                    public void onSuccess(String str) {
                        changeDate(carStoreModel, str);
                    }
                });
            }

            @Override
            public void OnServiceTimeLayoutClickListener(int position, ShopCarStoreModel carStoreModel) {
                // Two fixed time-slot labels. The picker's returned index selects the label, and
                // changeTime turns it into AM or PM.
                final List<String> provinceList = new ArrayList<>();
                provinceList.add("上午");
                provinceList.add("下午");
                optionsPickerView_time = ReasonPicker.getInstance().showReasonPicker(getContext(), "服务时间", new ReasonPicker.OnReasonPickerListener() {
                    @Override
                    public void onSuccess(int position, int dayStyle, int lookStyle, View view) {
                        changeTime(carStoreModel, provinceList.get(position));
                    }
                });
                optionsPickerView_time.setPicker(provinceList);
                optionsPickerView_time.show();
            }

            @Override
            public void OnServiceAddressLayoutClickListener(int position, ShopCarStoreModel carStoreModel) {
                CityPickerNew.showPickerView(getContext(), 2, new CityPickerNew.OnCityPickerListener() {
                    @Override
                    public void onSuccess(String provinceName, String cityName, String cityCode, String districtName, String districtPre, String districtEnd, String street) {
                        // The city code goes to the server, and the district prefix and suffix
                        // joined together become the displayed area name.
                        changeArea(carStoreModel, cityCode, districtPre + districtEnd);
                    }
                });
            }
        });

    }

    /**
     * Sends the new area for one store group and product type. Only on success are both the area
     * code and the display name written into the model; on failure the model is left unchanged and
     * the server message and code are shown.
     */
    private void changeArea(final ShopCarStoreModel carStoreModel, final String cityCode, final String areaName) {
        circleLoadingDialog.show();
        API.changeArea(cityCode, carStoreModel.getStoreUuid(), carStoreModel.getProductType(), new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse baseResponse) {
                circleLoadingDialog.dismiss();
                carStoreModel.setServiceAreaName(areaName);
                carStoreModel.setServiceArea(cityCode);
                cartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String message) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(getContext(), message + "(" + code + ")");
            }
        });
    }

    private void changeTime(final ShopCarStoreModel carStoreModel, final String time) {
        circleLoadingDialog.show();
        API.changeTime(time, carStoreModel.getStoreUuid(), carStoreModel.getProductType(), new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse baseResponse) {
                circleLoadingDialog.dismiss();
                // The first slot label is stored as AM, and any other label as PM.
                if ("上午".equals(time)) {
                    carStoreModel.setServiceTime("AM");
                } else {
                    carStoreModel.setServiceTime("PM");
                }
                cartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String message) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(getContext(), message + "(" + code + ")");
            }
        });
    }


    /**
     * Sends the service date for one store group. The model's date changes only after the server
     * accepts it.
     */
    private void changeDate(final ShopCarStoreModel carStoreModel, final String date) {
        circleLoadingDialog.show();
        API.changeDate(date, carStoreModel.getStoreUuid(), carStoreModel.getProductType(), new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse baseResponse) {
                circleLoadingDialog.dismiss();
                carStoreModel.setServiceDate(date);
                cartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String message) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(getContext(), message + "(" + code + ")");
            }
        });
    }

    private void setTv_go_to_pay() {
        // itemCount comes from the most recent calculateTotalPrice, so it reflects the checks made
        // before the pay tap.
        if (itemCount == 0) {
            ToastUtil.showShort(getContext(), "请选择需要结算的商品");
        } else {
            getToPayProducts();
        }
    }

    /**
     * Walks the cart rows and, for each checked item, records its product type and appends
     * "storeUuid_productId_attrIds". For a service item it checks the date, time and area first.
     * The first failed check shows a toast and stops the whole checkout without starting any
     * activity.
     */
    private void getToPayProducts() {
        StringBuffer stringBuffer = new StringBuffer();
        ArrayList<String> productTypeList = new ArrayList<>();

        for (int i = 0; i < cartAdapter.getCartItemCount(); i++) {
            Object item = cartAdapter.getItem(i);
            if (item instanceof ShopCarModel) {
                ShopCarModel shopCarModel1 = (ShopCarModel) item;
                if (shopCarModel1.isItemCheckBox()) {
                    productTypeList.add(shopCarModel1.getProductType());
                    if (UserDataCenter.isServiceProduct(shopCarModel1.getProductType())) {
                        // The date must be non-empty and must not be the day TimeUtils.isNowTime
                        // recognises. The area name must be non-empty and must not be ">".
                        if (StringUtils.isEmpty(shopCarModel1.getCarStoreModel().getServiceDate()) || TimeUtils.isNowTime(shopCarModel1.getCarStoreModel().getServiceDate())) {
                            ToastUtil.showShort(getContext(), "请选择正确的服务日期");
                            return;
                        } else if (StringUtils.isEmpty(shopCarModel1.getCarStoreModel().getServiceTime())) {
                            ToastUtil.showShort(getContext(), "请选择服务时间");
                            return;
                        } else if (StringUtils.isEmpty(shopCarModel1.getCarStoreModel().getServiceAreaName()) || ">".equals(shopCarModel1.getCarStoreModel().getServiceAreaName())) {
                            ToastUtil.showShort(getContext(), "请选择服务地区");
                            return;
                        }
                    }

                    String storeUuid = shopCarModel1.getStoreUuid();
                    // A uuid with exactly one underscore is cut to its first part: "s1_2" becomes
                    // "s1", while "s1" and "a_b_c" are left unchanged.
                    String[] split = storeUuid.split("_");
                    if (split.length == 2) {
                        storeUuid = split[0];
                    }
                    stringBuffer.append(storeUuid + "_" + shopCarModel1.getProductId() + "_" + shopCarModel1.getAttrIds());
                    stringBuffer.append(",");
                    storeUuid = shopCarModel1.getStoreUuid();
                    // Restores the full uuid and stores it in the field, so store_id ends up as
                    // the uuid of the last checked item in list order.
                    this.storeUuid = storeUuid;
                }
            }
        }
        if (stringBuffer.length() > 0) {
            Intent photoPickerIntent = new Intent(getActivity(), ConfirmOrderActivity1.class);
            // Drops the trailing comma: "s1_p1_a,s1_p2_b," becomes "s1_p1_a,s1_p2_b".
            photoPickerIntent.putExtra("item_uid", stringBuffer.substring(0, stringBuffer.length() - 1));
            photoPickerIntent.putExtra("store_id",storeUuid);
            photoPickerIntent.putStringArrayListExtra("productTypeList", productTypeList);
            startActivity(photoPickerIntent);
        } else {
            // If no row was collected, the order screen is still started, with an empty item_uid
            // and an empty type list.
            Intent photoPickerIntent = new Intent(getActivity(), ConfirmOrderActivity1.class);
            photoPickerIntent.putExtra("item_uid", stringBuffer.toString());
            photoPickerIntent.putExtra("store_id",storeUuid);
            photoPickerIntent.putStringArrayListExtra("productTypeList", productTypeList);
            startActivity(photoPickerIntent);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the cart is reloaded unless refre says to skip once.
        dataRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by show and hide get no onResume, so reappearing triggers the same
        // reload here.
        if (!hidden) {
            dataRefresh();
        }
    }

    /**
     * For a logged-in user, autoRefresh on whichever refresh layout is visible runs its refresh
     * listener, which loads the cart. It also resets server selection and hands the list back to
     * the adapter. itemCount and the select-all box are cleared even when logged out. When refre
     * is false, nothing is loaded and the flag is re-armed.
     */
    private void dataRefresh() {
        if (refre) {
            if (UserDataCenter.isLogin(getActivity())) {
                if (ptr_frame_layout.getVisibility() == View.VISIBLE){
                    ptr_frame_layout.autoRefresh();
                }
                if (ptr_non_cart_layout.getVisibility() == View.VISIBLE){
                    ptr_non_cart_layout.autoRefresh();
                }
                changeChoose("allRecords", "0");
                if (cartAdapter != null) {
                    cartAdapter.setObjectLinkedList(cartLinkedList);
                    cartAdapter.notifyDataSetChanged();
                }
            }
            itemCount = 0;
            allCheckBox.setChecked(false);
        } else {
            refre = true;
        }
    }

    public void refreshView() {
        // Three layouts are possible: cart items show the list with the pay bar; recommendations
        // only show the list without the pay bar; neither shows the empty layout with its own
        // refresh layout.
        if (cartAdapter.getCartItemCount() > 0 || cartAdapter.getItemWindowsCount() > 0) {
            ptr_non_cart_layout.setVisibility(View.GONE);
            non_cart_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            ptr_frame_layout.setVisibility(View.VISIBLE);
            ptr_frame_layout.finishRefresh();
            if (cartAdapter.getCartItemCount() <= 0) {
                // 只有推荐商品，没有购物车商品时隐藏底部结算栏
                shopCarBottom.setVisibility(View.GONE);
                shop_car_bottom_line.setVisibility(View.GONE);
            } else {
                shopCarBottom.setVisibility(View.VISIBLE);
                shop_car_bottom_line.setVisibility(View.VISIBLE);
            }
        }
        if (cartAdapter.getCartItemCount() <= 0 && cartAdapter.getItemWindowsCount() <= 0) {
            ptr_non_cart_layout.setVisibility(View.VISIBLE);
            non_cart_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ptr_frame_layout.finishRefresh();
            ptr_frame_layout.setVisibility(View.GONE);
            shopCarBottom.setVisibility(View.GONE);
            shop_car_bottom_line.setVisibility(View.GONE);
        }

        cartAdapter.notifyDataSetChanged();
    }

    /**
     * Counts units and checked rows over the cart rows only. A checked plus item under isPay "1"
     * adds buyNum times plusPrice through BigDecimalUtils.mul; any other checked item adds its
     * server totalPrice. For example, 2 times 9.90 adds 19.8, and "#0.00" shows it as ¥19.80.
     */
    public void calculateTotalPrice() {
        itemCount = 0;
        allCount = 0;
        double totalPrice = 0.0;
        for (int i = 0; cartAdapter != null && i < cartAdapter.getCartItemCount(); i++) {
            Object item = cartAdapter.getItem(i);
            if (item instanceof ShopCarModel) {
                ShopCarModel shopCarModel = (ShopCarModel) item;
                allCount += Integer.parseInt(shopCarModel.getBuyNum());
                if (shopCarModel.isItemCheckBox()) {
                    totalPrice += ("1".equals(isPay) && "1".equals(shopCarModel.getIsPlus())) ? BigDecimalUtils.mul(Double.parseDouble(shopCarModel.getBuyNum()), Double.parseDouble(shopCarModel.getPlusPrice())) : Double.parseDouble(shopCarModel.getTotalPrice());
                    itemCount++;
                }
            }
        }
        CartNumUtil.setCartNum(getContext(), allCount);
        // getActivity returns null once the fragment is detached, and then the badge update is
        // skipped. The cast assumes the host is MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.setCartNumBadge();
        }
        tv_go_to_pay.setText("去结算(" + itemCount + ")");
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        tv_total_price.setText("¥" + decimalFormat.format(totalPrice));
    }


    /**
     * Marks every ShopCarModel row as being in edit mode; store headers are left as they are.
     */
    public void gotoEditMode() {
        globalStatus = true;
        for (int i = 0; i < cartAdapter.getCartItemCount(); i++) {
            Object item = cartAdapter.getItem(i);
            if (!(item instanceof ShopCarStoreModel)) {
                if (item instanceof ShopCarModel) {
                    ((ShopCarModel) item).setIsItemEditMode(true);
                }
            }


        }
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * Clears edit mode on every ShopCarModel row; group-level edit flags are not touched.
     */
    public void finishEditMode() {
        globalStatus = false;
        for (int i = 0; i < cartAdapter.getCartItemCount(); i++) {
            Object item = cartAdapter.getItem(i);
            if (!(item instanceof ShopCarStoreModel)) {
                if (item instanceof ShopCarModel) {
                    ((ShopCarModel) item).setIsItemEditMode(false);
                }
            }
        }
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * True for about one second after checkAll. During that time, store check-box callbacks are
     * ignored.
     */
    boolean isRunningCheckAllBox = false;

    /**
     * Sends the cart-wide allRecords choice to the server, then sets every item and store header
     * locally without waiting for the reply.
     */
    private void checkAll(boolean b) {
        if (b) {
            changeChoose("allRecords", "1");
        } else {
            changeChoose("allRecords", "0");
        }
        isRunningCheckAllBox = true;
        for (int i = 0; i < cartAdapter.getCartItemCount(); i++) {
            Object item = cartAdapter.getItem(i);
            if (item instanceof ShopCarModel) {
                ((ShopCarModel) item).setIsItemCheckBox(b);
            } else if (item instanceof ShopCarStoreModel) {
                ((ShopCarStoreModel) item).setIsAllCheckBox(b);
            }
        }
        cartAdapter.notifyDataSetChanged();
        // The flag is cleared on a background thread after a one-second sleep, while totals are
        // recomputed right away.
        new Thread(() -> {
            try {
                Thread.sleep(1000); // 延迟1秒
                isRunningCheckAllBox = false; // 重置状态
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
        calculateTotalPrice();
    }


    /**
     * Targets of the pending delete: a one-element list holding the tapped item and another
     * holding its store group.
     */
    private List<ShopCarModel> deleteShopCarModels = null;
    private List<ShopCarStoreModel> deleteShopCarStoreModels = null;

    /**
     * Each call builds new target lists. The dialog view is inflated and wired only on the first
     * call: cancel just dismisses, and confirm routes to onClick through the fragment.
     */
    private void initDeleteDialog(ShopCarModel shopCarModel, ShopCarStoreModel carStoreModel) {
        deleteShopCarModels = new ArrayList<>();
        deleteShopCarModels.clear();
        deleteShopCarModels.add(shopCarModel);
        deleteShopCarStoreModels = new ArrayList<>();
        deleteShopCarStoreModels.clear();
        deleteShopCarStoreModels.add(carStoreModel);
        if (deleteDialog == null) {
            deleteDialog = new Dialog(getActivity(), R.style.dialog_loaing);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose, null);
            TextView labelTxt = view.findViewById(R.id.pay_type_label);
            labelTxt.setText("确定要删除这个宝贝吗？");
            deleteDialog.setContentView(view);
            deleteDialog.setCancelable(true);
            deleteDialog.setCanceledOnTouchOutside(true);
            Button methodOne = (Button) deleteDialog.findViewById(R.id.method_one);
            Button methodTwo = (Button) deleteDialog.findViewById(R.id.method_two);

            methodOne.setOnClickListener(v -> deleteDialog.dismiss());

            methodTwo.setOnClickListener(CartFragment.this);
        }
    }

    /**
     * Updates selection on the server for a record key or allRecords. On success the loading
     * dialog is dismissed and the select-all box follows the server's cart-wide checked state. On
     * failure only a toast is shown, and the local checks stay as they are.
     */
    private void changeChoose(String uuid, String isChecked) {
        API.changeChoose(uuid, isChecked, new CommonCallback<ChangeChooseResponse>() {
            @Override
            public void onSuccess(ChangeChooseResponse changeChooseResponse) {
                circleLoadingDialog.dismiss();
                if (changeChooseResponse.getCartInfo() != null) {
                    allCheckBox.setChecked(changeChooseResponse.getCartInfo().isChecked());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtil.showShort(getActivity(), message + "(" + code + ")");
            }
        });
    }


    /**
     * Parses the cart JSON through dealShopCarDatas into store headers and ArrayLists of items,
     * and flattens them into cartLinkedList. Only the last item of a service-product group gets
     * the service block; in a group of three, only the third shows it. An empty cart sets the
     * badge to zero and posts "cart_null".
     */
    public void loadData() {
        serviceNum = 0;
        API.getCart(new CartHttpCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                ptr_frame_layout.finishRefresh();
                ptr_non_cart_layout.finishRefresh();
                ShopCarResponse shopCarResponse = new ShopCarResponse();
                shopCarResponse.setShopCarDatas(UserDataCenter.dealShopCarDatas(getActivity(), shopCarResponse, data));
                cartLinkedList.clear();
                if (shopCarResponse.getShopCarDatas().size() > 0) {
                    for (int i = 0; i < shopCarResponse.getShopCarDatas().size(); i++) {
                        Object item = shopCarResponse.getShopCarDatas().get(i);
                        if (item instanceof ShopCarStoreModel) {
                            ShopCarStoreModel shopCarStoreModel = (ShopCarStoreModel) shopCarResponse.getShopCarDatas().get(i);
                            cartLinkedList.add(shopCarStoreModel);
                        } else if (item instanceof ArrayList) {
                            ArrayList rs = (ArrayList) item;
                            for (int j = 0; j < rs.size(); j++) {
                                ShopCarModel carModel = (ShopCarModel) rs.get(j);
                                if (UserDataCenter.isServiceProduct(carModel.getProductType())
                                ) {
                                    if (j == rs.size() - 1) {
                                        carModel.setShowService(true);
                                    } else {
                                        carModel.setShowService(false);
                                    }
                                } else {
                                    carModel.setShowService(false);
                                }
                                cartLinkedList.add(carModel);
                            }
                        }
                    }
                    // The total label is reset here; calculateTotalPrice at the end of this
                    // callback writes the real value.
                    tv_total_price.setText("¥0.00");
                } else {
                    // 保存购物车数量
                    CartNumUtil.setCartNum(mActivity, 0);
                    EventBus.getDefault().post(new EventBean<>("cart_null"));
                }
                // Recommended products are added only when the response contains them.
                if (shopCarResponse.getItemWindowInfos() != null && !shopCarResponse.getItemWindowInfos().isEmpty()) {
                    cartAdapter.addItemwindowInfos(shopCarResponse.getItemWindowInfos());
                }

                if (shopCarResponse.getCartInfo() != null) {
                    isPay = shopCarResponse.getCartInfo().getIsPay();
                }
                cartAdapter.setObjectLinkedList(cartLinkedList);
                cartAdapter.notifyDataSetChanged();
                // The selection UI is reset because every load starts with nothing checked
                // locally.
                itemCount = 0;
                allCheckBox.setChecked(false);
                refreshView();
                ptr_frame_layout.finishRefresh();
                calculateTotalPrice();
            }

            @Override
            public void onFailure(String code, String message) {
                ptr_frame_layout.finishRefresh();
                ptr_non_cart_layout.finishRefresh();
                ToastUtil.showShort(getActivity(), message + "(" + code + ")");
            }
        });
    }


    /**
     * On success the deleted models are removed from the adapter and totals are recomputed. If no
     * cart items remain, the empty layout is shown; otherwise the list refresh reloads the cart
     * from the server.
     */
    private void deleteItem(List<ShopCarModel> shopCarModels, List<ShopCarStoreModel> shopCarStoreModels) {
        API.removeCart(shopCarModels, shopCarStoreModels, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse jsonResult) {
                hideLoading();
                cartAdapter.removeItems(shopCarModels);
                calculateTotalPrice();
                if (cartAdapter.getCartItemCount() <= 0) {
                    refreshView();
                } else {
                    ptr_frame_layout.autoRefresh();
                    cartAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(String code, String message) {
                hideLoading();
                ToastUtil.showShort(getContext(), message + "(" + code + ")");
            }
        });
    }


    /**
     * Sends the new count and scans the returned cart for the first row with the same productId
     * and attrIds. The server's totalPrice and buyNum are copied into the local model. A redraw
     * here happens only when the server count equals the local one: local 7 and server 7 redraws,
     * while local 7 and server 6 just stores 6.
     */
    private void changeCartNums(ShopCarModel model, String productUuid,String attrIds, int num, final boolean isDialog, int index) {
        isChangingNum = true;
        API.changeCartNums(productUuid, attrIds, String.valueOf(num), new CartHttpCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                ShopCarResponse shopCarResponse = new ShopCarResponse();
                shopCarResponse.setShopCarDatas(UserDataCenter.dealShopCarDatas(getActivity(), shopCarResponse, data));
                if (shopCarResponse.getShopCarDatas().size() > 0) {
                    boolean updata = false;
                    for (int i = 0; i < shopCarResponse.getShopCarDatas().size() && !updata; i++) {
                        Object item = shopCarResponse.getShopCarDatas().get(i);
                        if (item instanceof ArrayList) {
                            ArrayList rs = (ArrayList) item;
                            for (int j = 0; j < rs.size(); j++) {
                                ShopCarModel carModel = (ShopCarModel) rs.get(j);
                                // With isDialog set, edit mode is cleared on the response's rows
                                // as they are scanned, up to the matching row.
                                if (isDialog) {
                                    carModel.setIsItemEditMode(false);
                                }
                                // The response is matched by productId and attrIds. Only the first match
                                // updates the local model, and updata then stops the outer loop.
                                if (productUuid.equals(carModel.getProductId()) && TextUtils.equals(attrIds, carModel.getAttrIds())) {
                                    model.setTotalPrice(carModel.getTotalPrice());
                                    int buyNum = Integer.valueOf(model.getBuyNum());
                                    model.setBuyNum(carModel.getBuyNum());
                                    if (buyNum == Integer.valueOf(carModel.getBuyNum())) {
                                        cartAdapter.notifyDataSetChanged();
                                    }
                                    updata = true;
                                    break;
                                } else if (isDialog) {
                                    carModel.setIsItemEditMode(false);
                                }
                            }
                        }

                    }
                }
                // The flag is cleared on success and on failure alike, so the next tap is
                // accepted. On failure the count stored before the request stays on the model.
                isChangingNum = false;
                // The parsed response is released once its data has been copied into the model.
                shopCarResponse.release();
                calculateTotalPrice();
            }

            @Override
            public void onFailure(String code, String message) {
                isChangingNum = false;
                ToastUtil.showShort(getContext(), message + "(" + code + ")");
            }
        });
    }

    public void clearMineData() {
        // Passes null to the adapter as its list; cartLinkedList itself keeps its rows until the
        // next loadData.
        cartAdapter.setObjectLinkedList(null);
    }
    private int serviceNum = 0;

}
