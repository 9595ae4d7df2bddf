/*
 * Turns an action description from server-driven content into in-app navigation.
 * onClickActionTyleComp first tries to read the string as JSON into an ActionTypeInfo. If that
 * throws JsonParseException, it rebuilds one from a qw, http or https URI. A single chain of
 * action-code comparisons then opens a screen, posts an EventBus event or launches a WeChat mini
 * program. The helper methods build the Intents for the water lease and product detail screens,
 * and urlToMap splits the mini-program form of an action id.
 */
package com.fenvavex.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.category.CategoryFragment;
import com.fenvavex.mall.home.CompanyProfileActivity;
import com.fenvavex.mall.home.CouponSuccessfulActivity;
import com.fenvavex.mall.home.SeckillActivity;
import com.fenvavex.mall.home.SeckillGrouponActivity;
import com.fenvavex.mall.home.WaterLeaseActivity;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.homeV2.DiyPageActivity;
import com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew;
import com.fenvavex.mall.login.LoginActivity;
import com.fenvavex.mall.mine.CouponManagerActivity;
import com.fenvavex.mall.mine.IntegralActivity;
import com.fenvavex.mall.search.WebViewActivity;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;
import com.fenvavex.mall.store.StoreInfoActivity;
import com.fenvavex.mall.storeV2.StoreHomeActivity_v2;
import com.google.gson.JsonParseException;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ActionClickUtil {
    /**
     * Action codes matched by exact, case-sensitive equals() against the actionCode from JSON,
     * from a qw URI's authority, or set by the http fallback.
     */
    public static final String ACTION_CODE_P_L_C_0 = "P_L_C_0";
    public static final String ACTION_CODE_P_L_C_0_1 = "P_L_C_0_1";
    public static final String ACTION_CODE_P_L_O_0 = "P_L_O_0";
    public static final String ACTION_CODE_P_0 = "P_0";
    public static final String ACTION_CODE_P_0_1 = "P_0_1";
    public static final String ACTION_CODE_S_0 = "S_0";
    public static final String ACTION_CODE_A_0_1 = "A_0_1";
    public static final String ACTION_CODE_A_0 = "A_0";
    public static final String ACTION_CODE_L_Q_C_G = "L_Q_C_G";
    public static final String ACTION_CODE_T_G_H_D = "T_G_H_D";
    public static final String ACTION_CODE_M_S_H_D = "M_S_H_D";
    public static final String ACTION_CODE_Q_S_0 = "Q_S_0";
    public static final String ACTION_CODE_Q_P_0 = "Q_P_0";
    public static final String ACTION_CODE_M_I_0 = "M_I_0";
    public static final String ACTION_CODE_M_C_0 = "M_C_0";
    public static final String ACTION_CODE_S_1 = "S_1";
    public static final String ACTION_CODE_M_S_0 = "M_S_0";
    public static final String ACTION_CODE_A_1 = "A_1";
    public static final String ACTION_CODE_A_2 = "A_2";
    public static final String ACTION_CODE_A_3 = "A_3";
    public static final String ACTION_CODE_A_4 = "A_4";
    public static final String ACTION_CODE_ACTION = "A_C_T_I_O_N";
    public static final String ACTION_CODE_M_P_0 = "M_P_0";
    public static final String ACTION_CODE_S_RM_0 = "S_RM_0";
    public static final String ACTION_CODE_P_SC_0 = "P_SC_0";
    public static final String ACTION_CODE_B_J_F_W = "B_J_F_W";
    public static final String ACTION_CODE_J_S_Z_L = "J_S_Z_L";
    public static final String ACTION_CODE_Q_X_F_W = "Q_X_F_W";
    public static final String ACTION_CODE_Y_B_F_W = "Y_B_F_W";
    public static final String ACTION_CODE_A_Z_F_W = "A_Z_F_W";
    public static final String ACTION_CODE_Q_Y_J_S = "Q_Y_J_S";
    public static final String ACTION_CODE_ALL_CATE = "ALL_CATE";
    public static final String ACTION_CODE_F_H_S_Y = "F_H_S_Y";
    public static final String ACTION_CODE_C_W_F_L = "C_W_F_L";


    /**
     * Passes empty strings for type and compCode, so the full overload hands UserDataCenter an
     * empty component code.
     */
    public static final void onClickActionTyleComp(Activity activity, String actionInfo) {
        onClickActionTyleComp(activity, actionInfo, "", "");

    }

    /**
     * type only matters for P_0 actions, where it reaches the product detail screen as
     * module_source.
     */
    public static final void onClickActionTyleComp(Activity activity, String actionInfo, String type) {
        onClickActionTyleComp(activity, actionInfo, type, "");
    }

    /**
     * Only JsonParseException triggers the URI fallback. If the string is neither JSON nor a qw,
     * http or https URI, info stays null and nothing is opened.
     */
    public static final void onClickActionTyleComp(Activity activity, String paramString, String type, String compCode) {
        // Runs before parsing, so the component code is handed over even when the action later
        // resolves to nothing.
        UserDataCenter.setAddBuyPointsComponentCode(activity, compCode);
        ActionTypeInfo info = null;
        try {
            info = JSONUtil.parse(paramString, ActionTypeInfo.class);
        } catch (JsonParseException e) {
            Log.e("ActionClickUtil", e.getMessage());
            e.printStackTrace();

            // Fallback: treat the raw string as a URI and derive an action code and id from it.
            Uri uri = Uri.parse(paramString);
            String scheme = uri.getScheme();
            String host = uri.getAuthority();
            String path = uri.getPath();
            if ("qw".equals(scheme)) {
                info = new ActionTypeInfo();
                info.setActionCode(host);
                String aid = uri.getQueryParameter("actionId");
                String huodongId = uri.getQueryParameter("huodongId");
                String title = uri.getQueryParameter("title");
                if (!TextUtils.isEmpty(aid)) {
                    info.setActionId(aid);
                }
                // huodongId is kept only when actionId is also present; a lone huodongId is
                // dropped.
                if (!TextUtils.isEmpty(aid) && !TextUtils.isEmpty(huodongId)) {
                    aid += "&" + huodongId;
                    info.setActionId(aid);
                }
                info.setActionTitle(title);
            } else if ("http".equals(scheme) || "https".equals(scheme)) {
                String keyword = uri.getQueryParameter("keyword");
                String categoryUuid = uri.getQueryParameter("categoryUuid");
                List<String> paths = uri.getPathSegments();
                // Precedence is categoryUuid, then keyword, then the path shape, then A_0 with the
                // whole URL.
                if (!TextUtils.isEmpty(categoryUuid)) {
                    info = new ActionTypeInfo();
                    info.setActionCode(ACTION_CODE_P_L_C_0);
                    info.setActionId(categoryUuid);
                } else if (!TextUtils.isEmpty(keyword)) {
                    info = new ActionTypeInfo();
                    info.setActionCode(ACTION_CODE_Q_P_0);
                    info.setActionId(keyword);
                } else if (paths != null && paths.size() >= 3) {
                    if ("toShopPage".equals(paths.get(1)) && paths.size() >= 3) {
                        info = new ActionTypeInfo();
                        info.setActionCode(ACTION_CODE_S_0);
                        info.setActionId(paths.get(2));
                    } else if ("toProduct".equals(paths.get(2)) && paths.size() >= 4) {
                        info = new ActionTypeInfo();
                        info.setActionCode(ACTION_CODE_P_0);
                        info.setActionId(paths.get(3));
                    } else {
                        // Any other long path falls back to A_0 with the full URL, which opens it
                        // in the web view.
                        info = new ActionTypeInfo();
                        info.setActionCode(ACTION_CODE_A_0);
                        info.setActionId(paramString);
                    }
                } else {
                    info = new ActionTypeInfo();
                    info.setActionCode(ACTION_CODE_A_0);
                    info.setActionId(paramString);
                }
            }

        }
        if (info != null) {
            String actionCode = info.getActionCode();
            String acitonId = info.getActionId();
            KLog.e("actionCode", actionCode);
            // An id of "img_nodata" ends handling before any code is matched.
            if ("img_nodata".equals(acitonId)) {
                return;
            }
            // The first matching code wins. A code matching no branch opens nothing.
            if (ACTION_CODE_S_0.equals(actionCode)) {
                Intent intent = new Intent(activity, StoreHomeActivity_v2.class);
                intent.putExtra("store_id", info.getActionId());
                activity.startActivity(intent);
            } else if (ACTION_CODE_S_1.equals(actionCode)) {
                Intent intent = new Intent(activity, StoreInfoActivity.class);
                intent.putExtra("store_id", info.getActionId());
                activity.startActivity(intent);
            } else if (ACTION_CODE_P_L_C_0.equals(actionCode)) {
                Intent intent = new Intent(activity, ProductListActivity_v2.class);
                intent.putExtra("category_id", info.getActionId());
                intent.putExtra("search_ui_key", info.getActionTitle());
                activity.startActivity(intent);
            } else if (ACTION_CODE_P_L_C_0_1.equals(actionCode)) {
                // Expects an id of key=value pairs joined by '&'. Example:
                // "k=shoes%20red&x=1&c=42" gives search_key "shoes red" (URL-decoded) and
                // category_id "42". The second pair is never read.
                String search_key = "";
                String category_id = "";

                String tmp_1 = info.getActionId();

                if (!StringUtils.isEmpty(tmp_1)) {
                    String[] tmp_1_arr = tmp_1.split("&");

                    if (!StringUtils.isEmpty(tmp_1_arr[0])) {
                        String[] tmp_2 = tmp_1_arr[0].split("=");

                        if (!StringUtils.isEmpty(tmp_2) && tmp_2.length > 1) {
                            search_key = URLDecoder.decode(tmp_2[1]);
                        }
                    }

                    // The category is taken only when there are exactly three pairs. Only the text
                    // after the first '=' up to any next '=' is used.
                    if (tmp_1_arr.length == 3) {
                        if (!StringUtils.isEmpty(tmp_1_arr[2])) {
                            String[] tmp_c_2 = tmp_1_arr[2].split("=");
                            if (!StringUtils.isEmpty(tmp_c_2) && tmp_c_2.length > 1) {
                                category_id = tmp_c_2[1];
                            }
                        }
                    }

                }

                Intent intent = new Intent(activity, ProductListActivity_v2.class);
                intent.putExtra("category_id", category_id);
                intent.putExtra("search_key", search_key);
                activity.startActivity(intent);
            } else if (ACTION_CODE_P_L_O_0.equals(actionCode)) {
                Intent intent = new Intent(activity, ProductListActivity_v2.class);
                intent.putExtra("brand_name", info.getActionId());
                activity.startActivity(intent);
            } else if (ACTION_CODE_P_0.equals(actionCode)) {
                // Example: id "123&45" opens product 123 with promotion item 45. Id "123" opens
                // product 123 with no promotion extra.
                if (!TextUtils.isEmpty(info.getActionId())) {
                    int index = info.getActionId().indexOf("&");
                    String cid = "";
                    String pid = info.getActionId();
                    if (index != -1) {
                        String[] sz = info.getActionId().split("&");
                        pid = sz[0];
                        if (sz.length > 1) {
                            cid = sz[1];
                        }
                    }
                    startDetailActivity(activity, pid, cid, type);
                }
            } else if (ACTION_CODE_P_0_1.equals(actionCode)) {
                // Expects "name=value" pairs. Example: "pid=123&cid=45" gives product 123 and
                // promotion 45, opened through startDetailActivity2.
                String cid = "";
                String pid = "";
                if (!TextUtils.isEmpty(info.getActionId())) {
                    String tmp_1 = info.getActionId();
                    String[] sz = tmp_1.split("&");

                    if (!StringUtils.isEmpty(sz[0])) {
                        String[] tmp_p_2 = sz[0].split("=");

                        if (tmp_p_2.length > 1 && !StringUtils.isEmpty(tmp_p_2[1])) {//获取商品id
                            pid = tmp_p_2[1];
                        }
                    }

                    // The promotion id is read only when there are exactly two pairs.
                    if (sz.length == 2) {
                        if (!StringUtils.isEmpty(sz[1])) {
                            String[] tmp_c_2 = sz[1].split("=");
                            if (tmp_c_2.length > 1 && !StringUtils.isEmpty(tmp_c_2[1])) {
                                cid = tmp_c_2[1];//获取商品活动id
                            }
                        }
                    }

                    startDetailActivity2(activity, pid, cid);
                }
            } else if (ACTION_CODE_A_0.equals(actionCode) || ACTION_CODE_A_4.equals(actionCode)) {
                if (info.getActionId().contains("|")) {
                    Map<String, String> map = urlToMap(info.getActionId());

                    IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = map.get("appId"); // 小程序原始id
                    req.path = map.get("path");            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    // Always launches the release build of the mini program.
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);

                } else {
                    // The event for HomeFragmentNew.TAG is posted before the web view is started.
                    EventBus.getDefault().post(new EventBean<>(HomeFragmentNew.TAG));
                    WebViewActivity.startActionActivit(activity, info.getActionTitle(), info.getActionId(), 1, false);
                }
            } else if (ACTION_CODE_A_0_1.equals(actionCode)) {
                // Opens the same web view as A_0, but with -1 instead of 1 and without posting the
                // home event.
                WebViewActivity.startActionActivit(activity, info.getActionTitle(), info.getActionId(), -1, false);
            } else if (ACTION_CODE_A_1.equals(actionCode) || ACTION_CODE_A_2.equals(actionCode) || ACTION_CODE_A_3.equals(actionCode)) {
            } else if (ACTION_CODE_Q_P_0.equals(actionCode)) {
                Intent intent = new Intent(activity, ProductListActivity_v2.class);
                intent.putExtra("search_key", info.getActionId());
                activity.startActivity(intent);
            } else if (ACTION_CODE_Q_S_0.equals(actionCode)) {

            } else if (ACTION_CODE_M_I_0.equals(actionCode)) {
                activity.startActivity(new Intent(activity, IntegralActivity.class));
            } else if (ACTION_CODE_M_C_0.equals(actionCode)) {
                activity.startActivity(new Intent(activity, CouponManagerActivity.class));
            } else if (ACTION_CODE_M_S_0.equals(actionCode) || ACTION_CODE_M_P_0.equals(actionCode)
                    || ACTION_CODE_P_SC_0.equals(actionCode) || ACTION_CODE_S_RM_0.equals(actionCode)) {
            } else if (ACTION_CODE_J_S_Z_L.equals(actionCode)) {// 入口活动
                // These four codes open WaterLeaseActivity with the code itself as "key" and the
                // action's id as "actionId". B_J_F_W, between them, opens nothing.
                enterWaterLeaseActivity(activity, actionCode, acitonId);
            } else if (ACTION_CODE_Q_X_F_W.equals(actionCode)) {// 入口活动
                enterWaterLeaseActivity(activity, actionCode, acitonId);
            } else if (ACTION_CODE_B_J_F_W.equals(actionCode)) {
            } else if (ACTION_CODE_Y_B_F_W.equals(actionCode)) {// 入口活动
                enterWaterLeaseActivity(activity, actionCode, acitonId);
            } else if (ACTION_CODE_A_Z_F_W.equals(actionCode)) {// 入口活动
                enterWaterLeaseActivity(activity, actionCode, acitonId);
            } else if (ACTION_CODE_M_S_H_D.equals(actionCode)) {
                SeckillActivity.startActionActivity(activity);
            } else if (ACTION_CODE_T_G_H_D.equals(actionCode)) {
                Intent intent = new Intent(activity, SeckillGrouponActivity.class);
                intent.putExtra("activity_flag", "group");
                activity.startActivity(intent);
            } else if (ACTION_CODE_Q_Y_J_S.equals(actionCode)) {
                activity.startActivity(new Intent(activity, CompanyProfileActivity.class));
            } else if (ACTION_CODE_ALL_CATE.equals(actionCode)) {
                // Signals the category tab. Outside MainActivity it also posts "exit_water_lease"
                // and finishes the current screen, so the user returns to the screen underneath.
                EventBus.getDefault().post(new EventBean<Object>(CategoryFragment.TAG));
                if (!(activity instanceof MainActivity)) {
                    EventBus.getDefault().post(new EventBean<Object>("exit_water_lease"));
                    activity.finish();
                }
            } else if (ACTION_CODE_F_H_S_Y.equals(actionCode)) {
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and finishes the
                // activities above it, instead of stacking a new copy.
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            } else if (ACTION_CODE_C_W_F_L.equals(actionCode)) {
                // Unlike ALL_CATE, this finishes the current activity even when it is
                // MainActivity.
                EventBus.getDefault().post(new EventBean<Object>(CategoryFragment.TAG));
                activity.finish();
            } else if (ACTION_CODE_L_Q_C_G.equals(actionCode)) {
                // Coupon claiming needs a logged-in user; otherwise a hint is shown and the login
                // screen opens.
                if (!UserDataCenter.isLogin(activity)) {
                    ToastUtil.showShort(activity, R.string.hint_login_str);
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    // Passes the text after the first '='. Example: "couponId=88" gives "88"; an
                    // id without '=' is passed whole, because indexOf returns -1 and substring(0)
                    // follows.
                    CouponSuccessfulActivity.startActionActivity(activity, info.getActionId()
                            .substring(info.getActionId().indexOf("=") + 1));
                }
            } else if (ACTION_CODE_ACTION.equals(actionCode)) {
                // Opens the configurable page with the action's title and id.
                DiyPageActivity.startActionActivity(activity, info.getActionTitle(), info.getActionId());
            }

        }
    }


    /**
     * Public entry for callers that have no action id; no "actionId" extra is added.
     */
    public static void enterWaterLeaseActivity(Activity activity, String key) {
        enterWaterLeaseActivity(activity, key, null);
    }

    /**
     * Leaves out the "actionId" extra when the id is null or empty, so the receiver sees it as
     * absent rather than blank.
     */
    private static void enterWaterLeaseActivity(Activity activity, String key, String actionId) {
        Intent intent = new Intent(activity, WaterLeaseActivity.class);
        intent.putExtra("key", key);
        if (!TextUtils.isEmpty(actionId)) {
            intent.putExtra("actionId", actionId);
        }
        activity.startActivity(intent);
    }

    /**
     * Opens product detail for item pid. promotion_item_uid is added only when non-empty, while
     * module_source is always set, even to an empty string.
     */
    public static void startDetailActivity(Context context, String pid, String promotionItemUid, String type) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("item_uid", pid);
        if (!TextUtils.isEmpty(promotionItemUid)) {
            intent.putExtra("promotion_item_uid", promotionItemUid);
        }
        intent.putExtra("module_source", type);
        context.startActivity(intent);
    }

    /**
     * The promotion id and activityType are added together and only when the id is non-empty.
     * Without them the detail screen gets just the item id.
     */
    public static void startDetailActivity2(Context context, String pid, String promotionId) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("item_uid", pid);
        if (!TextUtils.isEmpty(promotionId)) {
            intent.putExtra("promotionId", promotionId);
            intent.putExtra("activityType", "SeckillGrouponActivity");
        }
        context.startActivity(intent);
    }

    public static Map<String, String> urlToMap(String url) {
        Map<String, String> map = new HashMap<String, String>();
        if (url != null) {
            String[] szUrl = url.split("\\|");
            if (szUrl.length > 1) {
                String path = szUrl[0];

// 获取小程序页面路径
                int nStart = path.indexOf("://");
                String szPath = "";
                if (nStart > -1) {
                    // Adding 3 skips the "://" separator itself.
                    szPath = path.substring(nStart + 3);
                }
                map.put("path", szPath);
                String param = szUrl[1];
                String[] szTmp = param.split("&");
                // Pairs without '=' are skipped. A query key named "path" overwrites the path
                // taken from before the '|'.
                for (int i = 0; i < szTmp.length; i++) {
                    String[] szKeys = szTmp[i].split("=");
                    if (szKeys.length > 1) {
                        map.put(szKeys[0], szKeys[1]);
                    }
                }
            }
        }
        return map;
    }
}
