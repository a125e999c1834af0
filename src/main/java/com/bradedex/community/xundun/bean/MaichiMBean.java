/*
 * Plain holder of public String fields with no behaviour, each null until assigned. It combines id
 * and key fields, a raw jsonBody, connection fields and call details such as name, time and room.
 */
package com.bradedex.community.xundun.bean;

public class MaichiMBean {
    public String buildId;
    public String captureKey;
    public String cellId;
    public String communityId;
    public String doorId;
    public String jsonBody;
    public String rtp;
    public String tcp;

    public String address;
    public String room;
    public String roomcode;
    public String callname;
    public String calltime;
    public String ip;
}
