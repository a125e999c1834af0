/*
 * Lets a host start frame delivery through a callback and stop it.
 */
package com.taldera.calling.device;

public interface CustomVideoInterface {

    void startVideo(PreviewCallback previewCallback);

    void stopVideo();


}
