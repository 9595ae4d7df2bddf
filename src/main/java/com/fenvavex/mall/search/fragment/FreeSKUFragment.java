/*
 * Shows a specification picker for one combination product and reports the chosen sku back through
 * SkuListener. getInstance packs the action, the model and the promotion id into arguments.
 * onActivityCreated reads them back, fills header views that live in the host activity, marks the
 * model's current attribute values as selected and builds the adapter. Each tap on a value goes
 * through resetSelectedStatus, which rebuilds the selection strings and calls saveSku to get the
 * matching sku's price, picture, sku number and stock from the server. A confirm, add-to-cart or
 * buy tap removes the fragment and hands the current skuNo, the model and the adapter's quantity
 * to the listener.
 */
package com.fenvavex.mall.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.cart.SpecJsonModel;
import com.fenvavex.dev_business.model.product.CombinationItemModel;
import com.fenvavex.dev_business.model.product.SpceResponse;
import com.fenvavex.dev_business.model.search.AttributeValue;
import com.fenvavex.dev_business.model.search.ChoosedAttributeInValueJson;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.constants.Constants;
import com.fenvavex.mall.search.FreeCombinationActivity;
import com.fenvavex.mall.search.adapter.FreeSkuAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FreeSKUFragment extends BaseFragment implements View.OnClickListener {

    private TextView confirmText;
    private int action = 0;//2:显示购买按钮 3:已关闭

    private TextView sku_price;
    private TextView sku_title;

    /**
     * skuNo and shopPrice start as the model's values, are replaced by each successful saveSku,
     * and are written back into the model by skuSelect.
     */
    private String shopPrice;
    private String skuNo;

    public FreeSKUFragment() {
    }

    private CombinationItemModel combinationItemModel;
    private RecyclerView recyclerView;
    private FreeSkuAdapter skuAdapter;
    private String promotionId;
    private CircleLoadingDialog dialog;
    /**
     * Value uuids of the chosen attribute values joined with "-" in group order, for example
     * "red-m"; stays empty when the model has no preselected groups.
     */
    private String selectedUuids = "";
    /**
     * Chosen value names joined with a space in the same order; shown in sku_selected and passed
     * to the listener.
     */
    private String selectedContent = "";
    private TextView sku_selected;
    private ImageView sku_pic;
    /**
     * Region read from storage under "chooseRegion", empty when unset, and sent with every spec
     * lookup.
     */
    private String area;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sku_close:
                //关闭规格选择
                action = 3;
                hideSkuFragment();
                break;
            // Confirm reports the action given to getInstance, so the listener can tell which flow
            // opened the picker.
            case R.id.sku_confirm:
                if (combinationItemModel == null) {
                    skuSelect(action);
                    return;
                }

                skuSelect(action);
                break;
            // Add-to-cart and buy are the buttons shown when action is 2; each reports its own
            // fixed constant instead of the stored action.
            case R.id.sku_add_cart:
                skuSelect(Constants.ADD_CART_ACTION);
                break;
            case R.id.sku_now_buy:
                skuSelect(Constants.NOW_BUY_ACTION);
                break;
        }
    }

    public SkuListener skuListener;

    public void setSkuListener(SkuListener skuListener) {
        this.skuListener = skuListener;
    }

    /**
     * These keys are the ones initView reads back; the model must be non-null because initView
     * reads its fields directly.
     */
    public static FreeSKUFragment getInstance(int action, CombinationItemModel combinationItemModel, String promotion) {
        FreeSKUFragment demoFragment = new FreeSKUFragment();
        Bundle b = new Bundle();
        b.putInt("action", action);
        b.putSerializable("combinationItemModel", combinationItemModel);//参数
        b.putCharSequence("promotion", promotion);
        demoFragment.setArguments(b);
        return demoFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_free_sku, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView creates skuAdapter, which initListener then attaches to, and the
        // loading dialog must exist before the first value tap.
        dialog = new CircleLoadingDialog(getContext());
        area = QWStorage.getStringValue(getActivity(), "chooseRegion", "");
        initView();
        initListener();
    }

    private void initListener() {

        skuAdapter.setItemOnClickListener(new FreeSkuAdapter.OnSkuItemOnClickListener() {
            @Override
            public void onChildItemClickListener(View view, int p, int i) {
                // p is the group index and i is the value index inside that group.
                resetSelectedStatus(p, i);
            }
        });
    }

    private void initView() {
        action = getArguments().getInt("action");
        combinationItemModel = (CombinationItemModel) getArguments().getSerializable("combinationItemModel");//赋值参数
        promotionId = getArguments().getString("promotion");
        skuNo = combinationItemModel.getSkuNo();
        shopPrice = combinationItemModel.getShopPrice();
        //底部按钮判断
        if (action == 2) {
            getActivity().findViewById(R.id.sku_bottom_layout).setVisibility(View.GONE);
            getActivity().findViewById(R.id.sku_buy_bottom_layout).setVisibility(View.VISIBLE);
        } else {
            getActivity().findViewById(R.id.sku_bottom_layout).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.sku_buy_bottom_layout).setVisibility(View.GONE);
        }

        // Header views and buttons are looked up in the activity rather than in this fragment's
        // view, so the host layout must contain these ids.
        sku_selected = getActivity().findViewById(R.id.sku_selected);
        sku_price = getActivity().findViewById(R.id.sku_price);
        sku_price.setText(shopPrice);
        sku_title = getActivity().findViewById(R.id.sku_title);
        sku_title.setText(combinationItemModel.getProductName());
        sku_pic = getActivity().findViewById(R.id.sku_pic);
        QWImageLoader.getInstance().displayPlaceImage(combinationItemModel.getCenterImage(), R.mipmap.def_palceholder, sku_pic);

        confirmText = getView().findViewById(R.id.sku_confirm);

        getActivity().findViewById(R.id.sku_close).setOnClickListener(this);
        getActivity().findViewById(R.id.sku_confirm).setOnClickListener(this);
        getActivity().findViewById(R.id.sku_root).setOnClickListener(this);
        getActivity().findViewById(R.id.sku_add_cart).setOnClickListener(this);
        getActivity().findViewById(R.id.sku_now_buy).setOnClickListener(this);

        recyclerView = getView().findViewById(R.id.sku_recycler_view);//赋值id
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // productAttrValue lists the sku's current values; each group value whose uuid appears
        // there is marked selected and every other value is cleared.
        if (combinationItemModel.getSelectAttrValues() != null && combinationItemModel.getSelectAttrValues().length > 0) {
            StringBuffer content = new StringBuffer("");
            List<String> specValue = new ArrayList<>();
            SpecJsonModel[] pavs = combinationItemModel.getProductAttrValue();
            if (pavs == null) {
                pavs = new SpecJsonModel[0];
            }
            for (int i = 0; i < pavs.length; i++) {
                SpecJsonModel specJsonModel = pavs[i];
                specValue.add(specJsonModel.getValueUuid());
                if (i == 0) {
                    content.append(specJsonModel.getValue());
                } else {
                    content.append(" ").append(specJsonModel.getValue());
                }
            }
            selectedContent = content.toString();
            sku_selected.setText(selectedContent);
            StringBuffer uuids = new StringBuffer("");
            for (int i = 0; i < combinationItemModel.getSelectAttrValues().length; i++) {
                ChoosedAttributeInValueJson choosedAttributeInValueJson = combinationItemModel.getSelectAttrValues()[i];
                for (int j = 0; j < choosedAttributeInValueJson.getValues().size(); j++) {
                    AttributeValue attributeValue = choosedAttributeInValueJson.getValues().get(j);
                    if (specValue.contains(attributeValue.getValueUuid())) {
                        attributeValue.setIsSelected(true);

                        // The dash is skipped only for the first value of the first group, so the
                        // string can start with "-": if group 0 is [Red, Blue] and Blue is
                        // preselected, uuids begins "-blue"; resetSelectedStatus strips that
                        // leading dash.
                        if (j == 0 && i == 0) {
                            uuids.append(attributeValue.getValueUuid());
                        } else {
                            uuids.append("-").append(attributeValue.getValueUuid());
                        }
                    } else
                        attributeValue.setIsSelected(false);
                }
            }
            selectedUuids = uuids.toString();
        }

        // The adapter receives the same group array whose isSelected flags were just set, along
        // with the joined uuid string.
        skuAdapter = new FreeSkuAdapter(getActivity(), combinationItemModel.getSelectAttrValues(), selectedUuids, true);
        recyclerView.setAdapter(skuAdapter);
    }

    /**
     * Requires the host to be FreeCombinationActivity and the fragment to have been added with tag
     * "sku"; commitAllowingStateLoss lets the removal go through even after the activity has saved
     * its state.
     */
    private void hideSkuFragment() {
        ((FreeCombinationActivity) getActivity()).free_sku_background.setVisibility(View.GONE);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).remove(getActivity().getSupportFragmentManager().findFragmentByTag("sku")).commitAllowingStateLoss();
    }

    private void skuSelect(int action) {
        // The picker is removed first; then the latest sku number and price are copied into the
        // shared model so the listener receives the updated model.
        hideSkuFragment();

        combinationItemModel.setSkuNo(skuNo);
        combinationItemModel.setShopPrice(shopPrice);

        if (skuListener != null)
            skuListener.getSkuUid(skuNo, selectedContent, combinationItemModel, skuAdapter.getNumber(), action);
    }

    /**
     * Example: groups Color [Red, Blue] and Size [S, M] with selectedUuids "red-s"; tapping p=1,
     * i=1 gives uuidsPaths [red, m], selectedUuids "red-m" and selectedContent "Red M".
     */
    public void resetSelectedStatus(int p, int i) {
        // Shown here and dismissed in either saveSku callback.
        dialog.show();
        if (selectedUuids.startsWith("-")) {
            selectedUuids = selectedUuids.substring(1);
        }
        List<String> oldUuids = Arrays.asList(selectedUuids.split("-"));
        ChoosedAttributeInValueJson[] groups = combinationItemModel.getSelectAttrValues();
        String[] uuidsPaths = new String[groups.length];
        String[] contents = new String[groups.length];
        // Recovers each group's current value from the old string; when several values in a group
        // match, the last one wins, and groups with no match stay null.
        for (int g = 0; g < groups.length; g++) {
            for (int j = 0; j < groups[g].getValues().size(); j++) {
                AttributeValue value = groups[g].getValues().get(j);
                if (oldUuids.contains(value.getValueUuid())) {
                    uuidsPaths[g] = value.getValueUuid();
                    contents[g] = value.getValue();
                }
            }
        }
        ChoosedAttributeInValueJson choosedAttributeInValueJson = groups[p];
        for (int j = 0; j < choosedAttributeInValueJson.getValues().size(); j++) {
            AttributeValue attributeValue = choosedAttributeInValueJson.getValues().get(j);
            // j - 0 == i is just j == i: only the tapped value in group p is selected and the
            // others in that group are cleared.
            if (j - 0 == i) {
                attributeValue.setIsSelected(true);
                uuidsPaths[p] = attributeValue.getValueUuid();
                contents[p] = attributeValue.getValue();
            } else
                attributeValue.setIsSelected(false);
        }
        StringBuffer contentBuffer = new StringBuffer("");
        StringBuffer uuidsBuffer = new StringBuffer("");
        for (int k = 0; k < uuidsPaths.length; k++) {
            if (uuidsPaths[k] == null) {
                continue;
            }
            // The separator depends on whether the buffer is empty, so skipped null groups never
            // leave a leading or doubled dash.
            if (uuidsBuffer.length() == 0) {
                uuidsBuffer.append(uuidsPaths[k]);
                contentBuffer.append(contents[k]);
            } else {
                uuidsBuffer.append("-").append(uuidsPaths[k]);
                contentBuffer.append(" ").append(contents[k]);
            }
        }
        selectedUuids = uuidsBuffer.toString();
        selectedContent = contentBuffer.toString();

        // notifyDataSetChanged redraws every group, so the cleared flags in group p show at once.
        combinationItemModel.getSelectAttrValues()[p] = choosedAttributeInValueJson;
        skuAdapter.setAttributeValueModels(combinationItemModel.getSelectAttrValues());
        skuAdapter.notifyDataSetChanged();

        //根据选中规格计算价格
        saveSku();
    }

    public void saveSku() {
        // The lookup sends the model's skuNo, which only skuSelect updates, together with the new
        // uuid path and the stored region.
        API.selectSpec("", combinationItemModel.getSkuNo(), selectedUuids, null, area, new CommonCallback<SpceResponse>() {
            @Override
            public void onSuccess(SpceResponse object) {
                dialog.dismiss();
                // The dialog is dismissed before this check so it never stays visible, and views
                // are touched only while the fragment is attached.
                if (!isAdded()) {
                    return;
                }
                if (!StringUtils.isEmpty(object)) {
                    shopPrice = object.getSelecSpceData().getPrice();
                    sku_price.setText(shopPrice);
                    QWImageLoader.getInstance().displayPlaceImage(object.getSelecSpceData().getSamllPictureUrl(), R.mipmap.def_palceholder, sku_pic);
                    skuNo = object.getSelecSpceData().getSkuNo();
                    sku_selected.setText(selectedContent);
                    // Stock above zero enables confirm; zero or less disables it and shows the
                    // out-of-stock label and grey style.
                    if (Integer.parseInt(object.getSelecSpceData().getStock()) > 0) {
                        confirmText.setEnabled(true);
                        confirmText.setText("确定");
                        confirmText.setTextColor(getResources().getColor(R.color.white));
                        confirmText.setBackground(getResources().getDrawable(R.drawable.shape_rect_f06018_solid_1));
                    } else {
                        confirmText.setEnabled(false);
                        confirmText.setText("库存不足");
                        confirmText.setTextColor(getResources().getColor(R.color.grey_color2));
                        confirmText.setBackground(getResources().getDrawable(R.drawable.shape_rect_f7f7f7_solid_3));
                    }
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                dialog.dismiss();
                if (isAdded()) {
                    // The server message is shown with its code in parentheses after it.
                    ToastUtil.showShort(getActivity(), errMessage + "(" + errCode + ")");
                }
            }
        });
    }

    /**
     * Receives the final sku number, the display text, the updated model, the quantity and the
     * action: the one from the arguments for confirm, ADD_CART_ACTION or NOW_BUY_ACTION for the
     * buttons that action 2 shows.
     */
    public interface SkuListener {
        void getSkuUid(String skuNo, String selectedContent, CombinationItemModel combinationItemModel, int number, int _action);
    }
}
