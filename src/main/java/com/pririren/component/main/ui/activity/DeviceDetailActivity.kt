/*
 * Shows one smart-home device's details and lets the user rename it, move it to another room,
 * remove it, open multi-control for listed products, and run a firmware upgrade. initData reads
 * the device and product ids from the intent, loads the current home's rooms into two lists, and
 * wires each row's click handler. initView then fills the name, room and id labels for that
 * device. Renames and room moves report success through setResult(200) and a MessageEvent2(1)
 * post. The upgrade path runs checkUpgrade, then showUpgradingDialog, then startUpgrade, whose
 * listener moves the progress bar and dismisses the shared dialog field.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import android.app.AlertDialog

import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.AppConstants
import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.ToastUtils2
import com.pririren.component.main.utils.ToastUtils3
import com.pririren.component.main.utils.dialog.ItemSelectListener
import com.pririren.component.main.utils.dialog.ListDialog
import com.tuya.smart.android.device.bean.UpgradeInfoBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.RoomBean
import com.tuya.smart.sdk.api.IGetOtaInfoCallback
import com.tuya.smart.sdk.api.IOtaListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaOta
import com.tuya.smart.sdk.bean.OTAErrorMessageBean

import org.greenrobot.eventbus.EventBus

class DeviceDetailActivity : BaseActivity() {
    private val layoutId = R.layout.os_activity_device_detail


    /**
     * Set from the required "devId" extra in initData; every SDK call on this screen uses it.
     */
    private var devId = ""
    /**
     * Seeded from the device's current room in initView and replaced when a room is picked; zero
     * means no room is known, and the move is then skipped.
     */
    private var roomId = 0L

    private val rooms = ArrayList<RoomBean>()
    private val roomNames = ArrayList<String>()

    // Product ids of devices that support multi control
    private var multiControlProIds = arrayListOf(
        "5sklrgfa",
        "llkot3c5",
        "li7ygncp",
        "yv0n2fml",
        "wvh9jccy",
        "p0wownqu",
        "7e9ib8jm",
        "t6zimmom",
        "jkarfdp8",
        "uudmyme5")

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Extras are read later, in initData, through the activity's own intent.
     */
    override fun handleIntent(intent: Intent) {
    }


    override fun initData() {
        ActivityHelper.reset()
        ActivityHelper.register(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }


        // The !! throws if the caller passed no "devId", so this screen cannot open without it.
        devId = intent.getStringExtra("devId")!!
        val proId = intent.getStringExtra("proId")
        // The multi-control row stays hidden unless the product id is in the list; a missing proId
        // is null and never matches.
        if (multiControlProIds.contains(proId)) {
            findViewById<RelativeLayout>(R.id.re_multi).visibility = View.VISIBLE
        }

        // Rooms come from the SDK's cached data for the current home, and names are copied in the
        // same order, so roomNames[i] labels rooms[i].
        val homeRoomList = TuyaHomeSdk.getDataInstance().getHomeRoomList(AppConstants.getHomeId())
        rooms.addAll(homeRoomList)
        if (homeRoomList.size > 0) {
            homeRoomList.forEach {
                roomNames.add(it.name)
            }
        }

        findViewById<RelativeLayout>(R.id.re_name).setOnClickListener {
            InputDialog.show(
                this,
                "设备名称",
                findViewById<TextView>(R.id.tv_name).text.toString(),
                getString(R.string.os_sure),
                object : InputDialog.InputCallback {
                    override fun onInput(input: String) {
                        // Empty names are refused with a toast and never sent to the SDK;
                        // whitespace-only input still passes.
                        if (input.isEmpty()) {
                            ToastUtils3.show("输入内容不能为空")
                            return
                        }
                        renameDevice2(input)
                    }
                }
            )
        }

        findViewById<RelativeLayout>(R.id.re_room).setOnClickListener {
            ListDialog(
                title = null,
                okButtonText = getString(R.string.os_cancel),
                list = roomNames.toTypedArray(),
                mContext = this,
                dialogStyle = ListDialog.DialogStyle.DEFAULT,
                itemSelectListener = object : ItemSelectListener {
                    override fun onItemSelected(position: Int) {
                        // -1 means nothing was chosen, so the label and roomId stay unchanged.
                        if (position == -1) {
                            return
                        }
                        var newRoomId = roomId
                        // The room is found by matching the picked name against room names.
                        // With duplicate names the first match wins, and if none matches, roomId
                        // keeps its earlier value.
                        for (bean in rooms) {
                            if (bean.name == roomNames[position]) {
                                newRoomId = bean.roomId
                                break
                            }
                        }
                        // The label and roomId change only when the add call below succeeds; a
                        // failure only shows the SDK's error text.
                        if (newRoomId != 0L) {
                            TuyaHomeSdk.newRoomInstance(newRoomId)
                                .addDevice(devId, object : IResultCallback {
                                    override fun onError(code: String?, error: String?) {
                                        ToastUtils2.show(this@DeviceDetailActivity, error.toString())
                                    }

                                    override fun onSuccess() {
                                        // Result code 200 and the posted event are the same
                                        // success signals that renaming sends.
                                        roomId = newRoomId
                                        findViewById<TextView>(R.id.tv_room).text = roomNames[position]
                                        setResult(200)
                                        EventBus.getDefault().post(MessageEvent2(1))
                                    }
                                })
                        }
                    }
                }).show()
        }


        findViewById<RelativeLayout>(R.id.re_delete).setOnClickListener {
            val dialog = AlertDialog.Builder(this)
            dialog.setTitle("提示")
            dialog.setMessage("确定要移除设备吗？")
            // Removal starts only after the user confirms in this dialog.
            dialog.setPositiveButton("确定") { dialogInterface, _ ->
                removeDevice2(devId)
                dialogInterface.dismiss()
            }
            dialog.show()
        }

        findViewById<RelativeLayout>(R.id.re_multi).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("devId", devId)
            bundle.putString("proId", proId)
            launchActivity(MultiControlActivity::class.java, bundle)
        }

        findViewById<RelativeLayout>(R.id.re_upgrade).setOnClickListener {
            checkUpgrade()
        }
    }

    override fun initView() {
        // Reads devId, so it depends on initData having stored the extra first; a null bean or
        // room leaves the matching label blank.
        val bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
        val roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId)

        findViewById<TextView>(R.id.tv_name).text = bean?.name// 获取设备名称
        findViewById<TextView>(R.id.tv_room).text = roomBean?.name
        if (roomBean != null) {
            roomId = roomBean.roomId
        }
        findViewById<TextView>(R.id.tv_deviceId).text = devId
    }


    private var upgradeOta: ITuyaOta? = null
    private var upgradeHandler: Handler? = null

    override fun onDestroy() {
        upgradeHandler?.removeMessages(10001)
        upgradeOta?.onDestroy()
        super.onDestroy()
        ActivityHelper.reset()
        ActivityHelper.unregister(this)
    }


    /**
     * The label changes only in onSuccess, so a failed rename keeps the old name on screen and
     * shows the SDK's error text.
     */
    private fun renameDevice2(name: String) {
        TuyaHomeSdk.newDeviceInstance(devId).renameDevice(name, object : IResultCallback {
            override fun onError(code: String, error: String) {
                ToastUtils2.show(this@DeviceDetailActivity, error)
            }

            override fun onSuccess() {
                findViewById<TextView>(R.id.tv_name).text = name
                setResult(200)
                EventBus.getDefault().post(MessageEvent2(1))
            }

        })
    }

    /**
     * A failed removal leaves the screen as it was and shows the SDK's error text.
     */
    private fun removeDevice2(devId: String) {
        TuyaHomeSdk.newDeviceInstance(devId).removeDevice(object : IResultCallback {
            override fun onError(code: String, error: String) {
                ToastUtils2.show(this@DeviceDetailActivity, error)
            }

            override fun onSuccess() {
                EventBus.getDefault().post(MessageEvent2(1))
                ActivityHelper.reset()
                ActivityHelper.logout()
            }
        })
    }


    private fun checkUpgrade() {
        val ota = TuyaHomeSdk.newOTAInstance(devId)
        ota.getOtaInfo(object : IGetOtaInfoCallback {
            override fun onSuccess(upgradeInfoBeans: MutableList<UpgradeInfoBean>) {
                var message = ""

                // Entries with upgradeStatus 1 are treated as upgradable; the count picks the
                // branch, and the filter below collects those entries.
                val count = upgradeInfoBeans.count {
                    it.upgradeStatus == 1
                }

                if (count > 0) {
                    val list = upgradeInfoBeans.filter {
                        it.upgradeStatus == 1
                    }
                    // One dialog lists every upgradable part; confirming it starts the
                    // whole-device OTA.
                    for (i in list) {
                        message += "${i.typeDesc}：${i.currentVersion} 新版本：${i.version}\n"
                    }
                    val i = list.first()
                    val dialog = AlertDialog.Builder(this@DeviceDetailActivity)
                    dialog.setTitle("有可更新的版本")
                    dialog.setMessage(message)
                    dialog.setPositiveButton("确定") { dialogInterface, _ ->
                        showUpgradingDialog(i.upgradingDesc)
                        findViewById<ProgressBar>(R.id.bar).visibility = View.VISIBLE
                        startUpgrade(ota)
                        dialogInterface.dismiss()
                    }
                    dialog.show()
                } else {
                    // With nothing to upgrade, one dialog lists every part's current version.
                    for (i in upgradeInfoBeans) {
                        message += "${i.typeDesc}：${i.currentVersion}\n"
                    }

                    val dialog = AlertDialog.Builder(this@DeviceDetailActivity)
                    dialog.setTitle("已经是最新版本")
                    dialog.setMessage(message)
                    dialog.setPositiveButton("确定") { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    dialog.show()
                }

            }

            // A failure to fetch OTA info shows the SDK's error text, and no dialog appears.
            override fun onFailure(code: String?, error: String?) {
                ToastUtils2.show(this@DeviceDetailActivity, error.toString())
            }
        })
    }

    /**
     * Assigned by showUpgradingDialog and dismissed in the OTA success callback; the confirm
     * handler calls showUpgradingDialog before startUpgrade, so the field is set before the
     * listener can reach it.
     */
    private lateinit var dialog: AlertDialog
    private fun showUpgradingDialog(upgradingDesc: String) {
        dialog = AlertDialog.Builder(this)
            .setTitle("正在更新")
            .setMessage(upgradingDesc)
            .create()
        dialog.show()
    }

    private fun startUpgrade(ota: ITuyaOta) {
        // Watchdog on the main looper; message 10001 only writes a log line, so a stall shows up
        // in logcat but does not stop the upgrade or hide the bar.
        val handler: Handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.i("TAG", "upgrade timeout");
            }
        }
        upgradeOta = ota
        upgradeHandler = handler
        ota.setOtaListener(object : IOtaListener {
            // View and toast work goes through runOnUiThread. The pending watchdog is cancelled
            // and the OTA instance is released with onDestroy.
            override fun onSuccess(otaType: Int) {
                runOnUiThread {
                    dialog.dismiss()
                    ToastUtils3.show("升级完成")
                    findViewById<ProgressBar>(R.id.bar).visibility = View.GONE
                }
                handler.removeMessages(10001);
                ota.onDestroy();
                Log.i("TAG", "upgrade success");
            }

            // Ends like success, but shows a failure toast.
            override fun onFailure(otaType: Int, code: String, error: String) {
                runOnUiThread {
                    dialog.dismiss()
                    ToastUtils3.show("升级失败")
                    findViewById<ProgressBar>(R.id.bar).visibility = View.GONE
                }
                handler.removeMessages(10001);
                ota.onDestroy();
                Log.i("TAG", "upgrade failure, errorCode = $code,errorMessage = $error");
            }

            // Each report cancels the pending watchdog and arms it again, so the deadline is
            // always 120000 ms (2 * 60 * 1000) after the latest report. For example, progress 30
            // and then 31 ten seconds later moves the deadline from t+120 s to t+130 s.
            override fun onProgress(otaType: Int, progress: Int) {
                Log.i("TAG", "upgrade progress = $progress");
                runOnUiThread {
                    findViewById<ProgressBar>(R.id.bar).progress = progress
                }
                handler.removeMessages(10001);
                handler.sendEmptyMessageDelayed(10001, (2 * 60 * 1000).toLong());
            }

            // This is the SDK's own timeout, apart from the local watchdog; it hides the bar,
            // cancels the watchdog and releases the OTA instance.
            override fun onTimeout(otaType: Int) {
                runOnUiThread {
                    dialog.dismiss()
                    findViewById<ProgressBar>(R.id.bar).visibility = View.GONE
                    ToastUtils3.show("超时")
                }
                handler.removeMessages(10001);
                ota.onDestroy();
                Log.i("TAG", "upgrade timeout");
            }

            // Status changes are not used; progress and the end callbacks drive the screen.
            override fun onStatusChanged(otaStatus: Int, otaType: Int) {
            }

            // Same clean-up as onFailure, but the toast shows the SDK's error text.
            override fun onFailureWithText(otaType: Int, code: String, messageBean: OTAErrorMessageBean) {
                runOnUiThread {
                    dialog.dismiss()
                    ToastUtils3.show(messageBean.text)
                    findViewById<ProgressBar>(R.id.bar).visibility = View.GONE
                }
                handler.removeMessages(10001);
                ota.onDestroy();
                Log.i(
                    "TAG",
                    "upgrade failure, errorCode = $code,errorMessage = " + messageBean.text
                );
            }
        })
        // Fires if no OTA progress arrives within two minutes
        handler.sendEmptyMessageDelayed(10001, (2 * 60 * 1000).toLong());
        // Called last, after the listener is attached and the first watchdog message is queued.
        ota.startOta();
    }


}
