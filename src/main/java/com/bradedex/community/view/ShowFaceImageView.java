/*
 * Extends BaseView with callbacks for ShowFaceImageBean data, a UserTypeBean, upload success or
 * error, and a general error. Each error comes as a code and a message.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.ShowFaceImageBean;
import com.bradedex.community.bean.UserTypeBean;

/**
 * 显示用户脸部图片的页面
 */
public interface ShowFaceImageView extends  BaseView{
    void onError(String errorCode, String errorMessage);
    void isUserFaceData(ShowFaceImageBean item);
    void uploadSuccess();
    void uploadError(String errorCode, String errorMessage);
    void getUserType(UserTypeBean item);
}
