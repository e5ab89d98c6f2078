// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which no registry here serves.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/** Told which of the asked permissions the app holds and which it lacks. */
public interface OnPermissionCallback {
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain);
}
