package com.bradedex.community.ui.activity.shop;

import com.bradedex.community.ui.activity.web.WebActivity;

/**
 * 商城网页：加载 Intent 的 "url"，标题取 "title"。
 */
public class WebShopActivity extends WebActivity {
}
