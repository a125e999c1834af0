/*
 * Declares two operations taking string parameter maps and reporting through one IWorkingListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.IWorkingListener;

import java.util.Map;

public interface IWorkingBiz {

    void getUpDate(Map<String,String> params,IWorkingListener listener);

    void getWorkingSort(Map<String,String> params,IWorkingListener listener);
}
