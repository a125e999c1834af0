/*
 * Lets the user pick automations of the current home and choose, for each, whether an action
 * should enable or disable it, then hands the choices back as a list of ActionExpand items.
 * initView loads scenes into sceneList, which ActionAdapter displays. The item click listener
 * toggles selection through a ListDialog and writes the chosen label into SceneBeanSelect.useOrNot
 * and the scene's enabled flag. The done listener turns every selected entry into an action, posts
 * the list as an AutomationActionEvent on EventBus and then calls ActivityHelper.finishAll. The
 * load callback uses sceneAdapter, so initData must have set it first.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririren.component.R
import com.pririren.component.main.adapter.ActionAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.ActionExpand
import com.pririren.component.main.model.AutomationActionEvent
import com.pririren.component.main.model.SceneBeanSelect
import com.pririren.component.main.utils.AppConstants
import com.pririren.component.main.utils.ToastUtils2
import com.pririren.component.main.utils.dialog.ItemSelectListener
import com.pririren.component.main.utils.dialog.ListDialog
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import kotlinx.android.synthetic.main.os_activity_auto_action.*
import org.greenrobot.eventbus.EventBus

class AutoActionActivity : BaseActivity() {

    private val layoutId = R.layout.os_activity_auto_action
    /**
     * Backing list shared with sceneAdapter; it is refilled in place rather than replaced, so the
     * adapter keeps the same reference.
     */
    private val sceneList = ArrayList<SceneBeanSelect>()
    /**
     * Dialog labels by index: 0 sets the scene disabled and 1 sets it enabled, and the done step
     * compares useOrNot with the index-1 label to choose the executor.
     */
    private var actionNames = arrayOf("停用", "启用")
    private lateinit var sceneAdapter: ActionAdapter


    override fun getLayoutId(): Int = layoutId

    /**
     * Pushes this activity onto ActivityHelper, so the later finishAll call covers it, then wires
     * the list, the adapter and the click listeners.
     */
    override fun initData() {
        com.pririren.component.main.utils.ActivityHelper.init()
        com.pririren.component.main.utils.ActivityHelper.push(this)
        recycleView.layoutManager = LinearLayoutManager(this)
        sceneAdapter = ActionAdapter(R.layout.os_item_auto_action_list, sceneList)
        recycleView.adapter = sceneAdapter
        iv_back.setOnClickListener(BackClickListener())
        tv_next.setOnClickListener(DoneClickListener())
        sceneAdapter.setOnItemClickListener(ItemClickListener())
    }

    override fun initView() {
        // Scenes load asynchronously, so the list stays empty until the callback runs.
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(AppConstants.getHomeId(), object : ITuyaResultCallback<List<SceneBean>> {
            override fun onSuccess(result: List<SceneBean>) {
                // Clearing first stops a repeated load from duplicating entries, and every entry
                // starts unselected.
                sceneList.clear()
                // Only automations (scenes with conditions) are listed
                result.forEach { bean ->
                    if(bean.conditions != null){
                        val selectBean = SceneBeanSelect()
                        selectBean.isSelect = false
                        selectBean.sceneBean = bean
                        sceneList.add(selectBean)

                    }
                }
                sceneAdapter.notifyDataSetChanged()
            }

            // On failure the list keeps its previous contents and only the message is shown.
            override fun onError(errorCode: String, errorMessage: String) {
                ToastUtils2.show(this@AutoActionActivity, errorMessage)
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        com.pririren.component.main.utils.ActivityHelper.init()
        // Pops this activity from ActivityHelper, matching the push in initData.
        com.pririren.component.main.utils.ActivityHelper.pop(this)
    }

    override fun handleIntent(intent: Intent) {
    }

    private inner class BackClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            finish()
        }

    }

    private inner class DoneClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Only selected entries become actions, and an empty list is still posted when none
            // are selected. For example, two selected entries, one given the index-1 label, yield
            // one ruleEnable and one ruleDisable action.
            val datas = ArrayList<ActionExpand>()
            sceneList.forEach { select ->
                if (select.isSelect) {
                    val sceneTask = TuyaHomeSdk.getSceneManagerInstance().createSceneTask(select.sceneBean)
                    val action = ActionExpand()
                    action.sceneTask = sceneTask
                    action.icon = select.sceneBean.background
                    action.name = select.sceneBean.name
                    // The content text is a fixed prefix followed by the chosen label.
                    action.content = "自动化：${select.useOrNot}"
                    // Any value other than the index-1 label, including an empty one, yields
                    // ruleDisable. A selected entry always has a label, because only
                    // ActionPickListener sets the selection.
                    if (select.useOrNot == "启用") {
                        action.actionExecutor = "ruleEnable"
                    } else {
                        action.actionExecutor = "ruleDisable"
                    }
                    datas.add(action)
                }
            }
            // The event is posted before ActivityHelper is asked to finish, so subscribers get the
            // list first.
            EventBus.getDefault().post(AutomationActionEvent(datas))
            com.pririren.component.main.utils.ActivityHelper.init()
            com.pririren.component.main.utils.ActivityHelper.finishAll()
        }
    }

    private inner class ItemClickListener : BaseRecyclerAdapter.OnItemClickListener{
        override fun onItemClick(adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>, itemView: View, position: Int) {
            // The cast holds because sceneList is the adapter's data.
            val select = adapter.getItem(position) as SceneBeanSelect
            if (select.isSelect) {
                // Tapping a selected item clears its selection
                select.isSelect = !select.isSelect
                // Clears the row text and the stored choice but leaves the scene's enabled flag as
                // the earlier pick set it.
                val itemText = itemView.findViewById<TextView>(R.id.tv_action)
                itemText.text = ""
                select.useOrNot =  ""
                adapter.notifyDataSetChanged()
            } else {
                // Selecting needs a pick from the dialog, and the listener receives the item, its
                // row and the adapter so it can update all three.
                ListDialog("请选择类型", this@AutoActionActivity.getString(R.string.os_cancel), actionNames, this@AutoActionActivity, ListDialog.DialogStyle.DEFAULT,
                    object : ActionPickListener(select, itemView, adapter) {
                    }
                ).show()
            }
        }

        /**
         * Captures the tapped item, its row view and the adapter so the dialog result can be
         * applied after the dialog closes.
         */
        private open inner class ActionPickListener(private val select: SceneBeanSelect, private val view: View,
                                                    private val adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>) : ItemSelectListener{
            override fun onOptionPicked(position: Int) {
                // A position of -1 changes nothing, so the item stays unselected.
                if (position != -1) {
                    // This listener opens only for unselected items, so the toggle always selects.
                    select.isSelect = !select.isSelect
                    val actionText = view.findViewById<TextView>(R.id.tv_action)
                    actionText.text = actionNames[position]
                    select.useOrNot = actionNames[position]
                    // Index 0 gives setEnabled(false) and index 1 gives setEnabled(true).
                    // createSceneTask later reads this same SceneBean.
                    select.sceneBean.setEnabled(position != 0)
                    adapter.notifyDataSetChanged()
                }
            }

        }

    }

}
