/*
 * One usage record with public fields for user, page, event, device, network, app version and
 * channel. Start and end times are longs and the version code is an int.
 */
package com.bradedex.community.bean;

public class SJFXSave {

    public String userTel;
    public String pageTitle;
    public long useEndTime;
    public String useSystem;
    public String pageType;
    public String eventCode;
    public String useSystemVersion;
    public String useTerminal;
    public String useNetwork;
    public int useApplicationVersionCode;
    public String userId;
    public long useStartTime;
    public String useChannels;
    public String useApplicationVersion;
    public String userIp;
    public String dataPlatform;
    public String useResolution;

}
