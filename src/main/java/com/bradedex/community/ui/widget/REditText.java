/*
 * Inserts tags built from an RObject at the cursor and strips them again by their text, editing
 * the current Editable in place.
 */
package com.bradedex.community.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that takes tags (RObject) such as "#label#": setObject inserts one at the cursor,
 * deleteObject removes it again.
 */
public class REditText extends EditText {

    public REditText(Context context) {
        super(context);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setObject(RObject object) {
        if (object == null || object.getObjectText() == null) return;
        String tag = object.getObjectRule() + object.getObjectText() + object.getObjectRule() + " ";
        Editable text = getText();
        // getSelectionStart is -1 when the field has no selection, so 0 puts the tag at the front.
        // Rule "#" and text "ab" insert "#ab# " and leave the cursor after its space.
        int start = Math.max(getSelectionStart(), 0);
        text.insert(start, tag);
        setSelection(Math.min(start + tag.length(), text.length()));
    }

    public void deleteObject(String objectText) {
        String tag = "#" + objectText + "#";
        Editable text = getText();
        // The search always frames the text with "#". After each delete it searches again from the
        // start, so every copy is removed together with one following space.
        int index = text.toString().indexOf(tag);
        while (index >= 0) {
            int end = index + tag.length();
            if (end < text.length() && text.charAt(end) == ' ') end++;
            text.delete(index, end);
            index = text.toString().indexOf(tag);
        }
    }
}
