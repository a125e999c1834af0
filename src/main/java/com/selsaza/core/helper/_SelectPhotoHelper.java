/*
 * Starts the camera or the gallery for a result, and turns the returned image into a File handed
 * to an onDataListener. The activity must pass its onActivityResult arguments to
 * _onActivityResult. For a camera shot, the file whose path was given to the camera is returned as
 * it is. For a gallery pick, the selected content is first copied into the external cache. One
 * helper instance has to serve both the start and the result, because photoFile is only kept in
 * this object.
 */
package com.selsaza.core.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照 / 相册选图，结果在 _onActivityResult 里以文件交回。
 * 拍照用 FileProvider，authority 为 包名 + ".lib.fileprovider"（路径见 xml/lib_provider_paths）。
 */
public class _SelectPhotoHelper {

    /**
     * These codes go straight to startActivityForResult. They lie outside the 0x3A00 to 0x3AFF
     * range that SystemExitManager hands out.
     */
    public static final int REQUEST_TAKE_PHOTO = 0x3B01;
    public static final int REQUEST_SELECT_PHOTO = 0x3B02;

    public interface onDataListener {
        void onPhoto(File file);
    }

    private final Activity activity;
    private File photoFile;

    public _SelectPhotoHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity argument launches the camera, while copyToCache uses the activity given to the
     * constructor.
     */
    public void _startTakePhoto(Activity activity) {
        // The timestamp gives each shot its own name. The file sits in the external cache
        // directory, which the FileProvider paths must cover.
        photoFile = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".lib.fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write to, and read, the content URI it is handed.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public void _startSelectPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_SELECT_PHOTO);
    }

    //只处理本类发出的请求且结果为 OK 的情况
    public void _onActivityResult(int requestCode, int resultCode, Intent data, onDataListener listener) {
        // A cancelled shot or pick ends here, without any callback.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The file must exist, so an OK result that left nothing written gives no callback.
        if (requestCode == REQUEST_TAKE_PHOTO && photoFile != null && photoFile.exists()) {
            listener.onPhoto(photoFile);
        } else if (requestCode == REQUEST_SELECT_PHOTO && data != null && data.getData() != null) {
            // The picked content URI is copied into a local file, so the listener always receives
            // a File.
            File file = copyToCache(data.getData());
            if (file != null) {
                listener.onPhoto(file);
            }
        }
    }

    private File copyToCache(Uri uri) {
        File file = new File(activity.getExternalCacheDir(), "select_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // If the resolver returns no stream, the method returns null and the listener is not
            // called.
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (Exception e) {
            // On any failure the partly written file is deleted and null is returned, so the
            // listener is not called.
            file.delete();
            return null;
        }
    }
}
