/*
 * Drives creating a report: it loads what the form needs (houses, community labels, report types)
 * and submits the report. addReport first uploads each attached file, stores the returned address
 * and name on its ArrayFile, and only after every upload has answered calls postAddReport.
 * postAddReport joins those values into one string and posts the form along with the user's uid,
 * nickname and phone from MyApplication. The house list goes through the signed V5 API; everything
 * else goes through HttpMethodReport without a sign.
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
import java.util.TreeMap;

import www.jinke.com.library.utils.commont.FileUtils;

public class NewReportImpl {
    private Context mContext;

    public NewReportImpl(Context context) {
        mContext = context;
    }

    /**
     * The sign is computed from the same map that is sent, so the map must stay unchanged between
     * the two arguments.
     */
    public void getHouseList(Map<String, String> map, final NewReportListener listener) {
        SubscriberOnNextListener<HouseListBean> subscriberOnNextListener = new SubscriberOnNextListener<HouseListBean>() {
            @Override
            public void onNext(HouseListBean houseListBean) {
                listener.getHouseListNext(houseListBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorListener(code, msg);
            }
        };
        HttpMethodsV5.getInstance().getHouseListData(new ProgressSubscriber(subscriberOnNextListener, mContext), map,
                MyApplication.creatSign(map));
    }

    public void getLabelList(final NewReportListener listener)
    {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<ValueListBean>>() {
            @Override
            public void onNext(List<ValueListBean> listBeans) {
                listener.onLabelListNext(listBeans);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onLabelListError(code, msg);
            }
        };
        // An empty TreeMap is sent as the parameters, so the label request carries no filters.
        HttpMethodReport.getInstance().getLabelList(new ReportProgressSubscriber(subscriberOnNextListener, mContext),new TreeMap<>());
    }

    public void getTypeData(final NewReportListener listener)
    {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<ReportTypeBean>>() {
            @Override
            public void onNext(List<ReportTypeBean> data) {
                listener.onGetTypeDataSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorMsg(code,msg);
            }
        };
        HttpMethodReport.getInstance().leveldata(new ReportProgressSubscriber(subscriberOnNextListener, mContext));
    }

    /**
     * Becomes false once any upload of the current addReport batch has failed, and is reset to
     * true at the start of each batch.
     */
    boolean upFileState;
    /**
     * Counts answered uploads, successes and failures alike; the batch is finished when it equals
     * arrayFiles.size(). Because it is an instance field shared by all upload callbacks, only one
     * addReport batch should run at a time on one instance.
     */
    int i=0;
    /**
     * 先上传文件，全部上传成功后再提交工单数据；有文件上传失败则回调失败
     */
    public void addReport(final List<ArrayFile> arrayFiles, final String content, final String typeId, final String positionId, final String houseNo, final String reportMan, final String phone, final String date, final String typeName, final String projectId, final String houseId, final String communityLabelId,final String isBack, final BaseModelCallBack baseModelCallBack) {
        if (arrayFiles != null && arrayFiles.size() > 0) {
            // Both fields are reset before any upload starts, so the count for this batch begins
            // at zero.
            i = 0;
            upFileState = true;

            // Uploads are started together rather than chained, so callbacks may arrive in any
            // order. Each callback captures its own ArrayFile to write its result into.
            for (final ArrayFile arrayFile : arrayFiles) {

                File file = new File(arrayFile.getFilePath());
                Log.e("上次文件大小:", FileUtils.getFileSize(file) + ",上次文件路径:" + arrayFile.getFilePath());
                SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<FileUploadBean>() {
                    @Override
                    public void onNext(FileUploadBean result) {
                        i++;
                        arrayFile.setNetFilePath(result.getAddress());
                        arrayFile.setFileName(result.getFileName());
                        // Only the last answer decides the outcome. For example, with 3 files the
                        // third callback sees i == 3. If no upload has failed, the report is
                        // posted. If an earlier upload failed, the fixed failure text is sent
                        // instead.
                        if (i == arrayFiles.size()) {
                            if (upFileState) {
                                postAddReport(arrayFiles, content, typeId, positionId, houseNo, reportMan, phone, date, typeName, projectId, houseId, communityLabelId, isBack, baseModelCallBack);
                            } else {
                                baseModelCallBack.onFailure("上传文件失败");
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        i++;
                        upFileState = false;

                        // When the last answer is itself a failure, the callback gets that
                        // upload's message. Earlier failures only clear upFileState and wait for
                        // the rest.
                        if (i == arrayFiles.size()) {
                            baseModelCallBack.onFailure(msg);

                        }
                    }
                };
                HttpMethodReport.getInstance().upFile(new ReportProgressSubscriber(subscriberOnNextListener, mContext), file);
            }

        } else {
            // With a null or empty list the report is posted at once and carries an empty file
            // string.
            postAddReport(arrayFiles, content, typeId, positionId, houseNo, reportMan, phone, date, typeName, projectId, houseId, communityLabelId, isBack, baseModelCallBack);
        }
    }

    private void postAddReport(List<ArrayFile> arrayFiles, final String content, final String typeId, final String positionId, final String houseNo, final String reportMan, final String phone, final String date, final String typeName, final String projectId, final String houseId, final String communityLabelId,final String isBack, final BaseModelCallBack baseModelCallBack) {
        List<String> arraysName = new ArrayList<>();
        if (arrayFiles != null && arrayFiles.size() > 0) {
            for (ArrayFile arrayFile : arrayFiles) {
                Log.e("TAG", "postAddReport: " + arrayFile.getNetFilePath());
                // Each entry is the uploaded address and file name joined by ";". This relies on
                // addReport having filled both fields before posting.
                arraysName.add(arrayFile.getNetFilePath() + ";" + arrayFile.getFileName());
            }
        }
        String arrays = "";
        if (arraysName.size() > 0) {
            // Entries are joined with ",". For example, addresses a1 and a2 with names n1 and n2
            // give "a1;n1,a2;n2", and no files give an empty string.
            for (int i = 0; i < arraysName.size(); i++) {
                if (i == 0) {
                    arrays = arraysName.get(i);
                } else {
                    arrays = arrays + "," + arraysName.get(i);
                }
            }
        }

        final String finalArrays = arrays;
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                // The server's result string is not passed on; the callback always gets a fixed
                // success text.
                baseModelCallBack.onSuccess("上传成功");
            }

            @Override
            public void onError(String code, String msg) {
                    baseModelCallBack.onFailure(msg);
            }
        };
        // The reporter's id, name and phone come from MyApplication's user bean. These are sent
        // alongside the reportMan and phone arguments, which are also included.
        String reportPersonId = "" + MyApplication.getBaseUserBean().getUid();
        String reportPersonName = MyApplication.getBaseUserBean().getNickName();
        String mobile = MyApplication.getBaseUserBean().getPhone();
        HttpMethodReport.getInstance().postAddReport(new ReportProgressSubscriber(subscriberOnNextListener, mContext), typeName, positionId,
                typeId, houseNo, "", reportMan, phone, date, "1", projectId, content,
                finalArrays, reportPersonId, reportPersonName, mobile, houseId, communityLabelId,isBack);
    }

    /**
     * 取上传文件路径
     */
    public void getReportNeedFile(String ticketId, String typeId,final BaseModelCallBack baseModelCallBack) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String isFilePath) {
                baseModelCallBack.onSuccess(isFilePath);
            }

            @Override
            public void onError(String code, String msg) {
                    baseModelCallBack.onFailure(msg);
            }
        };
        HttpMethodReport.getInstance().getReportNeedFile(new ReportProgressSubscriber(subscriberOnNextListener, mContext), ticketId,typeId);

    }
}
