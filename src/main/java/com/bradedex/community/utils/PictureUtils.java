/*
 * Exposes one initializer whose body is empty.
 */
package com.bradedex.community.utils;

/**
 * 图片选择/预览的加载器初始化。预览页直接用 Glide 加载，这里没有需要设置的全局加载器。
 */
public class PictureUtils {

    public static void initImagePickerLoader() {
    }
}
