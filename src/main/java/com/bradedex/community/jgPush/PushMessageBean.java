package com.bradedex.community.jgPush;

/**
 * A pass-through push message. page_next tells which intercom sent it (3 Anjubao, 4 ZZW lift,
 * 5 Maichi); anjubao and zzw carry that intercom's own message as a JSON string.
 */
public class PushMessageBean {
    private String page_next;
    private String anjubao;
    private String zzw;

    public String getPage_next() {
        return page_next;
    }

    public String getAnjubao() {
        return anjubao;
    }

    public String getZzw() {
        return zzw;
    }
}
