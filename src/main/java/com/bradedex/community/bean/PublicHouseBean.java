/*
 * Nests a ListBean whose owners list holds OwnersBean entries of phone and owner name. The outer
 * class has no members and acts only as a namespace, so code refers to PublicHouseBean.ListBean
 * directly.
 */
package com.bradedex.community.bean;

import java.util.List;

public class PublicHouseBean {

    public static class ListBean {
        private List<PublicHouseBean.ListBean.OwnersBean> owners;

        public List<PublicHouseBean.ListBean.OwnersBean> getOwners() {
            return owners;
        }

        public void setOwners(List<PublicHouseBean.ListBean.OwnersBean> owners) {
            this.owners = owners;
        }

        public static class OwnersBean {
            /**
             * Kept as a String, so leading zeros and symbols survive unchanged.
             */
            private String phone;
            private String ownerName;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }
        }
    }
}
