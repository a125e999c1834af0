package com.bradedex.community.ui.activity.evaluation;

import android.app.Activity;

import com.bradedex.community.ui.activity.web.WebActivity;

/**
 * 满意度评价网页：加载 Intent 的 "url"，标题取 "title"。
 * Callers that start it for a result (request code 10021) reload their evaluation state when it
 * closes, since the rating is given on the page.
 */
public class WebEvaluationActivity extends WebActivity {

    @Override
    protected void initView() {
        super.initView();
        setResult(Activity.RESULT_OK);
    }
}
