/*
 * Checks the browsing history kept by DataHelper. Viewing a product again must leave one entry for
 * it, moved to the front, with the newest values. Clearing must empty the list. Both tests go
 * through DataHelper's static calls with the Robolectric application context. They build entries
 * with the product helper, so each field's expected value follows from the id.
 */
package com.fenvavex.dev_business.model.History;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * Robolectric supplies an application context, so DataHelper's storage runs on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {

    /**
     * Every field except price and privilege types is derived from the id, so the assertions can
     * predict them.
     */
    private static ProductHistoryInfo product(String id, String price, List<String> privilegeTypes) {
        ProductHistoryInfo info = new ProductHistoryInfo();
        info.setProductId(id);
        info.setProductName("name " + id);
        info.setImageUrl("/img/" + id + ".jpg");
        info.setSaleNum("7");
        info.setPrice(price);
        info.setPrivilegeTypes(privilegeTypes);
        return info;
    }

    @Test
    public void viewingAgainMovesTheProductFirstWithItsNewValues() {
        Context context = RuntimeEnvironment.getApplication();
        // The test relies on starting with no history.
        assertTrue(DataHelper.getProductHistorys(context).isEmpty());

        DataHelper.updateOrInsertItemDetail(context, product("A", "10.00", Arrays.asList("00", "01")));
        DataHelper.updateOrInsertItemDetail(context, product("B", "20.00", null));
        // A is viewed again with a new price and new privilege types, after B.
        DataHelper.updateOrInsertItemDetail(context, product("A", "9.50", Arrays.asList("02")));

        List<ProductHistoryInfo> historys = DataHelper.getProductHistorys(context);
        // Two entries, not three: the second view of A replaces the first.
        assertEquals(2, historys.size());
        ProductHistoryInfo first = historys.get(0);
        // A was viewed last, so it comes before B.
        assertEquals("A", first.getProductId());
        assertEquals("9.50", first.getPrice());
        assertEquals("name A", first.getProductName());
        assertEquals("/img/A.jpg", first.getImageUrl());
        assertEquals("7", first.getSaleNum());
        // The newer privilege list replaces the older one entirely, not merged with it.
        assertEquals(Arrays.asList("02"), first.getPrivilegeTypes());
        assertEquals("B", historys.get(1).getProductId());
        // A null privilege list is read back as null, not as an empty list.
        assertNull(historys.get(1).getPrivilegeTypes());
    }

    @Test
    public void deleteClearsTheHistory() {
        Context context = RuntimeEnvironment.getApplication();
        DataHelper.updateOrInsertItemDetail(context, product("A", "10.00", null));
        DataHelper.updateOrInsertItemDetail(context, product("B", "20.00", null));

        // A single call removes every entry.
        DataHelper.deleteProductHistoryList(context);

        assertTrue(DataHelper.getProductHistorys(context).isEmpty());
    }
}
