/* Smart-home model: a plain bean of what a screen shows or passes on. */
package com.pririren.component.main.model;


public class DeviceAddModel  {
    private String name;
    private int desId;
    private String icon;
    private String category;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getDesId() { return desId; }
    public void setDesId(int desId) { this.desId = desId; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
}
