/*
 * Holds the icon and six text views of one virtual card row. They are found once by id, so an
 * adapter can fill them on each bind through the getters. The fields have package-private access,
 * so code in the same package may also read them directly.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class VirtualCardViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView title;
    TextView id;
    TextView money;
    TextView balance;
    TextView business;
    TextView end_time;

    /**
     * Each id is tv_item_virtual_card_ followed by the field's name, except the icon, which uses
     * the iv_ prefix. A missing id leaves its field null.
     */
    public VirtualCardViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.iv_item_virtual_card_icon);
        title = (TextView) itemView.findViewById(R.id.tv_item_virtual_card_title);
        id = (TextView) itemView.findViewById(R.id.tv_item_virtual_card_id);
        money = (TextView) itemView.findViewById(R.id.tv_item_virtual_card_money);
        balance = (TextView) itemView.findViewById(R.id.tv_item_virtual_card_balance);
        business = (TextView) itemView.findViewById(R.id.tv_item_virtual_card_business);
        end_time = (TextView) itemView.findViewById(R.id.tv_item_virtual_card_end_time);
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getTitle() {
        return title;
    }

    /**
     * Returns the TextView held in the field named id. It is unrelated to the item id that
     * ViewHolder.getItemId reports.
     */
    public TextView getId() {
        return id;
    }

    public TextView getMoney() {
        return money;
    }

    public TextView getBalance() {
        return balance;
    }

    public TextView getBusiness() {
        return business;
    }

    public TextView getEnd_time() {
        return end_time;
    }
}
