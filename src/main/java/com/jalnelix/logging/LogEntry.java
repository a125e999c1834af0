/*
 * Holds one log record, stamped at creation with local time to the second.
 */
package com.jalnelix.logging;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogEntry {
	public String level;

	public String message;

	public String tag;

	public String time;

	static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public LogEntry(String level, String message, String tag) {
		this.level = level;
		this.message = message;
		this.tag = tag;
		// The formatter is shared across all entries and SimpleDateFormat is not thread-safe, so
		// formatting is serialized on it.
		synchronized (dateFormat) {
			this.time = dateFormat.format(new Date());
		}
	}
}
