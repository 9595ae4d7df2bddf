/*
 * Keeps a search history in the search_history table, newest first, with no duplicates and at most
 * SUM entries. addValue removes an existing copy of the term, trims the oldest rows and then
 * inserts, so a repeated search moves to the top. queryValues reads terms in descending id order,
 * and deleteValues empties the table. Each call gets the database through DbUtil.getDb.
 */
package com.fenvavex.dev_common.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryUtil {
    private static final int SUM = 20;
    public static final String SEARCH_HISTORY_TABLE = "search_history";

    public static void deleteValues(Context context) {
        getDeleteAll(context);
    }

    /**
     * Errors are logged rather than thrown, so a failed read returns whatever was collected, which
     * may be an empty list.
     */
    public static List<String> queryValues(Context context) {
        List<String> searchList = new ArrayList<>();
        try{
            SQLiteDatabase database = DbUtil.getDb(context);
            String sql = "SELECT search FROM search_history order by id DESC";
            Cursor cursor = database.rawQuery(sql, null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    searchList.add(cursor.getString(0));
                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception e){
            KLog.e(e.getMessage());
        }
        return searchList;
    }

    public static void addValue(Context context, String searchValue) {
        SQLiteDatabase database = DbUtil.getDb(context);
        try{
            Cursor checkCursor = database.rawQuery("SELECT id FROM " + SEARCH_HISTORY_TABLE + " where search = ?",
                    new String[]{String.valueOf(searchValue)});
            if (checkCursor.getCount() > 0) {
                // The old copy is removed before counting, so a repeated term does not take up a
                // slot against the limit.
                getDeleteDate(context, searchValue);
            }
            checkCursor.close();
            Cursor cursor = database.rawQuery("SELECT id, search FROM " + SEARCH_HISTORY_TABLE + " order by id DESC", null);
            // keep at most SUM entries, dropping the oldest ones
            if (cursor.getCount() >= SUM) {
                // Rows are sorted by id descending, so position SUM-1 is the twentieth newest.
                // With ids 1 to 25 that row holds id 6, so deleting ids up to 6 leaves 19 rows,
                // and the insert below brings the count back to 20.
                if (cursor.moveToPosition(SUM - 1)) {
                    database.execSQL("delete from " + SEARCH_HISTORY_TABLE + " where id <= '"
                            + cursor.getString(0) + "'");
                }
            }
            database.execSQL("insert into " + SEARCH_HISTORY_TABLE +
                    " (search) values(?)", new Object[]{String.valueOf(searchValue)});
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }catch (Exception e){
            KLog.e(e.getMessage());
        }
    }

    private static void getDeleteDate(Context context, String searchValue) {
        SQLiteDatabase database = DbUtil.getDb(context);
        database.execSQL("delete from " + SEARCH_HISTORY_TABLE + " where search = ?",
                new Object[]{String.valueOf(searchValue)});
    }

    private static void getDeleteAll(Context context) {
        SQLiteDatabase database = DbUtil.getDb(context);
        database.execSQL("delete from " + SEARCH_HISTORY_TABLE);
    }
}
