/*
 * Checks the search history kept by SearchHistoryUtil on the application context. Adding a word
 * moves an existing entry to the top instead of duplicating it. The list keeps the 20 newest
 * words, newest first, and deleteValues empties it. Each test starts from an empty history.
 */
package com.fenvavex.dev_common.DB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryUtilTest {

    /** DbUtil keeps one open database for the whole run, so other tests' searches are in it. */
    @Before
    public void clearHistory() {
        SearchHistoryUtil.deleteValues(RuntimeEnvironment.getApplication());
    }

    @Test
    public void repeatedSearchMovesToTheTopOnce() {
        Context context = RuntimeEnvironment.getApplication();
        SearchHistoryUtil.addValue(context, "fridge");
        SearchHistoryUtil.addValue(context, "kettle");
        SearchHistoryUtil.addValue(context, "fridge");

        assertEquals(Arrays.asList("fridge", "kettle"), SearchHistoryUtil.queryValues(context));
    }

    @Test
    public void historyKeepsTheTwentyNewestAndCanBeCleared() {
        Context context = RuntimeEnvironment.getApplication();
        // 25 words go in, so words 1 to 5 fall out: word 25 is first and word 6 is last of the 20.
        for (int i = 1; i <= 25; i++) {
            SearchHistoryUtil.addValue(context, "word " + i);
        }

        List<String> values = SearchHistoryUtil.queryValues(context);
        assertEquals(20, values.size());
        assertEquals("word 25", values.get(0));
        assertEquals("word 6", values.get(19));

        SearchHistoryUtil.deleteValues(context);
        assertTrue(SearchHistoryUtil.queryValues(context).isEmpty());
    }
}
