/*
 * Holds a name and a menu icon string for one entry; both stay null until set and neither is
 * checked.
 */
package com.bradedex.community.bean;

public class HomeFragmentNewData {
    private String name;
    private String menuIcon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }
}
