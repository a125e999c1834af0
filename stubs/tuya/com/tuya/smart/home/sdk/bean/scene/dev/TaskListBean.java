/* Stand-in for the Tuya home SDK (not served): a plain bean holding what the app sets. */
package com.tuya.smart.home.sdk.bean.scene.dev;

import java.util.Map;

public class TaskListBean  implements java.io.Serializable {
    private String name;
    private long dpId;
    private String type;
    private String entityId;
    private Map<Object, String> tasks;
    private com.tuya.smart.android.device.bean.SchemaBean schemaBean;
    private com.tuya.smart.android.device.bean.ValueSchemaBean valueSchemaBean;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getDpId() { return dpId; }
    public void setDpId(long dpId) { this.dpId = dpId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }
    public Map<Object, String> getTasks() { return tasks; }
    public void setTasks(Map<Object, String> tasks) { this.tasks = tasks; }
    public com.tuya.smart.android.device.bean.SchemaBean getSchemaBean() { return schemaBean; }
    public void setSchemaBean(com.tuya.smart.android.device.bean.SchemaBean schemaBean) { this.schemaBean = schemaBean; }
    public com.tuya.smart.android.device.bean.ValueSchemaBean getValueSchemaBean() { return valueSchemaBean; }
    public void setValueSchemaBean(com.tuya.smart.android.device.bean.ValueSchemaBean valueSchemaBean) { this.valueSchemaBean = valueSchemaBean; }
}
