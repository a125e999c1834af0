/*
 * Mutable holder for a call peer's host, port, UDP port and ssrc, with plain getters and setters.
 * Until set, host is null and the ints are 0. The fields match the extras that wakeUpAndUnlock
 * passes to the calling activity.
 */
package com.welbefen.call.utlis;

public class Endpoint
{
    public int getSsrc()
    {
        return ssrc;
    }

    public void setSsrc(int ssrc)
    {
        this.ssrc = ssrc;
    }

    private String host;

    public void setHost(String host)
    {
        this.host = host;
    }

    public String getHost()
    {
        return host;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    public int getPort()
    {
        return port;
    }
    
    public void setUdpPort(int udpPort)
    {
        this.udpPort = udpPort;
    }
    
    public int getUdpPort()
    {
        return udpPort;
    }

    private int port;
    
    private int udpPort;

    private int ssrc;
}
