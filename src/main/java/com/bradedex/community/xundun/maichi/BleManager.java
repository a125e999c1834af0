/*
 * Holds the shared BLE state for door unlocking and builds and parses its packets. initBLE
 * switches the adapter on, asks for location permission and hands the adapter and scan callback to
 * BleScanner; deinitBLE unregisters that receiver and drops the connection. The target name and
 * IDs live in currBLE: the name must be set before scanning, since BleScanner matches devices
 * against it, and sendOpenLockCmd reads the IDs once the link is up. mDevices is filled from
 * BleScanner's scan callback, and the static helpers classify and read replies by byte position.
 */
package com.bradedex.community.xundun.maichi;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bradedex.community.xundun.callback.IScanBle;

import java.util.TreeMap;

public class BleManager
{
	private static final int REQUEST_CODE_ACCESS_COARSE_LOCATION = 1;
	private static final int REQUEST_CODE_LOCATION_SETTINGS  = 2;

	private static final String Tag = "BleManager";
	static private BleManager _instance = null;
	public static LockResult lockResult = null;

	public static BleManager getInstance()
	{
		if (_instance == null)
		{
			_instance = new BleManager();
		}
		return _instance;
	}

	BluetoothAdapter mBluetoothAdapter = null;
	BleConnecter.BleObject currBLE = new BleConnecter.BleObject();

	//////////////////// Ble //////////////////////////////////////////

	private BleManager()
	{

	}

	public void initBLE(Activity context, IScanBle leScanCallBack)
	{

		// 初始化蓝牙相关
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		if (mBluetoothAdapter == null)
		{
			return;
		}
		if (!mBluetoothAdapter.isEnabled())
		{
			mBluetoothAdapter.enable();
		}
		initPermission(context);
		BleScanner.getInstance().initReceiver(context, mBluetoothAdapter, leScanCallBack);
	}

	public void deinitBLE(Activity context)
	{
		BleScanner.getInstance().deinitReceiver(context);
		BleConnecter.getInstance().disConn();
	}

	void initPermission(Activity context)
	{
		// 若没找到BLE 模块，记录日志并退出
		if (!context
				.getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
		{
			Log.i(Tag, "BLE is not supported");
			return;
		}

		// 若BLE adapter为空，记录日志并退出
		if (mBluetoothAdapter == null)
		{
			Log.i(Tag, "Bluetooth not supported.");
			return;
		}

		// Below Android 6.0 nothing is requested; from 6.0 on, a missing coarse-location grant
		// triggers a request whose answer arrives in the Activity's onRequestPermissionsResult
		// with REQUEST_CODE_ACCESS_COARSE_LOCATION.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
		{
			if (context
					.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			{
				if (context
						.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION))
				{
					Log.i(Tag, "自Android 6.0开始需要打开位置权限才可以搜索到Ble设备");
				}

				context.requestPermissions(
						new String[] { Manifest.permission.ACCESS_COARSE_LOCATION },
						REQUEST_CODE_ACCESS_COARSE_LOCATION);
				return;
			}

		}
	}


	public String getCurrBleName()
	{
		return currBLE.BLE_Name;
	}


	public BleConnecter.BleObject getCurrBle()
	{
		return currBLE;
	}

	public void setBleNameStart(String strBleName, int clickIndex)
	{
		currBLE.resetObj("",strBleName);
		currBLE.clickIndex = clickIndex;
	}

	public void setBleOpenLockParam(String CommunityID,String GroupID, String DoorID)
	{
		currBLE.resetOpenLock(CommunityID,GroupID,DoorID);
	}

	public void clearUUID()
	{
		currBLE.clearUUID();
	}

	/**
	 * Keyed by MAC address; BleScanner adds new devices and updates known ones in place, so
	 * getBleDevices hands out this live map.
	 */
	TreeMap<String, BleScanner.BleDevInfos> mDevices = new TreeMap<String, BleScanner.BleDevInfos>();

	public TreeMap<String, BleScanner.BleDevInfos> getBleDevices()
	{
		return mDevices;
	}



	//////////////////////// Ble Send ///////////////////////////////////
	public boolean sendOpenLockCmd(String strPhone, String door_code)
	{
		// Each ID is left-padded with zeros and read as hex pairs, e.g. CommunityID "1234" becomes
		// "001234" and then 0x00 0x12 0x34; a longer ID yields more bytes, but only the first 3
		// are copied (6 for the phone, 5 for the door code).
		byte[] communityBytes = Utils.hexStringToBytes(fillStringByLen(currBLE.CommunityID, 6));
		// Group and door IDs are decimal: empty gives 0, non-digits throw NumberFormatException,
		// and the byte cast keeps the low 8 bits, so "300" becomes 44.
		byte groupId = (byte) (TextUtils.isEmpty(currBLE.GroupID) ? 0 : Integer.parseInt(currBLE.GroupID));
		byte doorId = (byte) (TextUtils.isEmpty(currBLE.DoorID) ? 0 : Integer.parseInt(currBLE.DoorID));
		byte[] phoneBytes = Utils.hexStringToBytes(fillStringByLen(strPhone, 12));
		byte[] doorCodeBytes = Utils.hexStringToBytes(fillStringByLen(door_code, 10));
		byte[] blePacket = {74, 107, 20, 10, 0, 82, 3, 5, 5, 0, 48, 1, groupId, doorId, 1, 54, -111, 114, 65, 16};
		// 门牌码写入4-8字节，社区ID写入9-11字节，手机号写入14-19字节
		System.arraycopy(doorCodeBytes, 0, blePacket, 4, 5);
		System.arraycopy(communityBytes, 0, blePacket, 9, 3);
		System.arraycopy(phoneBytes, 0, blePacket, 14, 6);

		BleConnecter.getInstance().write(blePacket);

		return true;
	}


	/////////////////////////////////////////////////////////////////////////////////////////////////////
	public static boolean isBleAck(byte[] bRet)
	{
		if (bRet == null)
			return false;
		if (bRet.length <= 3)
			return false;
		// Byte 3 holds the reply type: 0 marks an acknowledgement here, while isBleOpenLockResult
		// looks for 2.
		if (bRet[3] == 0)
		{
			return true;
		}
		return false;
	}

	public static int  getBlePacketLen(byte[] bRet)
	{
		if (bRet == null)
			return 0;
		if (bRet.length <= 5)
			return 0;
		// Bytes 4 and 5 are printed as hex and then parsed as hex. For example, 0x01 0x20
		// gives "0120", which gives 288.
		String strRet = Utils.bytesToHexString(bRet, 4, 2).replace(" ","");
		return  Integer.parseInt(strRet, 16);
	}

	public static boolean isBleOpenLockResult(byte[] bRet)
	{
		if (bRet == null)
			return false;
		if (bRet.length <= 3)
			return false;
		if (bRet[3] == 2)
		{
			return true;
		}
		return false;
	}

	public static boolean getOpenLockResult(byte[] bRet)
	{
		if (bRet == null)
			return false;
		if (bRet.length <= 4)
			return false;
		// Only 1 in byte 4 means the lock opened; any other value, or a packet of 4 bytes or
		// fewer, reads as failure.
		if (bRet[4] == 1)
		{
			return true;
		}
		return false;
	}


	/**
	 * Left-pads with '0' up to len characters, e.g. ("123", 6) gives "000123"; null counts as
	 * empty and longer strings come back unchanged.
	 */
	public static  String fillStringByLen(String id, int len)
	{
		if (id == null)
			id = "";
		int idLenOld = id.length();
		if (idLenOld < len)
		{
			for (int i = idLenOld; i < len; i++)
			{
				id = "0" + id;
			}
		}
		return id;
	}

	/**
	 * Builds "Mc" plus the unit number padded to 4 digits and the plate and door ID padded to 3,
	 * e.g. ("12", "5", "007") gives "Mc0012005007". If any part is empty only "Mc" comes back;
	 * parsing each part as an integer drops leading zeros and throws on non-digits, and longer
	 * values are not cut.
	 */
	public static String getAddress(String unitNum,String doorPlate, String doorID) {
		StringBuffer sb = new StringBuffer();
		sb.append("Mc");
		if (TextUtils.isEmpty(unitNum) || TextUtils.isEmpty(doorPlate) || TextUtils.isEmpty(doorID)) {
			return sb.toString();
		}
		String realUnitNum = String.valueOf(Integer.valueOf(unitNum));
		String realDoorPlate = String.valueOf(Integer.valueOf(doorPlate));
		String realDoorID = String.valueOf(Integer.valueOf(doorID));
		while (realUnitNum.length() < 4) {
			realUnitNum = "0" + realUnitNum;
		}
		while (realDoorPlate.length() < 3) {
			realDoorPlate = "0" + realDoorPlate;
		}
		while (realDoorID.length() < 3) {
			realDoorID = "0" + realDoorID;
		}
		sb.append(realUnitNum + realDoorPlate + realDoorID);
		return sb.toString();
	}
}
