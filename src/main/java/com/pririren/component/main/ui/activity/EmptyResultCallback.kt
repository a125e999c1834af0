package com.pririren.component.main.ui.activity

import com.tuya.smart.sdk.api.IResultCallback

/**
 * Ignores both success and failure of a publish, so sendDps never reports errors.
 */
class EmptyResultCallback : IResultCallback {
    override fun onSuccess() {
    }

    override fun onError(code: String?, error: String?) {
    }
}
