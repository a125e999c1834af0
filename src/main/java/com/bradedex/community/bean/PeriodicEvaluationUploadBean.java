package com.bradedex.community.bean;

import java.util.List;

public class PeriodicEvaluationUploadBean {
    /**
     * systemCode : bdc
     * searchParameters : [{"value":"突击突击","key":"title","model":"like"},{"value":"突击突击","key":"name","model":"like"},{"value":"GJWY","key":"houseCode","model":"like"}]
     * organizationId : 37
     * name : 健身频道
     * headPortrait : null
     * roomNumber : 健身房
     * userName : 测试用户
     * title : 科目一,科目二,科目三
     */

    public String systemCode;
    public String organizationId;
    public String name;
    public String userPhone;
    public String headPortrait;
    public String roomNumber;
    public String userName;
    public String title;
    public String accessToken;

    /**
     * houseCode also appears as a search parameter key in the sample.
     */
    public String houseCode;

    /**
     * Holds StarButlerBean.searchParametersBean, not the nested searchParametersBean declared
     * below. The two are separate types even though their names match.
     */
    public List<StarButlerBean.searchParametersBean> searchParameters;
    public static class searchParametersBean {
        /**
         * value : 突击突击
         * key : title
         * model : like
         */

        public String value;
        public String key;
        public String model;
    }
}
