/*
 * Hosts a QR/barcode scanning screen by wiring the layout's DecoratedBarcodeView to a
 * zxing-android-embedded CaptureManager, which runs the camera and decoding. onCreate looks up the
 * view, builds the manager from the launching intent and any saved state, and starts decoding.
 * Every later lifecycle, permission and save-state callback forwards to that manager, so it must
 * be created before them. Tapping the scanner view logs the positions of its child views. Key
 * presses go to the scanner view first.
 */
package www.bradedex.com.charmhome.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import www.bradedex.com.charmhome.Base.BaseActivity;
import www.bradedex.com.charmhome.R;

/**
 * 扫描二维码界面逻辑类
 */
public class ScannerCodeActivity extends BaseActivity {
    /**
     * Assigned in onCreate and used by every later lifecycle override, so it is null until
     * onCreate has run.
     */
    private CaptureManager capture;
    private DecoratedBarcodeView bv_barcode;
    @Override
    protected int getContentViewId() {
        // This layout must contain the view with id bv_barcode, which onCreate looks up.
        return R.layout.activity_scanner_code;
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up here because the findViewById override above is empty.
        bv_barcode=findViewById(R.id.bv_barcode);
        bv_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Debug logging only: each tap logs the bounds and x/y of the barcode view, status
                // view and viewfinder under tag "hjt".
                BarcodeView barcodeView = bv_barcode.getBarcodeView();
                Log.e("hjt", "ScanQRCodeActivity -> " + "left = " + barcodeView.getLeft() + " -> " +
                        "right = " + barcodeView.getRight() + " -> " +
                        "top = " + barcodeView.getTop() + " -> " +
                        "bottom = " + barcodeView.getBottom() + " -> " +
                        "x = " + barcodeView.getX() + " -> " +
                        "y = " + barcodeView.getY());

                TextView statusView = bv_barcode.getStatusView();
                Log.e("hjt", "ScanQRCodeActivity -> " + "left = " + statusView.getLeft() + " -> " +
                        "right = " + statusView.getRight() + " -> " +
                        "top = " + statusView.getTop() + " -> " +
                        "bottom = " + statusView.getBottom() + " -> " +
                        "x = " + statusView.getX() + " -> " +
                        "y = " + statusView.getY());

                ViewfinderView viewFinder = bv_barcode.getViewFinder();
                Log.e("hjt", "ScanQRCodeActivity -> " + "left = " + viewFinder.getLeft() + " -> " +
                        "right = " + viewFinder.getRight() + " -> " +
                        "top = " + viewFinder.getTop() + " -> " +
                        "bottom = " + viewFinder.getBottom() + " -> " +
                        "x = " + viewFinder.getX() + " -> " +
                        "y = " + viewFinder.getY());

            }
        });
        // The manager reads scan options from the intent and restores state from the bundle;
        // decode() then starts scanning.
        capture=new CaptureManager(this,bv_barcode);
        capture.initializeFromIntent(getIntent(),savedInstanceState);
        capture.decode();
    }

    @Override
    protected void initView() {
        setTitleText("扫描二维码");
    }

    @Override
    protected void onBackView(View backview){
        // Runs the base back handling first, then closes this screen.
        super.onBackView(backview);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the camera preview that the onPause forwarding stopped.
        capture.onResume();

        BarcodeView barcodeView = bv_barcode.getBarcodeView();

        // On the first resume the view has usually not been laid out yet, so these bounds can all
        // log as 0.
        Log.e("", "ScanQRCodeActivity -> " + "left = " + barcodeView.getLeft() + " -> "
                + "right = " + barcodeView.getRight() + " -> "
                + "top = " + barcodeView.getTop() + " -> "
                + "bottom = " + barcodeView.getBottom()
        );
        TextView statusView = bv_barcode.getStatusView();
        // Resets the status prompt on every resume, asking the user to place the code inside the
        // frame.
        statusView.setText("将二维码/条码放入框内");
        ViewfinderView viewFinder = bv_barcode.getViewFinder();


    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the manager store its state so initializeFromIntent can restore it after
        // recreation.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the camera permission result to the manager without calling super.
        capture.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only keys the scanner view does not consume fall through to the default handling.
        return bv_barcode.onKeyDown(keyCode,event)||super.onKeyDown(keyCode,event);
    }
}
