/*
 * Lists the user's homes from the Tuya home manager and sends each tap either to an invitation
 * prompt or to FamilySettingActivity. initData registers the activity with ActivityHelper and
 * EventBus and builds the adapter, and initView runs the home-list query. That query runs again
 * after an invitation is answered successfully, after a 200 result from FamilyCreateActivity, and
 * on an EventBus message with send 6. onDestroy undoes the ActivityHelper and EventBus
 * registration.
 */
package com.pririren.component.main.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import android.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.pririren.component.R
import com.pririren.component.main.adapter.HomeAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.ToastUtils2
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.sdk.api.IResultCallback

import kotlinx.android.synthetic.main.os_activity_family_manage.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyManageActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.os_activity_family_manage

    /**
     * HomeAdapter holds this same list; each query clears and refills it in place, so the adapter
     * never needs a new list.
     */
    private val homes = mutableListOf<HomeBean>()

    private lateinit var adapter: HomeAdapter

    override fun initData() {

        // Clearing first leaves this activity as the only entry ActivityHelper holds.
        ActivityHelper.clear()
        ActivityHelper.add(this)

        EventBus.getDefault().register(this)

        recycleView.setLayoutManager(LinearLayoutManager(this))

        adapter = HomeAdapter(R.layout.os_item_family_manage, homes)
        recycleView.setAdapter(adapter);

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(
            BackClickListener(this)
        )
        findViewById<RelativeLayout>(R.id.tv_add).setOnClickListener(
            AddHomeClickListener(this)
        )

        adapter.setOnItemClickListener(HomeItemClickListener(this))
    }

    override fun initView() {
        // Also the refresh path: respondInvitation, onActivityResult and the event handler call it
        // again to reload the list.
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object : ITuyaGetHomeListCallback {
            override fun onSuccess(homeBeans: List<HomeBean>) {
                // The list is replaced wholesale rather than merged, so homes missing from the new
                // result drop out.
                homes.clear()
                homes.addAll(homeBeans)
                adapter.notifyDataSetChanged()

            }

            override fun onError(errorCode: String?, error: String?) {
                // error is nullable, and toString turns a null into the text "null" instead of
                // throwing.
                ToastUtils2.show(this@FamilyManageActivity, error.toString())
            }
        })
    }


    class BackClickListener(private val activity: FamilyManageActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.finish()
        }
    }

    class AddHomeClickListener(private val activity: FamilyManageActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Request code 200. Only the result code is checked on return, and
            // FamilyCreateActivity sets it to 200 once a home is created.
            activity.launchForResult(FamilyCreateActivity::class.java, 200)
        }
    }


    class HomeItemClickListener(private val activity: FamilyManageActivity) :
        BaseRecyclerAdapter.OnItemClickListener {
        override fun onItemClick(
            adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>,
            view: View,
            position: Int
        ) {
            val bean = adapter.getItem(position) as HomeBean
            // Status 1 marks a pending invitation to join this home
            if (bean.homeStatus == 1) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                builder.setTitle("邀请确认")
                builder.setMessage(
                    "您有一个待确认的邀请，邀请您加入家庭：" + bean.name + " 一起享受智能生活带来的便利。请您确认是否加入？"
                )
                builder.setPositiveButton("接受邀请",
                    DialogInterface.OnClickListener { di, _ ->

                        respondInvitation(activity, bean, true)

                        di.dismiss()

                    })
                builder.setNegativeButton("拒绝加入",
                    DialogInterface.OnClickListener { di, _ ->

                        respondInvitation(activity, bean, false)

                        di.dismiss()
                    })

                builder.show()

                return
            }

            // Homes that are not pending invitations open their settings, with the home id passed
            // under the key "id".
            val bundle = Bundle()
            bundle.putLong("id", bean.getHomeId())
            activity.launchActivity(FamilySettingActivity::class.java, bundle)
        }

    }

    companion object {
        /**
         * b is the accept flag: true from the accept button, false from reject. On success the
         * list is reloaded and event 14 is posted; on failure the SDK's message is shown.
         */
        fun respondInvitation(activity: FamilyManageActivity, bean: HomeBean, b: Boolean) {

            TuyaHomeSdk.getMemberInstance().processInvitation(bean.getHomeId(), b, object :
                IResultCallback {
                override fun onSuccess() {
                    activity.initView()
                    EventBus.getDefault().post(MessageEvent2(14))
                }

                override fun onError(code:String?, error:String) {
                    ToastUtils2.show(activity, error)
                }


            })

        }

    }

    override fun handleIntent(intent: Intent) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any child that finishes with 200 triggers a reload; back or cancel leaves the list as it
        // is.
        if (resultCode == 200) {

            initView()
        }

    }

    /**
     * MAIN thread mode lets initView update the adapter here, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: MessageEvent2) {

        if (event.send == 6) {
            initView()
        }
    }

    protected override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.clear()
        ActivityHelper.remove(this)

        // Pairs with the register call in initData, so the bus stops delivering to this destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
