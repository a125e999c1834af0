/*
 * Resolver whose filters accept every advertisement record and every iBeacon UUID, so each parsed
 * device passes through.
 */
package com.garleno.blelib.model.resolver;

import com.garleno.blelib.model.record.AdRecord;

/**
 * 接收所有beacon的解释器
 */
public class AcceptAllScanRecordResolver extends ScanRecordResolver {

    @Override
    protected boolean filterRecord(AdRecord adRecord) {
        return true;
    }

    @Override
    protected boolean filterUuid(String uuid) {
        return true;
    }
}
