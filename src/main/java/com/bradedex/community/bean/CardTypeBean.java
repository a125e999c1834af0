package com.bradedex.community.bean;

import java.util.List;

public class CardTypeBean {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

    public static class ResultBean {
    }
}
