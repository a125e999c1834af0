/*
 * Connects three clickable views in the dialog to its single onClicked handler, and removes those
 * listeners again on unbind. The one-argument constructor uses the decor view of the dialog's
 * window as the search root. The two-argument constructor looks up each view by id and throws if
 * one is absent. It keeps each view so that unbind can clear its listener later.
 */
package com.bradedex.community.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class ReportChoseGetFileWayDialog_ViewBinding implements Unbinder {
  private ReportChoseGetFileWayDialog target;

  private View txwCameraView;
  private View txwAlbumView;
  private View txwCanelView;

  @UiThread
  public ReportChoseGetFileWayDialog_ViewBinding(ReportChoseGetFileWayDialog target) {
    // The decor view of the dialog's window is the root under which all three ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportChoseGetFileWayDialog_ViewBinding(final ReportChoseGetFileWayDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txwCamera, "method 'onClicked'");
    txwCameraView = view;
    // DebouncingOnClickListener suppresses clicks that follow too quickly. The tapped view is
    // passed on, so the one onClicked method has to tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txwAlbum, "method 'onClicked'");
    txwAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txwCanel, "method 'onClicked'");
    txwCanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled at the start, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    txwCameraView.setOnClickListener(null);
    txwCameraView = null;
    txwAlbumView.setOnClickListener(null);
    txwAlbumView = null;
    txwCanelView.setOnClickListener(null);
    txwCanelView = null;
  }
}
