/*
 * Turns named commands into calls on BandServiceManager and returns the stream that will carry
 * each answer. dispatch first takes the reply stream from the RequestDispatcher for the command's
 * key. An unknown command instead gets a stream that fails with UnsupportApiException. It then
 * schedules invokeRemote through callWithRetry and returns the reply stream. invokeRemote checks
 * the arguments and turns SDK profile models into the remote service's types. It then calls the
 * matching manager method and passes the int result code to the dispatcher. Bad arguments are not
 * thrown; they are published as a 2005 error result under the command's key. sendCommand and
 * requestCommand both delegate to dispatch.
 */
package com.jalnelix.sdk.smartband.service;

import android.text.TextUtils;
import android.util.Log;

import com.jalnelix.sdk.smartband.SmartBandResult;
import com.jalnelix.sdk.smartband.exception.SmartBandException;
import com.jalnelix.sdk.smartband.exception.UnsupportApiException;
import com.jalnelix.sdk.smartband.internal.CommandSender;
import com.jalnelix.sdk.smartband.model.SmartBandDeviceProfile;
import com.jalnelix.sdk.smartband.model.SmartBandSleepStage;
import com.jalnelix.sdk.smartband.model.SmartBandUserProfile;
import com.meltelio.sdk.ble.zhj.aidl.BleClientOption;
import com.meltelio.sdk.ble.zhj.aidl.DeviceProfile;
import com.meltelio.sdk.ble.zhj.aidl.UserProfile;

import io.reactivex.Flowable;

import java.util.Calendar;
import java.util.concurrent.Callable;

class BshDataChannel implements CommandSender {
    final BandServiceManager manager;
    final RequestDispatcher eventHelper;

    public BshDataChannel(BandServiceManager manager, RequestDispatcher eventHelper) {
        this.manager = manager;
        this.eventHelper = eventHelper;
    }

    /**
     * Checks count elements starting at offset, and null fails the check; for example count 3 and
     * offset 0 test data[0] to data[2]. The caller must ensure data has at least offset + count
     * elements.
     */
    static boolean allInstanceOf(final int count, final int offset, final Class mk, final Object... data) {
        for (int i = offset; i < count + offset; i++) {
            if (data[i] == null || !mk.isInstance(data[i])) {
                return false;
            }
        }
        return true;
    }

    private void invokeRemote(String cmd, Object... data) throws SmartBandException {
        // Throws before any command is sent, so callWithRetry sees the failure and no remote call
        // is made.
        manager.failIfConnecting();
        int result;
        switch (cmd) {
            case "SleepData":
                long syncTime = 0;
                if (data != null && data.length == 1) {
                    try {
                        // String.valueOf accepts a Long or a numeric String; anything unparsable
                        // is logged and leaves syncTime at 0, which selects the default below.
                        syncTime = Long.parseLong(String.valueOf(data[0]));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Without a start time, sync from the full hour three hours ago
                if (syncTime == 0) {
                    Calendar c = Calendar.getInstance();
                    // Example: at 14:25 this gives 11:00:00 today; at 01:10 the hour becomes -2,
                    // which the lenient Calendar rolls to 22:00 the previous day. Milliseconds
                    // keep their current value.
                    c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) - 3);
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    syncTime = c.getTimeInMillis();
                }
                // The data type is set before sync is called.
                manager.setDataType(1024);
                result = manager.sync(syncTime);
                break;
            case "setUserProfile":
                if (data != null && data.length == 1 && SmartBandUserProfile.class.isInstance(data[0])) {
                    SmartBandUserProfile profile = (SmartBandUserProfile) data[0];
                    UserProfile userProfile = new UserProfile(profile.getStepGoal(), profile.getHeight(), profile.getWeight(), profile.getStride(), profile.getUnit(), profile.getGender(), profile.getAge());
                    // Only the user-profile slot of BleClientOption is filled; setDeviceProfile
                    // fills the second slot instead.
                    result = manager.syncPersonalInfo(new BleClientOption(userProfile, null, null));
                    break;
                } else {
                    sendParamError(cmd);
                    return;
                }
            case "setDeviceProfile":
                if (data != null && data.length == 1 && SmartBandDeviceProfile.class.isInstance(data[0])) {
                    SmartBandDeviceProfile profile2 = (SmartBandDeviceProfile) data[0];
                    DeviceProfile deviceProfile = new DeviceProfile(profile2.getTimeMode(), profile2.getTemperatureMode(), profile2.getOffScreenTime(), profile2.getScreenOrientation(), profile2.getUnit(), profile2.getVibrationMode(), profile2.getTurnthewristSwitch(), profile2.getLanguage(), profile2.getDisturbMode(), profile2.getDisturbModeStartHour(), profile2.getDisturbModeStartMinute(), profile2.getDisturbModeEndHour(), profile2.getDisturbModeEndMinute());
                    result = manager.setParameters(new BleClientOption(null, deviceProfile, null));
                    break;
                } else {
                    sendParamError(cmd);
                    return;
                }
            case "setDeviceTime":
                result = manager.setDeviceTime();
                break;
            case "setAutoSleep":
                // Needs exactly three SmartBandSleepStage values, in the order onset, middle and
                // deep; anything else is reported as a parameter error.
                if (data == null || data.length != 3 || !allInstanceOf(3, 0, SmartBandSleepStage.class, data)) {
                    sendParamError(cmd);
                    return;
                }
                SmartBandSleepStage onSleepStage = (SmartBandSleepStage) data[0];
                SmartBandSleepStage middleStage = (SmartBandSleepStage) data[1];
                SmartBandSleepStage deepStage = (SmartBandSleepStage) data[2];
                result = manager.setAutoSleep(onSleepStage.getOpen(), onSleepStage.getStartHour(), onSleepStage.getStartMinute(), onSleepStage.getEndHour(), onSleepStage.getEndMinute(),
                        middleStage.getOpen(), middleStage.getStartHour(), middleStage.getStartMinute(), middleStage.getEndHour(), middleStage.getEndMinute(),
                        deepStage.getOpen(), deepStage.getStartHour(), deepStage.getStartMinute(), deepStage.getEndHour(), deepStage.getEndMinute());
                break;
            case "HeartRate":
                // isDigitsOnly rejects signs and the text "null" from a null element, but it
                // accepts "" and overlong numbers such as "99999999999"; parseInt then throws for
                // those, and the catch below reports them as parameter errors.
                if (data != null && data.length != 0 && TextUtils.isDigitsOnly(String.valueOf(data[0]))) {
                    int heartArg;
                    try {
                        heartArg = Integer.parseInt(String.valueOf(data[0]));
                    } catch (NumberFormatException e) {
                        sendParamError(cmd);
                        return;
                    }
                    result = manager.startHeartTest(heartArg);
                    break;
                } else {
                    sendParamError(cmd);
                    return;
                }
            case "CurSteps":
                result = manager.getCurrentSteps();
                break;
            // Unknown commands send nothing; dispatch has already handed the caller an
            // UnsupportApiException stream.
            default:
                return;
        }
        // Reached only by the cases that produced a result; validation failures have already
        // returned.
        callResultCode(cmd, result);
    }

    @Override
    public <T> Flowable<T> sendCommand(String cmd, Object... data) {
        return dispatch(cmd, data);
    }

    void sendParamError(final String cmd) {
        // Published under the command's key, which is the key the stream from dispatch listens on,
        // so the caller gets the error there.
        eventHelper.dispatch(SmartBandResult.error(cmd, new SmartBandException(2005, "参数错误")));
    }

    void callResultCode(String cmd, int result) throws SmartBandException {
        Log.d("BshDataChannel", "callRemoteResultCode = " + result);
        // A -1 result lets failIfConnecting throw before checkCode, so callWithRetry sees an
        // exception instead of a code.
        if (result == -1) {
            manager.failIfConnecting();
        }
        eventHelper.checkCode(cmd, result);
    }

    @Override
    public <T> Flowable<T> requestCommand(final String cmd, final Object... data) {
        return dispatch(cmd, data);
    }

    <T> Flowable<T> dispatch(final String cmd, final Object... data) {
        final RequestDispatcher helper = eventHelper;
        final BandServiceManager manager = this.manager;
        if (manager == null || helper == null) {
            // Fails fast when either dependency is missing, and names which one.
            return Flowable.error(new SmartBandException(2000, manager == null ? "Manager == null" : "EventHelper == null"));
        }
        Flowable eventFlowable = null;
        switch (cmd) {
            case "CurSteps":
                eventFlowable = helper.request("CurSteps");
                break;
            case "setDeviceTime":
                eventFlowable = helper.request("setDeviceTime");
                break;
            case "SleepData":
                eventFlowable = helper.request("SleepData");
                break;
            case "setUserProfile":
                eventFlowable = helper.request("setUserProfile");
                break;
            case "setDeviceProfile":
                eventFlowable = helper.request("setDeviceProfile");
                break;
            case "setAutoSleep":
                eventFlowable = helper.request("setAutoSleep");
                break;
            case "HeartRate":
                // The heart-rate wait is twice the dispatcher's default timeout but at least 30;
                // for example a default of 10 gives 30 and a default of 20 gives 40.
                eventFlowable = helper.listenFor(cmd, true, Math.max(helper.getDefaultTimeout() * 2, 30));
                break;
            default:
                break;
        }
        if (eventFlowable == null) {
            // Unsupported commands still go through callWithRetry below, but invokeRemote does
            // nothing for them.
            eventFlowable = Flowable.error(new UnsupportApiException("设备不支持该属性"));
        }
        // The reply stream is obtained above, before this remote call is scheduled; this retrying
        // call is subscribed with no handlers, so the caller sees its outcome only through
        // eventFlowable.
        manager.callWithRetry(new Callable<Object>() {
            @Override
            public Object call() throws SmartBandException {
                BshDataChannel.this.invokeRemote(cmd, data);
                return "";
            }
        }, helper, "connectState", cmd, 3, 2).subscribe();
        return eventFlowable;
    }
}
