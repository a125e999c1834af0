/*
 * Holds a door-card binding status read from JSON, with the is_binding and is_binding_des keys
 * mapped by Gson onto two string fields.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * 门卡绑定状态
 */

public class BleCardBindingData {

    /**
     * Kept as a string, so callers compare raw values rather than a boolean.
     */
    @SerializedName("is_binding")
    private String isBinding;

    @SerializedName("is_binding_des")
    private String bindingDes;


    public String getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(String isBinding) {
        this.isBinding = isBinding;
    }

    public String getBindingDes() {
        return bindingDes;
    }

    public void setBindingDes(String bindingDes) {
        this.bindingDes = bindingDes;
    }
}
