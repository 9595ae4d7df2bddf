/*
 * Builds a mixed vertical list from ViewHolderModel entries, each tagged by an item type string:
 * section titles, an auto-looping image banner, and two kinds of grid rows. getItemViewType maps
 * the type string to a numeric code, and onCreateViewHolder inflates the holder for that code.
 * onBindViewHolder maps the same string again and fills the holder from the same model. Taps on
 * banner slides and grid cells go to the one InstallationOnItemClickListener set by the owner. No
 * rows appear until updateData supplies a list, because the item count is zero while the list is
 * null.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.HomeDataNewProductModel;
import com.fenvavex.dev_business.model.home.SlideAD;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.viewholder.BannerViewHolder;
import com.fenvavex.mall.home.viewholder.InstallationGridViewHodler;
import com.fenvavex.mall.home.viewholder.PublicTitleViewHolder;
import com.fenvavex.mall.utils.model.ViewHolderModel;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class InstallationAdapter extends RecyclerView.Adapter {
    /**
     * Null until updateData is called. getItemCount then reports zero, so no position lookup runs
     * against it.
     */
    private List<ViewHolderModel> mViewHolderModels;
    private Context context;
    /**
     * Holds only the holder just built in onCreateViewHolder. Each call overwrites it before
     * returning it.
     */
    private RecyclerView.ViewHolder recyViewHolder;
    /**
     * May stay null, so every place that forwards a click checks it first.
     */
    public InstallationOnItemClickListener installationOnItemClickListener;

    public InstallationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and redraws every row. Both the view type lookup and binding look up the
     * model in this list by position.
     */
    public void updateData(List<ViewHolderModel> mViewHolderModels) {
        this.mViewHolderModels = mViewHolderModels;
        notifyDataSetChanged();
    }

    // viewType is the row kind (see getItemViewType)
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Codes 2 and 3 build the same grid holder class but remain separate view types, so
        // RecyclerView keeps their holders in separate pools. Any other code, including the 4 used
        // for unrecognised types, gets a bare empty View that shows nothing.
        switch (viewType) {
            case 1:
                recyViewHolder = new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_home_banner, parent, false));
                break;
            case 0:
                recyViewHolder = new PublicTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_pub_title, parent, false));
                break;
            case 2:
            case 3:
                recyViewHolder = new InstallationGridViewHodler(LayoutInflater.from(context).inflate(R.layout.viewholder_recyclerview, parent, false), context);
                break;
            default:
                recyViewHolder = new RecyclerView.ViewHolder(new View(context)) {
                };
                break;
        }
        return recyViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The type string is mapped to the same codes that getItemViewType returns. Keep the
            // two switches in step, or a holder will be cast and bound as the wrong kind.
            String itemType = mViewHolderModels.get(position).getItemType();
            // -1 remains for an unrecognised type and matches no case below, so its empty holder
            // is left unbound.
            int viewType = -1;
            switch (itemType) {
                case "banner":
                    viewType = 1;
                    break;
                case "title":
                    viewType = 0;
                    break;
                case "electricalMaintenance":
                    viewType = 2;
                    break;
                case "electricalInstallation":
                    viewType = 3;
                    break;
            }

            switch (viewType) {
                case 0:
                    PublicTitleViewHolder publicTitleViewHolder = (PublicTitleViewHolder) holder;
                    publicTitleViewHolder.left_tv.setText(mViewHolderModels.get(position).getTitle());

                    // The right-hand text and icon are shown only when the model has a non-empty
                    // subtitle. The subtitle text itself is not written into right_tv here.
                    if (TextUtils.isEmpty(mViewHolderModels.get(position).getSubTitle())) {
                        publicTitleViewHolder.public_img.setVisibility(View.GONE);
                        publicTitleViewHolder.right_tv.setVisibility(View.GONE);
                    } else {
                        publicTitleViewHolder.public_img.setVisibility(View.VISIBLE);
                        publicTitleViewHolder.right_tv.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                    // For banner rows, getImageName carries the list of slide models rather than a
                    // name. The generic cast is unchecked.
                    final List<HomeDataNewProductModel> homeDataNewProductModels = (List<HomeDataNewProductModel>) mViewHolderModels.get(position).getImageName();
                    // A fresh BannerImageAdapter is set on every bind, so rebinding replaces the
                    // slides instead of adding to them. The chain below turns on auto looping with
                    // 5000 ms, that is five seconds, between slides, then starts the banner.
                    bannerViewHolder.getBanner().setAdapter(new BannerImageAdapter<HomeDataNewProductModel>(homeDataNewProductModels) {
                        @Override
                        public void onBindView(BannerImageHolder holder, HomeDataNewProductModel data, int position, int size) {
                            // Each slide loads its model's image URL, with def_palceholder passed
                            // as the placeholder resource.
                            QWImageLoader.getInstance().displayPlaceImage(data.getImageUrl(), R.mipmap.def_palceholder, holder.imageView);
                        }
                    }).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Here position is the banner's own slide index, which shadows the row
                            // position. It indexes the same list the slides were built from, so
                            // slide 0 reports the list's first model.
                            if (installationOnItemClickListener != null && homeDataNewProductModels != null) {
                                installationOnItemClickListener.OnHeaderBannerItemClickListener(homeDataNewProductModels.get(position));
                            }

                        }
                    })
                            .isAutoLoop(true)
                            .setLoopTime(5000)
                            .setIndicatorGravity(1)
                            .start();
                    break;
                case 2:
                case 3:
                    InstallationGridViewHodler electricalInstallationViewHodler = (InstallationGridViewHodler) holder;
                    // updateNav runs only when the model carries a list. With null, the grid
                    // holder is not given new data on this bind.
                    final List<HomeDataNewProductModel> strings = (List<HomeDataNewProductModel>) mViewHolderModels.get(position).getImageName();
                    if (strings != null) {
                        electricalInstallationViewHodler.updateNav(strings);
                    }
                    // The cell listener is replaced on each bind and reads the outer listener at
                    // click time, so a listener set after binding still receives grid taps.
                    electricalInstallationViewHodler.setOnCateItemClickListener(new InstallationGridViewHodler.OnCateItemClickListener() {
                        @Override
                        public void onCateItemClickListener(View view, HomeDataNewProductModel mHomeDataNewProductModels) {
                            if (installationOnItemClickListener != null) {
                                installationOnItemClickListener.OnCateGridItemClickListener(view, mHomeDataNewProductModels);
                            }

                        }
                    });
                    break;
            }
        } catch (ClassCastException e) {
            // holder does not match the item type; leave it unbound
        }

    }

    @Override
    public int getItemCount() {
        return mViewHolderModels == null ? 0 : mViewHolderModels.size();
    }

    public void setInstallationOnItemClickListener(InstallationOnItemClickListener installationOnItemClickListener) {
        this.installationOnItemClickListener = installationOnItemClickListener;
    }

    /**
     * Callbacks to the owning screen. A banner tap passes the slide's model, and a grid tap passes
     * the tapped cell view and its model.
     */
    public interface InstallationOnItemClickListener {
        void OnHeaderBannerItemClickListener(HomeDataNewProductModel mHomeAds);

        void OnPubTitleClickListener(int position, String title, List<SlideAD> mHomeAds);

        void OnCateGridItemClickListener(View view, HomeDataNewProductModel mHomeDataNewProductModels);
    }

    /**
     * Codes here must match those in onBindViewHolder. Code 4 reaches the default branch of
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // Rows share a view type only when they are of the same kind, so a reused holder always
        // matches its row. The codes follow onBindViewHolder; 4 stands for any other type.
        switch (mViewHolderModels.get(position).getItemType()) {
            case "title":
                return 0;
            case "banner":
                return 1;
            case "electricalMaintenance":
                return 2;
            case "electricalInstallation":
                return 3;
            default:
                return 4;
        }
    }
}
