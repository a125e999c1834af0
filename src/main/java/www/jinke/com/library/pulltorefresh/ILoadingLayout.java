/*
 * Lets callers set the icon of the refresh header, the footer or both.
 */
package www.jinke.com.library.pulltorefresh;

import android.graphics.drawable.Drawable;

/**
 * 刷新头/尾的外观
 */
public interface ILoadingLayout {
    void setLoadingDrawable(Drawable drawable);
}
