/*
 * Sends a message through a SIP profile and sets or clears the message listener.
 */
package com.valsaza.voip.sipenginev2;

public interface PageMessager
{
	int SendMessage(SipProfile profile, String to, String content);
	void RegisterPageMessagerListener(PageMessagerListener listener);
	void DeRegisterPageMessagerListener();
}
