/*
 * Static entry points for analytics calls from Analysys, plus helpers that turn an ActionTypeInfo
 * slot into tracking fields. The action id and title are returned only when the action code is
 * "P_0", and getActionNameByCode maps three known codes to display labels.
 */
package com.fenvavex.mall.analysys;

import android.content.Context;

import com.fenvavex.mall.utils.ActionTypeInfo;

import java.util.Map;

public class AnalysysUtil {

    public static void track(Context context, String eventName, Map<String, Object> properties) {
    }

    public static void pageView(Context context, String pageName, Map<String, Object> properties) {
    }

    public static void pageView(Context context, String pageName) {
    }

    public static void profileSet(Context context, String property, Object value) {
    }

    public static void alias(Context context,String alias, String original){
    }

    /**
     * 根据运营位 type 取出 actionId
     */
    public static String getActionId(ActionTypeInfo info) {
        // Calling equals on the constant means a null action code returns "" without throwing. The
        // info argument itself must not be null.
        if("P_0".equals(info.getActionCode())){
            return info.getActionId();
        }
        return "";
    }

    /**
     * 根据运营位 type 取出 activity title
     */
    public static String getActionTitle(ActionTypeInfo info) {
        if("P_0".equals(info.getActionCode())){
            return info.getActionTitle();
        }
        return "";
    }


    /**
     * A null actionCode throws NullPointerException in the String switch, and any code outside the
     * three cases returns the empty string.
     */
    public static String getActionNameByCode(String actionCode){
        String result = "";
        switch (actionCode){
            case "P_0" :
                result = "商品详情";
                break;
            case "P_L_C_0" :
                result = "商品列表";
                break;
            case "M_S_H_D" :
                result = "秒杀活动";
                break;
        }
        return result;
    }

}
