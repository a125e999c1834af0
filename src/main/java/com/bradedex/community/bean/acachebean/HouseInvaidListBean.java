/*
 * Describes one house by project name, house name and id, with a list of owners. Each owner is
 * given by relation, name and phone. Both levels implement Serializable, so a house and its owners
 * serialize together as one object graph.
 */
package com.bradedex.community.bean.acachebean;

import java.util.List;
import java.io.Serializable;

public class HouseInvaidListBean implements Serializable {
    private String projectName;
    private String houseName;
    /**
     * Null until set. OwnersDTO must stay Serializable, or serializing a house that has owners
     * throws NotSerializableException.
     */
    private List<OwnersDTO> owners;
    private String houseId;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public List<OwnersDTO> getOwners() {
        return owners;
    }

    public void setOwners(List<OwnersDTO> owners) {
        this.owners = owners;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * Static nested, so owners can be built on their own; each field starts null.
     */
    public static class OwnersDTO implements Serializable {
        private String relation;
        private String ownerName;
        private String ownerPhone;

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }
    }
}
