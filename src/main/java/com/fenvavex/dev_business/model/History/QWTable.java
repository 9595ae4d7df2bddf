package com.fenvavex.dev_business.model.History;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class QWTable implements BaseColumns {

	public static final String TITLE = "title";

	public static final String KEY_ID = "keyid";

	public static final String COLUMN_UPDATE_TIME = "update_time";

	public static final int DATA_NOT_EXIST_TAG = -1; 

	static final Uri getContentUri(String tableName, long row,
								   boolean clearCache) {
		return Uri.parse("content://"
				+ "com.aebiz.wireless.fenvavex.authority" + "/" + tableName
				+ "/" + row + "?notify=" + clearCache);
	}


	@Deprecated
	public void updateTable(int oldVersion, int newVersion) {
	}

	@Deprecated
	public void initTable() {
	}

	public static final Uri getContentURI(String tableName, boolean clearCache) {
		// Both branches differ only in the notify text, so the result matches a URI built with
		// clearCache directly.
		return clearCache ? Uri.parse("content://"
				+ "com.aebiz.wireless.fenvavex.authority" + "/" + tableName
				+ "?notify=" + true) : Uri.parse("content://"
				+ "com.aebiz.wireless.fenvavex.authority" + "/" + tableName
				+ "?notify=" + false);
	}

	public static final Uri getContentURI(String tableName, String segments,
										  boolean clearCache) {
		if (segments != null)
			return Uri.parse("content://"
					+ "com.aebiz.wireless.fenvavex.authority" + "/" + tableName
					+ "/" + segments + "?notify=" + clearCache);
		// A null segments value is replaced by the literal DEFAULT_SEGMENTS, so the recursive call
		// takes the first branch and stops there.
		return getContentURI(tableName, "DEFAULT_SEGMENTS", clearCache);
	}
}
