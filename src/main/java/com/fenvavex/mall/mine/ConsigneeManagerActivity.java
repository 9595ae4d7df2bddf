/*
 * Lists the user's delivery addresses and supports adding, editing, deleting and marking a
 * default; in order mode, tapping a row returns that address to the order confirmation screen. The
 * ENTER_TYPE_KEY extra chooses the mode. getConsigneeData is the single refresh path: it runs at
 * start, on pull-to-refresh, on retry, after a successful delete or default change, and when the
 * edit screen returns RESULT_TYPE_OK. Each time it rebuilds the adapter list, moving default
 * addresses to the front unless isDefaultOpe is set. The public constants are the extra keys and
 * codes shared with ConsigneeEditActivity.
 */
package com.fenvavex.mall.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.ConsigneeModel;
import com.fenvavex.dev_business.model.mine.ConsigneeResponse;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.cart.ui.activity.ConfirmOrderActivity1;
import com.fenvavex.mall.mine.adapter.ConsigneeListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ConsigneeManagerActivity extends BaseActivity {
    /**
     * Values sent under ENTER_TYPE_KEY; the edit screen reads the same key with the same default.
     */
    public static final int ENTER_TYPE_FOR_NORMAL = 0;
    public static final int ENTER_TYPE_FOR_ORDER = 1;
    public static final String ENTER_TYPE_KEY = "enter_type";
    public static final int REQUEST_TYPE_EDIT = 1;
    public static final int REQUEST_TYPE_NEW = 2;
    public static final int REQUEST_TYPE_ORDER = 3;
    /**
     * Result code that both screens set on success and that onActivityResult checks before
     * reloading.
     */
    public static final int RESULT_TYPE_OK = 0;
    private TitleBar titleBar;
    private ConsigneeListAdapter adapter;
    private SmartRefreshLayout consignee_ptr;
    private StatusLayout consignee_statuslayout;
    private Button add_address_btn;
    private RecyclerView consignee_rv;
    private boolean IS_ENTER_NORMAL = true;//用来区分是我的页面进入还是确认订单进入
    /**
     * Index of the last tapped row; back in order mode returns this row, and it stays 0 if no row
     * was tapped.
     */
    private int return_index;
    public static final String EDIT_GET_CONSIGNEE = "editConsignee";
    public static final String ORDER_GET_CONSIGNEE = "consignee";

    /**
     * Set by setDefault and consumed by the next getConsigneeData, which clears it on both success
     * and failure.
     */
    private boolean isDefaultOpe = false;//用来处理默认地址，防止获取的时候顺序打乱

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignee);
        // initView must run before the network check below, which uses the status layout it looks
        // up.
        getIntentData();
        initView();

        // Offline start shows the error state and sends no request; the retry listener can load
        // later.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtil.showShort(this, getString(R.string.network_error));
            consignee_statuslayout.setErrorText(getString(R.string.network_error));
            consignee_statuslayout.showError();
            return;
        }
        consignee_statuslayout.showLoading();
        getConsigneeData();
    }

    private void getIntentData() {
        if (getIntent() != null) {
            int types = getIntent().getIntExtra(ENTER_TYPE_KEY, ENTER_TYPE_FOR_NORMAL);
            if (types == ENTER_TYPE_FOR_NORMAL) {
                IS_ENTER_NORMAL = true;
            } else {
                IS_ENTER_NORMAL = false;
            }
        }
    }

    private void getConsigneeData() {
        API.getCustomerAddress(new CommonCallback<ConsigneeResponse>() {
            @Override
            public void onSuccess(ConsigneeResponse response) {
                // Called on every result so the pull spinner stops, even when the load was not
                // started by a pull.
                consignee_ptr.finishRefresh();
                // A null response or an empty list shows the empty state and clears the adapter.
                if (StringUtils.isEmpty(response) || StringUtils.isEmpty(response.getCustomerAddress())) {
                    adapter.setConsigneeModelList(new ArrayList<ConsigneeModel>());
                    adapter.notifyDataSetChanged();
                    consignee_statuslayout.showEmpty();
                } else {
                    consignee_statuslayout.showContent();
                    List<ConsigneeModel> lists = new ArrayList<>();
                    /**
                     * 1、当isDefaultOpe为false,需要将默认地址放在地址集合首位
                     * 2、当isDefaultOpe为true,代表设置默认地址后重新获取数据，isDefault为1的默认地址直接按顺序放入
                     */
                    for (int i = 0; i < response.getCustomerAddress().size(); i++) {
                        ConsigneeModel model = response.getCustomerAddress().get(i);
                        // Trace: server order [A, B(default), C] with isDefaultOpe false inserts B
                        // at index 0, giving [B, A, C]; with isDefaultOpe true the server order is
                        // kept. With several defaults, each is inserted at the front, so later
                        // ones end up first.
                        if (model.getIsDefault().equals("1")) {
                            if (!isDefaultOpe) {
                                int index = 0;
                                lists.add(index, model);
                            } else {
                                lists.add(model);
                            }
                        } else {
                            lists.add(model);
                        }
                    }
                    adapter.setConsigneeModelList(lists);
                    adapter.notifyDataSetChanged();
                }
                // Clears the flag so the default-first ordering applies again on the next plain
                // refresh.
                isDefaultOpe = false;
            }

            @Override
            public void onFailure(String code, String msg) {
                consignee_ptr.finishRefresh();
                consignee_statuslayout.setErrorText(msg + "(" + code + ")");
                consignee_statuslayout.showError();
                isDefaultOpe = false;
            }
        });
    }

    /**
     * 设置默认地址
     */
    private void setDefault(ConsigneeModel model) {
        // Set before the request so the reload from onSuccess keeps the server order; if the
        // request fails, the flag stays set until the next load finishes.
        isDefaultOpe = true;//重新刷新数据 防止 顺序打乱
        showLoading(false);
        // The local model is marked default before the server answers, so on failure the list
        // keeps that local change until the next reload.
        model.setIsDefault("1");
        API.modifyCustomerAddress(model, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                hideLoading();
                getConsigneeData();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                ToastUtil.showShort(ConsigneeManagerActivity.this, msg + "(" + code + ")");
            }
        });
    }

    private void deleteAddress(ConsigneeModel model) {
        showLoading(false);
        // The server deletes by uuid; on success the whole list is reloaded instead of removing
        // the row locally.
        API.deleteCustomerAddress(model.getUuid(), new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                hideLoading();
                ToastUtil.showShort(ConsigneeManagerActivity.this, "删除成功");
                getConsigneeData();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                ToastUtil.showShort(ConsigneeManagerActivity.this, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 初始化View方法
     */
    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        //左边返回
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        consignee_ptr = (SmartRefreshLayout) findViewById(R.id.consignee_ptr);
        consignee_statuslayout = (StatusLayout) findViewById(R.id.consignee_statuslayout);
        add_address_btn = (Button) findViewById(R.id.add_address_btn);
        consignee_rv = (RecyclerView) findViewById(R.id.consignee_rv);
        //添加地址
        add_address_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConsigneeManagerActivity.this, ConsigneeEditActivity.class);
                // Started without ENTER_TYPE_KEY, so the edit screen runs in normal mode and
                // returns no model.
                startActivityForResult(intent, REQUEST_TYPE_NEW);
            }
        });
        //加载错误监听
        consignee_statuslayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConsigneeData();
            }
        });
        //设置刷新监听
        consignee_ptr.setEnableLoadMore(false);
        consignee_ptr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getConsigneeData();
            }
        });
        //初始化适配器
        adapter = new ConsigneeListAdapter(this);
        consignee_rv.setLayoutManager(new LinearLayoutManager(this));
        consignee_rv.setAdapter(adapter);
        adapter.setItemOnClickListener(new ConsigneeListAdapter.AddressItemOnClickListener() {
            @Override
            public void addressItemOnClickListener(View view, int index) {
                return_index = index;
                // Normal mode opens the row in the editor; order mode marks it default and returns
                // it at once.
                if (IS_ENTER_NORMAL) {
                    ConsigneeModel model = adapter.getConsigneeModelList().get(index);
                    Intent intent = new Intent(ConsigneeManagerActivity.this, ConsigneeEditActivity.class);
                    intent.putExtra(EDIT_GET_CONSIGNEE, model);
                    startActivityForResult(intent, REQUEST_TYPE_EDIT);
                } else {
                    // The default change is only started here; the screen finishes without waiting
                    // for its result.
                    setDefault(adapter.getConsigneeModelList().get(index));
                    ConsigneeModel model = adapter.getConsigneeModelList().get(index);
                    Intent intent = new Intent(ConsigneeManagerActivity.this, ConfirmOrderActivity1.class);
                    intent.putExtra(ORDER_GET_CONSIGNEE, model);
                    setResult(RESULT_TYPE_OK, intent);
                    finish();
                }
            }

            @Override
            public void addressEditOnClickListener(View view, int index) {
                ConsigneeModel model = adapter.getConsigneeModelList().get(index);
                Intent intent = new Intent(ConsigneeManagerActivity.this, ConsigneeEditActivity.class);
                intent.putExtra(EDIT_GET_CONSIGNEE, model);
                startActivityForResult(intent, REQUEST_TYPE_EDIT);
            }

            @Override
            public void addressDelOnClickListener(View view, int index) {
                deleteAddress(adapter.getConsigneeModelList().get(index));
            }

            @Override
            public void addressSelectedOnClickListener(View view, int index) {
                setDefault(adapter.getConsigneeModelList().get(index));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both editor request codes reload on RESULT_TYPE_OK; any other result is ignored.
        if (requestCode == REQUEST_TYPE_EDIT) {
            if (resultCode == RESULT_TYPE_OK) {
                getConsigneeData();
            }
        } else if (requestCode == REQUEST_TYPE_NEW) {
            if (resultCode == RESULT_TYPE_OK) {
                getConsigneeData();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In order mode, back returns the row at return_index, if that row exists, with
        // RESULT_TYPE_OK instead of simply closing.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (!IS_ENTER_NORMAL) {
                List<ConsigneeModel> models = adapter.getConsigneeModelList();
                // Guards against a cleared list or a row that no longer exists after a reload
                // shrank it.
                if (models == null || return_index >= models.size()) {
                    finish();
                    return true;
                }
                ConsigneeModel model = models.get(return_index);
                Intent intent = new Intent(ConsigneeManagerActivity.this, ConfirmOrderActivity1.class);
                intent.putExtra(ORDER_GET_CONSIGNEE, model);
                setResult(RESULT_TYPE_OK, intent);
                finish();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
