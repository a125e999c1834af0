/*
 * Edits one automation scene passed in the launching intent. initData builds a single condition
 * list whose header holds the scene image, title and match-type label, and whose footer holds a
 * nested action list with delete and add buttons. initView then fills both lists from the scene.
 * Small listener classes reach this activity's private state through the companion accessors, and
 * new conditions or actions arrive as EventBus events while the activity is registered. Saving
 * copies the lists, image URL and title back into the same SceneBean before it is sent.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pririren.component.R
import com.pririren.component.main.adapter.ActionAdapter2
import com.pririren.component.main.adapter.ConditionAdapter2
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.ActionExpand
import com.pririren.component.main.model.AutomationActionEvent
import com.pririren.component.main.model.AutomationConditionEvent
import com.pririren.component.main.model.ConditionExpand
import com.pririren.component.main.utils.GlideRoundTransform
import com.tuya.smart.home.sdk.bean.scene.SceneBean

import kotlinx.android.synthetic.main.os_activity_automation_config.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AutomationConfigActivity2 : BaseActivity() {

    /**
     * Condition rows backing conditionAdapter. They are filled by initView and by condition
     * events, and read and trimmed by the save and remove listeners through the companion
     * accessors.
     */
    private val conditionList = ArrayList<ConditionExpand>()

    /**
     * Action rows backing actionAdapter in the footer, filled by initView and by action events.
     */
    private val actionList = ArrayList<ActionExpand>()

    private lateinit var sceneBean: SceneBean

    lateinit var sceneView: ImageView

    lateinit var titleView: TextView

    /**
     * URL of the scene image. It is set from the scene's background in initView and replaced by a
     * picked image in onActivityResult. SaveClickListener reads it, so it must be set before save
     * is pressed or the lateinit read throws.
     */
    private lateinit var picUrl: String

    /**
     * Labels for the match-type picker: index i is shown for match type i + 1, so the first label
     * is for any condition and the second for all conditions.
     */
    private val matchTypeItems = arrayOf("当满足任一条件时", "当满足所有条件时")

    lateinit var conditionTextView: TextView

    lateinit var conditionLayout: RelativeLayout

    /**
     * 1-based match type chosen in the picker; MatchTypeSelectListener stores which + 1 here.
     */
    private var matchType = 1

    lateinit var conditionAdapter: ConditionAdapter2

    lateinit var actionAdapter: ActionAdapter2

    /**
     * Static accessors let the listener classes read and change private state. The list getters
     * return the fields themselves, so removals made through them change the lists this activity
     * holds.
     */
    companion object {
        @JvmStatic
        fun getConditionList(activity: AutomationConfigActivity2): ArrayList<ConditionExpand> {
            return activity.conditionList
        }

        @JvmStatic
        fun setMatchType(activity: AutomationConfigActivity2, matchType: Int) {
            activity.matchType = matchType
        }

        @JvmStatic
        fun getActionList(activity: AutomationConfigActivity2): ArrayList<ActionExpand> {
            return activity.actionList
        }

        @JvmStatic
        fun getSceneBean(activity: AutomationConfigActivity2): SceneBean {
            return activity.sceneBean
        }

        @JvmStatic
        fun getPicUrl(activity: AutomationConfigActivity2): String {
            return activity.picUrl
        }

        @JvmStatic
        fun getMatchTypeItems(activity: AutomationConfigActivity2): Array<String> {
            return activity.matchTypeItems
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.os_activity_automation_config
    }

    override fun handleIntent(intent: Intent) {

    }

    override fun initData() {
        // The intent must carry a SceneBean under "scene"; a missing extra makes the cast throw.
        sceneBean = intent.getSerializableExtra("scene") as SceneBean

        // Registered here and unregistered in onDestroy, so the two event methods receive events
        // only while this screen exists.
        EventBus.getDefault().register(this)

        conditionAdapter = ConditionAdapter2(R.layout.os_item_automation_condition, conditionList)
        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView.adapter = conditionAdapter

        // Inflated with the RecyclerView as parent but not attached, so layout params come from
        // the list while attachment is left to addHeaderView.
        val headView = LayoutInflater.from(this).inflate(R.layout.os_item_automation_config_head, recycleView, false)

        sceneView = headView.findViewById(R.id.scene_view)

        titleView = headView.findViewById(R.id.tv)

        conditionLayout = headView.findViewById(R.id.re_condition)

        titleView.text = sceneBean.name

        conditionTextView = headView.findViewById(R.id.tv_condition)

        // Expects sceneBean.matchType to be 1 or 2. For example, 2 selects index 1, the
        // all-conditions label; any other value throws an index error.
        conditionTextView.text = matchTypeItems[sceneBean.matchType - 1]

        val addBg = headView.findViewById<ImageView>(R.id.room_more)

        addBg.setOnClickListener(AddSceneBackgroundClickListener(this))

        val addCondition = headView.findViewById<ImageView>(R.id.iv_add)

        addCondition.setOnClickListener(AddConditionClickListener(this))

        conditionTextView.setOnClickListener(MatchTypeClickListener(this))

        conditionAdapter.addHeaderView(headView)

        // The footer carries its own RecyclerView and adapter for actions. Unlike
        // conditionAdapter, actionAdapter gets no header.
        val footView = LayoutInflater.from(this).inflate(R.layout.os_item_automation_config_foot, recycleView, false)

        val actionRecycleView = footView.findViewById<RecyclerView>(R.id.recycleView)

        actionRecycleView.layoutManager = LinearLayoutManager(this)

        actionAdapter = ActionAdapter2(R.layout.os_item_automation_action, actionList)

        actionRecycleView.adapter = actionAdapter


        val deleteView = footView.findViewById<TextView>(R.id.tv_delete)

        deleteView.setOnClickListener(DeleteSceneClickListener(this))

        val addTaskView = footView.findViewById<ImageView>(R.id.iv_add)

        addTaskView.setOnClickListener(AddActionClickListener(this))

        conditionAdapter.addFooterView(footView)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(CloseClickListener(this))

        titleView.setOnClickListener(EditNameClickListener(this))

        val saveView = findViewById<TextView>(R.id.tv_done)

        saveView.setOnClickListener(SaveClickListener(this))


        // Long presses ask for confirmation before removing; the remove listeners receive the row
        // position from the adapter.
        conditionAdapter.setItemLongClickListener(ConditionRemoveListener(this))

        actionAdapter.setItemLongClickListener(ActionRemoveListener(this))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 111 counts as a picked image; it is the same number
        // AddSceneBackgroundClickListener passes to launchForResult.
        if (resultCode == 111) {
            picUrl = data?.getStringExtra("pic").toString()

            // Uses the same transform as initView, so a newly picked image is drawn the same way
            // as the stored one.
            val options = RequestOptions().transform(GlideRoundTransform(5))

            Glide.with(this).load(picUrl).apply(options).into(sceneView)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: AutomationConditionEvent) {
        // Main-thread delivery lets this method touch views directly. Adding a condition makes the
        // list non-empty, so the header switches to the white background that initView uses for a
        // non-empty list.
        conditionList.add(event.condition)
        conditionLayout.setBackground(getDrawable(R.color.os_white))
        conditionAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: AutomationActionEvent) {
        // Appends every action the event carries and refreshes the nested action list.
        actionList.addAll(event.sceneTask)
        actionAdapter.notifyDataSetChanged()
    }


    /**
     * Needs sceneBean, sceneView, conditionLayout and both adapters from initData. Any exception,
     * including a lateinit read before initData, is printed and stops loading at that step,
     * leaving whatever was already added.
     */
    override fun initView() {
        try {

            val bg = sceneBean.background
            picUrl = bg
            val options = RequestOptions().transform(GlideRoundTransform(5))
            Glide.with(this).load(picUrl).apply(options).into(sceneView)

            val conditions = sceneBean.conditions

            // Each SceneCondition is wrapped with its display fields and kept as sceneCondition,
            // which SaveClickListener later sends back.
            for (condition in conditions) {
                val conditionExpand = ConditionExpand()
                conditionExpand.name = condition.entityName
                conditionExpand.entitySubIds = condition.entitySubIds
                conditionExpand.entityId = condition.entityId
                conditionExpand.content = condition.exprDisplay
                conditionExpand.sceneCondition = condition
                conditionList.add(conditionExpand)
            }

            // An empty condition list gives the header the bottom-rounded shape; otherwise the
            // header is plain white.
            if (conditions.size == 0) {
                conditionLayout.setBackground(getDrawable(R.drawable.os_shape_corner_normal_bottom))
            } else {
                conditionLayout.setBackground(getDrawable(R.color.os_white))
            }

            conditionAdapter.notifyDataSetChanged()

            // A scene may arrive with no actions; the null check then leaves actionList empty.
            if (sceneBean.actions != null) {
                for (action in sceneBean.actions) {
                    val actionExpand = ActionExpand()
                    actionExpand.actionExecutor = action.actionExecutor
                    actionExpand.sceneTask = action
                    actionList.add(actionExpand)
                }
            }

            actionAdapter.notifyDataSetChanged()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregistering stops EventBus from delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

}
