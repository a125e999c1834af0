/*
 * Adds no methods to BaseView, so implementers need only BaseView's members.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;

public interface AccessControlView extends BaseView {

}
