package com.bradedex.community.bean;

public class NodeLocationListBean {
    public String nodeTime;
    public String nodeName;
    /**
     * current and through are independent flags, both false by default.
     */
    public boolean current;
    public boolean through;
}
