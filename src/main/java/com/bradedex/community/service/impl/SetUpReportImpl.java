/*
 * Drives the creation of a new report: it loads the user's houses, label values and report types,
 * asks which files a report type needs, and finally submits the report. addReport starts one
 * upload per attached file without waiting between them, and records the returned server address
 * and file name on each ArrayFile. Only after every upload has answered does it call
 * postAddReport, which joins those values into a url parameter and posts the report. Upload
 * progress lives in the fields i and upFileState, which are reset at the start of each addReport
 * that has files.
 */
package com.bradedex.community.service.impl;

import android.content.Context;
import android.util.Log;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.ArrayFile;
import com.bradedex.community.bean.FileUploadBean;
import com.bradedex.community.bean.ReportTypeBean;
import com.bradedex.community.bean.ValueListBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethodReport;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.ReportProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.listener.BaseModelCallBack;
import com.bradedex.community.service.listener.NewReportListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import www.jinke.com.library.utils.commont.FileUtils;

public class SetUpReportImpl {

    /**
     * Context handed to every subscriber this class creates.
     */
    private Context mContext;
    /**
     * Number of uploads in the current addReport that have answered, successfully or not; it is
     * compared with the file count to detect the last answer.
     */
    int i = 0;
    /**
     * Becomes false once any upload in the current addReport fails; it decides whether the last
     * answer submits the report or reports failure.
     */
    boolean upFileState;

    public SetUpReportImpl(Context mContext) {
        this.mContext = mContext;
    }

    public void getHouseList(Map<String, String> param, final NewReportListener listener) {
        SubscriberOnNextListener<HouseListBean> onNextListener = new SubscriberOnNextListener<HouseListBean>() {
            @Override
            public void onNext(HouseListBean houseListBean) {
                listener.getHouseListNext(houseListBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorListener(code, msg);
            }
        };
        HttpMethodsV5.getInstance().getHouseListData(
                new ProgressSubscriber<>(onNextListener, mContext), param, MyApplication.creatSign(param));
    }

    /**
     * Unlike getHouseList, these sorted parameters are sent without a signature.
     */
    public void getLabelList(final NewReportListener listener, SortedMap<String, String> param) {
        SubscriberOnNextListener<List<ValueListBean>> onNextListener =
                new SubscriberOnNextListener<List<ValueListBean>>() {
                    @Override
                    public void onNext(List<ValueListBean> rowsBeans) {
                        listener.onLabelListNext(rowsBeans);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        listener.onLabelListError(code, msg);
                    }
                };
        HttpMethodReport.getInstance().getLabelList(new ReportProgressSubscriber<>(onNextListener, mContext),
                param);
    }

    /**
     * With a null or empty list no upload happens, and the report is posted straight away with an
     * empty url value.
     */
    public void addReport(final List<ArrayFile> arrayFiles, final Map<String, String> param, final BaseModelCallBack baseModelCallBack) {
        if (arrayFiles != null && arrayFiles.size() > 0) {
            // Reset before the loop so counts left over from an earlier call cannot end this one
            // early.
            i = 0;
            upFileState = true;
            for (final ArrayFile arrayFile : arrayFiles) {
                File file = new File(arrayFile.getFilePath());
                // Logs the local size and path of each file before it is uploaded.
                Log.e("上次文件大小:", FileUtils.getFileSize(file) + ",上次文件路径:" + arrayFile.getFilePath());
                // Each upload counts itself in; the report is submitted once all files have answered.
                SubscriberOnNextListener<FileUploadBean> listener = new SubscriberOnNextListener<FileUploadBean>() {
                    @Override
                    public void onNext(FileUploadBean fileUploadBean) {
                        i++;
                        // The server address and name are stored on the caller's ArrayFile
                        // objects, which postAddReport reads later.
                        arrayFile.setNetFilePath(fileUploadBean.getAddress());
                        arrayFile.setFileName(fileUploadBean.getFileName());
                        // Take three files where the second fails: that error sets upFileState to
                        // false. Whichever callback brings i to 3 ends the flow, with onFailure
                        // carrying the server message if it is an error, or the fixed failure text
                        // if it is a success. Either way the report is not posted.
                        if (i == arrayFiles.size()) {
                            if (upFileState) {
                                postAddReport(arrayFiles, param, baseModelCallBack);
                            } else {
                                baseModelCallBack.onFailure("上传文件失败");
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Errors count as answers too; otherwise i would never reach the file
                        // count after a failure and the caller would get no callback at all.
                        i++;
                        upFileState = false;
                        if (i == arrayFiles.size()) {
                            baseModelCallBack.onFailure(msg);
                        }
                    }
                };
                HttpMethodReport.getInstance().upFile(new ReportProgressSubscriber<>(listener, mContext), file);
            }
        } else {
            postAddReport(arrayFiles, param, baseModelCallBack);
        }
    }

    /**
     * Builds the url value from "netPath;fileName" entries joined by commas, so two files give
     * "a;x.jpg,b;y.jpg". It then adds that value to param and posts the report; success reports a
     * fixed message rather than the server's reply.
     */
    private void postAddReport(List<ArrayFile> arrayFiles, Map<String, String> param, final BaseModelCallBack baseModelCallBack) {
        List<String> fileList = new ArrayList<>();
        if (arrayFiles != null && arrayFiles.size() > 0) {
            for (ArrayFile arrayFile : arrayFiles) {
                Log.e("TAG", "postAddReport: " + arrayFile.getNetFilePath());
                fileList.add(arrayFile.getNetFilePath() + ";" + arrayFile.getFileName());
            }
        }
        String urlString = "";
        if (fileList.size() > 0) {
            // The first entry is taken as is and each later one is prefixed with a comma, so no
            // leading or trailing comma appears; an empty list leaves an empty string.
            for (int i = 0; i < fileList.size(); i++) {
                if (i == 0) {
                    urlString = fileList.get(i);
                } else {
                    urlString = urlString + "," + fileList.get(i);
                }
            }
        }

        SubscriberOnNextListener<String> onNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                baseModelCallBack.onSuccess("上传成功");
            }

            @Override
            public void onError(String code, String msg) {
                baseModelCallBack.onFailure(msg);
            }
        };
        // Writes into the caller's map, so any existing url entry is replaced.
        param.put("url", urlString);
        HttpMethodReport.getInstance().postSetupReport(new ReportProgressSubscriber<>(onNextListener, mContext),
                param);
    }

    /**
     * Passes the server's raw String reply straight to onSuccess, leaving any parsing to the
     * caller.
     */
    public void getReportNeedFile(String postitId, String typeId, final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener<String> onNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                baseModelCallBack.onSuccess(s);
            }

            @Override
            public void onError(String code, String msg) {
                baseModelCallBack.onFailure(msg);
            }
        };
        HttpMethodReport.getInstance().getReportNeedFile(
                new ReportProgressSubscriber<>(onNextListener, mContext), postitId, typeId);
    }

    /**
     * Sends the same leveldata request as ReportTypeImpl, but results go to NewReportListener's
     * onGetTypeDataSuccess.
     */
    public void getTypeData(final NewReportListener listener) {
        SubscriberOnNextListener<List<ReportTypeBean>> onNextListener = new SubscriberOnNextListener<List<ReportTypeBean>>() {
            @Override
            public void onNext(List<ReportTypeBean> reportTypeBeans) {
                listener.onGetTypeDataSuccess(reportTypeBeans);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorMsg(code, msg);
            }
        };
        HttpMethodReport.getInstance().leveldata(new ReportProgressSubscriber<>(onNextListener, mContext));
    }
}
