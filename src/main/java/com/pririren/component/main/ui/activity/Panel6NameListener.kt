/*
 * Long-pressing panel 6's name opens an input dialog prefilled with the current tv_name_6 text.
 * Returning true consumes the press, and the entered text goes to Panel6NameCallback.
 */
package com.pririren.component.main.ui.activity

import android.view.View
import android.widget.TextView
import com.pririren.component.R
import com.pririren.component.main.utils.InputDialog

internal class Panel6NameListener(  val activity: PririrenSixPanelActivity) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        InputDialog.show(
            activity, "修改名称", activity.findViewById<TextView>(R.id.tv_name_6).text.toString(), activity.getString(
                R.string.os_sure),

            Panel6NameCallback(this))
        return true
    }
}
