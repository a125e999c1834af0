/*
 * Sorts a URL or path into image, audio, video or "other" by its file extension, and extracts
 * extensions from URLs and path names. The url is upper-cased before matching, so case does not
 * matter, but only the end of the string is checked. A query string after the extension therefore
 * lands in "other". The category strings are public static fields that callers compare results
 * against.
 */
package com.bradedex.community.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JudgeFileType {

    public static String Image = "image";

    public static String Audio = "audio";

    public static String Video = "video";
    static final Pattern pattern = Pattern.compile("\\S*[?]\\S*");

    /**
     * A null url throws NullPointerException at toUpperCase. Example: "photo.Jpg" becomes
     * "PHOTO.JPG" and returns Image, while "clip.mp4?x=1" ends in "=1" and returns "other".
     */
    public static String JudgeFileType(String url) {

        String newUrl = url.toUpperCase();
        if (newUrl.endsWith(".BMP")
                || newUrl.endsWith(".JPG")
                || newUrl.endsWith(".JPEG")
                || newUrl.endsWith(".PNG")
                || newUrl.endsWith(".GIF")
                || newUrl.endsWith(".WEBP")) {
            return Image;
        }


        // Image is tested before audio and audio before video, so ".MPEG" counts as Audio and
        // never reaches the video check.
        if ( newUrl.endsWith(".WAV")
                || newUrl.endsWith(".MP3")
                || newUrl.endsWith(".AMR")
                || newUrl.endsWith(".AAC")
                || newUrl.endsWith(".WAR")
                || newUrl.endsWith(".WMA")
                || newUrl.endsWith(".AIF")
                || newUrl.endsWith(".MIDI")
                || newUrl.endsWith(".MPEG")
                || newUrl.endsWith(".FLAC")
                || newUrl.endsWith(".LAMR")
                || newUrl.endsWith(".M4A")) {
            return Audio;
        }

        if (newUrl.endsWith(".AVI")
                || newUrl.endsWith(".MOV")
                || newUrl.endsWith(".RMVB")
                || newUrl.endsWith(".RM")
                || newUrl.endsWith(".FLV")
                || newUrl.endsWith(".MP4")
                || newUrl.endsWith(".3GP")) {
            return Video;
        }
        return "other";
    }

    /**
     * 解析下载文件的后缀名
     */
    private static String parseSuffix(String url) {

        // Takes the last '/' segment, drops everything after '?' when one is present, and returns
        // the text between the first and second dot: "x/song.mp3?t=1" gives "mp3". A segment with
        // no dot throws ArrayIndexOutOfBoundsException.
        Matcher m = pattern.matcher(url);
        String[] s = url.toString().split("/");
        String last = s[s.length - 1];
        if (m.find()) {
            return last.split("\\?")[0].split("\\.")[1];
        } else {
            return last.split("\\.")[1];
        }
    }

    /**
     * Returns the text after the last dot, e.g. "a/b.tar.gz" gives "gz"; it returns "" for null,
     * empty, no dot or a trailing dot.
     */
    public static String getFileNameWithSuffix(String pathName) {

        if (TextUtils.isEmpty(pathName)) return  "";
        int index = pathName.lastIndexOf(".");
        if (index != -1) {
            return pathName.substring(index + 1);
        } else {
            return "";
        }
    }
}
