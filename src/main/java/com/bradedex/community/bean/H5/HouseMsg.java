/*
 * Holds one house record: ids, names, address, type, status, two int values and the lists of
 * grants and owners. It is a plain bean with paired getters and setters and no logic. Nothing
 * checks consistency between fields, so the id and name fields may disagree or be null. The int
 * fields default to 0 and the object fields to null until set. H5Resonse embeds one of these, and
 * its toString prints this record in full.
 */
package com.bradedex.community.bean.H5;

import java.util.List;

public class HouseMsg {

    private String house_id;
    private String address;
    /**
     * dft_house is an int, not a boolean, and defaults to 0 when never set. Callers compare it
     * against whatever values the sender uses.
     */
    private int dft_house;
    private String houseStatus;
    private String community_name;
    private String houseType;
    private String houseTypeName;
    private String buildId;
    private String community_id;
    private String house_name;
    /**
     * isgrant is also a plain int with a default of 0. Nothing here ties it to whether grants is
     * empty or null.
     */
    private int isgrant;
    /**
     * Kept as the list passed to setGrants, not a copy. Adding to the caller's list later changes
     * what getGrants returns.
     */
    private List<String> grants;
    /**
     * Owners is a separate type. The list is stored by reference and may be null when no owners
     * were set.
     */
    private List<Owners> owners;

    /**
     * Stores the reference directly. Passing null clears the list rather than emptying it.
     */
    public void setGrants(List<String> grants) {
        this.grants = grants;
    }

    public List<String> getGrants() {
        return grants;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setDft_house(int dft_house) {
        this.dft_house = dft_house;
    }

    public int getDft_house() {
        return dft_house;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getBuildId() {
        return buildId;
    }

    /**
     * Same reference semantics as setGrants: no copy is made and null is accepted.
     */
    public void setOwners(List<Owners> owners) {
        this.owners = owners;
    }

    public List<Owners> getOwners() {
        return owners;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setIsgrant(int isgrant) {
        this.isgrant = isgrant;
    }

    public int getIsgrant() {
        return isgrant;
    }

    @Override
    public String toString() {
        // Concatenates every field, grants first. Lists print through List.toString, so each
        // Owners element uses its own toString, and null lists print as "null".
        return "HouseMsg{" +
                "grants=" + grants +
                ", house_id='" + house_id + '\'' +
                ", address='" + address + '\'' +
                ", dft_house=" + dft_house +
                ", houseStatus='" + houseStatus + '\'' +
                ", community_name='" + community_name + '\'' +
                ", houseType='" + houseType + '\'' +
                ", houseTypeName='" + houseTypeName + '\'' +
                ", buildId='" + buildId + '\'' +
                ", owners=" + owners +
                ", community_id='" + community_id + '\'' +
                ", house_name='" + house_name + '\'' +
                ", isgrant=" + isgrant +
                '}';
    }
}
