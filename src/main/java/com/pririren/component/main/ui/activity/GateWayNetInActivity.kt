/*
 * Runs gateway pairing with a token and shows its progress. initData starts a 60000 ms circle
 * animation, registers with ActivityHelper and reads the "token" extra; initView needs that token
 * and builds and starts a gateway activator with timeout 60. The listener callbacks light the step
 * markers. Success posts a MessageEvent2 and finishes every registered activity, and an error
 * shows a dialog whose button does the same. Leaving by back press or the back icon asks for
 * confirmation first and stops the activator.
 */
package com.pririren.component.main.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.app.AlertDialog
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.CirclePercentView
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean
import kotlinx.android.synthetic.main.os_activity_gateway_net_in.*
import org.greenrobot.eventbus.EventBus

class GateWayNetInActivity : BaseActivity() {

    lateinit var token: String

    /**
     * Null until initView creates it; the safe calls let the exit dialog and onDestroy run even if
     * it was never built.
     */
    private var activator: ITuyaActivator? = null

    override fun getLayoutId(): Int {
        return R.layout.os_activity_gateway_net_in
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    private class BackClickListener internal constructor(private val activity: GateWayNetInActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            activity.showExitDialog()
        }

    }

    private fun showExitDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("将停止添加设备，是否确认退出？")
        builder.setPositiveButton("确认") { di, _ ->
            activator?.stop()
            finish()
            di.dismiss()
        }
        builder.show()
    }

    override fun initView() {
        val tyActivatorBuilder = TuyaGwActivatorBuilder().setContext(this).setTimeOut(60)
            .setToken(token)
            .setListener(object : ITuyaSmartActivatorListener {
                override fun onError(errorCode: String, errorMsg: String) {
                    val builder = AlertDialog.Builder(this@GateWayNetInActivity)
                    builder.setTitle("连接超时")
                    // The only button closes all registered activities, not just this page.
                    builder.setPositiveButton("确认", ExitConfirmListener)
                    builder.show()
                }

                override fun onActiveSuccess(devResp: DeviceBean) {
                    circle.animatePercentage(circle.percentage, 2000)
                    iv_3.visibility = View.VISIBLE
                    tv_step_3.setTextColor(Color.parseColor("#fc8a2d"))

                    val msg = MessageEvent2(1)
                    EventBus.getDefault().post(msg)

                    ActivityHelper.getInstance()
                    // finishAll closes every activity added through ActivityHelper.addActivity,
                    // including this one and the gateway reset and list screens.
                    ActivityHelper.finishAll()
                }

                // The step and data values are ignored: any step marks both step 1 and step 2, and
                // step 3 is marked only on success.
                override fun onStep(step: String, data: Any) {
                    iv_1.visibility = View.VISIBLE
                    tv_step_1.setTextColor(Color.parseColor("#fc8a2d"))

                    iv_2.visibility = View.VISIBLE
                    tv_step_2.setTextColor(Color.parseColor("#fc8a2d"))
                }
            })

        activator = TuyaHomeSdk.getActivatorInstance().newGwActivator(tyActivatorBuilder)
        activator?.start()
    }

    /**
     * A stateless singleton, so it holds no activity reference and acts only through
     * ActivityHelper.
     */
    object ExitConfirmListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            ActivityHelper.getInstance()
            ActivityHelper.finishAll()
            di.dismiss()
        }
    }

    override fun initData() {
        circle.animatePercentage(0f, 60000)

        ActivityHelper.getInstance()
        ActivityHelper.addActivity(this)

        token = intent.getStringExtra("token")

        iv_back.setOnClickListener(BackClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the activator release its resources together with the page.
        activator?.onDestroy()
        ActivityHelper.getInstance()
        ActivityHelper.removeActivity(this)
    }

    override fun handleIntent(intent: Intent) {
    }
}
