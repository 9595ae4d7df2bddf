/*
 * Carries a page of message entries on top of MKBaseResponse; Lombok's @Data generates getters,
 * setters, equals, hashCode and toString for each class, so the source holds only fields.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

import lombok.Data;

@Data
public class GetMessagePushModel extends MKBaseResponse {
    private String pageShow;
    private String imagePrefix;
    private List<ListDTO> list;
    private String nowPage;
    private String client_method_name;

    @Data
    public static class ListDTO {
        private String createOpeTime;
        private String createOper;
        private Integer delFlag;
        private String logo;
        private MapConditionDTO mapCondition;
        private String note;
        private String opeTime;
        private String oper;
        /**
         * Typed as Object, so callers must check the runtime type before casting; orgId is the
         * same.
         */
        private Object operationNumber;
        private Object orgId;
        private String sortName;
        private String sortType;
        private String storeName;
        private String title;
        private String uuid;
        private Integer version;

        /**
         * Has no fields, so the generated equals treats any two instances as equal.
         */
        @Data
        public static class MapConditionDTO {
        }
    }
}
