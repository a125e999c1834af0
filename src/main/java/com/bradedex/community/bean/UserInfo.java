package com.bradedex.community.bean;

/**
 * The account's user info (api/user/userInfo), as the main screen copies it into BaseUserBean; a
 * field the reply leaves out stays null.
 */
public class UserInfo {
    public String nickName;
    public String truename;
    public String avatar;
    public String idCard;
}
