/*
 * Lets the user create a new delivery address, or edit or delete an existing one, and reports the
 * outcome to the calling screen through setResult. getIntentData picks the mode: a serialized
 * ConsigneeModel extra means edit mode and prefills the form, and no extra means add mode with the
 * delete control hidden. The region ids and names live in fields set either by that prefill or by
 * the city picker callback. The title bar's right button runs verifyInput, copies the form and
 * those fields into the model, and sends an add or modify request. On success the activity
 * finishes with RESULT_TYPE_OK; in add mode entered from order confirmation, the new model with
 * its server uuid goes back in the result intent.
 */
package com.fenvavex.mall.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.ConsigneeModel;
import com.fenvavex.dev_business.model.mine.NewConsigneeResponse;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_common.utils.VerifyUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.cart.ui.activity.ConfirmOrderActivity1;
import com.fenvavex.mall.utils.picker.city.CityPickerNew4;

public class ConsigneeEditActivity extends BaseActivity {
    private TitleBar titleBar;
    /**
     * 0 -默认  1- 确认订单进入
     */
    private int consigneeType = 0;
    /**
     * Stays true until getIntentData finds a model; it decides whether resetConsigneeModel builds
     * a new model and whether it sends an add or a modify request.
     */
    private boolean IS_ADD = true;

    private ImageView toggle_img;
    private TextView delete_address;
    private View delete_address_line;
    private EditText consigneePeople;
    private EditText consigneePhone;
    private EditText addressDetail;

    private TextView address_manage_province_text;
    /**
     * Default-address flag, kept in step with the toggle icon; it is only sent to the server on
     * save, as "1" or "0".
     */
    private boolean toggle_img_type;

    /**
     * Filled either from the edited model or from the city picker; verifyInput requires province,
     * city and area ids but lets the street id be empty.
     */
    private String mProvinceId, mCityId, mAreaId, mStreetsId;
    private String mProvinceName, mCityName, mAreaName, mStreetsName;
    private ConsigneeModel consigneeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_consignee);
        // initView must run before getIntentData, because showEditLayout writes into views that
        // are only looked up in initView; reversing the calls would leave those fields null.
        initView();
        getIntentData();
    }

    private void initView() {
        titleBar = findViewById(R.id.title_address_edit);
        toggle_img = findViewById(R.id.toggle_img);
        delete_address = findViewById(R.id.delete_address);
        delete_address_line = findViewById(R.id.delete_address_line);
        consigneePeople = (EditText) findViewById(R.id.address_manage_people_text);
        // Each of the three inputs hides its cursor until its first tap; after that the cursor
        // stays visible.
        consigneePeople.setCursorVisible(false);
        consigneePeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consigneePeople.setCursorVisible(true);
            }
        });
        consigneePhone = (EditText) findViewById(R.id.address_manage_phone_text);
        consigneePhone.setCursorVisible(false);
        consigneePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consigneePhone.setCursorVisible(true);
            }
        });
        addressDetail = (EditText) findViewById(R.id.address_manage_address);
        addressDetail.setCursorVisible(false);
        addressDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDetail.setCursorVisible(true);
            }
        });
        delete_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAddress();
            }
        });
        address_manage_province_text = (TextView) findViewById(R.id.address_manage_province_text);
        address_manage_province_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback overwrites all eight id and name fields together and shows only the
                // joined label; the saved model is built from these fields, not from the label
                // text.
                CityPickerNew4.showPickerView(ConsigneeEditActivity.this, 4, new CityPickerNew4.OnCityPickerListener() {
                    @Override
                    public void onSuccess(String selectCities, String mProvinceId1, String mCityId1,
                                          String mAreaId1, String mStreetsId1, String mProvinceName1,
                                          String mCityName1, String mAreaName1, String mStreetsName1) {
                        mProvinceId = mProvinceId1;
                        mCityId = mCityId1;
                        mAreaId = mAreaId1;
                        mStreetsId = mStreetsId1;
                        mProvinceName = mProvinceName1;
                        mCityName = mCityName1;
                        mAreaName = mAreaName1;
                        mStreetsName = mStreetsName1;
                        address_manage_province_text.setText(selectCities);
                    }
                });
            }
        });
        //保存修改
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                resetConsigneeModel();
            }
        });
        //回退
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        toggle_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and the icon flip together, so the icon always shows what will be
                // saved.
                if (toggle_img_type) {
                    toggle_img_type = false;
                    toggle_img.setImageResource(R.mipmap.icon_off);
                } else {
                    toggle_img_type = true;
                    toggle_img.setImageResource(R.mipmap.icon_on);
                }
            }
        });
    }

    private void getIntentData() {
        if (getIntent() != null) {
            // With no such extra this is null, which selects add mode; the entry type falls back
            // to ENTER_TYPE_FOR_NORMAL when its extra is absent.
            consigneeModel = (ConsigneeModel) getIntent().getSerializableExtra(ConsigneeManagerActivity.EDIT_GET_CONSIGNEE);
            consigneeType = getIntent().getIntExtra(ConsigneeManagerActivity.ENTER_TYPE_KEY, ConsigneeManagerActivity.ENTER_TYPE_FOR_NORMAL);
            if (consigneeModel != null) {
                IS_ADD = false;
                showEditLayout(consigneeModel);
            } else {
                IS_ADD = true;
                showAddLayout();
            }
        }
    }

    /**
     * 保存修改
     */
    private void resetConsigneeModel() {
        // verifyInput has already shown a toast for the first failing field, so returning here
        // changes nothing.
        if (!verifyInput()) {
            return;
        }
        if (IS_ADD) {
            // Edit mode mutates the model received from the intent instead, so its uuid and any
            // fields not set below are sent back unchanged with the modify request.
            consigneeModel = new ConsigneeModel();
        }
        consigneeModel.setConsignee(consigneePeople.getText().toString());//收货人
        consigneeModel.setMobile(consigneePhone.getText().toString());//电话

        consigneeModel.setProvinceName(mProvinceName);//省份Name
        consigneeModel.setProvince(mProvinceId);//省份ID
        consigneeModel.setCityName(mCityName);//城市Name
        consigneeModel.setCity(mCityId);//城市ID
        consigneeModel.setRegion(mAreaId);//地区ID
        consigneeModel.setRegionName(mAreaName);//地区Name
        consigneeModel.setStreet(mStreetsId);//街道ID
        consigneeModel.setStreetName(mStreetsName);//街道Name
        // Display string made by plain concatenation, e.g. province "A", city "B", region "C",
        // street "D" gives "ABCD"; showEditLayout later puts this string back into the region
        // label.
        consigneeModel.setArea(consigneeModel.getProvinceName() + consigneeModel.getCityName() + consigneeModel.getRegionName() + consigneeModel.getStreetName());//显示地址

        // Same "1"/"0" encoding that showEditLayout and the list screen compare against.
        consigneeModel.setIsDefault(toggle_img_type ? "1" : "0");//默认地址

        consigneeModel.setAddress(addressDetail.getText().toString());//详细地址
        if (IS_ADD) {
            addAddress();
        } else {
            editAddress();
        }
    }

    /**
     * 网络请求修修改地址数据
     */
    private void editAddress() {
        showLoading(false);

        API.modifyCustomerAddress(consigneeModel, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                hideLoading();
                ToastUtil.showShort(ConsigneeEditActivity.this, "修改成功");
                Intent intent = new Intent(ConsigneeEditActivity.this, ConsigneeManagerActivity.class);
                // The intent only carries the result; the list screen reloads whenever it receives
                // RESULT_TYPE_OK for an edit.
                setResult(ConsigneeManagerActivity.RESULT_TYPE_OK, intent);
                ConsigneeEditActivity.this.finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                ToastUtil.showShort(ConsigneeEditActivity.this, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 添加地址 进行网络请求
     */
    protected void addAddress() {
        // Save is disabled while the add request is in flight so that a second tap cannot post a
        // duplicate address; only failure re-enables it, because success finishes the screen.
        titleBar.getDefaultRight().setEnabled(false);
        showLoading(false);
        API.addCustomerAddress(consigneeModel, new CommonCallback<NewConsigneeResponse>() {
            @Override
            public void onSuccess(NewConsigneeResponse response) {
                hideLoading();
                ToastUtil.showShort(ConsigneeEditActivity.this, "保存成功");
                // Stores the id returned by the server, so a model handed to the order screen
                // carries its new uuid.
                consigneeModel.setUuid(response.getCustomerAddress());
                // Only the order flow gets the model back under ORDER_GET_CONSIGNEE; the normal
                // flow returns an empty result and the list screen reloads from the server.
                if (consigneeType == ConsigneeManagerActivity.ENTER_TYPE_FOR_ORDER) {
                    Intent intent = new Intent(ConsigneeEditActivity.this, ConfirmOrderActivity1.class);
                    intent.putExtra(ConsigneeManagerActivity.ORDER_GET_CONSIGNEE, consigneeModel);
                    ConsigneeEditActivity.this.setResult(ConsigneeManagerActivity.RESULT_TYPE_OK, intent);
                } else {
                    Intent intent = new Intent(ConsigneeEditActivity.this, ConsigneeManagerActivity.class);
                    ConsigneeEditActivity.this.setResult(ConsigneeManagerActivity.RESULT_TYPE_OK, intent);
                }
                ConsigneeEditActivity.this.finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                titleBar.getDefaultRight().setEnabled(true);
                ToastUtil.showShort(ConsigneeEditActivity.this, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 删除方法 进行网络请求
     */
    private void deleteAddress() {
        // There is no model in add mode; the delete control is hidden there as well.
        if (consigneeModel == null) {
            return;
        }
        showLoading(false);
        // The server deletes by the model's uuid alone.
        API.deleteCustomerAddress(consigneeModel.getUuid(), new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                hideLoading();
                ToastUtil.showShort(ConsigneeEditActivity.this, "删除成功");
                Intent intent = new Intent(ConsigneeEditActivity.this, ConsigneeManagerActivity.class);
                setResult(ConsigneeManagerActivity.RESULT_TYPE_OK, intent);
                ConsigneeEditActivity.this.finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                ToastUtil.showShort(ConsigneeEditActivity.this, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 进行必要验证
     */
    private Boolean verifyInput() {
        // Checks run in this order, and the first failure shows its own toast and stops: name,
        // phone present, phone format via VerifyUtils.isMobile, region ids, then detail address.
        if (TextUtils.isEmpty(consigneePeople.getText().toString())) {
            ToastUtil.showShort(this, "请输入收货人");
            return false;
        }
        if (TextUtils.isEmpty(consigneePhone.getText().toString())) {
            ToastUtil.showShort(this, "请输入联系电话");
            return false;
        }
        if (!VerifyUtils.isMobile(consigneePhone.getText().toString())) {
            ToastUtil.showShort(this, "请输入正确的联系方式");
            return false;
        }
        if (TextUtils.isEmpty(mProvinceId)) {
            ToastUtil.showShort(this, "请选择所在地区");
            return false;
        }
        if (TextUtils.isEmpty(mCityId)) {
            ToastUtil.showShort(this, "请选择所在地区");
            return false;
        }
        if (TextUtils.isEmpty(mAreaId)) {
            ToastUtil.showShort(this, "请选择所在地区");
            return false;
        }
        // Any single character passes, whitespace included.
        if (addressDetail.getText().toString().length() < 1) {
            ToastUtil.showShort(this, "请输入正确的详细地址");
            return false;
        }
        return true;
    }

    /**
     * 该页面 是添加页面进入
     */
    private void showAddLayout() {
        // Add mode hides both the delete control and its divider line.
        delete_address.setVisibility(View.GONE);
        delete_address_line.setVisibility(View.GONE);
    }

    /**
     * 该页面 是编辑页面进入
     *
     * @param model
     */
    private void showEditLayout(ConsigneeModel model) {
        if (model == null) {
            return;
        }
        delete_address.setVisibility(View.VISIBLE);
        delete_address_line.setVisibility(View.VISIBLE);
        consigneePeople.setText(model.getConsignee());
        consigneePhone.setText(model.getMobile());
        // The label shows the stored area string rather than rebuilding it from the region names.
        address_manage_province_text.setText(model.getArea());

        // Copying the ids and names into fields lets a save that leaves the region unchanged
        // resend the same region and pass verifyInput without reopening the picker.
        mProvinceId = model.getProvince();
        mCityId = model.getCity();
        mAreaId = model.getRegion();
        mStreetsId = model.getStreet();

        mProvinceName = model.getProvinceName();
        mCityName = model.getCityName();
        mAreaName = model.getRegionName();
        mStreetsName = model.getStreetName();

        addressDetail.setText(model.getAddress());

        // Only the exact string "1" counts as default; any other value turns the toggle off.
        if (model.getIsDefault().equals("1")) {
            toggle_img.setImageResource(R.mipmap.icon_on);
            toggle_img_type = true;
        } else {
            toggle_img.setImageResource(R.mipmap.icon_off);
            toggle_img_type = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
