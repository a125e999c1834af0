/*
 * Holds app-wide constant keys and an external storage root folder, which initFileOperation
 * creates when it is missing.
 */
package com.bradedex.community.payment.weixin;

import com.bradedex.community.utils.AndroidUtils;

import java.io.File;

public class Constants {

	public static final String APP_ID = "YOUR_WECHAT_APP_ID";

	public static final String QIYU_APP_KEY = "YOUR_QIYU_APP_KEY";

	/**
	 * 文件储存路径
	 */
	public static final String SDCARD_ROOT = AndroidUtils.getSDCardPath() + "/com.bradedex.community";

	/**
	 * mkdirs also creates any missing parent folders, and an existing path is left untouched.
	 */
	public static void initFileOperation() {
		String[] items = {SDCARD_ROOT};
		for (String item : items) {
			File file = new File(item);
			if (!file.exists()) {
				file.mkdirs();
			}
		}
	}
	public final static String COME_FROM_THAT_ACTIVITY = "comeFromThatActivity";

	/**
	 * String keys under which a message screen's title, text and thumbnail bytes are passed.
	 */
	public static class ShowMsgActivity {
		public static final String STitle = "showmsg_title";
		public static final String SMessage = "showmsg_message";
		public static final String BAThumbData = "showmsg_thumb_data";
	}
}
