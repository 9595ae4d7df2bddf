/*
 * Declares the callbacks a cart list view raises toward its host. Checkbox toggles carry group and
 * child positions, while delete, favorite, promotion, coupon, quantity and pickup-slot actions
 * carry the affected model directly. The interface holds no state, and the implementer decides how
 * each event is handled.
 */
package com.fenvavex.mall.cart2.callback;

import android.view.View;

import com.fenvavex.dev_business.model.cart.CouponDetailsModel;
import com.fenvavex.dev_business.model.cart.PromotionsModel;
import com.fenvavex.dev_business.model.cart.ShopCarModel;
import com.fenvavex.dev_business.model.cart.ShopCarStoreModel;

import java.util.List;

public interface OnCartViewItemClickListener {

    void onGroupCheckBox(boolean isChecked, View v, int groupPosition);

    /**
     * Both positions are passed so the host can find the item: groupPosition picks the group and
     * childPosition the entry inside it.
     */
    void onChildCheckBox(boolean isChecked, View v, int groupPosition, int childPosition);

    void onChildDeleteClick(ShopCarModel model);

    void onChildFavoriteClick(ShopCarModel shopCarModel);

    void onChildLongClick(ShopCarModel shopCarModel);

    void onPromotionsClick(PromotionsModel[] promotionsModel);

    void onGetStoreCoupon(List<CouponDetailsModel> details);

    void setChangeCartNums(ShopCarModel model);

    /**
     * 点击自提地址
     * @param storeModel
     */
    void onClickAddressLayout(ShopCarStoreModel storeModel);

    /**
     * 点击自提日期
     * @param storeModel
     */
    void onClickDateLayout(ShopCarStoreModel storeModel);

    /**
     * 点击自提时间
     * @param storeModel
     */
    void onClickTimeLayout(ShopCarStoreModel storeModel);
}
