/*
 * Looks up the views of one list row by id once, when the holder is created, and turns taps into
 * callbacks that carry the holder's adapter position. The style text and the whole-row container
 * both go through onClick, which tells them apart by view id. The check box reports through its
 * own change listener. All three paths call the one OnFreeComViewClickListener kept in a field and
 * do nothing while it is null. That field is read only when an event happens, so the listener can
 * be set after construction, but it must be set before taps are expected to reach the caller.
 */
package com.fenvavex.mall.search.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class FreeCombinationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    //1.各种组件的初始化
    private ImageView iv_adapter_list_pic;
    private TextView fc_detail_style;
    private CheckBox fc_detail_ckb;
    private TextView fc_detail_title;
    private TextView fc_detail_price;
    private RelativeLayout fc_detail_rl;

    public FreeCombinationViewHolder(View itemView) {
        super(itemView);
        //2.初始化控件
        iv_adapter_list_pic = (ImageView) itemView.findViewById(R.id.fc_detail_pic);
        fc_detail_style = (TextView) itemView.findViewById(R.id.fc_detail_style);
        // The holder itself is the listener, so onClick can recognise this tap only by the view's
        // id; the layout id and the case label in onClick must stay in step.
        fc_detail_style.setOnClickListener(this);
        fc_detail_ckb = (CheckBox) itemView.findViewById(R.id.fc_detail_ckb);
        fc_detail_title = (TextView) itemView.findViewById(R.id.fc_detail_title);
        fc_detail_price = (TextView) itemView.findViewById(R.id.fc_detail_price);
        // This listener fires on every change of the checked state, including changes made in code
        // through setChecked while binding, not only on user taps.
        fc_detail_ckb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onFreeComViewClickListener!=null){
                    // Sends the check box as the view, together with the position the holder has
                    // at the moment the state changes.
                    onFreeComViewClickListener.onCheckBoxViewClickListener(buttonView,getPosition());
                }
            }
        });
        fc_detail_rl = (RelativeLayout) itemView.findViewById(R.id.fc_detail_rl);
        // This is the second view routed through onClick, where its id selects
        // onItemClickListener.
        fc_detail_rl.setOnClickListener(this);

    }

    //3.自定义接口
    public interface OnFreeComViewClickListener{
        /**
         * There is one callback per tappable view (row container, style text and check box), and
         * each receives the view that fired and the holder position.
         */
        void onItemClickListener(View v,int pos);
        void onFreeComViewClickListener(View v,int pos);

        void onCheckBoxViewClickListener(View view,int position);
    }
    /**
     * Null until setOnFreeComViewClickListener is called; events that arrive before then are
     * dropped without error.
     */
    private OnFreeComViewClickListener onFreeComViewClickListener;

    public OnFreeComViewClickListener getOnFreeComViewClickListener() {
        return onFreeComViewClickListener;
    }

    public void setOnFreeComViewClickListener(OnFreeComViewClickListener onFreeComViewClickListener) {
        this.onFreeComViewClickListener = onFreeComViewClickListener;
    }

    //3.2各种get以及set方法


    public TextView getFc_detail_style() {
        return fc_detail_style;
    }

    /**
     * Like every setter here, this only swaps the stored reference and registers no listener on
     * the new view, so taps on that view do not reach onClick.
     */
    public void setFc_detail_style(TextView fc_detail_style) {
        this.fc_detail_style = fc_detail_style;
    }

    public ImageView getIv_adapter_list_pic() {
        return iv_adapter_list_pic;
    }

    public void setIv_adapter_list_pic(ImageView iv_adapter_list_pic) {
        this.iv_adapter_list_pic = iv_adapter_list_pic;
    }

    public CheckBox getFc_detail_ckb() {
        return fc_detail_ckb;
    }

    public void setFc_detail_ckb(CheckBox fc_detail_ckb) {
        this.fc_detail_ckb = fc_detail_ckb;
    }

    public TextView getFc_detail_title() {
        return fc_detail_title;
    }

    public void setFc_detail_title(TextView fc_detail_title) {
        this.fc_detail_title = fc_detail_title;
    }

    public TextView getFc_detail_price() {
        return fc_detail_price;
    }

    public void setFc_detail_price(TextView fc_detail_price) {
        this.fc_detail_price = fc_detail_price;
    }

    public RelativeLayout getFc_detail_rl() {
        return fc_detail_rl;
    }

    public void setFc_detail_rl(RelativeLayout fc_detail_rl) {
        this.fc_detail_rl = fc_detail_rl;
    }

    @Override
    public void onClick(View view) {
        // Only the two ids registered in the constructor arrive here; any other id matches no case
        // and nothing happens.
        switch (view.getId()) {
            case R.id.fc_detail_style:
                if (onFreeComViewClickListener!=null){
                    onFreeComViewClickListener.onFreeComViewClickListener(view,getPosition());
                }
                break;
            case R.id.fc_detail_rl:
                if (onFreeComViewClickListener!=null){
                    onFreeComViewClickListener.onItemClickListener(view,getPosition());
                }
                break;
        }
    }
}
