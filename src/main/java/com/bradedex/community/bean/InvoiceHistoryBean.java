/*
 * Holds one invoice history row: total and creation date as text, status and id as ints. Both ints
 * read 0 until set, and unlike most beans here the id is an int, not a String.
 */
package com.bradedex.community.bean;

public class InvoiceHistoryBean {
    private String total;
    private String createDate;
    private int status;
    private int id;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
