/*
 * Persists the user's nation code, phone, open id and topic list in a private preferences file.
 * Setters commit synchronously, update an in-memory copy and return the store for chaining.
 * Getters return that copy and reread storage while it is null or empty, giving "" when nothing is
 * stored.
 */
package com.jalnelix.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalnelix.sdk.core.JalnelixSDKManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserInfoStore {

	private static volatile UserInfoStore instance;
	private SharedPreferences preferences;
	private Context context;

	private String nationCode;
	private String phone;
	private String openId;

	private UserInfoStore(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences("sp_userinfo_setting_name", Context.MODE_PRIVATE);
	}

	public static UserInfoStore getInstance() {
		if (instance == null) {
			synchronized (UserInfoStore.class) {
				if (instance == null) {
					instance = new UserInfoStore(JalnelixSDKManager.getContext());
				}
			}
		}
		return instance;
	}

	public UserInfoStore setNationCode(String code) {
		preferences.edit().putString("sp_nation_code_key", code).commit();
		this.nationCode = code;
		return this;
	}

	public UserInfoStore setPhone(String phoneNumber) {
		preferences.edit().putString("sp_phone_key", phoneNumber).commit();
		this.phone = phoneNumber;
		return this;
	}

	public UserInfoStore setOpenId(String openId) {
		preferences.edit().putString("sp_open_id_key", openId).commit();
		this.openId = openId;
		return this;
	}

	public String getNationCode() {
		if (TextUtils.isEmpty(nationCode)) {
			nationCode = preferences.getString("sp_nation_code_key", "");
		}
		return nationCode;
	}

	public String getPhone() {
		if (TextUtils.isEmpty(phone)) {
			phone = preferences.getString("sp_phone_key", "");
		}
		return phone;
	}

	public String getOpenId() {
		if (TextUtils.isEmpty(openId)) {
			openId = preferences.getString("sp_open_id_key", "");
		}
		return openId;
	}

	/**
	 * Stored as a string set, so order and duplicates are lost; for example, [b, a, a] reads back
	 * as two entries in any order. A null list throws from the HashSet constructor.
	 */
	public UserInfoStore setTopics(List<String> topics) {
		Set<String> set = new HashSet<>(topics);
		preferences.edit().putStringSet("sp_topic_key", set).commit();
		return this;
	}

	/**
	 * Returns a new modifiable list, empty when no set is stored; TopicManager changes this list
	 * in place.
	 */
	public List<String> getTopics() {
		Set<String> set = new HashSet<>();
		Set<String> topics = preferences.getStringSet("sp_topic_key", set);
		return new ArrayList<>(topics);
	}

	/**
	 * Clears the in-memory values first, then removes the stored keys in one synchronous commit,
	 * so the next getter calls return "".
	 */
	public void clear() {
		openId = null;
		phone = null;
		nationCode = null;

		SharedPreferences.Editor editor = preferences.edit();
		if (preferences.contains("sp_topic_key")) {
			editor.remove("sp_topic_key");
		}
		if (preferences.contains("sp_nation_code_key")) {
			editor.remove("sp_nation_code_key");
		}
		if (preferences.contains("sp_phone_key")) {
			editor.remove("sp_phone_key");
		}
		if (preferences.contains("sp_open_id_key")) {
			editor.remove("sp_open_id_key");
		}

		editor.commit();
	}
}
