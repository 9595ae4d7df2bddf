/*
 * Checks that QWStorage keeps an object under a key and gives it back as an instance of its own
 * class with its fields. An unset key reads as null, and storing null removes the value.
 */
package com.fenvavex.dev_common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QWStorageTest {

    /**
     * A plain class with a package-private String and int field; both must survive the round trip.
     */
    static class Account {
        String uuid;
        int level;
    }

    @Test
    public void objectsComeBackAsTheirClassAndNullRemovesThem() {
        Context context = RuntimeEnvironment.getApplication();
        // Read before any write, so an unknown key must give null rather than throw.
        assertNull(QWStorage.getObjectValue(context, "account"));

        Account account = new Account();
        account.uuid = "u-1";
        account.level = 3;
        QWStorage.setObjectValue(context, "account", account);
        Object stored = QWStorage.getObjectValue(context, "account");
        assertTrue(stored instanceof Account);
        assertEquals("u-1", ((Account) stored).uuid);
        assertEquals(3, ((Account) stored).level);

        QWStorage.setObjectValue(context, "account", null);
        assertNull(QWStorage.getObjectValue(context, "account"));
    }
}
