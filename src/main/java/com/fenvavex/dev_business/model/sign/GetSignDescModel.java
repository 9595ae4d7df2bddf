/*
 * Describes a sign-in description reply: tips, the run of consecutive sign days, a per-date sign
 * status list and the reward rules. Lombok's @Data generates the accessors, equals, hashCode and
 * toString for the outer class and each nested class.
 */
package com.fenvavex.dev_business.model.sign;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

import lombok.Data;

@Data
public class GetSignDescModel extends MKBaseResponse {

    private String tips;
    private Integer continueSignDays;
    private List<SignInfoDTO> signInfo;
    private List<SignRuleDTO> signRule;
    private String imagePrefix;
    private String signCountByMonth;
    /**
     * Because this is a Boolean wrapper, Lombok names its accessors getIsSign and setIsSign, and
     * it is null when unset.
     */
    private Boolean isSign;
    private String client_method_name;


    @Data
    public static class SignInfoDTO {
        private String date;
        private Boolean status;
    }

    @Data
    public static class SignRuleDTO {
        private String couponTypeUuid;
        private String createOpeTime;
        private String createOper;
        private Integer delFlag;
        private String integral;
        private MapConditionDTO mapCondition;
        private String opeTime;
        private String oper;
        /**
         * Declared as Object, so it holds whatever value is assigned, with no type check.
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

        @Data
        public static class MapConditionDTO {
        }
    }
}
