/*
 * Fills four OpenedFragment view fields (notice text, record list, loading layout and
 * pull-to-refresh scroll view) from the fragment's root view and sends clicks on the close view to
 * onClick. unbind nulls those fields and the listener, and it may run only once.
 */
package com.bradedex.community.ui.activity.payment.creditpay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillListView;
import com.bradedex.community.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class OpenedFragment_ViewBinding implements Unbinder {
	private OpenedFragment target;

	private View closeView;

	public OpenedFragment_ViewBinding(final OpenedFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType requires the id and also checks the view's class, so changing a
		// widget type in the layout without changing the field type fails here.
		target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice, "field 'mNoticeView'", TextView.class);
		target.recordFillListView = Utils.findRequiredViewAsType(source, R.id.record_fillListView, "field 'recordFillListView'", FillListView.class);
		target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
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
		// Kept in a local so the fields can still be cleared after this.target is nulled.
		OpenedFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mNoticeView = null;
		target.recordFillListView = null;
		target.loadingLayout = null;
		target.scrollView = null;

		closeView.setOnClickListener(null);
		this.closeView = null;
	}
}
