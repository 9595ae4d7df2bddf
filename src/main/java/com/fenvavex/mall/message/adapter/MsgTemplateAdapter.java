/*
 * Binds items to item_msg_template rows that show a logistics status, the latest tracking time,
 * the product name, the waybill number and the product image. Every field starts as an empty
 * string and is filled only when the item is an ExpressModel. The status code goes through
 * MineDataCenter.checkExpressState before it is shown. A row click hands the item, as an
 * ExpressModel, to the listener stored by setOnClickListener.
 */
package com.fenvavex.mall.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.ExpressModel;
import com.fenvavex.dev_business.model.mine.LogisticsDataBean;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.utils.MineDataCenter;

import java.util.List;

/**
 * Description:物流tab适配器
 */

public class MsgTemplateAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    /**
     * Read when a click happens; when it is null, clicks are ignored.
     */
    private OnClickListener mListener;
    public MsgTemplateAdapter(List<T> list) {
        super(R.layout.item_msg_template, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        String status = "";
        String logisticsTitle = "";
        String logisticsContent = "";
        String logistics_Time = "";
        String imgUrl = "";

        if (item instanceof ExpressModel){
            ExpressModel model = (ExpressModel) item;

            status = model.getState();
            // The time comes from the first element of getData(), if any. That list must
            // hold LogisticsDataBean entries.
            if (!model.getData().isEmpty()) {
                logistics_Time = model.getData().get(0).getTime();
            }
            // The image URL and product name come from the order detail attached to the express
            // record; the waybill number from getNu is shown after a fixed label.
            imgUrl = model.getAppOrderDetailDTO().getProductMainImageUrl();
            logisticsContent = model.getAppOrderDetailDTO().getProductName();
            logisticsTitle = "运单编号：" + model.getNu();
        }

        // The raw state string is passed to checkExpressState, and the getState text of the
        // returned object is what the row shows.
        helper.setText(R.id.tv_states, MineDataCenter.checkExpressState(status).getState())
                .setText(R.id.tv_logistics_time, logistics_Time)
                .setText(R.id.tv_title, logisticsContent)
                .setText(R.id.tv_desc, logisticsTitle);
        // The def_palceholder mipmap is handed to the loader together with the URL and the target
        // image view.
        QWImageLoader.getInstance().displayPlaceImage(imgUrl, R.mipmap.def_palceholder, (ImageView) helper.getView(R.id.iv_head_img));

        helper.itemView.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onClick((ExpressModel) item);
            }
        });
    }



    public void setOnClickListener(OnClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnClickListener{
        void onClick(ExpressModel mExpressModel);
    }
}
