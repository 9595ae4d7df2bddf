/*
 * Keeps the logged-in user's session in QWStorage under fixed string keys and reads it back for
 * other code. Login writes tel, pwd, token, sessionId, customerType and the UserModel object;
 * request helpers read these to build common parameters; the clear methods blank them on logout.
 * Readers of "userModel" share one pattern: they check the stored object before casting it and
 * return null, false or "" when nothing is stored. The remaining methods are stateless helpers.
 * One splits a cart JSON into store headers, each followed by its product list, and others map
 * promotion and merchant type codes to display decisions.
 */
package com.fenvavex.dev_net.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fenvavex.dev_business.model.UserModel;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.cart.CartInfoModel;
import com.fenvavex.dev_business.model.cart.ShopCarModel;
import com.fenvavex.dev_business.model.cart.ShopCarResponse;
import com.fenvavex.dev_business.model.cart.ShopCarStoreModel;
import com.fenvavex.dev_business.model.mine.CustomerIndexInfo;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDataCenter {

    /**
     * A single static slot. setLoginListener replaces it on each call, and setUserInfo fires it
     * after every save.
     */
    public static LoginListener mLoginListener;

    /**
     * 保存登陆信息到Storage
     *
     * @param context
     * @param tel
     * @param password
     * @param token
     * @param sessionId
     * @param userModel
     */
    public static void setUserData(Context context, String tel, String password, String token, String sessionId, UserModel userModel) {
        // tel and pwd are written only here, not in setUserInfo, so a session refresh through
        // setUserInfo keeps the stored credentials.
        QWStorage.setStringValue(context, "tel", tel);
        QWStorage.setStringValue(context, "pwd", password);
        setUserInfo(context, token, sessionId, userModel);
    }

    public static void setUserInfo(Context context, String token, String sessionId, UserModel userModel) {
        // A null model skips everything, including token and sessionId, and the listener is not
        // told.
        if (userModel == null) return;
        QWStorage.setStringValue(context, "customerType", userModel.getCustomerType());
        QWStorage.setStringValue(context, "token", token);
        QWStorage.setStringValue(context, "sessionId", sessionId);
        QWStorage.setObjectValue(context, "userModel", userModel);
        // The listener runs after all keys are written, so it can read the new token and model
        // straight away.
        if (null != mLoginListener) {
            mLoginListener.onLogin();
        }
    }

    public static void setLoginListener(LoginListener listener) {
        mLoginListener = listener;
    }

    public interface LoginListener {
        void onLogin();
    }

    /**
     * Falls back in the order nickName, trueName, phone. For example, ("", "Li", "x") gives "Li",
     * and all three empty gives "".
     */
    public static String getName(String nickName, String trueName, String phone) {
        String user;
        if (TextUtils.isEmpty(nickName)) {
            if (TextUtils.isEmpty(trueName)) {
                if (!TextUtils.isEmpty(phone)) {
                    user = phone;
                } else {
                    user = "";
                }
            } else {
                user = trueName;
            }
        } else {
            user = nickName;
        }
        return user;
    }

    /**
     * 获取当前用户的customerType
     *
     * @param context
     * @return
     */
    public static String getCustomerType(Context context) {
        // The stored object is read twice; the first read only tells whether anything is stored at
        // all.
        if (StringUtils.isEmpty(QWStorage.getObjectValue(context, "userModel"))) {
            return null;
        }
        UserModel userModel = (UserModel) QWStorage.getObjectValue(context, "userModel");
        if (!StringUtils.isEmpty(userModel)) {
            return userModel.getCustomerType();
        }
        return null;
    }

    /**
     * 是否是扩展冻结
     *
     * @param context
     * @return
     */
    public static boolean isFrozenStateAt2(Context context) {
        // Only the exact string "2" gives true; a missing model yields a null state and therefore
        // false.
        if ("2".equals(getFrozenState(context))) {
            return true;
        }
        return false;
    }

    /**
     * 获取用户冻结状态 "1"=vvip冻结，"2"=扩展冻结
     *
     * @param context
     * @return
     */
    public static String getFrozenState(Context context) {
        if (StringUtils.isEmpty(QWStorage.getObjectValue(context, "userModel"))) {
            return null;
        }
        UserModel userModel = (UserModel) QWStorage.getObjectValue(context, "userModel");
        if (!StringUtils.isEmpty(userModel)) {
            return userModel.getFrozenState();
        }
        return null;
    }

    /**
     * 是否登录
     *
     * @param context
     * @return
     */
    public static boolean isLogin(Context context) {
        // A stored model without a uuid counts as logged out.
        if (StringUtils.isEmpty(QWStorage.getObjectValue(context, "userModel"))) {
            return false;
        }
        UserModel userModel = (UserModel) QWStorage.getObjectValue(context, "userModel");
        return null != userModel && !TextUtils.isEmpty(userModel.getUuid());
    }

    /**
     * 保存到Storage
     *
     * @param context
     * @param customerIndexInfo
     */
    public static void setUserModel(CustomerIndexInfo customerIndexInfo, Context context) {
        QWStorage.setObjectValue(context, "customerIndexInfo", customerIndexInfo);
        // userModel增加字段
        UserModel userModel = getUserModel(context);
        userModel.setNickName(customerIndexInfo.getNickName());
        userModel.setHeadImg(customerIndexInfo.getImage());
        userModel.setIsExtendPerson(customerIndexInfo.getIsExtendPerson());
        // The merged model is written back under the same key, so later getUserModel calls see the
        // new nickname, image and extension flag.
        QWStorage.setObjectValue(context, "userModel", userModel);
    }

    /**
     * 从Storage获取
     *
     * @param context
     * @return
     */
    public static UserModel getUserModel(Context context) {
        if (StringUtils.isEmpty(QWStorage.getObjectValue(context, "userModel"))) {
            return null;
        }
        UserModel userModel = (UserModel) QWStorage.getObjectValue(context, "userModel");
        if (userModel != null) {
            return userModel;
        }
        return null;
    }

    /**
     * 获取用户uuid
     *
     * @param context
     * @return
     */
    public static String getUserUuid(Context context) {
        // Returns "" rather than null, so callers can put the result straight into strings or
        // maps.
        UserModel userModel = UserDataCenter.getUserModel(context);
        if(userModel != null) {
            String uuid = userModel.getUuid();
            if(!TextUtils.isEmpty(uuid)) {
                return uuid;
            }
        }
        return "";
    }

    public static CustomerIndexInfo getCustomerIndexInfo(Context context) {

        CustomerIndexInfo customerIndexInfo = (CustomerIndexInfo) QWStorage.getObjectValue(context, "customerIndexInfo");
        if (customerIndexInfo != null) {
            return customerIndexInfo;
        }
        return null;
    }

    /**
     * 获取通用参数
     *
     * @param context
     * @return
     */
    public static HashMap<String, Object> getCommonParams(Context context) {
        // Only non-empty uuid, token and sessionId are added. A logged-out call therefore still
        // yields a map holding just version and requestFrom="android".
        HashMap<String, Object> map = new HashMap<>();
        UserModel userModel = getUserModel(context);
        if (null != userModel) {
            String uuid = userModel.getUuid();
            if (!StringUtils.isEmpty(uuid))
                map.put("customerUuid", uuid);
        }
        String token = QWStorage.getStringValue(context, "token", "");
        if (!StringUtils.isEmpty(token))
            map.put("token", token);
        String sessionId = QWStorage.getStringValue(context, "sessionId", "");
        if (!StringUtils.isEmpty(sessionId))
            map.put("sessionId", sessionId);
        map.put("version", AppUtils.getVersionName(context));
        map.put("requestFrom", "android");
        return map;
    }

    public static void clearUserAllData(Context context) {
        // clearToken also blanks tel, pwd and several screen-state keys, and the three object keys
        // are then set to null.
        clearToken(context);
        QWStorage.setObjectValue(context, "userModel", null);
        QWStorage.setObjectValue(context, "customerIndexInfo", null);
        QWStorage.setObjectValue(context, "ybCacheModel", null);
    }

    public static void clearToken(Context context) {
        QWStorage.setStringValue(context, "token", "");
        QWStorage.setStringValue(context, "sessionId", "");
        QWStorage.setStringValue(context, "chooseRegion", "");
        QWStorage.setStringValue(context, "address", "");
        QWStorage.setStringValue(context, "skuUuid", "");
        QWStorage.setStringValue(context, "customerType", "");
        QWStorage.setStringValue(context, "tel", "");
        QWStorage.setStringValue(context, "pwd", "");
        // The coupon count is an int key, so it is reset to 0 rather than "".
        QWStorage.setIntValue(context, "mainCouponNum", 0);
        QWStorage.setStringValue(context, "mainCouponUuid", "");
        QWStorage.setStringValue(context, "floatIconCloseFlag", "");
    }

    public static boolean getFloatIconCloseFlag(Context context) {
        String str = QWStorage.getStringValue(context, "floatIconCloseFlag", "");
        // Any non-empty stored string counts as closed. clearToken resets the key to "", which
        // reads as not closed.
        return !TextUtils.isEmpty(str);
    }

    public static void setFloatIconCloseFlag(Context context, String str) {
        QWStorage.setStringValue(context, "floatIconCloseFlag", str);
    }

    /**
     * 加购返豆的组件id
     *
     * @param handCouponCode
     */
    public static void setAddBuyPointsComponentCode(Context context, String handCouponCode) {
        QWStorage.setStringValue(context, "addBuyPointsComponentCode", handCouponCode);
    }

    /**
     * 加购返豆的组件id
     */
    public static String getAddBuyPointsComponentCode(Context context) {
        return QWStorage.getStringValue(context, "addBuyPointsComponentCode", "");
    }

    /**
     * Returns a flat list in which each ShopCarStoreModel is followed by its List<ShopCarModel>,
     * so a store header at index i has its products at i+1. Store order comes from a HashMap key
     * set, not from the order in the JSON.
     */
    public static ArrayList<Object> dealShopCarDatas(Context context, ShopCarResponse response, JSONObject json){
        ArrayList<Object> datas = new ArrayList<>();
        if (!json.isNull("carts")) {
            Map<String, JSONObject> stores = new HashMap();
            JSONObject jsonShopCars = json.optJSONObject("carts");
            for (Iterator<String> it = jsonShopCars.keys(); it.hasNext(); ) {
                String key = it.next();
                // Keys look like "cartStore_<id>" or "cartStore_<id>_<type>". "cartStore_A_2"
                // yields the map key "A_2", "cartStore_A" yields "A", and a key with more parts
                // such as "cartStore_A_B_C" falls to the else branch and yields only "A".
                if (key.contains("cartStore_")) {
                    String[] keys = key.split("_");
                    if (keys.length == 3) {
                        stores.put(keys[1] + "_" + keys[2], jsonShopCars.optJSONObject(key));
                    }else{
                        stores.put(keys[1], jsonShopCars.optJSONObject(key));
                    }
                }
            }
            for (String storeUuid : stores.keySet()) {
                // The product array is looked up as "cart_" plus the same map key, e.g.
                // "cart_A_2". When StringUtils.isEmpty reports the array empty, the whole store is
                // skipped, header included.
                JSONArray datasAry = jsonShopCars.optJSONArray("cart_" + storeUuid);
                if (StringUtils.isEmpty(datasAry)) continue;
                ShopCarStoreModel storeModel = JSONUtil.parseModel(stores.get(storeUuid).toString(), ShopCarStoreModel.class);
                datas.add(storeModel);
                List<ShopCarModel> products = JSONUtil.parseModelList(datasAry.toString(), new TypeToken<List<ShopCarModel>>() {
                });
                if (products != null) {
                    for (ShopCarModel model : products) {
                        model.setCarStoreModel(storeModel);
                        model.storeUuid = storeUuid;
                        // For a key like "A_2" the product type becomes "2"; keys without a type
                        // part leave productType unset.
                        String[] keys = storeUuid.split("_");
                        if(keys.length == 2) {
                            model.setProductType(keys[1]);//记录购物车每项的类型
                        }
                    }
                }
                // products is added even when parsing returned null, so the slot after a store
                // header may hold null.
                datas.add(products);
            }
        }
        if (!json.isNull("cartInfo")) {
            // cartInfo goes onto the response object, not into the returned list.
            CartInfoModel cartInfoModel = JSONUtil.parseModel(json.optJSONObject("cartInfo").toString(), CartInfoModel.class);
            response.setCartInfo(cartInfoModel);
        }
        // Window info comes from storage rather than from the JSON, and is set only when the
        // stored list is non-empty.
        List itemWindowInfos = (List) QWStorage.getObjectValue(context, "itemWindowInfos");
        if (itemWindowInfos != null && itemWindowInfos.size() > 0) {
            response.setItemWindowInfos(itemWindowInfos);
        }
        return datas;
    }

    public static boolean isZlClickBuy(String enableRecieveButton) {
        // Only the exact string "1" gives true; null or any other value gives false.
        if ("1".equals(enableRecieveButton))
            return true;
        return false;
    }

    public static boolean isMyStoreClick(String enableSelfValueButton) {
        // Same rule as isZlClickBuy: only "1" gives true.
        if ("1".equals(enableSelfValueButton))
            return true;
        return false;
    }


    /**
     * >> 是否是 秒杀商品 或者 拼团商品
     */
    public static boolean isSeckillGrouponbuyingType(String promotionType) {
        // Matches "SeckillGrouponActivity" or "GrouponBuyingActivity"; a plain "SeckillActivity"
        // returns false here.
        if ("SeckillGrouponActivity".equals(promotionType) || "GrouponBuyingActivity".equals(promotionType)) {
            return true;
        }
        return false;
    }

    /**
     * >> 是否是秒杀商品
     */
    public static boolean isSeckillType(String promotionType) {
        if ("SeckillActivity".equals(promotionType)) {
            return true;
        }
        return false;
    }

    /**
     * >> 是否是拼团商品
     */
    public static boolean isGrouponbuyingType(String promotionType) {
        if ("GrouponBuyingActivity".equals(promotionType)) {
            return true;
        }
        return false;
    }

    public static boolean isShowServiceDataAndTime(String merchantReplyType, String reserverAttributeType) {
        // Type "09" depends on the reserve attribute and is true only for 04, 05 or 07. Types 04
        // to 07 are true whatever the attribute. For example, ("06", null) gives true and ("09",
        // "06") gives false.
        if ("09".equals(merchantReplyType) && ("04".equals(reserverAttributeType) || "05".equals(reserverAttributeType) || "07".equals(reserverAttributeType))) {
            return true;
        } else if ("04".equals(merchantReplyType) || "05".equals(merchantReplyType) || "06".equals(merchantReplyType) || "07".equals(merchantReplyType)) {
            return true;
        }
        return false;
    }

    /**
     * 属于服务商品:到店游玩、上门服务
     *
     * @param merchantReplyType
     * @param reserverAttributeType
     * @return
     */
    public static boolean isShowServiceTime(String merchantReplyType, String reserverAttributeType) {
        // Both "09" with attribute "06" and "06" with any attribute return true. So ("06", x) is
        // also true in isShowServiceDataAndTime.
        if ("09".equals(merchantReplyType) && "06".equals(reserverAttributeType)) {
            return true;
        } else if ("06".equals(merchantReplyType)) {
            //旅游和充值:只显示时间,不显示日期
            return true;
        }
        return false;
    }

    /**
     * 是否是服务商品  到店游玩、在线充值 、上门服务
     *
     * @param merchantReplyType
     * @return
     */
    public static boolean isServiceProduct(String merchantReplyType) {
        // Unlike isShowServiceDataAndTime, "06" and "09" are not service products here, whatever
        // their attribute.
        return "04".equals(merchantReplyType) || "05".equals(merchantReplyType) || "07".equals(merchantReplyType);
    }

    /**
     * 前端需要通过一下几点来判断是否展示收货地址
     * 1、如果商品属于虚拟商品，不展示收货地址。
     * 2、如果merchantReplyType为04，不展示收货地址。
     * 3、如果merchantReplyType为11，不展示收货地址。
     * 4、如果是到店消费商品，不展示收货地址。
     * 5、如果merchantReplyType为05，则不展示收货地址。
     *
     * @param merchantReplyType
     * @return
     */
    public static boolean isSHowAddressLayout(String merchantReplyType, String reserverAttributeType) {
        // Applies the same "09" rule as isShowServiceDataAndTime but returns false. Other types
        // hide the address for 04, 05, 07 and 11, so "06" shows it, and so does "09" with
        // attribute "06".
        if ("09".equals(merchantReplyType) && ("04".equals(reserverAttributeType) || "05".equals(reserverAttributeType) || "07".equals(reserverAttributeType))) {
            return false;
        }
        return !"04".equals(merchantReplyType) && !"11".equals(merchantReplyType) && !"07".equals(merchantReplyType) && !"05".equals(merchantReplyType);

    }

    /**
     * 前端需要通过一下几点来判断是否展示商品的价格
     * 1、如果merchantReplyType为05(到店消费)，不展示价格。
     * 2、如果merchantReplyType为07(上门服务)，不展示价格。
     */
    public static boolean isShowPriceLayout(String merchantReplyType) {
        // null or any code other than 05 and 07 shows the price.
        return !"05".equals(merchantReplyType) && !"07".equals(merchantReplyType);
    }
}
