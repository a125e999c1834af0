/*
 * Result of publishing dp commands. Both outcomes are ignored, and the panel changes only through
 * onDpUpdate.
 */
package com.pririren.component.main.ui.activity

import com.tuya.smart.sdk.api.IResultCallback

class DpPublishCallback : IResultCallback {
    override fun onError(code: String?, error: String?) {
    }

    override fun onSuccess() {
    }
}
