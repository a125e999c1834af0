/*
 * Runs the LE scan that finds the door unit. initReceiver stores the adapter and IScanBle callback
 * and registers a receiver, after which an adapter scan-mode or state change starts scanning. Each
 * scan result is recorded in BleManager's device map, and a device whose name occurs in the
 * current target name is kept as mBluetoothDevice and reported through onScanSucc. scanLeDevice
 * uses the stored adapter, so initReceiver must run first.
 */
package com.bradedex.community.xundun.maichi;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.bradedex.community.xundun.callback.IScanBle;

import java.util.TreeMap;

public class BleScanner
{
	private static final String Tag = "BleScanner";
	static private BleScanner _instance = null;

	public static BleScanner getInstance()
	{
		if (_instance == null)
		{
			_instance = new BleScanner();
		}
		return _instance;
	}

	private BleScanner()
	{
	}

	/////////////////// IO //////////////////////
	private BroadcastReceiver mReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			// Only these two actions start a scan; the other registered actions arrive but are
			// ignored.
			if (BluetoothAdapter.ACTION_SCAN_MODE_CHANGED.equals(action) || BluetoothAdapter.ACTION_STATE_CHANGED.equals(action))
			{
				mScanning = true;

				mBluetoothAdapter.startLeScan(mLeScanCallback);
			}
		}
	};


	boolean isRegist = false;;
	private IScanBle scanCallBack = null;
	BluetoothAdapter mBluetoothAdapter = null;
	private BluetoothDevice mBluetoothDevice = null;

	public void initReceiver(Activity context, BluetoothAdapter adapter, IScanBle cb)
	{
		try
		{
			scanCallBack = cb;
			mBluetoothAdapter = adapter;
			IntentFilter mIntentFilter = new IntentFilter();
			mIntentFilter.addAction(BluetoothDevice.ACTION_FOUND);
			mIntentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
			mIntentFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
			mIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			mIntentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
			mIntentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
			context.registerReceiver(mReceiver, mIntentFilter);
			isRegist=true;
		} catch (Exception e)
		{

		}
	}

	public void deinitReceiver(Activity context)
	{
		if(isRegist)
		{
			try
			{
				context.unregisterReceiver(mReceiver);
			}catch (Exception  e)
			{

			}
		}
		// Cleared even when unregistering throws, so a second call does nothing.
		isRegist = false;;
	}

	public  BluetoothDevice getBleDevice()
	{
		return mBluetoothDevice;
	}

	public  boolean isBleDevFound()
	{
		return (mBluetoothDevice != null);
	}

	public  void clearBleDevice()
	{
		mBluetoothDevice = null;
	}

	BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback()
	{
		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord)
		{

			String address = device.getAddress();
			String devName = device.getName();
			String devRssi = rssi + "";
			BleDevInfos dev = new BleDevInfos(address, devName, devRssi);
			TreeMap<String, BleDevInfos> mDevices = BleManager.getInstance().getBleDevices();
			// A MAC already seen keeps its BleDevInfos object and only has address, name and RSSI
			// copied in, so its lastScanTick stays at the first sighting.
			if(!mDevices.containsKey(address))
			{
				mDevices.put(address, dev);
			}
			else
			{
				BleDevInfos objDev = mDevices.get(address);
				objDev.copyItem(dev);
			}

			BleDevInfos objDev = mDevices.get(address);
			// The test looks for the advertised name inside the target name, so a target "ABC123"
			// also matches a device named "ABC"; devices without a name never match.
			if(devName != null && BleManager.getInstance().getCurrBleName().contains(devName))
			{
				String strFomt = "发现门口机设备--MAC:%s Name:%s RSSI:%sdBm";
				Log.i(Tag, String.format(strFomt, address, device.getName(), rssi));
				// Only the first matching device is kept until clearBleDevice, yet onScanSucc
				// fires for every matching result while the scan runs.
				if(mBluetoothDevice == null)
					mBluetoothDevice = device;

			    if(scanCallBack != null)
					scanCallBack.onScanSucc(objDev);
			}
		}
	};
	boolean mScanning = false;

	public void scanLeDevice(final boolean enable)
	{
		if (enable)
		{
			mScanning = true;
			mBluetoothAdapter.startLeScan(mLeScanCallback);
		}
		else
		{
			mScanning = false;
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
		}
	}

	public static class BleDevInfos
	{
		public String Mac = "";
		public String Name = "";
		public String Rssi = "";
		public long lastScanTick = System.currentTimeMillis();

		public BleDevInfos(String address, String devName, String devRssi)
		{
			Mac = address;
			Name = devName;
			Rssi = devRssi;
		}

		public void copyItem(BleDevInfos dev)
		{
			Mac = dev.Mac;
			Name = dev.Name;
			Rssi = dev.Rssi;
		}
	}
}
