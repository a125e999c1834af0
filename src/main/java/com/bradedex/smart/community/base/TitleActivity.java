/*
 * Base screen that wraps each subclass layout in a shared title bar: onCreate installs a frame
 * layout and looks up its title text, divider line, back and forward buttons. Button clicks go to
 * overridable hooks. Helper methods change the text, icons, colors and visibility of the bar's
 * pieces. The setContentView overrides put subclass content inside the frame's content container
 * instead of replacing the whole window.
 */
package com.bradedex.smart.community.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.smart.community.R;

public class TitleActivity extends FragmentActivity
{

    private FrameLayout layoutContent;

    private TextView buttonBackward;

    private TextView buttonForward;

    private TextView textTitle;

    private TextView titleLine;

    /**
     * Public, so code outside subclasses can also restyle or hide the bar; every setTitle call
     * makes it visible again.
     */
    public RelativeLayout layout_titlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setupViews runs right after super.onCreate, so subclasses must call super.onCreate
        // before their own setContentView, which needs layoutContent.
        setupViews();
    }

    private void setupViews()
    {
        // Calls the framework setContentView directly because this class's override only fills
        // layoutContent, which is still null at this point.
        super.setContentView(R.layout.activity_title);
        textTitle = this.findViewById(R.id.text_title);

        titleLine = this.findViewById(R.id.layout_title_bar_line);

        layoutContent = this.findViewById(R.id.layout_content);
        buttonBackward = this.findViewById(R.id.button_backward);

        layout_titlebar = findViewById(R.id.layout_titlebar);

        buttonForward = this.findViewById(R.id.button_forward);

        // Both buttons pass clicks to the onBackward and onForward hooks, which do nothing unless
        // a subclass overrides them.
        buttonBackward.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackward(v);
            }
        });
        buttonForward.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                onForward(v);
            }
        });

    }

    protected void onBackward(View v)
    {
    }

    protected void onForward(View v)
    {
    }

    /**
     * GONE takes the divider out of the layout, not just out of sight.
     */
    protected void hindTitleLine()
    {
        titleLine.setVisibility(View.GONE);
    }

    protected void setTitleBarBgColor(int colorId)
    {
        layout_titlebar.setBackgroundResource(colorId);
    }

    public void setTitleVisibility(boolean visible)
    {
        layout_titlebar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * When visible, shows the text from a string resource id; otherwise INVISIBLE hides the button
     * but keeps its space in the bar.
     */
    protected void showBackwardView(int vId, boolean visible)
    {
        if (buttonBackward != null)
        {
            if (visible)
            {
                buttonBackward.setText(vId);
                buttonBackward.setVisibility(View.VISIBLE);
            }
            else
            {
                buttonBackward.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows the button with a start-side drawable and no drawable on the other sides; unlike
     * showBackwardView, it has no null check.
     */
    protected void showBackwardViewIco(int vId)
    {
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setCompoundDrawablesRelativeWithIntrinsicBounds(vId, 0, 0, 0);
    }

    protected void showBackwardView(String vId, boolean visible)
    {
        if (buttonBackward != null)
        {
            if (visible)
            {
                buttonBackward.setText(vId);
                buttonBackward.setVisibility(View.VISIBLE);
            }
            else
            {
                buttonBackward.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Takes a color value, not a color resource id.
     */
    protected void showBackwardViewColor(int vId)
    {
        buttonBackward.setTextColor(vId);
    }

    /**
     * Works the same way as showBackwardView, but for the forward button.
     */
    protected void showForwardView(int vId, boolean visible)
    {
        if (buttonForward != null)
        {
            if (visible)
            {
                buttonForward.setVisibility(View.VISIBLE);
                buttonForward.setText(vId);
            }
            else
            {
                buttonForward.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void showForwardView(String vId, boolean visible)
    {
        if (buttonForward != null)
        {
            if (visible)
            {
                buttonForward.setVisibility(View.VISIBLE);
                buttonForward.setText(vId);
            }
            else
            {
                buttonForward.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void showForwardViewColor(int vId)
    {
        buttonForward.setTextColor(vId);
    }

    /**
     * Setting a title always makes the title bar visible, undoing an earlier
     * setTitleVisibility(false).
     */
    @Override
    public void setTitle(int vId)
    {
        layout_titlebar.setVisibility(View.VISIBLE);
        textTitle.setText(vId);
    }

    @Override
    public void setTitle(CharSequence title)
    {
        layout_titlebar.setVisibility(View.VISIBLE);
        textTitle.setText(title);
    }

    @Override
    public void setTitleColor(int vId)
    {
        textTitle.setTextColor(vId);
    }

    /**
     * Clearing first makes repeated calls replace the content rather than stack it;
     * onContentChanged then gives subclasses the usual notice.
     */
    @Override
    public void setContentView(int layoutResID)
    {
        layoutContent.removeAllViews();
        View.inflate(this, layoutResID, layoutContent);
        this.onContentChanged();
    }

    @Override
    public void setContentView(View view)
    {
        layoutContent.removeAllViews();
        layoutContent.addView(view);
        this.onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        layoutContent.removeAllViews();
        layoutContent.addView(view, params);
        this.onContentChanged();
    }

}
