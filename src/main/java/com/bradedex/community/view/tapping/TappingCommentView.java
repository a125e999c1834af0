/*
 * Single callback reporting a successful comment submit with a message.
 */
package com.bradedex.community.view.tapping;

public interface TappingCommentView {

    void submitSuccess(String msg);
}
