/*
 * Serializable container whose dataItems list holds ItemData entries, each wrapping one Attributes
 * object of four strings. Reading a value takes three steps: getDataItems, then getAttributes,
 * then the field getter. Each step returns null if nothing was set at that level.
 */
package com.bradedex.community.bean;

import java.util.List;
import java.io.Serializable;

public class AuthorizeonBean implements Serializable {
    private List<ItemData> dataItems;

    public List<ItemData> getDataItems() {
        return dataItems;
    }

    public void setDataItems(List<ItemData> dataItems) {
        this.dataItems = dataItems;
    }

    /**
     * The nested classes implement Serializable too, because Java serialization needs every object
     * reachable from a serialized AuthorizeonBean to be serializable; the list set here must be
     * serializable as well.
     */
    public static class ItemData implements Serializable {
        private AuthorizeonBean.Attributes attributes;

        public AuthorizeonBean.Attributes getAttributes() {
            return attributes;
        }

        public void setAttributes(AuthorizeonBean.Attributes attributes) {
            this.attributes = attributes;
        }
    }

    /**
     * Static, so it holds no reference to an outer AuthorizeonBean and can be created on its own.
     */
    public static class Attributes implements Serializable {
        private String content;
        private String visitorName;
        private String equipRandomKey;
        private String visitorTel;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVisitorName() {
            return visitorName;
        }

        public void setVisitorName(String visitorName) {
            this.visitorName = visitorName;
        }

        public String getEquipRandomKey() {
            return equipRandomKey;
        }

        public void setEquipRandomKey(String equipRandomKey) {
            this.equipRandomKey = equipRandomKey;
        }

        public String getVisitorTel() {
            return visitorTel;
        }

        public void setVisitorTel(String visitorTel) {
            this.visitorTel = visitorTel;
        }
    }
}
