/*
 * Removes one lock from a smart key by rebuilding the key's device list. It asks the server for
 * every device tied to the key name, drops the entries whose lockMac matches the target (ignoring
 * case), wipes the key with CleanSmartKey, then re-adds the remaining entries one at a time
 * through AddDeviceOnSmartKey. Each stage starts only from the previous stage's success callback,
 * and each failure path calls businessResponse.finish with success false, which ends the chain.
 * toWriteBackDeviceList is the state these asynchronous callbacks share, and walk is the only
 * public entry point.
 */
package com.velvatec.xiaodi.biz.sdk.business.smartkey;

import com.base.util.log.LogUtil;
import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Description: 该类的目的是，在智能钥匙删除设备，你首先不知道智能钥匙上到底注册了多少设备。<br>
 * 所以先获取该智能钥匙设备下关联了多少设备，然后清除掉所有设备；<br>
 * 然后增加不是要删除的设备到智能钥匙上。<br>
 * </p>
 */
public class DeleteDeviceOnSmartKey
{

    /**
     * Simple class name, used as the flow name in every start and finish call and as the log tag.
     */
    private static final String tag = DeleteDeviceOnSmartKey.class.getSimpleName();

    /**
     * 在智能钥匙上删除该设备的业务逻辑，你选择对应的智能钥匙名称
     */
    private String smartKeyName;

    /**
     * 要删除的mac
     */
    private String lockmac;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 锁命令密码
     */
    private String lockChannelPwd;

    /**
     * Caller's sink for start and finish; walk refuses to run if it is null.
     */
    private BusinessResponse businessResponse;

    public DeleteDeviceOnSmartKey(String smartKeyName, String lockmac, String mobile, String lockChannelPwd,
            BusinessResponse businessResponse)
    {
        this.smartKeyName = smartKeyName;
        this.lockmac = lockmac;
        this.mobile = mobile;
        this.lockChannelPwd = lockChannelPwd;
        this.businessResponse = businessResponse;
    }

    /**
     * 开始进行业务处理逻辑
     */
    public void walk()
    {

        // Throwing here instead of calling finish is deliberate, because there is no response
        // object to report the failure to.
        if (businessResponse == null)
        {
            throw new IllegalArgumentException("businessResponse == null");
        }

        //0.记录流程
        if (!businessResponse
                .start(tag, ServerUnit.buildObjectData(new String[] { "smartKeyName", "lockmac", "mobile", "lockChannelPwd" },
                        new Object[] { smartKeyName, lockmac, mobile, lockChannelPwd })))
        {

            // When start returns false, the flow stops before any server call and finish is never
            // called.
            return;

        }

        loadDeviceListBySmartKeyName();

    }

    /**
     * 存储待被注册的键对应的设备
     */
    private List<JSONObject> toWriteBackDeviceList = new ArrayList<JSONObject>();

    /**
     * 利用服务器存储的数据，取出智能钥匙上关联的所有设备
     */
    private void loadDeviceListBySmartKeyName()
    {

        // The second argument is passed as null and the key name alone selects the relation; the
        // result arrives asynchronously on the listener below.
        ServerUnit.getInstance().querySmartkeyRelation(smartKeyName, null, new ServerUnit.OnServerUnitListener()
        {
            @Override
            public void success(List objectList, String message)
            {

                try
                {
                    // Expects objectList's first element to be a JSON array string; a wrong cast,
                    // an empty list or bad JSON throws into the catch below, which finishes with
                    // failure code 6.
                    JSONArray array = new JSONArray((String) objectList.get(0));

                    for (int i = 0; i < array.length(); i++)
                    {

                        toWriteBackDeviceList.add(array.getJSONObject(i));

                    }

                    // This check runs before the target is removed, so an empty server list fails
                    // here. A list holding only the target lock passes, becomes empty after
                    // filtering, and finishes as success in delete's callback.
                    if (toWriteBackDeviceList == null || toWriteBackDeviceList.size() == 0)
                    {

                        businessResponse.finish(tag, false, null,
                                XiaodiSdkLibInit.application
                                        .getString(R.string.on_parse_device_list_data_relation_to_smart_key_failure),
                                6);

                        return;

                    }

                    //从列表中去掉要删除的当前设备
                    LogUtil.i(tag,
                            "\u6839\u636e\u667a\u80fd\u94a5\u5319\u540d\u79f0\u83b7\u53d6\u6ce8\u518c\u7684\u8bbe\u5907\u5217\u8868\u4fe1\u606f,\u8f6c\u6362\u4e4b\u524d=" + String.valueOf(toWriteBackDeviceList));
                    // Iterator.remove lets entries be dropped during the loop, and every match is
                    // removed. For example, entries with lockMac "AA", "BB", "aa" and lockmac "AA"
                    // leave only "BB". An entry without lockMac throws a JSONException into the
                    // catch.
                    Iterator<JSONObject> iterator = toWriteBackDeviceList.iterator();
                    while (iterator.hasNext())
                    {
                        JSONObject jsonObj = iterator.next();
                        if(jsonObj.getString("lockMac").equalsIgnoreCase(lockmac))
                        {
                            iterator.remove();
                        }
                    }
                    LogUtil.i(tag,
                            "\u6839\u636e\u667a\u80fd\u94a5\u5319\u540d\u79f0\u83b7\u53d6\u6ce8\u518c\u7684\u8bbe\u5907\u5217\u8868\u4fe1\u606f,\u53bb\u9664\u94a5\u5319\u4e0b\u5f53\u524d\u8bbe\u5907\u7684\u76f8\u5173\u4fe1\u606f\u5217\u8868,\u8f6c\u6362\u4e4b\u540e=" + String.valueOf(toWriteBackDeviceList));

                    // Called only after filtering, so the write-back list is final before the key
                    // is wiped.
                    delete();

                }

                catch (Exception e)
                {

                    e.printStackTrace();

                    businessResponse.finish(tag, false, null,
                            XiaodiSdkLibInit.application
                                    .getString(R.string.on_parse_device_list_data_relation_to_smart_key_failure),
                            6);

                }

            }

            @Override
            public void failure(String message, int reason_code)
            {
                businessResponse.finish(tag, false, null, message, reason_code);
            }

        });

    }

    /**
     * 第一步清理掉智能钥匙
     */
    private void delete()
    {

        // The key is wiped completely first; only the success callback continues to the write-back
        // step.
        CleanSmartKey cleanSmartKey = new CleanSmartKey(smartKeyName, new BusinessResponse()
        {

            @Override
            public void onSuccess(Object object)
            {

                // With nothing left to write back, the wipe alone completes the removal.
                if (toWriteBackDeviceList == null || toWriteBackDeviceList.size() == 0)
                {

                    businessResponse.finish(tag, true, null, null, 4);
                    return;
                }

                // Starts the sequential write-back at the first entry.
                addDeviceOnSmartKey(0);

            }

            @Override
            public void onFailure(String message, int reason_code)
            {
                // If the wipe fails, nothing is rewritten and the wipe's message and code are
                // passed through.
                businessResponse.finish(tag, false, null, message, reason_code);
            }

        });
        cleanSmartKey.walk();

    }

    /**
     * 第二步注册设备数据到智能钥匙，逐个写回
     * 
     * @param index 待写回设备在列表中的下标
     */
    private void addDeviceOnSmartKey(final int index)
    {

        try
        {

            // Each entry must carry keyCode and lockMac; a missing field throws a JSONException
            // and ends the chain, so earlier entries stay written and later ones do not.
            AddDeviceOnSmartKey addDeviceOnSmartKey = new AddDeviceOnSmartKey(toWriteBackDeviceList.get(index).getString("keyCode"),
                    mobile, toWriteBackDeviceList.get(index).getString("lockMac"), lockChannelPwd, new BusinessResponse()
                    {

                        @Override
                        public void onSuccess(Object object)
                        {

                            // Each success starts the next index, which makes the writes strictly
                            // one after another. With 3 entries, indexes 0, 1 and 2 are written;
                            // at index 2 the test 2 < 2 is false, so the flow finishes with
                            // success.
                            if (index < toWriteBackDeviceList.size() - 1)
                            {

                                addDeviceOnSmartKey(index + 1);
                                return;

                            }

                            businessResponse.finish(tag, true, null, null, 4);

                        }

                        @Override
                        public void onFailure(String message, int reason_code)
                        {

                            // A failure at any index stops the remaining writes and reports that
                            // step's message and code.
                            businessResponse.finish(tag, false, null, message, reason_code);

                        }
                    });
            addDeviceOnSmartKey.walk();

        }

        catch (JSONException e)
        {

            e.printStackTrace();

            businessResponse.finish(tag, false, null,
                    XiaodiSdkLibInit.application
                            .getString(R.string.on_parse_device_list_data_relation_to_smart_key_failure),
                    6);

        }

    }
}
