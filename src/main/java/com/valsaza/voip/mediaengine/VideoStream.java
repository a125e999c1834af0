/*
 * Declares the media engine's video stream controls: capture, renderer attachment, observer
 * registration, capture size, bitrate, camera, rotation, media direction, call statistics and
 * snapshots.
 */
package com.valsaza.voip.mediaengine;

public interface VideoStream
{
	int StartCapture(int width,int height,int frameRate,int format,int direction,int captureDeviceId);
	int StopCapture();
	/**
	 * nativeView is a raw handle passed as a long rather than a Java view object.
	 */
	int ConnectCaptureRenderer(long nativeView);
	int ConnectRemoteRenderer(long nativeView);
	int RegisterVideoStreamObserver(VideoStreamObserver observer);
	int DeRegisterVideoStreamObserver();
	int ChangeCaptureVideoSize(short width, short height);
	int ChangeSendBitRate( int bitsPerSecond);
	int ChangeCamera(int deviceId, int width, Object handle);
	int GetCaptureRotation();
	int ChangeCaptureRotation(int degree);
	CallStatistics GetCallStatistics();
	int SetMediaDirection(MediaDirection direction);
	MediaDirection GetMediaDirection();
	int GetLocalStreamSnapshot(String filePath);
	int GetRemoteStreamSnapshot(String filePath);
	boolean StreamIsAvailable();
}
