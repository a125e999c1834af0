/*
 * Finds a relay server's address and opens a TCP connection to it, then sends one 26-byte
 * registration frame for each house row stored locally. The singleton keeps shared state: host,
 * ports, socket, context and listener. start() queues a task that fetches "host,port,udpPort" over
 * HTTP, while startConnect() parses that triple from a supplied string. Both paths end in
 * connect(), which reports the result to the listener. getInstance, setContext and setListener
 * must run before start, because the executor is created in getInstance and the tasks use the
 * context and listener without null checks.
 */
package com.welbefen.call.service;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvilix.call.storage.DoorBellDatabase;
import com.welbefen.call.utlis.ByteUtil2;
import com.welbefen.call.utlis.CommonUtils;
import com.welbefen.call.utlis.Endpoint;
import com.welbefen.call.utlis.FramePackets;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("All")
public class KeepAliveClient {

	/** tag for logger */
	private static final String TAG = "c";

	private String host;

	private int port;

	/**
	 * Default UDP port, replaced by the third field of any parsed address.
	 */
	private int udpPort = 9090;

	int retries = 0;

	private Context context;

	private Cursor cursor = null;

	private DoorBellDatabase dbHelper = null;

	private boolean debugMode = false;

	/**
	 * Used when baseUrl is empty; FetchTask writes this field again on every run.
	 */
	private String serverUrl = "http://203.0.113.10:6767/proxyserver/ProxyServlet";

	private String baseUrl = "";
	private boolean running = false;
	private int state = 0;

	private Endpoint serverInfo = null;

	public static ExecutorService executor;

	private static volatile KeepAliveClient instance;

	/**
	 * Creates the instance and the shared executor under the class lock. The executor has one
	 * thread, so fetch and connect tasks run one at a time in the order they were submitted.
	 */
	public static KeepAliveClient getInstance() {
		synchronized (KeepAliveClient.class) {
			if (instance == null) {
				instance = new KeepAliveClient();
			}
			if (executor == null) {
				executor = Executors.newSingleThreadExecutor();
			}
		}
		return instance;
	}

	private Socket socket = null;

	private DataOutputStream output;

	private ConnectListener listener;

	/**
	 * Connects to the given server, registers every local house record and
	 * returns 144 on success or 145 on failure.
	 */
	private int connect(Endpoint endpoint) {
		Log.e(TAG,"开始尝试建立连接！。。。");
		try {
			// Each attempt replaces the socket field, so only the newest socket stays referenced
			// here.
			socket = new Socket();

			// Connects to the host and port fields rather than the endpoint argument, with a 10
			// second timeout.
			socket.connect(new InetSocketAddress(host, port), 10 * 1000);

			Log.e(TAG, "keepaliveserver Connection established to-- " + host + ":" + port);
			output = new DataOutputStream(socket.getOutputStream());
			dbHelper = new DoorBellDatabase(context);
			//查询本地下挂门口机数据
			cursor = dbHelper.query("select * from tb_house order by House_Id");
			// With no house rows, the socket is closed and control falls through to the failure
			// report and 145.
			if (null == cursor || cursor.getCount() <= 0) {
				Log.e(TAG, "null == cursor || cursor.getCount() <= 0");
				if (cursor != null) {
					cursor.close();
					cursor = null;
				}
				dbHelper.close();
				socket.close();
			} else {
				Log.i(TAG, "cursor count:" + cursor.getCount());
				while (cursor.moveToNext()) {
					String houseNo = cursor.getString(cursor.getColumnIndex("House_No"));
					int houseSeq = cursor.getInt(cursor.getColumnIndex("House_Seq"));
					Log.e(TAG, "houseNo1数据是:" + houseNo);
					if (houseNo != null && houseNo.length() > 0) {
						// Frame layout: bytes 0-9 come from FramePackets.frameZero and bytes 10-25
						// hold the identifier fields.
						byte[] regBuf = new byte[26];
						byte[] zero16 = {0x00, 0x00, 0x00, 0x00};
						byte[] mbUUID = ByteUtil2.toBytes(houseNo);
						//系列号
						byte[] mbSeq = ByteUtil2.toBytes("" + houseSeq);
						System.arraycopy(FramePackets.frameZero, 0, regBuf, 0, 10);

						// A 12-byte id fills bytes 10-21 and zeros fill 22-25. Any other id fills
						// bytes 10-23 and the first sequence byte goes in 24. If such an id is
						// shorter than 14 bytes, arraycopy throws and the catch block handles it.
						if (mbUUID.length == 12) {
							System.arraycopy(mbUUID, 0, regBuf, 10, 12);
							System.arraycopy(zero16, 0, regBuf, 22, 4);
						} else {//门口机序列号
							System.arraycopy(mbUUID, 0, regBuf, 10, 14);
							System.arraycopy(mbSeq, 0, regBuf, 24, 1);
							System.arraycopy(zero16, 0, regBuf, 25, 1);
						}
						KeepAliveService.log(TAG + "---->connect start HEX String is:\n\t" + ByteUtil2.toHex(regBuf) + "  " + (30 * 1000));
						// Every frame is written and flushed on its own, one per non-empty house
						// number.
						output.write(regBuf, 0, 26);
						output.flush();
					}
				}
				if (cursor != null) {
					cursor.close();
					cursor = null;
				}
				dbHelper.close();
				// On success, the listener gets the live socket and the endpoint.
				listener.onSocketConnected(socket,endpoint);
				return 144;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			KeepAliveService.log(TAG + "---->Unexpected I/O error: " + ex.toString());
			Log.e(TAG, "---->Unexpected I/O error: " + ex.toString());
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
			if (dbHelper != null) {
				dbHelper.close();
				dbHelper = null;
			}
			if (socket != null) {
				try {
					socket.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Any failure, including a frame-building exception, also clears call state before the
			// null report below.
			CommonUtils.callCancel(context);
			CommonUtils.setCallIn(context, false);

		}
		// Reached after an empty table or an exception.
		listener.onSocketConnected(null,null);
		return 145;
	}
	private class FetchTask implements Callable<Integer> {

		@Override
		public Integer call() {
			if (null != baseUrl && !"".equals(baseUrl)) {
				Log.e(TAG,"debugMode:"+debugMode);
				serverUrl = baseUrl.endsWith("/proxyserver/ProxyServlet")?baseUrl:baseUrl+"/proxyserver/ProxyServlet";
				Log.e(TAG,"debugURL:"+serverUrl);
			} else {
				serverUrl = "http://203.0.113.10:6767/proxyserver/ProxyServlet";
			}
			String response = null;
			String url = "";
			url = serverUrl + "?houseCode=" + CommonUtils.getHouseNo(context);
			response = httpGet(url);
			// 147 marks a failed lookup, while connect's 145 marks a failed connection.
			if (response == null) {
				listener.onSocketConnected(null,null);
				return 147;
			} else {
				try {
					String[] resparray = response.trim().split(",");
					host = resparray[0].trim();
					port = Integer.parseInt(resparray[1].trim());
					udpPort = Integer.parseInt(resparray[2].trim());
				} catch (Exception ex) {
					Log.e(TAG, "invalid server response: " + ex.toString());
					listener.onSocketConnected(null,null);
					return 147;
				}
				serverInfo = new Endpoint();
				serverInfo.setHost(host);
				serverInfo.setPort(port);
				serverInfo.setUdpPort(udpPort);
				return connect(serverInfo);
			}
		}
	}

	/**
	 * Returns the body with "\n" after each line, or null if any exception occurs; the caller's
	 * trim drops the trailing newline.
	 */
	private String httpGet(String urlString) {
		Log.e(TAG, "url=" + urlString);
		HttpURLConnection conn = null;
		String ret = null;
		try {
			URL url = new URL(urlString);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(10 * 1000);
			conn.setChunkedStreamingMode(0);

			// 读取响应内容
			InputStream is = conn.getInputStream();
			if (is == null) {
				return null;
			}

			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			StringBuffer sb = new StringBuffer();
			String t;
			while ((t = br.readLine()) != null) {
				sb.append(t).append("\n");
			}
			is.close();
			ret = sb.toString();
			Log.e(TAG, "ret=" + ret);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return ret;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setListener(ConnectListener listener) {
		this.listener = listener;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public void start() {
		executor.submit(new FetchTask());
	}

	/**
	 * A null or empty address falls back to the HTTP lookup. A malformed address is reported as
	 * 145 rather than 147.
	 */
	public void startConnect(final String address) {
		if (null==address||"".equals(address)) {
			start();
		} else {
			executor.submit(new Callable<Integer>() {
				@Override
				public Integer call() {
					try {
						String[] resparray = address.trim().split(",");
						host = resparray[0].trim();
						port = Integer.parseInt(resparray[1].trim());
						udpPort = Integer.parseInt(resparray[2].trim());
					} catch (Exception ex) {
						Log.e(TAG, "invalid address: " + ex.toString());
						listener.onSocketConnected(null,null);
						return 145;
					}
					serverInfo = new Endpoint();
					serverInfo.setHost(host);
					serverInfo.setPort(port);
					serverInfo.setUdpPort(udpPort);
					return connect(serverInfo);
				}
			});
		}
	}
}
