/*
 * Shows the consent dialog on a bare activity and checks its contract. The agreement text includes
 * 《隐私协议》, Back down and up leave the dialog open, and the buttons report through
 * OnViewClickListener in the order they are tapped.
 */
package com.bradedex.community.ui.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bradedex.community.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The consent dialog (nothing opens it yet): only its two buttons answer, Back is swallowed. */
@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {

    @Test
    public void onlyTheButtonsAnswerAndBackIsSwallowed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> answers = new ArrayList<>();
        AgreementDialog dialog = new AgreementDialog(activity).setOnViewClickListener(new AgreementDialog.OnViewClickListener() {
            @Override
            public void onCancelButtonClick(AgreementDialog ad) {
                // The cancel listener only records the answer; the dialog is asserted to be still
                // showing after the cancel tap.
                answers.add("cancel");
            }

            @Override
            public void onOkButtonClick(AgreementDialog ad) {
                answers.add("ok");
                // After recording, this listener dismisses the dialog, and the last assertion
                // expects it closed.
                ad.dismiss();
            }
        });
        dialog.show();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_agreement)).getText().toString().contains("《隐私协议》"));

        // Both the down and the up event are sent, so the dialog is tested whichever of the two a
        // Back handler reacts to.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("[cancel, ok]", answers.toString());
        assertTrue(!dialog.isShowing());
    }
}
