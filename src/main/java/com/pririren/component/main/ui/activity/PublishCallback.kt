/*
 * Receives the result of every publishDps call and does nothing on either success or failure.
 */
package com.pririren.component.main.ui.activity

import com.tuya.smart.sdk.api.IResultCallback

class PublishCallback : IResultCallback {

    override fun onError(code: String?, error: String?) {
    }

    override fun onSuccess() {
    }
}
