/*
 * Face-enrolment screen callbacks on top of BaseView: add success with its bean, add failure with
 * a message, update success, generic error.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.AddFaceBean;

public interface AddFaceView extends BaseView {
    void onAddSuccess(AddFaceBean bean);

    void onAddError(String msg);

    void onUpdateSuccess();

    void onError();

}
