/*
 * Holds a list of AreasBean entries, each a name and an id as Strings. The list is null until set,
 * and getAreas returns it as held.
 */
package com.bradedex.community.bean.JingDong;

import java.util.List;

public class JDAreaBean {
    private List<AreasBean> areas;

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    public static class AreasBean {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
