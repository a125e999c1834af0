/*
 * Edits one scene passed in through the intent: it shows the scene's background, name,
 * sticky-on-top flag and device actions in a list with a header and a footer. The user can rename
 * the scene, pick a background, add actions or long-press to remove them, and then save or delete
 * through the home SDK. New actions arrive as EventBus SceneListEvent posts on the main thread and
 * are appended to the shared sceneDevices list that the adapter renders. Saving rebuilds every
 * action from that list, and both saving and deleting post MessageEvent2 codes 2 and 3 before
 * finishing.
 */
package com.pririren.component.main.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import android.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.pririren.component.main.utils.GlideRoundTransform
import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.ToastUtils2
import com.pririren.component.main.utils.ToastUtils3
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.home.sdk.bean.scene.SceneTask
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.IResultCallback

import kotlinx.android.synthetic.main.os_activity_scene_config.*
import kotlinx.android.synthetic.main.os_item_scene_config_head.tv

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SceneConfigActivity22 : BaseActivity() {

  /**
   * Backing list handed to the adapter and changed in place. It is loaded in initView, appended by
   * events and shrunk on long press, and it is the only source for the actions written on save.
   */
  private val sceneDevices: MutableList<SceneDevice> = ArrayList()
  lateinit var adapter: SceneItemAdapter
  lateinit var scene: SceneBean
  /**
   * Assigned only when a background result arrives; reading it earlier throws, since it is
   * lateinit.
   */
  lateinit var picPath:String
  private lateinit var tvName: TextView
  private lateinit var sceneView: ImageView
  private lateinit var reActionAdd: RelativeLayout
  private lateinit var sw: Switch
  private val layoutRes = R.layout.os_activity_scene_config
  override fun getLayoutId() = layoutRes

  override fun initData() {
    // The cast throws if the extra is absent or is not a SceneBean, so callers must put a
    // serializable scene under "scene".
    scene = intent.getSerializableExtra("scene") as SceneBean
    // Registered here and unregistered in onDestroy, so action lists posted while this screen
    // lives reach tySceneListEvent.
    EventBus.getDefault().register(this)
    tv_title.text = getString(R.string.os_scene_edit)
    adapter = SceneItemAdapter(R.layout.os_item_scene_config, sceneDevices)
    recycleView.layoutManager = LinearLayoutManager(this)
    recycleView.adapter = adapter
    // Inflated against the list but not attached, so the adapter can own it as a header; this is
    // why item positions are shifted by one.
    val head = LayoutInflater.from(this).inflate(R.layout.os_item_scene_config_head, recycleView, false)
    sceneView = head.findViewById(R.id.scene_view)
    tvName = head.findViewById(R.id.tv)
    reActionAdd = head.findViewById(R.id.re_action_add)
    head.findViewById<ImageView>(R.id.room_more).setOnClickListener(BackgroundPickClickListener())
    head.findViewById<ImageView>(R.id.iv_add).setOnClickListener(AddActionClickListener())
    adapter.addHeaderView(head)
    val foot = LayoutInflater.from(this).inflate(R.layout.os_item_scene_config_foot, recycleView, false)
    sw = foot.findViewById(R.id.sw)
    foot.findViewById<TextView>(R.id.tv_delete).setOnClickListener(DeleteSceneClickListener())
    adapter.addFooterView(foot)
    adapter.setOnItemLongClickListener(itemLongClickListener)
    iv_back.setOnClickListener(BackClickListener())
    tvName.setOnClickListener(SceneNameEditClickListener())
    tv_done.setOnClickListener(DoneClickListener())
  }

    private inner class BackgroundPickClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // onActivityResult acts only when the returned result code is 111.
            launchForResult(SceneBgActivity::class.java, 111)
        }
    }

    private inner class AddActionClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // onActivityResult reads nothing for this request; new actions are added through
            // tySceneListEvent.
            launchForResult(SceneActionSelectActivity::class.java, 2222)
        }
    }

    private inner class BackClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            finish()
        }
    }

    private inner class DeleteSceneClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val builder = AlertDialog.Builder(this@SceneConfigActivity22)
            builder.setTitle(getString(R.string.os_delete_scene))
            builder.setMessage(getString(R.string.os_sure_delete_scene))
            builder.setPositiveButton("确定", DeleteSceneConfirmListener())
            builder.show()
        }

        private inner class DeleteSceneConfirmListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                // Deletes by scene id; the dialog is dismissed at once, before the callback
                // answers.
                TuyaHomeSdk.newSceneInstance(scene.id).deleteScene(DeleteSceneResultCallback(this@SceneConfigActivity22))
                dialog.dismiss()
            }

            private inner class DeleteSceneResultCallback(activity: SceneConfigActivity22) : IResultCallback {
                val activity = activity
                override fun onError(code: String?, error: String) {
                    ToastUtils2.show(activity, error)
                }

                override fun onSuccess() {
                    // The same pair of codes is posted after a successful save.
                    EventBus.getDefault().post(MessageEvent2(2))
                    EventBus.getDefault().post(MessageEvent2(3))
                    activity.finish()
                }

            }
        }

    }
    private inner class SceneNameEditClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val name = tv.text.toString()
            // Prefills the dialog with the name currently shown.
            InputDialog.show(this@SceneConfigActivity22, getString(R.string.os_edit_scene_name), name, getString(R.string.os_sure), SceneNameEditCallback())
        }

        private inner class SceneNameEditCallback : InputDialog.InputCallback {
            override fun onConfirm(result: String?) {
                // The !! throws if the dialog passes null; an empty string is rejected with a
                // toast and the old name stays.
                if (result!!.isEmpty()) {
                    ToastUtils3.show("不能为空")
                    return
                }
                // Only the shown text changes; the scene is renamed when Done copies tvName into
                // scene.name.
                tvName.text = result
            }

        }
    }
    private inner class DoneClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Save replaces the scene's whole action list with one DP task per entry in
            // sceneDevices, so removed rows are dropped and added rows included.
            val tasks = ArrayList<SceneTask>()
            sceneDevices.forEach { device ->
                TuyaHomeSdk.getSceneManagerInstance().createDpTask(device.devId,device.task).apply task@{
                    // Example: a task map {"1": "toggle"} gives the values ["toggle"], so
                    // actionExecutor becomes "toggle"; {"1": true} keeps the executor that
                    // createDpTask set.
                    val status: List<Any> = executorProperty.entries.map {
                        it.value
                    }
                    // Toggle-type values need the toggle executor instead of a plain DP issue
                    if (status.contains("toggle")) {
                        actionExecutor = "toggle"
                    }
                }.let {
                    tasks.add(it)
                }
            }
            scene.name = tvName.text.toString()
            scene.actions = tasks
            scene.isStickyOnTop = sw.isChecked
            // The activity stays open until onSuccess; on error only a toast shows and the edits
            // remain on screen.
            TuyaHomeSdk.newSceneInstance(scene.id).modifyScene(scene, SaveSceneCallback())
        }

        private inner class SaveSceneCallback : ITuyaResultCallback<SceneBean> {
            override fun onSuccess(result: SceneBean) {
                EventBus.getDefault().post(MessageEvent2(2))
                EventBus.getDefault().post(MessageEvent2(3))
                finish()
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                // toString turns a null message into the text "null".
                ToastUtils2.show(this@SceneConfigActivity22, errorMessage.toString())
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 111) {
            // toString on a missing extra yields the text "null", which is then stored as the
            // background and loaded.
            picPath = data?.getStringExtra("pic").toString()
            scene.background = picPath
            val options: RequestOptions = RequestOptions().transform(GlideRoundTransform(5))
            Glide.with(this).load(picPath).apply(options).into(sceneView)
        }
    }

    /**
     * MAIN thread mode keeps the list and adapter changes on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tySceneListEvent(event: SceneListEvent) {
        // Appends without checking for duplicates, so a device posted twice shows twice and is
        // saved twice.
        event.list.forEach { device ->
            sceneDevices.add(device)
        }
        // The header's add row gets rounded bottom corners when no actions follow it and a flat
        // white background when rows sit beneath it; initView applies the same rule.
        if (sceneDevices.size == 0) {
            reActionAdd.background = getDrawable(R.drawable.os_shape_corner_normal_bottom)
        } else {
            reActionAdd.background = getDrawable(R.color.os_white)

        }
        adapter.notifyDataSetChanged()
    }
    private val itemLongClickListener: BaseRecyclerAdapter.ItemLongClickListener = object : BaseRecyclerAdapter.ItemLongClickListener {
        override fun onItemLongClick(recyclerAdapter: BaseRecyclerAdapter<Any, BaseViewHolder2>?, position: Int): Boolean {
            val builder = AlertDialog.Builder(this@SceneConfigActivity22)
            builder.setTitle(getString(R.string.os_delete_action))
            builder.setMessage(getString(R.string.os_sure_move))
            builder.setPositiveButton("确定", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Removes the row's data; position must index sceneDevices.
                    sceneDevices.removeAt(position)
                    // The header view takes adapter position 0
                    recyclerAdapter!!.notifyItemRemoved(position+1)
                    dialog!!.dismiss()
                }
            })
            builder.show()
            // True marks the long press as handled.
            return true
        }
    }

    /**
     * Relies on scene and the header and footer views that initData sets, so those must already be
     * assigned.
     */
    override fun initView() {
        var options: RequestOptions = RequestOptions().transform(GlideRoundTransform(5))
        Glide.with(this).load(scene.background).apply(options).into(sceneView)
        tvName.text = scene.name
        sw.isChecked = scene.isStickyOnTop

        // Each stored task becomes a SceneDevice row: entityId becomes devId, and the executor map
        // becomes the task that createDpTask receives again on save.
        if (scene.actions != null) {
            val tasks = scene.actions
            if (tasks.size == 0) {
                reActionAdd.background = getDrawable(R.drawable.os_shape_corner_normal_bottom)
            } else {
                reActionAdd.background = getDrawable(R.color.os_white)

            }
            tasks.forEach { sceneTask ->
                if (sceneTask.actionDisplayNew == null) {
                    return@forEach
                }
                val sceneDevice = SceneDevice()
                sceneDevice.devId = sceneTask.entityId
                sceneDevice.name = sceneTask.getEntityName()
                // Icon comes from the SDK's cached device data and is null when the device is not
                // found there.
                sceneDevice.icon = TuyaHomeSdk.getDataInstance().getDevRespBean(sceneTask.entityId)?.iconUrl
                sceneDevice.task = sceneTask.executorProperty as HashMap<String, Any>?
                // Turns the "[name, value]" list text into "name：value"
                sceneTask.actionDisplayNew.forEach {
                    // Example: a value printed as [Power, On] loses its brackets to "Power, On"
                    // and its comma to the full-width colon, giving "Power： On".
                    sceneDevice.dp = it.value.toString().replace("[", "").replace("]", "").replace(",", "：")
                }
                sceneDevices.add(sceneDevice)
            }

            // One full refresh after all rows are added.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery so no event reaches this activity after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The scene is read only from the starting intent in initData.
     */
    override fun handleIntent(intent: Intent) {

    }
}
