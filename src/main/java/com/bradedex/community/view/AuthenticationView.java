/*
 * Reports the upload outcome: success carries nothing, and failure carries an info string.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;

public interface AuthenticationView extends BaseView{

    /**
     * 上传成功
     */
    void uploadSuccess();

    /**
     * 上传失败
     */
    void uploadFail(String info);

}
