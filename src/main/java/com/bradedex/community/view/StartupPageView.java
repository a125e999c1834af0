/*
 * Declares a single callback that receives a raw Class object.
 */
package com.bradedex.community.view;

/**
 * 启动页
 */
public interface StartupPageView   {
    void startActivity(Class clazz);
}
