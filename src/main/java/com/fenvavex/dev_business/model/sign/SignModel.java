/*
 * Holds the shared sign-in reward data alongside the base response fields, nesting one cumulative
 * reward record whose fields Lombok @Data exposes through generated getters and setters.
 */
package com.fenvavex.dev_business.model.sign;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import lombok.Data;

/**
 * 签到领取的model ，属于签到的公共参数model 封装
 */
@Data
public class SignModel extends MKBaseResponse {

    private String imagePrefix;
    /**
     * Stays null until set, since the field has no initializer.
     */
    private CumulativeSignRewardDTO cumulativeSignReward;
    private String signCountByMonth;
    private String tips;
    private Integer continueSignCountDay;
    private String client_method_name;
    private String futureRewardTips;

    @Data
    public static class CumulativeSignRewardDTO {
        private String couponTypeUuid;
        private String createOpeTime;
        private String createOper;
        private Integer delFlag;
        private String integral;
        private MapConditionDTO mapCondition;
        private String opeTime;
        private String oper;
        /**
         * Typed as Object, so any value type can be stored here and readers must cast it.
         */
        private Object operationNumber;
        private Object orgId;
        private String rewardDesc;
        private String rewardType;
        private String ruleDesc;
        private Integer signCountX;
        private String signType;
        private String skuNo;
        private String sortName;
        private String sortType;
        private String stateX;
        private String uuid;
        private Integer version;

        /**
         * Declares no fields, so its instances carry no data and any two of them compare equal.
         */
        @Data
        public static class MapConditionDTO {
        }
    }
}
