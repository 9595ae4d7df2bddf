/*
 * Runs a bottom-sheet dialog where a shopper picks spec values and a quantity for a product, then
 * adds the SKU to the cart or goes on to order confirmation. One of two constructors supplies the
 * product models. createView reads the fragment tag to choose add-to-cart or buy, the single
 * button or the two-button bar, and a group-buy mode. It then fills the views from detailModel
 * through setDate, or, when proDetailType is 2, from the show DTO plus a detail-page request. Each
 * spec click rewrites selectedUuids and selectedContent and asks the server for the matching SKU,
 * whose skuNo, stock and sale-area state decide whether the buy buttons are enabled. The click
 * handlers read that shared state to build the cart request or the order intent, and an optional
 * listener is told about the final selection.
 */
package com.fenvavex.mall.search.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.product.AssembleDetailDTO;
import com.fenvavex.dev_business.model.product.ProductDetailInfoModel;
import com.fenvavex.dev_business.model.product.ProductDetailRespone;
import com.fenvavex.dev_business.model.product.ProductDetailShowDTOModel;
import com.fenvavex.dev_business.model.product.SelectAttrValuesModel;
import com.fenvavex.dev_business.model.product.SpceResponse;
import com.fenvavex.dev_business.model.product.SpecModel;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseBottomDialogFragment;
import com.fenvavex.mall.cart.ui.activity.ConfirmOrderActivity1;
import com.fenvavex.mall.cart2.ui.fragment.CartFragmentNew;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.search.LeaseAgreementActivity;
import com.fenvavex.mall.search.adapter.SkuAdapter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品详情页面规格选择弹框
 */
public class SkuFragment extends BaseBottomDialogFragment implements View.OnClickListener {
    //动作 0:加入购物车  1：立即购买  默认值为0
    private int action = 0;
    //是否是从商品详情页面商品并显示，
    private boolean isSkuItemClick = false;
    /**
     * Set only in initView, when the product info's donation flag is "1". It then forces the
     * one-button bar in setBottomLayoutVisible, makes buy require the adapter's agreement
     * checkbox, and adds DONATION_FLAG to the order intent.
     */
    private boolean donationFlag = false;// 是否为捐赠商品
    private View mRootView;
    private ImageView sku_min_img;
    private ImageView sku_max_img;
    private ImageView sku_product_img;
    private ImageView sku_close_img;
    private TextView sku_stock_tv;
    private TextView sku_price_tv;
    private TextView sku_buy_tv;
    private TextView sku_addcart_tv;
    private TextView sku_select_tv;
    private TextView sku_select_num_tv;
    private TextView sku_sellout_hint_tv;
    private EditText sku_num_ed;
    private Button sku_ok_btn;
    private LinearLayout ll_sku_ok_btn;
    private LinearLayout sku_bottom_linear;
    private RecyclerView sku_attr_rv;
    private SkuAdapter skuAdapter;
    private Context context;
    /**
     * When non-empty, addCart sends the paired request instead of the single-SKU one, and buy
     * forwards this value as the collocationSkuNo extra.
     */
    private String mCollocationSkuNo;
    private RelativeLayout rel_sku_plus;
    //plus 标准价格显示
    private TextView tv_sku_plus_price;


    // 拼团购买类型标记，随下单页面一起传递
    private int grouponBuyTag = 0;

    /**
     * Quantity row. initView hides it for product type "03", and the tags "activity-2" and
     * "activity-4" hide it afterwards.
     */
    private RelativeLayout sku_num_rel;

    // 限时抢购、拼团购
    private String promotionId;
    /**
     * Handed to the adapter in the detail-page callback and put into the order intent.
     */
    private String activityType;
    /**
     * Region code read from storage in initView, empty by default, and sent with every spec,
     * detail-page and cart request.
     */
    private String area;
    private String suitType;
    /**
     * When non-empty, it replaces the product's initCount as the starting quantity.
     */
    private String selectCount;
    /**
     * The second constructor dereferences this immediately. Elsewhere it supplies the donation
     * flag, work2Flag, initCount, baseCount and the assemble prices.
     */
    private ProductDetailRespone mRespone;
    private String mDefCollocationSkuNo;

    /**
     * Set by the first constructor and cleared for "activity-3". In buy it is replaced by the
     * assemble DTO's value when grouponBuyTag is 1 or 2, and it is sent as an extra in every case.
     */
    private String activityUuid;

    //防止 afterTextChanged 中 setText 引起重入
    private boolean sku_num_ed_flag = false;

    /**
     * skuNo becomes the first half of the pair sent by addCart's group branch, and
     * collocationSkuNo the second half.
     */
    public SkuFragment setCollocationSkuNo(String skuNo, String collocationSkuNo) {
        mDefCollocationSkuNo = skuNo;
        mCollocationSkuNo = collocationSkuNo;
        // Returns this so the call can be chained onto construction.
        return this;
    }



    @Override
    public void onStart() {
        super.onStart();
        // Full width and 80% of the screen height; for example, a 2000 px screen gives 1600 px,
        // and the int cast drops any fraction.
        getDialog().getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, (int) (AppUtils.getScreenHeight(getDialog().getContext()) * 0.8));
    }



    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        //获取fragment的标记内容（是一个tag 由tag不同进行不同的初始化展示）
        List<String> tags = Arrays.asList(getTag().split("-"));
        // The tag has the form origin-action. For example, "fragment-1" sets isSkuItemClick to
        // true and action to 1 (buy), and "activity-0" gives the single button with action 0 (add
        // to cart). An unknown first part leaves isSkuItemClick unchanged.
        if (tags.size() > 0) {
            switch (tags.get(0)) {
                case "activity":
                    isSkuItemClick = false;
                    break;
                case "fragment":
                    isSkuItemClick = true;
                    break;
            }
        }

        if (tags.size() > 1) {
            // The parsed action overrides the 1 that the activity constructor sets.
            action = Integer.parseInt(tags.get(1));
        }


        // Remembers whether the view is being inflated now, so setDate runs only once and a
        // re-shown dialog keeps its earlier selection.
        boolean firstCreate = mRootView == null;
        // A view can have only one parent, so the cached root is detached from the previous
        // container before it is returned again. Only the ok button label is refreshed, because
        // the new tag may carry a different action.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            sku_ok_btn.setText(action == 0 ? "加入购物车" : "立即购买");
        } else {
            mRootView = inflater.inflate(R.layout.fragment_dialog_sku, container, false);
            // Created together with the views. Spec clicks show it, and the request callbacks
            // dismiss it.
            circleLoadingDialog = new CircleLoadingDialog(getContext());
            initView(mRootView);

            // For proDetailType 2, the selection strings come from the show DTO's current spec
            // list and the quantity label is set. The detail page is then requested to fill in
            // price, image and stock.
            if (proDetailType == 2) {
                fillSelectedFromSpecs(productDetailShowDTOModel.getAttrStock().getSpecModel());
                setSeckillGrouponbuyingDate();
                getProProductDetailPage(productDetailShowDTOModel.getSkuNo(), promotionId, area);
            }
        }
        // The full tag picks the group-buy mode: "activity-2" gives tag 1 with the quantity row
        // hidden, "activity-4" gives tag 2 with it hidden, and "activity-3" gives tag 3 with it
        // shown and activityUuid cleared. This runs after initView, so it overrides the row
        // visibility chosen there by product type.
        if ("activity-2".equals(getTag())) {
            sku_num_rel.setVisibility(View.GONE);
            grouponBuyTag = 1;
        } else if ("activity-3".equals(getTag())) {
            sku_num_rel.setVisibility(View.VISIBLE);
            grouponBuyTag = 3;
            activityUuid = null;
        } else if ("activity-4".equals(getTag())) {
            sku_num_rel.setVisibility(View.GONE);
            grouponBuyTag = 2;
        }
        // setDate must come after the tag check above, because its price branch reads
        // grouponBuyTag.
        if (firstCreate && proDetailType != 2) {
            setDate();
        }
        // The two-button bar appears only when the dialog was opened with the "fragment" origin,
        // the product info is loaded and work2Flag is not "1". Every other case shows the single
        // ok button.
        if ((isSkuItemClick && null != mRespone) && null != mRespone.getProductDetailInfo() && !"1".equals(mRespone.getProductDetailInfo().getWork2Flag())) {
            setBottomLayoutVisible();
        } else {
            sku_bottom_linear.setVisibility(View.GONE);
            ll_sku_ok_btn.setVisibility(View.VISIBLE);
        }

        return mRootView;
    }

    /**
     * Sets only the "x" quantity label, not the edit text. It uses selectCount first, else the
     * product's initCount, else 1; for example, selectCount "3" shows "x3".
     */
    private void setSeckillGrouponbuyingDate() {
        if (StringUtils.isEmpty(selectCount)) {
            if (mRespone.getProductDetailInfo() != null && mRespone.getProductDetailInfo().getInitCount() != null) {
                sku_select_num_tv.setText("x" + mRespone.getProductDetailInfo().getInitCount());
            } else {
                sku_select_num_tv.setText("x" + 1);
            }
        } else {
            sku_select_num_tv.setText("x" + selectCount);
        }
    }

    private void fillSelectedFromSpecs(List<SpecModel> specModels) {
        // A null or empty list returns here and leaves both selection strings unchanged. Otherwise
        // specs (u1, Red) and (u2, L) give "u1_u2" and "Red L".
        if (StringUtils.isEmpty(specModels)) return;
        StringBuffer uuidSbr = new StringBuffer();
        StringBuffer valueSbr = new StringBuffer();
        for (int i = 0; i < specModels.size(); i++) {
            if (i > 0) {
                uuidSbr.append("_");
                valueSbr.append(" ");
            }
            uuidSbr.append(specModels.get(i).getValueUuid());
            valueSbr.append(specModels.get(i).getValue());
        }
        selectedUuids = uuidSbr.toString();
        selectedContent = valueSbr.toString();
    }

    //////////////////////////////////////////////////////////////////////////普通数据请求///////////////////////////////////////////
    // 初始化控件数据
    private void setDate() {
        // Returns at once without detailModel, for example after the no-argument constructor.
        if (detailModel == null) return;

        // stockAll must be set before sku_num_ed.setText below. That call fires the TextWatcher,
        // which parses stockAll.
        stockAll = detailModel.getStock();
        skuNo = detailModel.getSkuNo();
        saleAreaState = detailModel.getSaleAreaState();
        QWImageLoader.getInstance().displayPlaceImage(detailModel.getBigImageUrl(), R.mipmap.def_palceholder, sku_product_img);

        // When the product type hides prices and work2Flag is not "1", the label shows the
        // free-appointment text. Otherwise group-buy tags 1 and 2 show the assemble price and all
        // others show the shop price, both with two decimals.
        if (!UserDataCenter.isShowPriceLayout(productType) && !("1".equals(mRespone.getProductDetailInfo().getWork2Flag()))) {
            sku_price_tv.setText("免费预约");
        } else {
            if (grouponBuyTag == 1 || grouponBuyTag == 2) {
                sku_price_tv.setText(BigDecimalUtils.getMoneyValue(mRespone.getAssembleProductDTO().getAssemblePrice(), 2));
            } else {
                sku_price_tv.setText(BigDecimalUtils.getMoneyValue(detailModel.getShopPrice(), 2));
            }
        }
        sku_stock_tv.setText("库存:" + stockAll);

        // The starting quantity goes into both the label and the edit text: selectCount, else
        // initCount, else 1.
        if (StringUtils.isEmpty(selectCount)) {
            if (mRespone.getProductDetailInfo() != null && mRespone.getProductDetailInfo().getInitCount() != null) {
                sku_select_num_tv.setText("x" + mRespone.getProductDetailInfo().getInitCount());
                sku_num_ed.setText(mRespone.getProductDetailInfo().getInitCount());
            } else {
                sku_select_num_tv.setText("x" + 1);
                sku_num_ed.setText("1");
            }
        } else {
            sku_select_num_tv.setText("x" + selectCount);
            sku_num_ed.setText(selectCount);
        }


        //判断该商品是否可以购买
        if (StringUtils.isEmpty(stockAll) || "0".equals(stockAll)) {
            // Empty or "0" stock is checked before the area test, so a sold-out SKU always shows
            // the sellout hint. Only in-stock SKUs reach the sale-area test, where state "0"
            // blocks them.
            skuShowCannotBuy(getString(R.string.sellout_hint_str), "库存不足");
        } else {
            if (("0").equals(saleAreaState)) {
                skuShowCannotBuy(getString(R.string.sellout_sale_hint_str), "该地区不可销售");
            } else {
                skuShowCanBuy();
            }
        }
        //有标准价时，进行显示隐藏操作
        rel_sku_plus.setVisibility("1".equals(detailModel.getIsPlus()) ? View.VISIBLE : View.GONE);
        // The plus price row is shown and filled only when isPlus is "1".
        if ("1".equals(detailModel.getIsPlus())) {
            tv_sku_plus_price.setText(BigDecimalUtils.getPrice(detailModel.getPlusPrice()));
        }

        // 当前spu下商品的属性规格选择。
        if (detailModel.getSelectAttrValues() != null && detailModel.getSelectAttrValues().size() > 0) {
            // selectedContent follows the order of the current SKU's spec list. selectedUuids
            // below follows the category order of selectAttrValues, and each value is marked
            // selected when its uuid belongs to the current SKU.
            StringBuffer selectedSbr = new StringBuffer();
            List<String> valueUuids = new ArrayList<>();
            List<SpecModel> specModels = detailModel.getAttrStock().getSpecModel();
            // An empty spec list returns here, which skips the select hint and the adapter refresh
            // at the end of the method.
            if (StringUtils.isEmpty(specModels)) return;
            for (int i = 0; i < specModels.size(); i++) {
                SpecModel specModel = specModels.get(i);
                valueUuids.add(specModel.getValueUuid());
                if (i == 0) {
                    selectedSbr.append(specModel.getValue());
                } else {
                    selectedSbr.append(" ").append(specModel.getValue());
                }
            }
            selectedContent = selectedSbr.toString();         //显示的拼接字符串
            StringBuffer valueUuidSbr = new StringBuffer();   //选择后的uuid拼接字符串
            for (int i = 0; i < detailModel.getSelectAttrValues().size(); i++) {
                SelectAttrValuesModel attrValuesModel = detailModel.getSelectAttrValues().get(i);
                for (int j = 0; j < attrValuesModel.getValues().size(); j++) {
                    SpecModel specModel = attrValuesModel.getValues().get(j);
                    if (valueUuids.contains(specModel.getValueUuid())) {
                        specModel.setSelected(true);
                        // Only a match at the first value of the first category gets no "_"
                        // prefix. With categories [[u1,u3],[u4,u2]] and a SKU of u3 and u2, the
                        // result is "_u3_u2"; resetSelectedStatus strips that leading "_" before
                        // splitting.
                        if (j == 0 && i == 0) {
                            valueUuidSbr.append(specModel.getValueUuid());
                        } else {
                            valueUuidSbr.append("_").append(specModel.getValueUuid());
                        }
                    } else {
                        specModel.setSelected(false);
                    }
                }
            }
            selectedUuids = valueUuidSbr.toString();
        }
        // With no selection the label shows the prompt hint; otherwise it shows "已选:" followed by
        // the values.
        if (StringUtils.isEmpty(selectedContent)) {
            sku_select_tv.setHint("请选择商品规格属性");
        } else {
            sku_select_tv.setText("已选:" + selectedContent);
        }
        // The adapter gets the group tag and the categories with their updated selected flags,
        // then redraws.
        skuAdapter.setGrouponBuyTag(grouponBuyTag);
        skuAdapter.setSelectAttrValuesModelList(detailModel.getSelectAttrValues());
        skuAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the views, wires the click and text listeners and builds the spec adapter. It must run
     * before setDate and before any click handler, since they all use these fields.
     */
    private void initView(View rootview) {
        // Read once per inflation, so a region change takes effect only when the view is rebuilt.
        area = QWStorage.getStringValue(getActivity(), "chooseRegion", "");
        tv_sku_plus_price = (TextView) rootview.findViewById(R.id.tv_sku_plus_price);
        rel_sku_plus = (RelativeLayout) rootview.findViewById(R.id.rel_sku_plus);
        sku_num_rel = (RelativeLayout) rootview.findViewById(R.id.sku_num_rel);
        sku_sellout_hint_tv = (TextView) rootview.findViewById(R.id.sku_sellout_tv);
        sku_buy_tv = (TextView) rootview.findViewById(R.id.sku_buy_tv);
        sku_addcart_tv = (TextView) rootview.findViewById(R.id.sku_addcart_tv);
        ll_sku_ok_btn = (LinearLayout) rootview.findViewById(R.id.ll_sku_ok_btn);
        sku_bottom_linear = (LinearLayout) rootview.findViewById(R.id.sku_bottom_linear);
        sku_min_img = (ImageView) rootview.findViewById(R.id.sku_min_img);
        sku_max_img = (ImageView) rootview.findViewById(R.id.sku_max_img);
        sku_ok_btn = (Button) rootview.findViewById(R.id.sku_ok_btn);
        sku_select_num_tv = (TextView) rootview.findViewById(R.id.sku_select_num_tv);
        sku_num_ed = (EditText) rootview.findViewById(R.id.sku_num_ed);
        sku_close_img = (ImageView) rootview.findViewById(R.id.sku_close_img);
        sku_select_tv = (TextView) rootview.findViewById(R.id.sku_select_tv);
        sku_stock_tv = (TextView) rootview.findViewById(R.id.sku_stock_tv);
        sku_price_tv = (TextView) rootview.findViewById(R.id.sku_price_tv);
        sku_product_img = (ImageView) rootview.findViewById(R.id.sku_product_img);
        sku_attr_rv = (RecyclerView) rootview.findViewById(R.id.sku_attr_rv);
        sku_max_img.setOnClickListener(this);
        sku_min_img.setOnClickListener(this);
        sku_close_img.setOnClickListener(this);
        sku_ok_btn.setOnClickListener(this);
        sku_buy_tv.setOnClickListener(this);
        sku_addcart_tv.setOnClickListener(this);

        // The list and adapter use the dialog's context, which exists by the time createView calls
        // this method.
        sku_attr_rv.setLayoutManager(new LinearLayoutManager(getDialog().getContext()));
        skuAdapter = new SkuAdapter(getDialog().getContext());

        // For donation products, the adapter receives product type "100" and a single empty
        // category model instead of the real spec categories.
        if (mRespone != null && mRespone.getProductDetailInfo() != null && "1".equals(mRespone.getProductDetailInfo().getDonationFlag())) {
            donationFlag = true;
            skuAdapter.setProductType("100");
            List<SelectAttrValuesModel> selectAttrValuesModels = new ArrayList<>();
            selectAttrValuesModels.add(new SelectAttrValuesModel());
            skuAdapter.setSelectAttrValuesModelList(selectAttrValuesModels);
        } else {
            skuAdapter.setProductType(productType);
            if (!(StringUtils.isEmpty(detailModel)||StringUtils.isEmpty(detailModel.getSelectAttrValues()))){
                skuAdapter.setSelectAttrValuesModelList(detailModel.getSelectAttrValues());
            }

        }

        sku_attr_rv.setAdapter(skuAdapter);
        // Product type "03" hides the quantity row; the tag check in createView may change this
        // afterwards.
        if ("03".equals(productType)) {
            sku_num_rel.setVisibility(View.GONE);
        } else {
            sku_num_rel.setVisibility(View.VISIBLE);
        }
        // Each branch hides the stock label, so stock shows only through the sellout hint and the
        // toasts.
        if ("09".equals(productType)) {
            if (UserDataCenter.isServiceProduct(suitType)) {
                sku_stock_tv.setVisibility(View.GONE);
            } else {
                sku_stock_tv.setVisibility(View.GONE);
            }
        } else if (UserDataCenter.isServiceProduct(productType)) {
            sku_stock_tv.setVisibility(View.GONE);
        } else {
            sku_stock_tv.setVisibility(View.GONE);
        }
        // A value click shows the loader first. resetSelectedStatus ends in a spec or detail-page
        // request whose callback dismisses it.
        skuAdapter.setItemOnClickListener(new SkuAdapter.OnSkuItemOnClickListener() {
            @Override
            public void onChildItemClickListener(View view, int parentPosition, int childPosition) {
                circleLoadingDialog.show();
                resetSelectedStatus(parentPosition, childPosition);
            }

            @Override
            public void onAgreementImgClickListener(View view, boolean argeement_check) {
                // Toggles the agreement flag, which buy checks for product types "06" and "03" and
                // for donation products.
                if (argeement_check) {
                    skuAdapter.setArgeement_check(false);
                } else {
                    skuAdapter.setArgeement_check(true);
                }
            }

            @Override
            public void onAgreementTvClickListener(View view) {
                Intent intent = new Intent(getContext(), LeaseAgreementActivity.class);
                // Opens the agreement screen with the text carried by detailModel.
                intent.putExtra("zlAgreement",detailModel.getZlAgreement());
                startActivity(intent);
            }
        });

        // Dropping focus keeps the keyboard from opening as soon as the dialog shows.
        sku_num_ed.clearFocus();
        sku_num_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the typed count in the "x" label, capped at stock. Typing 12 with
                // stockAll "10" shows "x10", while the field keeps 12.
                if (!TextUtils.isEmpty(s)) {
                    if (Integer.parseInt(s.toString()) > Integer.parseInt(stockAll)) {
                        sku_select_num_tv.setText("x" + stockAll);
                    } else {
                        sku_select_num_tv.setText("x" + s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The setText calls below fire this watcher again; the flag makes that nested call
                // return at once.
                if (sku_num_ed_flag) {
                    return;
                }
                sku_num_ed_flag = true;
                // An empty field or 0 becomes 1. onTextChanged still runs during that setText, so
                // the label would follow anyway, and it is also set here.
                if (StringUtils.isEmpty(sku_num_ed.getText().toString()) || Integer.parseInt(sku_num_ed.getText().toString()) == 0) {
                    sku_num_ed.setText("1");
                    sku_select_num_tv.setText("x" + "1");
                }
                // A count above stock only shows a toast. The field keeps its value, and the label
                // repeats it.
                if (Integer.parseInt(sku_num_ed.getText().toString()) > Integer.parseInt(stockAll)) {
                    ToastUtil.showShort(getDialog().getContext(), "库存不足");
                    sku_num_ed.setText(sku_num_ed.getText().toString());
                    sku_select_num_tv.setText("x" + sku_num_ed.getText().toString());
                }
                sku_num_ed_flag = false;
            }
        });

    }

    /**
     * Picks the bottom bar by priority: donation first, then a special type other than "00", then
     * proDetailType 2 and 1, then product type codes. Every branch shows the bar and makes the ok
     * button INVISIBLE, so it still takes space. The branches differ in whether add-to-cart shows,
     * in the backgrounds and in the buy label.
     */
    private void setBottomLayoutVisible() {
        if (donationFlag) {
            sku_bottom_linear.setVisibility(View.VISIBLE);
            sku_buy_tv.setVisibility(View.VISIBLE);
            sku_buy_tv.setBackground(getDrawable_(R.drawable.shape_gradient_e7604b_c5322a_21));
            sku_addcart_tv.setVisibility(View.GONE);
            ll_sku_ok_btn.setVisibility(View.INVISIBLE);
            sku_buy_tv.setText("立即购买");
        } else if (mRespone.getProductDetailInfo() != null
                && !TextUtils.isEmpty(mRespone.getProductDetailInfo().getSpecialType())
                && !"00".equals(mRespone.getProductDetailInfo().getSpecialType())) {    //特殊商品类型，只显示立即购买
            sku_bottom_linear.setVisibility(View.VISIBLE);
            sku_buy_tv.setVisibility(View.VISIBLE);
            sku_buy_tv.setBackground(getDrawable_(R.drawable.shape_gradient_e7604b_c5322a_21));
            sku_addcart_tv.setVisibility(View.GONE);
            ll_sku_ok_btn.setVisibility(View.INVISIBLE);
            sku_buy_tv.setText("立即购买");
        } else {
            if (proDetailType == 2) {
                sku_bottom_linear.setVisibility(View.VISIBLE);
                sku_buy_tv.setVisibility(View.VISIBLE);
                sku_buy_tv.setBackground(getDrawable_(R.drawable.shape_gradient_e7604b_c5322a_21));
                sku_addcart_tv.setVisibility(View.GONE);
                ll_sku_ok_btn.setVisibility(View.INVISIBLE);
                sku_buy_tv.setText("立即购买");
            } else if (proDetailType == 1) {
                sku_bottom_linear.setVisibility(View.VISIBLE);
                sku_buy_tv.setVisibility(View.VISIBLE);
                sku_buy_tv.setBackground(getDrawable_(R.drawable.shape_solid_e02020_r_21));
                sku_addcart_tv.setVisibility(View.VISIBLE);
                sku_addcart_tv.setBackground(getDrawable_(R.drawable.shape_solid_f06018_l_21));
                ll_sku_ok_btn.setVisibility(View.INVISIBLE);
                //单独购买价与拼团价
                sku_addcart_tv.setTextSize(12);
                sku_buy_tv.setTextSize(12);
                // The doubles become strings with + "" before getPrice formats them, for example
                // 99.0 becomes "99.0". Each label puts the price on its first line and the action
                // text on the second.
                double activityPrice = mRespone.getAssembleProductDTO().getBasePrice();
                double assemblePrice = mRespone.getAssembleProductDTO().getAssemblePrice();

                sku_addcart_tv.setText(BigDecimalUtils.getPrice(activityPrice + "") + "\n" + getResources().getString(R.string.single_purchase));
                sku_buy_tv.setText(BigDecimalUtils.getPrice(assemblePrice + "") + "\n" + getResources().getString(R.string.initiate_groupon));
            } else if ("04".equals(productType)) {
                sku_bottom_linear.setVisibility(View.VISIBLE);
                sku_buy_tv.setVisibility(View.VISIBLE);
                sku_buy_tv.setBackground(getDrawable_(R.drawable.shape_solid_e02020_r_21));
                sku_addcart_tv.setVisibility(View.VISIBLE);
                sku_addcart_tv.setBackground(getDrawable_(R.drawable.shape_solid_f06018_l_21));
                ll_sku_ok_btn.setVisibility(View.INVISIBLE);
                sku_buy_tv.setText("立即购买");
            } else if ("05".equals(productType)) {
                sku_bottom_linear.setVisibility(View.VISIBLE);
                sku_buy_tv.setVisibility(View.VISIBLE);
                sku_buy_tv.setBackground(getDrawable_(R.drawable.shape_gradient_e7604b_c5322a_21));
                sku_addcart_tv.setVisibility(View.GONE);
                ll_sku_ok_btn.setVisibility(View.INVISIBLE);
                sku_buy_tv.setText("立即预约");
            } else if ("07".equals(productType)) {
                sku_bottom_linear.setVisibility(View.VISIBLE);
                sku_buy_tv.setVisibility(View.VISIBLE);
                sku_buy_tv.setBackground(getDrawable_(R.drawable.shape_gradient_e7604b_c5322a_21));
                sku_addcart_tv.setVisibility(View.GONE);
                ll_sku_ok_btn.setVisibility(View.INVISIBLE);
                sku_buy_tv.setText("立即预约");
            } else if ("03".equals(productType)) {
                sku_bottom_linear.setVisibility(View.VISIBLE);
                sku_buy_tv.setVisibility(View.VISIBLE);
                sku_buy_tv.setBackground(getDrawable_(R.drawable.shape_gradient_e7604b_c5322a_21));
                sku_addcart_tv.setVisibility(View.GONE);
                ll_sku_ok_btn.setVisibility(View.INVISIBLE);
                sku_buy_tv.setText("立即购买");
            } else if ("06".equals(productType)) {
                sku_bottom_linear.setVisibility(View.VISIBLE);
                sku_buy_tv.setVisibility(View.VISIBLE);
                sku_buy_tv.setBackground(getDrawable_(R.drawable.shape_gradient_e7604b_c5322a_21));
                sku_addcart_tv.setVisibility(View.GONE);
                ll_sku_ok_btn.setVisibility(View.INVISIBLE);
                sku_buy_tv.setText("立即购买");
            } else if ("09".equals(productType)) {
                sku_bottom_linear.setVisibility(View.VISIBLE);
                sku_buy_tv.setVisibility(View.VISIBLE);
                sku_buy_tv.setBackground(getDrawable_(R.drawable.shape_gradient_e7604b_c5322a_21));
                sku_addcart_tv.setVisibility(View.GONE);
                ll_sku_ok_btn.setVisibility(View.INVISIBLE);
                sku_buy_tv.setText("立即购买");
            } else if ("11".equals(productType)) {
                sku_bottom_linear.setVisibility(View.VISIBLE);
                sku_buy_tv.setVisibility(View.VISIBLE);
                sku_buy_tv.setBackground(getDrawable_(R.drawable.shape_gradient_e7604b_c5322a_21));
                sku_addcart_tv.setVisibility(View.GONE);
                ll_sku_ok_btn.setVisibility(View.INVISIBLE);
                sku_buy_tv.setText("立即购买");
            } else {
                sku_bottom_linear.setVisibility(View.VISIBLE);
                sku_buy_tv.setVisibility(View.VISIBLE);
                sku_buy_tv.setBackground(getDrawable_(R.drawable.shape_solid_e02020_r_21));
                sku_addcart_tv.setVisibility(View.VISIBLE);
                sku_addcart_tv.setBackground(getDrawable_(R.drawable.shape_solid_f06018_l_21));
                ll_sku_ok_btn.setVisibility(View.INVISIBLE);
                sku_buy_tv.setText("立即购买");
            }
        }
    }

    // 根据已选条件重新设置规格组合Uuids
    //每次点击筛选时会先替换已选uuid中该分类下的已选值
    //实现根据已选条件重新获取具体规格品的信息。
    public void resetSelectedStatus(int parentPosition, int childPosition) {

        // Removes the leading "_" that setDate can produce, so each array index below matches a
        // category position.
        if (selectedUuids.startsWith("_")) selectedUuids = selectedUuids.substring(1);
        // Both strings are split positionally: index n holds category n's uuid and its display
        // value.
        String[] splitUuidArray = selectedUuids.split("_");
        String[] splitValueArray = selectedContent.split(" ");

        //获取点击的子item的大分类（parentPosition）
        SelectAttrValuesModel selectAttrValuesModel = null;
        // Categories come from the show DTO for proDetailType 2 and from detailModel otherwise.
        // With no categories, skuNo falls back to the model's own SKU.
        if (proDetailType == 2) {
            if (productDetailShowDTOModel.getSelectAttrValues() != null && productDetailShowDTOModel.getSelectAttrValues().size() > 0) {
                selectAttrValuesModel = productDetailShowDTOModel.getSelectAttrValues().get(parentPosition);
            } else {
                skuNo = productDetailShowDTOModel.getSkuNo();
            }
        } else {
            if (detailModel.getSelectAttrValues() != null && detailModel.getSelectAttrValues().size() > 0) {
                selectAttrValuesModel = detailModel.getSelectAttrValues().get(parentPosition);
            } else {
                skuNo = detailModel.getSkuNo();
            }
        }

        // Without a category, only the buy buttons are re-evaluated from the current stock and
        // area state, and no request is made.
        if (null == selectAttrValuesModel) {
            //判断该商品是否可以购买
            if (StringUtils.isEmpty(stockAll) || "0".equals(stockAll)) {
                skuShowCannotBuy(getString(R.string.sellout_hint_str), "库存不足");
            } else {
                if (("0").equals(saleAreaState)) {
                    skuShowCannotBuy(getString(R.string.sellout_sale_hint_str), "该地区不可销售");
                } else {
                    skuShowCanBuy();
                }
            }
            return;
        }

        //选中点击的子item，其余取消选中
        for (int i = 0; i < selectAttrValuesModel.getValues().size(); i++) {
            SpecModel specModel = selectAttrValuesModel.getValues().get(i);
            if (i == childPosition) {
                specModel.setSelected(true);
                splitUuidArray[parentPosition] = specModel.getValueUuid();
                splitValueArray[parentPosition] = specModel.getValue();
            } else {
                specModel.setSelected(false);
            }
        }
        // Rejoins the slots. For example, "u1_u2" and "Red L" with a click on category 1's value
        // (u5, M) become "u1_u5" and "Red M".
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < splitUuidArray.length; i++) {
            if (i == 0) {
                stringBuffer.append(splitUuidArray[i]);
                buffer.append(splitValueArray[i]);
            } else {
                stringBuffer.append("_");
                stringBuffer.append(splitUuidArray[i]);

                buffer.append(" ");
                buffer.append(splitValueArray[i]);
            }
        }
        selectedUuids = stringBuffer.toString();
        selectedContent = buffer.toString();

        KLog.i("selectedUuids = " + selectedUuids);
        // proDetailType 2 re-requests the detail page with the show DTO's fixed skuNo. Other types
        // redraw the list and then ask selectSpec for the SKU matching the new combination within
        // the product.
        if (proDetailType == 2) {
            getProProductDetailPage(productDetailShowDTOModel.getSkuNo(), promotionId, area);
        } else {
            skuAdapter.setSelectAttrValuesModelList(detailModel.getSelectAttrValues());
            skuAdapter.notifyDataSetChanged();
            //根据选择的选项重新获取 spu下对应属性的商品
            selectSpec(detailModel.getSkuNo());
        }
    }

    private CircleLoadingDialog circleLoadingDialog;
    /**
     * Uuids of the selected values joined with "_", one per category in category order; this is
     * the combination sent to selectSpec.
     */
    private String selectedUuids = "";
    /**
     * Selected value names joined with spaces. It is shown after "已选:" and reported to the
     * listener.
     */
    private String selectedContent = "";
    private String selectedContent_attrname = "";

    // 获取选择的商品skuNo，价格等
    private void selectSpec(String spuNo) {
        // Sends the product type, the product code, the uuid combination, the promotion and the
        // area. The reply decides the SKU that cart and buy actions will use.
        API.selectSpec(productType, spuNo, selectedUuids, promotionId, area, new CommonCallback<SpceResponse>() {
            @Override
            public void onSuccess(SpceResponse response) {
                circleLoadingDialog.dismiss();
                if (!StringUtils.isEmpty(response)) {

                    // Same price rule as setDate, but it also tolerates a null mRespone or product
                    // info before using the reply's price.
                    if (!UserDataCenter.isShowPriceLayout(productType) && mRespone != null && mRespone.getProductDetailInfo() != null && !"1".equals(mRespone.getProductDetailInfo().getWork2Flag())) {
                        sku_price_tv.setText("免费预约");
                    } else {
                        sku_price_tv.setText(BigDecimalUtils.getMoneyValue(response.getSelecSpceData().getPrice(), 2)); // 给sku弹框标题中的商品价格赋值
                    }
                    QWImageLoader.getInstance().displayPlaceImage(response.getSelecSpceData().getSamllPictureUrl(), R.mipmap.def_palceholder, sku_product_img);  // 给sku弹框标题中的商品图片赋值

                    // From here on, skuNo is the SKU matching the selection, and the cart and buy
                    // handlers use it.
                    skuNo = response.getSelecSpceData().getSkuNo();           // 提交购买、加入购物车时的 skuNo
                    sku_select_tv.setText("已选:" + selectedContent);
                    stockAll = response.getSelecSpceData().getStock();      // 商品当前规格下的总库存 给sku弹框标题中的商品库存赋值
                    saleAreaState = response.getSelecSpceData().getSaleAreaState();      // 商品当前规格在该地区的销售状态

                    sku_stock_tv.setText("库存:" + stockAll);                 // 给sku弹框标题中的商品库存赋值
                    // Positive stock with an area state other than "0" enables buying. Each
                    // outcome is also reported to the listener through showCannableBuy.
                    if (Integer.parseInt(response.getSelecSpceData().getStock()) > 0) {
                        if (("0").equals(saleAreaState)) {
                            skuShowCannotBuy(getString(R.string.sellout_sale_hint_str), "该地区不可销售");
                            if (null != onSkuFinshListener) {
                                onSkuFinshListener.showCannableBuy(false, getString(R.string.sellout_sale_hint_str));
                            }
                        } else {
                            skuShowCanBuy();
                            if (null != onSkuFinshListener) {
                                onSkuFinshListener.showCannableBuy(true, "");
                            }
                        }
                    } else {
                        skuShowCannotBuy(getString(R.string.sellout_hint_str), "库存不足");
                        if (null != onSkuFinshListener) {
                            onSkuFinshListener.showCannableBuy(false, getString(R.string.sellout_hint_str));
                        }
                    }
                    // Stored for the listener. The listener then receives the label and quantity
                    // as they currently read.
                    marketMoney = response.getSelecSpceData().getMarketPrice();
                    if (null != onSkuFinshListener) {
                        onSkuFinshListener.onSkuFinshListener(selectedContent, sku_price_tv.getText().toString().trim(), sku_num_ed.getText().toString().trim(), marketMoney, stockAll, skuNo);
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                circleLoadingDialog.dismiss();
                // The message is shown followed by the error code in parentheses.
                ToastUtil.showShort(getDialog().getContext(), msg + "(" + errorCode + ")");

            }
        });
    }


    // 商品详情页面规格选择器-商品详情
    /**
     * @param skuCode     SPU编码
     * @param promotionId 营销活动ID
     * @param areaCode    地区编码
     */

    private void getProProductDetailPage(final String skuCode, String promotionId, String areaCode) {
        // The two empty arguments are passed as blank strings.
        API.getProProductDetailPage(skuCode, promotionId, areaCode, "", "", new CommonCallback<ProductDetailRespone>() {
            @Override
            public void onSuccess(ProductDetailRespone response) {
                circleLoadingDialog.dismiss();
                // The loader is already dismissed, so an empty reply just leaves the views as they
                // were.
                if (StringUtils.isEmpty(response) || StringUtils.isEmpty(response.getProductDetailShowDTO())) return;

                // The price comes from the reply's activity product, not from the show DTO.
                sku_price_tv.setText(BigDecimalUtils.getMoneyValue(response.getActivityProduct().getActivityPrice(), 2));// 给sku弹框标题中的商品价格赋值
                QWImageLoader.getInstance().displayPlaceImage(response.getProductDetailShowDTO().getSmallImageKey(), R.mipmap.def_palceholder, sku_product_img);  // 给sku弹框标题中的商品图片赋值
                if (!StringUtils.isEmpty(response.getProductDetailShowDTO().getAttrName()))
                    sku_select_tv.setText("已选:" + response.getProductDetailShowDTO().getAttrName());// 给sku弹框标题中的已选商品规格赋值
                else
                    sku_select_tv.setText("");

                stockAll = response.getProductDetailShowDTO().getStock();               // 商品当前规格下的总库存 给sku弹框标题中的商品库存赋值
                skuNo = response.getProductDetailShowDTO().getSkuNo();      // 提交购买、加入购物车时的 skuNo
                saleAreaState = response.getProductDetailShowDTO().getSaleAreaState();      // 商品当前规格在该地区的销售状态
                sku_stock_tv.setText("库存:" + stockAll);

                // The adapter is fed from the show DTO given to the constructor, not from this
                // reply.
                skuAdapter.setActivityType(activityType);
                skuAdapter.setSelectAttrValuesModelList(productDetailShowDTOModel.getSelectAttrValues());
                skuAdapter.setSpecModelList(productDetailShowDTOModel.getAttrStock().getSpecModel());

                // Positive stock enables buying unless the area state is "0"; zero stock shows the
                // sellout hint.
                if (Integer.parseInt(response.getProductDetailShowDTO().getStock()) > 0) {
                    if (("0").equals(saleAreaState)) {
                        skuShowCannotBuy(getString(R.string.sellout_sale_hint_str), "该地区不可销售");
                    } else {
                        skuShowCanBuy();
                    }
                } else {
                    skuShowCannotBuy(getString(R.string.sellout_hint_str), "库存不足");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                // The host activity must be ProductDetailsActivity, because the next line casts to
                // it to switch its bottom layout to the network-error state.
                ToastUtil.showShort(getContext(), msg + "(" + code + ")");
                ((ProductDetailsActivity) getActivity()).setNetErrorBottomLayoutVisible();// 切换为网络错误时的底部布局

            }
        });
    }

    /**
     * Enables both bar buttons and the ok button with their normal backgrounds, and hides the
     * hint. The ok label is restored according to action, because skuShowCannotBuy replaces it.
     */
    public void skuShowCanBuy() {
        sku_addcart_tv.setBackgroundResource(R.drawable.shape_solid_f06018_l_21);
        sku_addcart_tv.setClickable(true);
        sku_addcart_tv.setEnabled(true);
        sku_addcart_tv.setTextColor(Color.WHITE);
        sku_buy_tv.setBackgroundResource(R.drawable.shape_solid_e02020_r_21);
        sku_buy_tv.setClickable(true);
        sku_buy_tv.setEnabled(true);
        sku_buy_tv.setTextColor(Color.WHITE);
        sku_sellout_hint_tv.setVisibility(View.GONE);

        sku_ok_btn.setEnabled(true);
        sku_ok_btn.setText(action == 0 ? "加入购物车" : "立即购买");
        sku_ok_btn.setTextColor(Color.WHITE);
        sku_ok_btn.setBackgroundResource(R.drawable.shape_gradient_e7604b_c5322a_21);
    }


    /**
     * Greys out and disables both bar buttons and the ok button. It shows selloutHintStr as the
     * hint and puts the short reason, such as "库存不足", on the ok button.
     */
    public void skuShowCannotBuy(String selloutHintStr, String text) {
        sku_addcart_tv.setBackgroundResource(R.drawable.shape_solid_c2c2c2_l_21);
        sku_addcart_tv.setClickable(false);
        sku_addcart_tv.setEnabled(false);
        sku_addcart_tv.setTextColor(Color.WHITE);
        sku_buy_tv.setBackgroundResource(R.drawable.shape_solid_c2c2c2_r_21);
        sku_buy_tv.setClickable(false);
        sku_buy_tv.setEnabled(false);
        sku_buy_tv.setTextColor(Color.WHITE);
        sku_sellout_hint_tv.setVisibility(View.VISIBLE);
        sku_sellout_hint_tv.setText(selloutHintStr);
        sku_ok_btn.setEnabled(false);
        sku_ok_btn.setText(text);
        sku_ok_btn.setTextColor(getResources().getColor(R.color.grey_color2));
        sku_ok_btn.setBackgroundResource(R.drawable.shape_solid_c2c2c2_21);
    }


    /**
     * Product info for the normal flow. setDate, the spec clicks and buy use it whenever
     * proDetailType is not 2.
     */
    private ProductDetailInfoModel detailModel;
    /**
     * The current SKU. setDate, resetSelectedStatus and both request callbacks replace it.
     */
    private String skuNo;
    private String productType;
    /**
     * The value 2 selects the show-DTO and detail-page path, and 1 the group-buy pricing and
     * buttons; any other value is the plain flow.
     */
    private int proDetailType;
    /**
     * Supplies orderAssembleUuid in buy when grouponBuyTag is 2.
     */
    private AssembleDetailDTO assembleModel;
    /**
     * Source of the categories, SKU, store and types when proDetailType is 2.
     */
    private ProductDetailShowDTOModel productDetailShowDTOModel;
    /**
     * Stock kept as text. The watcher, the plus and minus handlers and the buy checks parse it.
     */
    private String stockAll;
    /**
     * The value "0" routes every buyability check to the area-not-for-sale state.
     */
    private String saleAreaState;


    //构造函数，传值；活动商品详情
    public SkuFragment(Context context, ProductDetailRespone mRespone, String productType, String suitType,
                       ProductDetailShowDTOModel dto, String promotionId, String selectCount, String activityType, String activityUuid, int proDetailType) {

        this.productDetailShowDTOModel = dto;
        this.context = context;
        this.mRespone = mRespone;
        this.promotionId = promotionId;
        this.productType = productType;
        this.suitType = suitType;
        // Activity products start in buy mode, but a second tag part in createView overrides this.
        this.action = 1;
        this.selectCount = selectCount;
        this.activityType = activityType;
        this.activityUuid = activityUuid;
        this.proDetailType = proDetailType;
    }

    /**
     * Leaves every model null. With proDetailType 0, createView still calls setDate, which returns
     * immediately.
     */
    public SkuFragment() {
    }

    public SkuFragment(Context context, ProductDetailRespone mRespone, AssembleDetailDTO assembleModel, String suitType, ProductDetailInfoModel detailModel, String promotionId, String selectCount, String activityType, int proDetailType) {
        this.context = context;
        this.detailModel = detailModel;
        this.promotionId = promotionId;
        // Reads the product type immediately, so mRespone and its product info must be non-null
        // here.
        this.productType = mRespone.getProductDetailInfo().getProductType();
        this.suitType = suitType;
        this.selectCount = selectCount;
        this.activityType = activityType;
        this.proDetailType = proDetailType;
        this.mRespone = mRespone;
        this.assembleModel = assembleModel;
    }

    @Override
    public void onClick(final View v) {

        switch (v.getId()) {
            case R.id.sku_addcart_tv:
                if (!UserDataCenter.isLogin(getDialog().getContext())) {// 判断是否登录
                    ToastUtil.showShort(getDialog().getContext(), R.string.hint_login_str);
                    return;
                }
                // With proDetailType 1 this button is the single purchase: it calls buy with
                // detailModel's SKU instead of the selected skuNo and leaves grouponBuyTag
                // unchanged.
                if (proDetailType == 1) {
                    buy(detailModel.getSkuNo(), detailModel.getSkuNo(), sku_num_ed.getText().toString().trim(),
                            detailModel.getProductType(), detailModel.getSpecialType(), detailModel.getProductPromotionUuid());
                } else {
                    addCart(sku_num_ed.getText().toString().trim(), skuNo, skuNo);
                }
                break;
            case R.id.sku_buy_tv:// 立即购买
                if (!UserDataCenter.isLogin(getDialog().getContext())) {// 判断是否登录
                    ToastUtil.showShort(getDialog().getContext(), R.string.hint_login_str);
                    return;
                }
                if (proDetailType == 2) {
                    buy(productDetailShowDTOModel.getSkuNo(), productDetailShowDTOModel.getSkuNo(), sku_num_ed.getText().toString().trim(),
                            productDetailShowDTOModel.getProductType(), productDetailShowDTOModel.getSpecialType(), productDetailShowDTOModel.getProductPromotionUuid());
                } else if (proDetailType == 1) {
                    // Tag 1 makes buy attach the assemble type and the assemble activityUuid.
                    grouponBuyTag = 1;
                    buy(skuNo, skuNo, sku_num_ed.getText().toString().trim(),
                            detailModel.getProductType(), detailModel.getSpecialType(), detailModel.getProductPromotionUuid());
                } else {
                    buy(skuNo, skuNo, sku_num_ed.getText().toString().trim(),
                            detailModel.getProductType(), detailModel.getSpecialType(), detailModel.getProductPromotionUuid());
                }
                break;
            case R.id.sku_close_img:
                if (null != onSkuFinshListener) {
                    // Closing resets the group tag and reports the current selection before the
                    // dialog is dismissed.
                    grouponBuyTag = 0;
                    onSkuFinshListener.onSkuFinshListener(selectedContent, sku_price_tv.getText().toString().trim(), sku_num_ed.getText().toString().trim(), marketMoney, stockAll, skuNo);
                }
                getDialog().dismiss();
                break;
            case R.id.sku_max_img:
                // Adds baseCount, or 1 if it is missing or fails to parse. For example, 2 with
                // baseCount "2" gives 4; with stockAll "3" a toast shows and the field stays at 2.
                // With empty stock nothing changes.
                int sku_num_max_int = Integer.parseInt(sku_num_ed.getText().toString().trim());
                try {
                    if (mRespone != null && mRespone.getProductDetailInfo() != null && mRespone.getProductDetailInfo().getBaseCount() != null) {
                        sku_num_max_int += Integer.parseInt(mRespone.getProductDetailInfo().getBaseCount());
                    } else {
                        sku_num_max_int++;
                    }
                } catch (Exception e) {
                    sku_num_max_int++;
                }
                if (!TextUtils.isEmpty(stockAll)) {
                    if (sku_num_max_int > Integer.parseInt(stockAll)) {
                        ToastUtil.showShort(getDialog().getContext(), "库存不足");
                        return;
                    }
                    sku_num_ed.setText("" + sku_num_max_int);
                    sku_select_num_tv.setText("x" + sku_num_max_int);
                }
                break;
            case R.id.sku_min_img:
                // Subtracts baseCount, or 1 after any exception, and never goes below initCount
                // (default 1). For example, 4 with baseCount 2 and initCount 2 gives 2; the next
                // click would give 0 and is ignored.
                int sku_num_min_int = Integer.parseInt(sku_num_ed.getText().toString().trim());
                int min_num = 1;
                try {

                    min_num = Integer.parseInt(mRespone.getProductDetailInfo().getInitCount());
                    if (mRespone != null && mRespone.getProductDetailInfo() != null && mRespone.getProductDetailInfo().getBaseCount() != null) {
                        sku_num_min_int -= Integer.parseInt(mRespone.getProductDetailInfo().getBaseCount());
                    } else {
                        sku_num_min_int--;
                    }
                } catch (Exception e) {
                    sku_num_min_int--;
                }
                if (sku_num_min_int > 0 && sku_num_min_int >= min_num) {
                    sku_num_ed.setText("" + sku_num_min_int);
                    sku_select_num_tv.setText("x" + sku_num_min_int);
                }
                break;
            case R.id.sku_ok_btn://加入购物车
                if (!UserDataCenter.isLogin(getDialog().getContext())) {// 立即购买 、加入购物车，判断是否登录
                    ToastUtil.showShort(getDialog().getContext(), R.string.hint_login_str);
                    return;
                }

                // The ok button follows action: 0 adds to the cart, anything else buys with the
                // show DTO's or the selected SKU.
                if (action == 0) {
                    addCart(sku_num_ed.getText().toString().trim(), skuNo, skuNo);

                } else {
                    if (proDetailType == 2) {
                        buy(productDetailShowDTOModel.getSkuNo(), productDetailShowDTOModel.getSkuNo(), sku_num_ed.getText().toString().trim(),
                                productDetailShowDTOModel.getProductType(), productDetailShowDTOModel.getSpecialType(), productDetailShowDTOModel.getProductPromotionUuid());
                    } else {
                        buy(skuNo, skuNo, sku_num_ed.getText().toString().trim(),
                                detailModel.getProductType(), detailModel.getSpecialType(), detailModel.getProductPromotionUuid());
                    }
                }
                break;
        }
    }

    /**
     * 点击立即购买时去 订单结算页面
     *
     * @param item_uid
     * @param skuNo
     * @param itemCount
     * @param productType
     * @param specialType
     * @param productPromotion
     */
    public void buy(String item_uid, String skuNo, String itemCount, String productType, String specialType, String productPromotion) {

        // Types "06" and "03" and donation products each need the adapter's agreement checkbox.
        // The donation check is reached only for types other than those two.
        if ("06".equals(productType)) {
            if (!skuAdapter.isArgeement_check()) {
                ToastUtil.showShort(getContext(), "请勾选星河租赁合同协议");
                return;
            }
        } else if ("03".equals(productType)) {
            if (!skuAdapter.isArgeement_check()) {
                ToastUtil.showShort(getContext(), "请勾选“欢乐保”延展保修服务协议");
                return;
            }
        } else if (donationFlag) {
            if (!skuAdapter.isArgeement_check()) {
                ToastUtil.showShort(getContext(), "请勾选“星河商城募捐协议");
                return;
            }

        }


        // Passes the SKU, quantity text, types and store to order confirmation. item_uid and skuNo
        // carry the same value in every call shown here.
        Intent intent = new Intent(getActivity(), ConfirmOrderActivity1.class);
        intent.putExtra("skuNo", skuNo);
        intent.putExtra("buyNumber", itemCount);
        intent.putExtra("item_uid", item_uid);
        intent.putExtra("productType", productType);
        intent.putExtra("specialType", specialType);
        if (donationFlag) {
            intent.putExtra("DONATION_FLAG", true);
        }

        if (proDetailType == 2) {
            intent.putExtra("store_id", productDetailShowDTOModel.getStoreUuid());
        } else {
            intent.putExtra("store_id", detailModel.getStoreUuid());
        }
        intent.putExtra("activityType", activityType);
        // 增加拼团购买类型标记
        if (grouponBuyTag == 1 || grouponBuyTag == 2) {
            // For group tags 1 and 2, activityUuid is replaced by the assemble DTO's, and
            // assemble_custype carries the tag as text, for example "2". Only tag 2 with an
            // assembleModel adds orderAssembleUuid.
            activityUuid = mRespone.getAssembleProductDTO().getActivityUuid();
            intent.putExtra("assemble_custype", "" + grouponBuyTag);
            if (grouponBuyTag == 2 && assembleModel != null)
                intent.putExtra("orderAssembleUuid", assembleModel.getOrderAssUuid());
        }
        intent.putExtra("activityUuid", activityUuid);
        intent.putExtra("productPromotion", productPromotion);
        intent.putExtra("collocationSkuNo", mCollocationSkuNo);
        startActivity(intent);
        // The sheet closes once the order screen has been started.
        getDialog().dismiss();
    }

    // 添加购物车
    private void addCart(String buyNum, String item_uid, String skuNo) {

        // Without a paired SKU, one SKU is added with the typed quantity; otherwise both SKUs of
        // the pair are sent together.
        circleLoadingDialog.show();
        if (StringUtils.isEmpty(mCollocationSkuNo)) {
            API.addCart(productType, item_uid, skuNo, "", buyNum, area, new CommonCallback<MKBaseResponse>() {
                @Override
                public void onSuccess(MKBaseResponse response) {
                    circleLoadingDialog.dismiss();
                    ToastUtil.showShort(getDialog().getContext(), "加入购物车成功");
                    int cartNum = CartNumUtil.getCartNum(getActivity());
                    // The local cart badge count grows by the quantity, for example 3 plus "2"
                    // gives 5.
                    cartNum += Integer.parseInt(buyNum);
                    CartNumUtil.setCartNum(getActivity(), cartNum);
                    getDialog().dismiss();
                }

                @Override
                public void onFailure(String errorCode, String msg) {
                    circleLoadingDialog.dismiss();

                    ToastUtil.showShort(getDialog().getContext(), msg + "(" + errorCode + ")");
                }
            });
        } else {
            circleLoadingDialog.show();
            // For example, "A" and "B" are sent as "A|B".
            String skuNos = mDefCollocationSkuNo+"|"+mCollocationSkuNo;
            API.addGroupProductTocart(area, skuNos, new CommonCallback<MKBaseResponse>() {

                @Override
                public void onSuccess(MKBaseResponse response) {
                    circleLoadingDialog.dismiss();
                    int cart = CartNumUtil.getCartNum(getContext());
                    // The badge grows by exactly 2, one for each SKU in the pair.
                    cart += 2;
                    CartNumUtil.setCartNum(getContext(), cart);
                    ToastUtil.showShort(getContext(), "加入购物车成功");
                    // Jumps to the main screen's cart tab. FLAG_ACTIVITY_CLEAR_TOP removes the
                    // screens stacked above an existing main screen.
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("tag", CartFragmentNew.TAG);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

                @Override
                public void onFailure(String code, String msg) {
                    circleLoadingDialog.dismiss();
                    ToastUtil.showShort(getContext(), msg + "(" + code + ")");

                }
            });
        }
    }

    /**
     * Optional; each call to it is guarded by a null check.
     */
    public OnSkuFinshListener onSkuFinshListener;

    public void setOnSkuFinshListener(OnSkuFinshListener onSkuFinshListener) {
        this.onSkuFinshListener = onSkuFinshListener;
    }

    /**
     * Stays empty until a selectSpec reply supplies the market price.
     */
    private String marketMoney = "";

    /**
     * onSkuFinshListener fires after a successful spec reply and when the close button is tapped;
     * showCannableBuy fires only from spec replies.
     */
    public interface OnSkuFinshListener {
        /**
         * 选择完sku
         *
         * @param selectTv    已选:
         * @param price       单价
         * @param num         数量
         * @param marketMoney 市场价
         * @param stockAll    库存
         * @param skuNo       skuNo
         */
        void onSkuFinshListener(String selectTv, String price, String num, String marketMoney, String stockAll, String skuNo);

        /**
         * 展示库存是否充足
         */
        void showCannableBuy(boolean isCanlBuy, String str);
    }

    public void setAssembleDetailDTOModel(AssembleDetailDTO assembleDetailDTOModel) {
        // Replaces the group record that buy reads for tag 2.
        this.assembleModel = assembleDetailDTOModel;
    }
}
