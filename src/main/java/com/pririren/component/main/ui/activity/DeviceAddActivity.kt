/*
 * Shows the add-device catalogue as two lists. The left list holds three fixed categories, and the
 * right grid shows the DeviceAddModel entries parsed from the JSON in AppConstants whose desId
 * equals the selected category's position. Tapping a category refilters the shared rightList and
 * moves the selection flag. Tapping a device opens the gateway reset screen or, for the listed
 * sub-device names, the switch reset screen with the id returned by getGatewayId. Five quick taps
 * on the title copy the stored houseId to the clipboard.
 */
package com.pririren.component.main.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONArray
import com.pririren.component.R
import com.pririren.component.main.adapter.DeviceLeftAdapter
import com.pririren.component.main.adapter.DeviceRightAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.DeviceAddModel
import com.pririren.component.main.model.DeviceSelect
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.AppConstants
import com.pririren.component.main.utils.ToastUtils2
import com.pririren.component.main.utils.ToastUtils3
import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import kotlinx.android.synthetic.main.os_activity_device_add.*

//添加设备
class DeviceAddActivity : BaseActivity() {
    private val layoutId: Int = R.layout.os_activity_device_add
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // initView notifies leftAdapter and rightAdapter, which are lateinit and only assigned in
        // initData, so initData must have run before initView.
        arrayDevice = JSONArray.parseArray(AppConstants.getDeviceAddJson(), DeviceAddModel::class.java)

        val deviceSelect1 = DeviceSelect()
        deviceSelect1.name = "电工"
        deviceSelect1.select = true
        val deviceSelect2 = DeviceSelect()
        deviceSelect2.name = "安防传感"
        deviceSelect2.select = false
        val deviceSelect3 = DeviceSelect()
        deviceSelect3.name = "其他"
        deviceSelect3.select = false
        // The order of these adds fixes each category's position (0, 1, 2), and the left click
        // handler compares that position against desId.
        leftList.add(deviceSelect1)
        leftList.add(deviceSelect2)
        leftList.add(deviceSelect3)
        leftAdapter.notifyDataSetChanged()

        // Starts with desId 0, which matches deviceSelect1, the only category marked selected.
        rightList.addAll(arrayDevice.filter {
            it.desId == 0
        })
        rightAdapter.notifyDataSetChanged()
    }

    override fun handleIntent(intent: Intent) {

    }

    private val leftList: MutableList<DeviceSelect> = mutableListOf()
    private lateinit var arrayDevice: List<DeviceAddModel>
    private val rightList: MutableList<DeviceAddModel> = mutableListOf()
    private lateinit var leftAdapter: DeviceLeftAdapter
    private lateinit var rightAdapter: DeviceRightAdapter

    override fun initData() {
        ActivityHelper.reset()
        ActivityHelper.addActivity(this)

        iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                this@DeviceAddActivity.finish()
            }
        })

        // --------------------左边设备类型--------------------
        rv_left.layoutManager = LinearLayoutManager(this)
        leftAdapter = DeviceLeftAdapter(R.layout.os_item_device_add_left, leftList)
        rv_left.adapter = leftAdapter
        leftAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>?,
                view: View?,
                position: Int
            ) {
                // The list is cleared and refilled in place because rightAdapter was built on this
                // same list object; for example, tapping position 1 leaves only the models with
                // desId 1.
                rightList.clear()
                rightList.addAll(arrayDevice.filter {
                    it.desId == position
                })
                rightAdapter.notifyDataSetChanged()

                // Exactly one category ends up selected: the tapped index gets true and every
                // other index gets false.
                leftList.indices.forEach {
                    leftList[it].select = (it == position)
                }
                leftAdapter.notifyDataSetChanged()
            }

        })

        // --------------------右边设备--------------------
        rv_right.layoutManager = GridLayoutManager(this, 3)
        rightAdapter = DeviceRightAdapter(R.layout.os_item_device_add_right, rightList)
        rv_right.adapter = rightAdapter
        rightAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>?,
                view: View?,
                position: Int
            ) {
                // The cast holds because this adapter was built on rightList; names that no branch
                // of the when matches do nothing.
                val item = adapter?.getItem(position) as DeviceAddModel
                when (item.name) {
                    "网关" -> launchActivity(GateWayResetActivity::class.java)
                    "三路开关", "二路开关", "其他ZigBee设备", "场景面板", "人体传感器", "紧急按钮" -> {
                        // Each sub-device path needs a gateway id. An empty string from
                        // getGatewayId means none was found, so the user is told to add a gateway
                        // and no screen opens.
                        if (TextUtils.isEmpty(getGatewayId())) {
                            ToastUtils2.show(
                                this@DeviceAddActivity,
                                "没有可用网关，请先添加网关"
                            )
                            return
                        }
                        // The gateway id travels in the bundle under the key gwId.
                        val bundle = Bundle()
                        bundle.putString("gwId", getGatewayId())
                        launchActivity(SwitchDeviceResetActivity::class.java, bundle)
                    }
                }
            }
        })

        tv_title.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // 连续点击标题5次后复制houseId
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.size - 1)
                // clickTimes数组将从 当前数组[1]开始复制，取 clickTimes.size - 1长度 的数据，复制到 新数组[0] 起始位置处。
                // 意思就是数组除了第一位  全部向前挪了一下位置。正好可以腾出数组最后一位用来存储新的时间。

                clickTimes[clickTimes.size - 1] = SystemClock.uptimeMillis()
                // SystemClock.uptimeMillis()：自系统启动开始的毫秒数。
                // 将本次点击时间存入最后一位。

                if (clickTimes[0] >= SystemClock.uptimeMillis() - clickInterval) {
                    // 最早记录的点击仍在间隔内，说明最新的5次点击足够快。
                    clickTimes = LongArray(clickCount)
                    // Worked example: taps at uptime 10000, 10200, 10400, 10600 and 10800 leave
                    // clickTimes[0] = 10000, and 10000 >= 10800 - 1000, so the copy runs. Because
                    // the array was just reset to zeros, another copy needs five fresh fast taps.
                    val houseId = PreferencesUtil.getString("houseId")
                    val clipboard =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // "Lable" is only the clip's label; the text placed on the clipboard is
                    // houseId.
                    val clip = ClipData.newPlainText("Lable", houseId)
                    clipboard.setPrimaryClip(clip)
                    ToastUtils3.show("已复制到剪切板")
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.reset()
        ActivityHelper.removeActivity(this)
    }

    // clickCount sets the length of clickTimes, which is how many taps must fall within
    // clickInterval milliseconds. It is declared above clickTimes, and properties initialize in
    // declaration order, so it already has its value when clickTimes reads it.
    private val clickCount = 5
    private val clickInterval = 1000L

    companion object {
        /**
         * Scans the current home's device list and returns the devId of the first device whose
         * product capability equals 4097. If none matches, it returns an empty string. The
         * sub-device click path calls it twice, once for the check and once for the bundle, so the
         * scan runs twice per tap.
         */
        fun getGatewayId(): String {
            val instance = TuyaHomeSdk.getDataInstance()
            val beanList = instance.getHomeDeviceList(AppConstants.getHomeId())
            for (device in beanList) {
                val productBean = device.productBean
                val productCapability = productBean.capability
                if (productCapability == 4097) {
                    return (device.devId)
                }
            }
            return ""
        }
    }

    // Holds the uptimes of the last clickCount title taps, oldest at index 0. The title click
    // handler shifts and overwrites it on every tap.
    var clickTimes = LongArray(clickCount)
}
