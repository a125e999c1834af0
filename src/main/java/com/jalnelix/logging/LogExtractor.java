/*
 * Buffers log entries in a bounded queue and appends them, from one background handler thread, to
 * a per-day file under the external cache directory. initLogDir must set logDir before the first
 * record call, because the lazily created singleton only starts its thread when logDir is
 * non-empty; otherwise addEntry drops every entry. The thread alternates between cleanRunnable,
 * which prunes old files and waits on lock until an entry arrives, and writeRunnable, which drains
 * the queue until a 600 second idle poll and then posts cleanRunnable again. A failed
 * ensurePermission check restarts that cycle three seconds later.
 */
package com.jalnelix.logging;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.systemrom.SystemParm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class LogExtractor {
	private HandlerThread handlerThread;
	private Handler handler;
	/**
	 * Capacity 128 matches the size check in addEntry, so extra entries are dropped rather than
	 * blocking the caller.
	 */
	private BlockingQueue<LogEntry> queue = new LinkedBlockingQueue<>(128);

	/**
	 * At Integer.MAX_VALUE the per-file line limit is effectively never reached, so a write pass
	 * normally ends only when the queue stays empty for 600 seconds.
	 */
	private int maxLines = Integer.MAX_VALUE;

	private boolean running = true;

	public static String logDir;

	/**
	 * Monitor that lets cleanRunnable sleep until addEntry signals a new entry.
	 */
	private final Object lock = new Object();

	public static void initLogDir() {
		Context context = JalnelixSDKManager.getContext();
		// If external storage is not mounted, logDir keeps its previous value, which is null on
		// the first call.
		if (!"mounted".equalsIgnoreCase(Environment.getExternalStorageState()))
			return;
		logDir = (new File(context.getExternalCacheDir(), "jalnelix_sdk_log")).getAbsolutePath();
	}

	public static void error(String tag, String message) {
		record(tag, Log.ERROR, message);
	}

	/**
	 * The level is stored as its numeric string, for example 6 for Log.ERROR, but writeRunnable
	 * never prints it. The first call here creates the singleton.
	 */
	public static void record(String tag, int level, String message) {
		LogEntry entry = new LogEntry(String.valueOf(level), message, tag);
		LogExtractor.InstanceHolder.instance.addEntry(entry);
	}

	static boolean endsWithAny(String str, String[] endings) {
		for (String ending : endings) {
			if (str.endsWith(ending))
				return true;
		}
		return false;
	}

	/**
	 * One file per calendar day, named jalnelix_log_ followed by the yyyy-MM-dd date.
	 */
	public File todayLogFile() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return new File(logDir, String.format("jalnelix_log_%s.log", new Object[] {sdf.format(new Date())}));
	}

	private Runnable writeRunnable = new Runnable() {
		public void run() {
			if (!LogExtractor.this.ensurePermission())
				return;
			File logFile = LogExtractor.this.todayLogFile();
			PrintWriter writer = null;
			try {
				// Append mode continues an existing file for the same day.
				writer = new PrintWriter(new FileOutputStream(logFile, true));
			} catch (FileNotFoundException e) {
				Log.d("LogExtractor", "无法打开日志文件");
				return;
			}
			int count = 0;
			try {
				// A zero length means a new file, so the device, app and SDK header is written
				// once at its top.
				if (logFile.length() == 0L) {
					SystemParm parm = SystemParm.instance();
					writer.println(String.format("Device : Android %s %s", new Object[] { parm.getSystemVersion(), parm.getGuId() }));
					writer.println(String.format("App : %s %s", new Object[] { parm.getPackage(), parm.getVersionName() }));
					writer.println(String.format("SDK : %s", new Object[] { parm.getSDKVersionName() }));
					writer.println();
				}
				while (LogExtractor.this.running) {
					LogEntry message = null;
					try {
						// An interrupt leaves message null and ends the pass just like a timeout.
						message = LogExtractor.this.queue.poll(600L, TimeUnit.SECONDS);
					} catch (InterruptedException e) {}
					if (message == null) {
						Log.d("LogExtractor", "message == null, stop LogExtractor");
						break;
					}
					// Each line is time, tag, a colon and the message, flushed per entry.
					writer.println(String.format("%s %s %s %s", new Object[] { message.time, message.tag, ":", message.message }));
					writer.flush();
					if (++count >= LogExtractor.this.maxLines) {
						Log.d("LogExtractor", "达到上限，换文件并上传");
						break;
					}
				}
			} finally {
				try {
					writer.flush();
					writer.close();
				} catch (Exception e) {}
				// count covers entries only, so a pass that wrote no entry deletes the file, even
				// if it held a header or lines from an earlier pass.
				if (count == 0)
					try {
						logFile.delete();
					} catch (Exception e) {}
				// Posting cleanRunnable restarts the cycle, and the next writeRunnable asks
				// todayLogFile again, so a change of day takes effect only here.
				LogExtractor.this.handler.post(LogExtractor.this.cleanRunnable);
			}
		}
	};

	private Runnable checkRunnable = new Runnable() {
		public void run() {
			if (!LogExtractor.this.ensurePermission())
				return;
			LogExtractor.this.handler.post(LogExtractor.this.writeRunnable);
		}
	};

	// Deletes log files older than the last three days, then waits for queued entries before writing.
	private Runnable cleanRunnable = new Runnable() {
		public void run() {
			if (!LogExtractor.this.ensurePermission())
				return;
			File root = new File(LogExtractor.logDir);
			if (!root.exists())
				root.mkdirs();
			File[] files = root.listFiles(new FilenameFilter() {
				public boolean accept(File file, String name) {
					return name.startsWith("jalnelix_log_");
				}
			});
			// With no log files there is nothing to prune, and the write pass starts at once
			// without waiting for an entry.
			if (files == null || files.length == 0) {
				Log.d("LogExtractor", "check:logFolder is Empty");
				LogExtractor.this.handler.post(LogExtractor.this.writeRunnable);
				return;
			}
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// previous holds the names for today and the two days before it; field 6 is
			// Calendar.DAY_OF_YEAR, stepped back one day from the second slot onward.
			String[] previous = new String[3];
			for (int i = 0; i < previous.length; i++) {
				if (i != 0)
					calendar.add(6, -1);
				previous[i] = String.format("jalnelix_log_%s.log", new Object[] { sdf.format(calendar.getTime()) });
			}
			for (int j = 0; j < files.length; j++) {
				// The check is a suffix test on the absolute path, so any jalnelix_log_ file not
				// named for those three days is removed.
				if (!LogExtractor.endsWithAny(files[j].getAbsolutePath(), previous))
					try {
						files[j].delete();
					} catch (Exception exception) {}
			}
			synchronized (LogExtractor.this.lock) {
				// The size check and the wait share the lock that addEntry takes to notify, so an
				// entry queued before the check skips the wait and a later one wakes it.
				if (LogExtractor.this.queue.size() == 0)
					try {
						LogExtractor.this.lock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
			}
			LogExtractor.this.handler.post(LogExtractor.this.writeRunnable);
		}
	};

	/**
	 * Runs once, on first access to InstanceHolder.instance; without a logDir no thread or handler
	 * is created and the instance stays inert.
	 */
	private LogExtractor() {
		if (!TextUtils.isEmpty(logDir)) {
			this.handlerThread = new HandlerThread("jalnelix-log-extractor-thread");
			this.handlerThread.start();
			this.handler = new Handler(this.handlerThread.getLooper());
			this.handler.post(this.cleanRunnable);
		}
	}

	public void addEntry(LogEntry entry) {
		if (this.handler == null)
			return;
		if (!hasStoragePermission())
			return;
		// While 128 entries are queued, new ones are dropped with only a logcat note.
		if (this.queue.size() < 128) {
			this.queue.offer(entry);
			synchronized (this.lock) {
				// Wakes cleanRunnable if it is waiting for the first entry.
				this.lock.notify();
			}
		} else {
			Log.d("LogExtractor", "fire log");
		}
	}

	boolean hasStoragePermission() {
		Context context = JalnelixSDKManager.getContext();
		// 0 is PackageManager.PERMISSION_GRANTED; Context.checkSelfPermission exists from API 23,
		// and older versions check the current pid and uid instead.
		if (Build.VERSION.SDK_INT >= 23)
			return (context
					.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0);
		return (PackageManager.PERMISSION_GRANTED == context
				.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Process.myPid(), Process.myUid()));
	}

	boolean ensurePermission() {
		if (!hasStoragePermission()) {
			// The retry reschedules cleanRunnable rather than the caller, so the whole
			// prune-and-write cycle restarts.
			this.handler.postDelayed(this.cleanRunnable, 3000L);
			return false;
		}
		return true;
	}

	/**
	 * Holder idiom: the JVM creates the instance on first use of this class, which record
	 * triggers.
	 */
	static class InstanceHolder {
		private static final LogExtractor instance = new LogExtractor();
	}
}
