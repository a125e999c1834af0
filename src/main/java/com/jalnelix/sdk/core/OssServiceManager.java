/*
 * Turns caller URLs or bare paths into ConfigEntry targets and forwards upload and download calls
 * to one shared OssStorageClient. A ConfigEntry holds a bucket name, an endpoint, an object key
 * and an optional x-oss-process value. init must run before getInstance, and the client is built
 * inside init, so it reads whatever endpoint the token holder has at that moment. Each public
 * method runs parsePath on its URL and passes the result straight on. uploadFiles parses the URLs
 * in list order, so entries stay paired with filePaths by index.
 */
package com.jalnelix.sdk.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnelix.sdk.config.ConfigEntry;
import com.jalnelix.storage.ImageInfoRegistry;
import com.jalnelix.storage.OssTokenHolder;
import com.jalnelix.callback.result.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class OssServiceManager {

	private static OssServiceManager instance;
	private OssStorageClient ossService;

	private OssServiceManager(Context context) {
		ossService = new OssStorageClient(context);
	}

	/**
	 * Throws instead of creating the instance lazily, because construction needs a Context that
	 * only init receives.
	 */
	public static OssServiceManager getInstance() {
		if (instance == null) {
			throw new RuntimeException(" OssServiceInstance is not initialization!");
		}
		return instance;
	}

	public static synchronized void init(Context context) {
		if (instance == null) {
			instance = new OssServiceManager(context);
		}
	}
	
    public void uploadImage(String url ,String  filePath , ResultCallback callback ){
    	ossService.uploadImage(parsePath(url), filePath, callback);
	}

    public void getImage(String url, ImageInfoRegistry registry){
		ossService.getImage(parsePath(url), registry);
	}

    public void getResizedImage(String url, int maxWidth, int maxHeight, ImageInfoRegistry registry){
		ossService.getResizedImage(parsePath(url), maxWidth, maxHeight, registry);
	}

    public void uploadFiles(List<String> urls , List<String> filePaths , ResultCallback callback){
		List<ConfigEntry> configEntries = new ArrayList<>(urls.size());
    	for(String url:urls) {
    		configEntries.add(parsePath(url));
		}
    	ossService.uploadFiles(configEntries, filePaths, callback);
	}

    /**
	 * 将 url 解析为 bucket、endpoint 和对象路径
	 */
	private static ConfigEntry parsePath(String url){
    	ConfigEntry configEntry = new ConfigEntry();
		// 判断url是否以http 开头
		if(url != null && (url.startsWith("http://") || url.startsWith("https://"))){
			Uri uri = Uri.parse(url);
			// 获取域名
			String host = uri.getHost();
			String type = uri.getPath();
			if(TextUtils.isEmpty(host)) {
				configEntry.type = stripLeadingChar(type, '/');
			} else {
				String name;
				int start = host.indexOf(".");
				// start > 0 rules out a host with no dot or with a leading dot; such hosts keep
				// only their path and take the bucket from the token holder.
				if (start > 0) {
					name = host.substring(0, start);
					String value = host.substring(start + 1);
					if(TextUtils.isEmpty(name)){
						configEntry.type = stripLeadingChar(type, '/');
					}else{
						try {
							configEntry.name = name;
							configEntry.value = stripLeadingChar(value, '.');
							configEntry.type = stripLeadingChar(type, '/');
							// The Android Uri returns null when the parameter is absent, and a
							// null url means no processing is requested downstream.
							configEntry.url = uri.getQueryParameter("x-oss-process");
							configEntry.remark = url;
							return configEntry;
						} catch (Exception e) {
							e.printStackTrace();
							configEntry.type = stripLeadingChar(type, '/');
						}
					}
				} else {
					configEntry.type = stripLeadingChar(type, '/');
				}
			}

		} else {
			// Non-HTTP input lands here. A relative path such as /dir/x.jpg?x-oss-process=p yields
			// type dir/x.jpg and url p. If parsing throws or finds no path, the raw string with
			// leading slashes removed becomes the key.
			try {
				Uri uri = Uri.parse(url);
				String type = uri.getPath();
				if(TextUtils.isEmpty(type)) {
					configEntry.type = stripLeadingChar(url, '/');
				}else {
					configEntry.url = uri.getQueryParameter("x-oss-process");
					configEntry.type = stripLeadingChar(type, '/');
				}
			} catch (Exception e) {
				configEntry.type = stripLeadingChar(url, '/');
			}
		}
		// 域名为null 则从token中获取
		configEntry.name = OssTokenHolder.getInstance().getBucketName2();
		configEntry.value = OssTokenHolder.getInstance().getEndPoint2();
		configEntry.remark = url;
		return configEntry;
	}

	// 去掉开头连续的指定字符，全部是该字符时原样返回
	private static String stripLeadingChar(String str, char startChar) {
		// indexStart ends on the last leading match. For "//a" it stops at 1 and "a" is returned.
		// For "///" the second check fails, so the string comes back whole. Null and empty strings
		// are returned as they are.
		if (str == null || str.isEmpty()) {
			return str;
		}

		int indexStart = -1;
		while (str.length() > indexStart + 1 && str.charAt(indexStart + 1) == startChar)
			indexStart++;

		if (indexStart > -1 && indexStart + 1 < str.length()) {
			str = str.substring(indexStart + 1);
		}
		return str;
	}
}
