/*
 * Keeps a TCP connection to a call server alive in a background service, with one HandlerThread
 * handling the RESTART_TCP, SEND_CMD, CLOSE_SOCKET and STOP_SERVER messages one after another.
 * Static helpers turn push messages and caller requests into start or stop intents, and
 * onStartCommand passes those to handleCommand, which posts handler messages. KeepAliveClient
 * opens the socket and calls back onSocketConnected, which then reads framed packets for call,
 * hang-up, SSRC and unlock types. Outgoing frames arrive through the SENDCMD broadcast or from
 * readPacket and are queued to the handler, so writes run on the handler thread. The socket field,
 * the "isCallIn" preference and the disable-service flag in CommonUtils decide whether a close
 * leads to a restart or to stopSelf.
 */
package com.welbefen.call.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import com.welbefen.call.utlis.AppLog;
import com.welbefen.call.utlis.ByteUtil2;
import com.welbefen.call.utlis.CommonUtils;
import com.welbefen.call.utlis.Endpoint;
import com.welbefen.call.utlis.FramePackets;
import com.welbefen.call.utlis.PrefsHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class KeepAliveService extends Service implements Handler.Callback, ConnectListener {

	/**
	 * Compared against running service class names in isServiceRunning to detect an existing
	 * instance.
	 */
	public final static String NAME = KeepAliveService.class.getCanonicalName();

	public static final String ACTION_KEEPALIVE = "com.welbefen.call.keepalive.KEEP_ALIVE";
	public static final String ACTION_RECONNECT = "com.welbefen.call.keepalive.RECONNECT";
	public static final String ACTION_START_REQUEST_SERVER = "com.welbefen.call.keepalive.START_REQUEST_SERVER";
	public static final String ACTION_STOP_REQUEST_SERVER = "com.welbefen.call.keepalive.STOP_REQUEST_SERVER";

	/**
	 * Broadcast action whose "cmd" extra holds a ready-built frame; the receiver for it is
	 * registered behind a package permission.
	 */
	public static final String SENDCMD = "com.welbefen.call" + ".SENDCMD";

	public static final String PREF_STARTED = "isStarted";

	private static final String LOG_TAG = KeepAliveService.class.getSimpleName();

	/**
	 * Static so the static log() can reach it; it stays null unless the log level was at least 6
	 * when onCreate ran.
	 */
	private static FileLogger logWriter = null;

	public static boolean isCallIn = false;
	/**
	 * Signatures for looking up startForeground and stopForeground by reflection; if the lookup
	 * fails, both methods stay null and cancelNotification falls back to NotificationManager.
	 */
	private static final Class<?>[] START_FOREGROUND_PARAMS = new Class<?>[] { int.class, Notification.class };
	private static final Class<?>[] STOP_FOREGROUND_PARAMS = new Class<?>[] { boolean.class };

	private SendCmdReceiver sendCmdReceiver;
	private boolean debugMode = false;
	private ConnectivityManager connectivityManager;
	private NotificationManager notificationManager;
	private String serverAddress = "http://callserver.example:2222";
	private PrefsHelper prefs;
	private Method startForegroundMethod;
	private Method stopForegroundMethod;
	private Object[] foregroundArgs = new Object[2];
	private Object[] stopForegroundArgs = new Object[1];
	/**
	 * Last SSRC value received in a 20010 packet.
	 */
	private int ssrc = 0;
	/**
	 * Current server connection, set in onSocketConnected and nulled by closeConnection;
	 * writeCommand writes to it and the read loop runs while it is non-null and open.
	 */
	private Socket socket = null;
	private KeepAliveClient tcpClient = KeepAliveClient.getInstance();
	Notification notification = null;

	/**
	 * When stopForeground was found, calling it with true removes the foreground notification;
	 * otherwise the notification with the given id is cancelled directly.
	 */
	private void cancelNotification(int idKeepAliveServiceNotification) {
		if (stopForegroundMethod != null) {
			stopForegroundArgs[0] = Boolean.TRUE;
			try {
				stopForegroundMethod.invoke(this, stopForegroundArgs);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

		} else {
			notificationManager.cancel(idKeepAliveServiceNotification);
		}
	}

	public static void connectServer(final Context con, String houseno) {
		startServiceIfNeeded(con, houseno, null);
	}

	/**
	 * Only the "Calling" action is acted on; if msg is null or fails to parse, both values stay
	 * null and startServiceIfNeeded restarts with whatever house number is already stored.
	 */
	public static void handlePushMsg(final Context con, String action, String msg) {
		if (action.equals("Calling")) {
			String targetHouseNo = null;
			String address = null;

			if (msg != null) {
				JSONObject json;
				try {
					json = (JSONObject) new JSONTokener(msg).nextValue();
					targetHouseNo = json.optString("targetHouseNo");
					address = json.optString("address");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			startServiceIfNeeded(con, targetHouseNo, address);
		}
	}

	/**
	 * Asks ActivityManager for at most 30 running services and matches their class names exactly
	 * against serviceName.
	 */
	public static boolean isServiceRunning(Context con, String serviceName) {
		ActivityManager activityManager = (ActivityManager) con.getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
		if (!(serviceList.size() > 0)) {
			return false;
		}
		for (int i = 0; i < serviceList.size(); i++) {
			if (serviceList.get(i).service.getClassName().equals(serviceName) == true) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 接收到需要呼叫的消息。启动keepAliveService实例服务。
	 * 
	 * @param con
	 *            启动keepAliveService实例服务的Context
	 * @param targetHouseNo
	 *            接收消息的app的编号
	 * @param address
	 *            服务地址
	 */
	private static void startServiceIfNeeded(Context con, String targetHouseNo, String address) {
		if (isServiceRunning(con, NAME)) {
			System.out.println("keepAliveService is exist!!");
			if (new PrefsHelper(con).getBoolean("isCallIn")) {
				// 如果正在通话，直接退出
				log(LOG_TAG + "--->is call in");
				AppLog.warn(LOG_TAG, "--->is call in");
				return;
			}
			// 对接收到的消息与当前app相同时，直接退出，否则停止当前服务，添加延迟，重新开始服务
			if (null == targetHouseNo || !targetHouseNo.equals(CommonUtils.getHouseNo(con))) {
				AppLog.warn(LOG_TAG, "--->need to start");
				log(LOG_TAG + "--->need to start");
				CommonUtils.setDisableService(con, true);
				actionStopRequestServer(con);
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				log(LOG_TAG + "--->is the same HouseNo");
				AppLog.warn(LOG_TAG, "--->is the same HouseNo");
				return;
			}
		}

		// The target is stored as the single entry "targetHouseNo,0", replacing any earlier list.
		if (targetHouseNo != null) {
			AppLog.debug("set HouseNo", targetHouseNo);
			CommonUtils.setHouseNo(con, new String[] { targetHouseNo + ",0" });
		}
		// Only starts when some house number is stored, and clears the disable flag first so
		// RESTART_TCP does not refuse to connect.
		if (CommonUtils.getHouseNo(con) != null) {
			CommonUtils.setDisableService(con, false);
			actionStartRequestServer(con, address);
		}
	}

	public static void actionStartRequestServer(Context con, String address) {
		Intent startIntent = new Intent(con, KeepAliveService.class);
		startIntent.setAction(ACTION_START_REQUEST_SERVER);
		startIntent.putExtra("address", address);
		con.startService(startIntent);
	}

	public static void actionStartRequestServer(Context con, String address, int id) {
		Intent startIntent = new Intent(con, KeepAliveService.class);
		startIntent.setAction(ACTION_START_REQUEST_SERVER);
		startIntent.putExtra("address", address);
		con.startService(startIntent);
	}

	/**
	 * The stop is sent through startService as well, so it reaches handleCommand and becomes an
	 * immediate CLOSE_SOCKET.
	 */
	public static void actionStopRequestServer(Context con) {
		Intent startIntent = new Intent(con, KeepAliveService.class);
		startIntent.setAction(ACTION_STOP_REQUEST_SERVER);
		con.startService(startIntent);
	}

	/**
	 * Thread whose looper runs every handleMessage call, so connect, write and close steps never
	 * overlap each other.
	 */
	HandlerThread handlerThread;
	public Handler handler;
	/**
	 * Counts how often STOP_SERVER has been postponed because a call was in progress; it is reset
	 * when the stop finally runs.
	 */
	private int retryCount = 0;

	/**
	 * Bytes 2 to 5 are read as the frame type only for logging, so cmd must be at least 6 bytes
	 * long. Any write failure, including a null socket, ends in CLOSE_SOCKET, which reconnects
	 * unless the service is disabled.
	 */
	private synchronized void writeCommand(byte[] cmd, boolean immediately) {

		byte[] command = cmd;
		int typeUDP = ByteUtil2.toInt(Arrays.copyOfRange(command, 2, 6));
		AppLog.error(LOG_TAG,
				"---->" + "start sendCMD>>>type:" + typeUDP + "\nCMD HEX String is:" + ByteUtil2.toHex(command));
		log(LOG_TAG + "---->" + "start sendCMD>>>type:" + typeUDP + "\nCMD HEX String is:"
				+ ByteUtil2.toHex(command));

		try {
			OutputStream os = socket.getOutputStream();
			os.write(command);
			AppLog.error(LOG_TAG, "start sendCMD SUCCESS>>>>>>>");
		} catch (Exception e) {
			AppLog.error(LOG_TAG, "start sendCMD FAILED>>>>>>>");
			AppLog.error(LOG_TAG, "ping命令异常-->重连");
			e.printStackTrace();
			scheduleSocketClose();
		}
	}

	private void unregisterCommandReceiver() {
		unregisterReceiver(sendCmdReceiver);
	}

	/**
	 * Pulls the "cmd" byte array from the extras and queues it as a non-urgent SEND_CMD, so the
	 * socket write happens on the handler thread and not the broadcast thread.
	 */
	private class SendCmdReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (SENDCMD.equals(intent.getAction())) {

				AppLog.error(LOG_TAG, "接收到发送命令广播!....");
				log(LOG_TAG + "---->" + "接收到发送命令广播!....");
				Bundle msgBundle = intent.getExtras();

				byte[] stuff = (byte[]) msgBundle.get("cmd");
				KeepAliveService.this.queueCommand(stuff, false);
			}
		}

	}

	private void registerCommandReceiver() {

		sendCmdReceiver = new SendCmdReceiver();
		IntentFilter intentFilter = new IntentFilter(SENDCMD);
		// Only senders holding the package's SENDCMD permission can reach this receiver.
		registerReceiver(sendCmdReceiver, intentFilter, getPackageName() + ".permission.SENDCMD", null);

	}

	private String getLogDirectory() {
		return Environment.getExternalStorageDirectory().toString() + "/AjbDoorBell";
	}

	/**
	 * Creates the root folder when it is missing; the logs subfolder is checked or created only on
	 * a later call, once the root already exists.
	 */
	private boolean ensureLogDirectory() {
		boolean dirOk = false;
		File rootDir = new File(getLogDirectory());
		if (!rootDir.exists()) {
			dirOk = rootDir.mkdir();
		} else {
			File logDir = new File(rootDir.getPath() + "/logs");
			if (!logDir.exists()) {
				dirOk = logDir.mkdir();
			} else {
				dirOk = logDir.isDirectory();
			}
		}
		return dirOk;
	}

	/**
	 * With no active network, RESTART_TCP only logs and does not retry on its own.
	 */
	private boolean isNetworkConnected() {
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info == null) {
			return false;
		}
		return info.isConnected();

	}

	/**
	 * Removing the pending RESTART_TCP first makes repeated calls merge into one restart 300 ms
	 * after the last request.
	 */
	private void scheduleRestart() {
		handler.removeMessages(RESTART_TCP);
		handler.sendEmptyMessageDelayed(RESTART_TCP, 300);
	}

	/**
	 * Drops any pending timeout or close and posts a single CLOSE_SOCKET straight away.
	 */
	private void scheduleSocketClose() {
		handler.removeMessages(STOP_SERVER);
		handler.removeMessages(CLOSE_SOCKET);
		handler.sendEmptyMessage(CLOSE_SOCKET);
	}

	/**
	 * Always logs through AppLog; it also appends to the file only when the level is at least 6
	 * and the writer was opened in onCreate.
	 */
	public static void log(String str) {
		AppLog.info(LOG_TAG, str);

		if (AppLog.getLevel() >= 6 && logWriter != null) {
			try {
				logWriter.writeLine(str);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// Handler message codes
	private static final int RESTART_TCP = 0x53;
	private static final int STOP_SERVER = 0x56;
	private static final int CLOSE_SOCKET = 0x54;
	private static final int SEND_CMD = 0x55;
	/**
	 * Address from the most recent start intent; it is handed to tcpClient.startConnect on each
	 * reconnect.
	 */
	private String pendingAddress = null;

	/**
	 * Reconfigures the shared client on every connect and sets this service as the listener, so
	 * its onSocketConnected callback drives the read loop.
	 */
	public synchronized void startConnect(Boolean debugMode, String serverAddress) {
		AppLog.error(LOG_TAG, "startConnect()>>>>>>>");
		if (tcpClient == null) {
			tcpClient = KeepAliveClient.getInstance();
		}
		tcpClient.setContext(getApplicationContext());
		tcpClient.setListener(this);
		tcpClient.setDebugMode(debugMode);
		tcpClient.setBaseUrl(serverAddress);
		tcpClient.startConnect(pendingAddress);

	}

	public synchronized void stopConnect() {
		AppLog.error(LOG_TAG, "stopConnect()>>>>>>>");
		log(LOG_TAG + "---->stopConnect()>>>>>>>");
		closeConnection();
	}

	/**
	 * Input is shut down first, so a read blocked in onSocketConnected ends with an exception.
	 * Each step catches its own IOException so the later steps still run. Nulling socket also ends
	 * the read loop's condition.
	 */
	private void closeConnection() {
		if (socket != null) {
			try {
				socket.shutdownInput();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				socket.shutdownOutput();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			socket = null;
		}
	}

	/**
	 * A restart after START_STICKY can deliver a null intent, which is ignored here. In debug mode
	 * every pending message is dropped and the restart runs at once; otherwise it goes through the
	 * 300 ms restart delay.
	 */
	public void handleCommand(Intent intent) {
		if (prefs == null) {
			prefs = new PrefsHelper(getApplicationContext());
		}
		if (intent == null || "".equals(intent.getAction())) {
			log(LOG_TAG + "---->handleCommand() intent.getAction()==null");
			return;
		}

		AppLog.error(LOG_TAG, "intent.getAction():" + intent.getAction());
		if (intent.getAction() != null && intent.getAction().equals(ACTION_START_REQUEST_SERVER)) {
			log(LOG_TAG + "---->ACTION_START_REQUEST_SERVER");
			pendingAddress = intent.getStringExtra("address");
			debugMode = CommonUtils.getDebugMode(getApplicationContext());
			serverAddress = CommonUtils.getDebugServer(getApplicationContext());
			if (debugMode) {
				handler.removeCallbacksAndMessages(null);
				handler.sendEmptyMessage(RESTART_TCP);
			} else {
				scheduleRestart();
			}
		} else if (intent.getAction() != null && intent.getAction().equals(ACTION_STOP_REQUEST_SERVER)) {
			scheduleSocketClose();
		}
	}

	@Override
	public void onSocketConnected(Socket mSocket, Endpoint endpoint) {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			socket = null;
		}
		if (mSocket == null) {
			scheduleSocketClose();
			return;
		}
		socket = mSocket;
		InputStream in;
		try {
			in = mSocket.getInputStream();
			DataInputStream dis = new DataInputStream(new BufferedInputStream(in));
			AppLog.error(LOG_TAG, "成功连接上了...");

			while (socket != null && !socket.isClosed()) {
				// The disable flag is checked only between packets; because readPacket blocks, it
				// takes effect after the next packet arrives or after the socket is shut down.
				if (CommonUtils.getDisableService(getApplicationContext())) {
					mSocket.close();
					socket = null;
					scheduleSocketClose();
					log(LOG_TAG + "---> 禁用连接，关闭socket");
					AppLog.info(LOG_TAG, "---> 禁用连接，关闭socket");
					return;
				}
				readPacket(dis, endpoint);
			}
			log(LOG_TAG + "---> 关闭已socket");
			AppLog.info(LOG_TAG, "---> 关闭已socket");
		} catch (Exception e) {
			e.printStackTrace();
		}
		scheduleSocketClose();
	}

	/**
	 * Header layout: a 2-byte marker, a 4-byte type and a 4-byte body length. On a marker
	 * mismatch, only the 10 header bytes have been consumed.
	 */
	private void readPacket(DataInputStream dataInputStream, Endpoint endpoint) throws IOException {
		byte[] head = new byte[10];
		dataInputStream.readFully(head, 0, 10);
		if (ByteUtil2.toInt(Arrays.copyOfRange(head, 0, 2)) != 0x0AE0) {
			return;
		}
		byte[] msgType = Arrays.copyOfRange(head, 2, 6);
		byte[] msgSize = Arrays.copyOfRange(head, 6, 10);
		int nType = ByteUtil2.toInt(msgType);
		int nDatalen = ByteUtil2.toInt(msgSize);
		byte[] msg = null;
		int nParam = 0;
		// A zero length leaves msg null and nParam 0; otherwise the body is decoded by
		// ByteUtil2.toInt into the single parameter used by the cases below.
		if (nDatalen > 0) {
			msg = readBody(dataInputStream, nDatalen);
			nParam = ByteUtil2.toInt(msg);

			AppLog.info("read package", ByteUtil2.toHex(head) + ByteUtil2.toHex(msg));
			log(LOG_TAG + "---->" + "recv package:\n\r\t\t" + ByteUtil2.toHex(head) + ByteUtil2.toHex(msg));
		}
		AppLog.error(LOG_TAG, "nType:" + nType + "  nDatalen:" + nDatalen);
		switch (nType) {
		case 20001: // incoming call
			AppLog.error(LOG_TAG, "---->" + LOG_TAG + "收到呼叫命令" + nParam);
			log(LOG_TAG + "---->" + "type:20001 呼叫命令:" + nParam);
			// Queues the reply frame first, then wakes the device with the endpoint's host, ports
			// and SSRC.
			queueCommand(FramePackets.frameSemicolon, false);
			CommonUtils.wakeUpAndUnlock(getApplicationContext(), endpoint.getHost(), endpoint.getPort(),
					endpoint.getUdpPort(), endpoint.getSsrc());
			break;
		case 20008: // hang up
			AppLog.error(LOG_TAG, "收到挂机命令！");
			log(LOG_TAG + "---->type:20008,挂机命令！");
			// Closing the socket here ends the read loop in onSocketConnected, which then
			// schedules CLOSE_SOCKET and, unless disabled, a reconnect.
			new PrefsHelper(this).putBoolean("isCallIn", false);
			closeConnection();
			CommonUtils.callCancel(getApplicationContext());
			break;
		case 20010: // SSRC assigned by the server
			AppLog.error(LOG_TAG, "---->" + LOG_TAG + "收到SSRC：" + nParam);
			log(LOG_TAG + "---->type:20010,SSRC：" + nParam);
			// The SSRC is kept in three places: the field, the endpoint later passed to
			// wakeUpAndUnlock, and the "ssrc" preference.
			ssrc = nParam;
			endpoint.setSsrc(ssrc);
			prefs.putInt("ssrc", nParam);
			break;
		case 20015: // unlock result
			Intent intent = new Intent();
			intent.setAction("called.unlock");
			intent.putExtra("status", nParam);
			KeepAliveService.this.sendBroadcast(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Reads in chunks of at most 8192 bytes until length bytes arrive. Example: 10000 bytes take
	 * at least two reads, 8192 and then 1808. If the stream ends early, it throws EOFException.
	 */
	private static byte[] readBody(DataInputStream in, int length) throws IOException {
		byte[] buf = new byte[Math.min(length, 8192)];
		ByteArrayOutputStream out = new ByteArrayOutputStream(buf.length);
		int remaining = length;
		while (remaining > 0) {
			int n = in.read(buf, 0, Math.min(remaining, buf.length));
			if (n < 0) {
				throw new EOFException();
			}
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * arg1 carries the urgent flag as 1 or 0; handleMessage maps it back to writeCommand's
	 * boolean.
	 */
	private void queueCommand(byte[] packet, boolean urgent) {
		Message msg;
		msg = new Message();
		msg.what = SEND_CMD;
		msg.obj = packet;
		msg.arg1 = urgent ? 1 : 0;
		handler.sendMessage(msg);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		log(LOG_TAG + "---->" + "Service_onCreate");
		if (handlerThread != null) {
			handlerThread.quit();
			handlerThread.interrupt();
		}
		handlerThread = new HandlerThread("call service");
		handlerThread.start();

		handler = new Handler(handlerThread.getLooper(), this);

		// Prepare the logger object
		try {
			ensureLogDirectory();
			File logFile = new File(Environment.getExternalStorageDirectory().toString() + "/AjbDoorBell/call/log");
			if (!logFile.exists()) {
				logFile.getParentFile().mkdirs();
				logFile.createNewFile();
			}
			if (AppLog.getLevel() >= 6) {
				logWriter = new FileLogger(logFile.getPath());
				log(LOG_TAG + "---->" + "Opened log at " + logWriter.getPath());
			}
		} catch (IOException e) {
		}

		CommonUtils.setCallIn(getApplicationContext(), false);
		registerCommandReceiver();
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		try {
			startForegroundMethod = KeepAliveService.class.getMethod("startForeground", START_FOREGROUND_PARAMS);
			stopForegroundMethod = KeepAliveService.class.getMethod("stopForeground", STOP_FOREGROUND_PARAMS);
		} catch (NoSuchMethodException e) {
			startForegroundMethod = stopForegroundMethod = null;
		}
		if (prefs == null) {
			prefs = new PrefsHelper(getApplicationContext());
		}
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
	}

	@Override
	public void onDestroy() {
		AppLog.error(LOG_TAG, "---->Service_Destroying");
		log(LOG_TAG + "---->Service_Destroying");
		cancelNotification(2000);
		unregisterCommandReceiver();
		handler.removeCallbacksAndMessages(null);
		if (KeepAliveClient.executor != null && !KeepAliveClient.executor.isShutdown()) {
			KeepAliveClient.executor.shutdownNow();
			KeepAliveClient.executor = null;
		}

		if (tcpClient != null) {
			tcpClient = null;
		}

		if (handlerThread != null) {
			handlerThread.quit();
			handlerThread.interrupt();
			handlerThread = null;
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		log(LOG_TAG + "---->" + "Service_onStartCommand");
		handleCommand(intent);
		// START_STICKY lets the system recreate the service with a null intent, which
		// handleCommand ignores.
		return START_STICKY;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case RESTART_TCP:
			// Clearing every queued message also discards frames that are still waiting in
			// SEND_CMD.
			handler.removeCallbacksAndMessages(null);

			closeConnection();
			AppLog.error(LOG_TAG, "...重启线程...");
			log(LOG_TAG + "---->handleMessage--->RESTART_TCP ...重启线程。。。。");
			if (isNetworkConnected()) {

				debugMode = CommonUtils.getDebugMode(getApplicationContext());
				serverAddress = CommonUtils.getDebugServer(getApplicationContext());
				if (!CommonUtils.getDisableService(getApplicationContext())) {
					handler.removeCallbacksAndMessages(null);
					// Arms a 90-second STOP_SERVER timeout before connecting; any later
					// RESTART_TCP or CLOSE_SOCKET clears it.
					handler.sendEmptyMessageDelayed(STOP_SERVER, 90 * 1000);
					startConnect(debugMode, serverAddress);
				} else {
					AppLog.error(LOG_TAG, "RESTART_TCP>>>>服务被禁止启动。。。");
					log(LOG_TAG + "RESTART_TCP>>>>服务被禁止启动。。。");
					scheduleSocketClose();
				}
			} else {

				AppLog.error(LOG_TAG, "未开启网络连接！。。。");
				log(LOG_TAG + "---->" + "未开启网络连接！。。。");
			}
			handler.removeMessages(RESTART_TCP);
			break;
		case SEND_CMD:

			if (msg.arg1 == 0) {
				writeCommand((byte[]) msg.obj, false);
			} else {
				writeCommand((byte[]) msg.obj, true);
			}

			break;
		case CLOSE_SOCKET:
			AppLog.error(LOG_TAG, "CLOSE_SOCKET");
			// Ends any call and closes the socket. A disabled service stops itself; otherwise it
			// reconnects after 300 ms.
			handler.removeCallbacksAndMessages(null);
			CommonUtils.callCancel(getApplicationContext());
			CommonUtils.setCallIn(getApplicationContext(), false);
			stopConnect();
			if (CommonUtils.getDisableService(getApplicationContext())) {
				AppLog.info(LOG_TAG, "try to stopSelf");
				log(LOG_TAG + "--->try to stopSelf");
				stopSelf();
			} else {
				scheduleRestart();
			}
			break;
		case STOP_SERVER:
			AppLog.info(LOG_TAG, "try to STOP_SERVER:" + retryCount);
			log(LOG_TAG + "--->try to STOP_SERVER:" + retryCount);
			// While a call is active, the stop is postponed up to 3 times by 90 s each, so the
			// service can last about 360 s after connecting. The last branch sets the disable
			// flag, so the CLOSE_SOCKET that follows calls stopSelf instead of restarting.
			if (prefs.getBoolean("isCallIn") && retryCount < 3) {
				++retryCount;
				handler.removeMessages(STOP_SERVER);
				handler.sendEmptyMessageDelayed(STOP_SERVER, 90 * 1000);
			} else {
				AppLog.info(LOG_TAG, "STOP_SERVER:" + retryCount);
				log(LOG_TAG + "--->STOP_SERVER:" + retryCount);
				prefs.putBoolean("isCallIn", false);
				retryCount = 0;
				CommonUtils.setDisableService(getApplicationContext(), true);
				scheduleSocketClose();
			}
			break;
		default:
			break;
		}
		// Returning true marks every message as handled, including unknown codes.
		return true;
	}

}
