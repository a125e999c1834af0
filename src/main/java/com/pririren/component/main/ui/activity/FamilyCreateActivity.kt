/*
 * Lets the user name a new home and choose its rooms, then creates the home through the Tuya home
 * manager. initData builds the list and its add-room footer. initView fills rooms with six preset
 * names, all marked selected, and wires the header buttons. The nested listeners keep a reference
 * to the activity and change its rooms list and adapter directly. On Done, the entered name and
 * the selected room names go to createHome; on success the new home is stored, two EventBus
 * messages are posted and the activity finishes with result 200.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.pririren.component.R
import com.pririren.component.main.adapter.RoomAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.RoomCreate
import com.pririren.component.main.utils.AppConstants
import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.ToastUtils3
import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback

import kotlinx.android.synthetic.main.os_activity_family_create.*

import org.greenrobot.eventbus.EventBus
import com.pririren.component.main.model.MessageEvent2

class FamilyCreateActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.os_activity_family_create

    /**
     * The adapter holds this same list, so adds and isSelect toggles made here show up after
     * notifyDataSetChanged without passing it a new list.
     */
    private val rooms = mutableListOf<RoomCreate>()

    /**
     * Preset rooms (living room, master bedroom, second bedroom, dining room, kitchen, study),
     * each added as selected in initView.
     */
    private val roomNames = arrayOf(
        "客厅", "主卧", "次卧", "餐厅", "厨房", "书房"
    )

    /**
     * Assigned in initData; initView and the listeners use it, so they depend on initData having
     * run first or they throw UninitializedPropertyAccessException.
     */
    private lateinit var adapter: RoomAdapter

    override fun initData() {


        recycleView.setLayoutManager(LinearLayoutManager(this))

        adapter = RoomAdapter(R.layout.os_item_family_create, rooms)
        recycleView.setAdapter(adapter);

        // Inflated with the RecyclerView as parent but not attached, so it gets the list's layout
        // params while the adapter places it after the room rows.
        val footView: View =
            LayoutInflater.from(this).inflate(R.layout.os_item_family_create_foot, recycleView, false)
        adapter.addFooterView(footView)
        val reAdd = footView.findViewById<View>(R.id.re_add) as RelativeLayout
        reAdd.setOnClickListener(  AddRoomClickListener(this))
    }


    /**
     * Opens an input dialog. A non-empty name is appended as an already-selected room, so Done
     * includes it unless the user taps it off.
     */
    class AddRoomClickListener( private val activity: FamilyCreateActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            InputDialog.show(
                activity, "添加其他房间名称", "添加", activity.getString(R.string.os_sure),
                object : InputDialog.InputCallback {
                    override fun onInput(msg: String) {
                        // Only a zero-length string is rejected with a toast; a name made of
                        // spaces is added as typed.
                        if (msg.isEmpty()) {
                            ToastUtils3.show("不能为空")
                            return
                        }
                        val create = RoomCreate()
                        create.room = msg
                        create.isSelect = true
                        activity.rooms.add(create)
                        activity.adapter.notifyDataSetChanged()
                    }
                })
        }

    }


    override fun initView() {
        for (name in roomNames) {
            val create =  RoomCreate()
            create.room = name
            create.isSelect = true
            rooms.add(create)
        }
        // Needed because the rooms were added after the adapter was created in initData.
        adapter.notifyDataSetChanged()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(
            BackClickListener(this)
        )
        findViewById<TextView>(R.id.tv_family_name).setOnClickListener(

            NameClickListener(this)
        )

        findViewById<TextView>(R.id.tv_done).setOnClickListener(

           DoneClickListener(this)
        )

        // A single shared object is enough because it reads the item from the adapter passed to
        // it, not from any activity.
        adapter.setOnItemClickListener(RoomSelectListener)
    }

    class BackClickListener(private val activity: FamilyCreateActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.finish()
        }
    }
    
    companion object {
        /**
         * Used by both the name label and Done. It writes the entered name into tv_family_name,
         * which Done later reads as the home name; empty input leaves the label unchanged.
         */
        fun showNameDialog(activity: FamilyCreateActivity) {

            val view = activity.findViewById(R.id.tv_family_name) as TextView
            InputDialog.show(
                activity, "填写家庭名称", "填写", activity.getString(R.string.os_sure),
                object : InputDialog.InputCallback {
                    override fun onInput(msg: String) {
                        if (msg.isEmpty()) {
                            ToastUtils3.show("不能为空")
                            return
                        }
                        view.text = msg
                    }
                })
        }

    }


    class NameClickListener(private val activity: FamilyCreateActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            showNameDialog(activity)
        }

    }




    // Tapping a room toggles whether it is included in the new home
    object RoomSelectListener :  BaseRecyclerAdapter.OnItemClickListener {
        override fun onItemClick(
            adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>,
            view: View,
            position: Int
        ) {
            // Flips the flag on the shared RoomCreate, so Done later reads the new state from
            // activity.rooms.
            val create = adapter.getItem(position) as RoomCreate
            create.isSelect = !create.isSelect
            adapter.notifyDataSetChanged()
        }

    }
    override fun handleIntent(intent: Intent) {

    }

    class DoneClickListener( private val activity: FamilyCreateActivity) : View.OnClickListener {
        override fun onClick(v: View?) {

            val view = activity.findViewById(R.id.tv_family_name) as TextView
            // The placeholder text means no family name has been entered yet
            if (view.text.toString() =="填写"){
                showNameDialog(activity)
                return
            }

            val list = mutableListOf<String>()
            // Only selected rooms are sent. For example, the six presets with the kitchen tapped
            // off plus one custom room give six names.
            for (create in activity.rooms){

                if (create.isSelect == true){
                    list.add(create.room)
                }

            }

            // Tuya's createHome takes the name, longitude, latitude, geo name and room names; here
            // the location is zeros and an empty string.
            TuyaHomeSdk.getHomeManagerInstance().createHome(
                (view.text.toString()),
                0.0,
                0.0,
                "",
                list,
                object : ITuyaHomeResultCallback {
                    override fun onSuccess(bean: HomeBean) {

                        // FamilyManageActivity.onActivityResult checks for this 200 before
                        // reloading its home list.
                        activity. setResult(200)
                        // Persisted and set in AppConstants before the events are posted, so any
                        // subscriber handling them already sees the new id.
                        PreferencesUtil.set("homeId", bean.getHomeId());
                        PreferencesUtil.set("homeName", bean.getName());

                        AppConstants.setHomeId( bean.getHomeId())

                        // FamilyManageActivity's subscriber acts only on 6, so these codes reach
                        // other subscribers; that screen refreshes through the 200 result instead.
                        EventBus.getDefault().post(MessageEvent2(14))
                        EventBus.getDefault().post(MessageEvent2(9))


                      activity.finish()
                    }

                    override fun onError(errorCode: String, errorMsg: String) {
                        ToastUtils3.show(errorMsg)
                    }
                })




        }

    }
}
