/*
 * GridView that measures itself at its full content height so it can sit inside a scrolling parent
 * without scrolling itself. The height spec uses Integer.MAX_VALUE >> 2 because a MeasureSpec
 * keeps its mode in the top two bits: 2147483647 >> 2 = 536870911, which still fits the size
 * field.
 */
package com.bradedex.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置不滚动
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        /**
         * 用 AT_MOST 和最大可用尺寸替换高度测量模式，使控件按内容展开全部高度
         */

        int mExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        /****
         * 重新计算控件的高、宽
         */
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }


}
