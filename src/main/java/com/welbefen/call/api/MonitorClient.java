/*
 * Shows a device's live video in a layout the caller supplies, with a 15-second on-screen
 * countdown that ends the session. The constructor builds a GL surface, a waiting image and a time
 * label. startMedia starts the decoder and a MediaStreamThread that feeds it. Decoded frames
 * arrive as messages on yuvRcvHandlerSet, which draws them through the shared renderer. The
 * countdown task made in startMedia is scheduled only when the stream reports video through
 * onGetVideo, so startMedia must run first. StopVideo tears down decoding, the stream and the
 * countdown, and is also reached on stream close or countdown expiry.
 */
package com.welbefen.call.api;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welbefen.call.media.MediaStreamThread;
import com.welbefen.ffmpeg.FfmpegTest;
import com.welbefen.ffmpeg.VideoSurfaceView;
import com.welbefen.ffmpeg.YuvRenderer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class MonitorClient implements MediaStreamThread.MediaStreamListener
{
	/**
	 * Seconds since the countdown started; startMedia resets it to 0 and the countdown task
	 * compares it against 16.
	 */
	private int tickCount;
	private IMonitorView view;
	private Activity activity;
	
	private TextView timeText;
	private Timer countdownTimer;
	private TimerTask countdownTask;
	/**
	 * The argument fills the two digits after the fixed prefix, e.g. "14" gives "00:14  ".
	 */
	private String timeFormat = "00:%1$s  ";
	
	private ImageView waitImage;
	private MediaStreamThread streamThread;
	/**
	 * Created once in setupVideoLayout and used by both message cases of yuvRcvHandlerSet.
	 */
	private YuvRenderer renderer = null;
	
	/**
	 * 客户端构造函数
	 * 
	 * @param activity activity对象
	 * @param view 监视界面接口
	 */
	public MonitorClient(Activity activity, IMonitorView view)
	{
		this.activity = activity;
		this.view = view;
		setupVideoLayout(view.getVideoLayout());
	}
	
	public void startMedia(String host, final String deviceCode)
	{
		// A null or empty device code stops here with a toast, before any decoder or thread is
		// started.
		if(deviceCode == null || "".equals(deviceCode))
		{
			Toast.makeText(activity, "未指定监视设备", Toast.LENGTH_LONG).show();
			return;
		}		
		// The servlet path is appended only when missing, so a host that already ends with it is
		// used unchanged.
		if(!host.endsWith("/proxyserver/ProxyServlet"))
		{
			host += "/proxyserver/ProxyServlet";
		}
		Log.e("MonitorClient", "startMedia()");
		// The decoder is initialised and pointed at yuvRcvHandlerSet before the stream starts, so
		// decoded frames have a receiver from the first one on.
		FfmpegTest.h264DecodeInit();
		FfmpegTest.setHandler(yuvRcvHandlerSet);
		FfmpegTest.setDecoding(true);

		// Any previous stream thread is shut down first, so repeated calls keep at most one stream
		// running.
		if (streamThread != null)
		{
			streamThread.shutdown();
			streamThread = null;
		}
		streamThread = new MediaStreamThread(host, deviceCode);
		streamThread.setDaemon(true);
		streamThread.setListener(this);
		streamThread.start();
		// The task is only built here; onGetVideo schedules it once video arrives.
		tickCount = 0;
		countdownTask = new TimerTask(){
			@Override
			public void run() {
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						tickCount++;
						// The sixteenth tick ends the session; ticks 1 to 15 update the label.
						if(tickCount >= 16)
						{
							StopVideo();
							view.onRemoteCancel();
						}
						else
						{
							// For ticks 1 to 15, 115 minus the tick is a three-digit number whose
							// leading 1 is dropped: tick 1 gives 114, shown as 14; tick 15 gives
							// 100, shown as 00.
							timeText.setText(String.format(timeFormat, String.valueOf(115-tickCount).substring(1)));
						}						
					}
				});
			}
		};		
	}

	public void StopVideo()
	{
		// Only pending what-1 messages (planar frames) are removed; what-0 messages already queued
		// still run.
		if (yuvRcvHandlerSet != null)
		{
			yuvRcvHandlerSet.removeMessages(1);
		}
		if (FfmpegTest.decodeHandler != null)
		{
			FfmpegTest.decodeHandler.removeMessages(1);
		}
		FfmpegTest.setDecoding(false);
		if (streamThread != null)
		{
			streamThread.shutdown();
			streamThread = null;
		}
		Log.d("MonitorClient", "stopStopVideo");
		if(countdownTask != null)
		{
			countdownTask.cancel();
		}
		if(countdownTimer != null)
		{
			countdownTimer.cancel();
		}
	}
	
	/**
	 * An IOException is printed and leaves the image without a drawable.
	 */
	void loadAsset(ImageView iv, String assetName)
	{
		try
		{
			InputStream is = iv.getContext().getAssets().open(assetName);
			iv.setImageDrawable(Drawable.createFromStream(is, null));
			is.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}

	}
	
	void setupVideoLayout(RelativeLayout layout)
	{
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		layout.removeAllViews();
		
		VideoSurfaceView surfaceView = new VideoSurfaceView(activity);
		surfaceView.setEGLContextClientVersion(2);
		// Id 1 is the anchor that the time label's ALIGN_BOTTOM and ALIGN_RIGHT rules refer to.
		surfaceView.setId(Integer.valueOf(1));
		layout.addView(surfaceView);

		waitImage = new ImageView(activity);
		// 100 dp converted to pixels for this display, used as both width and height of the
		// waiting image.
		float waitImageSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, metrics);
		loadAsset(waitImage, "call_wait.png");
		RelativeLayout.LayoutParams waitImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		waitImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		waitImageParams.width = waitImageParams.height = (int)waitImageSize;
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
		// Height keeps a 352:288 aspect against the full screen width; a 1080-pixel width gives
		// 1080*288/352 = 883 after integer division.
		int cameraHeight = cameraWidth * 288 / 352;
		RelativeLayout.LayoutParams cameraParams = new RelativeLayout.LayoutParams(cameraWidth, cameraHeight);
		cameraParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// The renderer is created at most once per client, and only then is it attached and the
		// surface sized.
		if (renderer == null)
		{
			renderer = new YuvRenderer(null, surfaceView, cameraWidth, cameraHeight);
			surfaceView.setRenderer(renderer);
			surfaceView.setLayoutParams(cameraParams);
		}
	}
	
	//======================================视频与信号处理===================================

	public Handler yuvRcvHandlerSet = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// The no-argument Handler constructor ties this handler to the thread that built the
			// client, and both cases touch views. What 0 hides the waiting image and draws through
			// drawFrame. What 1 draws the Y, U and V planes held in FfmpegTest's static fields. A
			// zero arg1 skips drawing in both cases.
			switch (msg.what)
			{
				case 0:
					if(waitImage.getVisibility() == View.VISIBLE)
						waitImage.setVisibility(View.GONE);
					if (msg.arg1 != 0)
					{
						renderer.drawFrame(msg.arg1, msg.arg2);
					}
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

	@Override
	public void onGetVideo() {
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Starts the label at 15 and runs the countdown task from startMedia every second
				// after a one-second delay; the daemon Timer does not keep the process alive.
				timeText.setText(String.format(timeFormat, 15));
				countdownTimer = new Timer(true);
				countdownTimer.schedule(countdownTask, 1000, 1000);
			}
		});
	}

	@Override
	public void onClose(int error) {
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// The reported error code is not read; any close ends the session on the UI
				// thread.
				StopVideo();
				view.onRemoteCancel();
			}
		});
	}
}
