/*
 * Turns a list of home-page components into rows of a multi-type list, with one layout for each
 * component type. The caller stores the parsed components with setStoreDataResponse and may
 * register a HomeOnItemClickListener. Each time a row is bound, convert looks up the
 * StoreDataConfigModel at the same position and passes it to one setter for that row type. Each
 * setter turns the model's generic list into typed items through a JSON round trip, builds a
 * nested list, banner or pager, and applies margins parsed from strings. User clicks go back to
 * the host through mListener, usually tagged with the component's parent name.
 */
package com.fenvavex.mall.homeV2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.home.HomeDataNavigationModel;
import com.fenvavex.dev_business.model.home.ProductListModel;
import com.fenvavex.dev_business.model.home.TypeTabModel;
import com.fenvavex.dev_business.model.store.BannerModel;
import com.fenvavex.dev_business.model.store.HandpickHotModel;
import com.fenvavex.dev_business.model.store.HotzoneModel;
import com.fenvavex.dev_business.model.store.JumpListModel;
import com.fenvavex.dev_business.model.store.LiveModel;
import com.fenvavex.dev_business.model.store.StoreDataConfigModel;
import com.fenvavex.dev_business.model.store.StoreProductModel_v2;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.TimeUtils;
import com.fenvavex.dev_uikit.widget.Hbanner.HBanner;
import com.fenvavex.dev_uikit.widget.Hbanner.IndicatorView;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.SnapUpCountDownTimerView;
import com.fenvavex.dev_uikit.widget.SnapUpCountDownTimerView2;
import com.fenvavex.dev_uikit.widget.UIndicator;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.SeckillActivity;
import com.fenvavex.mall.homeV2.navigationCom.GridViewAdapter;
import com.fenvavex.mall.homeV2.navigationCom.MyViewPagerAdapter;
import com.fenvavex.mall.search.multipitem.DetailMultipleItem;
import com.fenvavex.mall.storeV2.dataUtils.StoreDataParserUtils;
import com.fenvavex.mall.utils.ViewHotZoneClickUtils;
import com.fenvavex.mall.utils.model.ComponentsModel;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeHeaderAdapter extends BaseMultiItemQuickAdapter<DetailMultipleItem, BaseViewHolder> {
    //    秒杀活动状态，点击秒杀商品时回传
    private int activityState = 2;
    /**
     * Must be set before the first bind and must line up index for index with the adapter's items,
     * because convert reads it by adapter position.
     */
    private List<ComponentsModel> modelList;
    /**
     * Page-level background colour set through setBgColor; only the product grid applies it, while
     * other rows take their colour from their own model.
     */
    private String bgcolor;

    /**
     * Index-head, category-tab, type-tab and flat-icon rows share an empty layout; only type-tab
     * does anything when bound, by handing its tabs to the listener. Banner, active-ad and
     * small-ad share the banner layout, and setBanner picks its look from the parent name.
     */
    public HomeHeaderAdapter(List<DetailMultipleItem> data) {
        super(data);
        addItemType(DetailMultipleItem.ITEM_HOME_TYPE_INDEXHEAD, R.layout.viewholder_index_head_empty);
        addItemType(DetailMultipleItem.ITEM_HOME_TYPE_CATEGORYTAB, R.layout.viewholder_index_head_empty);
        addItemType(DetailMultipleItem.ITEM_HOME_TYPE_BANNER, R.layout.layout_item_home_banner);
        addItemType(DetailMultipleItem.ITEM_HOME_TYPE_ACTIVEAD, R.layout.layout_item_home_banner);
        addItemType(DetailMultipleItem.ITEM_HOME_TYPE_NAVIGATION, R.layout.viewholder_navigation_vp);
        addItemType(DetailMultipleItem.ITEM_HOME_TYPE_SPECIALACTIVE, R.layout.layout_item_home_special_active_0);
        addItemType(DetailMultipleItem.ITEM_HOME_TYPE_SMALLAD, R.layout.layout_item_home_banner);
        addItemType(DetailMultipleItem.ITEM_HOME_TYPE_PRODUCT, R.layout.viewholder_product_rv);
        addItemType(DetailMultipleItem.ITEM_HOME_TYPE_TYPE_TYPETAB, R.layout.viewholder_index_head_empty);
        addItemType(DetailMultipleItem.ITEM_HOME_TYPE_TYPE_HANDPICKHOT, R.layout.viewholder_index_handpickhot);
        addItemType(DetailMultipleItem.ITEM_HOME_TYPE_TYPE_BOMBRECOMMEND, R.layout.viewholder_index_bombrecommend);
        addItemType(DetailMultipleItem.ITEM_HOME_TYPE_TYPE_FLOORPRODUCT, R.layout.viewholder_index_floorproduct);
        addItemType(DetailMultipleItem.ITEM_HOME_TYPE_TYPE_FLATICON, R.layout.viewholder_index_head_empty);
        addItemType(DetailMultipleItem.ITEM_HOME_TYPE_TYPE_GUESSLIKE, R.layout.viewholder_index_guesslike);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailMultipleItem item) {
        // The item itself carries only the view type; the data comes from modelList at the
        // holder's adapter position and is cast to StoreDataConfigModel. A position beyond
        // modelList throws IndexOutOfBoundsException.
        StoreDataConfigModel model = (StoreDataConfigModel) modelList.get(helper.getAdapterPosition()).getComponentsObj();
        // Types with no case here (index head, category tab, flat icon) bind nothing, so their
        // empty layout stays blank.
        switch (item.getItemType()) {
            case DetailMultipleItem.ITEM_HOME_TYPE_BANNER:
            case DetailMultipleItem.ITEM_HOME_TYPE_ACTIVEAD:
            case DetailMultipleItem.ITEM_HOME_TYPE_SMALLAD:
                setBanner(helper, model);
                break;
            case DetailMultipleItem.ITEM_HOME_TYPE_NAVIGATION:
                setNavigation1(helper, model);
                break;
            case DetailMultipleItem.ITEM_HOME_TYPE_TYPE_TYPETAB:
                // The list is serialised to JSON and parsed back to turn the untyped list into
                // TypeTabModel objects; the tabs go to the host instead of being drawn in this
                // row.
                List<TypeTabModel> tabList = JSONUtil.parseListModel(JSONUtil.objectToJson(model.getList()), TypeTabModel.class);
                if (mListener != null) {
                    mListener.showTypeTab(tabList);
                }
                break;
            case DetailMultipleItem.ITEM_HOME_TYPE_PRODUCT:
                setProduct(helper, model);
                break;
            case DetailMultipleItem.ITEM_HOME_TYPE_SPECIALACTIVE:
                setSpecialActive_0(helper, model);
                break;
            case DetailMultipleItem.ITEM_HOME_TYPE_TYPE_HANDPICKHOT:
                setHandpickHotBanner(helper, model);
                break;
            case DetailMultipleItem.ITEM_HOME_TYPE_TYPE_BOMBRECOMMEND:
                setBombRecommend(helper, model);
                break;
            case DetailMultipleItem.ITEM_HOME_TYPE_TYPE_FLOORPRODUCT:
                setFloorProduct(helper, model);
                break;
            case DetailMultipleItem.ITEM_HOME_TYPE_TYPE_GUESSLIKE:
                setGuessLike(helper, model);
                break;
        }
    }

    /**
     * 猜你喜欢
     *
     * @param helper
     * @param model
     */
    private void setGuessLike(BaseViewHolder helper, StoreDataConfigModel model) {
        // Same JSON round trip as the other setters; mList is captured by the click lambda below,
        // so clicks report positions within this parsed list.
        List<HandpickHotModel> mList = JSONUtil.parseListModel(JSONUtil.objectToJson(model.getList()), HandpickHotModel.class);
        RecyclerView recyclerView = helper.getView(R.id.guesslike_rv);
        TextView title_tv = helper.getView(R.id.title_tv_guesslike);
        title_tv.setVisibility(model.isShowTitle() ? View.VISIBLE : View.GONE);
        // A blank title falls back to the built-in label, but the title view is shown only when
        // isShowTitle is true.
        title_tv.setText(StringUtils.isEmpty(model.getTitle()) ? "精选商品" : model.getTitle());
        // Default column count; a missing or zero column value from the model keeps it at 2, while
        // a value of 3, for example, gives a three-column grid.
        int columns = 2;
        if (!StringUtils.isEmpty(model.getColumn()) && model.getColumn() != 0) {
            columns = model.getColumn();
        }

        GuessLikeAdapter adapter = new GuessLikeAdapter(mList);
        final int finalColumns = columns;
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, finalColumns));
        recyclerView.setAdapter(adapter);

        RelativeLayout guesslike_rl = helper.getView(R.id.guesslike_rl);
        // Margins come from the model as strings; empty means 0 on top and 10 at the bottom.
        // Integer.parseInt throws NumberFormatException on a non-numeric value such as "10px".
        int mgtop = StringUtils.isEmpty(model.getMgtop()) ? 0 : Integer.parseInt(model.getMgtop());
        int mgbtm = StringUtils.isEmpty(model.getMgbtm()) ? 10 : Integer.parseInt(model.getMgbtm());
        // Left and right are fixed at 5 and 10, and only top and bottom follow the model.
        AppUtils.setMargins(guesslike_rl, mContext, 5, mgtop, 10, mgbtm);
        // A new adapter is built on every bind, so the listener must be attached again each time.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (mListener != null) {
                mListener.onGuessLikeClick(mList, position, model.getParentName());
            }
        });
    }

    /**
     * 楼层商品
     *
     * @param helper
     * @param model
     */
    private void setFloorProduct(BaseViewHolder helper, StoreDataConfigModel model) {
        // Floor products use the same parsing and margin rules as guess-like, but default to four
        // columns and a 10/10 side margin.
        List<HandpickHotModel> mList = JSONUtil.parseListModel(JSONUtil.objectToJson(model.getList()), HandpickHotModel.class);
        RecyclerView recyclerView = helper.getView(R.id.floorproduct_rv);
        TextView title_tv = helper.getView(R.id.title_tv_floorproduct);
        title_tv.setText(StringUtils.isEmpty(model.getTitle()) ? "楼层商品" : model.getTitle());
        int columns = 4;
        if (!StringUtils.isEmpty(model.getColumn()) && model.getColumn() != 0) {
            columns = model.getColumn();
        }

        FloorProductAdapter adapter = new FloorProductAdapter(mList);
        final int finalColumns = columns;
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, finalColumns));
        recyclerView.setAdapter(adapter);

        RelativeLayout floorproduct_rl = helper.getView(R.id.floorproduct_rl);
        int mgtop = StringUtils.isEmpty(model.getMgtop()) ? 0 : Integer.parseInt(model.getMgtop());
        int mgbtm = StringUtils.isEmpty(model.getMgbtm()) ? 10 : Integer.parseInt(model.getMgbtm());
        AppUtils.setMargins(floorproduct_rl, mContext, 10, mgtop, 10, mgbtm);
        // Tapping the row container opens the component's "more" target. Only the first jump-list
        // entry's action type is used, and nothing happens when the jump list is empty.
        floorproduct_rl.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null && !StringUtils.isEmpty(model.getJumpList())) {
                    JumpListModel.ActionTypeModel actionType = model.getJumpList().get(0).getActionType();
                    mListener.onMoreClick(actionType, model.getParentName());
                }
            }
        });
        // Single-item taps report the index in mList, which is what the host needs to look the
        // product up.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (mListener != null) {
                mListener.onFloorProductClick(mList, position, model.getParentName());
            }
        });
    }

    /**
     * 爆款推荐
     *
     * @param helper
     * @param model
     */
    private void setBombRecommend(BaseViewHolder helper, StoreDataConfigModel model) {
        // Same flow as the floor-product row, with two columns by default.
        List<HandpickHotModel> mList = JSONUtil.parseListModel(JSONUtil.objectToJson(model.getList()), HandpickHotModel.class);
        RecyclerView recyclerView = helper.getView(R.id.bomb_rv);
        TextView title_tv = helper.getView(R.id.title_tv_bomb);
        title_tv.setText(StringUtils.isEmpty(model.getTitle()) ? "爆款推荐" : model.getTitle());
        int columns = 2;
        if (!StringUtils.isEmpty(model.getColumn()) && model.getColumn() != 0) {
            columns = model.getColumn();
        }
        // When showSku is absent, the string "0" is passed so the adapter never receives an empty
        // value.
        String showSku = StringUtils.isEmpty(model.getShowSku()) ? "0" : model.getShowSku();
        BombAdapter adapter = new BombAdapter(mList, showSku);
        final int finalColumns = columns;
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, finalColumns));
        recyclerView.setAdapter(adapter);

        RelativeLayout bomb_rl = helper.getView(R.id.bomb_rl);
        int mgtop = StringUtils.isEmpty(model.getMgtop()) ? 0 : Integer.parseInt(model.getMgtop());
        int mgbtm = StringUtils.isEmpty(model.getMgbtm()) ? 10 : Integer.parseInt(model.getMgbtm());
        AppUtils.setMargins(bomb_rl, mContext, 10, mgtop, 10, mgbtm);
        bomb_rl.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null && !StringUtils.isEmpty(model.getJumpList())) {
                    JumpListModel.ActionTypeModel actionType = model.getJumpList().get(0).getActionType();
                    mListener.onMoreClick(actionType, model.getParentName());
                }
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (mListener != null) {
                mListener.onBombClick(mList, position, model.getParentName());
            }
        });
    }

    /**
     * 精选热品
     *
     * @param helper
     * @param model
     */
    private void setHandpickHotBanner(BaseViewHolder helper, StoreDataConfigModel model) {
        // Horizontal carousel of picked products with a page indicator and a "more" header.
        List<HandpickHotModel> mList = JSONUtil.parseListModel(JSONUtil.objectToJson(model.getList()), HandpickHotModel.class);
        TextView title_tv = helper.getView(R.id.title_tv_handpickhot);
        title_tv.setText(StringUtils.isEmpty(model.getTitle()) ? "精选热品" : model.getTitle());
        HBanner hot_banner = helper.getView(R.id.banner_view_hot);
        CustomHandpickHotViewAdapter adapter = new CustomHandpickHotViewAdapter(mList, mContext);
        // setRealCount gets the list size so that the banner and the UIndicator below agree on the
        // number of pages.
        hot_banner.setIndicator(new IndicatorView(mContext), false).setRealCount(mList.size()).setAdapter(adapter);

        UIndicator indicatorImage = helper.getView(R.id.indicator_iv);
        // The indicator is attached to the banner's ViewPager2 with the same count; if the two
        // counts differ, the dots no longer match the pages.
        indicatorImage.attachToViewPager(hot_banner.getViewPager2(), mList.size());

        RelativeLayout broaden = helper.getView(R.id.rl_banner);
        int mgtop = StringUtils.isEmpty(model.getMgtop()) ? 0 : Integer.parseInt(model.getMgtop());
        int mgbtm = StringUtils.isEmpty(model.getMgbtm()) ? 10 : Integer.parseInt(model.getMgbtm());
        AppUtils.setMargins(broaden, mContext, 10, mgtop, 10, mgbtm);

        RelativeLayout top_rel = helper.getView(R.id.top_rel);
        // Only the header strip (top_rel) opens the "more" target; taps on banner pages go through
        // the adapter listener instead.
        top_rel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null && !StringUtils.isEmpty(model.getJumpList())) {
                    JumpListModel.ActionTypeModel actionType = model.getJumpList().get(0).getActionType();
                    mListener.onMoreClick(actionType, model.getParentName());
                }
            }
        });

        // Banner taps forward the page position within mList.
        adapter.setOnBannerListener((data, position) -> {
            if (mListener != null) {
                mListener.onHandpickHotBannerClick(mList, position, model.getParentName());
            }
        });
    }

    /**
     * banner
     *
     * @param helper
     * @param model
     */
    private void setBanner(BaseViewHolder helper, StoreDataConfigModel model) {
//        轮播图 根据接口数据样式，如果是banner style 只是做适配处理
        List<BannerModel> mList = JSONUtil.parseListModel(JSONUtil.objectToJson(model.getList()), BannerModel.class);
        // broaden is the outer container that gets the background colour and the margins for both
        // display modes.
        RelativeLayout broaden = helper.getView(R.id.rl_banner);
        Banner banner = helper.getView(R.id.banner_view);
        ImageView smallAd = helper.getView(R.id.iv_smallad);
        // Parent name "banner" gives an auto-looping carousel; any other parent name (active ad,
        // small ad) shows the first image only, sized from its aspect ratio and overlaid with hot
        // zones.
        if ("banner".equals(model.getParentName())) {
            banner.setVisibility(View.VISIBLE);
            smallAd.setVisibility(View.GONE);
            // 5dp padding on each side and a fixed 130dp height for the carousel, whatever the
            // image size.
            banner.setPadding(AppUtils.dpToPx(5, mContext), 0, AppUtils.dpToPx(5, mContext), 0);
            banner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(130, mContext)));
            banner.setAdapter(new BannerImageAdapter<BannerModel>(mList) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerModel data, int position, int size) {
                    // CENTER_INSIDE keeps the whole image visible inside the rounded frame instead
                    // of cropping it.
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    int radius = AppUtils.dpToPx(10, mContext);
                    QWImageLoader.getInstance().displayRoundedPlaceImage(data.getImgUrl(), R.mipmap.def_palceholder, holder.imageView, radius);
                }
            }).setOnBannerListener((data, position) -> {
                // The click reports the position together with the full list, so the host picks
                // the BannerModel itself.
                if (mListener != null) {
                    mListener.onBannerItemClick(position, mList, model.getParentName());
                }
            }).isAutoLoop(true).setLoopTime(2000)
                    .setIndicator(new CircleIndicator(mContext), false).setIndicatorGravity(1)//居中
                    .setBannerRound2(AppUtils.dpToPx(10, mContext))
                    .start();

            // A separate UIndicator is attached using banner.getRealCount(), so it counts the real
            // items rather than any extra looping pages.
            UIndicator indicatorImage = helper.getView(R.id.banner_indicator_iv);
            indicatorImage.setVisibility(View.VISIBLE);
            indicatorImage.attachToViewPager(banner.getViewPager2(), banner.getRealCount());
        } else {
            banner.setVisibility(View.GONE);
            smallAd.setVisibility(View.VISIBLE);
            // Fallback height of 110dp, used when the list is empty or the first item has no
            // style.
            int top = 110;
            if (!StringUtils.isEmpty(mList) && mList.size() > 0 && !StringUtils.isEmpty(mList.get(0).getStyle())) {
                // Width-to-height ratio of the first image's style; for example width "750" and
                // height "300" give 2.5. Both strings must parse as floats, and a height of "0"
                // gives an infinite ratio, which turns the computed height into 0.
                float remainder = Float.parseFloat(mList.get(0).getStyle().getWidth()) / Float.parseFloat(mList.get(0).getStyle().getHeight());
                // Available width is the screen width minus 20dp, matching the 5dp padding plus
                // the side margins.
                int width = AppUtils.getScreenWidth(mContext) - AppUtils.dpToPx(5 + 15, mContext);
                // Height in pixels is width divided by the ratio (a 1000px width with ratio 2.5
                // gives 400px). It is converted to dp here because the layout params below convert
                // it back with dpToPx.
                top = AppUtils.px2dp(mContext, (int) (width / remainder));
            }
            smallAd.setPadding(AppUtils.dpToPx(5, mContext), 0, AppUtils.dpToPx(5, mContext), 0);
            smallAd.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(top, mContext)));
            if (!StringUtils.isEmpty(mList) && mList.size() > 0) {
                QWImageLoader.getInstance().displayImage(mList.get(0).getImgUrl(), smallAd);
            }
            // Hot zones are laid over the single image so that separate areas of it lead to
            // different targets.
            setViewHotZone(mContext, smallAd, model.getHotzone(), model.getParentName());
        }
        // The background comes from the model in both modes, and the container is styled after the
        // branch.
        StoreDataParserUtils.setRootViewBgColor(broaden, model.getBgcolor());

        int mgtop = StringUtils.isEmpty(model.getMgtop()) ? 0 : Integer.parseInt(model.getMgtop());
        // Small-ad rows always get a 10 bottom margin and ignore the model's value; other banner
        // types use the model's value, or 10 when it is empty.
        int mgbtm = StringUtils.isEmpty(model.getMgbtm()) || "smallad".equals(model.getParentName()) ? 10 : Integer.parseInt(model.getMgbtm());
        AppUtils.setMargins(broaden, mContext, 5, mgtop, 5, mgbtm);
    }

    //改版前样式
    private void setNavigation(BaseViewHolder helper, StoreDataConfigModel model) {
        // Older navigation style: a plain five-column grid with no paging. Its click handler
        // reports the same data as the pager version.
        List<HomeDataNavigationModel> mList = JSONUtil.parseListModel(JSONUtil.objectToJson(model.getList()), HomeDataNavigationModel.class);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view_navigation);
        HomeNavigationAdapter navigationAdapter = new HomeNavigationAdapter(mList);
        int spanCount = 5;
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        recyclerView.setAdapter(navigationAdapter);
        navigationAdapter.setOnNavClickListener((model1, position) -> {
            if (mListener != null) {
                mListener.onNavItemClick(model1, position, model.getParentName());
            }
        });
    }

    // viewpager形式
    private void setNavigation1(BaseViewHolder helper, StoreDataConfigModel model) {
        // Navigation icons laid out in pages of a ViewPager, with a custom row of dots when there
        // is more than one page.
        List<HomeDataNavigationModel> mList = JSONUtil.parseListModel(JSONUtil.objectToJson(model.getList()), HomeDataNavigationModel.class);
        RelativeLayout nav_vp_root = helper.getView(R.id.nav_vp_root);
        ViewPager vp = helper.getView(R.id.nav_vp);
        LinearLayout linearLayout = helper.getView(R.id.nav_vp_linear);
//      每行五个，超过五个时按两行高度显示
        int top = 115;
        // Up to five items fit in one row of 115dp; any more use the two-row height of 210dp.
        if (mList.size() > 5) {
            top = 210;
        }
        nav_vp_root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(top, mContext)));
        // A top margin of "0" or empty is treated as 10, so the model cannot set a zero top margin
        // here; a bottom margin of "0" or empty gives 0.
        int mgtop = "0".equals(model.getMgtop()) || StringUtils.isEmpty(model.getMgtop()) ? 10 : Integer.parseInt(model.getMgtop());
        int mgbtm = "0".equals(model.getMgbtm()) || StringUtils.isEmpty(model.getMgbtm()) ? 0 : Integer.parseInt(model.getMgbtm());
        AppUtils.setMargins(helper.getView(R.id.nav_vp_rl), mContext, 10, mgtop, 10, mgbtm);
        // An empty string is passed when the model has no colour, so the helper always gets a
        // non-null value; the extra 20 is passed through as given.
        StoreDataParserUtils.setRootViewBgColor(helper.getView(R.id.nav_vp_rl), !StringUtils.isEmpty(model.getBgcolor()) ? model.getBgcolor() : "", 20);

        // Ten icons per page (five columns by two rows); 13 items give ceil(1.3) = 2 pages, and an
        // empty list gives 0 pages and an empty pager.
        int pageCount = (int) Math.ceil(mList.size() * 1.0 / 10);
        List<View> mViewList = new ArrayList<>();

        for (int i = 0; i < pageCount; i++) {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager, vp, false);
            GridView gridView = (GridView) layout;
            // Each page's adapter gets the full list plus its page index i, so the adapter must
            // select that page's slice itself.
            GridViewAdapter adapter = new GridViewAdapter(mContext, mList, i);
            gridView.setNumColumns(5);
            gridView.setAdapter(adapter);
            mViewList.add(gridView);
            // The page adapter returns the list and the position, and the icon at that position is
            // forwarded together with the parent name.
            adapter.setOnNavClickListener((position, data) -> {
                if (mListener != null) {
                    mListener.onNavItemClick(data.get(position), position, model.getParentName());
                }

            });
        }
        MyViewPagerAdapter mPagerAdapter = new MyViewPagerAdapter(mViewList);
        vp.setAdapter(mPagerAdapter);
//       viewpager无切换，无需小圆点显示
        if (pageCount > 1) {
            // Dots are rebuilt from scratch, after removeAllViews, only when there is more than
            // one page; with a single page the old dots are not cleared.
            int i2;
            int count = pageCount;
            View[] indicatorItemView = new View[count];
            linearLayout.removeAllViews();
            View point;
            for (i2 = 0; i2 < count; i2++) {
                point = new View(mContext);
                // Each dot is a plain 50x10px bar; the first starts white because the pager opens
                // on page 0, and the others are grey.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 10);
                point.setLayoutParams(params);
                if (i2 == 0) {
                    point.setBackgroundColor(Color.WHITE);
                } else {
                    point.setBackgroundColor(Color.parseColor("#C0C2C4"));
                }
                indicatorItemView[i2] = point;
                linearLayout.addView(point);
            }
            // Only onPageSelected matters: it repaints the bars so that the current page's bar is
            // white.
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setImageBackground(position, indicatorItemView);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    /**
     * Colours the bar at selectItems white and every other bar grey; an index outside the array
     * leaves all bars grey.
     */
    private void setImageBackground(int selectItems, View[] indicatorItemView) {
        for (int i = 0; i < indicatorItemView.length; i++) {
            if (i == selectItems) {
                indicatorItemView[i].setBackgroundColor(Color.WHITE);
            } else {
                indicatorItemView[i].setBackgroundColor(Color.parseColor("#C0C2C4"));
            }
        }
    }

    /**
     * 秒杀 + 直播模块
     *
     * @param helper
     * @param model
     */
    private void setSpecialActive_0(BaseViewHolder helper, StoreDataConfigModel model) {
//        左秒杀+右直播
        ConstraintLayout csRightLive = helper.getView(R.id.cl_right_live);
        LinearLayout llRightLive = helper.getView(R.id.right_live_ll);
        // Top margin rule as in the navigation row ("0" or empty gives 10); the bottom margin is
        // always 0 and is set on the whole item view.
        int mgtop = "0".equals(model.getMgtop()) || StringUtils.isEmpty(model.getMgtop()) ? 10 : Integer.parseInt(model.getMgtop());
        AppUtils.setMargins(helper.itemView, mContext, 10, mgtop, 10, 0);
        int rvCount = 0;
        // One shared listener opens the flash-sale screen; it is reused for the header, the "look
        // more" text, the timer area and, when the live panel shows, the flash-sale panel.
        OnNoDoubleClickListener onNoDoubleClickListener = new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startSeckillActivity();
            }
        };
        // The live panel on the right appears only when isIslive is true and the model list (the
        // live items) is not empty; otherwise the flash sale fills the row and "look more"
        // appears.
        if (model.isIslive() && !StringUtils.isEmpty(model.getList())) {
            csRightLive.setVisibility(View.VISIBLE);
            llRightLive.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_look_more).setVisibility(View.GONE);
            // At most two live items are shown. The model's own list is replaced with a subList of
            // it, so later binds of the same model see the shorter list.
            if (model.getList().size() > 1) {
                rvCount = 2;
                model.setList(model.getList().subList(0, 2));
            } else {
                rvCount = 1;
            }
            // Parsing happens after the trim, so the live grid has one column for each shown item
            // (1 or 2).
            List<LiveModel> mList = JSONUtil.parseListModel(JSONUtil.objectToJson(model.getList()), LiveModel.class);
            RecyclerView recyclerView = helper.getView(R.id.right_live_rv);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, rvCount);
            ImageAdapter adapter = new ImageAdapter(mList);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setOnClickListener((data1, position) -> {
                if (mListener != null) {
                    mListener.onLiveItemClick(position, mList);
                }
            });
            // With live items present, the flash-sale grid shares the row: 0 columns when there
            // are no products (the grid is then left unbound), otherwise 1 or 2, with the product
            // list cut to two.
            if (StringUtils.isEmpty(model.getSeckill().getpList())) {
                rvCount = 0;
            } else if (model.getSeckill().getpList().size() > 1) {
                model.getSeckill().setpList(model.getSeckill().getpList().subList(0, 2));
                rvCount = 2;
            } else {
                rvCount = 1;
            }
            helper.getView(R.id.cl_left_seckill).setOnClickListener(onNoDoubleClickListener);
        } else {
            csRightLive.setVisibility(View.GONE);
            llRightLive.setVisibility(View.GONE);
            helper.getView(R.id.tv_look_more).setVisibility(View.VISIBLE);
            // Without live items, the product list is cut to four when it has more than three; the
            // grid always uses four columns, even for fewer products.
            if (!StringUtils.isEmpty(model.getSeckill().getpList()) && model.getSeckill().getpList().size() > 3) {
                rvCount = 4;
                model.getSeckill().setpList(model.getSeckill().getpList().subList(0, 4));
            } else {
                rvCount = 4;
            }
        }
        TextView timeEnd = helper.getView(R.id.tv_timerview_end);
        SnapUpCountDownTimerView timerView1 = helper.getView(R.id.left_top_timerview);
        // Three states, decided by getTimeCompareSize on the begin and end times: false for begin
        // and true for end gives state 2; true for begin gives state 3; anything else gives state
        // 1, shown by the end text instead of the timer.
        if (TimeUtils.getTimeCompareSize(model.getSeckill().getBeginTime()) == false
                && TimeUtils.getTimeCompareSize(model.getSeckill().getEndTime())) {
            //判断秒杀活动是否开始
            timeEnd.setVisibility(View.GONE);
            timerView1.setVisibility(View.VISIBLE);
            // activityState is a field, so the value read by the click handler below is the one
            // set by the latest special-active bind.
            activityState = 2;
            // Both running states count down to the end time from now; the first three elements of
            // the returned array go to the timer.
            long[] diffTime = TimeUtils.timeDiffForDay(model.getSeckill().getEndTime(), TimeUtils.getCurDate());
            timerView1.setTime("5", (int) diffTime[0], (int) diffTime[1], (int) diffTime[2]);
            timerView1.start();
        } else if (TimeUtils.getTimeCompareSize(model.getSeckill().getBeginTime())) {
            activityState = 3;
            timeEnd.setVisibility(View.GONE);
            timerView1.setVisibility(View.VISIBLE);
            long[] diffTime = TimeUtils.timeDiffForDay(model.getSeckill().getEndTime(), TimeUtils.getCurDate());
            timerView1.setTime("4", (int) diffTime[0], (int) diffTime[1], (int) diffTime[2]);
            timerView1.start();
        } else {
            activityState = 1;
            timeEnd.setVisibility(View.VISIBLE);
            timerView1.setVisibility(View.GONE);
        }

        // The list is read again after any trimming above, so the adapter shows only the kept
        // products.
        List<ProductListModel> mList = model.getSeckill().getpList();
        RecyclerView recyclerView1 = helper.getView(R.id.recycler_view_left_seckill);
        SpecialActiveAdapter1_0 adapter = new SpecialActiveAdapter1_0(mList);
        // When the count is 0 no layout manager or adapter is set, so the grid keeps whatever it
        // had before.
        if (rvCount != 0) {
            recyclerView1.setLayoutManager(new GridLayoutManager(mContext, rvCount));
            recyclerView1.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (mListener != null) {
                    // If there are no live items, the tap reports the product and the current
                    // activity state to the host; otherwise it opens the flash-sale screen
                    // directly.
                    if (StringUtils.isEmpty(model.getList())) {
                        mListener.onSeckillClick(position, model.getSeckill().getpList(), activityState);
                    } else {
                        startSeckillActivity();
                    }
                }
            });
        }
        // These three views are wired in both layouts, so the header and the timer always lead to
        // the flash-sale screen.
        helper.getView(R.id.tv_look_more).setOnClickListener(onNoDoubleClickListener);
        helper.getView(R.id.rl_timerview).setOnClickListener(onNoDoubleClickListener);
        helper.getView(R.id.tv_left_title_seckill).setOnClickListener(onNoDoubleClickListener);
    }

    //带提示文案和渐变背景的秒杀 + 直播模块
    private void setSpecialActive(BaseViewHolder helper, StoreDataConfigModel model) {
//        左秒杀+右直播
        ConstraintLayout csRightLive = helper.getView(R.id.cl_right_live);
        LinearLayout llRightLive = helper.getView(R.id.right_live_ll);
        FrameLayout seckillRl = helper.getView(R.id.ll_special_active);
        // The hint text view is hidden whenever the notice is empty, so a blank line is never left
        // behind.
        TextView tvHint = helper.getView(R.id.tv_left_title_hint);
        tvHint.setText(model.getSpecialNotice());
        tvHint.setVisibility(StringUtils.isEmpty(model.getSpecialNotice()) ? View.GONE : View.VISIBLE);
        int mgtop = "0".equals(model.getMgtop()) || StringUtils.isEmpty(model.getMgtop()) ? 10 : Integer.parseInt(model.getMgtop());
        AppUtils.setMargins(seckillRl, mContext, 10, mgtop, 10, 0);
        // The gradient is applied only when isGradient is true; otherwise the layout's own
        // background stays. The value 30 is passed through as given.
        if (model.isGradient()) {
            StoreDataParserUtils.setBackgroundGradientColor(model.getStartBgColor(), model.getEndBgColor(), 30, seckillRl);
        }
        int rvCount = 0;
        OnNoDoubleClickListener onNoDoubleClickListener = new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startSeckillActivity();
            }
        };
        // Layout and trimming rules are the same as in setSpecialActive_0, including the change to
        // the model's lists.
        if (model.isIslive() && !StringUtils.isEmpty(model.getList())) {
            csRightLive.setVisibility(View.VISIBLE);
            llRightLive.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_look_more).setVisibility(View.GONE);
            if (model.getList().size() > 1) {
                rvCount = 2;
                model.setList(model.getList().subList(0, 2));
            } else {
                rvCount = 1;
            }
            List<LiveModel> mList = JSONUtil.parseListModel(JSONUtil.objectToJson(model.getList()), LiveModel.class);
            RecyclerView recyclerView = helper.getView(R.id.right_live_rv);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, rvCount);
            ImageAdapter adapter = new ImageAdapter(mList);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setOnClickListener((data1, position) -> {
                if (mListener != null) {
                    mListener.onLiveItemClick(position, mList);
                }
            });
            if (StringUtils.isEmpty(model.getSeckill().getpList())) {
                rvCount = 0;
            } else if (model.getSeckill().getpList().size() > 1) {
                model.getSeckill().setpList(model.getSeckill().getpList().subList(0, 2));
                rvCount = 2;
            } else {
                rvCount = 1;
            }
            helper.getView(R.id.cl_left_seckill).setOnClickListener(onNoDoubleClickListener);
        } else {
            csRightLive.setVisibility(View.GONE);
            llRightLive.setVisibility(View.GONE);
            helper.getView(R.id.tv_look_more).setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(model.getSeckill().getpList()) && model.getSeckill().getpList().size() > 3) {
                rvCount = 4;
                model.getSeckill().setpList(model.getSeckill().getpList().subList(0, 4));
            } else {
                rvCount = 4;
            }
        }
        TextView timeEnd = helper.getView(R.id.tv_timerview_end);
        SnapUpCountDownTimerView2 timerView1 = helper.getView(R.id.left_top_timerview);
        // Same three-state logic as setSpecialActive_0, but with SnapUpCountDownTimerView2 and
        // different first arguments to setTime.
        if (TimeUtils.getTimeCompareSize(model.getSeckill().getBeginTime()) == false
                && TimeUtils.getTimeCompareSize(model.getSeckill().getEndTime())) {
            //判断秒杀活动是否开始
            timeEnd.setVisibility(View.GONE);
            timerView1.setVisibility(View.VISIBLE);
            activityState = 2;
            long[] diffTime = TimeUtils.timeDiffForDay(model.getSeckill().getEndTime(), TimeUtils.getCurDate());
            timerView1.setTime("7", (int) diffTime[0], (int) diffTime[1], (int) diffTime[2]);
            timerView1.start();
        } else if (TimeUtils.getTimeCompareSize(model.getSeckill().getBeginTime())) {
            activityState = 3;
            timeEnd.setVisibility(View.GONE);
            timerView1.setVisibility(View.VISIBLE);
            long[] diffTime = TimeUtils.timeDiffForDay(model.getSeckill().getEndTime(), TimeUtils.getCurDate());
            timerView1.setTime("8", (int) diffTime[0], (int) diffTime[1], (int) diffTime[2]);
            timerView1.start();
        } else {
            activityState = 1;
            timeEnd.setVisibility(View.VISIBLE);
            timerView1.setVisibility(View.GONE);
        }
        // As above, a count of 0 leaves the seckill grid unbound, and item taps depend on whether
        // the live list is empty.
        List<ProductListModel> mList = model.getSeckill().getpList();
        RecyclerView recyclerView1 = helper.getView(R.id.recycler_view_left_seckill);
        SpecialActiveAdapter1 adapter = new SpecialActiveAdapter1(mList);
        if (rvCount != 0) {
            recyclerView1.setLayoutManager(new GridLayoutManager(mContext, rvCount));
            recyclerView1.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (mListener != null) {
                    if (StringUtils.isEmpty(model.getList())) {
                        mListener.onSeckillClick(position, model.getSeckill().getpList(), activityState);
                    } else {
                        startSeckillActivity();
                    }
                }
            });
        }
        helper.getView(R.id.tv_look_more).setOnClickListener(onNoDoubleClickListener);
        helper.getView(R.id.rl_timerview).setOnClickListener(onNoDoubleClickListener);
        helper.getView(R.id.tv_left_title_seckill).setOnClickListener(onNoDoubleClickListener);
    }

    /**
     * Shared by every "open flash-sale screen" path; uses the adapter's context.
     */
    private void startSeckillActivity() {
        SeckillActivity.startActionActivity(mContext);
    }

    /**
     * Product grid component: two staggered columns with the page-level background colour.
     */
    private void setProduct(BaseViewHolder helper, StoreDataConfigModel model) {
        List<StoreProductModel_v2> mList = JSONUtil.parseListModel(JSONUtil.objectToJson(model.getList()), StoreProductModel_v2.class);
        RecyclerView recycleView = helper.getView(R.id.vh_product_rv);
        RelativeLayout broaden = helper.getView(R.id.vh_product_rel);
        StaggeredGridLayoutManager stg = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered layout from moving items between columns to fill
        // gaps.
        stg.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        HomeProductAdapter mAdapter = new HomeProductAdapter(mList);

        recycleView.setLayoutManager(stg);
        recycleView.setAdapter(mAdapter);
        // Only the top margin comes from the model (empty means 0); the sides and the bottom are
        // always 0.
        int mgtop = StringUtils.isEmpty(model.getMgtop()) ? 0 : Integer.parseInt(model.getMgtop());
        AppUtils.setMargins(broaden, mContext, 0, mgtop, 0, 0);
        // Uses the bgcolor field from setBgColor, not the model's colour, so setBgColor must be
        // called before binding for it to apply.
        StoreDataParserUtils.setRootViewBgColor(broaden, bgcolor);
        // Product taps forward the clicked model, its position and the component's parent name.
        mAdapter.setOnProductClickListener((model1, position) -> {
            if (mListener != null) {
                mListener.onProductItemClick(model1, position, model.getParentName());
            }
        });
    }

    /**
     * 设置热区
     *
     * @param view
     * @param hotZoneList
     */
    public void setViewHotZone(Context context, View view, List<HotzoneModel> hotZoneList, String parentName) {
        // Lays the hot zones over the view via ViewHotZoneClickUtils and forwards each tapped
        // zone's position and list, tagged with parentName.
        ViewHotZoneClickUtils.setHotZoneData(context, view, hotZoneList, (position, list) -> {
            if (mListener != null) {
                mListener.onHotZoneClick(position, list, parentName);
            }
        });
    }

    /**
     * 设置tag直播图片点击事件
     */
    private void setOnLiveItemClick(View view, final String link) {
        // Sends the bound link string to the URL form of onLiveItemClick.
        view.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null) {
                    mListener.onLiveItemClick(link);
                }
            }
        });
    }

    /**
     * Public and possibly null; every callback path checks for null first, so binding works
     * without a listener and clicks are then ignored.
     */
    public HomeOnItemClickListener mListener;

    /**
     * 设置item点击监听
     *
     * @param listener
     */
    public void setHomeOnItemClickListener(HomeOnItemClickListener listener) {
        // Can be set at any time, because the click lambdas read mListener when a tap happens, not
        // when the row is bound.
        this.mListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items are inserted or moved.
        return position;
    }

    /**
     * Stores the reference as given; the list must match the adapter's items index for index
     * before rows are bound.
     */
    public void setStoreDataResponse(List<ComponentsModel> modelList) {
        this.modelList = modelList;
    }

    /**
     * Callbacks the host uses to act on taps; most include the component's parent name so the host
     * can tell which component was tapped.
     */
    public interface HomeOnItemClickListener {

        void onNavItemClick(HomeDataNavigationModel model, int position, String parentName);

        /**
         * activityState is 1, 2 or 3, as set by the timer branches of the special-active setters.
         */
        void onSeckillClick(int position, List<ProductListModel> mlsit, int activityState);

        void onLiveItemClick(int position, List<LiveModel> data);

        /**
         * Overload used when only a link is available, rather than a position and list.
         */
        void onLiveItemClick(String url);

        void onProductItemClick(StoreProductModel_v2 mProductModel, int position, String parentName);

        void showTypeTab(List<TypeTabModel> tabList);

        /**
         * Receives the full banner list and the tapped position, not the single BannerModel.
         */
        void onBannerItemClick(int postion, List<BannerModel> mList, String parentName);

        void onHandpickHotBannerClick(List<HandpickHotModel> mList, int position, String parentName);

        void onBombClick(List<HandpickHotModel> mList, int position, String parentName);

        void onFloorProductClick(List<HandpickHotModel> mList, int position, String parentName);

        void onMoreClick(JumpListModel.ActionTypeModel actionType, String parentName);

        void onGuessLikeClick(List<HandpickHotModel> mList, int position, String parentName);

        void onHotZoneClick(int type, List<HotzoneModel> hotzoneList, String parentName);
    }

    /**
     * Only setProduct reads this value, so it must be set before the product row is bound.
     */
    public void setBgColor(String bgcolor) {
        this.bgcolor = bgcolor;
    }
}
