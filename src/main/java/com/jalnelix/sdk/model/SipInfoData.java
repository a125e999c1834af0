/*
 * Carries SIP registration and connection settings, together with MQTT host and port, user and app
 * identifiers, and ID-card API credentials. The constructor sets the account, password and domain,
 * and chained setters add the port, ICE and RTCP settings. Two comparison methods sort changes
 * into those needing a restart (ICE and ports) and those needing re-registration (account,
 * password, domain, RTCP feedback), so a caller can compare old and new settings to decide how
 * much to redo. MQTT, identifier and credential fields affect neither check.
 */
package com.jalnelix.sdk.model;

import java.io.Serializable;

/**
 * 获取sip 注册的信息
 */

public class SipInfoData implements Serializable {
    /**
     * Public fields are read directly by the comparison methods, and other code can write them
     * without going through setters.
     */
    public String ice;
    public String mqtt_host;
    public String mqtt_port;
    public String user_id;//用户ID
    public String udp_port;//UDP端口号
    private String app_name;
    public String sip_no;//SIP 账号
    private String open_id;
    public String sip_domain; // SIP 域
    public String rtcp_fb;
    public String tls_port;//TLS端口号
    public String tcp_port;//TCP 端口号

    public String sip_password;//sip_password密码
    private String id_card_api_key;
    private String id_card_api_secret;

    /**
     * Only these three fields are set; every other field stays null until a setter or a direct
     * assignment fills it.
     */
    public SipInfoData(String sip_no, String sip_password, String sip_domain) {
        this.sip_password = sip_password;
        this.sip_no = sip_no;
        this.sip_domain = sip_domain;
    }

    /**
     * Returns this so port, RTCP and ICE values can be chained after the constructor, for example
     * new SipInfoData(no, pwd, domain).setUdpPort(u).setTcpPort(t).
     */
    public SipInfoData setUdpPort(String udp_port) {
        this.udp_port = udp_port;
        return this;
    }

    public SipInfoData setTlsPort(String tls_port) {
        this.tls_port = tls_port;
        return this;
    }

    public SipInfoData setTcpPort(String tcp_port) {
        this.tcp_port = tcp_port;
        return this;
    }

    public SipInfoData setRtcpFb(String rtcp_fb) {
        this.rtcp_fb = rtcp_fb;
        return this;
    }

    public SipInfoData setIce(String ice) {
        this.ice = ice;
        return this;
    }

    public String getMqtt_host() {
        return mqtt_host;
    }

    public void setMqtt_host(String mqtt_host) {
        this.mqtt_host = mqtt_host;
    }

    public String getMqtt_port() {
        return mqtt_port;
    }

    public void setMqtt_port(String mqtt_port) {
        this.mqtt_port = mqtt_port;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getId_card_api_key() {
        return id_card_api_key;
    }

    public void setId_card_api_key(String id_card_api_key) {
        this.id_card_api_key = id_card_api_key;
    }

    public String getId_card_api_secret() {
        return id_card_api_secret;
    }

    public void setId_card_api_secret(String id_card_api_secret) {
        this.id_card_api_secret = id_card_api_secret;
    }

    // No restart is needed when ice and all port values match
    public boolean isNoReStart(SipInfoData infoData) {
        // Comparing an object with itself needs no field checks.
        if (this == infoData) return true;
        // A null argument or a subclass instance always counts as changed, since the exact class
        // must match.
        if (infoData == null || getClass() != infoData.getClass()) return false;

        // Each field check treats two nulls as equal and a null against a value as different; for
        // example, tls_port "5061" here and null there returns false.
        if (ice != null ? !ice.equals(infoData.ice) : infoData.ice != null) return false;
        if (tls_port != null ? !tls_port.equals(infoData.tls_port) : infoData.tls_port != null)
            return false;
        if (tcp_port != null ? !tcp_port.equals(infoData.tcp_port) : infoData.tcp_port != null)
            return false;
        if (udp_port != null ? !udp_port.equals(infoData.udp_port) : infoData.udp_port != null)
            return false;
        return true;
    }

    /**
     * True only when sip_no, sip_password, sip_domain and rtcp_fb all match, with the same null
     * rules as isNoReStart. ICE and port values are ignored here, so a port-only change passes
     * this check but fails isNoReStart.
     */
    public boolean isNoReRegister(SipInfoData infoData) {
        if (this == infoData) return true;
        if (infoData == null || getClass() != infoData.getClass()) return false;

        if (sip_no != null ? !sip_no.equals(infoData.sip_no) : infoData.sip_no != null)
            return false;
        if (sip_password != null ? !sip_password.equals(infoData.sip_password) : infoData.sip_password != null)
            return false;
        if (sip_domain != null ? !sip_domain.equals(infoData.sip_domain) : infoData.sip_domain != null)
            return false;

        // The last comparison returns its result directly instead of falling through to a final
        // true.
        return rtcp_fb != null ? rtcp_fb.equals(infoData.rtcp_fb) : infoData.rtcp_fb == null;
    }

    @Override
    public String toString() {
        return "SipInfoData{" +
                ", sip_no='" + sip_no + '\'' +
                ", sip_password='" + sip_password + '\'' +
                ", sip_domain='" + sip_domain + '\'' +
                ", ice='" + ice + '\'' +
                ", rtcp_fb='" + rtcp_fb + '\'' +
                ", tls_port='" + tls_port + '\'' +
                ", tcp_port='" + tcp_port + '\'' +
                ", udp_port='" + udp_port + '\'' +
                ", mqtt_host='" + mqtt_host + '\'' +
                ", mqtt_port='" + mqtt_port + '\'' +
                ", user_id='" + user_id + '\'' +
                ", app_name='" + app_name + '\'' +
                ", open_id='" + open_id + '\'' +
                ", id_card_api_key='" + id_card_api_key + '\'' +
                ", id_card_api_secret='" + id_card_api_secret + '\'' +
                '}';
    }
}
