/*
 * Shows a sign-in rewards strip. Each row lists a day label and its points from a
 * SignRuleInfoModel. Rows before the signed-in count use the highlighted signed style, and the
 * rest are greyed. setSignRuleInfoModelList supplies both the rules and the count, then redraws.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.SignRuleInfoModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.SignDetailsViewHolder;

import java.util.List;

public class SignDetailsAdapter extends RecyclerView.Adapter {
    private List<SignRuleInfoModel> signRuleInfoModelList;
    /**
     * Kept as a string and parsed on every bind. A null or non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    private String signCount;


    public void setSignRuleInfoModelList(List<SignRuleInfoModel> signRuleInfoModelList,String signCount) {
        this.signRuleInfoModelList = signRuleInfoModelList;
        this.signCount = signCount;
        notifyDataSetChanged();
    }



    private Context context;

    public SignDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignDetailsViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.viewhodler_sign_details,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((SignDetailsViewHolder)holder).getTvDay().setText(String.format("第%s天", signRuleInfoModelList.get(position).getManyDay()));
        ((SignDetailsViewHolder)holder).getTvJF().setText(String.format("+%s", signRuleInfoModelList.get(position).getIntegralCount()));

        // Positions are zero-based, so a count of "3" highlights positions 0, 1 and 2 and greys
        // every later row.
        if (position < Integer.parseInt(signCount)){
            ((SignDetailsViewHolder)holder).getIvDay().setImageResource(R.mipmap.icon_sign_y);
            ((SignDetailsViewHolder)holder).getTvDay().setTextColor(context.getResources().getColor(R.color.color_basic));
            ((SignDetailsViewHolder)holder).getTvJF().setTextColor(context.getResources().getColor(R.color.color_basic));
        }else {
            ((SignDetailsViewHolder)holder).getIvDay().setImageResource(R.mipmap.icon_sign_n);
            ((SignDetailsViewHolder)holder).getTvDay().setTextColor(Color.parseColor("#A0A0A0"));
            ((SignDetailsViewHolder)holder).getTvJF().setTextColor(Color.parseColor("#A0A0A0"));
        }

    }

    @Override
    public int getItemCount() {
        // Zero until a list is set, so onBindViewHolder never reads from a null list.
        return signRuleInfoModelList == null?0:signRuleInfoModelList.size();
    }
}
