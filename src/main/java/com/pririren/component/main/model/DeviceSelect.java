/* Smart-home model: one category of the device-add screen's left list. */
package com.pririren.component.main.model;

public class DeviceSelect {
    private String name;
    private boolean select;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean getSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
