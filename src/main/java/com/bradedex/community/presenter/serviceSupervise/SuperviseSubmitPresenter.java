/*
 * Drives the form that records the outcome of one task execution. The form holds a pass/fail
 * result, a description cut to 800 characters and up to four attachments, and the picker limits
 * pictures to three and video to one. Attachments arrive from the album picker or the camera
 * through onActivityResult and enter the shared list through uploadMedia, which enforces the
 * overall cap. For an execution that is already finished, setExecutionCode loads the saved detail
 * and fills the list with remote paths, the description and the result. submit validates the form,
 * uploads local files one at a time and then posts the record, while upload progress reaches the
 * attached view through a LiveData observer.
 */
package com.bradedex.community.presenter.serviceSupervise;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.serviceSupervise.LocalMediaBean;
import com.bradedex.community.bean.serviceSupervise.TaskExecutionBean;
import com.bradedex.community.bean.serviceSupervise.TaskExecutionDetailBean;
import com.bradedex.community.bean.serviceSupervise.UploadFileResponse;
import com.bradedex.community.bean.serviceSupervise.UploadedMediaBean;
import com.bradedex.community.http.serviceSupervise.ProgressFileUploadSubscriber;
import com.bradedex.community.http.serviceSupervise.ServiceSuperviseFileHttpMethods;
import com.bradedex.community.http.serviceSupervise.ServiceSuperviseHttpMethods;
import com.bradedex.community.http.serviceSupervise.ServiceSuperviseSubscriber;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.activity.media.LocalMediaListActivity;
import com.bradedex.community.ui.activity.media.MediaPreviewActivity;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.serviceSupervise.ISuperviseSubmitView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class SuperviseSubmitPresenter<I extends BaseView > extends ServiceSuperviseBasePresenter<ISuperviseSubmitView> {
    /**
     * Hard cap on the stored description; longer input is cut to this length by
     * onDescribeInputChange.
     */
    private final int DescribeMaxCharacters = 800;
    private String describe = "";

    private boolean selectVideo;
    /**
     * Shared by the UI and the upload chain. An item with a remote path needs no upload, and a
     * local item gets its remote path written in once its upload succeeds.
     */
    private List<LocalMediaBean> mMediaBeanList = new ArrayList<>();
    /**
     * Overall attachment cap enforced by uploadMedia; the picture and video limits below only
     * bound what the pickers offer.
     */
    private int mediaMaxCount = 4;
    private int mediaMaxPicCount = 3;
    private int mediaMaxVideoCount = 1;
    /**
     * Index of the item the upload chain is working on; the success callback of uploadFile(String,
     * boolean) writes into the item at this index.
     */
    private int uploadItem = 0;

    private String situationCode;
    private TaskExecutionBean executionCode;
    /**
     * Set by onSelectCamera and read by the camera branch of onActivityResult, so a camera result
     * is only handled correctly after onSelectCamera has run.
     */
    private File mTempMediaFile;

    /**
     * Carries upload percentages from 0 to 99; writeTo and uploadRecord never post 100.
     */
    private MutableLiveData<Integer> mUploadPercentLiveData = new MutableLiveData<>();
    /**
     * Sum of the sizes of items without a remote path, computed by submit and used as the divisor
     * in writeTo.
     */
    private long totalFileSize = 0;
    /**
     * Bytes written so far across all files of one submit, accumulated chunk by chunk in writeTo.
     */
    private long uploadFileSize = 0;

    private Activity mContext;
    private String TAG = getClass().getName();

    /**
     * Used for both the picture and the video picker; onActivityResult handles the returned beans
     * the same way for both.
     */
    private final int REQUEST_CODE_ALBUM = 1;
    private final int REQUEST_CODE_CAMERA = 2;

    public SuperviseSubmitPresenter(Activity activity){
        this.mContext = activity;
    }

    public void setSituationCode(String situationCode) {
        this.situationCode = situationCode;
    }

    /**
     * executionCode must not be null, because isFinished is called even when no view is attached;
     * only finished executions trigger loadData.
     */
    public void setExecutionCode(TaskExecutionBean executionCode) {
        this.executionCode = executionCode;
        if (mView != null) {
            String title = executionCode.getExecution_name();
            mView.onShowExecutionName(title);
        }
        if(executionCode.isFinished()){
            loadData(executionCode);
        }
    }

    public TaskExecutionBean getTaskExecution(){
        return executionCode;
    }

    public int getMediaMaxPicCount(){
        return mediaMaxPicCount;
    }

    @Override
    public void attach(ISuperviseSubmitView view) {
        super.attach(view);
        mUploadPercentLiveData.observe((LifecycleOwner) view, uploadPercentObserver);
        onDescribeInputChange(describe);
    }

    @Override
    public void dettach() {
        // Removing the observer stops percentages from reaching a detached view.
        super.dettach();
        mUploadPercentLiveData.removeObserver(uploadPercentObserver);
    }

    private Observer<Integer> uploadPercentObserver = new Observer<Integer>() {
        @Override
        public void onChanged(@Nullable Integer percent) {
            if (mView != null) {
                mView.uploadPercentChange(percent);
            }
        }
    };

    /**
     * Fetches the saved detail with a signed executionCode parameter. Images are appended to
     * mMediaBeanList before the video, and the list is not cleared first. The saved description
     * and result replace the local values.
     */
    public void loadData(TaskExecutionBean bean){
        showProgressDialog();
        Map<String, String> pamas = new HashMap<>();
        pamas.put("executionCode",bean.getExecution_code());
        Map<String, String> signMap = ServiceSuperviseHttpMethods.createSign(pamas);
        ServiceSuperviseSubscriber subscriber = new ServiceSuperviseSubscriber<HttpResult<TaskExecutionDetailBean>>(new SubscriberOnNextListener<TaskExecutionDetailBean>() {
            @Override
            public void onNext(TaskExecutionDetailBean bean) {
                cancelProgressDialog();
                if (mView != null && bean != null) {
                    Gson gson = new Gson();
                    // A malformed attachment string is ignored. The view still receives the list
                    // with whatever was appended before the failure, followed by the description
                    // and the result.
                    try {
                        UploadedMediaBean uploadedMediaBean = gson.fromJson(bean.getAttachment(), UploadedMediaBean.class);
                        if (uploadedMediaBean.getImgs() != null && uploadedMediaBean.getImgs().length != 0) {
                            for (String imagePath : uploadedMediaBean.getImgs()) {
                                LocalMediaBean mediaBean = new LocalMediaBean();
                                mediaBean.setRemotePath(imagePath);
                                mediaBean.setVideo(false);
                                mMediaBeanList.add(mediaBean);
                            }
                        }
                        if (!TextUtils.isEmpty(uploadedMediaBean.getVideo())) {
                            LocalMediaBean mediaBean = new LocalMediaBean();
                            mediaBean.setRemotePath(uploadedMediaBean.getVideo());
                            mediaBean.setVideo(true);
                            mMediaBeanList.add(mediaBean);
                        }
                    } catch (Exception e) {
                    }
                    mView.onMediaListChange(mMediaBeanList);
                    describe = bean.getSituation_description();
                    // Keeps the result as a string, so a loaded value of 1 becomes "1" and the
                    // result check in submit passes without the user choosing again.
                    result = String.valueOf(bean.getSubmit_results());
                    mView.onDescribeContentChange(bean.getSituation_description());
                    mView.onSubmitResultChange(bean.getSubmit_results() == 1 ? true : false);
                }
            }

            @Override
            public void onError(String code, String msg) {
                cancelProgressDialog();
                mView.onLoadContentFailed();
            }
        }, null);
        ServiceSuperviseHttpMethods.getInstance().getExecutionTaskDetail(subscriber, signMap);
    }

    /**
     * With 805 characters of input, describe keeps the first 800 and the counter reports 805
     * against 800. Because the stored text then differs from the input, the cut text is pushed
     * back so the view shows only 800.
     */
    public void onDescribeInputChange(String content) {
        if (content.length() > DescribeMaxCharacters) {
            describe = content.substring(0, DescribeMaxCharacters);
        } else {
            describe = content;
        }
        if (mView != null) {
            mView.onDescribeInputCharactersChange(content.length(), DescribeMaxCharacters);
            if (!describe.equals(content)){
                mView.onDescribeContentChange(describe);
            }
        }
    }

    /**
     * Items beyond the overall cap are dropped silently. With three items in the list and two
     * returned by the picker, only the first of the two is added.
     */
    public void uploadMedia(LocalMediaBean mediaBean) {
        if (mMediaBeanList.size() >= mediaMaxCount) {
            return;
        }
        mMediaBeanList.add(mediaBean);
        if (mView != null) {
            mView.onMediaListChange(mMediaBeanList);
        }
    }

    /**
     * index must be a valid position in the list, otherwise List.remove throws.
     */
    public void removeMedia(int index) {
        mMediaBeanList.remove(index);
        if (mView != null) {
            mView.onMediaListChange(mMediaBeanList);
        }
    }

    public void onPreviewMedia(LocalMediaBean mediaBean) {
        if (mContext != null) {
            MediaPreviewActivity.startActivity(mContext, mediaBean.getRealPath(), mediaBean.isVideo());
        }
    }

    /**
     * Asks the picker only for the picture slots left; with two pictures already listed it allows
     * 1.
     */
    private void selectPic() {
        int mCurrentPicCount = 0;
        for (LocalMediaBean mediaFile : mMediaBeanList) {
            if (!mediaFile.isVideo()) {
                mCurrentPicCount += 1;
            }
        }
        LocalMediaListActivity.startActivity(mContext, REQUEST_CODE_ALBUM, false, mediaMaxPicCount - mCurrentPicCount);
    }

    private void selectVideo() {
        LocalMediaListActivity.startActivity(mContext, REQUEST_CODE_ALBUM, true, mediaMaxVideoCount);
    }

    public void onSelectAlbum() {
        if (selectVideo) {
            selectVideo();
        } else {
            selectPic();
        }
    }

    /**
     * Names the file with a second-resolution timestamp under DCIM/camera on external storage and
     * caps video capture at 15 seconds. The Uri comes from FileProvider, so the authority string
     * must match a provider declared for it. The camera app writes to that file, which
     * onActivityResult picks up.
     */
    public void onSelectCamera(Activity activity) {
        Intent cameraIntent = new Intent();
        String format = "yyyyMMdd_HHmmss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String time = sdf.format(Calendar.getInstance().getTime());
        String path = Environment.getExternalStorageDirectory() + "/DCIM/camera/";
        if (selectVideo) {
            cameraIntent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
            mTempMediaFile = new File(path + time + ".mp4");
        } else {
            cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            mTempMediaFile = new File(path + time + ".jpg");
        }
        Uri uri = FileProvider.getUriForFile(activity, "com.bradedex.community.fileprovider", mTempMediaFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }

    /**
     * The album result must carry a Parcelable array under "beans". A camera result is added only
     * if the target file exists, and its size is taken from the file length so that submit can
     * total it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ALBUM) {
                Parcelable[] parcelables = data.getParcelableArrayExtra("beans");
                for (Parcelable parcelable : parcelables) {
                    uploadMedia((LocalMediaBean) parcelable);
                }
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                if (mTempMediaFile.exists()){
                    // Integer division rounds down, so a file of 5,500,000 bytes is logged as 5M.
                    Log.d("","文件大小:" + (int)(mTempMediaFile.length()/(1024*1024)) + "M");
                    LocalMediaBean mediaBean = new LocalMediaBean();
                    mediaBean.setVideo(selectVideo);
                    mediaBean.setPath(mTempMediaFile.getPath());
                    mediaBean.setSize(mTempMediaFile.length());
                    uploadMedia(mediaBean);
                }
            }
        }
    }

    /**
     * Records the mode that onSelectAlbum, onSelectCamera and the camera branch of
     * onActivityResult all read.
     */
    public void showAlbumCameraChoice(boolean selectVideo) {
        this.selectVideo = selectVideo;
        if (mView != null) {
            mView.showAlbumCameraChoiceDialog();
        }
    }

    /**
     * "1" for pass and "2" for fail, set by setResult or loadData; null until one of them runs.
     */
    private String result;
    public void submit(){
        // The checks run in this order and stop at the first failure: result, then description,
        // then at least one attachment.
        if(TextUtils.isEmpty(result)){
            ToastUtils.singleToast("请选择是否合格");
            return;
        }
        if (TextUtils.isEmpty(describe)){
            ToastUtils.singleToast("请输入描述内容");
            return;
        }
        if(mMediaBeanList.size() == 0){
            ToastUtils.singleToast("请选择至少一张图片或者视频");
            return;
        }

        // Progress is reset before the chain starts, so a repeated submit counts bytes from zero
        // again.
        totalFileSize = 0;
        mUploadPercentLiveData.postValue(0);
        uploadFileSize = 0;
        for (LocalMediaBean mediaBean : mMediaBeanList){
            if(mediaBean.isRemote()){
                continue;
            }
            totalFileSize += mediaBean.getSize();
        }
        uploadItem = 0;
        uploadFile();
    }

    /**
     * Uploads run as a chain on uploadItem, one file in flight at a time. An item that already has
     * a remote path is skipped. A success stores the path, advances the index and recurses. Once
     * the index reaches the list size, the record is posted. On failure the chain stops, and the
     * next submit starts again from the first item, skipping those already uploaded.
     */
    private void uploadFile(){
        if(uploadItem == mMediaBeanList.size() ){
            uploadRecord();
        }else{
            LocalMediaBean mediaBean = mMediaBeanList.get(uploadItem);
            // 已经上传过了
            if(!TextUtils.isEmpty(mediaBean.getRemotePath())){
                uploadItem++;
                uploadFile();
                return;
            }
            uploadFile(mediaBean.getRealPath().replace("file://",""),mediaBean.isVideo());
        }
    }

    public void setResult(boolean result) {
        if (result) {
            this.result = "1";
        } else {
            this.result = "2";
        }
    }

    public List<LocalMediaBean> getMediaBeanList(){
        return mMediaBeanList;
    }

    private void uploadFile(String path,boolean isVideo){
        // The success callback stores the returned URL in the item at uploadItem, so the index
        // must not change while the request is in flight. Videos take getUrl and pictures take
        // getImages, and then the chain continues.
        ProgressFileUploadSubscriber<HttpResult<UploadFileResponse>> subscriber = new ProgressFileUploadSubscriber<>(new SubscriberOnNextListener<UploadFileResponse>() {
            @Override
            public void onNext(UploadFileResponse responseBean) {
                Log.d("onLoadComplete", "path:" + responseBean);
                mMediaBeanList.get(uploadItem).setRemotePath(isVideo?responseBean.getUrl() : responseBean.getImages());
                uploadItem++;
                uploadFile();
            }

            @Override
            public void onError(String code, String msg) {
                // A failure reports the server message, or a default text if it is empty, and
                // leaves uploadItem where it is.
                if (!TextUtils.isEmpty(msg)) {
                    Log.d(TAG, msg);
                }
                if (mView != null) {
                    mView.onSubmitFailed(TextUtils.isEmpty(msg) ?"上传文件失败...":msg);
                }
            }
        }, null);

        File file = new File(path);
        //获取AccessToken
        String accessToken = MyApplication.getBaseUserBean().getAccessToken();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM); //表单类型
        builder.addFormDataPart("accessToken", accessToken);
        // Videos use the form field "files" and pictures "file". Each request body streams the
        // file while reporting progress.
        builder.addFormDataPart(isVideo?"files":"file", file.getName(), new UploadRequestBody(file, MediaType.parse(isVideo?"audio/*":"image/*")));
        MultipartBody requestBody = builder.build();

        if(isVideo){
            ServiceSuperviseFileHttpMethods.getInstance().uploadVideo(subscriber ,requestBody);
        }else{
            ServiceSuperviseFileHttpMethods.getInstance().uploadImages(subscriber,requestBody);
        }
    }

    /**
     * Posts 99 before the request so the view shows nearly done while the record is saved. Image
     * paths keep list order; if more than one video were listed, the last one would win.
     */
    private void uploadRecord(){
        Log.d(TAG,"upload record");
        mUploadPercentLiveData.postValue(99);
        UploadedMediaBean uploadedMediaBean = new UploadedMediaBean();
        List<String> images = new ArrayList<>();
        for (LocalMediaBean mediaBean :mMediaBeanList){
            if(mediaBean.isVideo()){
                uploadedMediaBean.setVideo(mediaBean.getRemotePath());
            }else{
                images.add(mediaBean.getRemotePath());
            }
        }
        uploadedMediaBean.setImgs(images.toArray(new String[0]));

        Map<String, String> pamas = new HashMap<>();
        pamas.put("situationCode", situationCode);
        pamas.put("executionCode", executionCode.getExecution_code());
        pamas.put("description", describe);
        pamas.put("result",result);
        // Sends the attachment as JSON holding the image path array and the video path, the same
        // shape loadData parses back.
        pamas.put("attachment",new Gson().toJson(uploadedMediaBean).toString());
        Map<String, String> signMap = ServiceSuperviseHttpMethods.createSign(pamas);

        ServiceSuperviseSubscriber subscriber = new ServiceSuperviseSubscriber<HttpResult<String>>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                if (mView != null) {
                    mView.onSubmitSuccess();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onSubmitFailed(mContext.getString(R.string.task_submit_failed));
                }
            }
        }, null);
        ServiceSuperviseHttpMethods.getInstance().addOrUpdateTaskDetail(subscriber, signMap);
    }

    /**
     * Inspects the list contents, while isSelectVideo reports the current picker mode.
     */
    public boolean hasSelectVideo(){
        for (LocalMediaBean mediaBean : mMediaBeanList){
            if(mediaBean.isVideo()){
                return true;
            }
        }
        return false;
    }

    public boolean isSelectVideo(){
        return selectVideo;
    }

    public int getSelectPicCount(){
        int mCurrentPicCount = 0;
        for (LocalMediaBean mediaFile : mMediaBeanList) {
            if (!mediaFile.isVideo()) {
                mCurrentPicCount += 1;
            }
        }
        return mCurrentPicCount;
    }

    public int getSelectMediaCount(){
        return mMediaBeanList.size();
    }

    public int getMediaMaxVideoCount() {
        // Returns the literal 1, which matches mediaMaxVideoCount.
        return 1;
    }


    /**
     * 请求体
     */
    private class UploadRequestBody extends RequestBody {
        /**
         * Non-static inner class, so writeTo updates the presenter's shared counters and LiveData
         * directly.
         */
        private MediaType mediaType;
        private File file;

        public UploadRequestBody(File file, MediaType mediaType) {
            this.mediaType = mediaType;
            this.file = file;
        }

        @Override
        public long contentLength() throws IOException {
            return file.length();
        }

        @Override
        public MediaType contentType() {
            return mediaType;
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            Source source = null;
            try {
                source = Okio.source(file);
                long length;
                // Reads up to 2 << 10 = 2048 bytes per pass and flushes each chunk before counting
                // it. With 10,000,000 bytes in total and 5,000,000 written, the percent is 50, and
                // any value of 100 or more is posted as 99. postValue is used because LiveData
                // allows it from any thread.
                while ((length = source.read(sink.buffer(), 2 << 10)) != -1) {
                    sink.flush();
                    long uploaded = uploadFileSize + length;
                    uploadFileSize = uploaded;
                    int percent = (int) (uploadFileSize * 100 / totalFileSize);
                    percent = (percent < 100) ? percent : 99;
                    mUploadPercentLiveData.postValue(percent);
                    Log.d(TAG,"upload percent;"+percent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Rethrows after logging so OkHttp still sees the write as failed.
                throw e;
            } finally {
                if (source != null) {
                    source.close();
                }
            }
        }

    }
}
