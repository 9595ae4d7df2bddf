/*
 * Builds the rows of a home-page list from a list of ViewHolderModel entries. Each entry's
 * item-type string picks the row's holder and layout, and its payload is cast to the list type
 * that row expects. Because view types are mViewTypeBase plus the position, both
 * onCreateViewHolder and onBindViewHolder find the model by position in mViewHolderModels, and
 * updateData must move the base before it swaps the list. Binding fills each holder and attaches
 * listeners that pass clicks to the one HomeOnItemClickListener; while none is set, clicks are
 * dropped. A ClassCastException during binding is logged, and the rest of that row's binding is
 * skipped.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.History.ProductHistoryInfo;
import com.fenvavex.dev_business.model.home.GrouponRespone;
import com.fenvavex.dev_business.model.home.HomeDataNavigationModel;
import com.fenvavex.dev_business.model.home.HomeDataNewProductModel;
import com.fenvavex.dev_business.model.home.HomeDataTitleTypeModel;
import com.fenvavex.dev_business.model.home.ItemWindowInfo;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.SeckillGrouponActivity;
import com.fenvavex.mall.home.viewholder.BannerViewHolder;
import com.fenvavex.mall.home.viewholder.CateGridViewHolder;
import com.fenvavex.mall.home.viewholder.CopyrightViewHodler;
import com.fenvavex.mall.home.viewholder.GrouponViewHodler;
import com.fenvavex.mall.home.viewholder.HistoryViewHolder;
import com.fenvavex.mall.home.viewholder.HotSuitViewHolder;
import com.fenvavex.mall.home.viewholder.InstallationGridViewHodler;
import com.fenvavex.mall.home.viewholder.ItemAppliancesViewHolder;
import com.fenvavex.mall.home.viewholder.ItemNewProductsViewHolder;
import com.fenvavex.mall.home.viewholder.PublicTitleViewHolder;
import com.fenvavex.mall.utils.model.ViewHolderModel;
import com.socks.library.KLog;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter_v2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * Used to inflate every row layout, to build the nested layout manager and to start
     * SeckillGrouponActivity from a title click.
     */
    private Context context;
    /**
     * Read only when a HistoryViewHolder is created, which receives it unchanged; the one-argument
     * constructor leaves it at 0.
     */
    private int type;
    /**
     * Stays null until the first updateData; getItemCount reports 0 while it is null, so no row is
     * created or bound.
     */
    private List<ViewHolderModel> mViewHolderModels;
    /**
     * Written only by historyData, which copies entries into this list and so keeps its own
     * ArrayList rather than the caller's list.
     */
    private List<ProductHistoryInfo> historyInfoList = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy and rebinds every row. View types are
     * positions offset by mViewTypeBase, which moves past the old list here, so holders built for
     * the old list are not reused for the new one.
     */
    public void updateData(List<ViewHolderModel> equipmentInformationModels) {
        // This must run before the list is replaced, because getItemCount still measures the old
        // list here. Example: with 12 old rows and a base of 0, the base becomes 12, so position 0
        // of the new list gets view type 12 instead of 0.
        mViewTypeBase += getItemCount();
        this.mViewHolderModels = equipmentInformationModels;
        notifyDataSetChanged();
    }
    /**
     * The type field stays 0 with this constructor, and HistoryViewHolder rows receive 0.
     */
    public HomeAdapter_v2(Context context) {
        this.context = context;
    }
    public HomeAdapter_v2(Context context,int type){
        this.context = context;
        this.type = type;
    }

    /**
     * Offset added to positions to form view types; it changes on each updateData.
     */
    private int mViewTypeBase;

    /**
     * Each position of the current list is its own view type, so holders are only reused for the
     * same position of the same list. onCreateViewHolder depends on this, because it uses
     * viewType minus mViewTypeBase as an index into mViewHolderModels.
     */
    @Override
    public int getItemViewType(int position) {
        return mViewTypeBase + position;
    }
    @Override
    public int getItemCount() {
        // Null before the first updateData call.
        if (mViewHolderModels == null)
            return 0;
        return mViewHolderModels.size();
    }

    /**
     * Written by onCreateViewHolder just before it returns; the onBindViewHolder parameter of the
     * same name hides this field.
     */
    private RecyclerView.ViewHolder recyViewHolder;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType minus mViewTypeBase equals the position (see getItemViewType), so this reads
        // the model for the row being created.
        int index = viewType - mViewTypeBase;
        // The item-type string alone picks the holder; a string not listed below falls to the
        // default branch and gets an empty View.
        switch (mViewHolderModels.get(index).getItemType()) {
            case "literalTitle":
                recyViewHolder = new PublicTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_pub_title, parent, false));
                break;
            case "newProduct":
            case "adWindow":
                try {
                    // The cast throws only when the payload is not a List. Its size then picks the
                    // layout: 7 entries give viewholder_image_five, exactly 4 give
                    // viewholder_image_four, and 1 entry, an empty list or null all give
                    // viewholder_image_one.
                    List<HomeDataNewProductModel> newProducts = (List<HomeDataNewProductModel>) mViewHolderModels.get(index).getImageName();
                    if (!StringUtils.isEmpty(newProducts) && newProducts.size() >= 5) {
                        recyViewHolder = new com.fenvavex.mall.home.viewholder.ItemNewProductsViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_image_five, parent, false));
                    } else if (!StringUtils.isEmpty(newProducts) && newProducts.size() >= 4) {
                        recyViewHolder = new com.fenvavex.mall.home.viewholder.ItemNewProductsViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_image_four, parent, false));
                    } else if (!StringUtils.isEmpty(newProducts) && newProducts.size() >= 3) {
                        recyViewHolder = new com.fenvavex.mall.home.viewholder.ItemNewProductsViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_image_three, parent, false));
                    } else if (!StringUtils.isEmpty(newProducts) && newProducts.size() >= 2) {
                        recyViewHolder = new com.fenvavex.mall.home.viewholder.ItemNewProductsViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_image_two, parent, false));
                    } else {
                        recyViewHolder = new com.fenvavex.mall.home.viewholder.ItemNewProductsViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_image_one, parent, false));
                    }
                } catch (ClassCastException e) {
                    // A payload that is not a list gets a bare View holder. Binding then fails its
                    // cast to ItemNewProductsViewHolder, and onBindViewHolder catches and logs
                    // that, so the row stays blank.
                    recyViewHolder = new RecyclerView.ViewHolder(new View(context)) {
                    };
                }
                break;
            case "secondItemWindow":
            case "waterPurificationParts":
                // This row and the groupon, installation and navigation rows all inflate
                // viewholder_recyclerview; the holder type, not the layout, decides what fills it.
                recyViewHolder = new com.fenvavex.mall.home.viewholder.ItemAppliancesViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_recyclerview, parent, false),
                        context);

                break;
            case "indexAssemble":
                recyViewHolder = new com.fenvavex.mall.home.viewholder.GrouponViewHodler(LayoutInflater.from(context).inflate(R.layout.viewholder_recyclerview, parent, false),
                        context);
                break;
            case "banner":
                recyViewHolder = new com.fenvavex.mall.home.viewholder.BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_home_banner, parent, false));
                break;
            case "hotSuit":
            case "hotMoney":
            case "cleaningSuit":
                recyViewHolder = new com.fenvavex.mall.home.viewholder.HotSuitViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_hotsuit, parent, false));
                break;
            case "waterPurifier"://最近搜索型商品    净水机
            case "cleaningProduct"://最近搜索型商品    清洁用品
            case "extendedService"://最近搜索型商品   快修维修
                // The three recent-search item types share one holder, and each of them receives
                // the adapter's type value.
                recyViewHolder = new com.fenvavex.mall.home.viewholder.HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_history, parent, false), context,type);
                break;
            case "electricalMaintenance":
            case "electricalInstallation":
                //家电安装和家电维修
                recyViewHolder = new com.fenvavex.mall.home.viewholder.InstallationGridViewHodler(LayoutInflater.from(context).inflate(R.layout.viewholder_recyclerview, parent, false), context);
                break;
            case "navigation"://分类
                recyViewHolder = new CateGridViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_recyclerview, parent, false), context);
                break;
            case "copyright":
                recyViewHolder = new com.fenvavex.mall.home.viewholder.CopyrightViewHodler(LayoutInflater.from(context).inflate(R.layout.viewholder_copyright, parent, false));
                break;
            default:
                // Unknown item types get an empty View. onBindViewHolder has no case for them, so
                // nothing is bound.
                recyViewHolder = new RecyclerView.ViewHolder(new View(context)) {
                };
                break;
        }
        return recyViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyViewHolder, int position) {
        try {
            // Reads the model through the holder's binding position rather than the position
            // argument. The navigation click listener below captures this value.
            int adapterPosition = recyViewHolder.getBindingAdapterPosition();
            switch (mViewHolderModels.get(adapterPosition).getItemType()) {
                case "literalTitle":
                    // Only the first entry of the title payload is used; a null or empty list
                    // leaves the holder's texts as they were.
                    PublicTitleViewHolder title_typeViewHolder = (PublicTitleViewHolder) recyViewHolder;
                    //数据的获取
                    List<HomeDataTitleTypeModel> homeDataTitleTypes = (List<HomeDataTitleTypeModel>) mViewHolderModels.get(adapterPosition).getImageName();
                    if(homeDataTitleTypes!=null&&homeDataTitleTypes.size()>0){
                        String literalTitleName = homeDataTitleTypes.get(0).getLiteralTitleName();
                        title_typeViewHolder.left_tv.setText(literalTitleName);
                        // An exact match on this fixed title shows right_tv with fixed text and a
                        // click that opens SeckillGrouponActivity with activity_flag "group".
                        // public_img visibility is not changed on this branch.
                        if ("好物拼团".equals(literalTitleName)){
                            title_typeViewHolder.right_tv.setVisibility(View.VISIBLE);
                            title_typeViewHolder.right_tv.setText("查看更多");
                            title_typeViewHolder.right_tv.setOnClickListener(new OnNoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    Intent intent=new Intent(context, SeckillGrouponActivity.class);
                                    intent.putExtra("activity_flag","group");
                                    context.startActivity(intent);
                                }
                            });
                        }else{
                            // Any other title shows right_tv with the remark only when the remark
                            // is non-empty. public_img is hidden in both cases.
                            if (! TextUtils.isEmpty(homeDataTitleTypes.get(0).getLiteralTitleRemark())) {
                                title_typeViewHolder.right_tv.setText(homeDataTitleTypes.get(0).getLiteralTitleRemark());
                                title_typeViewHolder.public_img.setVisibility(View.GONE);
                                title_typeViewHolder.right_tv.setVisibility(View.VISIBLE);
                            } else {
                                title_typeViewHolder.public_img.setVisibility(View.GONE);
                                title_typeViewHolder.right_tv.setVisibility(View.GONE);
                            }

                        }


                    }
                    break;
                case "adWindow":
                case "newProduct":
                    com.fenvavex.mall.home.viewholder.ItemNewProductsViewHolder itemNewProductsViewHolder = (com.fenvavex.mall.home.viewholder.ItemNewProductsViewHolder) recyViewHolder;
                    // Declared final so the click listener below can read the same list later.
                    final List<HomeDataNewProductModel> homeDataNewProductModels = (List<HomeDataNewProductModel>) mViewHolderModels.get(adapterPosition).getImageName();
                    if (homeDataNewProductModels != null && homeDataNewProductModels.size() > 0) {
                        // setImageProduct is called only for a non-empty list, so an empty payload
                        // leaves the images from any earlier bind.
                        setImageProduct(itemNewProductsViewHolder, homeDataNewProductModels);
                    }
                    // The listener is set even for an empty list; its position argument comes from
                    // the holder and hides the outer position. It selects the clicked entry from
                    // this row's list.
                    itemNewProductsViewHolder.setItemNewProductsWhitFourListener(new com.fenvavex.mall.home.viewholder.ItemNewProductsViewHolder.OnItemNewProductsWhitFourListener() {
                        @Override
                        public void onItemNewProductsWhitFourListener(View view, int position) {
                            if (homeDataNewProductModels != null && homeDataNewProductModels.size() > 0 && homeOnItemClickListener != null) {
                                homeOnItemClickListener.OnHeaderBannerItemClickListener(homeDataNewProductModels.get(position), position);
                            }
                        }
                    });

                    break;

                case "secondItemWindow"://家电门店
                case "waterPurificationParts"://滤芯耗材
                    //家电门店
                    com.fenvavex.mall.home.viewholder.ItemAppliancesViewHolder itemAppliancesViewHolder = (com.fenvavex.mall.home.viewholder.ItemAppliancesViewHolder) recyViewHolder;
                    //家电门店  数据
                    final List<ItemWindowInfo> itemWindowInfos = (List<ItemWindowInfo>) mViewHolderModels.get(adapterPosition).getImageName();
                    // With a null or empty list, neither updateData nor the store-click listener
                    // is called, so the holder keeps its earlier content.
                    if (itemWindowInfos != null && itemWindowInfos.size() > 0) {
                        itemAppliancesViewHolder.updateData(itemWindowInfos);
                        itemAppliancesViewHolder.setOnAppliancesItemStoreClickListener(new com.fenvavex.mall.home.viewholder.ItemAppliancesViewHolder.OnAppliancesItemStoreClickListener() {
                            @Override
                            public void onAppliancesItemStoreClickListener(View view, ItemWindowInfo itemWindowInfo) {
                                if (homeOnItemClickListener != null)
                                    homeOnItemClickListener.OnAppliancesItemStoreClickListener(itemWindowInfo);
                            }
                        });
                    }
                    break;
                case "indexAssemble"://首页拼团数据
                    com.fenvavex.mall.home.viewholder.GrouponViewHodler grouponViewHodler = (com.fenvavex.mall.home.viewholder.GrouponViewHodler) recyViewHolder;
                    //拼团数据
                    List<GrouponRespone.DataBean> grouponItemInfoList = (List<GrouponRespone.DataBean>) mViewHolderModels.get(adapterPosition).getImageName();
                    if (grouponItemInfoList != null && grouponItemInfoList.size() > 0) {
                        // Each bind builds a fresh layout manager and GrouponHomeAdapter around
                        // this row's list, so a rebind after notifyDataSetChanged replaces the
                        // nested adapter.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                        grouponViewHodler.getRecyclerView().setLayoutManager(linearLayoutManager);
                        GrouponHomeAdapter grouponHomeAdapter = new GrouponHomeAdapter(grouponItemInfoList);
                        grouponViewHodler.getRecyclerView().setAdapter(grouponHomeAdapter);

                        grouponHomeAdapter.setOnClickItemListener(new GrouponHomeAdapter.GrouponClickListener() {
                            @Override
                            public void onClick(GrouponRespone.DataBean data) {
                                if (homeOnItemClickListener != null)
                                    homeOnItemClickListener.onGrouponClickListener(data);

                            }
                        });
                    }
                    break;
                case "banner":
                    //banner类型
                    com.fenvavex.mall.home.viewholder.BannerViewHolder bannerViewHolder = (com.fenvavex.mall.home.viewholder.BannerViewHolder) recyViewHolder;
                    // The payload goes straight to the banner adapter with no null or size check;
                    // it is declared final for the click listener.
                    final List<HomeDataNewProductModel> homeDataNewProductModels1 = (List<HomeDataNewProductModel>) mViewHolderModels.get(adapterPosition).getImageName();
                    bannerViewHolder.getBanner().setAdapter(new BannerImageAdapter<HomeDataNewProductModel>(homeDataNewProductModels1) {


                        @Override
                        public void onBindView(BannerImageHolder holder, HomeDataNewProductModel data, int position, int size) {
                            // Each banner page loads its entry's image URL and shows
                            // def_palceholder until the image arrives.
                            QWImageLoader.getInstance().displayPlaceImage(data.getImageUrl(), R.mipmap.def_palceholder, holder.imageView);
                        }
                    }).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // The banner's page position indexes the same list, so page 2 reports
                            // entry 2.
                            if (homeOnItemClickListener != null && homeDataNewProductModels1 != null) {
                                homeOnItemClickListener.OnHeaderBannerItemClickListener(homeDataNewProductModels1.get(position), position);
                            }
                        }
                    }).isAutoLoop(true)
                            .setLoopTime(5000)
                            .setIndicatorGravity(1)
                            .start();
                    break;
                case "hotSuit":
                case "hotMoney":
                case "cleaningSuit":
                    com.fenvavex.mall.home.viewholder.HotSuitViewHolder hotSuitViewHolder = (com.fenvavex.mall.home.viewholder.HotSuitViewHolder) recyViewHolder;
                    //三个窗口数据
                    final List<ItemWindowInfo> itemWindowInfosHot = (List<ItemWindowInfo>) mViewHolderModels.get(adapterPosition).getImageName();
                    // Reads entries 0, 1 and 2 where the list holds them. A slot whose
                    // image URL is empty is not touched: its image, texts and click listener stay
                    // as they were.
                    if (itemWindowInfosHot != null && !StringUtils.isEmpty(itemWindowInfosHot)) {
                        // Entry 0 is read without a size check because the isEmpty test above has
                        // already accepted the list.
                        if (!StringUtils.isEmpty(itemWindowInfosHot.get(0).getImageUrl())) {
                            QWImageLoader.getInstance().displayPlaceImage(itemWindowInfosHot.get(0).getImageUrl(), R.mipmap.def_palceholder, hotSuitViewHolder.getImg1());
                            hotSuitViewHolder.getTitle1_tv().setText(itemWindowInfosHot.get(0).getName());
                            // The price goes through BigDecimalUtils.getMoneyValue with argument 2
                            // and is shown with a ¥ prefix.
                            hotSuitViewHolder.getPrice1_tv().setText("¥" + BigDecimalUtils.getMoneyValue(itemWindowInfosHot.get(0).getPrice(), 2));
                            // Slots 0, 1 and 2 map to left_top_linear, right_top_linear and
                            // right_center_linear. A tap on a slot passes that entry to
                            // OnAppliancesItemStoreClickListener.
                            hotSuitViewHolder.getLeft_top_linear().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (homeOnItemClickListener != null)
                                        homeOnItemClickListener.OnAppliancesItemStoreClickListener(itemWindowInfosHot.get(0));
                                }
                            });
                        }

                        if (itemWindowInfosHot.size() > 1 && !StringUtils.isEmpty(itemWindowInfosHot.get(1).getImageUrl())) {
                            QWImageLoader.getInstance().displayPlaceImage(itemWindowInfosHot.get(1).getImageUrl(), R.mipmap.def_palceholder, hotSuitViewHolder.getImg2());
                            hotSuitViewHolder.getTitle2_tv().setText(itemWindowInfosHot.get(1).getName());
                            hotSuitViewHolder.getPrice2_tv().setText("¥" + BigDecimalUtils.getMoneyValue(itemWindowInfosHot.get(1).getPrice(), 2));
                            hotSuitViewHolder.getRight_top_linear().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (homeOnItemClickListener != null)
                                        homeOnItemClickListener.OnAppliancesItemStoreClickListener(itemWindowInfosHot.get(1));
                                }
                            });
                        }

                        if (itemWindowInfosHot.size() > 2 && !StringUtils.isEmpty(itemWindowInfosHot.get(2).getImageUrl())) {
                            QWImageLoader.getInstance().displayPlaceImage(itemWindowInfosHot.get(2).getImageUrl(), R.mipmap.def_palceholder, hotSuitViewHolder.getImg3());
                            hotSuitViewHolder.getTitle3_tv().setText(itemWindowInfosHot.get(2).getName());
                            hotSuitViewHolder.getPrice3_tv().setText("¥" + BigDecimalUtils.getMoneyValue(itemWindowInfosHot.get(2).getPrice(), 2));
                            hotSuitViewHolder.getRight_center_linear().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (homeOnItemClickListener != null)
                                        homeOnItemClickListener.OnAppliancesItemStoreClickListener(itemWindowInfosHot.get(2));
                                }
                            });
                        }
                    }

                    break;
                case "waterPurifier"://净水机
                case "cleaningProduct"://清洁用品
                case "extendedService"://快修维修
                    com.fenvavex.mall.home.viewholder.HistoryViewHolder historyViewHolder = (com.fenvavex.mall.home.viewholder.HistoryViewHolder) recyViewHolder;
                    //最近搜索
                    List<ItemWindowInfo> historySearchList = (List<ItemWindowInfo>) mViewHolderModels.get(adapterPosition).getImageName();
                    // A null list skips updateInfo, but the click listener is still set. Each
                    // click passes the holder's own list and index, and the adapter takes the
                    // entry from those.
                    if (historySearchList != null) {
                        historyViewHolder.updateInfo(historySearchList);
                    }
                    historyViewHolder.setOnHistoryItemClickListener(new com.fenvavex.mall.home.viewholder.HistoryViewHolder.OnHistoryItemClickListener() {
                        @Override
                        public void onHistoryItemClickListener(List<ItemWindowInfo>  mItemWindowInfos, int position) {
                            if (homeOnItemClickListener != null) {
                                homeOnItemClickListener.OnAppliancesItemStoreClickListener(mItemWindowInfos.get(position));
                            }
                        }
                    });
                    break;
                case "electricalMaintenance":
                case "electricalInstallation":
                    //家电安装和家电维修
                    com.fenvavex.mall.home.viewholder.InstallationGridViewHodler installationGridViewHodler= (com.fenvavex.mall.home.viewholder.InstallationGridViewHodler) recyViewHolder;
                    // The payload is read as a HomeDataNewProductModel list. Clicks are passed on
                    // as a banner-item click with position fixed at 0.
                    final List<HomeDataNewProductModel> homeDataNavigations4 = (List<HomeDataNewProductModel>) mViewHolderModels.get(adapterPosition).getImageName();
                    if (homeDataNavigations4 != null)
                        installationGridViewHodler.updateNav(homeDataNavigations4);
                    installationGridViewHodler.setOnCateItemClickListener(new com.fenvavex.mall.home.viewholder.InstallationGridViewHodler.OnCateItemClickListener() {
                        @Override
                        public void onCateItemClickListener(View v, HomeDataNewProductModel HomeDataNavigationModelbj) {
                            if (homeOnItemClickListener != null) {
                               homeOnItemClickListener.OnHeaderBannerItemClickListener(HomeDataNavigationModelbj,0);
                            }
                        }
                    });
                    break;
                case "navigation"://常见分类
                    CateGridViewHolder cateViewHolder= (CateGridViewHolder) recyViewHolder;
                    final List<HomeDataNavigationModel> homeDataNavigations = (List<HomeDataNavigationModel>) mViewHolderModels.get(adapterPosition).getImageName();
                    if (homeDataNavigations != null && homeDataNavigations.size() > 0) {
                        cateViewHolder.updateNav(homeDataNavigations);
                    }
                    cateViewHolder.setOnCateItemClickListener(new CateGridViewHolder.OnCateItemClickListener() {
                        @Override
                        public void onCateItemClickListener(View v, HomeDataNavigationModel HomeDataNavigationModelbj) {
                            // The position passed on is the row's adapterPosition captured at bind
                            // time, not the index of the tapped grid cell. The click is dropped
                            // when this row's list was null or empty.
                            if (homeDataNavigations != null && homeDataNavigations.size() > 0 && homeOnItemClickListener != null) {
                                homeOnItemClickListener.OnCateGridItemClickListener(HomeDataNavigationModelbj, adapterPosition);
                            }
                        }
                    });
                    break;
                case "copyright":
                    //版权信息
                    CopyrightViewHodler copyrightViewHodler = (CopyrightViewHodler) recyViewHolder;
                    // The payload must be a String. Any other type throws here, and the catch
                    // below logs it.
                    String copyright = (String) mViewHolderModels.get(adapterPosition).getImageName();
                    copyrightViewHodler.getCopyrightTv().setText(copyright);
                    break;

            }
        } catch (ClassCastException e) {
            // Only ClassCastException is caught. The holder keeps whatever the branch set before
            // the failure.
            KLog.e(e.getMessage());
        }


    }





    /**
     * Replaces the contents of historyInfoList, leaving it empty on null or empty input, then
     * rebinds every row. mViewTypeBase is not moved, so existing holders are rebound in place.
     */
    public void historyData(List<ProductHistoryInfo> productHistoryInfos) {
        historyInfoList.clear();
        if (productHistoryInfos != null && !productHistoryInfos.isEmpty()) {
            historyInfoList.addAll(productHistoryInfos);
        }
        notifyDataSetChanged();
    }

    /**
     * 最新活动 广告窗口
     *
     * @param itemNewProductsViewHolder
     * @param homeDataNewProductModels
     */
    private void setImageProduct(com.fenvavex.mall.home.viewholder.ItemNewProductsViewHolder itemNewProductsViewHolder, List<HomeDataNewProductModel> homeDataNewProductModels) {
        // Sets left_top_linear to full width on every call before any image is loaded.
        if (homeDataNewProductModels != null) {
            ViewGroup.LayoutParams layoutParams = itemNewProductsViewHolder.getLeft_top_linear().getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemNewProductsViewHolder.getLeft_top_linear().setLayoutParams(layoutParams);
            // Entries are placed by index into fixed slots, with index 3 going to iv_icon_05 and
            // index 4 to iv_icon_04. Entries past index 4 are ignored, and a null entry leaves its
            // slot unchanged.
            for (int i = 0; i < homeDataNewProductModels.size(); i++) {
                if (homeDataNewProductModels.get(i) != null) {
                    switch (i) {
                        case 0:
                            QWImageLoader.getInstance().displayImage(homeDataNewProductModels.get(i).getImageUrl(), itemNewProductsViewHolder.getIv_icon_01());
                            break;
                        case 1:
                            QWImageLoader.getInstance().displayImage(homeDataNewProductModels.get(i).getImageUrl(), itemNewProductsViewHolder.getIv_icon_02());
                            break;
                        case 2:
                            QWImageLoader.getInstance().displayImage(homeDataNewProductModels.get(i).getImageUrl(), itemNewProductsViewHolder.getIv_icon_03());
                            break;
                        case 3:
                            QWImageLoader.getInstance().displayImage(homeDataNewProductModels.get(i).getImageUrl(), itemNewProductsViewHolder.getIv_icon_05());
                            break;
                        case 4:
                            QWImageLoader.getInstance().displayImage(homeDataNewProductModels.get(i).getImageUrl(), itemNewProductsViewHolder.getIv_icon_04());
                            break;
                    }
                }
            }
        }
    }

    /**
     * Public, so it can be set directly or through the setter; every click path checks it for null
     * at the moment of the click.
     */
    public HomeOnItemClickListener homeOnItemClickListener;

    public void setHomeOnItemClickListener(HomeOnItemClickListener homeOnItemClickListener) {
        this.homeOnItemClickListener = homeOnItemClickListener;
    }

    /**
     * 首页点击
     */
    public interface HomeOnItemClickListener {
        //常见分类
        void OnCateGridItemClickListener(HomeDataNavigationModel homeDataNavigations, int position);

        //首页拼团
        void onGrouponClickListener(GrouponRespone.DataBean bean);


        //首页最新活动 广告窗口
        void OnHeaderBannerItemClickListener(HomeDataNewProductModel probeNewProductModels, int position);

        //首页家电门店
        void OnAppliancesItemStoreClickListener(ItemWindowInfo mItemWindowInfo);


    }

}
