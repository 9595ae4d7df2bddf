package com.hjq.permissions;

import android.Manifest;

/**
 * Stand-in for XXPermissions' permission names (com.hjq.permissions.Permission): the groups the
 * app asks for.
 */
public final class Permission {

    private Permission() {
    }

    public static final class Group {

        private Group() {
        }

        /** Reading and writing the shared storage. */
        public static final String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
