/*
 * Holds one public int, which is 0 unless assigned.
 */
package com.bradedex.community.bean;

/**
 * 项目功能: 消息未读条数
 */
public class MsgCountEntity {
    public int data;
}
