/*
 * Binds a list of order groups to RecyclerView rows, each shown through an OrderGroupViewHolder
 * with store, status, paid amount, optional tax-reduction and bean-deduction lines, a nested
 * suit-info list and a bottom bar of action buttons chosen by the order's state string. Row
 * content is filled first in onBindViewHolder, then showOrderButton picks the buttons, after
 * setContactService has hidden the contact and download buttons and the countdown row. Because
 * rows are recycled, each branch sets the visibility of the views it relies on rather than
 * trusting what an earlier bind left. Button taps go to an optional OnOrderListOpeClickListener,
 * while child, store and after-sales taps go to an optional OrderItemClickListener. Both listeners
 * are null-checked at tap time, so they can be set after binding.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.OrderModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.AutoMeasureLayoutManager;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.SnapUpCountDownTimerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.OrderGroupViewHolder;
import com.fenvavex.mall.utils.OrderListDataCenter;
import com.fenvavex.mall.utils.ZCSobotUtil;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses a single view type, so every row is inflated from the same group layout and cast back to
 * OrderGroupViewHolder when bound.
 */
public class MyOrderListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The empty list is only a default: the constructor replaces it with the caller's list, which
     * may be null, and getItemCount treats null as zero rows.
     */
    private List<OrderModel.OrderList> orderModelArrayList = new ArrayList<>();
    /**
     * Drives two decisions: setCountDown compares it with a fixed title to decide whether the
     * remaining-time row can appear, and OrderListDataCenter.getOrderType maps it to a type code
     * that gates the renewal button.
     */
    private String orderTitle;
    private OrderItemClickListener orderItemClickListener;
    private OnOrderListOpeClickListener opeClickListener;
    /**
     * Holds only the suit-info adapter from the most recent bind that had suit info; each such
     * bind replaces it with a new instance.
     */
    private MyOrderChildAdapter_SuitInfo childAdapter_SuitInfo;

    public MyOrderListAdapter(Context activity, List<OrderModel.OrderList> orderModelArrayList, String orderTitle) {
        this.mContext = activity;
        this.orderTitle = orderTitle;
        this.orderModelArrayList = orderModelArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the context is also
        // handed to the holder.
        return new OrderGroupViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_myorder_group, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        // The lambdas below capture this bind-time position, so callbacks report the index the row
        // had when it was last bound.
        final int position = position1;
        final OrderGroupViewHolder orderHolder = (OrderGroupViewHolder) holder;
        final OrderModel.OrderList orderList = orderModelArrayList.get(position);

        // The holder's own child clicks come back through the OrderChildClickListener registered
        // further down.
        orderHolder.setDetailList(orderList.getDetailList());

        // A null suit list hides the nested list. A non-null list, even an empty one, gets a fresh
        // layout manager and adapter on every bind, and child taps are reported with this group's
        // position plus the child index.
        if (orderList.getSuitInfoList() != null) {
            orderHolder.getItemRecyclerView_suitinfo().setVisibility(View.VISIBLE);
            orderHolder.getItemRecyclerView_suitinfo()
                    .setLayoutManager(new AutoMeasureLayoutManager(mContext));
            childAdapter_SuitInfo = new MyOrderChildAdapter_SuitInfo(mContext);
            orderHolder.getItemRecyclerView_suitinfo().setAdapter(childAdapter_SuitInfo);
            childAdapter_SuitInfo.setSuitInfoListBeans(orderList.getSuitInfoList());
            childAdapter_SuitInfo.setItemClickListener((view, pos) -> {
                if (orderItemClickListener != null) {
                    orderItemClickListener.orderChildItemClickListener(view, position, pos);
                }
            });
        } else {
            orderHolder.getItemRecyclerView_suitinfo().setVisibility(View.GONE);
        }

        orderHolder.getStore_name().setText(orderList.getStoreName());
        orderHolder.getOrder_status().setText(orderList.getOrderStatusName());
        // The amount is formatted to two decimal places by BigDecimalUtils.getMoneyValue and
        // prefixed with the yuan sign.
        orderHolder.getOrderPrice().setText("¥" + BigDecimalUtils.getMoneyValue(orderList.getPayMoney(), 2));

        // The count is the number of detail entries, not a sum of quantities: three entries show
        // as 共3件.
        orderHolder.getOrderTotalNum().setText("共" + orderList.getDetailList().size() + "件");

        // An empty allowance is replaced with "0" before formatting, so missing data takes the
        // hidden path below instead of reaching the formatter empty.
        String moneyValue = BigDecimalUtils.getMoneyValue(!TextUtils.isEmpty(orderList.getGoldenBeanAllowance())
                ? orderList.getGoldenBeanAllowance() : "0", 2);

        // The tax line appears only when BigDecimalUtils.compareTo returns 1 against "0"; any
        // other result hides it.
        if (BigDecimalUtils.compareTo(moneyValue, "0") == 1) {
            orderHolder.getTvTaxReduction().setVisibility(View.VISIBLE);
            // Html.fromHtml renders the amount inside the font tag in red while the label keeps
            // the default text colour.
            orderHolder.getTvTaxReduction().setText(Html.fromHtml("税额还原：<font color=#d80000>¥ " + moneyValue + "</font>"));
        } else {
            orderHolder.getTvTaxReduction().setVisibility(View.GONE);
        }

        //金豆抵扣不等于为空和0
        String goldenBeanDeuction = orderList.getGoldenBeanPay();
        // A null or empty value hides the line. Otherwise the formatted text hides it only when it
        // is empty or exactly the string "0".
        if (!TextUtils.isEmpty(goldenBeanDeuction)) {
            String thousandValue = BigDecimalUtils.getMoneyValue(goldenBeanDeuction, 2);
            if (TextUtils.isEmpty(thousandValue) || "0".equals(thousandValue)) {
                orderHolder.getTvGoldDeuction().setVisibility(View.GONE);
            } else {
                orderHolder.getTvGoldDeuction().setVisibility(View.VISIBLE);
                orderHolder.getTvGoldDeuction().setText(Html.fromHtml("小哥金豆抵扣：<font color=#d80000>¥ " + thousandValue + "</font>"));
            }
        } else {
            orderHolder.getTvGoldDeuction().setVisibility(View.GONE);
        }

        //银豆抵扣不等于为空和0
        String silveryBeanDeuction = orderList.getSilveryBeanPay();
        // Same rule as the gold-bean line: null, empty, an empty formatted result, or exactly "0"
        // hides it.
        if (!TextUtils.isEmpty(silveryBeanDeuction)) {
            String thousandValue = BigDecimalUtils.getMoneyValue(silveryBeanDeuction, 2);
            if (TextUtils.isEmpty(thousandValue) || "0".equals(thousandValue)) {
                orderHolder.getTvSilveryDeuction().setVisibility(View.GONE);
            } else {
                orderHolder.getTvSilveryDeuction().setVisibility(View.VISIBLE);
                orderHolder.getTvSilveryDeuction().setText(Html.fromHtml("小哥银豆抵扣：<font color=#d80000>¥ " + thousandValue + "</font>"));
            }
        } else {
            orderHolder.getTvSilveryDeuction().setVisibility(View.GONE);
        }

        // The freight amount goes through the same two-decimal formatting and is wrapped in
        // parentheses after the label.
        orderHolder.getOrderShip().setText("(含运费" + "¥" + BigDecimalUtils.getMoneyValue(orderList.getAffixation(), 2) + ")");

        orderHolder.getOrderNo().setText("订单编号:" + orderList.getOrderId());

        orderHolder.getOrderWarehouseName().setText(orderList.getWarehouseName());

        orderHolder.itemView.setOnClickListener(
                view -> {

                });

        // Child taps inside the holder are forwarded with this row's group position. The
        // after-sales callback passes the order id and customer uuid through unchanged.
        orderHolder.setOrderChildClickListener(
                new OrderGroupViewHolder.OrderChildClickListener() {
                    @Override
                    public void orderChildClickListener(View view, int orderChildPosition) {
                        if (orderItemClickListener != null) {
                            orderItemClickListener.orderChildItemClickListener(view, position, orderChildPosition);
                        }
                    }

                    @Override
                    public void onAfterSalesListener(String orderId, String customerUuid) {
                        if (orderItemClickListener != null) {
                            orderItemClickListener.onAfterSalesListener(orderId, customerUuid);
                        }
                    }
                });


        // A store-name tap reports the store uuid together with the group position.
        orderHolder.getStore_name().setOnClickListener(view -> {
            if (orderItemClickListener != null) {
                orderItemClickListener.onStoreClickListener(view, position, orderList.getStoreUuid());
            }
        });

        // Buttons are decided last, so they only depend on the order fields and never on the
        // content set above.
        showOrderButton(orderList, orderHolder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return orderModelArrayList != null ? orderModelArrayList.size() : 0;
    }

    /**
     * Dispatches on getState, which must not be null because a switch on a null String throws
     * NullPointerException. The cases are "0", "1", "4", "6", "7" and "15", and every other value
     * falls to default.
     */
    private void showOrderButton(OrderModel.OrderList orderList, OrderGroupViewHolder holder, int position) {
        setContactService(holder, orderList);
        // The countdown row is hidden up front; only the "1" and "15" branches can show it again,
        // through setCountDown.
        holder.getLl_remain_time().setVisibility(View.GONE);
        switch (orderList.getState()) {
            case "0":
                // Actions are shown only when the comment state is "1" or "0". Any other comment
                // state hides the whole bottom bar and the centre button.
                if ("1".equals(orderList.getCommentState()) || "0".equals(orderList.getCommentState())) {
                    holder.getBottom_layout().setVisibility(View.VISIBLE);
                    holder.getBtn_left().setVisibility(View.VISIBLE);
                    holder.getBtn_left().setText("删除订单");
                    holder.getBtn_left()
                            .setOnClickListener(
                                    view -> {
                                        if (opeClickListener != null) {
                                            opeClickListener.onDeleteOrderListener(view, position, orderList.getUuid(), "7");
                                        }
                                    });
                    // The evaluate button is hidden once either the sun state or the appraise
                    // state is "1".
                    if ("1".equals(orderList.getSunState()) || "1".equals(orderList.getAppraiseState())) {
                        holder.getBtn_right().setVisibility(View.GONE);
                    } else {
                        holder.getBtn_right().setVisibility(View.VISIBLE);
                        holder.getBtn_right().setText("评价订单");
                        holder.getBtn_right()
                                .setOnClickListener(
                                        view -> {
                                            if (opeClickListener != null) {

                                                opeClickListener.onEvaluateOrderListener(view, position, orderList, "7");
                                            }
                                        });
                    }
                    // In this branch, the renewal check also toggles the whole bottom bar. For
                    // example, type "8", customer type "3" and an empty JzOrgOrderId hide the bar,
                    // so the delete and evaluate buttons set above are not seen either. Customer
                    // type "0" always shows renewal, and any type other than "0", "3" or "4" hides
                    // the bar.
                    if ("8".equals(OrderListDataCenter.getOrderType(OrderListDataCenter.getOrderList(), orderTitle))) {
                        if ("0".equals(UserDataCenter.getCustomerType(mContext))) {
                            holder.getBottom_layout().setVisibility(View.VISIBLE);
                            holder.getBtn_center().setVisibility(View.VISIBLE);
                            holder.getBtn_center().setText("续租");
                        } else if ("3".equals(UserDataCenter.getCustomerType(mContext)) || "4".equals(UserDataCenter.getCustomerType(mContext))) {
                            if (StringUtils.isEmpty(orderList.getJzOrgOrderId())) {
                                holder.getBottom_layout().setVisibility(View.GONE);
                                holder.getBtn_center().setVisibility(View.GONE);
                            } else {
                                holder.getBottom_layout().setVisibility(View.VISIBLE);
                                holder.getBtn_center().setVisibility(View.VISIBLE);
                                holder.getBtn_center().setText("续租");
                            }
                        } else {
                            holder.getBottom_layout().setVisibility(View.GONE);
                            holder.getBtn_center().setVisibility(View.GONE);
                        }
                    } else {
                        holder.getBottom_layout().setVisibility(View.GONE);
                        holder.getBtn_center().setVisibility(View.GONE);
                    }

                    // The listener is attached even when the centre button is hidden, so it can
                    // only fire once the button is visible. The uuid goes to onConOrderListener.
                    holder.getBtn_center()
                            .setOnClickListener(
                                    new OnNoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View view) {

                                            if (opeClickListener != null) {

                                                opeClickListener
                                                        .onConOrderListener(view, position, orderList.getUuid());
                                            }
                                        }
                                    });
                } else {
                    holder.getBtn_center().setVisibility(View.GONE);
                    holder.getBottom_layout().setVisibility(View.GONE);
                }
                break;
            // Pending payment: contact-service and cancel are shown. Cancel passes the uuid with
            // type "1".
            case "1": //待付款
                holder.getBottom_layout().setVisibility(View.VISIBLE);
                holder.getBtn_contact_service().setVisibility(View.VISIBLE);
                holder.getBtn_center().setVisibility(View.GONE);
                holder.getBtn_left().setVisibility(View.VISIBLE);
                holder.getBtn_left().setText("取消订单");
                holder.getBtn_left()
                        .setOnClickListener(
                                view -> {
                                    if (opeClickListener != null) {
                                        opeClickListener.onCancelOrderListener(view, position, orderList.getUuid(), "1");
                                    }
                                });

                // Customer type "2", read from the user model, hides the pay button; other types
                // show it.
                if ("2".equals(UserDataCenter.getUserModel(mContext).getCustomerType())) {
                    holder.getBtn_right().setVisibility(View.GONE);
                } else {
                    holder.getBtn_right().setVisibility(View.VISIBLE);
                    holder.getBtn_right().setText("立即支付");
                }

                // The pay listener is set whether or not the button is visible. It passes the
                // order id, group uuid, pay order id, assemble uuid and assemble customer type,
                // with type "1".
                holder.getBtn_right().setOnClickListener(view -> {
                    if (opeClickListener != null) {
                        opeClickListener
                                .onPayOrderListener(view, position, orderList.getOrderId(), orderList.getOrderGroupUuid(), "1", orderList.getPayOrderId(), orderList.getOrderAssUuid(), orderList.getAssembleCusType());
                    }
                });

                // The remaining-time row appears only for the group-buy list title; see
                // setCountDown.
                setCountDown(orderList, holder.getLl_remain_time(), holder.getTimerView());

                break;
            // Shows contact-service, logistics on the left and the shipment reminder on the right.
            // The download button can also appear, as in the comment below.
            case "4":
                holder.getBottom_layout().setVisibility(View.VISIBLE);
                holder.getBtn_contact_service().setVisibility(View.VISIBLE);
                // An order with an approved invoice and a non-empty attachment URL shows the
                // download button, which setContactService hid.
                if (orderList.isInvoiceAuditFlag()) {
                    if (!TextUtils.isEmpty(orderList.getInvoiceAttachUrl())) {
                        holder.getBtn_download_attachment().setVisibility(View.VISIBLE);
                    }
                }
                holder.getBtn_left().setVisibility(View.VISIBLE);
                holder.getBtn_left().setText("查看物流");
                holder.getBtn_left()
                        .setOnClickListener(
                                view -> {
                                    if (opeClickListener != null) {
                                        // Logistics uses the order id rather than the uuid, with
                                        // type "6", the same as in the "6" branch.
                                        opeClickListener.onLogisticsOrderListener(view, position, orderList.getOrderId(), "6");
                                    }
                                });
                holder.getBtn_right().setVisibility(View.VISIBLE);
                holder.getBtn_right().setText("提醒发货");
                holder.getBtn_center().setVisibility(View.GONE);

                holder.getBtn_right().setOnClickListener(view -> {
                    if (opeClickListener != null) {
                        // The shipment reminder sends the uuid and no type code.
                        opeClickListener.onReminderShipmentListener(view, position, orderList.getUuid());
                    }
                });

                holder.getLl_remain_time().setVisibility(View.GONE);
                break;
            // Logistics on the left and confirm-receipt on the right. Confirm-receipt sends the
            // uuid with type "6".
            case "6": //派送中（已发货）
                holder.getBottom_layout().setVisibility(View.VISIBLE);
                holder.getBtn_contact_service().setVisibility(View.VISIBLE);
                holder.getBtn_left().setVisibility(View.VISIBLE);
                holder.getBtn_center().setVisibility(View.GONE);
                holder.getBtn_left().setText("查看物流");
                holder.getBtn_left()
                        .setOnClickListener(
                                view -> {
                                    if (opeClickListener != null) {
                                        opeClickListener.onLogisticsOrderListener(view, position, orderList.getOrderId(), "6");
                                    }
                                });
                holder.getBtn_right().setVisibility(View.VISIBLE);
                holder.getBtn_right().setText("确认收货");
                holder.getBtn_right().setOnClickListener(view -> {
                    if (opeClickListener != null) {
                        opeClickListener.onReceiveOrderListener(view, position, orderList.getUuid(), "6");
                    }
                });
                holder.getLl_remain_time().setVisibility(View.GONE);
                break;

            // Similar to case "0", but only comment state "1" enables actions. The renewal check
            // here toggles only the centre button and never the bottom bar, so delete stays
            // visible.
            case "7": //已完成
                if ("1".equals(orderList.getCommentState())) {
                    holder.getBottom_layout().setVisibility(View.VISIBLE);
                    holder.getBtn_left().setVisibility(View.VISIBLE);
                    holder.getBtn_left().setText("删除订单");
                    holder.getBtn_left()
                            .setOnClickListener(
                                    view -> {
                                        if (opeClickListener != null) {
                                            opeClickListener.onDeleteOrderListener(view, position, orderList.getUuid(), "7");
                                        }
                                    });
                    if ("1".equals(orderList.getSunState()) || "1".equals(orderList.getAppraiseState())) {
                        holder.getBtn_right().setVisibility(View.GONE);
                    } else {
                        holder.getBtn_right().setVisibility(View.VISIBLE);
                        holder.getBtn_right().setText("评价订单");
                        holder.getBtn_right()
                                .setOnClickListener(
                                        view -> {
                                            if (opeClickListener != null) {
                                                opeClickListener.onEvaluateOrderListener(view, position, orderList, "7");
                                            }
                                        });
                    }
                    // Renewal follows the same customer-type rules as case "0": type "0" shows it,
                    // types "3" and "4" need a non-empty JzOrgOrderId, and other types hide it.
                    if ("8".equals(OrderListDataCenter.getOrderType(OrderListDataCenter.getOrderList(), orderTitle))) {
                        if ("0".equals(UserDataCenter.getCustomerType(mContext))) {
                            holder.getBtn_center().setVisibility(View.VISIBLE);
                            holder.getBtn_center().setText("续租");
                        } else if ("3".equals(UserDataCenter.getCustomerType(mContext)) || "4".equals(UserDataCenter.getCustomerType(mContext))) {
                            if (StringUtils.isEmpty(orderList.getJzOrgOrderId())) {
                                holder.getBtn_center().setVisibility(View.GONE);
                            } else {
                                holder.getBtn_center().setVisibility(View.VISIBLE);
                                holder.getBtn_center().setText("续租");
                            }
                        } else {
                            holder.getBtn_center().setVisibility(View.GONE);
                        }
                    } else {
                        holder.getBtn_center().setVisibility(View.GONE);
                        // In this state the invoice download button can show only when the order
                        // type is not "8", and only with an approved invoice and a non-empty
                        // attachment URL.
                        if (orderList.isInvoiceAuditFlag()) {
                            if (!TextUtils.isEmpty(orderList.getInvoiceAttachUrl())) {
                                holder.getBtn_download_attachment().setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    holder.getBtn_center()
                            .setOnClickListener(
                                    new OnNoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View view) {

                                            if (opeClickListener != null) {
                                                opeClickListener
                                                        .onConOrderListener(view, position, orderList.getUuid());
                                            }
                                        }
                                    });
                } else {
                    holder.getBtn_center().setVisibility(View.GONE);
                    holder.getBottom_layout().setVisibility(View.GONE);
                }
                holder.getLl_remain_time().setVisibility(View.GONE);
                break;
            // Hides the left and centre buttons and shows invite-friends on the right, plus the
            // countdown when the title matches.
            case "15":
                holder.getBottom_layout().setVisibility(View.VISIBLE);
                holder.getBtn_center().setVisibility(View.GONE);
                holder.getBtn_right().setVisibility(View.VISIBLE);
                holder.getBtn_right().setText("邀请好友");
                setCountDown(orderList, holder.getLl_remain_time(), holder.getTimerView());
                holder.getBtn_right().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        if (opeClickListener != null) {
                            // The share callback takes the first detail entry, so the detail list
                            // must be non-empty here or get(0) throws IndexOutOfBoundsException.
                            opeClickListener.onShareListener(orderList.getOrderId(), orderList.getDetailList().get(0));
                        }
                    }
                });
                holder.getBtn_left().setVisibility(View.GONE);
                break;
            // Any state not listed above, including unknown codes, shows a single delete button on
            // the right that sends the uuid with type "12".
            default: //删除订单
                holder.getBottom_layout().setVisibility(View.VISIBLE);
                holder.getBtn_left().setVisibility(View.GONE);
                holder.getBtn_center().setVisibility(View.GONE);
                holder.getBtn_right().setVisibility(View.VISIBLE);
                holder.getBtn_right().setText("删除订单");
                holder.getBtn_right().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        if (opeClickListener != null) {
                            opeClickListener.onDeleteOrderListener(view, position, orderList.getUuid(), "12");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Resets the contact and download buttons to hidden so that a recycled row never keeps them
     * from an earlier order; branches that want them turn them back on. Both listeners are set on
     * every bind and read this order's fields when tapped.
     */
    private void setContactService(OrderGroupViewHolder holder, OrderModel.OrderList orderList) {
        holder.getBtn_contact_service().setVisibility(View.GONE);
        holder.getBtn_download_attachment().setVisibility(View.GONE);
        holder.getBtn_contact_service().setOnClickListener(view -> {
            //商品订单信息
            Information info = ZCSobotUtil.getInformation(mContext, orderList.getAppKey(), orderList.getSortName());
            info.setOrderGoodsInfo(ZCSobotUtil.getOrderCardContentModel1(orderList));
            ZCSobotApi.openZCChat(mContext, info);
        });
        holder.getBtn_download_attachment().setOnClickListener(view -> {
            if (opeClickListener != null) {
                opeClickListener.downloadAttachment(orderList.getInvoiceAttachUrl());
            }

        });
    }

    /**
     * The local orderTitle shadows the field, and the literal is compared with this.orderTitle.
     * For any other title nothing changes here, and the row stays hidden as showOrderButton left
     * it. A matching title shows the row only while secondCount compares as 1 against "0";
     * otherwise the timer is stopped and the row hidden.
     */
    private void setCountDown(OrderModel.OrderList orderList, LinearLayout ll_remain_time, SnapUpCountDownTimerView timerView) {
        String orderTitle = "我的拼团";
        if (orderTitle.equals(this.orderTitle)) {
            ll_remain_time.setVisibility(View.VISIBLE);
            if (BigDecimalUtils.compareTo(orderList.getSecondCount(), "0") == 1) {
                setTime(orderList, timerView);
            } else {
                timerView.stop();
                ll_remain_time.setVisibility(View.GONE);
            }
        }
    }

    // 倒计时
    private void setTime(OrderModel.OrderList goodsModel, SnapUpCountDownTimerView snapUpCountDownTimerView) {
        // Each field is turned into a string by concatenation, so day, hours, min and second must
        // each produce text that Integer.parseInt accepts.
        String day = goodsModel.getDay() + "";
        String hours = goodsModel.getHours() + "";
        String min = goodsModel.getMin() + "";
        String second = goodsModel.getSecond() + "";
        // 有天数时折算进小时
        if ("0".equals(day) || StringUtils.isEmpty(day)) {
            snapUpCountDownTimerView.setTime("3", Integer.parseInt(hours), Integer.parseInt(min), Integer.parseInt(second));
        } else {
            // Days are folded into hours: day 1 and hours 5 give "24" and "5", which
            // BigDecimalUtils.add combines into the hours value s1. s1 must parse as a plain
            // integer.
            String hoursNew = Integer.parseInt(day) * 24 + "";
            String s1 = BigDecimalUtils.add(hoursNew, hours);
            snapUpCountDownTimerView.setTime("3", Integer.parseInt(s1), Integer.parseInt(min), Integer.parseInt(second));
        }
        // Started only after setTime, so the timer runs from the freshly set duration.
        snapUpCountDownTimerView.start();
    }

    public List<OrderModel.OrderList> getOrderModelArrayList() {
        return orderModelArrayList;
    }

    /**
     * Replaces the list reference (null is allowed and gives zero rows) and redraws every row.
     */
    public void setOrderModelArrayList(List<OrderModel.OrderList> orderModelArrayList) {
        this.orderModelArrayList = orderModelArrayList;
        notifyDataSetChanged();
    }

    public OrderItemClickListener getOrderItemClickListener() {
        return orderItemClickListener;
    }

    public void setOrderItemClickListener(OrderItemClickListener orderItemClickListener) {
        this.orderItemClickListener = orderItemClickListener;
    }

    public OnOrderListOpeClickListener getOpeClickListener() {
        return opeClickListener;
    }

    public void setOpeClickListener(OnOrderListOpeClickListener opeClickListener) {
        this.opeClickListener = opeClickListener;
    }

    /**
     * The string type codes passed to these callbacks are the literals chosen in showOrderButton
     * for each state and button.
     */
    public interface OnOrderListOpeClickListener {

        //查看物流
        void onLogisticsOrderListener(View view, int position, String mOrderId, String mType);

        //提醒发货
        void onReminderShipmentListener(View view, int position, String uuid);

        //确认收货
        void onReceiveOrderListener(View view, int position, String uuid, String mType);

        //取消订单
        void onCancelOrderListener(View view, int position, String mUuid, String mType);

        //付款
        void onPayOrderListener(View view, int position, String orderId, String orderGroupUuid, String mType, String payOrderId, String orderAssId, String assembleCusType);

        //续租
        void onConOrderListener(View view, int position, String uuid);

        //删除订单
        void onDeleteOrderListener(View view, int position, String mUuid, String mType);

        //评价订单
        void onEvaluateOrderListener(View view, int position, OrderModel.OrderList orderList, String mType);

        //联系客服
        void onContactServiceListener(View view, int position, String mUuid);

        //下载附件
        void downloadAttachment(String fileUrl);

        //邀请好友
        void onShareListener(String orderId, OrderModel.OrderList.DetailListBean detailListBean);


        // 跳转到确认订单
        void toConfirmOrder(String uuid);
    }

    /**
     * Positions reported here are the adapter positions captured when the row was bound.
     */
    public interface OrderItemClickListener {

        /**
         * The groupPosition parameter is the row index in the order list.
         */
        void orderGroupItemClickListener(View view, int groupPosition);

        /**
         * childPosition is the index inside the holder's detail list or the suit-info list, and
         * groupPosition is the row it belongs to.
         */
        void orderChildItemClickListener(View view, int groupPosition, int childPosition);

        /**
         * The uuid here is the store uuid of the order at that position.
         */
        void onStoreClickListener(View view, int position, String uuid);


        /**
         * Receives the order id and customer uuid exactly as the holder reports them.
         */
        void onAfterSalesListener(String orderId, String customerUuid);
    }
}
