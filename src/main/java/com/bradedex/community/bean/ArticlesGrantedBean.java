/*
 * Flat record of three strings: a goods number, a dicName and content.
 */
package com.bradedex.community.bean;

public class ArticlesGrantedBean {
    private String goodsNumber;
    private String dicName;
    private String content;

    /**
     * Leaves every field null, for code that fills the bean through setters.
     */
    public ArticlesGrantedBean() {
    }

    /**
     * Stores the arguments as given, with no null or format check; goodsNumber is a String here
     * but an int in ArticlesGrantedData's leaf class.
     */
    public ArticlesGrantedBean(String goodsNumber, String dicName, String content) {
        this.goodsNumber = goodsNumber;
        this.dicName = dicName;
        this.content = content;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
