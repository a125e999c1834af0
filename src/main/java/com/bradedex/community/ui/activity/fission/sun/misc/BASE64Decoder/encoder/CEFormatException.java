/*
 * Checked IOException subtype whose constructor passes its message string to IOException.
 */
package com.bradedex.community.ui.activity.fission.sun.misc.BASE64Decoder.encoder;

import java.io.IOException;

public class CEFormatException extends IOException {
    public CEFormatException(String s) {
        super(s);
    }
}
