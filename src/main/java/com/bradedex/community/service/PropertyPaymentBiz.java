/*
 * Declares two lookups reporting to a PropertyPaymentListener; getHouseList takes a raw Map, while
 * getArrearsList takes a string map.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.PropertyPaymentListener;

import java.util.Map;

public interface PropertyPaymentBiz {
    void getHouseList(Map Params, PropertyPaymentListener listener);

    void getArrearsList(Map<String, String> params, PropertyPaymentListener listener);
}
