/*
 * Shows one home member's name and role and, depending on who is viewing, lets the viewer rename
 * themselves, change the member's role or remove the member through the Tuya member API. initData
 * reads the member from the launching Intent, fills the labels, then turns on controls. Renaming
 * is available only when the signed-in user's mobile equals the member's account. Role change and
 * delete are available only when the viewer's role is higher than the member's. Role changes go
 * through updateRole, which reuses the current name label and reports through
 * MemberUpdateCallback; every successful update or removal posts MessageEvent2(8) on the default
 * EventBus.
 */
package com.pririren.component.main.ui.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import android.app.AlertDialog

import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.utils.dialog.ItemSelectListener
import com.pririren.component.main.utils.dialog.ListDialog
import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.ToastUtils2
import com.pririren.component.main.utils.ToastUtils3
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

import org.greenrobot.eventbus.EventBus

class FamilyMemberActivity : BaseActivity() {

    private val layoutId = R.layout.os_activity_family_member

    private var memberId: Long = 0
    private var isAdmin = false
    /**
     * role is the shown member's code and currentRole the viewer's, both using 0, 1 and 2, which
     * the when block labels as ordinary member, administrator and home owner; comparing the two
     * decides which controls appear.
     */
    private var role = 0
    private var currentRole = 0
    private var name: String = ""
    private var pic: String = ""
    private var account: String = ""

    override fun getLayoutId(): Int {
        return layoutId
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        memberId = intent.getLongExtra("id", 0)
        name = intent.getStringExtra("name")
        pic = intent.getStringExtra("pic")
        account = intent.getStringExtra("account")
        isAdmin = intent.getBooleanExtra("admin", false)
        role = intent.getIntExtra("role", 0)
        currentRole = intent.getIntExtra("currentRole", 0)
        val tvName: TextView = findViewById(R.id.tv_name)
        tvName.text = name
        // A role outside 0 to 2 matches no branch, so tv_role keeps whatever text the layout gives
        // it.
        when (role) {
            0 -> {
                findViewById<TextView>(R.id.tv_role).text = "普通成员"
            }
            1 -> {
                findViewById<TextView>(R.id.tv_role).text = "管理员"
            }
            2 -> {
                findViewById<TextView>(R.id.tv_role).text = "家庭所有者"
            }
        }
        val user: User? = TuyaHomeSdk.getUserInstance().user
        // A null user makes the left side null, which never equals the non-null account, so the
        // rename icon stays hidden; only a member viewing their own entry can rename.
        if(user?.mobile == account){
            findViewById<ImageView>(R.id.iv_name).visibility = View.VISIBLE
            tvName.setOnClickListener {
                InputDialog.show(this, "修改名称", tvName.text.toString(), getString(R.string.os_sure), object : InputDialog.InputCallback{
                    override fun onInput(s: String) {
                        if(s.isEmpty()){
                            ToastUtils3.show("不能为空")
                            return
                        }
                        // The admin flag sent with the new name is role != 0, so an administrator
                        // (1) or owner (2) sends true and an ordinary member (0) sends false; the
                        // label changes only after success.
                        TuyaHomeSdk.getMemberInstance().updateMember(memberId, s, role != 0, object : IResultCallback {
                            override fun onSuccess() {
                                tvName.text = s
                                EventBus.getDefault().post(MessageEvent2(8))
                            }
                            override fun onError(code: String?, error: String) {
                                ToastUtils2.show(this@FamilyMemberActivity, error)
                            }

                        })
                    }

                })
            }
        }else{
            findViewById<ImageView>(R.id.iv_name).visibility = View.GONE
        }
        // Controls appear only for a strictly higher viewer: an owner (2) over an administrator
        // (1) or member (0), or an administrator over a member; equal roles, such as two
        // administrators, see neither role nor delete controls.
        if(currentRole > role) {
            findViewById<ImageView>(R.id.iv_role).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_role).setOnClickListener {
                // An administrator can only demote to ordinary member, while an owner may pick
                // either lower role; positions map to updateRole(true) for administrator and
                // updateRole(false) for ordinary member.
                if(currentRole == 1) {
                    ListDialog(
                        null,
                        getString(R.string.os_cancel),
                        arrayOf("普通成员"),
                        this@FamilyMemberActivity,
                        ListDialog.DialogStyle.ACTION_SHEET,
                        object : ItemSelectListener {
                            override fun onItemSelected(position: Int) {
                                if(position == 0) {
                                    // The label is set before the request returns, so it shows the
                                    // chosen role while the update is still pending.
                                    findViewById<TextView>(R.id.tv_role).text = "普通成员"
                                    updateRole(false)
                                }
                            }
                        }
                    ).show()
                }else if(currentRole == 2){
                    ListDialog(
                        null,
                        getString(R.string.os_cancel),
                        arrayOf("管理员", "普通成员"),
                        this@FamilyMemberActivity,
                        ListDialog.DialogStyle.ACTION_SHEET,
                        object : ItemSelectListener {
                            override fun onItemSelected(position: Int) {
                                if(position == 0) {
                                    findViewById<TextView>(R.id.tv_role).text = "管理员"
                                    updateRole(true)
                                }else if(position == 1) {
                                    findViewById<TextView>(R.id.tv_role).text = "普通成员"
                                    updateRole(false)
                                }
                            }
                        }
                    ).show()
                }
            }
            findViewById<TextView>(R.id.tv_delete).setOnClickListener {
                val builder = AlertDialog.Builder(this@FamilyMemberActivity)
                builder.setTitle("确定要删除成员？")
                builder.setMessage("删除成员后，成员将不能操作家里的设备和场景")
                builder.setPositiveButton("删除",
                    DialogInterface.OnClickListener { dialog, which ->
                        TuyaHomeSdk.getMemberInstance().removeMember(memberId, object : IResultCallback {
                            override fun onSuccess() {
                                EventBus.getDefault().post(MessageEvent2(8))
                                finish()
                            }
                            override fun onError(code: String?, error: String) {
                                ToastUtils2.show(this@FamilyMemberActivity, error)
                            }

                        })
                        // The dialog closes right away, without waiting for removeMember to
                        // answer.
                        dialog.dismiss()
                    })
                builder.show()
            }
        }else{
            findViewById<ImageView>(R.id.iv_role).visibility = View.GONE
            findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
        }
    }

    override fun initView() {
        val ivBack: ImageView = findViewById(R.id.iv_back)
        ivBack.setOnClickListener(BackClickListener(this))
    }

    override fun handleIntent(intent: Intent) {
    }

    /**
     * Sends the name currently shown in tv_name together with the chosen admin flag; result
     * handling lives in MemberUpdateCallback.
     */
    private fun updateRole(isAdmin: Boolean) {
        TuyaHomeSdk.getMemberInstance().updateMember(memberId, findViewById<TextView>(R.id.tv_name).text.toString(), isAdmin, MemberUpdateCallback(this))
    }
}
