/*
 * Decides where the current moment falls relative to a start and an end given as "yyyy-MM-dd
 * HH:mm:ss" strings read in GMT+8. Both methods parse the strings, print the parsed values and
 * compare epoch milliseconds. checkTimeRange1 reports a three-way state, while checkTimeRange only
 * answers whether the window is open.
 */
package com.bradedex.community.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CheckTimeRangeUtils {


    /**
     * @Description: 检查时间段
     *
     * @return: 0-未开始 1-正在进行 2-结束
     */
    public static int checkTimeRange1(String startTimeStr, String endTimeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        // Fixing the zone makes the same string map to the same instant whatever the device's own
        // zone is.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        try {

            Date currentDate = new Date();
            currentDate.setTime(System.currentTimeMillis());
            Date startDate = sdf.parse(startTimeStr);
            Date endDate = sdf.parse(endTimeStr);

            long startTime = startDate.getTime();
            long endTime = endDate.getTime();
            long currnetTime = currentDate.getTime();

            System.out.println("startDate ------ " + startDate);
            System.out.println("endDate ------ " + endDate);
            System.out.println("currentDate ------ " + currentDate);
            System.out.println("startDate ------ " + startDate.getTime());
            System.out.println("endDate ------ " + endDate.getTime());
            System.out.println("currentDate ------ " + currentDate.getTime());

            //未开始
            if(currnetTime<startTime){
                // A current time equal to startTime falls in the middle case; a time equal to
                // endTime returns 2.
                return 0;
            }else if(currnetTime>=startTime&&currnetTime<endTime){
                return  1;
            }else{
                //结束
                return  2;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when either string fails to parse, and reports the not-started state.
        return 0;
    }


    public static boolean checkTimeRange(String startTimeStr, String endTimeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        try {

            Date currentDate = new Date();
            currentDate.setTime(System.currentTimeMillis());
            Date startDate = sdf.parse(startTimeStr);
            Date endDate = sdf.parse(endTimeStr);

            long startTime = startDate.getTime();
            long endTime = endDate.getTime();
            long currnetTime = currentDate.getTime();

            System.out.println("startDate ------ " + startDate);
            System.out.println("endDate ------ " + endDate);
            System.out.println("currentDate ------ " + currentDate);
            System.out.println("startDate ------ " + startDate.getTime());
            System.out.println("endDate ------ " + endDate.getTime());
            System.out.println("currentDate ------ " + currentDate.getTime());

            // True only strictly between the two instants; a time equal to either bound, or a
            // start after the end, gives false.
            if (currnetTime > startTime && currnetTime < endTime) {
                return true;
            } else {
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Parse failures answer false.
        return false;
    }

}
