/*
 * Backs a multi-type list on the group-buy result screen: the constructor maps each item type to
 * its row layout, and convert binds each row from one response object. Nothing is bound until
 * setGrouponData stores a response whose getData() is non-null and asks for a redraw. On each
 * bind, initData re-reads the detail part and the dynamic part of that response and splits the
 * dynamic entries into banner images and recommended products. The binders then fill their rows
 * from that shared state. Banner taps are passed on through the OnGrouponClickListener that
 * callers register.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.product.CustomerList;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.RoundImageView;
import com.fenvavex.dev_uikit.widget.SnapUpCountDownTimerView;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.model.AssPaySuccDateBean;
import com.fenvavex.mall.home.model.DynamicDataBean;
import com.fenvavex.mall.home.model.DynamicListBean;
import com.fenvavex.mall.home.model.GrouponPaySuccRespone;
import com.fenvavex.mall.mine.ui.activity.OrderDetailActivity1;
import com.fenvavex.mall.search.multipitem.DetailMultipleItem;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GrouponResultAdapter extends BaseMultiItemQuickAdapter<DetailMultipleItem, BaseViewHolder> {

    /**
     * Set by setGrouponData; while it or its getData() is null, convert leaves every row unbound.
     */
    private GrouponPaySuccRespone mRespone;
    private AssPaySuccDateBean assPaySuccDate;
    /**
     * Replaced by the response's dynamic list in initData, so it can become null if the response
     * has none.
     */
    private List<DynamicDataBean> dynamicData = new ArrayList<>();
    /**
     * Built by initData from entries whose getNo() is "banner", in response order, so banner page
     * positions index straight into this list.
     */
    private List<DynamicListBean> bannerData;
    /**
     * Built by initData from every non-banner entry, and shown by setRecommendList as a two-column
     * product grid.
     */
    private List<DynamicListBean> listData;
    private OnGrouponClickListener mListener;

    public GrouponResultAdapter(List<DetailMultipleItem> data) {
        super(data);
        addItemType(DetailMultipleItem.ITEM_GROUPON_STATE, R.layout.layout_item_groupon_state);
        addItemType(DetailMultipleItem.ITEM_GROUPON_COUNT_DOWN, R.layout.layout_item_groupon_count_down);
        addItemType(DetailMultipleItem.ITEM_GROUPON_DESC, R.layout.layout_item_groupon_desc);
        addItemType(DetailMultipleItem.ITEM_GROUPON_BTN_SOLID, R.layout.layout_item_groupon_btn_solid);
        addItemType(DetailMultipleItem.ITEM_GROUPON_BTN_HOLLOW, R.layout.layout_item_groupon_btn_hollow);
        addItemType(DetailMultipleItem.ITEM_GROUPON_ORDER_DETAIL, R.layout.layout_item_groupon_order_detail);
        addItemType(DetailMultipleItem.ITEM_GROUPON_NOTICE, R.layout.layout_item_groupon_notice);
        addItemType(DetailMultipleItem.ITEM_IMAGE, R.layout.layout_item_image);
        addItemType(DetailMultipleItem.ITEM_GROUPON_RECOMMEND_LIST, R.layout.layout_groupon_recommend_list);
        addItemType(DetailMultipleItem.ITEM_GROUPON_CUSTOMER, R.layout.layout_groupon_customer);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DetailMultipleItem detailMultipleItem) {
        // Without both checks the binders below would dereference a missing response, so rows keep
        // their layout defaults until data arrives.
        if (mRespone != null && mRespone.getData() != null) {
            // Runs on every row bind, so both split lists are rebuilt from the current response
            // before any binder reads them.
            initData();
            // Types with no case here draw nothing. setNotice is reached but sets nothing.
            switch (detailMultipleItem.getItemType()) {
                case DetailMultipleItem.ITEM_GROUPON_STATE://拼团状态
                    setState(baseViewHolder);
                    break;
                case DetailMultipleItem.ITEM_GROUPON_COUNT_DOWN://倒计时
                    setCountDown(baseViewHolder);
                    break;
                case DetailMultipleItem.ITEM_GROUPON_DESC://拼团描述
                    setDesc(baseViewHolder);
                    break;
                case DetailMultipleItem.ITEM_GROUPON_BTN_HOLLOW://按钮-->空心
                    setBtnHollow(baseViewHolder);
                    break;
                case DetailMultipleItem.ITEM_GROUPON_BTN_SOLID://按钮-->实心
                    setBtnSolid(baseViewHolder);
                    break;
                case DetailMultipleItem.ITEM_GROUPON_CUSTOMER://拼团人数展示
                    setCustomer(baseViewHolder);
                    break;
                case DetailMultipleItem.ITEM_GROUPON_ORDER_DETAIL://拼团订单
                    setOrderDetail(baseViewHolder);
                    break;
                case DetailMultipleItem.ITEM_GROUPON_NOTICE://拼团说明
                    setNotice(baseViewHolder);
                    break;

                case DetailMultipleItem.ITEM_IMAGE://拼团banner
                    setBanner(baseViewHolder);
                    break;

                case DetailMultipleItem.ITEM_GROUPON_RECOMMEND_LIST://大家都在拼
                    setRecommendList(baseViewHolder);
                    break;

            }
        }
    }

    /**
     * Fills assPaySuccDate, dynamicData, bannerData and listData from mRespone, which convert has
     * already checked for null.
     */
    private void initData() {
        assPaySuccDate = mRespone.getData().getAssPaySuccDate();//拼团详情
        dynamicData = mRespone.getData().getDynamicData();//动态数据
        // When the dynamic list is null or empty, bannerData and listData are not recreated and
        // keep what an earlier bind built (null before the first build).
        if (dynamicData != null&&dynamicData.size()>0){
            bannerData = new ArrayList<>();
            listData = new ArrayList<>();
            for (int i=0;i<dynamicData.size();i++){
                DynamicDataBean dynamicDataBean = dynamicData.get(i);
                // The literal is put first so an entry with a null number falls into the product
                // list instead of throwing.
                if ("banner".equals(dynamicDataBean.getNo())){
                    // An entry's whole list is appended, so one "banner" entry can add several
                    // pages. For example, entries banner(2), other(3), banner(1) give 3 banner
                    // pages and 3 products.
                    bannerData.addAll(dynamicDataBean.getList());
                }else {
                    listData.addAll(dynamicDataBean.getList());
                }
            }
        }
    }

    /**
     * 拼团====>状态
     *
     * @param hodel
     */
    private void setState(BaseViewHolder hodel) {
        String assembleState = assPaySuccDate.getAssembleState();
        String str;
        // Any other state, including null, falls through to the failure text.
        if ("1".equals(assembleState)) {//拼团中
            str = mContext.getResources().getString(R.string.groupon_result_going);
        } else if ("2".equals(assembleState)) {//拼团成功
            str = mContext.getResources().getString(R.string.groupon_result_success);
        } else {//拼团失败
            str = mContext.getResources().getString(R.string.groupon_result_failure);
        }
        hodel.setText(R.id.tv_groupon_result, str);
    }

    /**
     * 拼团====》加入自团倒计时
     *
     * @param hodel
     */
    private void setCountDown(BaseViewHolder hodel) {
        SnapUpCountDownTimerView timerView = hodel.getView(R.id.timer_view);
        String day = assPaySuccDate.getDay() + "";
        String hours = assPaySuccDate.getHours() + "";
        String min = assPaySuccDate.getMin() + "";
        String second = assPaySuccDate.getSecond() + "";
    }

    /**
     * 拼团=====》提示信息
     *
     * @param hodel
     */
    private void setDesc(BaseViewHolder hodel) {
       hodel.setText(R.id.tv_groupon_desc,"相关费用将自动进行退款");
    }

    /**
     * The first avatar always comes from the main customer image. The next three come from the
     * first three entries of the customer list, and each container is only ever made visible here.
     * For a list of size 2, head2 and head3 are shown with entries 0 and 1, head4 is left
     * untouched, and entries past index 2 are never drawn.
     */
    private void setCustomer(BaseViewHolder hodel) {
       RoundImageView ivGrouponHead1 = hodel.getView(R.id.iv_groupon_head1);
       RoundImageView ivGrouponHead2 = hodel.getView(R.id.iv_groupon_head2);
       RoundImageView ivGrouponHead3 = hodel.getView(R.id.iv_groupon_head3);
       RoundImageView ivGrouponHead4 = hodel.getView(R.id.iv_groupon_head4);
       ConstraintLayout clGrouponHead2 = hodel.getView(R.id.cl_groupon_head2);
       ConstraintLayout clGrouponHead3 = hodel.getView(R.id.cl_groupon_head3);
       ConstraintLayout clGrouponHead4 = hodel.getView(R.id.cl_groupon_head4);
        QWImageLoader.getInstance().displayPlaceImage(assPaySuccDate.getMainCustomerImage(), R.mipmap.def_palceholder,ivGrouponHead1);
        List<CustomerList> customerList = assPaySuccDate.getCustomerList();
        if (customerList != null && customerList.size() > 0) {
            if (customerList.size() >= 1) {
                clGrouponHead2.setVisibility(View.VISIBLE);
                String customerLogo = customerList.get(0).getCustomerLogo();
                QWImageLoader.getInstance().displayPlaceImage(customerLogo,R.mipmap.def_palceholder,ivGrouponHead2);
            }
            if (customerList.size() >= 2) {
                clGrouponHead3.setVisibility(View.VISIBLE);
                String customerLogo = customerList.get(1).getCustomerLogo();
                QWImageLoader.getInstance().displayPlaceImage(customerLogo,R.mipmap.def_palceholder,ivGrouponHead3);
            }
            if (customerList.size() >= 3) {
                clGrouponHead4.setVisibility(View.VISIBLE);
                String customerLogo = customerList.get(2).getCustomerLogo();
                QWImageLoader.getInstance().displayPlaceImage(customerLogo,R.mipmap.def_palceholder,ivGrouponHead4);
            }

        }
    }

    /**
     * 拼团====》按钮
     *
     * @param helper
     */
    private void setBtnSolid(BaseViewHolder helper) {
        // The click is set on the whole row, not on the text view, so the entire row navigates.
        helper.setText(R.id.tv_btn_soild, "返回首页");
        //返回首页
        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are finished and it comes to the front, so going back does not return to this
                // result screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//activity清空task默认加载到根部
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 拼团====》按钮
     *
     * @param hodel
     */
    private void setBtnHollow(BaseViewHolder hodel) {
        hodel.setText(R.id.tv_btn_hollow, "返回首页");
    }

    /**
     * 拼团详情===>点击拼团详情
     *
     * @param hodel
     */
    private void setOrderDetail(BaseViewHolder hodel) {
        // Clicking the row opens the order screen for the order UUID in the detail data. The UUID
        // is read when the click happens, not when the row is bound.
        hodel.setText(R.id.tv_groupon_order_name,assPaySuccDate.getAssembleDesc());
        hodel.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                OrderDetailActivity1.startActionActivity(mContext, "1", 0,assPaySuccDate.getOrderMainUuid());
            }
        });
    }

    /**
     * 拼团详情===》拼团banner
     *
     * @param helper
     */
    private void setBanner(BaseViewHolder helper) {
        Banner banner = helper.getView(R.id.banner);
        // Hidden when initData found no banner entries, which also covers the case where no list
        // was ever built.
        if (bannerData != null&&bannerData.size()>0) {
            banner.setVisibility(View.VISIBLE);
            setBannerSetting(banner, getBannerImgDatas());
            //设置点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Valid because getBannerImgDatas builds the page list in the same order as
                    // bannerData. A null listener means taps are ignored.
                    String actionType = bannerData.get(position).getActionType();
                    if (mListener != null) {
                        mListener.onBannerClick(actionType);
                    }
                }
            });
        }else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * 拼团===》大家都在拼
     *
     * @param hodel
     */
    private void setRecommendList(BaseViewHolder hodel) {
        ConstraintLayout clContent = hodel.getView(R.id.cl_content);
        // A fresh GridLayoutManager and ProductInfoAdapter are set on every bind, so the grid
        // always shows the current listData.
        if (listData != null&&listData.size()>0) {
            clContent.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = hodel.getView(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.setAdapter(new ProductInfoAdapter(listData));
        }else {
            clContent.setVisibility(View.GONE);
        }
    }

    /**
     * 拼团说明
     *
     * @param hodel
     */
    private void setNotice(BaseViewHolder hodel) {

    }





    /**
     * 获取BannerImg数据集合
     *
     * @return 地址集合
     */
    private List<String> getBannerImgDatas() {
        // Maps bannerData one-to-one to image URLs, keeping the order and any null URLs, so each
        // page index matches its bean.
        List<String> imgDatas = new ArrayList<>();
        for (int i = 0; i < bannerData.size(); i++) {
            String imgurl = bannerData.get(i).getImageUrl();
            imgDatas.add(imgurl);
        }
        return imgDatas;
    }

    /**
     * banner的属性设置
     *
     * @param banner
     * @param imgDatas
     */
    private void setBannerSetting(Banner banner, List<String> imgDatas) {
        // Pages load through QWImageLoader with the placeholder. They loop automatically every 5 *
        // 1000 = 5000 ms, and start() begins playback at once.
        banner.setAdapter(new BannerImageAdapter<String>(imgDatas) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                QWImageLoader.getInstance().displayPlaceImage(data,R.mipmap.def_palceholder,holder.imageView);
            }
        }).isAutoLoop(true).setLoopTime(5 * 1000).setIndicatorGravity(1).start();
    }

    /**
     * 设置拼团数据
     * @param detailRespons
     */
    public void setGrouponData(GrouponPaySuccRespone detailRespons) {
        // Rows are not redrawn by this field alone. notifyDataSetChanged triggers convert for each
        // row, which rebuilds the split lists.
        this.mRespone = detailRespons;
        notifyDataSetChanged();
    }

    public void setOnGrouponClickListener(OnGrouponClickListener listener) {
        this.mListener = listener;
    }


    /**
     * Receives the action type of the tapped banner page. The adapter does not act on it itself.
     */
    public interface OnGrouponClickListener {

        void onBannerClick(String actionType);

    }

}
