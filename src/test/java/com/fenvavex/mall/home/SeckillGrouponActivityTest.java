/*
 * Tests the tabbed list of group buys and flash sales against the mall server started for the
 * class. open builds the screen with an activity_flag extra. With "group", the first tab holds the
 * group buys now running and the second tab the ones to come. The test opens a product from each
 * tab and checks the extras handed to the detail screen. It then opens a second screen with the
 * "seckill" flag and checks its two rows. Both screens are closed at the end.
 */
package com.fenvavex.mall.home;

import static com.fenvavex.mall.ShownTexts.closeWindow;
import static com.fenvavex.mall.ShownTexts.find;
import static com.fenvavex.mall.ShownTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The seckill / group-buy lists by tab (getSeckillAndGroupBuyPage, getAssembleProduct).
 */
@RunWith(RobolectricTestRunner.class)
public class SeckillGrouponActivityTest {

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
     * setup leaves the screen resumed with its first load under way, so callers wait on its list
     * before reading it.
     */
    private static SeckillGrouponActivity open(String flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeckillGrouponActivity.class);
        intent.putExtra("activity_flag", flag);
        return Robolectric.buildActivity(SeckillGrouponActivity.class, intent).setup().get();
    }

    @Test
    public void groupBuysOnNowAndToComeByTab() throws Exception {
        SeckillGrouponActivity activity = open("group");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The water heater's title marks the first tab as loaded; the washer is then checked among
        // the same bound texts.
        MallTestSupport.await(() -> find(list, "美越 16升燃气热水器 零冷水") != null);
        assertTrue(texts(list).contains("海风 8公斤波轮洗衣机 全自动"));

        // A running group buy is opened with pro_detail_type 1 and btn_type 2; the coming tab's
        // row below gives btn_type 3 instead.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("pr-2004", detail.getStringExtra("item_uid"));
        assertEquals("act-groupon-1", detail.getStringExtra("promotionId"));
        assertEquals(1, detail.getIntExtra("pro_detail_type", 0));
        assertEquals("2", detail.getStringExtra("btn_type"));

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Selecting tab 1 reloads the same RecyclerView, so the list reference stays valid. The
        // await waits for the fridge, the only coming group buy.
        tabs.getTabAt(1).select();
        MallTestSupport.await(() -> find(list, "海风 260升三门冰箱 节能静音") != null);
        // Exactly one row means the first tab's rows were replaced, not appended to.
        assertEquals(1, list.getChildCount());
        assertTrue(texts(list).contains("即将开始"));
        list.getChildAt(0).performClick();
        assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("btn_type"));

        // The seckill flag lists the flash sale on now.
        SeckillGrouponActivity seckill = open("seckill");
        RecyclerView seckillList = seckill.findViewById(R.id.recycler_view);
        // The flash-sale screen loads on its own, so its two rows are awaited before their titles
        // are read.
        MallTestSupport.await(() -> seckillList.getChildCount() == 2);
        assertTrue(texts(seckillList).containsAll(List.of("美越 1.5匹变频空调挂机", "声动 Pro 无线降噪耳机")));
        closeWindow(activity);
        closeWindow(seckill);
    }
}
