package com.garleno.blelib.interf;

import com.garleno.blelib.bean.AdRecordBean;
import com.garleno.blelib.bean.IbeaconAdRecordBean;

/** Results of a scan: service status (1 connected, 2 disconnected, 3 killed) and the records found. */
public interface IScanDataCallBack {
    void connectedStatus(int status);

    void receiverData(AdRecordBean bean);

    void receiverIBeaconData(IbeaconAdRecordBean bean);
}
