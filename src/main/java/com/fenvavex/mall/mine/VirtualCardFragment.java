/*
 * Shows a paged, pull-to-refresh list of virtual cards for one state, with a card-number search
 * box and a button that opens the add screen. Every load goes through getListData, which calls
 * API.getVirtualCardList with state, cardNo and the page numbers held by mPageUtil. A reply that
 * has cards is stored in respones, and its total page count is handed to mPageUtil. The listener
 * registered on mPageUtil reads respones and either replaces dataList on a pull or appends to it
 * on a load-more, then passes the list to the adapter. Search, clearing the box, onStart and
 * refreFragment all reload by calling smartRefreshLayout.autoRefresh, so the page reset always
 * happens in the refresh listener.
 */
package com.fenvavex.mall.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.VirtualCardResponse;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.SoftInputUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.mine.adapter.VirtualCardAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VirtualCardFragment extends BaseFragment {

    private View mView;
    private StatusLayout mStatusLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView orderRecyclerView;

    private PageUtil mPageUtil;
    /**
     * List shared with the adapter; a pull points this field at the reply's list, so it may hold a
     * new object after each refresh.
     */
    private List<VirtualCardResponse.VirtualCardsBean> dataList = new ArrayList<>();
    private VirtualCardAdapter mAdapter;
    /**
     * Filter sent with every list request; set by getInstance and read back from the arguments in
     * onCreateView.
     */
    private String state;
    /**
     * Last reply that held at least one card; the page listener reads its cards, so an empty reply
     * leaves the earlier one here.
     */
    private VirtualCardResponse respones;
    private EditText et_search;
    /**
     * Card number filter; an empty string requests the list without a card number, and it changes
     * only through the search box handlers.
     */
    private String cardNo= "";
    private ImageView iv_search;


    /**
     * State goes both into the field and into the arguments bundle: the field is lost when the
     * system recreates the fragment, while the arguments are restored and onCreateView reads them
     * back.
     */
    public static VirtualCardFragment getInstance(String state) {
        VirtualCardFragment virtualCardFragment = new VirtualCardFragment();
        virtualCardFragment.state = state;
        Bundle args = new Bundle();
        args.putString("state", state);
        virtualCardFragment.setArguments(args);
        return virtualCardFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            state = getArguments().getString("state");
        }
        mView = inflater.inflate(R.layout.fragment_virtual_card, container, false);
        // Views are looked up first, because initData and initListener both use the views that
        // initView finds.
        initView();
        initData();
        initListener();
        return mView;
    }



    private void initView() {
        mStatusLayout = mView.findViewById(R.id.fragment_virtual_card_statuslayout);
        smartRefreshLayout = mView.findViewById(R.id.fragment_virtual_card_ptr);
        orderRecyclerView = mView.findViewById(R.id.fragment_virtual_card_rv);
        et_search = mView.findViewById(R.id.et_fragment_virtual_card_search);
        iv_search = mView.findViewById(R.id.iv_fragment_virtual_card_search);
        //虚拟卡充值点击事件
        mView.findViewById(R.id.tv_virtual_card_bt).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                VirtualCardAddActivity.startActionActivit(mActivity);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Retry keeps the current page number and shows the loading view while the request runs.
        mStatusLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStatusLayout.showLoading();
                getListData();
            }
        });
        // 初始化smartRefresh
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page counter is reset before getListData so the request asks for the reset
                // page rather than the next one.
                mPageUtil.resetNowPage();
                getListData();
            }
        });
        // Load-more requests the current page number from mPageUtil without resetting it.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getListData();
            }
        });
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new VirtualCardAdapter(mActivity,dataList);
        orderRecyclerView.setAdapter(mAdapter);
        // 初始化下拉刷新
        mPageUtil = new PageUtil(smartRefreshLayout);
        mPageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // On a pull the old items are cleared and dataList is pointed at the reply's list,
                // so later load-mores append to that list.
                dataList.clear();
                dataList = respones.getVirtualCards();
                mAdapter.setmList(dataList);
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                // Load-more appends the new page to the shown items, e.g. 10 shown plus 10 fetched
                // gives 20.
                dataList.addAll(respones.getVirtualCards());
                mAdapter.setmList(dataList);
            }
        });
    }

    /**
     * 添加Lisnter
     */
    private void initListener() {
        //返回设备-自定义捕获搜索“放大镜”按钮事件
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchContnet = et_search.getText().toString().trim();
                    // Input is trimmed, so whitespace-only text counts as blank: a toast is shown
                    // and the current filter stays.
                    if (TextUtils.isEmpty(searchContnet)) {
                        ToastUtil.showShort(mActivity, "请输入搜索卡号");
                        return true;
                    }
                    //隐藏软键盘
                    SoftInputUtils.hideSoftInput(et_search, mActivity);
                    //请求后台数据，重新赋值，通过管理器刷新页面
                    cardNo = searchContnet;
                    //开始请求后台
                    smartRefreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        //搜索框监听,监听搜索框输入是否发生改变
        et_search.addTextChangedListener(new TextWatcher() {
                                             @Override
                                             public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                             }
                                             @Override
                                             public void onTextChanged(CharSequence s, int start, int before, int count) {
                                             }
                                             @Override
                                             public void afterTextChanged(Editable s) {
                                                 String searchContnet = s.toString().trim();
                                                 // Whenever the trimmed text becomes empty, whether
                                                 // by deleting it, typing only spaces or tapping the
                                                 // clear icon, the filter is dropped and the list
                                                 // reloads. Each such change reloads again, e.g.
                                                 // typing two spaces reloads twice. Non-empty edits
                                                 // wait for the search key.
                                                 if (TextUtils.isEmpty(searchContnet)) {
                                                     //重新赋值，通过管理器刷新页面
                                                     cardNo = "";
                                                     //设置完成后，更新recyclerview
                                                     smartRefreshLayout.autoRefresh();
                                                 }
                                             }
                                         }
        );
        // The icon only empties the box; the reload comes from the text watcher above.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads every time the fragment starts, so returning from the add screen shows fresh
        // data.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the keyboard when the fragment stops being the visible page.
        if (!isVisibleToUser) {
            SoftInputUtils.hideSoftInput(et_search, mActivity);
        }
    }

    /**
     * Requests one page for the current state and cardNo. A null reply or one with no cards shows
     * the empty view and ends both refresh and load-more, leaving dataList as it was.
     */
    private void getListData() {
        API.getVirtualCardList(state,cardNo, mPageUtil.getNowPage(), mPageUtil.getPageShow(),new CommonCallback<VirtualCardResponse>() {
            @Override
            public void onSuccess(VirtualCardResponse response) {
                if (response == null || !StringUtils.isNotEmptyCollection(response.getVirtualCards())) {
                    mStatusLayout.isShowRetryText(false);
                    mStatusLayout.showEmpty();
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                } else {
                    mStatusLayout.showContent();
                    // respones is stored before the page count goes to mPageUtil, because the page
                    // listener reads its cards.
                    respones = response;
                    // 初始化总页数
                    mPageUtil.setTotalPage(response.getTotalPage());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // The reply can arrive after the fragment is detached, so the UI updates and the
                // toast run only while it is still added.
                if (isAdded()) {
                    mStatusLayout.setErrorText(msg + "(" + code + ")");
                    mStatusLayout.showError();
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.showShort(mActivity, msg + "(" + code + ")");
                }
            }
        });
    }

    /**
     * 刷新当前fragment
     */
    public void refreFragment() {
        // Lets a caller reload the list with the current state and search filter.
        smartRefreshLayout.autoRefresh();
    }
}
