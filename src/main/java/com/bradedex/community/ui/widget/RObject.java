package com.bradedex.community.ui.widget;

/**
 * A tag inserted into a REditText: its text framed by the rule character, e.g. "#text#".
 */
public class RObject {
    private String objectRule = "#";
    private String objectText;

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }
}
