/*
 * Turns Base64 image text into bytes, and bytes into a Bitmap. decode removes an optional data-URI
 * header and reports bad input as CEFormatException. bytes2Bimap returns null for empty or
 * undecodable data instead of throwing.
 */
package com.bradedex.community.ui.activity.fission.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.bradedex.community.ui.activity.fission.sun.misc.BASE64Decoder.encoder.CEFormatException;

import java.io.IOException;

/**
 * Base64 图片数据转换
 */
public class ImgHelper {

    /**
     * 解码 Base64 文本（可带 "data:image/...;base64," 前缀）
     */
    public static byte[] decode(String str) throws IOException {
        if (str == null) throw new CEFormatException("empty image data");
        // Everything up to and including the first "base64," is dropped. For example,
        // "data:image/png;base64,XYZ" decodes just "XYZ", and text without the marker is decoded
        // whole.
        int comma = str.indexOf("base64,");
        String data = comma >= 0 ? str.substring(comma + "base64,".length()) : str;
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // Android's Base64 throws IllegalArgumentException on bad input. It is rethrown as
            // CEFormatException with the same message.
            throw new CEFormatException(e.getMessage());
        }
    }

    /**
     * 字节转 Bitmap；不是图片时为 null
     */
    public static Bitmap bytes2Bimap(byte[] b) {
        // Null or empty input returns null without calling BitmapFactory. For other bytes that are
        // not a readable image, decodeByteArray itself returns null.
        if (b == null || b.length == 0) return null;
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }
}
