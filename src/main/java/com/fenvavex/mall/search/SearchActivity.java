/*
 * Runs a search screen with two modes held in tag: product search, the default, and store search.
 * Each non-empty edit in the search box either fetches suggested keywords into likeKeyAdapter
 * (product mode) or runs searchStore (store mode). The keyboard's search action saves the keyword
 * through SearchHistoryUtil and then either opens ProductListActivity_v2 or searches stores in
 * place. History chips are rebuilt from SearchHistoryUtil into mHisData on every onResume, and
 * hot-keyword chips are fetched once from onCreate. Chips and suggestions all open
 * ProductListActivity_v2 with a search_key extra.
 */
package com.fenvavex.mall.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.search.LikeKeyResponse;
import com.fenvavex.dev_business.model.search.SearchStoreModelResponse;
import com.fenvavex.dev_business.model.search.StoreListModel;
import com.fenvavex.dev_common.DB.SearchHistoryUtil;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.FlowGroupView;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.search.adapter.LikeKeyAdapter;
import com.fenvavex.mall.search.adapter.SearchStoreAdapter;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;
import com.fenvavex.mall.storeV2.StoreHomeActivity_v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener for the tabs, delete and cancel buttons, and its own
 * editor-action listener for the keyboard's search key.
 */
public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener, View.OnClickListener {
    private TextView no_search;
    private TextView search_cancel;
    /**
     * fgv holds hot-keyword chips and history_fgv holds search-history chips, both built by
     * addTextView.
     */
    private FlowGroupView fgv,history_fgv;
    private ImageButton search_delete;
    private RelativeLayout fgv_rel;
    private RelativeLayout search_titlebar;
    private EditText search_edit;
    private LikeKeyAdapter likeKeyAdapter;
    private RecyclerView linekey_rv;
    private CheckBox cb_dianpu, cb_shangpin;
    private RelativeLayout rl_search_history;
    /**
     * Last store keyword, starting as an empty string; the retry listener and the store tab both
     * search with it again.
     */
    private String search_dianpu_str = "";
    private RecyclerView rcv_dianpu_result;
    private SearchStoreAdapter searchStoreAdapter;
    private TextView tvSearchStoreNone;
    private StatusLayout dianpu_statuslayout;
    /**
     * Current mode, PRODUCT or STORE; it decides what afterTextChanged and onEditorAction do with
     * a keyword.
     */
    private String tag = "";
    private static final String PRODUCT = "0";//商品
    private static final String STORE ="1";//店铺
    /**
     * Optional text from the launching intent, used as the box's hint and as the keyword when the
     * box is left empty.
     */
    private String hintText;
    public static final String INTENT_HINT_TEXT = "hintText";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run before initView, which reads hintText to set the hint.
        getIntentData();
        initView();
        initBgTitleColor();
        // mHisData is still empty here, so the empty-history state shows until onResume fills the
        // map and calls showHis again.
        showHis();
        // Called only here, so hot chips are added once per activity instance.
        getHotKey();
    }

    private void getIntentData() {
        hintText = getIntent().getStringExtra(INTENT_HINT_TEXT);
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is read again on each resume, so a keyword saved by onEditorAction before
        // opening the list shows up on return.
        List<String> listHis = SearchHistoryUtil.queryValues(this);
        for (String s : listHis) {
            // Key and value are the same keyword, so repeated keywords give a single chip; entries
            // stay in the map across resumes until search_delete clears it.
            mHisData.put(s, s);
        }
        Iterator<Map.Entry<String, String>> iterator = mHisData.entrySet().iterator();
        // Cleared before the loop so that redrawing on each resume does not stack duplicate chips;
        // HashMap iteration order decides the chip order.
        history_fgv.removeAllViews();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            String key = next.getValue();
            addTextView(history_fgv, key, true);
        }
        showHis();
    }

    private HashMap<String, String> mHisData = new HashMap<>();

    private void initBgTitleColor() {
        String headColorBg = QWStorage.getStringValue(this, "BackgroundHeadColor", "#ffffff");
    }

    private void initView() {
        tag = PRODUCT;
        search_titlebar = findViewById(R.id.search_titlebar);
        dianpu_statuslayout = findViewById(R.id.dianpu_statuslayout);
        // Retry on the store status layout runs the last store keyword again, or shows a toast
        // asking for a keyword when none has been entered yet.
        dianpu_statuslayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(search_dianpu_str)) {
                    ToastUtil.showShort(SearchActivity.this, "请输入关键词");
                } else {
                    searchStore(search_dianpu_str);
                }
            }
        });
        //查询联想词
        linekey_rv = findViewById(R.id.linekey_rv);
        linekey_rv.setLayoutManager(new LinearLayoutManager(this));
        likeKeyAdapter = new LikeKeyAdapter(this);
        linekey_rv.setAdapter(likeKeyAdapter);
        // Every suggestion opens the product list with search_type 0; the brand and product-type
        // variants also pass brand_name or productType.
        likeKeyAdapter.setOnclickItemListener(new LikeKeyAdapter.OnclickItemListener() {
            @Override
            public void onClickItemListener(String keyword) {
                Intent intent = new Intent(SearchActivity.this, ProductListActivity_v2.class);
                intent.putExtra("search_key", keyword);
                intent.putExtra("search_type", 0);
                startActivity(intent);
            }

            @Override
            public void onClickBrandNameItemListener(String keyword, String brandName, String productType) {
                Intent intent = new Intent(SearchActivity.this, ProductListActivity_v2.class);
                intent.putExtra("search_key", keyword);
                intent.putExtra("brand_name", brandName);
                intent.putExtra("search_type", 0);
                startActivity(intent);
            }

            @Override
            public void onClickProductTypeItemListener(String keyword, String brandName, String productType) {
                Intent intent = new Intent(SearchActivity.this, ProductListActivity_v2.class);
                intent.putExtra("search_key", keyword);
                intent.putExtra("productType", productType);
                intent.putExtra("search_type", 0);
                startActivity(intent);
            }
        });
        search_edit = findViewById(R.id.search_edit);
        if (!StringUtils.isEmpty(hintText)) {
            search_edit.setHint(hintText);
        }
        // Focus is requested and the soft keyboard is kept visible so the user can type as soon as
        // the screen opens.
        search_edit.setFocusable(true);
        search_edit.setFocusableInTouchMode(true);
        search_edit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        rl_search_history = findViewById(R.id.rl_search_history);
        history_fgv = findViewById(R.id.history_fgv);
        rcv_dianpu_result = findViewById(R.id.rcv_dianpu_result);
        tvSearchStoreNone = findViewById(R.id.tv_search_store_none);
        search_cancel = findViewById(R.id.search_cancel);
        search_delete = findViewById(R.id.search_delete);
        no_search = findViewById(R.id.no_search);
        fgv_rel = findViewById(R.id.fgv_rel);
        fgv = findViewById(R.id.fgv);
        cb_shangpin = findViewById(R.id.cb_shangpin);
        cb_dianpu = findViewById(R.id.cb_dianpu);

        // All four views route to the onClick switch below.
        cb_dianpu.setOnClickListener(this);
        cb_shangpin.setOnClickListener(this);
        search_delete.setOnClickListener(this);
        search_cancel.setOnClickListener(this);
        search_edit.setOnEditorActionListener(this);
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptied text sends no request, so the last suggestions or store results stay on
                // screen.
                if (StringUtils.isEmpty(s.toString())) {
                    return;
                }
                // One request is sent per edit; in store mode the loading state shows and the
                // keyword is kept for retries and tab switches.
                if (STORE.equals(tag)) {
                    dianpu_statuslayout.showLoading();
                    search_dianpu_str = s.toString();
                    searchStore(s.toString());
                } else {
                    getLikeKey(s.toString());
                }
            }
        });
        searchStoreAdapter = new SearchStoreAdapter(this);
        rcv_dianpu_result.setLayoutManager(new LinearLayoutManager(this));
        rcv_dianpu_result.setAdapter(searchStoreAdapter);
        // The clicked position indexes the adapter's data, cast to StoreListModel; stores with an
        // empty uuid open nothing.
        searchStoreAdapter.setOnItemClickListener(position -> {
            StoreListModel storeListModel = (StoreListModel) searchStoreAdapter.getData().get(position);
            if (!StringUtils.isEmpty(storeListModel.getUuid())) {
                Intent storeIntent = new Intent(SearchActivity.this, StoreHomeActivity_v2.class);
                storeIntent.putExtra("store_id", storeListModel.getUuid());
                startActivity(storeIntent);
            }
        });
    }

    /**
     * Chip clicks pass search_type 1 for history and 2 for hot words, then copy the chip text into
     * the box with the cursor at its end. That setText also triggers afterTextChanged, which
     * fetches suggestions in product mode or searches stores in store mode.
     */
    private void initClick(TextView tv, boolean isHistory) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchActivity.this, ProductListActivity_v2.class);
                intent.putExtra("search_key", tv.getText().toString());
                intent.putExtra("search_type", isHistory ? 1 : 2);
                startActivity(intent);
                search_edit.setText(tv.getText().toString());
                search_edit.setSelection(search_edit.getText().toString().length());
            }
        });
    }

    private void addTextView(ViewGroup viewGroup, String key_name, boolean isHistory) {
        TextView child = new TextView(this);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so each side gets 20 px whatever the screen density.
        layoutParams.setMargins(20, 20, 20, 20);
        child.setLayoutParams(layoutParams);
        child.setBackgroundResource(R.drawable.shape_rect_f7f7f7_solid_2);
        child.setText(key_name);
        child.setTextColor(getResources().getColor(R.color.grey_color2));
        initClick(child, isHistory);
        viewGroup.addView(child);
        viewGroup.requestLayout();
    }

    /**
     * Shows the "no search" label and hides the delete button when there is no history, also
     * removing any leftover chips; otherwise the reverse.
     */
    private void showHis() {
        if (mHisData.size() == 0) {//未搜索
            no_search.setVisibility(View.VISIBLE);
            search_delete.setVisibility(View.INVISIBLE);
            history_fgv.removeAllViews();
        } else if (mHisData.size() != 0) {//搜索了
            no_search.setVisibility(View.GONE);
            search_delete.setVisibility(View.VISIBLE);
        }
    }

    //热搜词
    private void getHotKey() {
        // The hot keywords arrive as one comma-separated string; for example, "a,,b" splits into
        // three chips, the middle one empty.
        API.getHotKey(new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse model) {
                if (null != model.getHotkey()) {
                    List<String> hotList = new ArrayList<>();
                    String hotkey = model.getHotkey();
                    String[] hotKeys = hotkey.split(",");
                    for (int i = 0; i < hotKeys.length; i++) {
                        // hotList grows in step with the loop index, so hotList.get(i) is always
                        // hotKeys[i].
                        hotList.add(hotKeys[i]);
                        addTextView(fgv, hotList.get(i), false);
                    }
                    fgv.setVisibility(View.VISIBLE);
                    fgv_rel.setVisibility(View.VISIBLE);
                } else {
                    // With no hotkey value, or on failure, the whole hot section is hidden.
                    fgv.setVisibility(View.GONE);
                    fgv_rel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                fgv.setVisibility(View.GONE);
                fgv_rel.setVisibility(View.GONE);
            }
        });
    }

    private void getLikeKey(String keyWord) {
        API.getLikeKey(keyWord, new CommonCallback<LikeKeyResponse>() {
            @Override
            public void onSuccess(LikeKeyResponse likeKeyModels) {
                // A non-empty suggestion list replaces the adapter's list and shows the
                // RecyclerView; otherwise the list is hidden.
                if (!StringUtils.isEmpty(likeKeyModels.getLikeKeyList())) {
                    likeKeyAdapter.setList(likeKeyModels.getLikeKeyList());
                    linekey_rv.setVisibility(View.VISIBLE);
                } else {
                    linekey_rv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // Failures toast the server message followed by its code in parentheses, then hide
                // the suggestions.
                ToastUtil.showShort(SearchActivity.this, message + "(" + code + ")");
                linekey_rv.setVisibility(View.GONE);
            }
        });
    }

    private void analysysSeach(boolean isSuccess, String keyWord) {
        // Every search event here is sent with the fixed label "店铺" and fixed false flags; only
        // searchStore calls it.
        Analysys.search(this, isSuccess, false, keyWord, false, "店铺");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Switching to stores swaps the tab backgrounds and colors, hides history and hot
            // words, shows the store results, and searches again with the last store keyword.
            case R.id.cb_dianpu: {
                tag = STORE;
                cb_shangpin.setBackgroundResource(R.mipmap.tab_shangpin);
                cb_dianpu.setBackgroundResource(R.mipmap.tab_dianpu);
                cb_dianpu.setTextColor(getResources().getColor(R.color.white));
                cb_dianpu.bringToFront();
                cb_shangpin.setTextColor(getResources().getColor(R.color.default_gray_6));
                rl_search_history.setVisibility(View.GONE);
                history_fgv.setVisibility(View.GONE);
                rcv_dianpu_result.setVisibility(View.VISIBLE);
                fgv.setVisibility(View.GONE);
                fgv_rel.setVisibility(View.GONE);
                dianpu_statuslayout.showContent();
                // On the first switch search_dianpu_str is still "", so the request is sent with
                // an empty keyword.
                searchStore(search_dianpu_str);
                break;
            }

            // Switching back to products restores history and hot words and hides store results,
            // but leaves the store adapter's data in place.
            case R.id.cb_shangpin: {
                tag = PRODUCT;
                tvSearchStoreNone.setVisibility(View.GONE);
                cb_dianpu.setBackgroundResource(R.mipmap.tab_shangpin);
                cb_shangpin.setBackgroundResource(R.mipmap.tab_dianpu);
                cb_shangpin.setTextColor(getResources().getColor(R.color.white));
                cb_shangpin.bringToFront();
                cb_dianpu.setTextColor(getResources().getColor(R.color.default_gray_6));
                rl_search_history.setVisibility(View.VISIBLE);
                history_fgv.setVisibility(View.VISIBLE);
                rcv_dianpu_result.setVisibility(View.GONE);
                fgv.setVisibility(View.VISIBLE);
                fgv_rel.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.search_cancel:
                hideInput();
                finish();
                break;

            case R.id.search_delete:
                // Both the in-memory map and the stored history are cleared before showHis;
                // clearing only the map would let the next onResume refill it from storage.
                mHisData.clear();
                SearchHistoryUtil.deleteValues(this);
                showHis();
                break;
        }
    }

    // 隐藏软键盘
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window's decor view has not been created yet, and then
        // nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; any other action returns false so the default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyWord = search_edit.getText().toString().trim();
            // An empty or whitespace-only box falls back to hintText, so an empty box with hint
            // "shoes" searches "shoes".
            if (StringUtils.isEmpty(keyWord) && !StringUtils.isEmpty(hintText)) {
                keyWord = hintText;
            }
            // With neither typed text nor hint, a toast is shown and the action is consumed.
            if (keyWord.length() == 0) {
                ToastUtil.showShort(SearchActivity.this, "请输入关键词");
                return true;
            }
            InputMethodManager inputManger = (InputMethodManager) search_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The keyword is saved to history in both modes, before opening the list or searching
            // stores.
            SearchHistoryUtil.addValue(this, keyWord);
            if (PRODUCT.equals(tag) && !TextUtils.isEmpty(keyWord)) {
                // Unlike chip and suggestion clicks, this intent carries no search_type extra.
                Intent intent = new Intent(SearchActivity.this, ProductListActivity_v2.class);
                intent.putExtra("search_key", keyWord);
                startActivity(intent);
                return true;
            } else if (STORE.equals(tag) && !TextUtils.isEmpty(keyWord)) {
                dianpu_statuslayout.showLoading();
                search_dianpu_str = keyWord;
                searchStore(keyWord);
                return true;
            }
        }
        return false;
    }

    private void searchStore(final String keyWord) {
        // Only the first page is requested, with a page size of 60 stores.
        API.searchStore(keyWord, 1, 60, new CommonCallback<SearchStoreModelResponse>() {
            @Override
            public void onSuccess(SearchStoreModelResponse sectionListModels) {
                // A null response or null store list shows the empty state; a zero-length list
                // still shows content, with no rows.
                if (sectionListModels != null && sectionListModels.getStoreList() != null) {
                    analysysSeach(true, keyWord);
                    dianpu_statuslayout.showContent();
                    List<StoreListModel> dataList = new ArrayList<>();
                    // The store list is an array that is copied into a new ArrayList, which then
                    // replaces the adapter's data.
                    Collections.addAll(dataList, sectionListModels.getStoreList());
                    searchStoreAdapter.setData(dataList);
                    searchStoreAdapter.notifyDataSetChanged();
                } else {
                    dianpu_statuslayout.showEmpty();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // Failures are reported to analytics as unsuccessful and shown on the status
                // layout as the message with its code in parentheses; its retry runs
                // search_dianpu_str again.
                analysysSeach(false, keyWord);
                dianpu_statuslayout.setErrorText(message + "(" + code + ")");
                dianpu_statuslayout.showError();
            }
        });
    }
}
