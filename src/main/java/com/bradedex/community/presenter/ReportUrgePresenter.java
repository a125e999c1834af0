/*
 * Prepares and submits an urge report with attached images, videos and audio files. videoCompress
 * gathers source paths into the shared files list and compresses each video; once every file has
 * finished it calls uploadImg. uploadImg rejects oversized files, uploads each one and, after the
 * last URL arrives, calls submitOrder, which joins the URLs into urgeFiles and sends the form
 * through NewReportUrgeImpl. The result returns through the ReportUrgeListener methods here. The
 * counters and files list are shared across asynchronous callbacks, and only videoCompress fills
 * and resets them.
 */
package com.bradedex.community.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.ess.filepicker.model.EssFile;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ArrayFile1;
import com.bradedex.community.http.main.HttpMethodReport;
import com.bradedex.community.http.main.ReportProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.impl.NewReportUrgeImpl;
import com.bradedex.community.service.listener.ReportUrgeListener;
import com.bradedex.community.utils.JudgeFileType;
import com.bradedex.community.utils.ListUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.ReportUrgeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import www.jinke.com.library.utils.commont.FileUtils;
import www.jinke.com.library.utils.commont.StringUtils;

public class ReportUrgePresenter extends BasePresenter<ReportUrgeView> implements ReportUrgeListener {

    private NewReportUrgeImpl mImpl;
    private Activity mContext;
    /**
     * Number of files expected in the current upload batch; uploadImg sets it and each upload
     * response compares its running count against it.
     */
    private int fileSize;
    /**
     * Extra URL text placed after the uploaded file URLs in submitOrder; videoCompress resets it
     * to empty for each submission.
     */
    private StringBuilder urls;

    public ReportUrgePresenter(Activity context) {
        this.mContext = context;
        mImpl = new NewReportUrgeImpl(context);
    }


    /**
     * Uses the community id from preferences, falling back to the default house's community id
     * only when the stored id is empty and a default house exists.
     */
    public String getCommitId() {
        String community_id;
        if (StringUtils.isEmpty(SharedPreferencesUtils.getCommunityId(mContext)) && SharedPreferencesUtils.getDefaultHouseInfo(mContext) != null) {
            community_id = SharedPreferencesUtils.getDefaultHouseInfo(mContext).getCommunity_id();
        } else {
            String ids = SharedPreferencesUtils.getCommunityId(mContext);
            // The stored value can hold several comma-separated ids and the last one is used, e.g.
            // "12,34,56" gives "56"; with no comma lastIndexOf returns -1 and substring(0) keeps
            // the whole string.
            int poi = ids.lastIndexOf(",");
            community_id = ids.substring(poi + 1);
        }
        return community_id;
    }

    /**
     * Count of files that have finished processing in videoCompress; the step that brings it to
     * files.size() starts the upload.
     */
    private int num = 0;
    /**
     * Working list of attachments for the current submission, holding each local source path and,
     * after upload, its server URL.
     */
    private List<ArrayFile1> files = new ArrayList<>();

    public void videoCompress(final List<LocalMedia> images, final List<EssFile> audio, final Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
        }
        // Clearing the list and counters first keeps a previous submission's files and counts out
        // of this one.
        files.clear();
        num = 0;
        urls = new StringBuilder();
        for (LocalMedia image : images) {
            ArrayFile1 file = new ArrayFile1();
            // The real path is preferred when the picker supplies one; otherwise the media's plain
            // path is used.
            if (!TextUtils.isEmpty(image.getRealPath())) {
                file.setSrcPath(image.getRealPath());
            } else {
                file.setSrcPath(image.getPath());
            }
            files.add(file);
        }
        for (EssFile att : audio) {
            ArrayFile1 file = new ArrayFile1();
            file.setSrcPath(att.getAbsolutePath());
            files.add(file);
        }

        if (!ListUtils.isEmpty(files)) {
            for (ArrayFile1 file : files) {
                // Videos are counted only when compression reports success or failure, while every
                // other file is counted at once, so the upload waits for the slowest video; with
                // no videos the last loop pass starts it synchronously.
                if (JudgeFileType.JudgeFileType(file.getSrcPath()).equals(JudgeFileType.Video)) {
                    Log.e("zq", file.getSrcPath());
                    String mCompressFilesPath = Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video";
                    // Each compressed copy gets a random UUID name so concurrent compressions do
                    // not overwrite each other.
                    final String destPath = mCompressFilesPath + File.separator + "VID_"
                            + UUID.randomUUID() + ".mp4";
                    File file1 = new File(mCompressFilesPath);
                    if (!file1.exists()) {
                        file1.mkdirs();
                    }
                    VideoCompress.compressVideoMedium(file.getSrcPath(), destPath, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess() {
                            num += 1;
                            // The compressed copy replaces the source only when it is larger than
                            // 1024 bytes, so an empty or tiny output leaves the original video in
                            // place.
                            if (FileUtils.getFileLength(destPath) > 1024) {
                                file.setSrcPath(destPath);
                            }
                            if (num == files.size()) {
                                uploadImg(images, audio, map);
                            }
                        }

                        @Override
                        public void onFail() {
                            // A failed compression still counts toward the total so the upload is
                            // not blocked; the original video is then uploaded unchanged.
                            num += 1;
                            if (num == files.size()) {
                                uploadImg(images, audio, map);
                            }
                        }

                        @Override
                        public void onProgress(float percent) {

                        }
                    });
                } else {
                    num += 1;
                    if (num == files.size()) {
                        uploadImg(images, audio, map);
                    }
                }
            }
        } else {
            // With no attachments at all, uploadImg goes straight to submitting the form.
            uploadImg(images, audio, map);
        }
    }

    /**
     * Any file over 50 MB (52,428,800 bytes) aborts the whole submission. An oversized compressed
     * video is also deleted and removed from the media store. Otherwise every file is uploaded,
     * and the form is submitted once all of them have returned a URL.
     */
    public void uploadImg(final List<LocalMedia> images, final List<EssFile> audio, final Map<String, String> map) {
        //拦截超出50M的文件
        for (final ArrayFile1 file : files) {
            if (FileUtils.getFileLength(FileUtils.getFileByPath(file.getSrcPath())) > 50 * 1024 * 1024) {
                // Only files inside the app's compression folder are deleted, so a user's own
                // video stays on disk.
                if (file.getSrcPath().startsWith(Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video")) {
                    FileUtils.deleteFile(file.getSrcPath());
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(file.getSrcPath()).getAbsolutePath())));
                    mContext.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            "_data=?", new String[]{file.getSrcPath()});
                }
                if (mView != null) {
                    mView.showMsg("无法上传大于50M的资源文件");
                    mView.hindLoading();
                }
                return;
            }
        }
        if (ListUtils.isEmpty(files)) {
            //直接上传后台
            submitOrder(map);
        } else {
            // Both counters are set before any request is sent, because each response compares
            // uploaded against fileSize.
            uploaded = 0;
            fileSize = files.size();
            for (final ArrayFile1 file : files) {
                SubscriberOnNextListener listener = new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String result) {
                        // Responses can arrive in any order; each stores its URL on its own file,
                        // and only the response that brings the count to fileSize triggers
                        // submission.
                        uploaded += 1;
                        file.setHttpSrcPath(result);
                        //全部文件上传完毕
                        if (uploaded == fileSize) {
                            // After submitting, compressed video files made by videoCompress are
                            // deleted, and the media scanner and MediaStore entries are updated so
                            // they stop being listed.
                            submitOrder(map);
                            for (ArrayFile1 file : files) {
                                if (file.getSrcPath().startsWith(Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video")) {
                                    FileUtils.deleteFile(file.getSrcPath());
                                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(file.getSrcPath()).getAbsolutePath())));
                                    mContext.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                            "_data=?", new String[]{file.getSrcPath()});
                                }
                            }
                        }
                    }

                    // A failed upload does not advance the count, so this batch is never
                    // submitted; only the loading indicator is hidden.
                    @Override
                    public void onError(String errMsg, String code) {
                        if (mView != null) {
                            mView.hindLoading();
                        }
                    }
                };
                Map bodyList = new HashMap<>();
                // Each upload carries the current user's uid as the userId form field.
                bodyList.put("userId", "" + MyApplication.getBaseUserBean().getUid());
                HttpMethodReport.getInstance().orderUpload(new ReportProgressSubscriber<String>(listener, mContext), file.getSrcPath(), bodyList);
            }
        }
    }

    private int uploaded = 0;

    /**
     * Joins each file's server URL with commas into urgeFiles and sends the map; if any file lacks
     * a URL it shows a failure message and sends nothing.
     */
    private void submitOrder(Map<String, String> map) {
        if (!ListUtils.isEmpty(files)) {
            StringBuffer str = new StringBuffer();
            for (ArrayFile1 file : files) {
                if (TextUtils.isEmpty(file.getHttpSrcPath())) {
                    if (mView != null) {
                        mView.showMsg("文件上传失败");
                    }
                    return;
                }
                str.append(file.getHttpSrcPath() + ",");
            }
            if (!TextUtils.isEmpty(urls)) {
                // With URLs a and b the buffer holds "a,b,"; when urls is non-empty it is appended
                // after that comma minus its last character, otherwise the trailing comma is cut
                // to give "a,b".
                map.put("urgeFiles", str.toString() + urls.substring(0, urls.length() - 1));
            } else {
                map.put("urgeFiles", str.toString().substring(0, (str.toString().length() - 1)));
            }

        } else if (!TextUtils.isEmpty(urls)) {
            // Without attachments only the urls text is sent, minus its last character; if both
            // are empty urgeFiles stays unset in the map.
            map.put("urgeFiles", urls.substring(0, urls.length() - 1));
        }
        // Passing this presenter as the listener routes the result to onSubmitSuccess or
        // onSubmitError below.
        mImpl.submitUrge(map, this);
    }

    @Override
    public void onSubmitSuccess(String msg) {
        // Loading is hidden before the view is told, so the indicator clears whichever way the
        // submission ends.
        if (mView != null) {
            mView.hindLoading();
            mView.onSubmitSuccess(msg);
        }
    }

    @Override
    public void onSubmitError(String code, String errMsg) {
        if (mView != null) {
            mView.hindLoading();
            mView.onSubmitError(code, errMsg);
        }
    }
}
