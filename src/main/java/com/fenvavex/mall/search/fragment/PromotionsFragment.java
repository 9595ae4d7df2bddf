/*
 * A bottom dialog that lists the promotions passed to its constructor, with a title bar and a
 * button that dismisses it. createView inflates the layout and initView fills it straight away. An
 * empty list shows the status layout's empty state; otherwise the list and flag go to
 * PromotionsAdapter. The no-argument constructor leaves the list and flag unset.
 */
package com.fenvavex.mall.search.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.product.PromotionModel;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseBottomDialogFragment;
import com.fenvavex.mall.search.adapter.PromotionsAdapter;

import java.util.List;

public class PromotionsFragment extends BaseBottomDialogFragment {

    private StatusLayout statusLayout;
    private TitleBar promotion_titlebar;
    private Button dialog_promotion_btn;
    private RecyclerView dialog_promotion_rv;
    private PromotionsAdapter adapter;
    public List<PromotionModel> promotionModelList;
    private String flag;

    /**
     * flag is not read here; it is passed unchanged to PromotionsAdapter.
     */
    public PromotionsFragment(List<PromotionModel> promotionModelList, String flag) {
        this.promotionModelList = promotionModelList;
        this.flag = flag;
    }

    public PromotionsFragment() {
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_dialog_promotion, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        statusLayout = (StatusLayout) view.findViewById(R.id.dialog_promotion_statuslayout);

        promotion_titlebar = view.findViewById(R.id.dialog_promotion_titlebar);
        promotion_titlebar.setTitle("促销活动");
        dialog_promotion_btn = view.findViewById(R.id.dialog_promotion_btn);
        // The button only dismisses the dialog.
        dialog_promotion_btn.setOnClickListener((view1) -> getDialog().dismiss());
        dialog_promotion_rv = view.findViewById(R.id.dialog_promotion_rv);

        // The loading state is replaced within the same call, because the list is already in
        // memory when the view is built.
        statusLayout.showLoading();
        if (StringUtils.isEmpty(promotionModelList)){
            statusLayout.showEmpty();
        }else{
            statusLayout.showContent();
            dialog_promotion_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new PromotionsAdapter(getContext(), promotionModelList, flag);
            dialog_promotion_rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
