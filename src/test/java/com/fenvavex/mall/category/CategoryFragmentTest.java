/*
 * Drives CategoryFragment against a local MallServer, checking the top-level category list, the
 * banner and sub-category grid that follow the selected category, and the product list a
 * sub-category opens. Rows are read by position after each click and settle, since the right-hand
 * list rebinds for every category chosen. The sub-category click only starts
 * ProductListActivity_v2, so the test builds that activity from the started Intent and waits for
 * its products to load.
 */
package com.fenvavex.mall.category;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The category tab: the categories on the left, a category's banner and sub-categories on
 * the right, and a sub-category's product list.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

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
    public void subCategoryOpensItsProductList() throws Exception {
        // host() attaches the fragment to an activity, and the fragment's category request starts
        // from there.
        CategoryFragment fragment = MallTestSupport.host(new CategoryFragment());
        RecyclerView left = fragment.getView().findViewById(R.id.rcv_cate_left);
        RecyclerView right = fragment.getView().findViewById(R.id.rcv_cate_right);
        // Four rows means the left list has loaded: the hidden row 0 plus three categories.
        MallTestSupport.await(() -> left.getAdapter() != null && left.getAdapter().getItemCount() == 4);
        // The settle lets the rows lay out, so getChildAt returns them and the right list has been
        // bound for the first category.
        MallTestSupport.settle();

        // Row 0 (the hidden brand page) is followed by the three top categories; the first is open.
        assertEquals("家用电器", text(left.getChildAt(1), R.id.cate_title));
        assertEquals("厨房卫浴", text(left.getChildAt(3), R.id.cate_title));
        // Right row 0 is the banner, and its picture is visible for the first category.
        assertEquals(View.VISIBLE, right.getChildAt(0).findViewById(R.id.iv_category_pic).getVisibility());
        // Right row 1 holds the grid of sub-categories; the first category has three.
        RecyclerView grid = right.getChildAt(1).findViewById(R.id.recycler_view_category_list);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("洗衣机", text(grid.getChildAt(1), R.id.tv_subtitle_onlytext));

        // A category without a banner picture shows none.
        left.getChildAt(3).findViewById(R.id.cate_title).performClick();
        MallTestSupport.settle();
        // The banner row stays in place, but its picture is set to GONE.
        assertEquals(View.GONE, right.getChildAt(0).findViewById(R.id.iv_category_pic).getVisibility());

        left.getChildAt(2).findViewById(R.id.cate_title).performClick();
        MallTestSupport.settle();
        // The grid is looked up again because the right list rebinds after a new category is
        // picked.
        grid = right.getChildAt(1).findViewById(R.id.recycler_view_category_list);
        assertEquals("手机", text(grid.getChildAt(0), R.id.tv_subtitle_onlytext));
        grid.getChildAt(0).findViewById(R.id.sub_category_rel).performClick();

        // The fragment starts the list from its host activity, so the started Intent is read from
        // that activity's shadow.
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(ProductListActivity_v2.class.getName(), next.getComponent().getClassName());
        ProductListActivity_v2 list = Robolectric.buildActivity(ProductListActivity_v2.class, next).setup().get();
        RecyclerView products = list.findViewById(R.id.rv_product_show);
        // The list is filled only after its request answers; two items is the expected count for
        // this sub-category.
        MallTestSupport.await(() -> products.getAdapter().getItemCount() == 2);
        MallTestSupport.settle();
        // The sub-category's name shows in the search box; its phones are listed.
        assertEquals("手机", text(list.getWindow().getDecorView(), R.id.search_key_textview));
        assertEquals("¥1599.00", text(products.getChildAt(0), R.id.tv_product_price));
        assertEquals("¥3999.00", text(products.getChildAt(1), R.id.tv_product_price));
    }
}
