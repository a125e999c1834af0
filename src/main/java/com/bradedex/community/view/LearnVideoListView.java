/*
 * Declares callbacks that deliver a LearnVideoBean list, or a failure given as a code and a
 * message.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.video.LearnVideoBean;

import java.util.List;

public interface LearnVideoListView {
    void getVideo(List<LearnVideoBean> learnVideoBeans);
    void onFailed(String code,String msg);
}
