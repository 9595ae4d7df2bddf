/*
 * Creates the app's SQLite schema on first open by running each statement in DbUtil.dbColumn;
 * onUpgrade does nothing, so a version change leaves existing tables as they are.
 */
package com.fenvavex.dev_common.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StoreHelper extends SQLiteOpenHelper {

   StoreHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : DbUtil.dbColumn) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
