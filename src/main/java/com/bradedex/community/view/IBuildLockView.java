/*
 * Callbacks for building door opening: a door list or an error with code and message, then
 * door-opening success or error.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.OpenDoorBean;

import java.util.List;

/**
 * func:楼宇开门
 */

public interface IBuildLockView {
    //获取开门列表
    void getDoorList(List<OpenDoorBean> lists);

    void getDoorListError(String code, String msg);

    void openDoor();
    void openDoorError(String code, String msg);
}
