/*
 * Static entry points that pass a connection code on to KeepAliveService, and pass debug display
 * settings and a host on to CommonUtils.
 */
package com.welbefen.call.api;

import android.content.Context;

import com.welbefen.call.service.KeepAliveService;
import com.welbefen.call.utlis.CommonUtils;

public class AjbDoorBell {
	
	public static void connectServer(Context context, String code)
	{
		KeepAliveService.connectServer(context, code);
	}
	
	public static void init(Context context, boolean display, String host)
	{
		CommonUtils.setDebugMode(context, display, host);
	}
}
