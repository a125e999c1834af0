/*
 * Asks the lock over BLE to generate temporary passwords, joins the returned bytes into a
 * "|"-separated string of six-character codes, and uploads it to the server for the logged-in
 * user. walk stops before any BLE call when BusinessUtil reports the firmware as too old.
 * generateTempSecretKeysReal parses the reply into generatedSecrets, and lockTempSecretKeysUpload
 * sends that text. A server failure is reported as is, and nothing is undone on the device.
 */
package com.velvatec.xiaodi.biz.sdk.business.deviceinfo;

import com.base.util.log.LogUtil;
import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.BleLockCommand;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.ReceivedDataAnalyzer;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.listener.OnXIAODIBLEListener;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.business.BusinessUtil;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.util.List;

/**
 * Description: 生成临时密码-密钥
 */
public class TemporaryPasswordGenerate {


    private final static String tag = TemporaryPasswordGenerate.class.getSimpleName();

    private String macAddress;
    private String softwareVersion;
    private String loginUserMobile;
    private BusinessResponse businessResponse;
    /**
     * Never cleared, so a second walk on the same instance appends to the earlier text.
     */
    private StringBuilder generatedSecrets = new StringBuilder();//生成的临时密码(每套6位),通过|符号分割存储
    private byte[] generatedSecretBytes;

    public TemporaryPasswordGenerate(String macAddress, String softwareVersion, String loginUserMobile, BusinessResponse businessResponse) {
        this.macAddress = macAddress;
        this.softwareVersion = softwareVersion;
        this.loginUserMobile = loginUserMobile;
        this.businessResponse = businessResponse;
    }

    public void walk() {
        if (businessResponse == null)
            throw new IllegalArgumentException("businessResponse == null");
        if (!businessResponse.start(tag, ServerUnit.buildObjectData(new String[]{"macAddress", "softwareVersion", "loginUserMobile"},
                new Object[]{macAddress, softwareVersion, loginUserMobile}))) return;
        // Firmware gate: devices that fail this check finish as failed at log level 4.
        if (!BusinessUtil.supportNewFunctionAfter_20160811(softwareVersion)) {
            businessResponse.finish(tag, false, null, XiaodiSdkLibInit.application.getString(R.string.device_is_too_old),  4 );
            return;
        }
        generateTempSecretKeysReal();
    }


    private void generateTempSecretKeysReal() {
        BleLockCommand.generateTempSecretKeys(macAddress, new OnXIAODIBLEListener() {
            @Override
            public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
                try {
                    // Raw data area of the lock's reply; each byte becomes one character below.
                    generatedSecretBytes = receivedDataAnalyzer.getDataArea();
                    LogUtil.i(tag, "设备上临时密钥已生成");
                    //将设备上返回的数据通过字符串|拼接成多套临时密码
                    for (int i = 0; i < generatedSecretBytes.length; i++) {
                        if (i != 0 && i % 6 == 0) {//&& 不是第一个,满6位通过|符号分隔
                            generatedSecrets.append("|");
                        }
                        byte[] generatedSecretOneByteTemp = new byte[1];
                        generatedSecretOneByteTemp[0] = generatedSecretBytes[i];
                        // Each single byte is decoded with the platform default charset, so a byte
                        // outside ASCII does not become its own plain character.
                        String generatedSecretOneStringTemp = new String(generatedSecretOneByteTemp);//临时字符串
                        generatedSecrets.append(generatedSecretOneStringTemp);
                    }
                    LogUtil.i(tag, "密钥转换完成,保存到服务器...");
                    lockTempSecretKeysUpload();
                } catch (Exception e) {
                    e.printStackTrace();
                    businessResponse.finish(tag, false, null, XiaodiSdkLibInit.application.getString(R.string.on_temp_pwd_data_from_device_parse_exception), 6);
                }
            }

            @Override
            public void onFailure(String failReason, int logLevel) {
                businessResponse.finish(tag, false, null, failReason, logLevel);
            }
        });
    }

    private void lockTempSecretKeysUpload() {

        ServerUnit.getInstance().uploadTempSecretPwd(loginUserMobile, macAddress, generatedSecrets.toString(), new ServerUnit.OnServerUnitListener() {
            @Override
            public void success(List successDatas, String successMsg) {
                // Passes the whole server result list, not just its first element.
                businessResponse.finish(tag, true, successDatas, successMsg, 4);
            }

            @Override
            public void failure(String failReason, int logLevel) {
                businessResponse.finish(tag, false, null, failReason, logLevel);
            }
        });
    }
}
