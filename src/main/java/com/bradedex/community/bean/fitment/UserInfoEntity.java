/*
 * Flat user-profile record: a success flag plus identity, contact, location, account-status and
 * community fields, all as public strings.
 */
package com.bradedex.community.bean.fitment;

public class UserInfoEntity {

    /**
     * success : true
     * id : 170180
     * houseId : 3569
     */

    public boolean success;
    /**
     * id and houseId are strings even though the sample shows digits, so numeric comparison needs
     * parsing first.
     */
    public String id;
    public String nickname;
    public String houseId;
    public String truename;
    public String openid;
    public String unionid;
    public String idCard;
    public String phone;
    public String email;
    public String avatar;
    public String sex;
    public String country;
    public String province;
    public String city;
    public String language;
    public String signType;
    public String wxStatus;
    /**
     * isOwner, wxStatus, appStatus and isSyn are strings rather than booleans, so checks on them
     * must compare text.
     */
    public String isOwner;
    public String communityId;
    public String buildingId;
    public String createTime;
    public String modifyTime;
    public String status;
    public String source;
    public String appStatus;
    public String appCreateTime;
    public String remark;
    public String isSyn;
    public String registerCommunityId;
    public String currCommunityId;
    public String ownerId;

}
