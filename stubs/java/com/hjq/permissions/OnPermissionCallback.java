package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' answer callback (com.hjq.permissions.OnPermissionCallback).
 * onGranted gets the granted permissions and whether that is all of them; onDenied gets the denied
 * ones and whether the user chose not to be asked again.
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
