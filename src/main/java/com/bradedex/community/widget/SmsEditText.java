/*
 * EditText that passes delete presses to an optional listener instead of deleting. Its input
 * connection is wrapped. A one-character deleteSurroundingText, which soft keyboards may send
 * instead of a key event, is turned into delete key events. A delete key-down then goes to the
 * listener with the current text and is consumed.
 */
package com.bradedex.community.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 描述: 验证码输入框
 */

public class SmsEditText extends AppCompatEditText{

    /**
     * While this is null, deletes fall through to normal editing.
     */
    private OnDelKeyEventListener delKeyEventListener;

    public SmsEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SmsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmsEditText(Context context) {
        super(context);
    }



    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every connection the system asks for is wrapped, so delete handling stays in place
        // whenever the keyboard reconnects.
        return new XInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public void setDelKeyEventListener(OnDelKeyEventListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }

    public interface OnDelKeyEventListener{
            void onDeleteClick(Editable editable);
    }

    private  class XInputConnection extends InputConnectionWrapper {

        public XInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only the case of one character before and none after is converted. Longer deletions
            // go straight to the editor.
            if (beforeLength == 1 && afterLength == 0) {
                // Both events go through the overridden sendKeyEvent below. The down is swallowed
                // there when a listener is set.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }


        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // With a listener set, only the key-down is intercepted, so the text changes only as
            // the listener decides. The key-up is still passed on.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && delKeyEventListener!=null) {
                delKeyEventListener.onDeleteClick(getText());
                return true;
            }
            return super.sendKeyEvent(event);
        }
    }
}
