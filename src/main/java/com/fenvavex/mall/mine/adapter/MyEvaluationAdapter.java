/*
 * Renders the user's product reviews: product image and name, review text, date, a spec summary, a
 * rating and an optional picture grid. Each bind reads one EvaluationListModel along with its
 * nested pam (review) and odm (product) parts. A tap on the jump area hands the position and the
 * model to the registered listener. setListModels stores the list without refreshing the view.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.EvaluationListModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.MyEvaluationViewHolder;
import com.fenvavex.mall.search.adapter.ProductCommentPicListAdapter;

import java.util.List;

public class MyEvaluationAdapter extends RecyclerView.Adapter {
    private List<EvaluationListModel> listModels;
    private Context context;
    private OnAllEvaluateClickListener onAllEvaluateClickListener;
    private String type;

    /**
     * Holds only the grid adapter of the most recently bound row that has pictures; every such row
     * gets its own new instance.
     */
    private ProductCommentPicListAdapter productCommentPicListAdapter;

    public void setType(String type) {
        this.type = type;
    }

    public List<EvaluationListModel> getListModels() {
        return listModels;
    }

    public void setListModels(List<EvaluationListModel> listModels) {
        this.listModels = listModels;
    }

    public MyEvaluationAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyEvaluationViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_myevaluation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyEvaluationViewHolder myEvaluationViewHolder = (MyEvaluationViewHolder) holder;
        final EvaluationListModel evaluationModel = listModels.get(position);
        // The grid is shown only when there are pictures; the GONE branch stops a recycled holder
        // from keeping another row's grid.
        if (!StringUtils.isEmpty(evaluationModel.getPicList())) {
            myEvaluationViewHolder.getPic_gridview().setVisibility(View.VISIBLE);
            // A fresh picture adapter is attached before its data is set, so each row's grid shows
            // only its own pictures.
            productCommentPicListAdapter = new ProductCommentPicListAdapter(context);
            myEvaluationViewHolder.getPic_gridview().setAdapter(productCommentPicListAdapter);
            productCommentPicListAdapter.setPicListModels(evaluationModel.getPicList());
        } else {
            myEvaluationViewHolder.getPic_gridview().setVisibility(View.GONE);
        }
        // Loads the product picture into the commodity image view, passing def_palceholder as the
        // placeholder resource.
        QWImageLoader.getInstance().displayPlaceImage(evaluationModel.getProductPicUrl(), R.mipmap.def_palceholder, myEvaluationViewHolder.getIv_commodity());
        // getPam() and getOdm() are dereferenced without checks, so both must be non-null for
        // every model.
        myEvaluationViewHolder.getTv_comment().setText(evaluationModel.getPam().getAppContent());
        myEvaluationViewHolder.getCommodity_describe().setText(evaluationModel.getOdm().getProductName());
        String appTime = evaluationModel.getPam().getAppTime();
        // A null or empty time leaves the date view as it was.
        if (appTime != null && appTime.length() > 0) {
            // Strings of 10 or more characters are cut to the first 10, so a 19-character time
            // value shows only its first 10 characters; shorter strings are shown whole.
            if (appTime.length() > 9)
                myEvaluationViewHolder.getTv_comment_date().setText(appTime.substring(0, 10));
            else
                myEvaluationViewHolder.getTv_comment_date().setText(appTime);
        }

        if (evaluationModel.getOdm().getSpecList() != null && evaluationModel.getOdm().getSpecList().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.setLength(0);
            for (int i = 0; i < evaluationModel.getOdm().getSpecList().size(); i++) {
                stringBuffer.append(evaluationModel.getOdm().getSpecList().get(i).getName() + "#" + evaluationModel.getOdm().getSpecList().get(i).getValue() + "　");
            }
            myEvaluationViewHolder.getTv_sku().setText(stringBuffer.toString());
        } else {
            // Cleared explicitly so a recycled row doesn't keep another product's spec text.
            myEvaluationViewHolder.getTv_sku().setText("");
        }
        // appScore must be an integer string; a score of "4" sets the rating to 4, while null or
        // non-numeric text throws NumberFormatException.
        int grade = Integer.parseInt(evaluationModel.getPam().getAppScore());
        myEvaluationViewHolder.getTv_grade().setRating(grade);
        myEvaluationViewHolder.getJump_ll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, and the position and model captured at bind
                // are passed to it.
                if (onAllEvaluateClickListener != null) {
                    onAllEvaluateClickListener.onItemDetailClickListener(v, position, evaluationModel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmpty(listModels) ? 0 : listModels.size();
    }

    public void setOnAllEvaluateClickListener(OnAllEvaluateClickListener onAllEvaluateClickListener) {
        this.onAllEvaluateClickListener = onAllEvaluateClickListener;
    }

    public interface OnAllEvaluateClickListener {
        void onItemDetailClickListener(View v, int position, EvaluationListModel evaluationModel);
    }
}
