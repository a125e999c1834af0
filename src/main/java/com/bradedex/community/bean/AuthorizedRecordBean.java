/*
 * Declares no fields, and its nested ListBean is empty as well.
 */
package com.bradedex.community.bean;

public class AuthorizedRecordBean {

    public static class ListBean {
    }
}
