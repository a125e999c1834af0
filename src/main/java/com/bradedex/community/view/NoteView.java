/*
 * Extends BaseView with callbacks for a NoteBean result, an error message, and a confirmation with
 * no data.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.NoteBean;

/**
 * 登录注册通知
 */
public interface NoteView extends BaseView {
    /**  获取是否需要强制登录 */
    void getNoteNext(NoteBean model);

    void onErrorMsg(String message);

    /**  设置不需要登录成功 */
    void setNoteNext();
}
