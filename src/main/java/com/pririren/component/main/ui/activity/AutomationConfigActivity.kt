/*
 * Builds a new automation scene from conditions and actions the user picks, then submits it
 * through the scene manager of TuyaHomeSdk. initData wires one RecyclerView. Its header holds the
 * name, the background image and the condition-type picker, and its footer embeds a second
 * RecyclerView for actions. Conditions and actions come back from selection screens as EventBus
 * events and are appended to the two backing lists. initView picks a random background,
 * onActivityResult swaps in the user's choice, and the done button validates the lists, converts
 * them and calls createScene. On success it posts MessageEvent2(5) and finishes.
 */
package com.pririren.component.main.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import android.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pririren.component.R
import com.pririren.component.main.adapter.ActionAdapter2
import com.pririren.component.main.adapter.ConditionAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.ActionExpand
import com.pririren.component.main.model.AutomationActionEvent
import com.pririren.component.main.model.AutomationConditionEvent
import com.pririren.component.main.model.ConditionExpand
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.utils.AppConstants
import com.pririren.component.main.utils.GlideRoundTransform
import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.ToastUtils2
import com.pririren.component.main.utils.ToastUtils3
import com.pririren.component.main.utils.dialog.ItemSelectListener
import com.pririren.component.main.utils.dialog.ListDialog
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.home.sdk.bean.scene.SceneCondition
import com.tuya.smart.home.sdk.bean.scene.SceneTask
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AutomationConfigActivity : BaseActivity() {
    /**
     * Backing list shared with adapterCondition; the condition event handler and the long-press
     * delete change it, and the done button reads it.
     */
    private val conditionList: ArrayList<ConditionExpand> = ArrayList()
    /**
     * Backing list shared with adapterAction, filled by AutomationActionEvent and read by the done
     * button.
     */
    private val actionList: ArrayList<ActionExpand> = ArrayList()

    /**
     * Background sent with createScene, set by initView's random pick or by onActivityResult;
     * empty while no background could be loaded.
     */
    private var pic: String = ""

    // 1 = any condition matches, 2 = all conditions must match
    private var conditionType = 1

    override fun getLayoutId(): Int {
        return R.layout.os_activity_automation_config
    }

    /**
     * Registers with EventBus before any selection screen can post, and stays registered until
     * onDestroy unregisters it.
     */
    override fun initData() {

        EventBus.getDefault().register(this)

        adapterCondition = ConditionAdapter(R.layout.os_item_automation_condition, conditionList)
        val recycleView = getView(R.id.recycleView) as RecyclerView
        recycleView.layoutManager = LinearLayoutManager(this)

        recycleView.adapter = adapterCondition
        // Inflated with the RecyclerView as parent but not attached, so it gets list layout params
        // while the adapter owns its placement.
        val head = LayoutInflater.from(this)
            .inflate(
                R.layout.os_item_automation_config_head,
                recycleView,
                false
            )

        // These lateinit fields are assigned only here, so the handlers and event methods rely on
        // initData having run first.
        sceneView = head.findViewById(R.id.scene_view)
        tvAutoName = head.findViewById(R.id.tv)
        tvCondition = head.findViewById(R.id.tv_condition)
        reCondition = head.findViewById(R.id.re_condition)

        head.findViewById<ImageView>(R.id.room_more).setOnClickListener {
            // Opened with request code 111; onActivityResult checks the result code, not this
            // request code.
            launchForResult(SceneBgActivity::class.java, 111)
        }
        head.findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            launchActivity(this, AutomationConditionSelectActivity::class.java)
        }
        tvCondition.setOnClickListener {
            val items = arrayOf("当满足任一条件时", "当满足所有条件时")
            val listDialog = AlertDialog.Builder(this)
            listDialog.setTitle("请选择条件的类型")
            // The item index maps to conditionType by adding one, e.g. choosing the second entry
            // (i = 1) sets conditionType to 2.
            listDialog.setItems(items) { di: DialogInterface, i: Int ->
                tvCondition.text = items[i]
                conditionType = i + 1
                di.dismiss()
            }
            listDialog.show()
        }

        // The header takes adapter position 0, so conditionList index n is shown at adapter
        // position n + 1.
        adapterCondition.addHeaderView(head)
        val foot = LayoutInflater.from(this)
            .inflate(
                R.layout.os_item_automation_config_foot,
                recycleView,
                false
            )

        // Looked up on the footer view itself, not through the activity's getView cache.
        val actionRecyclerView = foot.findViewById<RecyclerView>(R.id.recycleView)
        actionRecyclerView.layoutManager = LinearLayoutManager(this)
        adapterAction = ActionAdapter2(R.layout.os_item_automation_action, actionList)
        actionRecyclerView.adapter = adapterAction
        // The delete control is hidden while a scene is being created.
        foot.findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
        foot.findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            launchActivity(this, AutomationActionSelectActivity::class.java)
        }
        // Added after the header so the action list renders below all condition rows.
        adapterCondition.addFooterView(foot)

        (getView(R.id.iv_back) as ImageView).setOnClickListener {
            finish()
        }
        tvAutoName.setOnClickListener {
            showNameDialog()
        }
        (getView(R.id.tv_done) as TextView).setOnClickListener {

            // Checks run in order conditions, actions, then name, and the first failure returns
            // without calling the SDK.
            if (conditionList.size == 0) {
                ToastUtils2.show(this, "条件不能为空")
                return@setOnClickListener
            }
            if (actionList.size == 0) {
                ToastUtils2.show(this, "动作不能为空")
                return@setOnClickListener
            }
            // A label still equal to the placeholder string means no name was entered, so the name
            // dialog opens instead of submitting.
            if (tvAutoName.text == getString(R.string.os_edit_name)) {
                showNameDialog()
                return@setOnClickListener
            }
            val conditions: MutableList<SceneCondition> = ArrayList()
            for (condition in conditionList) {
                conditions.add(condition.sceneCondition)
            }
            val action: MutableList<SceneTask> = ArrayList()
            for (task in actionList) {

                // If any executorProperty value is "toggle", the task's actionExecutor becomes
                // "toggle"; e.g. a property map of {"1": "toggle"} yields actionExecutor "toggle".
                // The change is made on the task held in actionList, so it remains even if
                // createScene fails.
                if (task.sceneTask.executorProperty != null && task.sceneTask.executorProperty.isNotEmpty()) {
                    val map = task.sceneTask.executorProperty.map {
                        it.value
                    }
                    if (map.contains("toggle")) {
                        task.sceneTask.actionExecutor = "toggle"
                    }
                }
                action.add(task.sceneTask)
            }

            // Passes the home id from AppConstants, the displayed name, pic, both converted lists
            // and conditionType (1 or 2).
            TuyaHomeSdk.getSceneManagerInstance()
                .createScene(
                    AppConstants.getHomeId(),
                    tvAutoName.text.toString(),
                    pic,
                    conditions,
                    action,
                    conditionType,
                    object : ITuyaResultCallback<SceneBean> {
                        // Only a toast is shown, and the activity stays open with its lists
                        // intact, so the user can press done again.
                        override fun onError(code: String?, error: String?) {
                            ToastUtils2.show(this@AutomationConfigActivity, error.toString())
                        }

                        override fun onSuccess(result: SceneBean?) {
                            // Posted before finish so other subscribers learn a scene was created.
                            EventBus.getDefault().post(MessageEvent2(5))
                            finish()
                        }
                    })
        }

        adapterCondition.setOnItemLongClickListener(object : BaseRecyclerAdapter.ItemLongClickListener {
            // Returns true to consume the long press; removal happens only after confirmation in
            // the dialog.
            override fun onItemLongClick(adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>, position: Int): Boolean {
                ListDialog(
                    getString(R.string.os_sure_move),
                    getString(R.string.os_cancel),
                    arrayOf(getString(R.string.os_sure)),
                    this@AutomationConfigActivity,
                    ListDialog.DialogStyle.DEFAULT,
                    object : ItemSelectListener {
                        override fun onSelect(index: Int) {
                            // An index of -1 is treated as dismissal, so nothing is removed.
                            if (index != -1) {
                                conditionList.removeAt(position)
                                // the header view takes the first adapter position
                                adapter.notifyItemRemoved(position + 1)
                            }
                        }
                    }).show()
                return true
            }
        })

        adapterAction.setOnItemLongClickListener(object : BaseRecyclerAdapter.ItemLongClickListener {
            override fun onItemLongClick(adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>, position: Int): Boolean {
                ListDialog(
                    getString(R.string.os_sure_move),
                    getString(R.string.os_cancel),
                    arrayOf(getString(R.string.os_sure)),
                    this@AutomationConfigActivity,
                    ListDialog.DialogStyle.DEFAULT,
                    object : ItemSelectListener {
                        override fun onSelect(index: Int) {
                            if (index != -1) {
                                actionList.removeAt(position)
                                // The item is removed from actionList before the adapter is
                                // notified, so the adapter's count already matches.
                                adapter.notifyItemRemoved(position)
                            }
                        }
                    }).show()
                return true
            }
        })

    }

    override fun handleIntent(intent: Intent) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 111 is returned by SceneBgActivity with the chosen background
        if (resultCode == 111) {
            // If data or the extra is null, Kotlin's toString gives the text "null", which is then
            // stored in pic and loaded.
            pic = data?.getStringExtra("pic").toString()
            val options =
                RequestOptions()
                    .transform(GlideRoundTransform(5))
            Glide.with(this)
                .load(pic)
                .apply(options)
                .into(sceneView)
        }
    }

    /**
     * Delivered on the main thread, so the lists and adapters change only on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: AutomationConditionEvent) {
        conditionList.add(event.condition)
        // The condition box switches to a white background once a condition exists.
        reCondition.background = getDrawable(R.color.os_white)
        adapterCondition.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: AutomationActionEvent) {
        // One event may carry several tasks, so all are appended in their given order.
        actionList.addAll(event.sceneTask)
        adapterAction.notifyDataSetChanged()
    }

    override fun initView() {
        TuyaHomeSdk.getSceneManagerInstance()
            .getSceneBgs(object : ITuyaResultCallback<ArrayList<String>> {
                override fun onSuccess(result: ArrayList<String>) {
                    // shuffled()[0] picks one background at random; an empty result list would
                    // throw here.
                    pic = result.shuffled()[0]
                    val options =
                        RequestOptions()
                            .transform(GlideRoundTransform(5))
                    Glide.with(this@AutomationConfigActivity)
                        .load(pic)
                        .apply(options)
                        .into(sceneView)
                }

                // Errors are ignored, leaving pic empty until the user picks a background.
                override fun onError(errorCode: String, errorMessage: String) {
                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initData, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Prefills the dialog with the current label; empty input shows a toast and leaves the label
     * unchanged.
     */
    private fun showNameDialog() {
        val roomName = tvAutoName.text.toString()

        InputDialog.show(
            this, getString(R.string.os_add_auto_name), roomName, getString(R.string.os_sure)
        ) { value ->
            if (value.isEmpty()) {
                ToastUtils3.show("不能为空")
                return@show
            }
            tvAutoName.text = value
        }
    }

    /**
     * Created lazily on the first getView call and maps view ids to views.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * The first lookup of an id calls findViewById and caches the result, and later calls return
     * the cached view.
     */
    override fun getView(viewId: Int): View {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    /**
     * Assigned in initData; accessing any of them earlier throws because they are lateinit.
     */
    lateinit var adapterAction: ActionAdapter2
    lateinit var adapterCondition: ConditionAdapter
    lateinit var sceneView: ImageView
    lateinit var tvAutoName: TextView
    lateinit var reCondition: RelativeLayout
    lateinit var tvCondition: TextView
}
