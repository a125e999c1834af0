/* Smart-home model: a plain bean of what a screen shows or passes on. */
package com.pririren.component.main.model;


/**
 * Row model read by ConditionAdapter and ConditionAdapter2, which bind name and content only.
 */
public class ConditionExpand  {
    /**
     * The SDK SceneCondition is stored beside the display texts, and no setter derives name,
     * content or icon from it. Whoever builds the object must fill both sides consistently.
     */
    private com.tuya.smart.home.sdk.bean.scene.SceneCondition sceneCondition;
    private String entitySubIds;
    private String entityId;
    private String name;
    private String content;
    private String icon;
    public com.tuya.smart.home.sdk.bean.scene.SceneCondition getSceneCondition() { return sceneCondition; }
    public void setSceneCondition(com.tuya.smart.home.sdk.bean.scene.SceneCondition sceneCondition) { this.sceneCondition = sceneCondition; }
    public String getEntitySubIds() { return entitySubIds; }
    public void setEntitySubIds(String entitySubIds) { this.entitySubIds = entitySubIds; }
    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
}
