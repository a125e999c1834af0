/*
 * Bonds the phone with one Bluetooth device and reports the outcome to a MatchListener. The
 * constructor starts everything: it registers a receiver for bond-state broadcasts, then launches
 * a background task. That task calls Utils.createBond and polls a volatile flag, which the
 * receiver sets when this device reports BOND_BONDED. The task succeeds if the flag turns true
 * within about fifteen seconds, and it calls the listener on the main thread. endMatch unregisters
 * the receiver and cancels the task; the receiver stays registered until endMatch is called.
 */
package com.bellemex.entrancelibrary;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.SystemClock;

public class MatchManage {
    private PairTask pairTask;
    private Context mContext;
    private BluetoothDevice btDevice;
    private MatchListener matchListener;
    /**
     * Written by the receiver on the main thread and read by the polling loop on a background
     * thread; volatile makes the loop see each update.
     */
    private volatile boolean mbBonded = true;
    private IntentFilter intentFilter;
    /**
     * Guards unregisterReceiver so repeated endMatch calls do not unregister twice, which Android
     * rejects with an exception.
     */
    private boolean receiverRegistered;

    public MatchManage(Context mContext, BluetoothDevice btDevice, MatchListener matchListener){
        this.mContext=mContext;
        this.btDevice=btDevice;
        this.matchListener=matchListener;
        startMatch();
    }

    /**
     * 开始配对
     */
    private void startMatch(){
        receiverRegistered = false;
        // Registered before the task starts so that a bond-state change arriving right after
        // createBond is not missed.
        registerReceiver();
        pairTask=new PairTask ();
        pairTask.execute();
    }

    /**
     * 结束配对
     */
    public void endMatch(){
        unregisterReceiver();
        // A cancelled AsyncTask reports through onCancelled instead of onPostExecute, so the
        // listener is not called after endMatch.
        pairTask.cancel(true);
    }

    /**
     * 获取意图过滤器
     */
    private void getIntentFilter(){
        intentFilter= new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
    }

    /**
     * 注册广播接收器
     */
    private void registerReceiver(){
        getIntentFilter();
        receiverRegistered = true;
        mContext.registerReceiver(pairingRequest, intentFilter);
    }

    /**
     * 取消广播接收器
     */
    private void unregisterReceiver(){
        if(receiverRegistered) {
            receiverRegistered = false;
            mContext.unregisterReceiver(pairingRequest);
        }
    }

    /**
     * 配对广播接收器
     */
    private BroadcastReceiver pairingRequest=new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            switch (action){
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    BluetoothDevice device=intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Broadcasts for other devices are ignored; if this device drops out of
                    // BONDED, the flag is cleared again.
                    if(!btDevice.equals(device)){
                        break;
                    }
                    if(device.getBondState()==BluetoothDevice.BOND_BONDED){
                        mbBonded = true;
                    }else{
                        mbBonded = false;
                    }
                    break;
            }
        }
    };

    /**
     * 配对任务
     */
    private class PairTask extends AsyncTask<String, String, Integer> {
        private static final int RET_BOND_OK = 0;
        private static final int RET_BOND_FAIL = 1;

        /**
         * 15000 ms, which the loop below spends in 100 ms steps, at most 150 polls.
         */
        private static final int iTIMEOUT = 3000*5;      //配对超时

        @Override
        public void onPreExecute() {
            Utils.loge("开始配对");
        }

        @Override
        protected Integer doInBackground(String... arg0) {
            int i = iTIMEOUT;

            try {
                // Cleared before createBond so that a stale true cannot end the wait at once.
                mbBonded = false;
                Utils.createBond(btDevice);
            } catch (Exception e) {
                e.printStackTrace();
                Utils.loge(String.valueOf(e));
                return RET_BOND_FAIL;
            }

            while(!mbBonded && i > 0) {
                SystemClock.sleep(100);
                i-=100;
            }

            // SystemClock.sleep ignores interrupts, so cancellation is noticed only here, after
            // the loop has ended.
            if(isCancelled()) {
                return RET_BOND_FAIL;
            }

            // i>0 tells success from timeout: if the flag turns true during the 150th sleep, i is
            // already 0 and the result is failure.
            return i>0 ? RET_BOND_OK : RET_BOND_FAIL;
        }

        @Override
        public void onPostExecute(Integer result) {
            if(result == RET_BOND_OK) {
                Utils.loge("配对成功");
                matchListener.matchSuccess();
            }else{
                Utils.loge("配对失败");
                matchListener.matchFail();
            }
        }
    }
}
