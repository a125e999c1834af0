/*
 * Text watcher that strips emoji-range code points from an EditText after every edit, shows a
 * short toast when something was removed, then notifies an optional listener. removeEmoji walks
 * the text and asks isEmoji about each code point. The watcher detaches itself while writing the
 * filtered text back.
 */
package com.bradedex.community.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 输入框去掉表情符号（emoji），去掉时提示一次
 */
public class EmTextWatch implements TextWatcher {

    public interface EmTextWatchListener {
        void EmTextWatchChanged();
    }

    private final EditText editText;
    private final Context context;
    private final EmTextWatchListener listener;

    public EmTextWatch(EditText editText, Context context) {
        this(editText, context, null);
    }

    /**
     * listener may be null; the two-argument constructor passes null, and afterTextChanged then
     * skips the callback.
     */
    public EmTextWatch(EditText editText, Context context, EmTextWatchListener listener) {
        this.editText = editText;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String filtered = removeEmoji(text);
        // The text is rewritten only when filtering changed it. Removing this watcher first keeps
        // setText from re-entering afterTextChanged. The caret moves to the end because the old
        // position may lie past the shorter text.
        if (!filtered.equals(text)) {
            editText.removeTextChangedListener(this);
            editText.setText(filtered);
            editText.setSelection(filtered.length());
            editText.addTextChangedListener(this);
            Toast.makeText(context, "不支持输入表情", Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            listener.EmTextWatchChanged();
        }
    }

    /**
     * Steps by code point, not by char, so a character above 0xFFFF stored as two chars is kept or
     * dropped whole; U+1F600, for example, takes two chars and is dropped as one.
     */
    static String removeEmoji(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            if (!isEmoji(cp)) {
                sb.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /**
     * Ranges are inclusive; variation selectors FE00 to FE0F and the zero-width joiner 200D are
     * removed as well, so none is left behind from a removed sequence.
     */
    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D;
    }
}
