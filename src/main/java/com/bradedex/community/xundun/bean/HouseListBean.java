/*
 * Plain mutable holder for one house: five String fields, each with a getter and setter and no
 * checks, so any field can be null until set. ShowHouseListAdapter shows tqcommunityName and
 * houseName, and the ids are carried as text.
 */
package com.bradedex.community.xundun.bean;

/**
 * One house of the door platform's house list.
 */
public class HouseListBean {
    private String houseId;
    private String houseName;
    private String tqcommunityName;
    private String buildingId;
    private String projectId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getTqcommunityName() {
        return tqcommunityName;
    }

    public void setTqcommunityName(String tqcommunityName) {
        this.tqcommunityName = tqcommunityName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

}
