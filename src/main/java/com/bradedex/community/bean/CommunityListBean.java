/*
 * Holds a list of entries, each pairing a name with a community_id string; the list is null until
 * set.
 */
package com.bradedex.community.bean;

import java.util.List;

public class CommunityListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        /**
         * The field and its accessors keep the underscore, so code that maps properties by name
         * must use community_id, not communityId.
         */
        private String community_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(String community_id) {
            this.community_id = community_id;
        }
    }
}
