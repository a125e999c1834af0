/*
 * Activity that shows a decorated barcode scanner view and lets a CaptureManager run the camera
 * and decoding. initView sets the title and back button, and takes an optional "isReturn" extra.
 * onCreate creates the CaptureManager, which reads its options from the launching intent and
 * starts decoding. Pause, resume, destroy, state saving and permission results are each passed on
 * to that manager, so it must exist before any of them run. Key presses go to the scanner view
 * before the normal activity handling.
 */
package com.bradedex.community.ui.activity.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.utils.AnalyUtils;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import www.jinke.com.library.utils.commont.StringUtils;

public  class ScanActivity extends BaseActivity {

    @Bind(R.id.bv_barcode)
    DecoratedBarcodeView bv_barcode;

    private CaptureManager capture;
    private boolean flag = false;
    /**
     * Stays "0" unless the intent carries a non-empty "isReturn" extra.
     */
    private String isReturn = "0";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        setTitle("扫一扫");
        showBackwardView("",true);
        if(!StringUtils.isEmpty(getIntent().getStringExtra("isReturn"))) {
            isReturn = getIntent().getStringExtra("isReturn");
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate must run first, because bv_barcode is used on the next line and must
        // already be bound by then.
        super.onCreate(savedInstanceState);
        // Tapping the scanner only logs the bounds and position of its preview, status text and
        // viewfinder; scanning is not affected.
        bv_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BarcodeView barcodeView = bv_barcode.getBarcodeView();
                Log.e("dbg", "ScanQRCodeActivity -> left = " + barcodeView.getLeft()
                        + " -> right = " + barcodeView.getRight() + " -> top = " + barcodeView.getTop()
                        + " -> bottom = " + barcodeView.getBottom() + " -> x = " + barcodeView.getX()
                        + " -> y = " + barcodeView.getY());
                TextView statusView = bv_barcode.getStatusView();
                Log.e("dbg", "ScanQRCodeActivity -> left = " + statusView.getLeft()
                        + " -> right = " + statusView.getRight() + " -> top = " + statusView.getTop()
                        + " -> bottom = " + statusView.getBottom() + " -> x = " + statusView.getX()
                        + " -> y = " + statusView.getY());
                ViewfinderView viewFinder = bv_barcode.getViewFinder();
                Log.e("dbg", "ScanQRCodeActivity -> left = " + viewFinder.getLeft()
                        + " -> right = " + viewFinder.getRight() + " -> top = " + viewFinder.getTop()
                        + " -> bottom = " + viewFinder.getBottom() + " -> x = " + viewFinder.getX()
                        + " -> y = " + viewFinder.getY());
            }
        });
        capture = new CaptureManager(this, bv_barcode);
        // The launching intent supplies the scan options, and savedInstanceState restores the
        // manager's earlier state after recreation.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts decoding; the manager handles the scan result.
        capture.decode();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @SuppressLint("WrongConstant")
    private void checkPer() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics are told about the pause, keyed by the page title, before the camera is
        // paused.
        AnalyUtils.setBAnalyPause(this, getPageTitle());
        capture.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPer();
        AnalyUtils.setBAnalyResume(this, getPageTitle());
        // Restarts the camera preview that onPause stopped.
        capture.onResume();
        BarcodeView barcodeView = bv_barcode.getBarcodeView();
        Log.e("", "ScanQRCodeActivity -> left = " + barcodeView.getLeft()
                + " -> right = " + barcodeView.getRight()+" -> top = "+barcodeView.getTop()
                + " -> bottom = "+ barcodeView.getBottom());
        TextView statusView = bv_barcode.getStatusView();
        // Sets the prompt text again on every resume, replacing any earlier status text.
        statusView.setText("将二维码/条码放入框内");
        ViewfinderView viewFinder = bv_barcode.getViewFinder();
    }

    /**
     * Returns false when the default-only resolution of the intent lands on the "android" package,
     * which is the system chooser, meaning no single app is preferred. It returns true when a
     * specific app's package is resolved.
     */
    public boolean hasPreferredApplication(Context context, Intent intent) {
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if ("android".equals(resolveInfo.activityInfo.packageName)) {
            return false;
        } else {
            return true;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the manager's state into outState, so initializeFromIntent can restore it on
        // recreation.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
    int[] grantResults) {
        // All permission results go to the capture manager, and super is not called.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the scanner view consumes the key, handling stops there. Otherwise the normal
        // activity handling runs, for example for back.
        return bv_barcode.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
