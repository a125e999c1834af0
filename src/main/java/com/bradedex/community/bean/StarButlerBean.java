/*
 * Holds a list of search parameters, each with public key, value and model strings.
 */
package com.bradedex.community.bean;

import java.util.List;

public class StarButlerBean {
    public List<searchParametersBean> searchParameters;

    public static class searchParametersBean {
        /**
         * key : uid
         * model :
         */

        public String key;
        public String value;
        public String model;
    }
}
