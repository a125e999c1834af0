/*
 * Plain record of an id and a tip text, both public strings with no behavior.
 */
package com.bradedex.community.bean.tapping;

public class IsNoticeEntity {

    public String id;
    public String tip;

}
