/*
 * Front-camera preview for TakeFaceActivity, with a shutter and a close button. onResume opens the
 * camera and starts the preview; a host without a camera gets onCameraError. The shutter takes a
 * picture and hands it over as a Bitmap through onCapture; close reports onCameraClose.
 */
package com.bradedex.community.ui.activity.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The host must call onResume and onPause from its own lifecycle; the view opens no camera by
 * itself.
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Every callback is skipped when no listener is set.
     */
    public interface CameraListener {
        void onCapture(Bitmap bitmap);

        void onCameraClose();

        void onCameraError(Throwable e);
    }

    private final SurfaceView surface;
    /**
     * May be null; each call site checks before using it.
     */
    private CameraListener listener;
    /**
     * Non-null exactly while a camera is open; release sets it back to null.
     */
    private Camera camera;
    /**
     * True from takePicture until its JPEG callback or failure; blocks a second shot meanwhile.
     */
    private boolean capturing;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Lets a camera opened before the surface existed attach its preview once surfaceCreated
        // fires.
        surface.getHolder().addCallback(this);
        TextView shutter = new TextView(context);
        shutter.setText("拍照");
        shutter.setPadding(40, 24, 40, 24);
        shutter.setOnClickListener(v -> capture());
        addView(shutter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setPadding(40, 24, 40, 24);
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCameraClose();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
    }

    public void setCameraListener(CameraListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        // Already open means a repeated onResume does nothing rather than opening a second time.
        if (camera != null) {
            return;
        }
        try {
            // frontCamera falls back to index 0, so a device with no front camera opens its first
            // camera.
            camera = Camera.open(frontCamera());
            if (camera == null) {
                // A null from open goes to the same catch as an exception.
                throw new IllegalStateException("no camera");
            }
            // The holder's surface may not exist yet; surfaceCreated repeats this step when it
            // does.
            camera.setPreviewDisplay(surface.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            // Frees a half-opened camera before reporting, so camera is null and a later onResume
            // can try again.
            release();
            if (listener != null) {
                listener.onCameraError(e);
            }
        }
    }

    public void onPause() {
        // Releasing on pause frees the camera for other users while the host is hidden.
        release();
    }

    private void capture() {
        // Ignores the shutter while closed or while a picture is pending.
        if (camera == null || capturing) {
            return;
        }
        capturing = true;
        try {
            // Only the JPEG callback is passed; the shutter and raw callbacks are null.
            camera.takePicture(null, null, (data, c) -> {
                // The preview stops after a picture is taken, so it is restarted before the result
                // is handled.
                c.startPreview();
                capturing = false;
                // Null data or bytes that fail to decode both end up as a null bitmap and take the
                // error path.
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    if (listener != null) {
                        listener.onCameraError(new IllegalStateException("no picture"));
                    }
                } else if (listener != null) {
                    listener.onCapture(bitmap);
                }
            });
        } catch (RuntimeException e) {
            // takePicture can throw, for example when the preview is not running; the flag is
            // reset so the shutter works again.
            capturing = false;
            if (listener != null) {
                listener.onCameraError(e);
            }
        }
    }

    /**
     * Returns the first front-facing index; with the back camera at 0 and the front at 1 it
     * returns 1.
     */
    private static int frontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Does nothing when closed. It also resets capturing, so a picture lost to release cannot
     * leave the shutter stuck.
     */
    private void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            capturing = false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only acts when the camera was opened before the surface was ready.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) {
                if (listener != null) {
                    listener.onCameraError(e);
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
