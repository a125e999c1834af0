/*
 * Nests two levels of static classes. The outer two have no fields; only the innermost ListBean
 * holds data, namely an image link, id, link and title, all strings.
 */
package com.bradedex.community.bean;

public class LifeRecommendBean {

    /**
     * ListBeanX declares no fields or methods, so it only groups ListBean under its name.
     */
    public static class ListBeanX {

        /**
         * Reached from outside as LifeRecommendBean.ListBeanX.ListBean; because it is static at
         * each level, it can be created without any outer instance.
         */
        public static class ListBean {
            private String circleImageUrl;
            private String id;
            private String circleLinkUrl;
            private String title;

            public String getCircleImageUrl() {
                return circleImageUrl;
            }

            public void setCircleImageUrl(String circleImageUrl) {
                this.circleImageUrl = circleImageUrl;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
