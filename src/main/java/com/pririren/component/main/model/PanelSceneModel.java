/* Smart-home model: a plain bean of what a screen shows or passes on. */
package com.pririren.component.main.model;


/**
 * Model of PanelSceneAdapter, which binds only name and the isSelect tick; id and background are
 * carried without being shown.
 */
public class PanelSceneModel  {
    private String id;
    private boolean isSelect;
    private String name;
    private String background;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    /**
     * The getter isSelect paired with the setter setSelect lets Kotlin use it as the property
     * item.isSelect that the adapter reads.
     */
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean isSelect) { this.isSelect = isSelect; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
}
