/*
 * Lists the current home's scenes that have no conditions and lets the user tick several as
 * actions for an automation. `initView` loads the scenes into `selectList`, each wrapped
 * unselected. `SceneItemSelectListener` toggles a row's flag when it is tapped.
 * `SceneConfirmClickListener` reads the ticked rows from this activity and posts them, and
 * `SceneBackClickListener` simply closes the screen. The activity is registered with
 * `ActivityHelper` while it lives and reset and detached when destroyed.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririren.component.R
import com.pririren.component.main.adapter.SceneAdapter
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.SceneBeanSelect
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.AppConstants
import com.pririren.component.main.utils.ToastUtils2
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import java.util.HashMap

class SceneActionActivity : BaseActivity() {
    private val sceneLayoutId: Int =
        R.layout.os_activity_scene_action

    override fun getLayoutId(): Int {
        return sceneLayoutId
    }

    private lateinit var adapter: SceneAdapter
    /**
     * Public so the confirm listener can read which scenes are ticked; rebuilt on every successful
     * load.
     */
    val selectList = mutableListOf<SceneBeanSelect>()

    override fun initData() {
        ActivityHelper.reset()
        ActivityHelper.attach(this)
        getView<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(this)
        // The adapter holds this same list instance, so later clears and adds only need a notify.
        adapter = SceneAdapter(R.layout.os_item_scene_action_list, selectList)
        getView<RecyclerView>(R.id.recycleView).adapter = adapter

        getView<ImageView>(R.id.iv_back).setOnClickListener(SceneBackClickListener(this))

        getView<TextView>(R.id.tv_next).setOnClickListener(SceneConfirmClickListener(this))

        adapter.setOnItemClickListener(SceneItemSelectListener)
    }

    /**
     * Scenes are fetched for `AppConstants.getCurrentHomeId()`, not for an id from the intent.
     */
    override fun initView() {
        var sceneManagerInstance = TuyaHomeSdk.getSceneManagerInstance();
        val tuyaResultCallback: ITuyaResultCallback<List<SceneBean>> =
            object : ITuyaResultCallback<List<SceneBean>> {
                override fun onSuccess(result: List<SceneBean>) {
                    // 返回 Scene 列表
                    selectList.clear()
                    result.forEach {
                        // Only scenes whose `conditions` is null are offered; if none qualify, the
                        // list ends up empty.
                        if (it.conditions == null) {
                            val beanSelect = SceneBeanSelect()
                            beanSelect.isSelect = false;
                            beanSelect.sceneBean = it;
                            selectList.add(beanSelect)
                        }
                    }

                    adapter.notifyDataSetChanged()
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    ToastUtils2.show(this@SceneActionActivity, errorMessage)
                }
            }
        sceneManagerInstance.getSceneList(
            AppConstants.getCurrentHomeId(), tuyaResultCallback
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.reset()
        ActivityHelper.detach(this)
    }

    override fun handleIntent(intent: Intent) {

    }

    /**
     * Caches views by id so `getView` calls `findViewById` once per id.
     */
    private var viewCache: HashMap<Int?, View?>? = null

    /**
     * 寻找并返回指定id的View
     *
     * @param viewId viewId
     * @param <T>    T
     * @return view
    </T> */
    @JvmName("getCachedView")
    private fun <T : View?> getView(@IdRes viewId: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            viewCache!![viewId] = view
        }
        return view as T
    }
}
