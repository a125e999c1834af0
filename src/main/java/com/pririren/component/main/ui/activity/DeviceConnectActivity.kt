/*
 * Runs a sub-device pairing session for the device id passed in the "gwId" extra and shows its
 * progress on screen. initView builds the activator with a timeout of 60 and starts it, while
 * initData starts a 60000 ms animation on the circle view. On success the three step rows are
 * marked done, a MessageEvent2(1) is posted on EventBus, and ActivityHelper is reset and
 * refreshed. On error a dialog is shown. The activator field is shared by the code that starts it,
 * the exit dialog that stops it and onDestroy, which releases it.
 */
package com.pririren.component.main.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.CirclePercentView
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean
import org.greenrobot.eventbus.EventBus

class DeviceConnectActivity : BaseActivity() {
    private val layoutId = R.layout.os_activity_device_connect
    /**
     * Null until initView creates it, so every later use goes through a safe call or a null check.
     */
    private var activator: ITuyaActivator? = null
    
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        // The circle starts at 0 and animates over 60000 ms; onActiveSuccess later reads its
        // current percentage.
        findViewById<CirclePercentView>(R.id.circle).animatePercentage(0f,60000)
        // The reset-and-register pair is undone in onDestroy by reset and unregister.
        ActivityHelper.reset()
        ActivityHelper.register(this)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(ExitClickListener(this))
    }

    /**
     * Holds the activity so the back arrow opens the same confirmation dialog as the system back
     * key.
     */
    private class ExitClickListener(private val activity: DeviceConnectActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            activity.showExitConfirmDialog()
        }
    }
    
    /**
     * 显示退出确认对话框
     * 用户确认后停止设备配对过程并关闭页面
     */
    private fun showExitConfirmDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage("将停止添加设备，是否确认退出？")
        // Only a positive button is set, so closing the dialog any other way leaves pairing
        // running.
        builder.setPositiveButton("确认", { di, i ->
            activator?.stop() // 停止设备配对过程
            finish() // 关闭当前Activity
            di.dismiss() // 关闭对话框
        })
        builder.show()
    }

    override fun initView() {
        val gwId = intent.getStringExtra("gwId")
        val builder = TuyaGwSubDevActivatorBuilder()
            .setDevId(gwId)
            .setTimeOut(60)
            .setListener(object : ITuyaSmartActivatorListener {
                // Intermediate steps are ignored; only success and error change the screen.
                override fun onStep(step: String, data: Any) {
                }

                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    val circleView = findViewById<CirclePercentView>(R.id.circle)
                    // Animates from the view's current percentage over 2000 ms.
                    circleView.animatePercentage(
                        findViewById<CirclePercentView>(R.id.circle).percentage,
                        2000
                    )

                    // Marks all three step rows complete at once: each icon is shown and each
                    // label is tinted os_colorPrimary.
                    findViewById<ImageView>(R.id.iv_1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_step_1).setTextColor(
                        ContextCompat.getColor(this@DeviceConnectActivity,R.color.os_colorPrimary))
                    findViewById<ImageView>(R.id.iv_2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_step_2).setTextColor(
                        ContextCompat.getColor(this@DeviceConnectActivity,R.color.os_colorPrimary))
                    findViewById<ImageView>(R.id.iv_3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_step_3).setTextColor(
                        ContextCompat.getColor(this@DeviceConnectActivity,R.color.os_colorPrimary))

                    // Posts MessageEvent2(1) for EventBus subscribers, then resets and refreshes
                    // ActivityHelper.
                    val event =  MessageEvent2(1)
                    EventBus.getDefault().post(event)
                    ActivityHelper.reset()
                    ActivityHelper.refresh()
                }

                // Every error, whatever its code, shows the same timeout dialog; errorCode and
                // errorMsg are not displayed.
                override fun onError(errorCode: String, errorMsg: String) {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(this@DeviceConnectActivity)
                    builder.setTitle("连接超时")
                    builder.setPositiveButton("确认", OkListener)
                    builder.show()
                }

            })
        // Built from the SDK's gateway activator using the builder above, and started right away.
        activator = TuyaHomeSdk.getActivatorInstance().newTuyaGwActivator().newSubDevActivator(builder)
        activator?.start()
    }

    /**
     * A singleton with no activity reference, since it only calls ActivityHelper and dismisses the
     * dialog.
     */
    private object OkListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            ActivityHelper.reset()
            ActivityHelper.refresh()
            dialog.dismiss()
        }
    }


    /**
     * Releases the activator if one was created, then undoes the ActivityHelper registration made
     * in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activator != null) {
            activator!!.onDestroy()
        }
        ActivityHelper.reset()
        ActivityHelper.unregister(this)
    }
    
    /**
     * 重写返回键处理，显示退出确认对话框
     */
    override fun onBackPressed() {
        // The back key does not close the page directly; it asks for confirmation first.
        showExitConfirmDialog()
    }

    override fun handleIntent(intent: Intent) {

    }

}
