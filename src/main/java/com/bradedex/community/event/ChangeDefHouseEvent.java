package com.bradedex.community.event;

/**
 * 修改默认房屋
 */
public class ChangeDefHouseEvent {

}
