/*
 * Shows the combination bundles offered with one product and lets the user pick extra items from a
 * bundle and add them to the cart together. The group request builds one RadioButton tab per
 * group, and checking a tab makes setTab refill the shared subProducts list, which
 * FreeCombinationAdapter shows. The running total, savings and buy count are stored only as
 * TextView text, and calculatePrice, showSaveMoney and showBuyCount each parse that text, change
 * it and write it back. Tapping an item opens FreeSKUFragment, whose getSkuUid callback writes the
 * chosen SKU onto that item and rebuilds all three figures. Checkout builds a "uuid_sku|…|" string
 * from the selected items and posts it through addGroupProductTocart.
 */
package com.fenvavex.mall.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.product.CombinationItemModel;
import com.fenvavex.dev_business.model.product.ProductGroupApiModel;
import com.fenvavex.dev_business.model.product.ProductGroupResponse;
import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.cart2.ui.fragment.CartFragmentNew;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.login.LoginActivity;
import com.fenvavex.mall.search.adapter.FreeCombinationAdapter;
import com.fenvavex.mall.search.fragment.FreeSKUFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FreeCombinationActivity extends BaseActivity implements FreeSKUFragment.SkuListener {

    private TextView fcb_tv_go_to_pay;
    private CheckBox fcb_all_chekbox;
    private TextView fcb_tv_total_price;
    private TextView fcb_tv_save_price;
    public FrameLayout free_sku_background;
    private FrameLayout fcb_goto_cart;
    /**
     * Index of the selected group. It also serves as the RadioButton id, because each tab's id is
     * set to its group index. Its starting value comes from the "checkId" extra and defaults to 0.
     */
    private int chooseId = 0;
    private TextView fcb_cart_num;
    /**
     * Action code passed to FreeSKUFragment.getInstance when the SKU panel opens.
     */
    public static final int ADD_CART_ACTION = 0;
    //动态添加RadioButton的容器
    private HorizontalScrollView fcb_hsv;
    private RadioGroup fcb_rg;
    /**
     * Items of the current group as shown by the adapter. setTab clears and refills this same list
     * object, and the click handlers reassign it to the adapter's list before indexing into it.
     */
    private List<CombinationItemModel> subProducts = new ArrayList<CombinationItemModel>();
    private FreeCombinationAdapter combinationAdapter;
    private RecyclerView fcb_rv;
    private int skuAction;
    private FreeSKUFragment skuFragment;
    /**
     * Position of the item whose SKU panel is open; getSkuUid writes the chosen SKU back to this
     * position.
     */
    private int clickIndex = 0;
    /**
     * Formats to two decimals with at least one integer digit, so 12.5 becomes "12.50" and 0
     * becomes "0.00".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Scratch array copied from the current group's item list, both in setTab and at checkout.
     */
    private CombinationItemModel[] combinationItemModel;
    private ProductGroupApiModel[] productGroupApiModels;
    private CircleLoadingDialog circleLoadingDialog;
    private ImageView fcb_back;
    /**
     * Groups from the last successful response. It stays null until then, and checkout returns
     * early while it is null.
     */
    private ProductGroupApiModel[] groupApiModels;
    /**
     * Region read from storage under "chooseRegion" and sent with both API calls.
     */
    private String area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_combination);
        // Read before any request, because both API calls take this region.
        area = QWStorage.getStringValue(FreeCombinationActivity.this, "chooseRegion", "");
        circleLoadingDialog = new CircleLoadingDialog(FreeCombinationActivity.this);
        Intent intent = getIntent();
        // Must be set before the group request, because its success callback checks the tab with
        // this id.
        chooseId = intent.getIntExtra("checkId", 0);
        initView();
        // initView runs first, so fcb_rg and the adapter exist before the response callback adds
        // tabs to them.
        getDataProductGroup(intent.getStringExtra("item_uid"));
        initListener();
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    private void initView() {
        free_sku_background = findViewById(R.id.free_sku_background);
        fcb_rv = findViewById(R.id.fcb_rv);
        fcb_all_chekbox = findViewById(R.id.fcb_all_chekbox);
        fcb_all_chekbox.setOnClickListener(allCheckBox);
        fcb_tv_go_to_pay = findViewById(R.id.fcb_tv_go_to_pay);
        fcb_tv_total_price = findViewById(R.id.fcb_tv_total_price);
        fcb_tv_save_price = findViewById(R.id.fcb_tv_save_price);
        fcb_goto_cart = findViewById(R.id.fcb_goto_cart);
        fcb_cart_num = findViewById(R.id.fcb_cart_num);
        fcb_back = findViewById(R.id.fcb_back);

        // Cart badge: a count above 99 shows "99+", and zero or less hides the badge.
        int cartNum = CartNumUtil.getCartNum(FreeCombinationActivity.this);
        if (cartNum > 0) {
            fcb_cart_num.setVisibility(View.VISIBLE);
            if (cartNum > 99) {
                fcb_cart_num.setText("99+");
            } else {
                fcb_cart_num.setText(String.valueOf(cartNum));
            }
        } else {
            fcb_cart_num.setVisibility(View.GONE);
        }

        //获取RadioGroup容器
        fcb_hsv = findViewById(R.id.fcb_hsv);
        fcb_rg = findViewById(R.id.fcb_rg);
        // A span count of 1 lays the items out as a single column.
        fcb_rv.setLayoutManager(new GridLayoutManager(FreeCombinationActivity.this, 1));
        combinationAdapter = new FreeCombinationAdapter(this);
        fcb_rv.setAdapter(combinationAdapter);
        fcb_rv.setHasFixedSize(true);
    }

    private void initListener() {
        // Because each tab's id equals its group index, checkedId can be used directly as the
        // group index in setTab.
        fcb_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //获取用户选择的组合商品下标
                chooseId = checkedId;
                setTab(chooseId);
            }
        });

        combinationAdapter.setOnShopInfoClickListener(new FreeCombinationAdapter.OnShopInfoClickListener() {
            @Override
            public void onShopInfoClickListener(View view, int position) {
                // Both the shop-info tap and the item view tap open the SKU panel. clickIndex
                // records which item the later getSkuUid result belongs to.
                skuAction = ADD_CART_ACTION;
                clickIndex = position;
                showSkuFragment(skuAction, position);
            }
        });

        combinationAdapter.setFreeOnItemClickListener(new FreeCombinationAdapter.FreeOnItemClickListener() {
            @Override
            public void OnFreeComViewClickListener(View view, int position) {
                free_sku_background.setVisibility(View.VISIBLE);
                skuAction = ADD_CART_ACTION;
                clickIndex = position;
                showSkuFragment(skuAction, position);
            }

            @Override
            public void onItemClickListener(View view, int position) {
                //点击item条目的点击事件--跳转自己商品详情
                subProducts.get(position).getShopPrice();
                subProducts = combinationAdapter.getSubProducts();
                // Items without a product uuid do not open a detail page.
                if (subProducts.get(position).getProductUuid() != null
                        && subProducts.get(position).getProductUuid().length() > 0) {
                    Intent detailsIntent = new Intent(FreeCombinationActivity.this, ProductDetailsActivity.class);
                    detailsIntent.putExtra("item_uid", subProducts.get(position).getProductUuid());
                    startActivity(detailsIntent);
                }
            }

            @Override
            public void onCheckBoxViewClickListener(View view, int position) {
                //点击checkbox选中商品
                subProducts.get(position).getShopPrice();
                subProducts = combinationAdapter.getSubProducts();
                //点击减少金额，计算总金额
                if (subProducts != null && subProducts.size() > 0) {
                    // Toggles the item's selection. Deselecting subtracts its shop price,
                    // subtracts its saving (market minus shop) and lowers the count by one;
                    // selecting does the reverse. For an item at shop price 30 and market price
                    // 45, selecting it adds 30 to the total, 15 to the savings and 1 to the count.
                    if (subProducts.get(position).getIsSelected() == true) {
                        subProducts.get(position).setIsSelected(false);
                        // Runs after the flag changes, so the select-all box reflects the new
                        // state.
                        showAllCheck();
                        calculatePrice(-Double.valueOf(subProducts.get(position).getShopPrice()));
                        //节省的钱
                        String shopPrice = subProducts.get(position).getShopPrice();
                        String marketPrice = subProducts.get(position).getMarketPrice();
                        showSaveMoney(2, shopPrice, marketPrice);
                        //购买商品加减
                        showBuyCount(2);
                    } else {
                        //点击增加金额，计算总金额
                        calculatePrice(Double.valueOf(subProducts.get(position).getShopPrice()));
                        subProducts.get(position).setIsSelected(true);
                        showAllCheck();
                        //节省的钱
                        String shopPrice = subProducts.get(position).getShopPrice();
                        String marketPrice = subProducts.get(position).getMarketPrice();
                        showSaveMoney(1, shopPrice, marketPrice);
                        //购买商品加减
                        showBuyCount(1);
                    }
                }
                // Redraws the rows so the checkboxes match the updated flags.
                combinationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClick(View view) {

            }
        });

        fcb_tv_go_to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to LoginActivity with context "goto_pay",
                // and nothing is added to the cart.
                boolean login = UserDataCenter.isLogin(FreeCombinationActivity.this);
                if (!login) {
                    Intent loginIntent = new Intent(FreeCombinationActivity.this, LoginActivity.class);
                    loginIntent.putExtra("loginContext", "goto_pay");
                    startActivity(loginIntent);
                    return;
                }

                //点击结算按钮
                //1.获取商品属性的Uid和构造购物车需要的Url,1_具体属性id(skuNo)，|0_0|
                if (groupApiModels == null) {
                    return;
                }
                // Rebuilds the item array from the currently chosen group, not from the adapter
                // list.
                combinationItemModel = groupApiModels[chooseId].getSubProducts().toArray(new CombinationItemModel[groupApiModels[chooseId].getSubProducts().size()]);
                int listCount = 1;
                StringBuffer cartUid = new StringBuffer();
                // Element 0 is always written first, whatever its selection flag; later elements
                // are added only when selected. For [A sku s1, B sku s2 selected, C sku s3 not
                // selected], the result is "A_s1|B_s2|" with listCount 2.
                cartUid.append(combinationItemModel[0].getProductUuid()
                        + "_"
                        + combinationItemModel[0].getSkuNo());
                for (int i = 1; i < combinationItemModel.length; i++) {
                    if (combinationItemModel[i].getIsSelected() == true) {
                        cartUid.append("|" + combinationItemModel[i].getProductUuid()
                                + "_"
                                + combinationItemModel[i].getSkuNo());
                        listCount++;
                    }
                }
                cartUid.append("|");
                // A count of 1 means nothing beyond element 0 was picked, so a toast asks the user
                // to choose products and no request is sent.
                if (listCount == 1) {
                    ToastUtil.showShort(FreeCombinationActivity.this, "请选择组合商品");
                } else {
                    //发起post请求，请求添加组合商品
                    addGroupProductTocart(cartUid.toString(), listCount);
                }
            }
        });

        fcb_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FreeCombinationActivity.this.finish();
            }
        });

        fcb_goto_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到购物车
                boolean login = UserDataCenter.isLogin(FreeCombinationActivity.this);
                if (!login) {
                    Intent loginIntent = new Intent(FreeCombinationActivity.this, LoginActivity.class);
                    loginIntent.putExtra("loginContext", "goto_cart");
                    startActivity(loginIntent);
                    return;
                }
                // Opens MainActivity with CartFragmentNew.TAG as the "tag" extra.
                // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing MainActivity.
                Intent gotoCart = new Intent(FreeCombinationActivity.this, MainActivity.class);
                gotoCart.putExtra("tag", CartFragmentNew.TAG);
                gotoCart.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(gotoCart);
            }
        });

        free_sku_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the dimmed background closes the SKU panel, but only while the panel is
                // showing.
                if (skuFragment != null && skuFragment.isVisible()) {
                    hideSkuFragment();
                }
            }
        });
    }

    /**
     * 添加到购物车
     */
    private void addGroupProductTocart(String skuUid, int listCount) {
        // The loading dialog is dismissed in both the success and the failure callback.
        circleLoadingDialog.show();
        API.addGroupProductTocart(area, skuUid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse mkBaseResponse) {
                circleLoadingDialog.dismiss();
                // The stored cart count goes up by the number of products sent, instead of being
                // read back from the server. For example, a stored count of 5 plus 3 products
                // gives 6 + 2 = 8. Unlike the badge set in initView, this badge shows the raw
                // number.
                int cartNum = CartNumUtil.getCartNum(FreeCombinationActivity.this) + listCount;
                CartNumUtil.setCartNum(FreeCombinationActivity.this, cartNum);

                if (cartNum > 0) {
                    fcb_cart_num.setVisibility(View.VISIBLE);
                    fcb_cart_num.setText(String.valueOf(cartNum));
                } else {
                    fcb_cart_num.setVisibility(View.GONE);
                }
                ToastUtil.showShort(FreeCombinationActivity.this, "加入购物车成功");
            }

            @Override
            public void onFailure(String code, String message) {
                circleLoadingDialog.dismiss();
                // A failed request shows the server message followed by its code in parentheses.
                ToastUtil.showShort(FreeCombinationActivity.this, message + "(" + code + ")");
            }
        });
    }

    /**
     * 获取组合商品api
     */
    private void getDataProductGroup(String productUuid) {
        API.getProductGroup(area, productUuid, new CommonCallback<ProductGroupResponse>() {
            @Override
            public void onSuccess(ProductGroupResponse productGroupResponse) {
                groupApiModels = productGroupResponse.getProductGroups();
                if (groupApiModels != null && groupApiModels.length > 0) {
                    for (int i = 0; i < groupApiModels.length; i++) {
                        // Each tab is given its group index as id, so fcb_rg.getChildAt(position)
                        // in setTab and chooseId refer to the same group.
                        RadioButton rb_tab = (RadioButton) LayoutInflater.from(FreeCombinationActivity.this).inflate(R.layout.item_tab_free_combination, null);
                        rb_tab.setId(i);
                        rb_tab.setText(groupApiModels[i].getGroupName());
                        //约束的属性必须和父组件一致
                        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                        // Margins are in pixels: 10 on the left and 10 on the right.
                        params.setMargins(10, 0, 10, 0);
                        //加到radiogroup中
                        fcb_rg.addView(rb_tab, params);
                        productGroupApiModels = productGroupResponse.getProductGroups();
                    }
                }
                //默认选中chooseId对应的RadioButton
                fcb_rg.check(chooseId);
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showShort(FreeCombinationActivity.this, msg + "(" + code + ")");
            }
        });
    }

    private View.OnClickListener allCheckBox = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The box has already toggled by the time onClick runs, so isChecked() returns the new
            // state.
            subProducts = combinationAdapter.getSubProducts();
            //checkbox 全选按钮
            if (fcb_all_chekbox.isChecked()) {
                for (int i = 0; i < subProducts.size(); i++) {
                    // The adapter's main item (getMainProductIndex) is never added here, since its price is
                    // already the base of the total.
                    if (subProducts.get(i).getIsSelected() == false && combinationAdapter.getMainProductIndex() != i) {
                        //点击checkbox增加金额
                        calculatePrice(Double.valueOf(subProducts.get(i).getShopPrice()));
                        //节省的钱
                        String shopPrice = subProducts.get(i).getShopPrice();
                        String marketPrice = subProducts.get(i).getMarketPrice();
                        showSaveMoney(1, shopPrice, marketPrice);
                        //购买商品加减
                        showBuyCount(1);
                    }
                    subProducts.get(i).setIsSelected(fcb_all_chekbox.isChecked());
                }
            } else {
                for (int i = 0; i < subProducts.size(); i++) {
                    // Clearing all deselects everything except the main item. The total, savings
                    // and count are then reset rather than subtracted.
                    if (combinationAdapter.getMainProductIndex() != i) {
                        subProducts.get(i).setIsSelected(fcb_all_chekbox.isChecked());
                    }
                }
                // After clearing, the total is just the main item's shop price.
                fcb_tv_total_price.setText("¥" + subProducts.get(combinationAdapter.getMainProductIndex()).getShopPrice());
                showSaveMoney(0, "", "");
                //购买商品加减
                showBuyCount(0);
            }
            combinationAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 点击checkbox增加或减少金额
     *
     * @param shopPrice
     */
    private void calculatePrice(Double shopPrice) {
        String substring = fcb_tv_total_price.getText().toString();
        // Drops the first character, the "¥" sign, and parses the rest. For example, "¥99.00" with
        // -30 becomes "¥69.00". The text must be exactly one prefix character followed by a
        // number.
        Double aDouble = Double.valueOf(substring.substring(1, substring.length()));
        Double total = aDouble + shopPrice;
        fcb_tv_total_price.setText("¥" + df.format(total));
    }

    /**
     * 计算节省的钱
     */
    private void showSaveMoney(int index, String shopPrice, String freeMarketPrice) {
        // The savings text must be a bare number. freeMoney is market price minus shop price when
        // both are non-empty, and 0 otherwise.
        double saveMoney = Double.parseDouble(fcb_tv_save_price.getText().toString());
        double freeMoney = 0.0;
        if (shopPrice != null && shopPrice.length() > 0 && freeMarketPrice != null && freeMarketPrice.length() > 0) {
            freeMoney = Double.parseDouble(freeMarketPrice) - Double.parseDouble(shopPrice);
        }
        switch (index) {
            case 0://全选radiobutton
                // Resets the savings to element 0's own saving: market 120 and shop 100 gives
                // "20.00".
                saveMoney = Double.parseDouble(subProducts.get(0).getMarketPrice()) - Double.parseDouble(subProducts.get(0).getShopPrice());
                break;
            case 1:
                saveMoney = saveMoney + freeMoney;
                break;
            case 2:
                saveMoney = saveMoney - freeMoney;
                break;
        }
        fcb_tv_save_price.setText("" + df.format(saveMoney));
    }

    /**
     * 购买的商品数
     */
    private void showBuyCount(int index) {
        String substring = fcb_tv_go_to_pay.getText().toString();
        // Reads the integer between the parentheses, so a label ending in "(3)" yields 3. The
        // button text must always hold parentheses around an integer.
        String targetStr = substring.substring(substring.indexOf("(") + 1, substring.indexOf(")"));
        int buyCount = Integer.parseInt(targetStr);
        switch (index) {
            case 0://全选radiobutton
                // A reset sets the count to 1, which stands for the main item that is always
                // bought.
                buyCount = 1;
                break;
            case 1://增加
                buyCount++;
                break;
            case 2://减少
                buyCount--;
                break;
        }
        // Rewrites the label in the same "(n)" form that the parser above expects.
        fcb_tv_go_to_pay.setText("购买(" + buyCount + ")");
    }

    /**
     * 获取radiogroup的选项卡
     */
    private void setTab(int position) {
        RadioButton rb_tab = (RadioButton) fcb_rg.getChildAt(position);
        rb_tab.setChecked(true);

        // Removes the old group's selected extras, at index 1 and above, from the displayed total
        // before the list is emptied.
        for (int j = 1; j < subProducts.size(); j++) {
            if (subProducts.get(j).getIsSelected()) {
                calculatePrice(-Double.valueOf(subProducts.get(j).getShopPrice()));
            }
        }
        // Clears the same list object the adapter was given, then refills it with the new group's
        // items.
        subProducts.clear();

        combinationItemModel = groupApiModels[position].getSubProducts().toArray(new CombinationItemModel[groupApiModels[position].getSubProducts().size()]);
        for (int i = 0; i < combinationItemModel.length; i++) {
            subProducts.add(combinationItemModel[i]);
        }
        int index = 0;
        // The main item is the last one whose canMain is "1", or index 0 if none is. For canMain
        // values "0","1","1", the main index is 2.
        for (int i = 0; i < subProducts.size(); i++) {
            if (subProducts.get(i).getCanMain().equals("1")) {
                index = i;
            }
        }
        combinationAdapter.setSubProducts(subProducts, index);
        combinationAdapter.notifyDataSetChanged();
        // Resets savings and count, sets the total to the main item's price, then adds back every
        // selected item at index 1 and above. With a main price of 100 and selected extras at 30
        // and 20, the total becomes "¥150.00" and the count becomes 3.
        showSaveMoney(0, "", "");
        //购买商品加减
        showBuyCount(0);
        fcb_tv_total_price.setText("¥" + subProducts.get(combinationAdapter.getMainProductIndex()).getShopPrice());
        for (int j = 1; j < subProducts.size(); j++) {
            if (subProducts.get(j).getIsSelected()) {
                calculatePrice(Double.valueOf(subProducts.get(j).getShopPrice()));
                //节省的钱
                String shopPrice = subProducts.get(j).getShopPrice();
                String marketPrice = subProducts.get(j).getMarketPrice();
                showSaveMoney(1, shopPrice, marketPrice);
                //购买商品加减
                showBuyCount(1);
            }
        }
        showAllCheck();
    }

    /**
     * 检查是否全选
     */
    private void showAllCheck() {
        // Starts from index 1. Any unselected item unchecks the box; reaching the last item while
        // it is selected checks the box. With one item or none, the loop never runs and the box is
        // left as it was.
        for (int i = 1; i < combinationAdapter.getSubProducts().size(); i++) {
            if (combinationAdapter.getSubProducts().get(i).getIsSelected() == false) {
                fcb_all_chekbox.setChecked(false);
                break;
            } else if (i == combinationAdapter.getSubProducts().size() - 1) {
                if (combinationAdapter.getSubProducts().get(i).getIsSelected() == true) {
                    fcb_all_chekbox.setChecked(true);
                }
            }
        }
    }

    /**
     * 拉起sku界面
     */
    private void showSkuFragment(int skuAction, int position) {
        free_sku_background.setVisibility(View.VISIBLE);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        // A new fragment is created for the tapped item each time. It is added, not replaced, into
        // free_sku_fragment under the tag "sku". commitAllowingStateLoss lets the commit go ahead
        // even after the activity's state has been saved.
        skuFragment = FreeSKUFragment.getInstance(skuAction, subProducts.get(position), "");
        skuFragment.setSkuListener(this);
        transaction.add(R.id.free_sku_fragment, skuFragment, "sku").commitAllowingStateLoss();
    }

    /**
     * 隐藏sku界面
     */
    private void hideSkuFragment() {
        // Acts only while the panel is visible: hides the overlay and removes the fragment with a
        // closing transition.
        if (skuFragment != null && skuFragment.isVisible()) {
            free_sku_background.setVisibility(View.GONE);
            //获取管理器
            FragmentManager fragmentManager1 = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
            //FragmentTransaction.TRANSIT_FRAGMENT_CLOSE：fragment关闭过渡
            fragmentTransaction1.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            fragmentTransaction1.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
            fragmentTransaction1.remove(skuFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void getSkuUid(String skuAtype, String typeContent, CombinationItemModel combinationItemModel, int productBuyCount, int chooseSkuId) {
        // Finds the main index with the same rule as setTab: the last item whose canMain is "1".
        int index = 0;
        for (int i = 0; i < subProducts.size(); i++) {
            if (subProducts.get(i).getCanMain().equals("1")) {
                index = i;
            }
        }
        // Writes the chosen type text, price and SKU number onto the item the panel was opened
        // for. That new price feeds the totals rebuilt below.
        subProducts.get(clickIndex).setTypeContent(typeContent);
        subProducts.get(clickIndex).setShopPrice(combinationItemModel.getShopPrice());
        subProducts.get(clickIndex).setSkuNo(skuAtype);
        combinationAdapter.setSubProducts(subProducts, index);
        combinationAdapter.notifyDataSetChanged();
        // Rebuilds the total, savings and count from scratch in the same way as setTab, so
        // changing the SKU of a selected item updates every figure.
        fcb_tv_total_price.setText("¥" + subProducts.get(combinationAdapter.getMainProductIndex()).getShopPrice());
        showSaveMoney(0, "", "");
        //购买商品加减
        showBuyCount(0);
        for (int j = 1; j < subProducts.size(); j++) {
            if (subProducts.get(j).getIsSelected()) {
                calculatePrice(Double.valueOf(subProducts.get(j).getShopPrice()));
                //节省的钱
                String shopPrice = subProducts.get(j).getShopPrice();
                String marketPrice = subProducts.get(j).getMarketPrice();
                showSaveMoney(1, shopPrice, marketPrice);
                //购买商品加减
                showBuyCount(1);
            }
        }
        showAllCheck();
    }
}
