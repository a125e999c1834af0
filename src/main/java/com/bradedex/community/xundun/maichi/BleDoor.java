/*
 * Drives one door-unlock attempt over BLE through three callbacks: a scan match stops scanning and
 * connects, a completed connection sends the unlock command through BleManager, and incoming
 * replies are parsed for the lock result. The outcome goes to the MaichiCallback as success or
 * error. The resultReported flag links the read and connection callbacks, so a disconnect that
 * follows a result is not also reported as an error.
 */
package com.bradedex.community.xundun.maichi;

import android.content.Context;
import android.util.Log;

import com.bradedex.community.xundun.callback.IConnectBle;
import com.bradedex.community.xundun.callback.IScanBle;
import com.bradedex.community.xundun.callback.MaichiCallback;

public class BleDoor implements IScanBle,IConnectBle {
	private static final String TAG = "BleDoor";
	private Context context;
	private MaichiCallback callback;
	private String phone;
	/**
	 * Set only when a lock-result packet is parsed and never cleared, so any later disconnect on
	 * this instance stays silent.
	 */
	private boolean resultReported;

	public BleDoor(Context context, String phone, MaichiCallback callback){
		this.context = context;
		this.phone = phone;
		this.callback = callback;
	}

	@Override
	public void onConnChange(boolean isConnected) {
		Log.i(TAG, "--"+"已发现蓝牙onConnChange连接状态改变，当前：" + (isConnected ? "已连接" : "已断开"));
		// The unlock command goes out only once the link is up. A disconnect before the lock
		// result arrives is reported as an error.
		if (isConnected) {
			BleManager.getInstance().sendOpenLockCmd(phone,"0008011608");
		}else if (!resultReported) {
			callback.error();
		}
	}

	@Override
	public void onReadReceive(byte[] bRcv) {
		String strRcv = new String(bRcv);
		Log.d(TAG, "strRcv:" + strRcv);
		if (strRcv.startsWith("Jk")) {
			Log.i(TAG, "--"+"已收到蓝牙应答数据：" + strRcv);

			if (BleManager.isBleAck(bRcv)) {
				Log.i(TAG, "接收应答 len:" + BleManager.getBlePacketLen(bRcv));
			}
			if (BleManager.isBleOpenLockResult(bRcv)) {
				boolean bOpenLockResult = BleManager.getOpenLockResult(bRcv);
				Log.i(TAG, "开锁" + ((bOpenLockResult)?"成功":"失败"));
				resultReported = true;
				if (bOpenLockResult) {
					callback.success();
				} else {
					callback.error();
				}
			}
		}
	}

	@Override
	public void onScanSucc(BleScanner.BleDevInfos dev)
	{
		Log.i(TAG, "--"+"已发现门口机蓝牙设备，开始尝试连接门口机蓝牙----");
		BleScanner.getInstance().scanLeDevice(false);
		// Connects to the device BleScanner kept first, which can differ from dev when several
		// advertised names match.
		BleConnecter.getInstance().tryConnectDevice(BleScanner.getInstance().getBleDevice(), context,this);
	}
}
