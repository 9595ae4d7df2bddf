/*
 * Renders a shopping cart as an expandable list, with one group per store and one child per
 * product in that store. The adapter reads the caller's list of store models directly; each store
 * model supplies its own product list. Group rows show store selection, coupons and promotions.
 * Child rows show selection, a swipe layer, price, a quantity editor, gifts and service-booking
 * fields. Most user actions are forwarded to a single OnCartViewItemClickListener. The product and
 * store taps start activities themselves. The caller changes the models and then calls refresh or
 * notifyDataSetChanged to redraw.
 */
package com.fenvavex.mall.cart2.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvavex.dev_business.model.cart.AttValues;
import com.fenvavex.dev_business.model.cart.CouponDetailsModel;
import com.fenvavex.dev_business.model.cart.PromotionsModel;
import com.fenvavex.dev_business.model.cart.ShopCarModel;
import com.fenvavex.dev_business.model.cart.ShopCarStoreModel;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.R;
import com.fenvavex.mall.cart.adapter.PromotionsAdapter;
import com.fenvavex.mall.cart2.callback.OnCartViewItemClickListener;
import com.fenvavex.mall.cart2.ui.fragment.CartFragmentNew;
import com.fenvavex.mall.cart2.utils.FrontViewToMove;
import com.fenvavex.mall.cart2.viewholder.ViewHolderChild;
import com.fenvavex.mall.cart2.viewholder.ViewHolderGroup;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.mine.adapter.CxGiveAdapter;
import com.fenvavex.mall.storeV2.StoreHomeActivity_v2;
import com.fenvavex.mall.utils.view.NumberAddSubView;

import java.util.List;

public class CartExpandAdapter extends BaseExpandableListAdapter {

    /**
     * May be null or empty, in which case getGroupCount and getChildrenCount return 0. getGroup
     * and getChild index into it without checks, so they need a non-null list and valid positions.
     */
    private List<ShopCarStoreModel> list;//所有店铺的model

    private Context context;
    /**
     * Only used to build the swipe helper for each child row, which receives this list view
     * together with the row's front layout.
     */
    private ListView mListView;

    /**
     * Stores the list reference as given rather than a copy, so changes the caller makes to the
     * same list appear after the next notifyDataSetChanged.
     */
    public CartExpandAdapter(Context context, ListView listView, List<ShopCarStoreModel> list) {
        this.context = context;
        this.mListView = listView;
        this.list = list;
    }

    /**
     * Stays null until setOnItemClickListener is called. Every forwarding click checks it, so
     * those clicks are ignored until a listener is set.
     */
    private OnCartViewItemClickListener mListener = null;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getShopCarModels().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are derived from the group and child positions, so they change when items
        // move; this matches hasStableIds returning false.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // A fresh row and holder are built on every call instead of reusing convertView. As a
        // result, each lambda below captures the positions and model of this bind only.
        View view = LayoutInflater.from(context).inflate(R.layout.cart_list_child_item, null);

        ViewHolderChild holder = new ViewHolderChild(view, groupPosition, childPosition);
        // The last product of a store gets 15 units of bottom padding and bottom-rounded
        // backgrounds, which close off that store's card. Other rows get plain fills.
        if (isLastChild) {
            AppUtils.setPadding(view, context, 0, 0, 0, 15);
            holder.getClChildLayout().setBackgroundResource(R.drawable.shape_bg_solid_bottom_ffffff);
            holder.getBtnDelete().setBackgroundResource(R.drawable.shape_bg_cart_child_del);
        } else {
            holder.getClChildLayout().setBackgroundResource(R.color.white);
            holder.getBtnDelete().setBackgroundResource(R.color.color_basic_1);
        }

        if (list != null && list.size() > 0) {
            // The cast holds because getChild returns an element of the store's ShopCarModel list.
            ShopCarModel carModel = (ShopCarModel) getChild(groupPosition, childPosition);
            // Enables swiping the item to reveal the favorite/delete buttons
            new FrontViewToMove(holder.getClChildLayout(), mListView, AppUtils.dpToPx(136.00, context));


            holder.getBtnFavorite().setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onChildFavoriteClick(carModel);
                }
            });

            holder.getBtnDelete().setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onChildDeleteClick(carModel);
                }
            });

            holder.getClChildLayout().setOnClickListener(v -> {
                // While the item is in edit mode a tap does nothing, so it does not open product
                // details.
                if (carModel.isItemEditMode()) {
                    return;
                }
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("item_uid", carModel.getProductId());
                intent.putExtra("productType", carModel.getProductType());
                intent.putExtra("module_source", "购物车");
                context.startActivity(intent);
            });

            // The checkbox shows the model's state. On click, the listener receives the state
            // after the toggle plus both positions; the adapter itself never writes the checked
            // flag back to the model.
            holder.getCheckBox().setChecked(carModel.isChecked());
            holder.getCheckBox().setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onChildCheckBox(holder.getCheckBox().isChecked(), v, groupPosition, childPosition);
                }
            });

            QWImageLoader.getInstance().displayRoundedPlaceImage(carModel.getProductImgUrl(), R.mipmap.def_palceholder,
                    holder.getIvProductPic(),
                    AppUtils.dpToPx(10.0, context));

            holder.getTvProductName().setText(carModel.getProductName());

            // An empty string comes back when the product has no attribute values.
            String skuValue = getSkuValue(carModel);
            if (TextUtils.isEmpty(skuValue)) {
                holder.getTvSkuNameValue().setVisibility(View.VISIBLE);
            } else {
                holder.getTvSkuNameValue().setVisibility(View.VISIBLE);
                holder.getTvSkuNameValue().setText(skuValue);
            }

            // Base price and market price are both formatted to 2 decimals. The market price gets
            // a strike-through paint flag.
            holder.getTvProductPrice().setText(BigDecimalUtils.getMoneyValue(carModel.getBasePrice(), 2));
            holder.getTvDiscountPrice().setText("¥" + BigDecimalUtils.getMoneyValue(carModel.getMarketPrice(), 2));//市场价
            holder.getTvDiscountPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // The plus-member price row appears only when isPlus is exactly the string "1". A null
            // or any other value hides it.
            if ("1".equals(carModel.getIsPlus())) {
                holder.getRlProductPlus().setVisibility(View.VISIBLE);
                holder.getTvDiscountPrice().setVisibility(View.GONE);
                holder.getTvProductPlusPrice().setText("¥" + BigDecimalUtils.getMoneyValue(carModel.getPlusPrice(), 2));
            } else {
                holder.getRlProductPlus().setVisibility(View.GONE);
                holder.getTvDiscountPrice().setVisibility(View.GONE);
            }

            // The compact "x<count>" label is shown first. Tapping it swaps in the number editor
            // and sets the shared static CartFragmentNew.isChangeNumb flag, which other code can
            // read.
            holder.getTvCurNumb().setText("x" + carModel.getBuyNum());
            holder.getTvCurNumb().setOnClickListener(v -> {
                holder.getTvCurNumb().setVisibility(View.GONE);
                holder.getSubViewSelect().setVisibility(View.VISIBLE);
                // Integer.parseInt throws NumberFormatException if buyNum is null or not numeric.
                // The same holds for stock, initCount and baseCount below.
                holder.getSubViewSelect().setValue(Integer.parseInt(carModel.getBuyNum()));
                CartFragmentNew.isChangeNumb = true;
            });

            //控件初始化
            holder.getSubViewSelect().setMaxValue(Integer.parseInt(carModel.getStock()));//设置最大数
            // With a max set from stock just above, values such as stock "10", initCount "2",
            // baseCount "2" and buyNum "4" configure the editor with max 10, min 2, step 2 and
            // current value 4.
            holder.getSubViewSelect().setMinValue(Integer.parseInt(carModel.getInitCount()));//设置最小数
            holder.getSubViewSelect().setStepValue(Integer.parseInt(carModel.getBaseCount()));//设置步长
            holder.getSubViewSelect().setValue(Integer.parseInt(carModel.getBuyNum()));//设置默认值
            // The editor reports changes and max overflow through this callback.
            holder.getSubViewSelect().setOnButtonClickListenter(new NumberAddSubView.OnButtonClickListenter() {
                @Override
                public void onBtnChange(View view, int value) {
                    // The label always shows the new value, but buyNum is written to the model and
                    // reported only when a listener is set. Without one, the label and the model
                    // disagree.
                    holder.getTvCurNumb().setText("x" + value);
                    if (mListener != null) {
                        carModel.setBuyNum(value + "");
                        mListener.setChangeCartNums(carModel);
                    }
                }

                @Override
                public void onMaxOverflow() {
                    // Shown when the editor reports that its maximum, which is the stock, was
                    // exceeded.
                    ToastUtil.showShort(context, "库存不足,不能再加了");
                }
            });

            //显示赠品
            if (carModel.getGiftProductModelList().size() > 0) {
                // The gift list must be non-null because size() is called on it. A new
                // CxGiveAdapter and layout manager are attached on every bind.
                holder.getRecyclerViewSuit().setVisibility(View.VISIBLE);
                CxGiveAdapter adapter = new CxGiveAdapter(context, true, "1", false, carModel.getGiftProductModelList());
                holder.getRecyclerViewSuit().setLayoutManager(new LinearLayoutManager(context));
                holder.getRecyclerViewSuit().setAdapter(adapter);
            } else {
                holder.getRecyclerViewSuit().setVisibility(View.GONE);
            }

            //服务产品
            if (UserDataCenter.isServiceProduct(carModel.getProductType())) {
                // Date, time and area come from the product's store model via getCarStoreModel,
                // not from the product itself.
                holder.getLlCartService().setVisibility(View.VISIBLE);
                // An empty date clears the text so the hint prompting for a date is visible.
                if (StringUtils.isEmpty(carModel.getCarStoreModel().getServiceDate())) {
                    holder.getTvServiceDate().setHint("请选择服务日期");
                    holder.getTvServiceDate().setText("");
                } else {
                    holder.getTvServiceDate().setText(carModel.getCarStoreModel().getServiceDate());
                }

                // Only the codes "PM" and "AM" map to afternoon and morning labels. Any other
                // value, including null, clears the text and shows the time hint.
                if ("PM".equals(carModel.getCarStoreModel().getServiceTime())) {
                    holder.getTvServiceTime().setText("下午");
                } else if ("AM".equals(carModel.getCarStoreModel().getServiceTime())) {
                    holder.getTvServiceTime().setText("上午");
                } else {
                    holder.getTvServiceTime().setHint("请选择服务时间");
                    holder.getTvServiceTime().setText("");
                }

                // An area name of ">" counts as unset, the same as an empty name.
                if (StringUtils.isEmpty(carModel.getCarStoreModel().getServiceAreaName()) || ">".equals(carModel.getCarStoreModel().getServiceAreaName())) {
                    holder.getTvServiceAddress().setHint("请选择服务地区");
                    holder.getTvServiceAddress().setText("");
                } else {
                    holder.getTvServiceAddress().setText(carModel.getCarStoreModel().getServiceAreaName());
                }
            } else {
                holder.getLlCartService().setVisibility(View.GONE);
            }


            // These three handlers are bound even when the service block is hidden. Each passes
            // the store model so the listener can edit its booking fields.
            holder.getRlCartServiceDate().setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickDateLayout(carModel.getCarStoreModel());
                }
            });
            holder.getRlCartServiceTime().setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickTimeLayout(carModel.getCarStoreModel());
                }
            });
            holder.getRlCartServiceAddress().setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickAddressLayout(carModel.getCarStoreModel());
                }
            });
        }

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A null or empty store list yields 0 children for any position. Otherwise groupPosition
        // must be in range.
        if (list != null && list.size() > 0) {
            return list.get(groupPosition).getShopCarModels().size();
        }
        return 0;
    }


    /**
     * 在购物车列表显示Sku的通用名称
     */
    private String getSkuValue(ShopCarModel model) {
        // The result joins name:value pairs with ";". For example, attributes {color, red} and
        // {size, L} give "color:red;size:L". A null or empty array gives "".
        AttValues[] attValues = model.getAttrValues();
        StringBuffer skuNameValue = new StringBuffer();
        if (attValues != null && attValues.length > 0) {
            for (int i = 0; i < attValues.length; i++) {
                AttValues temp = attValues[i];
                skuNameValue.append(temp.getName());
                skuNameValue.append(":");
                skuNameValue.append(temp.getValue());
                // The separator is skipped after the last pair, so the text never ends with ";".
                if (i < attValues.length - 1) {
                    skuNameValue.append(";");
                }
            }
        }
        return skuNameValue.toString();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows handle taps through their own listeners, so the list's child selection is
        // turned off.
        return false;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public int getGroupCount() {

        // Returns 0 for a null list as well as an empty one, which keeps the list view from
        // calling getGroup on nothing.
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {

        // The group id is simply the position, so it is not stable across reorders.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        ViewHolderGroup holder;
        // Group rows, unlike child rows, reuse convertView, with the holder kept in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cart_list_group_item, null);
            holder = new ViewHolderGroup(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }
        if (list != null && list.size() > 0) {
            // Only the first store gets 15 units of top padding. The padding is reset to 0 on the
            // others because views are reused.
            AppUtils.setPadding(convertView, context, 0, groupPosition == 0 ? 15 : 0, 0, 0);

            ShopCarStoreModel model = (ShopCarStoreModel) getGroup(groupPosition);
            holder.getTvStoreName().setText(model.getStoreName());
            holder.getCheckBox().setChecked(model.isChecked());
            // The listener receives the state after the toggle. Updating the store's products is
            // left to the listener.
            holder.getCheckBox().setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onGroupCheckBox(holder.getCheckBox().isChecked(), v, groupPosition);
                }
            });

            // Tapping the store name opens the store home with the store's uuid under "store_id".
            holder.getTvStoreName().setOnClickListener(v -> {
                Intent intent = new Intent(context, StoreHomeActivity_v2.class);
                intent.putExtra("store_id", model.getStoreUuid());
                context.startActivity(intent);
            });

            List<CouponDetailsModel> couponList = model.getCouponList();
            // The coupon entry shows only when the store has at least one coupon. Its click
            // forwards the store's current coupon list.
            if (couponList != null && couponList.size() >= 1) {
                holder.getTvStoreGetCoupon().setVisibility(View.VISIBLE);
                // The store model is stored on the view's tag.
                holder.getTvStoreGetCoupon().setTag(model);
                holder.getTvStoreGetCoupon().setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onGetStoreCoupon(model.getCouponList());
                    }
                });
            } else {
                holder.getTvStoreGetCoupon().setVisibility(View.GONE);
            }

            // A new PromotionsAdapter is built per bind when the store has promotions. Its clicks
            // are forwarded through mListener.
            PromotionsModel[] promotions = model.getPromotions();
            if (promotions != null && promotions.length >= 1) {
                holder.getRvStoreProm().setVisibility(View.VISIBLE);
                PromotionsAdapter promotionsAdapter = new PromotionsAdapter(context, promotions, 3);
                holder.getRvStoreProm().setLayoutManager(new LinearLayoutManager(context));
                holder.getRvStoreProm().setAdapter(promotionsAdapter);

                promotionsAdapter.setOnPromotionsAdapterClickListener(promModels -> {
                    if (mListener != null) {
                        mListener.onPromotionsClick(promModels);
                    }
                });
            } else {
                holder.getRvStoreProm().setVisibility(View.GONE);
            }

        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Collapsing and then re-expanding the group makes the list rebuild that group's children
     * before the data change is signalled. groupIndex must be a valid group position.
     */
    public void refresh(ExpandableListView expandableListView, int groupIndex) {
        expandableListView.collapseGroup(groupIndex);
        expandableListView.expandGroup(groupIndex);
        notifyDataSetChanged();
    }


    /**
     * Pass null to stop forwarding. Clicks that start activities directly are not affected.
     */
    public void setOnItemClickListener(OnCartViewItemClickListener listener) {
        this.mListener = listener;
    }
}
