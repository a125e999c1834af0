/*
 * Checked IOException subtype with no message and no members of its own.
 */
package com.bradedex.community.ui.activity.fission.sun.misc.BASE64Decoder.encoder;

import java.io.IOException;

public class CEStreamExhausted extends IOException {
}
