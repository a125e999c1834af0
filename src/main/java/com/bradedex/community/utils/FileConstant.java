/*
 * Audio suffixes, written lowercase and without a leading dot.
 */
package com.bradedex.community.utils;

public class FileConstant {

    //录音文件后缀
    public static final String[] CATEGORY_SUFFIX = {"mp3", "amr", "wav", "aac", "m4a"};
}
