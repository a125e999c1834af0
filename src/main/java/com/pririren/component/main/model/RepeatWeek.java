/* Smart-home model: a plain bean of what a screen shows or passes on. */
package com.pririren.component.main.model;


public class RepeatWeek  {
    private String name;
    private String isSelect;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIsSelect() { return isSelect; }
    public void setIsSelect(String isSelect) { this.isSelect = isSelect; }
}
