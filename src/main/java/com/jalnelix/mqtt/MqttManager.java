/*
 * Keeps one MQTT connection to a broker whose host, port and client id come from SipInfoStore, and
 * passes broker callbacks on to registered listeners. Connection work runs on a private
 * HandlerThread. scheduleConnect or connectionLost post connectTask, and connect builds or
 * reconnects the client, pings it and subscribes every topic in TopicManager. Failed attempts
 * re-post connectTask with a growing delay. publish, subscribe and unsubscribe act directly on the
 * current client and report false when it is missing or throws. destroy sets the destroyed flag
 * that the scheduling paths check, tears the client down under the instance lock and quits the
 * thread, so the instance can't connect again.
 */
package com.jalnelix.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.SipInfoStore;
import com.jalnelix.sdk.TopicManager;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * MQTT 服务管理器
 */
public class MqttManager implements MqttCallback {

	private static final String TAG = "MqttControl";

	// 推送地址
	private static String mqttHost = "mqtt.example";
	/**
	 * Static, so all instances share host and port, and each constructor call overwrites them with
	 * the values read from SipInfoStore.
	 */
	private static int mqttPort = 1883;

	/**
	 * Built once in the constructor, so a later instance changing the static host or port doesn't
	 * alter it.
	 */
	private String brokerUri;

	/**
	 * Null until the first connect attempt creates it and null again after destroy. A failed
	 * connect leaves it set, so the next attempt takes the reconnect branch.
	 */
	private PingMqttClient mqttClient;
	private MqttConnectOptions connectOptions;
	private MqttClientPersistence persistence;
	/**
	 * connect won't create a client while this is null or empty, and it re-reads the id from
	 * SipInfoStore before each such retry.
	 */
	private String clientId = "";

	/**
	 * Copy-on-write, so the client's callback thread iterates a snapshot while other threads add
	 * or remove listeners.
	 */
	private List<MessageListener> listeners = new CopyOnWriteArrayList<>();

	// 运行在子线程，用于重连，保活等操作
	Handler handler;
	/**
	 * Volatile because it is written by whoever calls destroy and read on the handler thread and
	 * on client callback threads.
	 */
	volatile boolean destroyed;

	/**
	 * Passed to the client as its time-to-wait for blocking calls, and raised by backoffFactor
	 * after every connect attempt, within 3000 to 10000 ms.
	 */
	long waitTimeout = 3 * 1000; // 3000 ms
	/**
	 * Delay before re-posting connectTask after a failed connect, kept between 2000 and 10000 ms.
	 */
	long retryDelay = 2 * 1000; // 2000 ms
	float backoffFactor = 1.2f; // Backoff factor

	/**
	 * 构造函数
	 *
	 * @param context
	 *            context
	 * @param listener
	 *            mqtt消息监听器
	 */
	protected MqttManager(Context context, MessageListener listener) {
		// 用于子线程Handler的初始化
		HandlerThread ht = new HandlerThread("example.mobile.android.mqtt");
		// Started before getLooper is used for the Handler below, which needs the running thread's
		// looper.
		ht.start();
		addListener(listener);
		handler = new Handler(ht.getLooper());
		// 初始化mqtt
		persistence = new MemoryPersistence();
		connectOptions = new MqttConnectOptions();
		// Paho reads this timeout in seconds. The clean-session false that follows asks the broker
		// to keep this client id's subscriptions and queued messages across disconnects.
		connectOptions.setConnectionTimeout(15);
		// 保持离线状态
		connectOptions.setCleanSession(false);
		// 从sipinfo中获取 mqtt clientId
		clientId = SipInfoStore.getInstance().getSipUsername();
		// mqtt 服务地址配置
		mqttPort = Utils.asInt(SipInfoStore.getInstance().getSipInfo().getMqtt_port(), mqttPort);
		mqttHost = SipInfoStore.getInstance().getSipInfo().getMqtt_host();
		brokerUri = String.format(Locale.US, "tcp://%s:%d", mqttHost, mqttPort);
	}

	/**
	 * Synchronized against destroy. Resetting the backoff first means each fresh schedule starts
	 * at a 3000 ms wait and 2000 ms retry, whatever earlier failures raised them to.
	 */
	public synchronized void scheduleConnect(long delayMillis) {
		if (destroyed)
			return;
		resetBackoff();
		handler.postDelayed(connectTask, delayMillis);
	}

	/**
	 * Compound assignment truncates back to long. waitTimeout goes 3000, 3600, 4320, 5184 and so
	 * on up to 10000, and retryDelay goes 2000, 2400, 2880 up to 10000.
	 */
	void adjustBackoff() {
		waitTimeout *= backoffFactor;
		if (waitTimeout > 10 * 1000)
			waitTimeout = 10 * 1000;
		else if (waitTimeout < 3 * 1000)
			waitTimeout = 3 * 1000;

		retryDelay *= backoffFactor;
		if (retryDelay > 10 * 1000)
			retryDelay = 10 * 1000;
		else if (retryDelay < 2 * 1000)
			retryDelay = 2 * 1000;
	}

	void resetBackoff() {
		waitTimeout = 3 * 1000;
		retryDelay = 2 * 1000;
	}

	private Runnable connectTask = new Runnable() {

		@Override
		public void run() {
			connect();
		}
	};

	/**
	 * Runs on the handler thread via connectTask. With no client it creates one, connects, pings
	 * and schedules a subscribe 2 s later. With a disconnected client it reconnects and subscribes
	 * at once. With a connected client it only re-attaches the callback and schedules a subscribe.
	 * An empty client id or any thrown error posts another attempt instead.
	 */
	void connect() {
		// reset if already scheduled.
		handler.removeCallbacks(connectTask);
		if (destroyed) {
			return;
		}
		try {
			if(MqttManager.this.mqttClient == null) {
				Logger2.debug(TAG, "mqttClient == null");

				if (clientId != null && !TextUtils.isEmpty(clientId)) {
					Logger2.info(TAG, "mqtt1 clientId =" + clientId);
					// Locked so destroy can't null persistence or options, or close the client, in
					// the middle of creation; once destroy has run, the null checks return
					// quietly.
					synchronized (MqttManager.this) {
						if (null == persistence) {
							return;
						}
						// Assigned before connect, so if connect throws the client stays set and
						// the retry scheduled by the catch takes the reconnect branch.
						mqttClient = new PingMqttClient(brokerUri, clientId, persistence);
						mqttClient.setTimeToWait(waitTimeout);
						mqttClient.setCallback(this);
						if (null == connectOptions) {
							return;
						}
						if(mqttClient == null){
							return;
						}
						mqttClient.connect(connectOptions);
						Logger2.debug(TAG, "mqttClient1 connect");
						mqttClient.ping();
						// The subscribe runs as its own handler task 2 s after this attempt
						// returns.
						scheduleSubscribe(2 * 1000);
					}
					Logger2.debug(TAG, "mqttClient1 = null ,push connection success");
				} else {
					Logger2.debug(TAG, "mqtt1 clientId = null");
					// 延迟后重试
					handler.removeCallbacks(connectTask);
					// Re-read because the id may have become available since construction; this
					// retry uses the fixed 2 s delay, not retryDelay.
					clientId = SipInfoStore.getInstance().getSipUsername();
					handler.postDelayed(connectTask, 2 * 1000);
					Logger2.debug(TAG, "1、push connection failed");
				}
			} else {
				Logger2.debug(TAG, "mqttClient != null");
				if (clientId != null && !TextUtils.isEmpty(clientId)) {
					Logger2.info(TAG, "mqtt2 clientId=" + clientId);
					if (MqttManager.this.mqttClient == null) {
						return;
					}
					if (!this.mqttClient.isConnected()) {
						synchronized (MqttManager.this) {
							if (MqttManager.this.mqttClient == null) {
								return;
							}
							this.mqttClient.setTimeToWait(waitTimeout);
							if (null == connectOptions) {
								return;
							}
							this.mqttClient.connect(connectOptions);
							Logger2.debug(TAG, "mqttClient2 connect");
							mqttClient.ping();
							this.mqttClient.setCallback(this);
						}
						// Runs inline on the handler thread right after reconnecting.
						subscribeTopics();
						Logger2.debug(TAG, "mqttClient2 != null ,push connection success");
					} else {
						this.mqttClient.setCallback(this);
						scheduleSubscribe(2 * 1000);
						Logger2.debug(TAG, "mqttClient3 != null ,push connection success");
					}
				} else {
					Logger2.debug(TAG, "mqtt2 clientId = null");
					Logger2.debug(TAG, "2、push connection failed");
					// 延迟后重试
					handler.removeCallbacks(connectTask);
					clientId = SipInfoStore.getInstance().getSipUsername();
					handler.postDelayed(connectTask, 2 * 1000);
				}
			}
		} catch (MqttException e) {
			e.printStackTrace();
			// Without network nothing is re-posted, so a later scheduleConnect call has to restart
			// the loop.
			Logger2.debug(TAG, "3、push connection failed");
			// 有网络且未关闭的内容下需要重新联接
			if (NetWorkUtils.isNetWorkEnable(JalnelixSDKManager.getContext())) {
				if (!destroyed) {
					handler.removeCallbacks(connectTask);
					handler.postDelayed(connectTask, retryDelay);
				}
			}
		}catch (Throwable e) {
			e.printStackTrace();
			// Anything else is handled the same way, so an unexpected error on the handler thread
			// still leads to a retry instead of ending the loop.
			Logger2.debug(TAG, "3、push connection failed Throwable");
			// 有网络且未关闭的内容下需要重新联接
			if (NetWorkUtils.isNetWorkEnable(JalnelixSDKManager.getContext())) {
				if (!destroyed) {
					handler.removeCallbacks(connectTask);
					handler.postDelayed(connectTask, retryDelay);
				}
			}
		} finally {
			// Runs even on the early returns, so each pass through connect raises both delays for
			// the next one.
			adjustBackoff();
		}
	}

	/**
	 * The posted task is anonymous, so unlike connectTask it can't be cancelled with
	 * removeCallbacks; only destroy's looper quit drops it.
	 */
	void scheduleSubscribe(long delay) {
		if (handler != null && !destroyed) {
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					subscribeTopics();
				}
			}, delay);
		}
	}

	/**
	 * Each topic TopicManager holds is subscribed at QoS 2; nothing happens when TopicManager is
	 * empty or the client isn't connected.
	 */
	void subscribeTopics() {
		if (!TopicManager.getInstance().isEmpty()) {
			String[] topics = TopicManager.getInstance().getTopics();
			subscribeWithQos(topics, defaultQos(topics));
		}
	}

	/**
	 * 发布一个消息
	 *
	 * @param topic
	 *            主题
	 * @param message
	 *            消息
	 * @return 是否成功
	 */
	public boolean publish(String topic, MqttMessage message) {
		// Nothing is queued while disconnected; the caller gets false and must send again.
		if (mqttClient == null || !mqttClient.isConnected()) {
			return false;
		}
		Logger2.debug(TAG, "publish message qos: " + message.getQos());
		try {
			mqttClient.publish(topic, message);
			return true;
		} catch (MqttException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 订阅一组主题，默认QOS
	 *
	 * @param topics
	 *            主题
	 * @return 是否成功
	 */
	public boolean subscribe(String[] topics) {
		return subscribeWithQos(topics, defaultQos(topics));
	}

	/**
	 * Example: three topics give [2, 2, 2], exactly-once delivery for each topic.
	 */
	public int[] defaultQos(String[] topics) {
		int[] qos = new int[topics.length];
		for (int i = 0; i < topics.length; i++) {
			qos[i] = 2;
		}
		return qos;
	}

	/**
	 * 订阅一组主题，指定QoS
	 *
	 * @param topics 主题
	 * @param qos 对应QoS
	 * @return 是否成功
	 */
	public boolean subscribeWithQos(String[] topics, int[] qos) {
		Logger2.debug(TAG, "subscribe: topics.size = " + (topics != null ? topics.length : 0));
		if (Logger2.debug) {
			Logger2.info(TAG, Arrays.toString(topics));
		}

		// Checked after logging, so topics are logged even when the subscription is skipped.
		if (mqttClient == null || !mqttClient.isConnected() || destroyed) {
			return false;
		}
		try {
			// Exception is caught broadly, so a runtime failure from the client returns false
			// instead of reaching the caller.
			mqttClient.subscribe(topics, qos);
			return true;
		} catch (Exception e) {// 捕获异常防止闪退
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 取消订阅一组主题
	 *
	 * @param topics 主题
	 * @return 是否成功
	 */
	public boolean unsubscribe(String[] topics) {
		Logger2.debug(TAG, "unsubscribe: topics.size = " + (topics != null ? topics.length : 0));
		if (Logger2.debug) {
			Logger2.info(TAG, Arrays.toString(topics));
		}

		// Unlike subscribe there is no isConnected check here; any MqttException the client throws
		// becomes false.
		if (mqttClient == null) {
			return false;
		}
		try {
			mqttClient.unsubscribe(topics);
			return true;
		} catch (MqttException e) {
			e.printStackTrace();
		}
		return false;
	}


    // 请求列队
    public void post(Runnable run) {
    	if(destroyed) {
    		return;
    	}
        if (handler != null && handler.getLooper() != null) {
            handler.post(run);
        }
    }

    /**
     * Runs on the handler thread and unsubscribes before subscribing, so a topic in both arrays
     * ends up subscribed. Nothing is posted if both arrays are null or empty.
     */
    public void updateTopics(final String[] toSubscribe, final String[] toUnsubscribe) {
        if (!isEmpty(toSubscribe) || !isEmpty(toUnsubscribe)) {
            post(new Runnable() {

                @Override
                public void run() {
                    if (!MqttManager.isEmpty(toUnsubscribe)) {
                        unsubscribe(toUnsubscribe);
                    }
                    if (!MqttManager.isEmpty(toSubscribe)) {
                        subscribe(toSubscribe);
                    }
                }
            });
        }
    }

    static boolean isEmpty(Object[] a) {
        return a == null || a.length == 0;
    }

	/**
	 * 销毁mqtt服务，断开链接
	 */
	public void destroy() {
		// Set first, so connect, scheduleSubscribe, post and connectionLost stop scheduling new
		// work.
		destroyed = true;
		Logger2.debug(TAG, "mqtt destroy");
		if (connectTask != null && handler != null) {
			handler.removeCallbacks(connectTask);
		}
		// Same lock as client creation in connect, so teardown waits for an attempt already inside
		// that block.
		synchronized (MqttManager.this) {
            if (null != persistence) {
                // With these nulled, any later connect returns at its null checks.
                persistence = null;
            }
            if(null != connectOptions) {
				connectOptions = null;
			}
			if (mqttClient != null) {
				// Without the callback, the disconnect below can't trigger connectionLost, which
				// would post a reconnect and notify listeners.
				mqttClient.setCallback(null);// 主动断开连接前移除回调
				if (mqttClient.isConnected()) {
					try {
						disconnect(mqttClient);
					} catch (MqttException e) {
						e.printStackTrace();
					}
				}
				try {
					// Closed whether or not it was connected; close failures are only printed.
					mqttClient.close();
				} catch (MqttException e) {
					e.printStackTrace();
				}
				mqttClient = null;
			}
		}
		if (handler != null) {
			// Quitting drops any connect or subscribe tasks still queued and ends the thread.
			handler.getLooper().quit();
		}
	}

	/**
	 * Allows up to 3000 ms for in-flight work. On failure it forces the disconnect with the same
	 * timeout value and ignores any further error.
	 */
	private void disconnect(MqttClient mqttClient) throws MqttException {
		if (mqttClient == null) {
			return;
		}
		try {
			mqttClient.disconnect(3000);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				mqttClient.disconnectForcibly(3000);
			} catch (Throwable t) {
			}

		}
	}

	/**
	 * mqtt连接断开回调方法
	 *
	 * @param t
	 *            错误
	 */
	@Override
	public void connectionLost(Throwable t) {
		// 重新连接
		Logger2.debug(TAG, "mqtt connect lost");
		// A reconnect is posted only while the network is up, using the fixed 2 s delay without
		// resetting the backoff.
		if (NetWorkUtils.isNetWorkEnable(JalnelixSDKManager.getContext())) {
			handler.removeCallbacks(connectTask);
			if (!destroyed) {
				handler.postDelayed(connectTask, 2 * 1000);
			}
		}
		// Listeners hear about the loss even when no reconnect is posted, and each call is guarded
		// so one failing listener doesn't stop the rest.
		for (MessageListener listener : listeners) {
			try {
				listener.connectionLost(t);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * mqtt消息到达回调函数
	 *
	 * @param s
	 * @param message
	 */
	@Override
	public void messageArrived(String s, MqttMessage message) {
		// 遍历处理监听
		Logger2.debug(TAG, "new mqtt message " + listeners.size());
		// Listener exceptions are swallowed so they never reach Paho's callback thread, where an
		// exception from messageArrived drops the connection.
		for (MessageListener listener : listeners) {
			try {
				listener.messageArrived(s, message);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void deliveryComplete(IMqttDeliveryToken token) {
		// 遍历处理监听
		for (MessageListener listener : listeners) {
			try {
				listener.deliverComplete(token);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Duplicates are ignored; the constructor registers its listener through here too.
	 */
	public void addListener(MessageListener listener) {
		if(!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(MessageListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Each call builds a new manager with its own handler thread; no instance is cached.
	 */
	public static final synchronized MqttManager create(Context context, MessageListener listener) {
		MqttManager mqttc = new MqttManager(context, listener);
		return mqttc;
	}

	/**
	 * mqtt消息监听器
	 *
	 * messageArrived 消息到达回调
	 * deliverComplete 发布消息成功
	 * connectionLost 连接断开
	 */
	public interface MessageListener {
		/**
		 * 有mqtt消息到来
		 *
		 * @throws Exception
		 */
		void messageArrived(String topic, MqttMessage message) throws Exception;

		void deliverComplete(IMqttDeliveryToken token);

		void connectionLost(Throwable t);
	}

	/**
	 * Exposes the protected asynchronous client so connect can ask it to run its keep-alive ping
	 * check straight after connecting.
	 */
	static class PingMqttClient extends MqttClient {

		public PingMqttClient(String serverURI, String clientId, MqttClientPersistence persistence) throws MqttException {
			super(serverURI, clientId, persistence);
		}

		public void ping() throws MqttException {
			aClient.checkPing(null, null);
		}
	}
}
