/*
 * Lists the products of a combo as rows showing image, name and an "x" quantity, using its own
 * inner view holder. The list is supplied once at construction. Rows at even positions show an
 * extra combo image and rows at odd positions hide it. Taps on a row's container go through
 * OnNoDoubleClickListener to an optional listener, with the row index and the whole list.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.product.SuitProductsModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;

import java.util.List;

/**
 * @desc   : 商品组合商品adapter
 */
public class ProductNewComboAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Set only in the constructor; null is accepted and gives zero rows.
     */
    private List<SuitProductsModel> modelList;

    public ProductNewComboAdapter(Context context, List<SuitProductsModel> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewhodler_product_new_combo_item, parent, false);
        return new ProductNewComboItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ProductNewComboItemViewHolder comboHolder = (ProductNewComboItemViewHolder) holder;
        ((ProductNewComboItemViewHolder) holder).getProduct_name().setText(modelList.get(position).getName());
        // Loads the product image with the def_palceholder mipmap, and the quantity line below
        // adds an "x" before the number.
        QWImageLoader.getInstance().displayPlaceImage(modelList.get(position).getImg(), R.mipmap.def_palceholder, ((ProductNewComboItemViewHolder) holder).getProduct_img());
        ((ProductNewComboItemViewHolder) holder).getProduct_num().setText("x" + modelList.get(position).getNumber());

        // Example: positions 0, 2 and 4 show the combo image while 1 and 3 hide it; both branches
        // set visibility, so a recycled row never keeps its old state.
        if (position % 2 == 1) {
            comboHolder.getCombo_img().setVisibility(View.GONE);
        } else {
            comboHolder.getCombo_img().setVisibility(View.VISIBLE);
        }

        ((ProductNewComboItemViewHolder) holder).getProduct_linear().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The listener is optional, and taps are ignored until one is set.
                if (onNewComboItemClickListener != null) {
                    onNewComboItemClickListener.onNewComboItemClickListener(position, modelList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return modelList != null ? modelList.size() : 0;
    }

    /**
     * 监听点击事件
     */
    private OnNewComboItemClickListener onNewComboItemClickListener;

    public void setOnNewComboItemClickListener(OnNewComboItemClickListener onNewComboItemClickListener) {
        this.onNewComboItemClickListener = onNewComboItemClickListener;
    }

    public interface OnNewComboItemClickListener {
        void onNewComboItemClickListener(int position, List<SuitProductsModel> modelList);
    }

    /**
     * 组合商品条目ViewHolder
     */
    class ProductNewComboItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView product_img;
        private TextView product_num;
        private TextView product_name;
        private ImageView combo_img;
        private LinearLayout product_linear;

        public LinearLayout getProduct_linear() {
            return product_linear;
        }

        public ImageView getProduct_img() {
            return product_img;
        }

        public ImageView getCombo_img() {
            return combo_img;
        }

        public TextView getProduct_num() {
            return product_num;
        }

        public TextView getProduct_name() {
            return product_name;
        }

        /**
         * Each view is found once when the holder is created, so binds only call getters; every id
         * must exist in viewhodler_product_new_combo_item, or that field stays null.
         */
        public ProductNewComboItemViewHolder(View itemView) {
            super(itemView);
            product_img = itemView.findViewById(R.id.new_combo_product_img);
            product_num = itemView.findViewById(R.id.new_combo_product_num);
            product_name = itemView.findViewById(R.id.new_combo_product_name);
            combo_img = itemView.findViewById(R.id.new_combo_img);
            product_linear=itemView.findViewById(R.id.new_combo_product_linear);
        }
    }
}
