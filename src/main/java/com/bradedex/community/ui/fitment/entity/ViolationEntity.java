/*
 * Holds the acceptance judgement returned by getViolation: a description, the days left, a judge
 * code and a list of violation records. Each record has a type, three position strings, a
 * date-time string and a list of scene photo URLs.
 */
package com.bradedex.community.ui.fitment.entity;

import java.util.List;

public class ViolationEntity {


    /**
     * illegalInfos : [{"type":"1","position":"空调板","matterPosition":"空调板","scenePhotoUrls":["路径1","路径1","路径1","路径1","路径1"],"illegalPosition":"空调板(左)","dateTime":"2018-12-08 00:00:00"},{"type":"2","position":"空调板","matterPosition":"空调板","scenePhotoUrls":["路径1","路径1","路径1","路径1","路径1"],"illegalPosition":"空调板(左)","dateTime":"2018-12-08 00:00:00"}]
     * desc : 违章单暂存中还有两个违章单待处理的附言，附言如涉及补充材料，由业主原填报处理。xxxxxxxxxx
     * remainingDays : 14
     * judgeCode : VIOLATION_UNDEAL
     */

    public String desc;
    /**
     * A String even when it holds a count such as 14, so parse it before doing arithmetic with it.
     */
    public String remainingDays;
    public String judgeCode;
    public List<IllegalInfosBean> illegalInfos;

    public static class IllegalInfosBean {

        /**
         * type : 1
         * position : 空调板
         * matterPosition : 空调板
         * illegalPosition : 空调板(左)
         * dateTime : 2018-12-08 00:00:00
         */

        public String type;
        public String position;
        public String matterPosition;
        public String illegalPosition;
        public String dateTime;
        public List<String> scenePhotoUrls;

    }
}
