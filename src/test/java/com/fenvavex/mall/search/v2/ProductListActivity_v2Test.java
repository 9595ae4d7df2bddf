/*
 * Tests the product list screen against a mall test server shared by the class. Each test builds
 * an intent for one mode (category, search word, coupon or my shop) and opens it through open().
 * open() waits until the first page has exactly the expected number of rows and then settles, so
 * the rows can be read. Sorting, the filter drawer, paging and a repeated search each reload the
 * list, so after every action the tests wait on the row count and the first row's text. One test
 * adds products to the server's catalog in place and removes them again in a finally block.
 */
package com.fenvavex.mall.search.v2;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import mallserver.CatalogOps;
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
 * The product list: sorting and the filter drawer, its coupon and "my shop" modes, and a
 * refused list.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivity_v2Test {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }


    /** Opens the list and waits for its first page of the given size. */
    private static RecyclerView open(Intent intent, int count) throws InterruptedException {
        // count must be the exact size of the first page; a list that loads any other number never
        // satisfies the wait.
        ProductListActivity_v2 activity = Robolectric.buildActivity(ProductListActivity_v2.class, intent).setup().get();
        RecyclerView products = activity.findViewById(R.id.rv_product_show);
        MallTestSupport.await(() -> products.getAdapter().getItemCount() == count);
        MallTestSupport.settle();
        return products;
    }

    private static Intent list() {
        return new Intent(RuntimeEnvironment.getApplication(), ProductListActivity_v2.class);
    }

    @Test
    public void categoryListSortsAndFilters() throws Exception {
        RecyclerView products = open(list().putExtra("category_id", "cat-10"), 6);
        View root = products.getRootView();

        // Price: dearest first, then cheapest first.
        root.findViewById(R.id.tv_condition_price).performClick();
        // The first tap sorts dearest first, so ¥5699.00 heads the six rows; the second tap
        // reverses the order and ¥1199.00 leads.
        MallTestSupport.await(() -> products.getAdapter().getItemCount() == 6 && "¥5699.00".equals(text(products.getChildAt(0), R.id.tv_product_price)));
        root.findViewById(R.id.tv_condition_price).performClick();
        MallTestSupport.await(() -> products.getAdapter().getItemCount() == 6 && "¥1199.00".equals(text(products.getChildAt(0), R.id.tv_product_price)));

        // The drawer offers the brands of the list; a brand and a lowest price narrow it.
        root.findViewById(R.id.tv_condition_choose).performClick();
        MallTestSupport.settle();
        RecyclerView brands = root.findViewById(R.id.rv_choose_brand);
        assertEquals(2, brands.getAdapter().getItemCount());
        // Brands are matched by their label, so the test does not depend on the order in which the
        // drawer lists them.
        for (int i = 0; i < brands.getChildCount(); i++) {
            TextView brand = brands.getChildAt(i).findViewById(R.id.tv_choose_brand);
            if ("美越".equals(brand.getText().toString())) {
                brand.performClick();
            }
        }
        ((EditText) root.findViewById(R.id.et_start_price)).setText("2500");
        // Brand 美越 plus a lowest price of 2500 leaves one product, priced ¥2599.00.
        root.findViewById(R.id.product_screen_confirm_tv).performClick();
        MallTestSupport.await(() -> products.getAdapter().getItemCount() == 1);
        MallTestSupport.settle();
        assertTrue(text(products.getChildAt(0), R.id.tv_product_title).endsWith("美越 1.5匹变频空调挂机"));
        assertEquals("¥2599.00", text(products.getChildAt(0), R.id.tv_product_price));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // 20 more earphones on sale: 21 in all, a page of 20 and a page of 1.
        JsonArray products = server.store().list("products");
        // products is the store's live array, so rows appended to it are served at once; pr-2009
        // is the template they are copied from.
        JsonObject earphones = CatalogOps.findProduct(server.store(), "pr-2009");
        JsonArray added = new JsonArray();
        for (int i = 10; i < 30; i++) {
            JsonObject copy = earphones.deepCopy();
            // i runs from 10 to 29, giving 20 copies with uuids pr-9010 to pr-9029 and sales of 10
            // to 29.
            copy.addProperty("uuid", "pr-90" + i);
            copy.addProperty("sales", i);
            added.add(copy);
        }
        products.addAll(added);
        try {
            // Searching 耳机 now matches 21 products, so the first page stops at 20.
            RecyclerView list = open(list().putExtra("search_key", "耳机"), 20);
            // A scroll far past the end reaches the last row, which loads the second page of one.
            list.scrollBy(0, 100_000);
            MallTestSupport.await(() -> list.getAdapter().getItemCount() == 21);
            // Searching again starts over from the first page.
            ((EditText) list.getRootView().findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            MallTestSupport.await(() -> list.getAdapter().getItemCount() == 20);
        } finally {
            // remove matches by equality and takes out exactly the 20 copies, so other tests see
            // the catalog as it was.
            added.forEach(products::remove);
        }
    }

    @Test
    public void couponAndMyShopLists() throws Exception {
        // A category coupon lists the products of its categories.
        RecyclerView products = open(list().putExtra("coupon_product", true).putExtra("coupon_uuid", "ct-p-007")
                .putExtra("coupon_type", "3").putExtra("coupon_category", "1"), 4);
        // Coupon ct-p-007 of type 3 with category 1 lists four products and titles the screen
        // 我的优惠券.
        assertEquals("我的优惠券", ((TitleBar) products.getRootView().findViewById(R.id.title_bar_productlist)).getTitle());

        // A promoter's shop shows every product with its rebate rate and earnings.
        MallTestSupport.logIn("13900000002", "lisi2024");
        // click_my_store relies on the promoter logged in just above; the list then holds 13
        // products.
        products = open(list().putExtra("click_my_store", "1"), 13);
        View first = products.getChildAt(0);
        // The rebate views are visible in this mode, and the first row's rate and estimated
        // earnings are checked as formatted text.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_product_secRate).getVisibility());
        assertEquals("返豆比例:3.00%", text(first, R.id.tv_product_secRate));
        assertEquals("预计收益:¥98.97", text(first, R.id.tv_product_secRateMoney));
    }

    @Test
    public void refusedListShowsTheError() throws Exception {
        ProductListActivity_v2 activity = Robolectric.buildActivity(ProductListActivity_v2.class,
                list().putExtra("coupon_product", true).putExtra("coupon_uuid", "ct-none")).setup().get();
        // An unknown coupon uuid makes the server refuse the list, and its message is first shown
        // as a toast.
        MallTestSupport.await(() -> "优惠券不存在(1)".equals(ShadowToast.getTextOfLatestToast()));
        // The same message fills the error view of the window's status layout, and no product rows
        // are laid out.
        assertEquals("优惠券不存在(1)", text(activity.getWindow().getDecorView(), R.id.status_error_text));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.rv_product_show)).getChildCount());
    }
}
