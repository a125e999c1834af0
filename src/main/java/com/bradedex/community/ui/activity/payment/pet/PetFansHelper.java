/*
 * Decides whether the current moment falls inside a fixed campaign window set by startTime and
 * endTime. getInstance hands out one lazily created instance. It uses double-checked locking on
 * the volatile field, so only one object is built across threads. The constructor ignores its
 * context argument. checkTimeRange reads both bounds as GMT+8 wall-clock times and compares them
 * with the current epoch milliseconds.
 */
package com.bradedex.community.ui.activity.payment.pet;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class PetFansHelper {
    private static volatile PetFansHelper instance;
    //开始时间
    public static final String startTime = "2020-09-15 00:00:00";
    //结束时间
    public static final String endTime = "2020-09-30 23:59:59";
    /**
     * The pattern must match the two bound strings exactly. If it does not, parse throws a
     * ParseException and checkTimeRange returns false.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
    public HashMap<String, String> map = new HashMap<>();

    public static PetFansHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PetFansHelper.class) {
                if (instance == null) {
                    instance = new PetFansHelper(context);
                }
            }
        }
        return instance;
    }
    public PetFansHelper(Context context) {

    }

    public boolean checkTimeRange() {
        // The zone is set before parsing, so both bounds are read as 8 hours ahead of UTC no
        // matter what zone the device uses.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        boolean flag = false;
        try {
            Date currentDate = new Date();
            currentDate.setTime(System.currentTimeMillis());

            Date startDate = format.parse(startTime);
            Date endDate = format.parse(endTime);
            long startTimes = startDate.getTime();
            long endTimes = endDate.getTime();
            long currTimes = currentDate.getTime();
            System.out.println("startDate ------ " + startDate);
            System.out.println("endDate ------ " + endDate);
            System.out.println("currentDate ------ " + currentDate);
            System.out.println("startDate ------ " + startDate.getTime());
            System.out.println("endDate ------ " + endDate.getTime());
            System.out.println("currentDate ------ " + currentDate.getTime());
            // Both bounds are exclusive. A current time equal to the start or end millisecond
            // returns false, and so does a parse failure, because flag starts as false.
            if (currTimes > startTimes) {
                if (currTimes < endTimes) {
                    flag = true;
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }
}
