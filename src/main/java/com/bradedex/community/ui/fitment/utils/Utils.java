/*
 * Holds two static helpers: a length check for ID numbers and a batch image upload. upload shows a
 * dialog that cannot be cancelled and posts each file in turn to the upload API. It updates the
 * dialog text as requests return and gives the collected result strings to the caller once every
 * file has been tried. A toast then reports how many uploads failed.
 */
package com.bradedex.community.ui.fitment.utils;

import android.support.v4.app.FragmentActivity;

import com.bradedex.base.library.toast.SpotsDialogs;
import com.bradedex.community.ui.fitment.network.ApiService;
import com.bradedex.community.ui.fitment.network.FitmentResult;
import com.bradedex.community.http.network.FitmentRetrofits;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.helper._Subscribes;
import com.selsaza.core.interfaces.IComplete;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Utils {
    //是否身份证号码
    public static boolean isIdentityCardNo(String pNo) {
        // Only the trimmed length is tested, so any 18-character string passes; null input throws
        // NullPointerException.
        return pNo.trim().length() == 18;
    }

    public static void upload(final List<File> mSelected, final FragmentActivity activity, final IComplete<List<String>> iComplete){
        final SpotsDialogs progressDialog = new SpotsDialogs(activity);
        progressDialog.setCancelable(false);
        progressDialog.show();
        _Subscribes.subscribe(new _Subscribes.Subscriber<List<String>>() {

            // Failure count shared by doInBackground and onComplete; it is reset at the start of
            // each run.
            int error ;

            @Override
            public List<String> doInBackground() {
                List<String> list = new ArrayList<>();
                error = 0 ;
                for(int i = 0; i < mSelected.size(); i++){
                    Map<String, RequestBody> params = new HashMap<>();
                    File file = mSelected.get(i);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                    params.put("file\";filename=\"" + file.getName(), requestFile);//加\";filename=\"代表是上传文件
                    try {
                        // k is the 1-based position and e is the failure count so far, both
                        // captured for the UI lambda. With three files where the second request
                        // throws, the dialog shows "1 / 3", nothing for the second file, then "3 /
                        // 3 失败: 1".
                        final int k = i + 1 ;
                        final int e = error ;
                        FitmentResult<String> data = FitmentRetrofits.createApi(ApiService.class).callUpload(params).execute().body();
                        activity.runOnUiThread(() -> {
                            if(e == 0) {
                                progressDialog.setMessage(String.format("正在上传: %s / %s ", k, mSelected.size()));
                            }else{
                                progressDialog.setMessage(String.format("正在上传: %s / %s  失败: %s", k, mSelected.size(),e ));
                            }
                        });
                        // Only calls that reach this line add an entry, so the returned list keeps
                        // upload order and is shorter than mSelected by the failure count.
                        list.add(data.getData());
                    }catch (Exception e){
                        error++ ;
                        e.printStackTrace();
                    }
                }
                return list;
            }

            @Override
            public void onComplete(List<String> strings) {
                progressDialog.dismiss();
                iComplete.complete(strings);
                if(error > 0){
                    ToastUtils.singleToast("上传失败" + error + "张");
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the dialog is closed, but iComplete is not called.
                progressDialog.dismiss();
            }
        },activity);
    }

}
