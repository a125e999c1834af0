/*
 * Carries the same basic-info fields as FitmentApplyInfoEntity, plus the house and project names,
 * but without its audit status, comments or materials.
 */
package com.bradedex.community.bean.fitment;

public class FitmentInfoEntity {

    public ApplyBasicInfoBean applyBasicInfo;
    public String houseName;
    public String projectName;


    /**
     * Declared separately from FitmentApplyInfoEntity.ApplyBasicInfoBean, so the two types cannot
     * be used in place of each other even though their fields match.
     */
    public static class ApplyBasicInfoBean {
        /**
         * startTime : 2017-09-20 00:01:00
         * fitmentType : 1
         * endTime : 2017-09-20 00:30:00
         * houseType : 1
         */

        public String ownerIdCard;
        public String decoCompName;
        public String decoCompLeader;
        public String startTime;
        public String fitmentType;
        public String ownerName;
        public String leaderIdCard;
        public String endTime;
        public String constComp;
        public String ownerPhone;
        public String buildNo;
        public String leaderPhone;
        public String houseType;
    }
}
