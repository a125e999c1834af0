/*
 * ButterKnife binder for NodePicView's four @Bind fields: bind finds each view by id in source and
 * casts it to the field's type, and unbind clears the fields again.
 */
package com.bradedex.community.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class NodePicView$$ViewBinder<T extends NodePicView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is not in source, so
        // every listed id must exist in the inflated layout.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.fileView = finder.castView((View) finder.findRequiredView(source, R.id.file_view, "field 'fileView'"), R.id.file_view, "field 'fileView'");
        target.tvIsMust = finder.castView((View) finder.findRequiredView(source, R.id.tv_is_must, "field 'tvIsMust'"), R.id.tv_is_must, "field 'tvIsMust'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null drops this view's references to the bound views.
        target.tvTitle = null;
        target.tvContent = null;
        target.fileView = null;
        target.tvIsMust = null;
    }
}
