package com.bradedex.community.event;

/**
 * 删除房屋事件
 */
public class DeleteHouseEvent {

}
