/*
 * Builds the request parameters for the app's server operations and hands each set to HttpManager
 * under an operation name, together with the caller's callback. Most methods fill a fresh map,
 * leave out some empty values, and for orders, after-sales records, complaints and invoices nest
 * JSON strings inside form fields before calling HttpManager.post. getCart and changeCartNums
 * instead post a double-encoded form body themselves with OkHttp on a new thread. They pass the
 * result to the shared handler, which reads return_code and calls the single static
 * cartHttpCallback. Order submission and virtual-card lookup share a storeUuid_productType
 * convention, and both product detail requests fall back to the same fixed area value.
 */
package com.fenvavex.mall.base;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fenvavex.dev_business.model.base.JSONModel;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.cart.CartManagerDetailModel;
import com.fenvavex.dev_business.model.cart.CartManagerModel;
import com.fenvavex.dev_business.model.cart.CommitOrderModelResponse;
import com.fenvavex.dev_business.model.cart.ShopCarModel;
import com.fenvavex.dev_business.model.cart.ShopCarStoreModel;
import com.fenvavex.dev_business.model.home.MoveIntentOrderDTO;
import com.fenvavex.dev_business.model.home.MoveOrderDetailModel;
import com.fenvavex.dev_business.model.mine.ComplaintModel;
import com.fenvavex.dev_business.model.mine.ConsigneeModel;
import com.fenvavex.dev_business.model.mine.CustomerAddInvoiceResponse;
import com.fenvavex.dev_business.model.mine.PublishCommentModel;
import com.fenvavex.dev_business.model.mine.SaveOrderAfterModel;
import com.fenvavex.dev_business.model.mine.StoreAppParamModel;
import com.fenvavex.dev_business.model.search.SearchCondition;
import com.fenvavex.dev_business.model.store.StoreSearchCondition;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.TimeUtils;
import com.fenvavex.dev_net.callback.FileResponseResult;
import com.fenvavex.dev_net.callback.HttpCallback;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.api.HttpManager;
import com.fenvavex.mall.listener.CartHttpCallback;
import com.fenvavex.mall.mine.model.InvoiceAuditStrModel;
import com.socks.library.KLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state, because every member is static. The only shared mutable state is the
 * cart callback slot and the handler declared with the cart calls, so all other methods can be
 * called from any thread, in any order, without affecting each other.
 */
public class API {

    /**
     * Sends the caller's mobile, SMS code and new password to resetCustomerPwdNew with a
     * customerType chosen by the caller, and always adds pwdStrength as the fixed string "1".
     * resetCustomerPwd posts the same keys to the same operation with customerType pinned to "0",
     * so the two differ only in where that value comes from. A change to the key set of one
     * usually has to be made in the other.
     */
    public static void forgetPassword(String mobile, String code, String pwd, String customerType, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerType", customerType);
        params.put("mobile", mobile);
        params.put("captcha", code);
        params.put("password", pwd);
        params.put("pwdStrength", "1");
        HttpManager.post("resetCustomerPwdNew", params, callback);
    }

    /**
     * Same request as forgetPassword, with the customer type fixed at "0" instead of taken from an
     * argument. The code argument travels as captcha and pwd as password, so the server sees
     * identical field names from both reset paths.
     */
    public static void resetCustomerPwd(String mobile, String code, String pwd, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerType", "0");
        params.put("mobile", mobile);
        params.put("captcha", code);
        params.put("password", pwd);
        params.put("pwdStrength", "1");
        HttpManager.post("resetCustomerPwdNew", params, callback);
    }

    /**
     * Password login keyed by mobile: the userName argument is sent under the key mobile, not
     * under a user-name key, together with customerType and password. Every value is put even when
     * null, so HttpManager receives the map as built.
     */
    public static void customerToLogin(String customerType, String userName, String passwd, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", userName);
        params.put("customerType", customerType);
        params.put("password", passwd);
        HttpManager.post("customerToLogin", params, callback);
    }

    /**
     * The newer login path sends the mobile argument under loginName and adds no customerType.
     * This keeps it apart from customerToLogin even though both take a phone number and a
     * password.
     */
    public static void customerToLoginNew(String mobile, String passwd, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", mobile);
        params.put("password", passwd);
        HttpManager.post("customerToLoginNew", params, callback);
    }

    /**
     * Sends the push registration id from the caller under registrationId, with no other field.
     * The id is put even when null or empty.
     */
    public static void bindJiGuang(String registrationID, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("registrationId", registrationID);
        HttpManager.post("bindJiGuang", params, callback);
    }

    /**
     * Code-based login: the username argument travels as mobile and the code as captcha. These are
     * the same two keys that the two-argument validateCode sends, but they go to a different
     * operation.
     */
    public static void validateCodeToLogin(String username, String validatecode, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", username);
        params.put("captcha", validatecode);

        HttpManager.post("validateCodeToLogin", params, callback);
    }

    /**
     * Posts the third-party openId, unionId and a caller-supplied type unchanged. None of them is
     * checked for emptiness, so null arguments sit in the map as null values and are passed on to
     * HttpManager as they are.
     */
    public static void wechatLogin(String openid, String unionId, String type, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("openId", openid);
        params.put("unionId", unionId);
        params.put("type", type);

        HttpManager.post("wechatLogin", params, callback);
    }

    /**
     * Maps arguments onto the server's names: opttype goes to oauthType, openid to oauthUid, and
     * the argument named type to unionid. Callers must pass the union id in the type position,
     * because parameter names and keys do not line up. username and passwd go out under username
     * and password.
     */
    public static void bindCustomer(String username, String passwd, String opttype, String openid, String type, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", passwd);
        params.put("oauthType", opttype);
        params.put("oauthUid", openid);
        params.put("unionid", type);

        HttpManager.post("bindCustomer", params, callback);
    }

    public static void sendOauthCode(String mobile, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        HttpManager.post("sendOauthCode", params, callback);
    }

    /**
     * Registers and binds in one call. mobile is sent as registerName, code as verifyCode,
     * password as registerPwd and checkcode as captchaSessionId. As in bindCustomer, the value in
     * the type position is the one sent under unionid, and nickName is passed through unchanged.
     */
    public static void createAndBindCustomer(String mobile, String code, String password, String opttype, String openid, String type, String nickName, String checkcode, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("registerName", mobile);
        params.put("verifyCode", code);
        params.put("registerPwd", password);
        params.put("oauthType", opttype);
        params.put("oauthUid", openid);
        params.put("unionid", type);
        params.put("nickName", nickName);
        params.put("captchaSessionId", checkcode);
        HttpManager.post("createAndBindCustomer", params, callback);
    }

    /**
     * Sends an empty map rather than null, which several other parameterless reads in this class
     * pass instead. The request carries no fields of its own.
     */
    public static void getCustomerInfo(HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        HttpManager.post("getCustomerInfo", params, callback);
    }

    /**
     * Adds each profile field only when TextUtils.isEmpty reports it non-empty, so a call with
     * only gender set posts just gender. With all three empty, the map is empty and
     * updateCustomerInfo is still posted. birthDay is sent under the lowercase key birthday.
     */
    public static void updateCustomerInfo(String nickName, String gender, String birthDay, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();

        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }

        if (!TextUtils.isEmpty(gender)) {
            params.put("gender", gender);
        }
        if (!TextUtils.isEmpty(birthDay)) {
            params.put("birthday", birthDay);
        }
        HttpManager.post("updateCustomerInfo", params, callback);
    }

    /**
     * Sends the image content string as the image field of an ordinary post. Unlike upload, this
     * path uses no file list and no upload address, so the caller must already have turned the
     * picture into a string.
     */
    public static void uploadHeadImage(String content, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("image", content);
        HttpManager.post("uploadHeadImage", params, callback);
    }

    /**
     * Chooses the operation from the from argument: 1 selects getMobileCode and 2 selects
     * getMobileCodeForFindPwd. The body carries mobile and customerType in either case.
     */
    public static void getSMS(String mobile, int from, String customerType, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("customerType", customerType);
        String url = null;
        switch (from) {
            case 1:
                url = "getMobileCode";
                break;
            case 2:
                url = "getMobileCodeForFindPwd";
                break;
            case 3:
                break;
            default:
                break;
        }

        HttpManager.post(url, params, callback);
    }

    /***
     * 赠送积分时获取短信验证码
     * @param telNumber 手机号码
     */
    public static void getMobileCodeAtGiving(String telNumber, HttpCallback callback) {
        // Only the phone number is sent, under mobile. No type or customerType is attached, unlike
        // getMobileCode and getSMS, so the server decides the purpose from the operation name
        // alone.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", telNumber);
        HttpManager.post("getMobileCodeAtGiving", params, callback);
    }

    /***
     * 获取短信验证码的新接口
     * @param telNumber
     * @param operateType 0 注册 1忘记密码 2绑定手机号
     * @param callback
     */
    public static void getMobileCode(String telNumber, String operateType, HttpCallback callback) {
        // Posts to the operation getMobileCodeNew, not getMobileCode. operateType is passed under
        // type exactly as given and is not checked against the values its doc lists.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", telNumber);
        params.put("type", operateType);
        HttpManager.post("getMobileCodeNew", params, callback);
    }

    /***
     * 注册
     * @param customerType				不能为空，应用平台分为移动端（0）pc端（1），用次区分设备平台
     * @param name						用户名
     * @param customerPhone				不能为空 手机号码
     * @param mobileCode				不能为空 验证码
     * @param password					不能为空 登录密码
     */
    public static void customerRegister(String customerType, String name, String customerPhone, String mobileCode, String password, HttpCallback callback) {
        // name becomes userName, customerPhone becomes mobile and mobileCode becomes captcha.
        // pwdStrength is fixed at "1", as in the password-reset calls. Nothing here enforces the
        // non-empty rules the doc lists; every value is put as given.
        Map<String, Object> params = new HashMap<>();
        params.put("userName", name);
        params.put("mobile", customerPhone);
        params.put("customerType", customerType);
        params.put("captcha", mobileCode);
        params.put("password", password);
        params.put("pwdStrength", "1");
        HttpManager.post("customerRegister", params, callback);
    }

    /***
     * 新的注册接口
     * @param customerPhone
     * @param passwd
     * @param verifyCode
     */
    public static void customerRegisterNew(String customerPhone, String passwd, String verifyCode, HttpCallback callback) {
        // Sends only mobile, password and captcha; the verifyCode argument is the one sent under
        // captcha. No customerType or pwdStrength is added, unlike customerRegister.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", customerPhone);
        params.put("password", passwd);
        params.put("captcha", verifyCode);
        HttpManager.post("customerRegisterNew", params, callback);
    }

    /***
     * 绑定手机到微信
     * @param username
     * @param openId
     * @param unionId
     * @param checkcode
     * @param callback
     */
    public static void bindMobileAndWeixin(String username, String openId, String unionId, String checkcode, HttpCallback callback) {
        // The operation name comes from the constant UrlConfig.BIND_MOBILE_AND_WEIXIN rather than
        // a string literal, so changing that constant changes the target. The username argument is
        // sent as mobile and checkcode as captcha.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", username);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("captcha", checkcode);
        HttpManager.post(UrlConfig.BIND_MOBILE_AND_WEIXIN, params, callback);
    }

    /**
     * 验证短信验证码
     *
     * @param telNumber
     * @param upCode
     */
    public static void validateCode(String telNumber, String type, String upCode, HttpCallback callback) {
        // The three-argument form adds type to the mobile and captcha pair. Both overloads post to
        // the same validateCode operation, so the presence of type is the only difference the
        // server sees.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", telNumber);
        params.put("captcha", upCode);
        params.put("type", type);
        HttpManager.post("validateCode", params, callback);
    }

    /**
     * 验证短信验证码
     *
     * @param telNumber
     * @param upCode
     */
    public static void validateCode(String telNumber, String upCode, HttpCallback callback) {
        // Two-argument form: mobile and captcha only, with no type key at all rather than an empty
        // one.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", telNumber);
        params.put("captcha", upCode);

        HttpManager.post("validateCode", params, callback);
    }

    /**
     * Takes a typed CommonCallback of MKBaseResponse instead of a plain HttpCallback. The body
     * carries only the mobile number.
     */
    public static void checkMobileExist(String telNumber, CommonCallback<MKBaseResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", telNumber);

        HttpManager.post("checkMobileExist", params, callback);
    }

    /**
     * 获取气泡提示配置信息
     *
     */
    public static void getPlatConfig(HttpCallback callback) {
        // Passes null instead of a parameter map, as getIndex, getFrontCategorys and other
        // parameterless reads do. What is sent in that case is decided inside HttpManager.
        HttpManager.post("getPlatConfig", null, callback);
    }

    /**
     * Both cityId and key are always put, even when null or empty, so filtering by either is left
     * entirely to the server.
     */
    public static void getBankList(String cityId, String key, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("key", key);

        HttpManager.post("getBankList", params, callback);
    }

    /**
     * 异业联盟商家注册，serviceType 固定为 "0"
     * @param phone
     * @param validateCode
     * @param companyId
     * @param cityId
     * @param district
     * @param psw
     * @param confirmPsw
     * */
    public static void externalServiceRegister(String phone, String validateCode, String companyId, String cityId, String district, String psw, String confirmPsw, HttpCallback callback) {
        // Delegates to the full overload with serviceType "0" and empty strings for bank name,
        // account name, business licence, tax code, company name, bank number and open bank. Those
        // seven keys are therefore still present in the request, but blank.
        externalServiceRegister("0", phone, validateCode, companyId, cityId, district, psw, confirmPsw, "", "", "", "", "", "", "", callback);
    }
    /**
     * 异业联盟商家注册
     * 需要注册参数，serviceType必传，根据这个接口判断
     * @param serviceType
     * @param phone
     * @param validateCode
     * @param companyId
     * @param cityId
     * @param district
     * @param psw
     * @param confirmPsw
     * @param bankName
     * @param accountName
     * @param businessLicense
     * @param taxCode
     * @param company
     * @param bankNo
     * @param openBank
     * */
    public static void externalServiceRegister(String serviceType, String phone, String validateCode, String companyId, String cityId, String district, String psw, String confirmPsw, String bankName,
                                               String accountName, String businessLicense, String taxCode, String company, String bankNo, String openBank, HttpCallback callback) {

        // Renames several arguments: companyId is sent as registerProvice, cityId as registerCity,
        // district as registerRegion, confirmPsw as repetPassword, company as companyName and
        // openBank as interBankCardNo. Every key is put even when its value is empty, so the
        // request always has fifteen fields.
        Map<String, Object> params = new HashMap<>();
        params.put("serviceType", serviceType);
        params.put("mobile", phone);
        params.put("authCode", validateCode);
        params.put("registerProvice", companyId);
        params.put("registerCity", cityId);
        params.put("registerRegion", district);
        params.put("password", psw);
        params.put("repetPassword", confirmPsw);
        params.put("bankName", bankName);
        params.put("accountName", accountName);
        params.put("businessLicense", businessLicense);
        params.put("taxCode", taxCode);
        params.put("companyName", company);
        params.put("bankNo", bankNo);
        params.put("interBankCardNo", openBank);
        // Logs the registration parameters as JSON before posting, leaving out both password
        // fields and the bank numbers.
        Map<String, Object> logParams = new HashMap<>(params);
        // logParams is a separate copy, so these removals change only the logged map. params, and
        // therefore the posted request, keeps the password and bank fields.
        logParams.remove("password");
        logParams.remove("repetPassword");
        logParams.remove("bankNo");
        logParams.remove("interBankCardNo");
        KLog.v("请求头：\t", JSONModel.mapToJsonStr(logParams));
        HttpManager.post("externalServiceRegister", params, callback);
    }

    /**
     * 获取首页内容
     *
     * @param initCallback
     */
    public static void getIndex( HttpCallback initCallback) {
        // getIndex and getIndexNew both post a null body and take no parameters. The only
        // difference between them is the operation name, so which one a screen calls decides which
        // response layout it gets.
        HttpManager.post("getIndex", null, initCallback);
    }

    public static void getIndexNew( HttpCallback initCallback) {
        HttpManager.post("getIndexNew", null, initCallback);
    }

    /**
     * 通过品牌获取品牌名
     *
     * @param pageNo
     * @param pageSize
     * @param brandCallback
     */
    public static void getPName(int pageNo, int pageSize, HttpCallback brandCallback) {
        // pageNo and pageSize go out as nowPage and pageShow, the paging pair used by nearly every
        // list call in this class.
        Map<String, Object> params = new HashMap<>();
        params.put("nowPage", pageNo);
        params.put("pageShow", pageSize);
        HttpManager.post("getPNames", params, brandCallback);
    }

    /**
     * 获取商品所有分类信息
     */
    public static void getFrontCategorys( HttpCallback callback) {
        HttpManager.post("getFrontCategorys", null, callback);
    }

    /**
     * 热搜
     *
     * @param callback
     */
    public static void getHotKey(HttpCallback callback) {
        HttpManager.post("getHotKey", null, callback);
    }

    /**
     * 热门搜索商品
     *
     * @param callback
     */
    public static void getProductHotSearch(HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // The fixed paging values are put as the char literals '1' and '5', not as ints or
        // strings. How they appear in the request therefore depends on how HttpManager renders a
        // Character.
        params.put("nowPage", '1');
        params.put("pageShow", '5');
        HttpManager.post("getProductHotSearch", params, callback);
    }
    /**
     * 搜索店铺
     *
     * @param key
     * @param nowPage
     * @param pageShow
     * @param callback
     */
    public static void searchStore(String key, int nowPage, int pageShow, HttpCallback callback) {
        // The key is posted even when empty. Paging uses the same nowPage and pageShow pair as
        // product search.
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        HttpManager.post("searchStore", params, callback);
    }

    /**
     * 关键字敲击显示
     *
     * @param key
     * @param callback
     */
    public static void getLikeKey(String key, HttpCallback callback) {
        // Sends the partial key exactly as typed. Nothing here caches or throttles, so every call
        // issues a separate post.
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        HttpManager.post("getLikeKey", params, callback);
    }

    /**
     * 搜索商品列表页面
     *
     * @param productType
     * @param myStoreParam
     * @param searchCoupon         是否为优惠券调用商品搜索
     * @param nowPage
     * @param pageShow
     * @param searchCondition
     * @param searchListener
     */
    public static void searchItems(String productType, String myStoreParam, boolean searchCoupon, int nowPage, int pageShow, SearchCondition searchCondition, HttpCallback searchListener) {

        // Reads every filter from searchCondition before anything is put, so searchCondition must
        // be non-null even when only paging is wanted.
        String searchKey = searchCondition.getSearchKey();
        String categoryUuid = searchCondition.getCategoryUuid();
        String startPrice = searchCondition.getStartPrice();
        String endPrice = searchCondition.getEndPrice();
        String sortBy = searchCondition.getSortBy();
        String sortType = searchCondition.getSortType();
        String attrValue = searchCondition.getAttrValue();
        String brand = searchCondition.getBrand();

        Map<String, Object> params = new HashMap<>();
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        String url = "search";
        // Coupon fields are added whenever searchCoupon is true, even if the store check below
        // later picks myShop as the operation. In that case they ride along with the store search.
        if (searchCoupon) {// 优惠券搜索
            params.put("couponType", searchCondition.getCouponType());
            params.put("couponUuid", searchCondition.getCouponUuid());
            params.put("couponCategory", searchCondition.getCouponCategory());
        }

        if (!StringUtils.isEmpty(searchKey)) {
            params.put("searchKey", searchKey);

        }

        if (!StringUtils.isEmpty(categoryUuid)) {
            params.put("categoryUuid", categoryUuid);
        }
        if (!StringUtils.isEmpty(startPrice)) {
            params.put("startPrice", startPrice);
        }
        if (!StringUtils.isEmpty(endPrice)) {
            params.put("endPrice", endPrice);
        }
        // sortBy and sortType are always present: an empty value is sent as an empty string rather
        // than left out. The other filters are dropped when empty. For example, a condition with
        // only a search key sends searchKey, sortBy "" and sortType "".
        if (!StringUtils.isEmpty(sortBy)) {
            params.put("sortBy", sortBy);
        } else {
            params.put("sortBy", "");
        }
        if (!StringUtils.isEmpty(sortType)) {
            params.put("sortType", sortType);
        } else {
            params.put("sortType", "");
        }
        if (!StringUtils.isEmpty(attrValue)) {
            params.put("attrValue", attrValue);
        }
        if (!StringUtils.isEmpty(brand)) {
            params.put("brand", brand);
        }
        if (!StringUtils.isEmpty(productType)) {
            params.put("productType", productType);
        }

        //进店铺搜索
        if (UserDataCenter.isMyStoreClick(myStoreParam)) {
            // The store check runs first, so a store click with searchCoupon true still posts to
            // myShop, and couponSearch is chosen only when that check fails. For example, no store
            // click with searchCoupon true gives couponSearch, and both false leaves the default
            // search.
            url = "myShop";
        } else if (searchCoupon) {
            //优惠券搜索
            url = "couponSearch";
        }

        HttpManager.post(url, params, searchListener);
    }

    /**
     * 根据频道号取年度活动信息
     *
     * @param typeNo
     */
    public static void getChannelPage(String typeNo, HttpCallback initListener) {
        // The key is spelled typNo, not typeNo. getChannelPageNew uses the same key and adds
        // actionId, so a server-side rename would have to be made in both.
        Map<String, Object> params = new HashMap<>();
        params.put("typNo", typeNo);
        HttpManager.post("getChannelPage", params, initListener);
    }

    /**
     * 商品分类展示列表
     *
     * @param subFrontCategory
     * @param parentFrontCategory
     * @param cate
     */
    public static void getAzwxCategorys(String subFrontCategory, String parentFrontCategory, HttpCallback cate) {
        // Each category id is added only when non-empty, so passing two empty values posts an
        // empty map and the server receives no category filter at all.
        Map<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(subFrontCategory)) {
            params.put("subFrontCategory", subFrontCategory);
        }
        if (!StringUtils.isEmpty(parentFrontCategory)) {
            params.put("parentFrontCategory", parentFrontCategory);
        }
        HttpManager.post("getAzwxCategorys", params, cate);
    }

    /**
     * 根据频道号取年度活动信息
     *
     * @param typeNo
     * @param actionId
     */
    public static void getChannelPageNew(String typeNo, String actionId, HttpCallback initListener) {
        // Same typNo key as getChannelPage plus actionId. Both values are put even when null.
        Map<String, Object> params = new HashMap<>();
        params.put("typNo", typeNo);
        params.put("actionId", actionId);
        HttpManager.post("getChannelPageNew", params, initListener);
    }

    /**
     * 产品详情页
     *
     * @param productUuid
     * @param promotionUuid
     * @param zoneCode
     * @param assembleType
     * @param callback
     */
    public static void getProductDetailPage(String productUuid, String promotionUuid, String zoneCode, String assembleType, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("productUuid", productUuid);

        // promotionUuid and assembleType are optional and dropped when empty, while productUuid
        // and area are always sent.
        if (!StringUtils.isEmpty(promotionUuid)) {
            params.put("promotionUuid", promotionUuid);
        }

        // An empty zoneCode falls back to the fixed area value 440300. getProProductDetailPage
        // uses the same default, so both detail requests carry the same area when the caller has
        // none.
        if (!StringUtils.isEmpty(zoneCode)) {
            params.put("area", zoneCode);
        } else {
            params.put("area", "440300");
        }
        if(!TextUtils.isEmpty(assembleType)){
            params.put("assembleType", assembleType);
        }

        HttpManager.post("getProductDetailPage", params, callback);
    }

    /**
     * 获取商品评价 且分页用的 1代表全部评论 2代表好评 3 代表中评 4 代表差评 5晒图评论
     *
     * @param productUuid
     * @param evaluateType
     * @param nowPage
     * @param pageShow
     * @param commonCallback
     */
    public static void getComments(String productUuid, String evaluateType, int nowPage, int pageShow, HttpCallback commonCallback) {
        // Only a null evaluateType leaves out the type key. An empty string is still sent, because
        // the check is against null and not emptiness. This differs from most optional fields
        // here, which use StringUtils.isEmpty.
        Map<String, Object> params = new HashMap<>();
        params.put("productUuid", productUuid);
        if (evaluateType != null) {
            params.put("type", evaluateType);
        }
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        HttpManager.post("getComments", params, commonCallback);
    }

    /**
     * 客户钱包中心 客户可以使用的余额 公益币  交易的记录
     *
     */
    public static void customerCenter(HttpCallback callback) {
        HttpManager.post("customerCenter", null, callback);
    }

    /**
     * 根据客户uuid获取钱包信息
     *
     */
    public static void getWalletByCustomerUuid(HttpCallback callback) {
        HttpManager.post("getWalletByCustomerUuid", null, callback);
    }

    /**
     * 根据客户uuid获取所有报单记录
     *
     * @param nowPage
     * @param pageShow
     * @param sortType     1近三天2近半月3近一个月
     * @param businessType 对应数据字典表 key：wallet_business_type
     * @param state        对应数据字典表 key：DKBILL_STATUS
     * @param callback
     */
    public static void getWalletListByCustomerUuid(int nowPage, int pageShow, String sortType, String businessType, String state, String year, String month, HttpCallback callback) {
        // All seven filters are always put, so a null year or month is placed in the map as a null
        // value rather than left out. sortType and state are passed as given, with no mapping to
        // the codes their doc mentions.
        Map<String, Object> params = new HashMap<>();
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        params.put("sortType", sortType);
        params.put("businessType", businessType);
        params.put("state", state);
        params.put("year", year);
        params.put("month", month);
        HttpManager.post("getWalletListByCustomerUuid", params, callback);
    }

    /***
     * 根据客户UUID获取所有公益币收入支出记录
     *
     * @param nowPage
     * @param pageShow
     * @param type           //（1<=7天   2<=半个月  3<=1个月）
     * @param xgdType        /交易状态 参照字典表
     * @param callback
     */
    public static void getXgdListByCustomerUuid(int nowPage, int pageShow, String type, String xgdType, String year, String month, HttpCallback callback) {
        // The type argument travels under sortType, matching the wallet list call. xgdType, year
        // and month are sent exactly as given.
        Map<String, Object> params = new HashMap<>();
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        params.put("sortType", type);
        params.put("xgdType", xgdType);
        params.put("year", year);
        params.put("month", month);
        HttpManager.post("getXgdListByCustomerUuid", params, callback);
    }

    /**
     * 提取余额 返回提取余额成功或失败
     *
     * @param amount   提取的金额数量
     */
    public static void walletApplyWithdrawal(String amount, HttpCallback callback) {
        // amount stays the string the caller entered. No parsing, rounding or range check happens
        // before posting, so validation belongs to the caller or the server.
        Map<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        HttpManager.post("walletApplyWithdrawal", params, callback);
    }

    /***
     * 余额兑换公益币
     * @param amount
     */
    public static void walletTransform(String amount, HttpCallback callback) {
        // Same shape as walletApplyWithdrawal, with a different operation. The amount is sent
        // unparsed.
        Map<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        HttpManager.post("walletTransform", params, callback);
    }

    /**
     * 通过钱包uuid 获取交易的内容 流水
     *
     * @param uuid
     */
    public static void getWalletDetailByCustomerUuid(String uuid, HttpCallback callback) {

        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        HttpManager.post("getWalletDetailByCustomerUuid", params, callback);
    }

    /**
     * 获取客户地址
     *
     * @param callback
     */
    public static void getCustomerAddress(HttpCallback callback) {
        HttpManager.post("getCustomerAddress", null, callback);
    }

    /**
     * 添加客户地址
     *
     * @param address
     * @param callback
     */
    public static void addCustomerAddress(ConsigneeModel address, HttpCallback callback) {
        // The address model is flattened into a map by JSONUtil.objectToMap, and its entries
        // become top-level form fields. The cast assumes that map has string keys. A null address
        // posts an empty map.
        Map<String, Object> params = new HashMap<>();
        if (address != null) {
            params.putAll((Map<String, Object>) JSONUtil.objectToMap(address));
        }

        HttpManager.post("addCustomerAddress", params, callback);
    }

    /**
     * 修改客户地址
     *
     * @param address
     * @param callback
     */
    public static void modifyCustomerAddress(ConsigneeModel address, HttpCallback callback) {
        // Same flattening as addCustomerAddress; the two differ only in operation name. Any
        // identifier the server needs to find the record being changed must therefore already be
        // inside the model.
        Map<String, Object> params = new HashMap<>();
        if (address != null) {
            params.putAll((Map<String, Object>) JSONUtil.objectToMap(address));
        }

        HttpManager.post("modifyCustomerAddress", params, callback);
    }

    /**
     * 删除客户地址
     *
     * @param customerAddress
     * @param callback
     */
    public static void deleteCustomerAddress(String customerAddress, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerAddress", customerAddress);
        HttpManager.post("deleteCustomerAddress", params, callback);
    }

    /**
     * 获取优惠券列表
     *
     * @param nowPage
     * @param pageShow
     * @param state
     * @param callback
     */
    public static void getCouponList(int nowPage, int pageShow, String state, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        params.put("state", state);
        HttpManager.post("getCouponList", params, callback);
    }

    /**
     * 我的优惠券
     *
     * @param nowPage
     * @param pageShow
     * @param state      0未领取 1已领取未使用 2 已使用(包括已使用和已过期)
     * @param couponType
     * @param callback
     */
    public static void getMyCoupon(int nowPage, int pageShow, String state, String couponType, HttpCallback callback) {
        // couponType is sent as type only when non-empty. state is always sent, so a null state
        // still appears in the map.
        Map<String, Object> params = new HashMap<>();
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        params.put("state", state);
        if (!StringUtils.isEmpty(couponType)) {
            params.put("type", couponType);
        }
        HttpManager.post("getMyCoupon", params, callback);
    }

    /**
     * 获取平台优惠券
     *
     * @param nowPage
     * @param pageShow
     * @param couponState 不传查询全部 1已领取
     * @param callback
     */
    public static void getPlatCouponList(int nowPage, int pageShow, String couponState, HttpCallback callback) {
        // The couponState argument is sent under the key couponType and is put even when null.
        Map<String, Object> params = new HashMap<>();
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        params.put("couponType", couponState);
        HttpManager.post("getPlatCouponList", params, callback);
    }

    /**
     * 首页优惠券
     *
     * @param callback
     */
    public static void getHomeCoupon(HttpCallback callback) {
        HttpManager.post("getHomeCoupon", null, callback);
    }

    /**
     * 我的订单中获取APP订单的接口
     *
     * @param nowPage
     * @param pageShow
     * @param state
     * @param ordercallback
     */
    public static void getOrderAppList(int nowPage, int pageShow, String state, HttpCallback ordercallback) {
        // The state argument is sent under hasShowPic, not under state.
        Map<String, Object> params = new HashMap<>();

        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        params.put("hasShowPic", state);

        HttpManager.post("getOrderAppList", params, ordercallback);
    }

    /**
     * 获取拼团和秒杀列表信息
     *
     * @param promotionType 2 秒杀，3 拼购
     * @param type          1 当前场，2 预览场
     * @param nowPage
     * @param pageShow
     * @param activityCallback
     */
    public static void getSeckillAndGroupBuyPage(String promotionType, String type,
                                                 int nowPage, int pageShow, HttpCallback activityCallback) {
        // Both codes are passed through as strings, unchecked, alongside the usual paging pair.
        Map<String, Object> params = new HashMap<>();


        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        params.put("promotionType", promotionType);
        params.put("type", type);

        HttpManager.post("getSeckillAndGroupBuyPage", params, activityCallback);
    }

    /**
     * 获取拼团商品列表
     *
     * @param nowPage
     * @param pageShow
     * @param assembleType
     * @param activityCallback
     */
    public static void getAssembleProduct(int nowPage, int pageShow, String assembleType, HttpCallback activityCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        params.put("assembleType", assembleType);
        HttpManager.post("getAssembleProduct", params, activityCallback);

    }

    /**
     * 获取拼购信息
     *
     * @param nowPage
     * @param pageShow
     * @param activityUuid
     * @param activityCallback
     */
    public static void getMoreAssemble(int nowPage, int pageShow, String activityUuid, HttpCallback activityCallback) {
        // The activityUuid argument is sent under the key productUuid.
        Map<String, Object> params = new HashMap<>();
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        params.put("productUuid", activityUuid);
        HttpManager.post("getMoreAssemble", params, activityCallback);
    }

    /**
     * 产品关联信息获取接口
     *
     * @param productUuid
     * @param mAreaCode
     * @param callback
     */
    public static void getProductRecommend(String productUuid, String mAreaCode, HttpCallback callback) {
        // productUuid goes out as skuNo and mAreaCode as area. There is no default area here,
        // unlike the detail page request, so an empty area is sent as is.
        Map<String, Object> params = new HashMap<>();
        params.put("skuNo", productUuid);
        params.put("area", mAreaCode);

        HttpManager.post("getProductRecommend", params, callback);
    }

    /**
     * 获取配件列表
     *
     * @param nowPage
     * @param pageShow
     * @param relatedGoodiesCallback
     */
    public static void getRelatedGoodies(int nowPage, int pageShow, HttpCallback relatedGoodiesCallback) {
        Map<String, Object> params = new HashMap<>();

        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);

        HttpManager.post("getRelatedGoodies", params, relatedGoodiesCallback);
    }

    /**
     * 获取选中属性的最新价格
     *
     * @param checkBingId 选项以逗号隔开 例如  12,123,4
     * @param mAreaCode
     * @param checkpriceListener
     */
    public static void selectSpec(String productType, String productUuid, String checkBingId, String promotionUuid, String mAreaCode,
                                  HttpCallback checkpriceListener) {

        Map<String, Object> params = new HashMap<>();
        // checkBingId is a comma-separated id list, such as three ids joined as 12,123,4, and it
        // is passed through unchanged as selectUuids.
        params.put("productUuid", productUuid);
        params.put("selectUuids", checkBingId);

        // area is attached only for products that UserDataCenter.isServiceProduct does not flag,
        // the same rule addCart applies. For service products the caller's area value is dropped.
        if (!UserDataCenter.isServiceProduct(productType)) {
            params.put("area", mAreaCode);
        }

        if (!StringUtils.isEmpty(promotionUuid)) {
            params.put("promotionUuid", promotionUuid);
        }

        HttpManager.post("selectSpec", params, checkpriceListener);
    }

    /***
     * 搬家系统 评估价格
     * @param intentOrderDTO
     * @param moverEvaluateCallback
     */
    public static void AssessPrice(MoveIntentOrderDTO intentOrderDTO, HttpCallback moverEvaluateCallback) {
        // The whole DTO is serialized to one JSON string by JSONUtil.objectToJson and sent as a
        // single field. The server therefore receives nested JSON inside a form value, not
        // separate fields.
        Map<String, Object> params = new HashMap<>();
        String str = JSONUtil.objectToJson(intentOrderDTO);
        params.put("moveIntentOrderDTO", str);
        HttpManager.post("assessPrice", params, moverEvaluateCallback);
    }

    /***
     * 获取搬家大类
     * @param callback
     */
    public static void getMoveHouseLarge(HttpCallback callback) {
        HttpManager.post("getMoveHouseLarge", null, callback);
    }

    /***
     * 获取搬家类型
     * @param largeUuid
     * @param callback
     */
    public static void getMoveHouseLargeAttr(String largeUuid, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("largeUuid", largeUuid);
        HttpManager.post("getMoveHouseLargeAttr", params, callback);
    }

    /***
     * 客户端 发出搬家请求后 显示的内容
     * @param orderType 1……待确认 2……已接单 3…… 4……已完成  5……关闭订单，或则 取消订单
     * @param nowPage 第几页
     * @param pageShow 每页显示几个
     * @param movehosecallback
     */
    public static void getMoveHouseOrderList(String orderType, int nowPage, int pageShow, HttpCallback movehosecallback) {
        // orderType is passed as a string code without validation, followed by the paging pair.
        Map<String, Object> params = new HashMap<>();
        params.put("orderType", orderType);
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        HttpManager.post("getMoveHouseOrderList", params, movehosecallback);
    }

    /***
     * 客户端-点击搬家订单的每一条查看详情记录信息
     * @param orderUuid
     * @param moveOrderDetailCallback
     */
    public static void getMoveOrderDetail(String orderUuid, HttpCallback moveOrderDetailCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderUuid", orderUuid);
        HttpManager.post("getMoveOrderDetail", params, moveOrderDetailCallback);
    }

    /***
     * 客户端 确认搬家，生成订单
     * @param moveIntentOrderId 意向单主键ID
     * @param moveIntentOrderDTO 意向单
     * @param movetOrderDetailList 意向单详情
     * @param moveOrderCallback  返回成功或失败的接收
     */
    public static void confirmMove(String moveIntentOrderId, MoveIntentOrderDTO moveIntentOrderDTO, List<MoveOrderDetailModel>
            movetOrderDetailList, HttpCallback moveOrderCallback) {
        // The main DTO and the detail list are each serialized to JSON strings. The list becomes a
        // JSON array string under moveOrderDetail, and the intent id is sent as plain text under
        // intentUuid.
        Map<String, Object> params = new HashMap<>();
        String moveOrderMainDTO = JSONUtil.objectToJson(moveIntentOrderDTO);
        String moveOrderDetail = JSONUtil.objectToJson(movetOrderDetailList);
        String intentUuid = moveIntentOrderId;
        params.put("moveOrderMainDTO", moveOrderMainDTO);
        params.put("moveOrderDetail", moveOrderDetail);
        params.put("intentUuid", intentUuid);
        HttpManager.post("confirmMove", params, moveOrderCallback);
    }

    /**
     * 获取公司信息
     */
    public static void getCompanyPage(HttpCallback callback) {
        HttpManager.post("getCompanyPage", null, callback);
    }

    /**
     * 获取公司云 获取公司简介
     */
    public static void getCompanyProfile(String companyContentUuid, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyContentUuid", companyContentUuid);
        HttpManager.post("getCompanyProfile", params, callback);
    }

    /**
     * 获取企业报和精彩活动
     */
    public static void getCompanyContentList(String mcono, int nowPage, int pageShow, HttpCallback callback) {
        // mcono is sent as contentType and selects which kind of company content is listed.
        Map<String, Object> params = new HashMap<>();
        params.put("contentType", mcono);
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);

        HttpManager.post("getCompanyContentList", params, callback);

    }

    /**
     * 获取企业报详情和活动集锦的内容
     */
    public static void getCompanyContent(String companyContentUuid, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyContentUuid", companyContentUuid);

        HttpManager.post("getCompanyContent", params, callback);

    }

    /**
     * 把商品加入购物车
     *
     * @param productUuid
     * @param productBuyNum
     * @param callback
     */
    public static void addCart(String productType, String productUuid, String skuNoID, String suitProductUuids, String productBuyNum, String area,
                               HttpCallback callback) {
        // skuNoID goes out as attrIds and productBuyNum as buyNum. suitProductUuids is optional
        // and omitted when empty.
        Map<String, Object> params = new HashMap<>();
        params.put("productUuid", productUuid);
        params.put("attrIds", skuNoID);

        if (!StringUtils.isEmpty(suitProductUuids)) {
            params.put("suitProductUuids", suitProductUuids);
        }
        params.put("buyNum", productBuyNum);

        // Service products skip area, matching selectSpec, so the caller's area value has no
        // effect on them.
        if (!UserDataCenter.isServiceProduct(productType)) {
            params.put("area", area);
        }
        HttpManager.post("addCart", params, callback);
    }

    /**
     * 获取所有购物车信息
     *
     * @param callback
     */
    public static void getCart(CartHttpCallback callback) {

        // Builds the payload in two layers. params holds the common parameters and is serialized
        // into the map field of nativeParams, which is serialized again into the form field
        // jsonParam. The server therefore gets a JSON object whose map value is itself a JSON
        // string, with opetype naming the cart operation.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> nativeParams = new HashMap<String, Object>();
        nativeParams.put("opetype", "getCart");
        // The common parameters are looked up through UserDataCenter with HttpManager.mContext, so
        // that context has to be available before any cart call runs.
        params.putAll(UserDataCenter.getCommonParams(HttpManager.mContext));

        nativeParams.put("map", JSONModel.mapToJsonStr(params));

        final Map<String, String> body = new HashMap<String, String>();
        body.put("jsonParam", JSONModel.mapToJsonStr(nativeParams));
        // Logs the full outer payload, common parameters included, before the thread starts.
        KLog.json(JSONModel.mapToJsonStr(nativeParams));
        // 在子线程中直接请求，结果通过 handler 回到主线程
        new Thread(new Runnable() {
            public void run() {
                try {
                    // A new OkHttpClient is built for each call, and execute runs synchronously,
                    // which is why the whole exchange sits on its own thread instead of going
                    // through HttpManager.
                    OkHttpClient mOkHttpClient = new OkHttpClient();
                    FormBody formBody = new FormBody.Builder().add("jsonParam", JSONModel.mapToJsonStr(nativeParams)).build();
                    final Request request = new Request.Builder().url(HttpManager.address("https://m.shop.example/app/api/app/appCall/")).post(formBody).build();
                    Response response = null;
                    // An IOException from execute is printed and leaves response null. That falls
                    // into the what = 1 branch and ends as onFailure with code -2.
                    try {
                        response = mOkHttpClient.newCall(request).execute();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Message msg = new Message();
                    // Message.what carries the outcome: 0 with the body text in obj, or 1 when
                    // there was no response or no body.
                    if (response != null && !StringUtils.isEmpty(response.body())) {
                        // string() reads and consumes the body. An IOException while reading jumps
                        // to the outer catch, which skips the posting step, so no callback runs
                        // for that request.
                        String jResponse = response.body().string();
                        msg.what = 0;
                        msg.obj = jResponse;
                    } else {
                        msg.what = 1;
                    }
                    // The callback is stored in the shared static slot on the handler's thread, in
                    // the same step that processes the message, so each result reaches its own
                    // callback.
                    handler.post(new Runnable() {
                        public void run() {
                            cartHttpCallback = callback;
                            // handleMessage is called directly inside the posted runnable instead
                            // of going through the message queue, so it runs right after the slot
                            // is set, in the same turn of the handler's thread.
                            handler.handleMessage(msg);
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }

    /**
     * Single slot shared by getCart and changeCartNums. Each request sets it on the handler's
     * thread just before its result is processed.
     */
    public static CartHttpCallback cartHttpCallback;

    /**
     * Created once when the class initializes, with no explicit Looper. It turns a message built
     * by the cart threads into exactly one call on cartHttpCallback. For what 0, the body is
     * parsed as JSON: return_code "0" yields onSuccess with the whole object, and any other code
     * yields onFailure with that code and the message field. Example: a body with return_code "3"
     * and message "x" reaches onFailure("3", "x").
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                String jResponse = (String) msg.obj;
                try {
                    JSONObject jsonCart = new JSONObject(jResponse);
                    // optString returns an empty string when return_code is missing, so a body
                    // without it is treated as a failure with an empty code rather than as a
                    // success.
                    if ("0".equals(jsonCart.optString("return_code"))) {
                        cartHttpCallback.onSuccess(jsonCart);
                    } else {
                        cartHttpCallback.onFailure(jsonCart.optString("return_code"), jsonCart.optString("message"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON ends as onFailure with code -2 and the
                    // parser's message, the same code used when there was no response.
                    cartHttpCallback.onFailure("-2",e.getMessage());
                }

            } else {
                // Any what other than 0 is reported with code -2 and the timeout message, whatever
                // the underlying cause was, so callers cannot tell a network error from an empty
                // body.
                cartHttpCallback.onFailure("-2","请求服务器超时请重试");
            }
        }
    };

    /**
     * Joins the attrIds of every cart entry with commas and posts them as skuNos to
     * batchRemoveCart. Example: entries with attrIds a1 and b2 build "a1,b2,", which is trimmed to
     * "a1,b2". A null or empty list leaves the buffer empty, and an empty skuNos is sent.
     */
    public static void removeCart(List<ShopCarModel> skuList, List<ShopCarStoreModel> platCouponList, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        StringBuffer sb = new StringBuffer();
        if (skuList != null && !skuList.isEmpty()) {
            for (int i = 0; i < skuList.size(); i++) {
                sb.append(skuList.get(i).getAttrIds());
                sb.append(",");
            }
        }
        String skuStr = sb.toString();
        // Only the final separator is stripped, because a comma is appended after every entry
        // including the last. lastIndexOf returns -1 for an empty buffer, so the guard below
        // leaves the empty string untouched.
        int lastComma = skuStr.lastIndexOf(',');
        if (lastComma >= 0) {
            skuStr = skuStr.substring(0, lastComma);
        }

        params.put("skuNos", skuStr);
        HttpManager.post("batchRemoveCart", params, callback);
    }

    /**
     * Same two-layer payload and thread path as getCart, with opetype changeCartNums. productUuid,
     * attrId and productBuyNum are added to the inner map after the common parameters, so these
     * three override any common parameter with the same key. skuNoId is sent as attrId and num as
     * productBuyNum.
     */
    public static void changeCartNums(String productUuid, String skuNoId, String num, CartHttpCallback callback) {

        Map<String, Object> params = new HashMap<>();
        Map<String, Object> nativeParams = new HashMap<String, Object>();
        nativeParams.put("opetype", "changeCartNums");
        params.putAll(UserDataCenter.getCommonParams(HttpManager.mContext));
        params.put("productUuid", productUuid);
        params.put("attrId", skuNoId);
        params.put("productBuyNum", num);
        nativeParams.put("map", JSONModel.mapToJsonStr(params));
        final Map<String, String> body = new HashMap<String, String>();
        body.put("jsonParam", JSONModel.mapToJsonStr(nativeParams));
        KLog.json(JSONModel.mapToJsonStr(nativeParams));

        // 在子线程中直接请求，结果通过 handler 回到主线程
        new Thread(new Runnable() {
            public void run() {
                try {
                    // As in getCart, a fresh client and a synchronous execute run on this
                    // background thread. Failures take the same null-response path to the -2
                    // callback.
                    OkHttpClient mOkHttpClient = new OkHttpClient();
                    FormBody formBody = new FormBody.Builder().add("jsonParam", JSONModel.mapToJsonStr(nativeParams)).build();
                    final Request request = new Request.Builder().url(HttpManager.address("https://m.shop.example/app/api/app/appCall/")).post(formBody).build();
                    Response response = null;
                    try {
                        response = mOkHttpClient.newCall(request).execute();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Message msg = new Message();
                    if (response != null && !StringUtils.isEmpty(response.body())) {
                        String jResponse = response.body().string();
                        msg.what = 0;
                        msg.obj = jResponse;
                    } else {
                        msg.what = 1;
                    }
                    handler.post(new Runnable() {
                        public void run() {
                            // Assignment and handling happen in one runnable, which keeps results
                            // finishing in any order paired with their own callbacks. Moving the
                            // assignment to the calling thread would let a later call overwrite
                            // the slot before an earlier result is handled.
                            cartHttpCallback = callback;
                            handler.handleMessage(msg);
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 获取推荐商品流
     *
     * @param callback
     */
    public static void getPageDataGuessLike(HttpCallback callback) {
        // mobChannel is always the fixed string "1". The call takes no input from the caller apart
        // from the callback.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobChannel", "1");
        HttpManager.post("getPageDataGuessLike", params, callback);
    }

    /**
     * 领取优惠券接口
     *
     * @param couponDetailUuid
     */
    public static void receiveCoupon(String couponDetailUuid, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("couponDetailUuid", couponDetailUuid);
        HttpManager.post("receiveCoupon", params, callback);
    }

    /**
     * 优惠券列表接口优惠活动
     *
     * @param state
     * @param couponTypeUuid
     * @param callback
     */
    public static void addPlatCoupon(String state, String couponTypeUuid, HttpCallback callback) {
        // Both values are always put, even when null. state and couponTypeUuid are forwarded
        // without checks.
        Map<String, Object> params = new HashMap<>();
        params.put("state", state);
        params.put("couponTypeUuid", couponTypeUuid);
        HttpManager.post("addPlatCoupon", params, callback);
    }

    /**
     * 领取优惠券
     *
     * @param couponTypeUuid
     * @param callback
     */
    public static void getCoupon(String couponTypeUuid, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("couponTypeUuid", couponTypeUuid);
        HttpManager.post("getCoupon", params, callback);
    }

    /**
     * 优惠券可用商品列表
     *
     * @param nowPage
     * @param pageShow
     * @param couponTypeUuid
     * @param orderListListener
     */
    public static void getProductByCoupon(int nowPage, int pageShow, String couponTypeUuid, HttpCallback orderListListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("couponTypeUuid", couponTypeUuid);
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        HttpManager.post("getProductByCoupon", params, orderListListener);
    }

    /**
     * 获取订单列表
     *
     * @param nowPage
     * @param pageShow
     * @param orderType          订单类型
     * @param state              订单状态
     * @param searchCriteria
     * @param orderListCallback
     */
    public static void getOrderListByCustomerUuid(int nowPage, int pageShow, String orderType, String state, String searchCriteria,
                                                  HttpCallback orderListCallback) {

        // Every filter is put without a check, including a null searchCriteria, so the server
        // receives null values rather than missing keys.
        Map<String, Object> params = new HashMap<>();
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        params.put("orderType", orderType);
        params.put("state", state);
        params.put("searchCriteria", searchCriteria);

        HttpManager.post("getOrderListByCustomerUuid", params, orderListCallback);
    }

    /**
     * 获取拼团订单列表
     *
     * @param nowPage
     * @param pageShow
     * @param orderType     0全部订单 1待付款 2待成团  3成功 4失败
     * @param state         参数为空时查询所有
     * @param orderListener
     */
    public static void getAssembleOrderList(int nowPage, int pageShow, String orderType, String state, HttpCallback orderListener) {

        // state is sent as given. Its doc says an empty value queries everything, and this code
        // substitutes nothing, so that meaning is applied by the server.
        Map<String, Object> params = new HashMap<>();
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        params.put("orderType", orderType);
        params.put("state", state);

        HttpManager.post("getAssembleOrderList", params, orderListener);
    }

    /**
     * machineNo is sent under the key snCode.
     */
    public static void getWarrantyCard(String machineNo, HttpCallback callback) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("snCode", machineNo);
        HttpManager.post("getWarrantyCard", mapParams, callback);
    }

    /**
     * The argument named machineNo is sent as watt, so callers pass the wattage value in that
     * position.
     */
    public static void calculateGuangfu(String machineNo, HttpCallback callback) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("watt", machineNo);
        HttpManager.post("calculateGuangfu", mapParams, callback);
    }


    /**
     * 订单详情
     *
     * @param orderId
     * @param callback
     */
    public static void getOrderDetail(String orderId, HttpCallback callback) {

        Map<String, Object> params = new HashMap<>();
        params.put("orderUuid", orderId);
        HttpManager.post("getOrderDetail", params, callback);
    }


    /**
     * orderId is sent as workNo, the key work-order calls use, rather than orderUuid.
     */
    public static void getWorkOrderDetail(String orderId, HttpCallback callback) {

        Map<String, Object> params = new HashMap<>();
        params.put("workNo", orderId);
        HttpManager.post("getWorkOrderDetail", params, callback);
    }

    public static void getOrderCancelReason(HttpCallback callback) {
        HttpManager.post("getOrderCancelReason", null, callback);

    }

    public static void cancelOrder(String orderId, String cancelReason, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderUuid", orderId);
        params.put("cancelReason", cancelReason);
        HttpManager.post("cancelOrder", params, callback);
    }

    /**
     * 确认订单
     *
     * @param orderId
     * @param callback
     */
    public static void toConfirmOrder(String orderId, HttpCallback callback) {
        // Order calls use different key names: this one and orderConfirmReceive send orderId,
        // while cancelOrder, deleteOrder and noticeStoreFh send orderUuid. Callers must match the
        // id kind each call expects.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        HttpManager.post("toConfirmOrder", params, callback);
    }

    /**
     * 删除未支付订单
     *
     * @param orderUuid
     * @param callback
     */
    public static void deleteOrder(String orderUuid, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderUuid", orderUuid);
        HttpManager.post("deleteOrder", params, callback);
    }

    /**
     * 确认收货
     *
     * @param orderId
     * @param payPassword 支付密码
     */
    public static void orderConfirmReceive(String orderId, String payPassword, HttpCallback orderConfrim) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // payPassword is optional and left out only when null; an empty string is still sent.
        if (payPassword != null) {
            params.put("payPassword", payPassword);
        }
        HttpManager.post("orderConfirmReceive", params, orderConfrim);
    }

    /**
     * 提醒卖家发货
     */
    public static void noticeStoreFh(String orderId, HttpCallback cuidaoListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderUuid", orderId);
        HttpManager.post("noticeStoreFh", params, cuidaoListener);
    }

    /**
     * 提交寄回 订单售后信息 订单号 售后单号
     *
     * @param serviceOrderUuid
     * @param callback
     */
    public static void orderAfterReceive(String serviceOrderUuid, HttpCallback callback) {
        // serviceOrderUuid is sent under reverseMainUuid.
        Map<String, Object> params = new HashMap<>();
        params.put("reverseMainUuid", serviceOrderUuid);
        HttpManager.post("orderAfterReceive", params, callback);
    }

    /**
     * 根据订单号查询物流信息
     *
     * @param orderId
     * @param callback
     */
    public static void viewLogistics(String orderId, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        HttpManager.post("viewLogistics", params, callback);
    }


    /**
     * 提交商品评价和店铺评价，未填写的评分默认为 "5"
     *
     * @param orderMainUuid
     * @param appProdorderDetails
     * @param compareStoreOrderList
     * @param callback
     */
    public static void addStoreAndProductApp(String orderMainUuid,
                                             List<PublishCommentModel> appProdorderDetails, List<StoreAppParamModel> compareStoreOrderList, HttpCallback callback)
            throws JSONException {
        // Turns the two comment lists into JSON arrays and sends each as a string, under
        // productApp and storeApp. Both lists must be non-null because their sizes are read
        // directly, and an empty list sends "[]". Empty or missing scores default to "5" and other
        // empty text to "", so every object carries its full key set.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("orderMainUuid", orderMainUuid);

        JSONObject objProdc;
        JSONArray productAppJSONArray = new JSONArray();

        for (int i = 0; i < appProdorderDetails.size(); i++) {
            objProdc = new JSONObject();
            PublishCommentModel commentImageParams = appProdorderDetails.get(i);

            // showpics is put exactly as getJsonObjectImage returns it, with no emptiness check.
            // With org.json, putting a null value removes the key instead of adding it.
            objProdc.put("showpics", commentImageParams.getJsonObjectImage());

            // Example: an appScore of null or "" is sent as "5", while "3" is kept as "3".
            if (commentImageParams.getAppScore() != null && commentImageParams.getAppScore().length() > 0) {

                objProdc.put("appScore", commentImageParams.getAppScore());
            } else {

                objProdc.put("appScore", "5");
            }
            if (commentImageParams.getContent() != null && commentImageParams.getContent().length() > 0) {
                objProdc.put("content", commentImageParams.getContent());
            } else {
                objProdc.put("content", "");
            }

            if (commentImageParams.getCustomerName() != null && commentImageParams.getCustomerName().length() > 0) {
                objProdc.put("customerName", commentImageParams.getCustomerName());
            } else {
                objProdc.put("customerName", "");

            }
            if (commentImageParams.getCustomerUuid() != null && commentImageParams.getCustomerUuid().length() > 0) {
                objProdc.put("customerUuid", commentImageParams.getCustomerUuid());
            } else {
                objProdc.put("customerUuid", "");

            }
            if (commentImageParams.getOrderDetailUuid() != null && commentImageParams.getOrderDetailUuid().length() > 0) {
                objProdc.put("orderDetailUuid", commentImageParams.getOrderDetailUuid());
            } else {
                objProdc.put("orderDetailUuid", "");
            }
            productAppJSONArray.put(objProdc);

        }

        JSONObject objStore;
        JSONArray storeAppJSONArray = new JSONArray();

        for (int i = 0; i < compareStoreOrderList.size(); i++) {

            objStore = new JSONObject();
            StoreAppParamModel storeAppParams = compareStoreOrderList.get(i);

            if (storeAppParams.getCustomerUuid() != null && storeAppParams.getCustomerUuid().length() > 0) {

                objStore.put("customerUuid", storeAppParams.getCustomerUuid());
            } else {

                objStore.put("customerUuid", "");

            }
            if (storeAppParams.getContent() != null && storeAppParams.getContent().length() > 0) {
                objStore.put("content", storeAppParams.getContent());

            } else {
                objStore.put("content", "");
            }
            // The four store scores for service, description, speed and store fall back to "5"
            // independently. A rating with only speedScore "2" is therefore sent as 5, 5, 2, 5.
            if (storeAppParams.getServiceScore() != null && storeAppParams.getServiceScore().length() > 0) {

                objStore.put("serviceScore", storeAppParams.getServiceScore());

            } else {
                objStore.put("serviceScore", "5");

            }
            if (storeAppParams.getDescScore() != null && storeAppParams.getDescScore().length() > 0) {

                objStore.put("descScore", storeAppParams.getDescScore());

            } else {
                objStore.put("descScore", "5");


            }
            if (storeAppParams.getSpeedScore() != null && storeAppParams.getSpeedScore().length() > 0) {

                objStore.put("speedScore", storeAppParams.getSpeedScore());

            } else {
                objStore.put("speedScore", "5");


            }
            if (storeAppParams.getStoreScore() != null && storeAppParams.getStoreScore().length() > 0) {

                objStore.put("storeScore", storeAppParams.getStoreScore());

            } else {
                objStore.put("storeScore", "5");


            }
            if (storeAppParams.getOrderMainUuid() != null && storeAppParams.getOrderMainUuid().length() > 0) {
                objStore.put("orderMainUuid", storeAppParams.getOrderMainUuid());

            } else {
                objStore.put("orderMainUuid", "");

            }
            storeAppJSONArray.put(objStore);

        }
        // Arrays are turned into strings here, so the form carries JSON text rather than
        // structured fields. JSONException from any put propagates to the caller, as the signature
        // declares.
        params.put("productApp", productAppJSONArray.toString());
        params.put("storeApp", storeAppJSONArray.toString());

        HttpManager.post("addStoreAndProductApp", params, callback);
    }

    /**
     * 评价工单
     * workNo  工单号
     * creator 评价人
     * speed 速度 1-12
     * effect 效果 1-12
     * fee 费用 1-12
     * attitude 态度 1-12
     * topLevel 评价等级
     * content 评价内容
     **/
    public static void addOrderComment(String uuid, String userUuid, String workVal, String serviceVal, String priceVal,
                                       String typeOfVal, String allScores, String evaluation, HttpCallback callback) {
        // Argument names differ from keys: uuid is workNo, userUuid is creator, workVal is speed,
        // serviceVal is effect, priceVal is fee, typeOfVal is attitude, allScores is topLevel and
        // evaluation is content. All are sent as strings without range checks.
        Map<String, Object> params = new HashMap<>();
        params.put("workNo", uuid);
        params.put("creator", userUuid);
        params.put("speed", workVal);
        params.put("effect", serviceVal);
        params.put("fee", priceVal);
        params.put("attitude", typeOfVal);
        params.put("topLevel", allScores);
        params.put("content", evaluation);
        HttpManager.post("addOrderComment", params, callback);
    }

    /***
     * 综合上传文件、图片
     * @param files
     * @param responseResult
     */
    public static void upload(final List<File> files, FileResponseResult responseResult) {
        // Sends files through HttpManager.uploadFilesFullPath to an address built by
        // HttpManager.address, not through the named-operation post. Results arrive in a
        // FileResponseResult, not an HttpCallback.
        HttpManager.uploadFilesFullPath(HttpManager.address("https://m.shop.example/app/api/app/upload"), files, responseResult);
    }


    /***
     * 投诉验证
     * @param orderType
     * @param orderDetailUuid
     * @param orderId
     * @param checkConstomerUuidForComlpainListener
     */
    public static void checkOrderIsComplainted(String orderType, String orderDetailUuid, String orderId, HttpCallback checkConstomerUuidForComlpainListener) {
        // orderId is always sent. Example: orderType "2" sends orderId and orderDetailUuid, while
        // "1" or null sends orderId alone.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        //2表示订单详情id会传值 其他情况都是传空
        if ("2".equals(orderType)) {
            params.put("orderDetailUuid", orderDetailUuid);
        }
        HttpManager.post("checkOrderIsComplainted", params, checkConstomerUuidForComlpainListener);
    }

    /***
     * 订单投诉保存
     */

    public static void addOrderComplaint(String orderType, ComplaintModel model, HttpCallback callback) {
        // Packs the complaint into one JSONObject sent as the string field m. The model must be
        // non-null, since its getters run before the try. Each field, and orderType as
        // complainType, is included only when non-empty, so an all-empty model posts m as "{}".
        HashMap<String, Object> params = new HashMap<String, Object>();
        String complainPerson = model.getComplainPerson();
        String personName = model.getPersonName();
        String mobile = model.getMobile();
        String complainReason = model.getComplainReason();
        String orderUuid = model.getOrderUuid();
        String orderId = model.getOrderId();
        String storeName = model.getStoreName();
        String productNo = model.getProductNo();
        String productUuid = model.getProductUuid();
        String image1 = model.getImage1();
        String image2 = model.getImage2();
        String image3 = model.getImage3();

        JSONObject object = new JSONObject();
        try {

            if (!TextUtils.isEmpty(orderType)) {
                object.put("complainType", orderType);
            }

            if (!TextUtils.isEmpty(complainPerson)) {
                object.put("complainPerson", complainPerson);
            }

            if (!TextUtils.isEmpty(personName)) {
                object.put("personName", personName);
            }

            if (!TextUtils.isEmpty(mobile)) {
                object.put("mobile", mobile);
            }

            if (!TextUtils.isEmpty(complainReason)) {
                object.put("complainReason", complainReason);
            }

            if (!TextUtils.isEmpty(orderUuid)) {
                object.put("orderUuid", orderUuid);
            }

            if (!TextUtils.isEmpty(orderId)) {
                object.put("orderId", orderId);
            }
            if (!TextUtils.isEmpty(storeName)) {
                object.put("storeName", storeName);
            }
            if (!TextUtils.isEmpty(productNo)) {
                object.put("productNo", productNo);
            }
            if (!TextUtils.isEmpty(productUuid)) {
                object.put("productUuid", productUuid);
            }

            if (!TextUtils.isEmpty(image1)) {
                object.put("image1", image1);
            }

            if (!TextUtils.isEmpty(image2)) {
                object.put("image2", image2);
            }

            if (!TextUtils.isEmpty(image3)) {
                object.put("image3", image3);
            }

        } catch (JSONException e) {
            // A JSONException is only printed. The request still goes out with whatever fields
            // were added before the failing put.
            e.printStackTrace();
        }
        params.put("m", object.toString());
        HttpManager.post("addOrderComplaint", params, callback);
    }

    /**
     * 保存售后订单
     */
    public static void saveOrderAfter(int orderAfterType, SaveOrderAfterModel saveOrderAfterParams, String month_into, HttpCallback saveAfterOrderListener) {

        // Splits the after-sales model in two. Customer, money, reason and return fields go into a
        // JSON object sent as m, while order ids, afterServiceNum, the address id and image names
        // become top-level fields. The model must be non-null. saveOrderAfterAll builds the
        // identical request for its own operation.
        HashMap<String, Object> params = new HashMap<String, Object>();
        String orderUuid = saveOrderAfterParams.getOrderUuid();
        String detailUuid = saveOrderAfterParams.getDetailUuid();
        String[] imgNames = saveOrderAfterParams.getImgName();
        String customerUuid = saveOrderAfterParams.getCustomerUuid();
        String money = saveOrderAfterParams.getMoney();
        String reason = saveOrderAfterParams.getReason();
        String customerName = saveOrderAfterParams.getCustomerName();
        String customerAddress = saveOrderAfterParams.getCustomerAddress();
        String customerTel = saveOrderAfterParams.getCustomerTel();
        String returnType = saveOrderAfterParams.getReturnType();
        String description = saveOrderAfterParams.getDescription();
        String packageGoodOrNot = saveOrderAfterParams.getPackageGoodOrNot();


        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(customerUuid)) {
                object.put("customerUuid", customerUuid);
            }
            if (!TextUtils.isEmpty(money)) {
                object.put("money", money);
            }
            if (!TextUtils.isEmpty(reason)) {
                object.put("reason", reason);
            }
            // applyType is always put from orderAfterType as a number, so m is never an empty
            // object and is always sent.
            object.put("applyType", orderAfterType);

            if (!TextUtils.isEmpty(customerName)) {
                object.put("customerName", customerName);
            }
            if (!TextUtils.isEmpty(customerAddress)) {
                object.put("customerAddress", customerAddress);
            }
            if (!TextUtils.isEmpty(customerTel)) {
                object.put("customerTel", customerTel);
            }
            if (!TextUtils.isEmpty(returnType)) {
                object.put("returnType", returnType);
            }
            if (!TextUtils.isEmpty(description)) {
                object.put("description", description);
            }
            if (!TextUtils.isEmpty(packageGoodOrNot)) {
                object.put("packageGoodOrNot", packageGoodOrNot);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(object.toString())) {
            params.put("m", object.toString());
        }

        if (!TextUtils.isEmpty(orderUuid)) {
            params.put("orderUuid", orderUuid);
        }
        if (!TextUtils.isEmpty(detailUuid)) {
            params.put("detailUuid", detailUuid);
        }
        // month_into is the after-service quantity and is sent as afterServiceNum only when
        // non-empty.
        if (!TextUtils.isEmpty(month_into)) {
            params.put("afterServiceNum", month_into);
        }
        if (!TextUtils.isEmpty(saveOrderAfterParams.getCustomerAddressUuid())) {
            params.put("customerAddressUuid", saveOrderAfterParams.getCustomerAddressUuid());
        }


        // Image names are joined with commas, skipping null entries and ones equal to the text
        // "null". Example: {"a.jpg", "b.jpg"} gives "a.jpg,b.jpg". A null or empty array leaves
        // imgName out.
        if (imgNames != null && imgNames.length > 0) {
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < imgNames.length; i++) {
                String imgName = imgNames[i];
                if (imgName == null || imgName.contentEquals("null")) {
                    continue;
                }
                if (i == 0) {
                    sb.append(imgNames[i]);
                } else {
                    sb.append(",");
                    sb.append(imgNames[i]);
                }
            }
            params.put("imgName", sb.toString());
        }
        HttpManager.post("saveOrderAfter", params, saveAfterOrderListener);

    }

    /**
     * 保存售后订单
     */
    public static void saveOrderAfterAll(int type, SaveOrderAfterModel saveOrderAfterParams, String month_into, HttpCallback saveAfterOrderListener) {

        // Matches saveOrderAfter field for field, with type as applyType. Only the operation name
        // differs, so a change to the request layout generally has to be made in both methods.
        HashMap<String, Object> params = new HashMap<String, Object>();
        String orderUuid = saveOrderAfterParams.getOrderUuid();
        String detailUuid = saveOrderAfterParams.getDetailUuid();
        String[] imgNames = saveOrderAfterParams.getImgName();
        String customerUuid = saveOrderAfterParams.getCustomerUuid();
        String money = saveOrderAfterParams.getMoney();
        String reason = saveOrderAfterParams.getReason();
        String customerName = saveOrderAfterParams.getCustomerName();
        String customerAddress = saveOrderAfterParams.getCustomerAddress();
        String customerTel = saveOrderAfterParams.getCustomerTel();
        String returnType = saveOrderAfterParams.getReturnType();
        String description = saveOrderAfterParams.getDescription();
        String packageGoodOrNot = saveOrderAfterParams.getPackageGoodOrNot();


        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(customerUuid)) {
                object.put("customerUuid", customerUuid);
            }
            if (!TextUtils.isEmpty(money)) {
                object.put("money", money);
            }
            if (!TextUtils.isEmpty(reason)) {
                object.put("reason", reason);
            }
            object.put("applyType", type);

            if (!TextUtils.isEmpty(customerName)) {
                object.put("customerName", customerName);
            }
            if (!TextUtils.isEmpty(customerAddress)) {
                object.put("customerAddress", customerAddress);
            }
            if (!TextUtils.isEmpty(customerTel)) {
                object.put("customerTel", customerTel);
            }
            if (!TextUtils.isEmpty(returnType)) {
                object.put("returnType", returnType);
            }
            if (!TextUtils.isEmpty(description)) {
                object.put("description", description);
            }
            if (!TextUtils.isEmpty(packageGoodOrNot)) {
                object.put("packageGoodOrNot", packageGoodOrNot);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(object.toString())) {
            params.put("m", object.toString());
        }

        if (!TextUtils.isEmpty(orderUuid)) {
            params.put("orderUuid", orderUuid);
        }
        if (!TextUtils.isEmpty(detailUuid)) {
            params.put("detailUuid", detailUuid);
        }
        if (!TextUtils.isEmpty(month_into)) {
            params.put("afterServiceNum", month_into);
        }
        if (!TextUtils.isEmpty(saveOrderAfterParams.getCustomerAddressUuid())) {
            params.put("customerAddressUuid", saveOrderAfterParams.getCustomerAddressUuid());
        }


        if (imgNames != null && imgNames.length > 0) {
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < imgNames.length; i++) {
                String imgName = imgNames[i];
                if (imgName == null || imgName.contentEquals("null")) {
                    continue;
                }
                if (i == 0) {
                    sb.append(imgNames[i]);
                } else {
                    sb.append(",");
                    sb.append(imgNames[i]);
                }
            }
            params.put("imgName", sb.toString());
        }
        HttpManager.post("saveOrderAfterAll", params, saveAfterOrderListener);

    }

    /**
     * 售后订单列表
     */
    public static void getOrderAfterList(int orderAfterStatesInKaY, int nowPage, int pageShow, HttpCallback getAfterOrderMainListener) {

        // The int argument is converted to a string for applyType here, while saveOrderAfter puts
        // applyType into m as a number.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("applyType", String.valueOf(orderAfterStatesInKaY));
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        HttpManager.post("getOrderAfterList", params, getAfterOrderMainListener);

    }

    /**
     * 手机客户端填写物流的第一步骤
     */
    public static void toBackGoods(String mServiceUuId, HttpCallback toBackGoodsistener) {

        // mServiceUuId is sent as serviceUuid. This is the first step before saveBackgoods submits
        // the shipping details.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("serviceUuid", mServiceUuId);
        HttpManager.post("toBackGoods", params, toBackGoodsistener);
    }

    /**
     * 填写物流信息
     */
    public static void saveBackgoods(String[] imgNames, String uuid, String personUuid, String logisticsCompany, String logisticsCode,
                                     String description, HttpCallback logisticsSecondListener) {

        // Image names are joined by position with no filtering, so every entry is included as
        // given. The logistics details go into a JSON object sent as m, which holds only its
        // non-empty fields. m is sent even when it is "{}".
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (imgNames != null && imgNames.length > 0) {
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < imgNames.length; i++) {
                if (i == 0) {
                    sb.append(imgNames[i]);
                } else {
                    sb.append(",");
                    sb.append(imgNames[i]);
                }
            }
            params.put("imgName", sb.toString());

        }
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(uuid)) {
                object.put("afterServiceUuid", uuid);
            }
            if (!TextUtils.isEmpty(personUuid)) {
                object.put("personUuid", personUuid);
            }
            if (!TextUtils.isEmpty(logisticsCompany)) {
                // Inside m, logisticsCompany is sent as logisCompany, logisticsCode as
                // shipmentNote, description as backGoodReason and uuid as afterServiceUuid.
                object.put("logisCompany", logisticsCompany);
            }
            if (!TextUtils.isEmpty(logisticsCode)) {
                object.put("shipmentNote", logisticsCode);
            }
            if (!TextUtils.isEmpty(description)) {
                object.put("backGoodReason", description);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("m", object.toString());
        HttpManager.post("saveBackgoods", params, logisticsSecondListener);

    }

    /***
     * 我的服务单
     */

    public static void getServiceOrderListByCustomerUuid(int nowPage, int pageShow, HttpCallback byCustomerUuid) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("nowPage", nowPage);

        params.put("pageShow", pageShow);
        HttpManager.post("getServiceOrderListByCustomerUuid", params, byCustomerUuid);
    }

    /**
     * 无需登录优化----获取手机单号，服务单，工单
     */

    public static void getWorkOrderByMobile(int nowPage, int pageShow, HttpCallback byCustomerUuid) {
        // Carries only the paging pair. No phone number is put here, so the server must identify
        // the caller by other means.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("nowPage", nowPage);

        params.put("pageShow", pageShow);
        HttpManager.post("getWorkOrderByMobile", params, byCustomerUuid);
    }

    /**
     * 会员中心显示积分明细
     */

    public static void getVipclubIntegralDetail(int nowPage, int pageShow, String typeIntegralDetail, String sourceIntegralDetail, String mouthTimeIntegralDetail,
                                                String mouthTimeEndIntegralDetail, HttpCallback intergrationDetailListener) {

        // The arguments map to integralType, integralSource, beginTime and endTime, in that order.
        // All four are put even when empty or null.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        params.put("integralType", typeIntegralDetail);
        params.put("integralSource", sourceIntegralDetail);
        params.put("beginTime", mouthTimeIntegralDetail);
        params.put("endTime", mouthTimeEndIntegralDetail);

        HttpManager.post("getVipclubIntegralDetail", params, intergrationDetailListener);

    }

    /***
     * 查询剩余的积分
     */

    public static void getMyIntegral(HttpCallback myIntergrationListener) {

        // Posts an empty map with no fields.
        HashMap<String, Object> params = new HashMap<String, Object>();

        HttpManager.post("getMyIntegral", params, myIntergrationListener);
    }

    /***
     * 通过赠送人的uuid
     * 领取人的手机号码
     * 领取的积分量
     */
    public static void updateGivingAndReceive(String giving_customerUuid, String mobile, String integralCount, HttpCallback updateGivingAndReceiveListener) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);//领取人的手机号码
        params.put("integralCount", integralCount);//领取的积分量
        params.put("givingCustomerUuid", giving_customerUuid);//赠送人的uuid

        HttpManager.post("updateGivingAndReceive", params, updateGivingAndReceiveListener);

    }

    /**
     * 查询Plus会员产品
     */
    public static void getPayMemberProductList(int nowPage, int pageShow, HttpCallback plusVipProductListListener) {

        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        HttpManager.post("getPayMemberProductList", params, plusVipProductListListener);
    }

    /**
     * 查询Plus会员产品详细信息
     */
    public static void getPayMemberProductDetail(String product_skunoUuid, HttpCallback plusVipDetailListener) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("skuNo", product_skunoUuid);
        HttpManager.post("getPayMemberProductDetail", params, plusVipDetailListener);

    }

    /**
     * 保存为plus的商品
     */
    public static void saveOrderForPLUS(String skuNo, String product_Type, String productBuyNum, String product_uuid, HttpCallback saveOrderForPLUS) {
        // productBuyNum is sent under buyPrice, product_Type under productType and product_uuid
        // under productUuid.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("skuNo", skuNo);
        params.put("productType", product_Type);
        params.put("buyPrice", productBuyNum);
        params.put("productUuid", product_uuid);

        HttpManager.post("saveOrderForPLUS", params, saveOrderForPLUS);
    }

    /***---云签到---***/
    public static void getRotationInfo(HttpCallback callback) {
        // This and the next two sign-in calls each post a fresh empty map with no input from the
        // caller.
        HttpManager.post("getRotationInfo", new HashMap<String, Object>(), callback);
    }

    public static void updateSign(HttpCallback callback) {
        HttpManager.post("updateSign", new HashMap<String, Object>(), callback);
    }

    public static void getSignRule(HttpCallback callback) {
        HttpManager.post("getSignRule", new HashMap<String, Object>(), callback);
    }

    /**---云签到---***/


    /**
     * 查询客户发票
     */
    public static void getCustomerAddInvoice(String dkType, HttpCallback getCustomerAddInvoice) {
        // dkType is the only field sent and is put even when null.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("dkType", dkType);
        HttpManager.post("getCustomerAddInvoice", params, getCustomerAddInvoice);

    }

    /**
     * 添加或编辑客户的发票
     */
    public static void changeInvoice(String opType, CustomerAddInvoiceResponse response, String customerType, String dkType, HttpCallback opInvoiceCallback) {
        // Copies the invoice fields of response into one JSON object sent as
        // customerAddInvoiceDTO. response and its getInvoice() result must be non-null, since
        // every line dereferences both. Text fields are added only when non-empty, and opType goes
        // to the top level as opeType.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("opeType", opType);

        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(response.getInvoice().getUuid())) {
                object.put("Uuid", response.getInvoice().getUuid());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getCustomerUuid())) {
                object.put("customerUuid", response.getInvoice().getCustomerUuid());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getIsDefault())) {
                object.put("isDefault", response.getInvoice().getIsDefault());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getCompanyName())) {
                object.put("companyName", response.getInvoice().getCompanyName());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getTaxpayerIdCode())) {
                object.put("taxpayerIdCode", response.getInvoice().getTaxpayerIdCode());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getReciveman())) {
                object.put("reciveman", response.getInvoice().getReciveman());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getRegisterAddress())) {
                object.put("registerAddress", response.getInvoice().getRegisterAddress());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getRegisterMobile())) {
                object.put("registerMobile", response.getInvoice().getRegisterMobile());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getBankAccount())) {
                object.put("bankAccount", response.getInvoice().getBankAccount());
            }

            // The four attachment fields are sent only when non-empty and not starting with the
            // case-sensitive prefix http:. A plain file name is sent, while a value beginning with
            // http: is left out of the object.
            if (!TextUtils.isEmpty(response.getInvoice().getBusinessLicense())) {
                if (!response.getInvoice().getBusinessLicense().startsWith("http:"))
                    object.put("businessLicense", response.getInvoice().getBusinessLicense());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getTaxRegistrationCertificate())) {
                if (!response.getInvoice().getTaxRegistrationCertificate().startsWith("http:"))
                    object.put("taxRegistrationCertificate", response.getInvoice().getTaxRegistrationCertificate());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getTaxPaymentCertificate())) {
                if (!response.getInvoice().getTaxPaymentCertificate().startsWith("http:"))
                    object.put("taxPaymentCertificate", response.getInvoice().getTaxPaymentCertificate());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getPaymentOrder())) {
                if (!response.getInvoice().getPaymentOrder().startsWith("http:"))
                    object.put("paymentOrder", response.getInvoice().getPaymentOrder());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getBank())) {
                object.put("bank", response.getInvoice().getBank());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getReciveman())) {
                object.put("reciveman", response.getInvoice().getReciveman());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getRecivemanmobile())) {
                object.put("recivemanmobile", response.getInvoice().getRecivemanmobile());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getMail())) {
                object.put("mail", response.getInvoice().getMail());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getAddress())) {
                object.put("address", response.getInvoice().getAddress());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getProvince())) {
                object.put("province", response.getInvoice().getProvince());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getCity())) {
                object.put("city", response.getInvoice().getCity());
            }
            if (!TextUtils.isEmpty(response.getInvoice().getRegion())) {
                object.put("region", response.getInvoice().getRegion());
            }
            // customerType and dkType are put without a check, after all optional fields, so they
            // are always in the object even when null.
            object.put("customerType", customerType);
            object.put("dkType", dkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(object.toString())) {
            params.put("customerAddInvoiceDTO", object.toString());
        }
        HttpManager.post("changeInvoice", params, opInvoiceCallback);

    }

    /**
     * 删除发票
     */
    public static void deleteInvoice(String uuId, HttpCallback delInvoiceCallback) {

        // uuId is sent as invoiceUuid.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("invoiceUuid", uuId);
        HttpManager.post("deleteInvoice", params, delInvoiceCallback);
    }


    /**
     * 我的虚拟卡列表
     */
    public static void getVirtualCardList(String cardState, String bindCardNumber, int nowPage, int pageShow, HttpCallback virtualCardCallback) {


        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("state", cardState);//虚拟卡的状态
        params.put("cardNo", bindCardNumber);//需要查询的的卡号
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);

        HttpManager.post("getVirtualCardList", params, virtualCardCallback);

    }

    /***
     * 绑定虚拟卡
     */
    public static void bindCard(String bindCardNumber, String bindCardPswd, HttpCallback bindcardpswCallback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("cardNo", bindCardNumber);//卡号
        params.put("cardPwd", bindCardPswd);//卡密码

        HttpManager.post("bindCard", params, bindcardpswCallback);
    }


    /**
     * 扩展客户数据
     */
    public static void saveExtend(String saveZhengJianName, int saveZhengJianType, String sJianCode, String GeneralizeCodeStr, HttpCallback saveExtendCallback) {
        // saveZhengJianType is an int and goes into certType as a number. GeneralizeCodeStr is
        // sent as generalizeCode, and all four values are put without checks.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("name", saveZhengJianName);//证件姓名
        params.put("certType", saveZhengJianType);//证件类型
        params.put("certCode", sJianCode);//证件号码
        params.put("generalizeCode", GeneralizeCodeStr);
        HttpManager.post("saveExtend", params, saveExtendCallback);
    }

    /**
     * 查询客户扩展数据
     */
    public static void extendCustomer(HttpCallback extendCallback) {
        HttpManager.post("extendCustomer", new HashMap<String, Object>(), extendCallback);

    }


    /**
     * 查询申请结果
     */
    public static void applyResultCode(HttpCallback applyResultCodeCallback) {

        HttpManager.post("applyResultCode", new HashMap<String, Object>(), applyResultCodeCallback);

    }

    /***
     * 提交申请结果
     */
    public static void applyResult(String sessionCodeId, String imgName, String customerInputName, HttpCallback commonApplyResultCallback) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("sessionCodeId", sessionCodeId);//sessionId
        params.put("code", imgName);//文件名
        params.put("customerName", customerInputName);//推广姓名输入的内容
        HttpManager.post("applyResult", params, commonApplyResultCallback);

    }

    /**
     * 我的收益
     */
    public static void myRevenue(HttpCallback Revenustener) {
        HttpManager.post("myRevenue", new HashMap<String, Object>(), Revenustener);

    }

    /**
     * 获取推广的所有订单
     */
    public static void popularizeOrderList(int nowPage, int pageShow, String strState, String uuid, HttpCallback orderTypeListener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("popularizeUuid", uuid);//推广表Uuid
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        params.put("orderState", strState);

        HttpManager.post("popularizeOrderList", params, orderTypeListener);

    }

    /**
     * 根据客户uuid获取提取金额账单
     */
    public static void getDistributionList(int nowPage, int pageShow, HttpCallback distributionListener) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        HttpManager.post("getDistributionList", params, distributionListener);
    }

    /**
     * 提取金额账单详情
     */
    public static void distributionDetail(String uuid, int nowPage, int pageShow, HttpCallback distributionIdListener) {

        // uuid is sent as billUuid, next to the paging pair, so the detail list is paged per bill.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("billUuid", uuid);
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        HttpManager.post("distributionDetail", params, distributionIdListener);
    }

    /**
     * 客户所有的提现
     */
    public static void applyWithdrawalList(int nowPage, int pageShow, HttpCallback callback) {

        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        HttpManager.post("applyWithdrawalList", params, callback);
    }

    /**
     * 申请提现
     */
    public static void applyWithdrawal(String amount, String id, HttpCallback callback) {

        // The amount argument is sent under the key type, and that field is the whole request
        // body.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("type", amount);
        HttpManager.post("applyWithdrawal", params, callback);
    }

    /**
     * 获取客户推广列表
     */
    public static void popularizeCustomerList(int nowPage, int pageShow, HttpCallback popularizeCallBack) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        HttpManager.post("popularizeCustomerList", params, popularizeCallBack);

    }

    /**
     * 获取投诉列表
     */
    public static void getComplaintsList(int nowPage, int pageShow, HttpCallback callrecord) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);

        HttpManager.post("getComplaintsList", params, callrecord);
    }

    /**
     * 撤销投诉
     */
    public static void cancelComplaint(String complaintId, HttpCallback callrecord) {

        // complaintId is sent as complaintsUuid, the same key that deleteComplaint and
        // getComplaintsDetail use.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("complaintsUuid", complaintId);
        HttpManager.post("cancelComplaint", params, callrecord);
    }

    /**
     * 删除投诉
     */
    public static void deleteComplaint(String complaintsUuid, HttpCallback deleteCcompCallback) {

        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("complaintsUuid", complaintsUuid);
        HttpManager.post("deleteComplaint", params, deleteCcompCallback);
    }

    /**
     * 投诉详情
     */
    public static void getComplaintsDetail(String complaintsUuid, HttpCallback getComplaintsDetailTask) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("complaintsUuid", complaintsUuid);
        HttpManager.post("getComplaintsDetail", params, getComplaintsDetailTask);
    }

    /**
     * 撤销售后
     */
    public static void cancelOrderAfter(String afterServiceUuid, String returnMsg, HttpCallback cancelAfterserviceListener) {

        // afterServiceUuid is sent as serviceUuid and returnMsg as cancelContent.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("serviceUuid", afterServiceUuid);
        params.put("cancelContent", returnMsg);
        HttpManager.post("cancelOrderAfter", params, cancelAfterserviceListener);

    }

    /***
     * 售后详情
     */
    public static void viewOrderAfter(String refundUuId, HttpCallback getAfterserviceListener) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("serviceUuid", refundUuId);

        HttpManager.post("viewOrderAfter", params, getAfterserviceListener);

    }

    /**
     * 重新申请后修改信息
     */
    public static void updateAfterServiceApply(int afterServiceOrderType, SaveOrderAfterModel saveOrderAfterUpdate, String number, HttpCallback callback) {
        // Like saveOrderAfter, but for resubmitting an existing record: m also carries uuid and
        // afterServiceNo from the model, and number takes the place of month_into as
        // afterServiceNum. Image names are joined by position without the null filter that
        // saveOrderAfter applies.
        HashMap<String, Object> params = new HashMap<String, Object>();
        String orderUuid = saveOrderAfterUpdate.getOrderUuid();
        String detailUuid = saveOrderAfterUpdate.getDetailUuid();
        String[] imgNames = saveOrderAfterUpdate.getImgName();

        if (!TextUtils.isEmpty(orderUuid)) {
            params.put("orderUuid", orderUuid);
        }
        if (!TextUtils.isEmpty(detailUuid)) {
            params.put("detailUuid", detailUuid);
        }
        if (!TextUtils.isEmpty(number)) {
            params.put("afterServiceNum", number);
        }

        //客户地址ID
        if (!TextUtils.isEmpty(saveOrderAfterUpdate.getCustomerAddressUuid())) {
            params.put("customerAddressUuid", saveOrderAfterUpdate.getCustomerAddressUuid());
        }

        //售后服务主键值
        String uuId = saveOrderAfterUpdate.getUuid();
        String afterServiceNumber = saveOrderAfterUpdate.getAfterServiceNo();
        String customerUuid = saveOrderAfterUpdate.getCustomerUuid();
        String money = saveOrderAfterUpdate.getMoney();
        String reason = saveOrderAfterUpdate.getReason();
        String customerName = saveOrderAfterUpdate.getCustomerName();
        String customerAddress = saveOrderAfterUpdate.getCustomerAddress();
        String customerTel = saveOrderAfterUpdate.getCustomerTel();
        String returnType = saveOrderAfterUpdate.getReturnType();
        String description = saveOrderAfterUpdate.getDescription();
        String packageGoodOrNot = saveOrderAfterUpdate.getPackageGoodOrNot();

        JSONObject object = new JSONObject();
        try {
            // uuid and afterServiceNo identify the record being resubmitted. Each is added only
            // when non-empty.
            if (!TextUtils.isEmpty(uuId)) {
                object.put("uuid", uuId);
            }
            if (!TextUtils.isEmpty(afterServiceNumber)) {
                object.put("afterServiceNo", afterServiceNumber);
            }
            if (!TextUtils.isEmpty(customerUuid)) {
                object.put("customerUuid", customerUuid);
            }
            if (!TextUtils.isEmpty(money)) {
                object.put("money", money);
            }
            if (!TextUtils.isEmpty(reason)) {
                object.put("reason", reason);
            }
            object.put("applyType", afterServiceOrderType);//申请类型

            if (!TextUtils.isEmpty(customerName)) {
                object.put("customerName", customerName);
            }
            if (!TextUtils.isEmpty(customerAddress)) {
                object.put("customerAddress", customerAddress);
            }
            if (!TextUtils.isEmpty(customerTel)) {
                object.put("customerTel", customerTel);
            }
            if (!TextUtils.isEmpty(returnType)) {
                object.put("returnType", returnType);
            }
            if (!TextUtils.isEmpty(description)) {
                object.put("description", description);
            }
            if (!TextUtils.isEmpty(packageGoodOrNot)) {
                object.put("packageGoodOrNot", packageGoodOrNot);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(object.toString())) {
            params.put("m", object.toString());
        }
        if (imgNames != null && imgNames.length > 0) {
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < imgNames.length; i++) {
                if (i == 0) {
                    sb.append(imgNames[i]);
                } else {
                    sb.append(",");
                    sb.append(imgNames[i]);
                }
            }
            params.put("imgName", sb.toString());
        }
        HttpManager.post("updateAfterServiceApply", params, callback);

    }

    /***
     *获取一个产品的产品分组
     */
    public static void getProductGroup(String area, String mainProductUuid, HttpCallback getproductGrupListener) {


        // Both values are put without checks; area is not defaulted here.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("mainProductUuid", mainProductUuid);
        params.put("area", area);


        HttpManager.post("getProductGroup", params, getproductGrupListener);
    }

    /***
     *添加分组产品 的 购物车
     */
    public static void addGroupProductTocart(String area, String productUuId, HttpCallback addGroupProducToCartListener) {


        // productUuId carries a combined product and sku id string under productUuidAndSkuNoIdArr.
        // buyNum is fixed at "1", so grouped items are always added one at a time.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("productUuidAndSkuNoIdArr", productUuId);
        params.put("area", area);
        params.put("buyNum", "1");


        HttpManager.post("addGroupProductTocart", params, addGroupProducToCartListener);
    }

    /**
     * productAndNum goes out as productIdAndSkuNo and checkState as chooseState. t is taken from
     * TimeUtils.timestamp() on each call, so two otherwise equal requests still differ in that
     * field.
     */
    public static void changeChoose(String productAndNum, String checkState, HttpCallback updateItemCallBack) {

        Map<String, Object> params = new HashMap<>();
        params.put("productIdAndSkuNo", productAndNum);
        params.put("chooseState", checkState);
        params.put("t", TimeUtils.timestamp());

        HttpManager.post("changeChoose", params, updateItemCallBack);
    }

    /**
     * The order of puts sets precedence. Entries from store replace productAndAttrIds and
     * platCouponId if they share a key, while silveryBeanCheck and goldenBeanEnable are put last
     * and override the store map. An empty or null store map, as judged by StringUtils.isEmptyMap,
     * adds nothing.
     */
    public static void toOrderConfirm(String mPlatCouponId, String jbSpareSkunoStr, String mKjCouponVal, String mMKGoldCoint, HashMap<String, String> store, HttpCallback toorderConfigListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("productAndAttrIds", jbSpareSkunoStr);
        params.put("platCouponId", mPlatCouponId);
        if (!StringUtils.isEmptyMap(store)) {
            params.putAll(store);
        }
        params.put("silveryBeanCheck", mKjCouponVal);
        params.put("goldenBeanEnable", mMKGoldCoint);
        HttpManager.post("toOrderConfirm", params, toorderConfigListener);
    }

    /**
     * 加入福利积分接口
     *
     * @param orderId
     * @param componentCode
     * @param callback
     */
    public static void addBuyPoints(String orderId, String componentCode, HttpCallback callback) {
        // Both ids are sent without checks.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("componentCode", componentCode);
        HttpManager.post("addBuyPoints", params, callback);
    }

    /**
     * 购物车再次购物,购买单品
     *
     * @param promotionUuid
     * @param productUuid
     * @param skuNo
     * @param productBuyNum
     * @param store
     * @param attrIdListener
     */
    public static void fastbuy(String promotionUuid, String productUuid, String skuNo, String productBuyNum, HashMap<String, String> store,
                               HttpCallback attrIdListener) {
        // Puts productUuid first and adds skuNo, number and activityUuid only when non-empty. The
        // store map is merged last, so its keys win over any of these. Example: a store map
        // holding number replaces productBuyNum.
        Map<String, Object> params = new HashMap<>();
        //主产品uuid
        params.put("productUuid", productUuid);

        if (!StringUtils.isEmpty(skuNo)) {//如果Skuid不为空
            params.put("skuNo", skuNo);
        }
        if (!StringUtils.isEmpty(productBuyNum)) {//如果产品的购买数量不为空
            params.put("number", productBuyNum);
        }
        if (!StringUtils.isEmpty(promotionUuid)) {//如果活动的主键值不为空
            params.put("activityUuid", promotionUuid);
        }
        if (!StringUtils.isEmptyMap(store)) {//购物车标记
            params.putAll(store);
        }
        HttpManager.post("fastbuy", params, attrIdListener);
    }


    /**
     * 快速购物
     *
     * @param platCouponId
     * @param promotionUuid
     * @param productId
     * @param skuNo
     * @param productBuyNum
     * @param customerUuId
     * @param specialCodeOfPro
     * @param rulestringcode
     * @param mPromotionId
     * @param _mCouponId
     * @param proType
     */
    public static void fastBuy(String platCouponId, String promotionUuid, String productId, String skuNo,
                               String productBuyNum, String customerUuId, String specialCodeOfPro, String rulestringcode,
                               String mPromotionId, String _mCouponId, String proType, String couponUuid,
                               String vCardUuid, String mKjCouponVal, String mMKGoldCoint, String productBuyRecomSkuNo,
                               HttpCallback orderConfirmTast) {

        // Posts to the same fastbuy operation as the shorter fastbuy, with a fuller set of fields.
        // customerUuId goes to customerType, specialCodeOfPro to specialType, rulestringcode to
        // productPromotion, mPromotionId to chooseId, _mCouponId to couponId and couponUuid to
        // promotionUuid. Only activityUuid, skuNo and number are left out when empty.
        Map<String, Object> params = new HashMap<String, Object>();
        if (!StringUtils.isEmpty(promotionUuid)) {
            params.put("activityUuid", promotionUuid);
        }

        params.put("productUuid", productId);

        if (!StringUtils.isEmpty(skuNo)) {
            params.put("skuNo", skuNo);
        }
        if (!StringUtils.isEmpty(productBuyNum)) {
            params.put("number", productBuyNum);
        }
        params.put("customerType", customerUuId);
        params.put("specialType", specialCodeOfPro);
        params.put("productPromotion", rulestringcode);
        params.put("chooseId", mPromotionId);
        params.put("couponId", _mCouponId);
        params.put("platCouponId", platCouponId);
        params.put("productType", proType);

        params.put("promotionUuid", couponUuid);

        params.put("vcardUuid", vCardUuid);
        params.put("silveryBeanCheck", mKjCouponVal);
        params.put("goldenBeanEnable", mMKGoldCoint);
        params.put("recomSkuNo", productBuyRecomSkuNo);

        HttpManager.post("fastbuy", params, orderConfirmTast);
    }

    /**
     * 参团
     *
     * @param productUuid
     * @param skuNo
     * @param physicalUuid
     * @param number
     * @param customerType
     * @param orderAssembleUuid
     * @param proType
     * @param specialType
     * @param rulestringcode
     * @param couponId
     * @param promotionUuid
     * @param chooseId
     * @param vCardUuid
     * @param mKjCouponVal
     * @param mMKGoldCoint
     */
    public static void assembleBuy(String productUuid, String skuNo, String physicalUuid,
                                   String number, String customerType, String orderAssembleUuid,
                                   String proType, String specialType, String rulestringcode,
                                   String couponId, String promotionUuid, String chooseId, String vCardUuid,
                                   String mKjCouponVal, String mMKGoldCoint, CommonCallback<CommitOrderModelResponse> listener) {
        // The group id comes from physicalUuid as assembleUuid, and orderAssembleUuid is sent only
        // when non-empty. The key mapping otherwise matches fastBuy without platCouponId and
        // recomSkuNo. The result is delivered through a CommonCallback typed to
        // CommitOrderModelResponse.
        Map<String, Object> params = new HashMap<String, Object>();
        if (!StringUtils.isEmpty(physicalUuid)) {
            params.put("assembleUuid", physicalUuid);
        }
        params.put("productUuid", productUuid);

        if (!StringUtils.isEmpty(skuNo)) {
            params.put("skuNo", skuNo);
        }
        if (!StringUtils.isEmpty(number)) {
            params.put("number", number);
        }
        if (!TextUtils.isEmpty(orderAssembleUuid)) {
            params.put("orderAssembleUuid", orderAssembleUuid);
        }
        params.put("customerType", customerType);
        params.put("specialType", specialType);
        params.put("productPromotion", rulestringcode);
        params.put("chooseId", chooseId);
        params.put("couponId", couponId);
        params.put("productType", proType);

        params.put("promotionUuid", promotionUuid);

        params.put("vcardUuid", vCardUuid);
        params.put("silveryBeanCheck", mKjCouponVal);
        params.put("goldenBeanEnable", mMKGoldCoint);

        HttpManager.post("assembleBuy", params, listener);
    }

    /**
     * 参团
     */
    public static void assembleBuy(String productUuid, String skuNo, String physicalUuid,
                                   String number, String assembleCusType, String orderNo,
                                   HashMap<String, String> _mStoreMap, HttpCallback listener) {
        // Shorter form of assembleBuy for the same operation. The store map is merged before
        // assembleCusType and orderAssembleUuid, so those two override store entries when they are
        // present, while productUuid, skuNo, number and assembleUuid can be overridden by the map.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("productUuid", productUuid);
        if (!StringUtils.isEmpty(skuNo)) {
            params.put("skuNo", skuNo);
        }
        if (!StringUtils.isEmpty(number)) {
            params.put("number", number);
        }
        if (!StringUtils.isEmpty(physicalUuid)) {
            params.put("assembleUuid", physicalUuid);
        }
        if (!StringUtils.isEmptyMap(_mStoreMap)) {
            params.putAll(_mStoreMap);
        }

        if (!TextUtils.isEmpty(assembleCusType)) {
            params.put("assembleCusType", assembleCusType);

        }
        if (!TextUtils.isEmpty(orderNo)) {
            params.put("orderAssembleUuid", orderNo);
        }

        HttpManager.post("assembleBuy", params, listener);
    }

    /**
     * 购物车下单
     */
    public static void saveOrder(String customerId, List<String> couponSendNumbers, String vCardRealNum,
                                 String vCardCode, String areaID,
                                 CartManagerModel[] payStoreNos,
                                 String mKjCouponVal, String mMKGoldCoint, HttpCallback callback) throws JSONException {

        // Builds one JSON object per CartManagerModel and one nested object per detail line, then
        // sends the array as the string cartManagerList with cartType CART. Each element of
        // payStoreNos and its detail list must be non-null, since getStoreUuid and
        // getCartManagerDetailList are called before any null check. Empty fields become "" so
        // every object carries the full key set.
        JSONArray storeJsonArr = new JSONArray();

        for (int i = 0; i < payStoreNos.length; i++) {
            JSONObject storeObject = new JSONObject();
            CartManagerModel chooseProInfo = payStoreNos[i];
            // Example: store S1 with productType 0 is sent as S1_0, and getValidVirtualCard splits
            // that form back to S1. An empty store id is sent as "" without the suffix.
            if (chooseProInfo.getStoreUuid() != null && chooseProInfo.getStoreUuid().length() > 0) {// 店铺主键ID
                // 店铺主键后拼接产品类型
                storeObject.put("storeUuid", chooseProInfo.getStoreUuid() + "_" + chooseProInfo.getProductType());
            } else {
                storeObject.put("storeUuid", "");
            }
            if (chooseProInfo.getStoreNote() != null && chooseProInfo.getStoreNote().length() > 0) {// 店铺留言
                storeObject.put("storeNote", chooseProInfo.getStoreNote());
            } else {
                storeObject.put("storeNote", "");
            }
            if (chooseProInfo != null && chooseProInfo.getCustomerAddInvoiceId() != null && chooseProInfo.getCustomerAddInvoiceId().length() > 0) {// 客户发票表ID
                storeObject.put("customerAddInvoiceId", chooseProInfo.getCustomerAddInvoiceId());
            } else {
                storeObject.put("customerAddInvoiceId", "");
            }
            if (chooseProInfo != null && chooseProInfo.getInvoiceIdentification() != null && chooseProInfo.getInvoiceIdentification().length() > 0) {// 客户选择的主键标记
                storeObject.put("identifyCode", chooseProInfo.getInvoiceIdentification());
            } else {
                storeObject.put("identifyCode", "");
            }
            if (chooseProInfo != null && chooseProInfo.getInvoiceContentc() != null && chooseProInfo.getInvoiceContentc().length() > 0) {// 发票内容或者是备注
                storeObject.put("invoiceContentc", chooseProInfo.getInvoiceContentc());
            } else {
                storeObject.put("invoiceContentc", "");
            }
            if (chooseProInfo != null && chooseProInfo.getInvoiceTitlec() != null && chooseProInfo.getInvoiceTitlec().length() > 0) {// 发票标题
                storeObject.put("invoiceTitlec", chooseProInfo.getInvoiceTitlec());
            } else {
                storeObject.put("invoiceTitlec", "");
            }
            if (chooseProInfo != null && chooseProInfo.getInvoiceCatec() != null && chooseProInfo.getInvoiceCatec().length() > 0) {// 发票类目
                storeObject.put("invoiceCatec", chooseProInfo.getInvoiceCatec());
            } else {
                storeObject.put("invoiceCatec", "");
            }
            if (chooseProInfo != null && chooseProInfo.getInvoiceTypec() != null && chooseProInfo.getInvoiceTypec().length() > 0) {// 发票类型
                storeObject.put("invoiceTypec", chooseProInfo.getInvoiceTypec());
            } else {
                storeObject.put("invoiceTypec", "");
            }
            if (chooseProInfo != null && chooseProInfo.getInvoiceEmailc() != null && chooseProInfo.getInvoiceEmailc().length() > 0) {// 发票邮箱
                storeObject.put("invoiceEmailc", chooseProInfo.getInvoiceEmailc());
            } else {
                storeObject.put("invoiceEmailc", "");
            }
            if (chooseProInfo != null && chooseProInfo.getServiceTime() != null && chooseProInfo.getServiceTime().length() > 0) {
                storeObject.put("serviceTime", chooseProInfo.getServiceTime());
            } else {
                storeObject.put("serviceTime", "");
            }
            if (chooseProInfo != null && chooseProInfo.getServiceDate() != null && chooseProInfo.getServiceDate().length() > 0) {
                storeObject.put("serviceDate", chooseProInfo.getServiceDate());
            } else {
                storeObject.put("serviceDate", "");
            }
            if (chooseProInfo != null && chooseProInfo.getArea() != null && chooseProInfo.getArea().length() > 0) {
                storeObject.put("area", chooseProInfo.getArea());
            } else {
                storeObject.put("area", "");
            }


            if (chooseProInfo != null && chooseProInfo.getProductType() != null && chooseProInfo.getProductType().length() > 0) {
                storeObject.put("productType", chooseProInfo.getProductType());
            } else {
                storeObject.put("productType", "");
            }
            // When a virtual card number is given, payMoney for store i comes from
            // couponSendNumbers.get(i), so that list needs at least as many entries as
            // payStoreNos. Without a card, the model's own payMoney is parsed as a double.
            if (StringUtils.isEmpty(vCardRealNum)) {// 虚拟卡号为空
                if (chooseProInfo != null && chooseProInfo.getPayMoney() != null && chooseProInfo.getPayMoney().length() > 0) {
                    // Money fields are parsed with Double.valueOf, which throws
                    // NumberFormatException for non-numeric text. That exception is not a
                    // JSONException and reaches the caller unchanged.
                    storeObject.put("payMoney", Double.valueOf(chooseProInfo.getPayMoney()));
                } else {
                    storeObject.put("payMoney", "");
                }
            } else {
                storeObject.put("payMoney", couponSendNumbers.get(i));
            }

            if (chooseProInfo != null && chooseProInfo.getTotalMoney() != null && chooseProInfo.getTotalMoney().length() > 0) {
                storeObject.put("totalMoney", Double.valueOf(chooseProInfo.getTotalMoney()));
            } else {
                storeObject.put("totalMoney", "");
            }
            if (chooseProInfo != null && chooseProInfo.getStoreTotalMoney() != null && chooseProInfo.getStoreTotalMoney().length() > 0) {
                storeObject.put("storeTotalMoney", Double.valueOf(chooseProInfo.getStoreTotalMoney()));
            } else {
                storeObject.put("storeTotalMoney", "");
            }

            if (chooseProInfo != null && chooseProInfo.getNowCouponDetailUuid() != null && chooseProInfo.getNowCouponDetailUuid().length() > 0) {
                storeObject.put("nowCouponDetailUuid", chooseProInfo.getNowCouponDetailUuid());
            } else {
                storeObject.put("nowCouponDetailUuid", "");
            }
            if (chooseProInfo != null && chooseProInfo.getNowPromotionUuid() != null && chooseProInfo.getNowPromotionUuid().length() > 0) {
                storeObject.put("nowPromotionUuid", chooseProInfo.getNowPromotionUuid());
            } else {
                storeObject.put("nowPromotionUuid", "");
            }



            if (chooseProInfo != null && chooseProInfo.getAffix() != null && chooseProInfo.getAffix().length() > 0) {
                storeObject.put("affix", Double.valueOf(chooseProInfo.getAffix()));
            } else {
                storeObject.put("affix", "");
            }
            if (!StringUtils.isEmpty(vCardRealNum)) {
                storeObject.put("virtualCardUuid", vCardRealNum);
            } else {
                storeObject.put("virtualCardUuid", "");
            }

            JSONArray storeArr = new JSONArray();
            // Detail rows go into their own array per store. buyNum is put as returned, with no
            // emptiness check, and only a null row makes it "".
            for (int ss = 0; ss < chooseProInfo.getCartManagerDetailList().length; ss++) {
                JSONObject proObject = new JSONObject();
                CartManagerDetailModel payStoreNo = chooseProInfo.getCartManagerDetailList()[ss];
                if (payStoreNo != null && payStoreNo.getUuid() != null && payStoreNo.getUuid().length() > 0) {
                    proObject.put("uuid", payStoreNo.getUuid());
                } else {
                    proObject.put("uuid", "");
                }
                if (payStoreNo != null && payStoreNo.getSkuNo() != null && payStoreNo.getSkuNo().length() > 0) {
                    proObject.put("skuNo", payStoreNo.getSkuNo());
                } else {
                    proObject.put("skuNo", "");
                }
                if (payStoreNo != null) {
                    proObject.put("buyNum", payStoreNo.getBuyNum());
                } else {
                    proObject.put("buyNum", "");
                }
                if (payStoreNo != null && payStoreNo.getNowPrice() != null && payStoreNo.getNowPrice().length() > 0) {
                    proObject.put("nowPrice", Double.valueOf(payStoreNo.getNowPrice()));
                } else {
                    proObject.put("nowPrice", "");
                }
                if (payStoreNo != null && payStoreNo.getServiceTime() != null && payStoreNo.getServiceTime().length() > 0) {
                    proObject.put("serviceTime", payStoreNo.getServiceTime());
                } else {
                    proObject.put("serviceTime", "");
                }
                if (payStoreNo != null && payStoreNo.getServiceDate() != null && payStoreNo.getServiceDate().length() > 0) {
                    proObject.put("serviceDate", payStoreNo.getServiceDate());
                } else {
                    proObject.put("serviceDate", "");
                }
                if (payStoreNo != null && payStoreNo.getArea() != null && payStoreNo.getArea().length() > 0) {
                    proObject.put("area", payStoreNo.getArea());
                } else {
                    proObject.put("area", "");
                }
                if (payStoreNo != null && payStoreNo.getType() != null && payStoreNo.getType().length() > 0) {
                    proObject.put("type", payStoreNo.getType());
                } else {
                    proObject.put("type", "");
                }
                if (payStoreNo != null && payStoreNo.getNowPromotionUuid() != null && payStoreNo.getNowPromotionUuid().length() > 0) {
                    proObject.put("nowPromotionUuid", payStoreNo.getNowPromotionUuid());
                } else {
                    proObject.put("nowPromotionUuid", "");
                }

                storeArr.put(proObject);
            }
            storeObject.put("cartManagerDetailList", storeArr);
            storeJsonArr.put(storeObject);
        }
        // The top level mixes fixed and caller values: cartType is always CART, customerId is sent
        // as serviceOrderMan and areaID as chooseAreaId.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("cartType", "CART");
        params.put("chooseAreaId", areaID);
        params.put("serviceOrderMan", customerId);// 客户id
        params.put("cartManagerList", storeJsonArr.toString());
        params.put("silveryBeanCheck", mKjCouponVal);// 可券抵
        params.put("goldenBeanEnable", mMKGoldCoint);// 金豆抵

        HttpManager.post("saveOrder", params, callback);
    }

    /**
     * 快速购物下单
     *
     * @param platCouponId
     * @param cusuuid            客户id
     * @param couponSendNumbers  使用虚拟卡时各店铺的支付金额
     * @param storeUuid
     * @param vCardRealNum       虚拟卡号
     * @param mNetList           已上传图片的 key
     * @param payStoreNos
     * @param mKjCouponVal       可券抵
     * @param mMKGoldCoint       金豆抵
     * @param isNeedInstall      是否需要安装
     * @param recomSkuNo
     */
    public static void saveOrderForFastBuy(String platCouponId, String cusuuid, List<String> couponSendNumbers,
                                           String storeUuid, String vCardRealNum, String productPromotion, String machineTypeCode,
                                           String brand, String buyPrice, String machineSize, String identityNum,
                                           String storePromotionUuid, String activityUuid, String number, String skuNo,
                                           String productType, String specialType, String linkMan, String linkManAddress,
                                           String linkMobile, String machineType, String machineNo, ArrayList<String> mNetList,
                                           String machineBuyDate, String producedDate, String serviceDate, String serviceTime,
                                           String area, String fastBuyFlag, String chooseAreaId, CartManagerModel[] payStoreNos,
                                           String mKjCouponVal, String mMKGoldCoint, String isNeedInstall,
                                           String recomSkuNo,
                                           HttpCallback buyNowProCallback) throws JSONException {

        // Builds the same per-store JSON as saveOrder, with extra invoice registration fields,
        // suitType, nowCouponId and recomSkuNo, but without suffixing storeUuid with the product
        // type. The outer request adds machine, contact, date and image-key fields and sets
        // cartType FASTBUY. The same non-null and numeric rules apply to models and money text.
        JSONArray storeJsonArr = new JSONArray();
        for (int i = 0; i < payStoreNos.length; i++) {
            JSONObject storeObject = new JSONObject();
            CartManagerModel chooseProInfo = payStoreNos[i];
            if (chooseProInfo.getStoreUuid() != null && chooseProInfo.getStoreUuid().length() > 0) {// 店铺主键ID
                storeObject.put("storeUuid", chooseProInfo.getStoreUuid());
            } else {
                storeObject.put("storeUuid", "");
            }
            if (chooseProInfo.getRegisterAddress() != null && chooseProInfo.getRegisterAddress().length() > 0) {// 地址

                storeObject.put("registerAddress", chooseProInfo.getRegisterAddress());
            } else {
                storeObject.put("registerAddress", "");

            }
            // identifyCode is written twice. The later put from getInvoiceIdentification, or ""
            // when that is empty, replaces this value, so only the later one is sent.
            if (chooseProInfo.getIdentifyCode() != null && chooseProInfo.getIdentifyCode().length() > 0) {

                storeObject.put("identifyCode", chooseProInfo.getIdentifyCode());
            } else {
                storeObject.put("identifyCode", "");

            }
            // 电话号码
            if (chooseProInfo.getRegisterMobile() != null && chooseProInfo.getRegisterMobile().length() > 0) {

                storeObject.put("registerMobile", chooseProInfo.getRegisterMobile());
            } else {
                storeObject.put("registerMobile", "");

            }
            // 开户账号
            if (chooseProInfo.getBankAccount() != null && chooseProInfo.getBankAccount().length() > 0) {

                storeObject.put("bankAccount", chooseProInfo.getBankAccount());
            } else {
                storeObject.put("bankAccount", "");

            }
            if (chooseProInfo.getBank() != null && chooseProInfo.getBank().length() > 0) {

                storeObject.put("bank", chooseProInfo.getBank());
            } else {
                storeObject.put("bank", "");

            }
            if (chooseProInfo.getStoreNote() != null && chooseProInfo.getStoreNote().length() > 0) {// 店铺留言

                storeObject.put("storeNote", chooseProInfo.getStoreNote());
            } else {
                storeObject.put("storeNote", "");

            }
            if (chooseProInfo != null && chooseProInfo.getCustomerAddInvoiceId() != null && chooseProInfo.getCustomerAddInvoiceId().length() > 0) {// 客户发票主键uuid

                storeObject.put("customerAddInvoiceId", chooseProInfo.getCustomerAddInvoiceId());
            } else {
                storeObject.put("customerAddInvoiceId", "");

            }

            if (chooseProInfo != null && chooseProInfo.getInvoiceContentc() != null && chooseProInfo.getInvoiceContentc().length() > 0) {// 发票内容或者是备注

                storeObject.put("invoiceContentc", chooseProInfo.getInvoiceContentc());
            } else {
                storeObject.put("invoiceContentc", "");

            }
            if (chooseProInfo != null && chooseProInfo.getInvoiceCatec() != null && chooseProInfo.getInvoiceCatec().length() > 0) {// 发票类目

                storeObject.put("invoiceCatec", chooseProInfo.getInvoiceCatec());
            } else {
                storeObject.put("invoiceCatec", "");
            }
            if (chooseProInfo != null && chooseProInfo.getInvoiceTitlec() != null && chooseProInfo.getInvoiceTitlec().length() > 0) {// 发票标题

                storeObject.put("invoiceTitlec", chooseProInfo.getInvoiceTitlec());
            } else {
                storeObject.put("invoiceTitlec", "");
            }
            if (chooseProInfo != null && chooseProInfo.getInvoiceTypec() != null && chooseProInfo.getInvoiceTypec().length() > 0) {// 发票类型

                storeObject.put("invoiceTypec", chooseProInfo.getInvoiceTypec());
            } else {
                storeObject.put("invoiceTypec", "");
            }
            if (chooseProInfo != null && chooseProInfo.getInvoiceEmailc() != null && chooseProInfo.getInvoiceEmailc().length() > 0) {// 发票邮箱
                storeObject.put("invoiceEmailc", chooseProInfo.getInvoiceEmailc());
            } else {
                storeObject.put("invoiceEmailc", "");
            }
            if (chooseProInfo != null && chooseProInfo.getInvoiceIdentification() != null && chooseProInfo.getInvoiceIdentification().length() > 0) {// 客户选择的主键标记
                storeObject.put("identifyCode", chooseProInfo.getInvoiceIdentification());
            } else {
                storeObject.put("identifyCode", "");
            }

            if (chooseProInfo != null && chooseProInfo.getServiceTime() != null && chooseProInfo.getServiceTime().length() > 0) {
                storeObject.put("serviceTime", chooseProInfo.getServiceTime());
            } else {
                storeObject.put("serviceTime", "");
            }
            if (chooseProInfo != null && chooseProInfo.getServiceDate() != null && chooseProInfo.getServiceDate().length() > 0) {

                storeObject.put("serviceDate", chooseProInfo.getServiceDate());
            } else {

                storeObject.put("serviceDate", "");
            }
            if (chooseProInfo != null && chooseProInfo.getArea() != null && chooseProInfo.getArea().length() > 0) {

                storeObject.put("area", chooseProInfo.getArea());
            } else {

                storeObject.put("area", "");
            }

            if (chooseProInfo != null && chooseProInfo.getSuitType() != null && chooseProInfo.getSuitType().length() > 0) {// 是否是套餐

                storeObject.put("suitType", chooseProInfo.getSuitType());
            } else {

                storeObject.put("suitType", "");
            }
            if (chooseProInfo != null && chooseProInfo.getProductType() != null && chooseProInfo.getProductType().length() > 0) {// 是不是服务产品

                storeObject.put("productType", chooseProInfo.getProductType());
            } else {

                storeObject.put("productType", "");
            }
            if (StringUtils.isEmpty(vCardRealNum)) {// 虚拟卡号为空
                if (chooseProInfo != null && chooseProInfo.getPayMoney() != null && chooseProInfo.getPayMoney().length() > 0) {

                    storeObject.put("payMoney", Double.valueOf(chooseProInfo.getPayMoney()));
                } else {

                    storeObject.put("payMoney", "");
                }
            } else {
                storeObject.put("payMoney", couponSendNumbers.get(i));
            }

            if (chooseProInfo != null && chooseProInfo.getTotalMoney() != null && chooseProInfo.getTotalMoney().length() > 0) {

                storeObject.put("totalMoney", Double.valueOf(chooseProInfo.getTotalMoney()));
            } else {

                storeObject.put("totalMoney", "");
            }

            if (!StringUtils.isEmpty(vCardRealNum)) {
                storeObject.put("virtualCardUuid", vCardRealNum);
            } else {

                storeObject.put("virtualCardUuid", "");
            }

            // This later put replaces the storeUuid taken from the model. Every store object
            // therefore carries the storeUuid argument, or "" when that argument is empty.
            if (!StringUtils.isEmpty(storeUuid)) {
                storeObject.put("storeUuid", storeUuid);
            } else {
                storeObject.put("storeUuid", "");
            }
            if (chooseProInfo != null && chooseProInfo.getNowCouponId() != null && chooseProInfo.getNowCouponId().length() > 0) {

                storeObject.put("nowCouponId", chooseProInfo.getNowCouponId());
            } else {

                storeObject.put("nowCouponId", "");
            }
            if (chooseProInfo != null && chooseProInfo.getNowCouponDetailUuid() != null && chooseProInfo.getNowCouponDetailUuid().length() > 0) {

                storeObject.put("nowCouponDetailUuid", chooseProInfo.getNowCouponDetailUuid());
            } else {

                storeObject.put("nowCouponDetailUuid", "");
            }
            if (chooseProInfo != null && chooseProInfo.getNowPromotionUuid() != null && chooseProInfo.getNowPromotionUuid().length() > 0) {

                storeObject.put("nowPromotionUuid", chooseProInfo.getNowPromotionUuid());
            } else {

                storeObject.put("nowPromotionUuid", "");
            }
            if (chooseProInfo != null && chooseProInfo.getAffix() != null && chooseProInfo.getAffix().length() > 0) {

                storeObject.put("affix", Double.valueOf(chooseProInfo.getAffix()));
            } else {

                storeObject.put("affix", "");
            }
            if (chooseProInfo != null && !StringUtils.isEmpty(chooseProInfo.getRecomSkuNo())) {

                storeObject.put("recomSkuNo", chooseProInfo.getRecomSkuNo());
            } else {

                storeObject.put("recomSkuNo", "");
            }
            JSONArray storeArr = new JSONArray();
            for (int ss = 0; ss < chooseProInfo.getCartManagerDetailList().length; ss++) {
                JSONObject proObject = new JSONObject();
                CartManagerDetailModel payStoreNo = chooseProInfo.getCartManagerDetailList()[ss];
                if (payStoreNo != null && payStoreNo.getUuid() != null && payStoreNo.getUuid().length() > 0) {

                    proObject.put("uuid", payStoreNo.getUuid());
                } else {

                    proObject.put("uuid", "");
                }
                if (payStoreNo != null && payStoreNo.getSkuNo() != null && payStoreNo.getSkuNo().length() > 0) {

                    proObject.put("skuNo", payStoreNo.getSkuNo());
                } else {

                    proObject.put("skuNo", "");
                }

                if (payStoreNo != null) {

                    proObject.put("buyNum", payStoreNo.getBuyNum());
                } else {

                    proObject.put("buyNum", "");
                }
                if (payStoreNo != null && payStoreNo.getNowPrice() != null && payStoreNo.getNowPrice().length() > 0) {

                    proObject.put("nowPrice", Double.valueOf(payStoreNo.getNowPrice()));
                } else {

                    proObject.put("nowPrice", "");
                }
                if (payStoreNo != null && payStoreNo.getServiceTime() != null && payStoreNo.getServiceTime().length() > 0) {

                    proObject.put("serviceTime", payStoreNo.getServiceTime());
                } else {

                    proObject.put("serviceTime", "");
                }
                if (payStoreNo != null && payStoreNo.getServiceDate() != null && payStoreNo.getServiceDate().length() > 0) {

                    proObject.put("serviceDate", payStoreNo.getServiceDate());
                } else {

                    proObject.put("serviceDate", "");
                }
                if (payStoreNo != null && payStoreNo.getArea() != null && payStoreNo.getArea().length() > 0) {

                    proObject.put("area", payStoreNo.getArea());
                } else {

                    proObject.put("area", "");
                }
                if (payStoreNo != null && payStoreNo.getType() != null && payStoreNo.getType().length() > 0) {

                    proObject.put("type", payStoreNo.getType());
                } else {

                    proObject.put("type", "");
                }
                storeArr.put(proObject);
            }
            storeObject.put("cartManagerDetailList", storeArr);

            storeJsonArr.put(storeObject);
        }

        HashMap<String, Object> request = new HashMap<String, Object>();
        request.put("number", number);
        request.put("activityUuid", activityUuid);
        request.put("productPromotion", productPromotion);
        request.put("storePromotionUuid", storePromotionUuid);
        request.put("skuNo", skuNo);
        request.put("vCardUuid", vCardRealNum);
        request.put("productType", productType);
        request.put("specialType", specialType);
        request.put("linkMan", linkMan);
        request.put("linkManAddress", linkManAddress);
        request.put("linkMobile", linkMobile);

        request.put("buyPrice", buyPrice);
        request.put("machineSize", machineSize);
        request.put("identityNum", identityNum);
        request.put("machineType", machineType);
        request.put("brand", brand);
        request.put("machineTypeCode", machineTypeCode);
        request.put("machineNo", machineNo);

        // mNetList is read by position. Exactly three entries map to machine type, identity and
        // user image keys. Any other non-empty size maps four entries to invoice, machine type,
        // identity and user keys, so that form needs at least four. Empty entries are sent as "".
        if (null != mNetList && mNetList.size() > 0) {
            if (mNetList.size() == 3) {
                request.put("mochineTypeImgKey", StringUtils.isEmpty(mNetList.get(0)) ? "" : mNetList.get(0));
                request.put("identityNumImgKey", StringUtils.isEmpty(mNetList.get(1)) ? "" : mNetList.get(1));
                request.put("userImageKey", StringUtils.isEmpty(mNetList.get(2)) ? "" : mNetList.get(2));
            } else {
                request.put("invoiceImageKey", StringUtils.isEmpty(mNetList.get(0)) ? "" : mNetList.get(0));
                request.put("mochineTypeImgKey", StringUtils.isEmpty(mNetList.get(1)) ? "" : mNetList.get(1));
                request.put("identityNumImgKey", StringUtils.isEmpty(mNetList.get(2)) ? "" : mNetList.get(2));
                request.put("userImageKey", StringUtils.isEmpty(mNetList.get(3)) ? "" : mNetList.get(3));
            }

        }
        request.put("machineBuyDate", machineBuyDate);// 购买日期
        request.put("producedDate", producedDate);
        request.put("serviceDate", serviceDate);
        request.put("serviceTime", serviceTime);
        request.put("serviceOrderMan", cusuuid);
        request.put("area", area);
        request.put("fastBuyFlag", fastBuyFlag);
        request.put("chooseAreaId", chooseAreaId);
        request.put("cartType", "FASTBUY");
        request.put("cartManagerList", storeJsonArr.toString());
        request.put("silveryBeanCheck", mKjCouponVal);
        request.put("nowPlatCouponId", platCouponId);
        request.put("goldenBeanEnable", mMKGoldCoint);
        // needInstallFlag is sent only when isNeedInstall is non-empty. recomSkuNo below is always
        // put.
        if (!StringUtils.isEmpty(isNeedInstall)) {
            request.put("needInstallFlag", isNeedInstall);
        }
        request.put("recomSkuNo", recomSkuNo);

        HttpManager.post("saveOrderForFastBuy", request, buyNowProCallback);

    }

    /**
     * 参团订单提交
     *
     * @param cusuuid            客户id
     * @param couponSendNumbers  使用虚拟卡时各店铺的支付金额
     * @param storeUuid
     * @param vCardRealNum       虚拟卡号
     * @param mNetList           已上传图片的 key
     * @param payStoreNos
     * @param assembleUuid
     * @param mOrderAssembleUuid
     * @param mKjCouponVal       可券抵
     */
    public static void saveOrderForAssemble(String cusuuid, List<String> couponSendNumbers, String storeUuid,
                                            String vCardRealNum, String productPromotion, String machineTypeCode,
                                            String brand, String buyPrice, String identityNum, String storePromotionUuid,
                                            String activityUuid, String number, String skuNo, String productType,
                                            String linkMan, String linkManAddress, String linkMobile, String machineType,
                                            String machineNo, ArrayList<String> mNetList,
                                            String machineBuyDate, String producedDate, String serviceDate, String serviceTime,
                                            String area, String fastBuyFlag, String chooseAreaId, CartManagerModel[] payStoreNos,
                                            String assembleUuid, String mOrderAssembleUuid, String mKjCouponVal,
                                            HttpCallback buyNowProCallback) throws JSONException {

        // Same per-store layout as saveOrderForFastBuy without the invoice registration fields and
        // recomSkuNo. The request adds assembleUuid and orderAssembleUuid, uses cartType FASTBUY,
        // and goes to saveOrderForAssemble. Money text must be numeric, and couponSendNumbers must
        // cover every store when a card is used.
        JSONArray storeJsonArr = new JSONArray();
        for (int i = 0; i < payStoreNos.length; i++) {
            JSONObject storeObject = new JSONObject();
            CartManagerModel chooseProInfo = payStoreNos[i];
            if (chooseProInfo.getStoreUuid() != null && chooseProInfo.getStoreUuid().length() > 0) {// 店铺主键ID
                storeObject.put("storeUuid", chooseProInfo.getStoreUuid());
            } else {
                storeObject.put("storeUuid", "");
            }

            if (chooseProInfo.getStoreNote() != null && chooseProInfo.getStoreNote().length() > 0) {// 店铺留言
                storeObject.put("storeNote", chooseProInfo.getStoreNote());
            } else {
                storeObject.put("storeNote", "");
            }
            if (chooseProInfo != null && chooseProInfo.getCustomerAddInvoiceId() != null && chooseProInfo.getCustomerAddInvoiceId().length() > 0) {// 客户发票主键uuid
                storeObject.put("customerAddInvoiceId", chooseProInfo.getCustomerAddInvoiceId());
            } else {
                storeObject.put("customerAddInvoiceId", "");
            }

            if (chooseProInfo != null && chooseProInfo.getInvoiceContentc() != null
                    && chooseProInfo.getInvoiceContentc().length() > 0) {
                // 发票内容或者是备注
                storeObject.put("invoiceContentc", chooseProInfo.getInvoiceContentc());
            } else {
                storeObject.put("invoiceContentc", "");
            }
            if (chooseProInfo != null && chooseProInfo.getInvoiceCatec() != null && chooseProInfo.getInvoiceCatec().length() > 0) {// 发票类目
                storeObject.put("invoiceCatec", chooseProInfo.getInvoiceCatec());
            } else {
                storeObject.put("invoiceCatec", "");
            }
            if (chooseProInfo != null && chooseProInfo.getInvoiceTitlec() != null && chooseProInfo.getInvoiceTitlec().length() > 0) {// 发票标题
                storeObject.put("invoiceTitlec", chooseProInfo.getInvoiceTitlec());
            } else {
                storeObject.put("invoiceTitlec", "");
            }
            if (chooseProInfo != null && chooseProInfo.getInvoiceTypec() != null && chooseProInfo.getInvoiceTypec().length() > 0) {// 发票类型
                storeObject.put("invoiceTypec", chooseProInfo.getInvoiceTypec());
            } else {
                storeObject.put("invoiceTypec", "");
            }
            if (chooseProInfo != null && chooseProInfo.getInvoiceEmailc() != null && chooseProInfo.getInvoiceEmailc().length() > 0) {// 发票邮箱
                storeObject.put("invoiceEmailc", chooseProInfo.getInvoiceEmailc());
            } else {
                storeObject.put("invoiceEmailc", "");
            }


            if (chooseProInfo != null && chooseProInfo.getInvoiceIdentification() != null && chooseProInfo.getInvoiceIdentification().length() > 0) {// 客户选择的主键标记
                storeObject.put("identifyCode", chooseProInfo.getInvoiceIdentification());
            } else {
                storeObject.put("identifyCode", "");
            }

            if (chooseProInfo != null && chooseProInfo.getServiceTime() != null && chooseProInfo.getServiceTime().length() > 0) {
                storeObject.put("serviceTime", chooseProInfo.getServiceTime());
            } else {
                storeObject.put("serviceTime", "");
            }
            if (chooseProInfo != null && chooseProInfo.getServiceDate() != null && chooseProInfo.getServiceDate().length() > 0) {

                storeObject.put("serviceDate", chooseProInfo.getServiceDate());
            } else {

                storeObject.put("serviceDate", "");
            }
            if (chooseProInfo != null && chooseProInfo.getArea() != null && chooseProInfo.getArea().length() > 0) {

                storeObject.put("area", chooseProInfo.getArea());
            } else {

                storeObject.put("area", "");
            }

            if (chooseProInfo != null && chooseProInfo.getSuitType() != null && chooseProInfo.getSuitType().length() > 0) {// 是否是套餐

                storeObject.put("suitType", chooseProInfo.getSuitType());
            } else {

                storeObject.put("suitType", "");
            }
            if (chooseProInfo != null && chooseProInfo.getProductType() != null && chooseProInfo.getProductType().length() > 0) {// 是不是服务产品

                storeObject.put("productType", chooseProInfo.getProductType());
            } else {

                storeObject.put("productType", "");
            }
            if (StringUtils.isEmpty(vCardRealNum)) {// 虚拟卡号为空
                if (chooseProInfo != null && chooseProInfo.getPayMoney() != null && chooseProInfo.getPayMoney().length() > 0) {

                    storeObject.put("payMoney", Double.valueOf(chooseProInfo.getPayMoney()));
                } else {

                    storeObject.put("payMoney", "");
                }
            } else {
                storeObject.put("payMoney", couponSendNumbers.get(i));
            }

            if (chooseProInfo != null && chooseProInfo.getTotalMoney() != null && chooseProInfo.getTotalMoney().length() > 0) {

                storeObject.put("totalMoney", Double.valueOf(chooseProInfo.getTotalMoney()));
            } else {

                storeObject.put("totalMoney", "");
            }

            if (!StringUtils.isEmpty(vCardRealNum)) {
                storeObject.put("virtualCardUuid", vCardRealNum);
            } else {

                storeObject.put("virtualCardUuid", "");
            }

            // As in saveOrderForFastBuy, the storeUuid argument replaces the value read from the
            // model, or clears it to "" when empty.
            if (!StringUtils.isEmpty(storeUuid)) {
                storeObject.put("storeUuid", storeUuid);
            } else {
                storeObject.put("storeUuid", "");
            }
            if (chooseProInfo != null && chooseProInfo.getNowCouponId() != null && chooseProInfo.getNowCouponId().length() > 0) {

                storeObject.put("nowCouponId", chooseProInfo.getNowCouponId());
            } else {

                storeObject.put("nowCouponId", "");
            }
            if (chooseProInfo != null && chooseProInfo.getNowCouponDetailUuid() != null && chooseProInfo.getNowCouponDetailUuid().length() > 0) {

                storeObject.put("nowCouponDetailUuid", chooseProInfo.getNowCouponDetailUuid());
            } else {

                storeObject.put("nowCouponDetailUuid", "");
            }
            if (chooseProInfo != null && chooseProInfo.getNowPromotionUuid() != null && chooseProInfo.getNowPromotionUuid().length() > 0) {

                storeObject.put("nowPromotionUuid", chooseProInfo.getNowPromotionUuid());
            } else {

                storeObject.put("nowPromotionUuid", "");
            }
            if (chooseProInfo != null && chooseProInfo.getAffix() != null && chooseProInfo.getAffix().length() > 0) {

                storeObject.put("affix", Double.valueOf(chooseProInfo.getAffix()));
            } else {

                storeObject.put("affix", "");
            }

            JSONArray storeArr = new JSONArray();
            for (int ss = 0; ss < chooseProInfo.getCartManagerDetailList().length; ss++) {
                JSONObject proObject = new JSONObject();
                CartManagerDetailModel payStoreNo = chooseProInfo.getCartManagerDetailList()[ss];
                if (payStoreNo != null && payStoreNo.getUuid() != null && payStoreNo.getUuid().length() > 0) {

                    proObject.put("uuid", payStoreNo.getUuid());
                } else {

                    proObject.put("uuid", "");
                }
                if (payStoreNo != null && payStoreNo.getSkuNo() != null && payStoreNo.getSkuNo().length() > 0) {

                    proObject.put("skuNo", payStoreNo.getSkuNo());
                } else {

                    proObject.put("skuNo", "");
                }

                if (payStoreNo != null) {

                    proObject.put("buyNum", payStoreNo.getBuyNum());
                } else {

                    proObject.put("buyNum", "");
                }
                if (payStoreNo != null && payStoreNo.getNowPrice() != null && payStoreNo.getNowPrice().length() > 0) {

                    proObject.put("nowPrice", Double.valueOf(payStoreNo.getNowPrice()));
                } else {

                    proObject.put("nowPrice", "");
                }
                if (payStoreNo != null && payStoreNo.getServiceTime() != null && payStoreNo.getServiceTime().length() > 0) {

                    proObject.put("serviceTime", payStoreNo.getServiceTime());
                } else {

                    proObject.put("serviceTime", "");
                }
                if (payStoreNo != null && payStoreNo.getServiceDate() != null && payStoreNo.getServiceDate().length() > 0) {

                    proObject.put("serviceDate", payStoreNo.getServiceDate());
                } else {

                    proObject.put("serviceDate", "");
                }
                if (payStoreNo != null && payStoreNo.getArea() != null && payStoreNo.getArea().length() > 0) {

                    proObject.put("area", payStoreNo.getArea());
                } else {

                    proObject.put("area", "");
                }
                if (payStoreNo != null && payStoreNo.getType() != null && payStoreNo.getType().length() > 0) {

                    proObject.put("type", payStoreNo.getType());
                } else {

                    proObject.put("type", "");
                }
                storeArr.put(proObject);
            }
            storeObject.put("cartManagerDetailList", storeArr);

            storeJsonArr.put(storeObject);
        }

        HashMap<String, Object> request = new HashMap<String, Object>();
        request.put("number", number);
        request.put("activityUuid", activityUuid);
        request.put("productPromotion", productPromotion);
        request.put("storePromotionUuid", storePromotionUuid);
        request.put("skuNo", skuNo);
        request.put("vCardUuid", vCardRealNum);
        request.put("productType", productType);
        request.put("linkMan", linkMan);
        request.put("linkManAddress", linkManAddress);
        request.put("linkMobile", linkMobile);

        request.put("buyPrice", buyPrice);
        request.put("identityNum", identityNum);
        request.put("machineType", machineType);
        request.put("brand", brand);
        request.put("machineTypeCode", machineTypeCode);
        request.put("machineNo", machineNo);

        // A non-empty mNetList always supplies invoice and machine-type keys from positions 0 and
        // 1, so it needs at least two entries. identityNumImgKey comes from position 2 only when
        // there are exactly three entries; otherwise it is "".
        if (null != mNetList && mNetList.size() > 0) {

            request.put("invoiceImageKey", StringUtils.isEmpty(mNetList.get(0)) ? "" : mNetList.get(0));

            request.put("mochineTypeImgKey", StringUtils.isEmpty(mNetList.get(1)) ? "" : mNetList.get(1));
            if (mNetList.size() == 3) {
                request.put("identityNumImgKey", StringUtils.isEmpty(mNetList.get(2)) ? "" : mNetList.get(2));
            } else {
                request.put("identityNumImgKey", "");
            }

        }
        request.put("machineBuyDate", machineBuyDate);// 购买日期
        request.put("producedDate", producedDate);
        request.put("serviceDate", serviceDate);
        request.put("serviceTime", serviceTime);
        request.put("serviceOrderMan", cusuuid);
        request.put("area", area);
        request.put("fastBuyFlag", fastBuyFlag);
        request.put("chooseAreaId", chooseAreaId);
        request.put("cartType", "FASTBUY");
        request.put("cartManagerList", storeJsonArr.toString());
        request.put("assembleUuid", assembleUuid);
        request.put("orderAssembleUuid", mOrderAssembleUuid);
        request.put("silveryBeanCheck", mKjCouponVal);

        HttpManager.post("saveOrderForAssemble", request, buyNowProCallback);

    }

    /***
     * 支付成功后的页面
     */
    public static void getAssemblePaySuccPage(String payMainNo, HttpCallback getAssemblePaySuccPage) {

        // payMainNo is sent under orderId.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("orderId", payMainNo);
        HttpManager.post("getAssemblePaySuccPage", params, getAssemblePaySuccPage);
    }

    /***
     * 获取拼团的状态
     *
     * @param payMainNo
     * @param orderAseembleStateListener
     */
    public static void getOrderAseembleState(String payMainNo, HttpCallback orderAseembleStateListener) {
        // payMainNo is sent under orderAssembleUuid.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("orderAssembleUuid", payMainNo);

        HttpManager.post("getOrderAseembleState", params, orderAseembleStateListener);
    }

    /**
     * productId is sent as skuNo, and an empty zoneCode falls back to 440300 as in
     * getProductDetailPage. serviceDate and serviceTime are always put, even when null.
     */
    public static void getProProductDetailPage(String productId, String promotionUuid, String zoneCode, String doDate, String doTime, HttpCallback proDetailListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("skuNo", productId);

        if (!StringUtils.isEmpty(promotionUuid)) {
            params.put("promotionUuid", promotionUuid);
        }

        if (!StringUtils.isEmpty(zoneCode)) {
            params.put("area", zoneCode);
        } else {
            params.put("area", "440300");
        }

        params.put("serviceDate", doDate);

        params.put("serviceTime", doTime);

        HttpManager.post("getProProductDetailPage", params, proDetailListener);


    }

    /*个人中心收藏列表接口*/
    public static void getCollectionProductList(int usCurPage, int curPageContent, HttpCallback callback) {
        // Paging is put as strings here, not as ints like most list calls; the store-favourite
        // list does the same.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("nowPage", String.valueOf(usCurPage));
        params.put("pageShow", String.valueOf(curPageContent));

        HttpManager.post("getProductFavorite", params, callback);
    }

    /*添加商品收藏*/
    public static void addProductFavorite(String productUuid, HttpCallback sCollectionCallback) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("productUuid", productUuid);
        HttpManager.post("addProductFavorite", params, sCollectionCallback);
    }

    /*个人中心删除产品列表收藏接口*/
    public static void deleteProductFavorite(String cfProUuid, HttpCallback deDelListener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("productFavoriteUuid", cfProUuid);
        HttpManager.post("deleteProductFavorite", params, deDelListener);
    }

    /* 个人中心店铺收藏列表接口 */
    public static void getCollectionStoreList(int usCurPage, int curPageContent, HttpCallback deCaStoreListener) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("nowPage", String.valueOf(usCurPage));
        params.put("pageShow", String.valueOf(curPageContent));

        HttpManager.post("getStoreFavorite", params, deCaStoreListener);
    }

    /*个人中心删除店铺收藏接口*/
    public static void deleteStoreFavorite(String uuid, HttpCallback getCaOnScListener) {

        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("storeFavoriteUuid", uuid);

        HttpManager.post("deleteStoreFavorite", params, getCaOnScListener);
    }

    /*添加店铺收藏*/
    public static void addStoreFavorite(String uuid, HttpCallback addshopCallBack) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("storeUuid", uuid);

        HttpManager.post("addStoreFavorite", params, addshopCallBack);
    }

    /**
     * getStroeInfo posts the same getStoreIndex request with the same storeUuid key. Only the
     * method and argument names differ.
     */
    public static void getStoreIndex(String uuid, HttpCallback getStoreCallBack) {

        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("storeUuid", uuid);

        HttpManager.post("getStoreIndex", params, getStoreCallBack);
    }

    public static void getStroeInfo(String storeTab, final HttpCallback storeCallback) {

        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("storeUuid", storeTab);

        HttpManager.post("getStoreIndex", params, storeCallback);
    }

    /*创建订单页店铺虚拟卡部分*/
    public static void getValidVirtualCard(String storeUuid, HttpCallback vcardForStropeListener) {

        // Reverses the store_productType form that saveOrder sends: when splitting on "_" gives
        // exactly two parts, the first is kept. Example: S1_0 gives S1, S1 stays S1, and a_b_c has
        // three parts, so the whole string is sent. storeUuid must be non-null.
        HashMap<String, Object> params = new HashMap<String, Object>();
        String[] storeUuidParts = storeUuid.split("_");

        if (storeUuidParts.length == 2) {
            params.put("storeUuid", storeUuidParts[0]);

        } else {
            params.put("storeUuid", storeUuid);

        }

        HttpManager.post("getValidVirtualCard", params, vcardForStropeListener);
    }

    /**
     * 用优惠券
     */
    public static void useCoupon(String storeMcId, String couponId, String dataSendA, HttpCallback callback) {
        // storeMcId is sent as storeId and dataSendA as cartUuid.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("storeId", storeMcId);
        params.put("couponId", couponId);
        params.put("cartUuid", dataSendA);
        HttpManager.post("useCoupon", params, callback);
    }

    /**
     * 购物车页面使用平台优惠券
     *
     * @param platCouponId
     * @param cartUuid
     */
    public static void usePlatCoupon(String platCouponId, String cartUuid, HttpCallback callback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("couponId", platCouponId);
        params.put("cartUuid", cartUuid);
        HttpManager.post("usePlatCoupon", params, callback);

    }

    /*选中虚拟卡发送请求*/
    public static void cartUseVCard(String vCardNoAndStore, HttpCallback cartUseVcardCallback) {
        // vCardNoAndStore is passed as one prebuilt string under virtualCardList. Nothing is split
        // or checked here.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("virtualCardList", vCardNoAndStore);
        HttpManager.post("cartUseVCard", params, cartUseVcardCallback);

    }

    /* 店铺内促销活动*/
    public static void chooseStorePromotion(String storeId, String promotionId, HttpCallback promotionFoStoreListener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("storeId", storeId);
        params.put("promotionId", promotionId);
        HttpManager.post("chooseStorePromotion", params, promotionFoStoreListener);


    }

    /*产品分类接口*/
    public static void getProductByCateUuid(String fontCate_uuid, String productType5, int nowPage, int pageShow, HttpCallback porductCallBack) {
        // fontCate_uuid is sent as cateUuid and productType5 as typeTabIndex.
        Map<String, Object> params = new HashMap<>();
        params.put("cateUuid", fontCate_uuid);
        params.put("typeTabIndex", productType5);
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);

        HttpManager.post("getProductByCateUuid", params, porductCallBack);
    }

    /**
     * 修改配送日期
     */
    public static void changeDate(String mChangeTimeDate, String _mStoreId, String productType, HttpCallback changePsArea) {
        // mChangeTimeDate is sent as date, next to the store id and product type that identify
        // which delivery slot changes.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("date", mChangeTimeDate);
        params.put("storeUuid", _mStoreId);
        params.put("productType", productType);
        HttpManager.post("changeDate", params, changePsArea);
    }

    public static void changeTime(String mRadbut2, String _mStoreId, String productType, HttpCallback changepstimeListener) {

        HashMap<String, Object> params = new HashMap<String, Object>();

        // Only the exact morning label maps to AM; any other value, including null, is sent as PM.
        if ("上午".equals(mRadbut2)) {
            params.put("time", "AM");
        } else {
            params.put("time", "PM");
        }
        params.put("storeUuid", _mStoreId);
        params.put("productType", productType);
        HttpManager.post("changeTime", params, changepstimeListener);

    }

    /***
     * 重新选择区域
     */
    public static void changeArea(String areaText, String _mStoreId, String productType2, HttpCallback mAreachangeListener) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("area", areaText);
        params.put("storeUuid", _mStoreId);
        params.put("productType", productType2);
        HttpManager.post("changeArea", params, mAreachangeListener);

    }

    /**
     * mCondition must be non-null. Each filter is added only when non-empty, and unlike
     * searchItems, an empty sortBy or sortType is left out instead of being sent blank.
     */
    public static void storeSearch(String storeUuid, StoreSearchCondition mCondition, int nowPage, int pageShow, HttpCallback uHttpCallback) {

        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("storeUuid", storeUuid);
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        if (!TextUtils.isEmpty(mCondition.getSearchKey())) {
            params.put("searchKey", mCondition.getSearchKey());
        }
        if (!TextUtils.isEmpty(mCondition.getCategoryUuid())) {
            params.put("categoryUuid", mCondition.getCategoryUuid());
        }
        if (!TextUtils.isEmpty(mCondition.getBrand())) {
            params.put("brand", mCondition.getBrand());
        }
        if (!TextUtils.isEmpty(mCondition.getStartPrice())) {
            params.put("startPrice", mCondition.getStartPrice());
        }
        if (!TextUtils.isEmpty(mCondition.getEndPrice())) {
            params.put("endPrice", mCondition.getEndPrice());
        }
        if (!TextUtils.isEmpty(mCondition.getSortBy())) {
            params.put("sortBy", mCondition.getSortBy());
        }
        if (!TextUtils.isEmpty(mCondition.getSortType())) {
            params.put("sortType", mCondition.getSortType());
        }
        if (!TextUtils.isEmpty(mCondition.getAttrValue())) {
            params.put("attrValue", mCondition.getAttrValue());
        }

        HttpManager.post("storeSearch", params, uHttpCallback);

    }

    /**
     * 获取店铺产品分类接口
     */

    public static void getStoreCategory(String storeUuid, HttpCallback getStoreFontCateCallback) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("storeUuid", storeUuid);
        HttpManager.post("getStoreCategory", params, getStoreFontCateCallback);

    }

    /**
     * storeCouponUuid is the store id and is sent as storeUuid. proUuid limits the list to one
     * product only when non-empty.
     */
    public static void getStoreCoupons(String proUuid, String storeCouponUuid, int nowPage, int pageShow, HttpCallback getAvailableCouponListener) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("storeUuid", storeCouponUuid);
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        if (!StringUtils.isEmpty(proUuid)) {
            params.put("productUuid", proUuid);
        }
        HttpManager.post("getStoreCoupons", params, getAvailableCouponListener);

    }

    /**
     * Posts through HttpManager.postNotInt rather than post, as dkOrder does. exmNum is put as an
     * int under afterServiceNum.
     */
    public static void returnExamine(String exmDetailUuId, int exmNum, String exmtype, HttpCallback categoryResultBtnClick) {

        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("orderDetailUuid", exmDetailUuId);
        params.put("afterServiceNum", exmNum);
        params.put("serviceType", exmtype);

        HttpManager.postNotInt("returnExamine", params, categoryResultBtnClick);


    }

    /***
     *确认订单服务单和工单
     */
    public static void conOrder(String conorderUuId, HttpCallback conOrderListener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("orderUuid", conorderUuId);

        HttpManager.post("conOrder", params, conOrderListener);

    }

    /*服务单的改期*/
    public static void dkOrder(String detailId, int month_into, String contactName,
                               String userTel, String province, String mCity, String region, String street,
                               String placeMsg2, String serviceDate, String fixed_start_time, HttpCallback callback) {

        // month_into is the quantity sent as number, placeMsg2 becomes address and
        // fixed_start_time becomes serviceTime. Every field is put without checks, and the request
        // goes through postNotInt.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("orderDetailUuid", detailId);
        params.put("number", month_into);
        params.put("linkMan", contactName);
        params.put("linkManMobile", userTel);
        params.put("province", province);
        params.put("city", mCity);
        params.put("region", region);
        params.put("street", street);
        params.put("address", placeMsg2);
        params.put("serviceDate", serviceDate);
        params.put("serviceTime", fixed_start_time);

        HttpManager.postNotInt("dkOrder", params, callback);
    }

    /**
     * conorderUuId is sent as orderMainUuid.
     */
    public static void extendReceipt(String conorderUuId, HttpCallback extendReceipt) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("orderMainUuid", conorderUuId);

        HttpManager.post("extendReceipt", params, extendReceipt);
    }

    /**
     * conorderUuId is sent as orderId.
     */
    public static void robMoveOrder(String conorderUuId, HttpCallback robmovelistener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("orderId", conorderUuId);
        HttpManager.post("robMoveOrder", params, robmovelistener);
    }

    /***
     * 仲裁接口
     */
    public static void arbitrateSave(String criticalUuid, String[] uClickText, String zbSHOrderNo,
                                     String zbSHOrderNoUuIDBC, String contactName, String arbitrateContent,
                                     HttpCallback callback) {

        // The arbitration details go into a separate map that JSONModel.mapToJsonStr serializes
        // and sends as m. zbSHOrderNo becomes afterServiceUuid, zbSHOrderNoUuIDBC becomes
        // personUuid, contactName becomes applyReason and arbitrateContent becomes description.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("orderDetailUuid", criticalUuid);

        HashMap<String, Object> params1 = new HashMap<String, Object>();

        params1.put("afterServiceUuid", zbSHOrderNo);
        params1.put("personUuid", zbSHOrderNoUuIDBC);
        params1.put("applyReason", contactName);
        params1.put("description", arbitrateContent);
        params.put("m", JSONModel.mapToJsonStr(params1));

        // 照片上传
        if (uClickText != null && uClickText.length > 0) {
            // Photos are joined with commas by position; for example {"a", "b"} gives "a,b". With
            // no photos, imgName is left out.
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < uClickText.length; j++) {
                if (j == 0) {
                    sb.append(uClickText[j]);
                } else {
                    sb.append(",");
                    sb.append(uClickText[j]);
                }
            }
            params.put("imgName", sb.toString());
        }
        HttpManager.post("arbitrateSave", params, callback);


    }

    /**
     * order is sent as payMainNo and payType unchanged.
     */
    public static void dahuaAppPay(String order, String payType, HttpCallback appPayListener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("payMainNo", order);
        params.put("payType", payType);
        HttpManager.post("dahuaAppPay", params, appPayListener);
    }

    /**
     * type is sent as opeType, next to payMainNo.
     */
    public static void getOrderPayMain(String payMainNo, String type, HttpCallback uHttpCallback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("payMainNo", payMainNo);
        params.put("opeType", type);
        HttpManager.post("getOrderPayMain", params, uHttpCallback);
    }

    public static void miniPayFlag(HttpCallback returndata) {
        HttpManager.post("miniPayFlag", new HashMap<String, Object>(), returndata);
    }

    /**
     * type is always the fixed string android, so the server compares version against Android
     * releases only.
     */
    public static void checkVersion(String version,
                                    HttpCallback releaseHisListener) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("version", version);
        params.put("type", "android");
        HttpManager.post("checkVersion", params, releaseHisListener);
    }

    /**
     * Posts to customerCancel with the account as mobile and type fixed at android, the same fixed
     * type that checkVersion sends.
     */
    public static void unregister(String account, HttpCallback callback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", account);
        params.put("type", "android");
        HttpManager.post("customerCancel", params, callback);
    }

    /*查询保养单*/
    public static void getjzOrderPlans(int mCurrentPage, int onPageContentStr, String uuid, HttpCallback jacuuzzilistener) {

        // Paging is sent as ints and uuid as orderUuid.
        Map<String, Object> params = new HashMap<>();
        params.put("nowPage", mCurrentPage);
        params.put("pageShow", onPageContentStr);
        params.put("orderUuid", uuid);
        HttpManager.post("getjzOrderPlans", params, jacuuzzilistener);
    }

    /*提前保养*/
    public static void advanceBx(String uuid, HttpCallback advanceBxlistener) {
        // uuid is sent as planUuid.
        Map<String, Object> params = new HashMap<>();
        params.put("planUuid", uuid);
        HttpManager.post("advanceBx", params, advanceBxlistener);
    }

    public static void authorizationOfAlipayUrl(HttpCallback callback) {
        HttpManager.post("authorizationOfAlipayUrl", new HashMap<String, Object>(), callback);
    }

    /**
     * auth_code is sent as authCode and user_id as userId.
     */
    public static void returnOfAlipay(String auth_code, String user_id, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("authCode", auth_code);
        params.put("userId", user_id);
        HttpManager.post("returnOfAlipay", params, callback);
    }

    /**
     * openIdSource is always "3" and weixin is always an empty string. unionId goes under the
     * lowercase key unionid, and every argument is put even when null.
     */
    public static void updateCustomerAccount(String type, String openId, String unionId, String aliPay, String aliPayName, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("aliPay", aliPay);
        params.put("aliPayName", aliPayName);
        params.put("type", type);
        params.put("openId", openId);
        params.put("unionid", unionId);
        params.put("openIdSource", "3");
        params.put("weixin", "");
        HttpManager.post("updateCustomerAccount", params, callback);
    }

    public static void verifyAccount(String type, HttpCallback verifyAccountForPay) {
        Map<String, Object> params = new HashMap<>();

        params.put("type", type);

        HttpManager.post("verifyAccount", params, verifyAccountForPay);
    }



    //kuaidi100初始化
    public static void getKuaidi100(HttpCallback mHttpCallback) {
        // Sends fixed com and nu values rather than caller input, so every call asks for the same
        // record.
        Map<String, Object> params = new HashMap<>();
        params.put("com", "shentong");
        params.put("nu", "773000916249855");
        HttpManager.post("getKuaidi100", params, mHttpCallback);
    }


    /**
     * Delegates with an empty order id, which the overload treats as absent, so the request
     * carries no orderId.
     */
    public static void getNewLogisticsInfo(HttpCallback callback) {
        getNewLogisticsInfo("", callback);
    }

    /**
     * orderId is added only when non-empty; an empty or null id posts an empty map.
     */
    public static void getNewLogisticsInfo(String orderId, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        HttpManager.post("getNewLogisticsInfo", params, callback);
    }

    /**
     * orderId is sent under afterServiceNo.
     */
    public static void getAfterSalesLogisticsInfo(String orderId, HttpCallback afterSalesCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("afterServiceNo", orderId);
        HttpManager.post("getAfterSalesLogisticsInfo", params, afterSalesCallback);
    }

    /**
     * appType always carries platform. storeUuid is attached only when platform is exactly store,
     * and pageUuid only when index is non-empty.
     */
    public static void getPageData(String platform, String uuid, String index, HttpCallback mdCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("appType", platform);
        if ("store".equals(platform)) {
            params.put("storeUuid", uuid);
        }
        if (!StringUtils.isEmpty(index)) {
            params.put("pageUuid", index);
        }
        HttpManager.post("getPageData", params, mdCallBack);
    }

    /*财务确认发票接口*/
    public static void getAuditInvoiceAttachList(int cnUsCurPage, int curPageContent, HttpCallback List2Listener) {
        // Paging is sent as ints; no filter fields are added.
        Map<String, Object> params = new HashMap<>();

        params.put("nowPage", cnUsCurPage);
        params.put("pageShow", curPageContent);

        HttpManager.post("getAuditInvoiceAttachList", params, List2Listener);
    }

    /**
     * Posts to invoiceSign with itemUuid as orderId.
     */
    public static void sendInvoiceSign(String itemUuid, HttpCallback signlistener) {
        Map<String, Object> params = new HashMap<>();

        params.put("orderId", itemUuid);

        HttpManager.post("invoiceSign", params, signlistener);
    }

    /**
     * Posts to invoiceSignDownLoad with uuid as orderId.
     */
    public static void getInvoiceSignDownLoad(String uuid, HttpCallback signTaskListener) {
        Map<String, Object> params = new HashMap<>();

        params.put("orderId", uuid);

        HttpManager.post("invoiceSignDownLoad", params, signTaskListener);
    }

    /**
     * The model is serialized to one JSON string and sent as invoiceAuditStr.
     */
    public static void uploadInvoiceAttach(InvoiceAuditStrModel invStrModel, HttpCallback SendListener) {
        Map<String, Object> params = new HashMap<>();
        String strResult = JSONUtil.objectToJson(invStrModel);
        params.put("invoiceAuditStr", strResult);
        HttpManager.post("uploadInvoiceAttach", params, SendListener);
    }

    /**
     * cateStr is sent as invoiceCate and curTitleStr as invoiceTitle.
     */
    public static void checkInvoice(String cateStr, String curTitleStr, HttpCallback invoiceListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("invoiceCate", cateStr);
        params.put("invoiceTitle", curTitleStr);
        HttpManager.post("checkInvoice", params, invoiceListener);
    }

    /***
     * 获取一个月的签到记录
     * @param date 获取日期，比如 2017-07
     * @param signTaskListener
     */
    public static void getSignDetail(String date, HttpCallback signTaskListener) {
        // The month string is sent under date, not signDate.
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        HttpManager.post("getSignDetail", params, signTaskListener);
    }

    /**
     * getSign, sign and unsign each send the single signDate field; only the operation differs.
     */
    public static void getSign(String signDate, HttpCallback signPageListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("signDate", signDate);
        HttpManager.post("getSign", params, signPageListener);
    }

    public static void sign(String signDate, HttpCallback signAction) {
        Map<String, Object> params = new HashMap<>();
        params.put("signDate", signDate);
        HttpManager.post("sign", params, signAction);
    }

    public static void unsign(String signDate, HttpCallback unsignAction) {
        Map<String, Object> params = new HashMap<>();
        params.put("signDate", signDate);
        HttpManager.post("unsign", params, unsignAction);
    }

    /***
     * @param signDate 日期 2017-07-27
     * @param signCheckListener
     * */
    public static void checkSign(String signDate, HttpCallback signCheckListener) {
        // signDate is the full day in the format shown in the doc and is sent unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("signDate", signDate);
        HttpManager.post("checkSign", params, signCheckListener);
    }

    /**
     * @param signDate		查询月份（不填默认当前月）
     * @param signCountTaskListener
     */
    public static void getSignCountByMonth(String signDate, HttpCallback signCountTaskListener) {
        // The signDate argument is sent under date, not signDate. It is put even when null; the
        // doc's current-month default is applied by the server.
        Map<String, Object> params = new HashMap<>();
        params.put("date", signDate);
        HttpManager.post("getSignCountByMonth", params, signCountTaskListener);
    }

    /***
     * 获取未来奖励与规则提示
     *
     * @param signDate
     * @param signDetailTaskListener
     *
     * */

    public static void getSignDesc(String signDate, HttpCallback signDetailTaskListener) {
        // signDate is sent under its own name, unlike the month-based calls that use date.
        Map<String, Object> params = new HashMap<>();
        params.put("signDate", signDate);
        HttpManager.post("getSignDesc", params, signDetailTaskListener);
    }

    /***
     * 获取未来奖励与规则提示（不带日期参数）
     *
     * @param signRewardTaskListener
     *
     * */

    public static void getFutureRewardTips(HttpCallback signRewardTaskListener) {
        // Posts an empty map; this is the variant of getSignDesc without a date.
        Map<String, Object> params = new HashMap<>();
        HttpManager.post("getFutureRewardTips", params, signRewardTaskListener);
    }


    /***
     * 获取消息中心
     * @param currentPage 第几页
     * @param pageSize 每页显示几个
     * @param pushListener
     */
    public static void getMessagePush(int currentPage, int pageSize, HttpCallback pushListener) {
        // currentPage and pageSize go out as nowPage and pageShow.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("nowPage", currentPage);
        params.put("pageShow", pageSize);
        HttpManager.post("getMessagePush", params, pushListener);
    }

    /**
     * 多文件上传测试，暂无实现
     *
     * @param url
     * @param paths
     */
    public static void testMultipleFileUpload(String url, List<String> paths, FileResponseResult callback) {
    }


}
