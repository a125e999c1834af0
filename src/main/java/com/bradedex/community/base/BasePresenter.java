package com.bradedex.community.base;

/**
 * Base of the presenters: holds the view between attach and dettach.
 */
public class BasePresenter<V> {

    public V mView;

    public void attach(V view) {
        this.mView = view;
    }

    public void dettach() {
        this.mView = null;
    }
}
