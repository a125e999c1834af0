/*
 * Holds a room's self-authorization rules, mapped by Gson from four JSON keys: a department type
 * and three permission flags covering the owner, other identities and family only. All values are
 * strings. Callers decide how the flags combine, such as whether family-only overrides the other
 * two.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

public class SelfAuthRoomCheckInfo {

    /**
     * 权限类型
     */
    @SerializedName("department_type")
    private String departmentType;

    /**
     * 允许户主申请自助授权码，1允许，0不允许
     */
    @SerializedName("allow_owner_auth")
    private String allowOwnerAuth;

    /**
     * 允许其他身份申请自助授权，1允许，0不允许
     */
    @SerializedName("allow_other_auth")
    private String allowOtherAuth;

    /**
     * 仅允许家属申请授权
     */
    @SerializedName("allow_family_auth_only")
    private String allowFamilyAuthOnly;

    /**
     * Backed by department_type and returned as sent.
     */
    public String getDepartmentType() {
        return departmentType;
    }

    public void setDepartmentType(String departmentType) {
        this.departmentType = departmentType;
    }

    public String getAllowOwnerAuth() {
        return allowOwnerAuth;
    }

    public void setAllowOwnerAuth(String allowOwnerAuth) {
        this.allowOwnerAuth = allowOwnerAuth;
    }

    public String getAllowOtherAuth() {
        return allowOtherAuth;
    }

    public void setAllowOtherAuth(String allowOtherAuth) {
        this.allowOtherAuth = allowOtherAuth;
    }

    /**
     * Kept separate from the other two flags; nothing here keeps the three consistent.
     */
    public String getAllowFamilyAuthOnly() {
        return allowFamilyAuthOnly;
    }

    public void setAllowFamilyAuthOnly(String allowFamilyAuthOnly) {
        this.allowFamilyAuthOnly = allowFamilyAuthOnly;
    }
}
