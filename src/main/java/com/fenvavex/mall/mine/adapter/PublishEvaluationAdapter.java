/*
 * Builds a two-section evaluation screen on BaseMultiItemQuickAdapter: a product-info item that
 * hosts a nested list of PublishCommentModel rows, and a score item with five star ratings.
 * Nothing is bound until setEvaluationData supplies the models, because convert skips every item
 * while mDatas is null. Star taps update a label and one of five score fields, which start at 5
 * and are read back as a map through getTvScore. Image-slot taps from the nested list go out
 * through OnPulishEvaluationListener along with the model list.
 */
package com.fenvavex.mall.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.PublishCommentModel;
import com.fenvavex.dev_uikit.widget.RatingStar.RatingStarView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.multipitem.DetailMultipleItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishEvaluationAdapter extends BaseMultiItemQuickAdapter<DetailMultipleItem, BaseViewHolder> {
    private List<PublishCommentModel> mDatas;
    private OnPulishEvaluationListener mListener;
    private TextView tvScore;
    /**
     * Label views from the most recent score-item bind; the click handler writes to these fields
     * instead of looking labels up from the tapped view.
     */
    private TextView tvScore0, tvScore1, tvScore2, tvScore3, tvScore4;

    /**
     * Each score starts at 5, so getTvScore reports full marks for any rating that is never
     * tapped.
     */
    private int score0 = 5, score1 = 5, score2 = 5, score3 = 5, score4 = 5;
    private String[] scoreDesc = {"差", "较差", "一般", "好", "非常好"};
    private String[] scoreLogistics = {"慢", "较慢", "一般", "快", "非常快"};

    public PublishEvaluationAdapter(List<DetailMultipleItem> datas) {
        super(datas);

        addItemType(DetailMultipleItem.ITEM_EVALUATION_PRODETA_INFO, R.layout.layout_item_evaluation_product_info);
        addItemType(DetailMultipleItem.ITEM_EVALUATION_SCORE, R.layout.layout_item_evaluation_score);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailMultipleItem item) {
        // Until setEvaluationData runs, every item is left as inflated.
        if (mDatas != null) {
            switch (item.getItemType()) {
                case DetailMultipleItem.ITEM_EVALUATION_PRODETA_INFO:
                    setProdetaInfo(helper);
                    break;
                case DetailMultipleItem.ITEM_EVALUATION_SCORE:
                    setScore(helper);
                    break;
                default:
                    break;
            }
        }
    }

    private void setProdetaInfo(final BaseViewHolder helper) {
        final RecyclerView productInfoRecy = helper.getView(R.id.recycler_view_product_info);

        // A new nested adapter is created on every bind, built on the same mDatas list.
        EvaluationProductInfoAdapter adapter = new EvaluationProductInfoAdapter(mDatas);
        productInfoRecy.setLayoutManager(new LinearLayoutManager(mContext));
        productInfoRecy.setAdapter(adapter);
        // Forwards the nested row position and image slot, plus the whole model list so the
        // receiver can update it.
        adapter.setImageClickListener((view, position, chooseImgIndex) -> {
            if (mListener != null) {
                mListener.onImageChooseClickListener(view, mDatas, position, chooseImgIndex);
            }
        });
    }

    private void setScore(BaseViewHolder helper) {
        RatingStarView rsv0 = helper.getView(R.id.rsv_item_publish_comment_0);
        RatingStarView rsv1 = helper.getView(R.id.rsv_item_publish_comment_1);
        RatingStarView rsv2 = helper.getView(R.id.rsv_item_publish_comment_2);
        RatingStarView rsv3 = helper.getView(R.id.rsv_item_publish_comment_3);
        RatingStarView rsv4 = helper.getView(R.id.rsv_item_publish_comment_4);
        tvScore0 = helper.getView(R.id.tv_goods_grade_score);
        // Field numbers do not follow the label order: tvScore1 is the describe label and tvScore4
        // the merchant label.
        tvScore1 = helper.getView(R.id.tv_describe_grade_score);
        tvScore2 = helper.getView(R.id.tv_shipments_grade_score);
        tvScore3 = helper.getView(R.id.tv_serve_grade_score);
        tvScore4 = helper.getView(R.id.tv_merchant_grade_score);

        rsv0.setOnClickListener(mOnClicklistener);
        rsv1.setOnClickListener(mOnClicklistener);
        rsv2.setOnClickListener(mOnClicklistener);
        rsv3.setOnClickListener(mOnClicklistener);
        rsv4.setOnClickListener(mOnClicklistener);
    }

    private View.OnClickListener mOnClicklistener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            v.postDelayed(() -> {
                // Runs 20 ms after the click. The rating is truncated to an int and shifted by one
                // to index the label arrays, so 4 stars store 4 and show 好.
                int score = (int) (((RatingStarView) v).getRating());
                switch (v.getId()) {
                    case R.id.rsv_item_publish_comment_0:
                        tvScore = tvScore0;
                        score0 = score;
                        break;
                    case R.id.rsv_item_publish_comment_1:
                        tvScore = tvScore1;
                        score1 = score;
                        break;
                    case R.id.rsv_item_publish_comment_2:
                        // Logistics writes its speed label directly and returns, so the quality
                        // label at the end is skipped.
                        tvScore2.setText(scoreLogistics[score - 1]);
                        score2 = score;
                        return;
                    case R.id.rsv_item_publish_comment_3:
                        tvScore = tvScore3;
                        score3 = score;
                        break;
                    case R.id.rsv_item_publish_comment_4:
                        tvScore = tvScore4;
                        score4 = score;
                        break;
                    default:
                        break;
                }
                // Reached by the four quality ratings after tvScore has been pointed at the
                // matching label.
                tvScore.setText(scoreDesc[score - 1]);
            }, 20);

        }
    };

    /**
     * Keys 0 to 4 follow the star view ids rsv_item_publish_comment_0 to _4, so key 2 holds the
     * logistics score.
     */
    public Map<Integer, Integer> getTvScore() {
        Map<Integer, Integer> map = new HashMap<>();
        map.put(0, score0);
        map.put(1, score1);
        map.put(2, score2);
        map.put(3, score3);
        map.put(4, score4);
        return map;
    }

    /**
     * Keeps the reference; the nested product-info adapter is built on this same list.
     */
    public void setEvaluationData(List<PublishCommentModel> data) {
        mDatas = data;
    }

    public void setOnPulishEvaluationListener(OnPulishEvaluationListener listener) {
        mListener = listener;
    }

    public interface OnPulishEvaluationListener {
        void onImageChooseClickListener(View view, List<PublishCommentModel> mDatas, int position, int chooseImgIndex);

    }
}
