/*
 * Routes clicks on the views with ids close, btn0 and btn1 to the same CloseDialog.onClick, which
 * receives the clicked view and so can tell them apart. The caller supplies the root view to
 * search, and unbind detaches all three listeners and may run only once.
 */
package com.bradedex.community.ui.activity.payment.creditpay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class CloseDialog_ViewBinding implements Unbinder {
	private CloseDialog target;

	private View closeView;
	private View btn0View;
	private View btn1View;

	public CloseDialog_ViewBinding(final CloseDialog target, View source) {
		this.target = target;

		// findRequiredView throws if the layout lacks this id, so all three ids must exist in the
		// dialog's view.
		closeView = Utils.findRequiredView(source,  R.id.close, "method 'onClick'");
		closeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		btn0View = Utils.findRequiredView(source,  R.id.btn0, "method 'onClick'");
		btn0View.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		btn1View = Utils.findRequiredView(source,  R.id.btn1, "method 'onClick'");
		btn1View.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		closeView.setOnClickListener(null);
		this.closeView = null;
		btn0View.setOnClickListener(null);
		this.btn0View = null;
		btn1View.setOnClickListener(null);
		this.btn1View = null;
	}
}
