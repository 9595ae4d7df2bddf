/*
 * Shows the user's virtual cards in a bottom dialog and lets the user pick one, reporting the pick
 * when the bottom button is pressed. The list comes from the constructor. When the list has items,
 * initView builds the adapter along with the single-select and confirm handlers. Otherwise it
 * shows the empty state with a button that only closes the dialog. The chosen card is passed out
 * through OnValidVirtualCardFinshListener.
 */
package com.fenvavex.mall.search.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.product.VirtualCardsModel;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseBottomDialogFragment;
import com.fenvavex.mall.search.adapter.ValidVirtualCardAdapter;

import java.util.List;

public class ValidVirtualCardFragment extends BaseBottomDialogFragment {

    private StatusLayout statusLayout;
    private Button dialog_promotion_btn;
    private TitleBar promotion_titlebar;
    private RecyclerView dialog_promotion_rv;
    private ValidVirtualCardAdapter adapter;
    /**
     * May be null or empty; in either case the adapter is not created.
     */
    private List<VirtualCardsModel> virtualCardsModelList;
    public OnValidVirtualCardFinshListener onValidVirtualCardFinshListener;

    /**
     * Keeps the caller's list; nothing is fetched here.
     */
    public ValidVirtualCardFragment(List<VirtualCardsModel> virtualCardsModels){
        this.virtualCardsModelList = virtualCardsModels;
    }

    /**
     * Leaves the list null, so initView takes the empty branch.
     */
    public ValidVirtualCardFragment(){

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_dialog_promotion,container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        statusLayout = view.findViewById(R.id.dialog_promotion_statuslayout);
        statusLayout.isShowRetryText(false);
        promotion_titlebar = view.findViewById(R.id.dialog_promotion_titlebar);
        promotion_titlebar.showLeft();
        promotion_titlebar.setTitle("虚拟卡抵扣");
        dialog_promotion_btn = view.findViewById(R.id.dialog_promotion_btn);
        dialog_promotion_rv = view.findViewById(R.id.dialog_promotion_rv);
        statusLayout.showLoading();
        statusLayout.isShowRetryText(false);
        // The adapter and both handlers exist only in this branch, so the adapter stays null for
        // an empty list and the empty-branch button never uses it.
        if (virtualCardsModelList != null && virtualCardsModelList.size() !=0) {
            statusLayout.showContent();
            adapter = new ValidVirtualCardAdapter(getContext());
            dialog_promotion_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            dialog_promotion_rv.setAdapter(adapter);
            adapter.setVirtualCardsModelList(virtualCardsModelList);
            adapter.notifyDataSetChanged();
            adapter.setOnCheckImgClickListener(new ValidVirtualCardAdapter.OnCheckImgClickListener() {
                @Override
                public void onCheckImgClickListener(int position, List<VirtualCardsModel> virtualCardsModels) {
                    // Single-select: only the tapped position stays checked, and the list is then
                    // handed back so the adapter redraws.
                    for (int i = 0; i < virtualCardsModels.size(); i++) {
                        if (position == i) {
                            virtualCardsModels.get(i).setCheck(true);
                        } else {
                            virtualCardsModels.get(i).setCheck(false);
                        }
                    }
                    adapter.setVirtualCardsModelList(virtualCardsModels);
                }
            });
            dialog_promotion_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The listener is called even when no card is checked; in that case all four
                    // values are empty strings.
                    if (onValidVirtualCardFinshListener != null) {
                        String cardTypeName = "";
                        String balance = "";
                        String uuid = "";
                        String storeUuid = "";
                        // There is no break, so the last checked card wins if several are checked;
                        // after any tap the single-select handler leaves at most one checked.
                        for (int i = 0; i < adapter.getVirtualCardsModelList().size(); i++) {
                            if (adapter.getVirtualCardsModelList().get(i).isCheck()) {
                                cardTypeName = adapter.getVirtualCardsModelList().get(i).getCardTypeName();
                                uuid = adapter.getVirtualCardsModelList().get(i).getUuid();
                                balance = adapter.getVirtualCardsModelList().get(i).getBalance();
                                storeUuid = adapter.getVirtualCardsModelList().get(i).getStoreUuid();
                            }
                        }
                        onValidVirtualCardFinshListener.onValidVirtualCardFinshListener(cardTypeName, balance, uuid, storeUuid);
                    }
                    // The dialog closes whether or not a listener is set.
                    getDialog().dismiss();
                }
            });


        } else {
            statusLayout.showEmpty();
            // With nothing to choose, the button only closes the dialog.
            dialog_promotion_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    getDialog().dismiss();
                }
            });
        }


        // The title-bar back arrow closes the dialog without reporting anything.
        promotion_titlebar.setOnLeftClickListener(() -> getDialog().dismiss());


    }


    /**
     * Receives the chosen card's type name, balance, uuid and store uuid as strings read directly
     * from the model.
     */
    public interface OnValidVirtualCardFinshListener{
        void onValidVirtualCardFinshListener(String cardTypeName, String balance, String uuid, String storeUuid);
    }

    public void setOnValidVirtualCardFinshListener(OnValidVirtualCardFinshListener onValidVirtualCardFinshListener) {
        this.onValidVirtualCardFinshListener = onValidVirtualCardFinshListener;
    }
}
