/*
 * Supports an order screen: it submits the order, loads the house list, and builds the date and
 * time choices shown in a bottom picker dialog. Network calls report through the view's callbacks,
 * and both callbacks end by hiding the loading state. getBetweenDate and getDaysTime produce plain
 * string lists that the caller can pass to initChooseHousePicker or initChooseHousePicker1. Both
 * build the same styled dialog and differ only in whether the time column is one shared list or
 * one list per date, and the selected positions come back through OnPickDataInterFace.
 */
package com.bradedex.community.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.SubmitOrderBean;
import com.bradedex.community.bean.SubmitStorageOrderReq;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethodJJSN;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.JJSNProgressSubscriber;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.AddStorageOrderView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AddStorageOrderPresenter extends BasePresenter<AddStorageOrderView> {

    /**
     * Must be an Activity, not a plain Context, because the picker dialog reads its window manager
     * to size itself to the screen.
     */
    private Activity mContext;
    /**
     * Holds the picker built by the latest initChooseHousePicker call; the dialog buttons read
     * this field when tapped.
     */
    private OptionsPickerView pvCustomOptions;

    public AddStorageOrderPresenter(Activity mContext) {
        this.mContext = mContext;
    }

    public void submitOrder(SubmitStorageOrderReq submitStorageOrderReq) {
        // mView is used without a null check here, so submitOrder must only be called while the
        // view is attached.
        mView.showLoading();
        SubscriberOnNextListener<SubmitOrderBean> onNextListener = new SubscriberOnNextListener<SubmitOrderBean>() {
            @Override
            public void onNext(SubmitOrderBean info) {
                Log.e("zq",info.toString());
                mView.submitOrderNext();
                mView.hindLoading();
            }

            @Override
            public void onError(String Code, String Msg) {
                mView.hindLoading();
                ToastUtils.toast(Msg);
            }
        };
        // Unlike getHouseList, this sends the request object itself with no separate signature,
        // through the JJSN client and subscriber.
        HttpMethodJJSN.getInstance().submitOrder(new JJSNProgressSubscriber<>(onNextListener, mContext), submitStorageOrderReq);
    }


    public void getHouseList(Map<String, String> map, boolean isShow) {
        if (mView != null) {
            // The loading state appears only when isShow is true, yet both callbacks call
            // hindLoading regardless.
            if (isShow)
                mView.showLoading();
        }
        SubscriberOnNextListener<HouseListBean> onNextListener = new SubscriberOnNextListener<HouseListBean>() {
            @Override
            public void onNext(HouseListBean info) {
                if (mView == null) return;
                mView.getHouseListNext(info);
                mView.hindLoading();
            }

            @Override
            public void onError(String Code, String Msg) {
                if (mView == null) return;
                mView.onErrorListener(Code, Msg);
                mView.hindLoading();
            }
        };
        // The signature covers the map as it is at this point and is passed alongside it.
        String sign = MyApplication.creatSign(map);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(onNextListener, mContext);
        HttpMethodsV5.getInstance().getHouseListData(progressSubscriber, map, sign);
    }

    /**
     * Returns every day from dateFrom to dateTo inclusive, with both the inputs and the results in
     * the yyyy年MM月dd日 pattern; for example, day 01 to day 03 of one month gives three strings, and
     * a start after the end gives an empty list.
     */
    public static List<String> getBetweenDate(String dateFrom, String dateTo) {

        // A new formatter per call, since SimpleDateFormat instances hold mutable state and must
        // not be shared across threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

        List<String> dateStringList = new ArrayList<>();

        Date currentDate;

        Date dateTo1;

        try {

            currentDate = sdf.parse(dateFrom);

            dateTo1 = sdf.parse(dateTo);

            Calendar calendar = Calendar.getInstance();

            // Compares millisecond values; both parsed dates start at midnight, so the end day
            // itself is included.
            while (currentDate.getTime() <= dateTo1.getTime()) {

                String dateString = sdf.format(currentDate);

                dateStringList.add(dateString);

                calendar.setTime(currentDate);

                // Calendar.add rolls over month and year ends, so the day after the 31st becomes
                // the 1st of the next month.
                calendar.add(Calendar.DATE, 1);

                currentDate = calendar.getTime();

            }

        } catch (ParseException e) {

            // If either string does not match the pattern, the exception is printed and an empty
            // list is returned, because parsing happens before any day is added.
            e.printStackTrace();

        }

        return dateStringList;

    }

    /**
     * Nine one-hour slots from 09:00 to 18:00, built fresh on each call so callers may modify the
     * list.
     */
    public List<String> getDaysTime() {
        List<String> list = new ArrayList<>();
        list.add("09:00-10:00");
        list.add("10:00-11:00");
        list.add("11:00-12:00");
        list.add("12:00-13:00");
        list.add("13:00-14:00");
        list.add("14:00-15:00");
        list.add("15:00-16:00");
        list.add("16:00-17:00");
        list.add("17:00-18:00");
        return list;
    }

    public void initChooseHousePicker(String title, List<String> date, List<String> times, List<String> quanyi, OnPickDataInterFace onPickDataInterFace) {
        // The select listener only passes the three column indices on; mapping them back to values
        // is left to the caller.
        pvCustomOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            onPickDataInterFace.onOptionsSelect(options1, options2, options3);
        }).setLayoutRes(R.layout.dialog_pick_data, v -> {
            Button btn_commit = v.findViewById(R.id.btn_commit);
            TextView tv_title = v.findViewById(R.id.tv_title);
            TextView tv_cancel = v.findViewById(R.id.tv_cancel);
            tv_title.setText(title);
            // Confirm first calls returnData, which fires the select listener above, then closes
            // the dialog; cancel only closes it, and tapping outside does nothing, so these
            // buttons are the only way out.
            btn_commit.setOnClickListener(v1 -> {
                pvCustomOptions.returnData();
                pvCustomOptions.dismiss();
            });
            tv_cancel.setOnClickListener(v12 -> {
                pvCustomOptions.dismiss();
            });
        }).setContentTextSize(15)
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.color_333333))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.color_999999))
                .isDialog(true)
                .setOutSideCancelable(false)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.white))
                .build();

        Dialog mDialog = pvCustomOptions.getDialog();
        // Only when the picker runs as a dialog: the content is pinned to the bottom, the window
        // spans the full screen width with wrapped height, slides in, and dims what lies behind it
        // by half.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window dialogWindow = mDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = dm.widthPixels;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
            dialogWindow.setGravity(Gravity.BOTTOM);
            //设置透明度部分
            dialogWindow.setDimAmount(0.5f);
            dialogWindow.setBackgroundDrawableResource(R.color.white);
            dialogWindow.setAttributes(lp);
        }
        // Independent columns: any date can be combined with any time slot and any entry of the
        // third list.
        pvCustomOptions.setNPicker(date, times, quanyi);
        pvCustomOptions.show();
    }

    /**
     * Same dialog as initChooseHousePicker, except that times holds one list per date, so the
     * second column follows the date chosen in the first.
     */
    public void initChooseHousePicker1(String title, List<String> date, List<List<String>> times, List<String> quanyi, OnPickDataInterFace onPickDataInterFace) {
        pvCustomOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            onPickDataInterFace.onOptionsSelect(options1, options2, options3);
        }).setLayoutRes(R.layout.dialog_pick_data, v -> {
            Button btn_commit = v.findViewById(R.id.btn_commit);
            TextView tv_title = v.findViewById(R.id.tv_title);
            TextView tv_cancel = v.findViewById(R.id.tv_cancel);
            tv_title.setText(title);
            btn_commit.setOnClickListener(v1 -> {
                pvCustomOptions.returnData();
                pvCustomOptions.dismiss();
            });
            tv_cancel.setOnClickListener(v12 -> {
                pvCustomOptions.dismiss();
            });
        }).setContentTextSize(15)
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.color_333333))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.color_999999))
                .isDialog(true)
                .setOutSideCancelable(false)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.white))
                .build();

        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window dialogWindow = mDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = dm.widthPixels;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
            dialogWindow.setGravity(Gravity.BOTTOM);
            //设置透明度部分
            dialogWindow.setDimAmount(0.5f);
            dialogWindow.setBackgroundDrawableResource(R.color.white);
            dialogWindow.setAttributes(lp);
        }
        // Linked columns: the time choices shown depend on the selected date index.
        // The flat third list is offered for every date and time slot.
        List<List<List<String>>> quanyiItems = null;
        if (quanyi != null && times != null) {
            quanyiItems = new ArrayList<>();
            for (List<String> dayTimes : times) {
                List<List<String>> perTime = new ArrayList<>();
                for (int i = 0; i < dayTimes.size(); i++) {
                    perTime.add(quanyi);
                }
                quanyiItems.add(perTime);
            }
        }
        pvCustomOptions.setPicker(date, times, quanyiItems);
        pvCustomOptions.show();
    }

    /**
     * Receives the zero-based positions selected in the three columns.
     */
    public interface OnPickDataInterFace {
        void onOptionsSelect(int option1, int options2, int options3);
    }
}
