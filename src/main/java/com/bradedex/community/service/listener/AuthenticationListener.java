package com.bradedex.community.service.listener;

/**
 * 业主认证
 *
 */
public interface AuthenticationListener {

    /**
     * 上传信息失败
     *
     */
    void uploadFail(String errorMsg);

    /**
     * 上传信息成功
     *
     */
    void uploadSuccess();
}
