/*
 * Plain record of creation time, id, remark, requisition number and status text, all public
 * strings.
 */
package com.bradedex.community.bean.tapping;

public class DeslaggingEntity {

    public String createTime;
    public String id;
    public String remark;
    public String requisitionNumber;
    public String statusInfo;

}
