/*
 * Binds a RecyclerView list of after-sale service log entries, one row per
 * OrderAfterServiceLogModel, showing deal time, description, operation type name and up to three
 * evidence images. The list is supplied through setLogLists and read on each bind.
 * onBindViewHolder also writes the collected picture models and their count back into each entry.
 * A tap on an evidence image is passed to the registered AfterDetailClick with the row position,
 * and is ignored when no listener is set.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.EvaluationPictureModel;
import com.fenvavex.dev_business.model.mine.OrderAfterServiceLogModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.AfterDetailViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后进度
 */

public class AfterDetailAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<OrderAfterServiceLogModel> logLists = new ArrayList<>();

    /**
     * Overwritten on every bind, so it only refers to the most recently bound row holder.
     */
    private AfterDetailViewHolder afterDetailViewHolder;

    private AfterDetailClick afterDetailClick;

    public AfterDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is not consulted.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_records_detail, parent, false);
        return new AfterDetailViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        this.afterDetailViewHolder = (AfterDetailViewHolder) holder;
        OrderAfterServiceLogModel detailsModel = logLists.get(position);

        afterDetailViewHolder.getItem_records_dealTime().setText(detailsModel.getDealTime());  //时间
        afterDetailViewHolder.getItem_records_description().setText(detailsModel.getDescription());  //描述

        afterDetailViewHolder.getItem_records_operType().setText(detailsModel.getOperTypeName());

        // A fresh list is built on each bind, so rebinding the same entry replaces its picture
        // models rather than appending to them.
        EvaluationPictureModel pictureModel = new EvaluationPictureModel();
        ArrayList<EvaluationPictureModel> models = new ArrayList<>();
        if (detailsModel.getEvidence1Url() != null && detailsModel.getEvidence1Url().length() > 0) {
            afterDetailViewHolder.getItem_ll_ecidence().setVisibility(View.VISIBLE);
            afterDetailViewHolder.getItem_iv_evidence1().setVisibility(View.VISIBLE);
            QWImageLoader.getInstance().displayPlaceImage(detailsModel.getEvidence1Url(), R.mipmap.def_palceholder, afterDetailViewHolder.getItem_iv_evidence1());
            pictureModel.setPicUrl(detailsModel.getEvidence1Url());
            models.add(pictureModel);
            detailsModel.setPictureModels(models);
            detailsModel.setPicLength(1);

            // position is captured at bind time. The listener is reassigned on every bind, so a
            // recycled view reports the row it currently shows.
            afterDetailViewHolder.getItem_iv_evidence1().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //图片点击
                    if (afterDetailClick != null)
                        afterDetailClick.onImageOneClick(position);
                }
            });

            if (detailsModel.getEvidence2Url() != null && detailsModel.getEvidence2Url().length() > 0) {
                afterDetailViewHolder.getItem_ll_ecidence().setVisibility(View.VISIBLE);
                afterDetailViewHolder.getItem_iv_evidence2().setVisibility(View.VISIBLE);
                QWImageLoader.getInstance().displayPlaceImage(detailsModel.getEvidence2Url(), R.mipmap.def_palceholder, afterDetailViewHolder.getItem_iv_evidence2());
                EvaluationPictureModel pictureModel2 = new EvaluationPictureModel();
                pictureModel2.setPicUrl(detailsModel.getEvidence2Url());
                models.add(pictureModel2);
                detailsModel.setPictureModels(models);
                detailsModel.setPicLength(2);
                afterDetailViewHolder.getItem_iv_evidence2().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //图片点击
                        if (afterDetailClick != null)
                            afterDetailClick.onImageTwoClick(position);
                    }
                });

                if (detailsModel.getEvidence3Url() != null && detailsModel.getEvidence3Url().length() > 0) {
                    afterDetailViewHolder.getItem_iv_evidence3().setVisibility(View.VISIBLE);
                    QWImageLoader.getInstance().displayPlaceImage(detailsModel.getEvidence3Url(), R.mipmap.def_palceholder, afterDetailViewHolder.getItem_iv_evidence3());
                    EvaluationPictureModel pictureModel3 = new EvaluationPictureModel();
                    pictureModel3.setPicUrl(detailsModel.getEvidence3Url());
                    models.add(pictureModel3);
                    detailsModel.setPictureModels(models);
                    detailsModel.setPicLength(3);
                    afterDetailViewHolder.getItem_iv_evidence3().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //图片点击
                            if (afterDetailClick != null)
                                afterDetailClick.onImageThreeClick(position);
                        }
                    });

                } else {
                    // Needed because a recycled holder may still show a third image from an
                    // earlier row.
                    afterDetailViewHolder.getItem_iv_evidence3().setVisibility(View.GONE);
                }

            } else {
                afterDetailViewHolder.getItem_iv_evidence2().setVisibility(View.GONE);
                afterDetailViewHolder.getItem_iv_evidence3().setVisibility(View.GONE);
            }
        } else {
            // When image 1 is missing, the evidence container and all three slots are hidden, even
            // if later URLs are set.
            afterDetailViewHolder.getItem_ll_ecidence().setVisibility(View.GONE);
            afterDetailViewHolder.getItem_iv_evidence1().setVisibility(View.GONE);
            afterDetailViewHolder.getItem_iv_evidence2().setVisibility(View.GONE);
            afterDetailViewHolder.getItem_iv_evidence3().setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the adapter shows nothing until a list is supplied.
        return logLists != null && logLists.size() > 0 ? logLists.size() : 0;
    }

    public List<OrderAfterServiceLogModel> getLogLists() {
        return logLists;
    }

    /**
     * Only replaces the reference. The RecyclerView shows the new rows after a notify call on the
     * adapter.
     */
    public void setLogLists(List<OrderAfterServiceLogModel> logLists) {
        this.logLists = logLists;
    }

    public AfterDetailClick getAfterDetailClick() {
        return afterDetailClick;
    }

    public void setAfterDetailClick(AfterDetailClick afterDetailClick) {
        this.afterDetailClick = afterDetailClick;
    }

    /**
     * Because the interface extends View.OnClickListener, an implementer must also provide
     * onClick(View), which this adapter never calls.
     */
    public interface AfterDetailClick extends View.OnClickListener {
        void onImageOneClick(int position);

        void onImageTwoClick(int position);

        void onImageThreeClick(int position);
    }

}
