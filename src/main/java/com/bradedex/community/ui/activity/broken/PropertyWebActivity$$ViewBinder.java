/*
 * Fills the seven view fields of a PropertyWebActivity from its inflated layout by resource id,
 * and unbind clears the same seven fields again so the activity no longer refers to those views.
 */
package com.bradedex.community.ui.activity.broken;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class PropertyWebActivity$$ViewBinder<T extends PropertyWebActivity>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView reports the quoted field description when the id is not found, and
		// castView converts the view to the field's declared type.
		target.webView = finder.castView(
				finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
		target.loadingLayout = finder.castView(
				finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'"), R.id.loadingLayout, "field 'loadingLayout'");
		target.title_view = finder.castView(
				finder.findRequiredView(source, R.id.title_view, "field 'title_view'"), R.id.title_view, "field 'title_view'");
		// The tv_title field is bound from the R.id.title id, not from an id of its own name.
		target.tv_title = finder.castView(
				finder.findRequiredView(source, R.id.title, "field 'tv_title'"), R.id.title, "field 'tv_title'");
		target.time = finder.castView(
				finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
		target.number = finder.castView(
				finder.findRequiredView(source, R.id.number, "field 'number'"), R.id.number, "field 'number'");
		target.tv_content = finder.castView(
				finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
	}

	@Override
	public void unbind(T target) {
		// After unbind every field is null, so any later use of these views in the activity would
		// throw.
		target.webView = null;
		target.loadingLayout = null;
		target.title_view = null;
		target.tv_title = null;
		target.time = null;
		target.number = null;
		target.tv_content = null;
	}
}
