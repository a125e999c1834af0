/*
 * Lets the user pick an action for each data point of one device while building a scene, then
 * hands the picks back as a list of SceneDevice objects. initData reads the device id, scene name
 * and icon from the intent and attaches an adapter over taskList, which initView fills from the
 * Tuya scene manager's task list for that device. Tapping a row opens either a seek-bar bottom
 * sheet or a choice list, chosen by the row's schema code. Each confirmed choice goes into taskMap
 * (the value to send) and dpMap (the text to show), both keyed by dpId as a string. The done
 * button turns every dpMap entry into a SceneDevice and posts all of them in one SceneListEvent
 * over EventBus.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pririren.component.R
import com.pririren.component.main.adapter.SceneDeviceTaskAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.SceneDevice
import com.pririren.component.main.model.SceneListEvent
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.SeekBarListener
import com.pririren.component.main.utils.dialog.ListDialog
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import kotlinx.android.synthetic.main.os_activity_scene_device_sec_fun.*
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class SceneDeviceSecFunActivity : BaseActivity() {
    private lateinit var devId: String

    /** 场景名称  */
    lateinit var sceneName: String

    /** 场景icon  */
    lateinit var sceneIcon: String

    /**
     * Both maps use the same dpId keys. A later choice for the same dp overwrites the earlier one,
     * and LinkedHashMap keeps the order in which each dp was first chosen, which becomes the order
     * of the posted SceneDevices.
     */
    private lateinit var taskMap: LinkedHashMap<String, Any> //task指令集合 用来下发
    private lateinit var dpMap: LinkedHashMap<String, Any> //task指令集合 用来显示
    /**
     * The adapter is built over this same list object, so adding to it and then notifying the
     * adapter is how rows appear.
     */
    private val taskList: MutableList<TaskListBean> = ArrayList()

    /** 需要用到devid scenename sceneicon 并且将task转换成map */
    private val sceneDevices: MutableList<SceneDevice> = ArrayList()
    lateinit var adapter: SceneDeviceTaskAdapter
    override fun getLayoutId(): Int = R.layout.os_activity_scene_device_sec_fun

    override fun handleIntent(intent: Intent) {
    }

    override fun initView() {
        // devId is lateinit and is assigned in initData, so initData must already have run here or
        // reading it throws. A failed request shows its message in a toast and leaves the list empty.
        val sceneManagerInstance = TuyaHomeSdk.getSceneManagerInstance()
        sceneManagerInstance.getDeviceTaskOperationList(
            devId,
            object : ITuyaResultCallback<List<TaskListBean>> {
                override fun onSuccess(result: List<TaskListBean>) {
                    // Appends to the list rather than replacing it.
                    taskList.addAll(result)
                    adapter.notifyDataSetChanged()
                }

                override fun onError(errorCode: String, errorMsg: String) {
                    Toast.makeText(this@SceneDeviceSecFunActivity, errorMsg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun initData() {
        devId = intent.getStringExtra("id")
        sceneName = intent.getStringExtra("name")
        sceneIcon = intent.getStringExtra("icon")
        ActivityHelper.clear()
        ActivityHelper.add(this)
        // recycleView comes from the synthetic import of the activity layout.
        recycleView!!.layoutManager = LinearLayoutManager(this)
        adapter = SceneDeviceTaskAdapter(R.layout.os_item_scene_device_sec, taskList)
        recycleView!!.adapter = adapter
        taskMap = LinkedHashMap()
        dpMap = LinkedHashMap()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The adapter parameter in onItemClick shadows the field; getItem is read from the clicked
        // adapter.
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>,
                view: View,
                position: Int
            ) {
                // The tv_content view of the tapped row receives the confirmed label, so the row
                // shows its current pick.
                val view1 = BaseRecyclerAdapter.getViewByPosition(
                    recycleView,
                    position,
                    R.id.tv_content
                )
                val textView = view1 as TextView
                val bean = adapter.getItem(position) as TaskListBean
                // Codes are matched by substring in a fixed order: percent_control,
                // temperaturesetting, countdown, switch, then the generic list. The first match
                // wins, so a code containing both "countdown" and "switch" opens the countdown
                // sheet.
                if (bean.schemaBean.code.lowercase(Locale.getDefault()).contains("percent_control")) {
                    val bottomSheetDialog = BottomSheetDialog(this@SceneDeviceSecFunActivity)
                    bottomSheetDialog.setCancelable(true)
                    val inflate = LayoutInflater.from(this@SceneDeviceSecFunActivity)
                        .inflate(R.layout.os_layout_precent_control, null)
                    bottomSheetDialog.setContentView(inflate)
                    bottomSheetDialog.show()
                    val seekBar = inflate.findViewById<SeekBar>(R.id.seekBar)
                    val btnCancel = inflate.findViewById<Button>(R.id.btn_cancel)
                    val btnSure = inflate.findViewById<Button>(R.id.btn_sure)
                    val tvProgress = inflate.findViewById<TextView>(R.id.tv_progress)
                    val seekBarListener = SeekBarListener()
                    // Progress is shown as is with a percent sign, e.g. progress 40 shows "40%".
                    seekBarListener.setFormatter { bar, progress, fromUser ->
                        tvProgress.text =
                            "$progress" + "%"
                    }
                    seekBar.setOnSeekBarChangeListener(seekBarListener)
                    btnCancel.setOnClickListener { bottomSheetDialog.dismiss() }
                    btnSure.setOnClickListener {
                        textView.text = tvProgress!!.getText()
                        // The value sent is parsed back from the shown text: "40%" becomes the
                        // Integer 40.
                        taskMap[bean.dpId.toString()] =
                            java.lang.Integer.valueOf(textView.getText().toString().replace("%", ""))
                        dpMap[bean.dpId.toString()] =
                            bean.name + ":    " + textView.getText().toString()
                        bottomSheetDialog.dismiss()
                    }
                } else if (bean.schemaBean.code.lowercase(Locale.getDefault())
                        .contains("temperaturesetting")
                ) {
                    val bottomSheetDialog = BottomSheetDialog(this@SceneDeviceSecFunActivity)
                    bottomSheetDialog.setCancelable(true)
                    val inflate =
                        LayoutInflater.from(this@SceneDeviceSecFunActivity)
                            .inflate(R.layout.os_layout_settingtem, null)
                    bottomSheetDialog.setContentView(inflate)
                    bottomSheetDialog.show()
                    val seekBar = inflate.findViewById<SeekBar>(R.id.seekBar)
                    val btnCancel = inflate.findViewById<Button>(R.id.btn_cancel)
                    val btnSure = inflate.findViewById<Button>(R.id.btn_sure)
                    val tvProgress = inflate.findViewById<TextView>(R.id.tv_progress)
                    val seekBarListener = SeekBarListener()
                    // Adds 19 to the progress, so progress 0 shows 19℃ and progress 6 shows 25℃.
                    seekBarListener.setFormatter { bar, progress, fromUser ->
                        tvProgress.text =
                            (progress + 19).toString() + "℃"
                    }
                    seekBar.setOnSeekBarChangeListener(seekBarListener)
                    btnCancel.setOnClickListener { bottomSheetDialog.dismiss() }
                    btnSure.setOnClickListener {
                        textView.text = tvProgress!!.getText()
                        taskMap[bean.dpId.toString()] =
                            java.lang.Integer.valueOf(textView.getText().toString().replace("℃", ""))
                        dpMap[bean.dpId.toString()] =
                            bean.name + ":    " + textView.getText().toString()
                        bottomSheetDialog.dismiss()
                    }
                } else if (bean.schemaBean.code.lowercase(Locale.getDefault()).contains("countdown")
                ) {
                    val bottomSheetDialog = BottomSheetDialog(this@SceneDeviceSecFunActivity)
                    bottomSheetDialog.setCancelable(true)
                    val inflate = LayoutInflater.from(this@SceneDeviceSecFunActivity)
                        .inflate(R.layout.os_layout_countdown, null)
                    bottomSheetDialog.setContentView(inflate)
                    bottomSheetDialog.show()
                    val seekBar = inflate.findViewById<SeekBar>(R.id.seekBar)
                    val btnCancel = inflate.findViewById<Button>(R.id.btn_cancel)
                    val btnSure = inflate.findViewById<Button>(R.id.btn_sure)
                    val tvProgress = inflate.findViewById<TextView>(R.id.tv_progress)
                    val seekBarListener = SeekBarListener()
                    // Progress is read as seconds, e.g. progress 30 shows "30s".
                    seekBarListener.setFormatter { bar, progress, fromUser ->
                        tvProgress.text =
                            "$progress" + "s"
                    }
                    seekBar.setOnSeekBarChangeListener(seekBarListener)
                    btnCancel.setOnClickListener { bottomSheetDialog.dismiss() }
                    btnSure.setOnClickListener {
                        textView.text = tvProgress!!.getText()
                        taskMap[bean.dpId.toString()] =
                            java.lang.Integer.valueOf(textView.getText().toString().replace("s", ""))
                        dpMap[bean.dpId.toString()] =
                            bean.name + ":    " + textView.getText().toString()
                        bottomSheetDialog.dismiss()
                    }
                } else if (bean.schemaBean.code.lowercase(Locale.getDefault()).contains("switch")) {
                    // these products get an extra "toggle" entry after their own tasks
                    when (TuyaHomeSdk.getDataInstance().getDeviceBean(devId)?.productId) {
                        "7e9ib8jm", "jkarfdp8", "yv0n2fml", "llkot3c5", "li7ygncp", "5sklrgfa", "t6zimmom", "p0wownqu", "uudmyme5", "wvh9jccy" -> {
                            // Labels are collected in the iteration order of bean.tasks, and the
                            // toggle label is appended after them.
                            val arrayList: MutableList<String> = ArrayList<String>()
                            for ((_, value) in bean.tasks) {
                                arrayList.add(value)
                            }
                            arrayList.add("切换开关状态")
                            ListDialog(
                                null,
                                this@SceneDeviceSecFunActivity.getString(R.string.os_cancel),
                                arrayList.toTypedArray(),
                                this@SceneDeviceSecFunActivity,
                                ListDialog.DialogStyle.DEFAULT,
                                { which ->
                                    if (which != -1) {
                                        // The index after the task labels is the toggle entry.
                                        // With two tasks the list reads task0, task1, toggle, so
                                        // which = 2 is the appended label.
                                        if (which != bean.tasks.size) {
                                            textView.setText(
                                                bean.tasks.map { it.value }[which]
                                            )
                                            // The key at the same index as the label is the value
                                            // sent. This relies on bean.tasks iterating in the
                                            // same order every time it is mapped.
                                            taskMap[bean.dpId.toString()] = bean.tasks.map { it.key }[which]
                                            dpMap[bean.dpId.toString()] =
                                                bean.name + ":    " + bean.tasks.map { it.value }[which]
                                        } else {
                                            textView.setText("切换开关状态")
                                            // Stores the literal string "toggle" in place of a
                                            // task key.
                                            taskMap[bean.dpId.toString()] = "toggle"
                                            dpMap[bean.dpId.toString()] =
                                                bean.name + ":    " + "一键开关反转"
                                        }
                                    }
                                })
                                .show()
                        }

                        else -> ListDialog(
                            null,
                            this@SceneDeviceSecFunActivity.getString(R.string.os_cancel),
                            bean.tasks.map { it.value }.toTypedArray(),
                            this@SceneDeviceSecFunActivity,
                            ListDialog.DialogStyle.DEFAULT,
                            { which ->
                                if (which != -1) {
                                    // The dialog reports -1 for no selection. Otherwise which
                                    // indexes the label array built from bean.tasks values.
                                    textView.setText(
                                        bean.tasks.map { it.value }[which]
                                    )
                                    taskMap[bean.dpId.toString()] = bean.tasks.map { it.key }[which]
                                    // The display text here joins name and label with no
                                    // separator, unlike the ":    " used in the branches above.
                                    dpMap[bean.dpId.toString()] =
                                        bean.name + bean.tasks.map { it.value }[which]
                                }
                            })
                            .show()
                    }
                } else {
                    // Fallback for every other code: a plain list of bean.tasks labels, sending
                    // the matching key.
                    ListDialog(
                        null,
                        this@SceneDeviceSecFunActivity.getString(R.string.os_cancel),
                        bean.tasks.map { it.value }.toTypedArray(),
                        this@SceneDeviceSecFunActivity,
                        ListDialog.DialogStyle.DEFAULT,
                        { which ->
                            if (which != -1) {
                                textView.setText(
                                    bean.tasks.map { it.value }[which]
                                )
                                taskMap[bean.dpId.toString()] = bean.tasks.map { it.key }[which]
                                dpMap[bean.dpId.toString()] =
                                    bean.name + bean.tasks.map { it.value }[which]
                            }
                        })
                        .show()
                }
            }
        })
        findViewById<TextView>(R.id.tv_done).setOnClickListener(View.OnClickListener {
            // Only dps with a confirmed choice are in dpMap. With nothing chosen, an event with
            // whatever sceneDevices already holds is still posted.
            for ((key, value) in dpMap) {
                val sceneDevice = SceneDevice()
                sceneDevice.setIcon(sceneIcon)
                sceneDevice.setName(sceneName)
                sceneDevice.setDevId(devId)
                sceneDevice.setDp(value.toString())
                val hashMap: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                // Each SceneDevice carries a one-entry task map: its own dpId and the value from
                // taskMap.
                hashMap[key] = taskMap[key]
                sceneDevice.setTask(hashMap)
                sceneDevices.add(sceneDevice)
            }
            // sceneDevices is a field that this handler only ever adds to, so it is not emptied
            // between taps.
            EventBus.getDefault().post(SceneListEvent(sceneDevices))
            // ActivityHelper is cleared after the event is posted, so receivers get the list
            // before clearAll runs.
            ActivityHelper.clear()
            ActivityHelper.clearAll()
        })
    }

    override fun onDestroy() {
        // Mirrors initData, which calls ActivityHelper.clear and then add(this); here clear is
        // followed by remove(this).
        super.onDestroy()
        ActivityHelper.clear()
        ActivityHelper.remove(this)
    }
}
