/* Stand-in for the Tuya home SDK (not served): a plain bean holding what the app sets. */
package com.tuya.smart.sdk.bean;


public class ProductBean  implements java.io.Serializable {
    private String id;
    private int capability;
    private String name;
    private String category;
    private String schema;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getCapability() { return capability; }
    public void setCapability(int capability) { this.capability = capability; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getSchema() { return schema; }
    public void setSchema(String schema) { this.schema = schema; }
}
