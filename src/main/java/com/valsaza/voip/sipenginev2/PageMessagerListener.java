/*
 * Receives send results as codes, and incoming messages with their sender.
 */
package com.valsaza.voip.sipenginev2;

public interface PageMessagerListener
{
	void onSuccess(int code);
	void onFailure(int code, String reason);
	void onMessage(String from, String message);
}
