/*
 * Shows the settings screen for one home. It loads the home's name, its room count and its member
 * list through TuyaHomeSdk, then finds the signed-in user among the members to set currentRole and
 * memberId, and builds a footer whose add, transfer and leave/delete actions depend on that role.
 * initData wires up the RecyclerView, the adapter and the click listeners, and registers the
 * activity with ActivityHelper and EventBus. initView performs the network loads and runs again on
 * a 200 result, on event code 8, and after a role transfer succeeds. The nested listener and
 * callback classes keep a reference to the activity and read its homeId, currentRole and
 * memberList, so initView must have filled those fields before the footer actions behave as
 * intended.
 */
package com.pririren.component.main.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import android.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.pririren.component.R
import com.pririren.component.main.adapter.FamilyMemberAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.AppConstants
import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.ToastUtils2
import com.pririren.component.main.utils.ToastUtils3
import com.pririren.component.main.utils.dialog.ItemSelectListener
import com.pririren.component.main.utils.dialog.ListDialog
import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.bean.MemberBean
import com.tuya.smart.home.sdk.bean.MemberWrapperBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.sdk.api.IResultCallback

import kotlinx.android.synthetic.main.os_activity_family_setting.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilySettingActivity : BaseActivity() {

    /**
     * Assigned in initData; the member-list callback in initView calls methods on it, so initData
     * has to run before that callback arrives.
     */
    private lateinit var adapter: FamilyMemberAdapter
    /**
     * Read from the "id" intent extra in initView; it is 0 when the extra is absent.
     */
    private var homeId: Long = 0
    /**
     * Role of the signed-in user in this home, copied from the matching MemberBean; the footer's
     * contents and DeleteFamilyClickListener's choice of flow both depend on it.
     */
    private var currentRole = 0
    /**
     * The signed-in user's own member id in this home; removeMember2 passes it to the SDK, so
     * removing it means the user leaves the home.
     */
    private var memberId: Long = 0
    /**
     * The same list instance is handed to the adapter, so refreshes change its contents in place
     * instead of replacing the object.
     */
    private val memberList: MutableList<MemberBean> = ArrayList<MemberBean>()

    override fun getLayoutId(): Int {
        return R.layout.os_activity_family_setting
    }

    /**
     * register here is paired with unregister in onDestroy; EventBus throws if the same subscriber
     * registers twice.
     */
    override fun initData() {
        ActivityHelper.init()
        ActivityHelper.register(this)
        EventBus.getDefault().register(this)
        recycleView.setLayoutManager(LinearLayoutManager(this))
        adapter = FamilyMemberAdapter(R.layout.os_item_family_member, memberList)
        recycleView.setAdapter(adapter)
        iv_back.setOnClickListener(BackClickListener(this))
        adapter.setOnItemClickListener(MemberItemClickListener(this))
        re_family_name.setOnClickListener(EditNameClickListener(this))
        re_family_sum.setOnClickListener(RoomClickListener(this))
    }

    override fun initView() {
        // Re-read on every reload, so the value stays tied to the intent that started the
        // activity.
        homeId = intent.getLongExtra("id", 0)
        // The home-detail request and the member-list request are independent async calls, and
        // their callbacks can arrive in either order.
        TuyaHomeSdk.newHomeInstance(homeId)
            .getHomeDetail(object : ITuyaHomeResultCallback {
                override fun onSuccess(bean: HomeBean) {
                    tv_family_name.text = bean.name
                    // Builds the label from the room count plus a fixed suffix; for example, three
                    // rooms give "3" followed by the suffix.
                    tv_family_sum.text =
                        bean.rooms.size.toString() + "个房间"
                }

                override fun onError(errorCode: String?, errorMsg: String) {}
            })
        TuyaHomeSdk.getMemberInstance().queryMemberList(homeId, object : ITuyaGetMemberListCallback {
            override fun onSuccess(memberBeans: List<MemberBean>) {
                // Clearing before adding makes a reload replace the members rather than append
                // duplicates.
                memberList.clear()
                memberList.addAll(memberBeans)
                adapter.notifyDataSetChanged()
                // Compares each member's account with the signed-in username. Role, memberId and
                // the footer are updated only for the first match, after which the loop stops.
                for (bean in memberList) {
                    val nowUserInfo = TuyaHomeSdk.getUserInstance().getUser()
                    if (nowUserInfo?.username == bean.account) {
                        currentRole = bean.role
                        memberId = bean.memberId
                        // Removing the old footer before adding a new one keeps repeated reloads
                        // from stacking several footers.
                        adapter.removeFooterView()
                        addFooterView()
                        adapter.notifyDataSetChanged()
                        break
                    }
                }
            }

            override fun onError(errorCode: String?, error: String) {
                ToastUtils2.show(this@FamilySettingActivity, error)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 200 triggers a reload; requestCode is not checked.
        if (resultCode == 200) {
            initView()
        }
    }

    override fun handleIntent(intent: Intent) {}

    /**
     * Event code 8 reloads the screen, and delivery on the main thread lets initView's callbacks
     * touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: MessageEvent2) {
        if (event.send == 8) {
            initView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.init()
        ActivityHelper.unregister(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shared by the leave flow: on success it posts event codes 6 and then 14 before closing this
     * screen; on failure it shows the SDK's error message.
     */
    class RemoveMemberCallback(activity: FamilySettingActivity) : IResultCallback {
        private val activity: Activity
        override fun onSuccess() {
            EventBus.getDefault().post(MessageEvent2(6))
            EventBus.getDefault().post(MessageEvent2(14))
            activity.finish()
        }

        override fun onError(errorCode: String?, errorMsg: String) {
            ToastUtils2.show(activity, errorMsg)
        }

        init {
            this.activity = activity
        }
    }

    /**
     * Starts the SDK removal of the signed-in user's own member entry; the result reaches
     * RemoveMemberCallback.
     */
    private fun removeMember2() {
        TuyaHomeSdk.getMemberInstance().removeMember(memberId, RemoveMemberCallback(this))
    }

    /**
     * Dismisses the whole home identified by homeId; the result reaches HomeDismissCallback.
     */
    private fun dismissHome2() {
        TuyaHomeSdk.newHomeInstance(homeId).dismissHome(HomeDismissCallback(this))
    }

    private fun addFooterView() {
        // Inflating against recycleView with attachToRoot false gives the footer its parent's
        // layout params while leaving attachment to the adapter.
        val inflate: View = LayoutInflater.from(this).inflate(
            R.layout.os_item_family_setting_foot,
            recycleView,
            false
        )
        adapter.addFooterView(inflate)
        val tv_add_member : TextView = inflate.findViewById( R.id.tv_add_member )
        val tv_change : TextView = inflate.findViewById( R.id.tv_change )
        val tv_delete : TextView = inflate.findViewById( R.id.tv_delete )
        // Role 0 hides add and transfer, role 1 hides only transfer, and role 2 relabels the
        // delete button; any other value leaves all three buttons visible.
        when (currentRole) {
            0 -> {
                tv_add_member.visibility = View.GONE
                tv_change.visibility = View.GONE
            }
            1 -> {
                tv_change.visibility = View.GONE
            }
            2 -> {
                tv_delete.text = "解散家庭"
                // With one member the list holds only the user, so there is nobody to transfer to;
                // for example, a size of 1 hides the button and a size of 3 shows it.
                tv_change.visibility =
                    if (memberList.size == 1) View.GONE else View.VISIBLE
            }
        }
        // Listeners are attached even to hidden buttons; hidden views simply receive no taps.
        tv_add_member.setOnClickListener(AddMemberClickListener(this))
        tv_change.setOnClickListener(ChangeRoleClickListener(this))
        tv_delete.setOnClickListener(DeleteFamilyClickListener(this))
    }

    /**
     * Same success and error behaviour as RemoveMemberCallback, used after a home is dismissed
     * instead of after a member is removed.
     */
    class HomeDismissCallback(private val activity: Activity) : IResultCallback {
        override fun onSuccess() {
            EventBus.getDefault().post(MessageEvent2(6))
            EventBus.getDefault().post(MessageEvent2(14))
            activity.finish()
        }

        override fun onError(code: String?, error: String) {
            ToastUtils2.show(activity, error)
        }
    }

    class BackClickListener(private val activity: FamilySettingActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.finish()
        }

    }

    /**
     * Opens a text-input dialog and passes the on-screen name view down, so the nested callback
     * can update it without holding the activity's synthetic views.
     */
    class EditNameClickListener(private val activity: FamilySettingActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            InputDialog.show(
                activity,
                "家庭名称",
                "编辑家庭名称",
                activity.getString(R.string.os_sure),
                NameInputCallback(this, activity.findViewById<TextView>(R.id.tv_family_name)),
            )

        }

        internal class NameInputCallback(
            private val listener: EditNameClickListener,
            private val nameView: TextView
        ) :
            InputDialog.InputCallback {
            /**
             * A zero-length name is rejected with a toast before any SDK call; a name of only
             * spaces has a non-zero length and passes this check.
             */
            override fun onNameConfirmed(name: String) {
                if (name.isEmpty()) {
                    ToastUtils3.show("不能为空")
                    return
                }
                // Sends the new name together with fixed numeric and string arguments; the label
                // changes only when NameUpdateCallback reports success.
                TuyaHomeSdk.newHomeInstance(listener.activity.homeId)
                    .updateHome(
                        name,
                        0.0,
                        0.0,
                        "",
                        NameUpdateCallback(this, name)
                    )
            }

            internal class NameUpdateCallback(
                private val inputCallback: NameInputCallback,
                private val name: String
            ) :
                IResultCallback {
                /**
                 * The stored "homeName" preference is rewritten only when the edited home is the
                 * app's current home, so the saved current-home name stays accurate.
                 */
                override fun onSuccess() {
                    inputCallback.nameView.text = name
                    EventBus.getDefault().post(MessageEvent2(6))
                    if (AppConstants.homeId == inputCallback.listener.activity.homeId) {
                        PreferencesUtil.set("homeName", name)
                    }
                    EventBus.getDefault().post(MessageEvent2(14))
                }

                override fun onError(code: String?, error: String) {
                    ToastUtils2.show(inputCallback.listener.activity, error)
                }
            }
        }
    }

    internal class MemberItemClickListener(private val activity: FamilySettingActivity) :
        BaseRecyclerAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseRecyclerAdapter<Any?, BaseViewHolder2?>?, view: View?, position: Int) {
            // The cast assumes the item at the tapped position is a MemberBean from memberList.
            val bean = adapter!!.getItem(position) as MemberBean
            val bundle = Bundle()
            bundle.putLong("id", bean.memberId)
            bundle.putString("name", bean.nickName)
            bundle.putString("pic", bean.headPic)
            bundle.putString("account", bean.account)
            bundle.putBoolean("admin", bean.isAdmin)
            bundle.putInt("role", bean.role)
            // Alongside the tapped member's own fields, this sends the viewer's role so the next
            // screen receives both roles.
            bundle.putInt("currentRole", activity.currentRole)
            activity.launchActivity(FamilyMemberActivity::class.java, bundle)
        }

    }

    /**
     * Passes homeId to MemberAddActivity under the same "id" key this activity reads.
     */
    internal class AddMemberClickListener(private val activity: FamilySettingActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            val bundle = Bundle()
            bundle.putLong("id", activity.homeId)
            activity.launchActivity(MemberAddActivity::class.java, bundle)
        }

    }

    internal class ChangeRoleClickListener(private val activity: FamilySettingActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Collects every member except the signed-in user. For example, members [self, B, C]
            // give the candidates [B, C].
            val nameList: MutableList<MemberBean> = ArrayList<MemberBean>()
            for (bean in activity.memberList) {
                val nowUserInfo: User? = TuyaHomeSdk.getUserInstance().getUser()
                if (nowUserInfo?.username != bean.account) {
                    nameList.add(bean)
                }
            }
            // names is parallel to nameList, so the index the dialog returns picks the matching
            // member; in the example, index 1 selects C.
            val names = arrayOfNulls<String>(nameList.size)
            for (i in names.indices) {
                names[i] = nameList[i].nickName
            }
            // With no candidates, no dialog is shown.
            if (nameList.isNotEmpty()) {
                ListDialog("转移至",  // 标题
                    activity.getString(R.string.os_cancel),  // 取消按钮
                    names,  // 文本列表
                    activity,  // Context
                    ListDialog.DialogStyle.DEFAULT,  // 样式
                    object : ItemSelectListener {
                        override fun onItemSelected(index: Int) {
                            // An index of -1 from the dialog is ignored and makes no update.
                            if (index != -1) {
                                val builder = MemberWrapperBean.Builder()
                                builder.setHomeId(activity.homeId)
                                builder.setMemberId(nameList[index].memberId)
                                // Role value 2 is set on the chosen member; the reload on success
                                // recomputes currentRole and rebuilds the footer from the server's
                                // answer.
                                builder.setRole(2)
                                TuyaHomeSdk.getMemberInstance().updateMember(builder.build(), object : IResultCallback {
                                    override fun onError(code: String?, error: String) {
                                        ToastUtils2.show(activity, error)
                                    }

                                    override fun onSuccess() {
                                        activity.initView()
                                    }

                                })
                            }
                        }
                    }).show()
            }
        }

    }

    /**
     * Passes homeId to RoomActivity under the "id" key.
     */
    internal class RoomClickListener(private val activity: FamilySettingActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            val bundle = Bundle()
            bundle.putLong("id", activity.homeId)
            activity.launchActivity(RoomActivity::class.java, bundle)
        }

    }

    /**
     * Roles 0 and 1 take the leave flow; every other role takes the delete flow. Both flows fetch
     * the user's home list before deciding what to call.
     */
    internal class DeleteFamilyClickListener(private val activity: FamilySettingActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (activity.currentRole == 0 || activity.currentRole == 1) {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("确定要离开家庭吗？")
                builder.setMessage("离开后，将不能操作家里的设备和场景")
                builder.setPositiveButton("离开", DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object : ITuyaGetHomeListCallback {
                        override fun onSuccess(homeBeans: List<HomeBean>) {
                            // When the user has several homes and this one is not the current
                            // home, the removal runs directly; otherwise a neighbouring home first
                            // becomes the current home.
                            if (homeBeans.size > 1) {
                                if (activity.homeId != AppConstants.homeId) {
                                    activity.removeMember2()
                                } else {
                                    for (i in homeBeans.indices) {
                                        if (homeBeans[i].homeId == activity.homeId) {
                                            // The neighbour is the previous entry, or the next one
                                            // when this home is first. For example, with homes
                                            // [H0, H1, H2], leaving H0 picks H1, and leaving H2
                                            // also picks H1; a list size above 1 guarantees the
                                            // index is in range.
                                            val other = if (i > 0) i - 1 else i + 1
                                            PreferencesUtil.set("homeId", homeBeans[other].homeId)
                                            PreferencesUtil.set("homeName", homeBeans[other].name)
                                            AppConstants.homeId = homeBeans[other].homeId
                                            // The new current home is saved to preferences and
                                            // AppConstants and announced with event code 9 before
                                            // the removal request starts.
                                            EventBus.getDefault().post(MessageEvent2(9))
                                            activity.removeMember2()
                                            break
                                        }
                                    }
                                }
                            } else {
                                // When this is the user's only home, the leave flow dismisses the
                                // home instead of removing the member, and on success calls
                                // ActivityHelper.finishAll.
                                TuyaHomeSdk.newHomeInstance(activity.homeId).dismissHome(object : IResultCallback {
                                    override fun onSuccess() {
                                        ActivityHelper.init()
                                        ActivityHelper.finishAll()
                                    }

                                    override fun onError(code: String?, error: String) {
                                        ToastUtils2.show(activity, error)
                                    }

                                })
                            }
                        }

                        // If the home list cannot be fetched, the error message is shown and
                        // nothing further happens.
                        override fun onError(errorCode: String?, error: String?) {
                            ToastUtils2.show(activity, error ?: "")
                        }
                    })
                    // The dialog closes as soon as the request starts, not when the request
                    // finishes.
                    dialog.dismiss()
                })
                builder.show()
            } else {
                // Mirrors the leave flow, but calls dismissHome2 where the leave flow calls
                // removeMember2.
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("确定要删除家庭吗？")
                builder.setMessage("家庭删除后，所有成员会被删除、数据会被清空、已添加的设备会被解绑和重置")
                builder.setPositiveButton("删除", DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object : ITuyaGetHomeListCallback {
                        override fun onSuccess(homeBeans: List<HomeBean>) {
                            if (homeBeans.size > 1) {
                                if (activity.homeId != AppConstants.homeId) {
                                    activity.dismissHome2()
                                } else {
                                    for (i in homeBeans.indices) {
                                        if (homeBeans[i].homeId == activity.homeId) {
                                            val other = if (i > 0) i - 1 else i + 1
                                            PreferencesUtil.set("homeId", homeBeans[other].homeId)
                                            PreferencesUtil.set("homeName", homeBeans[other].name)
                                            AppConstants.homeId = homeBeans[other].homeId
                                            EventBus.getDefault().post(MessageEvent2(9))
                                            activity.dismissHome2()
                                            break
                                        }
                                    }
                                }
                            } else {
                                TuyaHomeSdk.newHomeInstance(activity.homeId)
                                    .dismissHome(object : IResultCallback {
                                        override fun onError(code: String?, error: String) {
                                            ToastUtils2.show(activity, error)
                                        }

                                        override fun onSuccess() {
                                            // Only in this branch, where the user's last home is
                                            // dismissed, is the stored "homeName" cleared before
                                            // ActivityHelper.finishAll runs.
                                            PreferencesUtil.set("homeName", "")
                                            ActivityHelper.init()
                                            ActivityHelper.finishAll()
                                        }

                                    })
                            }
                        }

                        override fun onError(errorCode: String?, error: String?) {
                            ToastUtils2.show(activity, error ?: "")
                        }
                    })
                    dialog.dismiss()
                })
                builder.show()
            }
        }

    }
}
