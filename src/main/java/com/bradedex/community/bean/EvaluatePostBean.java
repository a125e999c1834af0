/*
 * Holds eleven public String fields describing an evaluation target, the user's name, phone and
 * portrait, and the organization, with no methods.
 */
package com.bradedex.community.bean;

public class EvaluatePostBean {
    public String roomNumber;
    public String name;
    public String objectCode;
    public String serviceCode;
    public String systemCode;
    public String housekeeperOrPropertyId;
    public String userName;
    public String userPhone;
    public String headPortrait;
    public String title;
    public String organizationId;
}
