/*
 * Robolectric tests for the combination purchase screen against a mall server shared by the class.
 * open launches the screen for one combination with checkId 0 and waits until the total price
 * shows, meaning the combo has loaded. The tests tick add-on rows, open the spec panel, and read
 * the total, saving and count texts. They also attach the spec panel and the combination strip on
 * their own to check the action that the buy button passes on and the intent the strip starts.
 * ProductScreens.closeAll runs after each test so that no screen outlives it.
 */
package com.fenvavex.mall.search;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.ShownTexts;
import com.fenvavex.mall.home.ui.activity.ProductScreens;
import com.google.gson.JsonObject;

import mallserver.MallServer;
import mallserver.Op;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The combination purchase: ticking an add-on, choosing a spec, the group into the cart. */
@RunWith(RobolectricTestRunner.class)
public class FreeCombinationActivityTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    @After
    public void closeScreens() {
        // Closing every opened screen after each test keeps one test's activities and panels from
        // being found by the next.
        ProductScreens.closeAll();
    }

    /** The screen as FreeDomCombinationFragment opens it, with the phone's combo loaded. */
    private static FreeCombinationActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeCombinationActivity.class);
        intent.putExtra("item_uid", "S2007-1");
        intent.putExtra("checkId", 0);
        FreeCombinationActivity activity = ProductScreens.open(FreeCombinationActivity.class, intent);
        // The total is empty until the combination response arrives, so any assertion made before
        // this would read blank texts.
        MallTestSupport.await(() -> !text(activity, R.id.fcb_tv_total_price).isEmpty());
        return activity;
    }

    @Test
    public void tickingAnAddOnAddsItsPriceSavingAndCount() throws Exception {
        FreeCombinationActivity activity = open();
        // Before any tick only the main item counts; ticking row 1 raises the saving from 799.80
        // to 899.60, so that add-on adds 99.80 and the count becomes 2.
        assertEquals("799.80", text(activity, R.id.fcb_tv_save_price));
        ProductScreens.click(ProductScreens.row(activity.findViewById(R.id.fcb_rv), 1).findViewById(R.id.fc_detail_ckb));
        assertEquals("¥4498.00", text(activity, R.id.fcb_tv_total_price));
        assertEquals("899.60", text(activity, R.id.fcb_tv_save_price));
        assertEquals("购买(2)", text(activity, R.id.fcb_tv_go_to_pay));

        // The main item's 选择规格 opens the spec panel with its own values.
        ProductScreens.click(ProductScreens.row(activity.findViewById(R.id.fcb_rv), 0).findViewById(R.id.item_fc_shop_style));
        // The spec panel is attached asynchronously, so the test waits both for its root view and
        // for the main item's own value.
        MallTestSupport.await(() -> activity.findViewById(R.id.sku_root) != null
                && ShownTexts.find(activity.findViewById(R.id.sku_root), "256G") != null);
    }

    @Test
    public void choosingASpecKeepsTheTickedAddOnInTotalSavingAndCount() throws Exception {
        FreeCombinationActivity activity = open();
        RecyclerView rows = activity.findViewById(R.id.fcb_rv);
        // Ticked before the spec is chosen, so the test shows that confirming a spec does not drop
        // the tick from the figures.
        ProductScreens.click(ProductScreens.row(rows, 1).findViewById(R.id.fc_detail_ckb));
        ProductScreens.click(ProductScreens.row(rows, 1).findViewById(R.id.fc_detail_style));
        MallTestSupport.await(() -> activity.findViewById(R.id.sku_root) != null
                && ShownTexts.find(activity.findViewById(R.id.sku_root), "黑色") != null);
        ShownTexts.click(activity.findViewById(R.id.sku_root), "黑色");
        // Waits until the choice shows as selected, so confirm sends the chosen value.
        MallTestSupport.await(() -> "黑色".equals(text(activity, R.id.sku_selected)));
        ProductScreens.click(activity.findViewById(R.id.sku_confirm));
        // The same figures as ticking alone: choosing a spec for a ticked add-on leaves total,
        // saving and count unchanged.
        assertEquals("¥4498.00", text(activity, R.id.fcb_tv_total_price));
        assertEquals("899.60", text(activity, R.id.fcb_tv_save_price));
        assertEquals("购买(2)", text(activity, R.id.fcb_tv_go_to_pay));
    }

    @Test
    public void theBuyButtonsOfTheSpecPanelHandTheSpecOnWithTheirAction() throws Exception {
        FreeCombinationActivity activity = open();
        com.fenvavex.dev_business.model.product.CombinationItemModel item = new com.fenvavex.dev_business.model.product.CombinationItemModel();
        item.setSkuNo("S2009-2");
        item.setShopPrice("99.00");
        com.fenvavex.mall.search.fragment.FreeSKUFragment panel = com.fenvavex.mall.search.fragment.FreeSKUFragment.getInstance(2, item, "");
        // A one-element array so that the lambda can record the action it receives.
        int[] actions = {-1};
        panel.setSkuListener((skuNo, content, model, number, action) -> actions[0] = action);
        // commitNow attaches the panel at once, so its buy button exists for the click on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.free_sku_fragment, panel, "sku").commitNow();
        ProductScreens.click(activity.findViewById(R.id.sku_now_buy));
        // The now-buy button hands its listener NOW_BUY_ACTION along with the spec.
        assertEquals(com.fenvavex.mall.constants.Constants.NOW_BUY_ACTION, actions[0]);
    }

    @Test
    public void aRebuiltCombinationStripStillOpensItsCombination() throws Exception {
        com.fenvavex.dev_business.model.product.CombinationItemModel item = new com.fenvavex.dev_business.model.product.CombinationItemModel();
        item.setShopPrice("3999.00");
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> controller =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new com.fenvavex.mall.search.fragment.FreeDomCombinationFragment(new com.fenvavex.dev_business.model.product.CombinationItemModel[]{item}, "S2007-1", 1), "strip").commitNow();
        // Recreating destroys the host and restores the fragment by tag, so the click below runs
        // on the rebuilt strip, which must still carry the uid and checkId 1.
        controller.recreate();
        androidx.fragment.app.FragmentActivity host = controller.get();
        RecyclerView strip = host.getSupportFragmentManager().findFragmentByTag("strip").getView().findViewById(R.id.combination_cycler_view);
        ProductScreens.click(ProductScreens.row(strip, 0));
        Intent next = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("S2007-1", next.getStringExtra("item_uid"));
        assertEquals(1, next.getIntExtra("checkId", 0));
        // Ends the controller's lifecycle so the recreated host is torn down.
        controller.pause().stop().destroy();
    }

    @Test
    public void choosingAnAddOnsSpecPutsThatSkuInTheCartWithTheGroup() throws Exception {
        // The cart line is stored under the logged-in customer, whose uuid the query below filters
        // on.
        MallTestSupport.logIn("13800000001", "abc123456");
        FreeCombinationActivity activity = open();
        RecyclerView rows = activity.findViewById(R.id.fcb_rv);
        ProductScreens.click(ProductScreens.row(rows, 1).findViewById(R.id.fc_detail_style));
        MallTestSupport.await(() -> activity.findViewById(R.id.sku_root) != null
                && ShownTexts.find(activity.findViewById(R.id.sku_root), "黑色") != null);
        View sku = activity.findViewById(R.id.sku_root);
        ShownTexts.click(sku, "黑色");
        MallTestSupport.await(() -> "黑色".equals(text(activity, R.id.sku_selected)));
        ProductScreens.click(activity.findViewById(R.id.sku_confirm));
        // After confirm, row 1's spec label shows the chosen value.
        assertEquals("黑色", text(ProductScreens.row(rows, 1), R.id.fc_detail_style));

        ProductScreens.click(ProductScreens.row(rows, 1).findViewById(R.id.fc_detail_ckb));
        // With the add-on ticked, the buy button puts the whole group into the cart.
        ProductScreens.click(activity.findViewById(R.id.fcb_tv_go_to_pay));
        ProductScreens.awaitToast("加入购物车成功");
        JsonObject line;
        // Reading while holding the store's monitor, as the server answers requests on its own
        // threads.
        synchronized (server.store()) {
            line = server.store().findAll("carts", "customerUuid", "cu-1001").stream()
                    .filter(l -> "S2009-2".equals(Op.str(l, "skuNo"))).findFirst().get();
        }
        // A non-empty groupUuid shows that the add-on was stored as part of the group.
        assertFalse(Op.str(line, "groupUuid").isEmpty());
    }
}
