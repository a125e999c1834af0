/*
 * Shows the home's automations in a draggable list, saves the order the user arranges, and deletes
 * an automation on long press after a confirm dialog. initView fills sceneList from the scene
 * manager. An ItemDragCallback attached through ItemTouchHelper reorders the adapter, and drags
 * start from the iv_move handle. The done listener sends the scene ids in the adapter's current
 * order to sortSceneList; on success it posts MessageEvent2(5) and closes. A successful delete
 * reloads the list through initView and posts the same event.
 */
package com.pririren.component.main.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririren.component.R
import com.pririren.component.main.adapter.SceneSortAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.recycler.callback.ItemDragCallback
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.AppConstants
import com.pririren.component.main.utils.ToastUtils2
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import kotlinx.android.synthetic.main.os_activity_auto_sort.*
import org.greenrobot.eventbus.EventBus

class AutoSortActivity : BaseActivity() {

    private val layoutId = R.layout.os_activity_auto_sort
    private lateinit var adapter: SceneSortAdapter
    /**
     * Adapter data holding only scenes that have conditions; initView refills it in place.
     */
    private val sceneList = ArrayList<SceneBean>()

    override fun getLayoutId(): Int = layoutId

    override fun initData() {
        recycleView.layoutManager = LinearLayoutManager(this)
        adapter = SceneSortAdapter(R.layout.os_item_scene_sort, sceneList)
        recycleView.adapter = adapter
        // The callback moves items within the adapter, and setDragHandle ties drags to the iv_move
        // view of each row.
        val callback = ItemDragCallback(adapter)
        val toucher = ItemTouchHelper(callback)
        toucher.attachToRecyclerView(recycleView)
        adapter.setDragHandle(toucher, R.id.iv_move)
        iv_back.setOnClickListener(SortBackClickListener())
        tv_done.setOnClickListener(SortDoneClickListener())
        adapter.setOnItemLongClickListener(SortItemLongClickListener())
    }

    override fun initView() {
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(AppConstants.getHomeId(), object : ITuyaResultCallback<List<SceneBean>> {
            override fun onSuccess(result: List<SceneBean>) {
                // Clearing first keeps a reload after a delete from duplicating rows.
                sceneList.clear()
                // Only automations (scenes with conditions) are listed
                result.forEach { task ->
                    if(task.conditions != null){
                        sceneList.add(task)
                    }
                }
                adapter.notifyDataSetChanged()
            }

            override fun onError(errorCode: String, errorMessage: String) {
                ToastUtils2.show(this@AutoSortActivity, errorMessage)
            }

        })
    }

    override fun handleIntent(intent: Intent) {

    }

    private inner class SortBackClickListener : View.OnClickListener{
        override fun onClick(v: View?) {
            finish()
        }
    }

    private inner class SortDoneClickListener : View.OnClickListener{
        override fun onClick(v: View?) {
            val tmpList = ArrayList<String>()
            // Ids follow the adapter's current order. For example, dragging the third row to the
            // top sends the ids as third, first, second.
            adapter.data.forEach { one ->
                tmpList.add(one.id)
            }
            // Only ids are sent, so saving without any drags stores the order as loaded.
            TuyaHomeSdk.getSceneManagerInstance().sortSceneList(AppConstants.getHomeId(), tmpList, SortSaveCallback())
        }

        private open inner class SortSaveCallback : IResultCallback {
            override fun onSuccess() {
                EventBus.getDefault().post(com.pririren.component.main.model.MessageEvent2(5))
                // The activity closes only after the save succeeds; on error it stays open, so
                // done can be tapped again.
                finish()
            }

            override fun onError(code: String?, error: String?) {
                // error is nullable, so toString supplies a String for the toast.
                ToastUtils2.show(this@AutoSortActivity, error.toString())
            }

        }

    }

    private inner class SortItemLongClickListener : BaseRecyclerAdapter.ItemLongClickCallback {
        override fun onItemLongClick(adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>, itemView: View?, position: Int) {
            // The cast holds because sceneList backs the adapter.
            val bean = adapter.getItem(position) as SceneBean
            AlertDialog.Builder(this@AutoSortActivity).run {
                setTitle("确定要删除吗？")
                setMessage("删除后，设备任务将无法正常执行")
                // Only a positive button is set, so closing the dialog any other way deletes
                // nothing.
                setPositiveButton("确定", SortDeleteConfirmListener(bean))
                show()
            }
        }

        private open inner class SortDeleteConfirmListener(private val bean: SceneBean) : DialogInterface.OnClickListener{
            override fun onClick(dialog: DialogInterface, which: Int) {
                TuyaHomeSdk.newSceneInstance(bean.id).deleteScene(SortDeleteCallback())
                // The dialog closes at once while the deletion is still running asynchronously.
                dialog.dismiss()
            }

            private open inner class SortDeleteCallback : IResultCallback {
                override fun onSuccess() {
                    // Reloads the whole list instead of removing the row locally, then posts the
                    // same event code that sorting uses.
                    initView()
                    EventBus.getDefault().post(com.pririren.component.main.model.MessageEvent2(5))
                }

                override fun onError(code: String?, error: String?) {
                    // Nothing is reloaded on failure, so the deleted-looking state never appears
                    // and the row stays.
                    ToastUtils2.show(this@AutoSortActivity, error.toString())
                }

            }

        }

    }

}
