/*
 * Holds a single short URL string with plain accessors; if unset, it reads null.
 */
package com.bradedex.community.bean;

public class ShortUrlBean {
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }
}
