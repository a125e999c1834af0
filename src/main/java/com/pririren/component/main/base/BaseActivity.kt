/*
 * Base screen that fixes the setup order for subclasses and reacts to home changes reported by
 * TuyaHomeSdk. onCreate sets the window flags and inflates getLayoutId. It then runs initData,
 * then handleIntent (only when an intent exists), then initView. Last, it registers this activity
 * as a home change listener, which onStop removes again. An invitation opens a dialog whose answer
 * goes through handleInvitation, and the result comes back to InvitationCallback. A removed home
 * shows a toast and posts an EventBus message, and getView caches view lookups by id.
 */
package com.pririren.component.main.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.utils.ToastUtils2
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : FragmentActivity(), ITuyaHomeChangeListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setContentView(getLayoutId())
        val intent: Intent? = intent
        // initData runs before handleIntent and initView, so a subclass's initData cannot rely on
        // anything those two set up.
        initData()
        if (intent != null) {
            handleIntent(intent)
        }
        initView()
        // Registration comes after all subclass setup, so home callbacks start only once initData,
        // handleIntent and initView have finished.
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(this)
    }


    protected abstract fun getLayoutId(): Int

    fun launchForResult(cls: Class<*>, requestCode: Int) {
        launchForResult(cls, null, requestCode)
    }

    /**
     * Both launch helpers build an explicit intent for cls; extras are copied only when a bundle
     * is given, so a null bundle starts the target without extras.
     */
    fun launchForResult(cls: Class<*>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent()
        intent.setClass(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }


    fun launchActivity(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent()
        intent.setClass(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    protected abstract fun initData()
    protected abstract fun initView()
    protected abstract fun handleIntent(intent: Intent)

    /**
     * 家庭被删除
     *
     * @param homeId 家庭ID
     */
    override fun onHomeRemoved(homeId: Long) {
        ToastUtils2.showToast(this,"家庭被移除")
        // The toast is shown first, then MessageEvent2 with code 9 is posted on the default
        // EventBus for any subscriber.
        EventBus.getDefault().post(MessageEvent2(9))
    }

    /**
     * 家庭信息相关通知
     *
     * @param homeId 家庭id
     */
    override fun onHomeInfoChanged(homeId: Long) {}

    /**
     * 加入了新的家庭
     */
    override fun onHomeAdded(homeId: Long) {}
    /**
     * 收到邀请信息时的回调
     *
     * @param homeId   家庭ID
     * @param homeName 家庭名字
     */
    override fun onHomeInvite(homeId: Long, homeName: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("邀请确认")
        // Each button passes this activity and homeId to handleInvitation, with true to accept or
        // false to reject, then closes the dialog; the outcome arrives later in
        // InvitationCallback.
        builder.setMessage("您有一个待确认的邀请，邀请您加入家庭：$homeName 一起享受智能生活带来的便利。请您确认是否加入？")
            .setPositiveButton("接受邀请") { dialog, id ->
                handleInvitation(this, homeId, true)
                dialog.dismiss()
            }
            .setNegativeButton("拒绝加入") { dialog, id ->
                handleInvitation(this, homeId, false)
                dialog.dismiss()
            }
        builder.show()
    }

    override fun onSharedDeviceList(sharedDeviceList: MutableList<DeviceBean>?) {

    }

    override fun onSharedGroupList(sharedGroupList: MutableList<GroupBean>?) {

    }

    /**
     * 服务器连接成功回调
     */
    override fun onServerConnectSuccess() {}

    override fun onRestart() {
        super.onRestart()
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Removes the listener registered at the end of onCreate or in onRestart.
        TuyaHomeSdk.getHomeManagerInstance().unRegisterTuyaHomeChangeListener(this)
    }

    companion object {
        fun launchActivity(activity: BaseActivity, cls: Class<*>) {
            activity.launchActivity(cls, null)
        }

        fun handleInvitation(
            activity: BaseActivity,
            homeId: Long,
            isAccept: Boolean
        ) {
            // Each answer gets a new InvitationCallback holding the activity, so an error can be
            // shown as a toast on that screen.
            TuyaHomeSdk.getMemberInstance()
                .processInvitation(homeId, isAccept, InvitationCallback(activity))
        }

    }

    // include view cache
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * 根据ID 查找布局中的View，每个 View 只调用一次 findViewById, 以优化性能
     */
    open fun getView(id: Int): View? {
        // The map is created lazily on the first lookup. A null from findViewById is stored too,
        // but it reads back as null, so that id is looked up again on the next call.
        if (viewCache == null)
            viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

}
