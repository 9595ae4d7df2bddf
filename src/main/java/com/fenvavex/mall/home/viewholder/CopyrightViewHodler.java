package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class CopyrightViewHodler extends RecyclerView.ViewHolder {
    /**
     * Package-private, so classes in this package can read it directly as well as through the
     * getter.
     */
    TextView copyrightTv;

    public TextView getCopyrightTv() {
        return copyrightTv;
    }

    public CopyrightViewHodler(View itemView) {
        super(itemView);
        this.copyrightTv = itemView.findViewById(R.id.viewholder_copyright_tv);

    }

}
