/*
 * Receives a fetched NoteBean, an empty bean from the set callback, or an error code with a
 * message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.NoteBean;

public interface NoteListener {
    void onErrorMsg(String errorCode, String msg);

    void getNoteNext(NoteBean noteBean);

    void setNoteNext(EmptyObjectBean bean);
}
