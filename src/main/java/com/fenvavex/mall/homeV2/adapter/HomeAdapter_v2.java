/*
 * Renders a configurable home page as one vertical list in which each ComponentsModel carries a
 * component code string and a StoreDataConfigModel holding that component's data and styling.
 * Because getItemViewType returns the position itself, onCreateViewHolder indexes modelList with
 * the view type to pick a holder layout, and onBindViewHolder switches on the same code to fill
 * it. Binding builds nested adapters for the banner, the paged navigation grid, the seckill grid
 * and the tab and product lists, and keeps the most recent tab and product adapters and the tab
 * holder in fields that the host reads back through getters. Clicks go out through one
 * HomeOnItemClickListener, which is checked for null each time a click arrives.
 */
package com.fenvavex.mall.homeV2.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.home.CategoryTabModel;
import com.fenvavex.dev_business.model.home.HomeDataNavigationModel;
import com.fenvavex.dev_business.model.home.ProductListModel;
import com.fenvavex.dev_business.model.home.TypeTabModel;
import com.fenvavex.dev_business.model.store.BannerModel;
import com.fenvavex.dev_business.model.store.HotzoneModel;
import com.fenvavex.dev_business.model.store.StoreDataConfigModel;
import com.fenvavex.dev_business.model.store.StoreProductModel_v2;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.TimeUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.SeckillGrouponActivity;
import com.fenvavex.mall.home.viewholder.BannerViewHolder;
import com.fenvavex.mall.homeV2.navigationCom.GridViewAdapter;
import com.fenvavex.mall.homeV2.navigationCom.MyViewPagerAdapter;
import com.fenvavex.mall.homeV2.viewholder.CategoryTabViewHolder;
import com.fenvavex.mall.homeV2.viewholder.IndexHeadViewHolder;
import com.fenvavex.mall.homeV2.viewholder.NavigationViewHolder;
import com.fenvavex.mall.homeV2.viewholder.ProductHomeViewHolder;
import com.fenvavex.mall.homeV2.viewholder.SpecialActiveViewHolder;
import com.fenvavex.mall.homeV2.viewholder.TypeTabViewHolder;
import com.fenvavex.mall.storeV2.dataUtils.StoreDataParserUtils;
import com.fenvavex.mall.utils.ViewHotZoneClickUtils;
import com.fenvavex.mall.utils.model.ComponentsModel;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter_v2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ComponentsModel> modelList;
    /**
     * Overwritten by every specialActive bind from the seckill begin and end times, and read when
     * a seckill product is clicked, so a click reports the state from the latest bind.
     */
    private int activityState = 2;//活动状态：1 已结束、2 进行中、3 未开始

    /**
     * Reused as the layout manager for both the seckill grid and the type tab row; each bind
     * assigns a new instance before attaching it.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Despite its name this is a plain two-column GridLayoutManager, recreated on every typeTab or
     * product bind.
     */
    private GridLayoutManager staggeredGridLayoutManager;

    /**
     * Set only when a typeTab component binds, so it stays null until then; setSelectedPos
     * dereferences it.
     */
    private TypeTabTopAdapter typeTabTopAdapter;
    /**
     * Replaced by both the typeTab and the product binds, so getProductHomeAdapter returns the
     * adapter from whichever of the two bound last.
     */
    private ProductHomeAdapter productHomeAdapter;
    /**
     * Taken from the tab at selectedPos during a typeTab bind.
     */
    private String queryCateUuid;
    /**
     * Serves only to carry the holder built in onCreateViewHolder to its return statement.
     */
    private RecyclerView.ViewHolder rvViewHolder;
    /**
     * Kept from the latest typeTab bind so the host can reach its views through
     * getTypeTabViewHolder.
     */
    private TypeTabViewHolder typeTabViewHolder;
    /**
     * Rebuilt with a fresh product list on every specialActive bind.
     */
    private SpecialActiveAdapter1 specialActiveAdapter1;

    /**
     * 最上面tab的背景颜色
     */
    private String typeTabTopBgColor;

    /**
     * Stores the color and rebinds every row with notifyDataSetChanged, so each visible component
     * is rebuilt.
     */
    public void setTypeTabTopBgColor(String typeTabTopBgColor) {
        this.typeTabTopBgColor = typeTabTopBgColor;
        notifyDataSetChanged();
    }

    public HomeAdapter_v2(Context context) {
        this.context = context;
    }

    /**
     * Keeps the list reference it is given and redraws everything; passing null is allowed, since
     * getItemCount then reports zero rows.
     */
    public void setModelList(List<ComponentsModel> modelList) {
        this.modelList = modelList;
        //更新数据
        notifyDataSetChanged();
    }

    /**
     * 接口回调
     */
    public interface HomeOnItemClickListener {
        /**
         * 头部搜索框点击
         */
        void onHeaderSearchClickListener();

        /**
         * BannerViewHolder 点击事件
         *
         * @param position
         * @param list
         * @param parentName smallad banner activead
         */
        void onBannerItemClick(int position, List<BannerModel> list, String parentName);

        /**
         * NavigationViewHolder 点击事件
         *
         * @param position
         * @param list
         */
        void onNavItemClick(int position, List<HomeDataNavigationModel> list);

        /**
         * SpecialActiveViewHolder 点击事件 秒杀
         *
         * @param position
         * @param list
         */
        void onSeckillClick(int position, List<ProductListModel> list, int activityState);

        /**
         * Forwarded from TypeTabTopAdapter's click listener with the tapped tab index and the
         * parsed tab list.
         */
        void onTypeTabItemClick(int position, List<TypeTabModel> list);

        /**
         * ProductHomeViewHolder 产品点击
         *
         * @param position
         * @param list
         */
        void onProductItemClick(int position, List<StoreProductModel_v2> list);

        /**
         * CategoryTabViewHolder item点击
         *
         * @param position
         * @param list
         */
        void onCategoryTabItemClickListener(int position, List<CategoryTabModel> list);

        /**
         * CategoryTabViewHolder 右侧icon点击
         */
        void onCategoryTabRightClickListener();

        /**
         * 点击热区
         *
         * @param position
         * @param list
         */
        void onHotZoneClick(int position, List<HotzoneModel> list);


        /**
         * Receives the link of the live image that was tapped, as wired by setOnLiveItemClick.
         */
        void onLiveItemClick(String url);

    }


    @Override
    public int getItemViewType(int position) {
        // Since each position has its own view type, RecyclerView never reuses a holder built for
        // one position at a different position, which makes the per-code casts in onBindViewHolder
        // hold.
        return position;//以position作为viewType，创建时按position取组件类型
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the position here, so this reads the component code of the row being
        // created.
        Log.d("homeDebug", "onCreateViewHolder modelList.get(position).getComponentsNo()=" + modelList.get(viewType).getComponentsNo());
        // The banner-like codes smallad, activead and banner share one holder; indexHead inflates
        // an empty layout, and onBindViewHolder has no case for it, so it is never filled.
        switch (modelList.get(viewType).getComponentsNo()) {
            case "smallad":
            case "activead":
            case "banner":
                rvViewHolder = new BannerViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.layout_item_home_banner, parent, false));
                break;
            case "indexHead":
                //占位（无显示）：隐藏 title 导航栏
                rvViewHolder = new IndexHeadViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.viewholder_index_head_empty, parent, false));
                break;
            case "navigation":
                rvViewHolder = new NavigationViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.viewholder_navigation_vp, parent, false));
                break;
            case "specialActive":
                rvViewHolder = new SpecialActiveViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.viewholder_special_active, parent, false), context);
                break;
            case "typeTab":
                rvViewHolder = new TypeTabViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.viewholder_type_tab, parent, false));
                break;
            case "product":
                rvViewHolder = new ProductHomeViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.viewholder_product_rv, parent, false), context);
                break;
            case "categoryTab":
                rvViewHolder = new CategoryTabViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.viewholder_category_tab, parent, false), context);
                break;
        }
        return rvViewHolder;
    }

    /**
     * Returns the holder from the latest typeTab bind, or null if none has bound yet.
     */
    public TypeTabViewHolder getTypeTabViewHolder() {
        return typeTabViewHolder;
    }

    public String getQueryCateUuid() {
        return queryCateUuid;
    }

    /**
     * Returns the two-column product adapter last created by a typeTab or product bind.
     */
    public ProductHomeAdapter getProductHomeAdapter() {
        return productHomeAdapter;
    }

    /**
     * Index of the type tab whose products are shown; it is read at the next typeTab bind and must
     * be smaller than that component's tab count.
     */
    private int selectedPos = 0;

    /**
     * Records the index for the next typeTab bind and also marks it in the current tab row right
     * away, which requires a typeTab component to have been bound already.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        typeTabTopAdapter.setSelectedPos(selectedPos);
    }

    /**
     * 绑定view
     *
     * @param holder
     * @param position 当前item
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every component handled below stores a StoreDataConfigModel in componentsObj, so the
        // cast is done once before the switch.
        StoreDataConfigModel homeDataConfigModel = (StoreDataConfigModel) modelList.get(position).getComponentsObj();
        switch (modelList.get(position).getComponentsNo()) {
            case "smallad":
            case "activead":
            case "banner":
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                // The generic list is serialized back to JSON and parsed as BannerModel, which
                // turns whatever objects the config holds into typed banner items.
                List<BannerModel> list = JSONUtil.parseListModel(JSONUtil.objectToJson(homeDataConfigModel.getList()), BannerModel.class);
                // The main banner uses a fixed height of 130, while smallad and activead take
                // their height from the aspect ratio of their first image.
                if ("banner".equals(homeDataConfigModel.getParentName())) {
                    bannerViewHolder.setBannerViewHeight(context, 130);
                } else {
                    // This fallback of 110 is used when the list is empty or the first item has no
                    // style.
                    int bannerHeight = 110;
                    if (!StringUtils.isEmpty(list) && !StringUtils.isEmpty(list.get(0).getStyle())) {
                        // For example, a style of 750 by 300 gives a scale of 2.5; on a 1080 px
                        // screen the width is 1060, so corHeight is 424 px, which px2dp then
                        // converts for setBannerViewHeight. Non-numeric width or height strings
                        // make parseFloat throw.
                        float scale = Float.parseFloat(list.get(0).getStyle().getWidth()) / Float.parseFloat(list.get(0).getStyle().getHeight());
                        int width = AppUtils.getScreenWidth(context) - 20;
                        int corHeight = (int) (width / scale);
                        bannerHeight = AppUtils.px2dp(context, corHeight);
                    }
                    bannerViewHolder.setBannerViewHeight(context, bannerHeight);
                }
                // A new BannerImageAdapter is attached on every bind, so a rebind always shows the
                // current list, and the loop advances every 5000 ms.
                bannerViewHolder.getBanner().setAdapter(new BannerImageAdapter<BannerModel>(list) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerModel data, int position, int size) {
                        //图片加载自己实现
                        QWImageLoader.getInstance().displayPlaceImage(data.getImgUrl(), R.mipmap.def_palceholder, holder.imageView);

                        // When the config has hot zones, each image gets them attached, so taps
                        // reach onHotZoneClick through setViewHotZone.
                        if (!StringUtils.isEmpty(homeDataConfigModel.getHotzone())) {
                            setViewHotZone(context, holder.imageView, homeDataConfigModel.getHotzone());
                        }
                    }
                }).setOnBannerListener((data, bannerPosition) -> {
                    // Whole-banner clicks are forwarded only when there are no hot zones, so each
                    // tap goes out through exactly one of the two callbacks.
                    if (StringUtils.isEmpty(homeDataConfigModel.getHotzone())) {
                        if (homeOnItemClickListener != null) {
                            homeOnItemClickListener.onBannerItemClick(bannerPosition, list, homeDataConfigModel.getParentName());
                        }
                    }
                }).isAutoLoop(true).setLoopTime(5000).setIndicatorGravity(1).start();
                StoreDataParserUtils.setRootViewBgColor(bannerViewHolder.getRootBanner(), homeDataConfigModel.getBgcolor());
                // An empty margin counts as 0, while a non-numeric value makes parseInt throw
                // NumberFormatException.
                int mMgTop = StringUtils.isEmpty(homeDataConfigModel.getMgtop()) ? 0 : Integer.parseInt(homeDataConfigModel.getMgtop());
                int mMgBtm = StringUtils.isEmpty(homeDataConfigModel.getMgbtm()) ? 0 : Integer.parseInt(homeDataConfigModel.getMgbtm());
                // Gives the banner a 5 on each side and the configured top and bottom margins.
                AppUtils.setMargins(bannerViewHolder.getRootBanner(), context, 5, mMgTop, 5, mMgBtm);
                break;
            case "navigation":
                // With 5 columns set below, a full page of 10 fills two rows.
                int pageSize = 10;// 每页10个
                NavigationViewHolder navViewHolder = (NavigationViewHolder) holder;
                List<HomeDataNavigationModel> navList =
                        JSONUtil.parseListModel(JSONUtil.objectToJson(homeDataConfigModel.getList()), HomeDataNavigationModel.class);
                // More than 5 entries need a second row, so the pager becomes 190 dp tall;
                // otherwise one row fits in 100 dp.
                if (navList.size() > 5) {
                    navViewHolder.getNav_vp_root().setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            AppUtils.dpToPx(190.0, context)));
                } else {
                    navViewHolder.getNav_vp_root().setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            AppUtils.dpToPx(100.0, context)));
                }
                // For navigation, both "0" and an empty value become a top margin of 10; any other
                // value is parsed as an integer.
                int marginTop = "0".equals(homeDataConfigModel.getMgtop()) || StringUtils.isEmpty(homeDataConfigModel.getMgtop()) ? 10 : Integer.parseInt(homeDataConfigModel.getMgtop());
                AppUtils.setMargins(navViewHolder.getNav_vp(), context, 0, marginTop, 0, 0);
                // 计算我们应该有几个页面 每个页面数量
                int pageCount = (int) Math.ceil(navList.size() * 1.0 / pageSize);

                List<View> viewPagerList = new ArrayList<>();
                // 循环建立需要的View 填充数据
                for (int i = 0; i < pageCount; i++) {
                    // 每个页面都是inflate出一个新实例
                    GridView gridView = (GridView) LayoutInflater.from(context).inflate(R.layout.item_viewpager, navViewHolder.getNav_vp(), false);
                    // Each page's adapter receives the whole navigation list along with its page
                    // index i.
                    GridViewAdapter adapter = new GridViewAdapter(context, navList, i);
                    gridView.setNumColumns(5);// 每页多少列
                    gridView.setAdapter(adapter);
                    // 添加到数据实体
                    viewPagerList.add(gridView);
                    // Grid taps are passed to the host with the entry index and list reported by
                    // GridViewAdapter.
                    adapter.setOnNavClickListener((position1, listNav) -> {
                        if (homeOnItemClickListener != null) {
                            homeOnItemClickListener.onNavItemClick(position1, listNav);
                        }
                    });
                }
                // viewPager设置Adapter
                MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(viewPagerList);
                navViewHolder.getNav_vp().setAdapter(myViewPagerAdapter);
                // Old dots are cleared first because a rebind would otherwise add a second set.
                navViewHolder.getNav_vp_linear().removeAllViews();
                // Dots and a page listener appear only when there are at least two pages; a single
                // page shows neither.
                if (pageCount > 1) {
                    // 添加小圆点
                    ivPoints = new ImageView[pageCount];
                    for (int i = 0; i < ivPoints.length; i++) {
                        ImageView imageView = new ImageView(context);
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        if (i == 0) {
                            imageView.setBackgroundResource(R.mipmap.dot_on);//默认选中第一张图片
                        } else {
                            imageView.setBackgroundResource(R.mipmap.dot_off);
                        }
                        ivPoints[i] = imageView;
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        navViewHolder.getNav_vp_linear().addView(imageView, layoutParams);
                    }

                    // 设置滑动监听
                    navViewHolder.getNav_vp().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            setImageBackground(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }
                break;

            case "specialActive":
                SpecialActiveViewHolder specialActiveViewHolder = (SpecialActiveViewHolder) holder;
                // Becomes the span count of the seckill grid, capped at 3 when the live panel
                // takes space and at 6 otherwise.
                int countGridView = 0;
                //活动
                if (homeDataConfigModel.isIslive()) {
                    specialActiveViewHolder.getRelLiveRootView().setVisibility(View.VISIBLE);
                    List<BannerModel> bannerModelList = JSONUtil.parseListModel(JSONUtil.objectToJson(homeDataConfigModel.getList()), BannerModel.class);
                    if (!StringUtils.isEmpty(bannerModelList) && bannerModelList.size() == 2) {
                        QWImageLoader.getInstance().displayPlaceImage(bannerModelList.get(0).getImgUrl(), R.mipmap.def_palceholder,
                                specialActiveViewHolder.getIvLiveA());
                        QWImageLoader.getInstance().displayPlaceImage(bannerModelList.get(1).getImgUrl(), R.mipmap.def_palceholder,
                                specialActiveViewHolder.getIvLiveB());

                        specialActiveViewHolder.getRelLiveIvB().setVisibility(View.VISIBLE);

                        setOnLiveItemClick(specialActiveViewHolder.getRelLiveIvA(), bannerModelList.get(0).getLink());
                        setOnLiveItemClick(specialActiveViewHolder.getRelLiveIvB(), bannerModelList.get(1).getLink());
                    } else {
                        specialActiveViewHolder.getRelLiveIvB().setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(bannerModelList)) {
                            QWImageLoader.getInstance().displayPlaceImage(bannerModelList.get(0).getImgUrl(), R.mipmap.def_palceholder,
                                    specialActiveViewHolder.getIvLiveA());

                            setOnLiveItemClick(specialActiveViewHolder.getRelLiveIvA(), bannerModelList.get(0).getLink());
                        }
                    }
                    // getSeckill() is dereferenced without a check here and below, so the config
                    // must always carry a seckill object.
                    if (!StringUtils.isEmpty(homeDataConfigModel.getSeckill().getpList())) {
                        if (homeDataConfigModel.getSeckill().getpList().size() > 3) {
                            countGridView = 3;
                        } else {
                            countGridView = homeDataConfigModel.getSeckill().getpList().size();
                        }
                    }
                } else {
                    specialActiveViewHolder.getRelLiveRootView().setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(homeDataConfigModel.getSeckill().getpList())) {
                        if (homeDataConfigModel.getSeckill().getpList().size() > 6) {
                            countGridView = 6;
                        } else {
                            countGridView = homeDataConfigModel.getSeckill().getpList().size();
                        }
                    }
                }

                //秒杀
                if (!TimeUtils.getTimeCompareSize(homeDataConfigModel.getSeckill().getBeginTime())
                        && TimeUtils.getTimeCompareSize(homeDataConfigModel.getSeckill().getEndTime())) {
                    //进行中
                    specialActiveViewHolder.getTvTimerviewEnd().setVisibility(View.GONE);
                    specialActiveViewHolder.getCountDownTimerView().setVisibility(View.VISIBLE);
                    activityState = 2;
                    // 开始时间<当前时间<结束时间
                    long[] time = TimeUtils.timeDiffForDay(homeDataConfigModel.getSeckill().getEndTime(), TimeUtils.getCurDate());
                    // timeDiffForDay returns a long array whose first three entries are narrowed
                    // to int and passed to setTime.
                    specialActiveViewHolder.getCountDownTimerView().setTime("4", (int) time[0], (int) time[1], (int) time[2]);
                    //开始倒计时
                    specialActiveViewHolder.getCountDownTimerView().start();
                } else if (TimeUtils.getTimeCompareSize(homeDataConfigModel.getSeckill().getBeginTime())) {
                    //未开始
                    activityState = 3;
                    specialActiveViewHolder.getTvTimerviewEnd().setVisibility(View.GONE);
                    specialActiveViewHolder.getCountDownTimerView().setVisibility(View.VISIBLE);
                    long[] time = TimeUtils.timeDiffForDay(homeDataConfigModel.getSeckill().getBeginTime(), TimeUtils.getCurDate());
                    specialActiveViewHolder.getCountDownTimerView().setTime("4", (int) time[0], (int) time[1], (int) time[2]);
                    //开始倒计时
                    specialActiveViewHolder.getCountDownTimerView().start();
                } else {
                    //已结束
                    activityState = 1;
                    specialActiveViewHolder.getTvTimerviewEnd().setVisibility(View.VISIBLE);
                    specialActiveViewHolder.getCountDownTimerView().setVisibility(View.GONE);
                }

                // 数据源
                List<ProductListModel> pList = homeDataConfigModel.isIsdefault()
                        ? new ArrayList<>(homeDataConfigModel.getSeckill().getpList()) : homeDataConfigModel.getSeckill().getpList();
                //是否添加更多按钮
                if (homeDataConfigModel.isIsdefault()) {
                    // An empty ProductListModel stands for the "more" cell and adds one column;
                    // for example, 4 products without a live panel give 5 columns.
                    pList.add(new ProductListModel());
                    countGridView += 1;
                }
                specialActiveAdapter1 = new SpecialActiveAdapter1(pList);
                // Math.max keeps the span at least 1 when there are no products and no "more"
                // cell, since GridLayoutManager rejects a span count below 1.
                gridLayoutManager = new GridLayoutManager(context, Math.max(1, countGridView));
                //设置秒杀列表的布局管理器
                specialActiveViewHolder.getRvSpecialActive().setLayoutManager(gridLayoutManager);
                //设置秒杀列表的adapter
                specialActiveViewHolder.getRvSpecialActive().setAdapter(specialActiveAdapter1);
                int mMgTopv = "0".equals(homeDataConfigModel.getMgtop()) || StringUtils.isEmpty(homeDataConfigModel.getMgtop()) ? 10 : Integer.parseInt(homeDataConfigModel.getMgtop());
                AppUtils.setMargins(specialActiveViewHolder.getRootView(), context, 10, mMgTopv, 10, 0);


                specialActiveAdapter1.setOnItemClickListener((adapter, view, position1) -> {
                    if (homeOnItemClickListener != null) {
                        // A non-empty product image means a real product, which is passed to the
                        // host with the activityState from the latest bind. An empty image marks
                        // the "more" cell. The list is the one given to the grid at this
                        // bind.
                        if (!TextUtils.isEmpty(pList.get(position1).getProductImg())) {
                            // The listener is checked before the image test, so when no host
                            // listener is set even the "more" cell does nothing.
                            homeOnItemClickListener.onSeckillClick(position1, pList, activityState);
                        } else {
                            Intent intent = new Intent(context, SeckillGrouponActivity.class);
                            //activity_flag 标识多种入口地方的标识，seckill----秒杀   groupBuy----拼团；
                            intent.putExtra("activity_flag", "seckill");
                            context.startActivity(intent);
                        }
                    }
                });

                // Unlike the grid cells, the corner hint opens the seckill page whether or not a
                // host listener is set.
                specialActiveViewHolder.getLeft_top_hint_tv().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(context, SeckillGrouponActivity.class);
                        //activity_flag 标识多种入口地方的标识，seckill----秒杀   groupBuy----拼团；
                        intent.putExtra("activity_flag", "seckill");
                        context.startActivity(intent);
                    }
                });
                break;
            case "typeTab":
                // Saved so the host can later reach this tab holder through getTypeTabViewHolder.
                typeTabViewHolder = (TypeTabViewHolder) holder;
                List<TypeTabModel> plist = JSONUtil.parseListModel(JSONUtil.objectToJson(homeDataConfigModel.getList()), TypeTabModel.class);
                // Using the tab count as the span lays all tabs out in a single row.
                gridLayoutManager = new GridLayoutManager(context, plist.size());
                // New adapters are created on every bind and replace the fields that
                // setSelectedPos and the getters use.
                typeTabTopAdapter = new TypeTabTopAdapter(context);
                //设置tab列表的布局管理器
                typeTabViewHolder.getRvTypeTab().setLayoutManager(gridLayoutManager);
                //设置tab列表的adapter
                typeTabViewHolder.getRvTypeTab().setAdapter(typeTabTopAdapter);
                typeTabTopAdapter.setTypeTabModels(plist);

                // Products for the selected tab are shown in a two-column grid beneath the tab
                // row.
                staggeredGridLayoutManager = new GridLayoutManager(context, 2);
                productHomeAdapter = new ProductHomeAdapter(context);
                typeTabViewHolder.getRvTypeTabProduct().setLayoutManager(staggeredGridLayoutManager);
                typeTabViewHolder.getRvTypeTabProduct().setAdapter(productHomeAdapter);

                // Both the category id and the products come from the tab at selectedPos, so
                // changing the tab takes a setSelectedPos call followed by a rebind.
                queryCateUuid = plist.get(selectedPos).getQueryCateUuid();
                productHomeAdapter.setProductModel(plist.get(selectedPos).getProduct().getProductList());
                productHomeAdapter.setOnProductListener(new ProductHomeAdapter.OnProductListener() {
                    @Override
                    public void onProductItemClick(int position, List<StoreProductModel_v2> list) {
                        if (homeOnItemClickListener != null) {
                            homeOnItemClickListener.onProductItemClick(position, list);
                        }
                    }
                });

                typeTabTopAdapter.setOnTypeTabTopClickListener(new TypeTabTopAdapter.OnTypeTabTopClickListener() {
                    @Override
                    public void onTypeTabItemClick(int position, List<TypeTabModel> list) {
                        if (homeOnItemClickListener != null) {
                            homeOnItemClickListener.onTypeTabItemClick(position, list);
                        }

                    }
                });

                break;
            case "categoryTab":
                CategoryTabViewHolder categoryTabViewHolder = (CategoryTabViewHolder) holder;
                // The parsed category list passes through StoreDataParserUtils.getCategoryTab
                // before display, together with the active color and the font color.
                categoryTabViewHolder.setCategoryTabModel(StoreDataParserUtils.getCategoryTab(
                        JSONUtil.parseListModel(JSONUtil.objectToJson(homeDataConfigModel.getList()), CategoryTabModel.class)),
                        homeDataConfigModel.getActivecolor(), homeDataConfigModel.getFzcolor());
                // An empty top margin counts as 0 here.
                int marginTopv = StringUtils.isEmpty(homeDataConfigModel.getMgtop()) ? 0 : Integer.parseInt(homeDataConfigModel.getMgtop());
                AppUtils.setMargins(categoryTabViewHolder.getCategory_rel(), context, 0, marginTopv, 0, 0);
                StoreDataParserUtils.setRootViewBgColor(categoryTabViewHolder.getCategory_rel(), homeDataConfigModel.getBgcolor());

                // Taps on the horizontal category list are forwarded with the tapped index and the
                // category list.
                categoryTabViewHolder.getCategoryTabHorizontalAdapter().setOnCategoryTabHorizontalListener(new CategoryTabHorizontalAdapter.OnCategoryTabHorizontalListener() {
                    @Override
                    public void onCategoryTabHorizontaItemClick(int position1, List<CategoryTabModel> categoryList) {
                        if (homeOnItemClickListener != null) {
                            homeOnItemClickListener.onCategoryTabItemClickListener(position1, categoryList);
                        }
                    }
                });
                // The right-hand icon uses OnNoDoubleClickListener, so rapid repeat taps are
                // filtered before they reach the host.
                categoryTabViewHolder.getCategory_iv().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (homeOnItemClickListener != null) {
                            homeOnItemClickListener.onCategoryTabRightClickListener();
                        }
                    }
                });
                break;
            case "product":
                ProductHomeViewHolder productHomeViewHolderv = (ProductHomeViewHolder) holder;
                List<StoreProductModel_v2> listv = JSONUtil.parseListModel(JSONUtil.objectToJson(homeDataConfigModel.getList()), StoreProductModel_v2.class);
                // This also replaces productHomeAdapter, so the getter returns this adapter when
                // the product component binds after the typeTab component.
                staggeredGridLayoutManager = new GridLayoutManager(context, 2);
                productHomeAdapter = new ProductHomeAdapter(context);
                productHomeViewHolderv.getRvProduct().setLayoutManager(staggeredGridLayoutManager);
                productHomeViewHolderv.getRvProduct().setAdapter(productHomeAdapter);
                productHomeAdapter.setProductModel(listv);
                // An empty top margin counts as 0; there is no side or bottom margin.
                int mMg_Top = StringUtils.isEmpty(homeDataConfigModel.getMgtop()) ? 0 : Integer.parseInt(homeDataConfigModel.getMgtop());
                AppUtils.setMargins(productHomeViewHolderv.getRelRootView(), context, 0, mMg_Top, 0, 0);
                StoreDataParserUtils.setRootViewBgColor(productHomeViewHolderv.getRelRootView(), homeDataConfigModel.getBgcolor());
                productHomeAdapter.setOnProductListener(new ProductHomeAdapter.OnProductListener() {
                    @Override
                    public void onProductItemClick(int position1,List<StoreProductModel_v2> listProduct) {
                        if ( homeOnItemClickListener != null) {
                            homeOnItemClickListener.onProductItemClick(position1, listProduct);
                        }
                    }
                });

                break;

        }
    }

    /**
     * Holds the page dots from the latest navigation bind that had more than one page.
     */
    private ImageView[] ivPoints;

    /**
     * NavigationViewHolder 事件
     * 设置图片背景
     *
     * @param selectItems
     */
    private void setImageBackground(int selectItems) {
        // Exactly one dot is shown as on, the one at selectItems; for example, selecting page 1 of
        // 3 turns dot 1 on and dots 0 and 2 off.
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                ivPoints[i].setBackgroundResource(R.mipmap.dot_on);
            } else {
                ivPoints[i].setBackgroundResource(R.mipmap.dot_off);
            }
        }
    }

    /**
     * The listener field is read when the click happens, so a listener set after binding still
     * receives the link.
     */
    private void setOnLiveItemClick(View view, String link) {
        view.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (homeOnItemClickListener != null) {
                    homeOnItemClickListener.onLiveItemClick(link);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null model list gives an empty page without error.
        return modelList == null ? 0 : modelList.size();
    }

    /**
     * 设置热区
     */
    public void setViewHotZone(Context context, View imageView, List<HotzoneModel> modelViewList) {
        // ViewHotZoneClickUtils places the zones on the view, and its callback forwards the tapped
        // zone index and list to the host.
        ViewHotZoneClickUtils.setHotZoneData(context, imageView, modelViewList, new ViewHotZoneClickUtils.OnHotZoneCallBack() {
            @Override
            public void onHotZoneClick(int position, List<HotzoneModel> list) {
                if (homeOnItemClickListener != null) {
                    homeOnItemClickListener.onHotZoneClick(position, list);
                }
            }
        });

    }

    /**
     * One host listener serves every component, and while it is null most clicks are ignored.
     */
    public HomeOnItemClickListener homeOnItemClickListener;

    public void setHomeOnItemClickListener(HomeOnItemClickListener homeOnItemClickListener) {
        this.homeOnItemClickListener = homeOnItemClickListener;
    }
}
