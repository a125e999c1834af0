package com.qiyukf.unicorn.api;

/**
 * Stand-in (Qiyu SDK is not served): the look of the service screen.
 */
public class UICustomization {
    public boolean titleCenter;
    public String leftAvatar;
}
