package com.bradedex.community.xundun.bean;

/**
 * An item of a door call's answer that the app does not read.
 */
public class CommonBean {
}
