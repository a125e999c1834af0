/*
 * Declares callbacks that deliver an OwnerCountBean or a text message.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.OwnerCountBean;

public interface SocialCircleView {
    void showMsg(String message);

    void getHumanNumNext(OwnerCountBean ownerCountBean);
}
