/*
 * Holds the views of one card row: two text fields, a hint text and the layout around the title
 * and hint. All are found once in the constructor, so binding code can fetch them through getters
 * without searching again.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class CardPwdViewHolder extends RecyclerView.ViewHolder {

    private TextView card_tv;
    private TextView cardpwd_tv;
    private TextView card_hint_tv;

    private LinearLayout card_title_hint_linear;

    /**
     * Lookups run against the passed row view, and a missing id leaves its field null.
     */
    public CardPwdViewHolder(View view) {
        super(view);
        card_tv = view.findViewById(R.id.card_tv);
        cardpwd_tv = view.findViewById(R.id.cardpwd_tv);
        card_hint_tv = view.findViewById(R.id.card_hint_tv);

        card_title_hint_linear = view.findViewById(R.id.card_title_hint_linear);
    }

    public TextView getCard_hint_tv() {
        return card_hint_tv;
    }

    public LinearLayout getCard_title_hint_linear() {
        return card_title_hint_linear;
    }

    public TextView getCard_tv() {
        return card_tv;
    }

    public TextView getCardpwd_tv() {
        return cardpwd_tv;
    }

}
