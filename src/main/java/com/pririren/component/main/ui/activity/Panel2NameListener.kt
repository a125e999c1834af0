/*
 * Long-pressing panel 2's name opens an input dialog prefilled with the current tv_name_2 text.
 * Returning true consumes the press, and the entered text goes to Panel2NameCallback.
 */
package com.pririren.component.main.ui.activity

import android.view.View
import android.widget.TextView
import com.pririren.component.R
import com.pririren.component.main.utils.InputDialog

internal class Panel2NameListener(  val activity: PririrenSixPanelActivity) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        InputDialog.show(
            activity, "修改名称", activity.findViewById<TextView>(R.id.tv_name_2).text.toString(), activity.getString(
                R.string.os_sure),

            Panel2NameCallback(this))
        return true
    }
}
