package com.valsaza.voip.sipenginev2;

/**
 * One SIP account of the engine. The fields are written by the app, Save stores them in the engine.
 */
public abstract class SipProfile {
    public String username;
    public String auth_name;
    public String displayname;
    public String password;
    public String domain;
    public String proxy;
    public boolean send_register;
    public boolean webrtc_mode;
    public boolean rtcp_fb;
    public int register_expire;
    public SipTransportType trans_type;

    public abstract void Save();

    @Override
    public String toString() {
        return "SipProfile{username=" + username + ", domain=" + domain + ", proxy=" + proxy
                + ", trans_type=" + trans_type + ", register_expire=" + register_expire + "}";
    }
}
