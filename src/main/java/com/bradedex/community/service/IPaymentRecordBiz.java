/*
 * Declares two record lookups, each taking a string parameter map and reporting to an
 * IPaymentRecordListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IPaymentRecordListener;

import java.util.Map;

public interface IPaymentRecordBiz {
    void getPaymentRecordList(Map<String, String> params, IPaymentRecordListener listener);

    void getWithHoldRecorder(Map<String, String> params, IPaymentRecordListener listener);
}
