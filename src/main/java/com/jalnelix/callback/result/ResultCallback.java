/*
 * Subclasses receive a ResultInfo through either the success or the failure method.
 */
package com.jalnelix.callback.result;

import com.jalnelix.sdk.model.ResultInfo;

public abstract class ResultCallback {
    public abstract void onSuccess(ResultInfo result);

    public abstract void onFailure(ResultInfo result);
}
