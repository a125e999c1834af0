/*
 * Builds a styled CharSequence one segment at a time through a fluent builder. The builder keeps
 * the segment being styled in one SpannableString and the finished segments in a
 * SpannableStringBuilder. Each styling call attaches one span over the whole current segment, so
 * calls made before the next append only affect that segment and stack on it. append moves the
 * current segment, with its spans, into the builder and starts a new one. build moves the last
 * segment in the same way and returns the builder itself.
 */
package com.selsaza.core.utils;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.CheckResult;
import android.support.annotation.ColorInt;
import android.support.annotation.StyleRes;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

/**
 *      方法名                                 使用的类
 *  setBackgroundColor                   BackgroundColorSpan
 *  setURL                               URLSpan
 *  setTextAppearance                    TextAppearanceSpan
 *  setBlurFilter                        MaskFilterSpan
 *  setDynamicImage                      DynamicDrawableSpan
 *  setImage                             ImageSpan
 *  setOnClickListener                   ClickableSpan
 *  setStrikethrough                     StrikethroughSpan
 *  setStyle                             StyleSpan:Typeface
 *  setTextColor                         ForegroundColorSpan
 *  setSubscript                         SubscriptSpan
 *  setSuperscript                       SuperscriptSpan
 *  setTextScaleX                        ScaleXSpan
 *  setTextSize                          AbsoluteSizeSpan
 *  setTextSizeScale                     RelativeSizeSpan
 *  setUnderline                         UnderlineSpan
 *
 *
 *   SpannableString
 *   SpannableStringBuilder
 */
public class _Span
{
    /**
     * Build is an inner, non-static class, so it can only be created through an instance of _Span;
     * this method creates a fresh one for each builder.
     */
    public static Build newSpan(String text)
    {
        _Span s = new _Span();
        return s.new Build(text);
    }


    public class Build
    {
        /**
         * Segment that receives every span set since the last append; each span covers index 0 to
         * its full length, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside
         * the span.
         */
        private SpannableString    current;
        /**
         * Finished segments in order; appending a SpannableString copies its spans along with its
         * characters.
         */
        private SpannableStringBuilder result;


        private Build(String text)
        {
            current = new SpannableString(text);
            result = new SpannableStringBuilder();
        }


        /**
         * The pending segment is added here, so text passed to newSpan or to the latest append
         * only appears once build is called.
         */
        public CharSequence build()
        {
            result.append(current);
            return result;
        }


        @CheckResult
        public Build  append(String text)
        {
            // The old segment is flushed before it is replaced, so styles set before this call
            // stay with the earlier text.
            result.append(current);
            current = new SpannableString(text);
            return this;
        }

        @CheckResult
        public Build setTextColor(@ColorInt int color)
        {
            current.setSpan(new ForegroundColorSpan(color), 0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        @CheckResult
        public Build setBackgroundColor(@ColorInt int color)
        {
            current.setSpan(new BackgroundColorSpan(color), 0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        @CheckResult
        public Build setOnClickListener(TextView view, final View.OnClickListener listener)
        {
            // A ClickableSpan gets touch events only when its TextView uses LinkMovementMethod, so
            // this overload configures the view before attaching the span.
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setClickable(true);

            current.setSpan(new ClickableSpan()
                            {
                                @Override
                                public void onClick(View widget)
                                {
                                    listener.onClick(widget);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds)
                                {
                                    // super is not called, so the link colour and underline
                                    // ClickableSpan applies by default are never set; the text
                                    // keeps its own colour and loses any shadow.
                                    ds.setUnderlineText(false);
                                    ds.clearShadowLayer();
                                }
                            },
                    0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        @CheckResult
        public Build setOnClickListener(final View.OnClickListener listener)
        {
            // This overload leaves the TextView unchanged, so the click only fires if the caller
            // gives the view a LinkMovementMethod.
            current.setSpan(new ClickableSpan()
                            {
                                @Override
                                public void onClick(View widget)
                                {
                                    listener.onClick(widget);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds)
                                {
                                    ds.setUnderlineText(false);
                                    ds.clearShadowLayer();
                                }
                            },
                    0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        @CheckResult
        public Build setBlurFilter(float radius)
        {
            // OUTER draws the blur only outside the glyph outlines.
            current.setSpan(new MaskFilterSpan(new BlurMaskFilter(radius,
                            BlurMaskFilter.Blur.OUTER)),
                    0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }


        @CheckResult
        public Build setStrikethrough()
        {
            current.setSpan(new StrikethroughSpan(), 0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }


        @CheckResult
        public Build setUnderline()
        {
            current.setSpan(new UnderlineSpan(), 0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }


        @CheckResult
        public Build setTextSize(int halfPixelSize)
        {
            // The true argument makes AbsoluteSizeSpan read the size as density-independent
            // pixels, not raw pixels.
            current.setSpan(new AbsoluteSizeSpan(halfPixelSize, true), 0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }


        @CheckResult
        public Build setTextSizeScale(int scale)
        {
            // RelativeSizeSpan multiplies the current text size, and the int parameter limits this
            // to whole factors: 2 doubles the size and 1 leaves it unchanged.
            current.setSpan(new RelativeSizeSpan(scale), 0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }


        @CheckResult
        public Build setTextScaleX(int scaleX)
        {
            // ScaleXSpan stretches glyphs horizontally by this factor; being an int, 1 means no
            // change and 2 doubles the width.
            current.setSpan(new ScaleXSpan(scaleX), 0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }


        @CheckResult
        public Build setDynamicImage(final Drawable drawable)
        {
            // The span replaces the covered text with the drawable and sizes itself from the
            // drawable's bounds, so they should be set before the text is laid out.
            current.setSpan(new DynamicDrawableSpan()
                            {
                                @Override
                                public Drawable getDrawable()
                                {
                                    return drawable;
                                }
                            },
                    0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }


        @CheckResult
        public Build setImage(Drawable drawable)
        {
            // As with the dynamic variant, the drawable stands in for the text and its bounds set
            // the space it takes.
            current.setSpan(new ImageSpan(drawable),
                    0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }


        @CheckResult
        public Build setSubscript()
        {
            current.setSpan(new SubscriptSpan(), 0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }


        @CheckResult
        public Build setSuperscript()
        {
            current.setSpan(new SuperscriptSpan(), 0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }


        @CheckResult
        public Build setURL(String url)
        {
            // Clicking a URLSpan opens the address through an intent, and like other clickable
            // spans it needs a LinkMovementMethod on the TextView.
            current.setSpan(new URLSpan(url), 0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }


        @CheckResult
        public Build setTextAppearance(Context context, @StyleRes int id)
        {
            // Applies the attributes of the given style resource, such as colour and size, to the
            // segment.
            current.setSpan(new TextAppearanceSpan(context, id), 0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }


        @CheckResult
        public Build setStyle(int style)
        {
            // style is passed straight to StyleSpan, which expects Typeface style constants.
            current.setSpan(new StyleSpan(style), 0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        @CheckResult
        public Build setBroad(int radius, @ColorInt int bgColor, int stroke, @ColorInt int strokeColor)
        {
            // Rounded rectangle with fill and outline that is drawn behind the segment's text.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(radius); // 设置4个角的曲率半径
            drawable.setColor(bgColor);// 设置颜色
            // A dash width and gap of 0 give a solid outline.
            drawable.setStroke(stroke, strokeColor, 0, 0);//设置边框

            current.setSpan(new ImageSpan(drawable)
            {
                @Override
                public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
                {
                    // Bounds are set here because ImageSpan computes the span's width from the
                    // drawable's bounds; for text measuring 60 px the span is 80 px wide.
                    int textSize = Math.round(paint.measureText(text, start, end));
                    // The height is the measured width of one fixed character plus 10, so it
                    // tracks the paint's text size.
                    getDrawable().setBounds(0, 0,textSize+20, (int) paint.measureText("啊")+10);
                    return super.getSize(paint, text, start, end, fm);
                }

                @Override
                public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
                {
                    int textSize = Math.round(paint.measureText(text, start, end));
                    // Bounds are set again with the paint used for drawing, because draw can be
                    // called with a paint other than the one used in getSize.
                    getDrawable().setBounds(0, 0,textSize+20, (int) paint.measureText("啊")+10);
                    super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                    // ImageSpan draws only the drawable, so the text is painted on top of it,
                    // offset 10 px to centre it in the 20 px of extra width.
                    canvas.drawText(text.subSequence(start, end).toString(), x+10, y, paint);
                }
            }, 0, current.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

    }



    /**
     * SOURCE retention drops this annotation at compile time, and it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeStyle
    {

    }






}
