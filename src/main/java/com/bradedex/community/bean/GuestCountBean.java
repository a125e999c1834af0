/*
 * Holds a name, an id and a show flag for one entry. The empty constructor leaves isshow false and
 * both strings null. The three-argument constructor takes name first, then the flag, then id,
 * which is not the order the fields are declared in.
 */
package com.bradedex.community.bean;

public class GuestCountBean {
    private boolean isshow;
    private String name;
    private String id;

    public GuestCountBean() {
    }

    public GuestCountBean(String name, boolean isshow, String id) {
        this.name = name;
        this.isshow = isshow;
        this.id = id;
    }

    public boolean getIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
