/*
 * Holds a paged list of records that link a house and building to its housekeeper and to the
 * company, city, regional and project organizations above it.
 */
package com.bradedex.community.bean;

import java.util.List;

public class CallDataBean {
    public PageBean pageBean;

    /**
     * PageBean and Item are inner, not static, classes, so each instance is tied to an enclosing
     * CallDataBean and cannot be created without one.
     */
    public class PageBean {
        public List<Item> list;
    }

    public class Item {
        public String housekeeperLoginacct;
        public String companyOrganizationId;
        public String cityOrganizationName;
        public String housekeeperUserId;
        public String housekeeperContactNumber;
        public String projectOrganizationId;
        public String projectOrganizationName;
        public String buidingCode;
        public String regionalOrganizationId;
        public String regionalOrganizationName;
        public String housesCode;
        public String housekeeperUserName;
        public String companyOrganizationName;
        public String housesName;
        public String cityOrganizationId;
        public String buidingName;
        public String buidingUnit;
    }
}
