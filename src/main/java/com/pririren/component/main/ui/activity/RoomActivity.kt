/*
 * Shows the rooms of one home, lets the user add, reorder and delete them, and saves the changes
 * through the Tuya home SDK. `initData` reads the home id from the intent and registers on
 * EventBus. It also builds two adapters over the same `roomList`: `RoomAdapter2` for normal
 * viewing and `RoomSortAdapter` for dragging. `initView` refills that list from the SDK's home
 * data. After an add, delete or sort succeeds, a `MessageEvent2(1)` is posted. Because this
 * activity is itself subscribed, the post also reaches `Event`, which calls `initView` again.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import android.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririren.component.R
import com.pririren.component.main.adapter.RoomAdapter2
import com.pririren.component.main.adapter.RoomSortAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.recycler.callback.ItemDragCallback
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.utils.AppConstants
import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.ToastUtils2
import com.pririren.component.main.utils.ToastUtils3
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.RoomBean
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import java.util.ArrayList
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomActivity : BaseActivity() {


    private val roomLayoutId: Int = R.layout.os_activity_room

    private lateinit var adapter: RoomAdapter2
    private lateinit var adapterSort: RoomSortAdapter
    /**
     * Backing list shared by both adapters; `initView` clears and refills it in place, so both
     * adapters always see the same rooms.
     */
    private val roomList: ArrayList<RoomBean> = ArrayList()

    /**
     * True while the normal list (`adapter`) is shown and false while the sort list is shown; the
     * `tv_edit` click flips it.
     */
    private var isEditMode = true

    /**
     * Home whose rooms are listed and changed; every SDK call here uses it, and it is 0 when the
     * intent has no "id" extra.
     */
    private var homeId: Long = 0

    companion object {
        // Only the currently selected home needs the other screens to refresh
        fun notifyRoomChanged(activity: RoomActivity) {
            if (activity.homeId == AppConstants.getCurrentHomeId()) {
                // Send code 1 is the only value `Event` reacts to, so this post also makes this
                // activity reload its own list.
                val messageEvent = MessageEvent2(1)
                EventBus.getDefault().post(messageEvent)
            }
        }
    }

    override fun getLayoutId(): Int {
        return roomLayoutId
    }

    override fun handleIntent(intent: Intent) {

    }

    override fun initData() {


        homeId = intent.getLongExtra("id", 0)

        // Paired with `unregister` in `onDestroy`; EventBus keeps a reference to registered
        // subscribers until they unregister.
        EventBus.getDefault().register(this)

        val layoutManager = LinearLayoutManager(this)
        getView<RecyclerView>(R.id.recycleView).layoutManager = layoutManager

        adapter = RoomAdapter2(R.layout.os_item_area_divide_list, roomList)
        getView<RecyclerView>(R.id.recycleView).adapter = adapter
        // Inflated with the RecyclerView as parent but not attached, so the footer gets
        // RecyclerView layout params without being added twice.
        val footerView = layoutInflater.inflate(R.layout.os_item_room_bottom, getView<RecyclerView>(R.id.recycleView), false)
        val addRoom: RelativeLayout = footerView.findViewById(R.id.add_room)
        addRoom.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                InputDialog.show(this@RoomActivity, "添加房间", "请输入房间名称", getString(R.string.os_sure), object : InputDialog.InputCallback {
                    override fun onInput(value: String) {
                        // Only a zero-length name is rejected; any other text is sent to the SDK
                        // as typed.
                        if (value.isEmpty()) {
                            ToastUtils3.show("不能为空")
                            return
                        }
                        TuyaHomeSdk.newHomeInstance(homeId).addRoom(value, object : ITuyaRoomResultCallback {
                            override fun onSuccess(bean: RoomBean) {
                                // The list is reloaded from the SDK's home data rather than
                                // inserting the returned bean, so order and contents match the
                                // SDK.
                                initView()
                                notifyRoomChanged(this@RoomActivity)
                            }

                            override fun onError(errorCode: String, errorMsg: String) {
                                ToastUtils2.show(this@RoomActivity, errorMsg)
                            }
                        })
                    }
                })
            }
        })
        // Only the normal adapter has the add-room footer; the sort list shows rooms alone.
        adapter.addFooterView(footerView)
        adapter.setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener { _, _, _ -> })

        // Given the same `roomList`, so the order this adapter leaves in the list is what gets
        // saved when leaving sort mode.
        adapterSort = RoomSortAdapter(R.layout.os_item_area_divide_list_sort, roomList)

        val callback: ItemTouchHelper.Callback = ItemDragCallback(adapterSort)
        val itemTouchHelper = ItemTouchHelper(callback)
        // The drag helper stays attached to the RecyclerView whichever adapter is showing; its
        // callback always works on `adapterSort`, and dragging starts from the `iv_move` handle.
        itemTouchHelper.attachToRecyclerView(getView<RecyclerView>(R.id.recycleView))
        adapterSort.setDragHandle(itemTouchHelper, R.id.iv_move)

        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // Toggles between the sortable list and the normal list; leaving sort mode saves the order
        getView<TextView>(R.id.tv_edit).setOnClickListener {
            if (isEditMode) {
                isEditMode = !isEditMode
                getView<TextView>(R.id.tv_edit).background = null
                getView<TextView>(R.id.tv_edit).text = "完成"
                getView<RecyclerView>(R.id.recycleView).adapter = adapterSort
                adapterSort.notifyDataSetChanged()
            } else {
                isEditMode = !isEditMode
                getView<TextView>(R.id.tv_edit).background = ContextCompat.getDrawable(this, R.drawable.os_ic_device_sort)
                getView<TextView>(R.id.tv_edit).text = ""
                getView<RecyclerView>(R.id.recycleView).adapter = adapter
                adapter.notifyDataSetChanged()
                // The saved order is the current order of `roomList`, sent as room ids; for
                // example, rooms [A(7), B(3)] give [7, 3].
                val orderList = ArrayList<Long>()
                for (roomBean in roomList) {
                    orderList.add(roomBean.roomId)
                }
                TuyaHomeSdk.newHomeInstance(homeId).sortRoom(orderList, object : IResultCallback {
                    override fun onSuccess() {
                        // Posted directly, without the current-home check that `notifyRoomChanged`
                        // applies.
                        EventBus.getDefault().post(MessageEvent2(1))
                    }

                    override fun onError(code: String?, error: String?) {
                        ToastUtils2.show(this@RoomActivity, error.toString())
                    }
                })
            }
        }
        adapterSort.setOnItemLongClickListener(object : BaseRecyclerAdapter.ItemLongClickCallback {
            override fun onItemLongClick(adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>?, view: View?, position: Int) {
                // The room is captured now; its current row is looked up again in the delete
                // callback after the SDK answers.
                val item = adapter!!.getItem(position) as RoomBean
                val builder = AlertDialog.Builder(this@RoomActivity)
                builder.setTitle("删除确认")
                builder.setMessage("您确定要删除?")
                builder.setPositiveButton("确认") { dialog, which ->
                    TuyaHomeSdk.newHomeInstance(homeId).removeRoom(item.roomId, object : IResultCallback {
                        override fun onSuccess() {
                            val index = roomList.indexOfFirst { it.roomId == item.roomId }
                            if (index >= 0) {
                                adapter.removeItem(index)
                            }
                            notifyRoomChanged(this@RoomActivity)
                        }

                        override fun onError(code: String?, error: String?) {
                            ToastUtils2.show(this@RoomActivity, error.toString())
                        }
                    })
                    // The dialog closes as soon as the request is sent; the outcome appears later
                    // as a removed row or a toast.
                    dialog.dismiss()
                }
                builder.show()

            }

        })
    }


    /**
     * Needs `initData` to have run first, because it uses the `lateinit` `adapter`. It refreshes
     * only the normal adapter, not `adapterSort`.
     */
    override fun initView() {
        val tuyaHome = TuyaHomeSdk.newHomeInstance(homeId)
        val rooms = tuyaHome.homeBean.rooms
        roomList.clear()
        roomList.addAll(rooms)
        adapter.notifyDataSetChanged()


    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread so `initView` can touch the adapter; messages with any send code
     * other than 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: MessageEvent2) {
        if (messageEvent.send == 1) {
            initView()
        }
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Looks each id up once with `findViewById` and reuses the result. A null result is stored
     * too, so that id is searched again on the next call; the cast to `T` is unchecked.
     */
    @JvmName("getCachedView")
    private fun <T : View?> getView(@IdRes viewId: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            viewCache!![viewId] = view
        }
        return view as T
    }


}
