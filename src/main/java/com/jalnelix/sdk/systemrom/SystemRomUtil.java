/*
 * Detects which vendor ROM the device runs by matching Build fields against lowercase marker
 * strings and, as a fallback, reading system properties through getSystemProperty, which runs
 * getprop and returns its first output line. Each is* check tries the Build fields first and
 * starts a getprop process only when they do not match. A second group finds the push service
 * package, cached in a static field after the first lookup, and reports support only when that
 * package is installed, has a version code of at least 1019, and declares a true supportOpenPush
 * meta-data flag.
 */
package com.jalnelix.sdk.systemrom;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Rom 类型检测工具.
 */

public class SystemRomUtil {

	/**
	 * Both sources are lowercased before matching, so case does not matter; the property is read
	 * only when Build.DISPLAY lacks the marker.
	 */
	public static boolean isFlyme() {
		boolean result = false;
		if (Build.DISPLAY != null) {
			result = Build.DISPLAY.toLowerCase().contains("flyme");
		}
		if (!result) {
			String displayId = getSystemProperty("ro.build.display.id");
			result = !TextUtils.isEmpty(displayId) && displayId.toLowerCase().contains("flyme");
		}
		return result;
	}

	public static boolean isMiui() {
		final String propName = "ro.miui.ui.version.name";
		String line;
		line = getSystemProperty(propName);
		boolean result = false;
		// Any non-empty value of the version-name property counts, whatever it says; otherwise the
		// manufacturer is searched by substring for either marker.
		result = !TextUtils.isEmpty(line)   || (Build.MANUFACTURER != null && (Build.MANUFACTURER.toLowerCase().contains("xiaomi") || Build.MANUFACTURER.toLowerCase().contains("miui")));
		if(!result){
			// The last fallback compares brand and board for exact equality, not by substring.
			result = Build.BRAND!=null &&
					("xiaomi".equals(Build.BRAND.toLowerCase()) || "xiaomi/miui".equals(Build.BOARD.toLowerCase()) ||
							"miui".equals(Build.BRAND.toLowerCase()));
		}
		return result;
	}

	public static boolean isEmui() {
		boolean result=false;
		if (Build.MANUFACTURER!=null) {
			result = Build.MANUFACTURER.toLowerCase().contains("huawei");
		}
		if(!result) {
			// Either property being non-empty is enough; each check here costs a separate getprop
			// process.
			result=!TextUtils.isEmpty(getSystemProperty("ro.build.hw_emui_api_level"))|| !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"));
		}
		return result;
	}

	public static boolean isColorOs() {
		boolean result=false;
		if (Build.MANUFACTURER!=null) {
			result = Build.MANUFACTURER.toLowerCase().contains("oppo");
		}
		if(!result) {
			result = !TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"));
		}
		return result;
	}

	public static boolean isVivo() {
		// Relies on the property alone, with no Build field check first.
		return !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"));
	}

	/**
	 * Returns the first line getprop prints, or null when the process cannot be started or read,
	 * so callers test the result with TextUtils.isEmpty to cover both null and an empty line; the
	 * finally block closes the reader and ends the process on every path.
	 */
	public static String getSystemProperty(String propName) {
		String line;
		BufferedReader input = null;
		Process p = null;
		try {
			p = Runtime.getRuntime().exec("getprop " + propName);
			input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
			line = input.readLine();
			return line;
		} catch (IOException ex) {
			Log.e("JalneLix.Rom", "Unable to read sysprop " + propName, ex);
			return null;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					Log.e("JalneLix.Rom", "Exception while closing InputStream", e);
				}
			}
			if (p != null) {
				p.destroy();
			}
		}
	}


	/**
	 * oppo push sdk 是否已支持后台推送
	 */
	public static boolean isSupportOpenPush(Context context) {
		// Checks run in order and stop early: a package that is not installed returns false before
		// the version is read, and a version of 1018 returns false without reading meta-data.
		boolean result=false;
		String oppoPushPackage = getOppoPushPackage(context);
		if(isPackageInstalled(context,oppoPushPackage)&&getVersionCode(context,oppoPushPackage)>=1019){
			result=hasBooleanMetaData(context,oppoPushPackage,"supportOpenPush");
		}
		return result;
	}

	/**
	 * Filled once per process; when the search finds nothing, the fallback name is cached, so
	 * later calls never search again.
	 */
	private static String cachedOppoPushPackage=null;
	private static String getOppoPushPackage(Context context) {
		if (cachedOppoPushPackage == null){
				String oppoPushPackage=findOppoPushPackage(context);
				if(oppoPushPackage==null){
					cachedOppoPushPackage="com.coloros.mcs";
				}else {
					cachedOppoPushPackage=oppoPushPackage;
				}
				// Logs the raw search result, which is null whenever the fallback name was chosen.
				Log.d("JalneLix.Rom","OppoPushPackage: "+oppoPushPackage);
			}

		return cachedOppoPushPackage;
	}

	/**
	 * Returns the first service handling the SDK-message action whose app is a system app or has
	 * the same uid as the "android" package; below API N the loop is skipped, since
	 * getPackageUid(String, int) exists only from API 24.
	 */
	private static String findOppoPushPackage(Context context){
		PackageManager pM=context.getPackageManager();
		Intent intent = new Intent("com.mcs.action.RECEIVE_SDK_MESSAGE");
		List<ResolveInfo> services = pM.queryIntentServices(intent, PackageManager.GET_UNINSTALLED_PACKAGES);
		String oppoPushPackage = null;
		if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.N) {
			for (ResolveInfo resolveInfo:services){
				oppoPushPackage = resolveInfo.serviceInfo.packageName;
				try {
					//判断oppoPushPackage是不是系统包
					boolean isSystemApp = (context.getPackageManager().getApplicationInfo(oppoPushPackage, 0).flags&ApplicationInfo.FLAG_SYSTEM)==1;
					boolean isSystemSignature=context.getPackageManager().getPackageUid(oppoPushPackage,0)==context.getPackageManager().getPackageUid("android",0);
					// A package that cannot be looked up throws NameNotFoundException, is skipped,
					// and the loop moves on to the next service.
					if(isSystemApp||isSystemSignature)return oppoPushPackage;
				} catch (PackageManager.NameNotFoundException e) {
				}
			}
		}
		return null;
	}

	private static boolean isPackageInstalled(Context context, String packageName) {
		try {
			// Only whether NameNotFoundException is thrown matters; the returned info is
			// discarded.
			context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

			return true;

		} catch (PackageManager.NameNotFoundException e) {
			Log.e("JalneLix.Rom","isExistPackage NameNotFoundException:"+e.getMessage());
			return false;

		}
	}

	private static int getVersionCode(Context context,String packagename){
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = context.getPackageManager();
			// 0代表只获取基本包信息
			PackageInfo packInfo = packageManager.getPackageInfo(packagename, 0);
			int versionCode=packInfo.versionCode;
			Log.d("JalneLix.Rom","OppoPushPackage versionCode: "+versionCode);
			return versionCode;
		} catch (Exception e) {
			Log.e("JalneLix.Rom","getVersionCode--Exception:"+e.getMessage());
			// Any failure yields 0, which stays below the version threshold in isSupportOpenPush.
			return 0;
		}
	}

	private static boolean hasBooleanMetaData(Context context, String packageName, String metaKey) {
		ApplicationInfo ai = null;
		try {
			ai = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("JalneLix.Rom","isSupportPush NameNotFoundException:"+e.getMessage());
		}

		// A missing package, a null meta-data bundle, or an absent key each give false.
		return ai!=null&&ai.metaData!=null&&ai.metaData.getBoolean(metaKey,false);
	}
}
