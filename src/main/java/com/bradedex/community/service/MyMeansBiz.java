/*
 * Declares AlterMean, which takes xUtils RequestParams instead of a map and reports through a
 * MyMeansListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.MyMeansListener;
import com.lidroid.xutils.http.RequestParams;

public interface MyMeansBiz {
    /**
     * 获取修改手机号码
     *
     * @param listener
     */
    void AlterMean(RequestParams params,MyMeansListener listener);
}
