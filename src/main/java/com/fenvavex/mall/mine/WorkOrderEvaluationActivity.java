/*
 * Lets the user rate a work order in five categories with star bars and a text comment, then
 * submits them. startActionActivity passes the order number and user name as extras, and initData
 * copies them into workNo and userName for the request. Tapping a star bar sets the text label
 * next to that bar from scoreDesc. The commit button sends all five ratings and the text through
 * API.addOrderComment. On success it shows a toast, posts an EventBus event carrying
 * "exit_this_activity" and closes; on failure it shows the message and code and stays open.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.RatingStar.RatingStarView;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;

import org.greenrobot.eventbus.EventBus;

public class WorkOrderEvaluationActivity extends BaseMvpActivity {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.et_goods_evaluate)
    EditText mEtGoodsEvaluate;//评价内容

    @BindView(R.id.rsv_item_publish_comment_0)
    RatingStarView rsv_item_publish_comment_0;//货物评级条
    @BindView(R.id.rsv_item_publish_comment_1)
    RatingStarView rsv_item_publish_comment_1;//描述评级条
    @BindView(R.id.rsv_item_publish_comment_2)
    RatingStarView rsv_item_publish_comment_2;//配送评级条
    @BindView(R.id.rsv_item_publish_comment_3)
    RatingStarView rsv_item_publish_comment_3;//服务评级条
    @BindView(R.id.rsv_item_publish_comment_4)
    RatingStarView rsv_item_publish_comment_4;//商家评级条


    @BindView(R.id.tv_goods_grade_score)
    TextView tv_goods_grade_score;//货物评级的具体文本

    @BindView(R.id.tv_describe_grade_score)
    TextView tv_describe_grade_score;//描述评级的具体文本

    @BindView(R.id.tv_shipments_grade_score)
    TextView tv_shipments_grade_score;//配送评级的具体文本

    @BindView(R.id.tv_serve_grade_score)
    TextView tv_serve_grade_score;//服务评级的具体文本

    @BindView(R.id.tv_merchant_grade_score)
    TextView tv_merchant_grade_score;//商家评级的具体文本

    @BindView(R.id.btn_commit)
    Button mBtnCommit;//发表


    /**
     * Labels for one to five stars, indexed by the star count minus one.
     */
    private String[] scoreDesc = new String[]{"差", "较差", "一般", "好", "非常好"};//评级的具体描述
    /**
     * Label updated by the rating click; shared by all five bars and reassigned on each click.
     */
    private TextView tvScore;//用于赋值修改评级具体文本
    private String workNo;
    private String userName;


    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    @Override
    public void initListener() {
        initEventBus(this);

        mBtnCommit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                addOrderComment();
            }
        });

        // One listener serves all five bars and tells them apart by identity, so a new bar needs
        // both a registration here and a branch in mOnClickListener.
        rsv_item_publish_comment_0.setOnClickListener(mOnClickListener);
        rsv_item_publish_comment_1.setOnClickListener(mOnClickListener);
        rsv_item_publish_comment_2.setOnClickListener(mOnClickListener);
        rsv_item_publish_comment_3.setOnClickListener(mOnClickListener);
        rsv_item_publish_comment_4.setOnClickListener(mOnClickListener);

        title_bar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }


    /**
     * Ratings are cast to int, which drops any fraction (3.5 stars sends 3), and are passed as
     * strings. The text is sent as typed, without trimming. Arguments follow the API's order:
     * delivery, store, quality, work, then the goods rating as highestScore. This differs from the
     * order of the bars on screen.
     */
    private void addOrderComment() {
        String evaluateContent = mEtGoodsEvaluate.getText().toString();
        int highestScore = (int) rsv_item_publish_comment_0.getRating();//获取货物评级数
        int qualityScore = (int) rsv_item_publish_comment_1.getRating();//获取描述评级数
        int deliveryScore = (int) rsv_item_publish_comment_2.getRating();//获取配送评级数
        int workScore = (int) rsv_item_publish_comment_3.getRating();//获取服务评级数
        int storeScore = (int) rsv_item_publish_comment_4.getRating();//获取商家评级数
        API.addOrderComment(workNo,userName,deliveryScore +"",storeScore +"",qualityScore + "",workScore+"",highestScore+"",evaluateContent, new CommonCallback<MKBaseResponse>() {
                    @Override
                    public void onSuccess(MKBaseResponse o) {
                        ToastUtil.showShort(mContext, "评论成功!");
                        EventBus.getDefault().post(new EventBean<String>("exit_this_activity"));
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtil.showShort(mContext, msg + "(" + code + ")");
                    }
                }
        );
    }


    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // The rating is read in a task posted 5 ms later, after this click handling returns,
            // rather than inside onClick.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int pos = (int) ((RatingStarView) view).getRating();

                    // Only the five bars are registered with this listener, so one branch always
                    // matches and tvScore is set before use.
                    if (view == rsv_item_publish_comment_0) {
                        tvScore = tv_goods_grade_score;
                    } else if (view == rsv_item_publish_comment_1) {
                        tvScore = tv_describe_grade_score;
                    } else if (view == rsv_item_publish_comment_2) {
                        tvScore = tv_shipments_grade_score;
                    } else if (view == rsv_item_publish_comment_3) {
                        tvScore = tv_serve_grade_score;
                    } else if (view == rsv_item_publish_comment_4) {
                        tvScore = tv_merchant_grade_score;
                    }

                    // A rating from 1 to 5 shows its description; below one star clears the text.
                    // For example, 4 stars shows scoreDesc[3], "好".
                    tvScore.setText(pos < 1 ? "" : scoreDesc[(pos - 1)]);
                }
            }, 5);
        }
    };


    @Override
    public int getLayoutResID() {
        return R.layout.activity_work_order_evaluation;
    }


    /**
     * These extra keys must match the ones read in initData; a missing extra leaves the field
     * null, and that null is still sent with the comment.
     */
    public static void startActionActivity(Activity activity, String orderNo, String userName) {
        Intent intent = new Intent(activity, WorkOrderEvaluationActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("userName", userName);
        activity.startActivity(intent);
    }


    @Override
    public void initData() {
        workNo = getIntent().getStringExtra("orderNo");
        userName = getIntent().getStringExtra("userName");
    }
}
