/*
 * Receives one raw preview frame with its width, height and format.
 */
package com.taldera.calling.device;

public interface PreviewCallback {

    void onPreviewFrame(byte[] data, int width, int heigt, int format);
}
