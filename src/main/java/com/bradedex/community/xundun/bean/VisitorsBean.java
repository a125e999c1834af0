package com.bradedex.community.xundun.bean;

/**
 * Answer item of a visitor registration.
 */
public class VisitorsBean {
}
