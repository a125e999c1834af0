/*
 * Loads the images for a youth banner carousel with Glide. The banner calls createImageView to get
 * each page's ImageView and then displayImage to fill it from the given path object.
 */
package com.bradedex.community.utils.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.utils.ThemeUtils;
import com.youth.banner.loader.ImageLoader;

import www.bradedex.com.charmhome.utils.L;

public class GlideLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        L.ee("path===" + path);
        // FIT_XY stretches the image to the full view bounds and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The same fail drawable is passed as both arguments to ThemeUtils.options.
        Glide.with(context).load(path).apply(ThemeUtils.options(context, R.drawable.icon_fail_pic, R.drawable.icon_fail_pic)).into(imageView);
    }

    // 覆写父类方法，创建ImageView
    @Override
    public ImageView createImageView(Context context) {
        // 加载布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.layout_imageview, null, false);
        // Inflation uses a null root, so layout_imageview's root layout params are not applied;
        // the ImageView found by iv_image is the one returned.
        if (view != null) {
            ImageView imageView = view.findViewById(R.id.iv_image);
            L.ee("这里是引入的image");
            return imageView;
        } else {
            // A plain ImageView built in code is only a fallback for a null inflation result.
            ImageView imageView = new ImageView(context);
            L.ee("这里是直接生成的的image");
            return imageView;
        }
    }
}
