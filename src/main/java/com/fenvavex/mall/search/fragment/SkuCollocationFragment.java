/*
 * Shows a bottom sheet for a product bundle: the main product's image, price and chosen attributes
 * at the top, and the bundle's sub-products below in a list where at most one can be picked. The
 * caller builds it with a product type and a listener, then calls one of the setData overloads
 * before the view is created. Type 2 uses the promotion overload and fetches image and price from
 * the server; any other type reads them from the given ProductDetailInfoModel. createView inflates
 * and binds the views once but reruns initData on every creation. The confirm button sends the
 * default SKU joined with the picked sub-product key to the cart API, and on success raises the
 * cart badge and opens the cart tab.
 */
package com.fenvavex.mall.search.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.product.CombinationItemModel;
import com.fenvavex.dev_business.model.product.ProductDetailInfoModel;
import com.fenvavex.dev_business.model.product.ProductDetailRespone;
import com.fenvavex.dev_business.model.product.ProductDetailShowDTOModel;
import com.fenvavex.dev_business.model.product.ProductGroupApiModel;
import com.fenvavex.dev_business.model.product.SpecModel;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseBottomDialogFragment;
import com.fenvavex.mall.base.action.ClickAction;
import com.fenvavex.mall.cart2.ui.fragment.CartFragmentNew;
import com.fenvavex.mall.home.adapter.DetailCollocationViewItemSelectAdapter;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SkuCollocationFragment extends BaseBottomDialogFragment implements ClickAction {


    /**
     * SKU number of the main product; it becomes the part before the "|" in the bundle key sent to
     * the cart.
     */
    private String mDefCollocationSkuNo;
    /**
     * Bundle group whose name and sub-products fill the list; when it is null or empty, the list
     * and group name are cleared.
     */
    private ProductGroupApiModel mCollocation;
    private TextView skuAddcartTv;//加入购物车
    private TextView skuBuyTv;//立即购买
    private ImageView skuProductImg;
    private LinearLayout skuPriceRel;
    private TextView skuPriceTv;
    private RelativeLayout relSkuPlus;
    private TextView tvSkuPlus;
    private TextView tvSkuPlusPrice;
    private TextView skuStockTv;
    private TextView skuSelectTv;
    private TextView skuSelectNumTv;
    private RecyclerView skuAttrRv;
    private View skuLine;
    private RelativeLayout skuNumRel;
    private ImageView skuMinImg;
    private EditText skuNumEd;
    private ImageView skuMaxImg;
    private TextView skuSelloutTv;
    private LinearLayout llSkuOkBtn;
    private LinearLayout skuBottomLinear;
    private TextView tvGroupName;
    /**
     * Chooses the data source in initData: 2 means fetch the promotion detail from the server, any
     * other value means use mProductDetailInfoModel.
     */
    private int mProDetailType;
    /**
     * Read only when mProDetailType is not 2; set by the three-argument setData.
     */
    private ProductDetailInfoModel mProductDetailInfoModel;
    /**
     * Read only when mProDetailType is 2; its SKU number is sent in the promotion detail request.
     */
    private ProductDetailShowDTOModel mProductDetailShowDTOModel;
    private DetailCollocationViewItemSelectAdapter mAdapter;


    /**
     * Data must be supplied through setData before the view is created, since initData reads it at
     * that point.
     */
    public SkuCollocationFragment(int productType, OnSkuCollocationListener onSkuCollocationListener) {
        this.mProDetailType = productType;
        this.mOnSkuCollocationListener = onSkuCollocationListener;
    }

    /**
     * Overload for the non-promotion path; it leaves mPromotionId and mProductDetailShowDTOModel
     * untouched and returns this so it can be chained after the constructor.
     */
    public SkuCollocationFragment setData(String skuNo, ProductDetailInfoModel productDetailInfoModel, ProductGroupApiModel collocation) {
        this.mDefCollocationSkuNo = skuNo;
        this.mProductDetailInfoModel = productDetailInfoModel;
        this.mCollocation = collocation;
        return this;
    }

    /**
     * Overload for product type 2; promotionUuid is sent as the promotion id in the detail
     * request.
     */
    public SkuCollocationFragment setData(String skuNo, String promotionUuid, ProductDetailShowDTOModel productDetailShowDTOModel, ProductGroupApiModel collocation) {
        this.mDefCollocationSkuNo = skuNo;
        this.mPromotionId = promotionUuid;
        this.mProductDetailShowDTOModel = productDetailShowDTOModel;
        this.mCollocation = collocation;
        return this;
    }


    /**
     * Kept across view creations so the layout and its bound fields are built only once.
     */
    private View mRootView;

    /**
     * Clears the picked sub-product and then passes the now-empty key to the listener. It does
     * nothing before the view is first created, because mAdapter is only made in initView.
     */
    public void resetSelect() {
        if (mAdapter != null) {
            mAdapter.setSelectSkuNo("");
        }
        if (mOnSkuCollocationListener != null && mAdapter != null) {
            mOnSkuCollocationListener.onFinishListener(mAdapter.getSelectSkuNo());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window to full width and 80% of the screen height, e.g. a 2000 px tall screen
        // gives a 1600 px sheet; this runs in onStart because the dialog window exists by then.
        getDialog().getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (AppUtils.getScreenHeight(getDialog().getContext()) * 0.8));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        List<String> tagValues = Arrays.asList(this.getTag().split("-"));
        // A view can have only one parent, so a reused root must be removed from the old one
        // before it is returned again.
        if (this.mRootView != null) {
            // reuse the view created earlier, detached from its old parent
            ViewGroup parent = (ViewGroup) this.mRootView.getParent();
            if (parent != null) {
                parent.removeView(this.mRootView);
            }
        } else {
            this.mRootView = inflater.inflate(R.layout.fragment_dialog_sku_collocation, container, false);

            // The loading dialog and bound views are made only on first inflation; initView needs
            // mRootView already set, because findViewById below searches it.
            mCircleLoadingDialog = new CircleLoadingDialog(SkuCollocationFragment.this.getContext());
            initView();
        }

        // Runs on every creation, so the header and list always reflect what setData last
        // supplied.
        initData();
        return this.mRootView;
    }

    private void initView() {
        skuProductImg = (ImageView) this.findViewById(R.id.sku_product_img);
        skuPriceRel = (LinearLayout) this.findViewById(R.id.sku_price_rel);
        skuPriceTv = (TextView) this.findViewById(R.id.sku_price_tv);
        relSkuPlus = (RelativeLayout) this.findViewById(R.id.rel_sku_plus);
        tvSkuPlus = (TextView) this.findViewById(R.id.tv_sku_plus);
        tvSkuPlusPrice = (TextView) this.findViewById(R.id.tv_sku_plus_price);
        skuStockTv = (TextView) this.findViewById(R.id.sku_stock_tv);
        skuSelectTv = (TextView) this.findViewById(R.id.sku_select_tv);
        skuSelectNumTv = (TextView) this.findViewById(R.id.sku_select_num_tv);
        tvGroupName = (TextView) this.findViewById(R.id.tv_group_name);
        skuAttrRv = (RecyclerView) this.findViewById(R.id.sku_attr_rv);
        skuLine = this.findViewById(R.id.sku_line);
        skuNumRel = (RelativeLayout) this.findViewById(R.id.sku_num_rel);
        skuMinImg = (ImageView) this.findViewById(R.id.sku_min_img);
        skuNumEd = (EditText) this.findViewById(R.id.sku_num_ed);
        skuMaxImg = (ImageView) this.findViewById(R.id.sku_max_img);
        skuSelloutTv = (TextView) this.findViewById(R.id.sku_sellout_tv);
        llSkuOkBtn = (LinearLayout) this.findViewById(R.id.ll_sku_ok_btn);
        skuBottomLinear = (LinearLayout) this.findViewById(R.id.sku_bottom_linear);
        skuAddcartTv = (TextView) this.findViewById(R.id.sku_addcart_tv);
        skuBuyTv = (TextView) this.findViewById(R.id.sku_buy_tv);
        setOnClickListener(R.id.sku_close_img, R.id.sku_ok_btn);//组合按钮

        skuAttrRv.setLayoutManager(new LinearLayoutManager(this.getContext()));
        mAdapter = new DetailCollocationViewItemSelectAdapter();//搭配组合
        skuAttrRv.setAdapter(mAdapter);
        // Tapping the row body opens that sub-product's detail page instead of selecting it.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CombinationItemModel combinationItemModel = mAdapter.getData().get(position);
            ProductDetailsActivity.startActionActivity(getContext(), combinationItemModel.getSkuNo());
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CombinationItemModel combinationItemModel = mAdapter.getData().get(position);
                // Selection is stored as "productUuid_skuNo". Tapping the already picked item
                // clears it, and any other pick replaces it, e.g. picking p1/B200 sets "p1_B200"
                // and picking it again sets "".
                if ((combinationItemModel.getProductUuid() + "_" + combinationItemModel.getSkuNo()).equals(mAdapter.getSelectSkuNo())) {
                    mAdapter.setSelectSkuNo("");
                } else {
                    mAdapter.setSelectSkuNo(combinationItemModel.getProductUuid() + "_" + combinationItemModel.getSkuNo());
                }

            }
        });
    }

    private CircleLoadingDialog mCircleLoadingDialog;

    private void initData() {
        // Region read from local storage, empty if none was chosen; it is sent as the area code in
        // the add-to-cart call.
        mAreaCode = QWStorage.getStringValue(SkuCollocationFragment.this.getContext(), "chooseRegion", "");
        if (!StringUtils.isEmpty(mCollocation)) {
            tvGroupName.setText(mCollocation.getGroupName());
            mAdapter.setNewData(mCollocation.getSubProducts());
        } else {
            tvGroupName.setText("");
            mAdapter.setNewData(null);
        }
        // For type 2 the header is filled only when the network reply arrives, and the price shown
        // is the activity price rather than the shop price.
        if (mProDetailType == 2) {
            mRegionCode = QWStorage.getStringValue(SkuCollocationFragment.this.getContext(), "chooseRegion", "");
            API.getProProductDetailPage(mProductDetailShowDTOModel.getSkuNo(), mPromotionId, mRegionCode, "", "", new CommonCallback<ProductDetailRespone>() {
                @Override
                public void onSuccess(ProductDetailRespone productDetailRespone) {
                    if (!StringUtils.isEmpty(productDetailRespone) && !StringUtils.isEmpty(productDetailRespone.getProductDetailShowDTO())) {
                        QWImageLoader.getInstance().displayPlaceImage(productDetailRespone.getProductDetailShowDTO().getSmallImageKey(), R.mipmap.def_palceholder, skuProductImg);
                        skuPriceTv.setText(BigDecimalUtils.getMoneyValue(productDetailRespone.getActivityProduct().getActivityPrice(), 2));
                        skuSelectTv.setText("已选:" + productDetailRespone.getProductDetailShowDTO().getAttrName());
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    ToastUtil.showShort(SkuCollocationFragment.this.getContext(), msg + "(" + code + ")");
                }
            });
        } else {
            // Without the product model the header keeps its layout defaults, but the list filled
            // above still shows.
            if (mProductDetailInfoModel == null) {
                return;
            }
            QWImageLoader.getInstance().displayPlaceImage(mProductDetailInfoModel.getBigImageUrl(), R.mipmap.def_palceholder, skuProductImg);
            skuPriceTv.setText(BigDecimalUtils.getMoneyValue(mProductDetailInfoModel.getShopPrice(), 2));
            String selectAttrNames = "";
            // Names are shown only when some values are marked selected, but the text is built
            // from every spec entry in attrStock, joined by single spaces; e.g. specs Red and XL
            // give "已选:Red XL".
            if (mProductDetailInfoModel.getSelectAttrValues() != null && mProductDetailInfoModel.getSelectAttrValues().size() > 0) {
                StringBuffer attrNameBuffer = new StringBuffer();
                List<String> selectValueUuids = new ArrayList<>();
                List<SpecModel> attrValueList = mProductDetailInfoModel.getAttrStock().getSpecModel();
                if (!StringUtils.isEmpty(attrValueList)) {
                    for (int i = 0; i < attrValueList.size(); i++) {
                        SpecModel specModel = attrValueList.get(i);
                        selectValueUuids.add(specModel.getValueUuid());
                        if (i == 0) {
                            attrNameBuffer.append(specModel.getValue());
                        } else {
                            attrNameBuffer.append(" ");
                            attrNameBuffer.append(specModel.getValue());
                        }
                    }
                    selectAttrNames = attrNameBuffer.toString();
                }
            }
            // Falls back to the bare label when no names were built.
            if (StringUtils.isEmpty(selectAttrNames)) {
                skuSelectTv.setText("已选:");
            } else {
                skuSelectTv.setText(String.format("已选:%s", selectAttrNames));
            }
        }
    }

    @Override
    public <V extends View> V findViewById(int id) {
        return this.mRootView.findViewById(id);
    }


    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.sku_ok_btn) {
            addGroupProductTocart();
        } else if (vid == R.id.sku_close_img) {
            getDialog().dismiss();
        }
    }

    private String mAreaCode;
    private String mPromotionId;
    private String mRegionCode;

    /**
     * The bundle key joins the main SKU and the picked key with "|", e.g. "A100" and "p1_B200"
     * give "A100|p1_B200"; with nothing picked the key ends in "|". The loading dialog stays up
     * until one of the callbacks dismisses it.
     */
    private void addGroupProductTocart() {
        mCircleLoadingDialog.show();
        String combinationSkuNo0 = mDefCollocationSkuNo + "|" + mAdapter.getSelectSkuNo();
        API.addGroupProductTocart(mAreaCode, combinationSkuNo0, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse mkBaseResponse) {
                mCircleLoadingDialog.dismiss();
                //用户点击加入购物车，将购物车应用上数字角标+2，因为加入成功商品数量+2
                int cartNum = CartNumUtil.getCartNum(SkuCollocationFragment.this.getContext());
                CartNumUtil.setCartNum(SkuCollocationFragment.this.getContext(), cartNum + 2);
                ToastUtil.showShort(SkuCollocationFragment.this.getContext(), "加入购物车成功");
                getDialog().dismiss();

                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and closes the
                // activities above it; the "tag" extra names the cart fragment to show.
                Intent intent = new Intent(SkuCollocationFragment.this.getContext(), MainActivity.class);
                intent.putExtra("tag", CartFragmentNew.TAG);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void onFailure(String code, String msg) {
                // The loading dialog is dismissed on both paths; here the server's message is
                // shown as "msg(code)" and the sheet stays open so the user can try again.
                mCircleLoadingDialog.dismiss();
                ToastUtil.showShort(SkuCollocationFragment.this.getContext(), msg + "(" + code + ")");
            }
        });
    }

    private OnSkuCollocationListener mOnSkuCollocationListener;

    public void setOnSkuCollocationListener(OnSkuCollocationListener onSkuCollocationListener) {
        mOnSkuCollocationListener = onSkuCollocationListener;
    }

    /**
     * In this class it is called only from resetSelect, which passes the just-cleared selection
     * key.
     */
    public interface OnSkuCollocationListener {
        void onFinishListener(String combinationSkuNo);
    }
}
