package com.bradedex.community.ui.activity.web;

/**
 * 生活服务详情：加载 Intent 的 "url"，标题取 "title"。
 */
public class LifeDetailsActivity extends WebActivity {
}
