/*
 * A list of choices with a cancel button. The index of the chosen item goes to the listener, or
 * -1 when the dialog is closed without a choice.
 */
package com.pririren.component.main.utils.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity

class ListDialog(
    title: String?,
    okButtonText: String?,
    list: Array<out String?>,
    mContext: Context,
    dialogStyle: DialogStyle,
    private val onChoice: (Int) -> Unit,
) {
    enum class DialogStyle {
        DEFAULT,
        /** The list as an action sheet at the bottom of the screen. */
        ACTION_SHEET,
    }

    private var chosen = false
    private val dialog: AlertDialog

    /** The screens override one of ItemSelectListener's three names; each is called. */
    constructor(
        title: String?,
        okButtonText: String?,
        list: Array<out String?>,
        mContext: Context,
        dialogStyle: DialogStyle,
        itemSelectListener: ItemSelectListener,
    ) : this(title, okButtonText, list, mContext, dialogStyle, { index: Int ->
        itemSelectListener.onSelect(index)
        itemSelectListener.onItemSelected(index)
        itemSelectListener.onOptionPicked(index)
    })

    init {
        val builder = AlertDialog.Builder(mContext)
        if (title != null) builder.setTitle(title)
        builder.setItems(list.map { it ?: "" }.toTypedArray()) { _, which ->
            chosen = true
            onChoice(which)
        }
        builder.setNegativeButton(okButtonText, null)
        dialog = builder.create()
        dialog.setOnDismissListener { if (!chosen) onChoice(-1) }
        if (dialogStyle == DialogStyle.ACTION_SHEET) dialog.window?.setGravity(Gravity.BOTTOM)
    }

    fun show() {
        chosen = false
        dialog.show()
    }
}
