/*
 * Forwards message sending and listener registration to native code through the handle given at
 * construction.
 */
package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.sipenginev2.PageMessager;
import com.valsaza.voip.sipenginev2.PageMessagerListener;
import com.valsaza.voip.sipenginev2.SipProfile;

public class PageMessagerImpl implements PageMessager
{
	private long nativePtr = 0;
	public PageMessagerImpl(long ptr)
	{
		this.nativePtr = ptr;
	}
	public int SendMessage(SipProfile profile, String to, String content)
	{
		// The cast requires a SipProfileImpl, so any other implementation throws
		// ClassCastException; native code receives the profile's native handle, not the profile
		// object.
		SipProfileImpl impl = (SipProfileImpl) profile;
		return SendMessage(nativePtr, impl.GetNativePtr(), to, content);
	}
	public void RegisterPageMessagerListener(PageMessagerListener listener)
	{
		RegisterPageMessagerListener(nativePtr, listener);
	}

	public void DeRegisterPageMessagerListener()
	{
		DeRegisterPageMessagerListener(nativePtr);
	}
	private native int SendMessage(long nativePtr, long profilePtr, String to, String content);
	/**
	 * The listener is passed to native code as a plain Object.
	 */
	private native void RegisterPageMessagerListener(long nativePtr, Object listener);
	private native void DeRegisterPageMessagerListener(long nativePtr);
}
