/*
 * Shows a grid of chosen audio files for a report and lets the user add files through a file
 * picker or remove them. The host activity must call setActivity first, which creates the
 * permission helper and the adapter; the adapter then reports add and remove requests back through
 * onChoose. An add request starts a background scan of a fixed external storage folder, then a
 * media rescan on the main thread, and then the file picker. The picker's results come back via
 * onActivityResult and are appended to selectList, the list shared by the adapter and getFile.
 */
package com.bradedex.community.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.bradedex.community.R;
import com.bradedex.community.ui.adapter.ChooseAudioAdapter;
import com.bradedex.community.utils.FileBean;
import com.bradedex.community.utils.FileConstant;
import com.bradedex.community.utils.ListUtils;
import com.bradedex.community.utils.ScanAudioUtil;
import com.bradedex.community.utils.UiUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportFileAudioView extends FrameLayout implements ChooseAudioAdapter.chooseListener {
    @Bind(R.id.customGridView)
    MyGridView gridView;

    private FragmentActivity activity;
    private RxPermissions rxPermissions;
    private ChooseAudioAdapter adapter;
    private String takephotoName;
    public static final String ACTION_MEDIA_SCANNER_SCAN_DIR = "android.intent.action.MEDIA_SCANNER_SCAN_DIR";
    private List<EssFile> selectList = new ArrayList<>();
    private static int viewId;
    private int maxNum = 6;
    private String[] picType;

    public ReportFileAudioView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReportFileAudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportFileAudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must run before setMaxNum and before any item callback: it creates the adapter over
     * selectList and the RxPermissions helper, and registers this view as the adapter's listener.
     */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
        rxPermissions = new RxPermissions(activity);
        adapter = new ChooseAudioAdapter(activity, selectList);
        gridView.setAdapter(adapter);
        adapter.setListener(this);
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_gridview, null);
        ButterKnife.bind(this, view);
        // The grid itself is disabled; item actions reach this view through the adapter's
        // chooseListener callback rather than through grid clicks.
        gridView.setEnabled(false);
        addView(view);
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        // Calls into the adapter, so setActivity must have run first.
        adapter.setMaxNum(maxNum);
    }

    public void setPicType(String... types) {
        this.picType = types;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onChoose(int position, int action) {
        // Before setActivity there is no permission helper, so callbacks are ignored.
        if (rxPermissions == null) {
            return;
        }
        // Both actions require the storage permission; if the user denies it, nothing happens.
        // Action 0 starts the add flow behind a progress dialog, and action 1 removes the item at
        // position and refreshes the grid.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                switch (action) {
                    case 0:
                        UiUtils.showLoadingProgressDialog(activity,"文件扫描中...");
                        scanFile();
                        break;
                    case 1:
                        if (adapter == null) {
                            return;
                        }
                        selectList.remove(position);
                        adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 12345 is the request code passed to FilePicker. New files are appended, then the adapter
        // is rebuilt over the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 12345) {
            ArrayList<EssFile> essFiles = data.getParcelableArrayListExtra("extra_result_selection");
            selectList.addAll(essFiles);
            adapter = new ChooseAudioAdapter(activity, selectList);
            gridView.setAdapter(adapter);
            adapter.setListener(this);
        }
    }

    private void scanFile() {
        // Without mounted external storage, the progress dialog shown by onChoose is closed and no
        // picker opens.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            UiUtils.cancelProgressDialog();
            return;
        }
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DingTalk";
        // The scan runs on a single background thread; shutdown lets that one task finish while
        // accepting no more.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // The scanner is given mHandler, which is bound to the main looper, so its results
                // can be handled on the UI thread.
                ScanAudioUtil.Builder builder = new ScanAudioUtil.Builder(mHandler);
                ScanAudioUtil scanAudioUtil = builder.setFilePath(path).setCategorySuffix(FileConstant.CATEGORY_SUFFIX).create();
                scanAudioUtil.scanCountFile();
            }
        });
        executor.shutdown();
    }

    public class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            UiUtils.cancelProgressDialog();
            FilePicker.from(activity).chooseForMimeType().setMaxCount(maxNum - selectList.size()).setFileTypes(picType).requestCode(12345).start();
        }
    }

    /**
     * Receives the scan result as a list of FileBean in msg.obj. Each found file is announced to
     * the media scanner by broadcast, and then the whole external storage root is scanned. Only
     * when that scan completes is the progress dialog closed and the picker opened.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            final List<FileBean> list = (List<FileBean>) msg.obj;
            if (!ListUtils.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File((list.get(i).file.getAbsolutePath())))));
                }
            }
            String[] path =  {Environment.getExternalStorageDirectory().toString()};
            MediaScannerConnection.scanFile(activity, path, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String s, Uri uri) {
                    UiUtils.cancelProgressDialog();
                    // The picker limit is the room left: with maxNum 6 and 2 files already chosen,
                    // it allows 4 more. Request code 12345 is the value onActivityResult checks
                    // for.
                    FilePicker.from(activity).chooseForMimeType().setMaxCount(maxNum - selectList.size()).setFileTypes(picType).requestCode(12345).start();
                }
            });
        }
    };

    public List<EssFile> getFile() {
        // Returns the live list rather than a copy, so callers see later additions and removals.
        if (selectList == null) {
            return new ArrayList<>();
        }
        return selectList;
    }

}
