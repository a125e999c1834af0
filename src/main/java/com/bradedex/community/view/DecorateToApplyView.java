/*
 * Declares only a listener whose one action submits the renovation application parameter map.
 */
package com.bradedex.community.view;

import java.util.Map;

public interface DecorateToApplyView {
    interface DecorateToApplyListener {
        //申请履约提交按钮操作
        void renovationPass(Map<String, String> paramter);

    }
}
