package com.bradedex.community.bean;

/** One kept report as api/app/getKeeperDetail answers it: what was filed and when. */
public class KeepPropertyBean {
    private String content;
    private String createTime;
    private String name;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }
}
