/*
 * Tests DiyPageActivity against a MallServer that MallTestSupport starts once for the class and
 * stops after its last test. Each test builds the page with a title and a page uuid in the intent,
 * then waits for texts to show. The first test switches tabs, clicks a product and edits the
 * server's store so that a tab has nothing to show. The second rebuilds the activity and counts
 * its HomeFragment_v2 instances.
 */
package com.fenvavex.mall.homeV2;

import static com.fenvavex.mall.ShownTexts.click;
import static com.fenvavex.mall.ShownTexts.find;
import static com.fenvavex.mall.ShownTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;

import java.util.List;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A DIY page (the CMS action A_C_T_I_O_N): its floors, and its type tabs' products by category
 * (or their empty state).
 */
@RunWith(RobolectricTestRunner.class)
public class DiyPageActivityTest {

    /**
     * Static so the class-level start and stop bracket every test; store edits made by one test
     * stay in the server until it stops.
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

    private static DiyPageActivity open(String title, String pageUuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiyPageActivity.class);
        intent.putExtra(DiyPageActivity.PAGE_TITLE, title);
        intent.putExtra(DiyPageActivity.PAGE_UUID, pageUuid);
        // Unlike ProductScreens.open, nothing settles here and no controller is kept, so callers
        // wait for content themselves.
        return Robolectric.buildActivity(DiyPageActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePageAndEachTabsProducts() throws Exception {
        DiyPageActivity page = open("春季家电节", "page-spring");
        View root = page.findViewById(android.R.id.content);
        // A product from the tab shown first appearing means both the page and that tab's list
        // have loaded.
        MallTestSupport.await(() -> find(root, "海风 3匹立式空调柜机") != null);

        assertEquals("春季家电节", ((TitleBar) page.findViewById(R.id.tb_diy_page)).getTitle());
        assertEquals("搜索春季好物", ((TextView) page.findViewById(R.id.home_search_tv)).getText().toString());
        List<String> shown = texts(root);
        // A self-run store's product name starts with its tag image (a span character).
        assertTrue(shown.containsAll(List.of("空调", "净水器", "\uFFFC美越 1.5匹变频空调挂机")));

        click(root, "净水器");
        MallTestSupport.await(() -> find(root, "清泉 RO反渗透净水器 600G") != null);
        // The earlier tab's product is gone, so switching replaces the list instead of adding to
        // it.
        assertTrue(find(root, "海风 3匹立式空调柜机") == null);

        click(root, "清泉 前置过滤器 全屋净水");
        // Read without waiting, since the click starts the detail screen straight away with no
        // request.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S2011-1", next.getStringExtra("item_uid"));

        // A tab with nothing on sale shows its empty state in place of the list.
        server.store().find("products", "uuid", "pr-2005").addProperty("state", "0");
        server.store().find("products", "uuid", "pr-2006").addProperty("state", "0");
        click(root, "空调");
        View empty = page.findViewById(R.id.home_type_product_state_rel);
        // The empty state becomes visible once the reply comes, and the list is hidden.
        MallTestSupport.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.home_type_product_rv).getVisibility());
    }

    @Test
    public void aRecreatedPageShowsItsFloorsOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiyPageActivity.class);
        intent.putExtra(DiyPageActivity.PAGE_TITLE, "春季家电节");
        intent.putExtra(DiyPageActivity.PAGE_UUID, "page-spring");
        ActivityController<DiyPageActivity> controller = Robolectric.buildActivity(DiyPageActivity.class, intent).setup();
        // recreate destroys the activity and builds a new one from its saved state; the count
        // below checks that the restored fragment and a newly added one do not both end up
        // attached.
        controller.recreate();
        DiyPageActivity page = controller.get();
        View root = page.findViewById(android.R.id.content);
        // The search hint showing means the rebuilt page has loaded its floors.
        MallTestSupport.await(() -> find(root, "搜索春季好物") != null);
        assertEquals(1, page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment_v2).count());
    }
}
