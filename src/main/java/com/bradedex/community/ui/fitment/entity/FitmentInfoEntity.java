/*
 * Holds the applicant's basic details returned by ApiService.getBasicInfo. The fields match
 * FitmentApplyInfoEntity's basic info, but these types are not Serializable, so the two nested
 * classes are distinct and not interchangeable.
 */
package com.bradedex.community.ui.fitment.entity;

public class FitmentInfoEntity {

    public String houseName;
    public String projectName;
    public ApplyBasicInfoBean applyBasicInfo;

    public static class ApplyBasicInfoBean {

        public String houseType;
        public String ownerIdCard;
        public String leaderIdCard;
        public String ownerPhone;
        public String endTime;
        public String ownerName;
        public String fitmentType;
        public String leaderPhone;
        public String startTime;
        public String decoCompLeader;
        public String constComp;
        public String buildNo;
        public String decoCompName;
    }
}
