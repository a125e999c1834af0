/*
 * Holds the house list that LoadData fetches with getHouses. Each entry has the house's address,
 * ids and names, the community's id and name, status strings, a default-house value and the lists
 * of grantees and owners. Grantees and owners each carry their own ids, names, phone and relation.
 */
package com.bradedex.community.ui.fitment.entity;

import java.util.List;

public class HouseEntity {


    public List<ListBean> list;

    public static class ListBean {

        public String address;
        public String buildId;
        public String community_id;
        public String community_name;
        public String houseStatus;
        public String houseTypeName;
        public String house_id;
        public String house_name;
        public String isgrant;
        /**
         * These lists have no initializer, so they stay null unless the response fills them; check
         * them before iterating.
         */
        public List<GrantsBean> grants;
        public List<OwnersBean> owners;

        public String dft_house;

        public static class GrantsBean {

            public String grantId;
            public String grantName;
            public String grantPhone;
            public String relation;

        }

        public static class OwnersBean {

            public String id;
            public String createTime;
            public String modifyTime;
            public String houseId;
            public String ownerName;
            public String idCard;
            public String relation;
            public String status;
            public String phone;
        }
    }
}
