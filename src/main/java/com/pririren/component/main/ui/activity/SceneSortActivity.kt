/*
 * Lets the user reorder and delete manual scenes of the home in Const.HOME_ID. initView fetches
 * the scene list into sceneList, which SceneSortAdapter displays, and dragging a row by its
 * iv_move handle reorders the adapter's data through ItemDragCallback. Long-pressing a row asks
 * for confirmation, deletes that scene and reloads the list. Tapping done sends the current order
 * of scene ids to the server. Both successful changes post MessageEvent2(2) on EventBus so other
 * subscribers learn of them.
 */
package com.pririren.component.main.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririren.component.R
import com.pririren.component.main.adapter.SceneSortAdapter
import com.pririren.component.main.recycler.callback.ItemDragCallback
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.utils.ToastUtils2
import com.pririren.component.main.utils.Const
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import org.greenrobot.eventbus.EventBus

class SceneSortActivity : BaseActivity() {

    private lateinit var adapter: SceneSortAdapter

    /**
     * The adapter shares this list. initView clears and refills this same object and then notifies
     * the adapter, so the list must never be replaced with a new instance.
     */
    private val sceneList: MutableList<SceneBean> = ArrayList<SceneBean>()

    override fun getLayoutId(): Int = R.layout.os_activity_scene_sort

    override fun initData() {
        findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(this)
        adapter = SceneSortAdapter(R.layout.os_item_scene_sort, sceneList)

        findViewById<RecyclerView>(R.id.recycleView).adapter = adapter
        // ItemTouchHelper passes drag gestures to ItemDragCallback, which acts on the adapter.
        // enableDrag lets a drag start only from the iv_move view in each row.
        var callback = ItemDragCallback(adapter)
        var itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(
            findViewById(R.id.recycleView)
        )
        adapter.enableDrag(itemTouchHelper, R.id.iv_move)

        // The dialog has only a confirm button, so closing it any other way deletes nothing. On
        // success, initView reloads the whole list from the server instead of removing the row
        // locally. On error, the server's message is shown as a toast.
        adapter.setOnItemLongClickListener{adapter, view, position ->
            var sceneBean = adapter.getItem(position) as SceneBean
            val builder = AlertDialog.Builder(this)
            builder.setTitle("确定要删除吗？")
            builder.setMessage("删除后，设备任务将无法正常执行")
            builder.setPositiveButton("确定"){
                dialog, which ->
                TuyaHomeSdk.newSceneInstance(sceneBean.id).deleteScene(object : IResultCallback {
                    override fun onSuccess() {
                        initView()
                        EventBus.getDefault().post(MessageEvent2(2))
                    }

                    override fun onError(code: String?, error: String?) {
                        ToastUtils2.show(this@SceneSortActivity, error.toString())
                    }
                })
                dialog.dismiss()
            }

            builder.show()
        }

        (findViewById<View>(R.id.iv_back) as ImageView).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                finish()
            }
        })
        findViewById<TextView>(R.id.tv_done)!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // Ids are read in the adapter's current order, which includes any drags. For
                // example, rows dragged from A, B, C to C, A, B send [C.id, A.id, B.id]. The
                // screen closes only after the server accepts the order; on error it stays open
                // and shows a toast.
                val list: MutableList<String> = ArrayList()
                val data = adapter.data
                for (i in data.indices) {
                    list.add(data[i].id)
                }
                TuyaHomeSdk.getSceneManagerInstance().sortSceneList(
                    Const.HOME_ID,
                    list,
                    object : IResultCallback {
                        override fun onSuccess() {
                            EventBus.getDefault().post(MessageEvent2(2))
                            finish()
                        }

                        override fun onError(
                            errorCode: String?,
                            errorMessage: String?
                        ) {
                            ToastUtils2.show(this@SceneSortActivity, errorMessage.toString())
                        }
                    })
            }

        })
    }

    override fun initView() {
        // The request is asynchronous, and its callback uses adapter. initData must therefore have
        // created the adapter before a result arrives, or the lateinit access throws.
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(
            Const.HOME_ID,
            object : ITuyaResultCallback<List<SceneBean?>?> {
                override fun onSuccess(result: List<SceneBean?>?) {

                    // Clearing first means a reload after a delete replaces the rows instead of
                    // appending duplicates.
                    sceneList.clear()
                    for (sceneBean in result!!) {
                        //手动场景
                        if (sceneBean!!.conditions == null) {
                            sceneList.add(sceneBean)
                        }
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onError(
                    errorCode: String,
                    errorMessage: String
                ) {
                    ToastUtils2.show(this@SceneSortActivity, errorMessage)

                }
            })
    }

    override fun handleIntent(intent: Intent) {

    }


}
