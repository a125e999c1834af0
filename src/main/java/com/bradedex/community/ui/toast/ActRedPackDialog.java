/*
 * Shows a full-width themed red-packet dialog whose body is one of two layouts, picked by the
 * constructor's type, with an animated button that runs a receive-gold action and then closes. The
 * animation starts in onCreate and is cancelled in the dismiss listener, so it stops on every way
 * the dialog can close.
 */
package com.bradedex.community.ui.toast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bradedex.community.R;
import com.bradedex.community.ui.fragment.HomeFragment;

public class ActRedPackDialog
        extends AlertDialog {

    private Context context;
    // selects which of the type0 / type1 views is shown
    private int type;

    private Animation mAnimation;

    public ActRedPackDialog(Context context, int type) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_act_red_pack);

        findViewById(R.id.close).setOnClickListener(v -> dismiss());

        // Only 0 and 1 show a layout; any other type hides both type0 and type1.
        findViewById(R.id.type0).setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.type1).setVisibility(type == 1 ? View.VISIBLE : View.GONE);

        View rec = findViewById(R.id.rec);

        // The loaded animation is kept in mAnimation so the dismiss listener can cancel the same
        // instance.
        rec.setAnimation(mAnimation = AnimationUtils.loadAnimation(context, R.anim.red_pact_rec_ani));
        mAnimation.start();
        rec.setOnClickListener(v -> {
            // The context must be an Activity, or this cast throws on tap.
            HomeFragment.startReceiveGold((Activity) context);
            dismiss();
        });
        setOnDismissListener(dialog -> {
            if (mAnimation != null) {
                mAnimation.cancel();
            }
        });
    }
}
