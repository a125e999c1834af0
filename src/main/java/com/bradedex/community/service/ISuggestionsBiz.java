/*
 * Declares one operation taking a string map and reporting through an OnRequestListener.
 */
package com.bradedex.community.service;

import com.bradedex.community.http.main.OnRequestListener;

import java.util.Map;

public interface ISuggestionsBiz {

    void getAddSuggestData(Map<String, String> params, OnRequestListener listener);
}
