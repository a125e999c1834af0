/*
 * Runs a one-shot door-unlock screen over Bluetooth: it shows a waiting animation, tries an unlock
 * path, then swaps to a success or failure body. initView takes the LibDevModel scan path when the
 * account has devices and otherwise uses the stored vendor list in openBluetooth. The
 * Bluetooth-enable result path scans with BeaconManager and runs a read-then-open sequence through
 * ClientConnectManage callbacks. Callbacks report outcomes by posting SUCCESS_CODE, DEFEATED_CODE
 * or DEFEATED_DATE_CODE to the handler, alongside openStatus or failedReason, and the handler
 * turns these into failure text. updateUI moves every view change onto the UI thread, and onStop
 * tears down the scan, the connection and the timeout timer.
 */
package com.bradedex.community.xundun.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.leo.magic.screen.ScreenAspect;

import com.welbefen.opendoor.UnLockCallBack;
import com.welbefen.opendoor.UnlockHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.intelligoo.sdk.ScanCallBackSort;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.presenter.OpenDoorPresenter;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.BlueToothUtil;
import com.bradedex.community.utils.JsonUtil;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.IOpenDoorView;
import com.bradedex.community.widget.OpenDoorView;
import com.bradedex.community.xundun.bean.BluetoothBean;
import com.bradedex.community.xundun.callback.MaichiCallback;
import com.bradedex.community.xundun.maichi.BleConnecter;
import com.bradedex.community.xundun.maichi.BleDoor;
import com.bradedex.community.xundun.maichi.BleManager;
import com.bradedex.community.xundun.maichi.BleScanner;
import com.bradedex.lock.config.LockConfig;
import com.bellemex.entrancelibrary.Account;
import com.bellemex.entrancelibrary.BeaconManager;
import com.bellemex.entrancelibrary.BleConnectListener;
import com.bellemex.entrancelibrary.BleScannerListener;
import com.bellemex.entrancelibrary.BluetoothDeviceBean;
import com.bellemex.entrancelibrary.ClientConnectManage;
import com.bellemex.entrancelibrary.Equipment;
import com.bellemex.entrancelibrary.ResultBean;
import com.bellemex.entrancelibrary.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import www.jinke.com.library.utils.commont.LogUtils;
import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 描述：门禁蓝牙开门提示页
 */
public class OpenBluetoothActivity extends BaseActivity<IOpenDoorView, OpenDoorPresenter> implements View.OnClickListener, BlueToothUtil.BlueToothUtilListener, IOpenDoorView {

    private static final String TAG = "OpenBluetoothActivity";
    /**
     * Static join-point descriptor for onCreate, filled once by ajc$preClinit in the class
     * initializer and shared by every onCreate call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @Bind(R.id.apk_page_body_wait)
    View bodyWait;
    @Bind(R.id.apk_page_body_success)
    View bodySuccess;
    @Bind(R.id.apk_page_body_defeated)
    View bodyDefeated;
    @Bind(R.id.openDoorView)
    OpenDoorView openDoorView;
    @Bind(R.id.open_fail_hint)
    TextView openFailHint;
    @Bind(R.id.lock_opening)
    TextView lockOpening;
    @Bind(R.id.dome_shut_button_sueecss)
    TextView domeShutButtonSueecss;
    @Bind(R.id.opne_fail_warm)
    TextView opneFailWarm;
    @Bind(R.id.dome_shut_button)
    TextView domeShutButton;
    @Bind(R.id.text_title_xd)
    TextView textTitleXd;
    @Bind(R.id.button_backward_xd)
    TextView buttonBackwardXd;
    @Bind(R.id.button_forward_xd)
    TextView buttonForwardXd;
    @Bind(R.id.layout_title_bar_line_xd)
    TextView layoutTitleBarLineXd;
    @Bind(R.id.layout_titlebar_xd)
    RelativeLayout layoutTitlebarXd;
    private BlueToothUtil blueToothUtil;
    private String qrCodePassWord = "";
    private String failedReason = "";
    private LibDevModel libDevModel;
    /**
     * Message codes for the handler. DEFEATED_DATE_CODE, posted when a record read fails, shows
     * the failure body with whatever reason is already set. DEFEATED_CODE also fills failedReason
     * from openStatus when it is empty.
     */
    private static final int DEFEATED_DATE_CODE = 9212;
    private static final int DEFEATED_CODE = 9215;
    private static final int SUCCESS_CODE = 9211;
    /**
     * Each LibDevModel scan result replaces this list wholesale; connectBlue looks up each map
     * using an equipment's device number as the key.
     */
    private ArrayList<Map<String, Integer>> blueList = new ArrayList<>();
    /**
     * openStatus values. The handler maps them to failure text only while failedReason is still
     * empty, so the first reason set wins over any later status.
     */
    private static final String OPEN_STATUS_SUCCESS = "1";//成功
    private static final String OPEN_STATUS_CONNECTIONLESS = "2";//连接不上
    private static final String OPEN_STATUS_NO_EQUIPMENT = "3";//没扫描到设备
    private static final String OPEN_STATUS_SEND_DATA = "4";// 读取数据失败
    /**
     * Whichever path picks a door sets deviceId. devcicedNum is set only in openClient, and it is
     * attached to the handler's log entry after each message.
     */
    private String deviceId;
    /**
     * Set from the default adapter in onActivityResult; openClient reads it, so the beacon path
     * needs that result to have arrived first.
     */
    private BluetoothAdapter mBtAdapter;
    private ClientConnectManage clientConnectManage;
    private BeaconManager beaconManager;
    private ArrayList<Equipment> equipments;
    /**
     * Keeps the last MAC match from a beacon scan. A scan whose first device matches no account
     * equipment leaves the previous value in place for openClient, which is null on the first
     * scan.
     */
    private Equipment equipmentFind;
    private String bleString;
    private String nfcString;
    private String passwordString;
    /**
     * The handler's DEFEATED_CODE case reads openStatus; updateUI uses error as the hint text when
     * failedReason is empty.
     */
    private String openStatus;
    private String error;
    private String devcicedNum = "";

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OpenBluetoothActivity.java", OpenBluetoothActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.bradedex.community.xundun.ui.OpenBluetoothActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 174);
    }

    @Override
    public OpenDoorPresenter initPresenter() {
        // The presenter gets this activity as its IOpenDoorView; the IOpenDoorView methods
        // overridden here are empty.
        return new OpenDoorPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_open_door;
    }

    @Override
    protected void initView() {
        setRootFitsSystemWindows(false);
        ImmersionBar.with(this).init();
        ImmersionBar.showStatusBar(getWindow());
        textTitleXd.setVisibility(View.INVISIBLE);
        layoutTitleBarLineXd.setVisibility(View.GONE);
        layoutTitlebarXd.setVisibility(View.VISIBLE);
        layoutTitlebarXd.setBackgroundResource(R.color.transparent);
        buttonForwardXd.setVisibility(View.INVISIBLE);
        buttonForwardXd.setText("远程开门");
        buttonForwardXd.setTextColor(ContextCompat.getColor(getApplication(), R.color.white));
        // The cast requires the title bar's parent to be a FrameLayout. The top margin equals the
        // status bar height, so the transparent title bar starts just below the status bar.
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) layoutTitlebarXd.getLayoutParams();
        layoutParams1.topMargin = ImmersionBar.getStatusBarHeight(this);
        layoutTitlebarXd.setLayoutParams(layoutParams1);
        buttonForwardXd.setOnClickListener(this);
        domeShutButton.setOnClickListener(this);
        domeShutButtonSueecss.setOnClickListener(this);
        openDoorView.startAnima();
        // An account with bound devices takes the LibDevModel scan path first; otherwise
        // openBluetooth uses the stored vendor list directly.
        if (Account.getDevices(this) != null && Account.getDevices(this).size() > 0) {
            openDoorXimo();
        } else {
            openBluetooth();
        }
    }

    /**
     * Runs as the body of the around advice: super.onCreate first, then the lock to portrait. It
     * is static because the closure calls it with the activity passed in explicitly.
     */
    static final void onCreate_aroundBody0(OpenBluetoothActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //onCreate 经 ScreenAspect 环绕执行
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // onCreate does not call super directly. It packs this, the bundle and a join point into a
        // closure and hands them to ScreenAspect's around advice, which runs onCreate_aroundBody0
        // when it proceeds. If the advice never proceeds, super.onCreate and the portrait lock are
        // both skipped.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new OpenBluetoothActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, is rethrown unchanged through
            // rethrow$ without being wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * Erasure turns the cast to T into a no-op, so a checked exception escapes a method that
     * declares none. The RuntimeException return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static around-body a way to reach Activity.onCreate, which cannot be called
     * through super from outside an instance method.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void openDoorXimo() {
        // Repeats initView's device check; the failure branch sets failedReason so the failure
        // body shows the no-device message.
        if (Account.getDevices(this) != null && Account.getDevices(this).size() > 0) {
            libDevModel = new LibDevModel();
            libDevModel.cardno = "-1";
            // libDevModel is created here and filled with the matched device's fields in
            // connectBlue, so connectBlue relies on this method having run first. Results arrive
            // in showAllScanCallback.onScanResult.
            LibDevModel.scanDeviceSort(this, true, 2000, showAllScanCallback);
        } else {
            failedReason = "当前房屋没有绑定门禁设备！";
            updateUI(false);
        }
    }

    private ScanCallBackSort showAllScanCallback = new ScanCallBackSort() {
        @Override
        public void onScanResultAtOnce(String mac, int rssi) {
        }

        @Override
        public void onScanResult(ArrayList<Map<String, Integer>> devices) {
            blueList = devices;
            connectBlue();
        }
    };

    /**
     * Pairs scan results with the account's equipment; a scan map counts as a match when it has a
     * key equal to an equipment's device number. The first match stops scanning, copies the
     * serial, type, MAC and key into libDevModel, and starts LibDevModel.openDoor, whose result
     * arrives in managerCallback. A non-zero return from openDoor fails at once. Example: with
     * scan maps [{A:1},{B:2}] and equipment numbered B, the first map is skipped, B is opened, and
     * both loops stop.
     */
    private void connectBlue() {
        boolean isOpen = false;
        for (Map<String, Integer> device : blueList) {
            boolean haveDevice = false;
            for (Equipment equipment : Account.getDevices(getApplicationContext())) {
                if (device.get(equipment.getDeviceNum()) != null) {
                    LibDevModel.stopScanDevice();
                    libDevModel.devSn = equipment.getDeviceNum();
                    if (equipment.getDeviceType() != null) {
                        // deviceType must be a decimal integer string when present; a null type
                        // leaves devType unchanged.
                        libDevModel.devType = Integer.parseInt(equipment.getDeviceType());
                    }
                    libDevModel.devMac = equipment.getMAC_Addr();
                    libDevModel.eKey = equipment.getDeviceSecret();
                    deviceId = equipment.getDeviceId();
                    LogUtils.e("32s" + equipment.getDeviceName());
                    int flag = LibDevModel.openDoor(getApplicationContext(), libDevModel, managerCallback);
                    if (flag != 0) {
                        Message msg = new Message();
                        msg.what = DEFEATED_CODE;
                        handler.sendMessage(msg);
                        openStatus = OPEN_STATUS_CONNECTIONLESS;
                    }
                    haveDevice = true;
                    // break only leaves the equipment loop; haveDevice carries the match out so
                    // that the outer loop stops too.
                    break;
                }
            }
            if (haveDevice) {
                isOpen = true;
                break;
            }
        }
        // No scanned device matched: fall back to the stored vendor list when one exists, or else
        // fail with the no-device status.
        if (!isOpen) {
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getBluetoothData(getApplicationContext()))) {
                openBluetooth(); //开启蓝牙开门
            } else {
                Message msg = new Message();
                msg.what = DEFEATED_CODE;
                handler.sendMessage(msg);
                openStatus = OPEN_STATUS_NO_EQUIPMENT;
            }

        }
    }

    /**
     * Receives the outcome of LibDevModel.openDoor. Zero posts success; any other value tries the
     * stored vendor list before failing with the connection status.
     */
    private LibInterface.ManagerCallback managerCallback = new LibInterface.ManagerCallback() {
        @Override
        public void setResult(int flag, Bundle bundle) {
            //flag == 0   开门成功
            //其他        开门失败
            if (flag == 0) {
                Message msg = new Message();
                msg.what = SUCCESS_CODE;
                handler.sendMessage(msg);
                openStatus = OPEN_STATUS_SUCCESS;
            } else {
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getBluetoothData(getApplicationContext()))) {
                    openBluetooth(); //开启蓝牙开门
                } else {
                    Message msg = new Message();
                    msg.what = DEFEATED_CODE;
                    handler.sendMessage(msg);
                    openStatus = OPEN_STATUS_CONNECTIONLESS;
                }
            }

        }
    };


    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void startDiffuseView() {

    }

    @Override
    public void openFailHint(String str) {

    }

    @Override
    public void onUpdateUI(Boolean isSuc, Timer timer) {

    }


    /**
     * Passed to ClientConnectManage.openDoor; this class never reassigns it, so the value sent is
     * 0.
     */
    private Long nowTime = 0L;

    @Override
    protected void onStop() {
        // Stops everything this page may have started. The timer is nulled, so timerCancel finds
        // nothing to cancel afterwards.
        openDoorView.stopAnima();
        if (beaconManager != null) {
            beaconManager.cancelScan();
        }
        if (clientConnectManage != null) {
            clientConnectManage.shutdownClient();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        super.onStop();
    }

    private BleScannerListener bleScannerListener = new BleScannerListener() {
        @Override
        public void onActionDeviceFound(List<BluetoothDeviceBean> list) {
            // Only the first device in the list is matched against account equipment by MAC,
            // ignoring case, and scanning is cancelled before connecting.
            if (list != null && list.size() != 0) {
                //扫描到了门禁设备
                beaconManager.cancelScan();
                for (Equipment equipment : Account.getDevices(getApplicationContext())) {
                    if (list.get(0).getDeviceMac().equalsIgnoreCase(equipment.getMAC_Addr())) {
                        equipmentFind = equipment;
                        break;
                    }
                }
                // openClient dereferences equipmentFind, so it relies on a MAC match from this
                // scan or an earlier one.
                openClient(equipmentFind);
            }
        }

        @Override
        public void onActionEndFound() {
        }

        @Override
        public void onActionDeviceNotFound() {
            //扫描不到门禁设备
            Message msg = new Message();
            // A scan that finds no door fails with the no-device status, which gives the
            // approach-the-device hint when no other reason is set.
            msg.what = DEFEATED_CODE;
            openStatus = OPEN_STATUS_NO_EQUIPMENT;
            handler.sendMessage(msg);
        }

        @Override
        public void onBluetoothOpen() {
        }
    };

    /**
     * Gates the timeout: only the first successful write schedules it, and later writes leave the
     * running timer alone.
     */
    private boolean openTime = true;
    private BleConnectListener bleConnectListener = new BleConnectListener() {

        // Starts a fixed read chain through onActionNotify: the NFC record (type 13), then the
        // password record (11), then the Bluetooth record (12), then the open command, whose
        // result arrives as type 32. Any failed read stops the chain with DEFEATED_DATE_CODE.
        @Override
        public void onActionConnected() {
            //连接蓝牙成功
            //判断NFC时间改动
            clientConnectManage.readNFCTime();
        }

        @Override
        public void onActionDisConnected(int disConnectType) {
            // Only disconnect type 2 is treated as a failure; other disconnect types are ignored
            // here.
            if (2 == disConnectType) {
                Message msg = new Message();
                msg.what = DEFEATED_CODE;
                openStatus = OPEN_STATUS_CONNECTIONLESS;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onActionWrite(boolean isSuccess) {
            // Schedules the timeout 6000 ms after the first successful write, repeating every 6000
            // ms until the handler's timerCancel runs on a result. Any earlier timer is cancelled
            // first.
            if (isSuccess && openTime) {
                openTime = false;
                timerCancel();
                timer = new Timer();
                timer.schedule(task, 6000, 6000);
            }
        }

        @Override
        public void onActionNotify(ResultBean value) {
            //判断各个时间的更新
            switch (value.getType()) {
                case 13://NFC开门记录
                    if (value.isState()) {
                        // Keeps the text between the first and second 'C' and drops its first and
                        // last characters. For example, "xC[12]" gives "[12]" and then "12".
                        nfcString = value.getDate().split("C")[1];
                        nfcString = nfcString.substring(1, nfcString.length() - 1);
                        clientConnectManage.readPasswordTime();
                        Utils.loge("获取NFC开门记录失败" + nfcString);
                    } else {
                        Message msg = new Message();
                        msg.what = DEFEATED_DATE_CODE;
                        handler.sendMessage(msg);
                        openStatus = OPEN_STATUS_SEND_DATA;
                        Utils.loge("获取NFC开门记录失败，消息 :" + value.getDate());
                    }
                    break;
                case 11://密码开门记录
                    if (value.isState()) {
                        passwordString = value.getDate().split("C")[1];
                        passwordString = passwordString.substring(1, passwordString.length() - 1);
                        clientConnectManage.readBltTime();
                        Utils.loge("获取密码开门记录成功" + passwordString);
                    } else {
                        Message msg = new Message();
                        msg.what = DEFEATED_DATE_CODE;
                        handler.sendMessage(msg);
                        openStatus = OPEN_STATUS_SEND_DATA;
                        Utils.loge("获取密码开门记录失败，消息 :" + value.getDate());
                    }
                    break;
                case 12://蓝牙开门记录
                    if (value.isState()) {
                        bleString = value.getDate().split("C")[1];
                        bleString = bleString.substring(1, bleString.length() - 1);
                        // All three record reads succeeded, so the open command goes out now; its
                        // result comes back as type 32.
                        clientConnectManage.openDoor(nowTime);
                        Utils.loge("获取蓝牙开门记录成功" + bleString);
                    } else {
                        Message msg = new Message();
                        msg.what = DEFEATED_DATE_CODE;
                        handler.sendMessage(msg);
                        openStatus = OPEN_STATUS_SEND_DATA;
                        Utils.loge("获取蓝牙开门记录失败，消息 :" + value.getDate());
                    }
                    break;
                case 32://开门结果
                    // Success and failure both end with shutdownClient, so the connection closes
                    // as soon as the door answers. The failure branch sets failedReason first, so
                    // the handler keeps this permission message.
                    if (value.isState()) {
                        Message msg = new Message();
                        msg.what = SUCCESS_CODE;
                        handler.sendMessage(msg);
                        openStatus = OPEN_STATUS_SUCCESS;
                    } else {
                        failedReason = "没有权限，请重新登录再试";
                        Message msg = new Message();
                        msg.what = DEFEATED_CODE;
                        handler.sendMessage(msg);
                        openStatus = OPEN_STATUS_SEND_DATA;
                    }
                    clientConnectManage.shutdownClient();
                    break;
            }
        }

        @Override
        public void matchFail(int err) {

            // matchFail code 1 is ignored; every other code fails the attempt as a connection
            // failure.
            switch (err) {
                case 1:
                    break;
                default:
                    //失败
                    Message msg = new Message();
                    msg.what = DEFEATED_CODE;
                    openStatus = OPEN_STATUS_CONNECTIONLESS;
                    handler.sendMessage(msg);
                    break;
            }
        }

    };


    private void openClient(Equipment equipment) {
        // Needs mBtAdapter from onActivityResult. It records deviceId and devcicedNum before
        // connecting, so the handler's log names this door.
        clientConnectManage = new ClientConnectManage(getApplicationContext(), mBtAdapter.getRemoteDevice(equipment.getMAC_Addr()));
        deviceId = equipment.getDeviceId();
        devcicedNum = equipment.getDeviceNum();
        clientConnectManage.setBleConnectListener(bleConnectListener);
        clientConnectManage.openClient();
    }

    private static final int REQUEST_CODE_BLUETOOTH_ON = 1313;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Bluetooth-enable request is handled. On OK the adapter is checked again and, if
        // it is still off, the request is repeated with the same code, so this loops until
        // Bluetooth is on or the user cancels.
        switch (requestCode) {
            case REQUEST_CODE_BLUETOOTH_ON:
                switch (resultCode) {
                    // 点击确认按钮
                    case Activity.RESULT_OK:
                        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (!mBtAdapter.isEnabled()) {
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(intent, REQUEST_CODE_BLUETOOTH_ON);
                        } else {
                            openDoorView.startAnima();
                            mBtAdapter = BluetoothAdapter.getDefaultAdapter();
                            // BeaconManager is built over the account's devices; a null equipment
                            // list ends the page without any failure message.
                            beaconManager = new BeaconManager(this, mBtAdapter, Account.getDevices(this));
                            if (beaconManager.getEquipments() == null) {
                                finish();
                                return;
                            }
                            beaconManager.setBleFindListener(bleScannerListener);
                            beaconManager.startScan();
                        }
                        break;
                    // 点击取消按钮或点击返回键
                    case Activity.RESULT_CANCELED:
                        // Cancelling posts a failure, shows a toast asking the user to turn
                        // Bluetooth on, and finishes the page straight away.
                        Message msg = new Message();
                        msg.what = DEFEATED_CODE;
                        openStatus = OPEN_STATUS_NO_EQUIPMENT;
                        handler.sendMessage(msg);
                        ToastUtils.showShort(getApplicationContext(), "没有打开蓝牙，请打开蓝牙再试");
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void bTFail(String error) {
        // The BlueToothUtil failure text becomes failedReason, so it takes precedence over error
        // in the failure hint.
        failedReason = error;
        updateUI(false);
    }

    @Override
    public void bTConnectSuccess() {
    }

    @Override
    public void bTOpenedSuccess() {
        blueToothUtil.destoryConnect();
        AnalyUtils.addAnaly(10014);
        updateUI(true);
    }

    @Override
    public void getQrCodeNext(String code) {
        qrCodePassWord = code;
        // The code is sent as bytes in the platform default charset, and only when it is non-empty
        // and getDevice() reports a device.
        if (!StringUtils.isEmpty(qrCodePassWord)) {
            if (blueToothUtil.getDevice()) {
                blueToothUtil.sendData(qrCodePassWord.getBytes());
            }
        }
    }

    private void openMaichi() {
        // BleDoor reports the outcome through MaichiCallback, and both success and error tear
        // everything down through stopMaichi before writing the log.
        BleDoor bleDoor = new BleDoor(getApplicationContext(), MyApplication.getBaseUserBean().getPhone(), new MaichiCallback() {
            @Override
            public void success() {
                stopMaichi();
                AnalyUtils.saveAppLog(0, "麦驰：蓝牙开锁成功");
            }

            @Override
            public void error() {
                stopMaichi();
                AnalyUtils.saveAppLog(0, "麦驰：蓝牙开锁失败");
            }
        });
        BleManager mBleManager = BleManager.getInstance();
        // The name prefix and the unlock parameters are built from the same three values; initBLE
        // runs before the scan is started.
        String bleName = BleManager.getAddress("12622", "1", "1");
        Log.i(TAG, "尝试使用蓝牙发送开锁命令,开锁指令:" + bleName);
        mBleManager.setBleNameStart(bleName, 0);
        mBleManager.setBleOpenLockParam("12622", "1", "1");
        mBleManager.initBLE(this, bleDoor);
        BleScanner.getInstance().scanLeDevice(true);
    }

    private void stopMaichi() {
        // Teardown order: stop scanning, disconnect, clear cached devices and UUIDs, then block
        // the calling thread for 300 ms before deinitBLE.
        BleScanner.getInstance().scanLeDevice(false);
        BleConnecter.getInstance().disConn();
        BleScanner.getInstance().clearBleDevice();
        BleManager.getInstance().clearUUID();
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //释放资源，回调销毁，app退出后重新进入扫描需要调用初始化方法
        BleManager.getInstance().deinitBLE(this);
    }

    /**
     * Tries every stored vendor entry; empty or unparsable data fails with error set. zzw and bsh
     * entries call LockConfig and show success straight away with no result check. ajb entries
     * unlock after a 1000 ms delay and report through openAJB's callback. Entries with an empty or
     * unlisted vendor are skipped, and several entries can each trigger an unlock and a UI update.
     */
    private void openBluetooth(){
        // A local Handler, separate from the handler field, so the delayed ajb unlock is posted on
        // the current thread's looper and never reaches handleMessage.
        Handler handler = new Handler();
        String ajbJson = SharedPreferencesUtils.getBluetoothData(getApplicationContext());
        if (TextUtils.isEmpty(ajbJson)) {
            error = "没有蓝牙数据";
            showToastMsg(error);
            updateUI(false);
            return;
        }
        List<BluetoothBean> blueAll = JsonUtil.parseArray1(ajbJson, BluetoothBean.class);
        com.blankj.utilcode.util.LogUtils.e(JsonUtil.toJSONString(blueAll));
        if(blueAll!=null&&blueAll.size()>0) {
            for (BluetoothBean bean : blueAll) {
                String vendor = bean.getVendor();
                if (TextUtils.isEmpty(vendor)) {
                    continue;
                }
                if (vendor.equals("zzw")) {
                    LockConfig.openBluetoothZZW(bean.getCommunityId(), bean.getBuildNum(), MyApplication.getBaseUserBean().getPhone());
                    updateUI(true);
                    AnalyUtils.saveAppLog(0, "智之屋蓝牙开锁");
                } else if (vendor.equals("ajb")) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openAJB(bean.getBluetoothCode());
                        }
                    }, 1000);
                } else if (vendor.equals("bsh")) {
                    LockConfig.openBluetoothBSH(bean.getCommunityId());
                    updateUI(true);
                    AnalyUtils.saveAppLog(0, "伴生活蓝牙开锁");
                }
            }
        }else{
            error = "蓝牙数据解析失败";
            showToastMsg(error);
            updateUI(false);
            return;
        }

    }
    private void openAJB(String code) {
        //安居宝蓝牙门禁
        final UnlockHelper unlockHelper = new UnlockHelper(this);
        unlockHelper.init();
        unlockHelper.startBleScan();
        unlockHelper.setOnUnlockListener(new UnLockCallBack() {
            @Override
            public void onUnlockResult(int result) {
                // The helper is released before the result is handled. Code 1 is success, and
                // codes 0, 2, 3, 5, 6, 7 and 8 are failures, each with its own error text. Any
                // other code, such as 4, matches no branch, so the UI is not updated and the log
                // entry repeats the earlier error text.
                unlockHelper.release();
                //result = 1:成功，其他：失败
                if (result == 1) {
                    AnalyUtils.addAnaly(10014);
                    error = "开锁成功";
                    updateUI(true);
                } else if (result == 0) {
                    error = "开锁码错";
                    updateUI(false);
                } else if (result == 2) {
                    error = "开锁码过期";
                    updateUI(false);
                } else if (result == 3) {
                    error = "无开锁码";
                    updateUI(false);
                } else if (result == 5) {
                    error = "未扫描到门禁蓝牙";
                    updateUI(false);
                } else if (result == 6) {
                    error = "数据发送超时";
                    updateUI(false);
                } else if (result == 7) {
                    error = "数据发送成功，未收到门禁蓝牙回应但蓝牙连接已断开";
                    updateUI(false);
                } else if (result == 8) {
                    error = "未找到指定门禁蓝牙";
                    updateUI(false);
                }
                AnalyUtils.saveAppLog(0, "安居宝蓝牙：" + error);
            }
        });
        // The listener is set before unLock is called, so the result callback is in place; the
        // single code goes in a one-element array.
        unlockHelper.unLock(new String[]{code});
    }

    private void updateUI(final boolean isSuccess) {
        // Every call, success or failure, records analytics event 10012 before switching to the UI
        // thread.
        AnalyUtils.addAnaly(10012);
        if (isSuccess) {
            // runOnUiThread lets callers on any thread update the views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bodyWait != null && bodySuccess != null && bodyDefeated != null) {
                        bodyWait.setVisibility(View.GONE);
                        bodyDefeated.setVisibility(View.GONE);
                        bodySuccess.setVisibility(View.VISIBLE);
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(2000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The views are null after unbinding, so the update is skipped once the page
                    // has been torn down. The hint shows failedReason, or error when that is empty.
                    if (bodyWait != null && bodySuccess != null && bodyDefeated != null) {
                        bodyWait.setVisibility(View.GONE);
                        bodySuccess.setVisibility(View.GONE);
                        bodyDefeated.setVisibility(View.VISIBLE);
                        openFailHint.setText(TextUtils.isEmpty(failedReason) ? error : failedReason);
                    }
                }
            });
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS_CODE://成功
                    updateUI(true);
                    timerCancel();
                    break;
                // Record-read failure: closes the connection and shows the failure body with the
                // current failedReason or error, without deriving any text from openStatus.
                case DEFEATED_DATE_CODE:
                    if (clientConnectManage != null) {
                        clientConnectManage.shutdownClient();
                    }
                    updateUI(false);
                    timerCancel();
                    break;
                case DEFEATED_CODE://失败
                    if (clientConnectManage != null) {
                        clientConnectManage.shutdownClient();
                    }
                    // A reason set earlier wins. Otherwise openStatus picks the text: for example,
                    // "3" (no device found) gives the approach-the-device hint, and a null status
                    // falls through to the default open-failed text.
                    if (StringUtils.isEmpty(failedReason)) {
                        switch (openStatus == null ? "" : openStatus) {
                            case OPEN_STATUS_NO_EQUIPMENT:
                                failedReason = "请靠近设备后再试";
                                break;
                            case OPEN_STATUS_SEND_DATA:
                                failedReason = "开门失败，请重试！";
                                break;
                            case OPEN_STATUS_CONNECTIONLESS:
                                failedReason = "连接失败，请靠近设备后再试！";
                                break;
                            default:
                                failedReason = "开门失败!";
                                break;
                        }
                    }
                    updateUI(false);
                    timerCancel();
                    break;
            }
            AnalyUtils.ximoLog(0, "西莫蓝牙开门：" + failedReason, devcicedNum);
        }
    };

    /**
     * A no-op when no timer is set, so every handler case can call it.
     */
    private void timerCancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The timer exists from construction, so timerCancel or onStop can cancel it even if no
     * timeout was ever scheduled.
     */
    Timer timer = new Timer();
    /**
     * Each run posts a failure with the send-data status; the handler's timerCancel stops any
     * further runs after the first.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = DEFEATED_CODE;
            handler.sendMessage(msg);
            openStatus = OPEN_STATUS_SEND_DATA;

        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        AnalyUtils.setBAnalyResume(this, getPageTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());
    }

    @Override
    public void onClick(View v) {
        // Both close buttons finish the page; the forward button, labelled in initView, opens the
        // remote-open door list.
        switch (v.getId()) {
            case R.id.dome_shut_button:
                finish();
                break;
            case R.id.dome_shut_button_sueecss:
                finish();
                break;
            case R.id.button_forward_xd://远程开门
                Intent rongCloudOpen = new Intent(this, NetWorkDoorListActivity.class);
                startActivity(rongCloudOpen);
                break;

        }
    }
}
