/*
 * Drives the renovation release screen. It requests a share link and, when one arrives, opens a
 * bottom sheet that shares that link to WeChat or QQ. It also loads the house list through a
 * LoadData whose completion handler forwards the data to the view, and it builds a one-column date
 * picker for the start time. The picker's dates come from betweenDays, which fills the dates field
 * once and then reuses it. The last picked entry is kept in chooseTime, so reopening the picker
 * preselects it. All date strings use the year-month-day pattern with Chinese unit characters that
 * compareDate and dateToStamp parse back.
 */
package com.bradedex.community.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.bradedex.community.R;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.RenovationShareData;
import com.bradedex.community.http.door.http.ReleaseSubscriber;
import com.bradedex.community.http.main.HttpMethodsRelease;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.fitment.entity.HouseEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.bradedex.community.view.RenovateReleaseView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

public class RenovateReleasePresenter extends BasePresenter<RenovateReleaseView> implements RenovateReleaseView.RenovateReleaseListener {

    /**
     * Must be an Activity: the constructor and both share handlers cast it, so any other Context
     * type would throw ClassCastException.
     */
    private Context context;
    /**
     * Set only by renovationShare's success callback; the share buttons read it when clicked, not
     * when the dialog is built.
     */
    private String shareUrl;
    /**
     * 86,400,000 ms; betweenDays divides midnight-to-midnight spans by it to count whole days, and
     * steps by it to build each entry.
     */
    private static final long ONE_DAY_MS = 1000 * 60 * 60 * 24;
    /**
     * Lazily created cache for betweenDays: once it holds entries, later calls return it
     * unchanged, whatever range they pass.
     */
    private List<String> dates;
    /**
     * The last date string chosen in the picker; empty means nothing has been picked yet, so
     * chooseBeginTime falls back to index 0.
     */
    private String chooseTime = "";

    public RenovateReleasePresenter(Context context) {
        this.context = context;

        // Created here but sends no request until getHouseList calls _refreshData; on completion
        // the listener hands the HouseEntity payload to the view.
        houseData = new LoadData<>(LoadData.Api.getHouses, (Activity) context);
        houseData._setOnLoadingListener(new SimpleHttpLoadingListener<HouseEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, HttpRequest request, IHttpResult<HouseEntity> result) {
                mView.houseListNext(result.getData());
            }
        });
    }

    public void renovationShare(Map<String, String> map) {

        SubscriberOnNextListener<RenovationShareData> subscriberOnNextListener = new SubscriberOnNextListener<RenovationShareData>() {
            @Override
            public void onNext(RenovationShareData info) {
                // Stored before the dialog opens because the dialog's click handlers build the
                // share media from this field.
                shareUrl = info.getResult();
                // A null or empty result leaves the dialog closed and shows nothing to the user.
                if (shareUrl != null && shareUrl.length() > 0) {
                    showShareDialog();
                }
            }

            @Override
            public void onError(String Code, String Msg) {
                // Failures surface only as a long toast of the server message; no view callback is
                // made.
                ToastUtils.showLong(context, Msg);
            }
        };
        HttpMethodsRelease.getInstance().renovationShare(new ReleaseSubscriber<>(subscriberOnNextListener, context), map);
    }

    /**
     * 分享dialog
     */
    @Override
    public void showShareDialog() {
        final Dialog chooseDialog = new Dialog(context, R.style.dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        view.findViewById(R.id.id_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat and QQ handlers differ only in platform: both share shareUrl as a web
                // link with the same title, description and app logo thumbnail, and both report to
                // umShareListener.
                SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
                UMWeb umWeb = new UMWeb(shareUrl);
                umWeb.setTitle("装修申请");
                umWeb.setThumb(new UMImage(context, R.mipmap.app_logo));
                umWeb.setDescription("信息填写");
                new ShareAction((Activity) context)
                        .setPlatform(share_media)
                        .withMedia(umWeb)
                        .setCallback(umShareListener)
                        .share();
            }
        });
        view.findViewById(R.id.id_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SHARE_MEDIA share_media = SHARE_MEDIA.QQ;
                UMWeb umWeb = new UMWeb(shareUrl);
                umWeb.setTitle("装修申请");
                umWeb.setThumb(new UMImage(context, R.mipmap.app_logo));
                umWeb.setDescription("信息填写");
                new ShareAction((Activity) context)
                        .setPlatform(share_media)
                        .withMedia(umWeb)
                        .setCallback(umShareListener)
                        .share();
            }
        });
        view.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });

        chooseDialog.setContentView(view);
        // Touching outside dismisses the sheet, as does the cancel button.
        chooseDialog.setCanceledOnTouchOutside(true);

        final Window dialogWindow = chooseDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);

            //根据内容高度动态调节dialog的高度，最高为屏幕高度的70%
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int measuredHeight = view.getMeasuredHeight();
                    int measuredWidth = view.getMeasuredWidth();

                    //获得手机窗口对象
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    //新建一个显示器对象
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    //将屏幕大小写入显示器对象
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    //获得窗口高度
                    int displayMetricsHeight = displayMetrics.heightPixels;

                    // Caps the height at 70% of the screen: on a 2000 px tall display max is 1400,
                    // so 900 px of content gives a 900 px window and 1600 px gives 1400.
                    int max = (int) (displayMetricsHeight * 0.7);
                    if (measuredHeight < max) {
                        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, measuredHeight);
                    } else {
                        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, max);
                    }
                    view.getViewTreeObserver().removeOnPreDrawListener(this); // each setLayout lays the window out again
                    // Returning true lets the frame draw.
                    return true;
                }
            });
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#656565")));
            // Initial size before measurement; the pre-draw listener then replaces the height with
            // the measured or capped value.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        chooseDialog.show();
    }

    /**
     * 分享的监听
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    
    /**
     * Shows a single wheel of dates from betweenDays and reports the picked string, with isFinish,
     * to mView.setChooseTime. Because betweenDays caches its list, minTime and maxTime only take
     * effect on the first call.
     */
    @Override
    public void chooseBeginTime(long minTime, long maxTime, boolean isFinish, final String TimeBegin) {
        //选择开始时间
        final List<String> time = betweenDays(minTime, maxTime);
        // Index to preselect: the loop ends on the last position equal to chooseTime, or stays 0
        // when nothing was picked or the string is not in the list.
        int timeSel = 0;
        for (int i = 0; i < time.size(); i++) {
            if (!chooseTime.isEmpty()) {
                if (chooseTime.equals(time.get(i))) {
                    timeSel = i;
                }
            }
        }

        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                chooseTime = time.get(options1);
                // The pick was saved into chooseTime just above, so the next opening preselects
                // it; isFinish is passed through untouched.
                mView.setChooseTime(isFinish, chooseTime);
            }
        })
                .setTitleText("请选择开始时间")
                .setTitleSize(18)      //标题文字大小
                .setContentTextSize(26)            //滚轮文字大小
                .setTitleColor(context.getResources().getColor(R.color.color_333333))               //标题文字颜色
                .setCancelText("取消")
                .setSelectOptions(timeSel,timeSel+1)
                .setCancelColor(context.getResources().getColor(R.color.color_6d7278))
                .setSubmitText("确定")
                .setSubmitColor(context.getResources().getColor(R.color.color_e70020))
                .setSubCalSize(16)
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setCyclic(false, false, false)
                .build();
        // A single list makes a one-column picker whose entries are the formatted date strings
        // themselves.
        optionsPickerView.setPicker(time);
        optionsPickerView.show();
    }
    /**
     * Assigned in the constructor, before any method can use it.
     */
    private LoadData<HouseEntity> houseData;
    
    public void getHouseList() {
        // Re-runs the house request; the result arrives asynchronously through the constructor's
        // listener.
        houseData._refreshData();
    }

    /**
     * 比较时间大小
     *
     * @param equ 为false时两个日期相等也返回true
     */
    public boolean compareDate(String one, String two, boolean equ) {
        // Returns true when one is strictly before two, and also when they are equal and equ is
        // false; with equ true, equal dates give false. Unparseable input logs the exception and
        // yields false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日");
        Date start = null;
        Date end = null;
        try {
            start = sdf.parse(one);
            end = sdf.parse(two);
            if (!equ && start.equals(end)) {
                return true;
            }
            if (start.before(end)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parses both strings with WheelTime.dateFormat and delegates to the Date overload; if either
     * string fails to parse, the stack trace is logged and an empty list is returned.
     */
    public static List<String> queryData(String startTime, String endTime) {
        List<String> dateList = new ArrayList<String>();
        try {
            Date startDate = WheelTime.dateFormat.parse(startTime);
            Date endDate = WheelTime.dateFormat.parse(endTime);
            dateList.addAll(queryData(startDate, endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateList;
    }

    /**
     * 获取两个时间段内的时间
     */
    public static List<String> queryData(Date startDate, Date endDate) {
        List<String> dateList = new ArrayList<String>();
        Calendar startC = Calendar.getInstance();
        startC.setTime(startDate);
        Calendar endC = Calendar.getInstance();
        endC.setTime(endDate);
        // Inclusive at both ends and compares full timestamps: the same time of day three days
        // apart gives four entries, and a start later than end gives an empty list. If end has an
        // earlier time of day than start, end's own day is left out.
        while (startC.before(endC) || startC.equals(endC)) {
            dateList.add(WheelTime.dateFormat.format(startC.getTime()));
            startC.add(Calendar.DAY_OF_YEAR, 1);
        }
        return dateList;
    }

    /**
     * 获取时间段
     */
    public List<String> betweenDays(long start, long end) {
        // A non-empty cache short-circuits; a list that exists but is empty falls through and is
        // refilled.
        if (null == dates) {
            dates = new ArrayList<>();
        } else if (dates.size() > 0) {
            return dates;
        }
        Date startDate = new Date(start);
        Date endDate = new Date(end);
        //将开始时间和结束时间提取第一个时间的年月日
        Calendar startDay = Calendar.getInstance();
        // Both ends are cut back to local midnight so only calendar days count, not time of day.
        startDay.setTime(startDate);
        startDay.set(Calendar.HOUR_OF_DAY, 0);
        startDay.set(Calendar.MINUTE, 0);
        startDay.set(Calendar.SECOND, 0);
        startDay.set(Calendar.MILLISECOND, 0);

        Calendar endDay = Calendar.getInstance();
        endDay.setTime(endDate);
        endDay.set(Calendar.HOUR_OF_DAY, 0);
        endDay.set(Calendar.MINUTE, 0);
        endDay.set(Calendar.SECOND, 0);
        endDay.set(Calendar.MILLISECOND, 0);
        //得到相差天数int
        int betweenDays = (int) ((endDay.getTimeInMillis() - startDay.getTimeInMillis()) / ONE_DAY_MS);
        if (betweenDays > 0) {
            for (int i = 0; i <= betweenDays; i++) {
                long l = startDay.getTimeInMillis() +(i* ONE_DAY_MS);
                dates.add(getCustonFormatTime(l, "yyyy" + "年" + "MM" + "月" + "dd" + "日"));
            }
        } else {
            // When end falls on start's day or earlier, the list holds only start's own date.
            dates.add(getCustonFormatTime(start, "yyyy" + "年" + "MM" + "月" + "dd" + "日"));
        }
        return dates;
    }
    /**
     * Builds a new formatter on each call, in the default locale and time zone; betweenDays uses
     * it for every picker entry.
     */
    public static String getCustonFormatTime(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(time));
    }
    /**
     * 日期转换成时间戳
     */
    public long dateToStamp(String time) {
        // Parses with the same pattern that betweenDays writes, so picker strings convert back to
        // local-midnight millisecond values.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        return ts;
    }

}
