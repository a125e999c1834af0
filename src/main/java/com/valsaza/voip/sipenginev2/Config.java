package com.valsaza.voip.sipenginev2;

/**
 * Engine settings. The fields are written by the app, Save applies them.
 */
public abstract class Config {
    public int udp_port;
    public int tcp_port;
    public int tls_port;
    public boolean log_on;
    public LogLevel log_level;
    public boolean use_turn_for_callee;
    public int rtp_packet_timeout_ms;
    public String user_agent;
    public String stun_server;
    public int stun_server_port;
    public String turn_server;
    public int turn_server_port;
    public String turn_username;
    public String turn_password;
    public int rtp_port_start;
    public int rtp_port_end;
    public String audio_codecs;
    public String video_codecs;

    public abstract void Save();

    @Override
    public String toString() {
        return "Config{udp_port=" + udp_port + ", tcp_port=" + tcp_port + ", tls_port=" + tls_port
                + ", log_on=" + log_on + ", log_level=" + log_level + ", user_agent=" + user_agent
                + ", stun_server=" + stun_server + ", turn_server=" + turn_server
                + ", rtp_port_start=" + rtp_port_start + ", rtp_port_end=" + rtp_port_end + "}";
    }
}
