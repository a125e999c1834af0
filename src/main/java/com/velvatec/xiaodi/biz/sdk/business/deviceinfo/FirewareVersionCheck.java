/*
 * Checks whether a lock's firmware is older than the newest build the server offers, and reports
 * the outcome to a listener. walk validates the MAC address, then reads a version string from the
 * lock over BLE, derives a device type and an 8-digit version number, and only after that asks the
 * server for its newest firmware record, checks that its type matches and compares the two
 * numbers. The steps share instance fields filled in that order (lockBLEVersion, deviceType,
 * lockSoftwareVersionOnBLE, then firewareVersion, appUrlFileName, lockSoftwareVersionOnServer), so
 * the server step depends on the BLE step having run. Most failures after the BLE read go through
 * updateLockSoftwareVersion, which writes the lock's version back to the server before calling
 * onError.
 */
package com.velvatec.xiaodi.biz.sdk.business.deviceinfo;

import android.text.TextUtils;

import com.base.util.ByteUtil;
import com.base.util.log.LogUtil;
import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.BleLockCommand;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.ReceivedDataAnalyzer;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.listener.OnXIAODIBLEListener;
import com.velvatec.xiaodi.biz.sdk.business.BusinessValidation;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirewareVersionCheck
{
    private static final String tag = "FirewareVersionCheck";
    private static final String chineseTip = "固件更新检测";

    /**
     * Status values returned by checkLockSoftwareVersionUpdateStatus and matched in
     * versionUpdatePrepare; only BLEVersionSmaller leads to an update offer.
     */
    private static final String BLEVersionSmaller = "BLEVersionSmaller";

    private static final String BLEVersionBigger = "BLEVersionBigger";

    private static final String BLEVersionEquals = "BLEVersionEquals";

    private String macAddress;
    private JSONObject firewareVersion;

    private String lockBLEVersion = null;
    private String appUrlFileName = null;
    private OnFirewareVersionCheckListener onFirewareVersionCheckListener;
    private String deviceType;
    private String lockSoftwareVersionOnBLE;
    private String lockSoftwareVersionOnServer;
    public FirewareVersionCheck(String macAddress, OnFirewareVersionCheckListener onFirewareVersionCheckListener)
    {
        this.macAddress = macAddress;
        this.onFirewareVersionCheckListener = onFirewareVersionCheckListener;
    }

    /**
     * Entry point; with a null listener it logs and returns without any callback, since every
     * later path reports through the listener.
     */
    public void walk()
    {
        if(onFirewareVersionCheckListener == null)
        {
            LogUtil.e(tag, "onFirewareVersionCheckListener == null");
            return;
        }
        // A non-empty validation result is an error message, reported with code 4 and
        // isUpdateSuccess false before any BLE traffic.
        String validateResult = BusinessValidation.validateFirewareVersionCheck(ServerUnit.buildObjectData(new String[]{"macAddress"}, new Object[]{macAddress}));
        if(!TextUtils.isEmpty(validateResult))
        {
            onFirewareVersionCheckListener.onError(validateResult, 4, false);
            return;
        }

        getNearestSoftwareVersionFromBLE();
    }

    /**
     * 获取锁上固件版本号
     */
    private void getNearestSoftwareVersionFromBLE()
    {
        // Cleared so that if decoding fails, null rather than a value from an earlier walk is
        // written back to the server.
        lockBLEVersion = null;
        BleLockCommand.getSoftwareVersion(macAddress, new OnXIAODIBLEListener()
        {
            @Override
            public void onSuccess(final ReceivedDataAnalyzer receivedData)
            {
                LogUtil.i(tag, "蓝牙获取软件版本号成功，mDataReceived.getDataArea()=" + ByteUtil.bytesToHexString(receivedData.getDataArea()));
                try
                {
                    lockBLEVersion = new String(receivedData.getDataArea(), "utf-8");
                    LogUtil.i(tag, "从锁获取最新固件成功,处理前,lockBLEVersion=" + lockBLEVersion);
                    // Keeps the text up to 8 characters past the last underscore, e.g.
                    // "V1.2.0_20170315" has its last underscore at 6, so the end index is 15 and
                    // the whole string stays; fewer than 8 characters after it throws and is
                    // caught below.
                    lockBLEVersion = lockBLEVersion.substring(0, 8 + 1 + lockBLEVersion.lastIndexOf("_"));
                    LogUtil.i(tag, "处理后,lockBLEVersion=" + lockBLEVersion);
                    // Empty type means the lock's version string was not recognized; that is
                    // reported as error code 6 after the write-back.
                    deviceType = checkVersionOnBLE(lockBLEVersion);
                    if (TextUtils.isEmpty(deviceType)) {
                        updateLockSoftwareVersion(lockBLEVersion, XiaodiSdkLibInit.application.getString(R.string.on_fireware_version_check_failure_on_device), 6);
                        return;
                    }
                    LogUtil.i(tag, "锁固件校验成功,当前锁类型为:" + deviceType);
                    //从服务器获取最新版本信息
                    getNearestSoftwareVersionFromServer();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    updateLockSoftwareVersion(lockBLEVersion, XiaodiSdkLibInit.application.getString(R.string.on_not_support_encode), 6);
                } catch (StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    updateLockSoftwareVersion(lockBLEVersion, XiaodiSdkLibInit.application.getString(R.string.on_fireware_version_check_failure_on_device), 6);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorCode)
            {
                // A BLE failure is passed straight to the listener with no write-back, so
                // isUpdateSuccess is false.
                onFirewareVersionCheckListener.onError(errorMessage, errorCode, false);
            }
        });

    }

    /**
     * 从服务器获取最新的固件信息
     */
    private void getNearestSoftwareVersionFromServer()
    {
        firewareVersion = null;
        // Asks the server for the newest firmware record for this MAC; the reply's first list
        // element is expected to be JSON array text.
        ServerUnit.getInstance().loadNewestFirewareVersionInfo(macAddress, null, new ServerUnit.OnServerUnitListener()
        {
            @Override
            public void success(List resultList, String message)
            {
                try
                {
                    final String jsonData = (String) resultList.get(0);
                    JSONArray jsonArray = new JSONArray(jsonData);
                    if (checkServerData(jsonArray))
                    {
                        LogUtil.i(tag, "从服务器获取最新固件成功," + String.valueOf(firewareVersion));
                        //固件号与服务器比对
                        if (!checkFirewareType(deviceType, firewareVersion.getString("item1"))) //设备类型和服务器不一致
                        {
                            updateLockSoftwareVersion(lockBLEVersion, XiaodiSdkLibInit.application.getString(R.string.on_fireware_version_equals_failure), 6);
                            return;
                        }
                        LogUtil.i(tag, "锁固件与服务器比对成功,固件的版本类型为:" + deviceType);
                        // A non-numeric server version throws inside this call, and the catch
                        // below turns that into the analysis-failure error.
                        final String versionUpdatePrepareResult = checkLockSoftwareVersionUpdateStatus();
                        versionUpdatePrepare(versionUpdatePrepareResult);
                    } else
                    {
                        updateLockSoftwareVersion(lockBLEVersion, XiaodiSdkLibInit.application.getString(R.string.on_fireware_version_check_failure_on_server), 6);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    updateLockSoftwareVersion(lockBLEVersion, XiaodiSdkLibInit.application.getString(R.string.on_data_for_get_software_version_from_server_analysis_failure), 6);
                }
            }

            @Override
            public void failure(final String error, final int errorCode)
            {
                LogUtil.e(tag, "error=" + error);
                // The server's own error text and code are carried through the write-back to
                // onError.
                updateLockSoftwareVersion(lockBLEVersion, error, errorCode);
            }
        });
    }

    private boolean checkServerData(JSONArray jsonArray)
    {
        try
        {
            if (jsonArray == null || jsonArray.length() != 1)
            {
                return false;
            }
            firewareVersion = jsonArray.getJSONObject(0);
            final String appUrl = firewareVersion.getString("appUrl");
            if(!((appUrl.startsWith("http://") || appUrl.startsWith("https://")) && appUrl.endsWith(".zip")))
            {
                return false;
            }
            appUrlFileName = appUrl.substring(appUrl.lastIndexOf("/") + 1);
            // Takes the 8 characters right after the first "app" in the file name, e.g.
            // "lock_app20170401.zip" gives indexOf 5, substring(8, 16), "20170401"; a name too
            // short for this throws and yields false.
            lockSoftwareVersionOnServer = appUrlFileName.substring(appUrlFileName.indexOf("app") + 3, appUrlFileName.indexOf("app") + 3 + 8);
            return !TextUtils.isEmpty(lockSoftwareVersionOnServer);
        } catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Maps the lock's version string to a device type, or null when it can't; as a side effect it
     * stores the 8-digit part used later by the version comparison.
     */
    private String checkVersionOnBLE(final String versionInfo)
    {
        if (TextUtils.isEmpty(versionInfo) || !versionInfo.contains("_"))
        {
            return null;
        }
        // The part after the first underscore must be exactly 8 characters and parse to a positive
        // int, e.g. "20170315" from "V1.2.0_20170315".
        lockSoftwareVersionOnBLE = versionInfo.substring(versionInfo.indexOf("_") + 1);

        if (TextUtils.isEmpty(lockSoftwareVersionOnBLE) || lockSoftwareVersionOnBLE.length() != 8)
        {
            return null;
        }
        Integer lockSoftwareVersionFromBLEInt;
        try
        {
            lockSoftwareVersionFromBLEInt = Integer.parseInt(lockSoftwareVersionOnBLE);
        } catch (NumberFormatException e)
        {
            e.printStackTrace();
            return null;
        }
        if (lockSoftwareVersionFromBLEInt <= 0)
        {
            return null;
        }
        // Below 20160829 the type is decided by the number alone: 20160704 gives S800, 20160720
        // gives T710, and any other value gives T700_D700.
        if (lockSoftwareVersionFromBLEInt < 20160829)
        {
            if (lockSoftwareVersionFromBLEInt == 20160704)
            {
                return "S800";
            }
            if (lockSoftwareVersionFromBLEInt == 20160720)
            {
                return "T710";
            }
            return "T700_D700";
        }
        // Otherwise the type comes from the middle of exactly three dot-separated fields, e.g.
        // "V1.2.0_20170315" splits into "V1", "2", "0_20170315", and "2" gives S800_T510; only 0
        // to 4 are accepted.
        final String[] versions = versionInfo.split("\\.");
        if (versions.length != 3)
        {
            return null;
        }
        final String type = versions[1];
        if (!type.equalsIgnoreCase("0") && !type.equalsIgnoreCase("1") && !type.equalsIgnoreCase("2") && !type.equalsIgnoreCase("3") && !type.equalsIgnoreCase("4"))
        {
            return null;
        }
        if (type.equalsIgnoreCase("0") || type.equalsIgnoreCase("1"))
        {
            return "T700_D700";
        } else if (type.equalsIgnoreCase("2"))
        {
            return "S800_T510";
        } else if (type.equalsIgnoreCase("3"))
        {
            return "T710";
        } else if (type.equalsIgnoreCase("4"))
        {
            return "D820";
        }
        return null;
    }

    /**
     * Matches when the lock's type contains the server type as given or uppercased, e.g.
     * "T700_D700" contains "D700" for a server value "d700"; S800 and T510 are accepted for each
     * other.
     */
    private boolean checkFirewareType(final String currentFirewareType, final String serverFirewareType)
    {
        if (TextUtils.isEmpty(serverFirewareType))
        {
            return false;
        }
        return currentFirewareType.contains(serverFirewareType) || currentFirewareType.contains(serverFirewareType.toUpperCase())
                || ((currentFirewareType.contains("S800") ||
                currentFirewareType.contains("T510")) && (serverFirewareType.equalsIgnoreCase("S800") || serverFirewareType.equalsIgnoreCase("T510")));
    }

    /**
     * 检查锁固件状态
     */
    private String checkLockSoftwareVersionUpdateStatus()
    {
        // With no server version the lock counts as newer, so no update is offered.
        if (TextUtils.isEmpty(lockSoftwareVersionOnServer))
        {
            return BLEVersionBigger;
        }
        // Both values are 8-digit strings compared as ints, e.g. 20170315 against 20170401 gives
        // BLEVersionSmaller.
        final int lockSoftwareVersionFromBLEInt = Integer.parseInt(lockSoftwareVersionOnBLE);
        final int lockSoftwareVersionFromServerInt = Integer.parseInt(lockSoftwareVersionOnServer);
        LogUtil.i(tag, new StringBuilder().append("lockSoftwareVersionFromServerInt=").append(lockSoftwareVersionFromServerInt).append(",lockSoftwareVersionFromBLEInt=").append(lockSoftwareVersionFromBLEInt).append("\nlockSoftwareVersionFromBLEInt < lockSoftwareVersionFromServerInt = ").append(lockSoftwareVersionFromBLEInt < lockSoftwareVersionFromServerInt).toString());
        if (lockSoftwareVersionFromBLEInt < lockSoftwareVersionFromServerInt)
        {
            return BLEVersionSmaller;
        } else if (lockSoftwareVersionFromBLEInt > lockSoftwareVersionFromServerInt)
        {
            return BLEVersionBigger;
        }
        return BLEVersionEquals;
    }

    /**
     * Only BLEVersionSmaller offers the update; equal or newer lock versions both end in
     * onNoNewVersion. appUrl was already read in checkServerData, so getString finds it here.
     */
    private void versionUpdatePrepare(final String checkLockSoftwareVersionUpdateStatusResult) throws JSONException
    {
        if (BLEVersionSmaller.equalsIgnoreCase(checkLockSoftwareVersionUpdateStatusResult)) //获取新的版本信息
        {
            onFirewareVersionCheckListener.onDiscoverNewVersion(lockBLEVersion, appUrlFileName, firewareVersion.getString("appUrl"), deviceType, "检测到新版本");
        } else//已经最新了
        {
            LogUtil.i(tag, "固件更新检测,锁上版本已经最新了,当前锁上的软件版本为" + lockSoftwareVersionOnBLE + ",服务器上软件版本为" + lockSoftwareVersionOnServer);
            LogUtil.i(tag, "回写到服务器的固件版本信息,lockBLEVersionWrittenBack=" + lockBLEVersion);
            onFirewareVersionCheckListener.onNoNewVersion(lockBLEVersion, appUrlFileName, deviceType);
        }
    }

    /**
     * Writes currentVersion, which may be null, to the server for this MAC, then always ends in
     * onError; isUpdateSuccess is true only when the write succeeded.
     */
    private void updateLockSoftwareVersion(final String currentVersion, final String error, final int errorCode)
    {
        ServerUnit.getInstance().updateDeviceFirewareVersion(macAddress, currentVersion, new ServerUnit.OnServerUnitListener()
        {
            @Override
            public void success(List resultList, String message)
            {
                LogUtil.i(tag, "更新锁具软件版本号成功");
                onFirewareVersionCheckListener.onError(error, errorCode, true);
            }

            @Override
            public void failure(String error, int errorCode)
            {
                LogUtil.i(tag, "更新锁具软件版本号失败");
                // These parameters shadow the outer ones, so on a failed write the listener gets
                // the write's error and code instead of the original check failure.
                onFirewareVersionCheckListener.onError(error, errorCode, false);
            }
        });
    }

    public interface OnFirewareVersionCheckListener
    {
        /**
         * version is the truncated lock string, newVersionName the zip file name from appUrl, and
         * updateAddress the full appUrl.
         */
        void onDiscoverNewVersion(final String version, final String newVersionName, final String updateAddress, final String deviceType, final String message);

        //锁上版本不低于服务器上版本
        void onNoNewVersion(final String version, final String appName, final String deviceType);

        /**
         * isUpdateSuccess is also false for errors reported before any write-back, such as
         * validation or BLE read failures.
         */
        void onError(String errorMsg, int errorCode, boolean isUpdateSuccess);
    }
}
