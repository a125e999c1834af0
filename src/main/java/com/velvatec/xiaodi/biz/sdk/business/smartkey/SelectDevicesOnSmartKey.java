/*
 * Reads the list of devices stored on a smart key over BLE. requestState returns a communication
 * secret in its data area. That secret is then both passed to sendPayload and combined with the
 * reply through ByteUtil.bytesXor, and the decoded bytes are split into six-byte entries. Success
 * finishes with the List<String> of entries as the result object. A short or malformed reply
 * finishes with the on_load_device_list_from_smart_key_failure string and code 6, while BLE
 * failures pass through the BLE layer's own message and code.
 */
package com.velvatec.xiaodi.biz.sdk.business.smartkey;

import com.base.util.ByteUtil;
import com.base.util.log.LogUtil;
import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.smartkey.SmartKeyCommands;
import com.velvatec.xiaodi.biz.sdk.blecore.smartkey.receiver.SmartKeyBleResult;
import com.velvatec.xiaodi.biz.sdk.blecore.smartkey.receiver.listener.OnSmartKeyBLEListener;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: 使用智能钥匙名称，获取智能钥匙上关联的设备
 * </p>
 *
 */
public class SelectDevicesOnSmartKey
{

    /**
     * Flow name for start and finish calls.
     */
    private static final String tag = SelectDevicesOnSmartKey.class.getSimpleName();

    /**
     * 通过智能钥匙名字，第一步获取与智能钥匙关联的设备列表信息
     */
    private String smartKeyName;

    private BusinessResponse businessResponse;

    public SelectDevicesOnSmartKey(String smartKeyName, BusinessResponse businessResponse)
    {
        this.smartKeyName = smartKeyName;
        this.businessResponse = businessResponse;
    }

    /**
     * 开始进行业务处理逻辑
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
        if (!businessResponse.start(tag, ServerUnit.buildObjectData(new String[] { "smartKeyName" },
                new Object[] { smartKeyName })))
        {

            // When start returns false, no BLE command is sent and finish is never called.
            return;

        }

        getCommunicateSecret();

    }

    /**
     * 获得通讯秘钥
     */
    private void getCommunicateSecret()
    {

        // The first round trip only fetches the secret that the second round trip needs.
        SmartKeyCommands.requestState(smartKeyName, new OnSmartKeyBLEListener()
        {

            @Override
            public void onSuccess(SmartKeyBleResult result)
            {
                //1.拿到秘钥 成功,进行下一步获取设备列表信息
                getDeviceListOnSmartKey(result.getDataArea());
            }

            @Override
            public void onFailure(String error, int reason_code)
            {
                //1.拿到秘钥 失败
                businessResponse.finish(tag, false, null, error, reason_code);
            }
        });

    }

    /**
     * 通过智能钥匙名字获取钥匙上关联的设备
     * 
     * @param secretkeybytes 通讯秘钥
     */
    private void getDeviceListOnSmartKey(final byte[] secretkeybytes)
    {

        // The secret is final so the callback can reuse it to decode the reply.
        SmartKeyCommands.sendPayload(smartKeyName, secretkeybytes, new OnSmartKeyBLEListener()
        {
            @Override
            public void onSuccess(SmartKeyBleResult result)
            {

                final byte[] receiverDataBytes = result.getDataArea();

                // At least the two header bytes must be present before decoding.
                if (receiverDataBytes == null || receiverDataBytes.length < 2)
                {

                    businessResponse.finish(tag, false, null,
                            XiaodiSdkLibInit.application.getString(R.string.on_load_device_list_from_smart_key_failure),
                            6);

                    return;

                }

                // The raw reply is decoded with the same secret that was sent.
                byte[] resultBytes = ByteUtil.bytesXor(receiverDataBytes, secretkeybytes);

                // The header is the entry count followed by a second value p; both are read as
                // signed bytes, so values above 127 become negative.
                int mobileNumbers = resultBytes[0];
                int p = resultBytes[1];

                // The entries start after the two header bytes.
                byte[] mobiles = ByteUtil.getSubbytes(resultBytes, 2, resultBytes.length - 2);

                // The header sum must be 20, and the payload must divide into whole six-byte
                // entries. For example, a header of 3 and 17 with 18 payload bytes passes, while 3
                // and 16 fails. The loop count comes from the header, not from the payload length.
                if (mobiles == null || (p + mobileNumbers) != 20 || mobiles.length % 6 != 0)
                {

                    businessResponse.finish(tag, false, null,
                            XiaodiSdkLibInit.application.getString(R.string.on_load_device_list_from_smart_key_failure),
                            6);

                    return;

                }

                List<String> deviceList = new ArrayList<String>();

                for (int i = 0; i < mobileNumbers; i++)
                {

                    // Entry i spans offsets i*6 to i*6+5; for i = 2 that is offsets 12 to 17.
                    byte[] matesBytes = ByteUtil.getSubbytes(mobiles, i * 6, 6);

                    if (matesBytes == null)
                    {

                        // A null slice fails the whole read and discards the entries parsed so
                        // far.
                        businessResponse.finish(tag, false, null,
                                XiaodiSdkLibInit.application.getString(R.string.on_load_device_list_from_smart_key_failure),
                                6);

                        return;

                    }

                    // new String with no charset decodes the six bytes using the platform default
                    // charset.
                    deviceList.add(new String(matesBytes));

                }

                LogUtil.i(tag, "\u4ece\u667a\u80fd\u94a5\u5319\u83b7\u53d6\u8bbe\u5907\u5217\u8868\u6210\u529f\uff0c\u8bbe\u5907\u5217\u8868\u5b57\u8282\u6570\u7ec4\u4e3a:" + ByteUtil.bytesToHexString(mobiles));
                LogUtil.i(tag, "\u4ece\u667a\u80fd\u94a5\u5319\u83b7\u53d6\u8bbe\u5907\u5217\u8868\u6210\u529f\uff0c\u8bbe\u5907\u5217\u8868\u6570\u636e\u4e3a:" + deviceList);
                // The parsed list is handed to the caller as the result object, with code 4.
                businessResponse.finish(tag, true, deviceList, null, 4);

            }

            @Override
            public void onFailure(String error, int reason_code)
            {
                businessResponse.finish(tag, false, null, error, reason_code);
            }
        });

    }

}
