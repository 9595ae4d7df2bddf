/*
 * Holds the views of the header row: a title container, text views for the user name and several
 * counts, a RoundImageView for the user, a settings icon, a message frame with its count, sign-in
 * text with a MarqueeView note, a set of RelativeLayout sections with their content texts, and two
 * pay text views. The constructor finds each view by id once and stores it, then sets the user
 * image's type as its final step. Each field has a getter and none has a setter, so the references
 * found at construction are the ones callers always receive.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_uikit.widget.RoundImageView;
import com.fenvavex.mall.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class MineTopInfoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Like every field here it is private and assigned only in the constructor, and it is the last
     * lookup before the image type call.
     */
    private ConstraintLayout cl_title_content;
    //用户名
    private TextView username_tv;
    //收藏数量
    private TextView collect_num_tv;
    //浏览数量
    private TextView history_num_tv;
    //门店数量
    private TextView store_num;
    //优惠券数量
    private TextView coupon_num;
    //用户默认图标
    private RoundImageView userimg;
    //设置
    private ImageView setting_img;
    //消息数量
    private TextView msg_num_tv;
    //签到信息
    private TextView sign_tv;
    //签到说明
    private MarqueeView sign_note_tv;
    /**
     * Found by its own id apart from sign_note_tv, so the layout around the marquee and the
     * marquee itself can be handled separately.
     */
    private RelativeLayout rl_top_sign_note; //签到说明布局
    /**
     * The history, collect, store and coupon sections are found by ids of their own, apart from
     * the count text views, so a caller can act on a section and set its number separately.
     */
    private RelativeLayout rl_top_history;
    private RelativeLayout rl_top_collect;
    private RelativeLayout rl_top_store;

    /**
     * Declared in one statement and matched by name to the three content text views on the next
     * line (silver, gold, wallet).
     */
    private RelativeLayout ll_silver, ll_gold, ll_wallet;
    private TextView tv_silver_content,tv_gold_content,tv_wallet_content;

    private RelativeLayout rl_top_coupon;


    private TextView tv_pay_member;
    private TextView tv_pay_time;

    //消息iconView
    private FrameLayout msgFramelayout;

    /**
     * Getters do no null check, so binding a layout that lacks one of these ids gets null from the
     * matching getter.
     */
    public TextView getMsg_num_tv() {
        return msg_num_tv;
    }

    public ConstraintLayout getCl_title_content() {
        return cl_title_content;
    }

    public TextView getUsername_tv() {
        return username_tv;
    }

    public TextView getCollect_num_tv() {
        return collect_num_tv;
    }

    public TextView getHistory_num_tv() {
        return history_num_tv;
    }

    public TextView getStore_num() {
        return store_num;
    }

    public TextView getCoupon_num() {
        return coupon_num;
    }

    public RoundImageView getUserimg() {
        return userimg;
    }

    public ImageView getSetting_img() {
        return setting_img;
    }

    public RelativeLayout getRl_top_history() {
        return rl_top_history;
    }


    public RelativeLayout getRl_top_collect() {
        return rl_top_collect;
    }

    public RelativeLayout getRl_top_store() {
        return rl_top_store;
    }

    public RelativeLayout getRl_top_coupon() {
        return rl_top_coupon;
    }

    public RelativeLayout getLl_silver() {
        return ll_silver;
    }

    public RelativeLayout getLl_gold() {
        return ll_gold;
    }

    public RelativeLayout getLl_wallet() {
        return ll_wallet;
    }

    public TextView getTv_silver_content() {
        return tv_silver_content;
    }

    public TextView getTv_gold_content() {
        return tv_gold_content;
    }

    public TextView getTv_wallet_content() {
        return tv_wallet_content;
    }

    public TextView getTv_pay_member() {
        return tv_pay_member;
    }

    public TextView getSign_tv() {
        return sign_tv;
    }

    public TextView getTv_pay_time() {
        return tv_pay_time;
    }

    public MarqueeView getSign_note_tv() {
        return sign_note_tv;
    }

    public FrameLayout getMsgFramelayout() {
        return msgFramelayout;
    }

    public RelativeLayout getRl_top_sign_note() {
        return rl_top_sign_note;
    }

    /**
     * Each assignment casts the found view to the field's declared type, so the layout must use
     * matching widget classes at these ids or construction throws ClassCastException, while an
     * absent id simply leaves the field null.
     */
    public MineTopInfoViewHolder(View itemView){
        super(itemView);
        msgFramelayout = itemView.findViewById(R.id.mine_msg_frame);
        setting_img = itemView.findViewById(R.id.mine_top_setting_img);
        msg_num_tv = itemView.findViewById(R.id.mine_top_msg_num_tv);
        sign_tv = itemView.findViewById(R.id.mine_sign_tv);
        sign_note_tv = itemView.findViewById(R.id.mine_sign_note_tv);
        rl_top_sign_note = itemView.findViewById(R.id.mine_sign_note_rel);
        rl_top_collect = itemView.findViewById(R.id.rl_top_collect);
        rl_top_store = itemView.findViewById(R.id.rl_top_store);
        rl_top_coupon = itemView.findViewById(R.id.rl_top_coupon);
        rl_top_history = itemView.findViewById(R.id.rl_top_history);

        // The field tv_pay_member reads the id tv_pay, not one that matches its name, so renaming
        // either side needs the other checked.
        tv_pay_member = itemView.findViewById(R.id.tv_pay);
        tv_pay_time = itemView.findViewById(R.id.tv_pay_time);

        username_tv = itemView.findViewById(R.id.mine_top_username_tv);
        collect_num_tv = itemView.findViewById(R.id.mine_top_collect_num_tv);
        history_num_tv = itemView.findViewById(R.id.mine_top_history_num_tv);
        // store_num and coupon_num are read from ids tv_store_num and tv_top_coupon_num, which do
        // not match the field names.
        store_num = itemView.findViewById(R.id.tv_store_num);
        coupon_num = itemView.findViewById(R.id.tv_top_coupon_num);

        // For silver, gold and wallet, both the container and the content field use ids identical
        // to their field names.
        ll_silver = itemView.findViewById(R.id.ll_silver);
        ll_gold = itemView.findViewById(R.id.ll_gold);
        ll_wallet = itemView.findViewById(R.id.ll_wallet);
        tv_silver_content = itemView.findViewById(R.id.tv_silver_content);
        tv_gold_content = itemView.findViewById(R.id.tv_gold_content);
        tv_wallet_content = itemView.findViewById(R.id.tv_wallet_content);

        userimg = itemView.findViewById(R.id.mine_top_userimg);
        cl_title_content = itemView.findViewById(R.id.cl_title_content);

        // Runs after every lookup and is the only call beyond findViewById; if the layout lacks
        // mine_top_userimg, userimg is null and this throws NullPointerException, so that id is
        // required even though the others may be absent.
        userimg.setType(0);
    }
}
