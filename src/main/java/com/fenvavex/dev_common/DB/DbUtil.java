/*
 * Opens and caches one writable SQLite database shared by the app, and holds the table-creation
 * statements that StoreHelper runs when the database file is first created.
 */
package com.fenvavex.dev_common.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DbUtil {
    private static final String DB_MAIN = "fenvavex.db";
    private static final int DBVersion = 1;

    public static List<String> dbColumn = new ArrayList<>();

    static {
        //搜索记录table
        dbColumn.add("CREATE TABLE IF NOT EXISTS search_history(id integer primary key autoincrement, search varchar(100))");
    }

    public static SQLiteDatabase mkDb = null;

    /**
     * Synchronized so that concurrent first calls open only one connection; it reopens when the
     * cached handle is null or has been closed.
     */
    public static synchronized SQLiteDatabase getDb(Context context) {
        if (mkDb == null || !mkDb.isOpen()) {
            mkDb = (new StoreHelper(context,
                    DB_MAIN, DBVersion)).getWritableDatabase();
        }
        return mkDb;
    }
}
