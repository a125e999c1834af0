/*
 * Holds a list of banner entries. Each entry can carry an image url and a link url, an int image
 * id, a title, a point, an id, a visibility flag and a position. The three-argument constructor
 * fills only title, imgId and position, leaving the url, point and id fields null and visibility
 * false.
 */
package com.bradedex.community.bean.acachebean;

import java.util.List;
import java.io.Serializable;

public class LifeTopBannerBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String circleImageUrl;
        /**
         * An int, so it stays 0 unless given through the constructor or setImgId.
         */
        private int imgId;
        private String title;
        private String point;
        private String id;
        private String circleLinkUrl;
        /**
         * Starts false in both constructors, and only setVisibility changes it.
         */
        private boolean visibility;
        private int position;

        /**
         * Needed because declaring the three-argument constructor removes the implicit no-argument
         * one. Code that creates an empty instance and then calls setters relies on it.
         */
        public ListBean() {
        }

        /**
         * Sets only title, imgId and position. For example, new ListBean("Top", 5, 2) yields imgId
         * 5 and position 2, with circleImageUrl, circleLinkUrl, point and id null and visibility
         * false.
         */
        public ListBean(String title, int imgId, int position) {
            this.title = title;
            this.imgId = imgId;
            this.position = position;
        }

        public String getCircleImageUrl() {
            return circleImageUrl;
        }

        public void setCircleImageUrl(String circleImageUrl) {
            this.circleImageUrl = circleImageUrl;
        }

        public int getImgId() {
            return imgId;
        }

        public void setImgId(int imgId) {
            this.imgId = imgId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCircleLinkUrl() {
            return circleLinkUrl;
        }

        public void setCircleLinkUrl(String circleLinkUrl) {
            this.circleLinkUrl = circleLinkUrl;
        }

        public boolean isVisibility() {
            return visibility;
        }

        public void setVisibility(boolean visibility) {
            this.visibility = visibility;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
