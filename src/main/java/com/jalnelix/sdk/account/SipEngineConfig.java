/*
 * Collects the SIP engine's start-up options. A Builder carries defaults for ports, the RTP range,
 * MTU, STUN/TURN, audio processing and codecs, and the constructor copies them into public fields.
 * Along the way it splits the STUN "host:port" string into a server and a port. It also turns the
 * audio and video codec selections into strings through each config's joinCodecs.
 */
package com.jalnelix.sdk.account;

import android.text.TextUtils;

import com.valsaza.voip.sipenginev2.LogLevel;
import com.jalnelix.config.DefaultConfig;

import java.io.Serializable;

public class SipEngineConfig implements Serializable {
    public String userAgent;
    public int udpPort;
    public int tcpPort;
    public int tlsPort;
    public int mtu;
    public int rtpPacketTimeoutMs;
    public String stunServer;
    public int stunServerPort;
    public String turnServer;
    public int turnServerPort;
    public String turnUsername;
    public String turnPassword;
    public int rtpPortStart;
    public int rtpPortEnd;
    public boolean audioAec;
    public LogLevel logLevel;
    public boolean logOn;
    public String audioCodecs;
    public String videoCodecs;
    public boolean audioAecm;          // 回音消除
    public boolean audioAgc;           // AutomaticGainControl
    public boolean audioNs;            // AudioNoiseSuppressor

    /**
     * Public constructor, so it can be called with a Builder directly as well as through build();
     * either way the Builder's codec configs must be non-null.
     */
    public SipEngineConfig(Builder builder) {
        this.userAgent = builder.userAgent;
        this.logLevel = builder.logLevel;
        this.logOn = builder.logOn;
        // The STUN value must split into exactly two parts. A bare host, an empty or null string,
        // or a value with extra colons such as an IPv6 literal gives an empty server and port 0.
        if(TextUtils.isEmpty(builder.stunServerHostPort) || builder.stunServerHostPort.split(":").length != 2) {
            this.stunServer = "";
            this.stunServerPort = 0;
        } else {
            String[] tArray = builder.stunServerHostPort.split(":");
            // The server keeps the host part: "a:3478" stores "a" as the server and 3478 as the
            // port.
            this.stunServer = tArray[0];
            // A non-numeric port such as "a:x" prints the stack trace and falls back to port 0, so
            // construction does not fail.
            try {
                this.stunServerPort = Integer.parseInt(tArray[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                this.stunServerPort = 0;
            }
        }
        // TURN settings, unlike STUN, are copied as given with no parsing.
        this.turnServer = builder.turnServer;
        this.turnServerPort = builder.turnServerPort;
        this.turnUsername = builder.turnUsername;
        this.turnPassword = builder.turnPassword;
        this.udpPort = builder.udpPort;
        this.tcpPort = builder.tcpPort;
        this.tlsPort = builder.tlsPort;
        this.rtpPortStart = builder.rtpPortStart;
        this.rtpPortEnd = builder.rtpPortEnd;
        this.mtu = builder.mtu;
        this.rtpPacketTimeoutMs = builder.rtpPacketTimeoutMs;
        this.audioAec = builder.audioAec;
        this.audioAecm = builder.audioAecm;
        this.audioAgc = builder.audioAgc;
        this.audioNs = builder.audioNs;
        // Both codec strings are fixed at construction; with the VideoCodecList defaults the video
        // string is "H264".
        this.audioCodecs = builder.audioCodecConfig.joinCodecs();
        this.videoCodecs = builder.videoCodecConfig.joinCodecs();
    }

    @Override
    public String toString() {
        return "SipEngineConfig{" +
                "audio_aec=" + audioAec +
                ", log_level=" + logLevel +
                ", log_on=" + logOn +
                ", user_agent='" + userAgent + '\'' +
                ", udp_port=" + udpPort +
                ", tcp_port=" + tcpPort +
                ", tls_port=" + tlsPort +
                ", mtu=" + mtu +
                ", rtp_packet_timeout_ms=" + rtpPacketTimeoutMs +
                ", stun_server='" + stunServer + '\'' +
                ", stun_server_port=" + stunServerPort +
                ", turn_server='" + turnServer + '\'' +
                ", turn_server_port=" + turnServerPort +
                ", turn_username='" + turnUsername + '\'' +
                ", turn_password='" + turnPassword + '\'' +
                ", rtp_port_start=" + rtpPortStart +
                ", rtp_port_end=" + rtpPortEnd +
                ", audioCodecs='" + audioCodecs + '\'' +
                ", videoCodecs='" + videoCodecs + '\'' +
                ", audio_aecm=" + audioAecm +
                ", audio_agc=" + audioAgc +
                ", audio_ns=" + audioNs +
                '}';
    }

    /**
     * Public mutable fields and no setters: callers assign values directly, for example
     * builder.udpPort = 5070, then call build().
     */
    public static class Builder {
        public LogLevel logLevel = DefaultConfig.logLevel;
        public boolean logOn = true;
        public String userAgent = "Android Client v2.0";
        public int udpPort = 5060;
        public int tcpPort = 5060;
        public int tlsPort = 5061;
        public int mtu = 1200;
        public int rtpPacketTimeoutMs = 900;
        public String stunServerHostPort = "203.0.113.10";
        public int stunServerPort  = 19302;
        public String turnServer  = "";
        public int turnServerPort  = 19302;
        public String turnUsername  = "";
        public String turnPassword  = "";
        /**
         * The RTP range is copied unchanged; 30000 to 65535 spans 35536 ports.
         */
        public int rtpPortStart = 30000;
        public int rtpPortEnd = 65535;
        public boolean audioAecm = false;
        /**
         * Each Builder gets fresh codec configs from their own builders' defaults, so changing one
         * Builder's codec object does not affect another.
         */
        public com.jalnelix.sdk.account.AudioCodecConfig audioCodecConfig = new AudioCodecConfig.AudioCodecBuilder().build();
        public VideoCodecList videoCodecConfig = new VideoCodecList.Builder().build();
        public boolean audioAec = true;
        public boolean audioAgc = false;
        public boolean audioNs = true;
        public boolean videoEnabled = true;

        public Builder() {

        }

        public SipEngineConfig build() {
            return new SipEngineConfig(this);
        }
    }
}
