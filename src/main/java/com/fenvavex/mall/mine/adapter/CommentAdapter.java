/*
 * Builds one review form per ordered product: image and title, a star rating, a text box and a
 * photo grid. The adapter does not store input in its models. Rating, text and photo clicks are
 * forwarded to the registered listener, keyed by the holder's adapter position, and the listener
 * keeps the results. etEvaluate, selImageList and mScore are overwritten by whichever row was
 * bound or rated last.
 */
package com.fenvavex.mall.mine.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.PublishCommentModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.PhotoLayoutManager;
import com.fenvavex.dev_uikit.widget.RatingStar.RatingStarView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.utils.ImagePickerAdapter;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<PublishCommentModel,BaseViewHolder> {

    /**
     * Points at the text field of the row bound most recently.
     */
    private EditText etEvaluate;

    public ArrayList<ImageItem> selImageList = new ArrayList<>();//当前选择的所有图片
    /**
     * Starts at five, then holds the rating of whichever row was rated last; getTvScore returns
     * it.
     */
    private int mScore = 5;
    private OnPulishEvaluationListener mListener;
    /**
     * Indexed by rating minus one, so ratings 1 to 5 map to the five labels; for example, 3 gives
     * 一般.
     */
    private String[] scoreDesc = {"差","较差","一般","好","非常好"};
    public CommentAdapter(List<PublishCommentModel> data){
        super(R.layout.item_layout_comment,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PublishCommentModel item) {
        //商品图片
        ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);
        //商品标题
        TextView tv_goods_title = helper.getView(R.id.tv_goods_title);
        RatingStarView starView = helper.getView(R.id.rsv_item_publish_comment_1);
        final TextView gradeTv =helper.getView(R.id.tv_describe_grade_score);
        //商品评价内容
        etEvaluate = helper.getView(R.id.et_goods_evaluate);
        //选择的图片列表
        RecyclerView rvShow = helper.getView(R.id.comment_rv_show);
        if(item!=null) {
            if(!TextUtils.isEmpty(item.getProductImageUrl()))
                QWImageLoader.getInstance().displayPlaceImage(item.getProductImageUrl(),R.mipmap.def_palceholder,iv_goods_img);
            tv_goods_title.setText(item.getProductName());
            //商品分数（满五星5分）
            starView.setOnClickListener((v) ->{
                // The rating is read after a 20 ms delay rather than inside the click callback. It
                // is then cut to an int before being sent and shown.
                v.postDelayed(() ->{
                    int rating = (int)((RatingStarView)v).getRating();
                    if(mListener != null)
                        mListener.setAppScore(helper.getAdapterPosition(),rating+"");
                    mScore = rating;
                    gradeTv.setText(scoreDesc[rating-1]);
                },20);
            });
            //评价内容；先移除复用视图上旧的监听
            if(etEvaluate.getTag() instanceof TextWatcher)
                etEvaluate.removeTextChangedListener((TextWatcher) etEvaluate.getTag());

            // The text is set before the new watcher is added, so filling the field during bind
            // does not report a change to the listener.
            etEvaluate.setText(item.getContent()+"");
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is forwarded too, so clearing the field clears the listener's
                    // content.
                    if(mListener != null)
                        mListener.setContent(helper.getAdapterPosition(),s.toString());
                }
            };

            etEvaluate.addTextChangedListener(watcher);
            // The watcher is kept in the view's tag so the next bind of this recycled field can
            // remove it before adding its own.
            etEvaluate.setTag(watcher);


            // The row's image list goes to a new grid adapter built on every bind, and the public
            // field is left pointing at this row's list.
            selImageList = item.getChooseImages();
            ImagePickerAdapter mAdapter = new ImagePickerAdapter(mContext, selImageList, 3);
            rvShow.setLayoutManager(new PhotoLayoutManager(mContext,3));
            rvShow.setAdapter(mAdapter);
            // Item clicks are forwarded with the photo index and the form's adapter position;
            // delete clicks are ignored here.
            mAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if(mListener != null)
                        mListener.onImageChooseClickListener(view,position,helper.getAdapterPosition());
                }

                @Override
                public void onDelClick(View view, int position) { }
            });

        }

    }
    public int getTvScore(){
        return mScore;
    }

    public void setOnPulishEvaluationListener(OnPulishEvaluationListener listener){
        this.mListener = listener;
    }

    public interface OnPulishEvaluationListener{
        void onImageChooseClickListener(View v,int position,int adapterPosition);
        void setAppScore(int index,String score);
        void setContent(int index,String content);
    }
}
