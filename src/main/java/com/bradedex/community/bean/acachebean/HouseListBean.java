/*
 * Holds a list of houses. Each entry names a community and a house by id and name, and carries a
 * building id and name, a status string, two int markers, a select flag and a list of owners.
 * Every nested level implements Serializable, so the whole list can be written as one object
 * graph. Getters return the stored references, so lists are shared, not copied.
 */
package com.bradedex.community.bean.acachebean;

import java.util.List;
import java.io.Serializable;

public class HouseListBean implements Serializable {
    /**
     * Null until set. An empty list and a null list are distinct states that callers must each
     * handle.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * An int rather than a boolean, so it reads 0 when never set, and no value range is
         * enforced here.
         */
        private int dft_house;
        private String community_id;
        private String community_name;
        private String house_name;
        private String house_id;
        /**
         * Owners are nested per house. OwnersBean must stay Serializable for the outer list to
         * serialize; otherwise writeObject throws NotSerializableException.
         */
        private List<OwnersBean> owners;
        /**
         * Not tied to dft_house. It starts false and changes only through setSelect.
         */
        private boolean select;
        /**
         * Like dft_house, an int that reads 0 when never set, with no range checked.
         */
        private int isgrant;
        private String buildId;
        private String buildName;
        /**
         * A free string; this class defines no set of allowed statuses.
         */
        private String houseStatus;

        public int getDft_house() {
            return dft_house;
        }

        public void setDft_house(int dft_house) {
            this.dft_house = dft_house;
        }

        public String getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(String community_id) {
            this.community_id = community_id;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public List<OwnersBean> getOwners() {
            return owners;
        }

        public void setOwners(List<OwnersBean> owners) {
            this.owners = owners;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getIsgrant() {
            return isgrant;
        }

        public void setIsgrant(int isgrant) {
            this.isgrant = isgrant;
        }

        public String getBuildId() {
            return buildId;
        }

        public void setBuildId(String buildId) {
            this.buildId = buildId;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getHouseStatus() {
            return houseStatus;
        }

        public void setHouseStatus(String houseStatus) {
            this.houseStatus = houseStatus;
        }

        public static class OwnersBean implements Serializable {
            private String ownerName;
            private String phone;
            /**
             * A separate string from ownerName; neither is derived from the other here.
             */
            private String hindOwnerName;
            /**
             * A plain string id; no format is checked.
             */
            private String owner_ID;

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHindOwnerName() {
                return hindOwnerName;
            }

            public void setHindOwnerName(String hindOwnerName) {
                this.hindOwnerName = hindOwnerName;
            }

            public String getOwner_ID() {
                return owner_ID;
            }

            public void setOwner_ID(String owner_ID) {
                this.owner_ID = owner_ID;
            }
        }
    }
}
