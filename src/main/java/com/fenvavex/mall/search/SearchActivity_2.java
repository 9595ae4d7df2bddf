/*
 * Runs the product search screen. initListener first calls initView, so the views and both
 * adapters exist only after it runs; initData and onResume then use them. initData reads the hint
 * from the launching intent and starts two independent requests: hot keywords, drawn as chips, and
 * hot products, shown in a list. Each resume merges stored history into mHisData and redraws the
 * history chips. Typed text, suggestion rows, chips and the search button all open
 * ProductListActivity_v2 with a "search_key" extra, while a hot product row opens product details
 * by SKU.
 */
package com.fenvavex.mall.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.search.LikeKeyResponse;
import com.fenvavex.dev_business.model.search.ProductHotSearchResponse;
import com.fenvavex.dev_common.DB.SearchHistoryUtil;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.FlowGroupView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.search.adapter.HotSearchAdapter;
import com.fenvavex.mall.search.adapter.LikeKeyAdapter;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implementing OnEditorActionListener lets the keyboard's search key take the same path as the
 * search button, through onSearchClick.
 */
public class SearchActivity_2 extends BaseMvpActivity implements TextView.OnEditorActionListener {

    /**
     * Extra key for the hint; onSearchClick searches this hint when the field is left empty.
     */
    public static final String INTENT_HINT_TEXT = "hintText";

    private String hintText;

    private EditText searchEdit;
    private RecyclerView linekeyRv;
    private ImageButton historyDeleteTv;
    private TextView historyNoTv;
    private FlowGroupView historyFgv;
    private FlowGroupView ideaFgv;
    private LinearLayout ideaLl;
    private RecyclerView hotRv;

    private HotSearchAdapter mHotSearchAdapter;
    /**
     * Key and value are the same string, so a repeated history entry becomes one chip; being a
     * HashMap, chip order does not follow stored order, and entries stay until the delete button
     * clears them.
     */
    private HashMap<String, String> mHisData = new HashMap<String, String>();
    private LikeKeyAdapter likeKeyAdapter;

    /**
     * No hint extra is put here, so hintText stays null and the layout's own hint is kept.
     */
    public static void startActionActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity_2.class);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        // Must run before the listeners below are attached, because it creates searchEdit and both
        // adapters.
        initView();
        searchEdit.setOnEditorActionListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyStr = s.toString();
                // Every non-empty edit sends its own suggestion request, so typing "abc" asks for
                // "a", "ab" and "abc", and whichever reply comes back last fills the list; an
                // empty field hides it.
                if (!StringUtils.isEmpty(keyStr)) getLikeKey(keyStr);
                else linekeyRv.setVisibility(View.GONE);
            }
        });
        // Clicks on these three ids are handled in onClick.
        setOnClickListener(new int[]{R.id.title_bar_left, R.id.search_commit, R.id.history_delete_tv});
        {
            likeKeyAdapter.setOnclickItemListener(new LikeKeyAdapter.OnclickItemListener() {
                @Override
                public void onClickItemListener(final String keyword_name) {
                    //全文搜索跳转
                    Intent intent = new Intent(mContext, ProductListActivity_v2.class);
                    intent.putExtra("search_key", keyword_name);
                    // search_type is 0 for suggestion taps, 1 for history chips and 2 for hot
                    // keyword chips; onSearchClick sends none.
                    intent.putExtra("search_type", 0);
                    startActivity(intent);
                }

                @Override
                public void onClickBrandNameItemListener(final String keyword_name, String brandName, String productType) {
                    //品牌跳转
                    Intent intent = new Intent(mContext, ProductListActivity_v2.class);
                    intent.putExtra("search_key", keyword_name);
                    intent.putExtra("brand_name", brandName);
                    intent.putExtra("search_type", 0);
                    startActivity(intent);
                }

                @Override
                public void onClickProductTypeItemListener(final String keyword_name, String brandName, String productType) {
                    //品类跳转
                    Intent intent = new Intent(mContext, ProductListActivity_v2.class);
                    intent.putExtra("search_key", keyword_name);
                    intent.putExtra("productType", productType);
                    intent.putExtra("search_type", 0);
                    startActivity(intent);
                }

            });
            // position indexes the adapter's current data, and the row's SKU goes out as
            // "item_uid".
            mHotSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                intent.putExtra("item_uid", mHotSearchAdapter.getData().get(position).getSkuNo());
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public void initData() {
        // hintText must be read before the hint check below.
        getIntentData();
        {
            if (!StringUtils.isEmpty(hintText)) {
                searchEdit.setHint(hintText);
            }
            // The two requests run independently; one failing does not stop the other.
            getHotKey();
            getProductHotSearch();
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        hintText = intent.getStringExtra(INTENT_HINT_TEXT);
    }

    private void initView() {
        searchEdit = (EditText) findViewById(R.id.search_edit);
        linekeyRv = (RecyclerView) findViewById(R.id.linekey_rv);
        historyDeleteTv = (ImageButton) findViewById(R.id.history_delete_tv);
        historyNoTv = (TextView) findViewById(R.id.history_no_tv);
        historyFgv = (FlowGroupView) findViewById(R.id.history_fgv);
        ideaLl = (LinearLayout) findViewById(R.id.idea_ll);
        ideaFgv = (FlowGroupView) findViewById(R.id.idea_fgv);
        hotRv = (RecyclerView) findViewById(R.id.hot_rv);
        {
            // Both adapters are created once here and reused; later data only replaces their
            // contents.
            hotRv.setLayoutManager(new LinearLayoutManager(mContext));
            mHotSearchAdapter = new HotSearchAdapter();
            hotRv.setAdapter(mHotSearchAdapter);
            linekeyRv.setLayoutManager(new LinearLayoutManager(mContext));
            likeKeyAdapter = new LikeKeyAdapter(mContext);
            linekeyRv.setAdapter(likeKeyAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stored values are put into the map again on each resume, overwriting equal keys, so
        // nothing is duplicated.
        List<String> list = SearchHistoryUtil.queryValues(SearchActivity_2.this);
        for (String string : list) {
            mHisData.put(string, string);
        }

        final Iterator<Map.Entry<String, String>> it = mHisData.entrySet().iterator();
        // Old chips are removed before rebuilding, otherwise every resume would add another copy
        // of each.
        historyFgv.removeAllViews();
        while (it.hasNext()) {
            Map.Entry<String, String> en = it.next();
            String value = en.getValue();
            addTextView(historyFgv, value, true);
        }
        // Toggles the empty label and delete button to match the rebuilt map.
        showHis();
        hideKeyboard(searchEdit);
    }

    /**
     * Builds one rounded chip (10dp top margin, 5dp right margin, 8dp side padding, 28dp high) and
     * appends it; isHistory only picks the search_type sent on tap.
     */
    private void addTextView(ViewGroup viewGroup, String text, boolean isHistory) {
        TextView mTextView = new TextView(this);
        ViewGroup.MarginLayoutParams lp2 = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        lp2.setMargins(0, AppUtils.dpToPx(10, mContext), AppUtils.dpToPx(5, mContext), 0);
        mTextView.setLayoutParams(lp2);
        mTextView.setPadding(AppUtils.dpToPx(8, mContext), 0, AppUtils.dpToPx(8, mContext), 0);
        mTextView.setHeight(AppUtils.dpToPx(28, mContext));
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setBackgroundResource(R.drawable.shape_solid_e6e7e9_14);
        mTextView.setText(text);
        mTextView.setTextColor(Color.BLACK);
        initClick(mTextView, isHistory);
        viewGroup.addView(mTextView);
        viewGroup.requestLayout();
    }

    private void initClick(TextView mTextView, final boolean isHistory) {
        mTextView.setOnClickListener(view -> {
            // The text is read from the chip at tap time, not captured when the chip is built.
            String text = mTextView.getText().toString();
            Intent intent = new Intent(mContext, ProductListActivity_v2.class);
            intent.putExtra("search_key", text);
            intent.putExtra("search_type", isHistory ? 1 : 2);
            startActivity(intent);
            // After launching the list, the field shows the chosen text with the caret at its end.
            searchEdit.setText(text);
            searchEdit.setSelection(searchEdit.getText().toString().length());
            // Hot keyword taps are saved too, so they appear among the history chips on the next
            // resume.
            SearchHistoryUtil.addValue(SearchActivity_2.this, text);

        });
    }

    /**
     * With no history, the "none" label shows and the delete button turns INVISIBLE, keeping its
     * layout space, and any chips are cleared.
     */
    private void showHis() {
        if (mHisData.size() == 0) {
            historyNoTv.setVisibility(View.VISIBLE);
            historyDeleteTv.setVisibility(View.INVISIBLE);
            historyFgv.removeAllViews();
            return;
        }
        // Only reached when the map is non-empty, because of the early return above.
        if (mHisData.size() != 0) {
            historyNoTv.setVisibility(View.GONE);
            historyDeleteTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取热搜词
     */
    private void getHotKey() {
        API.getHotKey(new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse bean) {
                // The hot keywords arrive as one comma-separated string, e.g. "tea,cup" gives two
                // chips. Chips are only appended, never cleared, which works because this runs
                // once per screen.
                if (bean.getHotkey() != null) {
                    //绑定数据和视图
                    List<String> list = new ArrayList<>();
                    String hotkey = bean.getHotkey();
                    String[] arr = hotkey.split(",");
                    for (int i = 0; i < arr.length; i++) {
                        String pa = arr[i];
                        list.add(pa);
                        // list.get(i) is the element added just above, so the index always
                        // matches.
                        addTextView(ideaFgv, list.get(i), false);
                    }
                    // The whole hot keyword block is hidden when there is no keyword string or the
                    // request fails.
                    ideaLl.setVisibility(View.VISIBLE);
                } else {
                    ideaLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ideaLl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取商品热搜词
     */
    private void getProductHotSearch() {
        API.getProductHotSearch(new CommonCallback<ProductHotSearchResponse>() {
            @Override
            public void onSuccess(ProductHotSearchResponse bean) {
                // A null response, a null pager or empty results all pass null, which empties the
                // list.
                if (bean != null && bean.getPager() != null && !StringUtils.isEmpty(bean.getPager().getResults())) {
                    //绑定数据和视图
                    mHotSearchAdapter.setNewData(bean.getPager().getResults());
                } else {
                    mHotSearchAdapter.setNewData(null);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failure shows the server message with its code, as "msg(code)".
                ToastUtil.showShort(mContext, msg + "(" + code + ")");
            }
        });
    }

    private void getLikeKey(final String keyword_name) {
        API.getLikeKey(keyword_name, new CommonCallback<LikeKeyResponse>() {
            @Override
            public void onSuccess(LikeKeyResponse bean) {
                //绑定数据和视图
                if (!StringUtils.isEmpty(bean.getLikeKeyList())) {
                    likeKeyAdapter.setList(bean.getLikeKeyList());
                    linekeyRv.setVisibility(View.VISIBLE);
                } else {
                    linekeyRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showShort(mContext, msg + "(" + code + ")");
                // Failure also hides the suggestion panel, so stale rows from an earlier keyword
                // do not stay visible.
                linekeyRv.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_search_2;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left:
                hideKeyboard(searchEdit);
                finish();
                break;
            case R.id.search_commit:
                onSearchClick();
                break;
            case R.id.history_delete_tv:
                // Clears both the in-memory map and stored history; showHis then removes the chips
                // and shows the empty label.
                mHisData.clear();
                SearchHistoryUtil.deleteValues(mContext);
                showHis();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; returning false lets the editor handle all other
        // actions itself.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearchClick();
            return true;
        } else {
            return false;
        }
    }

    private void onSearchClick() {
        hideKeyboard(searchEdit);
        // Trimmed, so input made only of spaces counts as empty.
        String input = searchEdit.getText().toString().trim();

        if (StringUtils.isEmpty(input)) {
            // An empty field with hint "shoes" searches for "shoes".
            if (!StringUtils.isEmpty(hintText)) {
                input = hintText;
            }
        }

        // Reached only when both field and hint are empty; a prompt toast is shown and nothing is
        // launched.
        if (input.length() == 0) {
            ToastUtil.showShort(mContext, "请输入关键词");
            return;
        }

        // The term is saved to history before the list screen starts, so it shows as a chip when
        // this screen resumes.
        SearchHistoryUtil.addValue(SearchActivity_2.this, input);

        Intent intent = new Intent(mContext, ProductListActivity_v2.class);
        intent.putExtra("search_key", input);
        startActivity(intent);

    }
}
