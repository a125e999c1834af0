/*
 * Mutable holder that pairs a content type code with a text and a name; all three are set in the
 * constructor and can be replaced through the setters.
 */
package com.bradedex.community.ui.activity;

class WebTypeEntity {
    /**
     * Boxed, so it can hold null; the getter returns it without unboxing.
     */
    Integer ContentType;
    String ContentText;
    String ContentName;

    public WebTypeEntity(Integer contentType, String contentText, String contentName) {
        ContentType = contentType;
        ContentText = contentText;
        ContentName = contentName;
    }

    public Integer getContentType() {
        return ContentType;
    }

    public void setContentType(Integer contentType) {
        ContentType = contentType;
    }

    public String getContentText() {
        return ContentText;
    }

    public void setContentText(String contentText) {
        ContentText = contentText;
    }

    public String getContentName() {
        return ContentName;
    }

    public void setContentName(String contentName) {
        ContentName = contentName;
    }
}
