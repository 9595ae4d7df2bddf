/*
 * Lists gift or accessory entries in a promotion area, each with an icon and a name, aligned left
 * or right. Three constructor flags fix the look for all rows. isLese picks the accessory or gift
 * icon and the zl_suit value. type picks between product names that open ProductDetailsActivity
 * and coupon type names with no tap action. isBottom picks the alignment.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.GiftProductModelListModel;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;

import java.util.List;

public class CxGiveAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Both flags are set only in the constructor and read only in onBindViewHolder.
     */
    private boolean isLese,isBottom;
    private String type;
    //1代表配件，0代表赠品
    private String zl_suit;
    private List<GiftProductModelListModel> listModels;

    public List<GiftProductModelListModel> getListModels() {
        return listModels;
    }

    public CxGiveAdapter(Context context , boolean isBottom,String type,boolean isLese,List<GiftProductModelListModel> listModels) {
        this.context = context;
        this.isBottom = isBottom;
        this.type = type;
        this.isLese = isLese;
        this.listModels = listModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_cx_give, viewGroup, false);
        return new CxGiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CxGiveViewHolder viewHolder = (CxGiveViewHolder) holder;
        if(isLese){
            zl_suit = "1";
            viewHolder.getCx_give_img().setImageResource(R.mipmap.icon_peijian);
        }else{
            zl_suit = "0";
            viewHolder.getCx_give_img().setImageResource(R.mipmap.icon_zeng);
        }
        // Only type "1" rows get a click listener. Since type never changes, a reused holder in
        // the other branch has never been given one.
        if("1".equals(type)){
            viewHolder.getCx_give_tv().setText(listModels.get(position).getProductName());
            viewHolder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The SKU number is read from listModels at tap time, using the position
                    // captured at bind.
                    String uid = listModels.get(position).getSkuNo();
                    Intent intent = new Intent(context, ProductDetailsActivity.class);
                    intent.putExtra("item_uid", uid);
                    // zl_suit travels to the detail screen alongside item_uid, carrying the
                    // accessory-or-gift marker.
                    intent.putExtra("zl_suit", zl_suit);
                    context.startActivity(intent);
                }
            });
        }else{
            viewHolder.getCx_give_tv().setText(listModels.get(position).getCouponTypeName());
        }
        // Gravity is set on every bind because holders are reused between rows.
        if(isBottom){
            viewHolder.getCx_give_linear().setGravity(Gravity.LEFT);
        }else{
            viewHolder.getCx_give_linear().setGravity(Gravity.RIGHT);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return listModels == null ? 0 : listModels.size();
    }

    /**
     * Looks up the three views of viewholder_cx_give once per inflated row, so binding only calls
     * the getters.
     */
    class CxGiveViewHolder extends RecyclerView.ViewHolder{

        private TextView cx_give_tv;
        private LinearLayout cx_give_linear;
        private ImageView cx_give_img;

        public CxGiveViewHolder(View itemView){
            super(itemView);
            cx_give_tv = (TextView) itemView.findViewById(R.id.cx_give_tv);
            cx_give_linear = (LinearLayout) itemView.findViewById(R.id.cx_give_linear);
            cx_give_img = (ImageView) itemView.findViewById(R.id.cx_give_img);
        }

        public ImageView getCx_give_img() {
            return cx_give_img;
        }

        public LinearLayout getCx_give_linear() {
            return cx_give_linear;
        }

        public TextView getCx_give_tv() {
            return cx_give_tv;
        }
    }
}
