/*
 * Feeds the express banner on the account page, turning each ExpressModel into one page with a
 * product image, a tracking text and time, and a state label. The banner library calls
 * onCreateHolder to inflate banner_express_item and then onBindView for each page. The holder
 * looks up its views once, so binding only sets values.
 */
package com.fenvavex.mall.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.ExpressModel;
import com.fenvavex.dev_business.model.mine.ExpressStateModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.utils.MineDataCenter;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MineExpressBannerAdapter extends BannerAdapter<ExpressModel, MineExpressBannerAdapter.TopLineHolder> {

    public MineExpressBannerAdapter(List<ExpressModel> datas) {
        super(datas);
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.banner_express_item));
    }

    @Override
    public void onBindView(TopLineHolder holder, ExpressModel data, int position, int size) {
        // Only the first entry of data.getData() is shown. A null or empty list throws here, so
        // each model needs at least one tracking entry.
        String context = data.getData().get(0).getContext();
        holder.tvContent.setText(context);
        holder.tvTime.setText(data.getData().get(0).getTime());
        // The state label comes from MineDataCenter.checkExpressState, while the icon is the same
        // drawable for every state.
        ExpressStateModel expressStateModel = MineDataCenter.checkExpressState(data.getState());
        holder.tvState.setText(expressStateModel.getState());
        holder.ivState.setBackgroundResource(R.drawable.icon_express_step_mine_pie);
        // getAppOrderDetailDTO must be non-null here. def_palceholder is passed to the loader
        // along with the URL.
        QWImageLoader.getInstance().displayPlaceImage(data.getAppOrderDetailDTO().getProductMainImageUrl(),R.mipmap.def_palceholder,holder.ivHead);
    }


    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class TopLineHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout clLayout;
        private ImageView ivHead;
        private ImageView ivState;
        private TextView tvState;
        private TextView tvContent;
        private TextView tvTime;

        /**
         * Each view is looked up once per inflated page. onBindView reads these private fields
         * directly, which Java allows because the holder is an inner class of the adapter.
         */
        public TopLineHolder(View view) {
            super(view);
            clLayout = view.findViewById(R.id.cl_new_express);
            ivHead = view.findViewById(R.id.iv_new_express_head);
            ivState = view.findViewById(R.id.iv_new_express_state);
            tvState = view.findViewById(R.id.tv_new_express_state);
            tvContent = view.findViewById(R.id.tv_new_express_content);
            tvTime = view.findViewById(R.id.tv_new_express_time);
        }

        public ConstraintLayout getClLayout() {
            return clLayout;
        }

        public ImageView getIvHead() {
            return ivHead;
        }

        public ImageView getIvState() {
            return ivState;
        }

        public TextView getTvState() {
            return tvState;
        }

        public TextView getTvContent() {
            return tvContent;
        }

        public TextView getTvTime() {
            return tvTime;
        }
    }


}
