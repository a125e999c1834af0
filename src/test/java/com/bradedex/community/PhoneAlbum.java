package com.bradedex.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's album as the served photo picker (PictureSelector) finds it: a picture in DCIM/Camera
 * and its row in Android's media provider (content://media, whose files table the picker queries
 * and whose content URIs it opens), and the picker's own screens tapped as a user does.
 */
public final class PhoneAlbum {

    private PhoneAlbum() {
    }

    /** A 400 x 300 JPEG taken by the phone's camera and entered in the media provider; its content URI. */
    public static Uri holdsAPicture() throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File picture = new File(dir, "IMG_20261201_100000.jpg");
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x3070a0));
        g.fillRect(0, 0, 400, 300);
        g.dispose();
        ImageIO.write(image, "jpg", picture);
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put("_data", picture.getPath());
        row.put("_display_name", picture.getName());
        row.put("_size", picture.length());
        row.put("mime_type", "image/jpeg");
        row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        row.put("width", 400);
        row.put("height", 300);
        row.put("date_added", picture.lastModified() / 1000);
        row.put("bucket_id", dir.getPath().toLowerCase().hashCode());
        row.put("bucket_display_name", dir.getName());
        return RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /**
     * The media provider's files table (one table here for all volumes and media types), queried
     * with the selection, order and limit the caller gives; a content URI's id opens its file.
     */
    public static class MediaProvider extends ContentProvider {

        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER,"
                    + " mime_type TEXT, media_type INTEGER, width INTEGER, height INTEGER, duration INTEGER DEFAULT 0,"
                    + " orientation INTEGER DEFAULT 0, date_added INTEGER, bucket_id INTEGER, bucket_display_name TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return files(projection, selection, args, sortOrder, null);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            return files(projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                    args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                    args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
        }

        private Cursor files(String[] projection, String selection, String[] args, String sortOrder, String limit) {
            SQLiteQueryBuilder files = new SQLiteQueryBuilder();
            files.setTables("files");
            return files.query(db, projection, selection, args, null, null, sortOrder, limit);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try (Cursor c = db.rawQuery("SELECT _data FROM files WHERE _id=?", new String[]{"" + ContentUris.parseId(uri)})) {
                if (!c.moveToFirst()) {
                    throw new FileNotFoundException(uri.toString());
                }
                return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Opens the picker that caller started, ticks the first picture of its grid and taps its
     * confirm button; returns the picker.
     */
    public static Activity pickFirst(Activity caller) {
        long opened = System.currentTimeMillis();
        Activity picker = ScreenTestUtil.follow(caller);
        RecyclerView grid = picker.findViewById(com.luck.picture.lib.R.id.picture_recycler);
        ScreenTestUtil.idleUntil(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1000, 2000);
            return grid.getChildCount() > 1;
        });
        grid.getChildAt(1).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        // the picker drops a confirm (to the crop screen) within 0.8 s (real time) of the tap that opened it
        ScreenTestUtil.idleUntil(() -> System.currentTimeMillis() - opened > 800);
        picker.findViewById(com.luck.picture.lib.R.id.picture_tv_ok).performClick();
        return picker;
    }

    /**
     * The crop screen that the picker opens after a pick: once the picture shows, taps its crop
     * button and hands the cropped picture back to the picker.
     */
    public static void cropAsShown(Activity picker) {
        Activity crop = ScreenTestUtil.follow(picker);
        ScreenTestUtil.idleUntil(() -> {
            View button = crop.findViewById(com.luck.picture.lib.R.id.menu_crop);
            return button != null && button.isShown();
        });
        crop.findViewById(com.luck.picture.lib.R.id.menu_crop).performClick();
        ScreenTestUtil.idleUntil(crop::isFinishing);
        shadowOf(picker).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }
}
