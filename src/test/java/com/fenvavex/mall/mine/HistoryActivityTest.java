/*
 * Checks the browsing-history screen, which reads product records stored on the device through
 * DataHelper; that is why no MallServer is started. viewed writes one record per product before
 * the activity is built, and the screen shows the records with the one written last at the top.
 * Tapping a row starts ProductDetailsActivity with the product id as item_uid.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.mine.Screens.row;
import static com.fenvavex.mall.mine.Screens.rows;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.History.DataHelper;
import com.fenvavex.dev_business.model.History.ProductHistoryInfo;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Browsing history: the products viewed on this device, last viewed first, each opening its
 * page; none viewed gives an empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /**
     * The sale count is fixed at 12 for every record. The price is stored as the string given and
     * shown with two decimals, so "899" appears as ¥899.00.
     */
    private static void viewed(Context context, String id, String name, String price) {
        ProductHistoryInfo info = new ProductHistoryInfo();
        info.setProductId(id);
        info.setProductName(name);
        info.setPrice(price);
        info.setSaleNum("12");
        DataHelper.updateOrInsertItemDetail(context, info);
    }

    @Test
    public void viewedProductsLastFirstAndOpenTheirPage() {
        Context context = RuntimeEnvironment.getApplication();
        viewed(context, "pr-2001", "海风 520升对开门冰箱 风冷无霜", "5999");
        viewed(context, "pr-2009", "声动 Pro 无线降噪耳机", "899");
        // Built only after both records are written, since the rows are checked without any wait.
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.history_rv);

        assertEquals(2, rows(list));
        // The product written second comes first, so row 1 is the first product written.
        assertEquals("声动 Pro 无线降噪耳机", text(row(list, 0), R.id.tv_history_store_name));
        assertEquals("¥899.00", text(row(list, 0), R.id.tv_history_store_price));
        assertEquals("已售12件", text(row(list, 0), R.id.tv_history_store_dec));
        row(list, 1).findViewById(R.id.linear_history_store).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pr-2001", next.getStringExtra("item_uid"));
    }

    @Test
    public void nothingViewedShowsNoRows() {
        // Robolectric gives each test method a fresh application and fresh storage, so the records
        // the other test writes are not present here.
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(0, rows(activity.findViewById(R.id.history_rv)));
    }
}
