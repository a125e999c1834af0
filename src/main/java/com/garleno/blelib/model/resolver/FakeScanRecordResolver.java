/*
 * Lets a record or iBeacon through only when it matches one of the four-character prefixes held by
 * the base class, and rejects everything while no prefixes are set. Generic records are matched on
 * their service UUID strings. iBeacons are matched on the first eight characters of their
 * formatted UUID.
 */
package com.garleno.blelib.model.resolver;

import com.garleno.blelib.logging.LogUtilBLE;
import com.garleno.blelib.model.record.AdRecord;
import com.garleno.blelib.model.record.AdRecordUtil;

import java.util.List;

/**
 * 模拟瘦身版beacon解释器
 * 具备模拟扫描状态，意思是只对原始数据进行解包，看是否满足条件，满足就放行，不满足就抛弃
 */
public class FakeScanRecordResolver extends ScanRecordResolver {

    @Override
    protected boolean filterRecord(AdRecord adRecord) {
        // A record without a service UUID list is rejected outright.
        List<String> listString = AdRecordUtil.getServiceUUIDAsString(adRecord);
        if (listString != null) {
            LogUtilBLE.i("FakeScanRecordResolver", "获取到ServerUUid了");
            List<String> uuids = getServiceUuids();

            if (uuids != null) {
                for (String uuid : uuids) {
                    if (listString.contains(uuid)) {
                        LogUtilBLE.i("FakeScanRecordResolver", "符合过滤的普通beacon数据");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected boolean filterUuid(String uuid) {
        // Values of eight characters or fewer cannot supply both four-character halves, so they
        // are rejected.
        if (uuid == null || uuid.length() <= 8) {
            return false;
        }
        // 从数据中拿出前4位
        String head = uuid.substring(0, 4);
        String tail = uuid.substring(4, 8);
        List<String> uuids = getServiceUuids();
        if (uuids != null) {
            if (uuids.contains(head) || uuids.contains(tail)) {
                return true;
            }
        }
        return false;
    }
}
