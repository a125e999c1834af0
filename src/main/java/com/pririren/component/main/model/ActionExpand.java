/* Smart-home model: a plain bean of what a screen shows or passes on. */
package com.pririren.component.main.model;


/**
 * Row model read by ActionAdapter2, which shows only name, content and icon. The SDK task,
 * entityId and actionExecutor travel along with the row without being shown.
 */
public class ActionExpand  {
    /**
     * The SceneTask is stored next to the display fields, and no setter here keeps them in step.
     * Changing the task does not change name or content, and the reverse holds too.
     */
    private com.tuya.smart.home.sdk.bean.scene.SceneTask sceneTask;
    private String entityId;
    private String icon;
    private String name;
    private String content;
    private String actionExecutor;
    public com.tuya.smart.home.sdk.bean.scene.SceneTask getSceneTask() { return sceneTask; }
    public void setSceneTask(com.tuya.smart.home.sdk.bean.scene.SceneTask sceneTask) { this.sceneTask = sceneTask; }
    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getActionExecutor() { return actionExecutor; }
    public void setActionExecutor(String actionExecutor) { this.actionExecutor = actionExecutor; }
}
