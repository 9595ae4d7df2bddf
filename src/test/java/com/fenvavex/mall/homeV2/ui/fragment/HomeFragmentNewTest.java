/*
 * Tests HomeFragmentNew hosted by MallTestSupport against a MallServer started once for the class.
 * The first test adds products to the store, waits for the feed to fill one page, scrolls to load
 * the next page and switches type tab. The second test clicks an icon and taps the two halves of a
 * picture with synthesized touch events, then reads the intents started. The third turns the home
 * page off in the store to get the error view, turns it back on and retries. Each test ends by
 * closing the host window.
 */
package com.fenvavex.mall.homeV2.ui.fragment;

import static com.fenvavex.mall.ShownTexts.click;
import static com.fenvavex.mall.ShownTexts.closeWindow;
import static com.fenvavex.mall.ShownTexts.find;
import static com.fenvavex.mall.ShownTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.CompanyProfileActivity;
import com.fenvavex.mall.home.WaterLeaseActivity;
import com.fenvavex.mall.search.WebViewActivity;
import com.google.gson.JsonObject;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.List;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The CMS home tab: the page from getPageData, hot words, the type tabs' product feed, and what
 * its icons and hot zones open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentNewTest {

    /**
     * Shared by all three tests; the added fridges and the page flag change stay in its store
     * until it stops.
     */
    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    /**
     * The feed has no adapter until its first reply arrives; counting that as 0 lets await poll
     * from the start.
     */
    private static int feedSize(View root) {
        RecyclerView.Adapter<?> feed = ((RecyclerView) root.findViewById(R.id.recycler_view_home_footer)).getAdapter();
        return feed == null ? 0 : feed.getItemCount();
    }

    @Test
    public void showsThePageHotWordsAndThePagedFeed() throws Exception {
        // 20 more fridges: the first tab's category (家用电器, 6 products) then fills two pages.
        for (int i = 0; i < 20; i++) {
            // deepCopy keeps edits off the stored original.
            JsonObject fridge = server.store().find("products", "uuid", "pr-2002").deepCopy();
            fridge.addProperty("uuid", "pr-90" + i);
            fridge.addProperty("name", "迷你冰箱 " + i);
            fridge.addProperty("sales", 0);
            server.store().list("products").add(fridge);
        }
        HomeFragmentNew home = MallTestSupport.host(new HomeFragmentNew("首页"));
        View root = home.getView();
        // 20 is one full page of the 26.
        MallTestSupport.await(() -> feedSize(root) == 20);

        List<String> shown = texts(root);
        assertTrue(shown.containsAll(List.of("限时秒杀", "好物拼团", "企业介绍")));        // icons
        assertEquals(2, shown.stream().filter(text -> text.startsWith("秒杀价")).count());  // seckill block
        assertTrue(shown.containsAll(List.of("家用电器", "厨房卫浴")));                   // type tabs
        assertTrue(shown.contains("海风 520升对开门冰箱 风冷无霜"));                     // best seller first
        assertEquals(List.of("净水器", "变频空调", "对开门冰箱"),
                ((MarqueeView) root.findViewById(R.id.home_search_note_tv)).getNotices());
        assertEquals(List.of("新人专享礼包", "全场满299减30"),
                ((MarqueeView) root.findViewById(R.id.home_logo_note_tv)).getNotices());

        // Scrolling to the end loads the second page.
        NestedScrollView scroll = root.findViewById(R.id.nested_scrollview);
        // scrollTo is clamped at the bottom, so an oversized offset reaches the end and starts the
        // next request; 20 + 6 = 26.
        scroll.scrollTo(0, 100_000);
        MallTestSupport.await(() -> feedSize(root) == 26);

        // The second tab shows its own category.
        click(root.findViewById(R.id.recycler_view_home_center), "厨房卫浴");
        MallTestSupport.settle();
        // This category has only 4 products, fewer than a page, and the feed is replaced rather
        // than extended.
        assertEquals(4, feedSize(root));
        assertTrue(texts(root.findViewById(R.id.recycler_view_home_footer)).contains("清泉 RO反渗透净水器 600G"));
        closeWindow(home.getActivity());
    }

    @Test
    public void iconsAndHotZonesOpenTheirScreens() throws Exception {
        HomeFragmentNew home = MallTestSupport.host(new HomeFragmentNew("首页"));
        View root = home.getView();
        // Waits for the icon row, the sign that the page has arrived.
        MallTestSupport.await(() -> find(root, "企业介绍") != null);

        click(root, "企业介绍");
        Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(CompanyProfileActivity.class.getName(), next.getComponent().getClassName());

        // The service picture: its left half opens installation, its right half a web page.
        RecyclerView header = root.findViewById(R.id.recycler_view_home_header);
        // Keeps the last visible picture among the rows laid out; if none is shown, picture stays
        // null and the width read below throws.
        View picture = null;
        for (int i = 0; i < header.getChildCount(); i++) {
            View row = header.getChildAt(i).findViewById(R.id.iv_smallad);
            if (row != null && row.getVisibility() == View.VISIBLE) {
                picture = row;
            }
        }
        // Content width inside the padding; with width 1000 and no padding, the taps fall at x 250
        // and x 750, 5 pixels below the top.
        int width = picture.getWidth() - picture.getPaddingLeft() - picture.getPaddingRight();
        tap(picture, picture.getPaddingLeft() + width / 4f, picture.getPaddingTop() + 5);
        next = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(WaterLeaseActivity.class.getName(), next.getComponent().getClassName());
        // The installation screen is told which service to open through this key.
        assertEquals("A_Z_F_W", next.getStringExtra("key"));
        tap(picture, picture.getPaddingLeft() + width * 3 / 4f, picture.getPaddingTop() + 5);
        next = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        closeWindow(home.getActivity());
    }

    @Test
    public void aRefusedPageShowsTheErrorAndRetryLoadsIt() throws Exception {
        JsonObject page = server.store().find("pages", "uuid", "page-home");
        // With the page no longer marked default, the server refuses it and the fragment shows the
        // refusal text both in its error view and in a toast.
        page.addProperty("isDefault", "0");
        HomeFragmentNew home = MallTestSupport.host(new HomeFragmentNew("首页"));
        View root = home.getView();
        TextView error = root.findViewById(R.id.status_error_text);
        MallTestSupport.await(() -> error.isShown());
        assertEquals("页面不存在(1)", error.getText().toString());
        assertEquals("页面不存在(1)", ShadowToast.getTextOfLatestToast());

        // Restored before the retry so its request succeeds.
        page.addProperty("isDefault", "1");
        root.findViewById(R.id.status_error_retry).performClick();
        MallTestSupport.await(() -> find(root, "企业介绍") != null);
        // The error view is hidden once the page loads.
        assertFalse(error.isShown());
        closeWindow(home.getActivity());
    }

    /**
     * Sends DOWN then UP at the same point with equal times, a plain tap; each event is recycled
     * after dispatch since obtain takes it from a pool.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
