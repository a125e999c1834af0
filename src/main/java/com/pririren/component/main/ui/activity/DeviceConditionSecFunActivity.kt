/*
 * Shows the condition operations (data points) a device offers, so one can be picked as an
 * automation condition. initData registers the activity with ActivityHelper, loads the device and
 * binds taskList to the adapter. initView fetches the operations asynchronously and appends them
 * into that shared list. initView reads devId and the adapter, so it relies on initData having run
 * first. A tap either opens a follow-up screen for numeric, countdown or temperature points, or
 * shows a value dialog. The dialog builds a SceneCondition, posts it over EventBus and finishes
 * the activities ActivityHelper tracks.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririren.component.R
import com.pririren.component.main.adapter.SceneDeviceTaskAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.AutomationConditionEvent
import com.pririren.component.main.model.ConditionExpand
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.dialog.ItemSelectListener
import com.pririren.component.main.utils.dialog.ListDialog
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneCondition
import com.tuya.smart.home.sdk.bean.scene.condition.rule.BoolRule
import com.tuya.smart.home.sdk.bean.scene.condition.rule.EnumRule
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import kotlinx.android.synthetic.main.os_activity_device_condition_sec_fun.*
import org.greenrobot.eventbus.EventBus

class DeviceConditionSecFunActivity : BaseActivity() {
    /**
     * Comes from the "id" intent extra and is forwarded as "id" to every follow-up screen, so
     * callers must supply it.
     */
    private lateinit var devId: String
    /**
     * The device must already be cached by the SDK data instance, or the non-null assertion throws
     * a NullPointerException when the screen opens.
     */
    private lateinit var devBean: DeviceBean

    /**
     * The adapter holds this same list instance and onSuccess appends into it, so the field must
     * keep pointing at the list the adapter was given.
     */
    private var taskList: MutableList<TaskListBean> = mutableListOf()

    lateinit var adapter: SceneDeviceTaskAdapter

    override fun getLayoutId(): Int = R.layout.os_activity_device_condition_sec_fun

    override fun initData() {
        ActivityHelper.getInstance()
        ActivityHelper.addActivity(this)
        devId = intent.getStringExtra("id")
        devBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)!!

        recycleView.layoutManager = LinearLayoutManager(this)
        adapter = SceneDeviceTaskAdapter(R.layout.os_item_scene_device_sec, taskList)
        recycleView.adapter = adapter

        iv_back.setOnClickListener { finish() }

        // The listener gets the activity rather than capturing it, so it can read devId and
        // devBean and launch follow-up screens.
        adapter.setOnItemClickListener(ItemClickListener(this))
    }

    override fun initView() {
        // Each successful result is appended without clearing, so the list matches one fetch only
        // while this runs once per screen; on error it stays empty.
        TuyaHomeSdk.getSceneManagerInstance().getDeviceConditionOperationList(devId, object : ITuyaResultCallback<List<TaskListBean>> {
            override fun onSuccess(result: List<TaskListBean>) {
                result.run {
                    taskList.addAll(this)
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onError(errorCode: String, errorMessage: String) {
                // The error message is shown to the user; the list stays empty.
                Toast.makeText(this@DeviceConditionSecFunActivity, errorMessage, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun handleIntent(intent: Intent) {

    }

    /**
     * Pairs with addActivity in initData so ActivityHelper stops tracking this screen once it is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.getInstance()
        ActivityHelper.removeActivity(this)
    }

    /**
     * As a nested class it can still read the outer activity's private devId and devBean through
     * the held reference.
     */
    internal class ItemClickListener(private val activity: DeviceConditionSecFunActivity) : BaseRecyclerAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>, view: View, position: Int) {
            val bean = adapter.getItem(position) as TaskListBean
            val code = bean.schemaBean.code
            // Lowercasing makes the substring checks case-insensitive, and the first matching
            // branch wins. For example, code "Battery_Percentage" contains "battery" and opens the
            // percentage screen. Codes matching no name fall through to the type checks "enum" and
            // "bool"; any other type does nothing.
            val lowerCode = code.lowercase()
            // Maps a data point value (key) to its display label (value). Labels are listed in the
            // map's iteration order and keys are later read in that same order, so a dialog index
            // picks a matching key/label pair.
            val tasks = bean.tasks
            // The four screen-launch branches pass the same id, dpId and name; only the target
            // activity differs.
            if (lowerCode.contains("percent_control") || lowerCode.contains("battery")) {
                val bundle = Bundle()
                bundle.putString("id", activity.devId)
                bundle.putLong("dpId", bean.dpId)
                bundle.putString("name", bean.name)
                activity.launchActivity(DevicePercentageConSecFunActivity::class.java, bundle)
            } else if (lowerCode.contains("countdown")) {
                val bundle = Bundle()
                bundle.putString("id", activity.devId)
                bundle.putLong("dpId", bean.dpId)
                bundle.putString("name", bean.name)
                activity.launchActivity(DeviceCountdownSecFunActivity::class.java, bundle)
            } else if (lowerCode.contains("currenttemperature")) {
                val bundle = Bundle()
                bundle.putString("id", activity.devId)
                bundle.putLong("dpId", bean.dpId)
                bundle.putString("name", bean.name)
                activity.launchActivity(DeviceCurTempSecFunActivity::class.java, bundle)
            } else if (lowerCode.contains("currentroomtemperature")) {
                val bundle = Bundle()
                bundle.putString("id", activity.devId)
                bundle.putLong("dpId", bean.dpId)
                bundle.putString("name", bean.name)
                activity.launchActivity(DeviceCurRoomTempSecFunActivity::class.java, bundle)
            } else if (lowerCode.contains("scene")) {
                // The dialog shows only the labels; the chosen index is mapped back to a key in
                // onSelect.
                ListDialog(null, activity.getString(R.string.os_cancel), tasks.values.let {
                    val cur = ArrayList<String>(it.size)
                    it.forEach { it1 -> cur.add(it1) }
                    cur.toTypedArray()
                }, activity, ListDialog.DialogStyle.DEFAULT, object : ItemSelectListener {
                    override fun onSelect(index: Int) {
                        // An index of -1 is treated as no choice, so nothing is built or posted.
                        if (index != -1) {
                            // The rule key is "dp" followed by the data point id, for example dpId
                            // 3 gives "dp3". The chosen key is sent as its string form.
                            val rule = EnumRule.newInstance("dp${bean.dpId}",
                                    tasks.keys.let {
                                        val cur = ArrayList<Any>(it.size)
                                        it.forEach { it1 -> cur.add(it1) }
                                        cur
                                    }[index].toString())
                            val condition = SceneCondition.createDevCondition(activity.devBean,
                                    bean.dpId.toString(), rule)
                            val conditionExpand = ConditionExpand()
                            conditionExpand.sceneCondition = condition
                            // entitySubIds and entityId record which data point and which device
                            // the condition refers to, alongside the built SceneCondition.
                            conditionExpand.entitySubIds = bean.dpId.toString()
                            conditionExpand.entityId = activity.devBean.devId
                            conditionExpand.name = activity.devBean.name
                            // For scene points the content is only the point name, without the
                            // chosen label.
                            conditionExpand.content = bean.name
                            // The event carries the condition to whatever subscribes to
                            // AutomationConditionEvent. finishActivities then closes the
                            // activities registered with ActivityHelper, which include this one
                            // because initData added it.
                            EventBus.getDefault().post(AutomationConditionEvent(conditionExpand))
                            ActivityHelper.getInstance()
                            ActivityHelper.finishActivities()
                        }
                    }
                }).show()
            } else if (bean.type == "enum") {
                ListDialog(null, activity.getString(R.string.os_cancel), tasks.values.let {
                    val cur = ArrayList<String>(it.size)
                    it.forEach { it1 -> cur.add(it1) }
                    cur.toTypedArray()
                }, activity, ListDialog.DialogStyle.DEFAULT, object : ItemSelectListener {
                    override fun onSelect(index: Int) {
                        if (index != -1) {
                            // Same flow as the scene branch, but only for points whose type is
                            // "enum".
                            val rule = EnumRule.newInstance("dp${bean.dpId}",
                                    tasks.keys.let {
                                        val cur = ArrayList<Any>(it.size)
                                        it.forEach { it1 -> cur.add(it1) }
                                        cur
                                    }[index].toString())
                            val condition = SceneCondition.createDevCondition(activity.devBean,
                                    bean.dpId.toString(), rule)
                            val conditionExpand = ConditionExpand()
                            conditionExpand.sceneCondition = condition
                            conditionExpand.entitySubIds = bean.dpId.toString()
                            conditionExpand.entityId = activity.devBean.devId
                            conditionExpand.name = activity.devBean.name
                            // Appends the chosen label, so tasks {"1"→"Low","2"→"High"} with index
                            // 1 gives rule value "2" and content "Mode:High" for a point named
                            // Mode.
                            conditionExpand.content = bean.name + ":" + tasks.values.let {
                                val cur = ArrayList<String>(it.size)
                                it.forEach { it1 -> cur.add(it1) }
                                cur
                            }[index]
                            EventBus.getDefault().post(AutomationConditionEvent(conditionExpand))
                            ActivityHelper.getInstance()
                            ActivityHelper.finishActivities()
                        }
                    }
                }).show()
            } else if (bean.type == "bool") {
                ListDialog(null, activity.getString(R.string.os_cancel), tasks.values.let {
                    val cur = ArrayList<String>(it.size)
                    it.forEach { it1 -> cur.add(it1) }
                    cur.toTypedArray()
                }, activity, ListDialog.DialogStyle.DEFAULT, object : ItemSelectListener {
                    override fun onSelect(index: Int) {
                        if (index != -1) {
                            // Bool points use BoolRule, so every key of tasks must be a Boolean or
                            // the cast below throws a ClassCastException.
                            val rule = BoolRule.newInstance("dp${bean.dpId}",
                                    tasks.keys.let {
                                        val cur = ArrayList<Any>(it.size)
                                        it.forEach { it1 -> cur.add(it1) }
                                        cur
                                    }[index] as Boolean)
                            val condition = SceneCondition.createDevCondition(activity.devBean,
                                    bean.dpId.toString(), rule)
                            val conditionExpand = ConditionExpand()
                            conditionExpand.sceneCondition = condition
                            conditionExpand.entitySubIds = bean.dpId.toString()
                            conditionExpand.entityId = activity.devBean.devId
                            conditionExpand.name = activity.devBean.name
                            // Content is the point name, a colon and the label at the chosen
                            // index, the same as in the enum branch.
                            conditionExpand.content = bean.name + ":" + tasks.values.let {
                                val cur = ArrayList<String>(it.size)
                                it.forEach { it1 -> cur.add(it1) }
                                cur
                            }[index]
                            EventBus.getDefault().post(AutomationConditionEvent(conditionExpand))
                            ActivityHelper.getInstance()
                            ActivityHelper.finishActivities()
                        }
                    }
                }).show()
            }
        }
    }

}
