package com.bradedex.community.ui.fitment.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type that GlideRequests applies; behaves as Glide's RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
