/*
 * Wires the view with id close in CloseActivity's layout to the activity's onClick through a
 * debouncing listener and removes that listener on unbind; the one-argument constructor searches
 * the window's decor view.
 */
package com.bradedex.community.ui.activity.payment.creditpay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class CloseActivity_ViewBinding implements Unbinder {
	private CloseActivity target;

	private View closeView;

	public CloseActivity_ViewBinding(CloseActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CloseActivity_ViewBinding(final CloseActivity target, View source) {
		this.target = target;

		closeView = Utils.findRequiredView(source,  R.id.close, "method 'onClick'");
		closeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// Unbinding works only once: target is cleared first, so a second call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		closeView.setOnClickListener(null);
		this.closeView = null;
	}
}
