/*
 * Signals that posting a comment succeeded, carrying no data, or reports an error code and
 * message.
 */
package com.bradedex.community.service.listener;

public interface CommentListener {

    void addPostItCommentsNext();

    void onError(String code, String msg);

}
