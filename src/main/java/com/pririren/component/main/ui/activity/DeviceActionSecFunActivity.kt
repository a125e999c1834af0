/*
 * Lets the user pick values for one device's data points and hands them back as automation
 * actions. initData reads the device id from the intent, loads the device and wires the list, its
 * row clicks and the done button; initView then fetches the device's task operations into
 * taskList. Tapping a row opens a seek-bar bottom sheet (percent, temperature, countdown) or a
 * list dialog of the task's options. The choice is written into the row's text, taskMap and dpMap,
 * all keyed by dpId. The done button turns every dpMap entry into a scene dp task, posts them in
 * one AutomationActionEvent and finishes every activity registered with ActivityHelper.
 */
package com.pririren.component.main.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pririren.component.R
import com.pririren.component.main.adapter.SceneDeviceTaskAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.ActionExpand
import com.pririren.component.main.model.AutomationActionEvent
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.SeekBarListener
import com.pririren.component.main.utils.dialog.ItemSelectListener
import com.pririren.component.main.utils.dialog.ListDialog
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * 设备二级功能劢作
 */
class DeviceActionSecFunActivity : BaseActivity() {
    /**
     * Comes from the "id" intent extra and is used for every SDK call here, so initData must set
     * it before initView runs.
     */
    private lateinit var devId: String
    /**
     * Looked up once in initData; its name labels every ActionExpand built by the done button.
     */
    private lateinit var deviceBean: DeviceBean
    /**
     * Shows taskList; initView fills that list and then refreshes this adapter, so the adapter
     * must exist first.
     */
    lateinit var adapter: SceneDeviceTaskAdapter
    private val layoutId = R.layout.os_activity_device_action_sec_fun
    /**
     * Backs the adapter by reference: rows are only added to this same list, never replaced by a
     * new one.
     */
    private val taskList = mutableListOf<TaskListBean>()
    override fun getLayoutId(): Int = layoutId

    override fun handleIntent(intent: Intent) {}
    /**
     * dpId as a string mapped to the raw value sent to the device: an Int for seek bars, a task
     * key from the list dialogs, or "toggle". A later choice for the same dpId overwrites the
     * earlier one.
     */
    private lateinit var taskMap: LinkedHashMap<String, Any>
    /**
     * dpId mapped to "name:shown text". Only dpIds present here become actions on done, so each
     * selection must write this map as well as taskMap.
     */
    private lateinit var dpMap: LinkedHashMap<String, Any>

    override fun initData() {
        // Both `!!` here throw if the extra is missing or the device is not in the SDK cache, so
        // the screen cannot open without a known device.
        devId = intent.getStringExtra("id")!!
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)!!

        ActivityHelper.getInstance()
        // Registers this screen so that finishAll on done also closes it, and onDestroy removes it
        // again.
        ActivityHelper.addActivity(this)

        (getView(R.id.recycleView) as RecyclerView).layoutManager = LinearLayoutManager(this)
        // Both maps start empty each time initData runs, so nothing is selected until the user
        // taps a row.
        adapter = SceneDeviceTaskAdapter(R.layout.os_item_scene_device_sec, taskList)
        (getView(R.id.recycleView) as RecyclerView).adapter = adapter

        taskMap = LinkedHashMap()
        dpMap = LinkedHashMap()

        (getView(R.id.iv_back) as ImageView).setOnClickListener { finish() }

        // The handler is chosen by substring matches on the lowercased schema code, checked in
        // order. Example: a code containing both "countdown" and "switch" gets the countdown
        // sheet, because the countdown branch is tested before the switch branch.
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(
                recyclerAdapter: BaseRecyclerAdapter<Any, BaseViewHolder2>,
                view: View,
                position: Int,
            ) {
                // The row's content TextView is found by position, so the chosen value is written
                // straight into the visible row and the adapter is not refreshed.
                val textView = BaseRecyclerAdapter.getViewByPosition(
                    getView(R.id.recycleView) as RecyclerView,
                    position,
                    R.id.tv_content
                ) as TextView
                val listBean = recyclerAdapter.getItem(position) as TaskListBean
                // The code is lowercased so that matching does not depend on the server's casing,
                // for example "Percent_Control" still opens the percent sheet.
                val code = listBean.schemaBean.code.lowercase(Locale.getDefault())
                val tasks = listBean.tasks

                when {
                    code.contains("percent_control") -> {
                        val bottomDialog = BottomSheetDialog(this@DeviceActionSecFunActivity)
                        bottomDialog.setCancelable(true)
                        val dialogView = LayoutInflater.from(this@DeviceActionSecFunActivity)
                            .inflate(R.layout.os_layout_precent_control, null)
                        bottomDialog.setContentView(dialogView)
                        bottomDialog.show()
                        val seekBar = dialogView.findViewById<SeekBar>(R.id.seekBar)
                        val btn_cancel = dialogView.findViewById<Button>(R.id.btn_cancel)
                        val btn_sure = dialogView.findViewById<Button>(R.id.btn_sure)

                        val tv_progress = dialogView.findViewById<TextView>(R.id.tv_progress)
                        val seekBarListener = SeekBarListener()
                        // The label follows the seek bar as the user drags; on confirm the label,
                        // not the seek bar, is parsed back, so the label format must stay
                        // "<number>%".
                        seekBarListener.setOnProgressChanged { _, progress, _ ->
                            tv_progress.text = "${progress}%"
                        }
                        seekBar.setOnSeekBarChangeListener(seekBarListener)
                        btn_cancel.setOnClickListener {
                            bottomDialog.dismiss()
                        }
                        btn_sure.setOnClickListener {
                            textView.text = tv_progress.text
                            // Stripping "%" turns the label back into the raw number, for example
                            // "45%" is stored as 45.
                            taskMap[listBean.dpId.toString()] = textView.text.toString().replace("%", "").toInt()
                            dpMap[listBean.dpId.toString()] = "${listBean.name}:${textView.text}"
                            bottomDialog.dismiss()
                        }
                    }

                    code.contains("temperaturesetting") -> {
                        val bottomDialog = BottomSheetDialog(this@DeviceActionSecFunActivity)
                        bottomDialog.setCancelable(true)
                        val dialogView = LayoutInflater.from(this@DeviceActionSecFunActivity)
                            .inflate(R.layout.os_layout_settingtem, null)
                        bottomDialog.setContentView(dialogView)
                        bottomDialog.show()
                        val seekBar = dialogView.findViewById<SeekBar>(R.id.seekBar)
                        val btn_cancel = dialogView.findViewById<Button>(R.id.btn_cancel)
                        val btn_sure = dialogView.findViewById<Button>(R.id.btn_sure)

                        val tv_progress = dialogView.findViewById<TextView>(R.id.tv_progress)
                        val seekBarListener = SeekBarListener()
                        // The label is offset from the progress, for example progress 6 shows
                        // "25℃".
                        seekBarListener.setOnProgressChanged { _, progress, _ ->
                            tv_progress.text = "${progress + 19}℃"
                        }
                        seekBar.setOnSeekBarChangeListener(seekBarListener)
                        btn_cancel.setOnClickListener {
                            bottomDialog.dismiss()
                        }
                        btn_sure.setOnClickListener {
                            textView.text = tv_progress.text
                            // Stripping "℃" stores the offset value, so progress 6 is sent as 25.
                            // The shown text keeps the padding spaces after the colon.
                            taskMap[listBean.dpId.toString()] = textView.text.toString().replace("℃", "").toInt()
                            dpMap[listBean.dpId.toString()] = "${listBean.name}:    ${textView.text}"
                            bottomDialog.dismiss()
                        }
                    }

                    code.contains("countdown") -> {
                        val bottomDialog = BottomSheetDialog(this@DeviceActionSecFunActivity)
                        bottomDialog.setCancelable(true)
                        val dialogView = LayoutInflater.from(this@DeviceActionSecFunActivity)
                            .inflate(R.layout.os_layout_countdown, null)
                        bottomDialog.setContentView(dialogView)
                        bottomDialog.show()
                        val seekBar = dialogView.findViewById<SeekBar>(R.id.seekBar)
                        val btn_cancel = dialogView.findViewById<Button>(R.id.btn_cancel)
                        val btn_sure = dialogView.findViewById<Button>(R.id.btn_sure)

                        val tv_progress = dialogView.findViewById<TextView>(R.id.tv_progress)
                        val seekBarListener = SeekBarListener()
                        seekBarListener.setOnProgressChanged { _, progress, _ ->
                            tv_progress.text = "${progress}s"
                        }
                        seekBar.setOnSeekBarChangeListener(seekBarListener)
                        btn_cancel.setOnClickListener {
                            bottomDialog.dismiss()
                        }
                        btn_sure.setOnClickListener {
                            textView.text = tv_progress.text
                            // Only the "s" suffix is removed, so a label of "30s" is stored as 30.
                            taskMap[listBean.dpId.toString()] = textView.text.toString().replace("s", "").toInt()
                            dpMap[listBean.dpId.toString()] = "${listBean.name}:${textView.text}"
                            bottomDialog.dismiss()
                        }
                    }

                    else -> if (code.contains("switch")) {
                        // Only the product id is read from this lookup. The safe call means a
                        // device missing from the cache never gets the extra option.
                        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
                        // 这些产品额外提供"切换开关状态"选项
                        val productIds = listOf(
                            "7e9ib8jm",
                            "jkarfdp8",
                            "yv0n2fml",
                            "llkot3c5",
                            "li7ygncp",
                            "5sklrgfa",
                            "t6zimmom",
                            "p0wownqu",
                            "uudmyme5",
                            "wvh9jccy"
                        )
                        // True when the device's product id equals one of the ids listed above.
                        val showSpecialOption = productIds.any { ids ->
                            deviceBean?.productId == ids
                        }

                        if (showSpecialOption) {
                            // The extra option is appended after the task's own values, so its
                            // index is the number of task values.
                            val switchOptions = tasks.values.toMutableList()
                            switchOptions.add("切换开关状态")
                            ListDialog(
                                null,
                                getString(R.string.os_cancel),
                                switchOptions.toTypedArray(),
                                this@DeviceActionSecFunActivity,
                                ListDialog.DialogStyle.DEFAULT,
                                { positions ->
                                    if (positions != -1) {
                                        // The position after the task values is the extra option,
                                        // stored as "toggle" with a fixed display text. Any other
                                        // position indexes the task's keys and values.
                                        if (positions == tasks.values.size) {
                                            // 切换开关状态
                                            textView.text = "切换开关状态"
                                            taskMap[listBean.dpId.toString()] = "toggle"
                                            dpMap[listBean.dpId.toString()] = "${listBean.name}:一键开关反转"

                                        } else {
                                            // Values and keys are read in the same iteration
                                            // order, so the label at a position and the stored key
                                            // match.
                                            textView.text = tasks.values.toList()[positions]
                                            taskMap[listBean.dpId.toString()] = tasks.keys.toList()[positions]
                                            dpMap[listBean.dpId.toString()] =
                                                "${listBean.name}:${tasks.values.toList()[positions]}"
                                        }

                                    }
                                }
                            ).show()
                        } else {
                            // For switch devices without the extra option, the dialog lists only
                            // the task values; a result of -1 leaves both maps unchanged.
                            ListDialog(
                                null,
                                getString(R.string.os_cancel),
                                tasks.values.toTypedArray(),
                                this@DeviceActionSecFunActivity,
                                ListDialog.DialogStyle.DEFAULT,
                                { positions ->
                                    if (positions != -1) {
                                        textView.text = tasks.values.toList()[positions]
                                        taskMap[listBean.dpId.toString()] = tasks.keys.toList()[positions]
                                        dpMap[listBean.dpId.toString()] =
                                            "${listBean.name}:${tasks.values.toList()[positions]}"
                                    }
                                }
                            ).show()
                        }
                    } else {
                        // Every code not matched above, switch or not, gets a plain pick-one list
                        // of the task values.
                        ListDialog(
                            null,
                            getString(R.string.os_cancel),
                            tasks.values.toTypedArray(),
                            this@DeviceActionSecFunActivity,
                            ListDialog.DialogStyle.DEFAULT,
                            { positions ->
                                if (positions != -1) {
                                    textView.text = tasks.values.toList()[positions]
                                    taskMap[listBean.dpId.toString()] = tasks.keys.toList()[positions]
                                    dpMap[listBean.dpId.toString()] =
                                        "${listBean.name}:${tasks.values.toList()[positions]}"
                                }

                            }
                        ).show()
                    }
                }
            }
        })
        (getView(R.id.tv_done) as TextView).setOnClickListener {
            // Builds one ActionExpand per selected dpId, in dpMap insertion order.
            val actionExpandList: MutableList<ActionExpand> = ArrayList()
            for ((dpId, value) in dpMap) {
                val actions = HashMap<String, Any>()
                val task = taskMap[dpId]
                // Only Boolean, String or Int values are copied; any other type leaves the action
                // map empty for that dpId.
                if (task is Boolean) {
                    actions[dpId] = task
                } else if (task is String) {
                    actions[dpId] = task
                } else if (task is Int) {
                    actions[dpId] = task
                }
                // Each dp task carries a single dpId. Several selections give several separate
                // tasks rather than one combined task.
                val dpTask = TuyaHomeSdk.getSceneManagerInstance().createDpTask(devId, actions)
                val displayNew = HashMap<String, List<String>>()
                val displayList: MutableList<String> = ArrayList()
                // The stored "name:value" text is split on ":" into the display name and value,
                // for example "Switch:On" gives ["Switch", "On"].
                displayList.add(value.toString().split(":")[0])
                displayList.add(value.toString().split(":")[1])
                displayNew[dpId] = displayList
                // The display map is keyed by the same dpId as the action, so the displayed name
                // and value describe that data point.
                dpTask.actionDisplayNew = displayNew
                val actionExpand = ActionExpand()
                actionExpand.sceneTask = dpTask
                actionExpand.name = deviceBean.name
                actionExpand.content = value.toString()
                actionExpandList.add(actionExpand)
            }
            // The whole list is posted as one event; an empty list is still posted when nothing
            // was chosen.
            EventBus.getDefault().post(AutomationActionEvent(actionExpandList))
            ActivityHelper.getInstance()
            // Closes every activity registered with ActivityHelper, including this one, after the
            // event is posted.
            ActivityHelper.finishAll()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // Relies on devId and adapter from initData, so it must run after initData.
        TuyaHomeSdk.getSceneManagerInstance().getDeviceTaskOperationList(
            devId,
            object : ITuyaResultCallback<List<TaskListBean>> {

                // Results are appended to the list the adapter already holds, and a full refresh
                // redraws every row.
                override fun onSuccess(result: List<TaskListBean>) {
                    taskList.addAll(result)
                    adapter.notifyDataSetChanged()
                }

                // Errors are shown to the user, and the list stays empty.
                override fun onError(errorCode: String, errorMessage: String) {
                    Toast.makeText(this@DeviceActionSecFunActivity, errorMessage, Toast.LENGTH_SHORT).show()
                }
            },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.getInstance()
        // Unregisters this screen so ActivityHelper no longer holds the destroyed activity.
        ActivityHelper.removeActivity(this)
    }

    /**
     * Created lazily on the first getView call and holds each id's view for the activity's
     * lifetime.
     */
    private var viewCache13: HashMap<Int, View?>? = null

    /**
     * 根据view的id，拿到缓存对应id的view
     */
    override fun getView(id: Int): View? {
        // The cache is created on first use, so getView works even before any view has been looked
        // up.
        if (viewCache13 == null) {
            viewCache13 = HashMap()
        }
        // A null entry, whether missing or stored after a failed lookup, causes findViewById to
        // run again on the next call.
        var view = viewCache13!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache13!![id] = view
        }
        return view
    }

}
