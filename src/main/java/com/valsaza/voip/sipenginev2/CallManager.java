package com.valsaza.voip.sipenginev2;

import java.util.HashMap;

public interface CallManager {
    void SetMaxConcurrentCall(int count);

    void RegisterCallStateObserver(CallStateEventListener listener);

    void DeRegisterCallStateObserver();

    void PutExtensionHeaderMap(HashMap<String, String> headers);

    Call MakeCall(SipProfile profile, String number, String displayName, boolean withAudio,
                  boolean withVideo, boolean withData);

    Call[] GetCalls();
}
