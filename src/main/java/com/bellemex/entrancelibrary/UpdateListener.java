/*
 * Callbacks for an update: begin, error with a ResultBean, per-step key, success.
 */
package com.bellemex.entrancelibrary;

public interface UpdateListener {

    void updateBegin();
    void updateErr(ResultBean er);
    void updateNext(int key);
    void updateSuccess();

}
