/*
 * Implements VideoStream by forwarding each call to a native method, passing the handle given at
 * construction as the first argument. Results come back as the native side produces them, with two
 * exceptions: GetCallStatistics builds a CallStatistics from two native reads, and media direction
 * is converted between MediaDirection and an int in both directions. The object holds no other
 * state, so every call depends on that handle.
 */
package com.valsaza.voip.mediaengine.impl;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.MediaDirection;
import com.valsaza.voip.mediaengine.VideoStream;
import com.valsaza.voip.mediaengine.VideoStreamObserver;

public class VideoStreamImpl implements VideoStream
{
	/**
	 * Assigned only in the constructor and passed unchanged to every native call.
	 */
	private long nativePtr = 0;
	public VideoStreamImpl(long ptr)
	{
		this.nativePtr = ptr;
	}
	public int StartCapture(int width,int height,int frameRate,int format,int direction,int captureDeviceId)
	{
		return StartCapture(nativePtr,width,height,frameRate,format,direction,captureDeviceId);
	}

	public int StopCapture()
	{
		return StopCapture(nativePtr);
	}

	public int ConnectCaptureRenderer(long nativeView)
	{
		return ConnectCaptureRenderer(nativePtr,nativeView);
	}

	public int ConnectRemoteRenderer(long nativeView)
	{
		return ConnectRemoteRenderer(nativePtr,nativeView);
	}

	public int RegisterVideoStreamObserver(VideoStreamObserver observer)
	{
		return RegisterVideoStreamObserver(nativePtr,observer);
	}

	public int DeRegisterVideoStreamObserver()
	{
		return DeRegisterVideoStreamObserver(nativePtr);
	}

	public int ChangeCaptureVideoSize(short width, short height)
	{
		return ChangeCaptureVideoSize(nativePtr,width,height);
	}

	public int ChangeSendBitRate( int bitsPerSecond)
	{
		return ChangeSendBitRate(nativePtr,bitsPerSecond);
	}

	public int ChangeCamera(int deviceId, int width, Object handle)
	{
		return ChangeCamera(nativePtr, deviceId, width, handle);
	}

	public int GetCaptureRotation()
	{
		return GetCaptureRotation(nativePtr);
	}

	public int ChangeCaptureRotation(int degree)
	{
		return ChangeCaptureRotation(nativePtr, degree);
	}

	/**
	 * Two separate native calls fill fractionLost and rttMs, so the pair is read at slightly
	 * different moments.
	 */
	public CallStatistics GetCallStatistics()
	{
		CallStatistics callStatistics = new CallStatistics();

		callStatistics.fractionLost = GetCallStatisticsFractionLost(nativePtr);
		callStatistics.rttMs = GetCallStatisticsRttMs(nativePtr);

		return callStatistics;
	}
	
	public int SetMediaDirection(MediaDirection direction)
	{
		// A null direction throws NullPointerException before native code is reached.
		return SetMediaDirection(nativePtr, direction.IntgerValue());
	}

	public MediaDirection GetMediaDirection()
	{
		// The native int is mapped back through MediaDirection.fromInt, which decides how any
		// returned value is interpreted.
		return MediaDirection.fromInt(GetMediaDirection(nativePtr));
	}

	public int GetLocalStreamSnapshot(String filePath)
	{
		return GetLocalStreamSnapshot(nativePtr, filePath);
	}

	public int GetRemoteStreamSnapshot(String filePath)
	{
		return GetRemoteStreamSnapshot(nativePtr, filePath);
	}

	public boolean StreamIsAvailable()
	{
		// The native counterpart is named VideoStreamIsAvailable, not StreamIsAvailable.
		return VideoStreamIsAvailable(nativePtr);
	}

	/**
	 * Each native method takes the handle first; its name and parameter list must keep matching
	 * what the native library provides, or the call fails with UnsatisfiedLinkError.
	 */
	private native int StartCapture(long nativePtr,int width,int height,int frameRate,int format,int direction,int captureDeviceId);
	private native int StopCapture(long nativePtr);
	private native int ConnectCaptureRenderer(long nativePtr,long nativeView);
	private native int ConnectRemoteRenderer(long nativePtr,long nativeView);
	private native int RegisterVideoStreamObserver(long nativePtr,VideoStreamObserver observer);
	private native int DeRegisterVideoStreamObserver(long nativePtr);
	private native int ChangeCaptureVideoSize(long nativePtr,short width, short height);
	private native int ChangeSendBitRate(long nativePtr,int bitsPerSecond);
	private native int ChangeCamera(long nativePtr,int deviceId, int width, Object handle);
	private native int GetCaptureRotation(long nativePtr);
	private native int ChangeCaptureRotation(long nativePtr, int degree);
	private native int GetCallStatisticsFractionLost(long nativePtr);
	private native int GetCallStatisticsRttMs(long nativePtr);
	private native int SetMediaDirection(long nativePtr,int direction);
	private native int GetMediaDirection(long nativePtr);
	private native int GetLocalStreamSnapshot(long nativePtr, String filePath);
	private native int GetRemoteStreamSnapshot(long nativePtr, String filePath);
	private native boolean VideoStreamIsAvailable(long nativePtr);
}
