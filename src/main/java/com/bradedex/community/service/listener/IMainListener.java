package com.bradedex.community.service.listener;

/**
 * Receives the replies of {@link com.bradedex.community.service.IMainBiz}. No implementation of that
 * interface is in the app, so no callback is declared.
 */
public interface IMainListener {
}
