/*
 * Carries a submitted fitment application as decoded by ApiService.getApplied. It has the house
 * and project names, the applicant's basic details, reviewer comments, an overall audit status and
 * a list of owner materials. Each material has its own audit status, comments, HTML, title, type,
 * original and processed image URLs, and a numeric suppId.
 */
package com.bradedex.community.ui.fitment.entity;

import java.io.Serializable;
import java.util.List;

public class FitmentApplyInfoEntity implements Serializable {

    public String houseName;
    public String projectName;
    public ApplyBasicInfoBean applyBasicInfo;
    public String comments;
    public List<OwnerMaterialsBean> ownerMaterials;

    public String auditStatus;

    /**
     * The nested types also implement Serializable because serializing the outer object serializes
     * these fields too, and a non-serializable nested value would make that fail.
     */
    public static class ApplyBasicInfoBean implements Serializable{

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

    public static class OwnerMaterialsBean implements Serializable{
        /**
         * auditStatus : PASS
         * comments : ddd
         * html : adfdsfuiiiiiii
         * originalUrls : []
         * title : 接水点开户登记表
         * type : WaterSplitSheet
         */

        public String auditStatus;
        public String comments;
        public String html;
        public String title;
        public String type;

        public List<String> processedUrls;

        public List<String> originalUrls;

        public int suppId;
    }
}
