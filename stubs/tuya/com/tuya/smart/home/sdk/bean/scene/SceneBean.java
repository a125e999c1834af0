/* Stand-in for the Tuya home SDK (not served): a plain bean holding what the app sets. */
package com.tuya.smart.home.sdk.bean.scene;

import java.util.List;

public class SceneBean  implements java.io.Serializable {
    private String id;
    private String name;
    private String code;
    private String background;
    private String coverIcon;
    private String displayColor;
    private int matchType;
    private boolean enabled;
    private boolean stickyOnTop;
    private boolean isNewLocalScene;
    private List<com.tuya.smart.home.sdk.bean.scene.SceneCondition> conditions;
    private List<com.tuya.smart.home.sdk.bean.scene.SceneTask> actions;
    private List<String> preConditions;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
    public String getCoverIcon() { return coverIcon; }
    public void setCoverIcon(String coverIcon) { this.coverIcon = coverIcon; }
    public String getDisplayColor() { return displayColor; }
    public void setDisplayColor(String displayColor) { this.displayColor = displayColor; }
    public int getMatchType() { return matchType; }
    public void setMatchType(int matchType) { this.matchType = matchType; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isStickyOnTop() { return stickyOnTop; }
    public void setStickyOnTop(boolean stickyOnTop) { this.stickyOnTop = stickyOnTop; }
    public boolean isNewLocalScene() { return isNewLocalScene; }
    public void setNewLocalScene(boolean isNewLocalScene) { this.isNewLocalScene = isNewLocalScene; }
    public List<com.tuya.smart.home.sdk.bean.scene.SceneCondition> getConditions() { return conditions; }
    public void setConditions(List<com.tuya.smart.home.sdk.bean.scene.SceneCondition> conditions) { this.conditions = conditions; }
    public List<com.tuya.smart.home.sdk.bean.scene.SceneTask> getActions() { return actions; }
    public void setActions(List<com.tuya.smart.home.sdk.bean.scene.SceneTask> actions) { this.actions = actions; }
    public List<String> getPreConditions() { return preConditions; }
    public void setPreConditions(List<String> preConditions) { this.preConditions = preConditions; }
}
