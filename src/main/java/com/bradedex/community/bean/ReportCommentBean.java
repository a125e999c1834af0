/*
 * Holds a report's rating comment as three strings: the star rating, a tag and free text, each
 * read and written through a getter and setter.
 */
package com.bradedex.community.bean;

import java.io.Serializable;

public class ReportCommentBean implements Serializable {

    /**
     * commentStar : 3
     * commentTag : 已完成维修
     * commentContent : sssssss
     */

    private String commentStar;
    private String commentTag;
    private String commentContent;

    /**
     * The star rating is a String, so callers needing a number must parse it and handle null.
     */
    public String getCommentStar() {
        return commentStar;
    }

    public void setCommentStar(String commentStar) {
        this.commentStar = commentStar;
    }

    public String getCommentTag() {
        return commentTag;
    }

    public void setCommentTag(String commentTag) {
        this.commentTag = commentTag;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
