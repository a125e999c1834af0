/*
 * A violation report with a description, a judge code, the remaining days and a list of
 * violations. Each violation has a type, a time, several position fields and photo URLs.
 */
package com.bradedex.community.bean.fitment;

import java.util.List;

public class ViolationEntity {
    public String desc;
    public String judgeCode;
    public String remainingDays;
    public List<IllegalInfosBean> illegalInfos;

    public static class IllegalInfosBean {
        public String type;
        public String dateTime;
        public String illegalPosition;
        public String matterPosition;
        public String position;
        public List<String> scenePhotoUrls;

    }
}
