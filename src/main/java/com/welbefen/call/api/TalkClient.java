/*
 * Runs one intercom call screen. It reads the peer address, ports and ssrc from the starting
 * intent, rings, shows the peer's video through a TcpClient, and on answer starts a CallEngine
 * audio session. Answer, unlock and hang-up commands go out as broadcasts carrying FramePackets
 * frames; hang-up and unlock results come back through CallStateReceiver. Daemon timers cap
 * ringing and talking at about a minute each. Preference flags isCallIn and isSetup record a
 * waiting call and an answered one. Every hang-up path ends in message 500 on callHandler, which
 * closes the view.
 */
package com.welbefen.call.api;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbefen.call.media.CallEngine;
import com.welbefen.call.service.KeepAliveService;
import com.welbefen.call.utlis.AppLog;
import com.welbefen.call.utlis.CommonUtils;
import com.welbefen.call.utlis.FramePackets;
import com.welbefen.call.utlis.PrefsHelper;
import com.welbefen.ffmpeg.FfmpegTest;
import com.welbefen.ffmpeg.VideoSurfaceView;
import com.welbefen.ffmpeg.YuvRenderer;
import com.welbefen.ffmpeg.net.TcpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class TalkClient
{
	private ICallView callView;
	private Activity activity;
	/**
	 * Read from CommonUtils.getCallIn when the client is built; cleared only in dispose.
	 */
	private boolean callIn;
	private String hostIp;
	/**
	 * port is the TCP video port; answer uses udpPort as both the local and the remote audio port.
	 */
	private int port, udpPort, ssrc;
	private CallEngine callEngine = null;
	private TcpClient tcpClient = null;
	private TimerTask talkTimeoutTask = null;
	private Timer talkTimer = null;
	/**
	 * Counted up once per second by the talk timer; the call ends when it reaches 60.
	 */
	private long talkSeconds = 0;
	
	// 呼叫等待计时器，超时自动挂机
	private TimerTask waitTimeoutTask = null;
	private Timer waitTimer = null;
	/**
	 * Counted once per second while ringing; at 61 the call hangs itself up.
	 */
	private long waitSeconds = 0;
	
	private ImageView waitImage;
	private MediaPlayer ringPlayer;
	private YuvRenderer renderer = null;
	private PrefsHelper prefs;
	private CallStateReceiver receiver;
	private TextView timeText;
	
	/**
	 * Set when the call ended without a local hang-up; dispose then skips sending hangupFrame.
	 */
	private boolean remoteHungUp;
	private String timeFormat = "00:%1$s  ";
	
	/**
	 * 客户端构造函数
	 * 
	 * @param activity activity对象
	 * @param view 呼叫界面接口
	 */
	public TalkClient(Activity activity, ICallView view)
	{
		this.activity = activity;
		this.callView = view;
		// Without extras, hostIp stays null and the ports stay 0, so startMedia2 starts no TCP
		// connection.
		Intent intent = activity.getIntent();
		if(intent.getExtras() != null)
		{
			this.hostIp = intent.getExtras().getString("HOST_IP");
			this.port = intent.getExtras().getInt("PORT");
			this.udpPort = intent.getExtras().getInt("UDP_PORT");
			this.ssrc = intent.getExtras().getInt("ssrc");
			Log.i("TalkClient", this.hostIp + ":" + this.port + " UDP_PORT:" + this.udpPort + "  SSRC:" + this.ssrc);
		}
		
		// Registered here and unregistered only in dispose, so dispose must be called exactly once
		// per client.
		this.receiver = new CallStateReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("called.unlock");
		filter.addAction("called.in");
		filter.addAction("called.cancel");
		activity.registerReceiver(receiver, filter);
		
		callEngine = new CallEngine(activity);
		
		setupVideoLayout(view.getVideoLayout());
		// Must follow setupVideoLayout, because the ringing path starts decoding into the renderer
		// and views built there.
		checkIncomingCall();
	}
	
	// 检查是有刚才是否有呼叫
	private void checkIncomingCall()
	{
		callIn = CommonUtils.getCallIn(activity);
		if(prefs == null)
		{
			prefs = new PrefsHelper(activity);
		}
		// Without a pending incoming call the screen closes straight away through onRemoteCancel.
		if(callIn)
		{
			startMedia2();
			// Any earlier wait timer is cancelled so only one counts toward the 61-second limit.
			if(waitTimeoutTask != null)
			{
				waitTimeoutTask.cancel();
				waitTimeoutTask = null;
			}
			if(waitTimer != null)
			{
				waitTimer.cancel();
				waitTimer = null;
			}
			waitTimeoutTask = new TimerTask(){
				@Override
				public void run()
				{
					// Each tick is posted to callHandler, so the counter and the hang-up run on
					// the handler's thread rather than the Timer thread.
					callHandler.post(new Runnable(){
						@Override
						public void run()
						{
							waitSeconds++;
							if(waitSeconds >= 61)
							{
								Log.e("TalkClient", "呼叫等待超时自挂");
								// Handled like a remote hang-up, so dispose sends no extra hang-up
								// frame.
								remoteHungUp = true;
								endCallEngine();
								callHandler.sendEmptyMessageDelayed(500, 500);
							}
						}
					});
				}
			};
			waitTimer = new Timer(true);
			waitTimer.schedule(waitTimeoutTask, 1000, 1000);
		}
		else
		{
			callView.onRemoteCancel();
		}
	}
	
	private void loadAsset(ImageView iv, String assetName)
	{
		try
		{
			InputStream is = iv.getContext().getAssets().open(assetName);
			try
			{
				iv.setImageDrawable(Drawable.createFromStream(is, null));
			} finally
			{
				is.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}

	}
	
	private void setupVideoLayout(RelativeLayout layout)
	{
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		layout.removeAllViews();
		
		VideoSurfaceView surfaceView = new VideoSurfaceView(activity);
		surfaceView.setEGLContextClientVersion(2);
		surfaceView.setId(1);
		layout.addView(surfaceView);

		waitImage = new ImageView(activity);
		float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, metrics);
		loadAsset(waitImage, "call_wait.png");
		RelativeLayout.LayoutParams waitImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		waitImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		waitImageParams.width = waitImageParams.height = (int)padding;
		layout.addView(waitImage, waitImageParams);

		RelativeLayout.LayoutParams timeTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		timeTextParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
		timeTextParams.addRule(RelativeLayout.ALIGN_RIGHT, 1);
		timeTextParams.addRule(RelativeLayout.ALIGN_RIGHT, 1);
		timeText = new TextView(activity);
		timeText.setTextColor(0xffffffff);
		timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		layout.addView(timeText, timeTextParams);
		
		int cameraWidth = metrics.widthPixels;
		// Keeps a 352:288 aspect against the screen width; 720 pixels wide gives 720*288/352 = 589
		// after integer division.
		int cameraHeight = cameraWidth * 288 / 352;
		RelativeLayout.LayoutParams cameraParams = new RelativeLayout.LayoutParams(cameraWidth, cameraHeight);
		cameraParams.addRule(RelativeLayout.CENTER_VERTICAL);
		if (renderer == null)
		{
			renderer = new YuvRenderer(null, surfaceView, cameraWidth, cameraHeight);
			surfaceView.setRenderer(renderer);
			surfaceView.setLayoutParams(cameraParams);
		}
	}
	
	//======================================业务逻辑===================================

	// 启动通话计时
	private void startTalkTimer()
	{
		// The ringing timeout is stopped first so it cannot hang up an answered call.
		if(waitTimeoutTask != null)
		{
			waitTimeoutTask.cancel();
			waitTimeoutTask = null;
		}
		if(waitTimer != null)
		{
			waitTimer.cancel();
			waitTimer = null;
		}
		Intent intent = new Intent();
		intent.setAction("com.welbefen.call.SENDCMD");
		// The answer frame goes out before local state changes, and the 500 ms sleep blocks the
		// calling thread before continuing.
		intent.putExtra("cmd", FramePackets.answerFrame);
		activity.sendBroadcast(intent);
		
		try
		{
			Thread.sleep(500L);
		} catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		
		resetCallState();
		// isSetup marks the call as answered; answer and unlock check it.
		prefs.putBoolean("isSetup", true);
		if(talkTimeoutTask != null)
		{
			talkTimeoutTask.cancel();
			talkTimeoutTask = null;
		}
		if(talkTimer != null)
		{
			talkTimer.cancel();
			talkTimer = null;
		}
				
		// Shows 59 at once; the timer then counts down from 58.
		timeText.setText(String.format(timeFormat, 59));
		
		// 开始计时
		talkTimeoutTask = new TimerTask(){
			@Override
			public void run()
			{
				callHandler.post(new Runnable(){
					@Override
					public void run()
					{
						talkSeconds ++;
						if(talkSeconds >= 60)
						{
							Log.e("TalkClient", "通话超时自挂");
							remoteHungUp = true;
							endCallEngine();
							callHandler.sendEmptyMessageDelayed(500, 500);
						}
						else
						{
							// For talkSeconds 1 to 59, 160 - 1 - talkSeconds is three digits, and
							// dropping the leading 1 leaves the remaining seconds: 1 gives 158,
							// shown as 58; 59 gives 100, shown as 00.
							timeText.setText(String.format(timeFormat, String.valueOf(160 - 1 - talkSeconds).substring(1)));
						}						
					}
				});
			}
		};
		talkTimer = new Timer(true);
		talkTimer.schedule(talkTimeoutTask, 1000, 1000);
	}
	
	// 开始视频流接收和解码的操作
	private void startMedia2()
	{
		Log.e("TalkClient", "startMedia()");
		if(this.prefs == null)
		{
			this.prefs = new PrefsHelper(activity);
		}
		// The ring starts before the host check, so it plays even when no address was supplied.
		playRingtone();

		FfmpegTest.h264DecodeInit();
		FfmpegTest.setHandler(videoHandler);
		FfmpegTest.setDecoding(true);

		if (tcpClient != null)
		{
			tcpClient.shutdown();
			tcpClient = null;
		}

		Log.e("TCPClient", "IP=" + hostIp + "端口=" + port);
		
		// With no host, decoding stays enabled but no TcpClient runs, so no frames arrive.
		if(TextUtils.isEmpty(hostIp))
		{
			return;
		}

		tcpClient = new TcpClient(hostIp, port, activity);
		tcpClient.setDaemon(true);
		tcpClient.start();
		
		// 自动测试模式
		if(CommonUtils.getAutoTestMode(activity))
		{
			answer();
			CommonUtils.setAutoTestHistory(activity);
		}
	}
	
	private Handler videoHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Same frame handling as the monitor view, but what 0 draws before hiding the waiting
			// image; a zero arg1 skips drawing.
			switch (msg.what)
			{
				case 0:
					if (msg.arg1 != 0)
					{
						renderer.drawFrame(msg.arg1, msg.arg2);
					}
					if(waitImage.getVisibility() == View.VISIBLE)
						waitImage.setVisibility(View.GONE);
					break;
				case 1:
					if (msg.arg1 != 0)
					{
						renderer.drawYuvFrame(FfmpegTest.frameY, FfmpegTest.frameU, FfmpegTest.frameV, msg.arg1, msg.arg2);
					}
					break;
			}
		}
	};
	
	private Handler callHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Messages 200 and 300 stop ringing, media and audio, then schedule 500; only 300 sets
			// remoteHungUp. Message 500 disables and stops KeepAliveService only when it is
			// running, then closes the view. Every hang-up therefore reaches onRemoteCancel half a
			// second later.
			switch(msg.what)
			{
				case 200:
					resetCallState();
					stopMedia();
					endCallEngine();
					callHandler.sendEmptyMessageDelayed(500, 500);
					System.out.println("超时自动挂机信号");
					break;	
				case 300: //远程已经挂断
					remoteHungUp = true;
					resetCallState();
					stopMedia();
					endCallEngine();
					callHandler.sendEmptyMessageDelayed(500, 500);
					System.out.println("主机挂断信号");
					break;
				case 500:
					System.out.println(KeepAliveService.isServiceRunning(activity, KeepAliveService.NAME));
					if(true == KeepAliveService.isServiceRunning(activity, KeepAliveService.NAME))
					{
						CommonUtils.setDisableService(activity, true);
						KeepAliveService.actionStopRequestServer(activity);
					}
					System.out.println(KeepAliveService.isServiceRunning(activity, KeepAliveService.NAME));
					callView.onRemoteCancel();
					break;
			}
		}
	};
	
	private void resetCallState()
	{		
		// When prefs is missing, both flags are cleared; otherwise only isCallIn is cleared,
		// leaving isSetup as startTalkTimer set it.
		if(prefs == null && activity != null)
		{	
			prefs = new PrefsHelper(activity);
			prefs.putBoolean("isCallIn", false);
			prefs.putBoolean("isSetup", false);
		}
		else if(prefs != null)
		{
			prefs.putBoolean("isCallIn", false);
		}
		if(callHandler != null)
		{
			// Drops a pending timeout hang-up (200) so it cannot fire after the call is answered
			// or ended.
			callHandler.removeMessages(200);
		}
		stopRingtone();
	}

	/**
	 * 播放铃声
	 */
	private synchronized void playRingtone() {
		// Any previous player is released so repeated calls never leave two ringtones playing.
		if (ringPlayer != null) {
			ringPlayer.release();
			ringPlayer = null;
		}
		try {
			AssetFileDescriptor assetFileDesc = activity.getAssets().openFd("call_in.ogg");
			ringPlayer = new MediaPlayer();
			try {
				ringPlayer.setDataSource(assetFileDesc.getFileDescriptor(),
						assetFileDesc.getStartOffset(), assetFileDesc.getLength());
			} finally {
				// After setDataSource the caller may close the descriptor, so the asset descriptor
				// is closed at once.
				assetFileDesc.close();
			}
			ringPlayer.prepare();
			ringPlayer.start();
			// Restarting on completion loops the ringtone until stopRingtone releases the player.
			ringPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mp)
				{
					ringPlayer.start();
				}
			});
		} catch (IOException e) {
			// On failure no ringtone plays and the call carries on silently.
			e.printStackTrace();
		}
	}
	
	/**
	 * 停止铃声
	 */
	private synchronized void stopRingtone() {
		if (ringPlayer != null) {
			ringPlayer.stop();
			ringPlayer.release();
			ringPlayer = null;
		}
	}
	
	private void stopMedia()
	{
		// Removes queued planar-frame messages and stops decoding before closing the TCP stream.
		if (videoHandler != null)
		{
			videoHandler.removeMessages(1);
		}
		if (FfmpegTest.decodeHandler != null)
		{
			FfmpegTest.decodeHandler.removeMessages(1);
		}
		FfmpegTest.setDecoding(false);

		if (tcpClient != null)
		{
			tcpClient.shutdown();
			tcpClient = null;
		}
	}

	private class CallStateReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if("called.cancel".equals(intent.getAction()))
			{
				// Clears isCallIn through a fresh PrefsHelper, then leaves the rest of the remote
				// hang-up to message 300.
				Log.i("called.cancel", "收到挂机广播");
				PrefsHelper prefs = new PrefsHelper(context);
				prefs.putBoolean("isCallIn", false);	
				if(activity != null)
				{
					callHandler.sendEmptyMessage(300);
				}
			}
			else if("called.unlock".equals(intent.getAction()))
			{
				int type = intent.getIntExtra("status", 0);	
				// Only status 1 counts as success; any other value, including a missing extra read
				// as 0, reports failure.
				if(type == 1)  //开锁成功
				{
					callView.onUnlockCallback(true);
				}
				else
				{
					callView.onUnlockCallback(false);
				}
			}
		}
	}
	//=====================================外部接口==============================
	
	// 接听
	public void answer()
	{
		// The isSetup check makes a second answer only log.
		if(prefs.getBoolean("isSetup"))
		{
			AppLog.error("TalkClient", "had answer");
			return;
		}
		AppLog.error("TalkClient", "answer...");
		// startTalkTimer sends the answer frame and sets isSetup before the audio engine is
		// configured.
		startTalkTimer();
		callEngine.setSpeakerOn(false);
		callEngine.init();
		callEngine.setRemoteIp(this.hostIp);
		callEngine.setAudioEnabled(true);
		callEngine.setConfig(callEngine.getDefaultConfig());
		callEngine.setLocalPort(udpPort);
		callEngine.setRemotePort(udpPort);
		callEngine.setLoopback(false);
		callEngine.setSsrc(ssrc);
		callEngine.setSendEnabled(true);
		callEngine.setRecordEnabled(true);
		callEngine.setPlayEnabled(true);
		callEngine.start();
		// The speaker is forced off before init and switched on only after the engine has started.
		callEngine.setSpeakerOn(true);
	}
	
	// 挂断电话
	public void cancel()
	{
		// Local hang-up: both flags are cleared, hangupFrame is sent, ringing, video, talk timer
		// and audio are stopped, and the view closes through message 500 after 500 ms.
		callHandler.removeMessages(200);
		prefs.putBoolean("isCallIn", false);	
		prefs.putBoolean("isSetup", false);
		
		Intent intent = new Intent();
		intent.setAction("com.welbefen.call.SENDCMD");
		intent.putExtra("cmd", FramePackets.hangupFrame);
		activity.sendBroadcast(intent);
		stopRingtone();
		stopMedia();		
		if(talkTimer != null)
		{
			talkTimer.cancel();
			talkTimer = null;
		}
		if(talkTimeoutTask != null)
		{
			talkTimeoutTask.cancel();
			talkTimeoutTask = null;
		}
		endCallEngine();
		callHandler.sendEmptyMessageDelayed(500, 500);
	}
	
	private void endCallEngine()
	{
		// Stops and then closes the engine; release happens only in dispose.
		callEngine.stop();
		callEngine.close();
	}
	
	// 是否是免提状态
	public boolean isSpeaker()
	{
		return callEngine.isSpeakerOn();
	}
	
	public void setSpeaker(boolean on)
	{
		callEngine.setSpeakerOn(on);
	}
	
	public void unlock()
	{
		// An unanswered call is answered first and given 500 ms before the unlock frame is sent;
		// the result returns as a called.unlock broadcast.
		if(!prefs.getBoolean("isSetup"))
		{
			callView.onAnswer();
			answer();
			try
			{
				Thread.sleep(500);
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		Intent intent = new Intent();
		intent.setAction("com.welbefen.call.SENDCMD");
		intent.putExtra("cmd", FramePackets.unlockFrame);
		activity.sendBroadcast(intent);
	}
	
	public void dispose()
	{	
		// Final teardown, whichever way the call ended: it unregisters the receiver, releases the
		// engine, clears both flags and stops every timer, the media and the ringtone.
		callHandler.removeMessages(200);
		callHandler.removeMessages(300); 
		callIn = false;
		activity.unregisterReceiver(receiver);
		CommonUtils.setCallIn(activity, false);
		
		callEngine.release();
		
		// 已挂断则本地不再发送指令
		if(remoteHungUp)
		{
			Log.e("TalkClient", "dispose() do not sendUnLock!...");
		}
		else
		{
			Log.e("TalkClient", "dispose() sendUnLock!...");
			Intent intent = new Intent();
			intent.setAction("com.welbefen.call.SENDCMD");
			intent.putExtra("cmd", FramePackets.hangupFrame);
			activity.sendBroadcast(intent);
		}
	
		if(prefs == null)
		{
			prefs = new PrefsHelper(activity);
		}
		prefs.putBoolean("isSetup", false);
		prefs.putBoolean("isCallIn", false);
		setSpeaker(false);
		if(waitTimeoutTask != null)
		{
			waitTimeoutTask.cancel();
			waitTimeoutTask = null;
		}
		if(waitTimer != null)
		{
			waitTimer.cancel();
			waitTimer = null;
		}
		stopMedia();
		stopRingtone();
		if(talkTimer != null)
		{
			talkTimer.cancel();
			talkTimer = null;
		}
		if(talkTimeoutTask != null)
		{
			talkTimeoutTask.cancel();
			talkTimeoutTask = null;
		}
	}
}
