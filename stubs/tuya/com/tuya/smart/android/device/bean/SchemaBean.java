/* Stand-in for the Tuya home SDK (not served): a plain bean holding what the app sets. */
package com.tuya.smart.android.device.bean;


public class SchemaBean  implements java.io.Serializable {
    private String id;
    private String code;
    private String name;
    private String mode;
    private String type;
    private String property;
    private String schemaType;
    private String iconname;
    private String passive;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMode() { return mode; }
    public void setMode(String mode) { this.mode = mode; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getProperty() { return property; }
    public void setProperty(String property) { this.property = property; }
    public String getSchemaType() { return schemaType; }
    public void setSchemaType(String schemaType) { this.schemaType = schemaType; }
    public String getIconname() { return iconname; }
    public void setIconname(String iconname) { this.iconname = iconname; }
    public String getPassive() { return passive; }
    public void setPassive(String passive) { this.passive = passive; }
}
