/*
 * Holds one order row: order number, goods name, point and price texts, icon, status and id, each
 * returned as set with no checking.
 */
package com.bradedex.community.bean;

public class IntegralOrderBean {
    private String orderNo;
    private String name;
    /**
     * Point and priceStr are text, so totalling several orders means parsing each value first.
     */
    private String point;
    private String priceStr;
    private String indexIcon;
    /**
     * Primitive int, so it reads 0 until setStatus runs, and an unset status looks the same as an
     * explicit 0.
     */
    private int status;
    private String id;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getIndexIcon() {
        return indexIcon;
    }

    public void setIndexIcon(String indexIcon) {
        this.indexIcon = indexIcon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
