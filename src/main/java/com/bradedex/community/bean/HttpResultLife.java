package com.bradedex.community.bean;

/**
 * Envelope of the life-service api. HttpMethodLife hands these replies to observers typed
 * HttpReportResult, so it is one.
 */
public class HttpResultLife<T> extends HttpReportResult<T> {
}
