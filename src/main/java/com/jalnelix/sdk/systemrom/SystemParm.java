/*
 * Process-wide holder of app, device and ROM facts for the SDK. Each value is read on the first
 * call to its getter and then cached in a field. init must run before any getter that touches
 * context (version, package, manifest metadata, GUID), or those getters throw
 * NullPointerException. getRomFactory classifies the ROM vendor by combining SystemRomUtil checks
 * with build.prop and Build fields in a fixed priority order.
 */
package com.jalnelix.sdk.systemrom;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.jalnelix.sdk.core.JalnelixSDKManager;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class SystemParm {
    private static final String TAG = SystemParm.class.getSimpleName();
    private static SystemParm instance = null;
    private RomFactory romFactory;
    private Context context = null;
    /**
     * 0 marks the value as not yet loaded; getVersionCode repeats the lookup for as long as it
     * stays 0.
     */
    private int versionCode = 0;
    private String sdkVersion = "1.6.7";
    private String versionName;
    private String packageName;
    private String guId;
    private String systemVersion;
    private String systemModel;
    private String systemLanguage;
    private String appId;
    private String secretKey;
    private String grantType;
    private SystemParm() {
    }

    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so this long-lived
        // singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Creates the shared object on the first call; every later call returns that same object.
     */
    public static SystemParm instance() {
        if (instance == null) {
            instance = new SystemParm();
        }
        return instance;
    }

    public String getDeviceType() {
        // Returns the constant 2 as a string.
        return String.valueOf(2);
    }

    public String getSDKVersionName() {
        return this.sdkVersion;
    }

    public int getVersionCode() {
        // Queries PackageManager only while the cached value is 0. If the package is not found,
        // the error is printed and 0 is returned, so the next call tries again.
        if (this.versionCode == 0) {
            PackageManager packageManager = this.context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(getPackage(), 0);
                this.versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    public String getVersionName() {
        // Same caching rule as getVersionCode, with null as the unloaded marker; on failure
        // versionName stays null and the next call queries again.
        if (this.versionName == null) {
            PackageManager packageManager = this.context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(getPackage(), 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }


    public String getSystemVersion() {
        if (this.systemVersion == null) {
            systemVersion = Build.VERSION.RELEASE;
        }
        return systemVersion;
    }

    public String getSystemModelNum() {
        if (this.systemModel == null) {
            systemModel = Build.MODEL;
        }

        return systemModel;
    }

    public String getSystemLanguage() {
        if (systemLanguage == null) {
            // Joins language and country with an underscore, so en and US give en_US. The first
            // result is cached, so a later change of default locale is not reflected.
            systemLanguage = String.format(
                    "%s_%s", Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
        }
        return systemLanguage;
    }

    public String getJalneLixAppID() {
        if (this.appId == null) {
            // A missing key leaves appId null, so each call reads the manifest again and logs the
            // error again. The secret key and grant type getters behave the same way.
            this.appId = readMetaData(this.context, "JALNELIX_APPID");
        }
        return appId;
    }

    public String getJalneLixSecretkey() {
        if (this.secretKey == null) {
            this.secretKey = readMetaData(this.context, "JALNELIX_SECRETKEY");
        }
        return secretKey;
    }

    public String getGrantType() {
        if (this.grantType == null) {
            this.grantType = readMetaData(this.context, "JALNELIX_GRANT_TYPE");
        }
        return grantType;
    }

    /**
     * Looks up the named entry in the app's manifest meta-data bundle and converts it with
     * String.valueOf, so an integer or boolean value comes back as its text. A missing key logs an
     * error and returns null. Any exception is printed and also yields null, including the one
     * raised when the bundle is null because the manifest declares no meta-data.
     */
    private String readMetaData(final Context context, final String metaName) {
        String value = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Object o = applicationInfo.metaData.get(metaName);
            value = o == null ? null : String.valueOf(o);
            if (value == null) {
                Log.e("UICOMMON", "please set config value for "
                        + metaName + " in manifest.xml first");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public String getPackage() {
        if (this.packageName == null) {
            this.packageName = this.context.getPackageName();
        }
        return this.packageName;
    }

    public String getGuId() {
        if (this.guId == null) {
            ContentResolver cr = this.context.getContentResolver();
            // Settings.Secure.getString returns null when no value exists; in that case guId stays
            // null and is queried again on the next call.
            this.guId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
        }
        return this.guId;
    }

    public RomFactory getRomFactory() {
        if (this.romFactory == null) {
            BuildProp build = null;
            try {
                // If build.prop cannot be read, build stays null and OTHER is set, but the checks
                // below still run and overwrite it. A null build sends isMiuiRom and
                // isHuaWeiRomSystem down their Build-only paths.
                build = BuildProp.create();
            } catch (IOException e) {
                e.printStackTrace();
                this.romFactory = RomFactory.OTHER;
            }
            // Order settles overlaps: Meizu first, then MIUI, Huawei, Vivo, then OPPO (ColorOS or
            // SystemRomUtil.isSupportOpenPush), else OTHER. A device matching several tests is
            // labelled by the first one that matches.
            if (SystemRomUtil.isFlyme() || isMeizuFlymeOS()) {
                this.romFactory = RomFactory.MEIZU;
            } else if (SystemRomUtil.isMiui() || isMiuiRom(build)) {
                this.romFactory = RomFactory.MIUI;
            } else if (SystemRomUtil.isEmui() || isHuaWeiRomSystem(build)) {
                this.romFactory = RomFactory.HUAWEI;
            } else if (SystemRomUtil.isVivo()) {
                this.romFactory = RomFactory.VIVO;
            } else if (SystemRomUtil.isColorOs() || SystemRomUtil.isSupportOpenPush(JalnelixSDKManager.getContext())) {
                this.romFactory = RomFactory.OPPO;
            } else {
                this.romFactory = RomFactory.OTHER;
            }
        }

        // Logs on every call, cached ones included.
        Log.d(TAG, "getRomFactory rom:" + this.romFactory.getValue());
        return this.romFactory;
    }


    /**
     * Without build.prop, returns true only when the manufacturer contains xiaomi or miui,
     * ignoring case. With build.prop, any of three MIUI property keys being present is enough, as
     * is an exact, case-sensitive match of the brand or board to one of the listed strings. The
     * manufacturer is not consulted on that path.
     */
    private boolean isMiuiRom(RomProperties buildProp) {
        String manufactory = Build.MANUFACTURER;
        boolean isMIUI = false;
        if (buildProp == null) {
            if (manufactory.toLowerCase().contains("xiaomi") ||
                    manufactory.toLowerCase().contains("miui")) {
                isMIUI = true;
            }
            return isMIUI;
        }
        isMIUI = null != buildProp.getProperty("ro.miui.ui.version.code")
                || null != buildProp.getProperty("ro.miui.ui.version.name")
                || null != buildProp.getProperty("ro.miui.internal.storage")
                || "Xiaomi".equals(Build.BRAND)
                || "XiaoMi/MIUI".equals(Build.BOARD)
                || "XiaoMi".equals(Build.BRAND)
                || "MIUI".equals(Build.BRAND);
        return isMIUI;
    }

    // 华为判断
    public static boolean isHuaWeiRomSystem(RomProperties buildProp) {
        // A manufacturer containing huawei in any case decides true. Otherwise, when build.prop is
        // available, the presence of the EMUI API level key decides; without build.prop the result
        // is false.
        String manufacturer = Build.MANUFACTURER;
        boolean isHuaWei = false;
        if (manufacturer != null) {
            isHuaWei = manufacturer.toLowerCase().contains("huawei");
        }
        Log.e(TAG, "RomSystem:" + manufacturer);
        if (!isHuaWei && buildProp != null) {
            return buildProp.hasProperty("ro.build.hw_emui_api_level");
        }
        return isHuaWei;
    }

    // 魅族手机判断
    public static boolean isMeizuFlymeOS() {
        // Reads ro.build.display.id through getSystemProperty. An empty or null result, including
        // the null returned on reflection failure, gives false; otherwise the result is true only
        // if the value contains flyme, ignoring case.
        String meizuFlymeOSFlag = getSystemProperty("ro.build.display.id", "");
        if (TextUtils.isEmpty(meizuFlymeOSFlag)) {
            return false;
        } else if (meizuFlymeOSFlag.toLowerCase().contains("flyme") ||
                meizuFlymeOSFlag.toLowerCase().contains("flyme")) {
            return true;
        }
        return false;
    }

    // 锤子手机判断
    public static boolean isSmartisanOS() {
        // True only when the manufacturer contains smartisan, ignoring case; a null manufacturer
        // gives false.
        String manufacturer = Build.MANUFACTURER;
        boolean isSmartisanos = false;
        if (manufacturer != null) {
            isSmartisanos = manufacturer.toLowerCase().contains("smartisan");
        }
        return isSmartisanos;
    }

    public static boolean isRedMiNote3() {
        // Looks for redmi in the model ignoring case, and for note and 3 exactly as written; a
        // null model gives false.
        String model = Build.MODEL;
        boolean isRedminote3 = false;
        if (model != null) {
            isRedminote3 = model.toLowerCase().contains("redmi") &&
                    model.contains("note") &&
                    model.contains("3");
        }
        return isRedminote3;
    }

    /**
     * Passes the Class object as the receiver, which reflection ignores for a static method. Every
     * caught reflection failure is logged and returns null, so callers get null rather than
     * defaultValue when the lookup fails.
     */
    private static String getSystemProperty(String propName, String defaultValue) {
        String value = null;
        try {
            Class classType = Class.forName("android.os.SystemProperties");
            // 通过反射调用 SystemProperties.get(propName, defaultValue) 获取属性值
            Method getMethod = classType.getMethod("get", new Class[]{String.class, String.class});
            value = (String) (getMethod.invoke(classType, new Object[]{propName, defaultValue}));

        } catch (ClassNotFoundException e) {
            Log.e("systemparam", "SystemUtil=================>" + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.e("systemparam", "SystemUtil=================>" + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e("systemparam", "SystemUtil=================>" + e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.e("systemparam", "SystemUtil=================>" + e.getMessage());
        } catch (InvocationTargetException e) {
            Log.e("systemparam", "SystemUtil=================>" + e.getMessage());
        }
        return value;
    }
}
