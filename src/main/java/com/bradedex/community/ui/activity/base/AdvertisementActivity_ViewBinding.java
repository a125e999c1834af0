/*
 * Butter Knife view binding for AdvertisementActivity: the constructor looks up the five annotated
 * views under the given root and stores them in the activity's fields, and unbind clears them
 * again.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisementActivity_ViewBinding(AdvertisementActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_webview, "field 'webView'", WebView.class);
    target.jump = Utils.findRequiredViewAsType(source, R.id.id_jump, "field 'jump'", TextView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.id_image, "field 'imageBg'", ImageView.class);
    target.mute = Utils.findRequiredViewAsType(source, R.id.id_mute, "field 'mute'", ImageView.class);
    target.imageUrl = Utils.findRequiredViewAsType(source, R.id.id_image_url, "field 'imageUrl'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdvertisementActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.jump = null;
    target.imageBg = null;
    target.mute = null;
    target.imageUrl = null;
  }
}
