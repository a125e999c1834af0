/*
 * Declares one operation taking a raw parameter Map and reporting through a CommentListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.service.listener.CommentListener;

import java.util.Map;

public interface CommentBiz {

    void addPostItComments(Map params,CommentListener listener);
}
