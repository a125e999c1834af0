package com.bradedex.community.view;

//注销账号相关操作接口
public interface AccountCancelView {
    //点击下一步
    void onCancelNext();

    //取消账号成功
    void cancelAccountSuccess(String errMess);

    //取消账号失败
    void cancelAccountFailed(String errMess);
}
