/*
 * Extends BaseView without adding any methods of its own.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;

public interface ReleasePasswordView extends BaseView {
}
