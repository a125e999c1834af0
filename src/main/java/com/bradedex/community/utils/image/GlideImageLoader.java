/*
 * Adapts Glide to the banner library's ImageLoader, so each banner slot loads its path with the
 * app's shared request options and its failure image.
 */
package com.bradedex.community.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.utils.ThemeUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * func:图片加载框架
 */

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // FIT_XY stretches the image to fill the view and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context)
                .load(path)//加载图片
                .apply(ThemeUtils.options(context, R.drawable.icon_fail_pic, R.drawable.icon_fail_pic))
                .into(imageView);
    }
}
