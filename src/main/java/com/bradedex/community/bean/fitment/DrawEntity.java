/*
 * Describes the drawings for one house: project and house ids in uniqueInfo, an add flag, and
 * image URLs grouped by type.
 */
package com.bradedex.community.bean.fitment;

import java.util.List;

public class DrawEntity {

    /**
     * uniqueInfo : {"projectId":"1","houseId":"3602"}
     * drawingInfos : [{"type":"audit_deco_plans","urls":[...]}]
     * add : false
     */

    public UniqueInfoBean uniqueInfo;
    public boolean add;
    public List<DrawingInfosBean> drawingInfos;

    public static class UniqueInfoBean {
        /**
         * projectId : 1
         * houseId : 3602
         */

        public String projectId;
        public String houseId;
    }

    public static class DrawingInfosBean {
        /**
         * type : audit_deco_plans
         * urls : [...]
         */

        public String type;
        /**
         * Each DrawingInfosBean holds the URLs for one type, so several types need several entries
         * in drawingInfos.
         */
        public List<String> urls;
    }
}
