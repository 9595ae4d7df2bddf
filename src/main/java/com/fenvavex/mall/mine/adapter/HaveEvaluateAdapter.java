/*
 * Binds a reviewed-item card: the model's title, a fixed description text, a three-column grid of
 * RoundImageAdapter images and a vertical list of HaveEvaluateProductAdapter rows. Both nested
 * adapters are created with null data, which BaseQuickAdapter keeps as an empty list, so the
 * nested lists start with no rows.
 */
package com.fenvavex.mall.mine.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.model.HaveEvaluateModel;

import java.util.List;

public class HaveEvaluateAdapter extends BaseQuickAdapter<HaveEvaluateModel, BaseViewHolder> {
    public HaveEvaluateAdapter(List<HaveEvaluateModel> data) {
        super(R.layout.item_have_evaluate, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, HaveEvaluateModel model) {
        baseViewHolder.setText(R.id.tv_title, model.getTitle())
                .setText(R.id.tv_desc, "描述信息");

        RecyclerView recyclerViewPic = baseViewHolder.getView(R.id.recycler_view_pic);

        RoundImageAdapter roundImageAdapter = new RoundImageAdapter(null);
        // Each bind builds fresh nested adapters and layout managers, so nothing from a recycled
        // card stays in its nested lists.
        recyclerViewPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerViewPic.setAdapter(roundImageAdapter);

        RecyclerView recyclerViewPro = baseViewHolder.getView(R.id.recycler_view_pro);

        HaveEvaluateProductAdapter haveEvaluateProductAdapter = new HaveEvaluateProductAdapter(null);
        recyclerViewPro.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewPro.setAdapter(haveEvaluateProductAdapter);

        View viewWrite = baseViewHolder.getView(R.id.tv_write_after_review);
        viewWrite.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

            }
        });


    }
}
