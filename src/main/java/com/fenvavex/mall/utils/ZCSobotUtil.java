/*
 * Builds the parameter objects handed to the customer-service chat. getInformation fills in the
 * visitor from the user stored by UserDataCenter, and the card methods each return a new card
 * object.
 */
package com.fenvavex.mall.utils;

import android.content.Context;

import com.fenvavex.dev_business.model.UserModel;
import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.dev_business.model.mine.OrderMainModel;
import com.fenvavex.dev_business.model.mine.OrderModel;
import com.fenvavex.dev_business.model.product.ProductDetailInfoModel;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.sobot.chat.api.model.ConsultingContent;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.api.model.OrderCardContentModel;

/**
 * 智齿客服: the chat parameters the screens hand to ZCSobotApi.openZCChat. The visitor is the
 * signed-in user, under the customer name the message centre also uses as partner id.
 * <p>
 * The chat stand-in (stubs/java/com/sobot) has no fields for a store's app key or name, nor for
 * the contents of the product and order cards, so those are not passed on: the cards go to the
 * chat empty.
 */
public class ZCSobotUtil {

    /**
     * The chat parameters for a store's service (appKey and storeName of that store; empty for the
     * platform's own service).
     */
    public static Information getInformation(Context context, String appKey, String storeName) {
        // Each call builds a new Information, so setting fields on one never affects another.
        Information information = new Information();
        UserModel user = UserDataCenter.getUserModel(context);
        // With no stored user the partner id is left unset, and the rest of the Information keeps
        // its defaults.
        if (user != null) {
            information.setPartnerid(user.getCustomerName());
        }
        return information;
    }

    /**
     * The order card of an order's detail.
     */
    public static OrderCardContentModel getOrderCardContentModel(OrderMainModel orderMain, OrderDetailModel[] detailList) {
        return new OrderCardContentModel();
    }

    /**
     * The order card of an order of the order list.
     */
    public static OrderCardContentModel getOrderCardContentModel1(OrderModel.OrderList orderList) {
        return new OrderCardContentModel();
    }

    /**
     * The product card of a product's detail.
     */
    public static ConsultingContent getConsultingContent(ProductDetailInfoModel productDetailInfo) {
        return new ConsultingContent();
    }
}
