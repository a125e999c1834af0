/*
 * Declares a get and a set operation, both taking raw parameter Maps and reporting through one
 * NoteListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.NoteListener;

import java.util.Map;

public interface NoteBiz {
    /**
     * 描述：获取便签
     **/
    void getNote(Map params, NoteListener listener);

    /**
     * 描述：设置便签
     *
     */
    void setNote(Map params,NoteListener listener);
}
