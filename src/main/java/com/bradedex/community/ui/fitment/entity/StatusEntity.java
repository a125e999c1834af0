package com.bradedex.community.ui.fitment.entity;

/**
 * Current process step; both values are kept as raw strings, so compare them as text.
 */
public class StatusEntity {

    /**
     * status : REVIEW_FAILED
     * phase : AUDIT
     */

    public String status;
    public String phase;
}
