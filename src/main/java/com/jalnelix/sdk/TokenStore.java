/*
 * Keeps the auth token as JSON in a private preferences file, along with the time it was saved,
 * and judges validity from that time and the token's expiry. The token is held in memory after the
 * first save or read.
 */
package com.jalnelix.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.model.TokenInfoData;
import com.google.gson.Gson;

public class TokenStore {

	private static final String TAG = "f";

	private Context context;
	private SharedPreferences preferences;
	private TokenInfoData token;
	private Gson gson = new Gson();
	private static volatile TokenStore instance;

	private TokenStore(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences("sp_jalnelix_token_name", Context.MODE_PRIVATE);
	}

	/**
	 * 获取单例
	 */
	public static TokenStore getInstance() {
		if (instance == null) {
			synchronized (TokenStore.class) {
				if (instance == null) {
					instance = new TokenStore(JalnelixSDKManager.getContext());
				}
			}
		}
		return instance;
	}

	/**
	 * Writes the JSON, then the current time in milliseconds as a string, each with its own
	 * synchronous commit.
	 */
	public synchronized void saveToken(TokenInfoData token) {
		this.token = token;
		String tkjson = gson.toJson(token, TokenInfoData.class);

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("sp_jalnelix_token", tkjson)
				.commit();

		editor.putString("sp_jalnelix_start_time", "" + System.currentTimeMillis())
				.commit();
	}

	/**
	 * Parses the stored JSON only while no token is held in memory; an absent or empty entry
	 * leaves the result null.
	 */
	public synchronized TokenInfoData getToken() {

		if (token == null) {
			String tkjson = preferences.getString("sp_jalnelix_token", "");
			if (!TextUtils.isEmpty(tkjson)) {
				token = gson.fromJson(tkjson, TokenInfoData.class);
			}
		}

		return token;
	}

	public synchronized void clearToken() {
		token = null;
		if (preferences.contains("sp_jalnelix_token")) {
			preferences.edit().remove("sp_jalnelix_token").commit();
		}
	}

	public long getTokenStartTime() {
		return Long.valueOf(preferences.getString("sp_jalnelix_start_time", "0"));
	}

	/**
	 * The token counts as valid while the current time plus 2000 ms, minus the save time, stays
	 * below the expiry, which is read as seconds. Example: an expiry of 7200 gives 7,200,000 ms; a
	 * check made 7,198,500 ms after saving computes 7,200,500 and reports invalid. A non-numeric
	 * expiry or start time ends in the catch and returns false.
	 */
	public boolean isTokenValid() {

		if (TokenStore.getInstance().getToken() == null) {
			Logger2.debug("token == null");
			return false;
		}

		try {

			long currentTime = System.currentTimeMillis() + 2000; // lead 2s
			long startTime = TokenStore.getInstance().getTokenStartTime();
			long expiresIn = Long.valueOf(TokenStore.getInstance().getToken().getExpiresIn()) * 1000;
			boolean valid = currentTime - startTime < expiresIn;
			Logger2.debug("token isValid " + valid);
			return valid;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
