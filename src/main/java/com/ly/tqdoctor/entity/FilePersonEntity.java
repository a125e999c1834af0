/*
 * Reply with code and msg text plus a list of family members, each holding a uuid, name, relation
 * and photo address. At the top level only data has a getter, so code and msg cannot be read
 * through this type.
 */
package com.ly.tqdoctor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the family-member list.
 */
public class FilePersonEntity implements Serializable {

    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a member can be put into an intent extra. Unlike the outer fields, it also
     * has setters.
     */
    public static class DataBean implements Serializable {
        private String uuid;
        private String name;
        private String relation;
        private String photoUrl;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }
}
