/*
 * Models a fitment application. It holds the audit status and comments, the house and project
 * names, the applicant's basic info, and owner materials that each carry their own audit status.
 */
package com.bradedex.community.bean.fitment;

import java.io.Serializable;
import java.util.List;

public class FitmentApplyInfoEntity {


    public List<OwnerMaterialsBean> ownerMaterials;
    public String auditStatus;
    public String comments;
    public ApplyBasicInfoBean applyBasicInfo;
    public String houseName;
    public String projectName;


    /**
     * Each material keeps two URL lists, original and processed. Only this nested class is
     * Serializable, so an OwnerMaterialsBean can be serialized on its own but a whole
     * FitmentApplyInfoEntity cannot.
     */
    public static class OwnerMaterialsBean implements Serializable {

        /**
         * originalUrls : [...]
         * auditStatus : auditDecoPlans
         * processedUrls : [...]
         * comments :
         * type : auditDecoPlans
         */

        public String auditStatus;
        public String type;
        public String comments;
        public List<String> originalUrls;
        public List<String> processedUrls;
    }

    /**
     * Times, types and ids are plain strings, as in the startTime sample above; nothing here
     * parses or checks them.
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
