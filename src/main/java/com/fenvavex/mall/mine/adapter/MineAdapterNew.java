/*
 * Builds the rows of the account page from a list of ViewHolderModel entries, plus side data held
 * in fields: customer index info, sign-in flags, express tracking list, message badge and a note
 * list. A caller supplies data through setModelList or the single-value setters, and each of them
 * calls notifyDataSetChanged, so every visible row is rebound from the current fields.
 * RecyclerView then calls getItemViewType, which registers a key made of the position and the
 * itemType. Next it calls onCreateViewHolder, which recovers the itemType from that key to pick a
 * layout, and then onBindViewHolder, which fills the row and wires its clicks. Clicks go to the
 * OnMineAdapterListener field, and the nested grids and the express banner get new adapters of
 * their own on every bind.
 */
package com.fenvavex.mall.mine.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.CustomerCenterResponse;
import com.fenvavex.dev_business.model.History.DataHelper;
import com.fenvavex.dev_business.model.UserModel;
import com.fenvavex.dev_business.model.mine.CustomerExpand;
import com.fenvavex.dev_business.model.mine.CustomerIndexInfo;
import com.fenvavex.dev_business.model.mine.ExpressModel;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.viewholder.PublicTitleViewHolder;
import com.fenvavex.mall.mine.viewholder.MineAssistantViewHolder;
import com.fenvavex.mall.mine.viewholder.MineExpressBannerViewHolder;
import com.fenvavex.mall.mine.viewholder.MineLineViewHolder;
import com.fenvavex.mall.mine.viewholder.MineMyOrder1RvViewHolder;
import com.fenvavex.mall.mine.viewholder.MineMyOrderRvViewHolder;
import com.fenvavex.mall.mine.viewholder.MineTopInfoViewHolder;
import com.fenvavex.mall.utils.MineDataCenter;
import com.fenvavex.mall.utils.model.ViewHolderModel;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the "mine" page list. Each row's layout is chosen by the itemType string of its
 * ViewHolderModel, and getItemViewType hands back one view type per row position and itemType.
 */
public class MineAdapterNew extends RecyclerView.Adapter {

    /**
     * Used for inflation, colours and local history lookups. It is also cast to Activity when the
     * top row is created, so it must be an Activity whenever the list holds an itemType "0" row.
     */
    private Context context;
    /**
     * Starts empty, but setModelList may replace it with null. getItemCount guards against that,
     * while getItemViewType and onBindViewHolder assume a non-null list once the count is above
     * zero.
     */
    private List<ViewHolderModel> modelList = new ArrayList<>();
    /**
     * Holds the last holder made by onCreateViewHolder, which returns it from this field. It is
     * overwritten on every creation.
     */
    public RecyclerView.ViewHolder recyViewHolder;

    /**
     * One entry per view type handed out by getItemViewType, as position + "|" + itemType.
     */
    private final List<String> viewTypeKeys = new ArrayList<>();

    // 用户首页信息
    private CustomerIndexInfo customerIndexInfo = new CustomerIndexInfo();
    //顶部判断是否能够进行一键签到
    private CustomerExpand customerExpand = new CustomerExpand();
    //快递Banner
    private List<ExpressModel> mExpressDatas = new ArrayList<>();

    private CustomerCenterResponse customerCenterResponse = new CustomerCenterResponse();

    private List<String> rotationInfo = new ArrayList<>();

    private boolean isBool =false;

    public MineAdapterNew(Context context) {
        this.context = context;
    }

    /**
     * Badge text for the message icon in the top row. Null, empty or "0" hides the badge.
     */
    private String msgBadgeCount;

    /**
     * Every setter here calls notifyDataSetChanged, so changing one value rebinds all rows, not
     * just the top one.
     */
    public void setMsgBadgeCount(String msgBadgeCount) {
        this.msgBadgeCount = msgBadgeCount;

        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference and handed to the top row's note view at bind time. A null or
     * empty list skips that call.
     */
    public void setRotationInfo(List<String> rotationInfo) {
        this.rotationInfo = rotationInfo;

        notifyDataSetChanged();
    }

    private String signCount;

    public void setSignCount(String signCount) {
        this.signCount = signCount;
        notifyDataSetChanged();
    }

    private String signTotal;

    public void setSignTotal(String signTotal) {
        this.signTotal = signTotal;

        notifyDataSetChanged();
    }

    /**
     * viewType indexes viewTypeKeys (see getItemViewType), which gives the row's itemType. Each row
     * gets its own view type, so holders are never shared between rows of the same itemType.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an index into viewTypeKeys. RecyclerView asks getItemViewType before it
        // creates a holder, so the key is already registered and the lookup stays in range.
        String viewTypeKey = viewTypeKeys.get(viewType);
        // The position part is digits only, so the first '|' is always the separator and the rest
        // is the whole itemType. For example, "7|3" gives "3".
        switch (viewTypeKey.substring(viewTypeKey.indexOf('|') + 1)) {
            case "0":
                //  顶部信息栏
                recyViewHolder = new MineTopInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_mine_top_info, parent, false));
                // The title strip lives in this row, so it is fitted below the status bar here.
                ImmersionBar.setTitleBar((Activity) context, ((MineTopInfoViewHolder) recyViewHolder).getCl_title_content());
                break;
            case "1":
                // 标题栏
                recyViewHolder = new PublicTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_pub_title, parent, false));
                break;
            case "2":
                //订单部分
                recyViewHolder = new MineMyOrderRvViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_mine_my_order_recyclerview, parent, false));
                break;
            case "3":
            // Types 3 and 6 share one layout and holder class, and onBindViewHolder handles them
            // in a single case as well.
            case "6":
                //我的分类
                recyViewHolder = new MineMyOrder1RvViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_mine_cate_recyclerview, parent, false));
                break;
            case "4":
                //辅助设置
                recyViewHolder = new MineAssistantViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_mine_assistant, parent, false));
                break;
            case "5":
                //快递Banner
                recyViewHolder = new MineExpressBannerViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_new_express_banner, parent, false));
                break;
            case "-1":
                //间隔条
                recyViewHolder = new MineLineViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_mine_line, parent, false));
                break;
        }
        return recyViewHolder;

    }

    /**
     * Dispatches on the row's itemType from modelList, which matches the key that chose the holder
     * class in onCreateViewHolder, so each cast below fits. The itemTypes "4" and "-1" have no
     * case and keep their inflated layout unchanged.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null itemType makes this string switch throw NullPointerException.
        switch (modelList.get(position).getItemType()) {
            case "0":
                //          顶部栏
                final MineTopInfoViewHolder mineTopInfoViewHolder = (MineTopInfoViewHolder) holder;

                if (!StringUtils.isEmpty(rotationInfo)) {
                    mineTopInfoViewHolder.getSign_note_tv().startWithList(rotationInfo);
                    mineTopInfoViewHolder.getRl_top_sign_note().setVisibility(View.GONE);
                } else {
                    mineTopInfoViewHolder.getRl_top_sign_note().setVisibility(View.GONE);
                }

                //顶部签到的布局
                if (customerExpand != null) {
                    // customerExpand is null after setModelList(List). Then this block is skipped
                    // and the sign button keeps its inflated text and any listener from an earlier
                    // bind.
                    mineTopInfoViewHolder.getSign_tv().setText("签到");
                    mineTopInfoViewHolder.getSign_tv().setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // The field is read again at click time, because setModelList may have
                            // replaced it, or set it to null, after this bind.
                            if (onMineAdapterListener != null && customerExpand != null) {
                                onMineAdapterListener.onTopSignClickListener(v, customerExpand.getIsSignNow(), customerExpand.getSignTime());
                            }
                        }
                    });
                }

                // customerIndexInfo is null when setModelList(List) was used. In that case only
                // the login prompt text below is set, and the counters and wallet values keep
                // their earlier content.
                if (null != customerIndexInfo) {
                    mineTopInfoViewHolder.getCollect_num_tv().setText(TextUtils.isEmpty(customerIndexInfo.getProductFavoriteCount()) ? "0" : customerIndexInfo.getProductFavoriteCount());
                    // The history count is the size of the product history list from DataHelper,
                    // or "0" when that call returns null. The list is fetched twice in this one
                    // line.
                    mineTopInfoViewHolder.getHistory_num_tv().setText(DataHelper.getProductHistorys(context) == null ? "0" : String.valueOf(DataHelper.getProductHistorys(context).size()));
                    mineTopInfoViewHolder.getCoupon_num().setText(TextUtils.isEmpty(customerIndexInfo.getCouponCount()) ? "0" : customerIndexInfo.getCouponCount());
                    mineTopInfoViewHolder.getStore_num().setText(TextUtils.isEmpty(customerIndexInfo.getStoreFavoriteCount()) ? "0" : customerIndexInfo.getStoreFavoriteCount());

                    // For example, null, "" and "0" hide the badge, while "12" shows it with the
                    // raw text "12".
                    if (StringUtils.isEmpty(msgBadgeCount) || "0".equals(msgBadgeCount)) {
                        mineTopInfoViewHolder.getMsg_num_tv().setVisibility(View.GONE);
                    } else {
                        mineTopInfoViewHolder.getMsg_num_tv().setVisibility(View.VISIBLE);
                        mineTopInfoViewHolder.getMsg_num_tv().setText(msgBadgeCount);
                    }

                    // Name fallback order is the index-info nickname, then the stored user's
                    // nickname, customer name and mobile. A stored user with none of these leaves
                    // the previous text in place, and no stored user shows the login prompt.
                    UserModel userModel = UserDataCenter.getUserModel(context);
                    //是否登录
                    if (!TextUtils.isEmpty(customerIndexInfo.getNickName())) {
                        mineTopInfoViewHolder.getUsername_tv().setText("Hi～," + customerIndexInfo.getNickName());
                    } else if (userModel != null) {
                        if (!TextUtils.isEmpty(userModel.getNickName())) {
                            mineTopInfoViewHolder.getUsername_tv().setText("Hi～," + userModel.getNickName());
                        } else if (!TextUtils.isEmpty(userModel.getCustomerName())) {
                            mineTopInfoViewHolder.getUsername_tv().setText("Hi～," + userModel.getCustomerName());
                        } else if (!TextUtils.isEmpty(userModel.getMobile())) {
                            mineTopInfoViewHolder.getUsername_tv().setText("Hi～," + userModel.getMobile());
                        }
                    } else {
                        mineTopInfoViewHolder.getUsername_tv().setText("登录/注册");
                    }

                    //头像加载
                    QWImageLoader.getInstance().displayPlaceImage(customerIndexInfo.getImage(),
                            MineDataCenter.getHeadDefImg(customerIndexInfo.getSex()), mineTopInfoViewHolder.getUserimg());


                    // Silver and wallet entries are hidden here, while gold keeps its layout
                    // visibility. All three still get click listeners.
                    RelativeLayout ll_silver = mineTopInfoViewHolder.getLl_silver();
                    ll_silver.setVisibility(View.GONE);
                    RelativeLayout ll_gold = mineTopInfoViewHolder.getLl_gold();
                    RelativeLayout ll_wallet = mineTopInfoViewHolder.getLl_wallet();
                    ll_wallet.setVisibility(View.GONE);

                    // Each entry sends its own flag string to onClickWallet, so one callback can
                    // tell the three apart.
                    ll_silver.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onMineAdapterListener != null) {
                                onMineAdapterListener.onClickWallet("flag_peas_silver");
                            }
                        }
                    });
                    ll_gold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onMineAdapterListener != null) {
                                onMineAdapterListener.onClickWallet("flag_peas_gold");
                            }
                        }
                    });
                    ll_wallet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onMineAdapterListener != null) {
                                onMineAdapterListener.onClickWallet("flag_peas_wallet");
                            }
                        }
                    });

                    //赋值数据信息
                    mineTopInfoViewHolder.getTv_silver_content().setText(BigDecimalUtils.getMoneyValue(customerIndexInfo.getSilverBean(), 2));
                    mineTopInfoViewHolder.getTv_gold_content().setText(BigDecimalUtils.getMoneyValue(customerIndexInfo.getGoldBean(), 2));
                    mineTopInfoViewHolder.getTv_wallet_content().setText("¥ " + (StringUtils.isEmpty(customerIndexInfo.getWalletMoney()) ? "0" : customerIndexInfo.getWalletMoney()));
                    mineTopInfoViewHolder.getTv_wallet_content().setText("¥ " + (!StringUtils.isEmpty(customerIndexInfo.getWalletMoney()) ? customerIndexInfo.getWalletMoney() : "0"));

                } else {
                    mineTopInfoViewHolder.getUsername_tv().setText("登录/注册");
                }

                // These listeners are wired on every bind, even when customerIndexInfo is null.
                // Each one checks for a listener only at the moment of the click.
                mineTopInfoViewHolder.getMsgFramelayout().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (onMineAdapterListener != null) {
                            onMineAdapterListener.onMsgClickListener(v);
                        }
                    }
                });
                //跳转个人信息
                mineTopInfoViewHolder.getUserimg().setOnClickListener(v -> {
                    if (onMineAdapterListener != null) {
                        onMineAdapterListener.onOrderTopUserRlClickListener(v);
                    }
                });
                // The avatar and the name both lead to the same callback.
                mineTopInfoViewHolder.getUsername_tv().setOnClickListener(v -> {
                    if (onMineAdapterListener != null) {
                        onMineAdapterListener.onOrderTopUserRlClickListener(v);
                    }
                });
                mineTopInfoViewHolder.getSetting_img().setOnClickListener(v -> {
                    if (onMineAdapterListener != null) {
                        onMineAdapterListener.onOrderTopSettingClickListener(v);
                    }
                });
                //商品收藏
                mineTopInfoViewHolder.getRl_top_collect().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (onMineAdapterListener != null) {
                            // Product favourites pass type 0 and store favourites pass type 1 to
                            // the same callback.
                            onMineAdapterListener.onRlTopCollectClickListener(v, 0);
                        }
                    }
                });
                //历史足迹
                mineTopInfoViewHolder.getRl_top_history().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (onMineAdapterListener != null) {
                            onMineAdapterListener.onRlTopHistoryClickListener(v);
                        }
                    }
                });
                //店铺收藏
                mineTopInfoViewHolder.getRl_top_store().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (onMineAdapterListener != null) {
                            onMineAdapterListener.onRlTopCollectClickListener(v, 1);
                        }
                    }
                });

                //优惠券
                mineTopInfoViewHolder.getRl_top_coupon().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (onMineAdapterListener != null) {
                            onMineAdapterListener.onRlCouponClickListener(v);
                        }
                    }
                });

                break;
            case "1":

                //公共栏目
                PublicTitleViewHolder publicTitleViewHolder = (PublicTitleViewHolder) holder;
                // subItemType picks the indicator colour here and is also sent with the title
                // click. A null value makes the switch below throw.
                String subItemType = modelList.get(position).getSubItemType();

                // 此处加入对底部指示条颜色建立
                switch (subItemType) {
                    // Values other than "0", "1" and "2" leave the line with whatever colour it
                    // already had.
                    case "0":
                        publicTitleViewHolder.getPublic_line().setBackgroundColor(ContextCompat.getColor(context, R.color.color_basic));
                        break;
                    case "1":
                        publicTitleViewHolder.getPublic_line().setBackgroundColor(ContextCompat.getColor(context, R.color.color_7b8eff));
                        break;
                    case "2":
                        publicTitleViewHolder.getPublic_line().setBackgroundColor(ContextCompat.getColor(context, R.color.color_ff6fff));
                        break;
                }

                // A row without a subtitle is a plain heading and gets no click listener here.
                // Only rows that have a subtitle forward clicks.
                if (TextUtils.isEmpty(modelList.get(position).getSubTitle())) {
                    //只是一个文字标题的
                    publicTitleViewHolder.getLeft_tv().setText(modelList.get(position).getTitle());//固定值 title
                    publicTitleViewHolder.getRight_tv().setVisibility(View.GONE);//固定值  subtitle
                    publicTitleViewHolder.getPublic_img().setVisibility(View.GONE);//固定值 subicon
                    publicTitleViewHolder.getBottom_line().setVisibility(View.GONE);
                    publicTitleViewHolder.getPublic_rel().setVisibility(View.VISIBLE);


                } else {
                    publicTitleViewHolder.getLeft_tv().setText(modelList.get(position).getTitle());//固定值 title
                    publicTitleViewHolder.getRight_tv().setText(modelList.get(position).getSubTitle());//固定值  subtitle
                    publicTitleViewHolder.getBottom_line().setVisibility(View.GONE);
                    publicTitleViewHolder.getPublic_rel().setVisibility(View.VISIBLE);

                    publicTitleViewHolder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            if (onMineAdapterListener != null) {
                                // position is fixed at bind time, while subItemType is read from
                                // the current modelList when the click happens.
                                onMineAdapterListener.onOrderTitleTypeClickListener(v, modelList.get(position).getSubItemType(), position);
                            }

                        }
                    });
                }


                break;
            case "2":
                //              订单部分
                List<ViewHolderModel> orderType0MineMyOrderList = (List<ViewHolderModel>) modelList.get(position).getExtObj();
                MineMyOrderRvViewHolder mineMyOrderRvViewHolder = (MineMyOrderRvViewHolder) holder;

                // A null or empty list skips the setup, so the inner list keeps whatever adapter
                // it had before.
                if (!StringUtils.isEmpty(orderType0MineMyOrderList)) {

                    // The number of columns is the item count capped at five. For example, 3 items
                    // give 3 columns, and 8 items give 5 columns over two rows.
                    int orderType0MaxSpan = orderType0MineMyOrderList.size() < 5 ? orderType0MineMyOrderList.size() : 5;
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, orderType0MaxSpan);
                    mineMyOrderRvViewHolder.getRvMineMyOrder().setLayoutManager(gridLayoutManager);
                    // A new adapter and layout manager are built on each bind, so every rebind
                    // rebuilds the inner grid from the list.
                    MineMyOrderRvAdapter mineMyOrderRvAdapter = new MineMyOrderRvAdapter(context);
                    mineMyOrderRvViewHolder.getRvMineMyOrder().setAdapter(mineMyOrderRvAdapter);
                    mineMyOrderRvAdapter.setModelList(orderType0MineMyOrderList);

                    // Taps in the grid are passed up unchanged, with their iconType and inner
                    // position.
                    mineMyOrderRvAdapter.setOnOrderTypeClickListener((v, iconType, pos) -> {
                        if (onMineAdapterListener != null) {
                            onMineAdapterListener.onOrderOrderType0ClickListener(v, iconType, pos);
                        }
                    });

                }
                break;
            case "6":
            case "3":
                //我的分类
                List<ViewHolderModel> orderType1MineMyOrder1List = (List<ViewHolderModel>) modelList.get(position).getExtObj();
                MineMyOrder1RvViewHolder mineMyOrder1RvViewHolder = (MineMyOrder1RvViewHolder) holder;

                if (!StringUtils.isEmpty(orderType1MineMyOrder1List)) {
                    // Capped at four columns. For example, 6 items give 4 columns over two rows,
                    // and 2 items give 2 columns.
                    int orderType1MaxSpan = orderType1MineMyOrder1List.size() < 4 ? orderType1MineMyOrder1List.size() : 4;
                    GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, orderType1MaxSpan);
                    mineMyOrder1RvViewHolder.getRvMineMyOrder1().setLayoutManager(gridLayoutManager1);
                    MineMyOrder1RvAdapter mineMyOrder1RvAdapter = new MineMyOrder1RvAdapter(context);
                    mineMyOrder1RvViewHolder.getRvMineMyOrder1().setAdapter(mineMyOrder1RvAdapter);
                    mineMyOrder1RvAdapter.setModelList(orderType1MineMyOrder1List);
                    //此处设置点击监听
                    mineMyOrder1RvAdapter.setOnOrderType1ClickListener(new MineMyOrder1RvAdapter.OnOrderType1ClickListener() {
                        @Override
                        public void onOrderOrderType1ClickListener(View v, String iconType, int pos) {
                            if (onMineAdapterListener != null) {
                                onMineAdapterListener.onOrderOrderType1ClickListener(v, iconType, pos);
                            }
                        }
                    });
                }
                break;
            case "5":
                //快递Banner
                MineExpressBannerViewHolder expressBannerViewHolder = (MineExpressBannerViewHolder) holder;
                Banner banner = expressBannerViewHolder.getBanner();
                RelativeLayout rootView = expressBannerViewHolder.getRootView();
                // With null or empty express data, both the container and the banner are set to
                // GONE.
                if (mExpressDatas != null && mExpressDatas.size() > 0) {
                    rootView.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.VISIBLE);

                    //外边距设置
                    AppUtils.setMargins(rootView, context, 15, 10, 15, 0);
                    // A fresh MineExpressBannerAdapter is built from the current list on each
                    // bind. It loops every 3000 ms, scrolls vertically and ignores swipes.
                    banner.setAdapter(new MineExpressBannerAdapter(mExpressDatas))
                            .isAutoLoop(true)
                            .setLoopTime(3000)
                            .setOrientation(Banner.VERTICAL)
                            .setUserInputEnabled(false)
                            .setOnBannerListener((data, position1) -> {
                                // The banner hands its item over as Object. It is an ExpressModel,
                                // because the adapter is built on that list.
                                ExpressModel model = (ExpressModel) data;
                                if (onMineAdapterListener != null) {
                                    onMineAdapterListener.onOrderNewExpressClickListener(model);
                                }
                            })
                            .start();
                } else {
                    rootView.setVisibility(View.GONE);
                    banner.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public int getItemCount() {
        // setModelList can store null, so the count falls back to 0 instead of throwing.
        if (null == modelList) {
            return 0;
        } else {
            return modelList.size();
        }
    }

    /**
     * Passes null for every side value. The top row then shows only the login prompt, the sign
     * button is not set up, and the express banner is hidden.
     */
    public void setModelList(List<ViewHolderModel> itemList) {
        setModelList(null, itemList, null, null, null);
    }

    /**
     * Replaces all data at once and rebinds every row. The lists are kept by reference, so changes
     * the caller makes to them show up on the next bind.
     */
    public void setModelList(CustomerCenterResponse customerCenterResponse, List<ViewHolderModel> itemList, CustomerIndexInfo customerIndexInfo, CustomerExpand customerExpand, List<ExpressModel> mExpressDatas) {
        this.modelList = itemList;
        this.customerIndexInfo = customerIndexInfo;
        this.customerExpand = customerExpand;
        this.mExpressDatas = mExpressDatas;
        this.customerCenterResponse = customerCenterResponse;
        notifyDataSetChanged();
    }

    /**
     * The position and itemType together pick the view type, which onCreateViewHolder depends on
     * to find the itemType. Changing this means the itemType lookup there must change too.
     */
    @Override
    public int getItemViewType(int position) {
        // For position 4 with itemType "2", the key is "4|2". The first call appends it and
        // returns its new index, and later calls find and return that same index.
        String key = position + "|" + modelList.get(position).getItemType();
        int index = viewTypeKeys.indexOf(key);
        // Keys are only ever added. If a position's itemType changes, a new view type is
        // registered and the old key stays in the list.
        if (index < 0) {
            viewTypeKeys.add(key);
            index = viewTypeKeys.size() - 1;
        }
        return index;

    }

    /**
     * Read at each click, so the listener can be set or replaced after rows are bound. While it is
     * null, every click does nothing.
     */
    public OnMineAdapterListener onMineAdapterListener;

    //监听事件
    public interface OnMineAdapterListener {
        void onOrderTopUserRlClickListener(View view);//个人信息

        void onTopSignClickListener(View v, String isSignNow, String signTime);//签到

        void onMsgClickListener(View v);//消息提示框

        void onOrderTopSettingClickListener(View v);//设置

        /**
         * openType is one of the three flag strings set by the silver, gold and wallet clicks in
         * the top row.
         */
        void onClickWallet(String openType);

        /**
         * type is 0 for product favourites and 1 for store favourites.
         */
        void onRlTopCollectClickListener(View v, int type);//收藏

        void onRlTopHistoryClickListener(View v);//足迹

        void onRlPayMemberClickListener(View v);//会员

        void onRlCouponClickListener(View v);//优惠券

        /**
         * Forwarded from MineMyOrderRvAdapter taps in the itemType "2" order grid.
         */
        void onOrderOrderType0ClickListener(View view, String iconType, int position);

        /**
         * Forwarded from MineMyOrder1RvAdapter taps in the itemType "3" and "6" grids.
         */
        void onOrderOrderType1ClickListener(View view, String iconType, int position);

        /**
         * Called from title rows that have a subtitle. It gets the row's subItemType as iconType
         * and the bind-time position.
         */
        void onOrderTitleTypeClickListener(View view, String iconType, int position);

        /**
         * Receives the ExpressModel of the banner page that was tapped.
         */
        void onOrderNewExpressClickListener(ExpressModel model);

    }

    public void setOnMineAdapterListener(OnMineAdapterListener onMineAdapterListener) {
        this.onMineAdapterListener = onMineAdapterListener;
    }

}
