/*
 * Gate check callbacks: show a status by type string and show goods pass info.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.GoodsPassInfo;

public interface GateVerifyView {
    //显示状态
    void editStatus(String type);

    //显示通行数据
    void getGoodsPass(GoodsPassInfo info);

}
