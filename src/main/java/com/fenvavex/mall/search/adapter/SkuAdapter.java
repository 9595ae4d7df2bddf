/*
 * Renders the spec selection area of a product detail sheet: one row per attribute with its value
 * chips, plus an agreement line for some product types. State arrives through setters;
 * setProductType and setGrouponBuyTag do not call notifyDataSetChanged, so set them before the
 * data setters or refresh afterwards. When UserDataCenter treats activityType as seckill or group
 * buying, rows follow specModelList and show only the chosen values. Otherwise rows follow the
 * attribute list with clickable chips. Every click goes to the one OnSkuItemOnClickListener, which
 * owns all changes to selection and to the agreement flag.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.product.SelectAttrValuesModel;
import com.fenvavex.dev_business.model.product.SpecModel;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.viewholder.SkuHeaderViewHolder;

import java.util.List;

/**
 * 商品详情：sku规格选择适配器
 */
public class SkuAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Drives only the check image. The adapter never flips it; the listener gets the current value
     * and must call setArgeement_check to change it.
     */
    private boolean argeement_check = false;
    private String activityType;
    private List<SelectAttrValuesModel> selectAttrValuesModelList;
    private List<SpecModel> specModelList;
    private String productType;
    private OnSkuItemOnClickListener itemOnClickListener;

    /**
     * Values 1 and 2 hide the attribute name and chips on every row; any other value, including
     * the default 0, shows them.
     */
    private int grouponBuyTag;

    public void setActivityType(String activityType) {
        this.activityType = activityType;
        notifyDataSetChanged();
    }

    public boolean isArgeement_check() {
        return argeement_check;
    }

    public void setArgeement_check(boolean argeement_check) {
        this.argeement_check = argeement_check;
        notifyDataSetChanged();
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSelectAttrValuesModelList(List<SelectAttrValuesModel> selectAttrValuesModelList) {
        this.selectAttrValuesModelList = selectAttrValuesModelList;
        notifyDataSetChanged();
    }

    public void setSpecModelList(List<SpecModel> specModelList) {
        this.specModelList = specModelList;
        notifyDataSetChanged();
    }

    public SkuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SkuHeaderViewHolder holder = new SkuHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_sku_header, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SkuHeaderViewHolder hodler = (SkuHeaderViewHolder) holder;
        //商品类型为 06 或 03 且没有属性时不显示属性
        if (("06".equals(productType) || "03".equals(productType)) && (selectAttrValuesModelList == null || selectAttrValuesModelList.size() == 0)) {
            hodler.getAttr_name().setVisibility(View.GONE);
        } else {
            //如果是 秒杀 和 团购 ，则不显示属性
            if(grouponBuyTag == 1 || grouponBuyTag == 2){
                // Clears any chips a recycled holder may still carry from an earlier row.
                hodler.getAttr_brick().removeAllViews();
                hodler.getAttr_name().setVisibility(View.GONE);
            }else {
                hodler.getAttr_name().setVisibility(View.VISIBLE);
                final SelectAttrValuesModel selectAttrValuesModel = selectAttrValuesModelList.get(position);
                hodler.getAttr_name().setText(selectAttrValuesModel.getAttributeName());
                hodler.getAttr_brick().removeAllViews();

                // The row at this position shows only the value held at the same position in
                // specModelList. The loop finds the attribute whose name matches that spec's name
                // and adds a highlighted chip for each value whose uuid matches. For example, spec
                // {name 颜色, uuid u2} against attribute 颜色 with values u1, u2, u3 gives a single
                // chip. These chips get no click listener, so the choice cannot change here.
                if (UserDataCenter.isSeckillGrouponbuyingType(activityType)) {
                    for (int a = 0; a < selectAttrValuesModelList.size(); a++) {
                        if (specModelList.get(position).getName().equals(selectAttrValuesModelList.get(a).getAttributeName())) {
                            // count is the insertion index, so matched chips keep the order in
                            // which they are found.
                            int count = 0;
                            for (int b = 0; b < selectAttrValuesModelList.get(a).getValues().size(); b++) {

                                if (specModelList.get(position).getValueUuid().equals(selectAttrValuesModelList.get(a).getValues().get(b).getValueUuid())) {
                                    TextView attrname_tv = (TextView) LayoutInflater.from(context).inflate(R.layout.viewholder_sku_item, null);
                                    attrname_tv.setText(specModelList.get(position).getValue());
                                    attrname_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_solid_faf4f4_13));
                                    attrname_tv.setTextColor(context.getResources().getColor(R.color.color_basic_1));
                                    hodler.getAttr_brick().addView(attrname_tv, count);
                                    count++;
                                }
                            }

                        }
                    }
                } else {
                    // One chip is added per value of this row's attribute. isSelected only colours
                    // the text; the selection state is not changed here.
                    if (selectAttrValuesModel.getValues() != null && selectAttrValuesModel.getValues().size() > 0) {

                        for (int j = 0; j < selectAttrValuesModel.getValues().size(); j++) {
                            SpecModel specModel = selectAttrValuesModel.getValues().get(j);
                            TextView attrname_tv = (TextView) LayoutInflater.from(context).inflate(R.layout.viewholder_sku_item, null);
                            // finalJ captures the value index, so the callback reports both the
                            // row position and the tapped value's index.
                            final int finalJ = j;
                            attrname_tv.setText(specModel.getValue());
                            if (specModel.isSelected()) {
                                attrname_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_solid_faf4f4_13));
                                attrname_tv.setTextColor(context.getResources().getColor(R.color.color_basic_1));
                            } else {
                                // Both branches use the same background drawable; only the text
                                // colour marks a selected value.
                                attrname_tv.setBackgroundResource(R.drawable.shape_solid_faf4f4_13);
                                attrname_tv.setTextColor(context.getResources().getColor(R.color.grey_color1));
                            }
                            attrname_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (itemOnClickListener != null) {
                                        itemOnClickListener.onChildItemClickListener(view, position, finalJ);

                                    }
                                }
                            });
                            hodler.getAttr_brick().addView(attrname_tv, j);

                        }
                    }
                }
           }
        }

        // Types "06", "03" and "100" each show their own agreement text, and any other type hides
        // the line. The offset 5 is the length of 我已经同意, so the colour span starts at 《 and runs
        // to the end of the string.
        if ("06".equals(productType)) {
            hodler.getSku_agreement_rel().setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString("我已经同意《创维租赁服务协议》");
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_basic)), 5, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hodler.getSku_agreement_tv().setText(ss);
        } else if("03".equals(productType)){
            hodler.getSku_agreement_rel().setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString("我已经同意《“欢乐保”延展保修服务协议》");
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_basic)), 5, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hodler.getSku_agreement_tv().setText(ss);
        } else if("100".equals(productType)){
            hodler.getSku_agreement_rel().setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString("我已经同意《创维商城公益募捐信息平台支持者协议》");
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_basic)), 5, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hodler.getSku_agreement_tv().setText(ss);
        } else {
            hodler.getSku_agreement_rel().setVisibility(View.GONE);
        }

        // The image is set in both branches so a recycled row never keeps the previous check
        // state.
        if (argeement_check) {
            hodler.getSku_agreement_img().setImageResource(R.mipmap.icon_check_on);
        } else {
            hodler.getSku_agreement_img().setImageResource(R.mipmap.icon_check_off);
        }
        hodler.getSku_agreement_img().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemOnClickListener != null) {
                    // Reports the value of argeement_check at tap time; the handler decides the
                    // new value and passes it back through setArgeement_check.
                    itemOnClickListener.onAgreementImgClickListener(v, argeement_check);
                }
            }
        });

        hodler.getSku_agreement_tv().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onAgreementTvClickListener(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Examples: seckill mode with 2 specs gives 2 rows; type "06" with a null attribute list
        // gives 1 row; any other type with an empty list gives 0.
        if (UserDataCenter.isSeckillGrouponbuyingType(activityType)) {
            return StringUtils.isEmpty(specModelList) ? 0 : specModelList.size();
        } else if ("06".equals(productType) || "03".equals(productType)) {
            return StringUtils.isEmpty(selectAttrValuesModelList) ? 1 : selectAttrValuesModelList.size();
        } else {
            return StringUtils.isEmpty(selectAttrValuesModelList) ? 0 : selectAttrValuesModelList.size();
        }
    }


    /**
     * Callbacks for a chip tap (row position and value index), a tap on the agreement check image,
     * and a tap on the agreement text.
     */
    public interface OnSkuItemOnClickListener {
        void onChildItemClickListener(View view, int position, int finalJ);

        void onAgreementImgClickListener(View view, boolean argeement_check);

        void onAgreementTvClickListener(View view);
    }

    public void setItemOnClickListener(OnSkuItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public void setGrouponBuyTag(int grouponBuyTag) {
        this.grouponBuyTag = grouponBuyTag;
    }
}
