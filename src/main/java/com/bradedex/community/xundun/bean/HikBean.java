/*
 * Plain holder of public mutable fields for a device and its building, unit, floor and room
 * location; no methods.
 */
package com.bradedex.community.xundun.bean;

public class HikBean {

    public String deviceSerial;
    public  String jsonBody;
    public  int channelNo;
    public String verifyCode;
    public String floorNumber;
    public String buildingNumber;
    public String unitNumber;
    public String roomNumber;
    public String devIndex;
    public String unitType;
    public String periodNumber;

}
