/* Stand-in for the Hikvision cloud SDK (not served): player callbacks. */
package com.hikvision.cloud.sdk.core;

public final class CloudOpenSDKListener {
    private CloudOpenSDKListener() {
    }

    public interface OnRealPlayListener {
        void onRealPlaySuccess();

        void onRealPlayFailed(int errorCode, String moduleCode, String description, String sulution);

        void onVideoSizeChanged(int width, int height);

        void onStopRealPlaySuccess();
    }

    public interface OnVoiceTalkListener {
        void onStartVoiceTalkSuccess();

        void onStopVoiceTalkSuccess();

        void onVoiceTalkFail(int errorCode, String moduleCode, String description, String sulution);
    }
}
