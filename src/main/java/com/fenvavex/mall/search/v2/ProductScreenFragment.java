/*
 * Drives a filter panel for a product list with price chips, typed price bounds, brand and
 * category grids, and multi-choice attribute rows. The host must let onCreateView run before
 * setScreenData, because the init methods use the views and adapters that initView creates.
 * setScreenData stores the data and then builds the price, brand, category and attribute sections
 * in that order. Taps update the choose* fields and mSelectAttrValueMap, which hold the selection
 * between calls. Reset clears them and reports onScreenReset; confirm folds in typed prices,
 * serialises the attributes and reports onScreenConfirm, each only when a listener is set.
 */
package com.fenvavex.mall.search.v2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.category.BrandModel;
import com.fenvavex.dev_business.model.search.AttrValueModel;
import com.fenvavex.dev_business.model.search.ChooseSubCateModel;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.search.adapter.AttrBoxAdapter;
import com.fenvavex.mall.search.adapter.AttrItemAdapter;
import com.fenvavex.mall.search.adapter.ProductListChooseAdapter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品列表顶部筛选Fragment
 */
public class ProductScreenFragment extends BaseFragment {
    private TextView tvChooseBrand;
    private TextView tvChooseBrandName;
    private TextView tvChooseCate;
    private TextView tvChooseCateName;
    private TextView tv_choose_price;
    private LinearLayout ll_brand_category;
    private LinearLayout linlay_choose_brand;
    private LinearLayout linlay_choose_category;

    private ImageView mChooseBrandIv;
    private ImageView mChooseCategoryIv;

    private EditText etStartPrice;
    private EditText etEndPrice;

    private RecyclerView rvChoosePrice;
    private RecyclerView rvChooseBrand;
    private RecyclerView rvChooseCategory;
    private RecyclerView mRvChooseAttr;

    private ProductListChooseAdapter choosePriceAdapter;
    private ProductListChooseAdapter chooseBrandAdapter;
    private ProductListChooseAdapter chooseCateAdapter;
    private AttrBoxAdapter mAttrBoxAdapter;

    private GridLayoutManager layoutManager;

    /**
     * These are the price chip labels; each label is split on "-" when tapped, as described in
     * initRvChoosePrice.
     */
    private String[] prices;
    // 商品品牌集合
    private BrandModel[] brandModels;
    // 品牌类别集合
    private ChooseSubCateModel[] cateModels;

    /**
     * This uuid is compared with every brand uuid and every category uuid, so a match in either
     * list preselects that entry.
     */
    private String withoutUuid;

    /**
     * The four choose* fields are what the listener receives. Null means there is no bound or no
     * choice, and reset sets all four back to null.
     */
    private String chooseStartPrice;
    private String chooseEndPrice;
    private String chooseBrand;
    private String chooseCateUuid;

    // 属性集合
    private List<AttrValueModel> mAttributeList;
    // 选中的属性集合Map
    private Map<String,List<String>> mSelectAttrValueMap = new HashMap();


    //  Textwatch监听价格输入
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Changing s inside afterTextChanged runs this watcher again, so leading zeros go one
            // per pass: "007" becomes "07" and then "7". A lone "0" stays, because its length is
            // 1.
            String str = s.toString();
            if (s.toString().length() > 1 && str.startsWith("0")) {
                // 如果整数部分长度大于1 并且以0开头，则删除首位的0
                s.replace(0, 1, "");
            }
        }

    };

    // 设置数据，初始化
    public void setScreenData(String[] prices,BrandModel[] brandModels,ChooseSubCateModel[] cateModels,
                              List<AttrValueModel> attributeList,String withoutUuid){
        // The arrays are stored by reference, so setSelect calls from taps and from reset change
        // the caller's models, which are also passed back in both callbacks.
        this.prices = prices;
        this.brandModels = brandModels;
        this.cateModels = cateModels;
        this.mAttributeList = attributeList;
        this.withoutUuid = withoutUuid;

        // Order matters here: initRvChooseCategory reads the brand row visibility that
        // initRvChooseBrand has just set, to decide whether to hide the shared container.
        initRvChoosePrice();
        initRvChooseBrand();
        initRvChooseCategory();
        initRvChooseAttr();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_product_screen, container, false);
        initView(inflate);
        return inflate;
    }

    private void initView(View inflate) {
        tvChooseBrand = inflate.findViewById(R.id.choose_brand);
        tvChooseBrandName = inflate.findViewById(R.id.choose_brand_name);
        tvChooseCate = inflate.findViewById(R.id.choose_category);
        tvChooseCateName = inflate.findViewById(R.id.choose_category_name);
        tv_choose_price = inflate.findViewById(R.id.tv_choose_price);

        etStartPrice = inflate.findViewById(R.id.et_start_price);
        // One watcher instance serves both the start and end price fields.
        etStartPrice.addTextChangedListener(mTextWatcher);

        etEndPrice = inflate.findViewById(R.id.et_end_price);
        etEndPrice.addTextChangedListener(mTextWatcher);

        ll_brand_category = inflate.findViewById(R.id.ll_brand_category);
        linlay_choose_brand = inflate.findViewById(R.id.linlay_choose_brand);
        linlay_choose_category = inflate.findViewById(R.id.linlay_choose_category);

        mChooseBrandIv = (ImageView) inflate.findViewById(R.id.choose_brand_iv);
        mChooseCategoryIv = (ImageView) inflate.findViewById(R.id.choose_category_iv);


        // 选择价格recyclerView
        rvChoosePrice = inflate.findViewById(R.id.rv_choose_price);
        choosePriceAdapter = new ProductListChooseAdapter(getActivity(), R.layout.item_choose_price, "price");

        // 选择品牌recyclerView
        rvChooseBrand = inflate.findViewById(R.id.rv_choose_brand);
        chooseBrandAdapter = new ProductListChooseAdapter(getActivity(), R.layout.item_choose_brand, "brand");

        // 选择品牌类别recyclerView
        rvChooseCategory = inflate.findViewById(R.id.rv_choose_category);
        chooseCateAdapter = new ProductListChooseAdapter(getActivity(), R.layout.item_choose_category, "category");

        // 选择属性recyclerView
        mRvChooseAttr = inflate.findViewById(R.id.rv_choose_attr);
        mAttrBoxAdapter = new AttrBoxAdapter();

        TextView resetView = inflate.findViewById(R.id.product_screen_reset_tv);
        TextView confirmView = inflate.findViewById(R.id.product_screen_confirm_tv);
        resetView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // 重置
                chooseStartPrice = null;
                chooseEndPrice = null;
                // Clearing the fields also runs mTextWatcher, which leaves an empty string
                // unchanged.
                etStartPrice.setText("");
                etEndPrice.setText("");

                choosePriceAdapter.setCurrentPosition(-1); // 此处为了重置时所有的聚集值都灰色
                choosePriceAdapter.notifyDataSetChanged();

                tvChooseBrand.setText("品牌"); // 这里写死，跟上面写死的品牌保持一致
                tvChooseBrandName.setText("");
                chooseBrand = null;
                if (!StringUtils.isEmpty(brandModels)) {
                    for (int i = 0; i < brandModels.length; i++) {
                        brandModels[i].setSelect(false); // 为取消选择
                    }
                }
                // Position -1 means no item is highlighted; confirm tests the same value on the
                // price grid.
                chooseBrandAdapter.setCurrentPosition(-1);
                chooseBrandAdapter.notifyDataSetChanged();

                tvChooseCate.setText("商品分类");
                tvChooseCateName.setText("");
                if (!StringUtils.isEmpty(cateModels)) {
                    for (int i = 0; i < cateModels.length; i++) {
                        cateModels[i].setSelect(false);
                    }
                }
                chooseCateUuid = null;
                chooseCateAdapter.setCurrentPosition(-1);
                chooseCateAdapter.notifyDataSetChanged();

                // 重置列表属性集合
                mSelectAttrValueMap.clear();

                // Each per-attribute adapter drops its highlighted values. Because the map was
                // cleared above, a later setScreenData rebuilds the attribute list instead of
                // skipping it.
                if (mAttrBoxAdapter.getAttrItemAdapterList().size() > 0) {
                    for (AttrItemAdapter adapter : mAttrBoxAdapter.getAttrItemAdapterList()) {
                        adapter.setSelectAttrValue(null);
                    }
                }



                if (onScreenListener != null) {
                    // All four choice values are null at this point, so the host receives an empty
                    // filter along with the models already deselected.
                    onScreenListener.onScreenReset(brandModels,cateModels,chooseStartPrice,chooseEndPrice,chooseBrand,chooseCateUuid);
                }
            }
        });
        confirmView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // 确定
                String startText = etStartPrice.getText().toString().trim();
                String endText = etEndPrice.getText().toString().trim();
                // Typed bounds replace the chip bounds when either field has text, or when no chip
                // is selected. For example, chip "100-200" with both fields empty keeps 100 and
                // 200, while typing only 50 as start sends "50" and "" as end. With no chip and
                // empty fields, both bounds become empty strings, not null.
                if (choosePriceAdapter.getCurrentPosition() < 0 || !startText.isEmpty() || !endText.isEmpty()) {
                    chooseStartPrice = startText;
                    chooseEndPrice = endText;
                }

                if (onScreenListener != null) {
                    // 传入属性集合字符串
                    StringBuilder sb = new StringBuilder();
                    // Selections are serialised as name=v1、v2 and joined by &, e.g. {color:[red,
                    // blue], size:[]} gives "color=red、blue". A name whose values were all
                    // deselected stays in the map with an empty list, and the size check skips it.
                    // The order follows HashMap iteration, not tap order.
                    Set<Map.Entry<String,List<String>>> entrySet = mSelectAttrValueMap.entrySet();
                    Iterator<Map.Entry<String,List<String>>> it = entrySet.iterator();
                    while (it.hasNext()) {
                        Map.Entry<String,List<String>> entry = it.next();
                        if(entry.getValue().size() > 0 ) {
                            sb.append(entry.getKey());
                            sb.append("=");

                            StringBuilder sb2 = new StringBuilder();
                            for (int i = 0; i < entry.getValue().size(); i++) {
                                sb2.append(entry.getValue().get(i));
                                if (i < entry.getValue().size() - 1) {// 如果该属性值不是最后一个就添加、
                                    sb2.append("、");
                                }
                            }
                            sb.append(sb2);
                            sb.append("&");
                        }
                    }
                    if (sb.length() > 0) {
                        // This drops the & left after the last entry; when nothing was appended,
                        // the string stays empty.
                        sb.setLength(sb.length() - 1); // 删除最后一个字符
                    }

                    onScreenListener.onScreenConfirm(brandModels,cateModels,chooseStartPrice,chooseEndPrice,chooseBrand,chooseCateUuid,sb.toString());
                }
            }
        });
    }

    // 价格集合初始化
    private void initRvChoosePrice() {
        // The heading and the grid hide together when there are no prices, but the adapter and
        // click listener below are still installed.
        if (!StringUtils.isEmpty(prices)) {
            tv_choose_price.setVisibility(View.VISIBLE);
            rvChoosePrice.setVisibility(View.VISIBLE);
        } else {
            tv_choose_price.setVisibility(View.GONE);
            rvChoosePrice.setVisibility(View.GONE);
        }

        // Each RecyclerView gets a new GridLayoutManager, because one LayoutManager cannot serve
        // two RecyclerViews; the field keeps only the latest one.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        choosePriceAdapter.setObjects(prices);
        rvChoosePrice.setLayoutManager(layoutManager);
        rvChoosePrice.setAdapter(choosePriceAdapter);
        choosePriceAdapter.notifyDataSetChanged();
        choosePriceAdapter.setOnItemClickListener(new ProductListChooseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int p) {
                // A chip tap sets only the bounds and leaves the typed fields as they are; confirm
                // later decides which source wins.
                choosePriceAdapter.setCurrentPosition(p);
                choosePriceAdapter.notifyDataSetChanged();

                String[] split = prices[p].split("-"); // 按-区分数据
                KLog.i(prices[p]);

                if(split==null||split.length<=0){
                    return;
                }
                // Two parts give a range, so "100-200" sets 100 and 200. One part at position 0 is
                // an upper bound, so "50" sets 0 and 50; one part anywhere else is a lower bound,
                // so "1000" sets 1000 and no end. A trailing dash, as in "1000-", also yields one
                // part, because split drops trailing empty strings.
                if (split.length == 2) {
                    chooseStartPrice = split[0]; // 开始价格
                    chooseEndPrice = split[1]; // 结束价格
                } else {
                    // 第一项只有上限，其余单值项只有下限 如1000以上
                    if (p == 0) {
                        chooseStartPrice = "0";
                        chooseEndPrice = split[0];
                    } else {
                        chooseStartPrice = split[0];
                        chooseEndPrice = null;
                    }

                }
            }
        });
    }

    // 初始化品牌列表
    private void initRvChooseBrand() {
        layoutManager = new GridLayoutManager(getActivity(), 3); // 使用 GridLayoutManager 布局管理器，设置列数为 3
        chooseBrandAdapter.setObjects(brandModels); // 将品牌数据设置到适配器中
        rvChooseBrand.setLayoutManager(layoutManager); // 设置 RecyclerView 的布局管理器为 GridLayoutManager，即以网格形式展示数据。
        rvChooseBrand.setAdapter(chooseBrandAdapter); // 将适配器设置给 RecyclerView

        // 如果没有品牌数据，则隐藏品牌区域
        if (!StringUtils.isEmpty(brandModels)) {
            // Either section can show ll_brand_category; only the category step hides it, and only
            // when the brand row is gone and there are no categories.
            ll_brand_category.setVisibility(View.VISIBLE); // 可见
            linlay_choose_brand.setVisibility(View.VISIBLE); // 可见
            // 遍历所有品牌数据
            for (int i = 0; i < brandModels.length; i++) {
                // 如果该品牌数据的 isSelect() 为 true 表示当前用户选择了该品牌，或者该品牌的 uuid 和传入的 withoutUuid 相同
                if (brandModels[i].isSelect() || brandModels[i].getUuid().equals(withoutUuid)) {// 让列表中默认选中品牌
                    // The loop does not stop at a match, so when several brands are selected or
                    // match withoutUuid, the last one gets the highlight and chooseBrand.
                    chooseBrandAdapter.setCurrentPosition(i);
                    tvChooseBrand.setText("品牌:");
                    tvChooseBrandName.setText(brandModels[i].getBrandName());
                    // chooseBrand holds the brand name, whereas the category section keeps a uuid.
                    chooseBrand = brandModels[i].getBrandName();
                }
            }
        } else {
            // 如果品牌数据为空，则隐藏品牌列表
            linlay_choose_brand.setVisibility(View.GONE); // 不可见
        }

        chooseBrandAdapter.notifyDataSetChanged();
        chooseBrandAdapter.setOnItemClickListener(new ProductListChooseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int p) {
                chooseBrandAdapter.setCurrentPosition(p);
                chooseBrandAdapter.notifyDataSetChanged();

                // Only brand p stays marked, so the models agree with the highlight when they are
                // passed to the listener. Tapping the same brand again keeps it selected rather
                // than clearing it.
                String chooseBrandName = brandModels[p].getBrandName();
                brandModels[p].setSelect(true);
                for (int i = 0; i < brandModels.length; i++) {
                    if (p != i) {
                        brandModels[i].setSelect(false);
                    }
                }

                tvChooseBrand.setText("品牌:");
                tvChooseBrandName.setText(chooseBrandName + "");
                chooseBrand = chooseBrandName;
                KLog.i(brandModels[p].getBrandName());
            }
        });

       // The arrow shows or hides the brand grid and swaps its icon to match.
       mChooseBrandIv.setOnClickListener(view -> {
           if(rvChooseBrand.getVisibility()==View.GONE){
               mChooseBrandIv.setImageResource(R.mipmap.arrow_up_s_1);
               rvChooseBrand.setVisibility(View.VISIBLE);
           } else {
               mChooseBrandIv.setImageResource(R.mipmap.arrow_down_s);
               rvChooseBrand.setVisibility(View.GONE);
           }
       });

    }

    // 初始化品牌分类列表
    private void initRvChooseCategory() {
        layoutManager = new GridLayoutManager(getActivity(), 3);
        chooseCateAdapter.setObjects(cateModels);
        rvChooseCategory.setLayoutManager(layoutManager);
        rvChooseCategory.setAdapter(chooseCateAdapter);

        if (!StringUtils.isEmpty(cateModels)) {
            ll_brand_category.setVisibility(View.VISIBLE);
            linlay_choose_category.setVisibility(View.VISIBLE);
            for (int i = 0; i < cateModels.length; i++) {
                // Preselection works as it does for brands, and the last match wins; here the uuid
                // goes into chooseCateUuid and the name is only displayed.
                if (cateModels[i].isSelect() || cateModels[i].getUuid().equals(withoutUuid)) {
                    chooseCateAdapter.setCurrentPosition(i);
                    String cateId = cateModels[i].getUuid();
                    String cateName = cateModels[i].getCategoryName();
                    tvChooseCate.setText("商品分类:");
                    tvChooseCateName.setText(cateName + "");
                    chooseCateUuid = cateId;
                }
            }
        } else {
            // 如果品牌也没有,则不显示
            if(linlay_choose_brand.getVisibility()==View.GONE){
                ll_brand_category.setVisibility(View.GONE);
            } else {
                linlay_choose_category.setVisibility(View.GONE);
            }
        }

        chooseCateAdapter.notifyDataSetChanged();
        chooseCateAdapter.setOnItemClickListener(new ProductListChooseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int p) {
                chooseCateAdapter.setCurrentPosition(p);
                chooseCateAdapter.notifyDataSetChanged();
                // The same single-selection rule as for brands applies: only category p stays
                // marked.
                cateModels[p].setSelect(true);
                for (int i = 0; i < cateModels.length; i++) {
                    if (p != i) {
                        cateModels[i].setSelect(false);
                    }
                }

                String cateId = cateModels[p].getUuid();
                String cateName = cateModels[p].getCategoryName();
                tvChooseCate.setText("商品分类:");
                tvChooseCateName.setText(cateName + "");
                chooseCateUuid = cateId;
                KLog.i(cateName);
            }
        });

        mChooseCategoryIv.setOnClickListener(view -> {
            if(rvChooseCategory.getVisibility()==View.GONE){
                mChooseCategoryIv.setImageResource(R.mipmap.arrow_up_s_1);
                rvChooseCategory.setVisibility(View.VISIBLE);
            } else {
                mChooseCategoryIv.setImageResource(R.mipmap.arrow_down_s);
                rvChooseCategory.setVisibility(View.GONE);
            }
        });

    }

    // 初始化属性筛选区
    private void initRvChooseAttr(){
        // After the first attribute tap the map is non-empty, so later setScreenData calls leave
        // the attribute list and its listener unchanged until reset clears the map. Deselecting
        // every value still leaves empty lists in the map, which keeps this guard closed.
        if(!mSelectAttrValueMap.isEmpty()) return; // 当已经初始化过，选中属性集合有值则不执行

        if(!StringUtils.isEmpty(mAttributeList)){
            // 当商品属性集合不为空，显示属性列
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            mRvChooseAttr.setLayoutManager(layoutManager);
            mRvChooseAttr.setAdapter(mAttrBoxAdapter);
            mAttrBoxAdapter.replaceData(mAttributeList);
            mRvChooseAttr.setVisibility(View.VISIBLE);
        }else {
            // 为空隐藏属性列
            mRvChooseAttr.setVisibility(View.GONE);
        }

        // Each tap toggles one value under its attribute name: an absent value is added and a
        // present one is removed. For example, tapping red twice under color leaves color mapped
        // to an empty list.
        mAttrBoxAdapter.setOnAttrItemAdapterListener((adapter, view, model, position) -> {
            String attributeValue = model.getSelectValue().get(position);

            // 首先获取该属性列的map选中对象
            List<String> lists = mSelectAttrValueMap.get(model.getAttributeName()); // 获取选中属性集合
            if(lists==null){
                lists = new ArrayList();
            }

            if(lists.contains(attributeValue)){
                // 如果集合包含该属性值代表是取消点击，需要删除该属性值
                lists.remove(attributeValue);
            } else {
                // 添加到选中属性值集合
                lists.add(attributeValue);
            }

            // The first tap on a name stores the newly created list; later taps store the same
            // list again. The adapter gets that list and the tapped position so it can redraw its
            // highlights.
            mSelectAttrValueMap.put(model.getAttributeName(),lists);
            adapter.setSelectAttrValue(lists,position);
        });

    }



    /**
     * This listener may stay null, and every callback site checks it first.
     */
    private OnScreenListener onScreenListener;

    public void setOnScreenListener(OnScreenListener onScreenListener) {
        this.onScreenListener = onScreenListener;
    }

    /**
     * Both callbacks receive the arrays given to setScreenData with their select flags updated;
     * attrStr is the name=values&... string built on confirm.
     */
    public interface OnScreenListener {
        void onScreenReset(BrandModel[] brandModels, ChooseSubCateModel[] cateModels, String startPrice, String endPrice, String brand, String cateUuid);
        void onScreenConfirm(BrandModel[] brandModels, ChooseSubCateModel[] cateModels, String startPrice, String endPrice, String brand, String cateUuid, String attrStr);
    }

}
