/*
 * Drives a RecyclerView where each row shows one product with its image and name, five star
 * ratings, a comment box and an image picker. onCreateViewHolder records every star view in
 * starHolders, so the one shared click listener can find the row that owns a tapped star.
 * onBindViewHolder fills a row from commentModelArrayList and passes image-slot taps out through
 * OnPulishCommentListener with the row position. It also swaps in a fresh TextWatcher that writes
 * typed text back into that row's model. Until setCommentModelArrayList supplies a list,
 * getItemCount reports zero rows and nothing is bound.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.PublishCommentModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.RatingStar.RatingStarView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseApplication;
import com.fenvavex.mall.mine.viewholder.PublishCommentViewHolder;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @BelongsPackage:com.fenvavex.mall.mine.adapter
 * @UseIntroduction:商品评价
 */
public class PublishCommentAdapter extends RecyclerView.Adapter {

    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT = 110;

    //选择的图片
    public ArrayList<ImageItem> selImageList = new ArrayList<>();
    private Context mcontext;
    public List<PublishCommentModel> commentModelArrayList;
    private RecyclerView.ViewHolder recyViewHolder;
    /**
     * Holder from the most recent onBindViewHolder call, exposed through the getter; it names no
     * particular row, because rows are bound in whatever order the list scrolls.
     */
    private PublishCommentViewHolder publishCommentViewHolder;
    private OnPulishCommentListener onPulishCommentListener;
    /**
     * Label for each whole-star rating, indexed by rating minus one, so 1 star gives 差 and 5 stars
     * give 非常好.
     */
    private String[] scoreDesc = {"差", "较差", "一般", "好", "非常好"};
    /**
     * Uses the same indexing for the logistics rating, whose labels describe speed instead of
     * quality.
     */
    private String[] scoreLogistics = {"慢", "较慢", "一般", "快", "非常快"};
    /**
     * Shared scratch field: each click callback points it at the label beside the tapped star view
     * and then writes to it.
     */
    private TextView tvScore;
    /**
     * Maps every star view this adapter creates to its holder; holders keep their views when
     * recycled, so an entry stays valid across rebinds.
     */
    private final Map<View, PublishCommentViewHolder> starHolders = new HashMap<>();
    /**
     * Keyed by a row's comment EditText, this holds the watcher attached last so the next bind can
     * detach it; otherwise a recycled row would keep old watchers that write its text into earlier
     * positions' models.
     */
    private final Map<View, TextWatcher> commentWatchers = new HashMap<>();

    public PublishCommentAdapter(Context context) {
        this.mcontext = context;
    }

    public interface OnPulishCommentListener {
        void onImageChooseClickListener(View view, int position, int chooseImgIndex);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row holder is built with the app-wide image limit BaseApplication.maxImgCount.
        PublishCommentViewHolder publishCommentViewHolder = new PublishCommentViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_publish_comment, parent, false), mcontext, BaseApplication.maxImgCount);
        recyViewHolder = publishCommentViewHolder;
        // All five star views map to the same holder, which lets mOnClickListener resolve a tapped
        // star back to its row's labels.
        starHolders.put(publishCommentViewHolder.getRsv_item_publish_comment_0(), publishCommentViewHolder);
        starHolders.put(publishCommentViewHolder.getRsv_item_publish_comment_1(), publishCommentViewHolder);
        starHolders.put(publishCommentViewHolder.getRsv_item_publish_comment_2(), publishCommentViewHolder);
        starHolders.put(publishCommentViewHolder.getRsv_item_publish_comment_3(), publishCommentViewHolder);
        starHolders.put(publishCommentViewHolder.getRsv_item_publish_comment_4(), publishCommentViewHolder);
        return publishCommentViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        publishCommentViewHolder = (PublishCommentViewHolder) holder;
        PublishCommentModel publishCommentModel = commentModelArrayList.get(position);
        if (publishCommentModel != null) {
            if (!TextUtils.isEmpty(publishCommentModel.getProductImageUrl())) {
                QWImageLoader.getInstance().displayPlaceImage(publishCommentModel.getProductImageUrl(), R.mipmap.def_palceholder, publishCommentViewHolder.getIv_goods_img());
            }
            publishCommentViewHolder.getTv_goods_title().setText(publishCommentModel.getProductName());

            /*****************评价商品******************/
            if (position == commentModelArrayList.size() - 1) {
                publishCommentViewHolder.getPublish_ll().setVisibility(View.VISIBLE);
            } else {
                publishCommentViewHolder.getPublish_ll().setVisibility(View.GONE);
            }
            /*****************评价图片******************/
            if (publishCommentModel.getChooseImages() != null) {
                // The row's own chosen-image list becomes selImageList and is handed to the
                // holder; a row whose model has no list keeps whatever list the holder was given
                // on an earlier bind.
                selImageList = publishCommentModel.getChooseImages();
                publishCommentViewHolder.setSelImageList(selImageList);
            }
            // Replaced on every bind so the callback carries the current position along with the
            // index of the tapped image slot.
            publishCommentViewHolder.setImageClickListener(new PublishCommentViewHolder.OnItemChooseImageClickListener() {
                @Override
                public void onItemChooseImageListener(View view, int chooseImgIndex) {
                    if (onPulishCommentListener != null) {
                        onPulishCommentListener.onImageChooseClickListener(view, position, chooseImgIndex);
                    }
                }
            });

            /*****************评分及评论******************/
            publishCommentViewHolder.getRsv_item_publish_comment_0().setOnClickListener(mOnClickListener);
            publishCommentViewHolder.getRsv_item_publish_comment_1().setOnClickListener(mOnClickListener);
            publishCommentViewHolder.getRsv_item_publish_comment_2().setOnClickListener(mOnClickListener);
            publishCommentViewHolder.getRsv_item_publish_comment_3().setOnClickListener(mOnClickListener);
            publishCommentViewHolder.getRsv_item_publish_comment_4().setOnClickListener(mOnClickListener);

            // This buffer is cleared and refilled on each edit, so the stored content is the whole
            // current text and not a pile of appended keystrokes.
            final StringBuffer stringBuffer = new StringBuffer();
            // Detaching the previous bind's watcher first means only the current position's model
            // receives this EditText's text.
            TextWatcher oldWatcher = commentWatchers.get(publishCommentViewHolder.getEt_goods_evaluate());
            if (oldWatcher != null) {
                publishCommentViewHolder.getEt_goods_evaluate().removeTextChangedListener(oldWatcher);
            }
            TextWatcher commentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //发布评论内容
                    stringBuffer.setLength(0);
                    stringBuffer.append(s.toString());
                    // Writes by the position captured at bind time, so the typed text is kept in
                    // the model at that position rather than only in the view.
                    commentModelArrayList.get(position).setContent(stringBuffer.toString());
                }
            };
            commentWatchers.put(publishCommentViewHolder.getEt_goods_evaluate(), commentWatcher);
            publishCommentViewHolder.getEt_goods_evaluate().addTextChangedListener(commentWatcher);
        }
    }

    /**
     * Every star view of every row shares this listener; the rating is read in a callback posted 5
     * ms after the click, not during the click itself.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The rating is truncated to an int and used as score - 1 to index the label
                    // arrays, so 3 stars give index 2, 一般.
                    int score = (int) ((RatingStarView) view).getRating();
                    // Views are matched against the holder that owns the clicked star view.
                    PublishCommentViewHolder publishCommentViewHolder = starHolders.get(view);
                    // Compares the tapped view with each star view of its own holder to choose
                    // which label to update.
                    if (view == publishCommentViewHolder.getRsv_item_publish_comment_0()) {
                        //商品评分
                        tvScore = publishCommentViewHolder.getTv_goods_grade_score();
                    } else if (view == publishCommentViewHolder.getRsv_item_publish_comment_1()) {
                        //商家评分
                        tvScore = publishCommentViewHolder.getTv_merchant_grade_score();
                    } else if (view == publishCommentViewHolder.getRsv_item_publish_comment_2()) {
                        //物流评分
                        tvScore = publishCommentViewHolder.getTv_shipments_grade_score();
                        //快慢评价：1~5 1("慢"),2("较慢"),3("一般"),4("快"),5("非常快")
                        tvScore.setText(scoreLogistics[score - 1]);
                        // Logistics has already written its speed label, e.g. 4 stars shows 快, and
                        // returns so the quality label below does not overwrite it.
                        return;
                    } else if (view == publishCommentViewHolder.getRsv_item_publish_comment_3()) {
                        //描述评分
                        tvScore = publishCommentViewHolder.getTv_describe_grade_score();
                    } else if (view == publishCommentViewHolder.getRsv_item_publish_comment_4()) {
                        //服务态度评分
                        tvScore = publishCommentViewHolder.getTv_serve_grade_score();
                    }
                    // Reached by the four quality ratings; for example, 2 stars show scoreDesc[1],
                    // 较差.
                    tvScore.setText(scoreDesc[score - 1]);
                }
            }, 5);
        }
    };

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        if (commentModelArrayList != null && commentModelArrayList.size() > 0) {
            return commentModelArrayList.size();
        }
        return 0;
    }
    public OnPulishCommentListener getOnPulishCommentListener() {
        return onPulishCommentListener;
    }

    /**
     * The listener receives image-slot taps from every row, together with that row's position.
     */
    public void setOnPulishCommentListener(OnPulishCommentListener onPulishCommentListener) {
        this.onPulishCommentListener = onPulishCommentListener;
    }

    public List<PublishCommentModel> getCommentModelArrayList() {
        return commentModelArrayList;
    }

    /**
     * Stores the list reference as given; the comment watchers write typed text into this same
     * list.
     */
    public void setCommentModelArrayList(List<PublishCommentModel> commentModelArrayList) {
        this.commentModelArrayList = commentModelArrayList;
    }

    public PublishCommentViewHolder getPublishCommentViewHolder() {
        return publishCommentViewHolder;
    }

    public void setPublishCommentViewHolder(PublishCommentViewHolder publishCommentViewHolder) {
        this.publishCommentViewHolder = publishCommentViewHolder;
    }

}
