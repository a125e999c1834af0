/* Stand-in for the Tuya home SDK (not served). Scene beans and rules are built locally, as the SDK builds them. */
package com.tuya.smart.home.sdk.bean.scene;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.Rule;
import com.tuya.smart.sdk.bean.DeviceBean;
import java.util.List;
public class SceneCondition implements java.io.Serializable {
    public static final int ENTITY_TYPE_DEVICE = 1;
    public static final int ENTITY_TYPE_TIMER = 6;
    private String id; private String entityId; private String entityName; private String entitySubIds; private int entityType;
    private List<Object> expr; private String exprDisplay; private String iconUrl;
    public static SceneCondition createDevCondition(DeviceBean dev, String dpId, Rule rule) {
        SceneCondition c = new SceneCondition();
        c.entityType = ENTITY_TYPE_DEVICE; c.entityId = dev == null ? null : dev.getDevId(); c.entityName = dev == null ? null : dev.getName();
        c.iconUrl = dev == null ? null : dev.getIconUrl(); c.entitySubIds = dpId; c.expr = rule.toExpr();
        return c;
    }
    public static SceneCondition createTimerCondition(String display, String name, String type, Rule rule) {
        SceneCondition c = new SceneCondition();
        c.entityType = ENTITY_TYPE_TIMER; c.entityId = type; c.entitySubIds = type; c.entityName = name; c.exprDisplay = display; c.expr = rule.toExpr();
        return c;
    }
    public String getId() { return id; } public void setId(String v) { id = v; }
    public String getEntityId() { return entityId; } public void setEntityId(String v) { entityId = v; }
    public String getEntityName() { return entityName; } public void setEntityName(String v) { entityName = v; }
    public String getEntitySubIds() { return entitySubIds; } public void setEntitySubIds(String v) { entitySubIds = v; }
    public int getEntityType() { return entityType; } public void setEntityType(int v) { entityType = v; }
    public List<Object> getExpr() { return expr; } public void setExpr(List<Object> v) { expr = v; }
    public String getExprDisplay() { return exprDisplay; } public void setExprDisplay(String v) { exprDisplay = v; }
    public String getIconUrl() { return iconUrl; } public void setIconUrl(String v) { iconUrl = v; }
}
