/*
 * Answers user queries from local stores: open id and user id from SipInfoStore, token and sign
 * key from TokenStore. The token getters return null when no token is stored.
 */
package com.jalnelix.sdk;

import com.jalnelix.sdk.core.IJalnelixUserAPI;
import com.jalnelix.sdk.model.SipInfoData;
import com.jalnelix.sdk.model.TokenInfoData;

public class UserApiImpl implements IJalnelixUserAPI {
    @Override
    public String getOpenId() {
        // The open id here comes from the SIP settings, not from UserInfoStore's separate open id.
        SipInfoData data = SipInfoStore.getInstance().getSipInfo();
        if (data != null) {
            return data.getOpen_id();
        }
        return null;
    }

    @Override
    public String getToken() {
        TokenInfoData data = TokenStore.getInstance().getToken();
        if (data != null) {
            return data.getToken();
        }
        return null;
    }

    @Override
    public String getSignKey() {
        TokenInfoData data = TokenStore.getInstance().getToken();
        if (data != null) {
            return data.getSignKey();
        }
        return null;
    }

    @Override
    public String getUserId() {
        SipInfoData data = SipInfoStore.getInstance().getSipInfo();
        if (data != null) {
            return data.getUser_id();
        }
        return null;
    }
}
