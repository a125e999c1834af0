/*
 * Holds a list of houses, each with type, project, house and build names, build and house ids, a
 * select flag and its own list of owners, each owner having a name, id and phone. Lists are stored
 * and returned by reference. A house's owner list is null until set, so code walking it must check
 * first.
 */
package com.bradedex.community.bean;

import java.util.List;

public class ParkingBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String houseTypeName;
        private String projectName;
        private String houseName;
        /**
         * Each house keeps its own owner list, and no uniqueness is enforced, so the same owner
         * may appear under several houses.
         */
        private List<OwnerListBean> ownerList;
        private String buildId;
        private String houseId;
        private String buildName;
        /**
         * A primitive boolean starting false; nothing clears other houses' flags when one is set,
         * so single selection, if needed, is up to the caller.
         */
        private boolean select;

        public String getHouseTypeName() {
            return houseTypeName;
        }

        public void setHouseTypeName(String houseTypeName) {
            this.houseTypeName = houseTypeName;
        }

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

        public List<OwnerListBean> getOwnerList() {
            return ownerList;
        }

        public void setOwnerList(List<OwnerListBean> ownerList) {
            this.ownerList = ownerList;
        }

        public String getBuildId() {
            return buildId;
        }

        public void setBuildId(String buildId) {
            this.buildId = buildId;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Holds the same name and phone as OwnerBean plus an id, but the two are unrelated types,
         * so one cannot be passed where the other is expected.
         */
        public static class OwnerListBean {
            private String ownerName;
            private String id;
            private String phone;

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
