/*
 * Keeps a list of viewed products in SQLite, behind static methods that share one connection from
 * getDb. updateOrInsertItemDetail turns a ProductHistoryInfo into column values and, in one
 * transaction, replaces any earlier row of the same product. getProductHistorys reads the rows
 * back into new objects, and deleteProductHistoryList empties the table. The open helper builds
 * the table the first time the database file is opened.
 */
package com.fenvavex.dev_business.model.History;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The local browsing history, in table qw_product_history of its own database file (created by
 * QWTableDataInitController). One row per product, keyed by QWTable.KEY_ID; privilege types are
 * kept as a JSON array.
 */
public class DataHelper {
    private static final String DB_NAME = "fenvavex_history.db";
    private static final int DB_VERSION = 1;
    private static final String PRODUCT_HISTORY_TABLE = "qw_product_history";

    /**
     * Shared by every call and every thread; only getDb assigns it, and getDb holds the class lock
     * while doing so.
     */
    private static SQLiteDatabase historyDb = null;

    /**
     * One shared connection, opened on first use; a closed one is replaced on the next call.
     */
    private static synchronized SQLiteDatabase getDb(Context context) {
        if (historyDb == null || !historyDb.isOpen()) {
            // The helper keeps the application context and hands it to the table set-up, so the
            // connection keeps no screen alive. getWritableDatabase runs onCreate when the file is
            // new.
            historyDb = new HistoryOpenHelper(context.getApplicationContext()).getWritableDatabase();
        }
        return historyDb;
    }

    /**
     * Records a viewed product. A product already in the history has its old row removed first,
     * so each product appears once and the last viewed comes first.
     */
    public static void updateOrInsertItemDetail(Context context, ProductHistoryInfo info) {
        SQLiteDatabase database = getDb(context);
        ContentValues values = new ContentValues();
        values.put(QWTable.KEY_ID, info.getProductId());
        values.put("name", info.getProductName());
        values.put("image", info.getImageUrl());
        values.put("salenum", info.getSaleNum());
        values.put("price", info.getPrice());
        // A null list stays null in the column. An empty list is written as "[]" and so reads back
        // as an empty list, not null.
        values.put("privilegeTypes", info.getPrivilegeTypes() == null ? null : new Gson().toJson(info.getPrivilegeTypes()));
        // The delete and the insert commit together: if either throws, endTransaction rolls both
        // back and the earlier row remains.
        database.beginTransaction();
        try {
            // Removing the old row before inserting lets the product sort first in
            // getProductHistorys, which orders by _ID descending, as long as each insert gets a
            // larger _ID than the rows before it.
            database.delete(PRODUCT_HISTORY_TABLE, QWTable.KEY_ID + " = ?", new String[]{String.valueOf(info.getProductId())});
            database.insert(PRODUCT_HISTORY_TABLE, null, values);
            // Without this mark, endTransaction rolls the work back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Every product in the history, last viewed first; an empty list when there is none.
     */
    public static List<ProductHistoryInfo> getProductHistorys(Context context) {
        List<ProductHistoryInfo> historys = new ArrayList<>();
        // The reads below take columns by position 0 to 5 in this listed order, so adding or
        // moving a column means changing both places.
        Cursor cursor = getDb(context).query(PRODUCT_HISTORY_TABLE,
                new String[]{QWTable.KEY_ID, "name", "image", "salenum", "price", "privilegeTypes"},
                null, null, null, null, QWTable._ID + " DESC");
        try {
            while (cursor.moveToNext()) {
                ProductHistoryInfo info = new ProductHistoryInfo();
                info.setProductId(cursor.getString(0));
                info.setProductName(cursor.getString(1));
                info.setImageUrl(cursor.getString(2));
                info.setSaleNum(cursor.getString(3));
                info.setPrice(cursor.getString(4));
                String privilegeTypes = cursor.getString(5);
                if (privilegeTypes != null) {
                    // Malformed JSON in this column makes Gson throw, and the method then returns
                    // no list; the finally still closes the cursor.
                    List<String> types = new Gson().fromJson(privilegeTypes, new TypeToken<List<String>>() {
                    }.getType());
                    info.setPrivilegeTypes(types);
                }
                historys.add(info);
            }
        } finally {
            cursor.close();
        }
        return historys;
    }

    /**
     * Clears the whole history.
     */
    public static void deleteProductHistoryList(Context context) {
        getDb(context).delete(PRODUCT_HISTORY_TABLE, null, null);
    }

    private static class HistoryOpenHelper extends SQLiteOpenHelper {
        private final Context context;

        HistoryOpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file does not exist yet, and builds the tables on the db
            // it is given.
            new QWTableDataInitController(context).dataInit(db);
        }

        /**
         * With DB_VERSION at 1 this is not called. Raising the version runs it, and since it is
         * empty the tables stay as they were.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
