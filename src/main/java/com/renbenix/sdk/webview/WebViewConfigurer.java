/*
 * Applies one fixed set of WebSettings and view flags to a given WebView in a single static call.
 * It enables JavaScript and DOM storage, turns off file access and form and password saving, then
 * requests focus for the view.
 */
package com.renbenix.sdk.webview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewConfigurer {
	
	@SuppressLint("NewApi")
	public static void configure(WebView webView){
		WebSettings webSettings = webView.getSettings();
		// 禁用文件访问
		webSettings.setAllowFileAccess(false);
		// 启用支持javascript
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		// 不要保存表单数据
		webSettings.setSaveFormData(false);
		// 不启用密码保存
		webSettings.setSavePassword(false);
		// 渲染优先级高
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// The text stays at normal size and is never drawn below a minimum font size of 12.
		webSettings.setMinimumFontSize(12);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		//开启 DOM storage API 功能
		webSettings.setDomStorageEnabled(true);
		//自适应界面
		webSettings.setLoadWithOverviewMode(true);
		// With a wide viewport the page is laid out at its own viewport width, and overview mode
		// zooms out so the whole page fits the view.
		webSettings.setUseWideViewPort(true);
		// 左右出现滚动条
		webView.setHorizontalFadingEdgeEnabled(true);
		webView.setHorizontalScrollBarEnabled(true);
		
		// removeJavascriptInterface exists only from Honeycomb on, so the call is guarded and the
		// NewApi lint warning suppressed. Any exception is ignored so that focus is still
		// requested.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				webView.removeJavascriptInterface("searchBoxJavaBridge_");
				webView.removeJavascriptInterface("accessibility");
				webView.removeJavascriptInterface("accessibilityTraversal");
			} catch (Exception localException) {}
		}
		webView.requestFocus();
		
	}
}
