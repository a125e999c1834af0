/*
 * Static helpers that keep small pieces of device state in DoorBellDatabase tables, plus storage,
 * network, UUID and incoming-call helpers. Each database method opens its own DoorBellDatabase,
 * runs one query or write, and closes it again. Several settings tables are replaced whole by a
 * delete followed by an insert, and the readers take the first or the last row returned. The
 * auto-test methods act on the tb_debug_info row with the highest Debug_Id. wakeUpAndUnlock stores
 * the call-in flag before it starts the calling activity.
 */
package com.welbefen.call.utlis;

import android.app.KeyguardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;

import com.belvilix.call.storage.DoorBellDatabase;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.UUID;

public class CommonUtils
{

	/**
	 * Adds a tb_debug_info row with mode 1 and count 0 and keeps older rows. Later auto-test
	 * methods pick the row with the highest Debug_Id. Returns false when insert reports -1.
	 */
	public static boolean setAutoTestMode(Context context)
	{
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		ContentValues values = new ContentValues();
		values.put("Debug_Mode", 1);
		values.put("Debug_Count", 0);
		long result = doorBellDatabase.insert("tb_debug_info", values);
		doorBellDatabase.close();
		if (result != -1)
			return true;
		return false;
	}

	/**
	 * Sets Debug_Mode to 0 on the highest Debug_Id row. With an empty table debugId stays 0, so
	 * the update targets Debug_Id 0. Returns false when the cursor is null or the update reports
	 * -1.
	 */
	public static boolean setAutoTestModeDisable(Context context)
	{
		int debugId = 0;
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		Cursor cursor = doorBellDatabase.query("select * from tb_debug_info order by Debug_Id desc");
		if (cursor != null)
		{
			while (cursor.moveToNext())
			{
				// The loop walks every row, but only the first row (the highest Debug_Id under the
				// descending order) is read.
				if (cursor.isFirst())
				{
					debugId = cursor.getInt(cursor.getColumnIndex("Debug_Id"));
				}
			}
			ContentValues values = new ContentValues();
			values.put("Debug_Mode", 0);
			long result = doorBellDatabase.update("tb_debug_info", values, "Debug_Id=?", new String[] { debugId + "" });
			cursor.close();
			doorBellDatabase.close();
			if (result != -1)
				return true;
		}
		return false;
	}

	/**
	 * Returns true only when the highest Debug_Id row holds Debug_Mode 1. An empty table or a null
	 * cursor gives false.
	 */
	public static boolean getAutoTestMode(Context context)
	{
		boolean debugMode = false;
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		Cursor cursor = doorBellDatabase.query("select * from tb_debug_info order by Debug_Id desc");
		if (cursor != null)
		{
			while (cursor.moveToNext())
			{
				if (cursor.isFirst())
				{
					int result = cursor.getInt(cursor.getColumnIndex("Debug_Mode"));
					Log.i("debugMode", "debugMode:" + debugMode);
					debugMode = true;
					if (result != 1)
					{
						debugMode = false;
					}
				}

			}
		}
		if (cursor != null)
		{
			cursor.close();
		}
		doorBellDatabase.close();
		return debugMode;
	}

	public static int getAutoTestCount(Context context)
	{
		return 0;
	}

	/**
	 * Adds one to the Debug_Count stored in the highest Debug_Id row, so a stored 4 becomes 5.
	 */
	public static boolean setAutoTestCount(Context context, int count)
	{
		int debugId = 0;
		int debugCount = 0;
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		Cursor cursor = doorBellDatabase.query("select * from tb_debug_info order by Debug_Id desc");
		if (cursor != null)
		{
			while (cursor.moveToNext())
			{
				if (cursor.isFirst())
				{
					debugId = cursor.getInt(cursor.getColumnIndex("Debug_Id"));
					debugCount = cursor.getInt(cursor.getColumnIndex("Debug_Count"));
					Log.e("debug_id", "debug_id=" + debugId);
				}
			}
			ContentValues values = new ContentValues();
			values.put("Debug_Count", debugCount + 1);
			long result = doorBellDatabase.update("tb_debug_info", values, "Debug_Id=?", new String[] { debugId + "" });
			if (cursor != null)
			{
				cursor.close();
			}
			doorBellDatabase.close();
			if (result != -1)
				return true;
		}
		return false;
	}

	/**
	 * Appends a tb_auto_test_history row that holds only the highest Debug_Id, or 0 when
	 * tb_debug_info is empty. The table supplies every other column.
	 */
	public static boolean setAutoTestHistory(Context context)
	{
		int debugId = 0;
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		Cursor cursor = doorBellDatabase.query("select * from tb_debug_info order by Debug_Id desc");
		if (cursor != null)
		{
			while (cursor.moveToNext())
			{
				if (cursor.isFirst())
				{
					debugId = cursor.getInt(cursor.getColumnIndex("Debug_Id"));
					Log.e("debug_id", "debug_id=" + debugId);
				}
			}
			ContentValues values = new ContentValues();
			values.put("Debug_Id", debugId);
			long result = doorBellDatabase.insert("tb_auto_test_history", values);
			if (cursor != null)
			{
				cursor.close();
			}
			doorBellDatabase.close();
			if (result != -1)
				return true;
		}
		return false;
	}

	/**
	 * Empties both auto-test tables and then resets their sqlite_sequence entries to 0. With
	 * SQLite AUTOINCREMENT, ids then restart at 1, so the next setAutoTestMode row gets Debug_Id
	 * 1.
	 */
	public static void clearAutoTestHistory(Context context)
	{
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		doorBellDatabase.execute("delete from tb_debug_info");
		doorBellDatabase.execute("delete from tb_auto_test_history");
		ContentValues values = new ContentValues();
		values.put("seq", 0);
		doorBellDatabase.update("sqlite_sequence", values, "name = ?", new String[] { "tb_debug_info" });
		doorBellDatabase.update("sqlite_sequence", values, "name = ?", new String[] { "tb_auto_test_history" });
		doorBellDatabase.close();
	}

	/**
	 * Groups history rows by Debug_Id. Total sums Debug_Id over each group, so it equals the id
	 * times the row count: id 3 with 4 rows gives 12. The caller owns the returned cursor and must
	 * close it.
	 */
	public static Cursor getAutoTestHistory(Context context)
	{
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		Cursor cursor = doorBellDatabase.query(
				"select sum(Debug_Id) as Total, AUTO_TEST_HISTORY_DATETIME , Debug_Id from tb_auto_test_history GROUP BY (Debug_Id) order by Auto_Test_History_Datetime asc");
		return cursor;
	}

	/**
	 * Lists one Debug_Id's history rows with the newest datetime first. The int debugId is put
	 * straight into the SQL text. The caller must close the cursor.
	 */
	public static Cursor getAutoTestHistoryList(Context context, int debugId)
	{
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		Cursor cursor = doorBellDatabase
				.query("select * from tb_auto_test_history where Debug_Id = " + debugId + " order by Auto_Test_History_Datetime desc ");
		return cursor;
	}

	/**
	 * Replaces every tb_house row with one row per entry, each in "number,seq" form: "0101,2"
	 * stores House_No "0101" and House_Seq 2. An entry without a comma or with a non-numeric seq
	 * throws, and by then the table is already emptied. Returns true only when bulkInsert reports
	 * as many rows as there are entries.
	 */
	public static boolean setHouseNo(Context context, String[] houseNos)
	{
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		doorBellDatabase.execute("delete from tb_house");
		ContentValues[] values = new ContentValues[houseNos.length];
		for (int i = 0; i < houseNos.length; i++)
		{
			ContentValues ov = new ContentValues();
			String[] arr = houseNos[i].split(",");
			ov.put("House_No", arr[0]);
			ov.put("House_Seq", Integer.parseInt(arr[1]));
			values[i] = ov;
		}
		int sum = doorBellDatabase.bulkInsert("tb_house", values);
		doorBellDatabase.close();
		Log.i("sum", "sum:" + sum);
		if (sum == houseNos.length)
			return true;
		else
			return false;
	}

	/**
	 * Returns House_No from the lowest House_Id row. Returns null when the table is empty or that
	 * value is an empty string.
	 */
	public static String getHouseNo(Context context)
	{
		String strHouse = "";
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		Cursor cursor = doorBellDatabase.query("select * from tb_house order by House_Id");
		if (cursor != null)
		{
			while (cursor.moveToNext())
			{
				if (cursor.isFirst())
				{
					strHouse = cursor.getString(cursor.getColumnIndex("House_No"));
					Log.i("HOUSE_NO", strHouse);

				}
			}

		}
		if (cursor != null)
		{
			cursor.close();
		}

		doorBellDatabase.close();
		if (strHouse.equals(""))
		{
			return null;
		}
		return strHouse;
	}

	/**
	 * Reads House_Seq from the same lowest House_Id row that getHouseNo uses. Gives 0 when
	 * tb_house is empty.
	 */
	public static int getSeqNo(Context context)
	{
		int seqNo = 0;
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		Cursor cursor = doorBellDatabase.query("select * from tb_house order by House_Id");
		if (cursor != null)
		{
			while (cursor.moveToNext())
			{
				if (cursor.isFirst())
				{
					seqNo = cursor.getInt(cursor.getColumnIndex("House_Seq"));
					Log.i("SeqNo", "SeqNo:" + seqNo);

				}
			}

		}
		if (cursor != null)
		{
			cursor.close();
		}

		doorBellDatabase.close();
		return seqNo;
	}

	/**
	 * Shares the class lock with getCallIn, so within this process a read cannot fall between the
	 * delete and the insert. tb_call is left holding a single row of 1 or 0.
	 */
	public synchronized static boolean setCallIn(Context context, boolean bool)
	{
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		doorBellDatabase.execute("delete from tb_call");
		ContentValues values = new ContentValues();
		values.put("Is_Call_In", bool ? 1 : 0);
		long result = doorBellDatabase.insert("tb_call", values);
		doorBellDatabase.close();
		Log.d("sum", "sum:" + result);
		if (result != -1)
			return true;
		else
			return false;
	}

	/**
	 * Takes Is_Call_In from the last row in Call_Id order. Any nonzero value gives true, and an
	 * empty table gives false.
	 */
	public synchronized static boolean getCallIn(Context context)
	{
		int isCallIn = 0;
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		Cursor cursor = doorBellDatabase.query("select * from tb_call order by Call_Id");
		if (cursor != null)
		{
			while (cursor.moveToNext())
			{
				isCallIn = cursor.getInt(cursor.getColumnIndex("Is_Call_In"));
				Log.e("isCallIn", "isCallIn:" + isCallIn);
			}

		}
		if (cursor != null)
		{
			cursor.close();
		}

		doorBellDatabase.close();
		return isCallIn != 0;
	}

	/**
	 * Keeps tb_config_domain at a single row holding ip.
	 */
	public static boolean setDomainIP(Context context, String ip)
	{
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		doorBellDatabase.execute("delete from tb_config_domain");
		ContentValues values = new ContentValues();
		values.put("Domain_Ip", ip);
		long result = doorBellDatabase.insert("tb_config_domain", values);
		doorBellDatabase.close();
		if (result != -1)
			return true;
		return false;
	}

	/**
	 * Returns the last row's Domain_Ip, or null when there is no row or the stored value is empty.
	 */
	public static String getDomainIP(Context context)
	{
		String hostip = "";
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		Cursor cursor = doorBellDatabase.query("select * from tb_config_domain order by Domain_Id");
		if (cursor != null)
		{
			while (cursor.moveToNext())
			{
				hostip = cursor.getString(cursor.getColumnIndex("Domain_Ip"));
				Log.e("getDomainIP() hostip", hostip);
			}
		}
		if (cursor != null)
		{
			cursor.close();
		}
		doorBellDatabase.close();
		if (!hostip.equals(""))
			return hostip;
		else
			return null;
	}

	/**
	 * Turning debug on raises the AppLog level to 6, which enables every AppLog method. Turning it
	 * off leaves the level as it was. Delegates with disableService false, so Enable_DoorBell is
	 * written as 0.
	 */
	public static boolean setDebugMode(Context context, boolean debugMode, String debugmodeurl)
	{
		if (debugMode)
		{
			AppLog.setLevel(6);
		}
		return setDebugMode(context, false, debugMode, debugmodeurl);
	}

	/**
	 * Rewrites tb_config as one row with all three columns, so any earlier setDisableService value
	 * is replaced. disableService true stores Enable_DoorBell 1, which getDisableService reads
	 * back as true.
	 */
	public static boolean setDebugMode(Context context, boolean disableService, boolean debugMode, String debugmodeurl)
	{
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		doorBellDatabase.execute("delete from tb_config");
		ContentValues values = new ContentValues();
		values.put("Enable_DebugMode", debugMode ? 1 : 0);
		values.put("Config_DebugMode_Url", debugmodeurl);
		values.put("Enable_DoorBell", disableService ? 1 : 0);
		long result = doorBellDatabase.insert("tb_config", values);
		doorBellDatabase.close();
		if (result != -1)
			return true;
		return false;
	}

	/**
	 * Updates Enable_DoorBell on the last tb_config row read. With an empty table configId stays 0
	 * and there is no row to change, so a setDebugMode call must first create the row.
	 */
	public static boolean setDisableService(Context context, boolean disableService)
	{
		int configId = 0;
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		Cursor cursor = doorBellDatabase.query("select * from tb_config");
		if (cursor != null)
		{
			while (cursor.moveToNext())
			{
				configId = cursor.getInt(cursor.getColumnIndex("Config_Id"));
			}
			ContentValues values = new ContentValues();
			values.put("Enable_DoorBell", disableService ? 1 : 0);
			long result = doorBellDatabase.update("tb_config", values, "Config_Id=?", new String[] { configId + "" });
			if (cursor != null)
			{
				cursor.close();
			}
			doorBellDatabase.close();
			if (result != -1)
				return true;
		}
		return false;
	}

	/**
	 * Returns true only when the last tb_config row holds Enable_DebugMode 1. No row gives false.
	 */
	public static boolean getDebugMode(Context context)
	{
		boolean debugMode = false;
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		Cursor cursor = doorBellDatabase.query("select * from tb_config");
		if (cursor != null)
		{
			while (cursor.moveToNext())
			{
				int debuging = cursor.getInt(cursor.getColumnIndex("Enable_DebugMode"));
				Log.i("debugMode", "debugMode:" + debugMode);
				debugMode = true;
				if (debuging != 1)
				{
					debugMode = false;
				}

			}
		}
		if (cursor != null)
		{
			cursor.close();
		}
		doorBellDatabase.close();
		return debugMode;
	}

	/**
	 * Reads only the first tb_config row. Enable_DoorBell 1 gives true, and any other value or an
	 * empty table gives false.
	 */
	public static boolean getDisableService(Context context)
	{
        boolean disableService = false;
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		Cursor cursor = doorBellDatabase.query("select * from tb_config");
		if (cursor != null)
		{
			while (cursor.moveToNext())
			{
                if (cursor.isFirst()) {
                    int disable = cursor.getInt(cursor.getColumnIndex("Enable_DoorBell"));
                    Log.i("debugMode", "debugMode:" + disableService);
                    disableService = true;
                    if (disable != 1) {
                        disableService = false;
                    }
                }

			}
		}
		if (cursor != null)
		{
			cursor.close();
		}
		doorBellDatabase.close();
		return disableService;
	}
	
	/**
	 * Starts from a built-in default URL, which is replaced by the first tb_config row's
	 * Config_DebugMode_Url whenever such a row exists.
	 */
	public static String getDebugServer(Context context)
	{
        String debugModeUrl = "http://callserver.example:2222";
		DoorBellDatabase doorBellDatabase = new DoorBellDatabase(context);
		Cursor cursor = doorBellDatabase.query("select * from tb_config");
		if (cursor != null)
		{
			while (cursor.moveToNext())
			{
                if (cursor.isFirst()) {
                    debugModeUrl = cursor.getString(cursor.getColumnIndex("Config_DebugMode_Url"));
                    Log.i("debugModeUrl", "debugModeUrl:" + debugModeUrl);
                }
			}
		}
		if (cursor != null)
		{
			cursor.close();
		}
		doorBellDatabase.close();
		return debugModeUrl;
	}

	/**
	 * When external storage is not mounted, getSDPath returns null, and new File(null) throws
	 * NullPointerException rather than IOException.
	 */
	public static File createDirInSdDir(String dirName) throws IOException
	{
		File dir = new File(getSDPath());
		return makeDir(dir, dirName);
	}

	/**
	 * An existing path is returned unchanged, and a plain file of that name also counts as
	 * existing. Otherwise mkdirs also creates missing parents, and a failure becomes IOException.
	 */
	public static File makeDir(File parent, String dirName) throws IOException
	{
		File dir = new File(parent, dirName);

		if (!dir.exists() && !dir.mkdirs())
		{
			throw new IOException("Unable to make dir.");
		}

		return dir;
	}

	/**
	 * Returns the external storage root only in state MEDIA_MOUNTED. Read-only or removed storage
	 * gives null.
	 */
	public static String getSDPath()
	{
		boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist)
		{
			return Environment.getExternalStorageDirectory().toString();
		}
		return null;
	}

	// 判断网络可用方法
	public static boolean isNetworkConnected(Context context)
	{
		// Needs an active network that reports both isConnected and state CONNECTED. A missing
		// manager or no active network gives false.
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (mConnectivityManager != null)
		{
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null)
			{
				if (mNetworkInfo.isConnected()&&mNetworkInfo.getState() == NetworkInfo.State.CONNECTED)
				{
					return true;
				}
			}
		}
		return false;
	}

	// 获取当前网络连接的类型信息
	public static int getConnectedType(Context context)
	{
		// Returns the ConnectivityManager type constant of the active network. A null context, no
		// active network or an unavailable network gives -1.
		if (context != null)
		{
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null && mNetworkInfo.isAvailable())
			{
				return mNetworkInfo.getType();
			}
		}
		return -1;
	}

	/**
	 * Broadcasts the "called.cancel" action to any registered receivers and returns without
	 * waiting.
	 */
	public static void callCancel(Context context)
	{
		Intent intent = new Intent();
		intent.setAction("called.cancel");
		context.sendBroadcast(intent);
	}

	/**
	 * Resolves the server name and keeps the last address returned. Any exception leaves the
	 * built-in fallback address in place. The DNS lookup blocks the calling thread.
	 */
	public static String getServerIP()
	{
		InetAddress[] addresses = null;
		String ip = "203.0.113.32";
		try
		{
			addresses = InetAddress.getAllByName("callserver.example");
			for (int i = 0; i < addresses.length; i++)
			{
				Log.i("getServerIP", addresses[i].getHostAddress() + "");
				ip = addresses[i].getHostAddress();
			}
        } catch (Exception e)
		{

		}
		return ip;
	}

	/**
	 * Does the same lookup as getServerIP with a different fallback address, also keeping the last
	 * resolved address.
	 */
	public static String getDomainServerIP()
	{
		InetAddress[] addresses = null;
		String ip = "203.0.113.2";
		try
		{
			addresses = InetAddress.getAllByName("callserver.example");
			for (int i = 0; i < addresses.length; i++)
			{
				Log.e("getServerIP", addresses[i].getHostAddress() + "");
				ip = addresses[i].getHostAddress();
			}
        } catch (Exception e)
		{

		}
		return ip;
	}

	/**
	 * Returns 32 lowercase hex characters. The substrings skip the dashes at indexes 8, 13, 18 and
	 * 23 of the 36-character form.
	 */
	public static String getUUID()
	{
		String s = UUID.randomUUID().toString();
		// drop the dashes of the standard UUID form
		return s.substring(0, 8) + s.substring(9, 13) + s.substring(14, 18) + s.substring(19, 23) + s.substring(24);
	}

	/**
	 * Returns number fresh ids, or null (not an empty array) when number is below 1.
	 */
	public static String[] getUUID(int number)
	{
		if (number < 1)
		{
			return null;
		}
		String[] ss = new String[number];
		for (int i = 0; i < number; i++)
		{
			ss[i] = getUUID();
		}
		return ss;
	}

	/**
	 * Disables the keyguard, wakes the screen, and marks the call as incoming in both tb_call and
	 * preferences. It then starts the calling activity with host, ports and ssrc as extras. The
	 * activity starts only after setCallIn has written tb_call and a 100 ms pause has passed.
	 */
	public static void wakeUpAndUnlock(Context context, String host, int port,int udpPort,int ssrc)
	{
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		if (km != null)
		{
			// 解锁
			KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
			kl.disableKeyguard();
		}

		// 获取电源管理器对象
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock wl = null;
		if (pm != null)
		{
			wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "bright");
			// The lock lasts at most one second. The release after startActivity normally ends it
			// sooner, and ON_AFTER_RELEASE keeps the screen lit a little past that release.
			wl.acquire(1000); // 点亮屏幕
		}

		setCallIn(context, true);

		try
		{
			Thread.sleep(100);
		} catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		Intent intent = new Intent();
		intent.setAction("com.welbefen.call.action.CALLING");
		// NEW_TASK lets a non-Activity context start the activity. Only activities whose intent
		// filter lists both this package-name category and DEFAULT can match.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("HOST_IP", host);
		intent.putExtra("PORT", port);
		intent.putExtra("UDP_PORT", udpPort);
		intent.putExtra("ssrc", ssrc);
		PrefsHelper prefsHelper = new PrefsHelper(context);
		// The preference copy of the flag is separate from the tb_call row, which is the one
		// getCallIn reads.
		prefsHelper.putBoolean("isCallIn", true);
		context.startActivity(intent);
		if (null != wl)
        {
            wl.release();
        }
	}
}
