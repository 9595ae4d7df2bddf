/*
 * Tests the service channel screen against the mall server started for the class, opening it with
 * the key and actionId extras the way another screen would. One test loads a known channel and
 * checks its title and rows. It then opens a product and uses the share button in the title bar:
 * the dialog's copy-link action puts a link built from the key and actionId on the clipboard. The
 * other test opens a key with no channel and expects the error status text, with the share button
 * gone.
 */
package com.fenvavex.mall.home;

import static com.fenvavex.mall.ShownTexts.click;
import static com.fenvavex.mall.ShownTexts.find;
import static com.fenvavex.mall.ShownTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.search.Share.ShareDialog;

import java.util.List;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A service channel page (getChannelPageNew) as ActionClickUtil opens it, and sharing it.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterLeaseActivityTest {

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
     * key and actionId are both needed: they pick the channel, and the clipboard check shows both
     * reach the shared link.
     */
    private static WaterLeaseActivity open(String key, String actionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterLeaseActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("actionId", actionId);
        return Robolectric.buildActivity(WaterLeaseActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheChannelOpensItsProductsAndSharesIt() throws Exception {
        WaterLeaseActivity activity = open("J_S_Z_L", "apollo01");
        View list = activity.findViewById(R.id.rv_waterlease);
        // The purifier's title marks the rows as loaded; the title bar and the other rows are read
        // only after it.
        MallTestSupport.await(() -> find(list, "清泉 RO反渗透净水器 600G") != null);
        TitleBar title = activity.findViewById(R.id.title_bar);
        assertEquals("净水租赁", title.getTitle());
        assertTrue(texts(list).containsAll(List.of("热租净水器", "押金全免", "清泉 前置过滤器 全屋净水")));

        // Clicking a product row starts the detail screen, given the product uuid as item_uid.
        click(list, "清泉 前置过滤器 全屋净水");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("pr-2011", detail.getStringExtra("item_uid"));

        // Share: the dialog's copy-link puts the channel's link on the clipboard.
        TextView share = title.getDefaultRight();
        // The share button is visible after a channel has loaded; in the error case below it is
        // GONE.
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // getLatestDialog gives the last dialog shown, so the share dialog must be the most recent
        // one opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        dialog.findViewById(R.id.share_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link carries the key as typNo and the actionId unchanged.
        assertEquals("https://m.mall.example/water?typNo=J_S_Z_L&actionId=apollo01",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anUnknownChannelShowsTheError() throws Exception {
        // A key the server has no channel for: the screen shows the error status instead of rows.
        WaterLeaseActivity activity = open("A_Z_F_W", "apollo09");
        TextView error = activity.findViewById(R.id.status_error_text);
        // isShown is true only when the view and all its ancestors are visible, so this waits
        // until the error layout is really displayed.
        MallTestSupport.await(error::isShown);
        assertEquals("频道页不存在(1)", error.getText().toString());
        assertEquals(View.GONE, ((TitleBar) activity.findViewById(R.id.title_bar)).getDefaultRight().getVisibility());
    }
}
