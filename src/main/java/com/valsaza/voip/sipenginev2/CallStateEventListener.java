package com.valsaza.voip.sipenginev2;

/**
 * Call events of the engine; stateCode and stream_type are CallState and StreamType values.
 */
public interface CallStateEventListener {
    void OnCallStateChange(long callerid, int stateCode);

    void OnDtmf(long callerid, String dtmf);

    void OnMediaStreamReady(long callerid, int stream_type);
}
