/*
 * Shows a full-screen logistics detail dialog with a status line, a carrier name, a tracking
 * number, a product image and a list of tracking entries. Two showDialog overloads take different
 * model types, pull the same five values out of them and hand them to one private show method, so
 * the dialog looks the same for both. The activity comes from a static field set in getInstance,
 * which must be called first. The back icon is the only view registered for clicks, and tapping it
 * closes the dialog.
 */
package com.fenvavex.mall.diaolog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.AfterSalesLogisticsModel;
import com.fenvavex.dev_business.model.mine.ExpressModel;
import com.fenvavex.dev_business.model.mine.LogisticsDataBean;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.adapter.ExpressAdapter;
import com.fenvavex.mall.utils.MineDataCenter;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.List;

/**
 * describe: 物流详情
 */
public class LogisticsDetailsDialog {
    private static LogisticsDetailsDialog mInstance = new LogisticsDetailsDialog();
    private static FragmentActivity mContext;

    private LogisticsDetailsDialog() {

    }

    public static LogisticsDetailsDialog getInstance(FragmentActivity context) {
        mContext = context;
        return mInstance;
    }

    /**
     * Passes this model's fields straight through, while the overload below reads two of its
     * values from nested objects.
     */
    public void showDialog(AfterSalesLogisticsModel model) {
        show(model.getState(),
                model.getCompanyName(),
                model.getNu(),
                model.getProductImage(),
                model.getData());
    }

    /**
     * The company name and the image come from nested objects, so getAppOrderDeliveryDTO and
     * getAppOrderDetailDTO must both return non-null values; otherwise a NullPointerException is
     * thrown before the dialog is built.
     */
    public void showDialog(ExpressModel model) {
        show(model.getState(),
                model.getAppOrderDeliveryDTO().getLogisCompanyName(),
                model.getNu(),
                model.getAppOrderDetailDTO().getProductMainImageUrl(),
                model.getData());
    }

    /**
     * 展示物流详情
     */
    private void show(String state, String companyName, String nu, String productMainImageUrl, List<LogisticsDataBean> datas) {
        new TDialog.Builder(mContext.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_mine_new_express)
                .setScreenWidthAspect(mContext, 1.0f)
                .setScreenHeightAspect(mContext, 1.0f)
                .setDimAmount(0.6f)
                .addOnClickListener(R.id.iv_back_new_express)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ImageView ivHead = viewHolder.getView(R.id.iv_new_express_head);
                        TextView tvState = viewHolder.getView(R.id.iv_new_express_state);
                        TextView tvCompanyName = viewHolder.getView(R.id.iv_new_express_company);
                        TextView tvNumber = viewHolder.getView(R.id.iv_new_express_num);
                        RecyclerView recyclerView = viewHolder.getView(R.id.recycler_view_express);
                        // Each label is a string resource prefix followed by its value. The state
                        // code is turned into display text through
                        // MineDataCenter.checkExpressState, while the raw state code is also
                        // handed to ExpressAdapter below.
                        tvState.setText(mContext.getResources().getString(R.string.express_state) + MineDataCenter.checkExpressState(state).getState());
                        tvCompanyName.setText(mContext.getResources().getString(R.string.express_company) + companyName);
                        tvNumber.setText(mContext.getResources().getString(R.string.express_num) + nu);
                        // Loads the product image into the header view, with def_palceholder as
                        // the placeholder resource.
                        QWImageLoader.getInstance().displayPlaceImage(productMainImageUrl, R.mipmap.def_palceholder, ivHead);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setNestedScrollingEnabled(false);
                        // A new adapter is built each time the view is bound, and it gets the
                        // whole entry list together with the state code.
                        ExpressAdapter adapter = new ExpressAdapter(datas, state);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setNestedScrollingEnabled(false);
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (view.getId() == R.id.iv_back_new_express) {
                            tDialog.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }
}
