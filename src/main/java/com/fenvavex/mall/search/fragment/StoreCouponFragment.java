/*
 * Shows a list of coupons in a bottom dialog where the user can claim a coupon, open the products
 * it applies to, or share it as a QR code, and, depending on the mode string passed in, pick one
 * and report it back. The constructor stores the list and mode, createView inflates the layout,
 * and initView sets up the adapter and every listener. Claiming goes through one of two API calls,
 * and their callbacks mark the item as claimed in the fragment's list and refresh the adapter. The
 * chosen coupon is passed out through OnStoreCouponFinshListener when the bottom button is
 * pressed.
 */
package com.fenvavex.mall.search.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.cart.CouponDetailsModel;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseBottomDialogFragment;
import com.fenvavex.mall.search.adapter.StoreCouponAdapter;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;
import com.king.zxing.util.CodeUtils;
import com.socks.library.KLog;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.List;

/**
 * Each instance builds one adapter from the list given to the constructor; nothing is fetched from
 * the network to fill it, so the dialog shows exactly what the caller passed in.
 */
public class StoreCouponFragment extends BaseBottomDialogFragment {

    private StatusLayout statusLayout;
    private Button dialog_promotion_btn;
    private TitleBar promotion_titlebar;
    private RecyclerView dialog_promotion_rv;
    private StoreCouponAdapter adapter;

    /**
     * The claim callbacks mark items in this list using the position the adapter reported for the
     * tap.
     */
    private List<CouponDetailsModel> couponDetailsModels;
    /**
     * Mode string: "1" shows a button that only closes the dialog, "2" shows a confirm button that
     * reports the checked coupon, and any other value, null included, hides the button; the
     * adapter also receives it.
     */
    private String type;
    public OnStoreCouponFinshListener onStoreCouponFinshListener;
    /**
     * Index of the coupon last reported as chosen, or -1 when there is none; it is reset to -1
     * when the dialog is closed from the title bar or confirmed with nothing checked.
     */
    private int curPos = -1;
    private String curCouponsUuid;
    /**
     * Loading spinner for the claim in progress; a new one is created on each claim tap and
     * dismissed by whichever API callback runs.
     */
    private CircleLoadingDialog dialog;

    /**
     * Keeps the caller's list as it is; a null or empty list is shown as the empty state by
     * initView.
     */
    public StoreCouponFragment(List<CouponDetailsModel> couponDetailsModels, String type){
        this.couponDetailsModels = couponDetailsModels;
        this.type = type;
    }

    /**
     * Leaves the list and mode null, so the view shows the empty state and hides the button.
     */
    public StoreCouponFragment(){

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_dialog_promotion,container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        statusLayout = view.findViewById(R.id.dialog_promotion_statuslayout);
        promotion_titlebar = view.findViewById(R.id.dialog_promotion_titlebar);
        promotion_titlebar.showLeft();
        promotion_titlebar.setTitle("优惠券");
        dialog_promotion_btn = view.findViewById(R.id.dialog_promotion_btn);
        dialog_promotion_rv = view.findViewById(R.id.dialog_promotion_rv);
        // The loading state is replaced a few lines below by content or empty, because the data is
        // already in hand.
        statusLayout.showLoading();
        statusLayout.isShowRetryText(false);
        if ("1".equals(type)) {
            dialog_promotion_btn.setText("关闭");
            dialog_promotion_btn.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            dialog_promotion_btn.setText("确定");
            dialog_promotion_btn.setVisibility(View.VISIBLE);
        } else {
            dialog_promotion_btn.setVisibility(View.GONE);
        }

        adapter = new StoreCouponAdapter(getContext(), type);
        dialog_promotion_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        dialog_promotion_rv.setAdapter(adapter);
        adapter.setCouponDetailsModels(couponDetailsModels);
        adapter.notifyDataSetChanged();
        // A null or zero-size list shows the empty state, although the adapter has still been
        // given that list.
        if (couponDetailsModels != null && couponDetailsModels.size() !=0) {
            statusLayout.showContent();
        } else {
            statusLayout.showEmpty();
        }
        promotion_titlebar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                // Closing from the title bar counts as choosing nothing.
                curPos = -1;
                getDialog().dismiss();
            }
        });

        dialog_promotion_btn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // In mode "1" nothing is reported and the click only closes the dialog; in mode
                // "2" the checked coupon is looked up first.
                if (!"1".equals(type) && onStoreCouponFinshListener != null) {
                    String money = "";
                    String uuid = "";
                    // The scan runs over the whole list without breaking, so if several items are
                    // checked the last one wins; after any tap the single-select listener below
                    // leaves at most one item checked.
                    for (int i = 0; i < adapter.getCouponDetailsModels().size(); i++) {
                        if (adapter.getCouponDetailsModels().get(i).isCheck()) {
                            money = adapter.getCouponDetailsModels().get(i).getMoney();
                            uuid = adapter.getCouponDetailsModels().get(i).getUuid();
                            curPos = i;
                        }
                    }
                    // An empty money value, as when nothing is checked, reports nothing and resets
                    // curPos. For example, a third coupon checked with money "10" is reported as
                    // (type, "10", its uuid, 2).
                    if (!StringUtils.isEmpty(money)) {
                        onStoreCouponFinshListener.onStoreCouponFinshListener(type, money, uuid, curPos);
                    } else {
                        curPos = -1;
                        getDialog().dismiss();
                    }
                }
                // This line runs on every path, so the dialog always closes after the button is
                // handled.
                getDialog().dismiss();
            }
        });

        adapter.setOnCouponReceiveListener(new StoreCouponAdapter.OnCouponReceiveListener() {
            @Override
            public void onCouponReceiveListener(int position, List<CouponDetailsModel> couponDetailsModels) {
                // An isGet of "1" marks a coupon that was already claimed, since the claim
                // callbacks set it. The tap then opens the product list filtered by this coupon
                // instead of claiming it again.
                if ("1".equals(couponDetailsModels.get(position).getIsGet())) {
                    KLog.i("优惠券去使用");
                    Intent intent = new Intent(getDialog().getContext(), ProductListActivity_v2.class);
                    intent.putExtra("coupon_product", true);
                    intent.putExtra("coupon_uuid", couponDetailsModels.get(position).getUuid());
                    intent.putExtra("coupon_type", couponDetailsModels.get(position).getCouponType());
                    intent.putExtra("coupon_category", couponDetailsModels.get(position).getCouponCategory());
                    startActivity(intent);
                } else {
                    // The spinner is shown before the request and stays up until receiveCoupon or
                    // addPlatCoupon gets a response.
                    dialog = new CircleLoadingDialog(getDialog().getContext());
                    dialog.show();
                    // Coupons in category "1" are claimed through addPlatCoupon, which also needs
                    // the coupon type; every other category goes through receiveCoupon with the
                    // uuid alone.
                    if ("1".equals(couponDetailsModels.get(position).getCouponCategory())) {
                        addPlatCoupon(couponDetailsModels.get(position).getCouponType(), couponDetailsModels.get(position).getUuid(), position);
                    } else {
                        receiveCoupon(couponDetailsModels.get(position).getUuid(), position);
                    }
                }

            }

            @Override
            public void onCouponShareListener(int position, List<CouponDetailsModel> couponDetailsModels) {
                // Sharing needs only the coupon's uuid, which is embedded in the QR code.
                showShareCouponQRDialog(couponDetailsModels.get(position).getUuid());
            }
        });

        adapter.setOnCheckImgClickListener(new StoreCouponAdapter.OnCheckImgClickListener() {
            @Override
            public void onCheckImgClickListener(int position,List<CouponDetailsModel> couponDetailsModels) {
                // Single-select: checking one position unchecks every other item, and the list is
                // then handed back so the adapter redraws.
                for (int i = 0; i < couponDetailsModels.size(); i++) {
                    if (position == i) {
                        couponDetailsModels.get(i).setCheck(true);
                    } else {
                        couponDetailsModels.get(i).setCheck(false);
                    }
                }
                adapter.setCouponDetailsModels(couponDetailsModels);
            }
        });

    }

    /**
     * Opens a full-screen dialog whose image shows a QR code for a web address carrying the coupon
     * uuid and a store-coupon flag; the back icon is the only view set up to close it.
     */
    private void showShareCouponQRDialog(String uuid) {
        new TDialog.Builder(getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_share_coupon_qr)
                .setScreenWidthAspect(getActivity(), 1.0f)
                .setScreenHeightAspect(getActivity(), 1.0f)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.iv_back_dialog_share_coupon)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ImageView iv_qr_dialog_share_coupon = viewHolder.getView(R.id.dialog_share_coupon_iv);
                        // The QR code's side is 200dp converted to pixels for the current screen,
                        // so it keeps the same physical size across screen densities.
                        Bitmap bitmap = CodeUtils.createQRCode("https://m.shop.example/app/cw/getCoupon?uuid=" + uuid + "&isStoreCoupon=true", AppUtils.dpToPx(200.0, getActivity()));
                        iv_qr_dialog_share_coupon.setImageBitmap(bitmap);
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_back_dialog_share_coupon:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Claims a coupon by uuid; pos is the adapter position from the tap, used to mark that item as
     * claimed once the server reports success.
     */
    private void receiveCoupon(String couponsUuid,int pos) {
        API.receiveCoupon(couponsUuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse data) {
                dialog.dismiss();
                ToastUtil.showShort(getContext(), "领券成功!");
                // Setting isGet to "1" makes the item's next tap open the product list instead of
                // claiming.
                couponDetailsModels.get(pos).setIsGet("1");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
                dialog.dismiss();
                // The toast shows the server message followed by its code in brackets; for
                // example, message "sold out" with code "E1" gives "sold out(E1)".
                ToastUtil.showShort(getContext(), msg + "(" + code + ")");
            }
        });
    }

    /**
     * Same flow as receiveCoupon, but for category "1" coupons, and it sends the coupon type along
     * with the uuid; success and failure are handled the same way.
     */
    private void addPlatCoupon(String couponType,String uuid,int pos) {
        API.addPlatCoupon(couponType, uuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse data) {
                dialog.dismiss();
                ToastUtil.showShort(getContext(), "领券成功!");
                couponDetailsModels.get(pos).setIsGet("1");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
                dialog.dismiss();
                ToastUtil.showShort(getContext(), msg + "(" + code + ")");
            }
        });
    }

    /**
     * Receives the mode, the chosen coupon's money and uuid, and its list position; it is called
     * only when the mode is not "1" and a checked coupon has a non-empty money value.
     */
    public interface OnStoreCouponFinshListener{
        void onStoreCouponFinshListener(String type, String money, String uuid, int pos);
    }

    public void setOnStoreCouponFinshListener(OnStoreCouponFinshListener onStoreCouponFinshListener) {
        this.onStoreCouponFinshListener = onStoreCouponFinshListener;
    }
}
