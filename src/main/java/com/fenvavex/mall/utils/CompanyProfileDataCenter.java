/*
 * Builds the ordered row list for a company profile screen as ViewHolderModel items keyed by the
 * string constants below. The top, intro, contact, address and bottom rows are always added. The
 * news and video sections are added only when their lists are non-null and non-empty. Each section
 * except top and bottom is a title row followed by a content row with the same key. A title row
 * carries a heading and an optional trailing label, such as "更多".
 */
package com.fenvavex.mall.utils;

import com.fenvavex.dev_business.model.home.CompanyNewModel;
import com.fenvavex.dev_business.model.home.CompanyPageDataResponse;
import com.fenvavex.mall.utils.model.ViewHolderModel;
import com.fenvavex.mall.utils.model.ViewHolderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司简介数据中心
 */
public class CompanyProfileDataCenter {
    /**
     * Item-type keys. A title row and the content row after it share one key, so most keys appear
     * twice in the result.
     */
    public static final String TOP = "top";
    public static final String COMPANY_NOTE = "company_note";
    public static final String NEW_LIST = "new_list";
    public static final String VIDEO_LIST = "video_list";
    public static final String CONTACT_US = "contact_us";
    public static final String ADDRESS = "address";
    public static final String BOTTOM = "bottom";

    public static List<ViewHolderModel> getViewList(CompanyPageDataResponse.AppCompanyDTOBean appCompanyDTOBean,
                                                    List<CompanyNewModel> seaList,
                                                    List<CompanyNewModel> videoList){
        // With both lists null or empty, the result has 8 rows. Each non-empty list adds a title
        // row and one content row, so the list can reach 12 rows.
        List<ViewHolderModel> viewModels = new ArrayList<>();
        viewModels.add(ViewHolderUtil.getObjectView(TOP, ""));
        viewModels.add(ViewHolderUtil.getTitleView(COMPANY_NOTE, "公司简介",""));
        viewModels.add(ViewHolderUtil.getObjectView(COMPANY_NOTE, ""));
        if (seaList != null && seaList.size() > 0) {
            viewModels.add(ViewHolderUtil.getTitleView(NEW_LIST, "新闻中心","更多"));
            // The whole list becomes the payload of a single row, not one row per news item.
            viewModels.add(ViewHolderUtil.getObjectView(NEW_LIST, seaList));
        }
        if (videoList != null && videoList.size() > 0) {
            viewModels.add(ViewHolderUtil.getTitleView(VIDEO_LIST, "企业视频展示","更多"));
            viewModels.add(ViewHolderUtil.getObjectView(VIDEO_LIST, videoList));
        }
        viewModels.add(ViewHolderUtil.getTitleView(CONTACT_US, "联系我们",""));
        viewModels.add(ViewHolderUtil.getObjectView(CONTACT_US, ""));
        viewModels.add(ViewHolderUtil.getTitleView(ADDRESS, "公司地址",""));
        viewModels.add(ViewHolderUtil.getObjectView(ADDRESS, ""));
        viewModels.add(ViewHolderUtil.getObjectView(BOTTOM, ""));
        return viewModels;
    }
}
