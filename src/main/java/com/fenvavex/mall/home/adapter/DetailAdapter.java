/*
 * Binds a product detail page in a RecyclerView as a list of typed rows. The constructor maps each
 * row type to a layout, and convert sends each row to a private binder that reads the shared
 * ProductDetailRespone held in mDatas. mDetailType picks the data source: 2 reads the activity and
 * show-DTO fields, and any other value reads the detail-info and assemble fields. Public setters
 * store page state such as the selection, address, recommendations, evaluations and favorite
 * count, and then refresh all rows or chosen positions. User taps leave through
 * OnDetailsClickListener. setProDetailType and setDetailData must run before rows bind, because
 * most binders read mDatas directly.
 */
package com.fenvavex.mall.home.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.cart.ConsumerProtectionModel;
import com.fenvavex.dev_business.model.product.AssembleDetailDTO;
import com.fenvavex.dev_business.model.product.AssembleProductDTO;
import com.fenvavex.dev_business.model.product.ProductDetailInfoModel;
import com.fenvavex.dev_business.model.product.ProductDetailRespone;
import com.fenvavex.dev_business.model.product.ProductDetailShowDTOModel;
import com.fenvavex.dev_business.model.product.ProductGroupApiModel;
import com.fenvavex.dev_business.model.product.PromotionModel;
import com.fenvavex.dev_business.model.search.EvaluateModel;
import com.fenvavex.dev_business.model.search.ProductsModel;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.BrickLayout;
import com.fenvavex.dev_uikit.widget.Hbanner.HBanner;
import com.fenvavex.dev_uikit.widget.Hbanner.IndicatorView;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.RatingStar.RatingStarView;
import com.fenvavex.dev_uikit.widget.SnapUpCountDownTimerView;
import com.fenvavex.dev_uikit.widget.UIndicator;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.model.MixSwitchBean;
import com.fenvavex.mall.search.multipitem.DetailMultipleData;
import com.fenvavex.mall.search.multipitem.DetailMultipleItem;
import com.fenvavex.mall.utils.DrawableUtil;
import com.fenvavex.mall.utils.RecyclerViewUtils;
import com.fenvavex.mall.utils.WebViewUtils;
import com.fenvavex.mall.utils.view.MixSwitchScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter whose rows are almost all driven by adapter-level fields rather than by the
 * row item itself; the item only supplies its type, so every bind of a given type reads the same
 * shared state.
 */
public class DetailAdapter extends BaseMultiItemQuickAdapter<DetailMultipleItem, BaseViewHolder> {

    /**
     * Receiver for all taps and timer events raised by the rows; every call site checks it for
     * null except the groupon child click, so it should be set before groupon rows can be tapped.
     */
    private OnDetailsClickListener mListener;

    /**
     * Recommended products; setHandpickHot groups them into banner pages when the recommendation
     * row binds.
     */
    private List<ProductsModel> mHandpickHot;
    /**
     * Whole detail response shared by all binders; replaced by setDetailData, which refreshes
     * every row.
     */
    private ProductDetailRespone mDatas;
    /**
     * Spec text chosen by the user; when empty, alreadySelect builds the text from the product's
     * spec model instead. setAddressStr clears it to null.
     */
    private String selectedContent;
    /**
     * Price of the chosen spec; when empty, setProPrice falls back to the product's shop price.
     */
    private String selectedMoney;
    /**
     * Chosen quantity as text; binders reset it to "1" when empty, and it is handed back to the
     * listener when the selection row is tapped.
     */
    private String selectedNum;
    private String marketMoney;
    /**
     * Written by setProPrice on each bind and read by service and sendAddress, so those rows see
     * the value left by the most recent price bind.
     */
    private String productType;
    /**
     * Written inside sendAddress after its visibility check has already read it, so that check
     * uses the value from an earlier bind.
     */
    private String suitType;
    private ProductGroupApiModel mCollocation;
    private String addressStr;
    /**
     * Detail mode; 2 takes the seckill branches, and alreadySelect also treats 0 as its own case.
     */
    private int mDetailType;
    private String storeFavoriteCount;
    /**
     * Button state from setSeckillBtnType; "2" or "3" lets the countdown run, and it is passed
     * back when the countdown ends.
     */
    private String btnType;
    private String stock;

    /**
     * Countdown view of the seckill row, kept so the groupon list can read the remaining hours,
     * minutes and seconds when a group is tapped.
     */
    private SnapUpCountDownTimerView mTimerView;

    /**
     * 评价
     */
    private EvaluateModel evaluateModel;
    /**
     * Total evaluation count shown in the evaluation title.
     */
    private int allCount;
    /**
     * Number of rows at construction; it is never updated, so the fixed positions in
     * setSelectedContentAndNum and setStoreFavoriteCount assume the list keeps that size.
     */
    private int length;

    public DetailAdapter(List<DetailMultipleItem> data) {
        super(data);
        // Captured once here so later refresh calls can tell which page layout the list was built
        // from by its size.
        length = data.size();
        //banner图片
        addItemType(DetailMultipleItem.ITEM_BANNER, R.layout.layout_item_pro_detail_banner);
        //秒杀
        addItemType(DetailMultipleItem.ITEM_PRO_SECKILL, R.layout.layout_item_pro_detail_seckill);
        //商品名称
        addItemType(DetailMultipleItem.ITEM_PRO_NAME, R.layout.layout_item_pro_detail_pro_name_1);
        //基本信息
        addItemType(DetailMultipleItem.ITEM_PPR_PRICE, R.layout.layout_item_pro_detail_basic_info_1);
        // Type 13 uses the empty layout and has no case in convert, so it acts as a spacer.
        addItemType(DetailMultipleItem.ITEM_LED_SECURITIES, R.layout.viewholder_index_head_empty);
        //销售特权
        addItemType(DetailMultipleItem.ITEM_SALES_PROMOTION, R.layout.layout_item_pro_detail_sales_promotion);
        //已选商品
        addItemType(DetailMultipleItem.ITEM_ALREADY_SELECT, R.layout.layout_item_pro_detail_already_select_1);
        //发送至
        addItemType(DetailMultipleItem.ITEM_SEND_ADDRESS, R.layout.layout_item_pro_detail_send_address_1);
        //搭配推荐
        addItemType(DetailMultipleItem.ITEM_COLLOCATION, R.layout.layout_item_pro_detail_collocation);
        //售后
        addItemType(DetailMultipleItem.ITEM_SERVICE, R.layout.layout_item_pro_detail_service_1);
        //拼团列表
        addItemType(DetailMultipleItem.ITEM_GROUPON_LIST, R.layout.layout_item_pro_detail_groupon_list);
        //商品评价
        addItemType(DetailMultipleItem.ITEM_PRO_EVALUATE, R.layout.layout_item_pro_detail_evaluation_1);
        //精选推荐
        addItemType(DetailMultipleItem.ITEM_HANDPICK_HOT, R.layout.layout_item_pro_detail_handpickhot);
        //店铺首页
        addItemType(DetailMultipleItem.ITEM_STORE_HOME, R.layout.layout_item_pro_detail_store_home_1);
        //商品详情
        addItemType(DetailMultipleItem.ITEM_PRO_DETAILS_WEB, R.layout.layout_item_pro_detail_details_1);
    }

    /**
     * Dispatches each row to its binder by type; types with no case, such as the spacer type, are
     * left as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, DetailMultipleItem item) {

        switch (item.getItemType()) {
            //banner图片
            case DetailMultipleItem.ITEM_BANNER:
                // The banner view receives a fresh list on every bind, built by
                // getBannerViewPagerDatas from the current mode.
                MixSwitchScrollView mView = (MixSwitchScrollView) helper.getView(R.id.banner);
                mView.setBannerDatas(mContext, getBannerViewPagerDatas());
                break;
            //商品秒杀
            case DetailMultipleItem.ITEM_PRO_SECKILL:
                setProSeckill(helper);
                break;
            //商品名称
            case DetailMultipleItem.ITEM_PRO_NAME:
                setProName(helper);
                break;
            //基本信息
            case DetailMultipleItem.ITEM_PPR_PRICE:
                setProPrice(helper);
                break;
            //销售特权
            case DetailMultipleItem.ITEM_SALES_PROMOTION:
                salesPromotion(helper);
                break;
            //已选商品
            case DetailMultipleItem.ITEM_ALREADY_SELECT:
                alreadySelect(helper);
                break;
            //发送至
            case DetailMultipleItem.ITEM_SEND_ADDRESS:
                sendAddress(helper);
                break;
            //搭配推荐
            case DetailMultipleItem.ITEM_COLLOCATION:
                sendCollocation(helper);
                break;
            //售后
            case DetailMultipleItem.ITEM_SERVICE:
                service(helper);
                break;
            //拼团详情
            case DetailMultipleItem.ITEM_GROUPON_LIST:
                setListData(helper);
                break;
            //商品评价
            case DetailMultipleItem.ITEM_PRO_EVALUATE:
                setProductEvalute(helper);
                break;
            //精选推荐
            case DetailMultipleItem.ITEM_HANDPICK_HOT:
                setHandpickHot(helper);
                break;
            //店铺首页
            case DetailMultipleItem.ITEM_STORE_HOME:
                setStoreHome(helper);
                break;
            //商品详情
            case DetailMultipleItem.ITEM_PRO_DETAILS_WEB:
                setWebDetails(helper);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the seckill or groupon price row and starts or hides its countdown; the countdown data
     * comes from the response for mode 2 and from the assemble DTO otherwise.
     */
    private void setProSeckill(BaseViewHolder holder) {
        mTimerView = holder.getView(R.id.timerview_product_seckill);
        String secondCount = "";
        String activityPrice = "";
        String basePrice = "";
        if (mDetailType == 2) {//秒杀
            mContext.getResources().getString(R.string.seckill_);
            secondCount = mDatas.getSecondCount();
            activityPrice = mDatas.getActivityProduct().getActivityPrice();
            basePrice = mDatas.getActivityProduct().getBasePrice();//原价

        } else {//拼团
            mContext.getResources().getString(R.string.groupon_);
            // The assemble values are concatenated with "" so numeric getters become text for the
            // shared comparisons below.
            secondCount = mDatas.getAssembleProductDTO().getSecondCount() + "";
            activityPrice = mDatas.getAssembleProductDTO().getAssemblePrice() + "";
            basePrice = mDatas.getAssembleProductDTO().getBasePrice() + "";
        }
        // compareTo returning 1 means secondCount is above zero; e.g. btnType "3" with secondCount
        // "45" starts the timer, while secondCount "0" or any other btnType stops and hides it.
        if ("3".equals(btnType) && BigDecimalUtils.compareTo(secondCount, "0") == 1) {
            setTime(mTimerView);
        } else if ("2".equals(btnType) && BigDecimalUtils.compareTo(secondCount, "0") == 1) {
            setTime(mTimerView);
        } else {
            mTimerView.stop();
            mTimerView.setVisibility(View.GONE);
        }
        // Both prices go through getPrice for display; the base price is then struck through to
        // mark it as the original price.
        holder.setText(R.id.tv_product_seckill_price, BigDecimalUtils.getPrice(activityPrice))
                .setText(R.id.tv_product_seckill_delprice, BigDecimalUtils.getPrice(basePrice));
        TextView price = holder.getView(R.id.tv_product_seckill_delprice);
        price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//生效删除线

        // When the countdown reaches zero the listener learns the current btnType, so it can
        // refresh the page into its next state.
        mTimerView.setOnCountDownTimerFinshListener(new SnapUpCountDownTimerView.OnCountDownTimerFinshListener() {
            @Override
            public void onCountDownTimerFinshListener() {
                if (mListener != null) {
                    mListener.onCountDownTimerFinshListener(btnType);
                }
            }
        });
    }

    /**
     * 设置时间
     */
    private void setTime(SnapUpCountDownTimerView timerView) {
        // Converts the remaining time into hours, minutes and seconds for the countdown view; all
        // parts must be integer text or parseInt throws.
        String day = "";
        String hours;
        String min;
        String second;
        if (mDetailType == 2) {
            day = mDatas.getDay();
            hours = mDatas.getHours();
            min = mDatas.getMin();
            second = mDatas.getSecond();
        } else {
            day = mDatas.getAssembleProductDTO().getDay() + "";
            hours = mDatas.getAssembleProductDTO().getHours() + "";
            min = mDatas.getAssembleProductDTO().getMin() + "";
            second = mDatas.getAssembleProductDTO().getSecond() + "";
        }

        // A day count of "0" or empty means the hours are used as given.
        if ("0".equals(day) || StringUtils.isEmpty(day)) {
            timerView.setTime("6", Integer.parseInt(hours), Integer.parseInt(min), Integer.parseInt(second));
        } else {
            // Days are folded into hours: day "2" and hours "5" give 2*24 = 48, plus 5, so the
            // timer starts at 53 hours.
            int countHour = Integer.parseInt(BigDecimalUtils.add(String.valueOf((Integer.parseInt(day) * 24)), hours));
            timerView.setTime("6", countHour, Integer.parseInt(min), Integer.parseInt(second));
        }
        // Started after setTime so the view counts down from the values just set.
        timerView.start();
    }

    /**
     * Sets the title and the optional advice note, reading the show DTO for mode 2 and the detail
     * info otherwise.
     */
    private void setProName(BaseViewHolder holder) {
        String productName = "";
        String storeType = "";
        String adviceNote = "";

        if (mDetailType == 2) {
            productName = mDatas.getActivityProduct().getProductName();
            adviceNote = mDatas.getProductDetailShowDTO().getAdviceNote();
            storeType = mDatas.getProductDetailShowDTO().getStoreType();
        } else {
            productName = mDatas.getProductDetailInfo().getProductName();
            adviceNote = mDatas.getProductDetailInfo().getAdviceNote();
            storeType = mDatas.getProductDetailInfo().getStoreType();
        }

        // Store type "3" outside mode 2 prefixes the title with an inline image, which
        // Html.fromHtml resolves through the drawable image getter.
        if ("3".equals(storeType) && mDetailType != 2) {
            holder.setText(R.id.tv_product_title, Html.fromHtml("<img src='2131231228'/>" + productName,
                    DrawableUtil.getImageGetterInstance(mContext), null));
        } else {
            holder.setText(R.id.tv_product_title, productName);
        }

        // setGone with false hides the note, so an empty advice note takes up no space.
        if (StringUtils.isEmpty(adviceNote)) {
            holder.setGone(R.id.tv_product_advicenote, false);
        } else {
            holder.setGone(R.id.tv_product_advicenote, true);
        }

        holder.setText(R.id.tv_product_advicenote, adviceNote);
    }

    /**
     * Shows the selling price, the struck-through market price when it is higher, and the plus
     * price; it also stores productType for later rows.
     */
    private void setProPrice(BaseViewHolder holder) {

        String price = "";
        if (mDetailType == 2) {//秒杀
            productType = mDatas.getProductDetailShowDTO().getProductType();
        } else {//拼团
            productType = mDatas.getProductDetailInfo().getProductType();
        }

        TextView mTextView = holder.getView(R.id.tv_market_price);
        // When the price layout is hidden for this product type and the work flag is not "1", a
        // fixed appointment text replaces the price and the market price is hidden.
        if (!UserDataCenter.isShowPriceLayout(productType) && mDatas.getProductDetailInfo() != null
                && !"1".equals(mDatas.getProductDetailInfo().getWork2Flag())) {
            price = mContext.getString(R.string.free_make_appointment);
            mTextView.setVisibility(View.GONE);
        } else {
            // The chosen spec's price wins over the shop price, which is formatted to two
            // decimals.
            if (TextUtils.isEmpty(selectedMoney)) {
                price = "" + BigDecimalUtils.getMoneyValue(mDatas.getProductDetailInfo().getShopPrice(), 2);
            } else {
                price = selectedMoney;
            }
            // Grouping commas are removed so Double.valueOf can parse it, e.g. "1,299.00" becomes
            // "1299.00".
            if (price.contains(",")) {
                price = price.replace(",", "");
            }

            // The market price is shown only when it is strictly higher; e.g. price 89.00 against
            // market 129.00 shows the struck 129.00, while equal prices hide it. The chosen spec's
            // market price is used before the product's.
            if (Double.valueOf(price) < Double.valueOf(TextUtils.isEmpty(marketMoney) ? mDatas.getProductDetailInfo().getMarketPrice() : marketMoney)) {
                mTextView.setVisibility(View.VISIBLE);
                mTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//生效删除线
                mTextView.setText(BigDecimalUtils.getPrice(TextUtils.isEmpty(marketMoney) ? mDatas.getProductDetailInfo().getMarketPrice() : marketMoney));
            } else {
                mTextView.setVisibility(View.GONE);
            }
            // The plus row is visible only when isPlus is "1", and its price is filled only in
            // that case.
            holder.setGone(R.id.rel_details_plus, "1".equals(mDatas.getProductDetailInfo().getIsPlus()));
            if ("1".equals(mDatas.getProductDetailInfo().getIsPlus())) {
                holder.setText(R.id.tv_details_plus_price, BigDecimalUtils.getPrice(mDatas.getProductDetailInfo().getPlusPrice()));
            }
        }

        // The groupon count text is always cleared in this row.
        holder.setText(R.id.tv_real_price, price)
                .setText(R.id.tv_groupon_num, "");

        // The coupon entry is made visible on every bind and raises the same listener call as the
        // coupon row handler below.
        holder.setVisible(R.id.ll_details_coupon, true);

        holder.getView(R.id.ll_details_coupon)
                .setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (mListener != null) {
                            mListener.onLedSecuritiesListener();
                        }
                    }
                });
    }

    /**
     * Wires the coupon row click to onLedSecuritiesListener.
     */
    private void ledSecurities(BaseViewHolder holder) {
        holder.getView(R.id.cl_led_securities)
                .setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (mListener != null) {
                            mListener.onLedSecuritiesListener();
                        }
                    }
                });
    }

    /**
     * 设置销售特权
     */
    private void salesPromotion(BaseViewHolder holder) {
        //销售特权列表
        ConstraintLayout cl_sales_promotion = holder.getView(R.id.cl_sales_promotion);
        // The container is only made visible here; with an empty or null list it keeps its layout
        // visibility. A new adapter is built on every bind.
        List<PromotionModel> promotionsList = mDatas.getProductDetailInfo().getProductPromotions();
        if (promotionsList != null && promotionsList.size() > 0) {
            cl_sales_promotion.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = holder.getView(R.id.rv_sales_promotion);
            SalesPromotionAdapter promotionAdapter = new SalesPromotionAdapter(promotionsList);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(promotionAdapter);
        }

    }

    /**
     * Shows the selected spec, quantity and thumbnail; mode 0 can build the spec text from the
     * product, while other modes use the show DTO.
     */
    private void alreadySelect(BaseViewHolder holder) {
        TextView tv_selected_content = holder.getView(R.id.tv_selected_format);
        TextView tv_num = holder.getView(R.id.tv_selected_num);

        // Non-zero modes read the spec name and purchase limit only for mode 2; other non-zero
        // modes show empty text and the stored quantity.
        if (mDetailType != 0) {

            String mContent = "";
            String mNum = "";
            if (mDetailType == 2) {
                mContent = mDatas.getProductDetailShowDTO().getAttrName();
                mNum = mDatas.getActivityInfo().getLimitNum();
            }
            // An empty quantity defaults to "1" and is written back, so the tap handler later
            // reports "1".
            if (StringUtils.isEmpty(selectedNum)) {
                selectedNum = "1";
            }
            if (!TextUtils.isEmpty(mContent)) {
                tv_selected_content.setText(mContent);
            } else {
                tv_selected_content.setText("");
            }

            tv_num.setText(String.format("x%s", selectedNum));

            TextView tv_purchase = holder.getView(R.id.tv_purchase);
            tv_purchase.setVisibility(View.VISIBLE);
            // The limit note is filled only when a limit exists, e.g. limit "3" reads (最多可购3件).
            if (!TextUtils.isEmpty(mNum)) {
                tv_purchase.setText("(" + "最多可购" + mNum + "件" + ")");
            }
            if (mDatas.getProductDetailShowDTO() != null) {
                QWImageLoader.getInstance().displayRoundedPlaceImage(mDatas.getProductDetailShowDTO().getSmallImageKey(), R.mipmap.def_palceholder, (ImageView) holder.getView(R.id.iv_selected_image), AppUtils.dpToPx(7, mContext));
            }
        } else {
            String num = "1";

            // With no user selection yet, the default spec text comes from the product's spec
            // model.
            if (StringUtils.isEmpty(selectedContent)) {
                StringBuffer stringBuffer = new StringBuffer();
                if (!StringUtils.isEmpty(mDatas.getProductDetailInfo().getAttrStock()) && !StringUtils.isEmpty(mDatas.getProductDetailInfo().getAttrStock().getSpecModel())) {
                    // Spec values are joined with " | ", e.g. "Red" and "XL" give "Red | XL"; the
                    // separator is added after every value but the last even when a value is
                    // empty.
                    for (int i = 0; i < mDatas.getProductDetailInfo().getAttrStock().getSpecModel().size(); i++) {
                        if (!StringUtils.isEmpty(mDatas.getProductDetailInfo().getAttrStock().getSpecModel().get(i).getValue()))
                            stringBuffer.append(mDatas.getProductDetailInfo().getAttrStock().getSpecModel().get(i).getValue());
                        if (i < mDatas.getProductDetailInfo().getAttrStock().getSpecModel().size() - 1) {
                            stringBuffer.append(" | ");
                        }
                    }
                    String content = stringBuffer.toString();
                    // The initial count from the product is used for display, defaulting to "1"
                    // when empty; in this branch it is not written to selectedNum.
                    num = mDatas.getProductDetailInfo().getInitCount();
                    if (StringUtils.isEmpty(num)) {
                        num = "1";
                    }
                    if (TextUtils.isEmpty(content)) {
                        tv_selected_content.setText("");
                    } else {
                        tv_selected_content.setText(content);
                    }
                    tv_num.setText(String.format("x%s", num));
                } else {
                    //无规格
                    num = mDatas.getProductDetailInfo().getInitCount();
                    if (StringUtils.isEmpty(num)) {
                        num = "1";
                    }
                    selectedNum = num;
                    tv_selected_content.setText("");
                    tv_num.setText(String.format("x%s", selectedNum));
                }

            } else {

                // A user selection shows the stored spec text and quantity directly.
                if (StringUtils.isEmpty(selectedNum)) {
                    selectedNum = "1";
                }
                tv_selected_content.setText(selectedContent);
                tv_num.setText(String.format("x%s", selectedNum));
            }

            if (mDatas.getProductDetailInfo() != null) {
                QWImageLoader.getInstance().displayRoundedPlaceImage(mDatas.getProductDetailInfo().getSmallImageUrl(), R.mipmap.def_palceholder, (ImageView) holder.getView(R.id.iv_selected_image), AppUtils.dpToPx(7, mContext));
            }
        }


        // Tapping the row hands the full response and current quantity to the listener so it can
        // open the spec chooser.
        holder.getView(R.id.cl_selected).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null) {
                    mListener.onSelectedLinstener(mDatas, selectedNum);
                }
            }
        });

    }

    /**
     * Shows the delivery address and stock; it returns early, leaving the row as inflated, when
     * the address layout should not appear.
     */
    private void sendAddress(BaseViewHolder holder) {

        boolean isShow = UserDataCenter.isSHowAddressLayout(productType, suitType);
        if (!isShow) {
            return;
        }
        boolean isShowInventory = true;
        // Mode 2 hides the stock text; other modes show it.
        if (mDetailType == 2) {//秒杀
            suitType = mDatas.getProductDetailShowDTO().getSuitType();
            isShowInventory = false;
        } else {//拼团
            suitType = mDatas.getProductDetailInfo().getSuitType();
        }

        // Stock shown is the chosen spec's stock when set, else the product's, e.g. "库存" followed
        // by 20.
        holder.setText(R.id.tv_product_address_value, addressStr)
                .setVisible(R.id.cl_product_address, isShow)
                .setVisible(R.id.tv_inventory, isShowInventory)
                .setText(R.id.tv_inventory, isShowInventory
                        ? "库存" + (TextUtils.isEmpty(stock) ? mDatas.getProductDetailInfo().getStock() : stock) : "");
        holder.getView(R.id.cl_product_address)
                .setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (mListener != null) {
                            mListener.onAddressStrListener();
                        }
                    }
                });
    }

    /**
     * Shows the matching products in a horizontal list, or hides the list when there is no
     * collocation data; the whole row stays tappable either way.
     */
    private void sendCollocation(BaseViewHolder holder) {

        if (StringUtils.isEmpty(mCollocation) || StringUtils.isEmpty(mCollocation.getSubProducts())) {
            RecyclerViewUtils.setVisibility(holder, false);
        } else {
            RecyclerViewUtils.setVisibility(holder, true);
            RecyclerView recyclerView = holder.getView(R.id.rv);
            DetailCollocationViewItemAdapter adapter = new DetailCollocationViewItemAdapter(mCollocation.getSubProducts());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            // The recycler's taps are tied to the row view so touching a child does not swallow
            // the row click.
            new RecyclerViewUtils().disabledClick(recyclerView, holder.itemView);
        }

        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null) {
                    mListener.onCollocationListener();
                }
            }
        });
    }

    /**
     * Draws the after-sale badges; when the product lists none, two default badges are built, plus
     * a coupon badge for product type "03".
     */
    private void service(BaseViewHolder holder) {
        List<ConsumerProtectionModel> data = null;
        if (mDetailType == 2) {//秒杀
            data = mDatas.getProductDetailShowDTO().getProtections();
        } else {
            data = mDatas.getProductDetailInfo().getProtections();
        }

        BrickLayout mBrickLayout = holder.getView(R.id.flowlayout_service_security);
        mBrickLayout.setVisibility(View.VISIBLE);
        // Both null and empty lists take the default branch; null is replaced with a new list
        // first so add works.
        if (StringUtils.isEmpty(data)) {
            //这里是把售后显示出来：
            if (data == null) {
                data = new ArrayList<>();
            }
            ConsumerProtectionModel consumerProtectionModel = new ConsumerProtectionModel();
            consumerProtectionModel.setIconRes(R.drawable.ic_detail_security_1);
            // Product type "03" gets the 15-day refund label, and every other type gets the
            // seven-day return label.
            consumerProtectionModel.setName("03".equals(productType) ? "15天内无理由退款" : "七天无理由退货");
            ConsumerProtectionModel consumerProtectionModel2 = new ConsumerProtectionModel();
            consumerProtectionModel2.setIconRes(R.drawable.ic_detail_security_2);
            consumerProtectionModel2.setName("安时达担保");

            data.add(consumerProtectionModel);
            data.add(consumerProtectionModel2);

            if ("03".equals(productType)) {
                String isReturnCoupon = mDatas.getProductDetailInfo().getIsReturnCoupon();
                ConsumerProtectionModel consumerProtectionModel3 = new ConsumerProtectionModel();
                // The coupon badge's icon and text follow isReturnCoupon: "1" means supported, any
                // other value means not supported.
                consumerProtectionModel3.setIconRes("1".equals(isReturnCoupon) ? R.drawable.ic_detail_security_1
                        : R.drawable.ic_detail_security_3);
                consumerProtectionModel3.setName("1".equals(isReturnCoupon) ? "支持返券"
                        : "不支持返券");
                data.add(consumerProtectionModel3);
            }
        }

        // Old badges are removed first so repeated binds do not pile up views.
        mBrickLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            ConsumerProtectionModel newData = data.get(i);
            View mView = LayoutInflater.from(mContext).inflate(R.layout.view_customer_interest_1, null);
            ImageView iv_icon = mView.findViewById(R.id.iv_icon);
            // An icon resource of 0 falls back to the second security icon.
            iv_icon.setImageResource(newData.getIconRes() != 0 ? newData.getIconRes() : R.drawable.ic_detail_security_2);

            final TextView tv_content = mView.findViewById(R.id.tv_content);
            tv_content.setText(newData.getName());
            mBrickLayout.addView(mView, i);
        }
    }

    /**
     * 设置拼团列表数据
     */
    private void setListData(BaseViewHolder holder) {
        // Shows ongoing groups only when the assemble DTO has a non-empty list and stopTime is
        // "0"; otherwise the container keeps its layout visibility.
        AssembleProductDTO mAssembleProductDTO = mDatas.getAssembleProductDTO();
        if ((mAssembleProductDTO != null && mAssembleProductDTO.getAssembleDetailDTOList() != null && mAssembleProductDTO.getAssembleDetailDTOList().size() > 0)
                && ("0".equals(mAssembleProductDTO.getStopTime()))) {
            holder.getView(R.id.cl_groupon).setVisibility(View.VISIBLE);
            List<AssembleDetailDTO> mData = mAssembleProductDTO.getAssembleDetailDTOList();
            holder.setText(R.id.tv_list_num, mAssembleProductDTO.getAssembleNum() + "人在拼团");
            RecyclerView recyclerView = holder.getView(R.id.recycler_view);
            TextView mGetMoreData = holder.getView(R.id.tv_look_all);
            // The "look all" link is hidden for users who are not logged in.
            if (!UserDataCenter.isLogin(mContext)) {
                mGetMoreData.setVisibility(View.GONE);
            } else {
                mGetMoreData.setVisibility(View.VISIBLE);
            }
            mGetMoreData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onGetMoreGrouponData();
                    }
                }
            });
            MyGrouponDetailChildAdapter adapter = new MyGrouponDetailChildAdapter(mData);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
            // The child adapter also needs the assemble DTO itself, set after the adapter is
            // attached.
            adapter.setAssembleProductDTO(mAssembleProductDTO);
            adapter.setOnDetailsClickListener(new MyGrouponDetailChildAdapter.OnDetailsClickListener() {
                @Override
                public void onClick(AssembleDetailDTO mData, String day, String hour, String min) {
                    // The remaining hours, minutes and seconds are taken from the seckill row's
                    // timer, so that row must have bound first to set mTimerView.
                    mListener.clickGroupon(mData, mTimerView.getHourData(), mTimerView.getMinData(), mTimerView.getSecData());
                }
            });
        }
    }

    /**
     * 商品评价
     */
    private void setProductEvalute(BaseViewHolder holder) {
        // With an evaluation, the first reviewer's head image, name and content are shown; without
        // one, the head and name are hidden and a no-comments text is shown.
        if (evaluateModel != null) {
            holder.getView(R.id.iv_evaluation_head).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_evaluation_name).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_product_evaluation_look).setVisibility(View.VISIBLE);
            QWImageLoader.getInstance().displayPlaceImage(evaluateModel.getCustomerImage(), R.mipmap.def_palceholder_head_man, (ImageView) holder.getView(R.id.iv_evaluation_head));
            holder.setText(R.id.tv_evaluation_name, StringUtils.getEvaluationName(evaluateModel.getCustomerName()));
            // Content is set only when not empty, so an empty appraise leaves the view's previous
            // text.
            if (!TextUtils.isEmpty(evaluateModel.getProductAppraise().getAppContent())) {
                holder.setText(R.id.tv_evaluation, evaluateModel.getProductAppraise().getAppContent());
            }

        } else {
            holder.getView(R.id.iv_evaluation_head).setVisibility(View.GONE);
            holder.getView(R.id.tv_evaluation_name).setVisibility(View.GONE);
            holder.setText(R.id.tv_evaluation, mContext.getResources().getString(R.string.no_comments));
            holder.getView(R.id.tv_product_evaluation_look).setVisibility(View.VISIBLE);
        }
        // The title carries the total count, e.g. allCount 12 gives 商品评价(12).
        holder.setText(R.id.tv_product_evaluation, "商品评价(" + allCount + ")");
        holder.getView(R.id.tv_product_evaluation_look).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null) {
                    mListener.setOnAllEvaluationListener();
                }
            }
        });
    }

    /**
     * 设置精选推荐
     */
    private void setHandpickHot(BaseViewHolder holder) {

        // Recommendations are grouped by 6 through StringUtils.getGroupList; each element of the
        // result feeds one banner page, so its size is the page count.
        List mData = StringUtils.getGroupList(mHandpickHot, 6);
        HBanner hBanner = holder.getView(R.id.banner_view_hot);
        UIndicator indicator = holder.getView(R.id.indicator_iv);
        LinearLayout top_rel = holder.getView(R.id.top_rel);
        // With no groups the banner, indicator and header are all hidden.
        if (StringUtils.isEmpty(mData)) {
            hBanner.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            top_rel.setVisibility(View.GONE);
        } else {

            hBanner.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            top_rel.setVisibility(View.VISIBLE);

            DetailHandpickHotViewAdapter adapter = new DetailHandpickHotViewAdapter(mData, mContext);

            // Auto play is off, and the real count equals the page count so the indicator and
            // banner agree.
            hBanner
                    .setIndicator(new IndicatorView(mContext), false)
                    .setRealCount(mData.size())
                    .setAutoPlay(false)
                    .setAdapter(adapter);

            // The indicator follows the banner's ViewPager2 with the same page count.
            indicator.attachToViewPager(hBanner.getViewPager2(), mData.size());
        }
    }

    /**
     * 设置店铺
     */
    private void setStoreHome(BaseViewHolder holder) {
        // Fills the store card from the show DTO in mode 2 or the detail info otherwise, then
        // wires the favorite, all-products and enter-store taps.
        String storeUuid;
        String storeFavoriteUuid;
        String logUrl;
        String storeName;
        String storeScore;
        String appAloneStoreScores;
        String hasStoreFavorite;
        String speedAvgScore;
        String serviceAvgScore;
        if (mDetailType == 2) {//秒杀
            ProductDetailShowDTOModel model = mDatas.getProductDetailShowDTO();
            storeUuid = model.getStoreUuid();
            storeFavoriteUuid = model.getStoreFavoriteUuid();
            logUrl = model.getShopLogo();
            storeName = model.getStoreName();
            storeScore = model.getStoreScore();
            hasStoreFavorite = model.getHasStoreFavorite();
            appAloneStoreScores = model.getAppAvgScore();
            speedAvgScore = model.getSpeedAvgScore();
            serviceAvgScore = model.getServiceAvgScore();

        } else {
            ProductDetailInfoModel productDetailInfo = mDatas.getProductDetailInfo();
            storeUuid = productDetailInfo.getStoreUuid();
            storeFavoriteUuid = productDetailInfo.getStoreFavoriteUuid();
            logUrl = productDetailInfo.getLogUrl();
            storeName = productDetailInfo.getStoreName();
            storeScore = productDetailInfo.getStoreScore();
            hasStoreFavorite = productDetailInfo.getHasStoreFavorite();
            appAloneStoreScores = productDetailInfo.getAppAvgScore();
            speedAvgScore = productDetailInfo.getSpeedAvgScore();
            serviceAvgScore = productDetailInfo.getServiceAvgScore();
        }

        QWImageLoader.getInstance().displayPlaceImage(logUrl, R.mipmap.def_palceholder, (ImageView) holder.getView(R.id.iv_store_home_head));

        // The score division's result is not stored, so the store score has no effect on the view.
        if (!TextUtils.isEmpty(storeScore)) {
            BigDecimalUtils.div(Double.parseDouble(storeScore), 5, 2);
        }

        holder.setText(R.id.tv_store_home_name, storeName)
                .setText(R.id.tv_store_home_rating_num, appAloneStoreScores)
                .setText(R.id.tv_store_home_evaluation, appAloneStoreScores)
                .setText(R.id.tv_store_home_evaluation_2, speedAvgScore)
                .setText(R.id.tv_store_home_evaluation_3, serviceAvgScore)
                .setText(R.id.tv_store_home_attention, "收藏:" + (StringUtils.isEmpty(storeFavoriteCount) ? "0" : storeFavoriteCount));

        RatingStarView tv_store_home_rating = holder.getView(R.id.tv_store_home_rating);
        // The star view shows the app score, e.g. "4.8" gives 4.8; the score must be numeric text
        // or parseFloat throws.
        tv_store_home_rating.setRating(Float.parseFloat(appAloneStoreScores));

        TextView tv_store_collect = holder.getView(R.id.tv_store_collect);

        // hasStoreFavorite "1" shows the collected label, and any other value shows the collect
        // label.
        if ("1".equals(hasStoreFavorite)) {//已经收藏
            tv_store_collect.setText(mContext.getResources().getString(R.string.already_collected));
        } else {
            tv_store_collect.setText(mContext.getResources().getString(R.string.collected));
        }

        tv_store_collect.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null) {
                    // An already collected store passes its favorite record id, otherwise the
                    // store id, so the listener can remove or add the favorite.
                    mListener.onStoreCollectListener(mDatas, "1".equals(hasStoreFavorite) ? storeFavoriteUuid : storeUuid, hasStoreFavorite);
                }
            }
        });

        holder.getView(R.id.tv_all_product).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null) {
                    mListener.onAllProductListener(storeUuid, storeName);
                }
            }
        });

        holder.getView(R.id.tv_into_store).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null) {
                    mListener.onIntoStoreListener(storeUuid);
                }
            }
        });
    }

    /**
     * Wraps a score in bold colored HTML, defaulting to "5" when empty; e.g. "4.9" gives
     * <strong><font color=#FA2C19>4.9</font></strong>. Non-numeric text throws from parseDouble.
     */
    public String getValueByScore(String score) {
        if (TextUtils.isEmpty(score)) {
            score = "5";
        }
        Double.parseDouble(score);
        return "<strong><font color=#FA2C19>" + score + "</font></strong>";
    }

    /**
     * Loads the product's HTML description into the row's WebView, taken from the show DTO in mode
     * 2 and from the detail info otherwise.
     */
    private void setWebDetails(BaseViewHolder holder) {
        WebView mWebView = holder.getView(R.id.product_html_tv);
        String mHtml = "";
        if (mDetailType == 2) {//秒杀
            mHtml = mDatas.getProductDetailShowDTO().getDesc();
        } else {
            mHtml = mDatas.getProductDetailInfo().getDesc();
        }
        WebViewUtils.setWebViewData(mHtml, mWebView);
    }

    /**
     * Replaces the shared response and rebinds every row; any mode change from setProDetailType
     * should come first.
     */
    public void setDetailData(ProductDetailRespone mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Stores the collocation data and rebinds all rows so the collocation row can show or hide
     * itself.
     */
    public void setCollocation(ProductGroupApiModel mCollocation) {
        this.mCollocation = mCollocation;
        notifyDataSetChanged();
    }

    public ProductGroupApiModel getCollocation() {
        return mCollocation;
    }

    /**
     * 推荐
     */
    public void setHandpickHot(List<ProductsModel> mHandpickHot) {
        this.mHandpickHot = mHandpickHot;
        notifyDataSetChanged();
    }

    /**
     * 商品类型
     */
    public void setProDetailType(int mDetailType) {
        // Does not refresh; the next bind picks up the new mode.
        this.mDetailType = mDetailType;
    }

    /**
     * 配送信息
     */
    public void setAddressStr(String addressStr) {
        // A new address clears the chosen spec and resets the quantity to "1", without refreshing
        // rows.
        this.addressStr = addressStr;
        this.selectedContent = null;
        this.selectedNum = "1";
    }

    public void setSeckillBtnType(String btnType) {
        // Read by the seckill row on its next bind; it does not refresh by itself.
        this.btnType = btnType;

    }

    public void setStoreFavoriteCount(String storeFavoriteCount) {
        this.storeFavoriteCount = storeFavoriteCount;
        // Refreshes only the second-to-last position, e.g. 13 when the list held 15 rows at
        // construction.
        notifyItemChanged(length - 2);
    }

    /**
     * Stores the first evaluation and the total count, then rebinds all rows.
     */
    public void setEvaluationData(EvaluateModel model, int allCount) {
        evaluateModel = model;
        this.allCount = allCount;
        notifyDataSetChanged();
    }

    /**
     * Stores the user's spec choice and refreshes only the rows that show it; the positions depend
     * on which layout list the adapter was built from, matched by size.
     */
    public void setSelectedContentAndNum(String content, String projectMoney, String num, String marketMoney, String stock) {

        selectedContent = content;
        selectedMoney = projectMoney;
        selectedNum = num;
        this.marketMoney = marketMoney;
        this.stock = stock;
        // If two layout lists have the same size, the first matching branch wins, so its positions
        // are the ones refreshed.
        if (length == DetailMultipleData.getCommonProLayout().size()) {
            notifyItemChanged(1);
            notifyItemChanged(4);
            notifyItemChanged(5);
            notifyItemChanged(6);
        } else if (length == DetailMultipleData.getGrouponProLayout().size()) {
            notifyItemChanged(4);
        } else if (length == DetailMultipleData.getSeckillProLayout().size()) {
            notifyItemChanged(3);
        }

    }

    /**
     * Builds plain image keys for the banner: one image in mode 2, preferring the activity image,
     * otherwise every product image.
     */
    private List<String> getBannerImgDatas() {
        List<String> result = new ArrayList<>();

        if (mDetailType == 2) {//秒杀

            if (TextUtils.isEmpty(mDatas.getActivityProduct().getActivityImg())) {
                result.add(mDatas.getProductDetailShowDTO().getBigImageKey());
            } else {
                result.add(mDatas.getActivityProduct().getActivityImg());
            }
        } else {
            result.addAll(mDatas.getProductDetailInfo().getProductImages());
        }
        return result;
    }

    /**
     * Builds banner entries: mode 2 gives one image, preferring the activity image over the big
     * image key; other modes put the main video first, marked "1", then each product image. E.g. a
     * video and 3 images give 4 entries.
     */
    private List<MixSwitchBean> getBannerViewPagerDatas() {
        List<MixSwitchBean> result = new ArrayList<>();
        if (mDetailType == 2) {//秒杀
            if (TextUtils.isEmpty(mDatas.getActivityProduct().getActivityImg())) {
                result.add(new MixSwitchBean(mDatas.getProductDetailShowDTO().getBigImageKey()));
            } else {
                result.add(new MixSwitchBean(mDatas.getActivityProduct().getActivityImg()));
            }
        } else {
            if (!TextUtils.isEmpty(mDatas.getProductDetailInfo().getMainVideoKey())) {
                MixSwitchBean imgBean = new MixSwitchBean(mDatas.getProductDetailInfo().getMainVideoKey(), "1");
                result.add(0, imgBean);
            }

            // The product image list must not be null, since size is read without a check.
            List<String> productImages = mDatas.getProductDetailInfo().getProductImages();
            for (int i = 0; i < productImages.size(); i++) {
                result.add(new MixSwitchBean(productImages.get(i)));
            }

        }
        return result;
    }

    public void setOnDetailsClickListener(OnDetailsClickListener onDetailsClickListener) {
        mListener = onDetailsClickListener;
    }

    /**
     * Callbacks the host page implements to react to row taps and countdown ends; the adapter
     * supplies the ids, response or quantity each action needs.
     */
    public interface OnDetailsClickListener {
        void clickGroupon(AssembleDetailDTO mData, String day, String hour, String min);

        void onIntoStoreListener(String storeUuid);

        void onAllProductListener(String uuid, String uuid1);

        void onStoreCollectListener(ProductDetailRespone mElements, String storeUuid, String hasStoreFavorite);

        void onCountDownTimerFinshListener(String mBtnType);

        void onDetailsShapeListener(ProductDetailRespone mElements);

        void onGoodsBannerListener(int position);

        void onCollocationListener();

        void onAddressStrListener();

        void onLedSecuritiesListener();

        void onSelectedLinstener(ProductDetailRespone mElements, String num);

        void onGetMoreGrouponData();

        void setOnAllEvaluationListener();
    }
}
