/*
 * Holds a house's id, project name and house number together with an int isSign flag.
 */
package com.bradedex.community.bean;

public class UserSignHouseBean {
    /**
     * An int, not a boolean, so it reads 0 when never set. This class gives no meaning to any
     * particular value.
     */
    private int isSign;
    private String houseId;
    private String projectName;
    private String houseNo;

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }
}
