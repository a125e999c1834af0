/*
 * Drives the new-report form: addReport stores the form fields, and check validates them and asks
 * the model whether the chosen position and type require attachments. stepOne then turns the
 * selected media into ArrayFile entries and compresses videos in the background, and realReport
 * uploads everything once every entry is done. The form fields and arrayFiles are kept as shared
 * state because each later step runs inside an asynchronous callback. The presenter also fetches
 * house lists, report types and quick-input labels through NewReportImpl, and opens wheel pickers
 * for position, signature, follow-up visit and type. Results reach the view only while one is
 * attached.
 */
package com.bradedex.community.presenter;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bradedex.community.R;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ArrayFile;
import com.bradedex.community.bean.ReportTypeBean;
import com.bradedex.community.bean.ValueListBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.service.impl.NewReportImpl;
import com.bradedex.community.service.listener.BaseModelCallBack;
import com.bradedex.community.service.listener.NewReportListener;
import com.bradedex.community.utils.PhoneUtil;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.INewReportView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.FileUtils;
import www.jinke.com.library.utils.commont.StringUtils;

/**
 * 提交报事P层
 */
public class NewReportPresent extends BasePresenter<INewReportView> implements NewReportListener {
    /**
     * Model that makes the network calls; most replies come back through this presenter's
     * NewReportListener methods, while check and realReport pass their own callbacks.
     */
    private NewReportImpl newReportImpl;
    /**
     * Media picked by the user; when null or empty, stepOne submits with no attachments.
     */
    private List<LocalMedia> stringfiles;
    private String content;
    private String typeId;
    private String positionId;
    private String houseNo;
    private String reportMan;
    private String phone;
    private String date;
    private String typeBooksName;
    /**
     * Counts attachments whose processing has ended; stepOne resets it and submits when it reaches
     * arrayFiles.size().
     */
    private int finishedCount = 0;
    /**
     * Rebuilt on each submit with one entry per selected media item, in selection order, and sent
     * as it is by realReport.
     */
    private List<ArrayFile> arrayFiles = new ArrayList<>();
    private Context mContext;
    //项目Id
    private String projectId;
    private String houseId;
    private String communityLabelId;
    private String isBack;

    public NewReportPresent(Context mContext) {
        this.mContext = mContext;
        newReportImpl = new NewReportImpl(mContext);
    }

    @Override
    public void onErrorListener(String code, String msg) {
        if (mView != null) {
            mView.onLabelListError(code, msg);
            mView.hindLoading();
        }
    }

    /**
     * 获取当前小区id
     */
    public String getCommitId() {
        String commitId;
        // Falls back to the default house's community id only when the stored community id is
        // empty and a default house exists; otherwise the stored value is used.
        if (StringUtils.isEmpty(SharedPreferencesUtils.getCommunityId(mContext)) && SharedPreferencesUtils.getDefaultHouseInfo(mContext) != null) {
            commitId = SharedPreferencesUtils.getDefaultHouseInfo(mContext).getCommunity_id();
        } else {
            String communityId = SharedPreferencesUtils.getCommunityId(mContext);
            // Keeps the text after the last comma, so "12,34,56" gives "56". A value with no comma
            // is returned whole, because lastIndexOf gives -1 and substring then starts at 0.
            commitId = communityId.substring(communityId.lastIndexOf(",") + 1);
        }
        return commitId;
    }

    public void getHouseList(Map<String, String> param, boolean flag) {
        // flag decides whether a loading indicator is shown; the reply arrives in
        // getHouseListNext, which hides it.
        if (mView != null && flag) {
            mView.showLoading();
        }
        newReportImpl.getHouseList(param, this);
    }

    @Override
    public void getHouseListNext(HouseListBean houseListBean) {
        if (mView != null) {
            mView.getHouseListNext(houseListBean);
            mView.hindLoading();
        }
    }

    public void addReport(List<LocalMedia> stringfiles, String content, String typeId, String positionId, String houseNo, String reportMan, String phone, String date, String typeBooksName,
                          String projectId, String houseId, String communityLabelId, String isBack) {
        this.stringfiles = stringfiles;
        this.content = content;
        this.typeId = typeId;
        this.positionId = positionId;
        this.houseNo = houseNo;
        this.reportMan = reportMan;
        this.phone = phone;
        this.date = date;
        this.typeBooksName = typeBooksName;
        this.projectId = projectId;
        this.houseId = houseId;
        this.isBack = isBack;
        this.communityLabelId = communityLabelId;

        // All fields are overwritten on every call, so a second submit never reuses values from
        // the first.
        check();
    }

    @Override
    public void onGetTypeDataSuccess(List<ReportTypeBean> List) {
        // Reply to getTypeList; hides the loading indicator that call showed.
        if (mView != null) {
            mView.onGetTypeDataSuccess(List);
            mView.hindLoading();
        }
    }

    @Override
    public void onErrorMsg(String code, String msg) {
        if (mView != null) {
            mView.onLabelListError(code, msg);
            mView.hindLoading();
        }
    }

    @Override
    public void onLabelListNext(List<ValueListBean> valueListBeans) {
        // Reply to getLabel, which shows no loading indicator, so none is hidden here.
        if (mView != null) {
            mView.onLabelListNext(valueListBeans);
        }
    }

    @Override
    public void onLabelListError(String code, String msg) {
        if (mView != null) {
            mView.onLabelListError(code, msg);
        }
    }

    /**
     * 压缩文件
     */
    private void stepOne() {
        // Cleared so that entries from an earlier submit attempt are not uploaded again.
        arrayFiles.clear();
        // Logs a Baidu Mobile Stat event for each attempt that reaches this step.
        StatService.onEvent(mContext, "Property-add", "报事-新增报事");
        if (stringfiles != null && stringfiles.size() != 0) {
            for (int i = 0; i < stringfiles.size(); i++) {
                LocalMedia localMedia = stringfiles.get(i);
                ArrayFile arrayFile = new ArrayFile();
                // Position keeps the media item's index in the original selection.
                arrayFile.setPosition(i);
                //如果是视频
                if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                    //优先使用真实路径
                    if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                        arrayFile.setFilePath(localMedia.getRealPath());
                    } else {
                        arrayFile.setFilePath(localMedia.getPath());
                    }
                    arrayFile.setFileType(1);
                }
                //如果是图片
                else if (PictureMimeType.isHasImage(localMedia.getMimeType())) {
                    //优先使用压缩后的路径
                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                        arrayFile.setFilePath(localMedia.getCompressPath());
                    } else {
                        if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                            arrayFile.setFilePath(localMedia.getRealPath());
                        } else {
                            arrayFile.setFilePath(localMedia.getPath());
                        }
                    }
                }
                arrayFiles.add(arrayFile);
            }
            // Reset before counting, since callbacks from this run increment it.
            finishedCount = 0;
            for (ArrayFile arrayFile : arrayFiles) {
                if (arrayFile.getFileType() == 1) {
                    String filePath = arrayFile.getFilePath();
                    // Compressed videos go into a folder under the external storage root, created
                    // on first use, and each output keeps the source file name.
                    final String destPath = Environment.getExternalStorageDirectory() + File.separator + "jkcommunity_compress_video";
                    File file = new File(destPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    final String destPath2 = destPath + File.separator + FileUtils.getFileName(filePath);
                    Log.e("TAG", "压缩前视频大小: " + FileUtils.getFileSize(filePath));
                    // Compression runs asynchronously and completion order is not tied to list
                    // order, so the counter, not the loop, decides when to submit.
                    VideoCompress.compressVideoMedium(filePath, destPath2, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess() {
                            // On success the entry now points to the compressed file.
                            finishedCount++;
                            arrayFile.setFilePath(destPath2);
                            Log.e("TAG", "压缩后视频大小: " + FileUtils.getFileSize(destPath2));
                            // Only the callback that brings the count up to the total submits.
                            // Example: two images and one video leave the count at 2 after the
                            // loop, and the video's callback raises it to 3, equal to the size,
                            // which calls realReport.
                            if (finishedCount == arrayFiles.size() && mView != null) {
                                realReport();
                            }

                        }

                        @Override
                        public void onFail() {
                            // On failure the original path is kept, so the report is still
                            // submitted with the uncompressed video.
                            finishedCount++;
                            arrayFile.setFilePath(filePath);
                            if (finishedCount == arrayFiles.size() && mView != null) {
                                realReport();
                            }

                        }

                        @Override
                        public void onProgress(float percent) {
                            Log.e("TAG", "onProgress: " + percent);
                        }
                    });
                } else {
                    // Non-video entries need no work and count as finished at once; when there are
                    // no videos, the last loop pass triggers the submit.
                    finishedCount++;
                    if (finishedCount == arrayFiles.size() && mView != null) {
                        realReport();
                    }
                }
            }
        } else {
            // No attachments, so the report is submitted straight away.
            realReport();
        }
    }

    /**
     * 检查必填项是否为空
     */
    private void check() {
        // Without an attached view nothing is validated or sent.
        if (mView == null) {
            return;
        }
        // Fields are checked in a fixed order and only the first missing one is reported; no
        // request is made until all of them pass.
        if (StringUtils.isEmpty(content)) {
            mView.showMsg("请填写您的报事需求,我们会尽快处理!");
        } else if (StringUtils.isEmpty(typeId)) {
            mView.showMsg("请选择报事分类!");
        } else if (StringUtils.isEmpty(positionId)) {
            mView.showMsg("请选择报事位置!");
        } else if (StringUtils.isEmpty(houseNo)) {
            mView.showMsg("请选择报事房间!");
        } else if (StringUtils.isEmpty(reportMan)) {
            mView.showMsg("请填写报事人!");
        } else if (StringUtils.isEmpty(phone) || !PhoneUtil.isMobile(phone)) {
            mView.showMsg("请确认您的联系电话！");
        } else {
            if (!TextUtils.isEmpty(communityLabelId)) {
                // Drops the last character, for example "12,34," becomes "12,34"; null or empty
                // becomes an empty string.
                communityLabelId = communityLabelId.substring(0, communityLabelId.length() - 1);
            } else {
                communityLabelId = "";
            }
            // This loading indicator stays up through compression and upload, and is hidden by
            // whichever later step ends the flow.
            mView.showLoading();
            // Asks the model whether the chosen position and type require attachments before any
            // file work begins.
            newReportImpl.getReportNeedFile(positionId, typeId, new BaseModelCallBack<String>() {

                @Override
                public void onSuccess(String data) {
                    if (mView == null) {
                        return;
                    }
                    // A reply of exactly "true" means attachments are required, and an empty
                    // selection stops here with a prompt. Any other reply proceeds with or without
                    // files.
                    if (!StringUtils.isEmpty(data) && data.equals("true")) {
                        if (stringfiles == null || stringfiles.size() == 0) {
                            mView.hindLoading();
                            mView.showMsg("请选择图片!");
                        } else {
                            stepOne();
                        }
                    } else {
                        stepOne();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (mView != null) {
                        mView.hindLoading();
                        mView.showMsg("提交失败，网络错误");
                    }
                }

                @Override
                public void onFinish() {

                }

            });
        }
    }

    /**
     * 真正提交报事
     */
    private void realReport() {
        // Any entry whose file exceeds 50 MB (1024 * 1024 * 50 = 52,428,800 bytes) aborts the
        // whole submission; entries with no path are skipped by this check.
        if (null != arrayFiles && arrayFiles.size() > 0) {
            for (ArrayFile arrayFile : arrayFiles) {
                //如果有任意文件超过50M，提交失败
                if (!StringUtils.isEmpty(arrayFile.getFilePath())&&FileUtils.getFileLength(arrayFile.getFilePath()) > 1024 * 1024 * 50L) {
                    if (mView != null) {
                        mView.hindLoading();
                        mView.showMsg("无法上传大于50M的视频");
                    }
                    return;
                }
            }
        }
        // Sends the entries with the stored form fields. The view receives 1 with an empty message
        // on success, or 0 with the server message on failure.
        newReportImpl.addReport(arrayFiles, content, typeId, positionId, houseNo, reportMan, phone, date, typeBooksName, projectId, houseId, communityLabelId, isBack, new BaseModelCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null) {
                    mView.onUpReportResult(1, "");
                    mView.hindLoading();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onUpReportResult(0, msg);
                    mView.hindLoading();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 选取位置
     */
    public void choosePosition() {
        // Two fixed options: indoor with id "2" first and public area with id "1" second.
        final List<ReportTypeBean> allList = new ArrayList<>();
        ReportTypeBean reportTypeBean2 = new ReportTypeBean();
        reportTypeBean2.setTypeId("2");
        reportTypeBean2.setLabelName("室内");
        ReportTypeBean reportTypeBean = new ReportTypeBean();
        reportTypeBean.setTypeId("1");
        reportTypeBean.setLabelName("公区");
        allList.add(reportTypeBean2);
        allList.add(reportTypeBean);
        // The label list has the same order as allList, so the picker's first index maps straight
        // back to the chosen bean.
        List<String> nameList = new ArrayList<>();
        for (ReportTypeBean typeBean : allList) {
            nameList.add(typeBean.getLabelName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mView != null) {
                    mView.onSelectPosition(allList.get(options1));
                }
            }
        }).setTitleText("").setTitleSize(20).setTitleColor(mContext.getResources().getColor(R.color.color_black333)).setCancelText("取消").setCancelColor(mContext.getResources().getColor(R.color.color_black333)).setSubmitText("确定")
                .setSubmitColor(mContext.getResources().getColor(R.color.color_black333)).setContentTextSize(20).setTextColorCenter(mContext.getResources().getColor(R.color.color_black333))
                .setLineSpacingMultiplier(1.8f)// 设置两横线之间的间隔倍数
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))// 设置分割线的颜色
                .setSelectOptions(0)
                .build();
        pvOptions.setPicker(nameList);
        pvOptions.show();
    }

    /**
     * 展示是否需要签字选择
     */
    public void chooseSign() {
        // Two fixed options: "需要" with id "2" first and "不需要" with id "1" second; the chosen bean
        // goes to onSelectSign.
        final List<ReportTypeBean> allList = new ArrayList<>();

        ReportTypeBean reportTypeBean2 = new ReportTypeBean();
        reportTypeBean2.setTypeId("2");
        reportTypeBean2.setLabelName("需要");
        ReportTypeBean reportTypeBean = new ReportTypeBean();
        reportTypeBean.setTypeId("1");
        reportTypeBean.setLabelName("不需要");
        allList.add(reportTypeBean2);
        allList.add(reportTypeBean);

        List<String> nameList = new ArrayList<>();
        for (ReportTypeBean typeBean : allList) {
            nameList.add(typeBean.getLabelName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mView != null) {
                    mView.onSelectSign(allList.get(options1));
                }
            }
        }).setTitleText("").setTitleSize(20).setTitleColor(mContext.getResources().getColor(R.color.color_black333)).setCancelText("取消").setCancelColor(mContext.getResources().getColor(R.color.color_black333)).setSubmitText("确定")
                .setSubmitColor(mContext.getResources().getColor(R.color.color_black333)).setContentTextSize(20).setTextColorCenter(mContext.getResources().getColor(R.color.color_black333))
                .setLineSpacingMultiplier(1.8f)// 设置两横线之间的间隔倍数
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))// 设置分割线的颜色
                .setSelectOptions(0)
                .build();
        pvOptions.setPicker(nameList);
        pvOptions.show();
    }

    /**
     * 是否可配合服务回访选择
     */
    public void chooseBack() {
        // Options are "是" with id "1" and "否" with id "0"; the chosen bean goes to onSelectBack.
        final List<ReportTypeBean> allList = new ArrayList<>();

        ReportTypeBean reportTypeBean2 = new ReportTypeBean();
        reportTypeBean2.setTypeId("1");
        reportTypeBean2.setLabelName("是");
        ReportTypeBean reportTypeBean = new ReportTypeBean();
        reportTypeBean.setTypeId("0");
        reportTypeBean.setLabelName("否");
        allList.add(reportTypeBean2);
        allList.add(reportTypeBean);

        List<String> nameList = new ArrayList<>();
        for (ReportTypeBean typeBean : allList) {
            nameList.add(typeBean.getLabelName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mView != null) {
                    mView.onSelectBack(allList.get(options1));
                }
            }
        }).setTitleText("").setTitleSize(20).setTitleColor(mContext.getResources().getColor(R.color.color_black333)).setCancelText("取消").setCancelColor(mContext.getResources().getColor(R.color.color_black333)).setSubmitText("确定")
                .setSubmitColor(mContext.getResources().getColor(R.color.color_black333)).setContentTextSize(20).setTextColorCenter(mContext.getResources().getColor(R.color.color_black333))
                .setLineSpacingMultiplier(1.8f)// 设置两横线之间的间隔倍数
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))// 设置分割线的颜色
                .setSelectOptions(0)
                .build();
        pvOptions.setPicker(nameList);
        pvOptions.show();
    }

    /**
     * 获取报事分类列表
     */
    public void getTypeList() {
        // Shows loading; onGetTypeDataSuccess or onErrorMsg hides it.
        if (mView != null) {
            mView.showLoading();
        }
        newReportImpl.getTypeData(this);
    }

    /**
     * 选取分类
     */
    public void chooseType(final List<ReportTypeBean> allList) {
        // Labels keep the order of allList, so the picker index selects the matching bean passed
        // to onSelectType.
        List<String> nameList = new ArrayList<>();
        for (ReportTypeBean typeBean : allList) {
            nameList.add(typeBean.getLabelName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mView != null) {
                    mView.onSelectType(allList.get(options1));
                }
            }
        }).setTitleText("").setTitleSize(20).setTitleColor(mContext.getResources().getColor(R.color.color_black333)).setCancelText("取消").setCancelColor(mContext.getResources().getColor(R.color.color_black333)).setSubmitText("确定")
                .setSubmitColor(mContext.getResources().getColor(R.color.color_black333)).setContentTextSize(20).setTextColorCenter(mContext.getResources().getColor(R.color.color_black333))
                .setLineSpacingMultiplier(1.8f)// 设置两横线之间的间隔倍数
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))// 设置分割线的颜色
                .setSelectOptions(0)//默认选中第一项
                .build();
        pvOptions.setPicker(nameList);
        pvOptions.show();
    }

    /**
     * 获取快捷输入
     */
    public void getLabel() {
        // The reply comes through onLabelListNext or onLabelListError, and neither touches a
        // loading indicator.
        newReportImpl.getLabelList(this);
    }
}
