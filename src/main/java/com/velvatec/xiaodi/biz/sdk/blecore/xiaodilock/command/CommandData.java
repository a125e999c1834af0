/*
 * Parameter bag for one lock command: every setter stores its value and returns this, so calls
 * chain, and nothing is checked or converted here. Byte arrays are kept by reference, so later
 * changes to the caller's array show through the getter. Fields never set stay null, and
 * configFlag stays false.
 */
package com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.command;

/** Parameters of one lock command; each command reads the ones it needs. */
public class CommandData {
    /**
     * Decimal text; LockDataUtil.toChannelBytes turns it into 2 big-endian bytes, e.g. "300" gives
     * 0x01 0x2C, and gives null for anything outside 0..65535.
     */
    private String channel;
    /**
     * Eleven digits; LockDataUtil.toMobileBytes packs them two per byte after appending an F
     * nibble, e.g. "13800138000" gives 13 80 01 38 00 0F.
     */
    private String mobile;
    /**
     * Six bytes by LockConstants.Length.ALARM_PWD; the length is not enforced here.
     */
    private byte[] alarmPwd;
    private byte[] gatewayId;
    /**
     * Sixteen bytes by LockConstants.Length.INIT_RESULT.
     */
    private byte[] initResult;
    private byte[] lockCmd;
    /**
     * Eight bytes by LockConstants.Length.LOG_RECORD.
     */
    private byte[] logRecord;
    /**
     * LockDataUtil.checkLoveAlarm accepts only a single byte of 0 or 1.
     */
    private byte[] loveAlarm;
    /**
     * Six bytes by LockConstants.Length.MANAGE_PWD.
     */
    private byte[] managePwd;
    /**
     * Six bytes by LockConstants.Length.OPEN_PWD.
     */
    private byte[] openLockPwd;
    /**
     * Sixteen bytes; LockDataUtil.getOpenLockSecretKey gives the MD5 of the SDK project id, which
     * is that size, or null before init.
     */
    private byte[] openLockSecretKey;
    private byte[] resultData;
    /**
     * Eight bytes by LockConstants.Length.SECRET_KEY.
     */
    private byte[] secretKey;
    private byte[] sysRandom;
    /**
     * Fourteen bytes by LockConstants.Length.TIME_RANGE.
     */
    private byte[] timeRange;
    /**
     * LockDataUtil.checkTimeSet accepts only one byte, 0 or 1.
     */
    private byte[] timeSet;
    /**
     * Both Wi-Fi fields are 32 bytes by LockConstants.Length.WIFI_PWD and WIFI_SSID.
     */
    private byte[] wifiPwd;
    private byte[] wifiSsid;
    private boolean configFlag;

    public String getChannel() {
        return channel;
    }

    public CommandData setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public CommandData setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public byte[] getAlarmPwd() {
        return alarmPwd;
    }

    public CommandData setAlarmPwd(byte[] alarmPwd) {
        this.alarmPwd = alarmPwd;
        return this;
    }

    public byte[] getGatewayId() {
        return gatewayId;
    }

    public CommandData setGatewayId(byte[] gatewayId) {
        this.gatewayId = gatewayId;
        return this;
    }

    public byte[] getInitResult() {
        return initResult;
    }

    public CommandData setInitResult(byte[] initResult) {
        this.initResult = initResult;
        return this;
    }

    public byte[] getLockCmd() {
        return lockCmd;
    }

    public CommandData setLockCmd(byte[] lockCmd) {
        this.lockCmd = lockCmd;
        return this;
    }

    public byte[] getLogRecord() {
        return logRecord;
    }

    public CommandData setLogRecord(byte[] logRecord) {
        this.logRecord = logRecord;
        return this;
    }

    public byte[] getLoveAlarm() {
        return loveAlarm;
    }

    public CommandData setLoveAlarm(byte[] loveAlarm) {
        this.loveAlarm = loveAlarm;
        return this;
    }

    public byte[] getManagePwd() {
        return managePwd;
    }

    public CommandData setManagePwd(byte[] managePwd) {
        this.managePwd = managePwd;
        return this;
    }

    public byte[] getOpenLockPwd() {
        return openLockPwd;
    }

    public CommandData setOpenLockPwd(byte[] openLockPwd) {
        this.openLockPwd = openLockPwd;
        return this;
    }

    public byte[] getOpenLockSecretKey() {
        return openLockSecretKey;
    }

    public CommandData setOpenLockSecretKey(byte[] openLockSecretKey) {
        this.openLockSecretKey = openLockSecretKey;
        return this;
    }

    public byte[] getResultData() {
        return resultData;
    }

    public CommandData setResultData(byte[] resultData) {
        this.resultData = resultData;
        return this;
    }

    public byte[] getSecretKey() {
        return secretKey;
    }

    public CommandData setSecretKey(byte[] secretKey) {
        this.secretKey = secretKey;
        return this;
    }

    public byte[] getSysRandom() {
        return sysRandom;
    }

    public CommandData setSysRandom(byte[] sysRandom) {
        this.sysRandom = sysRandom;
        return this;
    }

    public byte[] getTimeRange() {
        return timeRange;
    }

    public CommandData setTimeRange(byte[] timeRange) {
        this.timeRange = timeRange;
        return this;
    }

    public byte[] getTimeSet() {
        return timeSet;
    }

    public CommandData setTimeSet(byte[] timeSet) {
        this.timeSet = timeSet;
        return this;
    }

    public byte[] getWifiPwd() {
        return wifiPwd;
    }

    public CommandData setWifiPwd(byte[] wifiPwd) {
        this.wifiPwd = wifiPwd;
        return this;
    }

    public byte[] getWifiSsid() {
        return wifiSsid;
    }

    public CommandData setWifiSsid(byte[] wifiSsid) {
        this.wifiSsid = wifiSsid;
        return this;
    }

    public boolean isConfigFlag() {
        return configFlag;
    }

    public CommandData setConfigFlag(boolean configFlag) {
        this.configFlag = configFlag;
        return this;
    }
}
