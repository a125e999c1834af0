/*
 * Holds status and phase strings; the sample shows that phase may be empty.
 */
package com.bradedex.community.bean.fitment;

public class StatusEntity {

    /**
     * status : finish
     * phase :
     */

    public String status;
    public String phase;

}
