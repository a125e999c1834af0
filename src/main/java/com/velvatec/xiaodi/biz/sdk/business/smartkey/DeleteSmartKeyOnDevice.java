/*
 * Revokes a smart key on one lock and then on the server, in that order. walk records the flow,
 * deleteSmartKeyOnDevice sends the BLE deactivate command with keyPass parsed as a base-16 string,
 * and only that command's success triggers delLockSmartkey on the server. A failure in either step
 * finishes the flow with success false and the step's own message and code. The server call is
 * never made when the lock command fails.
 */
package com.velvatec.xiaodi.biz.sdk.business.smartkey;

import com.base.util.ByteUtil;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.BleLockCommand;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.ReceivedDataAnalyzer;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.listener.OnXIAODIBLEListener;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.util.List;

/**
 * <p>
 * Description: 删除该设备下的智能钥匙，设备必须在线
 * </p>
 *
 */
public class DeleteSmartKeyOnDevice
{

    /**
     * Flow name for start and finish calls.
     */
    private static final String tag = DeleteSmartKeyOnDevice.class.getSimpleName();

    /**
     * 锁mac
     */
    private String lockmac;

    /**
     * 钥匙编码
     */
    private String keyCode;

    /**
     * 钥匙密码
     */
    private String keyPass;

    private BusinessResponse businessResponse;

    /**
     * 删除该设备下智能钥匙业务流
     */
    public DeleteSmartKeyOnDevice(String lockmac, String keyCode, String keyPass, BusinessResponse businessResponse)
    {
        this.lockmac = lockmac;
        this.keyCode = keyCode;
        this.keyPass = keyPass;
        this.businessResponse = businessResponse;
    }

    /**
     * 开始进行业务处理逻辑
     */
    public void walk()
    {

        // Throwing here instead of calling finish is deliberate, because there is no response
        // object to report to.
        if (businessResponse == null)
        {
            throw new IllegalArgumentException("businessResponse == null");
        }

        //0.记录流程
        if (!businessResponse
                .start(tag, ServerUnit.buildObjectData(new String[] { "lockmac", "keyCode", "keyPass" }, new Object[] {
                        lockmac, keyCode, keyPass })))
        {

            // When start returns false, no BLE command is sent and finish is never called.
            return;

        }

        deleteSmartKeyOnDevice();

    }

    /**
     * 删除该设备下的智能钥匙
     */
    private void deleteSmartKeyOnDevice()
    {

        // keyPass is used as the command bytes after base-16 parsing, while keyCode is not sent to
        // the lock; it is needed only for the server step.
        BleLockCommand.deactivateSmartKey(lockmac, ByteUtil.parseRadixStringToBytes(keyPass, 16),
                new OnXIAODIBLEListener()
                {

                    @Override
                    public void onSuccess(ReceivedDataAnalyzer result)
                    {

                        // Server removal waits for the lock's confirmation, so the server record
                        // is not deleted while the lock command is still unconfirmed.
                        deleteSmartKeyOnServer();

                    }

                    @Override
                    public void onFailure(String message, int reason_code)
                    {

                        businessResponse.finish(tag, false, null, message, reason_code);

                    }

                });

    }

    /**
     * 删除服务器上智能钥匙
     */
    private void deleteSmartKeyOnServer()
    {

        // The record is identified by mac, keyCode and keyPass together.
        ServerUnit.getInstance().delLockSmartkey(lockmac, keyCode, keyPass, new ServerUnit.OnServerUnitListener()
        {
            @Override
            public void success(List objectList, String message)
            {

                // On success the server's message is passed to the caller together with code 4.
                businessResponse.finish(tag, true, null, message, 4);

            }

            @Override
            public void failure(String message, int reason_code)
            {

                businessResponse.finish(tag, false, null, message, reason_code);

            }

        });

    }

}
