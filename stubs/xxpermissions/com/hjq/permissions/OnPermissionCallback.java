// Stand-in for XXPermissions (no registry serves it): a working replacement written from this
// app's callers, with only the members they use.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all is true when every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when the system will not ask again, so only the settings page can grant. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
