/*
 * Static logging front end that prints to logcat by priority and, in debug mode, also copies
 * verbose, debug and info messages to the file log through LogExtractor.record.
 */
package com.jalnelix.logging;

import android.util.Log;

public class Logger2 {
	public static boolean debug = false;
	/**
	 * Private and assigned only here, so the logcat threshold stays at DEBUG.
	 */
	private static int logLevel = Log.DEBUG;

	public static void info(String msg) {
		info("Jalnelix", msg);
	}

	public static void debug(String msg) {
		debug("Jalnelix", msg);
	}

	public static void error(String msg) {
		error("Jalnelix", msg);
	}

	public static void verbose(String msg) {
		verbose("Jalnelix", msg);
	}

	public static void info(String tag, String msg) {
		printLog(Log.INFO, tag, msg);
	}

	public static	void debug(String tag, String msg) {
		printLog(Log.DEBUG, tag, msg);
	}

	public static void error(String tag, String msg) {
		printLog(Log.ERROR, tag, msg);
	}

	public static void verbose(String tag, String msg) {
		printLog(Log.VERBOSE, tag, msg);
	}

	public static void warn(String tag, String msg) {
		printLog(Log.WARN, tag, msg);
	}

	private static void printLog(int priority, String tag, String msg) {
		// With logLevel at DEBUG (3), DEBUG (3) and above reach logcat. With debug on,
		// VERBOSE (2) also does.
		if (priority >= Logger2.logLevel || debug && priority <= Log.INFO)
			Log.println(priority, String.valueOf(tag), String.valueOf(msg));
		// WARN and ERROR are never copied to the file; lower priorities are, but only while debug
		// is true.
		if (priority <= Log.INFO && debug)
			LogExtractor.record(tag, priority, msg);
	}
}
