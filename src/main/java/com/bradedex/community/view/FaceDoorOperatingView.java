/*
 * Face-door operation callbacks; the result reaches getDataNext as a raw JSON string.
 */
package com.bradedex.community.view;

public interface FaceDoorOperatingView {

    void showLoading();

    void hindLoading();

    void onErrorListener(String tag, String msg);

    void getDataNext(String json);
}
