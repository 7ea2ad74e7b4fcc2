/*
 * Receives the outcome of a PermissionUtils.dealPermission request.
 */
package com.store.morecandy.permission;

public interface PermissionListener {
    void permissionGranted(String[] permission);

    void permissionDenied(String[] permission);
}
