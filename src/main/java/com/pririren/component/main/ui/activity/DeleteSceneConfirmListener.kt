/*
 * Runs when the delete dialog is confirmed. It asks the Tuya SDK to delete the scene by id,
 * passing a callback that closes the screen, and dismisses the dialog at once.
 */
package com.pririren.component.main.ui.activity

import android.content.DialogInterface

import com.tuya.smart.home.sdk.TuyaHomeSdk

class DeleteSceneConfirmListener(val clickListener: DeleteSceneClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        TuyaHomeSdk.newSceneInstance(AutomationConfigActivity2.getSceneBean(clickListener.activity).id).deleteScene(DeleteSceneCallback(this))
        dialog?.dismiss()
    }
}
