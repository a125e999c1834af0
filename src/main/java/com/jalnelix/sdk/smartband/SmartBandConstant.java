/*
 * Error codes, numbered from 2000, that the smart-band client puts into SmartBandException, plus
 * the event name string for battery readings.
 */
package com.jalnelix.sdk.smartband;

public interface SmartBandConstant {
    /**
     * Codes run without gaps from 2000 to 2007; a new code must not reuse any of these values.
     */
    interface Error {
        /**
         * 未知异常
         */
        int ERROR_UNKNOWN = 2000;
        /**
         * Sdk启动异常
         */
        int ERROR_STARTUP = 2001;
        /**
         * 发生意外，服务销毁
         */
        int ERROR_SERVICE_DIE = 2002;
        /**
         * 未连接手环设备异常
         */
        int ERROR_NOT_CONNECT_DEVICE = 2003;
        /**
         * 超时异常
         */
        int ERROR_TIMEOUT = 2004;
        /**
         * 非法参数异常
         */
        int ERROR_PARAM = 2005;
        /**
         * 不支持SDK的API
         */
        int ERROR_UNSUPPORT_API = 2006;
        /**
         * 某些返回为空的异常
         */
        int ERROR_NULL = 2007;
    }

    interface Event {
        /**
         * 电量事件
         */
        String EVENT_BATTERY = "readBattery";
    }
}
