/*
 * Base activity that wraps every screen in a title bar layout. onCreate runs through ScreenAspect
 * via a closure that calls super.onCreate and then setupViews. setupViews inflates the frame from
 * getActivityLayout and looks up the title, divider line, content frame and the two buttons. The
 * setContentView overrides then put subclass content inside that content frame, under the title
 * bar. Button clicks go to the onBackward and onForward hooks, and every helper reads the
 * looked-up views, so it must be called only after onCreate.
 */
package com.bradedex.community.base;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.magic.screen.ScreenAspect;

import com.bradedex.community.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TitleActivity extends FragmentActivity
{
    /**
     * Built once by the static block and reused to make each onCreate join point.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private LinearLayout base_title_root_view;
    private TextView textTitle;
    /**
     * Receives all subclass content through the setContentView overrides below.
     */
    private FrameLayout layoutContent;
    private RelativeLayout layout_titlebar;
    private TextView buttonBackward;
    /**
     * Protected, unlike the other views, so subclasses can change it directly.
     */
    protected TextView buttonForward;
    private TextView titleLine;

    static
    {
        initStaticParts();
    }

    //onCreate 切点的静态信息
    private static void initStaticParts()
    {
        Factory factory = new Factory("TitleActivity.java", TitleActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.bradedex.community.base.TitleActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 29);
    }

    //onCreate 的实际内容，由 ScreenAspect 环绕执行
    static final void onCreateAround(TitleActivity activity, Bundle savedInstanceState, JoinPoint point)
    {
        // setupViews must follow super.onCreate; the content frame it finds is needed by every
        // setContentView override.
        activity.superOnCreate(savedInstanceState);
        activity.setupViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        try
        {
            JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, point};
            // ScreenAspect's around advice receives the closure, which runs onCreateAround with
            // these three values.
            aspect.around(new TitleActivityOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    private void setupViews()
    {
        // Calls the superclass version on purpose: the override below needs layoutContent, which
        // is still null here and would throw.
        super.setContentView(getActivityLayout());
        // Every id must exist in the layout from getActivityLayout; a missing button id leaves a
        // null view, and setOnClickListener below then throws.
        textTitle = findViewById(R.id.text_title);
        titleLine = findViewById(R.id.layout_title_bar_line);
        layoutContent = findViewById(R.id.layout_content);
        buttonBackward = findViewById(R.id.button_backward);
        base_title_root_view = findViewById(R.id.base_title_root_view);
        layout_titlebar = findViewById(R.id.layout_titlebar);
        buttonForward = findViewById(R.id.button_forward);
        // Clicks go to hooks that do nothing unless a subclass overrides them.
        buttonBackward.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                onBackward(v);
            }
        });
        buttonForward.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                onForward(v);
            }
        });
    }


    protected void setRootFitsSystemWindows(boolean fitsSystemWindows)
    {
        base_title_root_view.setFitsSystemWindows(fitsSystemWindows);
    }

     //隐藏下面那条线
    protected void hindTitleLine()
    {
        // GONE also frees the line's space in the layout.
        titleLine.setVisibility(View.GONE);
    }

    //设置标题栏背景
    protected void setTitleBarBgColor(int color)
    {
        // Takes a resource id, since it goes to setBackgroundResource, not an ARGB color value.
        layout_titlebar.setBackgroundResource(color);
    }


    //是否显示Backward
    protected void showBackwardView(int strId, boolean show)
    {
        if (buttonBackward != null)
        {
            if (show)
            {
                buttonBackward.setText(strId);
                buttonBackward.setVisibility(View.VISIBLE);
            } else
            {
                // INVISIBLE keeps the button's space, so the title does not shift.
                buttonBackward.setVisibility(View.INVISIBLE);
            }
        }
    }

    //显示图标
    protected void showBackwardViewIco(int resId)
    {
        // No null check here, unlike showBackwardView; the icon goes on the start side, which is
        // mirrored in right-to-left layouts.
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setText("");
        buttonBackward.setCompoundDrawablesRelativeWithIntrinsicBounds(resId,  0,0, 0);
    }


    //显示文字
    protected void showBackwardView(String strId, boolean show)
    {
        if (buttonBackward != null)
        {
            if (show)
            {
                buttonBackward.setText(strId);
                buttonBackward.setVisibility(View.VISIBLE);
            } else
            {
                buttonBackward.setVisibility(View.INVISIBLE);
            }
        }
    }

    //设置字体颜色
    protected void showBackwardViewColor(int color)
    {
        // setTextColor takes a resolved color value, not a resource id.
        buttonBackward.setTextColor(color);
    }

    protected void showForwardView(int strId, boolean show)
    {
        if (buttonForward != null)
        {
            if (show)
            {
                buttonForward.setVisibility(View.VISIBLE);
                buttonForward.setText(strId);
            } else
            {
                buttonForward.setVisibility(View.INVISIBLE);
            }
        }
    }


    protected void showForwardView(String str, boolean show)
    {
        if (buttonForward != null)
        {
            if (show)
            {
                buttonForward.setVisibility(View.VISIBLE);
                buttonForward.setText(str);
            } else
            {
                buttonForward.setVisibility(View.INVISIBLE);
            }
        }
    }


    protected void showForwardViewRightDrawable(String str, Drawable dr, Drawable right_Drawable, int padding)
    {
        // Does nothing unless a right drawable is given; the left drawable may be null.
        if (buttonForward != null && right_Drawable != null)
        {
            buttonForward.setCompoundDrawablePadding(padding);
            buttonForward.setCompoundDrawablesWithIntrinsicBounds(dr, null, right_Drawable, null);
            buttonForward.setVisibility(View.VISIBLE);
            buttonForward.setText(str);
        }
    }


    public void showForwardViewColor(int color)
    {
        // No null check; calling before onCreate throws.
        buttonForward.setTextColor(color);
    }

    public void setTitle(int resId)
    {
        // Every setTitle overload except the one taking visibility forces the title bar visible.
        layout_titlebar.setVisibility(View.VISIBLE);
        textTitle.setText(resId);
    }

    public void setTitle(CharSequence title)
    {
        layout_titlebar.setVisibility(View.VISIBLE);
        textTitle.setText(title);
    }

    public void setTitle(CharSequence title, int visible)
    {
        // visible is one of View.VISIBLE, INVISIBLE or GONE, applied to the whole bar.
        layout_titlebar.setVisibility(visible);
        textTitle.setText(title);
    }

    public void setTitle(CharSequence title, boolean bold)
    {
        layout_titlebar.setVisibility(View.VISIBLE);
        textTitle.setText(title);
        // Passing false sets the plain typeface back, undoing an earlier bold call.
        textTitle.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }


    public String getPageTitle()
    {
        // Trims the text, so " Home " comes back as "Home".
        return textTitle.getText().toString().trim();
    }


    public void setTitleColor(int color)
    {
        textTitle.setTextColor(color);
    }

    public void setContentView(int layoutResID)
    {
        // Replaces only earlier content; the title bar around the frame stays in place.
        layoutContent.removeAllViews();
        View.inflate(this, layoutResID, layoutContent);
        // Calls onContentChanged as the platform's own setContentView does, so subclasses
        // overriding it still get notified.
        onContentChanged();
    }

    public void setContentView(View view)
    {
        layoutContent.removeAllViews();
        layoutContent.addView(view);
        onContentChanged();
    }

    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        layoutContent.removeAllViews();
        layoutContent.addView(view, params);
        onContentChanged();
    }

    protected int getActivityLayout()
    {
        // Subclasses may return another frame layout, but it must keep every id that setupViews
        // looks up.
        return R.layout.activity_title;
    }

    /**
     * Empty by default, so the back button does nothing, not even finish, until a subclass
     * overrides it.
     */
    protected void onBackward(View backwardView)
    {
    }

    protected void onForward(View forwardView)
    {
    }

    //原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E
    {
        // E is inferred as an unchecked type at the call site, so any throwable leaves onCreate
        // unwrapped.
        throw (E) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState)
    {
        // Lets the static onCreateAround reach FragmentActivity.onCreate, which super cannot do
        // from a static method.
        super.onCreate(savedInstanceState);
    }

}
