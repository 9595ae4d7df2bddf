/*
 * Tests both search screens against a mall test server shared by the class. SearchActivity_2 is
 * opened with a hint and loads hot words and hot products. It asks for suggestions as text is
 * typed, and on a search it starts the product list and records the word in the local history.
 * SearchActivity switches to store results and filters them by the typed text. Each step waits for
 * the server-fed lists before reading rows, and started screens are read back from Robolectric's
 * record of started intents rather than opened.
 */
package com.fenvavex.mall.search;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_common.DB.SearchHistoryUtil;
import com.fenvavex.dev_uikit.widget.FlowGroupView;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;
import com.fenvavex.mall.storeV2.StoreHomeActivity_v2;

import java.util.Collections;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The two search screens: from the home bar (hot words, hot products, suggestions, history)
 * and from the category tab (products or stores).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }


    @Test
    public void homeSearchSuggestsAndOpensTheList() throws Exception {
        // DbUtil keeps one open database for the whole run: start from an empty history.
        SearchHistoryUtil.deleteValues(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity_2.class)
                .putExtra(SearchActivity_2.INTENT_HINT_TEXT, "变频空调");
        SearchActivity_2 activity = Robolectric.buildActivity(SearchActivity_2.class, intent).setup().get();
        RecyclerView hot = activity.findViewById(R.id.hot_rv);
        FlowGroupView hotWords = activity.findViewById(R.id.idea_fgv);
        // Five hot products and three hot words must both have arrived, since either list can
        // finish first.
        MallTestSupport.await(() -> hot.getAdapter().getItemCount() == 5 && hotWords.getChildCount() == 3);
        // getChildAt reads laid-out rows, not adapter data, so the test settles before reading
        // child views.
        MallTestSupport.settle();
        assertEquals("净水器", ((TextView) hotWords.getChildAt(0)).getText().toString());
        // The best seller heads the hot products.
        assertEquals("声动 Pro 无线降噪耳机", text(hot.getChildAt(0), R.id.title_tv));

        // Typing asks for suggestions: the category, then the products with their brand.
        EditText edit = activity.findViewById(R.id.search_edit);
        edit.setText("冰箱");
        RecyclerView likes = activity.findViewById(R.id.linekey_rv);
        // Waits for the suggestion list to turn visible with three entries before any row is read.
        MallTestSupport.await(() -> likes.getVisibility() == View.VISIBLE && likes.getAdapter().getItemCount() == 3);
        MallTestSupport.settle();
        assertEquals("冰箱", text(likes.getChildAt(0), R.id.likekey_tv));
        assertEquals("海风", text(likes.getChildAt(1), R.id.likekey_brandname_tv));
        // Tapping the brand label of a product suggestion opens the product list filtered by that
        // brand name.
        likes.getChildAt(1).findViewById(R.id.likekey_brandname_tv).performClick();
        // getNextStartedActivity removes the intent it returns, so the later check sees only the
        // search started after this.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListActivity_v2.class.getName(), next.getComponent().getClassName());
        assertEquals("海风", next.getStringExtra("brand_name"));

        // An empty box searches the hint and keeps it in the history.
        edit.setText("");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With the box empty, the hint from the intent becomes the search_key.
        assertEquals("变频空调", shadowOf(activity).getNextStartedActivity().getStringExtra("search_key"));
        // Exactly one history entry is expected because the history was cleared at the start and
        // the brand tap recorded none.
        assertEquals(Collections.singletonList("变频空调"), SearchHistoryUtil.queryValues(activity));
    }

    @Test
    public void categorySearchFindsStores() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Switches to store results, which hold all three stores before any text is typed.
        activity.findViewById(R.id.cb_dianpu).performClick();
        RecyclerView stores = activity.findViewById(R.id.rcv_dianpu_result);
        MallTestSupport.await(() -> stores.getAdapter().getItemCount() == 3);

        ((EditText) activity.findViewById(R.id.search_edit)).setText("海风");
        // Typing 海风 narrows the stores to a single match.
        MallTestSupport.await(() -> stores.getAdapter().getItemCount() == 1);
        MallTestSupport.settle();
        View row = stores.getChildAt(0);
        assertEquals("海风电器专卖店", text(row, R.id.tv_dianpu_name));
        assertEquals("2", text(row, R.id.tv_collect_count));
        assertEquals("5210", text(row, R.id.tv_sales_count));
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreHomeActivity_v2.class.getName(), next.getComponent().getClassName());
        // The row opens the new store home and passes that store's uuid as store_id.
        assertEquals("st-02", next.getStringExtra("store_id"));
    }

    @Test
    public void searchWithoutAWordIsRefused() throws Exception {
        SearchActivity_2 activity = Robolectric.buildActivity(SearchActivity_2.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with nothing typed and no hint in the intent is refused with a toast and starts
        // no screen.
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
