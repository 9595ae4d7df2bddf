package com.fenvavex.mall.cart;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.ShownTexts;
import com.fenvavex.mall.cart.ui.activity.ConfirmOrderActivity1;
import com.fenvavex.mall.cart2.ui.fragment.CartFragmentNew;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import mallserver.MallServer;
import mallserver.Op;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart tab: stores and lines with their totals and the badge, quantity, selection,
 * move to favourites, delete, the empty cart's "guess you like", checkout to the confirmation, and a
 * service line's area, date and time.
 */
@RunWith(RobolectricTestRunner.class)
public class CartFragmentNewTest {

    /**
     * Shared by every test in the class, so data one test adds to its store is still there for the
     * next test.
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


    private static List<JsonObject> lines(String customerUuid) {
        synchronized (server.store()) {
            return server.store().findAll("carts", "customerUuid", customerUuid);
        }
    }

    /** Lays the list out tall enough for every row (a list lays out only the rows that fit). */
    private static void tall(View list) {
        // An exact 1080 × 20000 px measure and layout, far taller than a screen, so the
        // RecyclerView binds every row instead of only the visible ones.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The row (child view) of the cart list that shows the text. */
    private static View row(View list, String shown) {
        tall(list);
        View view = ShownTexts.find(list, shown);
        assertNotNull("not shown: " + shown + " in " + ShownTexts.texts(list), view);
        // Climbs from the matched TextView to the first ancestor holding the select checkbox; that
        // is the row, which also holds its quantity and its add button.
        while (view.findViewById(R.id.cb_item_child_select) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void cartShowsStoresTotalsAndBadgeChangesQuantityAndChecksOut() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        CartFragmentNew cart = MallTestSupport.host(new CartFragmentNew());
        View root = cart.getView();
        // Waiting on a text that the cart reply sets means the list below has been filled before
        // it is read.
        MallTestSupport.await(() -> text(root, R.id.tv_cart_total_num).equals("(2)"));
        View list = root.findViewById(R.id.recycler_view_cart);
        List<String> shown = ShownTexts.texts(list);
        assertTrue(shown.toString(), shown.contains("商城自营旗舰店") && shown.contains("海风电器专卖店"));
        assertTrue(shown.contains("海风 8公斤波轮洗衣机 全自动"));
        // Two of the three lines are chosen: 2499 + 2 × 1599.
        assertEquals("结算(2)", text(root, R.id.tv_go_to_pay));
        assertEquals("5697.00", text(root, R.id.tv_total_price));
        assertEquals(4, CartNumUtil.getCartNum(RuntimeEnvironment.getApplication()));

        // One more of the phone: the stand-in keeps 3, the total and the badge follow.
        View phone = row(list, "星辰 Lite 智能手机");
        ShownTexts.click(phone, "x2");
        phone.findViewById(R.id.btn_add).performClick();
        // The phone's line cart-1001-2 goes from 2 to 3, so the chosen total becomes 2499 + 3 ×
        // 1599 = 7296.00 and the badge rises by one, from 4 to 5.
        MallTestSupport.await(() -> text(root, R.id.tv_total_price).equals("7296.00"));
        assertEquals(5, CartNumUtil.getCartNum(RuntimeEnvironment.getApplication()));
        assertEquals(3, server.store().find("carts", "uuid", "cart-1001-2").get("num").getAsInt());

        // The store's coupons: claim the one not held yet.
        ShownTexts.click(list, "领券");
        MallTestSupport.settle();
        // The coupon sheet is a fragment tagged storeCouponFragment in the cart's fragment
        // manager; settle lets it be added and its coupons load before it is read.
        View coupons = cart.getParentFragmentManager().findFragmentByTag("storeCouponFragment").getView();
        tall(coupons.findViewById(R.id.dialog_promotion_rv));
        // The button's text holds a line break, which find has to match exactly.
        ShownTexts.click(coupons, "立即\n领取");
        MallTestSupport.await(() -> "领券成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one coupon of type ct-s-002 held by cu-1001 shows that the claim was recorded
        // once.
        assertEquals(1, server.store().findAll("coupons", "couponTypeUuid", "ct-s-002").stream()
                .filter(c -> Op.str(c, "customerUuid").equals("cu-1001")).count());

        root.findViewById(R.id.tv_go_to_pay).performClick();
        // Checkout starts the confirmation screen directly, so the started intent is read at once
        // without waiting.
        Intent next = shadowOf(cart.getActivity()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity1.class.getName(), next.getComponent().getClassName());
        // item_uid holds one id per chosen line, separated by commas; each id joins store, product
        // and SKU with underscores. productTypeList has one entry per chosen line.
        assertEquals("st-01_pr-2003_S2003-1,st-01_pr-2008_S2008-1", next.getStringExtra("item_uid"));
        assertEquals(2, next.getStringArrayListExtra("productTypeList").size());
    }

    @Test
    public void aQuantityChangeKeepsEachColourItsOwnCountAndTotal() throws Exception {
        synchronized (server.store()) {
            // A customer of its own, with two colours of one washing machine in the cart.
            JsonObject user = server.store().find("users", "uuid", "cu-1001").deepCopy();
            user.addProperty("uuid", "cu-1009");
            user.addProperty("mobile", "13800000009");
            server.store().list("users").add(user);
            for (String sku : new String[] {"S2003-1", "S2003-2"}) {
                JsonObject line = server.store().find("carts", "uuid", "cart-1001-1").deepCopy();
                line.addProperty("uuid", "cart-1009-" + sku);
                line.addProperty("customerUuid", "cu-1009");
                line.addProperty("skuNo", sku);
                server.store().list("carts").add(line);
            }
        }
        MallTestSupport.logIn("13800000009", "abc123456");
        CartFragmentNew cart = MallTestSupport.host(new CartFragmentNew());
        View root = cart.getView();
        // Both lines start chosen with one piece each: 2499 + 2599 = 5098.00.
        MallTestSupport.await(() -> text(root, R.id.tv_total_price).equals("5098.00"));

        // One more of the white one: 2 × 2499 + 2599.
        View white = row(root.findViewById(R.id.recycler_view_cart), "颜色:白色");
        ShownTexts.click(white, "x1");
        white.findViewById(R.id.btn_add).performClick();
        MallTestSupport.await(() -> server.store().find("carts", "uuid", "cart-1009-S2003-1").get("num").getAsInt() == 2);
        MallTestSupport.await(() -> text(root, R.id.tv_total_price).equals("7597.00"));
    }

    @Test
    public void selectAllMoveToFavouritesDeleteAndEmptyCart() throws Exception {
        MallTestSupport.logIn("13900000002", "lisi2024");
        synchronized (server.store()) {
            // The added line for pr-2011 starts unchosen, so the pay button counts only one chosen
            // line.
            JsonObject line = server.store().find("carts", "uuid", "cart-1002-1").deepCopy();
            line.addProperty("uuid", "cart-1002-2");
            line.addProperty("productUuid", "pr-2011");
            line.addProperty("skuNo", "S2011-1");
            line.addProperty("choose", "0");
            server.store().list("carts").add(line);
        }
        CartFragmentNew cart = MallTestSupport.host(new CartFragmentNew());
        View root = cart.getView();
        MallTestSupport.await(() -> text(root, R.id.tv_go_to_pay).equals("结算(1)"));

        // Select all: the stand-in chooses every line.
        root.findViewById(R.id.cb_cart_all).performClick();
        MallTestSupport.await(() -> "1".equals(Op.str(server.store().find("carts", "uuid", "cart-1002-2"), "choose")));
        assertEquals("结算(2)", text(root, R.id.tv_go_to_pay));

        // Unchoose the filter, then move the purifier to favourites: it leaves the cart.
        View list = root.findViewById(R.id.recycler_view_cart);
        // The filter's own checkbox unchooses its line and leaves only the purifier chosen, so in
        // manage mode the favourites button counts 1.
        row(list, "清泉 前置过滤器 全屋净水").findViewById(R.id.cb_item_child_select).performClick();
        MallTestSupport.await(() -> "0".equals(Op.str(server.store().find("carts", "uuid", "cart-1002-2"), "choose")));
        root.findViewById(R.id.tv_manage).performClick();
        assertEquals("移入收藏(1)", text(root, R.id.tv_cart_edit_favorite));
        root.findViewById(R.id.tv_cart_edit_favorite).performClick();
        // Moving to favourites removes the purifier line and records pr-2010 as a favourite of
        // cu-1002; the badge then drops to 1 for the filter that is left.
        MallTestSupport.await(() -> lines("cu-1002").size() == 1);
        assertNotNull(mallserver.MineOps.productFavoriteOf(server.store(), "cu-1002", "pr-2010"));
        MallTestSupport.await(() -> CartNumUtil.getCartNum(RuntimeEnvironment.getApplication()) == 1);

        // Nothing chosen: delete refuses; all chosen: the cart empties and shows "guess you like".
        root.findViewById(R.id.tv_cart_edit_delete).performClick();
        assertEquals("请选择需要删除的商品", ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.cb_cart_all).performClick();
        MallTestSupport.settle();
        root.findViewById(R.id.tv_cart_edit_delete).performClick();
        RecyclerView guess = root.findViewById(R.id.guesslike_rv);
        MallTestSupport.await(() -> guess.getAdapter() != null && guess.getAdapter().getItemCount() > 1);
        assertEquals(0, lines("cu-1002").size());
        assertEquals(View.VISIBLE, root.findViewById(R.id.non_cart_layout).getVisibility());
        assertEquals(0, CartNumUtil.getCartNum(RuntimeEnvironment.getApplication()));
    }

    /** The whole child item (line and its service fields) that shows the text. */
    private static View item(View list, String shown) {
        View view = row(list, shown);
        // Climbs further, from the row to the ancestor that also holds the service fields.
        while (view.findViewById(R.id.ll_cart_service) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks the item's picker field and confirms the picker at its first row. */
    private static void pickFirst(View line, int id) throws InterruptedException {
        line.findViewById(id).performClick();
        // settle lets the picker dialog be built and shown before its confirm button is looked up
        // in the latest dialog.
        MallTestSupport.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
    }

    @Test
    public void serviceLineTakesItsAreaDateAndTime() throws Exception {
        MallTestSupport.logIn("13700000003", "wangwu888");
        synchronized (server.store()) {
            // A service product (type 04) of its own: a seeded one would change others' counts.
            JsonObject product = server.store().find("products", "uuid", "pr-2013").deepCopy();
            product.addProperty("uuid", "pr-2014");
            product.addProperty("name", "清泉 热水器上门清洗服务");
            product.addProperty("productType", "04");
            product.getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("skuNo", "S2014-1");
            server.store().list("products").add(product);
            JsonObject line = server.store().find("carts", "uuid", "cart-1002-1").deepCopy();
            line.addProperty("uuid", "cart-1003-1");
            line.addProperty("customerUuid", "cu-1003");
            line.addProperty("productUuid", "pr-2014");
            line.addProperty("skuNo", "S2014-1");
            server.store().list("carts").add(line);
        }
        CartFragmentNew cart = MallTestSupport.host(new CartFragmentNew());
        View root = cart.getView();
        MallTestSupport.await(() -> text(root, R.id.tv_go_to_pay).equals("结算(1)"));
        View list = root.findViewById(R.id.recycler_view_cart);
        String name = "清泉 热水器上门清洗服务";
        View service = item(list, name);
        assertEquals("请选择服务日期", ((TextView) service.findViewById(R.id.tv_cart_servicedate)).getHint().toString());
        assertEquals("请选择服务时间", ((TextView) service.findViewById(R.id.tv_cart_servicetime)).getHint().toString());
        assertEquals("请选择服务地区", ((TextView) service.findViewById(R.id.tv_cart_serviceaddress)).getHint().toString());

        // The pickers open at today, the morning and the first province's first city.
        JsonObject stored = server.store().find("carts", "uuid", "cart-1003-1");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        pickFirst(service, R.id.rl_cart_servicedate);
        MallTestSupport.await(() -> today.equals(Op.str(stored, "serviceDate")));
        // The item is looked up again from the list before each later pick and for the final
        // checks, rather than reusing the view found first.
        pickFirst(item(list, name), R.id.rl_cart_servicetime);
        MallTestSupport.await(() -> "AM".equals(Op.str(stored, "serviceTime")));
        pickFirst(item(list, name), R.id.rl_cart_serviceaddress);
        // The area must be stored as the code of the picker's first row; the screen then shows the
        // province and city names run together.
        MallTestSupport.await(() -> "110100".equals(Op.str(stored, "area")));
        MallTestSupport.settle();
        service = item(list, name);
        assertEquals(today, text(service, R.id.tv_cart_servicedate));
        assertEquals("上午", text(service, R.id.tv_cart_servicetime));
        assertEquals("北京市北京市", text(service, R.id.tv_cart_serviceaddress));
    }
}
