/*
 * Fills PetWebNewActivity.rlRoot, the anchor for its share popup, with the LinearLayout whose id
 * is rl_root, and clears it on unbind.
 */
package com.bradedex.community.ui.activity.payment.pet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class PetWebNewActivity_ViewBinding implements Unbinder {
	private PetWebNewActivity target;

	public PetWebNewActivity_ViewBinding(PetWebNewActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public PetWebNewActivity_ViewBinding(PetWebNewActivity target, View source) {
		this.target = target;

		target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		PetWebNewActivity target = this.target;
		// Unbinding twice throws, since the first call nulls target before clearing rlRoot.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rlRoot = null;
	}
}
