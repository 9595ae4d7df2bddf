/*
 * Shows a bottom sheet listing a store's promotions and lets the user pick one. If the list given
 * to the constructor is null or empty, an empty state is shown and the button only closes the
 * sheet. Otherwise the adapter shows the list, tapping a check image makes that row the single
 * checked one, and the button reports the checked promotion's name and uuid to the listener before
 * closing. The title bar's left button closes the sheet without reporting anything.
 */
package com.fenvavex.mall.search.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.cart.PromotionInteactiveModel;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseBottomDialogFragment;
import com.fenvavex.mall.search.adapter.StoreActivityPromotionsAdapter;

import java.util.List;

public class StoreActivityPromotionsFragment extends BaseBottomDialogFragment {

    private StatusLayout statusLayout;
    private TitleBar promotion_titlebar;
    private Button dialog_promotion_btn;
    private RecyclerView dialog_promotion_rv;
    /**
     * Null when the no-argument constructor is used, which leads to the empty state.
     */
    private List<PromotionInteactiveModel> promotions;
    private StoreActivityPromotionsAdapter adapter;

    public StoreActivityPromotionsFragment(List<PromotionInteactiveModel> promotions) {
        super();
        this.promotions = promotions;
    }

    /**
     * Leaves promotions null, so a sheet built this way always opens in its empty state.
     */
    public StoreActivityPromotionsFragment() {
        super();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_dialog_promotion, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        statusLayout = view.findViewById(R.id.dialog_promotion_statuslayout);
        promotion_titlebar = view.findViewById(R.id.dialog_promotion_titlebar);
        promotion_titlebar.showLeft();
        promotion_titlebar.setTitle("店铺活动");
        dialog_promotion_btn = view.findViewById(R.id.dialog_promotion_btn);
        dialog_promotion_rv = view.findViewById(R.id.dialog_promotion_rv);

        // The loading state is replaced at once by either the empty state or the content state
        // below.
        statusLayout.showLoading();
        statusLayout.isShowRetryText(false);
        if (promotions == null || promotions.size() == 0) {
            statusLayout.showEmpty();
            dialog_promotion_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    getDialog().dismiss();
                }
            });
        } else {
            statusLayout.showContent();
            adapter = new StoreActivityPromotionsAdapter(getContext());
            dialog_promotion_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            dialog_promotion_rv.setAdapter(adapter);
            adapter.setPromotions(promotions);
            adapter.notifyDataSetChanged();
            dialog_promotion_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (onStoreActivityPromotionsFinshListener != null) {
                        String promotionName = "";
                        String promotionUuid = "";
                        // If no row is checked, both values stay empty strings; if several are
                        // checked, the last one in the list wins. Without a listener the sheet
                        // just closes.
                        for (int i = 0; i < adapter.getPromotions().size(); i++) {
                            if (adapter.getPromotions().get(i).isCheck()) {
                                promotionName = adapter.getPromotions().get(i).getPromotionName();
                                promotionUuid = adapter.getPromotions().get(i).getPromotionUuid();
                            }
                        }
                        onStoreActivityPromotionsFinshListener.onStoreActivityPromotionsFinshListener(promotionName, promotionUuid);
                    }
                    getDialog().dismiss();
                }
            });

            adapter.setOnCheckImgClickListener(new StoreActivityPromotionsAdapter.OnCheckImgClickListener() {
                @Override
                public void onCheckImgClickListener(int position, List<PromotionInteactiveModel> promotions) {
                    // Single choice: the tapped position is checked and every other row is
                    // cleared, e.g. tapping row 1 of three leaves only row 1 checked; the list is
                    // then handed back to the adapter.
                    for (int i = 0; i < promotions.size(); i++) {
                        if (position == i) {
                            promotions.get(i).setCheck(true);
                        } else {
                            promotions.get(i).setCheck(false);
                        }
                    }
                    adapter.setPromotions(promotions);
                }
            });
        }

        promotion_titlebar.setOnLeftClickListener(() -> getDialog().dismiss());
    }

    /**
     * Public field that is also set through the setter; it may be null, which the button handler
     * checks before reporting.
     */
    public OnStoreActivityPromotionsFinshListener onStoreActivityPromotionsFinshListener;

    public void setOnStoreActivityPromotionsFinshListener(OnStoreActivityPromotionsFinshListener onStoreActivityPromotionsFinshListener) {
        this.onStoreActivityPromotionsFinshListener = onStoreActivityPromotionsFinshListener;
    }

    public interface OnStoreActivityPromotionsFinshListener {
        void onStoreActivityPromotionsFinshListener(String promotionName, String uuid);
    }
}
