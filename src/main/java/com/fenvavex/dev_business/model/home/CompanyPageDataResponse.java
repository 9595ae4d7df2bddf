/*
 * Response type that adds one company record, an image prefix and a client method name to
 * MKBaseResponse. The record, AppCompanyDTOBean, gathers contact numbers, coordinates and company
 * text with three lists: news items that reuse CompanyNewModel, showcase images and showcase
 * videos. The nested classes are static, so they can be created without an outer instance. Every
 * accessor is a plain getter or setter with no checks, so any field or list may be null.
 */
package com.fenvavex.dev_business.model.home;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class CompanyPageDataResponse extends MKBaseResponse {

    /**
     * Null until set, so callers must check it before reading the company fields.
     */
    private AppCompanyDTOBean appCompanyDTO;
    /**
     * There is one value per response, not one per item in the nested lists.
     */
    private String imagePrefix;
    private String client_method_name;


    public AppCompanyDTOBean getAppCompanyDTO() {
        return appCompanyDTO;
    }

    public void setAppCompanyDTO(AppCompanyDTOBean appCompanyDTO) {
        this.appCompanyDTO = appCompanyDTO;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public String getClient_method_name() {
        return client_method_name;
    }

    public void setClient_method_name(String client_method_name) {
        this.client_method_name = client_method_name;
    }

    /**
     * Static nested, so it can be built or filled on its own without a CompanyPageDataResponse
     * instance.
     */
    public static class AppCompanyDTOBean {

        private String companyContentImage;
        private String companyContentUuid;
        private String companyNote;
        /**
         * Phone numbers are Strings, which keeps leading zeros and symbols such as + that a
         * numeric type would drop; "0123" as a number would become 123.
         */
        private String consultationPhone;
        private String email;
        private String headImage;//公司头图
        private String headTitle;//公司标题
        private String introduction;//公司简介
        private String joinPhone;
        /**
         * Coordinates are text and must be parsed, e.g. with Double.parseDouble, before numeric
         * use; an empty value makes that throw NumberFormatException, and null makes it throw
         * NullPointerException.
         */
        private String latitude;//纬度
        private String longitude;//经度
        private String personnelPhone;
        private String salePhone;
        /**
         * News entries use CompanyNewModel, the same type as CompanyNewRespon's list, so code
         * written for that type handles entries from either response.
         */
        private List<CompanyNewModel> companyNewList;
        private List<CompanyShowImageListBean> companyShowImageList;//宣传图
        private List<CompanyShowVideoListBean> companyShowVideoList;//宣传视频


        public String getCompanyContentImage() {
            return companyContentImage;
        }

        public void setCompanyContentImage(String companyContentImage) {
            this.companyContentImage = companyContentImage;
        }

        public String getCompanyContentUuid() {
            return companyContentUuid;
        }

        public void setCompanyContentUuid(String companyContentUuid) {
            this.companyContentUuid = companyContentUuid;
        }

        public String getCompanyNote() {
            return companyNote;
        }

        public void setCompanyNote(String companyNote) {
            this.companyNote = companyNote;
        }

        public List<CompanyShowVideoListBean> getCompanyShowVideoList() {
            return companyShowVideoList;
        }

        public void setCompanyShowVideoList(List<CompanyShowVideoListBean> companyShowVideoList) {
            this.companyShowVideoList = companyShowVideoList;
        }

        public String getConsultationPhone() {
            return consultationPhone;
        }

        public void setConsultationPhone(String consultationPhone) {
            this.consultationPhone = consultationPhone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getHeadTitle() {
            return headTitle;
        }

        public void setHeadTitle(String headTitle) {
            this.headTitle = headTitle;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getJoinPhone() {
            return joinPhone;
        }

        public void setJoinPhone(String joinPhone) {
            this.joinPhone = joinPhone;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getPersonnelPhone() {
            return personnelPhone;
        }

        public void setPersonnelPhone(String personnelPhone) {
            this.personnelPhone = personnelPhone;
        }

        public String getSalePhone() {
            return salePhone;
        }

        public void setSalePhone(String salePhone) {
            this.salePhone = salePhone;
        }

        public List<CompanyNewModel> getCompanyNewList() {
            return companyNewList;
        }

        public void setCompanyNewList(List<CompanyNewModel> companyNewList) {
            this.companyNewList = companyNewList;
        }

        public List<CompanyShowImageListBean> getCompanyShowImageList() {
            return companyShowImageList;
        }

        public void setCompanyShowImageList(List<CompanyShowImageListBean> companyShowImageList) {
            this.companyShowImageList = companyShowImageList;
        }

        public static class CompanyNewListBean {

        }

        public static class CompanyShowVideoListBean {

        }

        /**
         * Each image entry also has video fields. Only projectImage and projectTitle are typed
         * String; the other five are plain Object, so readers must check the runtime type before
         * casting.
         */
        public static class CompanyShowImageListBean {

            private String projectImage;
            private String projectTitle;
            private Object projectUrl;
            private Object videoImage;
            /**
             * Returned exactly as stored; if it holds a Double, (String) getVideoTime() throws
             * ClassCastException.
             */
            private Object videoTime;
            private Object videoTitle;
            private Object videoUrl;

            public String getProjectImage() {
                return projectImage;
            }

            public void setProjectImage(String projectImage) {
                this.projectImage = projectImage;
            }

            public String getProjectTitle() {
                return projectTitle;
            }

            public void setProjectTitle(String projectTitle) {
                this.projectTitle = projectTitle;
            }

            public Object getProjectUrl() {
                return projectUrl;
            }

            public void setProjectUrl(Object projectUrl) {
                this.projectUrl = projectUrl;
            }

            public Object getVideoImage() {
                return videoImage;
            }

            public void setVideoImage(Object videoImage) {
                this.videoImage = videoImage;
            }

            public Object getVideoTime() {
                return videoTime;
            }

            public void setVideoTime(Object videoTime) {
                this.videoTime = videoTime;
            }

            public Object getVideoTitle() {
                return videoTitle;
            }

            public void setVideoTitle(Object videoTitle) {
                this.videoTitle = videoTitle;
            }

            public Object getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(Object videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}
