/*
 * Lets the user pick a scene background from a two-column grid of image URLs fetched through the
 * Tuya scene manager. The fetched URLs are appended to a list the adapter already wraps, and then
 * the adapter is told to redraw. Tapping a cell returns that URL to the calling activity under
 * result code 111 and closes the screen, while the back icon only closes it.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririren.component.R
import com.pririren.component.main.adapter.BgAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.base.BaseActivity
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback

class SceneBgActivity: BaseActivity() {

    /**
     * The adapter shares this list by reference, and it stays empty until the background request
     * succeeds.
     */
    private val pics = mutableListOf<String>()
    private val layoutId = R.layout.os_activity_scene_bg

    lateinit var adapter: BgAdapter

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        adapter = BgAdapter(R.layout.os_item_scene_bg, pics)
        val layoutManager = GridLayoutManager(this, 2)

        findViewById<RecyclerView>(R.id.ty_scene_bg_view).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.ty_scene_bg_view).adapter = adapter

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        adapter.setOnItemClickListener(PicSelectListener(this))
    }

    override fun initView() {
        // The success callback uses the lateinit adapter, so initData must have assigned it before
        // a result arrives.
        TuyaHomeSdk.getSceneManagerInstance()
            .getSceneBgs(object : ITuyaResultCallback<ArrayList<String>> {

                override fun onSuccess(result: ArrayList<String>) {
                    pics.addAll(result)
                    adapter.notifyDataSetChanged()
                }

                // On failure nothing is added, so the grid keeps whatever it already shows.
                override fun onError(errorCode: String, errorMessage: String) {
                }
            })
    }

    override fun handleIntent(intent: Intent) {
    }


    class BackClickListener(private val activity: SceneBgActivity):
        View.OnClickListener {
        override fun onClick(view: View) {
            activity.finish()
        }
    }

    class PicSelectListener(private val activity: SceneBgActivity):
        BaseRecyclerAdapter.OnItemClickListener {
        override fun onItemClick(
            adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>,
            view: View?,
            position: Int
        ) {
            // The cast holds because the adapter's only data is the pics list of strings, and the
            // URL travels in the extra named pic.
            val url = adapter.getItem(position) as String
            // Hand the chosen background back to the caller
            activity.setResult(111, Intent().putExtra("pic", url))
            activity.finish()
        }

    }
}
