/*
 * Builds the right-hand pane for the category selected on the left out of two item kinds: a banner
 * image and a grid of sub-categories. The base class maps each item type to its layout and calls
 * convert once per item, and convert dispatches on the type. Both branches read cateModels[pos -
 * 1], so setCateModels and setPos must be called before items are bound. A banner tap hands the
 * category's action type to the owner's listener, while a grid tap opens ProductListActivity_v2
 * directly.
 */
package com.fenvavex.mall.category.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.category.CateModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.multipitem.DetailMultipleItem;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;

import java.util.List;

public class CategoryRightAdapter1 extends BaseMultiItemQuickAdapter<DetailMultipleItem, BaseViewHolder> {

    private CateModel[] cateModels;
    /**
     * pos is a left-list position one higher than its index in cateModels. For example, pos 3
     * reads cateModels[2], so pos must lie between 1 and cateModels.length.
     */
    private int pos; // 左侧列表的位置
    private OnItemOnClickListener itemOnClickListener;

    public void setCateModels(CateModel[] cateModels) {
        this.cateModels = cateModels;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public CategoryRightAdapter1(List<DetailMultipleItem> data) {
        super(data);
        // convert handles only these two types; for any other type it sets nothing.
        addItemType(DetailMultipleItem.ITEM_CATEGORY_IMAGE, R.layout.layout_item_category_image);
        addItemType(DetailMultipleItem.ITEM_CATEGORY_LIST, R.layout.layout_item_category_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailMultipleItem item) {
        switch (item.getItemType()) {
            case DetailMultipleItem.ITEM_CATEGORY_IMAGE:
                setImage(helper);
                break;
            case DetailMultipleItem.ITEM_CATEGORY_LIST:
                setList(helper);
                break;
        }
    }


    /**
     * 广告图片
     * @param holder
     */
    private void setImage(BaseViewHolder holder){

        final CateModel cateModel = cateModels[pos - 1];

        RelativeLayout iv_category_pic_container = holder.getView(R.id.rl_category_pic);
        ImageView ivCategoryPic = holder.getView(R.id.iv_category_pic);


        // With no category or an empty icon, both the container and the image are hidden, so the
        // banner takes no space. The VISIBLE calls below undo this when a recycled holder later
        // gets a category that has an icon.
        if (cateModel == null || TextUtils.isEmpty(cateModel.getIcon())) {
            iv_category_pic_container.setVisibility(View.GONE);
            ivCategoryPic.setVisibility(View.GONE);
            return;
        }

        iv_category_pic_container.setVisibility(View.VISIBLE);
        ivCategoryPic.setVisibility(View.VISIBLE);

        QWImageLoader.getInstance().displayPlaceImage(cateModel.getIcon(),R.mipmap.def_palceholder,ivCategoryPic);

        ivCategoryPic.setOnClickListener(v -> {
            if (itemOnClickListener != null) {
                itemOnClickListener.onClick(cateModel.getActionType());
            }
        });

    }



    /**
     * 设置列表分类
     * @param helper
     */
    private void setList(BaseViewHolder helper) {


        RecyclerView mRecycleViewImg =
                helper.getView(R.id.recycler_view_category_list);

        // A new three-column GridLayoutManager and a new inner adapter are created every time this
        // item is bound.
        mRecycleViewImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        CategoryRightAdapter categoryRightAdapter = new CategoryRightAdapter(mContext);
        categoryRightAdapter.setSubCateModels(cateModels[pos - 1].getSubCategoryList());
        mRecycleViewImg.setAdapter(categoryRightAdapter);
        categoryRightAdapter.setOnItemClickListener(new CategoryRightAdapter.OnRightItemClickListener() {
            @Override
            public void onRightItemClickListener(View view, int position, String secCatetitle, String uuid) {
                Intent intent = new Intent(mContext, ProductListActivity_v2.class);
                intent.putExtra("search_key", secCatetitle);
                intent.putExtra("category_id", uuid);
                // The extras give the destination the sub-category name as search_key and its uuid
                // as category_id, and set the categoryRight flag to "1".
                intent.putExtra("categoryRight", "1");
                mContext.startActivity(intent);
            }
        });

    }

    public void setItemOnClickListener(OnItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface OnItemOnClickListener {
        void onClick(String actionType);
    }
}
