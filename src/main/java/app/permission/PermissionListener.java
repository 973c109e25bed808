package app.permission;

import java.util.ArrayList;

/** Told which runtime permissions a step needs and how the request ended. */
public interface PermissionListener {
    void onNeedPermissions(ArrayList needPermissions);

    void onPermissionsResult(ArrayList deniedPermissions, ArrayList grantedPermissions, ArrayList needPermissions);
}
