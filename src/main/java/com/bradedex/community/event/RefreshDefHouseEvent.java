package com.bradedex.community.event;

/**
 * 刷新默认房屋
 */
public class RefreshDefHouseEvent {

}
