/*
 * Response wrapper for the housekeeper and activity endpoints. Success comes from serviceSuccess,
 * which defaults to false when the JSON lacks it, and the message is taken from the errors field.
 */
package com.bradedex.community.http.network;

import android.text.TextUtils;

import com.selsaza.core.interfaces.IHttpResult;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpResult3<T> implements IHttpResult<T> {
    public boolean serviceSuccess;
    public Object errors;
    public T data;
    public String code;

    @Override
    public boolean isSuccess() {
        return serviceSuccess;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMessage() {
        // Reads "msg" from the first element of errors. A null field, a value of another type, an
        // empty array or a missing key all end in "出现未知错误", because any exception is caught and
        // the message stays empty.
        String msg = "";
        if (errors != null) {
            try {
                JSONArray jsonArray = (JSONArray) errors;
                JSONObject json = jsonArray.getJSONObject(0);
                msg = json.getString("msg");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "出现未知错误";
        }
        return msg;
    }

    @Override
    public String getCode() {
        return code;
    }
}
