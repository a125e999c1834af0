/*
 * Holds the user profile that LoadData's getName request decodes: account and platform ids, names,
 * contact and location details, community, building and house ids, and several status values.
 * Every field is a String except success, which is a boolean, so values such as status, isOwner
 * and isSyn are compared as text, not as flags.
 */
package com.bradedex.community.ui.fitment.entity;

public class UserInfoEntity {

    public String communityId;
    public String nickname;
    public String province;
    public String country;
    public String city;
    public String remark;
    public String source;
    public String language;
    public String openid;
    public String id;
    public String createTime;
    public String phone;
    public String truename;
    public String isSyn;
    public String buildingId;
    public String sex;
    public String status;
    public String isOwner;
    public String signType;
    public String email;
    public String appCreateTime;
    public String idCard;
    public String appStatus;
    public boolean success;
    public String houseId;
    public String wxStatus;
    public String ownerId;
    public String avatar;

    public String currCommunityId;

    public String unionid;

    public String registerCommunityId;

    public String modifyTime;

}
