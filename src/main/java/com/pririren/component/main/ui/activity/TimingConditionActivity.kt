/*
 * Lets the user pick an hour and minute on two wheel pickers and a repeat pattern on a separate
 * screen, and keeps each choice in a field that SaveClickListener later reads to build a timer
 * condition. initView requests a city from the scene manager and records today's date. initData
 * wires the back, save and repeat listeners, registers the activity with ActivityHelper and fills
 * both pickers. Picker callbacks and the repeat screen's result overwrite the fields, and
 * onDestroy unregisters the activity.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.ActivityHelper
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.weigan.loopview.LoopView
import java.text.SimpleDateFormat
import java.util.Date

class TimingConditionActivity : BaseActivity() {
    lateinit var city: PlaceFacadeBean
    /**
     * Holds today's date as yyyyMMdd, set in initView. SaveClickListener passes it as the timer
     * date, so initView must run before a save.
     */
    internal lateinit var dateStr: String
    internal var hour = "00"
    internal var minute = "00"
    internal var displayText = "仅限一次"
    internal var conditionName = "仅限一次"
    /**
     * Seven-character repeat pattern handed to TimerRule. It is replaced by whatever the repeat
     * screen returns.
     */
    internal var loops = "0000000"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 222 marks a reply from the repeat screen that RepeatClickListener opens. Its
        // three extras replace the pattern and both labels, and the name is shown in the repeat
        // row.
        if (resultCode == 222) {
            loops = data?.getStringExtra("loops").toString()
            displayText = data?.getStringExtra("display").toString()
            conditionName = data?.getStringExtra("name").toString()
            findViewById<TextView>(R.id.tv_sum).setText(conditionName)
        }
    }

    override fun initView() {
        // Fetches a city by a fixed index. The result arrives asynchronously and errors are
        // ignored, so city stays uninitialised until onSuccess runs.
        TuyaHomeSdk.getSceneManagerInstance().getCityByCityIndex(793409532633157632, object : ITuyaResultCallback<PlaceFacadeBean> {
            override fun onSuccess(result: PlaceFacadeBean?) {
                city = result!!
            }

            override fun onError(errorCode: String?, errorMessage: String?) {

            }
        })

        val date = Date()
        val format = SimpleDateFormat("yyyyMMdd")
        dateStr =  format.format(date)
    }

    override fun initData() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(CloseClickListener(this))
        findViewById<TextView>(R.id.tv_next).setOnClickListener(SaveClickListener(this))
        findViewById<TextView>(R.id.tv_sum).setOnClickListener(RepeatClickListener(this))

        // Registering here lets SaveClickListener's finishActivities call close this screen as
        // well; onDestroy removes the registration again.
        ActivityHelper.getInstance()
        ActivityHelper.addActivity(this)

        val list = ArrayList<String>()
        list.add("00")
        list.add("01")
        list.add("02")
        list.add("03")
        list.add("04")
        list.add("05")
        list.add("06")
        list.add("07")
        list.add("08")
        list.add("09")
        for (i in 10..23) {
            list.add(i.toString())
        }
        findViewById<LoopView>(R.id.loopView1).setItems(list)
        findViewById<LoopView>(R.id.loopView1).setInitPosition(0)

        // The minute picker reuses the same list, extending it from 00..23 to 00..59.
        for (i in 24..59){
            list.add(i.toString())
        }
        findViewById<LoopView>(R.id.loopView2).setItems(list)
        findViewById<LoopView>(R.id.loopView2).setInitPosition(0)

        findViewById<LoopView>(R.id.loopView1).setListener(object : com.weigan.loopview.OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // Indexes line up with the zero-padded list entries, so index 7 gives "07" and
                // index 15 gives "15".
                hour = if (index < 10) "0" + index.toString() else index.toString()
            }
        })
        findViewById<LoopView>(R.id.loopView2).setListener(object : com.weigan.loopview.OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                minute = if (index < 10) "0" + index.toString() else index.toString()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.os_activity_timing_condition
    }


    override fun handleIntent(intent: Intent) {

    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.getInstance()
        ActivityHelper.removeActivity(this)
    }

}
