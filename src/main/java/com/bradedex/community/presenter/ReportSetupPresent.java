/*
 * Drives the report creation screen: it loads labels and houses, resolves the community id, joins
 * the chosen label ids, and uploads a report with its media. Label and house requests go to
 * SetUpReportImpl with this presenter as the NewReportListener, whose callbacks hide loading and
 * forward to mView. Submitting starts at stepOne, which fills the shared arrayFiles list,
 * compresses videos and counts finished items in completedCount. The last item to finish calls
 * realReport, which adds the audio files, rejects any file over 50 MB and uploads the rest.
 */
package com.bradedex.community.presenter;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ArrayFile;
import com.bradedex.community.bean.ReportAudioBean;
import com.bradedex.community.bean.ReportTypeBean;
import com.bradedex.community.bean.ValueListBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.service.impl.SetUpReportImpl;
import com.bradedex.community.service.listener.BaseModelCallBack;
import com.bradedex.community.service.listener.NewReportListener;
import com.bradedex.community.ui.adapter.ReportSetupLabelAdapter;
import com.bradedex.community.utils.ListUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.IReportSetupView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.utils.commont.FileUtils;
import www.jinke.com.library.utils.commont.StringUtils;

public class ReportSetupPresent extends BasePresenter<IReportSetupView> implements NewReportListener {

    private SetUpReportImpl setUpReport;
    private Context context;

    public ReportSetupPresent(Context context) {

        this.context=context;
        setUpReport=new SetUpReportImpl(context);
    }

    //获取标签
    public void getLabel(String type, boolean isshow) {
        // Nothing is requested while mView is null. isshow only decides whether the loading
        // indicator appears.
        if (mView != null){
            if (isshow) {
                mView.showLoading();
            }
            // Labels are requested by type under the key "types", in a TreeMap so the entries stay
            // sorted by key.
            SortedMap<String, String> map = new TreeMap();
            map.put("types", type);
            setUpReport.getLabelList(this, map);
        }

    }

    /**
     * 获取房屋列表
     * @param map
     * @param isshow
     */
    public void getHouseList(Map<String, String> map, boolean isshow) {
        // Unlike getLabel, the house request is sent even when mView is null. Only the loading
        // indicator depends on mView.
        if (mView != null && isshow) {
            mView.showLoading();
        }
        setUpReport.getHouseList(map,this);
    }

    @Override
    public void getHouseListNext(HouseListBean data) {
        if (mView != null) {
            mView.hindLoading();
            mView.getHouseListNext(data);
            mView.hindLoading();
        }
    }

    //获取communityId
    public String getCommitId() {
        String community_id;
        // A stored community id comes first. The default house's id is used only when the stored
        // one is empty and a default house exists.
        if (StringUtils.isEmpty(SharedPreferencesUtils.getCommunityId(context)) && SharedPreferencesUtils.getDefaultHouseInfo(context) != null) {
            community_id = SharedPreferencesUtils.getDefaultHouseInfo(context).getCommunity_id();
        } else {
            String communityId = SharedPreferencesUtils.getCommunityId(context);
            // Keeps the part after the last comma, so "12,34" gives "34". With no comma,
            // lastIndexOf returns -1 and the whole string is kept.
            community_id = communityId.substring(communityId.lastIndexOf(",") + 1);
        }
        return community_id;
    }

    @Override
    public void onLabelListNext(List<ValueListBean> data) {
        if (mView != null) {
            mView.hindLoading();
            mView.onLabelListNext(data);
        }
    }

    @Override
    public void onGetTypeDataSuccess(List<ReportTypeBean> typeBeans) {

    }

    @Override
    public void onLabelListError(String code, String data) {
        if (mView != null) {
            mView.hindLoading();
            mView.onLabelListError(code, data);
        }
    }

    @Override
    public void onErrorMsg(String code, String data) {

    }

    @Override
    public void onErrorListener(String code, String data) {

    }

    //获取标签id
    public String getCommunityLabelId(ReportSetupLabelAdapter reportSetupLabelAdapter) {
        // Joins the ids of chosen labels with commas. For example, chosen ids 3 and 7 give "3,7,",
        // which becomes "3,7" once the trailing comma is cut. If no label is chosen, the result is
        // "".
        StringBuilder labelIds = new StringBuilder();
        if (!ListUtils.isEmpty(reportSetupLabelAdapter.getAllData())) {
            for (ValueListBean valueListBean : reportSetupLabelAdapter.getAllData()) {
                if (valueListBean.isChoose()) {
                    labelIds.append(valueListBean.getValueId()).append(",");
                }
            }
        }
        if (!TextUtils.isEmpty(labelIds)) {
            return labelIds.substring(0, labelIds.length() - 1);
        }
        return "";
    }

    /**
     * Counts the media items whose preparation has finished. stepOne resets it and compares it
     * with arrayFiles.size() to know when to upload.
     */
    private int completedCount = 0;
    /**
     * Holds the files for the current upload. stepOne clears it at the start, realReport extends
     * it, and compression callbacks update paths in it.
     */
    private List<ArrayFile> arrayFiles = new ArrayList<>();


    /**
     * Runs once all media items are ready, or at once when there are none.
     */
    private void realReport(List<ReportAudioBean> files, SortedMap<String, String> map) {
        // Audio items are appended after the media entries. Each gets only its content as the
        // path, with no position or file type set.
        for (ReportAudioBean localmedia : files) {
            ArrayFile arrayFile = new ArrayFile();
            arrayFile.setFilePath(localmedia.getContent());
            arrayFiles.add(arrayFile);
        }
        if (arrayFiles!=null&&arrayFiles.size()>0){
            boolean boole=false;
            for (ArrayFile arrayFile:arrayFiles){
                // The limit is 50 * 1024 * 1024 = 52,428,800 bytes. A single oversized file stops
                // the whole upload, and empty paths are not measured.
                if (!StringUtils.isEmpty(arrayFile.getFilePath()) &&FileUtils.getFileLength(arrayFile.getFilePath()) > 50 * 1024 * 1024){
                    boole=true;
                    break;
                }
            }
            if (boole){
                if (mView != null) {
                    mView.hindLoading();
                    mView.showMsg("无法上传大于50M的文件");
                }
                return;
            }
        }

        // Success reports result 1 with an empty message, and failure reports 0 with the failure
        // message. Loading is hidden in both cases.
        setUpReport.addReport(arrayFiles, map, new BaseModelCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null) {
                    mView.onUpReportResult(1, "");
                    mView.hindLoading();
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onUpReportResult(0, message);
                    mView.hindLoading();

                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //创建上报
    public void stepOne(List<LocalMedia> selectList, List<ReportAudioBean> files, SortedMap<String, String> map) {
        if (mView != null) {
            mView.showLoading();
        }
        // Cleared first so that files from an earlier submission are not sent again.
        arrayFiles.clear();
        if (ListUtils.isEmpty(selectList)) {
            realReport(files, map);
            return;
        }
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia localmedia = selectList.get(i);
            ArrayFile arrayFile = new ArrayFile();
            arrayFile.setPosition(i);
            // Videos use the real path, falling back to path, and get file type 1 so they are
            // compressed below. Images prefer the compressed path, then the real path, then path.
            if (PictureMimeType.isHasVideo(localmedia.getMimeType())) {
                if (!TextUtils.isEmpty(localmedia.getRealPath())) {
                    arrayFile.setFilePath(localmedia.getRealPath());
                } else {
                    arrayFile.setFilePath(localmedia.getPath());
                }
                arrayFile.setFileType(1);
            } else if (PictureMimeType.isHasImage(localmedia.getMimeType())) {
                if (!TextUtils.isEmpty(localmedia.getCompressPath())) {
                    arrayFile.setFilePath(localmedia.getCompressPath());
                } else if (!TextUtils.isEmpty(localmedia.getRealPath())) {
                    arrayFile.setFilePath(localmedia.getRealPath());
                } else {
                    arrayFile.setFilePath(localmedia.getPath());
                }
            }
            arrayFiles.add(arrayFile);
        }
        completedCount = 0;
        for (ArrayFile arrayFile : arrayFiles) {
            if (arrayFile.getFileType() == 1) {
                String orginalPath = arrayFile.getFilePath();
                // Compressed videos go to a folder on external storage under the original file
                // name. The folder is created if it is missing.
                String dirPath = Environment.getExternalStorageDirectory() + File.separator + "jkcommunity_compress_video";
                String targetPath = dirPath + File.separator + FileUtils.getFileName(orginalPath);
                File targetFile = new File(dirPath);
                if (!targetFile.exists()) {
                    targetFile.mkdirs();
                }
                Log.e("TAG", "压缩前视频大小: " + FileUtils.getFileSize(orginalPath));
                // Compression reports back through this listener. Each finishing callback counts
                // its item, and the one that brings completedCount up to arrayFiles.size() starts
                // the upload.
                VideoCompress.compressVideoMedium(orginalPath, targetPath, new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                        // On success the entry switches to the compressed file. On failure it
                        // keeps the original path, so a video that fails to compress is still
                        // uploaded.
                        completedCount++;
                        arrayFile.setFilePath(targetPath);
                        Log.e("TAG", "压缩后视频大小: " + FileUtils.getFileSize(targetPath));
                        if (completedCount == arrayFiles.size() && mView != null) {
                            realReport(files, map);
                        }
                    }

                    @Override
                    public void onFail() {
                        completedCount++;
                        arrayFile.setFilePath(orginalPath);
                        if (completedCount == arrayFiles.size() && mView != null) {
                            realReport(files, map);
                        }
                    }

                    @Override
                    public void onProgress(float percent) {
                        Log.e("TAG", "onProgress: " + percent);
                    }
                });
            } else {
                // Non-video items count as done at once. For example, with two images and then one
                // video, the count reaches 2 here, and the video's callback brings it to 3 and
                // starts the upload.
                completedCount++;
                if (completedCount == arrayFiles.size() && mView != null) {
                    realReport(files, map);
                }
            }
        }
    }

    public void addReport(List<LocalMedia> localMedias, String type, String repairContent, String subValueId, String labelId,
                          String userId, String communityId, String source, String roomId, String linkPhone, String longitude,
                          String latitude, String otherDemand) {

    }

}
