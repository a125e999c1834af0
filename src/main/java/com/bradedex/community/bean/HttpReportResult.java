package com.bradedex.community.bean;

/**
 * Envelope of the ReportResult api, in the errcode/errmsg/data form.
 */
public class HttpReportResult<T> extends HttpResult<T> {
}
