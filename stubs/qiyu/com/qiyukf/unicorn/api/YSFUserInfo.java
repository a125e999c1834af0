package com.qiyukf.unicorn.api;

/**
 * Stand-in (Qiyu SDK is not served): the user shown to customer service.
 */
public class YSFUserInfo {
    public String userId;
    public String data;
}
