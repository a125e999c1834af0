/*
 * Lets the user pick at most one scene to bind to a panel button, then saves or removes that
 * binding. initView reads the device, scene, button and dp ids from the launching intent and
 * fetches the scene list into the shared scenes list that the grid adapter renders. Taps update
 * sceneId and the isSelect flags. The done button compares the selection with currentSceneId, the
 * scene bound on entry, to choose save, remove or a plain finish. A successful save or remove
 * posts MessageEvent2(15) and closes, while a MessageEvent2 with send 16 reloads the list.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.pririren.component.R
import com.pririren.component.main.adapter.PanelSceneAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.model.PanelSceneModel
import com.pririren.component.main.utils.AppConstants
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.TuyaApiParams
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaDataCallback

import kotlinx.android.synthetic.main.os_activity_panel_select_scene.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

class PanelSelectSceneActivity : BaseActivity() {

    private val layoutId = R.layout.os_activity_panel_select_scene
    /**
     * The adapter is built over this same list instance, so it is changed in place with clear and
     * add and never reassigned.
     */
    private val scenes = ArrayList<PanelSceneModel>()
    /** Set once the scene list has loaded; until then nothing can have been chosen or cleared. */
    private var scenesLoaded = false

    private lateinit var sceneAdapter: PanelSceneAdapter

    private lateinit var deviceId: String
    private lateinit var sceneId: String
    /**
     * Set once from the intent and never changed afterwards, so the done button can tell whether
     * the button started unbound ("0").
     */
    private lateinit var currentSceneId: String
    private lateinit var btnId: String
    private lateinit var dpId: String

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        // Paired with the unregister in onDestroy, so event() receives posts only while this
        // activity is alive.
        EventBus.getDefault().register(this)

        recycleView.layoutManager = GridLayoutManager(this, 2)
        sceneAdapter = PanelSceneAdapter(R.layout.os_item_panel_select_scene, scenes)
        recycleView.adapter = sceneAdapter

        iv_back.setOnClickListener { finish() }
        sceneAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>, view: View, position: Int) {
                val sceneModel = adapter.getItem(position) as PanelSceneModel
                // Tapping the already selected scene clears the selection ("0")
                sceneId = if (sceneModel.id == sceneId) {
                    "0"
                } else {
                    sceneModel.id
                }
                // Keeps at most one item selected: tapping A while B is selected leaves only A
                // flagged. Tapping A again sets sceneId to "0", so every flag goes false unless
                // some scene id is literally "0".
                for (scene in scenes) {
                    scene.isSelect = scene.id == sceneId
                }
                adapter.notifyDataSetChanged()
            }
        })
        tv_done.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Started unbound with nothing chosen just closes. Any chosen scene is saved.
                // Started bound with nothing chosen in the loaded list removes the existing
                // binding; before the list has loaded, done just closes.
                if(currentSceneId == "0") {
                    if(hasSelectedScene()) {
                        saveScene()
                    } else {
                        finish()
                    }
                } else {
                    if(hasSelectedScene()) {
                        saveScene()
                    } else if(scenesLoaded) {
                        removeScene()
                    } else {
                        finish()
                    }
                }
            }
        })
        // The list here is reloaded only when event() receives send == 16.
        re_add_scene.setOnClickListener {
            launchActivity(this, SceneConfigActivity::class.java)
        }
    }

    override fun initView() {
        deviceId = intent.getStringExtra("devId")
        sceneId = intent.getStringExtra("sceneId")
        btnId = intent.getStringExtra("btnId")
        dpId = intent.getStringExtra("dpId")
        // Copied before any tap, so the scene bound on entry survives later changes to sceneId.
        currentSceneId = sceneId
        requestScenes()
    }

    private fun requestScenes() {
        val apiParams: TuyaApiParams = ApiParams("tuya.m.linkage.rule.brief.query", "1.0", "86")
        // The device id is sent both as devId and as gwId, and gatewayId is whatever findGatewayId
        // returns, possibly "".
        apiParams.putPostData("devId", deviceId)
        apiParams.putPostData("gatewayId", findGatewayId())
        apiParams.putPostData("gwId", deviceId)
        apiParams.setSessionRequire(true)
        apiParams.gid = AppConstants.gid
        Business().asyncRequest(apiParams, String::class.java, object : Business.ResultListener<String> {
            override fun onSuccess(response: BusinessResponse?, data: String?, apiName: String?) {
                // The result is parsed as a JSON array of objects. Each item's id is compared with
                // the current sceneId, so a reload keeps the user's pending choice selected rather
                // than the one bound on entry.
                val jsonArray = JSONArray(response!!.result)
                scenes.clear()
                for (i in 0 until jsonArray.length()) {
                    val panelSceneModel = PanelSceneModel()
                    panelSceneModel.id = jsonArray.optJSONObject(i).optString("id")
                    panelSceneModel.isSelect = sceneId == panelSceneModel.id
                    panelSceneModel.name = jsonArray.optJSONObject(i).optString("name")
                    panelSceneModel.background = jsonArray.optJSONObject(i).optString("background")
                    scenes.add(panelSceneModel)
                }
                scenesLoaded = true
                sceneAdapter.notifyDataSetChanged()
            }

            override fun onFailure(response: BusinessResponse?, data: String?, apiName: String?) {
                showError(response?.errorMsg)
            }
        })
    }

    /**
     * Scans the devices of home AppConstants.gid and returns the devId of the first whose product
     * capability equals 4097. It returns "" when none matches or the list is empty.
     */
    private fun findGatewayId(): String {
        val tuyaHomeDataManager = TuyaHomeSdk.getDataInstance()
        val deviceBeans = tuyaHomeDataManager.getHomeDeviceList(AppConstants.gid)
        for (item in deviceBeans) {
            val productBean = item.productBean
            if (productBean.getCapability() == 4097) {
                return item.devId
            }
        }
        return ""
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(messageEvent: MessageEvent2) {
        // Other MessageEvent2 values are ignored here.
        if (messageEvent.send == 16) {
            requestScenes()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stops at the first flagged scene; an empty list gives false.
     */
    private fun hasSelectedScene(): Boolean {
        var selected = false
        for (panelSceneModel in scenes) {
            if (panelSceneModel.isSelect) {
                selected = true
                break
            }
        }
        return selected
    }

    private fun saveScene() {
        val map = HashMap<String, Any?>()
        map["devId"] = deviceId
        map["btnId"] = btnId
        // Reached only when some scene is flagged, and flags always mirror sceneId, so ruleId here
        // is a real scene id and never "0".
        map["ruleId"] = sceneId
        map["dpId"] = dpId
        map["dpValue"] = "scene"
        TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.linkage.rule.bind.wifi.save", "1.0", map, String::class.java, object: ITuyaDataCallback<String> {
            override fun onSuccess(result: String) {
                // The event is posted before finishing so other subscribers can refresh; on error
                // the screen stays open.
                EventBus.getDefault().post(MessageEvent2(15))
                finish()
            }
            override fun onError(errorCode: String?, errorMessage: String?) {
                showError(errorMessage)
            }
        })
    }

    /**
     * Unbinds btnId on this device with the same device and gateway parameters as requestScenes.
     * It runs only when the screen opened with a bound scene and the user cleared the selection.
     */
    private fun removeScene() {
        val apiParams: TuyaApiParams = ApiParams("tuya.m.linkage.rule.bind.wifi.remove", "1.0", "86")
        apiParams.putPostData("devId", deviceId)
        apiParams.putPostData("gatewayId", findGatewayId())
        apiParams.putPostData("gwId", deviceId)
        apiParams.putPostData("btnId", btnId)
        apiParams.setSessionRequire(true)
        apiParams.gid = AppConstants.gid
        Business().asyncRequest(apiParams, String::class.java, object : Business.ResultListener<String> {
            override fun onSuccess(response: BusinessResponse?, data: String?, apiName: String?) {
                EventBus.getDefault().post(MessageEvent2(15))
                finish()
            }

            override fun onFailure(response: BusinessResponse?, data: String?, apiName: String?) {
                showError(response?.errorMsg)
            }
        })
    }

    private fun showError(message: String?) {
        Toast.makeText(this, message ?: "Request failed", Toast.LENGTH_SHORT).show()
    }

    override fun handleIntent(intent: Intent) {
    }

}
