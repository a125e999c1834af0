/*
 * Holds the cloud-talk module's shared state in one eagerly built instance: the Application,
 * orientation and video flags, channel settings, on-device preferences, the ChatManager and an
 * unlock handler. init must run first; until then getApplication, getPreferences and
 * getChatManager return null. The call methods forward to a TalkHttp instance, and the sendMessage
 * overloads adapt its typed CallBack into the argument-less SendAliCallback.
 */
package com.taldera.calling;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.taldera.calling.device.UnlockInterface;
import com.taldera.calling.im.ChatManager;
import com.taldera.calling.pri.TalkHttp;

import org.json.JSONObject;

/** Entry point of the cloud-talk module: its settings, its HTTP calls and its IM manager. */
public class TalkHelper {

    /**
     * Created with the class, so it exists before init; init only fills its fields.
     */
    public static final TalkHelper HELPER = new TalkHelper();

    /** Settings of the call channel. */
    public static class Config {
        /**
         * Returned by getChannel_profile until a caller sets another value through getConfig().
         */
        private String channel_profile = "0";

        public String getChannel_profile() {
            return channel_profile;
        }

        public void setChannel_profile(String channel_profile) {
            this.channel_profile = channel_profile;
        }
    }

    /** Values the module keeps on the device. */
    public static class Preferences {
        private final SharedPreferences sp;

        Preferences(Context context) {
            // Kept in the app's private cloud_talk preferences file.
            sp = context.getSharedPreferences("cloud_talk", Context.MODE_PRIVATE);
        }

        public String getAgoraUserId() {
            return sp.getString("agora_user_id", null);
        }

        public void setAgoraUserId(String id) {
            // apply writes to disk asynchronously; the in-memory value is readable right after the
            // call.
            sp.edit().putString("agora_user_id", id).apply();
        }
    }

    private Application application;
    private boolean portrait;
    /**
     * False until setMobileSupportVideo is called.
     */
    private boolean mobileSupportVideo;
    private final Config config = new Config();
    private Preferences preferences;
    private ChatManager chatManager;
    private UnlockInterface unlockInterface;
    private final TalkHttp http = new TalkHttp();

    private TalkHelper() {
    }

    /** @param portrait whether the device screens run in portrait. */
    public static void init(Application application, boolean portrait) {
        // Calling init again replaces the preferences and builds a new ChatManager, dropping this
        // object's reference to the old one.
        HELPER.application = application;
        HELPER.portrait = portrait;
        HELPER.preferences = new Preferences(application);
        HELPER.chatManager = new ChatManager(application);
    }

    public Application getApplication() {
        return application;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void setMobileSupportVideo(boolean support) {
        this.mobileSupportVideo = support;
    }

    public boolean isMobileSupportVideo() {
        return mobileSupportVideo;
    }

    public Config getConfig() {
        return config;
    }

    public String getChannel_profile() {
        return config.getChannel_profile();
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public ChatManager getChatManager() {
        return chatManager;
    }

    public boolean isImLogined() {
        // Returns false before init instead of throwing.
        return chatManager != null && chatManager.isLogined();
    }

    public UnlockInterface getUnlockInterface() {
        return unlockInterface;
    }

    public void setUnlockInterface(UnlockInterface unlockInterface) {
        this.unlockInterface = unlockInterface;
    }

    public void getChannelToken(String roomId, CallBack<JSONObject> callBack) {
        http.getChannelToken(roomId, callBack);
    }

    /** Notifies the residents of a door (area and door code) of a call into the room. */
    public void sendMessage(String areaId, String msgId, String doorCode, String roomId, String addr, String ext,
                            TalkHttp.SendAliCallback callback) {
        http.sendMessage(areaId, msgId, doorCode, roomId, addr, ext, adapt(callback));
    }

    /** Notifies one phone number of a call into the room. */
    public void sendMessage(String phone, String msgId, String roomId, String addr, String ext,
                            TalkHttp.SendAliCallback callback) {
        http.sendMessage(phone, msgId, roomId, addr, ext, adapt(callback));
    }

    /**
     * Drops the String data and the failure code and message, passing on only success or failure;
     * a null callback turns both into no-ops.
     */
    private static CallBack<String> adapt(final TalkHttp.SendAliCallback callback) {
        return new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) callback.onFail();
            }
        };
    }
}
