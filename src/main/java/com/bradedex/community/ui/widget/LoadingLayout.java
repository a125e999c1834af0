/*
 * Puts one state page, a column with a progress bar, a tips text and a button, over the page's own
 * children. setStatus fills and shows it for every state but Success. The state field picks what
 * taps do: a tap on the page reloads only for error or no network, and the button calls the back,
 * add or reload listener. Text and visibility setters only store values; they take effect at the
 * next setStatus call.
 */
package com.bradedex.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a page's content and covers it with a state page: 0 content, 1 empty, 2 error,
 * 3 no network, 4 loading, 5 tips, 16 empty invoice history (with a back button).
 */
public class LoadingLayout extends FrameLayout {
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;
    public static final int Universal = 5;
    /**
     * Any number other than these goes to the default branch of setStatus and shows universalText.
     */
    public static final int Invoice = 16;

    public interface OnReloadListener {
        void onReload(View v);
    }

    public interface AddBreakListener {
        void addBreak(View v);
    }

    public interface IInvoiceHistoryListener {
        void onBack();
    }

    /**
     * Read by both click handlers, so listeners react to the state last passed to setStatus.
     */
    private int state = Success;
    private LinearLayout statePage;
    private ProgressBar progress;
    private TextView tipsText;
    private Button actionButton;
    private String emptyText = "暂无数据";
    private String errorText = "加载失败，点击重试";
    private String networkText = "网络不可用，点击重试";
    private String universalText = "";
    /**
     * When set, it replaces emptyText for both the Empty and Invoice states.
     */
    private String breakPageTips;
    private String breakPageButton;
    /**
     * Turned on by setAddBreakListener and setBreakPageButton, so the Empty button appears once
     * either has been called and a button text exists.
     */
    private boolean breakPageButtonVisible = false;
    private boolean invoiceButtonVisible = true;
    private OnReloadListener onReloadListener;
    private AddBreakListener addBreakListener;
    private IInvoiceHistoryListener invoiceHistoryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        statePage = new LinearLayout(context);
        statePage.setOrientation(LinearLayout.VERTICAL);
        statePage.setGravity(Gravity.CENTER);
        statePage.setBackgroundColor(0xFFF5F5F5);
        // Clickable so touches on the state page do not reach the content underneath.
        statePage.setClickable(true);
        progress = new ProgressBar(context);
        tipsText = new TextView(context);
        tipsText.setGravity(Gravity.CENTER);
        actionButton = new Button(context);
        statePage.addView(progress);
        statePage.addView(tipsText);
        statePage.addView(actionButton);
        statePage.setVisibility(GONE);
        statePage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the error and no-network states reload on a tap of the page itself; in the
                // other states a tap here does nothing.
                if ((state == Error || state == No_Network) && onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's target follows the current state: Invoice goes to onBack, Empty
                // goes to addBreak, and every other state goes to reload.
                if (state == Invoice) {
                    if (invoiceHistoryListener != null) invoiceHistoryListener.onBack();
                } else if (state == Empty) {
                    if (addBreakListener != null) addBreakListener.addBreak(v);
                } else if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A layout inflated from XML gets the state page here, after its XML children, so it is
        // drawn on top of them.
        addView(statePage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getStatus() {
        return state;
    }

    public void setStatus(int status) {
        state = status;
        // A layout built in code never gets onFinishInflate, so the page is added here on first
        // use. The parent check avoids adding the same view twice, which would throw.
        if (statePage.getParent() == null) {
            addView(statePage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (status == Success) {
            statePage.setVisibility(GONE);
            return;
        }
        statePage.setVisibility(VISIBLE);
        // Brought to front because content children may have been added after the state page.
        statePage.bringToFront();
        progress.setVisibility(status == Loading ? VISIBLE : GONE);
        // Each call hides the button first, so only the cases below that show it leave it visible.
        actionButton.setVisibility(GONE);
        switch (status) {
            case Empty:
                tipsText.setText(breakPageTips != null ? breakPageTips : emptyText);
                // Needs both the flag and a text: setAddBreakListener alone shows nothing until
                // setBreakPageButton gives the button a label.
                if (breakPageButtonVisible && breakPageButton != null) {
                    actionButton.setText(breakPageButton);
                    actionButton.setVisibility(VISIBLE);
                }
                break;
            case Error:
                tipsText.setText(errorText);
                actionButton.setText("重新加载");
                actionButton.setVisibility(VISIBLE);
                break;
            case No_Network:
                tipsText.setText(networkText);
                actionButton.setText("重新加载");
                actionButton.setVisibility(VISIBLE);
                break;
            case Loading:
                tipsText.setText("加载中...");
                break;
            case Invoice:
                tipsText.setText(breakPageTips != null ? breakPageTips : emptyText);
                actionButton.setText("返回");
                // The back button follows invoiceButtonVisible, which starts true.
                actionButton.setVisibility(invoiceButtonVisible ? VISIBLE : GONE);
                break;
            // Covers Universal and any number not listed above.
            default:
                tipsText.setText(universalText);
                break;
        }
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public LoadingLayout setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
        return this;
    }

    public void setAddBreakListener(AddBreakListener listener) {
        this.addBreakListener = listener;
        breakPageButtonVisible = true;
    }

    public void setInvoiceHistoryListener(IInvoiceHistoryListener listener) {
        this.invoiceHistoryListener = listener;
    }

    public void setInvoiceButtonVisibility(boolean visible) {
        invoiceButtonVisible = visible;
    }

    public void setErrorText(String text) {
        errorText = text;
    }

    public void setUniversalTips(String text) {
        universalText = text;
    }

    public void setBreakPageTips(String text) {
        breakPageTips = text;
    }

    public void setBreakPageButton(String text) {
        breakPageButton = text;
        breakPageButtonVisible = true;
    }

    public void setBreakPageButtonVisibility(int visibility) {
        // Only VISIBLE turns the button on; INVISIBLE and GONE both turn it off.
        breakPageButtonVisible = visibility == VISIBLE;
    }
}
