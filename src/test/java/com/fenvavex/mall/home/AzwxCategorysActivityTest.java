/*
 * Checks the category drill-down screen against the mall server that the class starts once and
 * stops after all its tests. The test builds the screen with a title and a parent category id,
 * waits for three sub-category rows and reads the second row's title. It then clicks that row and
 * inspects the intent the screen started: the product list, given the sub-category's id as
 * category_id and its name as brand_name. The started screen is never opened; only the intent's
 * extras are checked.
 */
package com.fenvavex.mall.home;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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
import org.robolectric.RuntimeEnvironment;

/**
 * The category drill-down, started as it starts itself for a category: its sub-categories,
 * and one without sub-categories opens its product list.
 */
@RunWith(RobolectricTestRunner.class)
public class AzwxCategorysActivityTest {

    /**
     * Shared by every test in the class: set once in startServer and handed back to stopServer
     * after the last test.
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

    @Test
    public void subCategoriesThenTheProductList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AzwxCategorysActivity.class)
                .putExtra("titlebar", "家用电器").putExtra("parentFrontCategory", "cat-10");
        AzwxCategorysActivity activity = Robolectric.buildActivity(AzwxCategorysActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_azwx_category);
        // The count is awaited rather than asserted at once, because the rows exist only after
        // loading; three is the number of sub-categories the test expects under cat-10.
        MallTestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        // A view holder is only found for a row that has been laid out, so
        // findViewHolderForAdapterPosition(1) would give null if the rows were not settled first.
        MallTestSupport.settle();
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("洗衣机", text(second, R.id.viewhodler_azwx_title));

        second.findViewById(R.id.viewhodler_azwx_rel).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns the same intent.
        MallTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListActivity_v2.class.getName(), next.getComponent().getClassName());
        assertEquals("cat-1002", next.getStringExtra("category_id"));
        assertEquals("洗衣机", next.getStringExtra("brand_name"));
    }
}
