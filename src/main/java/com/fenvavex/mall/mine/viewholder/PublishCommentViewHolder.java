/*
 * Holds the views of one item in a comment-publishing list: product image and title, a text box
 * for the review, five star-rating views with five score labels, and a grid of picked photos. The
 * constructor looks up the views, builds an ImagePickerAdapter over selImageList with maxImgCount,
 * and forwards the adapter's item taps to the OnItemChooseImageClickListener set at tap time.
 * Binding code reads and fills the views through the getters and swaps the photo list through
 * setSelImageList, which also pushes it into the adapter.
 */
package com.fenvavex.mall.mine.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_uikit.widget.PhotoLayoutManager;
import com.fenvavex.dev_uikit.widget.RatingStar.RatingStarView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.utils.ImagePickerAdapter;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Apart from the photo grid's item taps, no listener is registered on this holder's views here, so
 * handling star taps or typed text is left to the caller.
 */
public class PublishCommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView iv_goods_img;
    private TextView tv_goods_title;
    private EditText et_goods_evaluate;
    /**
     * Field initialisers run before the constructor body, so the adapter built in the constructor
     * receives this very list object rather than null.
     */
    public ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    private RecyclerView comment_rv_show;

    private ImageButton image_bottom_photo;
    private OnItemChooseImageClickListener imageClickListener;
    private ImagePickerAdapter adapter;
    private Context context;

    /**
     * Nothing after the constructor reads this, so the adapter only ever receives the value given
     * at construction.
     */
    private int maxImgCount;   //允许选择图片最大数

    private LinearLayout publish_ll;

    private OnPulishCommentListener onPulishCommentListener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * 商品评价
     */
    private RatingStarView rsv_item_publish_comment_0;
    /**
     * The five star views are numbered 0 to 4 in both field and view id and are only looked up
     * here; their values are read and set through the getter and setter pairs.
     */
    private RatingStarView rsv_item_publish_comment_1;
    private RatingStarView rsv_item_publish_comment_2;
    private RatingStarView rsv_item_publish_comment_3;
    private RatingStarView rsv_item_publish_comment_4;

    /**
     * One score label per star view, looked up alongside them; the holder does not tie any label
     * to a star view or copy a rating into it.
     */
    private TextView tv_goods_grade_score;
    private TextView tv_describe_grade_score;
    private TextView tv_shipments_grade_score;
    private TextView tv_serve_grade_score;
    private TextView tv_merchant_grade_score;

    /**
     * Both arguments are used right away: context for the photo grid's layout manager and adapter,
     * maxImgCount for the adapter.
     */
    public PublishCommentViewHolder(View itemView, Context context, int maxImgCount) {
        super(itemView);
        this.context = context;
        this.maxImgCount = maxImgCount;

        iv_goods_img = (ImageView) itemView.findViewById(R.id.iv_goods_img);
        tv_goods_title = (TextView) itemView.findViewById(R.id.tv_goods_title);
        et_goods_evaluate = (EditText) itemView.findViewById(R.id.et_goods_evaluate);
        comment_rv_show = (RecyclerView) itemView.findViewById(R.id.comment_rv_show);


        comment_rv_show.setLayoutManager(new PhotoLayoutManager(context, 3));

        // selImageList is still the empty list from its initialiser, so a fresh holder's adapter
        // starts with no selected images.
        adapter = new ImagePickerAdapter(context, selImageList, maxImgCount);
        comment_rv_show.setAdapter(adapter);


        publish_ll = (LinearLayout) itemView.findViewById(R.id.publish_ll);

        rsv_item_publish_comment_0 = (RatingStarView) itemView.findViewById(R.id.rsv_item_publish_comment_0);
        rsv_item_publish_comment_1 = (RatingStarView) itemView.findViewById(R.id.rsv_item_publish_comment_1);
        rsv_item_publish_comment_2 = (RatingStarView) itemView.findViewById(R.id.rsv_item_publish_comment_2);
        rsv_item_publish_comment_3 = (RatingStarView) itemView.findViewById(R.id.rsv_item_publish_comment_3);
        rsv_item_publish_comment_4 = (RatingStarView) itemView.findViewById(R.id.rsv_item_publish_comment_4);

        tv_goods_grade_score = (TextView) itemView.findViewById(R.id.tv_goods_grade_score);
        tv_describe_grade_score = (TextView) itemView.findViewById(R.id.tv_describe_grade_score);
        tv_shipments_grade_score = (TextView) itemView.findViewById(R.id.tv_shipments_grade_score);
        tv_serve_grade_score = (TextView) itemView.findViewById(R.id.tv_serve_grade_score);
        tv_merchant_grade_score = (TextView) itemView.findViewById(R.id.tv_merchant_grade_score);


        // The listener is read on each tap, so setImageClickListener may be called after
        // construction; with no listener set, taps on the grid are ignored.
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (imageClickListener != null) {
                    // position is the value ImagePickerAdapter reports for the tapped cell, passed
                    // on unchanged.
                    imageClickListener.onItemChooseImageListener(view, position);
                }
            }

            @Override
            public void onDelClick(View view, int position) {

            }
        });

    }

    public ImagePickerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Only replaces the field: comment_rv_show keeps the adapter and click forwarding set in the
     * constructor, while setSelImageList now updates this one.
     */
    public void setAdapter(ImagePickerAdapter adapter) {
        this.adapter = adapter;
    }

    public ImageView getIv_goods_img() {
        return iv_goods_img;
    }

    public void setIv_goods_img(ImageView iv_goods_img) {
        this.iv_goods_img = iv_goods_img;
    }

    public TextView getTv_goods_title() {
        return tv_goods_title;
    }

    public void setTv_goods_title(TextView tv_goods_title) {
        this.tv_goods_title = tv_goods_title;
    }

    public EditText getEt_goods_evaluate() {
        return et_goods_evaluate;
    }

    public void setEt_goods_evaluate(EditText et_goods_evaluate) {
        this.et_goods_evaluate = et_goods_evaluate;
    }

    public ImageButton getImage_bottom_photo() {
        return image_bottom_photo;
    }

    public void setImage_bottom_photo(ImageButton image_bottom_photo) {
        this.image_bottom_photo = image_bottom_photo;
    }

    public LinearLayout getPublish_ll() {
        return publish_ll;
    }

    public void setPublish_ll(LinearLayout publish_ll) {
        this.publish_ll = publish_ll;
    }

    public RatingStarView getRsv_item_publish_comment_0() {
        return rsv_item_publish_comment_0;
    }

    public void setRsv_item_publish_comment_0(RatingStarView rsv_item_publish_comment_0) {
        this.rsv_item_publish_comment_0 = rsv_item_publish_comment_0;
    }

    public RatingStarView getRsv_item_publish_comment_1() {
        return rsv_item_publish_comment_1;
    }

    public void setRsv_item_publish_comment_1(RatingStarView rsv_item_publish_comment_1) {
        this.rsv_item_publish_comment_1 = rsv_item_publish_comment_1;
    }

    public RatingStarView getRsv_item_publish_comment_2() {
        return rsv_item_publish_comment_2;
    }

    public void setRsv_item_publish_comment_2(RatingStarView rsv_item_publish_comment_2) {
        this.rsv_item_publish_comment_2 = rsv_item_publish_comment_2;
    }

    public RatingStarView getRsv_item_publish_comment_3() {
        return rsv_item_publish_comment_3;
    }

    public void setRsv_item_publish_comment_3(RatingStarView rsv_item_publish_comment_3) {
        this.rsv_item_publish_comment_3 = rsv_item_publish_comment_3;
    }

    public RatingStarView getRsv_item_publish_comment_4() {
        return rsv_item_publish_comment_4;
    }

    public void setRsv_item_publish_comment_4(RatingStarView rsv_item_publish_comment_4) {
        this.rsv_item_publish_comment_4 = rsv_item_publish_comment_4;
    }

    public TextView getTv_goods_grade_score() {
        return tv_goods_grade_score;
    }

    public void setTv_goods_grade_score(TextView tv_goods_grade_score) {
        this.tv_goods_grade_score = tv_goods_grade_score;
    }

    public TextView getTv_describe_grade_score() {
        return tv_describe_grade_score;
    }

    public void setTv_describe_grade_score(TextView tv_describe_grade_score) {
        this.tv_describe_grade_score = tv_describe_grade_score;
    }

    public TextView getTv_shipments_grade_score() {
        return tv_shipments_grade_score;
    }

    public void setTv_shipments_grade_score(TextView tv_shipments_grade_score) {
        this.tv_shipments_grade_score = tv_shipments_grade_score;
    }

    public TextView getTv_serve_grade_score() {
        return tv_serve_grade_score;
    }

    public void setTv_serve_grade_score(TextView tv_serve_grade_score) {
        this.tv_serve_grade_score = tv_serve_grade_score;
    }

    public TextView getTv_merchant_grade_score() {
        return tv_merchant_grade_score;
    }

    public void setTv_merchant_grade_score(TextView tv_merchant_grade_score) {
        this.tv_merchant_grade_score = tv_merchant_grade_score;
    }

    public OnItemChooseImageClickListener getImageClickListener() {
        return imageClickListener;
    }

    public void setImageClickListener(OnItemChooseImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * Returns the field itself; until setSelImageList replaces it, this is the same list object
     * that was handed to the adapter's constructor.
     */
    public ArrayList<ImageItem> getSelImageList() {
        return selImageList;
    }

    public void setSelImageList(ArrayList<ImageItem> selImageList) {
        // A null list is stored but not passed on, so afterwards getSelImageList returns null
        // while the adapter keeps whatever images it had; a non-null list replaces both.
        this.selImageList = selImageList;
        if (selImageList != null) {
            adapter.setImages(selImageList);
        }
    }

    public RecyclerView getRecyclerView() {
        return comment_rv_show;
    }

    /**
     * Only swaps the reference; the layout manager and adapter stay on the view found in the
     * constructor.
     */
    public void setRecyclerView(RecyclerView comment_rv_show) {
        this.comment_rv_show = comment_rv_show;
    }

    public OnPulishCommentListener getOnPulishCommentListener() {
        return onPulishCommentListener;
    }

    public void setOnPulishCommentListener(OnPulishCommentListener onPulishCommentListener) {
        this.onPulishCommentListener = onPulishCommentListener;
    }

    public interface OnPulishCommentListener {
        void onPulishItemStartClickListener(View view, int type, int value, ImageView[] startViews, int rsv_item_publish_comment_value);
    }

    /**
     * 图片项点击接口
     */
    public interface OnItemChooseImageClickListener {
        /**
         * view and position come from ImagePickerAdapter's onItemClick for the tapped cell.
         */
        void onItemChooseImageListener(View view, int position);
    }


}
