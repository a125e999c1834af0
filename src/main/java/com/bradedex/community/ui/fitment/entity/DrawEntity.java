/*
 * Holds the drawings for one house and project: an add flag, the house and project ids, and lists
 * of drawing URLs, each list tagged with a type string.
 */
package com.bradedex.community.ui.fitment.entity;

import java.util.List;

public class DrawEntity {

    public boolean add;
    public UniqueInfoBean uniqueInfo;
    public List<DrawingInfosBean> drawingInfos;

    public static class UniqueInfoBean {

        public String houseId;
        public String projectId;

    }

    public static class DrawingInfosBean {

        public String type;
        public List<String> urls;

    }
}
