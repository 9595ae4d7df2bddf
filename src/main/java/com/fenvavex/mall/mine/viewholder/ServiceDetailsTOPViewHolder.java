/*
 * Holds the nine text views of the top section in a service details list. They are looked up once
 * by id in the constructor and handed out by getters, so an adapter can fill them on each bind.
 * The fields have package-private access, so classes in this package can also read them directly
 * instead of through the getters.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ServiceDetailsTOPViewHolder extends RecyclerView.ViewHolder {
    /**
     * The even-numbered fields are spelled r2t, r4t, r6t and r8t, and their getters keep that
     * spelling, so callers must use these exact names.
     */
    TextView r1TextView ;
    TextView r2tTextView;
    TextView r3TextView ;
    TextView r4tTextView ;
    TextView r5TextView ;
    TextView r6tTextView ;
    TextView r7TextView ;
    TextView r8tTextView ;
    TextView r9TextView ;

    /**
     * Ids run in step with the fields from r1 to r9, so the field for rN always holds the view
     * found under tv_viewholder_service_details_top_rN. A missing id leaves that field null.
     */
    public ServiceDetailsTOPViewHolder(View itemView) {
        super(itemView);
        r1TextView = (TextView)itemView.findViewById(R.id.tv_viewholder_service_details_top_r1);
        r2tTextView = (TextView)itemView.findViewById(R.id.tv_viewholder_service_details_top_r2);
        r3TextView = (TextView)itemView.findViewById(R.id.tv_viewholder_service_details_top_r3);
        r4tTextView = (TextView)itemView.findViewById(R.id.tv_viewholder_service_details_top_r4);
        r5TextView = (TextView)itemView.findViewById(R.id.tv_viewholder_service_details_top_r5);
        r6tTextView = (TextView)itemView.findViewById(R.id.tv_viewholder_service_details_top_r6);
        r7TextView = (TextView)itemView.findViewById(R.id.tv_viewholder_service_details_top_r7);
        r8tTextView = (TextView)itemView.findViewById(R.id.tv_viewholder_service_details_top_r8);
        r9TextView = (TextView)itemView.findViewById(R.id.tv_viewholder_service_details_top_r9);
    }
    public TextView getR1TextView() {
        return r1TextView;
    }

    public TextView getR2tTextView() {
        return r2tTextView;
    }

    public TextView getR3TextView() {
        return r3TextView;
    }

    public TextView getR4tTextView() {
        return r4tTextView;
    }

    public TextView getR5TextView() {
        return r5TextView;
    }

    public TextView getR6tTextView() {
        return r6tTextView;
    }

    public TextView getR7TextView() {
        return r7TextView;
    }

    public TextView getR8tTextView() {
        return r8tTextView;
    }

    public TextView getR9TextView() {
        return r9TextView;
    }
}
