/*
 * Wraps a single public boolean, data, which callers read and write directly.
 */
package com.bradedex.community.bean;

public class DataBean {

    public boolean data;
}
