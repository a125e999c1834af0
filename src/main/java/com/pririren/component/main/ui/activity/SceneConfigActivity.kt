/*
 * Builds a new scene from a list of device actions and saves it through the Tuya scene manager.
 * initData registers with EventBus and fills the RecyclerView: a header with the name, background
 * image and add-action button, and a footer with a switch. initView then picks a random background
 * URL into pic, and the background picker can replace it later. Actions arrive as SceneListEvent
 * through event(). The Done listener turns each action into a DP task, creates the scene, posts
 * three MessageEvent2 events on success and closes the screen.
 */
package com.pririren.component.main.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import android.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pririren.component.R
import com.pririren.component.main.adapter.SceneItemAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.model.SceneDevice
import com.pririren.component.main.model.SceneListEvent
import com.pririren.component.main.utils.AppConstants
import com.pririren.component.main.utils.GlideRoundTransform
import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.ToastUtils2
import com.pririren.component.main.utils.ToastUtils3
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneTask
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SceneConfigActivity:BaseActivity() {
    /**
     * Actions chosen for the scene. event() appends to them and a long-press removes them. The
     * adapter uses this same list, so every change needs a notify call.
     */
    private val sceneDevices = mutableListOf<SceneDevice>()
    /**
     * Filled from sceneDevices only when Done is pressed, then passed whole to createScene.
     */
    private val sceneTasks: ArrayList<SceneTask> = arrayListOf()

    /**
     * Background image URL sent with the scene. It is first set by a random pick in initView and
     * replaced by the background picker result; empty while no background could be loaded.
     */
    private var pic:String = ""
    private lateinit var sceneView:ImageView
    lateinit var tvSceneName:TextView
    lateinit var adapter: SceneItemAdapter
    private lateinit var sw:Switch
    lateinit var reActionAdd:RelativeLayout

    override fun getLayoutId(): Int {
        return R.layout.os_activity_scene_config
    }

    override fun initData() {
        // Registered before anything else so that SceneListEvent reaches event(). It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this)

        // The adapter works on sceneDevices itself, so later edits to that list show up once the
        // adapter is notified.
        adapter = SceneItemAdapter(R.layout.os_item_scene_config,sceneDevices)
        findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycleView).adapter = adapter
        //头部
        val head = LayoutInflater.from(this).inflate(R.layout.os_item_scene_config_head,findViewById<RecyclerView>(R.id.recycleView),false)
         tvSceneName = head.findViewById(R.id.tv)
         reActionAdd = head.findViewById(R.id.re_action_add)
         sceneView = head.findViewById(R.id.scene_view)
        head.findViewById<ImageView>(R.id.room_more).setOnClickListener(OpenSceneBgListener(this))//打开场景背景选择界面
        head.findViewById<ImageView>(R.id.iv_add).setOnClickListener(OpenActionSelectListener(this))//打开动作选择界面

        adapter.addHeaderView(head)
        //尾部
        val foot = LayoutInflater.from(this).inflate(R.layout.os_item_scene_config_foot,findViewById<RecyclerView>(R.id.recycleView),false)
        val delete = foot.findViewById<TextView>(R.id.tv_delete)
        // The delete entry stays hidden here, leaving the switch as the only footer control; its
        // checked state goes to createScene.
        delete.visibility = View.GONE
        sw = foot.findViewById(R.id.sw)
        adapter.addFooterView(foot)
        adapter.setItemLongClickListener (longClickListener)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        tvSceneName.setOnClickListener(SceneNameClickListener(this))

        findViewById<TextView>(R.id.tv_done).setOnClickListener (DoneClickListener(this))


    }

    override fun handleIntent(intent: Intent) {
    }


    class OpenSceneBgListener(private val activity:SceneConfigActivity):View.OnClickListener{
        override fun onClick(v: View?) {
            // The picked background comes back through onActivityResult.
            activity.launchForResult(SceneBgActivity::class.java, 111)
        }
    }
    class OpenActionSelectListener(private val activity: SceneConfigActivity):View.OnClickListener{
        override fun onClick(v: View?) {
            activity.launchForResult(SceneActionSelectActivity::class.java, 2222)
        }
    }
    class BackClickListener(private val activity: SceneConfigActivity):View.OnClickListener{
        override fun onClick(v: View?) {
            activity.finish()
        }
    }
    class SceneNameClickListener(private val activity: SceneConfigActivity):View.OnClickListener{
        override fun onClick(v: View?) {
            showNameDialog(activity)
        }
    }

    class DoneClickListener(val activity: SceneConfigActivity):View.OnClickListener{
        override fun onClick(v: View?) {
            // Done is refused with a toast while there are no actions. While the header still
            // shows the os_edit_name text, the name dialog opens instead of saving.
            if (activity.sceneDevices.size == 0) {
                ToastUtils2.showToast(activity, "动作不能为空");
                return
            }
            if (activity.tvSceneName.text == activity.getString(R.string.os_edit_name)) {
                showNameDialog(activity)
                return;
            }

            //循环添加动作
            activity.sceneTasks.clear()
            for (item in activity.sceneDevices) {
                val task=
                    TuyaHomeSdk.getSceneManagerInstance().createDpTask(item.devId, item.task)

                // If any executor property value is the string "toggle", actionExecutor is set to
                // "toggle" too. Other tasks keep what createDpTask returned.
                if (task.executorProperty.values.contains("toggle")) {
                    task.actionExecutor = "toggle"
                }

                activity.sceneTasks.add(task)
            }
            // The scene name is read back from the header TextView, the enabled flag from the
            // footer switch and the background from pic, under the home id from AppConstants.
            TuyaHomeSdk.getSceneManagerInstance().createScene(
                AppConstants.getHomeId(),activity.tvSceneName.text.toString(),
                activity.sw.isChecked,activity. pic, null,activity. sceneTasks, 2, SceneCreateCallback(this))


        }
        /**
         * Nested in the listener so it can reach the activity through it. An error only shows the
         * SDK message in a toast.
         */
        class SceneCreateCallback(private val doneListener: DoneClickListener):ITuyaResultCallback<Any>{
            override fun onError(errorCode: String?, errorMessage: String?) {
                ToastUtils2.showToast(doneListener.activity, errorMessage.toString())
            }

            override fun onSuccess(result: Any?) {
                // On success, MessageEvent2 events with codes 2, 3 and 16 are posted in that order
                // before the screen closes.
                EventBus.getDefault().post(MessageEvent2(2))
                EventBus.getDefault().post(MessageEvent2(3))
                EventBus.getDefault().post(MessageEvent2(16))
                doneListener.activity.finish()
            }
        }
    }

    override fun initView() {
        // Nothing happens on error. On success one URL is chosen at random; with three URLs, each
        // has a one-in-three chance. It is loaded into the header through GlideRoundTransform(5).
        TuyaHomeSdk.getSceneManagerInstance().getSceneBgs(object :ITuyaResultCallback<ArrayList<String>>{
            override fun onError(errorCode: String, errorMessage: String) {
            }

            override fun onSuccess(result: ArrayList<String>) {
                pic = result.shuffled()[0]
                Glide.with(this@SceneConfigActivity).load(pic).apply(
                    RequestOptions().transform(GlideRoundTransform(5))).into(sceneView)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 111 marks a picked background. Its "pic" extra replaces pic and is
        // shown in the header the same way initView shows it.
        if (resultCode == 111){
            pic = data?.getStringExtra("pic").toString()
            Glide.with(this).load(pic).apply(
                RequestOptions().transform(GlideRoundTransform(5))
            ).into(sceneView)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: SceneListEvent){
        // Devices from the event are appended rather than replacing earlier ones, so repeated
        // selections add up.
        for (sceneDevice in event.list) {
            sceneDevices.add(sceneDevice)
        }
        // The header's add row changes background with the list: a rounded bottom shape when
        // empty, plain white when actions follow below it.
        if(sceneDevices.size==0){
            reActionAdd.background = getDrawable(R.drawable.os_shape_corner_normal_bottom)
        }else{
            reActionAdd.background = getDrawable(R.color.os_white)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }



    /**
     * A long-press asks for confirmation, and the action is removed only when the positive button
     * is pressed.
     */
    private val longClickListener =object :BaseRecyclerAdapter.ItemLongClickListener{
        override fun onItemLongClick(
            adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>?,
            position: Int
        ): Boolean {
            //删除
            val builder = AlertDialog.Builder(this@SceneConfigActivity)
            builder.setTitle(getString(R.string.os_delete_action))
            builder.setMessage(getString(R.string.os_sure_move))
            builder.setPositiveButton("确定", object :DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // position indexes sceneDevices, while the adapter row sits one further on
                    // because of the single header view, hence position+1.
                    sceneDevices.removeAt(position)
                    adapter!!.notifyItemRemoved(position+1)
                    dialog!!.dismiss()
                }
            })
            builder.show()
            return true
        }
    }

    class NameInputCallback(private val activity:SceneConfigActivity):InputDialog.InputCallback {
        override fun onInput(value: String?) {
            // Empty or null input is rejected with a toast and leaves the current name unchanged.
            if (TextUtils.isEmpty(value)) {
                ToastUtils3.showToast("不能为空");
                return
            }
            activity.tvSceneName.text = value
        }
    }



    companion object{
        /**
         * Used by both the name label and the Done check. The dialog opens filled with the current
         * header text and writes the entered value back through NameInputCallback.
         */
        fun showNameDialog(activity:SceneConfigActivity) {
            val currentName = activity.tvSceneName.text.toString()
            InputDialog.show(activity, "添加场景名称", currentName, activity.getString(R.string.os_sure)
                ,NameInputCallback(activity))
        }
    }
}
