/*
 * Drives a curtain motor from one screen: the buttons publish data points through the device SDK,
 * and a Lottie animation mirrors the curtain's travel. initData must run before initView, because
 * initView reads the lateinit deviceId for the title and the device instance. Successful commands
 * and horizontal swipes both go through startClosing or startOpening, which reuse one shared
 * ValueAnimator. That animator feeds updateListener, which copies each frame's value into position
 * and into the animation's progress. The device instance registers this activity as its listener
 * in initView and is unregistered and destroyed in onDestroy.
 */
package com.pririren.component.main.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.lottie.LottieAnimationView
import com.tuya.smart.android.device.bean.SchemaBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import kotlinx.android.synthetic.main.os_activity_curtain_monitor.*
import kotlin.math.abs

class CurtainMotorActivity : BaseActivity(), IDevListener {

    private lateinit var tyDevice: ITuyaDevice
    private lateinit var deviceId: String
    /**
     * Last animated progress, from 0f to 1f. Each new animation starts from here, so a paused or
     * interrupted run resumes from where it stopped rather than jumping.
     */
    private var position = 0f
    private lateinit var animator: ValueAnimator
    /**
     * Touch coordinates recorded on ACTION_DOWN and on each ACTION_MOVE, used to classify a
     * swipe's direction and start side.
     */
    private var downX = 0f
    private var downY = 0f
    private var moveX = 0f
    private var moveY = 0f
    /**
     * Filled once in initData with the values of the device's schema map.
     */
    private var schemaList: MutableList<SchemaBean> = ArrayList()
    /**
     * State sent with the next toggle click on dp "5"; it flips only after the device confirms.
     */
    private var turned = false


    override fun getLayoutId(): Int {
        return R.layout.os_activity_curtain_monitor
    }

    override fun initView() {
        updateTitle()

        // deviceId is already set here because initData assigns it; otherwise this lateinit read
        // would throw.
        tyDevice = TuyaHomeSdk.newDeviceInstance(deviceId)
        tyDevice.registerDevListener(this)

        val open = findViewById<ImageView>(R.id.open)
        open.setOnClickListener(View.OnClickListener {
            // 发送指令,开启窗帘电机
            val map = mutableMapOf<String, Any>()
            map["1"] = "open"
            // The animation moves only in onSuccess, so a failed publish leaves the picture
            // unchanged; on success it runs from position toward 1f.
            tyDevice.publishDps(JSON.toJSONString(map), object : IResultCallback {
                override fun onSuccess() {
                    startClosing()
                }

                override fun onError(code: String?, error: String?) {
                }
            })

        })

        val stop = findViewById<ImageView>(R.id.stop)
        stop.setOnClickListener(View.OnClickListener {
            val map = mutableMapOf<String, Any>()
            map["1"] = "stop"
            tyDevice.publishDps(JSON.toJSONString(map), object : IResultCallback {
                override fun onSuccess() {
                    // ValueAnimator.pause exists only from API 19, so on older devices the stop
                    // command is sent but the animation keeps running.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        animator.pause()
                    }
                }

                override fun onError(code: String?, error: String?) {
                }

            })
        })

        val close = findViewById<ImageView>(R.id.close)
        close.setOnClickListener(View.OnClickListener {
            val map = mutableMapOf<String, Any>()
            map["1"] = "close"
            tyDevice.publishDps(JSON.toJSONString(map), object : IResultCallback {
                override fun onSuccess() {
                    // Runs from position toward 0f, the opposite end from the open button.
                    startOpening()
                }

                override fun onError(code: String?, error: String?) {

                }

            })
        })
        val turn = findViewById<ImageView>(R.id.turn)
        turn.setOnClickListener(View.OnClickListener {
            val map = mutableMapOf<String, Any>()
            map["5"] = true
            tyDevice.publishDps(JSON.toJSONString(map), object : IResultCallback {
                override fun onSuccess() {
                }

                override fun onError(code: String?, error: String?) {
                }

            })
        })

        val animationView = findViewById<LottieAnimationView>(R.id.animationView)

        // Horizontal swipe on the animation: direction and start side decide which way the curtain animates
        animationView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                        downY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        moveX = event.x
                        moveY = event.y
                        // A move counts only if it stays within 10 px vertically; downX splits the
                        // view at 400 px. For example, a touch at x=300 dragged right animates
                        // toward 0f, and at x=500 dragged left also goes toward 0f. A touch at
                        // exactly x=400 matches no branch, and every qualifying move event
                        // restarts the animator.
                        if ((moveX - downX > 0f) && (abs(moveY - downY) < 10) && (downX < 400)) {
                            startOpening()
                        } else if ((moveX - downX > 0f) && (abs(moveY - downY) < 10) && (downX > 400)) {
                            startClosing()
                        } else if ((moveX - downX < 0f) && (abs(moveY - downY) < 10) && (downX < 400)) {
                            startClosing()
                        } else if (moveX - downX < 0f && (abs(moveY - downY) < 10) && (downX > 400)) {
                            startOpening()
                        }
                    }

                }
                // Returning true consumes every touch, so the view keeps receiving the move events
                // of the gesture.
                return true
            }

        })


        // Sends the current turned value, then inverts it on success: the first click sends false
        // and sets turned to true, and the next click sends true.
        val turn_toggle = findViewById<ImageView>(R.id.turn)
        turn_toggle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val map = mutableMapOf<String, Any>()
                map["5"] = turned
                tyDevice.publishDps(JSON.toJSONString(map), object : IResultCallback {
                    override fun onSuccess() {
                        turned = !turned
                    }

                    override fun onError(code: String?, error: String?) {
                    }

                })
            }

        })


    }


    override fun initData() {
        iv_back.setOnClickListener {
            finish()
        }
        // Casting to String throws if the launching intent lacks "devId", so this screen needs
        // that extra.
        deviceId = intent.getStringExtra("devId") as String

        // The !! makes a missing cached schema crash here instead of later.
        val schema = TuyaHomeSdk.getDataInstance().getSchema(deviceId)!!
        for (schame in schema) {
            schemaList.add(schame.value)
        }

        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        val schemaJson = deviceBean?.schema
        animationView.setImageAssetsFolder("lsj/")
        animationView.setAnimation("os_data.json")
        // Created with no values; startClosing and startOpening supply the start and end values
        // before each start.
        animator = ValueAnimator.ofFloat()


        iv_edit.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("devId", deviceId)
            // Request code 200 is matched in onActivityResult, which reloads the title when the
            // detail screen returns.
            launchForResult(DeviceDetailActivity::class.java, bundle, 200)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 更新title

        if (requestCode == 200) {
            updateTitle()
        }

    }

    private fun updateTitle() {
        var bean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        // Reads the name from the SDK's cached device bean; a missing bean leaves a null title
        // text.
        tv_title.text = bean?.name
    }

    private fun startClosing() {
        // Animates from the current progress to fully at 1f over a fixed 8000 ms, whatever the
        // remaining distance.
        animator.setFloatValues(position, 1f)
        animator.duration = 8000
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.removeUpdateListener(updateListener)
        animator.addUpdateListener(updateListener)
        animator.start()
    }

    private fun startOpening() {
        // Same as startClosing but ends at 0f. It sets no interpolator itself, so it uses whatever
        // the shared animator already has.
        animator.setFloatValues(position, 0f)
        animator.duration = 8000
        animator.removeUpdateListener(updateListener)
        animator.addUpdateListener(updateListener)
        animator.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        animator.cancel()
        // The listener is unregistered before the device instance is destroyed, so no callback
        // reaches a finished activity.
        tyDevice.unRegisterDevListener()
        tyDevice.onDestroy()
    }

    private val updateListener = object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator?) {
            // Both position and the Lottie progress take the same 0f to 1f value, keeping the
            // stored state and the picture in step.
            position = animation?.animatedValue as Float
            animationView.progress = animation.animatedValue as Float
        }
    }

    override fun onDevInfoUpdate(devId: String?) {
    }

    /**
     * Reported data point changes are ignored, so only local command results and swipes move the
     * animation.
     */
    override fun onDpUpdate(devId: String?, dpStr: String?) {
    }

    override fun onRemoved(devId: String?) {
    }

    override fun onStatusChanged(devId: String?, online: Boolean) {
    }

    override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
    }

    override fun handleIntent(intent: Intent) {

    }

}
