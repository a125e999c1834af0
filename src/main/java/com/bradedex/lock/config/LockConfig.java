/*
 * Wraps the lock SDK in static calls for setup, login, rooms, app unlock, Bluetooth unlock and
 * logout. The expected order is initLockSdk, or LockApplication.setUp, to fill sJalnelixApi, then
 * initLoginLock. On success it starts the engine, saves the lock_login flag and runs loadRoomList,
 * which saves the first room's id as lock_roomId and then calls passwordOpen. The class fields
 * hold state shared by all callers. Only initLoginLock and stopBSHDoor check sJalnelixApi for
 * null; the other methods call it directly.
 */
package com.bradedex.lock.config;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.IJalnelixAPIManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.KeyInfo;
import com.jalnelix.sdk.model.KeyListInfo;
import com.jalnelix.sdk.model.PasswordOpenData;
import com.jalnelix.sdk.model.Room;
import com.google.gson.Gson;
import com.bradedex.base.library.utils.SharedPreferencesUtils;
import com.garleno.phonesdk.ZZWSDK;

import java.util.List;

/**
 * @Description:  门禁配置类
 */
public class LockConfig {
    /**
     * Filled by initLockSdk's background thread or by LockApplication.setUp, and null until one of
     * them runs.
     */
    public static IJalnelixAPIManager sJalnelixApi;
    /**
     * Replaced on each successful room load; only element 0 is used.
     */
    static List<Room> rooms;
    /**
     * Only initLockSdk assigns this; LockApplication.setUp fills its own field instead.
     */
    public static Context context;
    /**
     * Set before the thread starts, so a second call made during setup is skipped too. It is never
     * reset, even by stopBSHDoor.
     */
    private static boolean isInit = false;
    /**
     * Building id of the first room from the last successful room load.
     */
    private static String depId;
    /**
     * Timeouts passed to setTimeout in the order connect, read, write.
     */
    static int read = 15;
    static int connect = 5;
    static int write = 15;
    /**
     * 初始化门禁SDK
     */
    public static void initLockSdk(Activity mContext,final String Phone) {
        if (!isInit) {
            isInit = true;
            // Setup runs on a new thread, so sJalnelixApi can still be null when this method
            // returns.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // This keeps the application context of the Activity that was passed in.
                    // loadRoomList later uses it for SharedPreferences.
                    context=mContext.getApplicationContext();
                    LogUtils.i("Phone:"+Phone);
                    Utils.init(mContext.getApplication());//工具类初始化
                    JalnelixSDKManager.setTimeout(connect, read, write);
                    JalnelixSDKManager.setDebug(true);
                    JalnelixSDKManager.initSDK(mContext);
                    sJalnelixApi = JalnelixSDKManager.getJalnelixAPIManager();
                }
            }).start();

        } else {
            LogUtils.i("已经初始化过了，不需要初始化了");
        }
    }

    public static void initLoginLock(String userId, Context context) {
        // A null or empty userId returns at once, and nothing is logged.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // If the SDK is not ready yet, for example while initLockSdk's thread is still running,
        // login silently does nothing and the caller must call again.
        if (sJalnelixApi != null) {
            sJalnelixApi.initUserInfo("86", userId, null, new JalnelixAPICallBack<String>() {
                @Override
                public void onResponse(String s) {
                    // The engine is started only after user info is accepted.
                    sJalnelixApi.startJalneLixEngine();
                    LogUtils.e("initLoginLock:" + s);
                    //保存登录门禁数据标识
                    SharedPreferencesUtils.init(context).put("lock_login", true);
                    loadRoomList();
                }

                @Override
                public void onFailure(CustomerThrowable customerThrowable) {
                    LogUtils.e("initLoginLock:" + customerThrowable.getMessage());
                }
            });
        }

    }

    private static void loadRoomList() {
        sJalnelixApi.getRoomList(new JalnelixAPICallBack<List<Room>>() {
            @Override
            public void onResponse(List<Room> rooms) {
                LockConfig.rooms = rooms;
                // Logs the whole room list as JSON.
                LogUtils.d("room:" + rooms.size() + ":" + new Gson().toJson(rooms));
                // With an empty list, the saved room id stays as it was and no password is
                // requested. With three rooms, only rooms.get(0) is used.
                if (rooms.size() > 0) {
                    Room room = rooms.get(0);
                    depId = room.getDep_id();//小区楼栋
                    String room_number_id = room.getRoom_number_id();//房间号
                    SharedPreferencesUtils.init(context).put("lock_roomId", room_number_id);
                    passwordOpen(room_number_id);
                }
            }

            @Override
            public void onFailure(CustomerThrowable e) {
                LogUtils.d(e.getMessage());
            }
        });
    }


    /**
     * The password is not logged, stored or returned.
     */
    public static void passwordOpen(String room_number_id) {
        sJalnelixApi.passwordOpen(room_number_id, new JalnelixAPICallBack<PasswordOpenData>() {
            @Override
            public void onResponse(PasswordOpenData passwordOpenData) {
                LogUtils.i("伴生活房间密码获取成功");
            }

            @Override
            public void onFailure(CustomerThrowable e) {
                LogUtils.i("伴生活房间密码获取失败");
            }
        });
    }


//===================APP开锁=======================================================================
    /**
     * 获取房间钥匙列表
     */
    public static void getKeyList(final String room_number_id, final JalnelixAPICallBack callBack) {
        // Only the first key's door is opened. The caller's callback gets onFailure(null) when the
        // list is empty or the door id is blank. If the list request itself fails, it is logged
        // and the callback gets onFailure with the error.
        sJalnelixApi.getKeyList(room_number_id, new JalnelixAPICallBack<KeyListInfo>() {
            @Override
            public void onResponse(KeyListInfo keyListInfo) {
                // A null result is logged as size 0.
                LogUtils.i("获取房间钥匙列表:" + (keyListInfo != null ? keyListInfo.getList().size() : 0));
                if (keyListInfo != null && keyListInfo.getList().size() > 0) {
                    KeyInfo keyInfo = keyListInfo.getList().get(0);//门列表
                    keyListInfo.getIs_bluetooth();
                    if (!StringUtils.isEmpty(keyInfo.getDoor_id())) {
                        // The caller's callback is passed on, so it receives appOpen's result
                        // directly.
                        appOpen(room_number_id, keyInfo.getDoor_id(), callBack);
                    } else {
                        callBack.onFailure(null);
                    }
                } else {
                    callBack.onFailure(null);
                }
            }

            @Override
            public void onFailure(CustomerThrowable e) {
                LogUtils.i("获取房间钥匙列表失败");
                callBack.onFailure(e);
            }
        });
    }

/**
     * App开锁
     *
     * @param room_number_id 房间号
     * @param openLockId     锁ID
     */
    public static void appOpen(final String room_number_id, final String openLockId, JalnelixAPICallBack callback) {
        // Forwards the caller's callback unchanged, with no logging.
        sJalnelixApi.appOpen(room_number_id, openLockId, "2", callback);
    }


    /**
     * 九恒星门禁
     */
    public static void openBluetoothBSH(String key) {
        // The key must be a decimal integer. For example, "12" sends 12, while a non-numeric key
        // throws NumberFormatException before sending starts.
        sJalnelixApi.startSendBluetoothOpenDoor(Integer.parseInt(key));
        //6秒后关闭蓝牙开门
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopBluetoothOpen();
            }
        }, 6 * 1000);

    }

    /**
     * 关闭蓝牙开门
     */
    public static void stopBluetoothOpen() {
        sJalnelixApi.stopSendBluetoothOpenDoor();
    }

    /**
     * Stops the engine before asking the server to quit. Both results are only logged.
     */
    public static void stopBSHDoor() {
        if (sJalnelixApi != null) {
            sJalnelixApi.stopJalneLixEngine();
            sJalnelixApi.quit(new JalnelixAPICallBack<String>() {
                @Override
                public void onResponse(String s) {
                    LogUtils.e(s);
                }

                @Override
                public void onFailure(CustomerThrowable e) {
                    LogUtils.e(e.getMessage());
                }
            });
        }

    }

    /**
     * 房间退出登陆时需清除房间号
     */
    public static void removeData(Context context) {
        // Only the room id is removed; the lock_login flag stays.
        SharedPreferencesUtils.init(context).remove("lock_roomId");
    }

    /**
     * 智之屋开门
     */
    public static void openBluetoothZZW(String communityId, String buildId, String doorId) {
        LogUtils.i("智之屋蓝牙开门");
        // This calls the second SDK directly and does not depend on sJalnelixApi.
        ZZWSDK.sendBluetoothOpenDoor(communityId, buildId, doorId);
    }
}
