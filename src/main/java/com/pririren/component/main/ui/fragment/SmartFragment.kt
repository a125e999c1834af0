/*
 * The smart tab of the smart-home main screen: the scenes and automations of the current home.
 * A scene (no conditions) opens in the scene editor, an automation in the automation editor;
 * the buttons add either kind or sort them.
 */
package com.pririren.component.main.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririren.component.R
import com.pririren.component.main.adapter.SceneSortAdapter
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.ui.activity.AutoSortActivity
import com.pririren.component.main.ui.activity.AutomationConfigActivity
import com.pririren.component.main.ui.activity.AutomationConfigActivity2
import com.pririren.component.main.ui.activity.SceneConfigActivity
import com.pririren.component.main.ui.activity.SceneConfigActivity22
import com.pririren.component.main.ui.activity.SceneSortActivity
import com.pririren.component.main.utils.AppConstants
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Like the home tab, it keeps scenes and root from onCreateView, reloads the list for
 * AppConstants' current home on each onResume and each MessageEvent2, and stays registered with
 * EventBus only while its view exists.
 */
class SmartFragment : Fragment() {
    private val scenes = ArrayList<SceneBean>()
    private lateinit var adapter: SceneSortAdapter
    private lateinit var root: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.os_fragment_smart, container, false)
        adapter = SceneSortAdapter(R.layout.os_item_scene_sort, scenes)
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>, view: View, position: Int) {
                // The whole SceneBean goes under the key scene; editorFor picks the editor from
                // its conditions.
                val scene = adapter.getItem(position) as SceneBean
                val intent = Intent(context, editorFor(scene))
                intent.putExtra("scene", scene)
                startActivity(intent)
            }
        })
        val list = root.findViewById<RecyclerView>(R.id.recycleView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // The add buttons open SceneConfigActivity and AutomationConfigActivity, while taps on
        // existing items open the classes editorFor returns.
        root.findViewById<View>(R.id.tv_add_scene).setOnClickListener { open(SceneConfigActivity::class.java) }
        root.findViewById<View>(R.id.tv_add_auto).setOnClickListener { open(AutomationConfigActivity::class.java) }
        root.findViewById<View>(R.id.tv_sort_scene).setOnClickListener { open(SceneSortActivity::class.java) }
        root.findViewById<View>(R.id.tv_sort_auto).setOnClickListener { open(AutoSortActivity::class.java) }
        EventBus.getDefault().register(this)
        return root
    }

    private fun open(cls: Class<*>) {
        startActivity(Intent(context, cls))
    }

    override fun onResume() {
        super.onResume()
        loadScenes()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSceneEvent(event: MessageEvent2) {
        if (isAdded) loadScenes()
    }

    private fun loadScenes() {
        // The home id is read at call time; with no home it is 0.
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(AppConstants.getHomeId(), object : ITuyaResultCallback<List<SceneBean>> {
            override fun onSuccess(result: List<SceneBean>) {
                // The reply can come after the fragment is detached; isAdded keeps it from
                // touching views then.
                if (!isAdded) return
                scenes.clear()
                scenes.addAll(result)
                adapter.notifyDataSetChanged()
                root.findViewById<TextView>(R.id.tv_empty).visibility = if (scenes.isEmpty()) View.VISIBLE else View.GONE
            }

            // On error the old list is dropped and the empty text shows, so a failed load looks
            // the same as a home with no scenes.
            override fun onError(errorCode: String?, errorMessage: String?) {
                if (!isAdded) return
                scenes.clear()
                adapter.notifyDataSetChanged()
                root.findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
            }
        })
    }

    /**
     * Example: a scene whose conditions are null or empty opens SceneConfigActivity22; one with
     * any condition opens AutomationConfigActivity2.
     */
    companion object {
        /** Automations (scenes with conditions) and manual scenes have different editors. */
        @JvmStatic
        fun editorFor(scene: SceneBean): Class<*> =
            if (scene.conditions.isNullOrEmpty()) SceneConfigActivity22::class.java else AutomationConfigActivity2::class.java
    }
}
