/*
 * Holds one page of patrol messages: the page number and a result list. Each result adds the
 * violation type and the patrolling user's name and phone to the fields it inherits from
 * FitmentListEntity.PojosBean.
 */
package com.bradedex.community.ui.fitment.entity;

import java.util.List;

/**
 * A page of patrol (inspection) messages of the user's fitments.
 */
public class FitmentPatrolMessageEntity {

    private int pageNo;
    /**
     * Null when not filled.
     */
    private List<ResultBean> result;

    public int getPageNo() {
        return pageNo;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /** A patrol record, with who patrolled and the kind of violation. */
    public static class ResultBean extends FitmentListEntity.PojosBean {
        private String vioTypeName;
        private String patrolUserName;
        private String patrolPhoneNumber;

        public String getVioTypeName() {
            return vioTypeName;
        }

        public String getPatrolUserName() {
            return patrolUserName;
        }

        public String getPatrolPhoneNumber() {
            return patrolPhoneNumber;
        }

        @Override
        public String toString() {
            // Shows only some of the inherited fields; the patrol user fields and the violation
            // type are left out.
            return "ResultBean{patrolType=" + getPatrolType() + ", houseNo=" + getHouseNo() + ", buildName=" + getBuildName()
                    + ", patrolDate=" + getPatrolDate() + ", resultState=" + getResultState() + ", imgUrl=" + getImgUrl() + "}";
        }
    }
}
