/*
 * Handles the done button of MemberAddActivity by dismissing the soft keyboard; the shown code
 * neither reads nor stores the account text.
 */
package com.pririren.component.main.ui.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.pririren.component.R

class MemberAddDoneListener(private val activity: MemberAddActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The account field is used only for its window token, which identifies the window whose
        // keyboard gets hidden.
        val view = activity.findViewById<EditText>(R.id.et_account)
        //如果上面输入法是开着的，帮它关掉
        (activity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken, 0
        )
    }

}
