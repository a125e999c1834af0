/*
 * Holds a house's name and id, a community's name and id, an invalid flag and a path, all strings
 * except the flag.
 */
package com.bradedex.community.bean;

public class PayH5Bean {
    private String house_name;
    private String house_id;
    private String community_name;
    private String community_id;
    /**
     * A primitive boolean starting false, so an object never given a value counts as not invalid.
     */
    private boolean invalid;
    /**
     * Kept exactly as set; nothing here checks it or joins it with any base.
     */
    private String path;

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
