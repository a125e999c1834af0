/*
 * Reads the running app's versionCode from the package manager. It returns -1 when looking up its
 * own package throws NameNotFoundException.
 */
package www.jinke.com.library.utils.commont;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    //当前应用版本号，取不到时为 -1
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
