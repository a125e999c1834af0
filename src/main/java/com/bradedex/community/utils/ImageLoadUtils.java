package com.bradedex.community.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.community.utils.image.GlideCircleTransform;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ImageLoadUtils {
    /**
     * A null or empty url starts no Glide request, so defaultImg is not shown in that case; the
     * view keeps whatever it displayed before.
     */
    public static void loadImg(ImageView iv, String url, @DrawableRes int defaultImg) {
            if (!TextUtils.isEmpty(url)) {
                Glide.with(iv.getContext())
                        .load(url)  //加载源
                        .apply(new RequestOptions()
                                .placeholder(defaultImg)
                                .error(defaultImg)
                                .centerCrop()
                                .skipMemoryCache(false))
                        .into(iv); //显示到目标控件
            }
    }

    //普通图片
    public static void loadImg(ImageView iv, String url) {
        // Unlike the three-argument overload, this sets no placeholder, error drawable or
        // centerCrop, so Glide's defaults apply.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(iv.getContext())
                    .load(url)  //加载源
                    .apply(new RequestOptions()
                            .skipMemoryCache(false))
                    .into(iv); //显示到目标控件
        }

    }


    /**
     * There is no empty check here, so a null or empty url is passed straight to Glide.
     */
    public static void loadImgNoCenterCrop(ImageView iv, String url) {
        Glide.with(iv.getContext())
                .load(url)  //加载源
                .apply(new RequestOptions()
                        .skipMemoryCache(false))
                .into(iv); //显示到目标控件

    }

    //圆角图片
    public static void loadRoundImg(ImageView iv, String url, @DrawableRes int defaultImg, int radius) {
        if (!TextUtils.isEmpty(url)) {
            // The radius argument goes through DensityUtil.dp2px before the transform is built, so
            // callers pass a dp value rather than pixels.
            RoundedCornersTransform glideRoundTransform = new RoundedCornersTransform(iv.getContext(), DensityUtil.dp2px(radius));
            // All four corners are rounded in this overload.
            glideRoundTransform.setNeedCorner(true, true, true, true);
            // Both the main request and the thumbnail center-crop and round with the same radius,
            // so the default drawable shown during loading matches the final image's shape.
            Glide.with(iv.getContext())
                    .load(url)  //加载源
                    .apply(new RequestOptions()
                            .placeholder(defaultImg)
                            .error(defaultImg)
                            .centerCrop()
                            .transform(glideRoundTransform)
                            .skipMemoryCache(false))
                    .thumbnail(loadTransform(iv.getContext(), defaultImg, radius))
                    .thumbnail(loadTransform(iv.getContext(), defaultImg, radius))
                    .into(iv); //显示到目标控件
        }
    }

    /**
     * Builds, but does not start, the thumbnail request for loadRoundImg: it loads the drawable
     * resource id rather than a URL, with its own rounded transform of the same converted radius
     * on every corner; the caller starts it by passing it to thumbnail().
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, @DrawableRes int defaultImg, int radius) {

        RoundedCornersTransform glideRoundTransform = new RoundedCornersTransform(context, DensityUtil.dp2px(radius));
        glideRoundTransform.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(glideRoundTransform)
                .skipMemoryCache(false);
        return Glide.with(context)
                .load(defaultImg)
                .apply(options);
    }

    //圆形图片
    public static void loadCircleImg(ImageView iv, String url, @DrawableRes int defaultImg) {
        // Same flow as loadRoundImg, with GlideCircleTransform in place of the rounded-corner
        // transform for both the main image and the default-drawable thumbnail.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(iv.getContext())
                    .load(url)  //加载源
                    .apply(new RequestOptions()
                            .placeholder(defaultImg)
                            .error(defaultImg)
                            .centerCrop()
                            .transform(new GlideCircleTransform(iv.getContext()))
                            .skipMemoryCache(false)
                    )
                    .thumbnail(loadCircleTransform(iv.getContext(), defaultImg))
                    .thumbnail(loadCircleTransform(iv.getContext(), defaultImg))
                    .into(iv); //显示到目标控件
        }
    }

    /**
     * Thumbnail request for loadCircleImg: the default drawable resource, center-cropped and cut
     * to a circle, returned unstarted for the caller to attach.
     */
    private static RequestBuilder<Drawable> loadCircleTransform(Context context, @DrawableRes int defaultImg) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideCircleTransform(context))
                .skipMemoryCache(false);
        return Glide.with(context)
                .load(defaultImg)
                .apply(options);
    }


    //圆角图片
    public static void loadRoundImg(ImageView iv, String url, @DrawableRes int defaultImg, int radius, boolean TopLeft, boolean TopRight, boolean BottomLeft, boolean BottomRight) {
        if (!TextUtils.isEmpty(url)) {

            // The corner flags go to setNeedCorner in the order TopLeft, BottomLeft, TopRight,
            // BottomRight, which differs from this method's parameter order; keep that mapping if
            // either signature changes, or the wrong corners get rounded.
            RoundedCornersTransform glideRoundTransform = new RoundedCornersTransform(iv.getContext(), DensityUtil.dp2px(radius));
            //设置圆角的情况
            glideRoundTransform.setNeedCorner(TopLeft, BottomLeft, TopRight, BottomRight);

            Glide.with(iv.getContext())
                    .load(url)  //加载源
                    .apply(new RequestOptions()
                            .placeholder(defaultImg)
                            .error(defaultImg)
                            .centerCrop()
                            .transform(glideRoundTransform)
                            .skipMemoryCache(false))
                    .thumbnail(loadTransform(iv.getContext(), defaultImg, radius, TopLeft, TopRight, BottomLeft, BottomRight))
                    .thumbnail(loadTransform(iv.getContext(), defaultImg, radius, TopLeft, TopRight, BottomLeft, BottomRight))
                    .into(iv); //显示到目标控件
        }
    }

    //圆角图片
    public static void loadRoundImgNoCenterCrop(ImageView iv, String url, @DrawableRes int defaultImg, int radius, boolean TopLeft, boolean TopRight, boolean BottomLeft, boolean BottomRight) {
        if (!TextUtils.isEmpty(url)) {

            RoundedCornersTransform glideRoundTransform = new RoundedCornersTransform(iv.getContext(), DensityUtil.dp2px(radius));
            //设置圆角的情况
            glideRoundTransform.setNeedCorner(TopLeft, BottomLeft, TopRight, BottomRight);

            // The main request has no centerCrop, but the thumbnail from loadTransform still
            // center-crops, so the placeholder and the loaded image can be scaled differently.
            Glide.with(iv.getContext())
                    .load(url)  //加载源
                    .apply(new RequestOptions()
                            .placeholder(defaultImg)
                            .error(defaultImg)
                            .transform(glideRoundTransform)
                            .skipMemoryCache(false))
                    .thumbnail(loadTransform(iv.getContext(), defaultImg, radius, TopLeft, TopRight, BottomLeft, BottomRight))
                    .thumbnail(loadTransform(iv.getContext(), defaultImg, radius, TopLeft, TopRight, BottomLeft, BottomRight))
                    .into(iv); //显示到目标控件
        }
    }

    /**
     * Per-corner version of the thumbnail helper; it reorders the flags for setNeedCorner the same
     * way the public loaders do, so thumbnail and final image round the same corners.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, @DrawableRes int defaultImg, int radius, boolean TopLeft, boolean TopRight, boolean BottomLeft, boolean BottomRight) {
        RoundedCornersTransform glideRoundTransform = new RoundedCornersTransform(context, DensityUtil.dp2px(radius));
        glideRoundTransform.setNeedCorner(TopLeft, BottomLeft, TopRight, BottomRight);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(glideRoundTransform)
                .skipMemoryCache(false);
        return Glide.with(context)
                .load(defaultImg)
                .apply(options);
    }

}
