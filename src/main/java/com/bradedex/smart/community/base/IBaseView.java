/*
 * Contract for a view that can show and hide a loading indicator.
 */
package com.bradedex.smart.community.base;

public interface IBaseView {

    public void showLoading();

    public void hideLoading();

}
