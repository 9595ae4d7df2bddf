/*
 * Binds one RecyclerView list in one of two modes chosen by the type given to the constructor:
 * with type 4 it shows complaint records, and with any other type it shows after-sale service
 * records. getItemCount and onBindViewHolder branch on the same type, so only the matching list is
 * ever read. Each bind first stores the holder in a shared field. It then fills the texts, the
 * image and the gold-bean line, picks which action buttons are visible from the record's numeric
 * state, and finally rewires every button to forward the tap and row position to the single
 * RefundListClick callback.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.ComplaintsModel;
import com.fenvavex.dev_business.model.mine.OrderAfterSaleServiceMainModel;
import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.RefundListViewHolder;

import java.util.ArrayList;

public class RefundListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Holder currently being bound; onBindViewHolder sets it first, and the button and click
     * helpers read it, so they must only run inside a bind, after this assignment.
     */
    private RefundListViewHolder refundListViewHolder;
    /**
     * Receives every button tap; it may be null, and each listener checks it at tap time, so a
     * callback set after binding still receives later taps.
     */
    private RefundListClick refundListClick;
    /**
     * Selects the data source: 4 means complaintsModels, and anything else means
     * afterSaleServiceMainModels. It also changes some button rules in showRefundListButton for
     * values 1, 2 and 3.
     */
    private int mType;
    /**
     * Both lists start empty, so getItemCount returns 0 until a setter supplies data; the setters
     * replace these references rather than copying into them.
     */
    private ArrayList<OrderAfterSaleServiceMainModel> afterSaleServiceMainModels=new ArrayList<>();
    private ArrayList<ComplaintsModel> complaintsModels=new ArrayList<>();




    /**
     * The type is fixed for the adapter's lifetime because no setter changes it afterwards.
     */
    public RefundListAdapter(Context context,int type){
        this.mContext=context;
        this.mType=type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same item layout whatever the mode, so both modes share one set of
        // views and buttons.
        return new RefundListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_refund_list,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Must come before the helper calls below, because showComplaintsButton,
        // showRefundListButton and refundListItemClick all work on this field rather than on a
        // parameter.
        refundListViewHolder=(RefundListViewHolder)viewHolder;
        if (mType==4){
            // Only a non-null record is bound; a null entry leaves the recycled row showing
            // whatever it held before, though its listeners are still rebound at the end.
            if (complaintsModels.get(position)!=null&&complaintsModels.size()>0){
                // The state is a string on the model; a value that is not an integer makes
                // parseInt throw NumberFormatException and aborts the bind.
                showComplaintsButton(Integer.parseInt(complaintsModels.get(position).getState()));
                // Each text field falls back to an empty string when its source is null, so a
                // recycled row never keeps a previous record's text.
                if (complaintsModels.get(position).getOmm().getStoreName()!=null){
                    refundListViewHolder.getRefund_store_name().setText(complaintsModels.get(position).getOmm().getStoreName());
                }else {
                    refundListViewHolder.getRefund_store_name().setText("");
                }

                if (complaintsModels.get(position).getStateShowName()!=null){
                    refundListViewHolder.getRefund_store_status().setText(complaintsModels.get(position).getComplainStateName());
                }else {
                    refundListViewHolder.getRefund_store_status().setText("");
                }


                // Unlike the text fields, the image is only set when the URL is non-null, so a
                // null URL leaves the image from the holder's previous row in place.
                if (complaintsModels.get(position).getPim().getProductImage().getCenterImageUrl()!=null){
                    QWImageLoader.getInstance().displayPlaceImage(complaintsModels.get(position).getPim().getProductImage().getCenterImageUrl(),R.mipmap.def_palceholder,refundListViewHolder.getRefund_item_image());
                }
                if (complaintsModels.get(position).getPim().getProductMain().getProductName()!=null){
                    refundListViewHolder.getRefund_item_name().setText(complaintsModels.get(position).getPim().getProductMain().getProductName());
                }else {
                    refundListViewHolder.getRefund_item_name().setText("");
                }
                if (complaintsModels.get(position).getOdm().getSpecValue()!=null){
                    refundListViewHolder.getRefund_item_sku().setText(complaintsModels.get(position).getOdm().getSpecValue());
                }else {
                    refundListViewHolder.getRefund_item_sku().setText("");
                }
                if (complaintsModels.get(position).getOdm().getPayMoney()!=null){
                    // The complaint total comes from the order detail's pay money, formatted by
                    // BigDecimalUtils.getPrice, with a "total amount" label in front.
                    refundListViewHolder.getTvReturntotalPay().setText("总金额："+BigDecimalUtils.getPrice(complaintsModels.get(position).getOdm().getPayMoney()));
                }else {
                    refundListViewHolder.getTvReturntotalPay().setText("");
                }
                String goldenBeanPay = complaintsModels.get(position).getGoldenBeanPay();
                // Hidden first, so that only a record with a non-empty formatted amount other than
                // "0" turns the gold-bean line back on; otherwise a recycled row could keep
                // showing another record's amount.
                refundListViewHolder.getTvGoldenBeanRefund().setVisibility(View.GONE);
                if (!TextUtils.isEmpty(goldenBeanPay)) {
                    String beanRefound = BigDecimalUtils.getMoneyValue(goldenBeanPay, 2);
                    if (!TextUtils.isEmpty(beanRefound) && !"0".equals(beanRefound)) {
                        refundListViewHolder.getTvGoldenBeanRefund().setVisibility(View.VISIBLE);
                        // Html.fromHtml renders the amount inside a font tag so that it shows in
                        // the colour #d80000 after the label.
                        refundListViewHolder.getTvGoldenBeanRefund().setText(Html.fromHtml("小哥金豆抵扣：<font color=#d80000>¥ " + beanRefound + "</font>"));
                    }
                }
            }

        }else {
            // An after-sale row is bound only when it has at least one detail entry; with a null
            // or empty array nothing is rewritten, and the row keeps its recycled content.
            if (afterSaleServiceMainModels.get(position).getDetailModelList()!=null&&afterSaleServiceMainModels.get(position).getDetailModelList().length>0){
                // Only the first detail's order data supplies the image, product name and spec,
                // even when the record has several details.
                OrderDetailModel od = afterSaleServiceMainModels.get(position).getDetailModelList()[0].getOd();
                // parseInt has the same failure mode as in the complaint branch: a non-numeric
                // state throws before any text is set.
                showRefundListButton(Integer.parseInt(afterSaleServiceMainModels.get(position).getState()));
                refundListViewHolder.getRefund_store_name().setText(afterSaleServiceMainModels.get(position).getStoreName());
                refundListViewHolder.getRefund_store_status().setText(afterSaleServiceMainModels.get(position).getStatusName());
                QWImageLoader.getInstance().displayPlaceImage(od.getProductMainImageUrl(), R.mipmap.def_palceholder, refundListViewHolder.getRefund_item_image());
                refundListViewHolder.getRefund_item_name().setText(od.getProductName());
                refundListViewHolder.getRefund_item_sku().setText(od.getSpecValue());
                refundListViewHolder.getTvReturntotalPay().setText("总金额：" + BigDecimalUtils.getPrice(afterSaleServiceMainModels.get(position).getReturnTotalPay()));
                // The refund amount is shown through Html.fromHtml so that it renders in #d80000
                // after the "cash returned" label.
                refundListViewHolder.getTvReturnMoney().setText(Html.fromHtml("现金退回：<font color=#d80000> " + BigDecimalUtils.getPrice(afterSaleServiceMainModels.get(position).getRefundMoney())+"</font>"));
                String goldenBeanRefund = afterSaleServiceMainModels.get(position).getGoldenBeanRefund();
                // The same hide-then-maybe-show sequence as the complaint branch, here driven by
                // the record's goldenBeanRefund rather than goldenBeanPay.
                refundListViewHolder.getTvGoldenBeanRefund().setVisibility(View.GONE);
                if (!TextUtils.isEmpty(goldenBeanRefund)) {
                    String beanRefound = BigDecimalUtils.getMoneyValue(goldenBeanRefund, 2);
                    if (!TextUtils.isEmpty(beanRefound) && !"0".equals(beanRefound)) {
                        refundListViewHolder.getTvGoldenBeanRefund().setVisibility(View.VISIBLE);
                        refundListViewHolder.getTvGoldenBeanRefund().setText(Html.fromHtml("退回金豆：<font color=#d80000>¥ " + beanRefound + "</font>"));
                    }
                }
            }

        }
        // Runs for every row, including rows skipped by the checks above, so each holder's buttons
        // always report the position of its latest bind.
        refundListItemClick(position);
    }




    @Override
    public int getItemCount() {
        // Must agree with the branch in onBindViewHolder; otherwise the adapter would index into
        // the wrong list.
        if (mType==4){
            return complaintsModels.size();
        }else {
            return afterSaleServiceMainModels.size();
        }

    }

    //点击事件
    private void refundListItemClick(int position){
        // Creates fresh listeners on every bind, and each captures the position passed in, so a
        // tap reports the adapter position from the holder's most recent bind. The callback is
        // looked up on each tap, so an unset callback makes every tap a no-op.
        refundListViewHolder.getBtn_undo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refundListClick!=null){
                    refundListClick.onUndoClick(view,position);
                }
            }
        });
        refundListViewHolder.getBtn_delete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refundListClick!=null){
                    refundListClick.onDeleteClick(view,position);

                }
            }
        });
        refundListViewHolder.getRefund_store_name().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refundListClick!=null){
                    refundListClick.onStoreNameClick(view,position);
                }
            }
        });
        refundListViewHolder.getRefund_product_content().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refundListClick!=null){
                    refundListClick.onProductClick(view,position);
                }
            }
        });

        refundListViewHolder.getBtn_red().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refundListClick!=null){
                    refundListClick.onDeliveryClick(view,position);

                }
            }
        });
        refundListViewHolder.getBtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refundListClick!=null){
                    refundListClick.onCancelClick(view,position);
                }
            }
        });
        refundListViewHolder.getBtn_center().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refundListClick!=null){
                    refundListClick.onEditClick(view,position);
                }
            }
        });

        refundListViewHolder.getBtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refundListClick!=null){
                    refundListClick.onApplicationPlatformClick(view,position);
                }
            }
        });

        refundListViewHolder.getBtn_confirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refundListClick!=null){
                    refundListClick.onConfirmClick(view,position);
                }
            }
        });

        // The look and logistics buttons use OnNoDoubleClickListener instead of a plain
        // View.OnClickListener, and receive their taps through onNoDoubleClick.
        refundListViewHolder.getBtn_look().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (refundListClick!=null){
                    refundListClick.onLookClick(v,position);
                }
            }
        });

        refundListViewHolder.getBtn_logistics().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (refundListClick!=null){
                    refundListClick.onLogisticsClick(v,position);
                }
            }
        });
    }


    //展示按钮
    private void showRefundListButton(int state){
        // Sets visibility only for the buttons each case names. Any button a case leaves out keeps
        // whatever visibility the recycled holder last had, and a state outside 1–11 changes
        // nothing.
        switch (state){
            // State 1 shows the left, look and center buttons and hides red, confirm and right;
            // the logistics button is not touched here.
            case 1:
                refundListViewHolder.getBtn_left().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_center().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_red().setVisibility(View.GONE);
                refundListViewHolder.getBtn_confirm().setVisibility(View.GONE);
                refundListViewHolder.getBtn_right().setVisibility(View.GONE);
                break;
            case 2:
                refundListViewHolder.getBtn_left().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_center().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_right().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_red().setVisibility(View.GONE);
                refundListViewHolder.getBtn_confirm().setVisibility(View.GONE);
                refundListViewHolder.getBtn_logistics().setVisibility(View.VISIBLE);
                break;
            case 3:
                refundListViewHolder.getBtn_left().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_center().setVisibility(View.GONE);
                refundListViewHolder.getBtn_red().setVisibility(View.GONE);
                refundListViewHolder.getBtn_confirm().setVisibility(View.GONE);
                refundListViewHolder.getBtn_right().setVisibility(View.GONE);
                refundListViewHolder.getBtn_logistics().setVisibility(View.VISIBLE);
                break;
            case 4:
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_left().setVisibility(View.GONE);
                refundListViewHolder.getBtn_center().setVisibility(View.GONE);
                refundListViewHolder.getBtn_red().setVisibility(View.GONE);
                refundListViewHolder.getBtn_confirm().setVisibility(View.GONE);
                refundListViewHolder.getBtn_right().setVisibility(View.GONE);
                refundListViewHolder.getBtn_logistics().setVisibility(View.VISIBLE);
                break;
            // For state 5 the red button depends on mType. For example, mType 2 hides it, while 1
            // or 3 shows it; any other non-4 type leaves red as the holder last had it.
            case 5:
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                if (mType==2){
                    refundListViewHolder.getBtn_red().setVisibility(View.GONE);

                }else if (mType==1){
                    refundListViewHolder.getBtn_red().setVisibility(View.VISIBLE);

                }else if (mType==3){
                    refundListViewHolder.getBtn_red().setVisibility(View.VISIBLE);

                }
                refundListViewHolder.getBtn_left().setVisibility(View.GONE);
                refundListViewHolder.getBtn_center().setVisibility(View.GONE);
                refundListViewHolder.getBtn_confirm().setVisibility(View.GONE);
                refundListViewHolder.getBtn_right().setVisibility(View.GONE);
                refundListViewHolder.getBtn_logistics().setVisibility(View.VISIBLE);
                break;
            // State 6 hides every action button except logistics; look is hidden for mType 2 and
            // shown for 1 or 3.
            case 6:
                if (mType==2){
                    refundListViewHolder.getBtn_look().setVisibility(View.GONE);

                }else if (mType==1){
                    refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);

                }else if (mType==3){
                    refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);

                }
                refundListViewHolder.getBtn_left().setVisibility(View.GONE);
                refundListViewHolder.getBtn_center().setVisibility(View.GONE);
                refundListViewHolder.getBtn_red().setVisibility(View.GONE);
                refundListViewHolder.getBtn_confirm().setVisibility(View.GONE);
                refundListViewHolder.getBtn_right().setVisibility(View.GONE);
                refundListViewHolder.getBtn_logistics().setVisibility(View.VISIBLE);

                break;
            case 7:
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_confirm().setVisibility(View.GONE);
                refundListViewHolder.getBtn_left().setVisibility(View.GONE);
                refundListViewHolder.getBtn_center().setVisibility(View.GONE);
                refundListViewHolder.getBtn_red().setVisibility(View.GONE);
                refundListViewHolder.getBtn_right().setVisibility(View.GONE);
                refundListViewHolder.getBtn_logistics().setVisibility(View.VISIBLE);
                break;

            case 8:
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_left().setVisibility(View.GONE);
                refundListViewHolder.getBtn_center().setVisibility(View.GONE);
                refundListViewHolder.getBtn_red().setVisibility(View.GONE);
                refundListViewHolder.getBtn_confirm().setVisibility(View.GONE);
                refundListViewHolder.getBtn_right().setVisibility(View.GONE);
                refundListViewHolder.getBtn_logistics().setVisibility(View.VISIBLE);
                break;
            case 9:
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                // State 9 is the only case that makes the confirm button visible.
                refundListViewHolder.getBtn_confirm().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_left().setVisibility(View.GONE);
                refundListViewHolder.getBtn_center().setVisibility(View.GONE);
                refundListViewHolder.getBtn_red().setVisibility(View.GONE);
                refundListViewHolder.getBtn_right().setVisibility(View.GONE);
                refundListViewHolder.getBtn_logistics().setVisibility(View.VISIBLE);
                break;
            case 10:
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_left().setVisibility(View.GONE);
                refundListViewHolder.getBtn_center().setVisibility(View.GONE);
                refundListViewHolder.getBtn_red().setVisibility(View.GONE);
                refundListViewHolder.getBtn_confirm().setVisibility(View.GONE);
                refundListViewHolder.getBtn_right().setVisibility(View.GONE);
                refundListViewHolder.getBtn_logistics().setVisibility(View.VISIBLE);
                break;
            // State 11 sets the same buttons as 10 except logistics, which stays as the holder
            // last had it.
            case 11:
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_left().setVisibility(View.GONE);
                refundListViewHolder.getBtn_center().setVisibility(View.GONE);
                refundListViewHolder.getBtn_red().setVisibility(View.GONE);
                refundListViewHolder.getBtn_confirm().setVisibility(View.GONE);
                refundListViewHolder.getBtn_right().setVisibility(View.GONE);
                break;
        }
    }




    //投诉列表按钮
    private void showComplaintsButton(int state){
        // Complaint rows only drive the look, delete and undo buttons; any state outside 0–7
        // leaves all three as the recycled holder had them. For example, state 1 shows undo and
        // hides delete, while states 0, 2, 3 and 7 do the reverse.
        switch (state){
            case 0:
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_delete().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_undo().setVisibility(View.GONE);
                break;
            case 1:
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_delete().setVisibility(View.GONE);
                refundListViewHolder.getBtn_undo().setVisibility(View.VISIBLE);
                break;
            case 2:
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_delete().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_undo().setVisibility(View.GONE);
                break;
            case 3:
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_delete().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_undo().setVisibility(View.GONE);
                break;
            case 4:
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_delete().setVisibility(View.GONE);
                refundListViewHolder.getBtn_undo().setVisibility(View.GONE);
                break;
            case 5:
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_delete().setVisibility(View.GONE);
                refundListViewHolder.getBtn_undo().setVisibility(View.GONE);
                break;
            case 6:
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_delete().setVisibility(View.GONE);
                refundListViewHolder.getBtn_undo().setVisibility(View.GONE);
                break;
            case 7:
                refundListViewHolder.getBtn_look().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_delete().setVisibility(View.VISIBLE);
                refundListViewHolder.getBtn_undo().setVisibility(View.GONE);
                break;
        }
    }






    public RefundListClick getRefundListClick() {
        return refundListClick;
    }

    /**
     * Can be called before or after the list is shown, because the listeners read this field when
     * tapped, not when bound.
     */
    public void setRefundListClick(RefundListClick refundListClick) {
        this.refundListClick = refundListClick;
    }

    /**
     * Because this extends View.OnClickListener, an implementer must also supply onClick(View),
     * which this adapter itself never calls. Each method receives the tapped view and the row
     * position, which indexes the list that matches the adapter's type.
     */
    public interface RefundListClick extends View.OnClickListener{
        //撤销
        void onUndoClick(View v,int position);
        //删除
        void onDeleteClick(View v,int position);
        //店铺名称
        void onStoreNameClick(View v, int position);
        //商品
        void onProductClick(View v,int position);
        /**
         * Called from the red button.
         */
        void onDeliveryClick(View v,int position);
        //取消
        void onCancelClick(View v,int position);
        //修改
        void onEditClick(View v,int position);
        /**
         * Called from the right button.
         */
        void onApplicationPlatformClick(View v,int position);
        //确认
        void onConfirmClick(View v,int position);
        //查看
        void onLookClick(View v,int position);
        //查看物流
        void onLogisticsClick(View v,int position);
    }

    /**
     * Returns the live list, not a copy; changing it from outside needs a notify call on this
     * adapter before the rows update.
     */
    public ArrayList<OrderAfterSaleServiceMainModel> getAfterSaleServiceMainModels() {
        return afterSaleServiceMainModels;
    }

    /**
     * Replaces the list reference and refreshes every row; it only has a visible effect when the
     * type is not 4.
     */
    public void setAfterSaleServiceMainModels(ArrayList<OrderAfterSaleServiceMainModel> afterSaleServiceMainModels) {
        this.afterSaleServiceMainModels = afterSaleServiceMainModels;
        notifyDataSetChanged();
    }

    public ArrayList<ComplaintsModel> getComplaintsModels() {
        return complaintsModels;
    }

    /**
     * Replaces the list reference and refreshes every row; it only has a visible effect when the
     * type is 4.
     */
    public void setComplaintsModels(ArrayList<ComplaintsModel> complaintsModels) {
        this.complaintsModels = complaintsModels;
        notifyDataSetChanged();
    }
}
