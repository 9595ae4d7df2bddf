/*
 * Collects the details for placing an order on a customer's behalf against an existing order
 * detail. The order detail is identified by the "orderDetailUuid" intent extra and the quantity is
 * capped by the "buyNum" extra. The region, date and time rows open pickers whose callbacks fill
 * the labels and, for region and time, the fields later sent to the server. Tapping save runs the
 * checks in onClick in a fixed order, and only when all of them pass does it call dkOrder, which
 * shows a loading dialog until API.dkOrder answers. A success closes the screen; a failure keeps
 * it open and shows the server message.
 */
package com.fenvavex.mall.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.utils.picker.city.CityPickerNew4;
import com.fenvavex.mall.utils.picker.reasons.ReasonPicker;
import com.fenvavex.mall.utils.picker.time.TimePicker;

import java.util.ArrayList;
import java.util.List;

public class ValetOrdersActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the launching intent in initView and passed unchanged as the first argument of
     * API.dkOrder.
     */
    private String orderDetailUuid;
    private TitleBar titleBar;
    private TextView valet_num_ed;
    private EditText valet_link_ed;
    private EditText valet_linktel_ed;
    private TextView valet_address_tv;
    private TextView valet_service_data_tv;
    private TextView valet_service_time_tv;
    private EditText valet_details_address_ed;
    private TextView valet_save_tv;

    /**
     * region, province, street and city_Code are set only by the region picker callback, so they
     * stay null until a region is picked; the save checks require that through the non-empty
     * address label.
     */
    private String region;
    private String province;
    private String street;
    private String city_Code;
    /**
     * Holds "AM" or "PM", set by the time-slot picker together with the visible label; this code,
     * not the label text, is sent to the server.
     */
    private String serviceTime;
    /**
     * Maximum quantity as a string from the intent; it is parsed on each save to bound the entered
     * quantity.
     */
    private String buyNum;
    private RelativeLayout valet_address_rel;
    private RelativeLayout valet_service_data_rel;
    private RelativeLayout valet_service_time_rel;

    /**
     * Created once in onCreate and reused; dkOrder shows it and both callback branches dismiss it.
     */
    private CircleLoadingDialog circleLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valet_orders);

        circleLoadingDialog = new CircleLoadingDialog(this);

        initView();
    }

    private void initView() {
        valet_num_ed = (TextView) findViewById(R.id.valet_num_ed);
        valet_link_ed = (EditText) findViewById(R.id.valet_link_ed);
        valet_linktel_ed = (EditText) findViewById(R.id.valet_linktel_ed);
        valet_address_tv = (TextView) findViewById(R.id.valet_address_tv);
        valet_service_data_tv = (TextView) findViewById(R.id.valet_service_data_tv);
        valet_service_time_tv = (TextView) findViewById(R.id.valet_service_time_tv);
        valet_details_address_ed = (EditText) findViewById(R.id.valet_details_address_ed);
        valet_save_tv = (TextView) findViewById(R.id.valet_save_tv);
        valet_address_rel = (RelativeLayout) findViewById(R.id.valet_address_rel);
        valet_service_data_rel = (RelativeLayout) findViewById(R.id.valet_service_data_rel);
        valet_service_time_rel = (RelativeLayout) findViewById(R.id.valet_service_time_rel);

        titleBar = findViewById(R.id.titleBar);
        //返回点击事件
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });

        //添加监听事件
        valet_save_tv.setOnClickListener(this);
        valet_address_rel.setOnClickListener(this);
        valet_service_data_rel.setOnClickListener(this);
        valet_service_time_rel.setOnClickListener(this);

        orderDetailUuid = getIntent().getStringExtra("orderDetailUuid");
        buyNum = getIntent().getStringExtra("buyNum");
    }

    @Override
    public void onClick(View v) {
        // Each row registered in initView is dispatched here by view id; an id not listed falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.valet_address_rel:
                //点击弹出所在地区
                CityPickerNew4.showPickerView(this, 4, new CityPickerNew4.OnCityPickerListener() {
                    @Override
                    public void onSuccess(String district, String province, String city_Code, String region, String street, String pro_id, String cty_id, String rgn_id, String str_id) {
                        ValetOrdersActivity.this.province = province;
                        ValetOrdersActivity.this.city_Code = city_Code;
                        ValetOrdersActivity.this.region = region;
                        ValetOrdersActivity.this.street = street;

                        valet_address_tv.setText(district);
                    }
                });
                break;
            case R.id.valet_save_tv:
                // The empty check comes first, so parseInt is never reached with an empty string.
                // The quantity must then be between 1 and buyNum inclusive: with buyNum "3",
                // entries 0 and 4 are rejected and 3 passes.
                if (StringUtils.isEmpty(valet_num_ed.getText().toString().trim())
                        || Integer.parseInt(valet_num_ed.getText().toString().trim()) == 0
                        || Integer.parseInt(valet_num_ed.getText().toString().trim()) > Integer.parseInt(buyNum)) {

                    ToastUtil.showShort(this, "请输入正确的数量,最多" + buyNum + "件");
                } else if (StringUtils.isEmpty(valet_link_ed.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请输入联系人");
                } else if (valet_linktel_ed.getText().toString().trim().length() != 11) {
                    ToastUtil.showShort(this, "请输入正确的联系电话");
                } else if (StringUtils.isEmpty(valet_address_tv.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请选择所在地区");
                } else if (valet_details_address_ed.getText().toString().trim().length() < 5) {
                    ToastUtil.showShort(this, "请输入不少于5个字的详细地址");
                } else if (StringUtils.isEmpty(valet_service_data_tv.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请选择服务日期");
                } else if (StringUtils.isEmpty(valet_service_time_tv.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请选择服务时间");
                } else {
                    //代客下单
                    dkOrder();
                }
                break;
            case R.id.valet_service_data_rel:
                //点击选择服务日期
                TimePicker.getInstance().showTimeOfServe(this, false, new TimePicker.OnTimePickerListener() {
                    @Override
                    public void onSuccess(String date) {
                        valet_service_data_tv.setText(date);
                    }
                });
                break;

            case R.id.valet_service_time_rel:
                //选择上午或下午
                final List<String> stringList = new ArrayList<String>();
                stringList.add("上午");
                stringList.add("下午");

                ReasonPicker reasonPicker = ReasonPicker.getInstance();
                OptionsPickerView reasonPickerView = reasonPicker.showReasonPicker(this, "服务时间", new ReasonPicker.OnReasonPickerListener() {
                    @Override
                    public void onSuccess(int opt1, int opt2, int opt3, View v) {
                        valet_service_time_tv.setText(stringList.get(opt1));

                        if ("上午".equals(stringList.get(opt1))) {
                            serviceTime = "AM";
                        } else {
                            serviceTime = "PM";
                        }
                    }
                });

                // The options are set after the listener is registered and before show, so the
                // picker opens with exactly these two entries.
                reasonPickerView.setPicker(stringList);
                reasonPickerView.show();

                break;
        }
    }

    //代客下单
    private void dkOrder() {
        // The quantity is parsed again here; it has already passed the range check in onClick,
        // which runs just before this call in the same tap.
        circleLoadingDialog.show();
        API.dkOrder(orderDetailUuid, Integer.parseInt(valet_num_ed.getText().toString().trim()), valet_link_ed.getText().toString().trim(),
                valet_linktel_ed.getText().toString().trim(), province, city_Code, region, street, valet_details_address_ed.getText().toString().trim(),
                valet_service_data_tv.getText().toString().trim(), serviceTime,
                new CommonCallback<MKBaseResponse>() {
                    @Override
                    public void onSuccess(MKBaseResponse data) {
                        circleLoadingDialog.dismiss();
                        ToastUtil.showShort(ValetOrdersActivity.this, "代客下单成功");
                        // Closing on success returns to the previous screen without passing back a
                        // result.
                        ValetOrdersActivity.this.finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        circleLoadingDialog.dismiss();
                        // The dialog is dismissed but the screen stays open so the user can
                        // correct and resubmit; the toast shows the text followed by the code in
                        // parentheses, for example "error(500)".
                        ToastUtil.showShort(ValetOrdersActivity.this, errorMsg + "(" + code + ")");
                    }
                });
    }
}
