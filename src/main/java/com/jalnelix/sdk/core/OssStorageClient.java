/*
 * Wraps one OSS client that runs asynchronous object uploads and image downloads, where a
 * ConfigEntry gives the bucket as name and the object key as type. The credential provider rereads
 * the token holder whenever the SDK asks for credentials, but the endpoint is fixed when the
 * client is built. Downloads are decoded into a Bitmap and handed to an ImageInfoRegistry directly
 * inside the OSS completion callback. Upload outcomes are instead posted through a main-looper
 * Handler, so ResultCallback methods run on the main thread. Batch uploads go one file at a time:
 * each success starts the next upload, and uploadIndex tracks the current position.
 */
package com.jalnelix.sdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.config.ConfigEntry;
import com.jalnelix.sdk.model.OssTokenData;
import com.jalnelix.sdk.model.ResultInfo;
import com.jalnelix.storage.ImageInfo;
import com.jalnelix.storage.ImageInfoRegistry;
import com.jalnelix.storage.OssTokenHolder;
import com.jalnelix.callback.result.ResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * oss 存储
 */
class OssStorageClient {
   
    private OSS ossClient;

    /**
     * Position of the current file in a batch. uploadFiles resets it and each successful upload
     * advances it. It is a field of this instance, so every batch started here uses the same
     * counter.
     */
    private int uploadIndex;

    /**
     * Delivers upload outcomes on the main thread. What 1011 sets stateCode to 1011 and calls
     * onFailure; what 100 calls onSuccess. msg.obj must be a two-element array holding the
     * callback first and the ResultInfo second, exactly as notifySuccess and notifyFailure build
     * it; other arrays are ignored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1011: {
                    Object[] objs = (Object[]) msg.obj;
                    if(objs != null && objs.length > 1){
                        ResultCallback callback = (ResultCallback) objs[0];
                        ResultInfo result = (ResultInfo) objs[1];
                        result.stateCode = 1011;
                        callback.onFailure(result);
                    }
                    break;
                }
                case 100: {
                    Object[] objsSuccess = (Object[]) msg.obj;
                    if(objsSuccess != null && objsSuccess.length > 1){
                        ResultCallback callback = (ResultCallback) objsSuccess[0];
                        ResultInfo result = (ResultInfo) objsSuccess[1];
                        callback.onSuccess(result);
                    }
                    break;
                }
            }
        }
    };

    // 配置信息
    private String endpoint;
    private String bucketName;

    public OssStorageClient(Context context) {
        // Read once here, so a later endpoint change in the token holder does not reach this
        // client. Requests take their bucket from each entry's own name.
        endpoint = OssTokenHolder.getInstance().getEndPoint2();
        bucketName = OssTokenHolder.getInstance().getBucketName2();

        // The SDK calls this whenever it needs credentials; fetchFederationToken returns null when
        // the holder has no token data.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
              OSSFederationToken token = fetchFederationToken();
                return token;
            }
        };

        // These limits apply to every upload and download through ossClient, including each step
        // of a batch.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15*1000); // 连接超时 15 秒
        conf.setSocketTimeout(15*1000); // socket 超时 15 秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        conf.setHttpDnsEnable(true);
        ossClient = new OSSClient(context, endpoint, credentialProvider, conf);
   
    }

    /**
     * 异步下载
     */
    private OSSAsyncTask downloadObject (ConfigEntry configEntry, OSSCompletedCallback<GetObjectRequest, GetObjectResult> completedCallback){
        // Returns null without starting a request or invoking completedCallback when the bucket or
        // key is missing; getImage checks this before calling.
        if(isInvalidPath(configEntry)){
            Log.w("AsyncGetImage", "ObjectNull");
            return null;
        }

        Log.d("GetImage", "Start");
        GetObjectRequest get = new GetObjectRequest(configEntry.name, configEntry.type);
        // An x-oss-process value taken from the source URL is passed through unchanged.
        if(configEntry.url != null) {
            get.setxOssProcess(configEntry.url);
        }
        return ossClient.asyncGetObject(get, completedCallback);
    }

    /**
     * 异步下载，宽高不为 0 时按宽高缩放
     */
    private OSSAsyncTask downloadResizedObject(ConfigEntry configEntry, int maxWidth, int maxHeight, OSSCompletedCallback<GetObjectRequest, GetObjectResult> completedCallback){
        if(isInvalidPath(configEntry)){
            Log.w("AsyncGetImage", "ObjectNull");
            return null;
        }
        Log.d("GetImage", "Start");
        GetObjectRequest get = new GetObjectRequest(configEntry.name, configEntry.type);
        // An explicit size overrides the URL's parameter. With maxWidth 200 and maxHeight 0 the
        // request carries image/resize,m_lfit,w_200,h_0. The URL's x-oss-process is used only when
        // both sizes are 0.
        if(maxWidth != 0 || maxHeight != 0){
			String imageSize = "image/resize,m_lfit,w_"+ maxWidth + ",h_" + maxHeight;
			Log.d("GetImage", "oss image : " + imageSize); // 图片大小
			get.setxOssProcess(imageSize);
		} else if(configEntry.url != null) {
            get.setxOssProcess(configEntry.url);
        }
  		return ossClient.asyncGetObject(get, completedCallback);
    }

    /**
     * 异步上传文件
     */
    private OSSAsyncTask uploadFile(ConfigEntry configEntry, String filePath, OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback, OSSProgressCallback<PutObjectRequest> progressCallback) {
        if(isInvalidPath(configEntry)){
            Log.w("AsyncPutImage", "ObjectNull");
            return null;
        }

        // A missing local file also returns null before any request is made, and the completion
        // callback is not invoked.
        if (!(new File(filePath)).exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", filePath);
            return null;
        }

        // 创建上传请求
        PutObjectRequest put = new PutObjectRequest(configEntry.name, configEntry.type, filePath);
        if(progressCallback != null) {
            put.setProgressCallback(progressCallback);
        }

        return ossClient.asyncPutObject(put, completedCallback);
    }

    private boolean isInvalidPath(ConfigEntry configEntry){
        // A null entry, an empty bucket name or an empty object key all count as invalid.
        return configEntry == null || TextUtils.isEmpty(configEntry.name) || TextUtils.isEmpty(configEntry.type);
    }

    /**
     * 请求图片源文件
     */
    public void getImage(ConfigEntry configEntry, ImageInfoRegistry registry){
        // A rejected request is only logged; the registry receives nothing.
        if (isInvalidPath(configEntry) || registry == null){
            Logger2.error("Download error!  objName or downloadImageListener is null. ");
            return;
        }
        downloadObject(configEntry, new OSSCompletedCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result) {
                handleResult((GetObjectRequest) request, (GetObjectResult) result);
            }
            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                handleError((GetObjectRequest) request, clientException, serviceException);
            }
            public void handleResult(GetObjectRequest request, GetObjectResult result){

                // The whole body is buffered in memory, read in 1 KB chunks, before decoding.
                InputStream inputStream = result.getObjectContent();
                long total = result.getContentLength();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024*1];
                int len;
                int sum = 0;
                try {
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                        sum += len;
                    }

                    // A Bitmap is delivered only when the bytes read equal the reported content
                    // length. If 900 of 1000 bytes arrive, neither addObserver nor removeObserver
                    // is called. decodeByteArray returns null for bytes that are not an image, and
                    // that null is still passed on.
                    if (total == sum) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, sum);
                        // Success goes through addObserver with code 00, while failure goes
                        // through removeObserver with code 1010.
                        registry.addObserver(new ImageInfo("00", "下载成功", bitmap));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    registry.removeObserver(new ImageInfo("1010", "下载失败", null));
                }finally {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        registry.removeObserver(new ImageInfo("1010", "下载失败", null));
                    }
                    try {
                        // A failure to close the input stream is only printed and not reported to
                        // the registry.
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            public void handleError(GetObjectRequest request, ClientException clientException, ServiceException serviceException){
                registry.removeObserver( new ImageInfo("1010", "下载失败", null));
            }
        });
    }

    /**
     * 请求图片缩略图
     */
    public void getResizedImage(ConfigEntry configEntry, int maxWidth, int maxHeight, ImageInfoRegistry registry){
        if (isInvalidPath(configEntry) || registry == null){
            Logger2.error("Download error!  objName or downloadImageListener is null. ");
            return;
        }
        // Uses the same buffering, length check and registry signalling as getImage; the only
        // difference is that the request may carry a resize instruction from
        // downloadResizedObject.
        downloadResizedObject(configEntry, maxWidth, maxHeight, new OSSCompletedCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result) {
                handleResult((GetObjectRequest) request, (GetObjectResult) result);
            }
            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                handleError((GetObjectRequest) request, clientException, serviceException);
            }
            public void handleResult(GetObjectRequest request, GetObjectResult result){

                InputStream inputStream = result.getObjectContent();
                long total = result.getContentLength();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                int sum = 0;
                try {
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                        sum += len;
                    }

                    if (total == sum) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, sum);
                        registry.addObserver( new ImageInfo("00", "下载成功", bitmap));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    registry.removeObserver( new ImageInfo("1010", "下载失败", null));
                }finally {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        registry.removeObserver( new ImageInfo("1010", "下载失败", null));
                    }
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            public void handleError(GetObjectRequest request, ClientException clientException, ServiceException serviceException){
                registry.removeObserver( new ImageInfo("1010", "下载失败", null));
            }
        });
    }

    /**
     * 上传文件
     */
    public void uploadImage(ConfigEntry configEntry ,String  filePath , ResultCallback callback ){
        // Both outcomes reach ResultCallback through the main-thread handler. No progress callback
        // is passed, so upload progress is not reported.
        uploadFile(configEntry, filePath, new OSSCompletedCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result) {
                handleSuccess((PutObjectRequest) request, (PutObjectResult) result);
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                handleFailure((PutObjectRequest) request, clientException, serviceException);
            }

            public void handleSuccess(PutObjectRequest request, PutObjectResult result){
                notifySuccess(callback, result);
            }

            public void handleFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException){
                notifyFailure(callback, clientExcepion, serviceException);
            }
        }, null);
    }

    /**
     * 文件批量上传
     */
    public void uploadFiles(List<ConfigEntry> cofigEntries ,List<String> filePaths , ResultCallback callback){
        // The batch starts at entry 0, and filePaths.size() sets the count. cofigEntries must
        // therefore be at least as long as filePaths. An empty filePaths list fails at get(0) in
        // uploadNext.
        uploadIndex = 0;
        uploadNext(cofigEntries, callback, filePaths.size(), filePaths);
    }

    // 逐个上传，全部成功后才通知成功
    private void uploadNext(List<ConfigEntry> cofigEntries ,ResultCallback callback, int filePathCount, List<String> filePaths) {
        // Each upload starts only after the previous one succeeded, so files go up strictly in
        // order. With three files, successes move uploadIndex from 0 to 1 to 2 and then to 3, and
        // notifySuccess fires once with the last file's result. The first failure ends the chain
        // and reports only that error; files already uploaded stay uploaded.
        uploadFile(cofigEntries.get(uploadIndex), filePaths.get(uploadIndex), new OSSCompletedCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result) {
                handleSuccess((PutObjectRequest) request, (PutObjectResult) result);
            }
            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                handleFailure((PutObjectRequest) request, clientException, serviceException);
            }
            public void handleSuccess(PutObjectRequest request, PutObjectResult result){
                uploadIndex++;
                if(uploadIndex < filePathCount){
                    uploadNext(cofigEntries, callback, filePathCount, filePaths);
                }else{
                    notifySuccess(callback, result);
                }

            }
            public void handleFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException){
                notifyFailure(callback, clientException, serviceException);
            }
        }, null);
    }

    /**
     * 成功通知
     */
    private void notifySuccess(ResultCallback callback, PutObjectResult result) {
        // obtainMessage takes a pooled Message, and sendToTarget queues it on the main looper.
        // onSuccess therefore runs on the main thread, whichever thread the SDK used for its
        // callback.
        Message msg = handler.obtainMessage(100);
        ResultInfo resultInfo = new ResultInfo();
        resultInfo.body = result;
        msg.obj = new Object[]{callback, resultInfo};
        msg.sendToTarget();
    }

    /**
     * 失败通知
     */
    private void notifyFailure(ResultCallback callback, ClientException clientExcepion, ServiceException serviceException) {
        Message msg = handler.obtainMessage(1011);
        ResultInfo resultInfo = new ResultInfo();
        Log.e("OssServiceInstance", "notifyFail.");
        // A client error takes precedence when both errors are present; with neither, a fixed text
        // is used. On this path body is always a String, while on success it is the
        // PutObjectResult.
        if (clientExcepion != null) {
            Log.e("OssServiceInstance", clientExcepion.toString());
            resultInfo.body =  clientExcepion.toString();
        } else if (serviceException != null) {
            Log.e("OssServiceInstance", serviceException.toString());
            resultInfo.body =  serviceException.toString();
        }else{
            resultInfo.body =  "未知错误";
        }
        msg.obj = new Object[]{callback, resultInfo};
        msg.sendToTarget();
    }

    // 通过用户的Token获取STS临时授权的方法
    private synchronized OSSFederationToken fetchFederationToken() {

        // Synchronized so that concurrent credential requests read the holder one at a time.
        // OSSFederationToken takes the key ID before the secret, which is why si is passed ahead
        // of ak. Returns null when the holder has no token data.
        if(OssTokenHolder.getInstance().getTokenData() != null) {

            OssTokenData ossTokenData = OssTokenHolder.getInstance().getTokenData();
            String ak = ossTokenData.getToken().getCredentials().getAccessKeySecret();
            String si = ossTokenData.getToken().getCredentials().getAccessKeyId();
            String token = ossTokenData.getToken().getCredentials().getSecurityToken();
            String expiredTime = ossTokenData.getToken().getCredentials().getExpiration();
            return new OSSFederationToken(si, ak, token, expiredTime);

        }else{
            return null;
        }
    }

}
