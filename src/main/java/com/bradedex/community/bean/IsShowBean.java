/*
 * Wraps one IsShowBean1 carrying a show flag, a title and a URL.
 */
package com.bradedex.community.bean;

public class IsShowBean {
    public IsShowBean1 isShow;

    public static class IsShowBean1 {
        public String url;
        public boolean show;
        public String title;
    }
}
