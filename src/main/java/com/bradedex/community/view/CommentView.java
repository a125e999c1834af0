/*
 * Loading-dialog toggles, plus a no-argument callback after a comment is posted.
 */
package com.bradedex.community.view;

public interface CommentView {

    /**
     * 加载dialog
     */
    void showDiaog();

    /**
     * 隐藏dialog
     */
    void hideDiaog();

    /**
     * 发布评论
     */
    void addPostItCommentsNext();



}
