/*
 * Creates the local schema on a given database: dataInit calls five table initialisers in a fixed
 * order, and only the product history and cache steps issue CREATE TABLE statements. Both tables
 * share the _id, keyid and update_time columns that QWTable names, with update_time defaulting to
 * the time of insert.
 */
package com.fenvavex.dev_business.model.History;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.io.InputStream;

final class QWTableDataInitController {
	private Context context;

	protected QWTableDataInitController(Context context) {
		this.context = context;
	}

	protected void dataInit(SQLiteDatabase db) {
		initUser(db);
		initDivisionTable(db);
		initProductHistory(db);
		initShopCart(db);
		initCacheTable(db);
	}

	private void initUser(SQLiteDatabase db) {

	}

	private void initDivisionTable(SQLiteDatabase db) {

	}

	private void initProductHistory(SQLiteDatabase db) {
		final String CREATE_QW_PRODUCT_HISTORY = "CREATE TABLE qw_product_history ("
				+ "_id INTEGER PRIMARY KEY,"
				+ "keyid TEXT,"
				+ "update_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,"
				+ "image TEXT,"
				+ "salenum TEXT,"
				+ "price TEXT,"
				+ "privilegeTypes TEXT,"
				+ "name TEXT" + ");";
		// Plain CREATE TABLE throws if the table already exists, so this must only run against a
		// database that lacks it.
		db.execSQL(CREATE_QW_PRODUCT_HISTORY);

	}

	private void initCacheTable(SQLiteDatabase db) {
		final String CREATE_QW_CACHE = "CREATE TABLE qw_cache_table ("
				+ "_id INTEGER PRIMARY KEY,"
				+ "keyid TEXT,"
				+ "update_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,"
				+ "position_key TEXT,"
				+ "json_data TEXT" + ");";
		// Same precondition as the product history table: dataInit must not be repeated on a
		// database that already holds qw_cache_table.
		db.execSQL(CREATE_QW_CACHE);

	}

	private void initShopCart(SQLiteDatabase db) {

	}

	private long dbInsertAndCheck(SQLiteDatabase db, String table,
								  String nullColumnHack, ContentValues values) {
		// Inserts only into an open, writable database; otherwise it throws instead of returning a
		// row id.
		if (null != db && db.isOpen() && !db.isReadOnly())
			return db.insert(table, nullColumnHack, values);
		throw new RuntimeException("Error: 操作插入数据库出现错误 ,Table=" + table);
	}

	private String inputStream2String(InputStream is) throws IOException {
		byte[] buffers = new byte[1024 * 4];
		int len;
		StringBuffer sb = new StringBuffer();
		// Reads up to 4096 bytes per pass until read returns -1, decoding each chunk with the
		// platform default charset and appending it.
		while ((len = is.read(buffers)) != -1) {
			sb.append(new String(buffers, 0, len));
		}
		return sb.toString();
	}
}
