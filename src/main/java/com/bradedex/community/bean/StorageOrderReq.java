/*
 * Builds an order page query from a page number, page size, optional status and phone string; the
 * unset int fields default to 0.
 */
package com.bradedex.community.bean;

public class StorageOrderReq {
    private int pageNumber;
    private int pageSize;
    /**
     * A boxed Integer, so it stays null until set; because the setter takes an int, it cannot be
     * cleared back to null once set.
     */
    private Integer serviceOrderStatus;
    private String serviceOrderPhone;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * May return null, so unboxing the result to int before setServiceOrderStatus has been called
     * throws NullPointerException.
     */
    public Integer getServiceOrderStatus() {
        return serviceOrderStatus;
    }

    public void setServiceOrderStatus(int serviceOrderStatus) {
        this.serviceOrderStatus = serviceOrderStatus;
    }

    public String getServiceOrderPhone() {
        return serviceOrderPhone;
    }

    public void setServiceOrderPhone(String serviceOrderPhone) {
        this.serviceOrderPhone = serviceOrderPhone;
    }
}
