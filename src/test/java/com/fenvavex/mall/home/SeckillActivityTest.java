/*
 * Tests the flash-sale list against the mall server started for the class, under two timings.
 * times rewrites the start and end of the two sale activities in the server's store, relative to
 * the current clock. In the first test, sale 1 is running and sale 2 starts a day ahead; in the
 * second test, sale 1 has already ended. The list then shows either the running sale with rows
 * that can be bought, or, when none is running, the coming sale with its countdown note and hidden
 * buy buttons. Each test closes its screen through closeWindow.
 */
package com.fenvavex.mall.home;

import static com.fenvavex.mall.ShownTexts.closeWindow;
import static com.fenvavex.mall.ShownTexts.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The flash-sale list (getSeckillAndGroupBuyPage "2"): the sale on now, else the one to come.
 */
@RunWith(RobolectricTestRunner.class)
public class SeckillActivityTest {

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
     * Reads a view's text on the screen; the view with that id must be a TextView, or the cast
     * fails.
     */
    private static String text(SeckillActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Sets a sale's times, in hours from now, so that the tests hold at any date and in any order. */
    private static void times(String activityUuid, int beginHours, int endHours) {
        // The activity object is changed in place in the store, so the screen's next request sees
        // the new times. Each test sets both sales, so the tests hold in any order.
        JsonObject activity = server.store().find("activities", "activityUuid", activityUuid);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Hours are turned into milliseconds as a long: with -1 and 2, the sale began an hour ago
        // and ends in two hours. The format has no zone, so it writes the default zone's local
        // time.
        activity.addProperty("beginTime", format.format(new Date(System.currentTimeMillis() + beginHours * 3_600_000L)));
        activity.addProperty("endTime", format.format(new Date(System.currentTimeMillis() + endHours * 3_600_000L)));
    }

    @Test
    public void showsTheSaleOnNowAndOpensAProduct() throws Exception {
        times("act-seckill-1", -1, 2);
        times("act-seckill-2", 24, 26);
        SeckillActivity activity = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // getChildCount counts laid-out rows. Two means the running sale's products have been
        // bound.
        MallTestSupport.await(() -> list.getChildCount() == 2);
        assertEquals("正在进行", text(activity, R.id.seckill_state_tv));
        assertTrue(find(list, "美越 1.5匹变频空调挂机") != null);

        // Row 0 can be bought: its button starts the detail screen, with the sale's id and
        // btn_type 2.
        list.getChildAt(0).findViewById(R.id.commit_tv).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S2005-1", detail.getStringExtra("item_uid"));
        assertEquals("act-seckill-1", detail.getStringExtra("promotionId"));
        assertEquals("2", detail.getStringExtra("btn_type"));
        // The second product is sold out: its button opens nothing.
        list.getChildAt(1).findViewById(R.id.commit_tv).performClick();
        // The null holds only because the getNextStartedActivity call above already took the first
        // click's intent off the queue.
        assertNull(shadowOf(activity).getNextStartedActivity());
        closeWindow(activity);
    }

    @Test
    public void withNoSaleOnNowShowsTheComingOne() throws Exception {
        // Sale 1 ran from three hours ago until one hour ago, and sale 2 is still a day away, so
        // the screen falls back to the coming sale.
        times("act-seckill-1", -3, -1);
        times("act-seckill-2", 24, 26);
        SeckillActivity activity = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        MallTestSupport.await(() -> list.getChildCount() == 2);
        assertEquals("即将开始", text(activity, R.id.seckill_state_tv));
        assertEquals("距开始", text(activity, R.id.seckill_note_tv));
        assertTrue(find(list, "清泉 前置过滤器 全屋净水") != null);
        // Before a sale starts, the buy button is INVISIBLE rather than GONE, so the row keeps its
        // layout.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.commit_tv).getVisibility());
        closeWindow(activity);
    }
}
