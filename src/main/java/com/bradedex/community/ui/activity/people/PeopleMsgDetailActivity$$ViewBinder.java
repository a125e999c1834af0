/*
 * Binds the single message TextView of PeopleMsgDetailActivity in bind and nulls it in unbind.
 */
package com.bradedex.community.ui.activity.people;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class PeopleMsgDetailActivity$$ViewBinder<T extends PeopleMsgDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A required view, so bind fails if tv_message is absent.
        target.tvMessage = finder.castView(finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
    }

    @Override
    public void unbind(T target) {
        target.tvMessage = null;
    }
}
