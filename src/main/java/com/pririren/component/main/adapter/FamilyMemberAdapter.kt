/* The members of a home with their role. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.tuya.smart.home.sdk.bean.MemberBean

class FamilyMemberAdapter(layoutId: Int, data: MutableList<MemberBean>) : BaseRecyclerAdapter<MemberBean, BaseViewHolder2>(layoutId, data) {
    /**
     * Maps the numeric role to a label: 2 is the home owner and 1 an administrator. Any other
     * value, such as 0 or an unknown number, is shown as an ordinary member.
     */
    private fun roleName(role: Int): String = when (role) {
        2 -> "家庭拥有者"
        1 -> "管理员"
        else -> "普通成员"
    }

    override fun convert(holder: BaseViewHolder2, item: MemberBean, position: Int) {
        // The nickname is preferred; the account is shown only when the nickname is null, and
        // empty text when both are null.
        holder.setText(R.id.tv_name, item.nickName ?: item.account ?: "")
        holder.setText(R.id.tv_role, roleName(item.role))
    }
}
