/*
 * Switches a smart key on a lock between enabled and disabled, with the path chosen by state. When
 * state is "1" in any case, the flow disables the key with the BLE deactivate command. Any other
 * value, including null, enables it: the flow first requests the lock's connection secret, then
 * adds the key with that secret. Both paths end in enableDisableSmartKeyStateOnServer, which runs
 * only after the lock command succeeds and sends "1" when enabling and "0" when disabling. Each
 * failure finishes the flow with the failing step's message and code.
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
 * Description: 启用禁用智能钥匙
 * </p>
 *
 */
public class EnableDisableSmartKeyOnDevice
{

    /**
     * Flow name for start and finish calls.
     */
    private static final String tag = EnableDisableSmartKeyOnDevice.class.getSimpleName();

    /**
     * macAddress
     */
    private String macAddress;

    /**
     * key code
     */
    private String keyCode;

    /**
     * key pass
     */
    private String keyPass;

    /**
     * 状态 0有效 1无效
     */
    private String state;

    private BusinessResponse businessResponse;

    /**
     * 启用禁用智能钥匙 0有效 1无效
     */
    public EnableDisableSmartKeyOnDevice(String macAddress, String keyCode, String keyPass, String state,
            BusinessResponse businessResponse)
    {
        this.macAddress = macAddress;
        this.keyCode = keyCode;
        this.keyPass = keyPass;
        this.state = state;
        this.businessResponse = businessResponse;
    }

    /**
     * 开始
     */
    public void walk()
    {

        if (businessResponse == null)
        {

            // Throwing here instead of calling finish is deliberate, because there is no response
            // object to report to.
            throw new IllegalArgumentException("businessResponse == null");

        }

        //0.记录流程
        if (!businessResponse.start(tag, ServerUnit.buildObjectData(new String[] { "macAddress", "keyCode", "keyPass" },
                new Object[] { macAddress, keyCode, keyPass })))
        {

            // When start returns false, nothing is sent to the lock and finish is never called.
            // The recorded parameters do not include state.
            return;

        }

        // Calling equalsIgnoreCase on the literal avoids a NullPointerException, so a null state
        // falls through to the enable path.
        if ("1".equalsIgnoreCase(state))
        {

            disableSmartKeyOnDevice();

        }

        else
        {

            enableSmartKeyOnDevice();

        }

    }

    /**
     * 禁用设备上智能钥匙
     */
    private void disableSmartKeyOnDevice()
    {

        // The deactivate command is the same one used to delete a key on a device; keyPass is
        // parsed from base 16 into bytes.
        BleLockCommand.deactivateSmartKey(macAddress, ByteUtil.parseRadixStringToBytes(keyPass, 16),
                new OnXIAODIBLEListener()
                {

                    @Override
                    public void onSuccess(ReceivedDataAnalyzer result)
                    {

                        // The server is updated only after the lock confirms the deactivation.
                        enableDisableSmartKeyStateOnServer(false);

                    }

                    @Override
                    public void onFailure(String message, int reason_code)
                    {

                        businessResponse.finish(tag, false, null, message, reason_code);

                    }

                });

    }

    /**
     * 启用智能钥匙
     */
    private void enableSmartKeyOnDevice()
    {

        // Enabling needs the lock's connection secret first, so it begins with the secret request.
        getConnSecretKey_0x3E();

    }

    /**
     * 获取连接秘钥,0x3E
     */
    private void getConnSecretKey_0x3E()
    {

        BleLockCommand.requestSecretKey(macAddress, new OnXIAODIBLEListener()
        {

            @Override
            public void onSuccess(ReceivedDataAnalyzer result)
            {

                // The secret is taken from the reply's data area and passed on unchanged;
                // addSmartKey cannot be sent before this reply arrives.
                addSmartKeyOnDevice(result.getDataArea());

            }

            @Override
            public void onFailure(String message, int reason_code)
            {

                businessResponse.finish(tag, false, null, message, reason_code);

            }

        });

    }

    /**
     * 增加智能钥匙
     * 
     * @param secretKey 连接秘钥
     */
    private void addSmartKeyOnDevice(byte[] secretKey)
    {

        // Sends both keyPass, parsed from base 16, and the secret obtained just before.
        BleLockCommand.addSmartKey(macAddress, ByteUtil.parseRadixStringToBytes(keyPass, 16), secretKey,
                new OnXIAODIBLEListener()
                {
                    @Override
                    public void onSuccess(ReceivedDataAnalyzer result)
                    {

                        enableDisableSmartKeyStateOnServer(true);

                    }

                    @Override
                    public void onFailure(String message, int reason_code)
                    {

                        businessResponse.finish(tag, false, null, message, reason_code);

                    }
                });

    }

    /**
     * 启用禁用服务器智能钥匙状态
     * 
     * @param isEnable true启用，false禁用
     */
    private void enableDisableSmartKeyStateOnServer(boolean isEnable)
    {

        // isEnable is mapped to the state string the server receives: true becomes "1" and false
        // becomes "0".
        ServerUnit.getInstance().updateSmartkeyState(macAddress, keyCode, keyPass, isEnable ? "1" : "0",
                new ServerUnit.OnServerUnitListener()
                {
                    @Override
                    public void success(List objectList, String message)
                    {

                        // Server success ends the flow with the server's message and code 4.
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
