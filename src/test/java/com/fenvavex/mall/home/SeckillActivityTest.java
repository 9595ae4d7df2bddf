package com.fenvavex.mall.home;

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

    private static String text(SeckillActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSaleOnNowAndOpensAProduct() throws Exception {
        SeckillActivity activity = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        MallTestSupport.await(() -> list.getChildCount() == 2);
        assertEquals("正在进行", text(activity, R.id.seckill_state_tv));
        assertTrue(find(list, "美越 1.5匹变频空调挂机") != null);

        list.getChildAt(0).findViewById(R.id.commit_tv).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S2005-1", detail.getStringExtra("item_uid"));
        assertEquals("act-seckill-1", detail.getStringExtra("promotionId"));
        assertEquals("2", detail.getStringExtra("btn_type"));
        // The second product is sold out: its button opens nothing.
        list.getChildAt(1).findViewById(R.id.commit_tv).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withNoSaleOnNowShowsTheComingOne() throws Exception {
        server.store().find("activities", "activityUuid", "act-seckill-1").addProperty("endTime", "2024-01-01 22:00:00");
        SeckillActivity activity = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        MallTestSupport.await(() -> list.getChildCount() == 2);
        assertEquals("即将开始", text(activity, R.id.seckill_state_tv));
        assertEquals("距开始", text(activity, R.id.seckill_note_tv));
        assertTrue(find(list, "清泉 前置过滤器 全屋净水") != null);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.commit_tv).getVisibility());
    }
}
