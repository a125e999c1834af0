/*
 * Serializable list of packages, each with an id, a name and a money text, so a ContentEntity can
 * be put into an intent extra.
 */
package com.ly.tqdoctor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The membership packages (the "data" part of the reply).
 */
public class CombosEntity implements Serializable {

    private List<ContentEntity> content;

    public List<ContentEntity> getContent() {
        return content;
    }

    public static class ContentEntity implements Serializable {
        private long id;
        private String name;
        /**
         * The price is kept as text and shown as it is.
         */
        private String money;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }
    }
}
