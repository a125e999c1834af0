/*
 * Stand-in for PermissionGen (kr.co.namee.permissiongen), which no registry serves. Only the member
 * the app calls. The app requests no permission through it, so a result has no
 * @PermissionSuccess/@PermissionFail method to dispatch to and is dropped.
 */
package kr.co.namee.permissiongen;

import android.app.Activity;

public class PermissionGen {

    private PermissionGen() {
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
