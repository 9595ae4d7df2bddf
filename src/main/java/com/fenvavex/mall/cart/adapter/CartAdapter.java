/*
 * Backs a RecyclerView that shows a shopping cart as one flat list of store header rows and
 * product rows, then a title row and a list of recommended showcase products. When the cart is
 * empty but showcase data exists, an empty-cart row and the title come first instead.
 * getItemCount, getItemViewType and getItem all work out the row layout from the same two lists,
 * the cart list handed in by the caller and the showcase list filled by addItemwindowInfos, so a
 * change to one of them must be matched in the others. onBindViewHolder fills each row and tags
 * its clickable views with a model or a position. onClick, which this adapter implements itself,
 * reads those tags back and forwards each action to the OnShopCarClickListener, while the
 * selection helpers walk the shared cart list to keep store check state in step with item check
 * state.
 */
package com.fenvavex.mall.cart.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.cart.AttValues;
import com.fenvavex.dev_business.model.cart.CouponDetailsModel;
import com.fenvavex.dev_business.model.cart.PromotionsModel;
import com.fenvavex.dev_business.model.cart.ShopCarModel;
import com.fenvavex.dev_business.model.cart.ShopCarStoreModel;
import com.fenvavex.dev_business.model.home.ItemWindowInfo;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.R;
import com.fenvavex.mall.cart.viewHolder.CartEmptyViewHolder;
import com.fenvavex.mall.cart.viewHolder.CartGroupViewHolder;
import com.fenvavex.mall.cart.viewHolder.CartItemServiceViewHolder;
import com.fenvavex.mall.cart.viewHolder.CartItemViewHolder;
import com.fenvavex.mall.cart.viewHolder.PubItemTitleViewHolder;
import com.fenvavex.mall.cart.viewHolder.ShowCaseListViewHolder;
import com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew;
import com.fenvavex.mall.mine.adapter.CxGiveAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：普通购物车商品适配器
 */

public class CartAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; the two switches must handle the same set of codes.
     */
    private static final int VIEW_GROUP = 0;
    private static final int VIEW_ITEM = 1;
    private static final int VIEW_SHOWCASE_TITLE = 2;
    private static final int VIEW_SHOWCASE_ITEM = 3;
    private static final int VIEW_EMPTY = 4;

    /**
     * Flat cart data mixing ShopCarStoreModel headers and ShopCarModel items; group binding reads
     * the entry after a header as a ShopCarModel, so each store header must be followed directly
     * by at least one of its items.
     */
    private LinkedList<Object> objectLinkedList;//购物车数据信息
    private OnShopCarClickListener shopCarClickListener;
    /**
     * Receives taps on the service date, address and time areas of service products; it may stay
     * null, in which case those taps do nothing.
     */
    public OnServiceLayoutClickListener onServiceLayoutClickListener;
    /**
     * Holds the holder most recently bound for a group row; each bind overwrites it.
     */
    private CartGroupViewHolder cartGroupViewHolder;
    /**
     * Holds the holder most recently bound for a product row, exposed through
     * getCartItemViewHolder.
     */
    private CartItemViewHolder cartItemViewHolder;
    private Context mcontext;
    private CartItemServiceViewHolder cartItemServiceViewHolder;
    /**
     * Showcase products shown after the cart rows; when non-empty, getItemCount adds a title row
     * in front of them.
     */
    private List<ItemWindowInfo> itemWindowInfos = new ArrayList<>();
    /**
     * Holds the holder most recently created in onCreateViewHolder; each call replaces it.
     */
    private RecyclerView.ViewHolder viewHolder;

    /**
     * Clears the adapter's own showcase list and copies the given elements into it, so later
     * changes to the caller's list do not alter the rows; the caller still has to notify the
     * RecyclerView to redraw.
     */
    public void addItemwindowInfos(List<ItemWindowInfo> itemwindowInfos) {
        itemWindowInfos.clear();
        this.itemWindowInfos.addAll(itemwindowInfos);
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so removeItems and the selection
     * helpers change the caller's data too.
     */
    public CartAdapter(Context context, LinkedList<Object> objectList) {
        mcontext = context;
        this.objectLinkedList = objectList;
    }

    /**
     * Returns whichever product-row holder was bound last, or null before any product row has been
     * bound.
     */
    public CartItemViewHolder getCartItemViewHolder() {
        return cartItemViewHolder;
    }

    /**
     * Maps a position to a row type using the same layout as getItemCount. With an empty cart and
     * showcase data, position 0 is the empty view, 1 is the title and every later position is a
     * showcase item. Otherwise positions below the cart size are store or product rows, the
     * position equal to the size is the title, and later positions are showcase items.
     */
    @Override
    public int getItemViewType(int position) {
        if (objectLinkedList.size() == 0 && itemWindowInfos.size() > 0) {
            if (position == 0) {
                return VIEW_EMPTY;
            } else if (position == 1) {
                return VIEW_SHOWCASE_TITLE;
            } else {
                return VIEW_SHOWCASE_ITEM;
            }
        } else {
            // Any cart entry that is not a store header is treated as a product row.
            if (position < objectLinkedList.size()) {
                if (objectLinkedList.get(position) instanceof ShopCarStoreModel) {
                    return VIEW_GROUP;
                } else {
                    return VIEW_ITEM;
                }
            }

            if (position == objectLinkedList.size()) {
                return VIEW_SHOWCASE_TITLE;
            }
        }
        // Reached both for positions past the title in the non-empty layout and, in principle, for
        // any other position outside the ranges above.
        return VIEW_SHOWCASE_ITEM;
    }


    /**
     * 获取购物车中所有商品的店信息
     */
    private List<ShopCarStoreModel> getAllShopCartStore() {
        // Returns a separate list, so callers can remove headers from the cart list while
        // iterating over this result without disturbing the iteration.
        List<ShopCarStoreModel> shopCarStoreModelList = new ArrayList<>();
        if (objectLinkedList != null && !objectLinkedList.isEmpty()) {
            Iterator iterator = objectLinkedList.iterator();
            while (iterator.hasNext()) {
   /* 循环判断集合中是否存在组数据，过滤插入的项数据信息 */
                Object object = iterator.next();
                if (object instanceof ShopCarStoreModel) {
                    shopCarStoreModelList.add((ShopCarStoreModel) object);
                }
            }
        }
        return shopCarStoreModelList;
    }


    /**
     * 在集合中判断店铺中是否存在购物项
     */
    private boolean storeHasItemCart(String storeUuid) {
        if (objectLinkedList != null && !objectLinkedList.isEmpty()) {
            Iterator iterator = objectLinkedList.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (object instanceof ShopCarModel && ((ShopCarModel) object).storeUuid.equals(storeUuid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 计算店铺是否需要被选中
     */
    public boolean storeNeedCheckedByUUID(String storeUuid) {
        if (objectLinkedList != null && !objectLinkedList.isEmpty()) {
            Iterator iterator = objectLinkedList.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (object instanceof ShopCarModel && ((ShopCarModel) object).storeUuid.equals(storeUuid)) {
                    if (!((ShopCarModel) object).isItemCheckBox()) {
                        ShopCarStoreModel shopCarStoreModel = getStoreByUUID(storeUuid);
                        if (shopCarStoreModel != null) {
                            shopCarStoreModel.setIsAllCheckBox(false);
                        }
                        return false;
                    }
                }
            }
        }

        // Reached only when no unchecked item of this store was found, including the case of an
        // empty cart list.
        ShopCarStoreModel shopCarStoreModel = getStoreByUUID(storeUuid);
        if (shopCarStoreModel != null) {
            shopCarStoreModel.setIsAllCheckBox(true);
        }
        return true;
    }

    /**
     * 判断是否全选
     */
    public boolean allIsChecked() {
        List<ShopCarStoreModel> shopCarStoreModelList = getAllShopCartStore();
        if (shopCarStoreModelList != null) {
            Iterator iterator = shopCarStoreModelList.iterator();
            while (iterator.hasNext()) {
                ShopCarStoreModel shopCarStoreModel = (ShopCarStoreModel) iterator.next();
                if (!shopCarStoreModel.isAllCheckBox()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 通过店铺UUID获取购物项中的店铺信息
     */
    public ShopCarStoreModel getStoreByUUID(String storeUuid) {
        if (objectLinkedList != null && !objectLinkedList.isEmpty()) {
            Iterator iterator = objectLinkedList.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (object instanceof ShopCarStoreModel && ((ShopCarStoreModel) object).getStoreUuid().equals(storeUuid)) {
                    return (ShopCarStoreModel) object;
                }
            }
        }
        return null;
    }


    /**
     * 通过店铺UUID 设置店铺中购物项的编辑模式
     */
    public void setIsItemEditModeByStoreUuid(String storeUuid, boolean IsItemEditMode) {
        if (objectLinkedList != null && !objectLinkedList.isEmpty()) {
            Iterator iterator = objectLinkedList.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (object instanceof ShopCarModel && ((ShopCarModel) object).storeUuid.equals(storeUuid)) {
                    ((ShopCarModel) object).setIsItemEditMode(IsItemEditMode);
                }
            }
        }
    }

    /**
     * 通过店铺UUid 设置店铺中的购物项为选中状态
     */
    public void checkStoreAllItemsByStoreUuid(String storeUuid, boolean IsItemCheck) {
        if (objectLinkedList != null && !objectLinkedList.isEmpty()) {
            Iterator iterator = objectLinkedList.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (object instanceof ShopCarModel && ((ShopCarModel) object).storeUuid.equals(storeUuid)) {
                    ((ShopCarModel) object).setIsItemCheckBox(IsItemCheck);
                }
            }
        }
    }


    /**
     * 移除没有购物项的店铺
     */
    private void removeStoreItem() {
        List<ShopCarStoreModel> shopCarStoreModelList = getAllShopCartStore();
        if (shopCarStoreModelList == null || shopCarStoreModelList.isEmpty()) {
            return;
        }
        Iterator iterator = shopCarStoreModelList.iterator();
        while (iterator.hasNext()) {
            ShopCarStoreModel shopCarStoreModel = (ShopCarStoreModel) iterator.next();
            if (!storeHasItemCart(shopCarStoreModel.getStoreUuid())) {
                objectLinkedList.remove(shopCarStoreModel);
            }
        }
    }


    /**
     * 删除购物车中的多个商品项
     */
    public void removeItems(List<ShopCarModel> cartList) {
        if (cartList != null && objectLinkedList != null && !objectLinkedList.isEmpty()) {
            objectLinkedList.removeAll(cartList);
            removeStoreItem();
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_GROUP:
                viewHolder = new CartGroupViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_shopcart_group, null));
                break;
            case VIEW_ITEM:
                viewHolder = new CartItemViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_shopcart_product, null));
                break;
            case VIEW_SHOWCASE_TITLE:
                viewHolder = new PubItemTitleViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.component_pub_title, null));
                break;
            case VIEW_SHOWCASE_ITEM:
                viewHolder = new ShowCaseListViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_showcase_product_list, null));
                break;
            case VIEW_EMPTY:
                viewHolder = new CartEmptyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.fragment_shop_cart_empty_item, parent, false));
                break;
            default:
                viewHolder = new ShowCaseListViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_showcase_product_list, null));
                break;
        }
        return viewHolder;
    }

    /**
     * Binds each row by type. Group rows take their model from the cart list at the position,
     * product rows likewise, and showcase rows go through getItem. The title row needs no binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_GROUP:
                if (holder instanceof CartGroupViewHolder) {
                    cartGroupViewHolder = (CartGroupViewHolder) holder;
                    ShopCarStoreModel shopCarStoreModel = (ShopCarStoreModel) objectLinkedList.get(position);
                    // Reads the first item under this store header, whose edit-mode flag, together
                    // with the store's own flag, decides the edit label.
                    ShopCarModel shopCarModel = (ShopCarModel) objectLinkedList.get(position + 1);
                    if (shopCarStoreModel == null || shopCarModel == null) {
                        return;
                    }
                    cartGroupViewHolder.getTv_group_name().setText(shopCarStoreModel.getStoreName());
                    // Shows the done label only when the store and its first item are both in edit
                    // mode; otherwise the edit label.
                    if (shopCarStoreModel.isAllEditMode() && shopCarModel.isItemEditMode()) {
                        cartGroupViewHolder.getStore_edtor().setText("完成");
                    } else {
                        cartGroupViewHolder.getStore_edtor().setText("编辑");
                    }
                    if (shopCarStoreModel.isAllCheckBox()) {//判断购物项全选状态信息。
                        cartGroupViewHolder.getCb_check().setChecked(true);
                    } else {
                        cartGroupViewHolder.getCb_check().setChecked(false);
                    }
                    // Group views are tagged with the store model so onClick can pass it to the
                    // listener without knowing the position.
                    cartGroupViewHolder.getCb_check().setOnClickListener(this);
                    cartGroupViewHolder.getCb_check().setTag(shopCarStoreModel);
                    cartGroupViewHolder.getStore_edtor().setOnClickListener(this);
                    cartGroupViewHolder.getStore_edtor().setTag(shopCarStoreModel);
                    cartGroupViewHolder.getTv_group_name().setOnClickListener(this);
                    cartGroupViewHolder.getTv_group_name().setTag(shopCarStoreModel);

                    /** 判断是否在购物车中显示优惠券信息*/
                    List<CouponDetailsModel> couponList = shopCarStoreModel.getCouponList();
                    // Hides the coupon entry when the store has no coupon list or an empty one,
                    // and only wires its click when it is shown.
                    if (couponList == null || couponList.size() < 1) {
                        cartGroupViewHolder.getTv_store_get_coupon().setVisibility(View.GONE);
                    } else {
                        cartGroupViewHolder.getTv_store_get_coupon().setVisibility(View.VISIBLE);
                        cartGroupViewHolder.getTv_store_get_coupon().setTag(shopCarStoreModel);
                        cartGroupViewHolder.getTv_store_get_coupon().setOnClickListener(this);
                    }
                    /** 购物车中是否需要显示添加活动的商品信息 */
                    PromotionsModel[] promotionsModels = shopCarStoreModel.getPromotions();
                    // A fresh PromotionsAdapter is built on every bind, and its dialog request is
                    // passed straight on to the cart listener.
                    if (promotionsModels == null || promotionsModels.length < 1) {
                        cartGroupViewHolder.getStorePromItemLayout().setVisibility(View.GONE);
                    } else {
                        cartGroupViewHolder.getStorePromItemLayout().setVisibility(View.VISIBLE);
                        PromotionsAdapter promotionsAdapter = new PromotionsAdapter(mcontext, promotionsModels, 3);
                        cartGroupViewHolder.getStorePromRecycler().setLayoutManager(new LinearLayoutManager(mcontext));
                        cartGroupViewHolder.getStorePromRecycler().setAdapter(promotionsAdapter);
                        promotionsAdapter.setOnPromotionsAdapterClickListener(new PromotionsAdapter.OnPromotionsAdapterClickListener() {
                            @Override
                            public void OnDiscountsDialogClickListener(PromotionsModel[] promotionsModels) {
                                shopCarClickListener.OnDiscountsDialogClickListener(promotionsModels);
                            }
                        });
                    }
                }
                break;
            case VIEW_ITEM:
                if (holder instanceof CartItemViewHolder) {
                    cartItemViewHolder = (CartItemViewHolder) holder;
                    final ShopCarModel shopCarModel = (ShopCarModel) objectLinkedList.get(position);
                    if (shopCarModel == null) {
                        return;
                    }
                    // Gift products of the item are shown in a nested list built on every bind;
                    // with none, the nested list is hidden.
                    if (shopCarModel.getGiftProductModelList().size() > 0) {
                        cartItemViewHolder.getCart_suit_recycler().setVisibility(View.VISIBLE);
                        CxGiveAdapter cxGiveAdapter = new CxGiveAdapter(mcontext, true, "1", false, shopCarModel.getGiftProductModelList());
                        cartItemViewHolder.getCart_suit_recycler().setLayoutManager(new LinearLayoutManager(mcontext));
                        cartItemViewHolder.getCart_suit_recycler().setAdapter(cxGiveAdapter);
                    } else {
                        cartItemViewHolder.getCart_suit_recycler().setVisibility(View.GONE);
                    }

                    /** 判断商品服务项的信息，如果时服务类型，需要显示，填写信息 **/
                    if (UserDataCenter.isServiceProduct(shopCarModel.getProductType()) && shopCarModel.isShowService()) {
                        // Service fields are shown only for service-type products flagged to show
                        // them, and their values come from the item's store model rather than from
                        // the item itself.
                        cartItemViewHolder.getCart_service_linear().setVisibility(View.VISIBLE);
                        if (StringUtils.isEmpty(shopCarModel.getCarStoreModel().getServiceDate())) {
                            // Clearing the text is needed so a recycled row does not keep the
                            // previous item's date behind the hint.
                            cartItemViewHolder.getCart_servicedate_tv().setHint("请选择服务日期");
                            cartItemViewHolder.getCart_servicedate_tv().setText("");
                        } else {
                            cartItemViewHolder.getCart_servicedate_tv().setText(shopCarModel.getCarStoreModel().getServiceDate());
                        }

                        // The stored time codes PM and AM are shown as the afternoon and morning
                        // labels; any other value, including null, counts as not chosen and shows
                        // the hint.
                        if ("PM".equals(shopCarModel.getCarStoreModel().getServiceTime())) {
                            cartItemViewHolder.getCart_servicetime_tv().setText("下午");
                        } else if ("AM".equals(shopCarModel.getCarStoreModel().getServiceTime())) {
                            cartItemViewHolder.getCart_servicetime_tv().setText("上午");
                        } else {
                            cartItemViewHolder.getCart_servicetime_tv().setHint("请选择服务时间");
                            cartItemViewHolder.getCart_servicetime_tv().setText("");

                        }

                        // A name that is empty or exactly ">" is treated as no area chosen.
                        if (StringUtils.isEmpty(shopCarModel.getCarStoreModel().getServiceAreaName()) || ">".equals(shopCarModel.getCarStoreModel().getServiceAreaName())) {
                            cartItemViewHolder.getCart_serviceaddress_tv().setHint("请选择服务地区");
                            cartItemViewHolder.getCart_serviceaddress_tv().setText("");
                        } else {
                            cartItemViewHolder.getCart_serviceaddress_tv().setText(shopCarModel.getCarStoreModel().getServiceAreaName());
                        }
                    } else {
                        cartItemViewHolder.getCart_service_linear().setVisibility(View.GONE);
                    }

                    // These service-area click handlers capture the position and model bound now,
                    // so the reported position matches the list only until it shifts and the row
                    // is rebound.
                    cartItemViewHolder.getCart_servicedate_rel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onServiceLayoutClickListener != null) {
                                onServiceLayoutClickListener.OnServiceDateLayoutClickListener(position, shopCarModel.getCarStoreModel());
                            }
                        }
                    });
                    cartItemViewHolder.getCart_serviceaddress_rel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onServiceLayoutClickListener != null) {
                                onServiceLayoutClickListener.OnServiceAddressLayoutClickListener(position, shopCarModel.getCarStoreModel());
                            }

                        }
                    });
                    cartItemViewHolder.getCart_servicetime_rel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onServiceLayoutClickListener != null) {
                                onServiceLayoutClickListener.OnServiceTimeLayoutClickListener(position, shopCarModel.getCarStoreModel());
                            }

                        }
                    });

                    // Stores the bound position on the model itself so code holding only the model
                    // can find its row.
                    shopCarModel.setPosition(position);
                    cartItemViewHolder.getTv_product_name().setText(shopCarModel.getProductName());
                    QWImageLoader.getInstance().displayPlaceImage(shopCarModel.getProductImgUrl(), R.mipmap.def_palceholder, cartItemViewHolder.getIv_adapter_list_pic());
                    cartItemViewHolder.getTv_buy_num().setText("x" + shopCarModel.getBuyNum());
                    // Base price and market price are formatted to two decimals with a currency
                    // sign, and the market price is drawn struck through.
                    cartItemViewHolder.getTv_price().setText("¥" + BigDecimalUtils.getMoneyValue(shopCarModel.getBasePrice(), 2));
                    cartItemViewHolder.getTv_discount_price().setText("¥" + BigDecimalUtils.getMoneyValue(shopCarModel.getMarketPrice(), 2));
                    cartItemViewHolder.getTv_discount_price().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    //设置默认文本默认购买数量
                    cartItemViewHolder.getTv_count().setText("" + shopCarModel.getBuyNum());
                    //判断是plus商品
                    if ("1".equals(shopCarModel.getIsPlus())) {
                        cartItemViewHolder.getRel_product_plus().setVisibility(View.VISIBLE);
                        cartItemViewHolder.getTv_discount_price().setVisibility(View.GONE);
                        cartItemViewHolder.getTv_product_plus_price().setText("¥" + BigDecimalUtils.getMoneyValue(shopCarModel.getPlusPrice(), 2));
                    } else {
                        cartItemViewHolder.getRel_product_plus().setVisibility(View.GONE);
                        cartItemViewHolder.getTv_discount_price().setVisibility(View.VISIBLE);
                    }

                    //匹配商品的属性名和属性值
                    AttValues[] attrValues = shopCarModel.getAttrValues();
                    // Builds the specification text as name:value pairs joined by semicolons, with
                    // no trailing separator; for example two attributes give "Color:Red;Size:L".
                    // With no attributes the text is empty.
                    StringBuffer buffer = new StringBuffer();
                    if (attrValues != null && attrValues.length > 0) {
                        for (int i = 0; i < attrValues.length; i++) {
                            AttValues attValues = attrValues[i];
                            buffer.append(attValues.getName());
                            buffer.append(":");
                            buffer.append(attValues.getValue());
                            if (i < attrValues.length - 1) {
                                buffer.append(";");
                            }
                        }
                    }
                    cartItemViewHolder.getTv_count().setOnClickListener(this);
                    // Count and quantity buttons are tagged with the Integer position, which
                    // onClick casts back to look up the item through getCartItem.
                    cartItemViewHolder.getTv_count().setTag(position);
                    cartItemViewHolder.getTv_sku_name_value().setText(buffer.toString());
                    // Edit mode swaps the editing controls in and the normal display out; both
                    // branches set both views so recycled rows are reset.
                    if (shopCarModel.isItemEditMode()) {
                        cartItemViewHolder.getLl_edtor().setVisibility(View.VISIBLE);
                        cartItemViewHolder.getRl_no_edtor().setVisibility(View.GONE);
                    } else {
                        cartItemViewHolder.getLl_edtor().setVisibility(View.GONE);
                        cartItemViewHolder.getRl_no_edtor().setVisibility(View.VISIBLE);
                    }

                    if (shopCarModel.isItemCheckBox()) {
                        cartItemViewHolder.getCb_check().setChecked(true);
                    } else {
                        cartItemViewHolder.getCb_check().setChecked(false);
                    }
                    cartItemViewHolder.getCb_check().setOnClickListener(this);
                    // The item check box carries its ShopCarModel as tag; onClick toggles based on
                    // the model's flag, not on the box's own state.
                    cartItemViewHolder.getCb_check().setTag(shopCarModel);
                    cartItemViewHolder.getIv_increase().setOnClickListener(this);
                    cartItemViewHolder.getIv_increase().setTag(position);
                    cartItemViewHolder.getIv_decrease().setOnClickListener(this);
                    cartItemViewHolder.getIv_decrease().setTag(position);
                    cartItemViewHolder.getTv_goods_delete().setOnClickListener(this);
                    cartItemViewHolder.getTv_goods_delete().setTag(position);
                    // A tap on the whole row resolves the model again from the captured position,
                    // which yields null if that position no longer holds a product.
                    cartItemViewHolder.itemView.setOnClickListener(v -> {
                        if (shopCarClickListener != null) {
                            shopCarClickListener.onItemClickListener(v, getCartItem(position));
                        }
                    });
                }
                break;
            case VIEW_SHOWCASE_TITLE:
                break;
            case VIEW_SHOWCASE_ITEM:
                if (holder instanceof ShowCaseListViewHolder) {
                    final ShowCaseListViewHolder showCaseListViewHolder = (ShowCaseListViewHolder) holder;
                    // Both separators are hidden first and one is shown again below depending on
                    // the column.
                    showCaseListViewHolder.getSep_right().setVisibility(View.GONE);
                    showCaseListViewHolder.getSep_left().setVisibility(View.GONE);
                    // getItem maps the position to the showcase list; for this row type the result
                    // is an ItemWindowInfo.
                    final ItemWindowInfo secondItemInfo = (ItemWindowInfo) getItem(position);
                    showCaseListViewHolder.getLinear_showcase_item().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (shopCarClickListener != null) {
                                shopCarClickListener.onClickProductItemListener(v, secondItemInfo);
                            }
                        }
                    });
                    showCaseListViewHolder.getProduct_title_left().setText(secondItemInfo.getName());
                    showCaseListViewHolder.getProduct_price_left().setText("¥" + BigDecimalUtils.getMoneyValue(secondItemInfo.getPrice(), 2));
                    showCaseListViewHolder.getProduct_person_count_left().setText("销量:" + secondItemInfo.getSaleCount());
                    QWImageLoader.getInstance().displayPlaceImage(secondItemInfo.getImageUrl(), R.mipmap.def_palceholder, showCaseListViewHolder.getProduct_icon_left());

                    // Turns the adapter position into a 0-based index among showcase rows, so even
                    // indexes get left-column spacing and odd ones right-column spacing. With an
                    // empty cart, position 2 gives 2-1-1=0; with 3 cart rows, position 4 gives
                    // 4-3-1=0 and position 5 gives 1.
                    int position1 = position - (objectLinkedList.size() == 0 ? 1 : objectLinkedList.size()) - 1;
                    if (position1 % 2 == 0) {
                        showCaseListViewHolder.getSep_right().setVisibility(View.GONE);
                        showCaseListViewHolder.getSep_left().setVisibility(View.VISIBLE);
                        showCaseListViewHolder.getLinear_showcase_item().setPadding(0, 0, 10, 20);
                    } else {
                        showCaseListViewHolder.getSep_right().setVisibility(View.VISIBLE);
                        showCaseListViewHolder.getSep_left().setVisibility(View.GONE);
                        showCaseListViewHolder.getLinear_showcase_item().setPadding(10, 0, 0, 20);
                    }
                }
                break;
            case VIEW_EMPTY:
                if (holder instanceof CartEmptyViewHolder) {
                    ((CartEmptyViewHolder) holder).toShoppingView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts an event carrying the home fragment's tag on the default
                            // EventBus, leaving the handling to whichever subscriber receives it.
                            EventBus.getDefault().post(new EventBean<String>(HomeFragmentNew.TAG));
                        }
                    });
                }

                break;
            default:
                break;
        }
    }

    /**
     * Counts rows as laid out by getItemViewType. With an empty or null cart and k showcase items
     * it is k+2, for the empty view and the title. With n cart entries and k>0 showcase items it
     * is n+k+1, so n=3, k=4 gives 8, with the title at position 3. Without showcase data it is
     * just n, or 0 for a null list.
     */
    @Override
    public int getItemCount() {
        if ((objectLinkedList == null || objectLinkedList.size() <= 0) && itemWindowInfos.size() > 0) {
            return itemWindowInfos.size() + 2;
        } else {
            if (itemWindowInfos.size() > 0) {
                return objectLinkedList.size() + itemWindowInfos.size() + 1;
            } else {
                return objectLinkedList == null ? 0 : objectLinkedList.size();   //返回数据总条数
            }
        }
    }

    /**
     * Counts cart entries including store headers, not only products.
     */
    public int getCartItemCount() {
        return objectLinkedList.size();
    }

    public int getItemWindowsCount() {
        return itemWindowInfos.size();
    }

    /**
     * 设置数据
     */
    public void setObjectLinkedList(LinkedList<Object> objectLinkedList) {
        this.objectLinkedList = objectLinkedList;
    }

    /**
     * Returns the object behind a position, matching getItemViewType. With an empty cart, position
     * p from 2 on gives showcase index p-2. Otherwise positions below the cart size give the cart
     * entry, the title position gives null, and later positions give showcase index p-n-1; with
     * n=3, position 4 is showcase index 0.
     */
    public Object getItem(int position) {
        if (objectLinkedList.size() <= 0 && itemWindowInfos.size() > 0) {
            return itemWindowInfos.get(position - 2);

        } else {
            if (position < objectLinkedList.size()) {
                return objectLinkedList.get(position);
            } else if (position == objectLinkedList.size()) {
                return null;
            } else if (position > objectLinkedList.size()) {
                return itemWindowInfos.get(position - objectLinkedList.size() - 1);
            }
        }

        return null;
    }

    /**
     * 根据当前位置，返回CartItem商品项数据对象
     */
    public ShopCarModel getCartItem(int position) {
        if (position < objectLinkedList.size()) {
            Object object = objectLinkedList.get(position);
            if (object instanceof ShopCarModel) {
                return (ShopCarModel) object;
            }
        }
        return null;
    }

    /**
     * 根据当前位置，返回店铺数据对象
     */
    public ShopCarStoreModel getCarStoreItem(int position) {
        if (position < objectLinkedList.size()) {
            Object object = objectLinkedList.get(position);
            if (object instanceof ShopCarStoreModel) {
                return (ShopCarStoreModel) object;
            }
        }
        return null;
    }

    /**
     * Central handler for the views this adapter registered itself on, dispatched by view id. Each
     * branch reads the tag set in onBindViewHolder, a model or an Integer position, and does
     * nothing while no cart listener is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_box:
                if (shopCarClickListener != null) {//设置购物项项的数据信息
                    CheckBox checkBox = ((CheckBox) v);
                    // Flips the model's flag first and makes the box match it before notifying, so
                    // the listener receives the new state as its third argument.
                    boolean isItemCheckBox = ((ShopCarModel) v.getTag()).isItemCheckBox();
                    checkBox.setChecked(!isItemCheckBox);
                    ((ShopCarModel) v.getTag()).setIsItemCheckBox(!isItemCheckBox);
                    shopCarClickListener.onItemChckBoxClickListener(v, (ShopCarModel) v.getTag(), !isItemCheckBox);

                }
                break;
            case R.id.determine_chekbox:
                if (shopCarClickListener != null) {//设置店铺项的数据信息
                    CheckBox checkBox = ((CheckBox) v);
                    // Same toggle as for items but for the store header's all-checked flag; item
                    // flags are left for the listener to update.
                    boolean isAllCheckBox = ((ShopCarStoreModel) v.getTag()).isAllCheckBox();
                    checkBox.setChecked(!isAllCheckBox);
                    ((ShopCarStoreModel) v.getTag()).setIsAllCheckBox(!isAllCheckBox);
                    shopCarClickListener.onGroupCheckBoxClickListener(v, (ShopCarStoreModel) v.getTag(), !isAllCheckBox);
                }
                break;
            case R.id.tv_store_get_coupon://领取优惠券
                if (shopCarClickListener != null) {
                    shopCarClickListener.onClickGetCouponListener(v, (ShopCarStoreModel) v.getTag());
                }
                break;

            case R.id.tv_add://添加购物数量
                if (shopCarClickListener != null) {
                    // The Integer tag is both looked up as a cart item and passed on as the
                    // position.
                    shopCarClickListener.onNumPlusClickListener(v, getCartItem((int) v.getTag()), (int) v.getTag());
                }
                break;
            case R.id.tv_reduce:
                if (shopCarClickListener != null) {
                    shopCarClickListener.onNumSubtractClickListener(v, getCartItem((int) v.getTag()), (int) v.getTag());
                }
                break;
            case R.id.tv_source_name://点击店铺则进入到店铺的商品界面
                if (shopCarClickListener != null) {
                    shopCarClickListener.onGroupStoreClickLitener(v, (ShopCarStoreModel) v.getTag());//跳转店铺
                }
                break;

            case R.id.tv_goods_delete:
                if (shopCarClickListener != null) {
                    // The tag was stored as an Integer, so its string form parses back to the
                    // position; the item's store model is passed along with it.
                    ShopCarModel cartItem = getCartItem(Integer.parseInt(v.getTag().toString()));
                    ShopCarStoreModel carStoreModel = cartItem.getCarStoreModel();
                    shopCarClickListener.onDeleteGoodsListener(v, cartItem, carStoreModel);

                }
                break;

            case R.id.tv_store_edtor:
                if (shopCarClickListener != null) {
                    shopCarClickListener.onGroupEditClickListener(v, (ShopCarStoreModel) v.getTag());
                }
                break;
            case R.id.tv_num:
                if (shopCarClickListener != null) {
                    // With no break after it, this case runs on into default, which does nothing
                    // more.
                    shopCarClickListener.onClickBuyCountListener(v, getCartItem((int) v.getTag()), (int) v.getTag());
                }

            default:
                break;
        }
    }

    public OnShopCarClickListener getShopCarClickListener() {
        return shopCarClickListener;
    }

    /**
     * 全局点击事件监听
     */
    public void setShopCarClickListener(OnShopCarClickListener shopCarClickListener) {
        this.shopCarClickListener = shopCarClickListener;
    }

    public void setOnServiceLayoutClickListener(OnServiceLayoutClickListener onServiceLayoutClickListener) {
        this.onServiceLayoutClickListener = onServiceLayoutClickListener;
    }

    /**
     * Callbacks for cart actions that the adapter forwards from its rows; the cureentStatus
     * arguments carry the new check state after the toggle.
     */
    public interface OnShopCarClickListener {

        void onClickProductItemListener(View v, ItemWindowInfo secondItemInfo);


        void onGroupStoreClickLitener(View v, ShopCarStoreModel shopCarStoreModel); //点击店铺则进入到店铺中

        void onGroupCheckBoxClickListener(View v, ShopCarStoreModel shopCarStoreModel, boolean cureentStatus);//店铺

        void onItemChckBoxClickListener(View v, ShopCarModel shopCarModel, boolean cureentStatus);//购物项选择

        void onClickGetCouponListener(View v, ShopCarStoreModel shopCarStoreModel);//店铺中领取优惠券

        void onNumSubtractClickListener(View v, ShopCarModel shopCarModel, int position);//商品购买数量减

        void onNumPlusClickListener(View v, ShopCarModel shopCarModel, int position);//商品购买数量加

        void onDeleteGoodsListener(View v, ShopCarModel shopCarModel, ShopCarStoreModel shopCarStoreModel);//删除商品

        void onClickBuyCountListener(View v, ShopCarModel shopCarModel, int position); //点击购买数量

        void onSkuClickListener(View v, ShopCarModel shopCarModel); //购物车规格点击事件

        void onItemClickListener(View v, ShopCarModel shopCarModel);

        void onGroupEditClickListener(View view, ShopCarStoreModel shopCarStoreModel); //编辑店铺商品

        void OnDiscountsDialogClickListener(PromotionsModel[] promotionsModels);//显示购物车促销信息
    }

    /**
     * Callbacks for the service date, address and time areas of a product row, reporting the bound
     * position and the item's store model.
     */
    public interface OnServiceLayoutClickListener {
        void OnServiceDateLayoutClickListener(int position, ShopCarStoreModel shopCarStoreModel);//购物车服务项日期点击

        void OnServiceAddressLayoutClickListener(int position, ShopCarStoreModel shopCarStoreModel);//购物车服务项地址点击

        void OnServiceTimeLayoutClickListener(int position, ShopCarStoreModel shopCarStoreModel);//购物车服务项时间点击
    }
}
