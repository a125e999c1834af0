/*
 * Lists houses. Each house has community and building ids, names, an address, status flags, and
 * nested lists of owners and grants.
 */
package com.bradedex.community.bean.fitment;

import java.util.List;

public class HouseEntity {


    public List<ListBean> list;

    public static class ListBean {

        /**
         * community_id : 1
         * isgrant : 0
         * buildId : 000
         * dft_house : 0
         * houseStatus : 1
         */

        public String community_id;
        public String isgrant;
        public String address;
        public String house_name;
        public String buildId;
        public String community_name;
        public String dft_house;
        public String house_id;
        public String houseStatus;
        /**
         * Owners and grants are kept in separate lists. Each owner carries its own houseId, and
         * nothing here ties that value to the enclosing house_id.
         */
        public List<OwnersBean> owners;
        public List<GrantsBean> grants;


        public static class OwnersBean {
            /**
             * status : 1
             * relation : 0
             */

            public String idCard;
            public String houseId;
            public String createTime;
            public String phone;
            public String id;
            public String status;
            public String relation;
            public String ownerName;
            public String modifyTime;
        }

        /**
         * A grant holds an id, a name, a phone number and a relation code, with no house field of
         * its own.
         */
        public static class GrantsBean {
            /**
             * relation : 0
             */

            public String grantId;
            public String relation;
            public String grantPhone;
            public String grantName;

        }
    }
}
