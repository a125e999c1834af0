/*
 * View contract extending IBaseView with a single no-argument callback, onPostActivityPerson.
 */
package com.bradedex.community.view.advertising;

import com.bradedex.smart.community.base.IBaseView;

public interface IBuildCodeView extends IBaseView {


    void onPostActivityPerson( );


}
